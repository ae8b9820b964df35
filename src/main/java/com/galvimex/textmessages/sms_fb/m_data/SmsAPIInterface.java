/*
 * Declares one form-encoded POST to index.php sending account_name, with the reply parsed into
 * Mapp.
 */
package com.galvimex.textmessages.sms_fb.m_data;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SmsAPIInterface {
    @FormUrlEncoded
    @POST("index.php")
    Call<Mapp> getmore_list(@Field("account_name") String packagename);
}
