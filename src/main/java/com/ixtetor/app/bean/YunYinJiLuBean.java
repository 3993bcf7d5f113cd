/*
 * Maps each saved pricing-calculation record onto nested types. A record holds a creation time and
 * one list object, and that object holds an eleme branch and a meituan branch. Each branch has a
 * shop part with fees, discount tiers and advice, and a deal part with a dinner table and a food
 * table. The two branches repeat one shape under separate class names, and the meituan classes
 * expose fewer getters. Field names must equal the reply's keys, or those values stay at their
 * defaults. Only the record and the list object have setters; every deeper type is read-only after
 * parsing.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Pricing-calculation records of Calculation/getAlgorithmList: {"code":10000,"message","result":[
 * {"create_time","list":{"eleme":{"shop":{..},"deal":{"dinnerList":{"lunchBoxFee","list":[{"cate",
 * "list":[{"name","price","cost","spotPrice","maxPrice","profit"}]}]},"foodList":{"lunchBoxFee",
 * "list":[{"cate","list":[{"name","price","cost"}]}]}}},"meituan":{the same}}}]}.
 * create_time is in seconds. shop holds the platform fees (memberFee, deliveryFee, rate, floors,
 * three full/reduce tiers) and the advice texts (welfare_text, food_text, market_list).
 * MeituanBean mirrors ElemeBean key for key, so a Gson copy turns one into the other. type and the
 * three table row counts are set on the phone, not sent.
 */
public class YunYinJiLuBean {
    /**
     * The status code and message are parsed but have no getters, so only result can be read from
     * outside.
     */
    private int code;
    private String message;
    /**
     * Null when the reply has no result array; otherwise one entry per saved calculation record.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One saved record; its four phone-side fields start at 0 after parsing and change only
     * through their setters.
     */
    public static class ResultBean {
        /**
         * A long, so converting to milliseconds by multiplying by 1000 stays in range:
         * 1,600,000,000 seconds becomes 1,600,000,000,000 ms, far above the int maximum of
         * 2,147,483,647.
         */
        private long create_time;
        /**
         * Both platforms' results for this record; null if the list key is missing, so check it
         * before calling getEleme or getMeituan.
         */
        private ListBeanXXXXXXXX list;
        /** 1 marks a meituan row (set on the phone). */
        private int type;
        /**
         * The three row counts are plain ints with no link to the list contents; keeping them in
         * step with the tables is up to whoever calls the setters.
         */
        private int tablePostion1;
        private int tablePostion2;
        private int tablePostion3;

        /**
         * Raw seconds as sent; convert before formatting as a date.
         */
        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public ListBeanXXXXXXXX getList() {
            return list;
        }

        public void setList(ListBeanXXXXXXXX list) {
            this.list = list;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTablePostion1() {
            return tablePostion1;
        }

        public void setTablePostion1(int tablePostion1) {
            this.tablePostion1 = tablePostion1;
        }

        public int getTablePostion2() {
            return tablePostion2;
        }

        public void setTablePostion2(int tablePostion2) {
            this.tablePostion2 = tablePostion2;
        }

        public int getTablePostion3() {
            return tablePostion3;
        }

        public void setTablePostion3(int tablePostion3) {
            this.tablePostion3 = tablePostion3;
        }

        /**
         * Either branch may be null when its key is absent from the reply.
         */
        public static class ListBeanXXXXXXXX {
            private ElemeBean eleme;
            /**
             * Has a getter but no setter, unlike eleme, so it is replaced only by parsing.
             */
            private MeituanBean meituan;

            public ElemeBean getEleme() {
                return eleme;
            }

            public void setEleme(ElemeBean eleme) {
                this.eleme = eleme;
            }

            public MeituanBean getMeituan() {
                return meituan;
            }

            /**
             * Eleme side of a record: shop carries the fee and discount settings, and deal carries
             * the dinner and food tables.
             */
            public static class ElemeBean {
                private ShopBean shop;
                /**
                 * Null if the record has no deal object.
                 */
                private DealBean deal;

                public ShopBean getShop() {
                    return shop;
                }

                public DealBean getDeal() {
                    return deal;
                }

                /**
                 * Numbers arrive as doubles, so a whole value such as 5 reads back as 5.0, and
                 * keys missing from the reply leave 0.0.
                 */
                public static class ShopBean {
                    private double memberFee;
                    private double deliveryFee;
                    private double rate;
                    private double floors;
                    /**
                     * The three discount tiers pair up as full with reduce, full2 with reduc2 and
                     * full3 with reduc3; the names, odd spellings included, must match the reply
                     * keys for the values to be filled.
                     */
                    private double reduce;
                    private double full;
                    private double full2;
                    private double reduc2;
                    private double full3;
                    private double reduc3;
                    /**
                     * The advice texts stay null when the reply leaves them out.
                     */
                    private String welfare_text;
                    private String food_text;
                    /**
                     * One advice line per entry; null, not empty, when the key is absent.
                     */
                    private List<String> market_list;

                    public double getMemberFee() {
                        return memberFee;
                    }

                    public double getDeliveryFee() {
                        return deliveryFee;
                    }

                    public double getRate() {
                        return rate;
                    }

                    public double getFloors() {
                        return floors;
                    }

                    public double getReduce() {
                        return reduce;
                    }

                    public double getFull() {
                        return full;
                    }

                    public double getFull2() {
                        return full2;
                    }

                    public double getReduc2() {
                        return reduc2;
                    }

                    public double getFull3() {
                        return full3;
                    }

                    public double getReduc3() {
                        return reduc3;
                    }

                    public String getWelfare_text() {
                        return welfare_text;
                    }

                    public String getFood_text() {
                        return food_text;
                    }

                    public List<String> getMarket_list() {
                        return market_list;
                    }
                }

                /**
                 * Both tables share one shape: a lunch-box fee plus a list of categories, each
                 * with its dishes.
                 */
                public static class DealBean {
                    private DinnerListBean dinnerList;
                    private FoodListBean foodList;

                    public DinnerListBean getDinnerList() {
                        return dinnerList;
                    }

                    public FoodListBean getFoodList() {
                        return foodList;
                    }

                    public static class DinnerListBean {
                        /**
                         * A per-table number, separate from the food table's own lunchBoxFee.
                         */
                        private double lunchBoxFee;
                        private List<ListBeanX> list;

                        public double getLunchBoxFee() {
                            return lunchBoxFee;
                        }

                        public List<ListBeanX> getList() {
                            return list;
                        }

                        /**
                         * A category row: cate names it, and list holds its dishes in reply order.
                         */
                        public static class ListBeanX {
                            private String cate;
                            private List<ListBean> list;

                            public String getCate() {
                                return cate;
                            }

                            public List<ListBean> getList() {
                                return list;
                            }

                            /**
                             * A dinner dish: price, cost, spotPrice and maxPrice are parsed as
                             * numbers while profit stays text, so using profit in arithmetic needs
                             * a parse first.
                             */
                            public static class ListBean {
                                private String name;
                                private double price;
                                private double cost;
                                private double spotPrice;
                                private double maxPrice;
                                private String profit;

                                public String getName() {
                                    return name;
                                }

                                public double getPrice() {
                                    return price;
                                }

                                public double getCost() {
                                    return cost;
                                }

                                public double getSpotPrice() {
                                    return spotPrice;
                                }

                                public double getMaxPrice() {
                                    return maxPrice;
                                }

                                public String getProfit() {
                                    return profit;
                                }
                            }
                        }
                    }

                    /**
                     * Same layout as the dinner table, but its dish rows hold only name, price and
                     * cost.
                     */
                    public static class FoodListBean {
                        private double lunchBoxFee;
                        private List<ListBeanXXX> list;

                        public double getLunchBoxFee() {
                            return lunchBoxFee;
                        }

                        public List<ListBeanXXX> getList() {
                            return list;
                        }

                        public static class ListBeanXXX {
                            private String cate;
                            private List<ListBeanXX> list;

                            public String getCate() {
                                return cate;
                            }

                            public List<ListBeanXX> getList() {
                                return list;
                            }

                            /**
                             * Any extra keys sent with a food dish, such as spotPrice, are dropped
                             * because no field holds them.
                             */
                            public static class ListBeanXX {
                                private String name;
                                private double price;
                                private double cost;

                                public String getName() {
                                    return name;
                                }

                                public double getPrice() {
                                    return price;
                                }

                                public double getCost() {
                                    return cost;
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Meituan side, built from its own classes, so its values cannot be assigned to eleme
             * fields without converting them.
             */
            public static class MeituanBean {
                private ShopBeanX shop;
                private DealBeanX deal;

                public ShopBeanX getShop() {
                    return shop;
                }

                public DealBeanX getDeal() {
                    return deal;
                }

                /**
                 * Parses the same fee and tier fields as ShopBean, but only the three advice
                 * fields can be read from here.
                 */
                public static class ShopBeanX {
                    private double memberFee;
                    private double deliveryFee;
                    private double rate;
                    private double floors;
                    private double reduce;
                    private double full;
                    private double full2;
                    private double reduc2;
                    private double full3;
                    private double reduc3;
                    private String welfare_text;
                    private String food_text;
                    private List<String> market_list;

                    public String getWelfare_text() {
                        return welfare_text;
                    }

                    public String getFood_text() {
                        return food_text;
                    }

                    public List<String> getMarket_list() {
                        return market_list;
                    }
                }

                /**
                 * Mirrors DealBean: a dinner table and a food table, each with its own lunch-box
                 * fee.
                 */
                public static class DealBeanX {
                    private DinnerListBeanX dinnerList;
                    private FoodListBeanX foodList;

                    public DinnerListBeanX getDinnerList() {
                        return dinnerList;
                    }

                    public FoodListBeanX getFoodList() {
                        return foodList;
                    }

                    public static class DinnerListBeanX {
                        private double lunchBoxFee;
                        private List<ListBeanXXXXX> list;

                        public double getLunchBoxFee() {
                            return lunchBoxFee;
                        }

                        public List<ListBeanXXXXX> getList() {
                            return list;
                        }

                        public static class ListBeanXXXXX {
                            private String cate;
                            private List<ListBeanXXXX> list;

                            public String getCate() {
                                return cate;
                            }

                            public List<ListBeanXXXX> getList() {
                                return list;
                            }

                            /**
                             * Parses spotPrice, maxPrice and profit like the eleme dinner row, but
                             * only name, price and cost have getters.
                             */
                            public static class ListBeanXXXX {
                                private String name;
                                private double price;
                                private double cost;
                                private double spotPrice;
                                private double maxPrice;
                                private String profit;

                                public String getName() {
                                    return name;
                                }

                                public double getPrice() {
                                    return price;
                                }

                                public double getCost() {
                                    return cost;
                                }
                            }
                        }
                    }

                    /**
                     * Food table of the meituan side; its dish rows hold only name, price and
                     * cost.
                     */
                    public static class FoodListBeanX {
                        private double lunchBoxFee;
                        private List<ListBeanXXXXXXX> list;

                        public double getLunchBoxFee() {
                            return lunchBoxFee;
                        }

                        public List<ListBeanXXXXXXX> getList() {
                            return list;
                        }

                        public static class ListBeanXXXXXXX {
                            private String cate;
                            private List<ListBeanXXXXXX> list;

                            public String getCate() {
                                return cate;
                            }

                            public List<ListBeanXXXXXX> getList() {
                                return list;
                            }

                            /**
                             * A missing name stays null and missing numbers stay 0.0.
                             */
                            public static class ListBeanXXXXXX {
                                private String name;
                                private double price;
                                private double cost;

                                public String getName() {
                                    return name;
                                }

                                public double getPrice() {
                                    return price;
                                }

                                public double getCost() {
                                    return cost;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
