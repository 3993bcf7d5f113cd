/*
 * Row model for the SmartTable library: zhengcan is column id 1, whose equal values in adjacent
 * rows may be merged, and each PinLei in lessons adds its own annotated columns as child columns
 * beside it.
 */
package com.ixtetor.app.view.adapter;

import com.bin.david.form.annotation.ColumnType;
import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

import java.util.List;

@SmartTable(count = false,name = "信息列表")
public class YunYing {
    @SmartColumn(id = 1,name = "大类",autoMerge = true,autoCount = true)
    private String zhengcan;
    @SmartColumn(type = ColumnType.ArrayChild)
    private List<PinLei> lessons;


    public String getZhengcan() {
        return zhengcan;
    }

    public void setZhengcan(String zhengcan) {
        this.zhengcan = zhengcan;
    }

    public List<PinLei> getLessons() {
        return lessons;
    }

    public void setLessons(List<PinLei> lessons) {
        this.lessons = lessons;
    }
}
