// Stand-in for the skin-support library (not served by any registry): the basic framework views
// that AppCompat leaves to the platform (layouts, plain views, progress bars), created here so the
// skin follows them too. AppCompat's own widgets are created (and followed) before this is asked.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "View":
                return new View(context, attrs);
            case "LinearLayout":
                return new LinearLayout(context, attrs);
            case "FrameLayout":
                return new FrameLayout(context, attrs);
            case "RelativeLayout":
                return new RelativeLayout(context, attrs);
            case "ScrollView":
                return new ScrollView(context, attrs);
            case "HorizontalScrollView":
                return new HorizontalScrollView(context, attrs);
            case "ProgressBar":
                return new ProgressBar(context, attrs);
            default:
                return null;
        }
    }
}
