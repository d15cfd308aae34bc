/*
 * Builds and caches one Retrofit API client for the current baseUrl, and signs outgoing form POSTs
 * in an OkHttp interceptor. getInstance builds a new client whenever baseUrl differs from the
 * cached client's url, so every model call follows an address change. Both getSignMap and the
 * interceptor add version, platform, timestamp, token and nonce, then sign all fields with MD5.
 * token is read each time a request is signed, so it must be set before any call that needs it.
 * The signed text for three paths is kept in static fields.
 */
package cn.mirifen.elephant.net;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import cn.mirifen.elephant.apps.MyApplication;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    //服务器地址（以 / 结尾）；改动后下一次 getInstance() 重建 Retrofit
    public static String baseUrl = "https://api.upload.example/";
    /**
     * Added to every signed request as the token field; while empty, it is still signed and sent.
     */
    public static String token = "";
    //配置、店铺配置、登录请求的签名原文，服务器返回 23 时上报
    public static String bugInfo1, bugInfo2, bugInfo3;
    /**
     * The cached client; getInstance replaces it when baseUrl changes.
     */
    private static RetrofitClient instance;
    /**
     * The app version name, looked up once by version() and then reused.
     */
    private static String version;

    //提交答案前后由调用方置位；签名方式与其他请求相同
    public boolean isSubmit;
    /**
     * The address this client was built with; getInstance compares it with baseUrl to decide
     * whether to rebuild.
     */
    private final String url;
    private final APIService api;

    private RetrofitClient(String url) {
        this.url = url;
        // Every request made through this client passes through signRequest before it is sent.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(RetrofitClient::signRequest).build();
        api = new Retrofit.Builder().baseUrl(url).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(APIService.class);
    }

    public static synchronized RetrofitClient getInstance() {
        // Plain string equality decides a rebuild, so even a missing trailing slash counts as a
        // new address. The method is synchronized so two threads cannot both build a client.
        if (instance == null || !instance.url.equals(baseUrl)) {
            instance = new RetrofitClient(baseUrl);
        }
        return instance;
    }

    public APIService getApi() {
        return api;
    }

    //加公共参数并签名
    public static Map<String, String> getSignMap(Map<String, String> map) {
        // The caller's map is changed in place and also returned; an unmodifiable map would throw
        // here.
        map.put("version", version());
        map.put("platform", "android");
        // Whole seconds as a string, for example 12345678 ms becomes "12345".
        map.put("timestamp", System.currentTimeMillis() / 1000 + "");
        map.put("token", token);
        // A UUID is 36 characters with four dashes, so the nonce is 32 hex characters and differs
        // on each call.
        map.put("nonce", UUID.randomUUID().toString().replace("-", ""));
        // The sign is computed last, so it covers all the common fields added above; any old sign
        // value is left out of the text.
        map.put("sign", md5(signText(map)));
        return map;
    }

    //签名规则: sign = md5(除 sign 外全部字段按键名排序, 拼成 k=v&k=v, 值为原文 UTF-8) 的小写十六进制
    private static String signText(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in String order, so {token=t, age=3} gives "age=3&token=t".
        // Values are appended as they are, without URL encoding, and an empty map gives an empty
        // string.
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            if (!e.getKey().equals("sign")) {
                // The separator goes in front of every pair except the first.
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, b) reads the digest as a positive number, and %032x pads it with
            // leading zeros, so a digest starting with byte 0x0f still prints as "0f..." at 32
            // digits.
            return String.format("%032x", new BigInteger(1, b));
        } catch (NoSuchAlgorithmException e) {
            // The Java platform must support MD5, so this branch turns an impossible checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    private static String version() {
        if (version == null) {
            try {
                // Every exception from the lookup is swallowed, so a failed lookup falls through
                // to the default below.
                version = MyApplication.app.getPackageManager().getPackageInfo(MyApplication.app.getPackageName(), 0).versionName;
            } catch (Exception ignored) {
            }
            // The default is cached as well, so after a failed lookup the version is never looked
            // up again.
            if (version == null) {
                version = "1.0.0";
            }
        }
        return version;
    }

    //未签名的表单 POST（含空 body）补上公共参数和签名
    private static Response signRequest(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        // Sends these requests unchanged: anything that is not a POST, has no body, or has a body
        // that is neither a form nor empty (such as JSON or multipart). A body of unknown length
        // reports -1, not 0, so it is also passed through.
        if (!"POST".equals(request.method()) || body == null || !(body instanceof FormBody || body.contentLength() == 0)) {
            return chain.proceed(request);
        }
        // A TreeMap keeps the keys sorted, and a form with a repeated field name keeps only its
        // last value.
        Map<String, String> map = new TreeMap<>();
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            for (int i = 0; i < form.size(); i++) {
                map.put(form.name(i), form.value(i));
            }
        }
        // A form that already holds a sign was signed by the caller, so signing it again with a
        // new nonce and timestamp is skipped.
        if (map.containsKey("sign")) {
            return chain.proceed(request);
        }
        getSignMap(map);
        // encodedPath is the path alone, so these matches work whatever the host in baseUrl is.
        // signText leaves out sign, so each saved text is exactly the text that was hashed.
        switch (request.url().encodedPath()) {
            case "/index.config/index":
                bugInfo1 = signText(map);
                break;
            case "/index.seller/config":
                bugInfo2 = signText(map);
                break;
            case "/member.public/login":
                bugInfo3 = signText(map);
                break;
        }
        // The form is rebuilt in sorted key order; an empty POST becomes a form with only the
        // common fields and the sign.
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            builder.add(e.getKey(), e.getValue());
        }
        // newBuilder keeps the url and headers, and only the body is replaced with the signed
        // form.
        return chain.proceed(request.newBuilder().post(builder.build()).build());
    }
}
