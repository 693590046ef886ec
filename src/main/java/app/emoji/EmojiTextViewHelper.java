/*
 * Manages emoji handling on one TextView through two view settings: an EmojiInputFilter in its
 * filter array and an EmojiTransformationMethod wrapped around its transformation method. The
 * outer class always builds a DelegatingTextViewHelper, which hands each call on to an
 * EnabledTextViewHelper only after EmojiCompat.sInstance exists; before then setEnabled only
 * records the flag and nothing on the view changes. The enabled helper adds or strips the filter
 * and wraps or unwraps the transformation according to its flag, and its setEnabled pushes both
 * back onto the view at once. TextViewHelperBase only fixes the shared method set, and each of its
 * bodies throws.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextViewHelper {
    public final TextViewHelperBase helper;

    public EmojiTextViewHelper(TextView textView) {
        // A null view fails here with a NullPointerException instead of later inside the helpers.
        if (textView != null) {
            this.helper = new DelegatingTextViewHelper(textView);
            return;
        }
        throw new NullPointerException("textView cannot be null");
    }

    // Forwards to the enabled helper only once emoji support has been set up.
    public static final class DelegatingTextViewHelper extends TextViewHelperBase {
        /**
         * Built in the constructor even without EmojiCompat, so the enabled flag has somewhere to
         * live before initialization.
         */
        public final EnabledTextViewHelper delegate;

        public DelegatingTextViewHelper(TextView textView) {
            this.delegate = new EnabledTextViewHelper(textView);
        }

        @Override
        public final InputFilter[] processFilters(InputFilter[] filters) {
            // While EmojiCompat.sInstance is null, filters and transformation pass through unchanged.
            if (EmojiCompat.sInstance == null) {
                return filters;
            }
            return this.delegate.processFilters(filters);
        }

        @Override
        public final void updateTransformation(boolean update) {
            if (EmojiCompat.sInstance == null) {
                return;
            }
            this.delegate.updateTransformation(update);
        }

        @Override
        public final boolean isEnabled() {
            // Reads the flag directly, so it reflects setEnabled even before EmojiCompat.sInstance is set.
            return this.delegate.enabled;
        }

        @Override
        public final void setEnabled(boolean enabled) {
            if (EmojiCompat.sInstance == null) {
                // Only the flag changes; the view keeps its filters and transformation until
                // processFilters, updateTransformation or wrapTransformationMethod run after
                // EmojiCompat.sInstance is set.
                this.delegate.enabled = enabled;
            } else {
                this.delegate.setEnabled(enabled);
            }
        }

        @Override
        public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            if (EmojiCompat.sInstance == null) {
                return transformationMethod;
            }
            return this.delegate.wrapTransformationMethod(transformationMethod);
        }
    }

    public static final class EnabledTextViewHelper extends TextViewHelperBase {
        /**
         * One filter per helper; the enabled branch of processFilters looks for this exact
         * instance by identity.
         */
        public final EmojiInputFilter emojiFilter;
        public boolean enabled;
        public final TextView textView;

        public EnabledTextViewHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.emojiFilter = new EmojiInputFilter(textView);
        }

        @Override
        public final InputFilter[] processFilters(InputFilter[] filters) {
            boolean found;
            // Disabled: strips every EmojiInputFilter, including ones other helpers added, and
            // keeps the order of the rest. Example: [A, E, B] with E at index 1 gives keys {1}, a
            // new array of length 2, and [A, B].
            if (!this.enabled) {
                SparseArray sparseArray = new SparseArray(1);
                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] instanceof EmojiInputFilter) {
                        sparseArray.put(i, (EmojiInputFilter) filters[i]);
                    }
                }
                if (sparseArray.size() == 0) {
                    // Nothing to strip, so the same array comes back without a copy.
                    return filters;
                }
                InputFilter[] remaining = new InputFilter[filters.length - sparseArray.size()];
                int length = filters.length;
                int next = 0;
                for (int i = 0; i < length; i++) {
                    if (sparseArray.indexOfKey(i) < 0) {
                        remaining[next] = filters[i];
                        next++;
                    }
                }
                return remaining;
            }
            // Enabled: a different EmojiInputFilter instance does not count as present, so this
            // one is still appended.
            int count = filters.length;
            int i = 0;
            while (true) {
                if (i >= count) {
                    found = false;
                    break;
                } else if (filters[i] == this.emojiFilter) {
                    found = true;
                    break;
                } else {
                    i++;
                }
            }
            if (found) {
                return filters;
            }
            // Example: [A, B] becomes [A, B, emojiFilter]; the emoji filter runs after the
            // existing ones.
            InputFilter[] extended = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, extended, 0, count);
            extended[count] = this.emojiFilter;
            return extended;
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public final void setEnabled(boolean enabled) {
            // The flag is set first because both wrapTransformationMethod and processFilters read
            // it.
            this.enabled = enabled;
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
            textView.setFilters(processFilters(textView.getFilters()));
        }

        @Override
        public final void updateTransformation(boolean update) {
            if (update) {
                TextView textView = this.textView;
                textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
            }
        }

        @Override
        public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            if (this.enabled) {
                // Password transformations stay unwrapped, and an already wrapped method is not
                // wrapped a second time.
                if (!(transformationMethod instanceof EmojiTransformationMethod) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                    return new EmojiTransformationMethod(transformationMethod);
                }
                return transformationMethod;
            } else if (transformationMethod instanceof EmojiTransformationMethod) {
                // Disabled: unwraps a single level, giving back the method the wrapper was built
                // around.
                return ((EmojiTransformationMethod) transformationMethod).originalTransformationMethod;
            } else {
                return transformationMethod;
            }
        }
    }

    public static class TextViewHelperBase {
        public InputFilter[] processFilters(InputFilter[] filters) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

        public void updateTransformation(boolean update) {
            throw null;
        }

        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            throw null;
        }
    }
}
