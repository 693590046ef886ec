/*
 * Holds typed references to the directory screen's views so a concrete binding can pass them in
 * once and callers reach them as final fields without lookups. It has no bind logic of its own;
 * subclasses supply the dirty-flag handling and the binding passes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.widget.LetterListView;

/**
 * Base for the enterprise directory: notices, search, type/city/county filters, the total, the
 * enterprise list and its letter index.
 */
public abstract class AbstractCityListBinding extends ViewDataBinding {
    public final FrameLayout flNotice;
    public final LinearLayout layoutSearch;
    public final LetterListView letterListView;
    public final ListView listView;
    public final TextView tvCity;
    public final TextView tvCounty;
    public final TextView tvMsgNum;
    public final TextView tvTotal;
    public final TextView tvType;

    public AbstractCityListBinding(Object bindingComponent, View rootView, FrameLayout flNotice, LinearLayout layoutSearch,
                                   LetterListView letterListView, ListView listView, TextView tvCity, TextView tvCounty,
                                   TextView tvMsgNum, TextView tvTotal, TextView tvType) {
        // 0 is passed as the count of observed fields, so the base class tracks no observable
        // fields for this layout.
        super(0, rootView, bindingComponent);
        this.flNotice = flNotice;
        this.layoutSearch = layoutSearch;
        this.letterListView = letterListView;
        this.listView = listView;
        this.tvCity = tvCity;
        this.tvCounty = tvCounty;
        this.tvMsgNum = tvMsgNum;
        this.tvTotal = tvTotal;
        this.tvType = tvType;
    }
}
