/*
 * Defines one row type for a table built with the SmartColumn annotation. Each annotated field
 * becomes a column with the given id and header name, and the ids run from 5 to 8 in field order.
 */
package com.ixtetor.app.bean;

import com.bin.david.form.annotation.SmartColumn;

public class caipin1 extends ca {


    @SmartColumn(id = 5, name = "菜品")
    private String caipin;

    /**
     * kong1 and kong2 have empty headers and start as a single space, which gives two blank
     * columns unless they are set.
     */
    @SmartColumn(id = 6, name = "")
    private String kong1 = " ";

    @SmartColumn(id = 7, name = "")
    private String kong2 = " ";

    @SmartColumn(id = 8, name = "A1")
    private String A1;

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

    public String getA1() {
        return A1;
    }

    public void setA1(String a1) {
        A1 = a1;
    }



}
