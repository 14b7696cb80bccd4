/*
 * Serves the fixed catalogs over HTTP on the loopback address. answer splits the path into catalog
 * name and extension, then takes the first query value as the keyword, so a missing query gives an
 * empty keyword that matches every title. It keeps the titles containing that keyword and renders
 * them with xml or json. An unknown catalog or extension gets 404 with no body.
 */
package site;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the video sites: a small HTTP site on this machine. GET /NAME.xml or /NAME.json
 * answers the titles of catalog NAME that contain the keyword (the first query value) as XML or JSON.
 * By hand: java -cp target/classes:GSON_JAR site.VideoSite [port], 8765 by default as in config.json.
 */
public final class VideoSite {
    static final Map<String, List<String>> CATALOG = Map.of(
            "films", List.of("Big Buck Bunny", "Sintel", "Elephants Dream", "Big Buck Bunny Extras"),
            "shorts", List.of("Big Buck Bunny", "Tears of Steel", "Spring"),
            "remote", List.of("Big Buck Bunny", "Spring"),
            "spider", List.of("Big Buck Bunny", "Sintel", "Cosmos Laundromat"));
    private final HttpServer server;

    public VideoSite(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new VideoSite(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static List<String> search(String catalog, String keyword) {
        return CATALOG.get(catalog).stream().filter(title -> title.contains(keyword)).collect(Collectors.toList());
    }

    public static String json(List<String> titles) {
        return new Gson().toJson(Map.of("list", titles.stream().map(t -> Map.of("name", t)).collect(Collectors.toList())));
    }

    static String xml(List<String> titles) {
        StringBuilder xml = new StringBuilder("<rss><list>");
        for (String title : titles) {
            xml.append("<video><name>").append(title.replace("&", "&amp;").replace("<", "&lt;")).append("</name></video>");
        }
        return xml.append("</list></rss>").toString();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("\\.");
        String query = exchange.getRequestURI().getRawQuery();
        String first = query == null ? "" : query.split("&")[0];
        String keyword = URLDecoder.decode(first.substring(first.indexOf('=') + 1), StandardCharsets.UTF_8);
        byte[] body = new byte[0];
        int status = 404;
        if (path.length == 2 && CATALOG.containsKey(path[0])) {
            List<String> found = search(path[0], keyword);
            String text = path[1].equals("xml") ? xml(found) : path[1].equals("json") ? json(found) : null;
            if (text != null) {
                body = text.getBytes(StandardCharsets.UTF_8);
                status = 200;
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
