/*
 * Stand-in for the quiz data service that the app reads through services/MoodService
 * (GET bins/1fwtku for the examinations, GET bins/165c94 for the analysis).
 * A small HTTP server on localhost that keeps JSON documents by bin id and answers
 * GET /bins/{id} with the stored document, or 404 for an unknown id. At construction it
 * stores the two documents bundled beside this class (bins/1fwtku.json, bins/165c94.json).
 */
package com.tordavik.drmood.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class QuizDataServer {

    private static final String BINS_PATH = "/bins/";

    private final int port;
    private final Map<String, String> bins = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public QuizDataServer(int port) {
        this.port = port;
        put("1fwtku", readResource("bins/1fwtku.json"));
        put("165c94", readResource("bins/165c94.json"));
    }

    /** Stores (or replaces) the JSON document served at /bins/{id}. */
    public void put(String id, String json) {
        bins.put(id, json);
    }

    /** Binds localhost:port and serves on daemon threads. */
    public synchronized void start() throws IOException {
        executor = Executors.newCachedThreadPool(daemonThreads("quiz-data-server"));
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        startOnDaemonThread(server);
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String json = null;
            if (path.startsWith(BINS_PATH)) {
                String id = path.substring(BINS_PATH.length());
                json = bins.get(id);
            }
            if (json == null) {
                send(exchange, 404, "{\"errors\":\"Document inconnu\"}");
            } else if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"errors\":\"Méthode non prise en charge\"}");
            } else {
                send(exchange, 200, json);
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String readResource(String name) {
        InputStream in = QuizDataServer.class.getResourceAsStream(name);
        if (in == null)
            throw new IllegalStateException("Missing resource " + name + " beside " + QuizDataServer.class.getName());
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1)
                buffer.write(chunk, 0, n);
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read resource " + name, e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    static ThreadFactory daemonThreads(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }

    /**
     * HttpServer's dispatcher thread takes its daemon flag from the thread that calls start(),
     * so start() is called from a daemon thread.
     */
    static void startOnDaemonThread(final HttpServer server) {
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                server.start();
            }
        }, "http-server-starter");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
