/*
 * Binds each TrainBean to one row of the training-file list through data binding. The list starts
 * empty because null data is passed to the base adapter, and TrainFileFragment fills it later with
 * setList.
 */
package exam.fragment;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.TrainBean;

import app.databinding.TrainBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class FileAdapter extends BaseQuickAdapter<TrainBean, BaseDataBindingHolder<TrainBinding>> {

    public FileAdapter() {
        super(R.layout.item_train_file, null);
    }

    @Override
    public final void convert(BaseDataBindingHolder<TrainBinding> holder, TrainBean item) {
        final TrainBinding binding = holder.getDataBinding();
        binding.setTrainBean(item);
    }
}
