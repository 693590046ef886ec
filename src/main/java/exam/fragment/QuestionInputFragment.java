/*
 * Shows a fill-in-the-blank question. Each answer_address entry marks a blank as a start index and
 * a length num within the question text, and each character of a blank is drawn as a box image.
 * Tapping a blank selects it, loads its answer into the edit field and raises the keyboard. Typing
 * then writes the trimmed, length-capped text into that blank's user_answer and into the working
 * text. renderBlanks rebuilds every span after each change, keeping selectedIndex, contents and
 * the bean's answers in step. When the question is marked wrong, the blanks are not tappable and
 * the correct answers are listed instead.
 */
package exam.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.common.app.base.BaseFragment;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.net.RespTestQuestionBean;

import app.databinding.QuestionBaseBinding;
import app.text.CenteredImageSpan;
import logging.AppLogger;
import util.ListUtils;

public class QuestionInputFragment extends BaseFragment<QuestionBaseBinding, BasePresenter> {
    public RespTestQuestionBean.TestQuestionBean question;
    /**
     * -1 means no blank is selected, and the text watcher ignores input while it holds that value.
     */
    public int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fm_input_question;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void getIntentData() {
        question = (RespTestQuestionBean.TestQuestionBean) getArguments().getSerializable("extra_bean");
    }

    @Override
    public void initView() {
        if (question == null) return;
        mBinding.setTestQuestion(question);
        // In review mode each blank's sure value is appended after three spaces, so answers A and
        // B give "正确答案：   A   B".
        if (question.is_wrong) {
            StringBuilder sb = new StringBuilder();
            for (RespTestQuestionBean.AnswerNum answer : question.answer_address) {
                sb.append("   ").append(answer.sure);
            }
            mBinding.trueAnswer.setVisibility(View.VISIBLE);
            mBinding.trueAnswer.setText("正确答案：" + sb.toString());
        }
        // Working copy of the question text. renderBlanks and the text watcher overwrite the blank
        // ranges in place.
        contents = question.contents;
        renderBlanks();
    }

    public String contents = "";


    /**
     * Rewrites every blank in contents, then builds one spannable with a clickable span per blank
     * and one box image per blank character, and sets it on the content view.
     */
    public void renderBlanks() {
        if (!TextUtils.isEmpty(contents)) {
            for (int i = 0; i < question.answer_address.size(); i++) {
                RespTestQuestionBean.AnswerNum answerNum = question.answer_address.get(i);
                int index = answerNum.index;
                int num = answerNum.num;
                String userAnswer = answerNum.user_answer;
                StringBuilder blank = new StringBuilder();
                blank.append(userAnswer == null ? "" : userAnswer);
                // Pads the answer to num characters. With num 3 and answer "ab" the blank becomes
                // "ab∮", and with no answer it becomes "∮∮∮".
                for (int m = userAnswer == null ? 0 : userAnswer.length(); m < num; m++) {
                    blank.append("∮");
                }
                // Each blank is replaced by exactly num characters, because the watcher caps
                // answers at num. So the text length never changes, later indexes stay valid, and
                // repeated calls rewrite the same ranges.
                contents = contents.substring(0, index) + blank.toString() + contents.substring(index + num);
            }
            AppLogger.log("contents questtion:" + contents);

        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(contents);

        for (int i = 0; i < question.answer_address.size(); i++) {
            RespTestQuestionBean.AnswerNum answerNum = question.answer_address.get(i);
            int index = answerNum.index;
            int num = answerNum.num;
            String userAnswer = answerNum.user_answer;

            // Both box images are 35dp squares. They are loaded per blank because each span wraps
            // its own drawable reference.
            Drawable activeDrawable = getResources().getDrawable(R.drawable.icon_rect_active);
            activeDrawable.setBounds(0, 0, ListUtils.dpToPx(35.0F), ListUtils.dpToPx(35.0F));
            Drawable normalDrawable = getResources().getDrawable(R.drawable.icon_rect_nor);
            normalDrawable.setBounds(0, 0, ListUtils.dpToPx(35.0F), ListUtils.dpToPx(35.0F));


            if (!question.is_wrong) {
                // The index and userAnswer are captured at render time. They stay current only
                // because every change re-renders and replaces these spans.
                int blankIndex = i;
                ClickableSpan blankClick = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Cleared before setText so the watcher fired by setText does not copy
                        // this blank's answer into the previously selected blank.
                        selectedIndex = -1;
                        if (!TextUtils.isEmpty(userAnswer)) {
                            mBinding.edit.setText(userAnswer);
                            mBinding.edit.setSelection(userAnswer.length());
                        } else {
                            mBinding.edit.setText("");
                        }
                        selectedIndex = blankIndex;
                        renderBlanks();
                        // bring up the soft keyboard on the answer field
                        InputMethodManager inputMethodManager = (InputMethodManager) mBinding.edit.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            mBinding.edit.requestFocus();
                            inputMethodManager.showSoftInput(mBinding.edit, 0);
                        }
                    }
                };
                spannableStringBuilder.setSpan(blankClick, index, index + num, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // For the selected blank the box at the typing position is active. With num 3, answer
            // "a" marks box 1, answer "abc" marks the last box 2, and an empty answer marks box 0.
            for (int m = 0; m < num; m++) {
                if (selectedIndex == i) {
                    if (!TextUtils.isEmpty(userAnswer)) {
                        CenteredImageSpan imageSpan = null;
                        if (userAnswer.length() == m) {
                            imageSpan = new CenteredImageSpan(activeDrawable);
                        } else if (userAnswer.length() == m + 1 && userAnswer.length() == num) {
                            imageSpan = new CenteredImageSpan(activeDrawable);
                        } else {
                            imageSpan = new CenteredImageSpan(normalDrawable);
                        }
                        spannableStringBuilder.setSpan(imageSpan, index + m, index + m + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else {
                        if (m == 0) {
                            spannableStringBuilder.setSpan(new CenteredImageSpan(activeDrawable), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            spannableStringBuilder.setSpan(new CenteredImageSpan(normalDrawable), index + m, index + m + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                } else {
                    // Blanks that are not selected are drawn with normal boxes only, one per character.
                    spannableStringBuilder.setSpan(new CenteredImageSpan(normalDrawable), index + m, index + m + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // LinkMovementMethod is what lets the ClickableSpan blanks receive taps in the text view.
        mBinding.content.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.content.setText(spannableStringBuilder);
    }

    @Override
    public void initNetRequest() {

    }

    @Override
    public void initViewListener() {
        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) return;
                // Trimmed input longer than the blank is cut to num characters. With num 2, "abc"
                // is stored as "ab".
                String content = editable.toString().trim();
                if (selectedIndex != -1 && ListUtils.isNotEmpty(question.answer_address)) {
                    RespTestQuestionBean.AnswerNum answerNum = question.answer_address.get(selectedIndex);
                    if (content != null && content.length() > answerNum.num) {
                        content = content.substring(0, answerNum.num);
                    }
                    answerNum.user_answer = content;
                    StringBuilder builder =new StringBuilder();
                    builder.append(content);
                    // Splices the answer in at the blank start and keeps the tail. renderBlanks
                    // then re-pads the rest of the blank to num characters.
                    builder.append(contents.substring(answerNum.index + content.length() ));
                    contents = contents.substring(0,answerNum.index)+builder.toString();
                    renderBlanks();
                }
            }
        });
    }

}
