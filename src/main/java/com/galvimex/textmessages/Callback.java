package com.galvimex.textmessages;

import java.io.IOException;

/**
 * Receives the outcome of a Call: an IOException on failure, otherwise the response.
 */
public interface Callback {
    void onFailure(Call call, IOException e);
    void onResponse(Call call, Response response);
}
