package com.bin.david.form.data;

/** Stand-in for SmartTable's CellInfo (not served here): where a content cell sits and what it shows. */
public class CellInfo {
    /** Column index among the content columns, from 0. */
    public int col;
    /** Row index among the content rows, from 0 (a merged cell reports its first row). */
    public int row;
    /** The text drawn in the cell. */
    public String value;
    /** The bean the cell's value was read from (null for an empty cell). */
    public Object data;

    public CellInfo() {
    }

    public CellInfo(int col, int row, String value, Object data) {
        this.col = col;
        this.row = row;
        this.value = value;
        this.data = data;
    }
}
