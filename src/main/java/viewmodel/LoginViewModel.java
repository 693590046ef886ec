/*
 * Keeps the form and the logged-in account in separate LiveData of the same bean type, so edits to
 * the form never notify observers of the result.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norlaro.exam.bean.LoginBean;

import mvvm.BaseViewModel;

/**
 * State of the login screen: the form the binding edits, and the account once logged in.
 */
public class LoginViewModel extends BaseViewModel {
    public MutableLiveData<LoginBean> login = new MutableLiveData<>();
    public MutableLiveData<LoginBean> loginResult = new MutableLiveData<>();
}
