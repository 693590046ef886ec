package exam.presenter2;

import com.common.app.base.BasePresenter;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.ExamBean;
import com.norlaro.exam.bean.net.RespTestQuestionBean;

import app.network.HttpClientProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Issues the exam screens' requests: a tab's exam and training lists, and the submitted answers.
 * Not to be confused with exam.presenter.ExamPresenter, which loads user text and message counts.
 */
public final class ExamPresenter extends BasePresenter<BaseView> {
    /**
     * Posts the user's answers to "v1/add_answer". Each item in questions must be a TestQuestionBean
     * and becomes an id, type and answer map. An empty list still posts an empty answer array.
     */
    public final void addAnswers(String classId, String time, ArrayList questions) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("class_id", classId);
        params.put("time", time);
        ArrayList listAnswers = new ArrayList<>();
        if (ListUtils.isNotEmpty(questions)) {
            int index = 0;

            for (int size = questions.size(); index < size; ++index) {
                RespTestQuestionBean.TestQuestionBean question = (RespTestQuestionBean.TestQuestionBean) questions.get(index);
                HashMap oneAnswerMap = new HashMap<>();
                oneAnswerMap.put("id", question.id);
                oneAnswerMap.put("type", question.type);
                oneAnswerMap.put("answer", question.getUserAnswerStr());
                listAnswers.add(oneAnswerMap);
            }
        }

        params.put("answer", listAnswers);
        AddAnswerObserver observer = new AddAnswerObserver(this, this.getView());

        // The request runs on the IO scheduler and reports on the main thread. Exceptions thrown
        // while building the chain are only logged.
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("v1/add_answer", params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** Requests the exams of a tab (type 0 pending, 1 finished); ExamListObserver reports them. */
    public final void getExamList(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        ExamListObserver observer = new ExamListObserver(this, this.getView(), ExamBean.class);
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("exam_list", params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Requests the trainings of a tab (type 0 pending, 1 finished); ExamVideoListObserver reports them. */
    public final void getVideoList(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        ExamVideoListObserver observer = new ExamVideoListObserver(this, this.getView(), ExamBean.class);
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("exam_video_list", params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ExamPresenter(BaseView view) {
        super(view);
    }
}
