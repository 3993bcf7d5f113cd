package com.bin.david.form.annotation;

/** Stand-in for SmartTable's ColumnType (not served here): how an annotated field becomes columns. */
public enum ColumnType {
    /** A plain field: one column holding the field's value. */
    Own,
    /** A List field: the element class's columns join the table and each element gets its own row(s). */
    ArrayChild
}
