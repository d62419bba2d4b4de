/*
 * Plugs one Gson instance into Retrofit in both directions. Request bodies are written by
 * JsonRequestBodyConverter using the Gson adapter for the declared type. Response bodies are read
 * by delegating to the stock Gson converter factory built over the same instance.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class JsonConverterFactory extends Converter.Factory {
    public final Gson serializer;

    public JsonConverterFactory(Gson serializer) {
        this.serializer = serializer;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeToken typeToken = TypeToken.get(type);
        Gson serializer = this.serializer;
        return new JsonRequestBodyConverter(serializer, serializer.getAdapter(typeToken));
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // A new GsonConverterFactory is created on every call, and only its response converter is
        // used.
        return GsonConverterFactory.create(this.serializer).responseBodyConverter(type, annotationArr, retrofit);
    }
}
