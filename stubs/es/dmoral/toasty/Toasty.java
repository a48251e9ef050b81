// Stand-in for the Toasty toast library (not served by any registry): a toast with a rounded dark
// background, white text and an optional icon before the text.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {

    public static Toast custom(Context context, CharSequence message, Drawable icon, int duration, boolean withIcon) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        float density = app.getResources().getDisplayMetrics().density;

        TextView text = new TextView(app);
        text.setText(message);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setGravity(Gravity.CENTER);
        int padH = (int) (20 * density);
        int padV = (int) (12 * density);
        text.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC353A3E);
        background.setCornerRadius(8 * density);
        text.setBackground(background);
        if (withIcon && icon != null) {
            int size = (int) (24 * density);
            icon.setBounds(0, 0, size, size);
            text.setCompoundDrawablesRelative(icon, null, null, null);
            text.setCompoundDrawablePadding((int) (8 * density));
        }

        Toast toast = new Toast(app);
        toast.setView(text);
        toast.setDuration(duration);
        return toast;
    }
}
