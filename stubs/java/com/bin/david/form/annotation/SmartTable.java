package com.bin.david.form.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for SmartTable's @SmartTable (not served here): table-level settings of a row bean class. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SmartTable {
    /** Table title, drawn above the table when the config shows the title. */
    String name() default "";

    /** Adds a total row summing the autoCount columns. */
    boolean count() default false;
}
