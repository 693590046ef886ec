// Stand-in for AndroidPdfViewer's listener.OnPageChangeListener: another page is now shown.
package listener;

public interface PageChangeListener {
    default void onPageChanged(int page, int pageCount) {
    }
}
