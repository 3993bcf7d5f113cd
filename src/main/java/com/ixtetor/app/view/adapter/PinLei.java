package com.ixtetor.app.view.adapter;

import com.bin.david.form.annotation.ColumnType;
import com.bin.david.form.annotation.SmartColumn;

import java.util.List;

/**
 * Child row of a SmartTable (YunYing): one dish category, merged over its dishes, each of which
 * (CaiPin) adds its own columns and row.
 */
public class PinLei {
    @SmartColumn(id = 2, name = "品类", autoMerge = true)
    private String pinlei;
    @SmartColumn(type = ColumnType.ArrayChild)
    private List<CaiPin> lessons;

    public void setPinlei(String pinlei) {
        this.pinlei = pinlei;
    }

    public void setLessons(List<CaiPin> lessons) {
        this.lessons = lessons;
    }
}
