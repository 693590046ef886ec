/*
 * Binds each TrainBean to one row of the training-video list through data binding. The list starts
 * empty and is filled by TrainVideoFragment's setList call.
 */
package exam.fragment;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.TrainBean;

import app.databinding.TrainBinding2;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class VideoAdapter extends BaseQuickAdapter<TrainBean, BaseDataBindingHolder<TrainBinding2>> {

    public VideoAdapter() {
        super(R.layout.item_train_video, null);
    }

    @Override
    public final void convert(BaseDataBindingHolder<TrainBinding2> holder, TrainBean item) {
        final TrainBinding2 binding = holder.getDataBinding();
        binding.setTrainBean(item);
    }
}
