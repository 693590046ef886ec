/*
 * Exposes the exam records as one final LiveData, so observers attached once receive every list
 * later posted to it.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norlaro.exam.bean.UserInfoBean;

import mvvm.BaseViewModel;

import java.util.List;

/**
 * State of the exam records screen: the records of the exams the user took.
 */
public class ExamRecordViewModel extends BaseViewModel {
    public final MutableLiveData<List<UserInfoBean>> records = new MutableLiveData<>();
}
