/*
 * Tests CmdidService against a signature recomputed with the JDK alone. The string to sign joins
 * the HTTP method, signature method, version, timestamp, region and action, each followed by a
 * newline, then appends the body's lowercase MD5 hex only when the body is non-empty.
 * Authorization must be "cmdid ", the access key, ":" and the Base64 HMAC-SHA256 of that string.
 * Each test calls init before using the instance it gets.
 */
package com.zenvolor.kapok.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class CmdidServiceTest {

    private static final String ACCESS_KEY = "test-ak";
    private static final String SECRET = "test-sk";

    /**
     * Reconfigures the instance from getInstance with the fixed access key and the given URL and
     * secret; a null secret lets the signing failure be tested.
     */
    private static CmdidService init(String apiUrl, String secret) {
        CmdidService service = CmdidService.getInstance();
        service.init(new CmdidConfig.Builder().apiUrl(apiUrl).accessKey(ACCESS_KEY).secretPassword(secret).build());
        return service;
    }

    /**
     * Checks the X-DID headers and recomputes the Authorization header with the JDK.
     */
    private static void assertSigned(String method, String body, Function<String, String> header) throws Exception {
        assertEquals("HMAC-SHA256", header.apply("X-DID-Signature-Method"));
        assertEquals("1.0", header.apply("X-DID-Signature-Version"));
        assertEquals("ap-default", header.apply("X-DID-Region"));
        assertEquals("do-did-ops", header.apply("X-DID-Action"));
        // For POST at timestamp T this is "POST\nHMAC-SHA256\n1.0\nT\nap-default\ndo-did-ops\n"; a
        // non-empty body adds 32 hex digits, while an empty one leaves the string ending at the
        // action's newline.
        StringBuilder toSign = new StringBuilder(method + "\nHMAC-SHA256\n1.0\n"
                + header.apply("X-DID-Timestamp") + "\nap-default\ndo-did-ops\n");
        if (!body.isEmpty()) {
            for (byte b : MessageDigest.getInstance("MD5").digest(body.getBytes(StandardCharsets.UTF_8))) {
                // Two digits per byte keep leading zeros, giving the same 32 characters as
                // zero-padded hex of the whole digest.
                toSign.append(String.format("%02x", b));
            }
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        // The key is the secret's UTF-8 bytes, so the header only matches if the SDK derives its
        // key the same way.
        mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] sign = mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals("cmdid " + ACCESS_KEY + ":" + Base64.getEncoder().encodeToString(sign),
                header.apply("Authorization"));
    }

    @Test
    public void initRejectsNullAndFallsBackToBuiltInUrl() {
        try {
            // A null config must be rejected with this exact NullPointerException message.
            CmdidService.getInstance().init(null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("cmdid config cannot be null.", e.getMessage());
        }
        for (String url : new String[] {"", "http://127.0.0.1:1/p"}) {
            CmdidConfig config = new CmdidConfig.Builder().apiUrl(url).build();
            CmdidService.getInstance().init(config);
            // init writes the built-in URL into the passed config object itself when its URL is
            // empty, and leaves a non-empty URL as given.
            assertEquals(url.isEmpty() ? "http://sdk-host.example:20030/did-platform" : url, config.getApiUrl());
        }
    }

    @Test
    public void createRequestHeaderSignsWithAndWithoutBody() throws Exception {
        CmdidService service = init("", SECRET);
        // A JSON body and an empty body are both signed; in the empty case the MD5 part is left
        // out.
        for (String body : new String[] {"{\"did\":\"did:cmid:1\"}", ""}) {
            Map<String, String> header = service.createRequestHeader("POST", body);
            assertSigned("POST", body, header::get);
        }
        try {
            // With a null secret the signing fails, and createRequestHeader must wrap that
            // NullPointerException in an IllegalStateException.
            init("", null).createRequestHeader("POST", "");
            fail();
        } catch (IllegalStateException e) {
            assertEquals(NullPointerException.class, e.getCause().getClass());
        }
    }

    @Test
    public void createDidPostsSignedRequestToPlatform() throws Exception {
        List<HttpExchange> received = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange);
            byte[] answer = "{\"code\":200,\"did\":\"did:cmid:1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            init("http://127.0.0.1:" + server.getAddress().getPort() + "/did-platform", SECRET).createDid();
        } finally {
            // Stopping in finally frees the port even when createDid throws.
            server.stop(0);
        }
        // A 200 answer must lead to exactly one request.
        assertEquals(1, received.size());
        HttpExchange request = received.get(0);
        // The request path is the configured URL's path followed by /v1/api/createDid.
        assertEquals("POST /did-platform/v1/api/createDid", request.getRequestMethod() + " " + request.getRequestURI());
        // The expected signature uses an empty body, so createDid must be signed without an MD5
        // part.
        assertSigned("POST", "", request.getRequestHeaders()::getFirst);
    }
}
