/*
 * Gson target for one page of the order list: the envelope fields come from Res, and
 * result.records holds one RecordsBean per order. Weights and prices stay as the text sent; only
 * transportationModeId is parsed as an int, and it is 0 when the key is absent.
 */
package com.pelvira.shipper.bean;

import java.util.List;

/**
 * One page of the shipper's batch cargo orders.
 */
public class BatchBean extends Res {
    public ResultBean result;

    public static class ResultBean {
        public List<RecordsBean> records;

        public static class RecordsBean {
            public String id;
            public String goodsNumber;
            public String loadingName;
            public String unloadName;
            public String loadingAddress;
            public String unloadAddress;
            public String goodsType;
            public String goodsName;
            public String weightMin;
            public String weightMax;
            /**
             * goodsUntis must keep this spelling, since Gson matches JSON keys to field names.
             */
            public String goodsUntis;
            public String transportationUnitPrice;
            public int transportationModeId;
            public String loadingDate;
            public String loadingTime;
            public String orderStatusName;
        }
    }
}
