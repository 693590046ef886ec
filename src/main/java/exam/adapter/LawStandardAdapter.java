/*
 * Lists law and standard documents, binding each bean to its row. setMatching can narrow the rows
 * to the titles that contain a keyword. It builds a new list for the adapter and leaves the
 * caller's full list unchanged, so that list can be searched again with another keyword.
 */
package exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.CommonBean;

import app.databinding.CommonTitleBinding;

import java.util.ArrayList;
import java.util.List;

public final class LawStandardAdapter extends BaseQuickAdapter<CommonBean, BaseDataBindingHolder<CommonTitleBinding>> {

    public LawStandardAdapter(ArrayList<CommonBean> adapterList) {
        super(R.layout.item_law_standard, adapterList);
    }

    @Override
    public final void convert(BaseDataBindingHolder<CommonTitleBinding> viewHolder, CommonBean item) {
        CommonTitleBinding binding = viewHolder.getDataBinding();
        if (binding != null) {
            binding.setCommon(item);
        }
    }

    /** Shows the files whose title holds the keyword. */
    public final void setMatching(List<CommonBean> files, String keyword) {
        List<CommonBean> shown = new ArrayList<>();
        for (CommonBean file : files) {
            // Skips entries with a null title. The match is case-sensitive, and an empty keyword
            // matches every non-null title.
            if (file.title != null && file.title.contains(keyword)) shown.add(file);
        }
        setList(shown);
    }
}
