/*
 * A stand-in for the app's backend, not the real service: it lets Net run against this machine.
 *
 *   java stubs/Backend.java [port] [invite]      (defaults: 8787 and BuildConfig.KURAI_INVITE)
 *
 * It listens on loopback. POST /register with {"device", "invite"}: a wrong invite gets 403;
 * otherwise a new random token, kept in memory with its device, comes back as {"token": ...}.
 * Any other POST path: a missing or unknown X-Kurai-Token gets 401, a known one gets 200 with the
 * posted JSON object back as it came. Tokens live in memory only, so after a restart old tokens
 * get 401, and Net registers again.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    /** Issued tokens and the device each was issued to. */
    private static final Map<String, String> devices = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        String invite = args.length > 1 ? args[1] : "YOUR_INVITE_CODE";
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", x -> {
            try (x) {
                if (!"POST".equals(x.getRequestMethod())) {
                    reply(x, 405, "");
                    return;
                }
                String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (x.getRequestURI().getPath().equals("/register")) {
                    if (!invite.equals(field(body, "invite"))) {
                        reply(x, 403, "{\"error\":\"invite\"}");
                        return;
                    }
                    String token = UUID.randomUUID().toString();
                    devices.put(token, String.valueOf(field(body, "device")));
                    reply(x, 200, "{\"token\":\"" + token + "\"}");
                } else {
                    String token = x.getRequestHeaders().getFirst("X-Kurai-Token");
                    if (token == null || !devices.containsKey(token)) reply(x, 401, "{\"error\":\"token\"}");
                    else reply(x, 200, body);
                }
            }
        });
        server.start();
        System.out.println("backend stand-in on http://127.0.0.1:" + port);
    }

    /** The string value of a top-level field of a flat JSON object, or null. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static void reply(HttpExchange x, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json");
        x.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        x.getResponseBody().write(bytes);
    }
}
