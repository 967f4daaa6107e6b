/*
 * Stand-in for the MoodWalk Connect account service of moodwalkconnect/services/MoodwalkConnectService
 * (POST auth, POST auth/sign_in, DELETE auth/sign_out).
 * A small HTTP server on localhost that keeps accounts and open sessions in memory: it creates
 * accounts from the Account JSON it is sent, signs in by e-mail and password or by the Facebook
 * token an account was created with, hands out a new random access token per session, and ends
 * the session named by the "access-token" request header.
 */
package com.tordavik.drmood.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountServer extends StandInServer {

    private static final String PROVIDER_FACEBOOK = "facebook";

    /** One stored account, as it was created. */
    private static class StoredAccount {
        String firstName;
        String lastName;
        String email;
        String password;
        String facebookToken;
        String gender;
        String provider;
    }

    private final SecureRandom random = new SecureRandom();
    private final List<StoredAccount> accounts = new ArrayList<>();
    private final Map<String, StoredAccount> sessions = new HashMap<>();

    public AccountServer(int port) {
        super(port);
    }

    @Override
    protected void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("/auth".equals(path)) {
            createAccount(exchange, readUser(exchange));
        } else if ("/auth/sign_in".equals(path)) {
            signIn(exchange, readUser(exchange));
        } else if ("/auth/sign_out".equals(path)) {
            signOut(exchange);
        } else {
            send(exchange, 404, error("Ressource inconnue"));
        }
    }

    /* Endpoints
    ---------------------------------------------------------------------------- */

    private void createAccount(HttpExchange exchange, JsonObject user) throws IOException {
        StoredAccount account = new StoredAccount();
        account.firstName = string(user, "first_name");
        account.lastName = string(user, "last_name");
        account.email = string(user, "email");
        account.gender = string(user, "gender");
        account.provider = string(user, "provider");
        account.password = string(user, "password");
        account.facebookToken = string(user, "access_token");

        String token = null;
        synchronized (this) {
            if (findByEmail(account.email) == null) {
                accounts.add(account);
                token = openSession(account);
            }
        }
        if (token == null) {
            send(exchange, 422, error("Un compte existe déjà pour cet e-mail"));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("access_token", token);
        send(exchange, 200, body);
    }

    private void signIn(HttpExchange exchange, JsonObject user) throws IOException {
        JsonObject reply = null;
        synchronized (this) {
            StoredAccount account = null;
            if (PROVIDER_FACEBOOK.equals(string(user, "provider"))) {
                String facebookToken = string(user, "access_token");
                for (StoredAccount candidate : accounts) {
                    if (facebookToken.equals(candidate.facebookToken)) {
                        account = candidate;
                        break;
                    }
                }
            } else {
                StoredAccount candidate = findByEmail(string(user, "email"));
                if (candidate != null && string(user, "password").equals(candidate.password)) {
                    account = candidate;
                }
            }
            if (account != null) {
                reply = new JsonObject();
                reply.addProperty("first_name", account.firstName);
                reply.addProperty("last_name", account.lastName);
                reply.addProperty("email", account.email);
                reply.addProperty("gender", account.gender);
                reply.addProperty("provider", account.provider);
                reply.addProperty("access_token", openSession(account));
            }
        }
        if (reply == null) {
            send(exchange, 401, error("Identifiants incorrects"));
            return;
        }
        JsonObject body = new JsonObject();
        body.add("user", reply);
        send(exchange, 200, body);
    }

    private void signOut(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("access-token");
        boolean existed;
        synchronized (this) {
            existed = sessions.remove(token) != null;
        }
        if (existed) send(exchange, 200, new JsonObject());
        else send(exchange, 404, error("Session inconnue"));
    }

    /* Helpers
    ---------------------------------------------------------------------------- */

    private StoredAccount findByEmail(String email) {
        for (StoredAccount account : accounts) {
            if (email.equals(account.email)) return account;
        }
        return null;
    }

    private String openSession(StoredAccount account) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        sessions.put(token.toString(), account);
        return token.toString();
    }

    /** The "user" object of the Account JSON body. */
    private static JsonObject readUser(HttpExchange exchange) {
        Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8);
        return JsonParser.parseReader(body).getAsJsonObject().getAsJsonObject("user");
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("errors", message);
        return body;
    }

    private static void send(HttpExchange exchange, int status, JsonObject json) throws IOException {
        send(exchange, status, json.toString());
    }
}
