/*
 * On a tap, makes the clicked bean the only checked entry in the adapter's data, then redraws
 * every row so all selection states match.
 */
package exam.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import util.ListUtils;

import com.norlaro.exam.bean.EnterpriseBean;

import java.util.List;

public final class IndustryItemClickListener implements View.OnClickListener {

    public final EnterpriseBean bean;
    public final IndustryAdapter adapter;

    public IndustryItemClickListener(IndustryAdapter adapter, EnterpriseBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        List<EnterpriseBean> dataList = adapter.getData();
        // Only the clicked item stays checked
        if (ListUtils.isNotEmpty(dataList)) {
            for (int index = 0; index < dataList.size(); index++) {
                // The bean's index is looked up from the adapter's current data, so the check
                // follows the bean itself rather than the row position that was bound earlier.
                if (index == adapter.getItemPosition(bean)) {
                    dataList.get(index).isChecked = true;
                } else {
                    dataList.get(index).isChecked = false;
                }
            }
        }
        // A full refresh is used because two rows change, the one unchecked and the one checked,
        // and the list still redraws when it is empty.
        adapter.notifyDataSetChanged();
    }
}
