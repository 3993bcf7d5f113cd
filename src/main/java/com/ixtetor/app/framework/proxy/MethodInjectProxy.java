/*
 * Keeps reflected methods keyed by small integer states and calls them on a given object when a
 * state fires. addMethodState stores each method with its state in insertion order and sets that
 * state's bit in a mask. triggerOnState checks the bit first, then walks the list and invokes
 * matching methods until one returns without a reflective exception. Methods must be registered
 * before the state fires, because nothing is looked up at trigger time.
 */
package com.ixtetor.app.framework.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;

public class MethodInjectProxy {
    /**
     * Registration order is call order, and duplicate registrations are kept.
     */
    private final LinkedList<MethodStatePair> methodStatePairList = new LinkedList<MethodStatePair>();
    /**
     * Bit n is set once any method is added for state n; for state 5 that is 1 << 5 = 32.
     */
    private long stateMask = 0L;

    private static class MethodStatePair {
        final Method method;
        final boolean useArgs;
        final int state;

        MethodStatePair(Method method,int state) {
            this.method = method;
            this.state = state;
            final Class<?>[] parameterTypes = this.method.getParameterTypes();
            // Worked out once here so triggers need not re-inspect the signature; a method with no
            // parameters is later invoked without args.
            this.useArgs = parameterTypes != null && parameterTypes.length != 0;
        }
    }

    /**
     * 在指定状态下触发方法<br/>
     * @param source 被注入的对象
     * @param state 被触发的状态
     * @param args 被触发的方法可选参数(如果该方法无参，该参数无效)
     * @return 第一个成功执行的方法的返回值，没有则为 null
     */
    public Object triggerOnState(Object source,int state,Object... args) {
        Object value=null;
        // Skips the list scan when no method was ever added for this state, or when there is no
        // object to call on.
        if ((this.stateMask & (1 << state)) != 0 && source != null) {

            Iterator<MethodStatePair> iteratorPair=this.methodStatePairList.iterator();

            while(iteratorPair.hasNext()){

                MethodStatePair pair=iteratorPair.next();
                if(pair.state == state){

                    try {
                        if (pair.useArgs) {
                            // A lone varargs parameter receives the whole args array as its single
                            // argument; in every other case invoke spreads args over the
                            // parameters.
                            if (pair.method.isVarArgs() && pair.method.getParameterTypes().length == 1) {
                                value = pair.method.invoke(source,(Object) args);
                            } else {
                                value = pair.method.invoke(source,args);
                            }
                        } else {
                            value = pair.method.invoke(source);
                        }
                        // The first method that returns wins, and later matches for the same state
                        // are not called.
                        return value;
                    } catch (IllegalAccessException e) {
                        // A failing method is only printed and the loop moves on to the next
                        // match, so the result stays null if every match fails.
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        return value;
    }

    /**
     * 添加 {@linkplain Method}
     * @param method 等待添加的method
     * @param state 等待添加的method所需要注入的状态
     * @return 是否添加成功
     */
    public boolean addMethodState(Method method,int state) {
        assert state >= 0 && state < 64;
        this.stateMask |= 1 << state;
        return this.methodStatePairList.add(new MethodStatePair(method,state));
    }

}
