/*
 * Tests HttpClient against a JDK HttpServer on a free loopback port. The server records each
 * URL-decoded request body and answers by path: /ok gets a success envelope with sid s1, and any
 * other path gets an error envelope with code 3. The tests cover a blocking request that carries
 * both the common and the request parameters, an asynchronous post that delivers the error
 * envelope through its callback on the main looper, and null results for sync and async callers
 * when nothing answers.
 */
package com.tormeza.coming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.module.BaseProtocol;
import com.app.net.NameValuePair;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.net.HttpClient;
import callback.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private HttpServer server;
    private String base;
    /**
     * Synchronized because the server's handler threads add bodies while the test thread reads
     * them.
     */
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            // Bodies are URL-decoded so the asserts can compare readable name=value text instead
            // of percent escapes.
            bodies.add(URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            String path = exchange.getRequestURI().getPath();
            String json = path.equals("/ok") ? "{\"errorCode\":0,\"sid\":\"s1\"}"
                    : "{\"errorCode\":3,\"errorReason\":\"参数错误\"}";
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            // The exact byte count is sent as the content length before the body, and close ends
            // the exchange.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The common sid is set on the shared client, and the blocking test expects it in the body
        // next to its own parameter.
        HttpClient.getInstance().setCommonParam("sid", "common-sid");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void syncRequestParsesSuccessAndSendsCommonAndRequestParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("json", "[{\"a\":1}]"));
        // request is the blocking call and returns the parsed envelope directly.
        BaseProtocol result = HttpClient.getInstance().request(BaseProtocol.class, base + "/ok", params);
        assertTrue(result.isSuccess());
        assertEquals("s1", result.getSid());
        assertTrue(bodies.get(0).contains("sid=common-sid"));
        assertTrue(bodies.get(0).contains("json=[{\"a\":1}]"));
    }

    @Test
    public void asyncPostDeliversErrorEnvelopeOnMainThread() {
        AtomicReference<BaseProtocol> answer = new AtomicReference<>();
        HttpClient.getInstance().post(BaseProtocol.class, base + "/fail", null, new ResultCallback<BaseProtocol>() {
            @Override
            public void onResult(BaseProtocol result) {
                answer.set(result);
            }
        });
        // The callback is delivered through the main looper, so waitFor has to run that looper for
        // the answer to arrive.
        AppTestSupport.waitFor(() -> answer.get() != null);
        assertFalse(answer.get().isSuccess());
        assertEquals(3, answer.get().getErrorCode());
        assertEquals("参数错误", answer.get().getErrorReason());
    }

    @Test
    public void noAnswerGivesNullToSyncAndAsyncCallers() {
        // Stopping the server first means nothing answers, so both calls see a transport failure
        // rather than an error envelope.
        server.stop(0);
        assertNull(HttpClient.getInstance().getSync(BaseProtocol.class, base + "/ok"));
        AtomicReference<Boolean> called = new AtomicReference<>(false);
        HttpClient.getInstance().get(BaseProtocol.class, base + "/ok", result -> {
            // Null marks the missing answer, unlike the parsed error envelope in the previous
            // test.
            assertNull(result);
            called.set(true);
        });
        AppTestSupport.waitFor(called::get);
    }
}
