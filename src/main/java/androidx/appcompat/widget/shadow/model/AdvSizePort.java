package androidx.appcompat.widget.shadow.model;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * Banner size: width:height is the aspect ratio, scale the dp left free beside the banner across
 * the screen width. AdvSizePort(16, 9, 30) is a 16:9 banner 30 dp narrower than the screen.
 */
public class AdvSizePort {

    public int width;
    public int height;
    public int scale;

    public AdvSizePort(int width, int height, int scale) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    public int getViewWidthDp() {
        return SizeUtils.px2dp(ScreenUtils.getAppScreenWidth()) - scale;
    }

    public int getViewHeightDp() {
        return width == 0 ? 0 : getViewWidthDp() * height / width;
    }
}
