/*
 * Holds the settings of an image request (sizes, placeholders, caching, priority, signature, theme
 * and per-resource-class transformations) and lets callers set them through chained calls that
 * return the concrete subtype T. Each setter writes its field and sets a bit in fieldFlags.
 * apply() later copies into this object only the fields whose bit is set in another instance, so
 * explicit choices merge over defaults. While isAutoCloneEnabled is true, setters work on a
 * clone() and return it, and isLocked makes setters throw through checkLocked(). equals() and
 * hashCode() cover the same twenty-one fields, so equal instances hash alike.
 */
package app.request.options;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.CachedHashCodeArrayMap;
import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.signature.EmptySignature;

import com.bumptech.glide.util.Preconditions;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    /**
     * When true, each setter copies this object with clone() and changes only the copy, so this
     * instance stays as it is; clone() turns the flag off on the copy.
     */
    public boolean isAutoCloneEnabled;
    /**
     * Bitmask of the fields set explicitly: 2 sizeMultiplier, 4 diskCacheStrategy, 8 priority,
     * 16/32 placeholder drawable/id, 64/128 fallback drawable/id, 256 useMemoryCache, 512 override
     * size, 1024 signature, 2048 transformations, 4096 resourceClass, 8192/16384 error
     * drawable/id, 32768 theme, 65536 isTransformationAllowed, 131072 isTransformationRequired,
     * 262144 onlyRetrieveFromCache, 524288 disallowHardwareConfig, 1048576 useUnlimitedPool.
     */
    public int fieldFlags;
    /**
     * Starts at 1.0; halfSize() sets it to 0.5.
     */
    public float sizeMultiplier = 1.0f;
    /**
     * errorDrawable and errorId are alternatives: each error setter and apply() clears the other
     * one and its flag bit, and the id goes back to 0.
     */
    public Drawable errorDrawable;
    public int errorId;
    /**
     * Same either-or rule as the error pair, with bits 16 and 32.
     */
    public Drawable placeholderDrawable;
    public int placeholderId;
    /**
     * Only apply() fills the fallback pair, again keeping drawable and id exclusive.
     */
    public Drawable fallbackDrawable;
    public int fallbackId;
    public boolean useMemoryCache = true;
    /**
     * -1 is the initial value of both override fields; override() writes them together and apply()
     * copies them together under bit 512.
     */
    public int overrideWidth = -1;
    public int overrideHeight = -1;

    /**
     * Set by addTransformation() with isRequired true, and a later call with false leaves it true;
     * apply() resets it when transformations end up disallowed.
     */
    public boolean isTransformationRequired;

    /**
     * When true, setters throw from checkLocked(); clone() returns an unlocked copy.
     */
    public boolean isLocked;
    public Resources.Theme theme;

    public boolean onlyRetrieveFromCache;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DEFAULT;

    public Key signature = EmptySignature.INSTANCE;
    public boolean isTransformationAllowed = true;

    public Priority priority = Priority.NORMAL;
    public Options options = new Options();

    /**
     * Maps a resource class to its transformation, one entry per class, with later puts replacing
     * earlier ones; setTransformation() fills Bitmap, Drawable, BitmapDrawable and GifDrawable.
     */
    public CachedHashCodeArrayMap transformations = new CachedHashCodeArrayMap<>();
    public Class<?> resourceClass = Object.class;
    /**
     * True until addTransformation() runs; fitCenter() and apply() can set it back.
     */
    public boolean isDefaultTransformation = true;

    public boolean disallowHardwareConfig;
    public boolean useUnlimitedPool;

    /**
     * Tests one flag bit: for fields 36 (32 | 4), flag 32 gives 36 & 32 = 32, so true, and flag 16
     * gives 0, so false.
     */
    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    /**
     * Merges o into this. Only fields whose bit is set in o.fieldFlags are copied, so o's
     * untouched defaults do not overwrite values set here. The options map is merged last, with
     * o's entries winning on the same keys. Returns this, or a clone when auto-clone is on.
     */
    public T apply(BaseRequestOptions<?> o) {
        if (this.isAutoCloneEnabled) {
            // The clone has auto-clone off, so this second apply() changes the clone in place
            // instead of cloning again.
            return this.clone().apply(o);
        }
        if (isSet(o.fieldFlags, 2)) {
            this.sizeMultiplier = o.sizeMultiplier;
        }

        if (isSet(o.fieldFlags, 262144)) {
            this.onlyRetrieveFromCache = o.onlyRetrieveFromCache;
        }

        if (isSet(o.fieldFlags, 1048576)) {
            this.useUnlimitedPool = o.useUnlimitedPool;
        }

        if (isSet(o.fieldFlags, 4)) {
            this.diskCacheStrategy = o.diskCacheStrategy;
        }

        if (isSet(o.fieldFlags, 8)) {
            this.priority = o.priority;
        }

        // Placeholder drawable and id exclude each other: taking one clears the other and its bit
        // here. If o has both bits, the id branch runs second and wins.
        if (isSet(o.fieldFlags, 16)) {
            this.placeholderDrawable = o.placeholderDrawable;
            this.placeholderId = 0;
            this.fieldFlags &= -33;
        }

        if (isSet(o.fieldFlags, 32)) {
            this.placeholderId = o.placeholderId;
            this.placeholderDrawable = null;
            this.fieldFlags &= -17;
        }

        // Same either-or rule for the fallback drawable (64) and id (128).
        if (isSet(o.fieldFlags, 64)) {
            this.fallbackDrawable = o.fallbackDrawable;
            this.fallbackId = 0;
            this.fieldFlags &= -129;
        }

        if (isSet(o.fieldFlags, 128)) {
            this.fallbackId = o.fallbackId;
            this.fallbackDrawable = null;
            this.fieldFlags &= -65;
        }

        if (isSet(o.fieldFlags, 256)) {
            this.useMemoryCache = o.useMemoryCache;
        }

        // Width and height travel together under one bit.
        if (isSet(o.fieldFlags, 512)) {
            this.overrideHeight = o.overrideHeight;
            this.overrideWidth = o.overrideWidth;
        }

        if (isSet(o.fieldFlags, 1024)) {
            this.signature = o.signature;
        }

        if (isSet(o.fieldFlags, 4096)) {
            this.resourceClass = o.resourceClass;
        }

        // Same either-or rule for the error drawable (8192) and error id (16384).
        if (isSet(o.fieldFlags, 8192)) {
            this.errorDrawable = o.errorDrawable;
            this.errorId = 0;
            this.fieldFlags &= -16385;
        }

        if (isSet(o.fieldFlags, 16384)) {
            this.errorId = o.errorId;
            this.errorDrawable = null;
            this.fieldFlags &= -8193;
        }

        if (isSet(o.fieldFlags, 32768)) {
            this.theme = o.theme;
        }

        if (isSet(o.fieldFlags, 65536)) {
            this.isTransformationAllowed = o.isTransformationAllowed;
        }

        if (isSet(o.fieldFlags, 131072)) {
            this.isTransformationRequired = o.isTransformationRequired;
        }

        // Merges rather than replaces: o's transformation for a class replaces the one here, and
        // classes that only this object has keep theirs.
        if (isSet(o.fieldFlags, 2048)) {
            this.transformations.putAll(o.transformations);
            this.isDefaultTransformation = o.isDefaultTransformation;
        }

        if (isSet(o.fieldFlags, 524288)) {
            this.disallowHardwareConfig = o.disallowHardwareConfig;
        }

        // Checks the merged value, so a disallow copied from o above also drops the
        // transformations collected here, resetting the required flag and the default marker along
        // with their bits.
        if (!this.isTransformationAllowed) {
            this.transformations.clear();
            this.fieldFlags &= -2049;
            this.isTransformationRequired = false;
            this.fieldFlags &= -131073;
            this.isDefaultTransformation = true;
        }

        // Runs after the either-or branches and adds o's bits to those left here; for example,
        // this with 32 (placeholder id) merged with o holding 16 ends with 16, because the 16
        // branch cleared 32.
        this.fieldFlags |= o.fieldFlags;
        // Options are not gated by a bit: every entry of o is copied, replacing same keys.
        this.options.map.putAll(o.options.map);
        this.checkLocked();
        return (T) this;
    }

    /**
     * Throws when the object is locked; each setter calls it before returning.
     */
    public final void checkLocked() {
        if (this.isLocked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    /**
     * Stores a decoding option under its key, replacing an earlier value, after
     * Preconditions.checkNotNull rejects a null option or value. No flag bit is needed because
     * apply() merges the options map unconditionally.
     */
    public final <Y> T set(Option<Y> option, Y value) {
        if (this.isAutoCloneEnabled) {
            return this.clone().set(option, value);
        }
        Preconditions.checkNotNull(option);
        Preconditions.checkNotNull(value);
        this.options.map.put(option, value);
        this.checkLocked();
        return (T) this;
    }

    /**
     * Stores both sizes as given, with no range check.
     */
    public final T override(int width, int height) {
        if (this.isAutoCloneEnabled) {
            return this.clone().override(width, height);
        } else {
            this.overrideWidth = width;
            this.overrideHeight = height;
            this.fieldFlags |= 512;
            this.checkLocked();
            return (T) this;
        }
    }

    /**
     * Rejects a null strategy before storing it under bit 4.
     */
    public final T setDiskCacheStrategy(DiskCacheStrategy strategy) {
        if (this.isAutoCloneEnabled) {
            return this.clone().setDiskCacheStrategy(strategy);
        } else {
            Preconditions.checkNotNull(strategy);
            this.diskCacheStrategy = strategy;
            this.fieldFlags |= 4;
            this.checkLocked();
            return (T) this;
        }
    }

    /**
     * Sets Priority.LOW under bit 8; the raw return type means a chained call loses T.
     */
    public final BaseRequestOptions lowPriority() {
        if (this.isAutoCloneEnabled) {
            return this.clone().lowPriority();
        } else {
            this.priority = Priority.LOW;
            this.fieldFlags |= 8;
            this.checkLocked();
            return this;
        }
    }

    /**
     * Turns the memory cache off and marks bit 256 so that apply() carries the false value over.
     */
    public final BaseRequestOptions dontCache() {
        if (this.isAutoCloneEnabled) {
            return this.clone().dontCache();
        } else {
            this.useMemoryCache = false;
            this.fieldFlags |= 256;
            this.checkLocked();
            return this;
        }
    }

    /**
     * Chooses a resource id for the error image and drops any error drawable together with bit
     * 8192, keeping the two exclusive.
     */
    public final T error(int error) {
        if (this.isAutoCloneEnabled) {
            return this.clone().error(error);
        } else {
            this.errorId = error;
            this.fieldFlags |= 16384;
            this.errorDrawable = null;
            this.fieldFlags &= -8193;
            this.checkLocked();
            return (T) this;
        }
    }

    /**
     * Drawable counterpart: resets errorId to 0 and clears bit 16384.
     */
    public final T error(Drawable drawable) {
        if (this.isAutoCloneEnabled) {
            return this.clone().error(drawable);
        } else {
            this.errorDrawable = drawable;
            this.fieldFlags |= 8192;
            this.errorId = 0;
            this.fieldFlags &= -16385;
            this.checkLocked();
            return (T) this;
        }
    }

    /**
     * Placeholder drawable: resets placeholderId to 0 and clears bit 32.
     */
    public final T placeholder(Drawable drawable) {
        if (this.isAutoCloneEnabled) {
            return this.clone().placeholder(drawable);
        } else {
            this.placeholderDrawable = drawable;
            this.fieldFlags |= 16;
            this.placeholderId = 0;
            this.fieldFlags &= -33;
            this.checkLocked();
            return (T) this;
        }
    }

    /**
     * Placeholder resource id: drops placeholderDrawable and clears bit 16.
     */
    public final T placeholder(int placeholder) {
        if (this.isAutoCloneEnabled) {
            return this.clone().placeholder(placeholder);
        } else {
            this.placeholderId = placeholder;
            this.fieldFlags |= 32;
            this.placeholderDrawable = null;
            this.fieldFlags &= -17;
            this.checkLocked();
            return (T) this;
        }
    }

    /**
     * Replaces the signature key under bit 1024; null is not checked here.
     */
    public final BaseRequestOptions signature(Key signature) {
        if (this.isAutoCloneEnabled) {
            return this.clone().signature(signature);
        } else {
            this.signature = signature;
            this.fieldFlags |= 1024;
            this.checkLocked();
            return this;
        }
    }

    /**
     * Sets useUnlimitedPool to true under bit 1048576; no setter here sets it back to false.
     */
    public final BaseRequestOptions useUnlimitedPoolFlag() {
        if (this.isAutoCloneEnabled) {
            return this.clone().useUnlimitedPoolFlag();
        } else {
            this.useUnlimitedPool = true;
            this.fieldFlags |= 1048576;
            this.checkLocked();
            return this;
        }
    }

    /**
     * Fixes sizeMultiplier at 0.5 under bit 2.
     */
    public final BaseRequestOptions halfSize() {
        if (this.isAutoCloneEnabled) {
            return this.clone().halfSize();
        }else {
            this.sizeMultiplier = 0.5f;
            this.fieldFlags |= 2;
            this.checkLocked();
            return this;
        }
    }

    /**
     * Stores the downsample strategy in the options map, then registers the transformation for the
     * four resource classes as optional, leaving isTransformationRequired as it was.
     */
    public final BaseRequestOptions optionalTransform(DownsampleStrategy downsampleStrategy, BitmapTransformation transformation) {
        if (this.isAutoCloneEnabled) {
            return this.clone().optionalTransform(downsampleStrategy, transformation);
        } else {
            // Only the strategy is checked here; the transformation is first checked inside
            // addTransformation().
            Preconditions.checkNotNull(downsampleStrategy);
            this.set(DownsampleStrategy.OPTION, downsampleStrategy);
            return this.setTransformation(transformation, false);
        }
    }

    /**
     * Same as optionalTransform(), except the transformation is added as required, which sets
     * isTransformationRequired.
     */
    public final BaseRequestOptions transform(DownsampleStrategy downsampleStrategy, BitmapTransformation transformation) {
        if (this.isAutoCloneEnabled) {
            return this.clone().transform(downsampleStrategy, transformation);
        } else {
            Preconditions.checkNotNull(downsampleStrategy);
            this.set(DownsampleStrategy.OPTION, downsampleStrategy);
            return this.setTransformation(transformation, true);
        }
    }

    /**
     * isDefaultTransformation is set back to true here because addTransformation(), reached
     * through optionalTransform(), clears it.
     */
    public final T fitCenter() {
        // With auto-clone on, options is a clone, so the marker is set on the returned object and
        // this stays unchanged.
        BaseRequestOptions options = this.optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
        options.isDefaultTransformation = true;
        return (T) options;
    }

    public final T setResourceClass(Class<?> resourceClass) {
        if (this.isAutoCloneEnabled) {
            return this.clone().setResourceClass(resourceClass);
        } else {
            this.resourceClass = resourceClass;
            this.fieldFlags |= 4096;
            this.checkLocked();
            return (T) this;
        }
    }

    /**
     * super.clone() copies fields shallowly, so the options and transformations containers are
     * rebuilt to keep later changes to the copy out of the original; drawables, theme and
     * signature stay shared.
     */
    @Override
    public T clone() {
        try {
            BaseRequestOptions<T> clone = (BaseRequestOptions) super.clone();
            clone.options = new Options();
            clone.options.map.putAll(this.options.map);
            clone.transformations = new CachedHashCodeArrayMap<>();
            clone.transformations.putAll(this.transformations);
            // The copy starts unlocked and without auto-clone, which lets the clone-and-retry
            // setters change it in place.
            clone.isLocked = false;
            clone.isAutoCloneEnabled = false;
            return (T) clone;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Registers the transformation for resourceClass, replacing any earlier one, and marks
     * transformations as allowed. isRequired true sets the required flag and its bit; false leaves
     * an earlier required flag standing.
     */
    public final <Y> T addTransformation(Class<Y> resourceClass, Transformation<Y> transformation, boolean isRequired) {
        if (this.isAutoCloneEnabled) {
            return this.clone().addTransformation(resourceClass, transformation, isRequired);
        } else {
            Preconditions.checkNotNull(transformation);
            this.transformations.put(resourceClass, transformation);
            this.fieldFlags |= 2048;
            this.isTransformationAllowed = true;
            this.fieldFlags |= 65536;
            // Any explicit transformation ends the default state; fitCenter() restores the marker
            // afterwards.
            this.isDefaultTransformation = false;
            if (isRequired) {
                this.fieldFlags |= 131072;
                this.isTransformationRequired = true;
            }

            this.checkLocked();
            return (T) this;
        }
    }

    /**
     * Registers one bitmap transformation under four resource classes: directly for Bitmap,
     * wrapped in one DrawableTransformation shared by Drawable and BitmapDrawable, and wrapped in
     * a GifDrawableTransformation for GifDrawable.
     */
    public final T setTransformation(Transformation<Bitmap> transformation, boolean isRequired) {
        if (this.isAutoCloneEnabled) {
            return this.clone().setTransformation(transformation, isRequired);
        } else {
            DrawableTransformation drawableTransformation = new DrawableTransformation(transformation, isRequired);
            this.addTransformation(Bitmap.class, transformation, isRequired);
            this.addTransformation(Drawable.class, drawableTransformation, isRequired);
            this.addTransformation(BitmapDrawable.class, drawableTransformation, isRequired);
            this.addTransformation(GifDrawable.class, new GifDrawableTransformation(transformation), isRequired);
            this.checkLocked();
            return (T) this;
        }
    }

    /**
     * Compares the twenty-one settings that hashCode() also uses. fieldFlags, isLocked,
     * isAutoCloneEnabled, isDefaultTransformation and useUnlimitedPool are left out, so options
     * that differ only in those are equal. Float.compare treats 0.0f and -0.0f as different and
     * NaN as equal to itself. An instance of any subclass passes the instanceof test.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BaseRequestOptions<?>)) {
            return false;
        } else {
            return Float.compare(((BaseRequestOptions<?>) o).sizeMultiplier, this.sizeMultiplier) == 0 && this.placeholderId == ((BaseRequestOptions<?>) o).placeholderId && Util.equals(this.placeholderDrawable, ((BaseRequestOptions<?>) o).placeholderDrawable) && this.fallbackId == ((BaseRequestOptions<?>) o).fallbackId && Util.equals(this.fallbackDrawable, ((BaseRequestOptions<?>) o).fallbackDrawable) && this.errorId == ((BaseRequestOptions<?>) o).errorId && Util.equals(this.errorDrawable, ((BaseRequestOptions<?>) o).errorDrawable) && this.useMemoryCache == ((BaseRequestOptions<?>) o).useMemoryCache && this.overrideWidth == ((BaseRequestOptions<?>) o).overrideWidth && this.overrideHeight == ((BaseRequestOptions<?>) o).overrideHeight && this.isTransformationRequired == ((BaseRequestOptions<?>) o).isTransformationRequired && this.isTransformationAllowed == ((BaseRequestOptions<?>) o).isTransformationAllowed && this.onlyRetrieveFromCache == ((BaseRequestOptions<?>) o).onlyRetrieveFromCache && this.disallowHardwareConfig == ((BaseRequestOptions<?>) o).disallowHardwareConfig && this.diskCacheStrategy.equals(((BaseRequestOptions<?>) o).diskCacheStrategy) && this.priority == ((BaseRequestOptions<?>) o).priority && this.options.equals(((BaseRequestOptions<?>) o).options) && this.transformations.equals(((BaseRequestOptions<?>) o).transformations) && this.resourceClass.equals(((BaseRequestOptions<?>) o).resourceClass) && Util.equals(this.signature, ((BaseRequestOptions<?>) o).signature) && Util.equals(this.theme, ((BaseRequestOptions<?>) o).theme);
        }
    }

    /**
     * Folds the same fields that equals() compares into one int, in the same order, multiplying by
     * 31 at each step and starting from (floatToIntBits(sizeMultiplier) + 527) * 31. For 1.0f the
     * bits are 1065353216, and the products wrap on int overflow. Util.hashCode adds each object
     * field into the running value.
     */
    @Override
    public final int hashCode() {
        char[] chars = Util.CHARS;
        return Util.hashCode(Util.hashCode(Util.hashCode(Util.hashCode(Util.hashCode(Util.hashCode(Util.hashCode(((((((Util.hashCode(Util.hashCode(Util.hashCode((Float.floatToIntBits(sizeMultiplier) + 527) * 31
                + this.placeholderId, this.placeholderDrawable) * 31 + this.fallbackId, this.fallbackDrawable) * 31
                + this.errorId, this.errorDrawable) * 31 + (this.useMemoryCache ? 1 : 0)) * 31 + this.overrideWidth) * 31
                + this.overrideHeight) * 31 + (isTransformationRequired ? 1 : 0)) * 31 + (isTransformationAllowed ? 1 : 0)) * 31
                + (onlyRetrieveFromCache ? 1 : 0)) * 31 + (disallowHardwareConfig ? 1 : 0),
                diskCacheStrategy), priority), options), transformations), resourceClass), signature), theme);
    }

}
