// Stand-in for the game's reward server, which is not on these machines: a plain HTTP server on
// 127.0.0.1 (JDK's com.sun.net.httpserver) that keeps a point count per uid, for NbService.
// POST /eward/r {"uid": ...} answers that uid's count in TrisReadModel's shape (0 for a new uid);
// POST /eward/u adds one point to that uid and answers the new count.
// Start it with: java stubs/reward/RewardServer.java [port]   (none or 0: any free port)
package reward;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RewardServer {
    private static final Pattern UID = Pattern.compile("\"uid\"\\s*:\\s*\"([^\"]*)\"");
    private final Map<String, Integer> points = new ConcurrentHashMap<>();
    private final HttpServer server;

    public RewardServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/eward/r", exchange -> {
            String uid = uid(exchange);
            answer(exchange, "{\"code\":200,\"data\":{\"point\":\"" + points.getOrDefault(uid, 0)
                    + "\",\"pluspoint\":\"1\",\"rkey\":\"" + uid + "\"}}");
        });
        server.createContext("/eward/u", exchange -> answer(exchange, "" + points.merge(uid(exchange), 1, Integer::sum)));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String uid(HttpExchange exchange) throws IOException {
        Matcher m = UID.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : "";
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        RewardServer server = new RewardServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Reward server on http://127.0.0.1:" + server.port() + "/");
    }
}
