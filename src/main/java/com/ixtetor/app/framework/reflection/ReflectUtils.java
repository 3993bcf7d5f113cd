/*
 * Reflection helpers that wire Android views and fragments from annotations. injectViews fills
 * fields marked ViewInject from a root view, walking up the class chain. injectOnClicks attaches
 * listeners that call methods marked OnClickInject or OnClicksInject. The view-holder factories
 * create a holder, inflate its layout and then run these injections. The fragment factories create
 * a fragment from a FragmentInject annotation or from the generic superclass's first type
 * argument, then register its OnStateInject methods on it. Reflective failures are printed and the
 * factories return null, while exceptions thrown inside click handlers are rethrown.
 */
package com.ixtetor.app.framework.reflection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetor.app.framework.annotation.FragmentInject;
import com.ixtetor.app.framework.annotation.OnClickInject;
import com.ixtetor.app.framework.annotation.OnClicksInject;
import com.ixtetor.app.framework.annotation.OnStateInject;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.fragment.AbstractFragment;
import com.ixtetor.app.framework.log.Log;
import com.ixtetor.app.framework.viewholder.IViewHolder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ReflectUtils {

    private static final String TAG = "ReflectUtils";

    /**
     * Fields and click methods are both resolved against the same target and root view, and both
     * must be non-null.
     */
    public static void inject(Object target, View rootView) {
        injectViews(rootView, target);
        injectOnClicks(rootView, target);
    }

    public static <T extends IViewHolder> T injectViewHolder(
            Class<T> viewHolderClass, LayoutInflater inflater,
            ViewGroup container) {
        try {
            // Needs an accessible no-argument constructor; otherwise the exception is printed and
            // null is returned.
            T viewHolder = viewHolderClass.newInstance();
            // attachToRoot is false, so container only supplies layout parameters and the caller
            // must add the returned view itself.
            View rootView = inflater.inflate(viewHolder.getRId(), container,
                    false);
            viewHolder.setRootView(rootView);
            injectViews(rootView, viewHolder);
            return viewHolder;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static IViewHolder injectViewHolderFull(Class<? extends IViewHolder> viewHolderClass,
            Object sourceObj, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        try {
            IViewHolder viewHolder = viewHolderClass.newInstance();
            View rootView = inflater.inflate(viewHolder.getRId(), container,
                    false);
            viewHolder.setRootView(rootView);
            injectViews(rootView, viewHolder);
            // Click methods are looked up on sourceObj rather than the holder, so another object
            // can handle clicks on the holder's views.
            injectOnClicks(rootView, sourceObj);
            return viewHolder;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void injectViews(View rootView, Object viewHolder) {
        assert rootView != null;
        assert viewHolder != null;

        Class<?> classType = viewHolder.getClass();
        // Goes from the runtime class up through its superclasses and stops before Object, so
        // fields declared in base classes are filled too, subclass fields first.
        while(classType != null && classType != Object.class){
            Field[] fields = classType.getDeclaredFields();
            for (Field field : fields) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if(viewInject != null){
                    View view = rootView.findViewById(viewInject.rid());
                    if(view != null){
                        // Allows private fields to be assigned.
                        field.setAccessible(true);
                        try {
                            // If the field's type cannot hold the found view,
                            // IllegalArgumentException is printed and the field stays unset.
                            field.set(viewHolder, view);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }else{
                        // A missing id is only logged, and the field keeps whatever value it had.
                        Log.d(TAG, String.format("Not found View Id(%d) On Class(%s)-Field(%s)",
                                viewInject.rid(),classType.getName(),field.getName()));
                    }
                }
            }
            classType = classType.getSuperclass();
        }
    }

    private static void setViewOnClickListener(View rootView, int rid,
            final Object target, final Method method) {
        View view = rootView.findViewById(rid);
        if(view != null){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        method.setAccessible(true);
                        // The clicked view is passed as the only argument, so annotated methods
                        // must take exactly one parameter that accepts a View.
                        method.invoke(target, v);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        // Exceptions from the handler itself are unwrapped and rethrown so they
                        // surface at the click, unlike access errors, which are only printed.
                        throw new RuntimeException(e.getCause());
                    }
                }
            });
        }else{
            Class<?> classType = target.getClass();
            Log.d(TAG, String.format("Not found View Id(%d) On Class(%s)-Method(%s)",
                    rid, classType.getName(), method.getName()));
        }
    }

    private static void injectOnClicks(View rootView, Object target) {
        assert target != null;
        assert rootView != null;

        Class<?> classType = target.getClass();
        // getDeclaredMethods covers only the target's own class, so handlers inherited from a
        // superclass are not wired, unlike the fields in injectViews.
        Method[] methods = classType.getDeclaredMethods();
        if (methods != null) {
            for (Method method : methods) {
                OnClickInject onClickInject = method
                        .getAnnotation(OnClickInject.class);
                if (onClickInject != null) {
                    int rid = onClickInject.rid();
                    setViewOnClickListener(rootView, rid, target, method);
                }

                // A method may carry both annotations. Each listed id gets its own listener
                // calling the same method, and a later listener on the same id replaces an earlier
                // one.
                OnClicksInject onClicksInject = method
                        .getAnnotation(OnClicksInject.class);
                if (onClicksInject != null) {
                    int[] rids = onClicksInject.rids();
                    for (int rid : rids) {
                        setViewOnClickListener(rootView, rid, target, method);
                    }
                }
            }
        }
    }

    public static Fragment createFragmentByAnnotation(Object fragmentObj) {
        Class<?> typeClass = fragmentObj.getClass();
        FragmentInject fragmentInject = typeClass
                .getAnnotation(FragmentInject.class);
        // A class without FragmentInject yields null.
        if (fragmentInject != null) {
            Class<? extends Fragment> fragmentType = fragmentInject.type();
            try {
                Fragment fragment = fragmentType.newInstance();
                // Only AbstractFragment instances get their OnStateInject methods registered;
                // other fragments are returned as created.
                if (fragment instanceof AbstractFragment) {
                    injectFragmentMethods((AbstractFragment<?>) fragment);
                }
                return fragment;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    public static Type getTypeClass(Object fragmentObj){
        Type superClass = fragmentObj.getClass().getGenericSuperclass();
        // Throws ClassCastException when the superclass is not parameterized. For a class
        // extending Base<Foo>, this returns Foo.
        return ((ParameterizedType) superClass).getActualTypeArguments()[0];
    }

    public static Fragment createFragmentByType(Object fragmentObj) {
        Class<?> typeClass = fragmentObj.getClass();
        Type superClass = typeClass.getGenericSuperclass();
        Type type=((ParameterizedType) superClass).getActualTypeArguments()[0];
        // Unchecked cast: the first type argument must itself be a plain Fragment class, for
        // example MyFragment in a class extending Holder<MyFragment>.
        Class<? extends Fragment> fragmentType = (Class<? extends Fragment>)type;
        try {
            Fragment fragment = fragmentType.newInstance();
            if (fragment instanceof AbstractFragment) {
                injectFragmentMethods((AbstractFragment<?>) fragment);
            }
            return fragment;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void injectFragmentMethods(AbstractFragment<?> fragment) {
        Class<?> fragmentClassType = fragment.getClass();
        // Only methods declared on the fragment's own class are scanned, and each annotated one is
        // handed to addMethodState with its state number.
        Method[] methods = fragmentClassType.getDeclaredMethods();
        for (Method method : methods) {
            OnStateInject onStateInject = method.getAnnotation(OnStateInject.class);
            if (onStateInject != null) {
                fragment.addMethodState(method,onStateInject.state());
            }
        }
    }

}
