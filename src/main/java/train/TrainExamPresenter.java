/*
 * Keeps the view through BasePresenter's constructor and adds no requests or state.
 */
package train;

import com.common.app.base.BasePresenter;
import com.common.app.base.BaseView;

/**
 * The training screen's presenter; the screen requests nothing, so it only holds the view.
 */
public class TrainExamPresenter extends BasePresenter<BaseView> {
    public TrainExamPresenter(BaseView view) {
        super(view);
    }
}
