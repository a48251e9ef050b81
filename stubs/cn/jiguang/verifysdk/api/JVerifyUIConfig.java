// Stand-in for the JVerification one-key login SDK (not served by any registry): the look of the
// auth screen. The stand-in shows no auth screen, so the values are only kept.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {

    /** A view the caller adds to the screen, with where it goes and what its click does. */
    public static class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final boolean inNavBar;
        public final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishOnClick, boolean inNavBar, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.inNavBar = inNavBar;
            this.callback = callback;
        }
    }

    public boolean statusBarHidden;
    public boolean navTransparent;
    public boolean navReturnBtnHidden;
    public int navReturnBtnWidth;
    public int navReturnBtnHeight;
    public String navText;
    public String navReturnImgPath;
    public String logoImgPath;
    public int logoOffsetY;
    public int numFieldOffsetY;
    public int numberColor;
    public int sloganTextColor;
    public int sloganOffsetY;
    public String logBtnImgPath;
    public String logBtnText;
    public int logBtnTextColor;
    public int logBtnOffsetY;
    public int logBtnWidth;
    public int logBtnHeight;
    public boolean privacyState;
    public boolean privacyCheckboxHidden;
    public boolean privacyTextCenterGravity;
    public int privacyTextSize;
    public int privacyOffsetY;
    public String checkedImgPath;
    public String uncheckedImgPath;
    public String appPrivacyName;
    public String appPrivacyUrl;
    public int privacyBaseColor;
    public int privacyLinkColor;
    public final List<CustomView> customViews = new ArrayList<>();

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder setStatusBarHidden(boolean hidden) {
            config.statusBarHidden = hidden;
            return this;
        }

        public Builder setNavTransparent(boolean transparent) {
            config.navTransparent = transparent;
            return this;
        }

        public Builder setNavReturnBtnHidden(boolean hidden) {
            config.navReturnBtnHidden = hidden;
            return this;
        }

        public Builder setNavReturnBtnWidth(int width) {
            config.navReturnBtnWidth = width;
            return this;
        }

        public Builder setNavReturnBtnHeight(int height) {
            config.navReturnBtnHeight = height;
            return this;
        }

        public Builder setNavText(String text) {
            config.navText = text;
            return this;
        }

        public Builder setNavReturnImgPath(String path) {
            config.navReturnImgPath = path;
            return this;
        }

        public Builder setLogoImgPath(String path) {
            config.logoImgPath = path;
            return this;
        }

        public Builder setLogoOffsetY(int offsetY) {
            config.logoOffsetY = offsetY;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            config.sloganTextColor = color;
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            config.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            config.logBtnImgPath = path;
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            config.logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            config.logBtnWidth = width;
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            config.logBtnHeight = height;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        public Builder setPrivacyCheckboxHidden(boolean hidden) {
            config.privacyCheckboxHidden = hidden;
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean center) {
            config.privacyTextCenterGravity = center;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            config.privacyTextSize = size;
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            config.privacyOffsetY = offsetY;
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            config.checkedImgPath = path;
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            config.uncheckedImgPath = path;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.appPrivacyName = name;
            config.appPrivacyUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            config.privacyBaseColor = baseColor;
            config.privacyLinkColor = linkColor;
            return this;
        }

        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            config.customViews.add(new CustomView(view, false, true, callback));
            return this;
        }

        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            config.customViews.add(new CustomView(view, finishOnClick, false, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
