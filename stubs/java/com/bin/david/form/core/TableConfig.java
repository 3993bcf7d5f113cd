/*
 * Holds which table parts are drawn and the content-cell background format; each setter stores its
 * value, runs the onChange callback given at construction if there is one, and returns this for
 * chaining.
 */
package com.bin.david.form.core;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;

/** Stand-in for SmartTable's TableConfig (not served here): what parts of the table are drawn and how content cells are coloured. */
public class TableConfig {
    private final Runnable onChange;
    private boolean showTableTitle = true;
    private boolean showXSequence = true;
    private boolean showYSequence = true;
    private boolean showColumnTitle = true;
    private ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat;

    TableConfig(Runnable onChange) {
        this.onChange = onChange;
    }

    private TableConfig changed() {
        if (onChange != null) {
            onChange.run();
        }
        return this;
    }

    public boolean isShowTableTitle() {
        return showTableTitle;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return changed();
    }

    public boolean isShowXSequence() {
        return showXSequence;
    }

    /** The letter row (A, B, C ...) above the column titles. */
    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return changed();
    }

    public boolean isShowYSequence() {
        return showYSequence;
    }

    /** The row-number column (1, 2, 3 ...) left of the content. */
    public TableConfig setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
        return changed();
    }

    public boolean isShowColumnTitle() {
        return showColumnTitle;
    }

    public TableConfig setShowColumnTitle(boolean showColumnTitle) {
        this.showColumnTitle = showColumnTitle;
        return changed();
    }

    public ICellBackgroundFormat<CellInfo> getContentCellBackgroundFormat() {
        return contentCellBackgroundFormat;
    }

    public TableConfig setContentCellBackgroundFormat(ICellBackgroundFormat<CellInfo> format) {
        this.contentCellBackgroundFormat = format;
        return changed();
    }
}
