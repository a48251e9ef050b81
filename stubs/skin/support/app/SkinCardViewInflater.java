// Stand-in for the skin-support library (not served by any registry): creates CardView during
// inflation so the skin follows its card colour and background.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

public class SkinCardViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if ("androidx.cardview.widget.CardView".equals(name)) {
            return new CardView(context, attrs);
        }
        return null;
    }
}
