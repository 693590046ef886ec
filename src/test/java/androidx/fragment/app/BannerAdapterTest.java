package androidx.fragment.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.norlaro.exam.bean.BannerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BannerAdapterTest {

    private static BannerBean banner(Context context, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BannerBean bean = new BannerBean();
        bean.pics_url = file.getAbsolutePath();
        return bean;
    }

    private static int shownColor(View page) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) page).getDrawable()).getBitmap();
        return bitmap.getPixel(10, 5);
    }

    @Test
    public void eachPageShowsItsBannerPicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BGABanner view = new BGABanner(context);
        view.setAdapter(new r0_2());
        List<View> pages = new ArrayList<>(Arrays.asList(view.inflateItemView(), view.inflateItemView(), view.inflateItemView()));

        view.setData(pages, Arrays.asList(banner(context, "a.png", Color.RED), banner(context, "b.png", Color.BLUE),
                banner(context, "c.png", Color.GREEN)), null);

        for (int i = 0; i < 500 && !pages.stream().allMatch(p -> ((ImageView) p).getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Color.RED, shownColor(pages.get(0)));
        assertEquals(Color.BLUE, shownColor(pages.get(1)));
        assertEquals(Color.GREEN, shownColor(pages.get(2)));
    }
}
