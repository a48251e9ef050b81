/*
 * Wraps the two AdvApi calls as static methods that each build a new ApiRequest and pair it with
 * an address from AdvApiUrl, all sharing one proxy created when the class loads.
 */
package app.api.service;

import androidx.appcompat.widget.shadow.api.AdvApiUrl;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;

import com.lanrorex.basebiz.api.ApiResponse;

import app.base.net.ApiRequest;
import app.base.net.ApiServiceFactory;

import f.a.a.b.l_2;

import kotlin.jvm.JvmStatic;

public final class AdvApiFacade {

    public final static AdvApi advApi = ApiServiceFactory.create(AdvApi.class);

    @JvmStatic
    public static l_2<ApiResponse<AdvConfigBean>> getAdvConfig() {
        // The AdvApiUrl field is read on every call, so it reflects whatever ApiHosts.applyConfig
        // last set.
        return advApi.getAdvConfig(
                new ApiRequest(2),
                AdvApiUrl.sAdvConfig
        );
    }


    @JvmStatic
    public static l_2<ApiResponse<Object>> sendAdvVideoCallBack() {
        return advApi.sendAdvVideoCallBack(
                new ApiRequest(),
                AdvApiUrl.sAdvVideoCallBack
        );
    }

}
