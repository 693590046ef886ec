/*
 * Shows an image scaled to fill the view, clipped to a rounded rectangle, with an optional stroked
 * border. Every way of setting an image turns it into a bitmap and calls updateShader.
 * updateShader builds a clamped BitmapShader whose matrix scales and centers the bitmap over the
 * fill area, so onDraw only fills rounded rects with the image paint and the border paint. The
 * shader depends on the view size, border width and overlay flag, so onSizeChanged and the setters
 * for those rebuild it; color, radius and color filter changes only repaint. The ready and
 * setupPending flags defer any rebuild that is requested before init() runs.
 */
package com.norlaro.exam.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.norlaro.exam.R;

public class RoundRecImageView extends AppCompatImageView {

    public Bitmap bitmap;                                  // 填充图
    public BitmapShader bitmapShader;                      // 渲染器
    /**
     * Cached by updateShader from the current bitmap for the crop calculation.
     */
    public int bitmapWidth;                        // bitmap宽
    public int bitmapHeight;                       // bitmap高

    public ColorFilter colorFilter;                        // 颜色过滤器

    public final RectF drawableRect = new RectF(); //填充区域
    public final RectF borderRect = new RectF();    //边框区域
    public final Matrix shaderMatrix = new Matrix();
    public final Paint bitmapPaint = new Paint();
    public final Paint borderPaint = new Paint();
    //边框数据
    public int borderColor = Color.BLACK;
    public int borderWidth = 0;
    //圆角半径
    public float cornerRadius;
    //显示区域
    public RectF viewBorderRect = new RectF(0, 0, getWidth(), getHeight());
    //绘制属性
    public boolean borderOverlay;// 覆盖模式,是否剪切
    public boolean ready;// 可用标示
    public boolean setupPending;// 待安装的


    public RoundRecImageView(Context context) {
        super(context);
        init();
    }

    public RoundRecImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRecImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reads border width, color and overlay from XML before init(); the one-argument
        // constructor keeps the defaults of 0, black and no overlay.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRecImageView, defStyle, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.RoundRecImageView_border_width, 0);// 边宽
        borderColor = a.getColor(R.styleable.RoundRecImageView_border_color, Color.BLACK);   //边框颜色
        borderOverlay = a.getBoolean(R.styleable.RoundRecImageView_border_overlay, false);    //视图内边剪切模式
        a.recycle();
        init();
    }
    //------------------------------Bitmap处理----------------------------------------------
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * drawable 转bitmap
     * @param drawable
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) return null;
        // A bitmap drawable is used as is, with no drawing step.
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                // A ColorDrawable is drawn into a 2x2 bitmap, which the shader then stretches over
                // the whole fill area.
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            // Draws the drawable over the full new bitmap so that all of it is rasterized.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (IllegalArgumentException | OutOfMemoryError e) {
            // A drawable without an intrinsic size (-1), or out of memory, yields null instead of
            // throwing.
            return null;
        }
    }
    //------------------------------Bitmap处理----------------------------------------------
    public final void init() {
        // Calls the superclass directly because this class's setScaleType only validates and never
        // forwards.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        // From here on updateShader does real work; a request made earlier only set setupPending,
        // and it is replayed below.
        ready = true;
        // Default radius of 5 dp, e.g. 15 px at a display density of 3.
        int defaultRadius= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.getResources().getDisplayMetrics());
        this.cornerRadius=defaultRadius;
        if (setupPending) {
            updateShader();
            setupPending = false;
        }
    }
    /**
     * 初始化填充色， 边框色
     */
    public final void updateShader() {
        //布局初始化完成
        if (!ready) {
            // Records the request so that init() replays it once the view is ready.
            setupPending = true;
            return;
        }
        // With no bitmap, for example after a failed conversion, the paints are left as they were.
        if (bitmap == null) {
            return;
        }
        //绘制代码，前，提供渲染颜色， 如果没有则不继续了
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        //初始化 填充处理器
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setShader(bitmapShader);
        //设置边框样式
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        //初始化图片属性
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        //尺寸计算处理
        borderRect.set(0, 0, getWidth(), getHeight());
        drawableRect.set(borderRect);
        if(!borderOverlay){
            //Inset内切
            drawableRect.inset(borderWidth, borderWidth);
        }
        //重置矩阵显示
        shaderMatrix.set(null);
        float scale;
        float dx = 0;
        float dy = 0;
        // Compares aspect ratios without division. For a 100x100 fill area and a 200x100 bitmap,
        // 100*200 > 100*100, so scale = 100/100 = 1 and dx = (100 - 200) / 2 = -50, cropping 50 px
        // from each side. A taller bitmap takes the else branch and is centered vertically.
        if (drawableRect.height() * bitmapWidth > drawableRect.width() * bitmapHeight) {
            //宽图样式, 缩放为视图的高
            scale = drawableRect.height() / (float) bitmapHeight;
            dx = (drawableRect.width() - bitmapWidth * scale) * 0.5f; //x轴居中
        } else {
            //高图样式，缩放为视图的宽
            scale = drawableRect.width() / (float) bitmapWidth;
            dy = (drawableRect.height() - bitmapHeight * scale) * 0.5f; //y轴居中
        }
        shaderMatrix.setScale(scale, scale);
        //贴图修正
        shaderMatrix.postTranslate((int) (dx + 0.5f) + drawableRect.left, (int) (dy + 0.5f) + drawableRect.top);
        bitmapShader.setLocalMatrix(shaderMatrix);
        //重绘
        invalidate();
    }
    // alias -------------------------------------------------------------------------
    public int getBorderColor() {
        return borderColor;
    }
    public int getBorderWidth() {
        return borderWidth;
    }
    public float getCornerRadius() {
        return cornerRadius;
    }
    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }
    // alias -------------------------------------------------------------------------

    @Override
    public final void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return; // nothing to draw (empty bounds)
        }
        // Keeps the border rect at the current view size.
        viewBorderRect.right=getWidth();
        viewBorderRect.bottom=getHeight();
        // Fills the image area (inside the border unless it overlays) with rounded corners; the
        // shader decides which pixels show.
        canvas.drawRoundRect(drawableRect,cornerRadius,cornerRadius,
                bitmapPaint);
        // The border is drawn on the view's rounded rect, only when its width is non-zero.
        if(borderWidth!=0)
            canvas.drawRoundRect(viewBorderRect,cornerRadius,cornerRadius,borderPaint);
    }
    //设置生命周期-----------------------------------------------------
    // 尺寸绘制
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Size feeds the border and fill rects and the crop scale, so the shader is rebuilt.
        updateShader();
    }
    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Only false is accepted, and it changes nothing; true throws.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }
    public void setBorderColor(@ColorInt int borderColor) {
        // The border color lives only in borderPaint, so a repaint is enough and the shader is not
        // rebuilt.
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }
    public void setBorderColorResource(@ColorRes int borderColorRes) {
        setBorderColor(getContext().getResources().getColor(borderColorRes));
    }
    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }
        this.borderOverlay = borderOverlay;
        // Overlay changes how far the fill area is inset, so the shader is rebuilt.
        updateShader();
    }
    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        // Width changes both the inset and the stroke, so the shader and the border paint are
        // rebuilt together.
        updateShader();
    }
    @Override
    public void setColorFilter(ColorFilter cf) {
        if (cf == this.colorFilter) {
            return;
        }
        this.colorFilter = cf;
        // Applied to the image paint only; the border keeps its color.
        bitmapPaint.setColorFilter(colorFilter);
        invalidate();
    }
   ///圆角半径

    public void setCornerRadius(float cornerRadius) {
        // The radius is read only at draw time, so a repaint is enough.
        if (cornerRadius==this.cornerRadius){
            return;
        }else{
            this.cornerRadius=cornerRadius;
            invalidate();
        }
    }
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Stored after the superclass call so that updateShader sees the new image.
        this.bitmap = bitmap;
        updateShader();
    }
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Converted after the superclass has stored the drawable; a drawable that cannot be
        // rasterized leaves bitmap null.
        bitmap = drawableToBitmap(drawable);
        updateShader();
    }
    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        // The superclass resolves the resource first, and the resulting drawable is then
        // converted.
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }
    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // The superclass resolves the URI first, and the resulting drawable is then converted.
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }
    @Override
    public void setScaleType(ScaleType scaleType) {
        // Every type except CENTER_CROP throws; passing CENTER_CROP is accepted but changes
        // nothing.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }
}
