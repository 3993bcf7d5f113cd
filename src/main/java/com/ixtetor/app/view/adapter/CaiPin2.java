/*
 * The same SmartTable row model as CaiPin with the same ids and headers, limited to the product
 * name, ingredient cost, box fee and online price columns, so the two totaled price columns are
 * absent.
 */
package com.ixtetor.app.view.adapter;

import com.bin.david.form.annotation.SmartColumn;

public class CaiPin2 {

    /**
     * Adjacent equal product names merge into one cell.
     */
    @SmartColumn(id = 5, name = "产品名称", autoMerge = true)
    private String caipin;
    @SmartColumn(id = 6, name = "食材成本")
    private String kong1;
    @SmartColumn(id = 7, name = "餐盒费")
    private String kong2;
    @SmartColumn(id = 8, name = "线上定价")
    private String A1;


    public String getA1() {
        return A1;
    }

    public void setA1(String a1) {
        A1 = a1;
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
