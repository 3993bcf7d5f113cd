/*
 * Runs requests through CallServer's queue, and a Recorder listener logs each callback in order.
 * One test posts a form to a scripted backend and checks both what was sent and that the listener
 * gets start then succeed. Another answers with code 10010 and checks that the stored user, the
 * token and the login flag are cleared. A third makes a request fail in two ways, an unreachable
 * port and an unknown host, and checks the toast each one shows. The listener's answer or failure
 * field is what each test idles on.
 */
package com.ixtetor.app.nohttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.ixtetor.app.bean.RUserInfoBean;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.testing.Backend;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A screen's call of CallServer, through HttpResponseListener, to its HttpListener. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Test listener: events keeps the order of callbacks with their what value, and answer or
     * failure is set last, so a non-null value marks the request as done.
     */
    private static class Recorder implements HttpListener<JSONObject> {
        final List<String> events = new ArrayList<>();
        JSONObject answer;
        Exception failure;

        @Override
        public void onStart(int what) {
            events.add("start " + what);
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            events.add("succeed " + what);
            answer = response.get();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode,
                             long networkMillis) {
            events.add("failed " + what);
            failure = exception;
        }
    }

    /**
     * A stored user shaped like a login answer, with token t1 and id 7, so the test can watch a
     * 10010 reply remove it.
     */
    private static RUserInfoBean user() {
        return new Gson().fromJson("{\"code\":10000,\"result\":{\"token\":\"t1\",\"userid\":7,"
                + "\"username\":\"13800000000\",\"info\":{\"member_id\":7}}}", RUserInfoBean.class);
    }

    @Test
    public void postsTheFormToTheBackendAndHandsTheAnswerToTheListener() throws Exception {
        // The backend gets its own data folder and is set up and torn down by hand; the finally
        // block makes sure it stops even when an assertion fails.
        Backend backend = new Backend(folder.newFolder("data"));
        backend.before();
        try {
            backend.answer("api/memberbuy/pay", "{\"code\":10000,\"message\":\"ok\",\"result\":{}}");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // The host in the URL is recorded as given, so the test can check that shop.example
            // was addressed.
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/memberbuy/pay",
                    RequestMethod.POST);
            request.add("pay_sn", "S1");
            // An int parameter travels as text, so the backend reads is_app as "1".
            request.add("is_app", 1);
            Recorder recorder = new Recorder();
            // The what value 4 tags every callback, which is how the recorded events are told
            // apart.
            CallServer.getRequestInstance().add(activity, 4, request, recorder, true, true);
            // Runs queued work until the answer has been delivered to the listener.
            Backend.idleUntil(() -> recorder.answer != null);

            // Start comes before succeed, and no failure is recorded.
            assertEquals("[start 4, succeed 4]", recorder.events.toString());
            assertEquals(10000, recorder.answer.optInt("code"));
            Map<String, Object> sent = backend.requests().get(0);
            assertEquals("POST", sent.get("method"));
            assertEquals("shop.example", sent.get("host"));
            assertEquals("/api/memberbuy/pay", sent.get("path"));
            assertEquals("S1", ((Map<?, ?>) sent.get("params")).get("pay_sn"));
            assertEquals("1", ((Map<?, ?>) sent.get("params")).get("is_app"));
        } finally {
            backend.after();
        }
    }

    @Test
    public void code10010ClearsTheStoredUser() throws Exception {
        Backend backend = new Backend(folder.newFolder("data"));
        backend.before();
        try {
            // Code 10010 is the server's demand to log in again.
            backend.answer("api/user/info", "{\"code\":10010,\"message\":\"请重新登录\"}");
            SharedInfo.getInstance().setUserInfoBean(user());
            // Marks the app as logged in, so the test can see the flag drop.
            MyApplication.getInstance().isLand = true;
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            Recorder recorder = new Recorder();
            CallServer.getRequestInstance().add(activity, 0,
                    NoHttp.createJsonObjectRequest("https://api.example/api/user/info", RequestMethod.GET),
                    recorder, true, false);
            // The listener still receives the 10010 answer; the stored-user cleanup happens
            // alongside that delivery.
            Backend.idleUntil(() -> recorder.answer != null);

            assertNull(SharedInfo.getInstance().getUserInfoBean());
            assertNull(SharedInfo.getInstance().gettToken());
            assertFalse(MyApplication.getInstance().isLand);
        } finally {
            backend.after();
        }
    }

    @Test
    public void failuresToastWhatWentWrongAndReachTheListener() throws Exception {
        // This test uses no Backend, so the requests really try the network.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // nothing listens on this port of this machine
        java.net.ServerSocket socket = new java.net.ServerSocket(0);
        int port = socket.getLocalPort();
        // Closing the socket frees the port, so a connection to it is refused.
        socket.close();
        // Points requests at the closed port; the finally block clears the property so later
        // requests are not redirected.
        System.setProperty("nohttp.redirect", "http://127.0.0.1:" + port);
        try {
            Recorder recorder = new Recorder();
            CallServer.getRequestInstance().add(activity, 2,
                    NoHttp.createJsonObjectRequest("https://api.example/api/x", RequestMethod.GET),
                    recorder, true, false);
            Backend.idleUntil(() -> recorder.failure != null);
            // A refused connection is reported as a network problem and then passed to onFailed.
            assertEquals("请检查您的网络连接", ShadowToast.getTextOfLatestToast());
            assertEquals("[start 2, failed 2]", recorder.events.toString());
        } finally {
            System.clearProperty("nohttp.redirect");
        }

        Recorder unknown = new Recorder();
        // A .invalid name never resolves, so this request fails at lookup and shows the
        // server-not-found toast.
        CallServer.getRequestInstance().add(activity, 3,
                NoHttp.createJsonObjectRequest("http://no-such-host.invalid/api/x", RequestMethod.GET),
                unknown, true, false);
        Backend.idleUntil(() -> unknown.failure != null);
        assertEquals("找不到服务器", ShadowToast.getTextOfLatestToast());
        // Only the failure is required here; the exact order of events is already covered above.
        assertTrue(unknown.events.contains("failed 3"));
    }
}
