/*
 * Stand-in for the quiz data service that the app reads through services/MoodService
 * (GET bins/1fwtku for the examinations, GET bins/165c94 for the analysis).
 * A small HTTP server on localhost that keeps JSON documents by bin id and answers
 * GET /bins/{id} with the stored document, or 404 for an unknown id. At construction it
 * stores the two documents bundled beside this class (bins/1fwtku.json, bins/165c94.json).
 */
package com.tordavik.drmood.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

public class QuizDataServer extends StandInServer {

    private static final String BINS_PATH = "/bins/";

    private final Map<String, String> bins = new ConcurrentHashMap<>();

    public QuizDataServer(int port) {
        super(port);
        put("1fwtku", readResource("bins/1fwtku.json"));
        put("165c94", readResource("bins/165c94.json"));
    }

    /** Stores (or replaces) the JSON document served at /bins/{id}. */
    public void put(String id, String json) {
        bins.put(id, json);
    }

    @Override
    protected void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String json = path.startsWith(BINS_PATH) ? bins.get(path.substring(BINS_PATH.length())) : null;
        if (json == null) {
            send(exchange, 404, "{\"errors\":\"Document inconnu\"}");
        } else {
            send(exchange, 200, json);
        }
    }

    private static String readResource(String name) {
        try (Scanner scanner = new Scanner(QuizDataServer.class.getResourceAsStream(name), "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
