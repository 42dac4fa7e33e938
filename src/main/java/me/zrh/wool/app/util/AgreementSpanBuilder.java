/*
 * Builds styled text one segment at a time. Each append first closes the previous segment by
 * applying its spans, then records where the new one starts; build closes the last segment. Only
 * the current segment's start, color and click handler are kept. color and clickable therefore
 * affect only the segment from the most recent append, and must be called before the next append
 * or build.
 */
package me.zrh.wool.app.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

/**
 * Builds one text from segments. create and append start a segment; color and clickable style the
 * last one. A segment without its own color takes the base color. A clickable segment keeps its
 * color and has no underline.
 */
public class AgreementSpanBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private Integer baseColor;

    //当前片段
    private int start;
    private Integer color;
    private ClickableSpan clickableSpan;

    public static AgreementSpanBuilder create(Context context, String text) {
        return new AgreementSpanBuilder().append(text);
    }

    public AgreementSpanBuilder baseColor(int colorInt) {
        baseColor = colorInt;
        return this;
    }

    public AgreementSpanBuilder append(String text) {
        applySegment();
        start = builder.length();
        color = null;
        clickableSpan = null;
        builder.append(text);
        return this;
    }

    public AgreementSpanBuilder color(int colorInt) {
        color = colorInt;
        return this;
    }

    public AgreementSpanBuilder clickable(ClickableSpan span) {
        clickableSpan = span;
        return this;
    }

    public SpannableStringBuilder build() {
        applySegment();
        return builder;
    }

    private void applySegment() {
        int end = builder.length();
        // create() starts from an empty text: nothing to style yet
        if (end == start) {
            return;
        }
        // The color is resolved when the segment closes, so a baseColor set any time before the
        // next append or build still applies. It is held in a final local so the click span below
        // can use it.
        final Integer segmentColor = color != null ? color : baseColor;
        if (segmentColor != null) {
            builder.setSpan(new ForegroundColorSpan(segmentColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (clickableSpan != null) {
            final ClickableSpan span = clickableSpan;
            // The caller's span is wrapped rather than set directly. Clicks go to its onClick, but
            // its own updateDrawState is never used.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    span.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // 保持片段颜色, 不显示下划线
                    if (segmentColor != null) {
                        ds.setColor(segmentColor);
                    }
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
