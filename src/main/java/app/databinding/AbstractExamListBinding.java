/*
 * Base binding that exposes two RecyclerViews and an empty-state TextView from an exam list
 * layout. It binds no data itself, so callers work with these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractExamListBinding extends ViewDataBinding {

    public final RecyclerView rcvExam;
    public final RecyclerView rcvExamTrain;
    public final TextView tvEmpty;

    public AbstractExamListBinding(Object bindingComponent, View root, RecyclerView rcvExam, RecyclerView rcvExamTrain, TextView tvEmpty) {
        super(0, root, bindingComponent);
        this.rcvExam = rcvExam;
        this.rcvExamTrain = rcvExamTrain;
        this.tvEmpty = tvEmpty;
    }

}
