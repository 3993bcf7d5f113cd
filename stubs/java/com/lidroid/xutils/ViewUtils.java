package com.lidroid.xutils;

import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

/**
 * Stand-in for xUtils 2's ViewUtils (not served here): inject(handler, view) assigns each
 * @ViewInject field of handler (and its superclasses) the view found by that id under view.
 */
public class ViewUtils {
    private ViewUtils() {
    }

    public static void inject(Object handler, View view) {
        for (Class<?> c = handler.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View found = view.findViewById(inject.value());
                if (found != null && !field.getType().isInstance(found)) {
                    throw new IllegalStateException("@ViewInject " + c.getName() + "." + field.getName()
                            + ": view is a " + found.getClass().getName() + ", not a " + field.getType().getName());
                }
                try {
                    field.setAccessible(true);
                    field.set(handler, found);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("@ViewInject " + field.getName(), e);
                }
            }
        }
    }
}
