package com.ixtetor.app.view.adapter;

import com.bin.david.form.annotation.SmartColumn;

/**
 * Child row of the marketing table (YunYing3): one line of advice.
 */
public class PinLei3 {
    @SmartColumn(id = 2, name = "方案")
    private String desc;

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
