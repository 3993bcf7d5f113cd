/*
 * Row model for an annotated SmartTable, where each @SmartColumn field becomes one column, ordered
 * by id and headed by its name: product name, ingredient cost, box fee, online price, the
 * merchant's lowest take-home price and the customer's highest payment.
 */
package com.ixtetor.app.view.adapter;

import com.bin.david.form.annotation.SmartColumn;

public class CaiPin {

    /**
     * autoMerge lets adjacent equal product names merge into one cell.
     */
    @SmartColumn(id = 5, name = "产品名称", autoMerge = true)
    private String caipin;
    @SmartColumn(id = 6, name = "食材成本")
    private String kong1;
    @SmartColumn(id = 7, name = "餐盒费")
    private String kong2;
    @SmartColumn(id = 8, name = "线上定价")
    private String A1;
    /**
     * autoCount has the table total this column, as it also does for F2.
     */
    @SmartColumn(id = 9, name = "商家最低到手价格", autoCount = true)
    private String F1;
    @SmartColumn(id = 10, name = "顾客支付最高价格", autoCount = true)
    private String F2;

    public String getA1() {
        return A1;
    }

    public void setA1(String a1) {
        A1 = a1;
    }

    public String getF1() {
        return F1;
    }

    public void setF1(String f1) {
        F1 = f1;
    }

    public String getF2() {
        return F2;
    }

    public void setF2(String f2) {
        F2 = f2;
    }

    public String getCaipin() {
        return caipin;
    }

    public void setCaipin(String caipin) {
        this.caipin = caipin;
    }

    public String getKong1() {
        return kong1;
    }

    public void setKong1(String kong1) {
        this.kong1 = kong1;
    }

    public String getKong2() {
        return kong2;
    }

    public void setKong2(String kong2) {
        this.kong2 = kong2;
    }
}
