/*
 * Typed shipper profile: getResult() gives a ResultBean with the shipper's names, contacts,
 * balances and status values, and the company certification data. The fields are private with
 * getters only, and Gson writes them by reflection. LssOwnPresenter and LssQiYeRenZhengPresenter
 * pass this profile to their views only when isSuccess() is true and getResult() is not null.
 */
package com.pelvira.shipper.model;

/**
 * The shipper's profile (queryShipperInfo); cached by LssUserUtil.putOwn.
 */
public class LSSOwn extends Envelope<LSSOwn.ResultBean> {
    public static class ResultBean {
        private String id;
        private String phone;
        private String shipperName;
        private String companyName;
        private String avatar;
        private String platformPhone;
        /**
         * unreadNumber is 0 both when nothing is unread and when the key is absent.
         */
        private int unreadNumber;
        /**
         * The balances are doubles, so an amount such as 0.1 is held as the nearest binary value;
         * adding two of them can show rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double accountBalance;
        private double oilCardBalance;
        /**
         * auditStatus is an int, while enterpriseStatus and certificationStatus are text, so their
         * values need different comparisons.
         */
        private int auditStatus;
        private String enterpriseStatus;
        private String shipperType;
        private String certificationStatus;
        /**
         * isLoadinfoMust and isFreight are int flags; an absent key reads as 0.
         */
        private int isLoadinfoMust;
        private int isFreight;
        /**
         * The fields from here on are the company and legal person data: the licence text, the ID
         * card number and validity, and the image addresses.
         */
        private String businessScope;
        private String businessTerm;
        private String regAddress;
        private String socialCreditCode;
        private String corpName;
        private String corpIdcardNumber;
        private String legalPersonPhone;
        private String establishDate;
        private String capital;
        private String legalPersonIdIndate;
        private String taxAuthority;
        private String businessLicenseDate;
        private String regCompanyAreaId;
        private String businessLicenseImgUrl;
        private String corpIdcardFrontUrl;
        private String corpIdcardBackUrl;

        /**
         * Each getter returns its field as parsed: null for absent text, and 0 or 0.0 for absent
         * numbers.
         */
        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPlatformPhone() {
            return platformPhone;
        }

        public int getUnreadNumber() {
            return unreadNumber;
        }

        public double getAccountBalance() {
            return accountBalance;
        }

        public double getOilCardBalance() {
            return oilCardBalance;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getEnterpriseStatus() {
            return enterpriseStatus;
        }

        public String getShipperType() {
            return shipperType;
        }

        public String getCertificationStatus() {
            return certificationStatus;
        }

        public int getIsLoadinfoMust() {
            return isLoadinfoMust;
        }

        public int getIsFreight() {
            return isFreight;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getBusinessTerm() {
            return businessTerm;
        }

        public String getRegAddress() {
            return regAddress;
        }

        public String getSocialCreditCode() {
            return socialCreditCode;
        }

        public String getCorpName() {
            return corpName;
        }

        public String getCorpIdcardNumber() {
            return corpIdcardNumber;
        }

        public String getLegalPersonPhone() {
            return legalPersonPhone;
        }

        public String getEstablishDate() {
            return establishDate;
        }

        public String getCapital() {
            return capital;
        }

        public String getLegalPersonIdIndate() {
            return legalPersonIdIndate;
        }

        public String getTaxAuthority() {
            return taxAuthority;
        }

        public String getBusinessLicenseDate() {
            return businessLicenseDate;
        }

        public String getRegCompanyAreaId() {
            return regCompanyAreaId;
        }

        public String getBusinessLicenseImgUrl() {
            return businessLicenseImgUrl;
        }

        public String getCorpIdcardFrontUrl() {
            return corpIdcardFrontUrl;
        }

        public String getCorpIdcardBackUrl() {
            return corpIdcardBackUrl;
        }
    }
}
