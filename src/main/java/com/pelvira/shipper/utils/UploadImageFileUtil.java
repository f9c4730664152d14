package com.pelvira.shipper.utils;

import com.pelvira.shipper.bean.UploadImage;
import com.pelvira.shipper.net.HttpClient;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadImageFileUtil {

    /**
     * Uploads one file as part "file"; the subscriber gets onNext with the answer, or onError (also
     * for a refusal by the server), on the main thread.
     */
    public static void uploadSingleImageFile(String token, File file, Subscriber<UploadImage> subscriber) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
        HttpClient.api().upload(token, MultipartBody.Part.createFormData("file", file.getName(), body))
                .flatMap(r -> r.success && r.result != null ? Observable.just(r)
                        : Observable.<UploadImage>error(new IOException(r.message)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
