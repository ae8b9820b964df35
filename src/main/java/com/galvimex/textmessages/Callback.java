/*
 * Receives the outcome of an OkHttp call: a failure with its IOException, or a response.
 */
package com.galvimex.textmessages;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface Callback {
    void onFailure(Call call, IOException e);
    void onResponse(Call call, Response response);
}
