// Stands in for androidx.core's ContentInfoCompat: content handed to a view, the platform ContentInfo from API 31 on.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * No getters for clip, source, link or extras here, unlike the library class.
 */
public final class ContentInfoCompat {
    /** Set from API 31 on; the fields below hold the content before that. */
    final ContentInfo platformInfo;
    private final ClipData clip;
    private final int source;
    private final Uri linkUri;
    private final Bundle extras;

    ContentInfoCompat(ContentInfo platformInfo) {
        this.platformInfo = platformInfo;
        this.clip = null;
        this.source = 0;
        this.linkUri = null;
        this.extras = null;
    }

    ContentInfoCompat(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.platformInfo = null;
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    /** Builds the payload; the subclass picks the platform form (API 31+) or the legacy one. */
    public abstract static class Builder {
        public abstract void setLinkUri(Uri linkUri);

        public abstract void setExtras(Bundle extras);

        public abstract ContentInfoCompat build();
    }

    /**
     * Callers pick the form here; the library has one concrete Builder that picks it by API level.
     */
    public static final class Api31Builder extends Builder {
        private final ContentInfo.Builder platformBuilder;

        public Api31Builder(ClipData clip, int source) {
            if (Build.VERSION.SDK_INT < 31) {
                throw new IllegalStateException("ContentInfo needs API 31");
            }
            platformBuilder = new ContentInfo.Builder(clip, source);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            platformBuilder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            platformBuilder.setExtras(extras);
        }

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat(platformBuilder.build());
        }
    }

    public static final class LegacyBuilder extends Builder {
        private final ClipData clip;
        private final int source;
        private Uri linkUri;
        private Bundle extras;

        public LegacyBuilder(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat(clip, source, linkUri, extras);
        }
    }
}
