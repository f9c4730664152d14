package com.pelvira.shipper.presenter;

import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.utils.LssUserUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds the attached view; request() runs a call off the main thread and hands its answer, or a
 * network failure message, to the view on the main thread (nothing once the view is detached).
 */
public class BasePresenter<V> {
    public static final String NET_ERROR = "网络异常，请稍后重试";

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /** The stored user's token, for calls whose callers pass none ("" when nobody is logged in). */
    protected String token() {
        LSSLogin user = new LssUserUtil(Utils.getApp()).getUser();
        return user == null ? "" : user.getResult().getToken();
    }

    protected <T> void request(Observable<T> call, final Action1<T> success, final Action1<String> failure) {
        // unsafeSubscribe: an exception thrown by the view's callback is not turned into a failure.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsafeSubscribe(new Subscriber<T>() {
                    @Override
                    public void onNext(T t) {
                        if (view != null) success.call(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.w("BasePresenter", "request failed", e);
                        if (view != null) failure.call(NET_ERROR);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
