/*
 * Row model for the SmartTable library with the same shape as YunYing, but with PinLei2 children
 * and an extra desc column with id 9 beside zhengcan.
 */
package com.ixtetor.app.view.adapter;

import com.bin.david.form.annotation.ColumnType;
import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

import java.util.List;

@SmartTable(count = false,name = "信息列表")
public class YunYing2 {
    /**
     * YunYingJiLuListAdapter sets desc once per row, from the shop's food_text.
     */
    @SmartColumn(id = 9,name = "建议",autoCount = true)
    private String desc;
    @SmartColumn(id = 1,name = "大类",autoMerge = true,autoCount = true)
    private String zhengcan;
    @SmartColumn(type = ColumnType.ArrayChild)
    private List<PinLei2> lessons;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getZhengcan() {
        return zhengcan;
    }

    public void setZhengcan(String zhengcan) {
        this.zhengcan = zhengcan;
    }

    public List<PinLei2> getLessons() {
        return lessons;
    }

    public void setLessons(List<PinLei2> lessons) {
        this.lessons = lessons;
    }
}
