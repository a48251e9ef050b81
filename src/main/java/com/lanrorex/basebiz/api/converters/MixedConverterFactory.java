package com.lanrorex.basebiz.api.converters;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.EmptyData;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The only converter of the services. Request bodies are ApiRequest (a RequestBody), which Retrofit
 * sends as they are. Answers are read with Gson: an ApiResponse envelope of beans, lists, String,
 * Any or EmptyData, or a bare bean (the weather answer). A String payload that arrives as JSON
 * object or array is handed over as its JSON text; an EmptyData payload is read as an empty object
 * whatever its shape.
 */
public class MixedConverterFactory extends Converter.Factory {

    private final Gson gson;

    public MixedConverterFactory() {
        this(GsonUtils.getGson());
    }

    public MixedConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseConverter<>(gson, type);
    }

    static final class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final Type type;

        ResponseConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                String content = value.string();
                if (type == String.class) {
                    return (T) content;
                }
                if (getRawType(type) == ApiResponse.class && type instanceof ParameterizedType) {
                    Type dataType = getParameterUpperBound(0, (ParameterizedType) type);
                    JsonObject root = JsonParser.parseString(content).getAsJsonObject();
                    JsonElement data = root.get("data");
                    if (data != null && !data.isJsonNull()) {
                        if (dataType == String.class && !data.isJsonPrimitive()) {
                            root.addProperty("data", data.toString());
                        } else if (dataType == EmptyData.class && !data.isJsonObject()) {
                            root.add("data", new JsonObject());
                        }
                    }
                    return gson.fromJson(root, type);
                }
                return gson.fromJson(content, type);
            } finally {
                value.close();
            }
        }
    }
}
