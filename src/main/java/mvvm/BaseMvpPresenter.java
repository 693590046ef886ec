package mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.app.base.BaseModel;

/**
 * A screen's state kept across configuration changes; a failed request posts its reply to baseModel.
 */
public abstract class BaseMvpPresenter extends ViewModel {
    public final MutableLiveData<BaseModel> baseModel = new MutableLiveData<>();
}
