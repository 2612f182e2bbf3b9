/*
 * Stand-in: the HCE service's back-end API server (the host Environment.SERVER_URL names).
 * An HTTPS server on 127.0.0.1 that takes the client's JSON envelopes
 * {"HEADER":{...},"BODY":"<sealed hex>"}, opens BODY with the crypto stand-in's section key,
 * dispatches on JOBCODE and path to the *Jobs classes of this package, and answers
 * {"HEADER":{..., "RET_CODE", "RET_MSG"},"BODY":"<sealed hex>"} computed from the request and State.
 * Besides the client's paths it has /standin/approve (the billing stand-in's approval, called only
 * by a test), /standin/logs (what MH87 uploaded, for a test to read) and /standin/shutdown.
 *
 * Run: java -cp <classes>:<gson.jar> standin.server.StandinServer [port] [keystore.p12] [password]
 * (defaults 9443, target/standin-server.p12, changeit; or -Dstandin.keystore, -Dstandin.storepass).
 * Stop: the same with the arguments "stop [port]". It exits by itself after 10 minutes without a
 * request.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class StandinServer implements Jobs.Routes {

    static final long IDLE_EXIT_MS = 10 * 60 * 1000L;

    final State state = new State();
    private final Map<String, Jobs.Handler> routes = new HashMap<>();
    private HttpsServer server;
    private volatile long lastRequest = System.currentTimeMillis();

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && "stop".equals(args[0])) {
            System.exit(stopRunning(args.length > 1 ? Integer.parseInt(args[1]) : 9443) ? 0 : 1);
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9443;
        String store = args.length > 1 ? args[1] : System.getProperty("standin.keystore", "target/standin-server.p12");
        String pass = args.length > 2 ? args[2] : System.getProperty("standin.storepass", "changeit");
        StandinServer s = new StandinServer();
        s.state.baseUrl = System.getProperty("standin.url", "https://api.example:" + port + "/");
        s.loadJobs();
        s.start(port, store, pass.toCharArray());
        System.out.println("standin server on https://127.0.0.1:" + port + "/ with " + s.routes.size() + " routes");
    }

    /** Asks a server on this machine's port to shut down; false when none answers. */
    static boolean stopRunning(int port) {
        try {
            // Whatever key pair the running server has (an earlier build's, too): this call only
            // goes to the loopback address.
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, new TrustManager[] {new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, null);
            HttpsURLConnection c = (HttpsURLConnection) new URL("https://127.0.0.1:" + port + "/standin/shutdown").openConnection();
            c.setSSLSocketFactory(ssl.getSocketFactory());
            c.setHostnameVerifier((host, session) -> true);
            c.setRequestMethod("POST");
            c.setConnectTimeout(3000);
            c.setReadTimeout(5000);
            c.getInputStream().readAllBytes();
            return true;
        } catch (Exception e) {
            System.out.println("no standin server on port " + port + ": " + e);
            return false;
        }
    }

    @Override
    public void on(String jobCode, String path, Jobs.Handler handler) {
        if (routes.put(path + "#" + jobCode, handler) != null) {
            throw new IllegalStateException("route registered twice: " + jobCode + " " + path);
        }
    }

    /** Instantiates every class named *Jobs in this package's class folder that implements Jobs. */
    void loadJobs() throws Exception {
        URL here = StandinServer.class.getResource("StandinServer.class");
        String[] names = new File(here.toURI()).getParentFile().list();
        Arrays.sort(names);
        for (String n : names) {
            if (n.endsWith("Jobs.class") && !n.contains("$") && !n.equals("Jobs.class")) {
                Class<?> c = Class.forName("standin.server." + n.substring(0, n.length() - 6));
                if (Jobs.class.isAssignableFrom(c) && !c.isInterface()) {
                    ((Jobs) c.getDeclaredConstructor().newInstance()).register(this);
                }
            }
        }
    }

    void start(int port, String keystore, char[] pass) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.createContext("/", this::exchange);
        server.start();
        Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "standin-idle");
            t.setDaemon(true);
            return t;
        }).scheduleWithFixedDelay(() -> {
            if (System.currentTimeMillis() - lastRequest > IDLE_EXIT_MS) {
                stop();
            }
        }, 30, 30, TimeUnit.SECONDS);
    }

    void stop() {
        server.stop(0);
        System.exit(0);
    }

    private void exchange(HttpExchange ex) {
        lastRequest = System.currentTimeMillis();
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String out;
            if (path.startsWith("standin/")) {
                out = control(path, ex.getRequestMethod(), ex.getRequestURI().getRawQuery());
            } else {
                out = envelope(path, new String(in, StandardCharsets.UTF_8)).toString();
            }
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
            if ("standin/shutdown".equals(ex.getRequestURI().getPath().replaceFirst("^/+", ""))) {
                new Thread(this::stop).start();
            }
        }
    }

    /** The test-side endpoints; none of them is a path the client library posts to. */
    private String control(String path, String method, String rawQuery) throws Exception {
        Map<String, String> q = new HashMap<>();
        if (rawQuery != null) {
            for (String kv : rawQuery.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
        }
        JsonObject r = new JsonObject();
        synchronized (state) {
            if ("standin/approve".equals(path) && "POST".equals(method)) {
                if (q.containsKey("order")) {
                    state.approvals.add("order:" + q.get("order"));
                }
                if (q.containsKey("card")) {
                    state.approvals.add("card:" + q.get("card"));
                }
                r.addProperty("approved", q.containsKey("order") || q.containsKey("card"));
            } else if ("standin/logs".equals(path)) {
                JsonArray a = new JsonArray();
                State.Device d = state.devices.get(q.getOrDefault("uuid", ""));
                if (d != null) {
                    d.logs.forEach(a::add);
                }
                r.add("logs", a);
            } else if ("standin/shutdown".equals(path)) {
                r.addProperty("stopping", true);
            } else {
                r.addProperty("error", "unknown control path");
            }
        }
        return r.toString();
    }

    /** One client envelope in, one out. */
    JsonObject envelope(String path, String text) {
        JsonObject req;
        try {
            req = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return answer(new JsonObject(), "000098", "Request is not a JSON object", null);
        }
        JsonObject header = req.has("HEADER") && req.get("HEADER").isJsonObject()
                ? req.getAsJsonObject("HEADER") : new JsonObject();
        String jobCode = Jobs.Call.text(header, "JOBCODE");
        if (jobCode.isEmpty()) {
            return answer(header, "000098", "Request has no HEADER or JOBCODE", null);
        }
        Jobs.Handler h = routes.get(path + "#" + jobCode);
        if (h == null) {
            return answer(header, "000096", "No job " + jobCode + " at " + path, null);
        }
        JsonObject body = new JsonObject();
        JsonElement b = req.get("BODY");
        if (b != null && b.isJsonObject()) {
            body = b.getAsJsonObject();
        } else if (b != null && b.isJsonPrimitive()) {
            byte[] pt = "0".equals(Jobs.Call.text(header, "CRYPTO")) ? b.getAsString().getBytes(StandardCharsets.UTF_8)
                    : StandinCrypto.open(StandinCrypto.kSec(), b.getAsString());
            try {
                body = pt == null ? null : JsonParser.parseString(new String(pt, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                body = null;
            }
            if (body == null) {
                return answer(header, "000097", "BODY could not be opened", null);
            }
        }
        Jobs.Call call = new Jobs.Call(jobCode, path, header, body, state);
        try {
            JsonObject out;
            synchronized (state) {
                out = h.handle(call);
            }
            return answer(header, "000000", call.message(), out);
        } catch (Jobs.Refusal r) {
            return answer(header, r.code, r.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return answer(header, "000099", "Server error: " + e, null);
        }
    }

    private static int number(JsonObject o, String name) {
        try {
            return Integer.parseInt(Jobs.Call.text(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject answer(JsonObject reqHeader, String code, String msg, JsonObject body) {
        JsonObject h = new JsonObject();
        h.addProperty("JOBCODE", Jobs.Call.text(reqHeader, "JOBCODE"));
        h.addProperty("CRYPTO", "1");
        h.addProperty("KEY_VERSION", number(reqHeader, "KEY_VERSION"));
        h.addProperty("UUID", Jobs.Call.text(reqHeader, "UUID"));
        h.addProperty("TRANS_INDEX", number(reqHeader, "TRANS_INDEX"));
        h.addProperty("TRANS_TIME", State.now("yyyyMMddHHmmss"));
        h.addProperty("RET_CODE", code);
        h.addProperty("RET_MSG", msg);
        JsonObject o = new JsonObject();
        o.add("HEADER", h);
        if (body != null) {
            o.addProperty("BODY", StandinCrypto.seal(StandinCrypto.kSec(), body.toString().getBytes(StandardCharsets.UTF_8)));
        }
        return o;
    }
}
