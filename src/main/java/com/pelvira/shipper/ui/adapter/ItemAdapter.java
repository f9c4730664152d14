/*
 * Minimal RecyclerView adapter over an in-memory list. onCreateViewHolder inflates the one layout,
 * and onBindViewHolder hands each view and its item to the subclass's bind.
 */
package com.pelvira.shipper.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The items of data, each shown in a view inflated from one layout; bind fills it. */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is public so callers can fill it directly; changing it does not notify the
     * RecyclerView by itself.
     */
    public final List<T> data = new ArrayList<>();
    final Context context;
    private final int layout;

    ItemAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void bind(View view, T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. Inflating
        // against parent without attaching keeps the layout params, and RecyclerView attaches the
        // view itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
