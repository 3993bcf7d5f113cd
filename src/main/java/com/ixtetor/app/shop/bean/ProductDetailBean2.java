package com.ixtetor.app.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods detail as the group-buy and spec screens read it: result.goods_info with the open groups
 * (pintuangroup_list) and the spec groups (spec_name, each with its values spec_value_id).
 */
public class ProductDetailBean2 {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private GoodsInfoBean goods_info;
        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public static class GoodsInfoBean {
            private List<PintuangroupListBean> pintuangroup_list;
            public List<PintuangroupListBean> getPintuangroup_list() {
                return pintuangroup_list;
            }

            private List<SpecNameBean> spec_name;
            public List<SpecNameBean> getSpec_name() {
                return spec_name;
            }

            /** An open group of a group-buy goods; handed to CanTuanActivity in a list extra. */
            public static class PintuangroupListBean implements Serializable {
                private String pintuangroup_id;
                public String getPintuangroup_id() {
                    return pintuangroup_id;
                }

                private String pintuangroup_avatar;
                public String getPintuangroup_avatar() {
                    return pintuangroup_avatar;
                }

                private String member_name;
                public String getMember_name() {
                    return member_name;
                }

                /** How many members the group still needs. */
                private String pintuangroup_surplus;
                public String getPintuangroup_surplus() {
                    return pintuangroup_surplus;
                }
            }

            /** A spec group (e.g. colour) and its values. */
            public static class SpecNameBean {
                private String spec_v;
                public String getSpec_v() {
                    return spec_v;
                }

                private List<SpecValueIdBean> spec_value_id;
                public List<SpecValueIdBean> getSpec_value_id() {
                    return spec_value_id;
                }

                public static class SpecValueIdBean {
                    private String spec_v;
                    public String getSpec_v() {
                        return spec_v;
                    }

                    private String spec_id;
                    public String getSpec_id() {
                        return spec_id;
                    }
                }
            }

            /** A chosen spec; only the type is named. */
            public static class GoodsSpecBean {
            }
        }
    }
}
