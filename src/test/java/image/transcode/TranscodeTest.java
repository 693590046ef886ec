/*
 * Checks the transcoders that turn decoded images into encoded bytes. BitmapToJpegTranscoder
 * compresses a bitmap resource to JPEG and releases the source. DrawableBytesTranscoder picks an
 * encoder by the drawable's kind: bitmaps go through the JPEG transcoder, GIFs through the GIF
 * transcoder, and anything else gives null. Native graphics mode gives the bitmaps real pixels, so
 * the JPEG can be encoded and decoded back.
 */
package image.transcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TranscodeTest {

    private static Bitmap red() {
        // An 8 by 6 size, not a square, shows that width and height each survive encoding in their
        // own place.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    @Test
    public void bitmapBecomesJpegBytesThatDecodeBack() {
        Bitmap source = red();
        byte[] jpeg = new BitmapToJpegTranscoder().transcode(new BitmapResource(source, new BitmapPool()), new Options()).get();

        Bitmap back = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(8, back.getWidth());
        assertEquals(6, back.getHeight());
        // JPEG is lossy, so the centre pixel is checked within a margin instead of for exact red.
        assertTrue(Color.red(back.getPixel(4, 3)) > 240 && Color.green(back.getPixel(4, 3)) < 16);
        // Releasing the input resource after encoding recycles its bitmap.
        assertTrue("the source goes back to the pool", source.isRecycled());
    }

    @Test
    public void drawablesAreEncodedByTheirKind() {
        DrawableBytesTranscoder transcoder = new DrawableBytesTranscoder(new BitmapPool(), new BitmapToJpegTranscoder(), new GifDrawableBytesTranscoder());
        // A bare six-byte GIF header is enough to show that the bytes come back unchanged.
        byte[] gifBytes = {'G', 'I', 'F', '8', '9', 'a'};

        byte[] jpeg = transcoder.transcode(resource(new BitmapDrawable(null, red())), new Options()).get();
        byte[] gif = transcoder.transcode(resource(new GifDrawable(gifBytes, red())), new Options()).get();

        // A JPEG begins with the start-of-image marker 0xFF 0xD8.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertArrayEquals(gifBytes, gif);
        // A ColorDrawable is neither a bitmap nor a GIF drawable, so no encoder applies and
        // transcode returns null.
        assertNull(transcoder.transcode(resource(new ColorDrawable(Color.BLUE)), new Options()));
    }

    private static Resource<Drawable> resource(Drawable drawable) {
        // Recycling does nothing, so the drawables stay usable after the transcoder releases them.
        return new Resource<Drawable>() {
            @Override
            public Drawable get() {
                return drawable;
            }

            @Override
            public void recycle() {
            }
        };
    }
}
