// Stands in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: one row layout per item of a kept data list.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Rows are bound through convert. Holders are always BaseDataBindingHolders. */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    /** The list passed in (a new one when none was); setList refills it. */
    private final List<T> data;
    /**
     * Set directly here; the library sets it through setOnItemClickListener.
     */
    public OnItemClickListener itemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    /**
     * Binds nothing unless overridden; in the library convert is abstract.
     */
    public void convert(VH holder, T item) {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        VH holder = (VH) new BaseDataBindingHolder(view);
        view.setOnClickListener(clicked -> {
            // Used as is, since there are no header rows; the library subtracts its header count
            // before calling the listener.
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position >= 0) {
                itemClickListener.onItemClick(this, clicked, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, getItem(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getItemPosition(T item) {
        return item == null ? -1 : data.indexOf(item);
    }

    public void setList(Collection<? extends T> list) {
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }
}
