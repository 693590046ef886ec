// Stands in for MagicIndicator's LinePagerIndicator: the line drawn under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class LinePagerIndicator extends View {
    /** The line is lineWidth wide; in the default mode it is as wide as the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private float lineWidth;
    private float lineHeight;
    private float yOffset;
    private float roundRadius;
    private int mode;
    private View target;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            // Only the first colour is used, whereas MagicIndicator picks a colour per page and
            // blends between colours while scrolling.
            paint.setColor(colors[0]);
        }
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /** The title to underline; its bounds are read at draw time. */
    public void setTarget(View title) {
        target = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (target == null) {
            return;
        }
        float center = (target.getLeft() + target.getRight()) / 2f;
        // Every mode other than MODE_EXACTLY spans the whole title view, padding included;
        // MagicIndicator's MODE_WRAP_CONTENT fits the text instead.
        float half = (mode == MODE_EXACTLY ? lineWidth : target.getWidth()) / 2f;
        float bottom = getHeight() - yOffset;
        line.set(center - half, bottom - lineHeight, center + half, bottom);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
