/*
 * Binds one question view: the constructor maps five slots, passes the hidden edit text, content
 * and true-answer views to QuestionBaseBinding and keeps the type name view. setTestQuestion and
 * invalidateAll set dirty bits and schedule a rebind, and executeBindings takes and clears the
 * bits under the lock and writes the question's type_name into the type name view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.net.RespTestQuestionBean;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a question item. Only the type name is filled from testQuestion; the other three views get
 * no binding here.
 */
public final class FmInputQuestionBinding extends QuestionBaseBinding {
    /**
     * Maps the three id-only views to the slots cast in the constructor.
     */
    public static final SparseIntArray viewIds;
    /**
     * Bit value 1 means testQuestion was set, and 2 means everything is invalid.
     */
    public long dirtyFlags = -1;
    public final TextView typeName;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.edit_gone, 2);
        sparseIntArray.put(R.id.tv_content, 3);
        sparseIntArray.put(R.id.tv_true_answer, 4);
    }

    public FmInputQuestionBinding(View view, DataBindingComponent dataBindingComponent) {
        // There are 5 slots: 0 is the root, 1 the type name found by its binding tag, and 2 to 4
        // the views mapped by id below.
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIds);
        super(dataBindingComponent, view, (EditText) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.typeName = textView;
        // The bound view's tag is cleared once found so the binding marker does not stay on it.
        textView.setTag(null);
        // Registering on the root lets DataBindingUtil.getBinding return this object.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Read and cleared in one locked step, so a set during binding leaves its bit for the
            // next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so the null check and the read of type_name see the same bean.
        RespTestQuestionBean.TestQuestionBean testQuestionBean = this.testQuestion;
        // Example: the constructor leaves 2, then setTestQuestion ORs in 1 to give 3. Since
        // changed is 3, the type name is set.
        long changed = dirty & 3;
        String typeNameText = null;
        // A null question still updates the view, with null text.
        if (changed != 0 && testQuestionBean != null) {
            typeNameText = testQuestionBean.type_name;
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.typeName, typeNameText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending bit 1; the full rebind still reads testQuestion, so
            // nothing is lost.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so field changes are never handled.
        return false;
    }

    @Override
    public final void setTestQuestion(RespTestQuestionBean.TestQuestionBean testQuestionBean) {
        // Stored before the bit is set, so a pass that sees the bit reads the new question.
        this.testQuestion = testQuestionBean;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Observers hear of the change before the rebind is scheduled.
        notifyPropertyChanged(3);
        requestRebind();
    }
}
