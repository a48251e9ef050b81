// Stand-in for the skin-support library (not served by any registry): creates the common material
// views during inflation so the skin follows their backgrounds.
package skin.support.design.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import skin.support.app.SkinLayoutInflater;

public class SkinMaterialViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "com.google.android.material.appbar.AppBarLayout":
                return new AppBarLayout(context, attrs);
            case "com.google.android.material.card.MaterialCardView":
                return new MaterialCardView(context, attrs);
            case "com.google.android.material.floatingactionbutton.FloatingActionButton":
                return new FloatingActionButton(context, attrs);
            case "com.google.android.material.tabs.TabLayout":
                return new TabLayout(context, attrs);
            default:
                return null;
        }
    }
}
