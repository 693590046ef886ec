/*
 * Draws a vertical column of index letters and reports which one a finger is touching.
 * dispatchTouchEvent maps the touch's y position to a row, calls the listener when the row changes
 * and stores that row in selectedIndex. onDraw reads selectedIndex to paint that letter white on a
 * blue circle and the others gray. Lifting the finger clears the selection. letters is static, so
 * every instance shares the same list.
 */
package com.norlaro.exam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import util.ListUtils;

public class LetterListView extends View {
    public Paint paint = new Paint();
    /**
     * When null, touches on a new row select nothing but are still consumed.
     */
    public OnTouchingLetterChangedListener listener;
    public static String[] letters = {"#", "A", "B", "C", "D", "E", "F",
        "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S",
            "T","W","X","Y","Z" };

    public LetterListView(Context context) {
        super(context);
    }
    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public LetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Row currently highlighted, or -1 for none; it changes only together with a listener call or
     * when the finger lifts.
     */
    public int selectedIndex = -1;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // Rows are equal slices of the height: with 23 letters and a height of 460, y = 100 gives
        // (int)(100 / 460 * 23) = 5, which is "E"; a y slightly above the top truncates toward
        // zero and still gives row 0.
        int i = (int) (y / getHeight() * letters.length);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                // Same row, no listener or outside the view consumes the event unchanged.
                if (oldIndex == i || listener == null || i < 0 || i >= letters.length) {
                    return true;
                }
                // Fires only when the row changes, so dragging within one letter reports that
                // letter once.
                listener.onTouchingLetterChanged(letters[i]);
            }break;
            // Lifting the finger stores -1, so the redraw shows no highlighted letter.
            case MotionEvent.ACTION_UP:
                i = -1;
                break;
            // Other actions, such as cancel, keep the current selection and skip the redraw.
            default:
                return true;
        }

        // Reached only after a valid row change or a lift; storing the row lets the next move
        // compare against it and lets onDraw highlight it.
        selectedIndex = i;
        invalidate();
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int height = getHeight();
        final int width = getWidth();
        // Integer division: with a height of 460, each of the 23 rows is 20 px tall, and any
        // remainder is left blank at the bottom.
        final int singleHeight = height / letters.length;

        for (int i = 0; i < letters.length; i++) {
            // These paint settings are applied again on every pass because reset() at the end of
            // the loop clears them.
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(ListUtils.dpToPx(11.0F));
            paint.setAntiAlias(true);
            // Centers the text horizontally; yPos puts the baseline at the bottom edge of row i.
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            float yPos = singleHeight * i + singleHeight;

            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#2C65AA"));
                paint.setAntiAlias(true);
                // The circle's diameter is the view width and its top sits at the row's top edge;
                // the white text is then drawn over it.
                canvas.drawCircle(width / 2, singleHeight * i + width / 2, width / 2, paint);
                paint.setColor(Color.parseColor("#ffffff"));
            } else {
                paint.setColor(Color.parseColor("#999999"));
            }

            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(ListUtils.dpToPx(11.0F));
            paint.setAntiAlias(true);
            canvas.drawText(letters[i], xPos, yPos, paint);
            // Clears color and style so that the next letter starts from a fresh paint.
            paint.reset();
        }
    }

    /**
     * Touches are handled in dispatchTouchEvent, which never calls this method and returns true
     * for every event.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
    /**
     * 向外公开的方法
     *
     * @param onTouchingLetterChangedListener
     */
    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.listener = onTouchingLetterChangedListener;
    }

    /**
     * 接口
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
