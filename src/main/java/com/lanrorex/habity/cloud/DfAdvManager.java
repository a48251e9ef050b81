/*
 * Fills a view with one randomly chosen promotional image and wires its click to a matching page.
 * Each caller passes one of the TYPE_ arrays. One random entry from that array is used as the same
 * index into both dfAdImages and clicks, so the image shown and the click target always
 * correspond. The shared instance is created when the class loads.
 */
package com.lanrorex.habity.cloud;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.route.Navigator;

import java.util.Random;

public class DfAdvManager {
    public static DfAdvManager instance = new DfAdvManager();

    public static DfAdvManager getInstance() {
        return instance;
    }

    public static int TYPE_WITHDRAWAL = 0;
    public static int TYPE_REDPACK = 1;
    public static int TYPE_SCRATCH = 2;
    public static int TYPE_ACTION = 3;

    public static int[] dfAdImages = {
            R.drawable.img_df_dialog_adv1,
            R.drawable.img_df_dialog_adv4,
            R.drawable.img_df_dialog_adv3,
            R.drawable.img_df_dialog_adv2,
    };

    /**
     * Every value in these arrays must be 0 to 3, since it indexes both dfAdImages and clicks.
     */
    public static int[] TYPE_1 = {TYPE_ACTION};
    public static int[] TYPE_2 = {TYPE_WITHDRAWAL, TYPE_ACTION};
    public static int[] TYPE_3 = {TYPE_WITHDRAWAL, TYPE_REDPACK, TYPE_SCRATCH};
    public static int[] TYPE_4 = {TYPE_WITHDRAWAL, TYPE_REDPACK, TYPE_SCRATCH, TYPE_ACTION};

    //TODo 配置文字
    public String ACTION_TITLE = "幸运大转盘，小米电视免费送！";

    /**
     * Opens the coin detail page only while CloudControl reports its flag off; otherwise the click
     * does nothing.
     */
    public View.OnClickListener onClickListener0 = v -> {
        if (!CloudControl.getCloudControl()) {
            Navigator.gotoCoinDetailActivity();
        }
    };
    public View.OnClickListener onClickListener1 = v -> Navigator.gotoHomePage("home");
    public View.OnClickListener onClickListener2 = v -> Navigator.gotoHomePage("home");
    public View.OnClickListener onClickListener3 = v -> Navigator.gotoHomePage("activity");

    /**
     * Declared after the four listeners so each slot holds an initialized listener; a slot's
     * position must equal its TYPE_ value.
     */
    public View.OnClickListener[] clicks = {onClickListener0, onClickListener1, onClickListener2, onClickListener3};

    public void binding(View viewImg, FrameLayout viewContainer, int[] types, View.OnClickListener onClickListener) {
        int type;
        Random r = new Random();
        // An empty types array makes nextInt throw. Example: with TYPE_2, nextInt(2) returning 1
        // gives type 3, which loads the last image in dfAdImages and opens the activity tab of the
        // home page.
        int i = r.nextInt(types.length);
        type = types[i];
        if (viewImg instanceof ImageView) {
            viewImg.setVisibility(View.VISIBLE);
            Glide.with(AppManager.getApp()).load(dfAdImages[type]).into(((ImageView) viewImg));
        }
        LogUtils.e("eeeeeeadasdas----" + i);
        // The click is set on the container, not the image, and runs the type's own navigation
        // before the caller's listener.
        viewContainer.setOnClickListener(v -> {
            clicks[type].onClick(v);
            onClickListener.onClick(v);
        });

    }

    public void binding(View viewImg, int[] types) {
        int type;
        Random r = new Random();
        int i = r.nextInt(types.length);
        type = types[i];
        if (viewImg instanceof ImageView) {
            viewImg.setVisibility(View.VISIBLE);
            Glide.with(AppManager.getApp()).load(dfAdImages[type]).into(((ImageView) viewImg));
        }
        // Here the image view itself takes the click, with no caller listener, and the click is
        // set even when viewImg is not an ImageView.
        viewImg.setOnClickListener(clicks[type]);
    }
}
