package com.galvimex.textmessages.sms_fb.m_data;

import com.galvimex.textmessages.Buffer2;
import com.galvimex.textmessages.ByteSource2;
import com.galvimex.textmessages.ChainInterface;
import com.galvimex.textmessages.ChainRequest;
import com.galvimex.textmessages.HttpClientBuilder;
import com.galvimex.textmessages.Response2;
import com.galvimex.textmessages.c;
import com.galvimex.textmessages.ooO0oOO0;
import com.galvimex.textmessages.oooooo0o;
import com.galvimex.textmessages.s6;
import com.galvimex.textmessages.t5;

import java.io.IOException;
import java.nio.charset.Charset;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SmsAPIClient {
    /**
     * Retrofit rejects a base URL without a trailing slash, and relative paths such as "index.php"
     * resolve against it.
     */
    public static Retrofit getClient(String BASE_URL_SERVER) {
        HttpClientBuilder httpClient = new HttpClientBuilder();
        ooO0oOO0 interceptor = new ooO0oOO0() {
            @Override
            public Response2 intercept(ChainInterface chain) {
                t5 request = ((ChainRequest) chain).request;
                Response2 response = ((ChainRequest) chain).proceed(request);
                // The returned string is ignored. The call only buffers the body, and the response
                // goes on unchanged.
                getResponseString(response);
                return response;
            }
        };
        httpClient.interceptors.add(interceptor);

        c client = new c(httpClient);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL_SERVER)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        return retrofit;
    }
    public static String getResponseString(Response2 response) {
        s6 responseBody = response.body;

// Peek at the response body
        ByteSource2 source = responseBody.source();
        try {
            // Asks for the whole body up front. An IOException is only printed, so the peek below
            // sees whatever was buffered.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer2 buffer = source.peekBuffer();

        // UTF-8 is used when there is no content type or it names no charset.
        Charset charset = Charset.forName("UTF-8");
        oooooo0o contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.OooO00o(Charset.forName("UTF-8"));
        }

        if (charset != null) {
            // Reading from a clone leaves the buffered bytes in place for the converter that
            // parses the response.
            Buffer2 clone = buffer.clone();
            String responseString = clone.readString(clone.size, charset);

            return responseString;
        } else {
            // A single space is returned when no charset could be resolved.
            return " ";
        }
    }
}
