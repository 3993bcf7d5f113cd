/*
 * Checks that SharedInfo writes the login bean to storage, so that a fresh instance reads the same
 * user and token back. restart clears the private static field instance by reflection, so the next
 * getInstance builds a new object that can only know the user from what was stored. Setting a null
 * bean and restarting again must leave neither user nor token.
 */
package com.ixtetor.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.ixtetor.app.bean.RUserInfoBean;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login state that SharedInfo keeps across a restart. */
@RunWith(RobolectricTestRunner.class)
public class SharedInfoTest {

    private static void restart() throws Exception {
        Field instance = SharedInfo.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting a static field takes null as the target object; setting the value to null drops
        // the cached singleton.
        instance.set(null, null);
    }

    @Test
    public void theLoggedInUserAndTokenSurviveARestartUntilCleared() throws Exception {
        RUserInfoBean bean = new Gson().fromJson("{\"code\":10000,\"result\":{\"token\":\"tok\",\"userid\":42,"
                + "\"username\":\"13800000000\",\"info\":{\"member_id\":42,\"member_nickname\":\"Ann\"}}}",
                RUserInfoBean.class);
        SharedInfo.getInstance().setUserInfoBean(bean);

        restart();
        RUserInfoBean stored = SharedInfo.getInstance().getUserInfoBean();
        assertEquals(42, stored.getResult().getUserid());
        assertEquals("Ann", stored.getResult().getInfo().getMember_nickname());
        // The token is read back from the bean's result.
        assertEquals("tok", SharedInfo.getInstance().gettToken());
        // The uid is read through getData as the string "42", although userid was stored as the
        // number 42.
        assertEquals("42", stored.getData().getUid());

        SharedInfo.getInstance().setUserInfoBean(null);
        restart();
        // Clearing with null must also survive a restart, so nothing of the old user is read back.
        assertNull(SharedInfo.getInstance().getUserInfoBean());
        assertNull(SharedInfo.getInstance().gettToken());
    }
}
