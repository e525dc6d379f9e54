/*
 * Stand-in for the app's server, which can't be had here: `java stubs/server/AppServer.java PORT DATAFILE`
 * serves DATAFILE's records on 127.0.0.1:PORT under /app/ (see the README).
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public class AppServer {
    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args[1]);
        Properties records = new Properties();
        try (Reader reader = Files.newBufferedReader(data)) {
            records.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/app/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().substring(5).split("/", 2);
            byte[] body = null;
            if (path.length == 2 && path[0].endsWith("_image")) {
                Path image = data.resolveSibling(path[1]);
                if (Files.isRegularFile(image))
                    body = Files.readAllBytes(image);
            } else if (path.length == 2) {
                String prefix = path[0] + "." + path[1] + ".", json = "";
                for (String key : records.stringPropertyNames())
                    if (key.startsWith(prefix))
                        json += "," + quote(key.substring(prefix.length())) + ":" + quote(records.getProperty(key));
                if (!json.isEmpty())
                    body = ("{" + json.substring(1) + "}").getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null)
                exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
