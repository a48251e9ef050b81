/*
 * Retrofit service with two POST calls whose target address comes from the @Url argument of each
 * call rather than the annotation, each carrying an ApiRequest as its body.
 */
package app.api.service;

import androidx.appcompat.widget.shadow.model.AdvConfigBean;

import com.lanrorex.basebiz.api.ApiResponse;

import app.base.net.ApiRequest;

import f.a.a.b.l_2;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AdvApi {


    @POST
    l_2<ApiResponse<AdvConfigBean>> getAdvConfig(
            @Body ApiRequest request,
            @NotNull @Url String url
    );


    @POST
    l_2<ApiResponse<Object>> sendAdvVideoCallBack(
            @Body ApiRequest request,
            @NotNull @Url String url
    );


}
