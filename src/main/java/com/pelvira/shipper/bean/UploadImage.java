package com.pelvira.shipper.bean;

/**
 * Answer of sys/common/upload: result is the uploaded file's address.
 */
public class UploadImage {
    public boolean success;
    public String message;
    public int code;
    public String result;
}
