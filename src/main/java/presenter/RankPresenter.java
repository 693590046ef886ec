/*
 * Adds nothing of its own; the filter lookups and their result keys come from AccountPresenter.
 */
package presenter;

import com.common.app.base.BaseView;

import app.presenter.AccountPresenter;

/**
 * The ranking page's presenter: the city, district and enterprise-type lookups of AccountPresenter
 * for its filters.
 */
public class RankPresenter extends AccountPresenter {
    public RankPresenter(BaseView view) {
        super(view);
    }
}
