/*
 * Opens an in-app web page whenever a banner with a web address is posted on the banner event
 * channel. observeForever attaches the listener with no lifecycle owner, and nothing here removes
 * it, so each init call adds another listener.
 */
package com.lanrorex.habity.util;

import android.text.TextUtils;

import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.platform.LequAdManager;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.utils.FormatCommonUtils;
import com.lanrorex.habity.biz.route.Navigator;

public class AdvConfigEventBus {

    public static void init(){
        //监听配置的首页条幅广告   TYPE_BANNER
        LiveEventBus.get(LequAdManager.TYPE_BANNER).observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                if(data instanceof BannerEntity){
                    BannerEntity tempData = (BannerEntity) data;
                    String tempUrl = tempData.getWebUrl();
                    // Banners without a web address are ignored. The appended isAd=true parameter
                    // marks the page URL as an ad link.
                    if(!TextUtils.isEmpty(tempUrl)){
                        //增加一个标志，表明这个链接是广告
                        String newUrl = FormatCommonUtils.addWebUrlParm(tempUrl, "isAd=true");
                        Navigator.gotoWebPageActivity(tempData.getBannerTitle(), "", newUrl, "", "");
                    }

                }
            }
        });
    }
}
