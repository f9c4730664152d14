/*
 * Gson target for the waybill detail answer; Rows reads the waybill list, whose result is a list
 * of the same ResultBean. A ResultBean groups the order, the waybill with its money and receipt
 * fields, the driver and vehicle, the fee states and the operation names. Gson fills fields by
 * name, so a key that matches no field is dropped, and a field whose key is absent keeps its
 * default of null, 0 or 0.0.
 */
package com.pelvira.shipper.bean;

import java.util.List;

/**
 * Waybill detail: the order, the waybill, the driver, fee states and the allowed operations.
 */
public class OrderInfo extends Res {
    public ResultBean result;

    /** The waybill list's envelope: one detail per row. */
    public static class Rows {
        /**
         * Rows declares success and message itself rather than extending Res, so it has no code
         * field.
         */
        public boolean success;
        public String message;
        public List<ResultBean> result;
    }

    public static class ResultBean {
        public TmsOrderDetailVOBean tmsOrderDetailVO;
        public TmsTransportNoteDetailVOBean tmsTransportNoteDetailVO;
        public DriverVehicleVOBean driverVehicleVO;
        /**
         * These are declared as Object, so Gson fills them with its generic types: a JSON object
         * becomes a LinkedTreeMap, an array an ArrayList and a number a Double.
         */
        public Object bankCardVO;
        public List<Object> tmsSpecialExpensesList;
        public List<OperationsBean> operations;
        public List<FeeStatusBean> feeStatus;
        public OrderInfoBean orderInfo;

        public static class TmsOrderDetailVOBean {
            public String id;
            /**
             * Flags and codes in this class are ints, so an absent key reads the same as 0.
             */
            public int waybillType;
            public String lineTitleLeft;
            public String lineTitleRight;
            public String loadingName;
            public String unloadName;
            public String loadingAddress;
            public String unloadAddress;
            /**
             * Weights and the unit price are doubles here, while BatchBean keeps the same order
             * fields as text.
             */
            public double weightMin;
            public double weightMax;
            public String loadingDate;
            public String loadingTime;
            /**
             * unloadingData keeps this spelling to match its key; it pairs with unloadingTime.
             */
            public String unloadingData;
            public String unloadingTime;
            public String goodsType;
            public String goodsName;
            public String goodsUntis;
            public int transportationModeId;
            public double transportationUnitPrice;
            public String freighterName;
            public String dischargerName;
            public String loadingPhone;
            public String unloadPhone;
            public int isLongOrder;
            /**
             * unitPrice is text, unlike the numeric transportationUnitPrice beside it.
             */
            public String unitPrice;
            public String carTypeName;
            public String remarks;
            public String serviceRequire;
        }

        public static class TmsTransportNoteDetailVOBean {
            public String id;
            public String transportationNumber;
            public int waybillStatus;
            public String waybillStatusName;
            public double earnestMoney;
            public int depositProcessingType;
            public double surrenderValue;
            public double amountDeducted;
            public String loadingTime;
            public String unloadTime;
            public double loadingNumber;
            public double unloadNumber;
            public String loadingImage;
            public String unloadImage;
            public String receiptImage;
            public String bulkTransportationAptitude;
            public int protocolState;
            public int formType;
            public String reasonsRefusal;
            /**
             * Each agreement is a name and a url; the list is null when the key is absent.
             */
            public List<ElectronicAgreementVoBean> electronicAgreementVo;
            public String shipperElectronicAgreementUrl;
            public String insuranceUrl;
            public int isUnload;
            public int isUpReceipt;
            public int isOrder;
            public int isPaper;
            public String paperReceiptTime;
            public String appointDriverId;
            public String appointDriver;
            public String appointDriverPhone;
            public String appointDriverLicense;
            /**
             * The money and weight amounts below are doubles, so sums carry binary rounding: 0.1 +
             * 0.2 gives 0.30000000000000004, unlike the BigDecimal prices of QueryOrderById.
             */
            public double agreementWeight;
            public double univalentShould;
            public String payeeAgentUserName;
            public String payeeAgentUserPhone;
            public double serviceCharge;
            public double freightGross;
            public String solidOilCardId;
            public double oilCardPlatform;
            public double oilCardOnline;
            public double prepaymentOil;
            public double freightAmount;
            public double cashAdvance;
            public double receiptPaymentAmount;
            public int originType;
            public int isInsuredByShipper;
            public double premium;

            public static class ElectronicAgreementVoBean {
                public String name;
                public String url;
            }
        }

        public static class DriverVehicleVOBean {
            public String driverName;
            public String phone;
            public String driverAvatar;
            public String vehicleLicenseNumber;
        }

        public static class OperationsBean {
            public String name;
        }

        public static class FeeStatusBean {
            public String title;
            /**
             * isPay is an int, so the JSON value must be a number; a true or false value makes
             * parsing fail.
             */
            public int isPay;
        }

        public static class OrderInfoBean {
            public String unitPrice;
            public int transportationModeId;
            public String surplusWeightMax;
            /**
             * surplusWeightMax is text, while surplusNumber and demandTrainNumber are ints.
             */
            public int surplusNumber;
            public int demandTrainNumber;
            public String billLading;
        }
    }
}
