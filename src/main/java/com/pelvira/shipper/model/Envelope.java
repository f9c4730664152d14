package com.pelvira.shipper.model;

import com.pelvira.shipper.bean.Res;

/**
 * The server's envelope with a typed result, for answers read through getters.
 */
public class Envelope<T> extends Res {
    private T result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
