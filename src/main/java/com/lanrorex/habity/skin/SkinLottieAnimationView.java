/*
 * A Lottie animation view that follows skin-support theme changes. Loading by raw resource id
 * records the id, and if the active skin package has a matching raw resource, the animation is
 * read from the skin's stream instead of the app's. On each skin change applySkin reloads and
 * replays the recorded animation.
 */
package com.lanrorex.habity.skin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.RawRes;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InputStream;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinLottieAnimationView extends LottieAnimationView implements SkinCompatSupportable {
    /**
     * Last raw resource id passed to setAnimation; 0 means none, which applySkin treats as nothing
     * to reload.
     */
    public int animRawResId;

    public SkinLottieAnimationView(Context context) {
        this(context, null);
    }

    public SkinLottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
        // Playback of a raw-resource animation restarts from the beginning on every skin change.
        if (animRawResId == 0) {
            return;
        }
        // The running animation is stopped before the composition is swapped.
        cancelAnimation();
        setAnimation(animRawResId);
        playAnimation();
    }

    @Override
    public void setAnimation(@RawRes int animRawResId) {
        this.animRawResId = animRawResId;
        // Maps the app's id to the id of a same-named raw resource in the current skin package;
        // checkResourceId yields INVALID_ID when the skin has none.
        int resourceId = SkinCompatResources.getInstance().getTargetResId(this.getContext(), animRawResId);
        if (SkinCompatHelper.checkResourceId(resourceId) != SkinCompatHelper.INVALID_ID) {
            InputStream inputStream = SkinCompatResources.getInstance().getSkinResources().openRawResource(resourceId);
            // A null cache key keeps Lottie from caching this composition, so a later skin with
            // different content for the same id is not served from cache.
            super.setAnimation(inputStream, null);
        } else {
            super.setAnimation(animRawResId);
        }
    }
}
