/*
 * Checks Glide RequestOptions. Resource ids and the override size each land in their own field.
 * apply merges another options object by copying only what that object set, so values set only on
 * the base survive. Equality compares ids, options and transformations.
 */
package app.request.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;

import org.junit.Test;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class BaseRequestOptionsTest {

    @Test
    public void placeholderErrorAndSizeKeepTheirOwnFields() {
        RequestOptions options = new RequestOptions().placeholder(11).error(22).override(200, 100);

        assertEquals(11, options.placeholderId);
        assertEquals(22, options.errorId);
        // fallbackId stays at its unset value of 0, since only placeholder and error were given.
        assertEquals(0, options.fallbackId);
        assertEquals(200, options.overrideWidth);
        assertEquals(100, options.overrideHeight);
    }

    @Test
    public void applyCopiesOnlyWhatTheOtherSet() {
        CircleCrop crop = new CircleCrop();
        RequestOptions base = new RequestOptions().placeholder(11).set(VideoDecoder.TARGET_FRAME, 5L);
        RequestOptions other = new RequestOptions().error(22).transform(crop);

        base.apply(other);

        assertEquals(11, base.placeholderId);
        assertEquals(22, base.errorId);
        assertEquals(Long.valueOf(5L), base.options.get(VideoDecoder.TARGET_FRAME));
        // transform(crop) registers the crop under Bitmap, and apply carries it over under the
        // same key.
        assertSame(crop, base.transformations.get(Bitmap.class));
        // The clone leaves other untouched while building the expected value, which must equal the
        // merged base.
        assertEquals(other.clone().placeholder(11).set(VideoDecoder.TARGET_FRAME, 5L), base);
        assertNotEquals(new RequestOptions(), base);
    }
}
