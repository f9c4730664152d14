package com.pelvira.shipper.ui.activity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvira.shipper.presenter.BasePresenter;

/**
 * Sets the content view, binds the views, creates the presenter and attaches this screen as its
 * view, then runs initThings and initListeners. P is not bound to the screen's view type on
 * purpose: a screen may use a presenter without implementing its view.
 */
public abstract class BaseActivity<P> extends AppCompatActivity {
    protected P presenter;
    private Unbinder unbinder;
    private ProgressDialog dialog;

    protected abstract P createPresenter();

    protected abstract int provideContentViewId();

    protected void initThings(Bundle savedInstanceState) {
    }

    protected abstract void initListeners();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter instanceof BasePresenter) ((BasePresenter) presenter).attachView(this);
        initThings(savedInstanceState);
        initListeners();
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        if (presenter instanceof BasePresenter) ((BasePresenter) presenter).detachView();
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
        super.onDestroy();
    }

    /** A second call while the dialog is up does nothing. */
    public void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!dialog.isShowing() && !isFinishing()) dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** The bundle goes in the extra "data", where the receiving screens read it. */
    public void startActivity(Class<?> cls, Bundle data) {
        startActivity(new Intent(this, cls).putExtra("data", data));
    }
}
