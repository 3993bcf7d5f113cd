package com.bin.david.form.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for SmartTable's @SmartColumn (not served here): marks a bean field as a table column. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SmartColumn {
    /** Column order: columns are sorted by id (ties keep field order). */
    int id() default 0;

    /** Column title. */
    String name() default "";

    /** Merge neighbouring rows of this column that show the same text. */
    boolean autoMerge() default false;

    /** Sum this column in the total row (drawn when the class's @SmartTable has count = true). */
    boolean autoCount() default false;

    ColumnType type() default ColumnType.Own;
}
