/*
 * Builds a Retrofit instance for a given base URL. It converts JSON with Gson and passes every
 * response through an interceptor that reads the whole body as text. getResponseString peeks at
 * the body rather than consuming it, so the converter still sees the full body afterwards.
 */
package com.galvimex.textmessages.sms_fb.m_data;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.nio.charset.Charset;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SmsAPIClient {
    public static Retrofit getClient(String BASE_URL_SERVER) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                getResponseString(response);
                return response;
            }
        };
        httpClient.interceptors().add(interceptor);

        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL_SERVER)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        return retrofit;
    }
    public static String getResponseString(Response response) {
        ResponseBody responseBody = response.body();

// Peek at the response body
        BufferedSource source = responseBody.source();
        try {
            // Requesting Long.MAX_VALUE loads the entire body into the source's buffer; an
            // IOException is only printed, leaving whatever was buffered so far.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.getBuffer();

        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        // UTF-8 is used when the response has no content type or its type names no charset.
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF-8"));
        }

        if (charset != null) {
            // Reading from a clone leaves the original buffer intact, so the body can still be
            // consumed downstream.
            Buffer clone = buffer.clone();
            String responseString = clone.readString(charset);

            return responseString;
        } else {
            return " ";
        }
    }
}
