package com.pelvira.shipper.bean;

/**
 * Answer of sys/common/upload: result is the uploaded file's address.
 */
public class UploadImage extends Res {
    public String result;
}
