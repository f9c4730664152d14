package com.pelvira.shipper.ui.fragment.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvira.shipper.presenter.BasePresenter;

/**
 * Inflates provideLayoutId(), binds the views, creates the presenter and attaches this fragment
 * as its view, then runs initThings and initListeners. Unbinding and detaching happen when the
 * view goes.
 */
public abstract class BaseFragment<P> extends Fragment {
    protected P presenter;
    private Unbinder unbinder;
    private ProgressDialog dialog;

    protected abstract P createPresenter();

    protected abstract int provideLayoutId();

    protected abstract void initThings(View rootView);

    protected abstract void initListeners();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(provideLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter instanceof BasePresenter) ((BasePresenter) presenter).attachView(this);
        initThings(view);
        initListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        if (presenter instanceof BasePresenter) ((BasePresenter) presenter).detachView();
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
        super.onDestroyView();
    }

    /** A second call while the dialog is up does nothing. */
    public void showDialog() {
        if (getActivity() == null) return;
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!dialog.isShowing() && !getActivity().isFinishing()) dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void toast(String msg) {
        if (getContext() != null) Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /** The bundle goes in the extra "data", where the receiving screens read it. */
    public void startActivity(Class<?> cls, Bundle data) {
        startActivity(new Intent(getContext(), cls).putExtra("data", data));
    }
}
