package com.lanrorex.basebiz.view.richtext;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * Clickable span drawn without underline and without the link colour, so the text keeps the
 * colour given by the other spans on it (e.g. TextSpanBuilder.foregroundColor).
 */
public abstract class NoUnderlineClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
