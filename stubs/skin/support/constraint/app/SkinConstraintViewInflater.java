// Stand-in for the skin-support library (not served by any registry): creates ConstraintLayout
// during inflation so the skin follows its background.
package skin.support.constraint.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import skin.support.app.SkinLayoutInflater;

public class SkinConstraintViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if ("androidx.constraintlayout.widget.ConstraintLayout".equals(name)) {
            return new ConstraintLayout(context, attrs);
        }
        return null;
    }
}
