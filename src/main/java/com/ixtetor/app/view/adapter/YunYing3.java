/*
 * Row model for the SmartTable library in which the zhengcan column (id 1) is joined by child
 * columns from each PinLei3 in lessons; YunYingJiLuListAdapter adds one PinLei3 per string in the
 * shop's market_list.
 */
package com.ixtetor.app.view.adapter;

import com.bin.david.form.annotation.ColumnType;
import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

import java.util.List;

@SmartTable(count = false,name = "信息列表")
public class YunYing3 {
    @SmartColumn(id = 1,name = "大类",autoMerge = true,autoCount = true)
    private String zhengcan;
    @SmartColumn(type = ColumnType.ArrayChild)
    private List<PinLei3> lessons;

    public String getZhengcan() {
        return zhengcan;
    }

    public void setZhengcan(String zhengcan) {
        this.zhengcan = zhengcan;
    }

    public List<PinLei3> getLessons() {
        return lessons;
    }

    public void setLessons(List<PinLei3> lessons) {
        this.lessons = lessons;
    }
}
