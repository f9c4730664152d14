package com.pelvira.shipper.presenter;

import com.pelvira.shipper.ui.view.ListPickerView;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/** A picker's calls, made with the stored user's token; failures go to the view. */
public class ListPickerPresenter extends BasePresenter<ListPickerView> {
    public <T> void call(Func1<String, Observable<T>> call, Action1<T> ok) {
        request(call.call(token()), ok, msg -> view.failed(msg));
    }
}
