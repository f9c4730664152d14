package com.pelvira.shipper.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** A spinner list of T; each row shows String.valueOf(item) in the row layout's TextView. */
public class SpinnerAdapter<T> extends ArrayAdapter<T> {
    public final List<T> data;

    public SpinnerAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
        this.data = data;
    }
}
