/*
 * Binds each ErpDetailBean to its row through the row's data binding for the adapter_erp_detail
 * layout. When an item click listener is registered, it also gives the row an ItemClickListener
 * holding that row's position.
 */
package erp;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseBindingAdapter;
import adapter.BindingViewHolder;
import app.databinding.ErpDetailBaseBinding;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.ErpDetailBean;

import java.util.ArrayList;

public final class ErpDetailAdapter extends BaseBindingAdapter<ErpDetailBean> {
    public ErpDetailAdapter(ArrayList employees) {
        super(R.layout.adapter_erp_detail, employees);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        View view = viewHolder.itemView;
        ((ErpDetailBaseBinding) DataBindingUtil.getBinding(view)).setErpDetail(this.data.get(position));
        if (this.onItemClickListener != null) {
            // The click handler is attached only if a listener exists when the row is bound, and
            // it keeps the position from that bind.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
        }
    }
}
