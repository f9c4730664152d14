/*
 * Gson target for the publish form's dictionaries: result holds three lists, and each entry has a
 * name and a label.
 */
package com.pelvira.shipper.bean;

import java.util.List;

/**
 * Dictionaries of the publish form: time slots, goods units and service requirements.
 */
public class FaHuoDictBean extends Res {
    public ResultBean result;

    public static class ResultBean {
        public List<LoadingTimeBean> loadingTime;
        public List<GoodsUntisBean> goodsUntis;
        public List<ServiceRequireBean> serviceRequire;

        public static class LoadingTimeBean {
            public String name;
            public String label;
        }

        public static class GoodsUntisBean {
            public String name;
            public String label;

            /**
             * Because this returns name, any code that prints an entry as text shows the unit's
             * name rather than Object's class-and-hash text.
             */
            @Override
            public String toString() {
                return name;
            }
        }

        public static class ServiceRequireBean {
            public String name;
            public String label;
        }
    }
}
