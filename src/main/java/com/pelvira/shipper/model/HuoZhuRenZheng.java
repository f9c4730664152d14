package com.pelvira.shipper.model;

/**
 * Answer of the company certification submit; only the envelope is read.
 */
public class HuoZhuRenZheng {
    public boolean success;
    public String message;
    public int code;
}
