/*
 * Base for view models. Its LiveData is observed by BaseVmActivity, which counts each posted value
 * as one finished request.
 */
package mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.app.base.BaseModel;

/**
 * A screen's view model; baseModel carries a failed request's reply to the screen.
 */
public class BaseViewModel extends ViewModel {
    public MutableLiveData<BaseModel> baseModel = new MutableLiveData<>();
}
