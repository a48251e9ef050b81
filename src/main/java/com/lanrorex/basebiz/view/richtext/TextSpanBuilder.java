package com.lanrorex.basebiz.view.richtext;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

/**
 * Builds styled text piece by piece: create(text) starts it, append(text) adds a piece, and
 * foregroundColor, backgroundColor and span style the piece appended last (the first text if
 * nothing was appended yet). A TextView needs LinkMovementMethod for click spans to react.
 */
public class TextSpanBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;
    private int end;

    private TextSpanBuilder(CharSequence text) {
        append(text);
    }

    public static TextSpanBuilder create(CharSequence text) {
        return new TextSpanBuilder(text);
    }

    public TextSpanBuilder append(CharSequence text) {
        start = builder.length();
        if (text != null) {
            builder.append(text);
        }
        end = builder.length();
        return this;
    }

    public TextSpanBuilder foregroundColor(@ColorInt int color) {
        return span(new ForegroundColorSpan(color));
    }

    public TextSpanBuilder backgroundColor(@ColorInt int color) {
        return span(new BackgroundColorSpan(color));
    }

    /**
     * Puts any span (e.g. a NoUnderlineClickSpan) on the last piece.
     */
    public TextSpanBuilder span(Object span) {
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
