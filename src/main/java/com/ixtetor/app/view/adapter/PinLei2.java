package com.ixtetor.app.view.adapter;

import com.bin.david.form.annotation.ColumnType;
import com.bin.david.form.annotation.SmartColumn;

import java.util.List;

/**
 * Child row of a SmartTable (YunYing2): one dish category, merged over its dishes, each of which
 * (CaiPin2) adds its own columns and row.
 */
public class PinLei2 {
    @SmartColumn(id = 2, name = "品类", autoMerge = true)
    private String pinlei;
    @SmartColumn(type = ColumnType.ArrayChild)
    private List<CaiPin2> lessons;

    public void setPinlei(String pinlei) {
        this.pinlei = pinlei;
    }

    public void setLessons(List<CaiPin2> lessons) {
        this.lessons = lessons;
    }
}
