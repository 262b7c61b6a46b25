/*
 * Runs BaseCommand's request path against an HttpServer on a free local port that answers every
 * request with the reply field and keeps the last request body. setUp points app.host at that
 * server, sets the version and session, and builds a host MvpActivity, since the command is bound
 * to an activity. run sends one signed ping and spins the main looper until the listener is
 * called. The tests then check the request envelope and how codes 0, 1000 and 1009 and a failed
 * connection reach the listener, the session and the login screen.
 */
package bobo.general.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import bobo.general.common.config.CMemoryData;
import bobo.general.common.config.RespectiveData;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.utils.MD5;
import bobo.general.common.view.activity.MvpActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * BaseCommand against a tiny gateway on 127.0.0.1 that answers every request with a set reply.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseCommandTest {

    /**
     * The minimal MvpActivity a command needs; the layout is only there so the activity can be
     * created.
     */
    public static class HostActivity extends MvpActivity<Object> {
        @Override
        protected int getLayoutResId() {
            return R.layout.dialog_auto_helper;
        }

        @Override
        protected void initPresenter() {
        }

        @Override
        protected void initView() {
        }
    }

    /**
     * Registered as the login screen class so that the expired-session test can see which activity
     * the command opens.
     */
    public static class LoginStandIn extends Activity {
    }

    interface PingApi {
        @POST("gateway")
        Observable<BaseResponse<String>> ping(@Body CommonParams<Object> params);
    }

    static class PingCommand extends BaseCommand<PingApi> {
        PingCommand(MvpActivity activity) {
            super(PingApi.class, activity);
        }

        void ping(Object params, ObserverOnNextListener<String> listener) {
            // getParams wraps the payload under the method name, and toSign must run before
            // sending so the envelope carries its timestamp and sign.
            mCommonParams = getParams("test.ping", params);
            mCommonParams.toSign();
            handleOnNextObserver(mApiService.ping(mCommonParams), listener);
        }
    }

    /** What the listener was told. */
    static class Result implements ObserverOnNextListener<String> {
        /**
         * done is set by either callback, so run can stop waiting whether the call succeeded or
         * failed.
         */
        String data, code, msg;
        boolean done;

        @Override
        public void onNext(String s) {
            data = s;
            done = true;
        }

        @Override
        public void onError(String code, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }
    }

    private HttpServer server;
    /**
     * Both fields are written and read across the test thread and the server's handler thread,
     * hence volatile.
     */
    private volatile String reply;
    private volatile String lastBody;
    private org.robolectric.android.controller.ActivityController<HostActivity> controller;
    private HostActivity activity;

    @Before
    public void setUp() throws Exception {
        App.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, which is read back to build app.host.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/gateway", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                lastBody = readAll(exchange.getRequestBody());
                byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        // The command reads its base URL from this property, so the gateway path becomes
        // /api/gateway on the local server.
        System.setProperty("app.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
        RespectiveData.setOutVersion("70");
        // Without a registered login class, the 1009 case would have no screen to open.
        RespectiveData.setLoginActivityClass(LoginStandIn.class);
        CMemoryData.setSessionId("tok-1");
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop(0);
        // Clearing the property keeps the next test from reaching a server that is already
        // stopped.
        System.clearProperty("app.host");
    }

    @Test
    public void successSendsSignedEnvelopeAndGivesData() {
        // data is itself a JSON string, and the listener gets the inner text as it is, without
        // parsing it again.
        reply = "{\"code\":\"0\",\"msg\":\"ok\",\"data\":\"{\\\"uid\\\":7}\"}";
        Result result = run(Collections.singletonMap("mobile", "13800000000"));

        assertEquals("{\"uid\":7}", result.data);
        assertNull(result.code);
        JsonObject body = JsonParser.parseString(lastBody).getAsJsonObject();
        assertEquals("test.ping", body.get("method").getAsString());
        assertEquals("tok-1", body.get("token").getAsString());
        assertEquals("70", body.get("version").getAsString());
        String initData = body.get("init_data").getAsString();
        // init_data is the params object serialised to JSON text; with null params it is the empty
        // string.
        assertEquals("{\"mobile\":\"13800000000\"}", initData);
        long timestamp = body.get("timestamp").getAsLong();
        // The timestamp is in seconds and must be within 5 of the test's clock.
        assertEquals(System.currentTimeMillis() / 1000, timestamp, 5);
        // The sign is the MD5 of method, token, timestamp and init_data joined in that order;
        // changing any one of them changes the sign.
        assertEquals(MD5.Md5("test.ping" + "tok-1" + timestamp + initData), body.get("sign").getAsString());
    }

    @Test
    public void noDataCodeGoesToOnError() {
        reply = "{\"code\":\"1000\",\"msg\":\"暂无数据\",\"data\":\"\"}";
        Result result = run(null);

        assertNull(result.data);
        assertEquals("1000", result.code);
        assertEquals("暂无数据", result.msg);
        assertEquals("", JsonParser.parseString(lastBody).getAsJsonObject().get("init_data").getAsString());
        assertEquals("tok-1", CMemoryData.getSessionId());
        // 1000 is a plain error: it reaches onError but keeps the session and opens no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void expiredSessionClearsItAndOpensLogin() {
        reply = "{\"code\":\"1009\",\"msg\":\"请重新登录\",\"data\":\"\"}";
        Result result = run(null);

        assertEquals("1009", result.code);
        // 1009 clears the session and starts the registered login class.
        assertEquals("", CMemoryData.getSessionId());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginStandIn.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void networkFailureGivesLocalCodeAndMessage() throws Exception {
        ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int closedPort = socket.getLocalPort();
        // Binding port 0 and closing at once leaves a port with no listener, so the request fails
        // at connection time.
        socket.close();
        System.setProperty("app.host", "http://127.0.0.1:" + closedPort + "/api/");
        Result result = run(null);

        assertNull(result.data);
        // A failed connection is reported through onError with a non-empty code other than 0 and a
        // message, and the session is kept.
        assertNotEquals("0", result.code);
        assertFalse(result.code.isEmpty());
        assertTrue(result.msg.length() > 0);
        assertEquals("tok-1", CMemoryData.getSessionId());
    }

    /** Sends one request and runs the main looper until the listener has been called. */
    private Result run(Object params) {
        Result result = new Result();
        new PingCommand(activity).ping(params, result);
        long end = System.currentTimeMillis() + 10000;
        while (!result.done && System.currentTimeMillis() < end) {
            // Results are delivered through the main looper, which Robolectric only runs when
            // idled, so it is pumped every 10 ms until the listener is called or 10 seconds pass.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("listener not called", result.done);
        return result;
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop; the buffer never has
        // length 0, so read never returns 0 here.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
