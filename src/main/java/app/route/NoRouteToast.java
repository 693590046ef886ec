/*
 * A Runnable that shows a long toast with the path and group of a postcard that no route matched,
 * using the router's stored context.
 */
package app.route;

import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher._ARouter;

public final class NoRouteToast implements Runnable {
	public final Postcard postcard;

	@Override
	public final void run() {
		Toast.makeText(_ARouter.mContext, "There's no route matched!\n" +
		               " Path = [" + postcard.getPath() + "]\n" + " Group = [" + postcard.getGroup() + "]",
		               Toast.LENGTH_LONG).show();
	}

	public NoRouteToast(Postcard postcard) {
		this.postcard = postcard;
	}
}
