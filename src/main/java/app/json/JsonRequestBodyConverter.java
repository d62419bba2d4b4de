package app.json;

import a9.a0_2;
import a9.n_2;

import ad.q_2;

import ec.d0_2;
import ec.v_2;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import na.EndpointResolver;

import rc.f_2;
import rc.i_2;

import app.coroutines.r_2;

/**
 * Serializes a value into a UTF-8 JSON request body held fully in memory.
 */
public final class JsonRequestBodyConverter implements q_2 {
    public static final v_2 MEDIA_TYPE = EndpointResolver.q("application/json; charset=UTF-8");
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public final a0_2 adapter;
    public final n_2 config;

    public JsonRequestBodyConverter(n_2 config, a0_2 adapter) {
        this.config = config;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object value) {
        // The buffer collects every written byte so the body length is known before the request is
        // built.
        f_2 buffer = new f_2();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new r_2(buffer), UTF8);
        config.getClass();
        i9.b_2 jsonWriter = new i9.b_2(outputStreamWriter);
        // Takes one writer setting from the serializer config; the two flags after it are always
        // forced off, whatever the config holds.
        jsonWriter.C = config.f;
        jsonWriter.B = false;
        jsonWriter.E = false;
        adapter.c(jsonWriter, value);
        // Closing flushes the writer into the buffer; reading the buffer before this could yield a
        // truncated body.
        jsonWriter.close();
        // Reads exactly the buffered byte count, draining the whole buffer.
        i_2 bytes = buffer.j(buffer.y);
        return new d0_2(MEDIA_TYPE, bytes);
    }
}
