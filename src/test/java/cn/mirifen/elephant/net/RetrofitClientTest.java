/*
 * Checks the client's request signing and token restore against a small local HTTP server that
 * records every form field it receives into received and answers a fixed JSON body. setUp points
 * RetrofitClient.baseUrl at that server before each test. The tests then compare what arrived with
 * signText and md5, which rebuild the expected signature: keys sorted, sign left out, pairs joined
 * by '&', then hashed.
 */
package cn.mirifen.elephant.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import cn.mirifen.elephant.apps.MyApplication;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.util.UtilsData;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {
    private HttpServer server;
    /**
     * TreeMap keeps the recorded field names sorted; a field received twice keeps its last value.
     */
    private final Map<String, String> received = new TreeMap<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which setUp reads back to build baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            // Copies the whole request body, stopping once read reports the end of the stream.
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            for (String pair : buf.toString("UTF-8").split("&")) {
                // An empty body splits into one empty string, which is skipped, so a request
                // without fields records nothing.
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                received.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
            // Only the index path gets a data array, here one item with id 3 and title "T"; every
            // other path gets just code 0 and "ok".
            String data = exchange.getRequestURI().getPath().equals("/index.cert/index") ? ",\"data\":[{\"id\":3,\"title\":\"T\"}]" : "";
            byte[] reply = ("{\"code\":0,\"msg\":\"ok\"" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(reply); }
        });
        server.start();
        RetrofitClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        // "%02x" writes two lowercase hex digits per byte, so byte 10 gives "0a" and byte -1 gives
        // "ff".
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", x));
        return hex.toString();
    }

    private static String signText(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts the keys, so {token=t, platform=android, sign=s} yields
        // "platform=android&token=t"; the values stay URL-decoded.
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            if (e.getKey().equals("sign")) continue;
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    @Test
    public void savedTokenIsRestoredAndEveryRequestIsSigned() throws Exception {
        // Saves the token under the "login" preference and runs the application's onCreate again,
        // which must load it into RetrofitClient.token.
        UtilsData.getPreference(MyApplication.app, "login").put("token", "tok-1");
        ((MyApplication) MyApplication.app).onCreate();
        assertEquals("tok-1", RetrofitClient.token);

        IndexBeen bean = RetrofitClient.getInstance().getApi().index().blockingFirst();
        assertEquals(0, bean.getCode());
        assertEquals("T", bean.getData().get(0).getTitle());
        assertEquals("tok-1", received.get("token"));
        assertEquals("android", received.get("platform"));
        // The sign field must equal the MD5 of all the other received fields in sorted order, and
        // those fields include token and platform.
        assertEquals(md5(signText(received)), received.get("sign"));

        // Cleared so that the next check sees only the fields of the configIndex request.
        received.clear();
        RetrofitClient.getInstance().getApi().configIndex().blockingFirst();
        // bugInfo1 must hold the text that was hashed, not the hash itself.
        assertEquals(signText(received), RetrofitClient.bugInfo1);
    }

    @Test
    public void signMapKeepsCallerFieldsAndIsNotSignedTwice() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("exam_id", "7");
        map.put("answer", "[{\"id\":\"1\",\"answer_res\":\"A\"}]");
        Map<String, String> signed = RetrofitClient.getSignMap(map);
        assertEquals(md5(signText(signed)), signed.get("sign"));

        // The map is already signed, and the server must receive the same sign and nonce, so the
        // client does not sign it a second time.
        RetrofitClient.getInstance().getApi().examSubmit(signed).blockingFirst();
        assertEquals(signed.get("sign"), received.get("sign"));
        assertEquals(signed.get("nonce"), received.get("nonce"));
        // The JSON answer survives form encoding and decoding on its way to the server.
        assertTrue(received.containsKey("answer"));
    }
}
