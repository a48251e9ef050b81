// Stand-in for the GDT ad SDK (not served by any registry): loadData answers (posted on the main looper) with the asked number of text-and-image
// ads; binding one to views reports its exposure, and a tap on a bound view is a click. An empty
// position id answers onNoAD.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeUnifiedAD {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        handler.post(() -> {
            if (context == null || posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(4001, "invalid position id"));
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new AdData(handler));
            }
            listener.onADLoaded(ads);
        });
    }

    private static class AdData implements NativeUnifiedADData {
        private final Handler handler;
        private NativeADEventListener eventListener;
        private boolean destroyed;

        AdData(Handler handler) {
            this.handler = handler;
        }

        @Override
        public String getTitle() {
            return "Stand-in ad";
        }

        @Override
        public String getDesc() {
            return "An ad shown by the GDT stand-in";
        }

        @Override
        public String getImgUrl() {
            return "";
        }

        @Override
        public String getIconUrl() {
            return "";
        }

        @Override
        public List<String> getImgList() {
            return Collections.singletonList("");
        }

        @Override
        public boolean isAppAd() {
            return false;
        }

        @Override
        public int getAdPatternType() {
            return AdPatternType.NATIVE_2IMAGE_2TEXT;
        }

        @Override
        public int getAppStatus() {
            return 0;
        }

        @Override
        public int getProgress() {
            return 0;
        }

        @Override
        public String getCTAText() {
            return "";
        }

        @Override
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams adLogoParams, List<View> clickableViews, List<View> customClickableViews) {
            for (View view : clickableViews) {
                if (view != null) {
                    view.setOnClickListener(v -> click());
                }
            }
            handler.post(() -> {
                if (!destroyed && eventListener != null) {
                    eventListener.onADExposed();
                }
            });
        }

        @Override
        public void bindCTAViews(List<View> views) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(v -> click());
                }
            }
        }

        private void click() {
            if (!destroyed && eventListener != null) {
                eventListener.onADClicked();
            }
        }

        @Override
        public void setNativeAdEventListener(NativeADEventListener listener) {
            eventListener = listener;
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }
}
