// Stand-in for the picture selector's gallery selection model: picks pictures with the system picker.
package j2;

import android.content.Intent;

import androidx.appcompat.widget.i_2;

import g7.a_2;
import i7.l_2;

public final class b_2 {
    public final i_2 selector;
    public final c7.a_2 a = new c7.a_2();

    public b_2(i_2 selector) {
        this.selector = selector;
    }

    /** Opens the picker; the listener gets the picked pictures or onCancel. */
    public void c(l_2<a_2> listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (a.j > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        selector.start(intent, null, a, listener);
    }
}
