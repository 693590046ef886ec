/*
 * Shows one test question as its type name, its content and a labelled answer, with a RecyclerView
 * for the options. setTestQuestion stores the question and sets bit 0x1, and invalidateAll sets
 * bit 0x2; both request a rebind. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it reads the three question fields once and writes the three texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.net.RespTestQuestionBean;

public final class QuestionBinding extends AbstractTestQuestionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the options list is found by id, at slot 4. Slots 1 to 3 have no id entry and come
        // from their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_options, 4);
    }
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public QuestionBinding(@NonNull View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // the views are mapped before the superclass receives them
    private QuestionBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The base class receives the options list from slot 4 and the answer text from slot 3,
        // which this class uses as tvQuestion.
        super(bindingComponent, root, (RecyclerView) bindings[4], (TextView) bindings[3]);
        LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);

        TextView view1 = (TextView) bindings[1];
        this.mboundView1 = view1;
        this.mboundView1.setTag(null);

        TextView view2 = (TextView) bindings[2];
        this.mboundView2 = view2;
        this.mboundView2.setTag(null);

        this.tvQuestion.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock, so a setTestQuestion that
            // arrives while the texts are being written marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RespTestQuestionBean.TestQuestionBean testQuestion = this.testQuestion;
        String answerLabel = null;
        String typeNameString = null;
        String testQuestionContentString = null;
        String testQuestionAnswer = null;

        // Mask 0x3 covers flag 0 (testQuestion) and flag 1 (set by invalidateAll()). For example, right after
        // construction 0x2 & 0x3 = 0x2, so all three views are written.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null question all three reads stay null. The answer text then becomes the
            // label followed by the word null, because Java string concatenation turns a null
            // reference into that word.
            if (testQuestion != null) {
                // read testQuestion.content
                testQuestionContentString = testQuestion.content;
                // read testQuestion.answer
                testQuestionAnswer = testQuestion.answer;
                // read testQuestion.type_name
                typeNameString = testQuestion.type_name;
            }

            // prefix the answer with its label, also when there is no question
            answerLabel = "正确答案：" + testQuestionAnswer;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Slot 1 shows the type name, slot 2 the content and slot 3 the labelled answer.
            TextViewBindingAdapter.setText(this.mboundView1, typeNameString);
            TextViewBindingAdapter.setText(this.mboundView2, testQuestionContentString);
            TextViewBindingAdapter.setText(this.tvQuestion, answerLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTestQuestion(@Nullable RespTestQuestionBean.TestQuestionBean testQuestion) {
        // The question reference is written outside the lock; only the flag update is
        // synchronized.
        this.testQuestion = testQuestion;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified with id 3, the same id OptionItemBinding uses for its
        // option, before the rebind is scheduled.
        notifyPropertyChanged(3);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testQuestion
        flag 1 (0x2L): null
    flag mapping end*/
}
