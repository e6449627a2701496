// Stand-in for the app's backend (the servers behind HttpBiz's two base addresses, which can't be
// had): a small HTTP server on 127.0.0.1 that answers every posted path from the data it is given,
// in the app's envelope {"status":100,"results":...}, and keeps what it was sent.
//
// A path is the request path as the app posts it, relative to the base address, query included:
// "Home/Member/login", "index.php?act=login&op=x", "oa/v1.0/1152". Its answer comes from, in order,
// a test's answer()/fail() call, then the file <data folder>/<path>.json holding the results JSON
// (the data folder is the system property "backend.data", if set). A path with neither gets
// {"status":404,"error":"no data for <path>"}.
package com.app.backend;

import com.app.dpw.api.ApiHosts;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendStub {

    /**
     * What the app sent: the path (see above), its headers (first value of each; names in any
     * case, e.g. headers.get("key")) and its body (JSON text, or the multipart text of uploads).
     */
    public static class Request {
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Request(String path, Map<String, String> headers, String body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        /** A header by name, any case. */
        public String header(String name) {
            return headers.get(name);
        }

        @Override
        public String toString() {
            return path + " " + body;
        }
    }

    private final HttpServer server;
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final File dataFolder;
    private final String oldMain = ApiHosts.main;
    private final String oldService = ApiHosts.service;

    private BackendStub() throws IOException {
        String data = System.getProperty("backend.data");
        dataFolder = data == null ? null : new File(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stub");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Starts on a free port of 127.0.0.1 and points both of the app's base addresses at itself. */
    public static BackendStub start() {
        try {
            BackendStub stub = new BackendStub();
            String base = "http://127.0.0.1:" + stub.server.getAddress().getPort() + "/";
            ApiHosts.main = base;
            ApiHosts.service = base;
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers path with {"status":100,"results":resultsJson}. */
    public void answer(String path, String resultsJson) {
        replies.put(path, "{\"status\":100,\"results\":" + resultsJson + "}");
    }

    /** Answers path with a non-100 status and an error text. */
    public void fail(String path, int status, String error) {
        replies.put(path, "{\"status\":" + status + ",\"error\":" + quote(error) + "}");
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to path, or null. */
    public Request last(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(path)) return requests.get(i);
            }
        }
        return null;
    }

    /** Stops the server and gives the app back its base addresses. */
    public void stop() {
        server.stop(0);
        ApiHosts.main = oldMain;
        ApiHosts.service = oldService;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring(1);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) path += "?" + query;
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            headers.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        requests.add(new Request(path, headers, body));

        String reply = replies.get(path);
        if (reply == null && dataFolder != null) {
            File file = new File(dataFolder, path + ".json");
            if (file.isFile()) {
                reply = "{\"status\":100,\"results\":"
                        + new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) + "}";
            }
        }
        if (reply == null) {
            reply = "{\"status\":404,\"error\":" + quote("no data for " + path) + "}";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }
}
