package com.ixtetor.app.bean;

/**
 * A purchase reply of the older lending app. SelectCouponFrag only declares a field of this type
 * and never fills it, so it has no members.
 */
public class PurchaseBean {
}
