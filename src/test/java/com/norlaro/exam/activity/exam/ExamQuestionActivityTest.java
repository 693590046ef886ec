/*
 * Robolectric tests of sitting an exam as an enterprise user. They cover answering choice and
 * fill-in pages, the answer sheet, submission, and the result, rank and answer-detail screens, as
 * well as the timer running out and leaving mid-exam. Helpers open an exam by id and wait for its
 * questions, tap the option rows of a page, fill a blank by clicking its span and typing, and
 * press a dialog's right button. Another helper follows the next started activity by building it
 * from its Intent. The main looper is advanced by hand, both to get past the fast-click guard and
 * to let the exam timer expire.
 */
package com.norlaro.exam.activity.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.BackStackRecord;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;
import com.norlaro.exam.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.databinding.AbstractExamResultBinding;
import app.databinding.AdapterExamRankBinding;
import app.databinding.ExamPagerBindingBase;
import app.databinding.OptionsBinding;
import app.databinding.ProfileListBindingBase;
import app.text.CenteredImageSpan;
import exam.fragment.QuestionFragment;
import exam.fragment.QuestionInputFragment;

@RunWith(RobolectricTestRunner.class)
public class ExamQuestionActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        TestBackend.login("13800000004", "enterprise", "4");
    }

    /**
     * Waits for the questions, because pages exist only after they load and callers index
     * exam.pages right away.
     */
    private static ExamQuestionActivity open(String examId) throws InterruptedException {
        ExamQuestionActivity exam = Robolectric.buildActivity(ExamQuestionActivity.class,
                new Intent().putExtra("extra_id", examId)).setup().get();
        TestBackend.await(() -> exam.questions != null);
        return exam;
    }

    /**
     * In these lists the rows are children of the list's first child, not of the list itself.
     */
    private static View row(RecyclerView list, int position) {
        return ((ViewGroup) list.getChildAt(0)).getChildAt(position);
    }

    /**
     * Taps each listed option row of the given page, in the order given.
     */
    private static void choose(ExamQuestionActivity exam, int page, int... options) {
        for (int option : options) {
            row(((QuestionFragment) exam.pages.get(page)).mBinding.rcvOptions, option).performClick();
        }
    }

    /** Taps the blank and types into the answer field, as the user does. */
    private static void fill(QuestionInputFragment page, int blank, String text) {
        Spanned content = (Spanned) page.mBinding.content.getText();
        // The index picks which ClickableSpan of the question text to click, and that click makes
        // the edit field write into that blank.
        content.getSpans(0, content.length(), ClickableSpan.class)[blank].onClick(page.mBinding.content);
        page.mBinding.edit.setText(text);
    }

    private static void confirm() {
        // In these confirmation dialogs the right button is the one that goes ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
    }

    /** The fast-click guard needs half a second between taps. */
    private static void pause() {
        // One second of idle time is twice the guard's half second, so the next tap is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Asserts the started class before building it, so a wrong screen fails here and not on a
     * cast.
     */
    private static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void anExamAnsweredToTheEndIsScoredRankedAndItsWrongAnswerExplained() throws Exception {
        // Exam "2" has four questions; the last is a single choice answered wrongly below.
        ExamQuestionActivity exam = open("2");
        ExamPagerBindingBase pager = (ExamPagerBindingBase) exam.mBinding;
        assertEquals("4", pager.tvTotal.getText().toString());
        choose(exam, 0, 0, 1);
        // No correct-answer line appears after these picks, whereas the wrong pick on the last
        // page shows one.
        assertEquals(View.GONE, ((QuestionFragment) exam.pages.get(0)).mBinding.tvQuestion.getVisibility());
        pager.btnNext.performClick();
        choose(exam, 1, 0, 1, 3);
        pager.btnNext.performClick();
        QuestionInputFragment blanks = (QuestionInputFragment) exam.pages.get(2);
        // Two blanks left empty do not count as answered.
        exam.findViewById(R.id.ll_answer_sheet).performClick();
        // Row 2 is the fill-in page, still unmarked while its two blanks are empty.
        assertFalse(row(exam.answerSheetDialog.findViewById(R.id.recycler_view), 2).findViewById(R.id.tv_num).isSelected());
        exam.answerSheetDialog.dismiss();
        fill(blanks, 0, "倒置");
        fill(blanks, 1, "自行");
        Spanned content = (Spanned) blanks.mBinding.content.getText();
        CenteredImageSpan[] boxes = content.getSpans(0, content.length(), CenteredImageSpan.class);
        // The filled text shows four box images, and each box spans exactly one character.
        assertEquals(4, boxes.length);
        for (CenteredImageSpan box : boxes) {
            assertEquals(1, content.getSpanEnd(box) - content.getSpanStart(box));
        }
        pager.btnNext.performClick();
        choose(exam, 3, 0);
        assertEquals("正确答案：B", ((QuestionFragment) exam.pages.get(3)).mBinding.tvQuestion.getText().toString());
        assertEquals(View.VISIBLE, ((QuestionFragment) exam.pages.get(3)).mBinding.tvQuestion.getVisibility());
        // On the last page the next button becomes submit, and pressing it opens the answer sheet
        // instead of moving on.
        assertEquals("提交试卷", pager.btnNext.getText().toString());
        pager.btnNext.performClick();
        RecyclerView sheet = exam.answerSheetDialog.findViewById(R.id.recycler_view);
        for (int i = 0; i < 4; i++) {
            assertTrue(row(sheet, i).findViewById(R.id.tv_num).isSelected());
        }
        // Tapping a sheet row jumps to that question, here number 2, and closes the sheet.
        row(sheet, 1).performClick();
        assertEquals("2", pager.tvCurPosition.getText().toString());
        assertFalse(exam.answerSheetDialog.isShowing());
        exam.findViewById(R.id.ll_answer_sheet).performClick();
        // Submitting takes the sheet's button plus the confirmation, after which the exam screen
        // finishes.
        exam.answerSheetDialog.findViewById(R.id.btn_ok).performClick();
        confirm();
        TestBackend.await(exam::isFinishing);

        ExamResultActivity result = follow(exam, ExamResultActivity.class);
        TestBackend.await(() -> result.result != null);
        AbstractExamResultBinding page = (AbstractExamResultBinding) result.mBinding;
        // Three of the four questions were answered as expected, giving a score of 75 and showing
        // the certificate area.
        assertEquals("75", result.result.score);
        assertEquals(View.VISIBLE, page.layoutCert.getVisibility());
        // The result's sheet marks row 2, the filled blanks, as selected and leaves row 3, the
        // wrong pick, unselected.
        assertTrue(row(page.rv, 2).findViewById(R.id.tv_num).isSelected());
        assertFalse(row(page.rv, 3).findViewById(R.id.tv_num).isSelected());

        // Each tap on the result page follows a pause, or the guard would drop it.
        pause();
        page.tvRank.performClick();
        ExamRankActivity rank = follow(result, ExamRankActivity.class);
        TestBackend.await(() -> rank.adapter.getItemCount() > 0);
        // The user's own entry is the last row of the ranking.
        View mine = row(((ProfileListBindingBase) rank.mBinding).rvList, rank.adapter.getItemCount() - 1);
        assertEquals("赵敏", ((AdapterExamRankBinding) DataBindingUtil.getBinding(mine)).tvName.getText().toString());

        pause();
        row(page.rv, 3).performClick();
        AnswerDetailActivity detail = follow(result, AnswerDetailActivity.class);
        TestBackend.await(() -> !detail.getSupportFragmentManager().getFragments().isEmpty());
        QuestionFragment wrong = (QuestionFragment) detail.getSupportFragmentManager().getFragments().get(0);
        // The detail for the wrong question shows the chosen option 0 selected and the
        // correct-answer line below it.
        assertTrue(((OptionsBinding) DataBindingUtil.getBinding(row(wrong.mBinding.rcvOptions, 0))).tvKey.isSelected());
        assertEquals(View.VISIBLE, wrong.mBinding.tvQuestion.getVisibility());
        assertEquals("正确答案：B", wrong.mBinding.tvQuestion.getText().toString());

        // A page given no question stays empty instead of failing.
        QuestionFragment none = new QuestionFragment();
        // Empty arguments carry no question, so the page has nothing to build options from.
        none.setArguments(new Bundle());
        BackStackRecord transaction = new BackStackRecord(detail.getSupportFragmentManager());
        transaction.replace(R.id.fm_layout, none);
        transaction.commit();
        assertNull(none.optionAdapter);
    }

    @Test
    public void whenTimeRunsOutTheAnswersGivenAreSubmitted() throws Exception {
        // Exam "3" has a timer, and ten idle minutes run it down to zero, which shows the time-up
        // dialog.
        ExamQuestionActivity exam = open("3");
        choose(exam, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        ExamPagerBindingBase pager = (ExamPagerBindingBase) exam.mBinding;
        assertEquals("00分00秒", pager.tvTimer.getText().toString());
        Dialog timeUp = ShadowDialog.getLatestDialog();
        assertTrue(timeUp.isShowing());

        // After time is up, btnUp only brings the toast. The answer sheet still records row 0 as
        // answered and row 2 as not.
        pager.btnUp.performClick();
        assertEquals("考试时间已到，请交卷", ShadowToast.getTextOfLatestToast());
        RecyclerView sheet = exam.answerSheetDialog.findViewById(R.id.recycler_view);
        assertTrue(row(sheet, 0).findViewById(R.id.tv_num).isSelected());
        assertFalse(row(sheet, 2).findViewById(R.id.tv_num).isSelected());
        exam.answerSheetDialog.dismiss();

        // Confirming the time-up dialog submits what was given, and the result reports the score
        // and the time used.
        timeUp.findViewById(R.id.right).performClick();
        TestBackend.await(exam::isFinishing);
        ExamResultActivity result = follow(exam, ExamResultActivity.class);
        TestBackend.await(() -> result.result != null);
        assertEquals("33", result.result.score);
        assertEquals("10:0", result.result.time);
    }

    @Test
    public void leavingMidExamAsksFirst() throws Exception {
        ExamQuestionActivity exam = open("3");
        // Back asks first; the left button cancels and keeps the exam, while the right button lets
        // it finish.
        exam.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.left).performClick();
        assertFalse(exam.isFinishing());
        exam.onBackPressed();
        confirm();
        assertTrue(exam.isFinishing());
    }
}
