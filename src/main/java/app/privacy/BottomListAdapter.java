/*
 * Binds each string of the bottom list into the tv_name view of item_bottom_list_dialog. It starts
 * with no data, and BottomListDialog.updateData supplies the rows.
 */
package app.privacy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norlaro.exam.R;

/**
 * 底部列表对话框的列表适配器
 */
public final class BottomListAdapter extends BaseQuickAdapter {
   public BottomListAdapter() {
      super(R.layout.item_bottom_list_dialog, null);
   }

   @Override
   public final void convert(BaseViewHolder holder, Object item) {
       // Every item must be a String, or this cast throws.
       holder.setText(R.id.tv_name, (String) item);
   }
}
