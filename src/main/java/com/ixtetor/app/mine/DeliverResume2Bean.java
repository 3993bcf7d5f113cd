/*
 * Holds one parsed resume response as plain data: a status code, a message and a nested ResultBean
 * with the candidate's details. The class only has getters, so nothing here writes any field.
 * Values stay at Java defaults (0 for ints, null for strings and for result) until whatever builds
 * the object fills them.
 */
package com.ixtetor.app.mine;

/**
 * The resume of a reward responder (job/resume_des): {"code":10000,"result":{"id","headimg","name","sex","years",
 * "age","contact","education","position","min_money","max_money","city","city_name"}}, the flat twin of
 * bean.DeliverResumeBean.
 */
public class DeliverResume2Bean {
    private int code;
    private String message;
    /**
     * Stays null when nothing fills it, and getResult then returns null, so reading any detail
     * through it without a check would throw.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String headimg;
        private String name;
        /**
         * sex and education are held as int codes. The money range, age and years are strings and
         * need parsing before any numeric comparison.
         */
        private int sex;
        private String years;
        private String age;
        private String contact;
        private int education;
        private String position;
        private String min_money;
        private String max_money;
        private String city;
        private String city_name;

        public int getId() {
            return id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getYears() {
            return years;
        }

        public String getAge() {
            return age;
        }

        public String getContact() {
            return contact;
        }

        public int getEducation() {
            return education;
        }

        public String getPosition() {
            return position;
        }

        public String getMin_money() {
            return min_money;
        }

        public String getMax_money() {
            return max_money;
        }

        public String getCity() {
            return city;
        }

        public String getCity_name() {
            return city_name;
        }
    }
}
