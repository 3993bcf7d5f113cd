/*
 * Models a sign-in response made of a code, a message string str, and a data object that holds
 * running totals, a consecutive-day count and a nested award. The nested types are static, so each
 * can be built without an outer instance. None of these classes implements Serializable.
 */
package com.ixtetor.app.bean;

public class SignBean {

    /**
     * code : 1
     * data : {"integral":"6","rx_gold":"5.00","continuous":10,"award":{"rx_gold":5,"integral":"1"}}
     * str : 尊敬的经理,恭喜你(；′⌒`)连续签到10天,获得成长值5
     */

    private int code;
    /**
     * data is null until it is set, so callers should check it before reading any totals.
     */
    private DataBean data;
    private String str;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean {
        /**
         * integral : 6# 积分
         * rx_gold : 5.00 成长值
         * continuous : 10
         * award : {"rx_gold":5,"integral":"1"}
         */

        private String integral;
        private String rx_gold;
        /**
         * continuous is an int, so a missing value reads 0.
         */
        private int continuous;
        private AwardBean award;

        public AwardBean getAward() {
            return award;
        }

        public void setAward(AwardBean award) {
            this.award = award;
        }

        public int getContinuous() {
            return continuous;
        }

        public void setContinuous(int continuous) {
            this.continuous = continuous;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getRx_gold() {
            return rx_gold;
        }

        public void setRx_gold(String rx_gold) {
            this.rx_gold = rx_gold;
        }

        public static class AwardBean {
            /**
             * rx_gold : 5  成长值
             * integral : 1  成长积分
             */

            private int rx_gold;
            /**
             * Both award fields are ints, while DataBean holds integral and rx_gold as Strings, so
             * the same keys need different handling at the two levels.
             */
            private int integral;

            public int getRx_gold() {
                return rx_gold;
            }

            public void setRx_gold(int rx_gold) {
                this.rx_gold = rx_gold;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }
        }
    }
}
