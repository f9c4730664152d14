package com.pelvira.shipper.bean;

/**
 * The server's envelope; an answer whose result is read extends it with its result.
 */
public class Res {
    public boolean success;
    public String message;
    public int code;
}
