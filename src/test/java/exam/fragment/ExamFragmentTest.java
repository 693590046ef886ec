/*
 * Drives the exam tab through Robolectric against a fake backend. Each test logs a user in, opens
 * the tab and waits until its first list tab has loaded. It then taps the banner, header areas and
 * list rows, and checks which screen each tap starts and with which extras. For industry "4" a
 * bare ExamFragment is mounted in the Host activity; for other industries the test takes the first
 * fragment MainActivity creates. The helpers build on one another: page casts the fragment's
 * binding, list pulls a list fragment out of the top pager's adapter, row finds a row view, and
 * tap advances the main looper, clicks and returns the intent that followed.
 */
package exam.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.TestBackend;
import com.norlaro.exam.activity.MainActivity;
import com.norlaro.exam.activity.common.WordFileViewActivity;
import com.norlaro.exam.activity.exam.ExamQuestionActivity;
import com.norlaro.exam.activity.exam.ExamResultActivity;
import com.norlaro.exam.activity.exam.ExamTrainActivity;
import com.norlaro.exam.activity.exam.TrainDataAc;
import com.norlaro.exam.activity.home.NoticeListAc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.databinding.AbstractExamListBinding;
import app.databinding.ExamIndexBinding;
import app.databinding.ExamIndexBindingBase;
import app.databinding.ExamItemBinding;
import app.databinding.ExamItemBinding2;
import exam.adapter.ExamFragmentAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@RunWith(RobolectricTestRunner.class)
public class ExamFragmentTest {

    @Before
    public void setUp() {
        // TestBackend is used only through static calls, so it is reset before every test to keep
        // one test's login and data out of the next.
        TestBackend.reset();
    }

    /** Stands where MainActivity will hold industry 4's exam page (it joins with the home page). */
    public static class Host extends BaseActivity<ViewDataBinding, BasePresenter> {
        /**
         * These stubs give Host no layout and no presenter; it only supplies a fragment manager
         * and the android.R.id.content container the test fills.
         */
        public int getLayoutId() { return 0; }
        public void initView() { }
        public void initViewListener() { }
        public void initNetRequest() { }
        public BasePresenter createPresenter() { return null; }
    }

    /** The exam tab after logging in, its first list tab loaded. */
    private static ExamFragment examTab(String phone, String industry) throws Exception {
        // The login happens before any activity is built, so the screens created below start out
        // for this user's role and industry.
        TestBackend.login(phone, "enterprise", industry);
        ExamFragment exam = null;
        // For industries other than "4", the cast below assumes the exam page is the first
        // fragment MainActivity adds.
        if ("4".equals(industry)) {
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            exam = new ExamFragment();
            // commit() only schedules the transaction, so the fragment's views may not exist when
            // this returns; the wait below covers that.
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, exam).commit();
        } else {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            exam = (ExamFragment) main.getSupportFragmentManager().getFragments().get(0);
        }
        // The lambda needs an effectively final variable, and exam is assigned twice, so a final
        // copy is captured instead.
        ExamFragment found = exam;
        TestBackend.await(() -> {
            try {
                // The page counts as ready once its bean has arrived and the first list tab holds
                // at least one exam or training.
                return found.getBean() != null && list(found, 0).examList.size() + list(found, 0).videoList.size() > 0;
            } catch (RuntimeException summaryNotYetShown) {
                // Until the pager and its adapter exist, the casts and lookups in list() can
                // throw, for example on a null adapter or an empty fragments list, and that counts
                // as not ready yet.
                return false;
            }
        });
        return exam;
    }

    private static ExamIndexBindingBase page(ExamFragment exam) {
        // The common binding base covers the views shared by both hosts; tvCount needs the
        // narrower ExamIndexBinding cast.
        return (ExamIndexBindingBase) exam.mBinding;
    }

    private static ExamListFragment list(ExamFragment exam, int tab) {
        // Tab numbers are positions in the top pager adapter's fragments list; the tests use 0 for
        // pending items and 1 for finished ones.
        return (ExamListFragment) ((ExamFragmentAdapter) page(exam).vpTop.getAdapter()).fragments.get(tab);
    }

    private static View row(RecyclerView list, int position) {
        // Rows are taken from the RecyclerView's first child view, so position counts within that
        // child, not within the RecyclerView itself.
        return ((ViewGroup) list.getChildAt(0)).getChildAt(position);
    }

    private static Intent tap(ExamFragment exam, View view) {
        // A simulated second on the main looper lets queued layout and loading work finish, and
        // puts at least a second of looper time between consecutive taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Reading the next started intent also consumes it, so each tap sees only the screen it
        // opened; if nothing started, this is null and opens() fails on it.
        return shadowOf(exam.mContext).getNextStartedActivity();
    }

    private static void opens(Class<? extends Activity> screen, Intent intent) {
        // Only the target class is compared; the callers check extras separately.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void theExamHomeShowsTheSummaryBannerNoticesAndPendingExamsAndTrainings() throws Exception {
        // Industry "1" goes through MainActivity, where the summary banner is shown.
        ExamFragment exam = examTab("13800000001", "1");
        ExamIndexBindingBase home = page(exam);
        // 考试次数 counts the exams taken, none yet, not the two pending.
        assertEquals(2, list(exam, 0).examList.size());
        assertEquals("0", ((ExamIndexBinding) home).tvCount.getText().toString());
        // The banner's content arrives together with the exam id, so its views are checked only
        // once an id is set.
        TestBackend.await(() -> !exam.getExamId().isEmpty());
        assertEquals(View.VISIBLE, home.ivBack.getVisibility());
        assertEquals(View.VISIBLE, home.tvCurPosition.getVisibility());
        assertTrue(Integer.parseInt(home.tvCurPosition.getText().toString()) > 0);

        // The banner opens the question screen for the first pending exam, matched by its id
        // extra.
        Intent banner = tap(exam, home.ivBack);
        opens(ExamQuestionActivity.class, banner);
        ExamListFragment pending = list(exam, 0);
        assertEquals(pending.examList.get(0).id, banner.getStringExtra("extra_id"));
        // The notice area and the total count each open their own screen.
        opens(NoticeListAc.class, tap(exam, home.flContainer));
        opens(TrainDataAc.class, tap(exam, home.tvTotal));

        // The list binding holds two RecyclerViews: rcvExam for exams, bound with
        // ExamItemBinding2, and rcvExamTrain for trainings, bound with ExamItemBinding.
        AbstractExamListBinding lists = (AbstractExamListBinding) pending.mBinding;
        ExamItemBinding2 first = DataBindingUtil.getBinding(row(lists.rcvExam, 0));
        assertEquals("前去考试", first.tvBtn.getText().toString());
        Intent start = tap(exam, first.layoutBtn);
        opens(ExamQuestionActivity.class, start);
        assertEquals(pending.examList.get(0).id, start.getStringExtra("extra_id"));

        // Each pending training is routed by class_type. A "1" opens the training screen with the
        // whole item serialized as extra_bean. Any other value opens the document viewer, whose
        // URL ends in src= followed by the URI-encoded video path.
        for (int i = 0; i < pending.videoList.size(); i++) {
            ExamItemBinding training = DataBindingUtil.getBinding(row(lists.rcvExamTrain, i));
            assertEquals("前去培训", training.tvBtn.getText().toString());
            Intent next = tap(exam, training.layoutBtn);
            if ("1".equals(pending.videoList.get(i).class_type)) {
                opens(ExamTrainActivity.class, next);
                assertEquals(pending.videoList.get(i).name, ((com.norlaro.exam.bean.ExamBean) next.getSerializableExtra("extra_bean")).name);
            } else {
                opens(WordFileViewActivity.class, next);
                assertTrue(next.getStringExtra("web_view_url").endsWith("src=" + Uri.encode(pending.videoList.get(i).video)));
            }
        }
    }

    @Test
    public void industryFourHidesTheBannerAndFinishedItemsOpenTheirResults() throws Exception {
        // Industry "4" mounts the page in Host, and there the banner is hidden.
        ExamFragment exam = examTab("13800000005", "4");
        assertEquals(View.GONE, page(exam).ivBack.getVisibility());
        // The bottom pager's first page is a training preview list that loads on its own, so the
        // test waits on its adapter and then expects six items.
        TrainVideoFragment preview = (TrainVideoFragment) ((ExamFragmentAdapter) page(exam).vpBottom.getAdapter()).fragments.get(0);
        TestBackend.await(() -> preview.adapter.getItemCount() > 0);
        assertEquals(6, preview.adapter.getItemCount());

        // The tab views sit three layouts deep inside the navigator; child 1 at that depth is the
        // second tab, and clicking it switches the top pager to the finished list.
        CommonNavigator tabs = (CommonNavigator) page(exam).indicatorTop.getNavigator();
        ((ViewGroup) ((ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        ExamListFragment finished = list(exam, 1);
        // The finished tab loads only after it is selected, so both its exam and training lists
        // are awaited.
        TestBackend.await(() -> !finished.examList.isEmpty() && !finished.videoList.isEmpty());
        AbstractExamListBinding lists = (AbstractExamListBinding) finished.mBinding;

        ExamItemBinding2 passed = DataBindingUtil.getBinding(row(lists.rcvExam, 0));
        // A finished exam row offers a details button that opens the result screen with the exam's
        // id and title.
        assertEquals("查看详情", passed.tvBtn.getText().toString());
        Intent result = tap(exam, passed.layoutBtn);
        opens(ExamResultActivity.class, result);
        assertEquals(finished.examList.get(0).id, result.getStringExtra("extra_id"));
        assertEquals(finished.examList.get(0).title, result.getStringExtra("extra_title"));

        // A finished training row shows its passed status and opens the same result screen, keyed
        // by class_id rather than id.
        ExamItemBinding trained = DataBindingUtil.getBinding(row(lists.rcvExamTrain, 0));
        assertEquals("通过状态：已通过", trained.tvStatus.getText().toString());
        Intent trainingResult = tap(exam, trained.layoutBtn);
        opens(ExamResultActivity.class, trainingResult);
        assertEquals(finished.videoList.get(0).class_id, trainingResult.getStringExtra("extra_id"));
        // getIntExtra falls back to 0, so reading 1 proves the training type was set explicitly.
        assertEquals(1, trainingResult.getIntExtra("extra_type", 0));
    }
}
