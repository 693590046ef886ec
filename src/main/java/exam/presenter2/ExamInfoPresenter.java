/*
 * Bare BasePresenter whose view ExamInfoObserver reports results to.
 */
package exam.presenter2;

import com.common.app.base.BasePresenter;
import com.common.app.base.BaseView;

public final class ExamInfoPresenter extends BasePresenter<BaseView> {
    public ExamInfoPresenter(BaseView view) {
        super(view);
    }
}
