/*
 * Builds Retrofit response converters that parse bodies with Gson after reshaping them into a
 * code/message/data envelope. The converter buffers the whole body, reads a copy of it as a
 * JsonObject, wraps it when none of the three keys are present, drops a data field holding an
 * empty string, and hands the result to the TypeAdapter for the requested type. When that parsing
 * throws JsonParseException, the raw body is read straight into the adapter instead.
 */
package com.galbeto.trust.http.factory;

import com.galbeto.trust.http.exception.ErrorCode;
import com.galbeto.trust.util.json.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class SafeGsonConverterFactory extends Converter.Factory {
    public static final String TAG = "SafeGsonConverterFactory";
    public static final String GSON_NULL = "gson == null";
    public static final String EMPTY_STRING = "\"\"";
    private final Gson gson;

    /**
     * 用来解析JSON
     */
    private SafeGsonConverterFactory(Gson gson) {
        // A Gson instance is required; null fails at construction rather than on the first
        // response.
        if (gson == null) throw new NullPointerException(GSON_NULL);
        this.gson = gson;
    }

    public static SafeGsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * 用来解析JSON
     */
    public static SafeGsonConverterFactory create(Gson gson) {
        return new SafeGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter(gson, adapter);
    }

    private static final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            BufferedSource source = value.source();
            // Loads the entire body into the source's buffer; the parse below reads a clone, so
            // the original bytes stay unconsumed for the fallback read in the catch block.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            MediaType contentType = value.contentType();
            // Falls back to UTF-8 when there is no Content-Type or it names no charset.
            Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : null;
            if (charset == null) charset = StandardCharsets.UTF_8;
            try {
                JsonObject jsonBody = JsonUtil.fromJson(buffer.clone().readString(charset), JsonObject.class);
                JsonObject envelope;
                // Wrap bodies lacking the code/message/data envelope as a successful response
                if (!jsonBody.has("code") && !jsonBody.has("message") && !jsonBody.has("data")) {
                    envelope = new JsonObject();
                    envelope.addProperty("code", ErrorCode.SUCCESS.getCode());
                    envelope.addProperty("message", ErrorCode.SUCCESS.getMessage());
                    // Example: a body {"id":1} becomes {"code":...,"message":...,"data":{"id":1}}
                    // carrying the SUCCESS code and message.
                    envelope.add("data", JsonParser.parseString(jsonBody.toString()));
                    jsonBody = envelope;
                }
                if (jsonBody.has("data")) {
                    // EMPTY_STRING is the JSON text of an empty string, so {"code":0,"data":""} is
                    // reduced to {"code":0} and the adapter sees no data rather than a string.
                    if (EMPTY_STRING.equals(jsonBody.get("data").toString())) {
                        jsonBody.remove("data");
                    }
                }
                return adapter.fromJson(jsonBody.toString());
            } catch (JsonParseException e) {
                e.printStackTrace();
                // Fallback: the unmodified body is parsed directly with no envelope handling; any
                // failure is printed and rethrown to the caller.
                JsonReader jsonReader = gson.newJsonReader(value.charStream());
                try {
                    return adapter.read(jsonReader);
                }catch (Exception ex){
                    ex.printStackTrace();
                    throw ex;
                }
            }
        }
    }
}
