// Stand-in for OkGo 3.x (com.lzy.okgo): only the members this app calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PutRequest<T> extends Request<T, PutRequest<T>> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    /**
     * Left unset, this sends an empty JSON body; OkGo sends form parameters.
     */
    private String json = "";

    public PutRequest(String url) {
        super(url);
    }

    public PutRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected String method() {
        return "PUT";
    }

    @Override
    protected RequestBody body() {
        return RequestBody.create(JSON, json);
    }
}
