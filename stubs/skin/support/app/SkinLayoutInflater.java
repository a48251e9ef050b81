// Stand-in for the skin-support library (not served by any registry): creates some kinds of views
// while a layout is inflated, so that the skin can follow their colours and drawables. Answers
// null for a name it does not handle.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
