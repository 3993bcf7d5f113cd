/*
 * Wraps the fragment lifecycle callbacks from attach through detach so that methods registered for
 * a state run just before and just after the framework's own handling. Registration goes through
 * addMethodState into a MethodInjectProxy held by this fragment, and triggerOnState later consults
 * it with this fragment passed along. The BEFORE_ trigger always precedes the super call and the
 * AFTER_ trigger always follows it, so an AFTER_ method sees the state the platform has just set
 * up.
 */
package com.ixtetor.app.framework.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetor.app.framework.proxy.MethodInjectProxy;
import com.ixtetor.app.framework.type.FragmentState;

import java.lang.reflect.Method;

/**
 * A fragment whose methods can be registered for FragmentState values (ReflectUtils registers the
 * @OnStateInject ones): each lifecycle callback triggers its BEFORE_ state, runs, then triggers
 * its AFTER_ state, handing the callback's arguments on.
 *
 * @param <T> the type of the fragment's view holder
 */
public abstract class AbstractFragment<T> extends Fragment {

    /**
     * One proxy per fragment instance, created with the fragment, so registrations made on one
     * fragment are not seen by another.
     */
    private final MethodInjectProxy methodInjectProxy = new MethodInjectProxy();

    public boolean addMethodState(Method method, int state) {
        // Made accessible first so that private annotated methods can still be invoked
        // reflectively later.
        method.setAccessible(true);
        // Returns whatever the proxy reports for this registration.
        return methodInjectProxy.addMethodState(method, state);
    }

    protected Object triggerOnState(int state, Object... args) {
        // Passes this fragment, the state and the arguments to the proxy and returns its result
        // unchanged.
        return methodInjectProxy.triggerOnState(this, state, args);
    }

    @Override
    public void onAttach(Context context) {
        triggerOnState(FragmentState.BEFORE_ATTACH, context);
        super.onAttach(context);
        triggerOnState(FragmentState.AFTER_ATTACH, context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        triggerOnState(FragmentState.BEFORE_CREATE, savedInstanceState);
        super.onCreate(savedInstanceState);
        triggerOnState(FragmentState.AFTER_CREATE, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        triggerOnState(FragmentState.BEFORE_CREATE_VIEW, inflater, container, savedInstanceState);
        // The triggers' return values are dropped here; only the super call's view is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        triggerOnState(FragmentState.AFTER_CREATE_VIEW, inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        triggerOnState(FragmentState.BEFORE_ACTIVITY_CREATED, savedInstanceState);
        super.onActivityCreated(savedInstanceState);
        triggerOnState(FragmentState.AFTER_ACTIVITY_CREATED, savedInstanceState);
    }

    @Override
    public void onStart() {
        // Callbacks without arguments trigger with an empty argument array.
        triggerOnState(FragmentState.BEFORE_START);
        super.onStart();
        triggerOnState(FragmentState.AFTER_START);
    }

    @Override
    public void onResume() {
        triggerOnState(FragmentState.BEFORE_RESUME);
        super.onResume();
        triggerOnState(FragmentState.AFTER_RESUME);
    }

    @Override
    public void onPause() {
        triggerOnState(FragmentState.BEFORE_PAUSE);
        super.onPause();
        triggerOnState(FragmentState.AFTER_PAUSE);
    }

    @Override
    public void onStop() {
        triggerOnState(FragmentState.BEFORE_STOP);
        super.onStop();
        triggerOnState(FragmentState.AFTER_STOP);
    }

    @Override
    public void onDestroyView() {
        triggerOnState(FragmentState.BEFORE_DESTROY_VIEW);
        super.onDestroyView();
        triggerOnState(FragmentState.AFTER_DESTROY_VIEW);
    }

    @Override
    public void onDestroy() {
        triggerOnState(FragmentState.BEFORE_DESTROY);
        super.onDestroy();
        triggerOnState(FragmentState.AFTER_DESTROY);
    }

    @Override
    public void onDetach() {
        triggerOnState(FragmentState.BEFORE_DETACH);
        super.onDetach();
        triggerOnState(FragmentState.AFTER_DETACH);
    }
}
