/*
 * Builds a LoginViewModel whatever class is asked for; because of the unchecked cast, asking for
 * another type fails with ClassCastException at the caller.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the login screen's view model.
 */
public class LoginViewModelFactory implements ViewModelProvider.Factory {
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new LoginViewModel();
    }
}
