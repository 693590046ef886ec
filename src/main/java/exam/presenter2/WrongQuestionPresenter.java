/*
 * Bare BasePresenter whose view WrongQuestionObserver reports wrong-question results to.
 */
package exam.presenter2;

import com.common.app.base.BasePresenter;
import com.common.app.base.BaseView;

public final class WrongQuestionPresenter extends BasePresenter<BaseView> {
    public WrongQuestionPresenter(BaseView view) {
        super(view);
    }
}
