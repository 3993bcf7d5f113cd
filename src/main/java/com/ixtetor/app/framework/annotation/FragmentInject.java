package com.ixtetor.app.framework.annotation;

import android.support.v4.app.Fragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The fragment class that ReflectUtils.createFragmentByAnnotation creates for the annotated class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FragmentInject {
    Class<? extends Fragment> type();
}
