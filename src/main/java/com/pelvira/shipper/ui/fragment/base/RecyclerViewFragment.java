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
 * a vertical LinearLayoutManager.
 */
public abstract class RecyclerViewFragment<P> extends BaseFragment<P> {
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }
}
