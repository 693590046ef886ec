/*
 * Binds each EnterpriseBean's name into the tv_name view of item_enterprise_name_dialog. The list
 * passed in is the one EnterpriseSearchWatcher refills, so calling notifyDataSetChanged after a
 * refill shows the new rows.
 */
package app.privacy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.EnterpriseBean;

import java.util.List;

public final class EnterpriseNameAdapter extends BaseQuickAdapter {
   @Override
   public final void convert(BaseViewHolder holder, Object item) {
      holder.setText(R.id.tv_name, ((EnterpriseBean) item).name);
   }

   public EnterpriseNameAdapter(List data) {
      super(R.layout.item_enterprise_name_dialog, data);
   }
}
