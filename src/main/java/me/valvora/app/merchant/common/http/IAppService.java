/*
 * Declares the Retrofit calls. Each one takes its endpoint through @Url, so a single method serves
 * every path, and the JSON calls wrap the reply in BaseEntity<JsonElement>, leaving each caller to
 * map the data into its own type.
 */
package me.valvora.app.merchant.common.http;

import com.google.gson.JsonElement;
import com.hongyu.zorelib.bean.BaseEntity;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface IAppService {

    /**
     * Sends the map as form fields. A relative url is resolved against the Retrofit base URL, and
     * an absolute one is used as it stands.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<JsonElement>> postCommon(
            @Url String url,
            @FieldMap Map<String, Object> body);


    @POST
    Observable<BaseEntity<JsonElement>> postCommon(
            @Url String url,
            @Body RequestBody body);

    @GET
    Observable<BaseEntity<JsonElement>> getCommon(
            @Url String url,
            @QueryMap Map<String, Object> body);


    @PUT
    Observable<BaseEntity<JsonElement>> putCommon(
            @Url String url,
            @Body RequestBody body);


    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);

}
