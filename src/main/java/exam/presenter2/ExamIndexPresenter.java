package exam.presenter2;

import com.common.app.base.BaseView;

import exam.presenter.ExamPresenter;

/**
 * Adds nothing to ExamPresenter. It holds the view that ExamIndexObserver reports to.
 */
public final class ExamIndexPresenter extends ExamPresenter {
    public ExamIndexPresenter(BaseView view) {
        super(view);
    }
}
