/*
 * Checks that MethodInjectProxy keeps one FragmentState per registered method. On triggerOnState
 * it invokes, on the given target, only the method registered for that state and returns that
 * method's result. Arguments reach only a method that takes parameters. A state with nothing
 * registered, or a null target, yields null without any call.
 */
package com.ixtetor.app.framework.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixtetor.app.framework.type.FragmentState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The state rule that every BasicFragment screen rests on. */
public class MethodInjectProxyTest {

    /**
     * Logs each call in order, so the test sees which methods ran and with what arguments.
     */
    public static class Target {
        final List<String> calls = new ArrayList<>();

        public String onResume() {
            calls.add("resume");
            return "resumed";
        }

        public void onCreateView(String tag, Integer count) {
            calls.add("createView " + tag + " " + count);
        }

        public void beforeDestroy() {
            calls.add("beforeDestroy");
        }
    }

    @Test
    public void callsOnlyTheMethodOfTheTriggeredStateAndPassesArgsOnlyToOneThatTakesThem() throws Exception {
        MethodInjectProxy proxy = new MethodInjectProxy();
        Target target = new Target();
        proxy.addMethodState(Target.class.getMethod("onResume"), FragmentState.AFTER_RESUME);
        proxy.addMethodState(Target.class.getMethod("onCreateView", String.class, Integer.class),
                FragmentState.AFTER_CREATE_VIEW);
        proxy.addMethodState(Target.class.getMethod("beforeDestroy"), FragmentState.BEFORE_DESTROY);

        // onResume takes no parameters, so the extra arguments are dropped and its return value
        // comes back.
        assertEquals("resumed", proxy.triggerOnState(target, FragmentState.AFTER_RESUME, "ignored", 1));
        proxy.triggerOnState(target, FragmentState.AFTER_CREATE_VIEW, "root", 3);
        proxy.triggerOnState(target, FragmentState.BEFORE_DESTROY);
        // Nothing is registered for AFTER_PAUSE, and a null target must lead to no call.
        assertNull(proxy.triggerOnState(target, FragmentState.AFTER_PAUSE));
        assertNull(proxy.triggerOnState(null, FragmentState.AFTER_RESUME));

        // Exactly three calls in trigger order prove that the two null cases invoked nothing.
        assertEquals(3, target.calls.size());
        assertEquals("resume", target.calls.get(0));
        assertEquals("createView root 3", target.calls.get(1));
        assertEquals("beforeDestroy", target.calls.get(2));
    }
}
