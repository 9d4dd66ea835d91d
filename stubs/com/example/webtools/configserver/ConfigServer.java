/*
 * Stand-in for the app's config server (the real one can't be had): a small HTTP server on this
 * machine that answers any path with the lines of the config file it was started with, one value
 * a line (line N is what SplashActivity reads as configValueN). Samples: stubs/config/*.txt.
 * Run: java -cp target/classes com.example.webtools.configserver.ConfigServer FILE [PORT]
 */
package com.example.webtools.configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ConfigServer {
    private final HttpServer server;

    /** Starts serving the file on the loopback address; port 0 takes a free port. */
    public ConfigServer(final File config, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = Files.readAllBytes(config.toPath());
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    /** The base URL to give the app as system property config.server. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ConfigServer server = new ConfigServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("config server " + server.getUrl() + " serving " + args[0]);
    }
}
