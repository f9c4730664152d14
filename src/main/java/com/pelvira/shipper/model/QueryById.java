/*
 * Gson target for one order as the publish, repeat and edit forms read it. Most values are text,
 * demandTrainNumber included; isLongOrder, transportationModeId and waybillMode are ints and are 0
 * when absent.
 */
package com.pelvira.shipper.model;

import com.pelvira.shipper.bean.Res;

/**
 * An order as used to prefill the publish, repeat and edit forms. result may be null.
 */
public class QueryById extends Res {
    public ResultBean result;

    public static class ResultBean {
        public String id;
        public String transportationUnitPrice;
        public String unitPrice;
        public String loadingName;
        public String unloadName;
        public String loadingAddress;
        public String unloadAddress;
        public String loadingDate;
        public String loadingTime;
        /**
         * Dictionary choices come in pairs, an id with its display text, as loadingTimeId does
         * with loadingTime; goods units and the service requirement carry only the id.
         */
        public String loadingTimeId;
        public String unloadingData;
        public String unloadingTime;
        public String unloadingTimeId;
        public String goodsNameId;
        public String goodsName;
        public String goodsTypeId;
        public String goodsType;
        public String weightMin;
        public String weightMax;
        public String loadingAreaId;
        public String unloadAreaId;
        public String freighterName;
        public String dischargerName;
        public String loadingPhone;
        public String unloadPhone;
        public String remarks;
        public String deliveryFreight;
        public int isLongOrder;
        public String orderAgentUserName;
        public String orderAgentUserId;
        public String goodsUntisId;
        public String carType;
        public String carTypeName;
        public String serviceRequireId;
        public int transportationModeId;
        public String demandTrainNumber;
        public int waybillMode;
    }
}
