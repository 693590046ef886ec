// Stand-in for AndroidPdfViewer's PDFView: renders the pages of a local PDF with PdfRenderer (with PDFBox
// where PdfRenderer cannot run, as on the JVM) into a vertical list of ImageViews, only those near the
// screen, fitted to the view's width.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.util.FitPolicy;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InaccessibleObjectException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/**
 * A ScrollView with no zoom, where the library's PDFView is a RelativeLayout that renders with
 * Pdfium and can zoom.
 */
public class PDFView extends ScrollView {
    private static final String TAG = "PDFView";

    public final class Configurator {
        private final File file;
        private int defaultPage;
        private OnDrawListener drawListener;
        private OnLoadCompleteListener loadCompleteListener;
        private OnPageChangeListener pageChangeListener;
        private int spacing;
        private boolean nightMode;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /** Only vertical scrolling is offered. */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            drawListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        /** PdfRenderer always draws the annotations it can show. */
        public Configurator enableAnnotationRendering(boolean annotations) {
            return this;
        }

        /** PdfRenderer opens no encrypted documents, with or without a password. */
        public Configurator password(String password) {
            return this;
        }

        /** Pages are always drawn filtered. */
        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int dp) {
            spacing = dp;
            return this;
        }

        /** Pages are fitted to the view's width. */
        public Configurator pageFitPolicy(FitPolicy policy) {
            return this;
        }

        /** Pages scroll freely. */
        public Configurator pageSnap(boolean snap) {
            return this;
        }

        /** Flings scroll on past page ends. */
        public Configurator pageFling(boolean fling) {
            return this;
        }

        public Configurator nightMode(boolean night) {
            nightMode = night;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    private final ExecutorService renderThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "pdf-render");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LinearLayout pagesLayout;
    private Configurator config;
    private PdfRenderer renderer;
    private PDDocument document;
    private float[] pageRatios = new float[0];
    /**
     * Stays -1 until a page first covers the middle of the view; the library starts at page 0.
     */
    private int currentPage = -1;
    private int generation;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagesLayout = new LinearLayout(context);
        pagesLayout.setOrientation(LinearLayout.VERTICAL);
        addView(pagesLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.LTGRAY);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageRatios.length;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private void load(Configurator configurator) {
        config = configurator;
        int loadGeneration = ++generation;
        pagesLayout.removeAllViews();
        pageRatios = new float[0];
        currentPage = -1;
        renderThread.execute(() -> {
            float[] ratios;
            try {
                closeRenderer();
                try {
                    renderer = new PdfRenderer(ParcelFileDescriptor.open(configurator.file, ParcelFileDescriptor.MODE_READ_ONLY));
                } catch (LinkageError | UnsupportedOperationException | InaccessibleObjectException e) {
                    // No PdfRenderer here (on the JVM the file descriptor it takes cannot be handed on).
                    document = Loader.loadPDF(configurator.file);
                }
                ratios = new float[renderer != null ? renderer.getPageCount() : document.getNumberOfPages()];
                for (int i = 0; i < ratios.length; i++) {
                    if (renderer == null) {
                        float[] size = pdfBoxPageSize(i);
                        ratios[i] = size[1] / size[0];
                    } else try (PdfRenderer.Page page = renderer.openPage(i)) {
                        ratios[i] = (float) page.getHeight() / page.getWidth();
                    }
                }
            } catch (IOException | RuntimeException e) {
                // A failed open is only logged, and no load-complete call follows; this
                // Configurator has no onError, unlike the library's.
                Log.w(TAG, "Cannot open " + configurator.file, e);
                return;
            }
            main.post(() -> {
                if (loadGeneration == generation) {
                    showPages(ratios);
                }
            });
        });
    }

    private void showPages(float[] ratios) {
        pageRatios = ratios;
        int gap = Math.round(config.spacing * getResources().getDisplayMetrics().density);
        for (int i = 0; i < ratios.length; i++) {
            ImageView page = new ImageView(getContext());
            page.setBackgroundColor(Color.WHITE);
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            if (config.nightMode) {
                page.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0})));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
            params.topMargin = i == 0 ? 0 : gap;
            pagesLayout.addView(page, params);
        }
        if (config.loadCompleteListener != null) {
            config.loadCompleteListener.loadComplete(ratios.length);
        }
        requestLayout();
        post(() -> {
            if (config.defaultPage > 0 && config.defaultPage < ratios.length) {
                scrollTo(0, pagesLayout.getChildAt(config.defaultPage).getTop());
            }
            onPagesMoved();
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < pagesLayout.getChildCount(); i++) {
            ((ImageView) pagesLayout.getChildAt(i)).setImageDrawable(null);
        }
        post(this::onPagesMoved);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < pagesLayout.getChildCount(); i++) {
            pagesLayout.getChildAt(i).getLayoutParams().height = Math.round(width * pageRatios[i]);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        onPagesMoved();
    }

    /** Renders the pages on and next to the screen, drops the others and reports a new current page. */
    private void onPagesMoved() {
        int top = getScrollY();
        int bottom = top + getHeight();
        int centre = (top + bottom) / 2;
        int count = pagesLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView page = (ImageView) pagesLayout.getChildAt(i);
            int reach = page.getHeight() + getHeight();
            boolean near = page.getBottom() > top - reach && page.getTop() < bottom + reach;
            if (near && page.getDrawable() == null && page.getWidth() > 0 && page.getTag() == null) {
                render(i, page);
            } else if (!near && page.getDrawable() != null) {
                page.setImageDrawable(null);
            }
            if (page.getTop() <= centre && page.getBottom() + 1 >= centre && currentPage != i && page.getHeight() > 0) {
                currentPage = i;
                if (config.pageChangeListener != null) {
                    config.pageChangeListener.onPageChanged(i, count);
                }
            }
        }
    }

    private void render(int index, ImageView page) {
        int width = page.getWidth();
        int height = page.getHeight();
        int renderGeneration = generation;
        page.setTag(index);
        renderThread.execute(() -> {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            if (renderer == null) {
                renderWithPdfBox(index, bitmap);
            } else try (PdfRenderer.Page pdfPage = renderer.openPage(index)) {
                pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            } catch (RuntimeException e) {
                Log.w(TAG, "Cannot render page " + index, e);
            }
            main.post(() -> {
                page.setTag(null);
                if (renderGeneration == generation) {
                    page.setImageBitmap(bitmap);
                }
            });
        });
    }

    /** The page's width and height as PDFBox draws it: its crop box, turned by its rotation. */
    private float[] pdfBoxPageSize(int index) {
        PDPage page = document.getPage(index);
        PDRectangle box = page.getCropBox();
        return page.getRotation() % 180 == 0
                ? new float[]{box.getWidth(), box.getHeight()} : new float[]{box.getHeight(), box.getWidth()};
    }

    /** Draws the page with PDFBox, scaled to the bitmap, on white (PDFBox clears to the background first). */
    private void renderWithPdfBox(int index, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        try {
            graphics.setBackground(java.awt.Color.WHITE);
            float[] size = pdfBoxPageSize(index);
            new PDFRenderer(document).renderPageToGraphics(index, graphics, width / size[0], height / size[1]);
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Cannot render page " + index, e);
        } finally {
            graphics.dispose();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (config != null && config.drawListener != null && currentPage >= 0 && currentPage < pagesLayout.getChildCount()) {
            ImageView page = (ImageView) pagesLayout.getChildAt(currentPage);
            int save = canvas.save();
            canvas.translate(page.getLeft(), page.getTop());
            config.drawListener.onLayerDrawn(canvas, page.getWidth(), page.getHeight(), currentPage);
            canvas.restoreToCount(save);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        generation++;
        renderThread.execute(this::closeRenderer);
        super.onDetachedFromWindow();
    }

    private void closeRenderer() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (document != null) {
            try {
                document.close();
            } catch (IOException e) {
                Log.w(TAG, "Cannot close the document", e);
            }
            document = null;
        }
    }
}
