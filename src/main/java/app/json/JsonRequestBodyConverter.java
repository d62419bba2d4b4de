/*
 * Turns a value into a JSON request body. The value is streamed through a Gson TypeAdapter into an
 * in-memory Okio buffer as UTF-8, and those bytes are wrapped with the JSON media type.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonRequestBodyConverter implements Converter<Object, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public final TypeAdapter adapter;
    public final Gson config;

    public JsonRequestBodyConverter(Gson config, TypeAdapter adapter) {
        this.config = config;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), UTF8);
        // Throws NullPointerException here if config is null, before anything is written.
        config.getClass();
        JsonWriter jsonWriter = new JsonWriter(outputStreamWriter);
        // Null fields are written only when the Gson config asks for it; HTML escaping is off and
        // lenient output is refused.
        jsonWriter.setSerializeNulls(config.serializeNulls());
        jsonWriter.setHtmlSafe(false);
        jsonWriter.setLenient(false);
        adapter.write(jsonWriter, value);
        // Closing flushes the stream writer into the buffer; reading the buffer before this could
        // miss characters still held by the writer.
        jsonWriter.close();
        ByteString bytes = buffer.readByteString(buffer.size());
        return RequestBody.create(MEDIA_TYPE, bytes);
    }
}
