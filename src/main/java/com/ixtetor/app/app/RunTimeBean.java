package com.ixtetor.app.app;

/**
 * Values kept while the app runs: the located place and the order number of the last calculator
 * payment.
 */
public class RunTimeBean {
    public static String order_no;
    public static boolean isLoc;
    public static String city;
    public static String province;
    public static String district;
    public static String street;
}
