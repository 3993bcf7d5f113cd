package com.ixtetor.app.bean;

/**
 * The VIP centre reply (user/vip_list) that JinBiActivity and VipActivity once parsed: its package
 * rows (DataBean.VipBean) and the member's info (DataBean.InfoBean). Those screens only name the
 * types now; nothing fills them.
 */
public class VipCenterBean {

    public static class DataBean {

        public static class VipBean {
        }

        public static class InfoBean {
        }
    }
}
