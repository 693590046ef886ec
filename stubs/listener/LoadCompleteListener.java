// Stand-in for AndroidPdfViewer's listener.OnLoadCompleteListener: the document has been opened.
package listener;

public interface LoadCompleteListener {
    default void loadComplete(int nbPages) {
    }
}
