/*
 * Connects fastjson to Retrofit. Request objects become JSON bodies tagged as UTF-8 JSON, and
 * response bodies are parsed into the Type that Retrofit asks for. Retrofit gets converters from
 * the two factory methods, then calls convert on each request or response.
 */
package com.tm.jhj.net;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConvertFactory extends Converter.Factory {

    public static FastJsonConvertFactory create() {
        return new FastJsonConvertFactory();
    }

    /**
     * Returns a converter whatever the type and annotations are, because fastjson serializes the
     * runtime value it receives.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        //在Retrofit中，提供了requestBodyConverter去将请求的Model转换成请求体，responseBodyConverter将响应体转换成需要的Model
        return new FastJsonRequestBodyConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The full generic Type is kept so that parameterized results such as
        // CustomResponse<List<Product>> are parsed with their element types.
        return new FastJsonResponseBodyConverter<>(type);
    }

    final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

        @Override
        public RequestBody convert(T value) throws IOException {
            String string = JSON.toJSONString(value);
            return RequestBody.create(MEDIA_TYPE, string.getBytes());
        }
    }

    final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        Type mType = null;

        FastJsonResponseBodyConverter(Type type) {
            mType = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // value.string() reads the whole body into memory, and the finally block closes
                // the body even when parsing throws.
                return JSON.parseObject(value.string(), mType);
            } finally {
                value.close();
            }
        }
    }
}
