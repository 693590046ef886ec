package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norlaro.exam.bean.LoginBean;

/**
 * State of the login screen: the form the binding edits.
 */
public class LoginViewModel extends ViewModel {
    public MutableLiveData<LoginBean> login = new MutableLiveData<>();
}
