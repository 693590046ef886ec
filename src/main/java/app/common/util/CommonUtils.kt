/*
 * Bundles unrelated helpers into one class: an ARouter logger that writes through android.util.Log
 * and can append the caller's stack frame, no-op implementations of Glide's DiskCache and
 * Lifecycle, a factory that returns new LinkedHashMaps, and static utilities for Glide image
 * loading, bounded system properties, query-string parsing, collection-to-array copying, color
 * math, theme attributes and activity liveness. The companion's logEnabled and stackTraceEnabled
 * are shared by all instances: showLog and showStackTrace set them, the log methods check the
 * first before writing, and formatCallerInfo checks the second. The two reflection methods at the
 * end look up a non-public View member once, mark the lookup done whether or not it succeeded, and
 * reuse the cached handle on later calls.
 */
package app.common.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.google.android.material.resources.MaterialAttributes
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskCache.Writer
import androidx.core.graphics.ColorUtils
import com.alibaba.android.arouter.facade.template.ILogger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.norlaro.exam.R
import com.google.android.material.behavior.SwipeDismissBehavior
import app.pool.FactoryPools
import com.bumptech.glide.load.Key as CacheKey
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.Lifecycle
import transform.RoundedCornersTransform
import view.util.ViewUtils
import java.io.File
import java.lang.reflect.Array as ReflectArray
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap

/**
 * As a DiskCache it never stores anything: put ignores its writer and get always returns null, so
 * every lookup is a miss.
 */
open class CommonUtils : Lifecycle, ILogger, FactoryPools.Factory<Any>, DiskCache {

    constructor()

    /**
     * Configures the given behavior without keeping it: the swipe fade starts at 10% of the swipe
     * distance and is complete at 60%, and direction 0 is
     * SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END.
     */
    constructor(behavior: SwipeDismissBehavior<*>) {
        behavior.setStartAlphaSwipeDistance(0.1f)
        behavior.setEndAlphaSwipeDistance(0.6f)
        behavior.setSwipeDirection(0)
    }

    override fun put(
        key: CacheKey?,
        writer: Writer?
    ) {
    }

    override fun removeListener(listener: LifecycleListener) {}

    /**
     * The listener receives onStart at once and is not retained, so it never gets onStop or
     * onDestroy from this object; removeListener accordingly has nothing to remove.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    override fun get(key: CacheKey?): File? {
        return null
    }

    /**
     * Each call returns a new, empty, insertion-ordered map, so no two results share contents.
     */
    override fun create(): Any {
        return LinkedHashMap<Any?, Any?>()
    }

    /**
     * Matches TAG_DEFAULT, the tag the log methods fall back to.
     */
    override fun getDefaultTag(): String {
        return "ARouter::"
    }

    /**
     * Does nothing unless showLog(true) has been called; the message is followed by the bracketed
     * caller block from formatCallerInfo.
     */
    override fun info(tag: String?, message: String?) {
        if (CommonUtils.logEnabled) {
            // Frame 3 is chosen by position, not by name, so adding or removing a call level
            // between the code that logs and this method changes which frame is reported.
            val caller = Thread.currentThread().stackTrace[3]
            val stringBuilder = StringBuilder()
            stringBuilder.append(message)
            stringBuilder.append(formatCallerInfo(caller))
            val content = stringBuilder.toString()
            // A null or empty tag falls back to TAG_DEFAULT.
            Log.i(if (TextUtils.isEmpty(tag)) TAG_DEFAULT else tag, content)
        }
    }

    /**
     * Same steps as info, written at debug priority.
     */
    override fun debug(tag: String?, message: String?) {
        if (CommonUtils.logEnabled) {
            val caller = Thread.currentThread().stackTrace[3]
            val stringBuilder = StringBuilder()
            stringBuilder.append(message)
            stringBuilder.append(formatCallerInfo(caller))
            val content = stringBuilder.toString()
            Log.d(if (TextUtils.isEmpty(tag)) TAG_DEFAULT else tag, content)
        }
    }

    /**
     * Same steps as info, written at warning priority.
     */
    override fun warning(tag: String?, message: String?) {
        if (CommonUtils.logEnabled) {
            val caller = Thread.currentThread().stackTrace[3]
            val stringBuilder = StringBuilder()
            stringBuilder.append(message)
            stringBuilder.append(formatCallerInfo(caller))
            val content = stringBuilder.toString()
            Log.w(if (TextUtils.isEmpty(tag)) TAG_DEFAULT else tag, content)
        }
    }

    /**
     * Same steps as info, written at error priority, with the same positional frame lookup.
     */
    override fun error(tag: String?, message: String?) {
        if (CommonUtils.logEnabled) {
            val caller = Thread.currentThread().stackTrace[3]
            val sb = StringBuilder()
            sb.append(message).append(formatCallerInfo(caller))
            val content = sb.toString()
            Log.e(if (TextUtils.isEmpty(tag)) TAG_DEFAULT else tag, content)
        }
    }

    /**
     * Unlike the two-argument overload, no caller block is appended; Log.e prints the throwable's
     * own stack trace, and a null throwable logs only the message.
     */
    override fun error(tag: String?, message: String?, e: Throwable?) {
        if (CommonUtils.logEnabled) {
            Log.e(if (TextUtils.isEmpty(tag)) TAG_DEFAULT else tag, message, e)
        }
    }

    /**
     * Only affects how much formatCallerInfo writes; whether anything is logged still depends on
     * logEnabled.
     */
    override fun showStackTrace(enabled: Boolean) {
        CommonUtils.stackTraceEnabled = enabled
    }

    /**
     * Monitor mode is always reported off, and monitor discards its input.
     */
    override fun isMonitorMode(): Boolean {
        return false
    }

    override fun monitor(info: String) {

    }

    /**
     * Master switch for the log methods; logEnabled starts false, so nothing is written until this
     * is called with true.
     */
    override fun showLog(showLog: Boolean) {
        logEnabled = showLog
    }

    companion object {

        private const val TAG_DEFAULT = "ARouter::"
        /**
         * 12 is binary 1100, so the mask covers the bit values 4 and 8 of mViewFlags.
         */
        private const val VIEW_FLAG_VISIBILITY_MASK = 12

        // Largest array size that the growth logic below may request.
        private const val MAX_ARRAY_SIZE = 2147483645

        @JvmField
        var sFallbackMethod: Method? = null

        /**
         * Set to true after the first lookup attempt even when it failed, so a missing method is
         * never searched for again and sSetFrameMethod stays null.
         */
        @JvmField
        var sSetFrameLookedUp = false

        @JvmField
        var sSetFrameMethod: Method? = null

        /**
         * Filled by setViewFlags on a successful lookup and made accessible there;
         * sViewFlagsLookedUp stops repeated attempts in the same way.
         */
        @JvmField
        var sViewFlagsField: Field? = null

        @JvmField
        var sViewFlagsLookedUp = false

        /**
         * Read by formatCallerInfo; starts false, so caller blocks stay empty until
         * showStackTrace(true).
         */
        @JvmField
        var stackTraceEnabled = false

        @JvmField
        var logEnabled = false

        /**
         * Zero-length, so returning this one shared instance for empty collections cannot let one
         * caller's writes reach another.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        /**
         * When an array like this is passed to obtainStyledAttributes, index i of the returned
         * TypedArray matches entry i here, so reordering entries changes the indices a reader must
         * use.
         */
        @JvmField
        val CLASSICS_FOOTER_ATTRS = intArrayOf(
            R.attr.srlAccentColor,
            R.attr.srlClassicsSpinnerStyle, R.attr.srlDrawableArrow,
            R.attr.srlDrawableArrowSize, R.attr.srlDrawableMarginRight,
            R.attr.srlDrawableProgress, R.attr.srlDrawableProgressSize,
            R.attr.srlDrawableSize, R.attr.srlFinishDuration,
            R.attr.srlPrimaryColor, R.attr.srlTextFailed,
            R.attr.srlTextFinish, R.attr.srlTextLoading,
            R.attr.srlTextNothing, R.attr.srlTextPulling,
            R.attr.srlTextRefreshing, R.attr.srlTextRelease,
            R.attr.srlTextSizeTitle
        )

        /**
         * Same index rule as CLASSICS_FOOTER_ATTRS; this set adds the last-time, secondary-text,
         * time-size, time-margin and update-text attributes but lacks srlTextNothing.
         */
        @JvmField
        val CLASSICS_HEADER_ATTRS = intArrayOf(
            R.attr.srlAccentColor,
            R.attr.srlClassicsSpinnerStyle, R.attr.srlDrawableArrow,
            R.attr.srlDrawableArrowSize, R.attr.srlDrawableMarginRight,
            R.attr.srlDrawableProgress, R.attr.srlDrawableProgressSize,
            R.attr.srlDrawableSize, R.attr.srlEnableLastTime,
            R.attr.srlFinishDuration, R.attr.srlPrimaryColor,
            R.attr.srlTextFailed, R.attr.srlTextFinish,
            R.attr.srlTextLoading, R.attr.srlTextPulling,
            R.attr.srlTextRefreshing, R.attr.srlTextRelease,
            R.attr.srlTextSecondary, R.attr.srlTextSizeTime,
            R.attr.srlTextSizeTitle, R.attr.srlTextTimeMarginTop,
            R.attr.srlTextUpdate
        )

        /**
         * Mixes one framework attribute, android.R.attr.scaleType at index 0, with the app's
         * banner attributes.
         */
        @JvmField
        val BANNER_ATTRS = intArrayOf(
            android.R.attr.scaleType, R.attr.banner_aspectRatio,
            R.attr.banner_contentBottomMargin, R.attr.banner_indicatorGravity,
            R.attr.banner_isNeedShowIndicatorOnOnlyOnePage,
            R.attr.banner_isNumberIndicator,
            R.attr.banner_numberIndicatorBackground,
            R.attr.banner_numberIndicatorTextColor,
            R.attr.banner_numberIndicatorTextSize, R.attr.banner_pageChangeDuration,
            R.attr.banner_placeholderDrawable, R.attr.banner_pointAutoPlayAble,
            R.attr.banner_pointAutoPlayInterval,
            R.attr.banner_pointContainerBackground,
            R.attr.banner_pointContainerLeftRightPadding,
            R.attr.banner_pointDrawable, R.attr.banner_pointLeftRightMargin,
            R.attr.banner_pointTopBottomMargin, R.attr.banner_tipTextColor,
            R.attr.banner_tipTextSize, R.attr.banner_transitionEffect
        )

        @JvmField
        val ELEVATION_ATTRS = intArrayOf(R.attr.elevation)

        /**
         * Loads into a circle crop with img_head_def as both placeholder and error drawable; with
         * no fallback set, a null url ends on the error drawable.
         */
        @JvmStatic
        fun loadHeadImage(iv: ImageView, url: String?) {
            Glide.with(iv.context)
                .load(url)
                .circleCrop()
                .placeholder(R.drawable.img_head_def)
                .error(R.drawable.img_head_def)
                .into(iv)
        }

        @JvmStatic
        fun loadRoundedImage(iv: ImageView, url: String?) {
            // The corner radius is 5dp converted to pixels for this view's density; all four
            // corner flags are switched on.
            val transformation = RoundedCornersTransform(
                iv.context,
                ViewUtils.dpToPx(iv.context, 5f)
            ).apply {
                roundTopLeft = true
                roundTopRight = true
                roundBottomLeft = true
                roundBottomRight = true
            }

            // TARGET_FRAME is in microseconds, so for a video url Glide decodes the frame at 4
            // seconds; for still images the option has no effect.
            val options = RequestOptions()
                .set(VideoDecoder.TARGET_FRAME, 4000000L)
                .centerCrop()
                .placeholder(R.drawable.img_default)
                .error(R.drawable.img_default)
                .transform(transformation)

            // asBitmap decodes a single Bitmap, so an animated image shows only its first frame.
            Glide.with(iv.context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(iv)
        }

        /**
         * Always wraps the output in "[" and " ] ", so with stackTraceEnabled off it returns "[ ]
         * ". With it on, a call on the main thread gives e.g. "[ThreadId=1 & ThreadName=main &
         * FileName=Foo.kt & ClassName=a.Foo & MethodName=bar & LineNumber=42 ] "; thread id and
         * name come from the current thread, not from the element.
         */
        @JvmStatic
        fun formatCallerInfo(stackTraceElement: StackTraceElement): String {
            val sb = StringBuilder()
            sb.append("[")
            if (stackTraceEnabled) {
                val threadName =
                    Thread.currentThread().name
                // fileName can be null, in which case the text "null" is appended.
                val fileName = stackTraceElement.fileName
                val className = stackTraceElement.className
                val methodName = stackTraceElement.methodName
                val threadId =
                    Thread.currentThread().id
                val lineNumber = stackTraceElement.lineNumber

                sb.append("ThreadId=").append(threadId)
                sb.append(" & ")
                sb.append("ThreadName=").append(threadName)
                sb.append(" & ")
                sb.append("FileName=").append(fileName)
                sb.append(" & ")
                sb.append("ClassName=").append(className)
                sb.append(" & ")
                sb.append("MethodName=").append(methodName)
                sb.append(" & ")
                sb.append("LineNumber=").append(lineNumber)
            }
            sb.append(" ] ")
            return sb.toString()
        }

        /**
         * Reads a long system property; returns [defaultValue] when it is absent or unreadable.
         */
        @JvmStatic
        fun systemProp(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            // A SecurityException is treated like an absent property; in both cases defaultValue
            // is returned without being checked against minValue..maxValue.
            val value = try {
                System.getProperty(propertyName)
            } catch (e: SecurityException) {
                null
            } ?: return defaultValue
            checkDecimalRadix()
            // toLongOrNull accepts only an optional sign and digits, so " 5" or "5L" throws here
            // instead of falling back to the default; an empty value throws too.
            val parsed = value.toLongOrNull()
                ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
            // Both bounds are inclusive: with range 1..10, "10" passes and "0" throws.
            if (parsed !in minValue..maxValue) {
                throw IllegalStateException(
                    "System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'"
                )
            }
            return parsed
        }

        /**
         * Bit 4 of [defaultsMask] replaces [minValue] with 1, bit 8 replaces [maxValue] with Int.MAX_VALUE.
         */
        @JvmStatic
        fun systemPropInt(propertyName: String, defaultValue: Int, minValue: Int, maxValue: Int, defaultsMask: Int): Int {
            // Example: defaultsMask 12 sets both bits, so the range becomes 1..Int.MAX_VALUE
            // whatever minValue and maxValue were passed.
            val min = if ((defaultsMask and 4) != 0) 1 else minValue
            val max = if ((defaultsMask and 8) != 0) Int.MAX_VALUE else maxValue
            // The accepted value lies between two Int bounds, so toInt() cannot truncate it, and
            // defaultValue comes back unchanged.
            return systemProp(propertyName, defaultValue.toLong(), min.toLong(), max.toLong()).toInt()
        }

        @JvmStatic
        fun checkDecimalRadix() {
            // Both operands are constants and 10 lies in 2..36, so this condition is false and the
            // method returns without effect.
            if (10 !in IntRange(2, 36)) {
                throw IllegalArgumentException("radix 10 was not in valid range " + IntRange(2, 36))
            }
        }

        @JvmStatic
        fun parseQueryParameters(uri: Uri): Map<String, String> {
            // A missing query gives an immutable empty map.
            val encodedQuery = uri.encodedQuery ?: return Collections.emptyMap()
            val map = LinkedHashMap<String, String>()
            var start = 0
            do {
                // Each pass handles one '&'-separated segment; a '=' found beyond the segment's
                // end, or none at all, makes the segment a bare name with value "".
                var end = encodedQuery.indexOf('&', start)
                if (end == -1) {
                    end = encodedQuery.length
                }
                var separator = encodedQuery.indexOf('=', start)
                if (separator > end || separator == -1) {
                    separator = end
                }
                val name = encodedQuery.substring(start, separator)
                // Segments with an empty name, such as "=x" or the empty piece between "&&", are
                // dropped.
                if (!TextUtils.isEmpty(name)) {
                    val value = if (separator == end) "" else encodedQuery.substring(separator + 1, end)
                    // Uri.decode resolves %XX escapes but leaves '+' as is. A repeated name
                    // overwrites the earlier value while keeping its first position:
                    // "a=1&b&=x&a=2" yields {a=2, b=}.
                    map[Uri.decode(name)] = Uri.decode(value)
                }
                // Stepping past the '&' ends the loop when the query ends with '&', so a trailing
                // separator adds no entry; an empty query runs one pass and returns an empty map.
                start = end + 1
            } while (start < encodedQuery.length)
            // Callers get a read-only view; put or remove throws UnsupportedOperationException.
            return Collections.unmodifiableMap(map)
        }

        /**
         * Copies the collection into a new array, growing it if the collection changes size while iterating.
         */
        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            // The size is only a first guess: if the collection changes during the copy, the
            // iterator may yield more or fewer elements.
            val size = collection.size
            if (size == 0) {
                return EMPTY_ARRAY
            }
            val iterator = collection.iterator()
            // A collection that reports a size but yields nothing still gets the shared empty
            // array.
            if (!iterator.hasNext()) {
                return EMPTY_ARRAY
            }
            var result = arrayOfNulls<Any>(size)
            var index = 0
            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grows by about half: with index 4 the new size is 13 ushr 1 = 6; ushr keeps
                    // the result positive when index * 3 + 1 overflows Int.
                    var newSize = (index * 3 + 1) ushr 1
                    // Once index * 3 + 1 wraps past 2^32 the result can fall to or below index,
                    // e.g. index 1,500,000,000 gives 102,516,352, so the size is clamped to
                    // MAX_ARRAY_SIZE, or OutOfMemoryError is thrown if already there.
                    if (newSize <= index) {
                        if (index >= MAX_ARRAY_SIZE) {
                            throw OutOfMemoryError()
                        }
                        newSize = MAX_ARRAY_SIZE
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than size were produced, so the result is trimmed to exactly
                    // index entries.
                    return Arrays.copyOf(result, index)
                }
            }
        }

        /**
         * Copies the collection into [array] when it fits, otherwise into a new array of the same component type.
         */
        @JvmStatic
        fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            // Example: an array of length 5 and three elements fill slots 0..2, null slot 3 and
            // leave slot 4 as it was; the caller's array itself is returned.
            val size = collection.size
            if (size == 0) {
                // For an empty collection only slot 0 is nulled, marking where the contents end.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                // newInstance keeps the runtime component type of array, so a String[] argument
                // yields a String[] result, and an element of another type makes the store throw
                // ArrayStoreException.
                ReflectArray.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var index = 0
            while (true) {
                result[index++] = iterator.next()
                // Growth follows the same rule as toObjectArray; Arrays.copyOf also keeps the
                // component type.
                if (index >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    var newSize = (index * 3 + 1) ushr 1
                    if (newSize <= index) {
                        if (index >= MAX_ARRAY_SIZE) {
                            throw OutOfMemoryError()
                        }
                        newSize = MAX_ARRAY_SIZE
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // When the caller's array was used and had room to spare, the slot after the
                    // last element is nulled; when it is filled exactly, the branch above returns
                    // it with no null marker.
                    if (result === array) {
                        array[index] = null
                        return array
                    }
                    return Arrays.copyOf(result, index)
                }
            }
        }

        /**
         * Activities count as valid while neither finishing nor destroyed. Only one ContextWrapper
         * layer is unwrapped, so an activity wrapped twice, an application context and null all
         * return true.
         */
        @JvmStatic
        fun isContextValid(context: Context?): Boolean {
            if (context is Activity) {
                return !isActivityGone(context)
            }
            if (context is ContextWrapper) {
                if (context.baseContext is Activity) {
                    return !isActivityGone(context.baseContext as Activity)
                }
            }
            return true
        }

        @JvmStatic
        fun checkArgumentWithMessage(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Zero passes; only negative values throw.
         */
        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * True when the activity is alive and has no fragment with the given tag yet.
         */
        @JvmStatic
        fun canShowFragment(activity: FragmentActivity?, tag: String?): Boolean {
            // A null activity counts as gone, so the !! below is only reached with a non-null
            // activity.
            if (isActivityGone(activity)) {
                return false
            }
            // Any fragment already registered under the tag makes this false, so callers can avoid
            // adding a second one under the same tag.
            return activity!!.supportFragmentManager.findFragmentByTag(tag) == null
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun multiplyAlpha(color: Int, alpha: Int): Int {
            // Scales the existing alpha by alpha/255 with integer division: alpha 128 on a color
            // with alpha 128 gives 128 * 128 / 255 = 64. setAlphaComponent throws for results
            // outside 0..255, so alpha is expected in 0..255.
            return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255)
        }

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // Comparing both upper- and lower-case forms covers characters whose case mapping is
            // not a round trip; 'a' and 'A' already match at the upper-case step.
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond ||
                    Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        /**
         * Interpolates each ARGB channel between the two colors.
         */
        @JvmStatic
        fun blendArgb(startColor: Int, fraction: Float, endColor: Int): Int {
            val startA = (startColor shr 24) and 0xff
            val startR = (startColor shr 16) and 0xff
            val startG = (startColor shr 8) and 0xff
            val startB = startColor and 0xff
            // toInt() truncates toward zero: fading a channel from 0 to 255 at fraction 0.5 gives
            // 127, and from 255 to 0 gives 128. A fraction outside 0..1 can push a channel outside
            // 0..255, and its bits then spill into the neighboring channel in the shifts below.
            val alpha = startA + ((((endColor shr 24) and 0xff) - startA) * fraction).toInt()
            val red = startR + ((((endColor shr 16) and 0xff) - startR) * fraction).toInt()
            val green = startG + ((((endColor shr 8) and 0xff) - startG) * fraction).toInt()
            val blue = startB + (fraction * ((endColor and 0xff) - startB)).toInt()
            return (alpha shl 24) or (red shl 16) or (green shl 8) or blue
        }

        @JvmStatic
        fun formatStackTrace(elements: Array<StackTraceElement>): String {
            // Each element becomes its own line, prefixed with four spaces and "at " and ending in
            // a newline; an empty array gives "".
            val builder = StringBuilder()
            for (element in elements) {
                builder.append("    at ")
                builder.append(element.toString())
                builder.append("\n")
            }
            return builder.toString()
        }

        @JvmStatic
        fun resolveAttrData(context: Context, attr: Int, defaultValue: Int): Int {
            // MaterialAttributes.resolve returns null when the theme lacks the attribute, which
            // selects defaultValue. value.data is raw: it is the color for a color attribute but
            // an encoded value for a dimension.
            val value: TypedValue? = MaterialAttributes.resolve(context, attr)
            if (value != null) {
                return value.data
            }
            return defaultValue
        }

        @JvmStatic
        fun resolveAttrOrThrow(view: View, attr: Int): Int {
            // The view's canonical class name only goes into the exception message raised when the
            // attribute is missing from the theme.
            return MaterialAttributes.resolveOrThrow(view.context, attr, view.javaClass.canonicalName)
        }

        @JvmStatic
        fun findToolbarTextView(toolbar: Toolbar, text: CharSequence?): TextView? {
            // Only direct children are searched, and the first match wins.
            for (i in 0 until toolbar.childCount) {
                val childAt = toolbar.getChildAt(i)
                if (childAt is TextView) {
                    // TextUtils.equals compares characters, so a styled Spanned title matches a
                    // plain String with the same text.
                    if (TextUtils.equals(childAt.text, text)) {
                        return childAt
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun isActivityGone(activity: Activity?): Boolean {
            if (activity == null) {
                return true
            }
            // Both finishing and destroyed count as gone, so an activity that has called finish()
            // is rejected before onDestroy runs.
            return activity.isFinishing || activity.isDestroyed
        }

        @JvmStatic
        fun isEmptyText(text: CharSequence?): Boolean {
            // Null and zero length both count as empty; whitespace does not.
            return text == null || text.length == 0
        }

        /**
         * Draws [overlayColor] with its alpha scaled by [alpha] over [baseColor].
         */
        @JvmStatic
        fun layerColor(baseColor: Int, alpha: Float, overlayColor: Int): Int {
            // Example: a black overlay at alpha 0.5 over opaque white gets overlay alpha
            // round(127.5) = 128 and composites to 0xFF7F7F7F. A scaled alpha outside 0..255 makes
            // setAlphaComponent throw, so alpha is expected in 0..1 for an opaque overlay.
            return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * alpha)),
                baseColor
            )
        }
    }

    /**
     * Sets the view's bounds through the non-public View.setFrame; the method handle lives in the
     * companion, so all instances share one lookup.
     */
    fun setViewFrame(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (!sSetFrameLookedUp) {
            try {
                sSetFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    *arrayOf<Class<*>?>(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                )
                // setFrame is not public, so access checks must be lifted before invoke.
                sSetFrameMethod!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            // Marked done even after a failure, so later calls skip the lookup and do nothing.
            sSetFrameLookedUp = true
        }
        val method = sSetFrameMethod
        if (method != null) {
            try {
                // The ints are boxed for the reflective call; an IllegalAccessException is
                // ignored, leaving the view unchanged.
                method.invoke(
                    view,
                    *arrayOf(
                        Integer.valueOf(left),
                        Integer.valueOf(top),
                        Integer.valueOf(right),
                        Integer.valueOf(bottom)
                    )
                )
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                // Unwraps the reflection wrapper so the exception raised inside setFrame becomes
                // the cause.
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Writes the visibility bits straight into the private mViewFlags field, looked up once and
     * cached in the companion in the same way as setFrame.
     */
    fun setViewFlags(view: View?, visibility: Int) {
        if (!sViewFlagsLookedUp) {
            try {
                val declaredField = View::class.java.getDeclaredField("mViewFlags")
                sViewFlagsField = declaredField
                declaredField.setAccessible(true)
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            // Same rule as setViewFrame: set even when the field is missing, after which this
            // method does nothing.
            sViewFlagsLookedUp = true
        }
        val field = sViewFlagsField
        if (field != null) {
            try {
                // A null view makes getInt throw NullPointerException, since mViewFlags is an
                // instance field; an IllegalAccessException is caught and ignored.
                val viewFlags = field.getInt(view)
                // Only the bits under mask 12 are cleared. visibility is OR-ed in unmasked, so its bits
                // outside the mask are also set. For example, flags 5 with visibility 8 gives 9.
                sViewFlagsField!!.setInt(view, (viewFlags and VIEW_FLAG_VISIBILITY_MASK.inv()) or visibility)
            } catch (e: IllegalAccessException) {
            }
        }
    }
}
