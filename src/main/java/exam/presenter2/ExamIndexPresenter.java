package exam.presenter2;

import com.common.app.base.BaseView;

import exam.presenter.ExamBasePresenter;

/**
 * Adds nothing to ExamBasePresenter. It holds the view that ExamIndexObserver reports to.
 */
public final class ExamIndexPresenter extends ExamBasePresenter {
    public ExamIndexPresenter(BaseView view) {
        super(view);
    }
}
