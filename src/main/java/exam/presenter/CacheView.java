/*
 * View callback that is told where a downloaded text file was saved.
 */
package exam.presenter;

import com.common.app.base.BaseView;

public interface CacheView extends BaseView {

    void onCacheSaved(String cachePath);
}
