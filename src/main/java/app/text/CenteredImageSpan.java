/*
 * Image span that centers its drawable on the text's vertical middle and then draws the span's own
 * text over it with an 18dp centered paint.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import util.ListUtils;

public final class CenteredImageSpan extends ImageSpan {
    public Paint textPaint;

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
        this.textPaint = new Paint();
        this.textPaint.setTypeface(Typeface.DEFAULT);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(ListUtils.dpToPx(18.0f));
    }

    @Override // android.text.style.ImageSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Equals y + (ascent + descent) / 2, the glyph middle: y 100, ascent -30 and descent 8
        // give 89, so a drawable whose bounds bottom is 40 starts at 69.
        int transY = ((y + y) + metrics.descent + metrics.ascent) / 2;
        int drawableTop = transY - (drawable.getBounds().bottom / 2);
        canvas.save();
        canvas.translate(x, drawableTop);
        drawable.draw(canvas);
        canvas.restore();
        String cellText = text.toString().substring(start, end);
        // The text is skipped when it is ∮, so only the image is drawn.
        if (!"∮".equals(cellText)) {
            canvas.save();
            canvas.drawText(cellText, ((bottom - top) / 2.0f) + x - ListUtils.dpToPx(3.0f), y, this.textPaint);
            canvas.restore();
        }
    }
}
