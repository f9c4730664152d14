/*
 * Gson target for a batch order's detail: the order's parties, goods, prices and schedule, plus
 * transportDetailList with one entry per waybill. Prices are BigDecimal; other amounts, such as
 * the weights, are text.
 */
package com.pelvira.shipper.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Batch order detail with its waybills.
 */
public class QueryOrderById extends Res {
    public ResultBean result;

    public static class ResultBean {
        public String id;
        public String loadingName;
        public String unloadName;
        public String loadingAddress;
        public String unloadAddress;
        public String freighterName;
        public String loadingPhone;
        public String dischargerName;
        public String unloadPhone;
        public String goodsNumber;
        public String goodsName;
        public String weightMin;
        public String weightMax;
        public String goodsUntis;
        /**
         * Gson builds a BigDecimal from the JSON number's digits, so a price sent as 12.30 keeps
         * its exact decimal value and scale, with no binary double in between.
         */
        public BigDecimal unitPrice;
        public BigDecimal totalGoodPrice;
        public String freightHope;
        public String serviceRequire;
        public int transportationModeId;
        public String transportationName;
        public BigDecimal transportationUnitPrice;
        public int demandTrainNumber;
        public int isLongOrder;
        public String loadingDate;
        public String loadingTime;
        public String unloadingData;
        public String unloadingTime;
        public String carTypeName;
        public String remarks;
        /**
         * Null when the key is absent; an empty array gives an empty list.
         */
        public List<TransportDetailListBean> transportDetailList;

        public static class TransportDetailListBean {
            public String id;
            public String transportationNumber;
            public String appointDriver;
            public String transportationPhone;
            public String appointDriverLicense;
            public String waybillStatusName;
        }
    }
}
