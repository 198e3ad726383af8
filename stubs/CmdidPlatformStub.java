/*
 * Stand-in for the CMDID open platform, which can't be reached from here: a small local server
 * for its createDid endpoint only, on the JDK alone. It checks the SDK's signature and answers a
 * new DID. Run: java stubs/CmdidPlatformStub.java PORT ACCESS_KEY SECRET
 */

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * CMDID开放平台 createDid 接口替身
 */
public class CmdidPlatformStub {

    private static final String[] SIGNED_HEADERS = {"X-DID-Signature-Method", "X-DID-Signature-Version",
        "X-DID-Timestamp", "X-DID-Region", "X-DID-Action"};

    private static final SecureRandom RANDOM = new SecureRandom();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        String accessKey = args[1];
        byte[] secret = args[2].getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/did-platform/v1/api/createDid", exchange -> {
            String error;
            try {
                error = check(exchange, accessKey, secret);
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
            if (error == null) {
                byte[] did = new byte[16];
                RANDOM.nextBytes(did);
                answer(exchange, 200, "{\"code\":200,\"did\":\"did:cmid:" + hex(did) + "\"}");
            } else {
                answer(exchange, 401, "{\"code\":401,\"message\":\"" + error + "\"}");
            }
        });
        server.start();
        System.out.println("CMDID platform stand-in on http://127.0.0.1:" + port + "/did-platform");
    }

    /**
     * 校验签名，通过时返回null，否则返回错误信息
     */
    private static String check(HttpExchange exchange, String accessKey, byte[] secret)
            throws IOException, GeneralSecurityException {
        Headers headers = exchange.getRequestHeaders();
        StringBuilder toSign = new StringBuilder(exchange.getRequestMethod()).append("\n");
        for (String name : SIGNED_HEADERS) {
            String value = headers.getFirst(name);
            if (value == null) {
                return "missing header " + name;
            }
            toSign.append(value).append("\n");
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            toSign.append(hex(MessageDigest.getInstance("MD5").digest(body)));
        }
        String authorization = headers.getFirst("Authorization");
        if (authorization == null) {
            return "missing header Authorization";
        }
        String prefix = "cmdid " + accessKey + ":";
        if (!authorization.startsWith(prefix)) {
            return "unknown access key";
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        String sign = Base64.getEncoder().encodeToString(mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8)));
        return sign.equals(authorization.substring(prefix.length())) ? null : "signature mismatch";
    }

    private static String hex(byte[] bytes) {
        return String.format("%0" + bytes.length * 2 + "x", new BigInteger(1, bytes));
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
