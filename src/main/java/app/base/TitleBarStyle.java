package app.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.lanrorex.bizlib.R;

import d.d.a.a.g_2;
import d.d.a.a.v;
import d.j.a.e.a_2;

public class TitleBarStyle extends a_2 {
    public TitleBarStyle(Context context) {
        super(context);
    }

    @Override
    public int a() {
        return r().getResources().getDimensionPixelOffset(R.dimen.title_bar_height);
    }

    @Override
    public float h() {
        return q(14);
    }

    @Override
    public float n() {
        return q(18);
    }

    @Override
    public int e() {
        return g_2.a(com.lanrorex.habity.R.color.color_FF3B3B3B);
    }

    @Nullable
    @Override
    public Drawable g() {
        return new ColorDrawable(0xffececec);
    }

    @Override
    public int c() {
        return g_2.a(com.lanrorex.habity.R.color.color_FF3B3B3B);
    }

    @Override
    public Drawable getBackground() {
        return v.a(R.color.white);
    }

    @Nullable
    @Override
    public Drawable l() {
        return v.a(com.lanrorex.habity.R.drawable.btn_back);
    }

    @Override
    public int f() {
        return 0;
    }

    @Override
    public boolean j() {
        return false;
    }

    @Override
    public Drawable o() {
        return null;
    }

    @Override
    public Drawable p() {
        return null;
    }
}
