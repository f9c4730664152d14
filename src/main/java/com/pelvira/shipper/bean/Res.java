package com.pelvira.shipper.bean;

/**
 * Bare server envelope, for answers whose result is not read.
 */
public class Res {
    public boolean success;
    public String message;
    public int code;
}
