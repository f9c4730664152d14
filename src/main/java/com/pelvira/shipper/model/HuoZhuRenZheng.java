package com.pelvira.shipper.model;

import com.pelvira.shipper.bean.Res;

/**
 * Answer of the company certification submit; only the envelope is read.
 */
public class HuoZhuRenZheng extends Res {
}
