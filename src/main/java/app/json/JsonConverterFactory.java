package app.json;

import a9.n_2;

import ad.p_2;
import ad.q_2;

import com.google.android.gms.internal.ads.ur1;

import i7.MainMenuRepository;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class JsonConverterFactory extends p_2 {
    public final n_2 serializer;

    /**
     * The same serializer instance is used for both directions, so request and response bodies
     * share one configuration.
     */
    public JsonConverterFactory(n_2 serializer) {
        this.serializer = serializer;
    }

    @Override
    public final q_2 a(Type type) {
        h9.a_2 typeToken = new h9.a_2(type);
        n_2 serializer = this.serializer;
        return new JsonRequestBodyConverter(serializer, serializer.b(typeToken));
    }

    @Override
    public final q_2 b(Type type, Annotation[] annotationArr, ur1 ur1Var) {
        h9.a_2 typeToken = new h9.a_2(type);
        n_2 serializer = this.serializer;
        return new MainMenuRepository(serializer, serializer.b(typeToken));
    }
}
