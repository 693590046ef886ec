/*
 * Builds an ExamRecordViewModel whatever class is asked for; because of the unchecked cast, asking
 * for another type fails with ClassCastException at the caller.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the exam records screen's view model.
 */
public class ExamRecordViewModelFactory implements ViewModelProvider.Factory {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ExamRecordViewModel();
    }
}
