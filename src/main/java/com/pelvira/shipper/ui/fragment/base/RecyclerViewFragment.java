package com.pelvira.shipper.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvira.shipper.R;

/**
 * A fragment whose layout holds a RecyclerView with the id recyclerView. Its binding
 * (RecyclerViewFragment_ViewBinding) is generated; subclasses' bindings extend it. The list gets
 * createLayoutManager() unless initThings has set one.
 */
public abstract class RecyclerViewFragment<P> extends BaseFragment<P> {
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (recyclerView.getLayoutManager() == null) recyclerView.setLayoutManager(createLayoutManager());
        return view;
    }
}
