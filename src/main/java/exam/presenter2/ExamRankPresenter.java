/*
 * Bare BasePresenter whose view ExamRankObserver reports rank results to.
 */
package exam.presenter2;

import com.common.app.base.BasePresenter;
import com.common.app.base.BaseView;

public final class ExamRankPresenter extends BasePresenter<BaseView> {
    public ExamRankPresenter(BaseView view) {
        super(view);
    }
}
