/*
 * Abstract base holding final references to an avatar image, a RecyclerView list and a name text
 * view. Each is passed in by a subclass constructor and assigned once, and the class adds no
 * binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProfileListBindingBase extends ViewDataBinding {

    public final ImageView ivAvatar;
    public final RecyclerView rvList;
    public final TextView tvName;

    public ProfileListBindingBase(Object bindingComponent, View root, ImageView ivAvatar,
                                  RecyclerView rvList, TextView tvName) {
        super(0, root, bindingComponent);
        this.ivAvatar = ivAvatar;
        this.rvList = rvList;
        this.tvName = tvName;
    }

}
