// Stand-in for the GDT ad SDK (not served by any registry): one native ad's material and its binding to views.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface NativeUnifiedADData {

    Map<String, Object> ext = new HashMap<>();

    String getTitle();

    String getDesc();

    String getImgUrl();

    String getIconUrl();

    List<String> getImgList();

    boolean isAppAd();

    int getAdPatternType();

    int getAppStatus();

    int getProgress();

    String getCTAText();

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams adLogoParams, List<View> clickableViews, List<View> customClickableViews);

    void bindCTAViews(List<View> views);

    void setNativeAdEventListener(NativeADEventListener listener);

    void destroy();
}
