package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * The plain stand-in for the back end that commands the tracking devices (the real server is not
 * rebuilt). A small HTTP server on 127.0.0.1 that answers every `.../mobileservice?method=NAME`
 * request with the JSON a data file holds under the key NAME ({"getServerList": {...}, ...}),
 * and records each request (method, form fields or JSON body) for tests to read.
 * When the data file holds live messages ("mqtt": [{...}, ...]), it also starts the served MQTT
 * broker (Moquette, in memory) on 127.0.0.1 and, once a client subscribes to a topic, publishes
 * those messages to it in order, one every LIVE_PAUSE_MS; connects and subscriptions are recorded
 * as requests too ("MQTT CONNECT client", "MQTT SUBSCRIBE topic").
 * Run by hand: BackendStub <data.json> [port]
 */
public final class BackendStub {

    /** One request as received: the `method` query value, its decoded form fields, its raw body. */
    public static final class Request {
        public final String method;
        /** Decoded form fields of a form-urlencoded body; empty for any other body. */
        public final Map<String, String> fields;
        /** The raw request body text (the JSON text for a JSON body). */
        public final String body;

        Request(String method, Map<String, String> fields, String body) {
            this.method = method;
            this.fields = fields;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + (fields.isEmpty() ? body : fields);
        }
    }

    /** The pause before each live message, as a device reports its position every few seconds. */
    static final long LIVE_PAUSE_MS = 5000;

    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private Server broker;

    public BackendStub(String dataJson) {
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(dataJson).getAsJsonObject().entrySet()) {
            replies.put(entry.getKey(), entry.getValue().toString());
        }
    }

    public static BackendStub fromFile(Path path) {
        try {
            return new BackendStub(Files.readString(path, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public BackendStub start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        if (replies.containsKey("mqtt")) {
            startBroker(JsonParser.parseString(replies.get("mqtt")).getAsJsonArray());
        }
        return this;
    }

    private void startBroker(JsonArray messages) {
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", "0");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        broker = new Server();
        try {
            broker.startServer(new MemoryConfig(config), List.of(new AbstractInterceptHandler() {
                @Override
                public String getID() {
                    return "stand-in";
                }

                @Override
                public void onSessionLoopError(Throwable error) {
                    error.printStackTrace();
                }

                @Override
                public void onConnect(InterceptConnectMessage message) {
                    requests.add(new Request("MQTT CONNECT", Collections.emptyMap(), message.getClientID()));
                }

                @Override
                public void onSubscribe(InterceptSubscribeMessage message) {
                    requests.add(new Request("MQTT SUBSCRIBE", Collections.emptyMap(), message.getTopicFilter()));
                    Thread publisher = new Thread(() -> publish(message.getTopicFilter(), messages));
                    publisher.setDaemon(true);
                    publisher.start();
                }
            }));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void publish(String topic, JsonArray messages) {
        for (JsonElement message : messages) {
            try {
                Thread.sleep(LIVE_PAUSE_MS);
            } catch (InterruptedException e) {
                return;
            }
            Server live = broker;
            if (live == null) {
                return;
            }
            live.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_LEAST_ONCE)
                    .payload(Unpooled.copiedBuffer(message.toString(), StandardCharsets.UTF_8)).build(), "stand-in");
        }
    }

    /** The MQTT setting that points at the broker (JSON as the app keeps it), or null without live messages. */
    public String mqttInfoJson() {
        return broker == null ? null : "{\"serverIp\":\"127.0.0.1\",\"serverPort\":\"" + broker.getPort() + "\"}";
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (broker != null) {
            broker.stopServer();
            broker = null;
        }
    }

    public void put(String method, String replyJson) {
        replies.put(method, replyJson);
    }

    public List<Request> requests() {
        return Collections.unmodifiableList(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Pictures and documents that replies point at: files/NAME is served from stubs/data/files.
        if (exchange.getRequestURI().getPath().startsWith("/files/")) {
            Path file = Path.of("stubs/data/files", Path.of(exchange.getRequestURI().getPath()).getFileName().toString());
            requests.add(new Request(null, Collections.emptyMap(), exchange.getRequestURI().getPath()));
            byte[] bytes = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (bytes != null) {
                    out.write(bytes);
                }
            }
            return;
        }
        if (!exchange.getRequestURI().getPath().endsWith("mobileservice")) {
            reply(exchange, 404, "{\"result\":0,\"message\":\"not found\"}");
            return;
        }
        String method = parseForm(exchange.getRequestURI().getRawQuery()).get("method");
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = contentType != null && contentType.contains("x-www-form-urlencoded")
                ? parseForm(body) : Collections.emptyMap();
        requests.add(new Request(method, Collections.unmodifiableMap(fields), body));

        String replyJson = method == null ? null : replies.get(method);
        if (replyJson == null) {
            reply(exchange, 404, "{\"result\":0,\"message\":\"unknown method " + method + "\"}");
        } else {
            // A reply may name the stand-in's own address, as a server lookup does.
            reply(exchange, 200, replyJson.replace("{{baseUrl}}", baseUrl()));
        }
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: BackendStub <data.json> [port]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        BackendStub stub = fromFile(Path.of(args[0])).start(port);
        System.out.println(stub.baseUrl());
        if (stub.mqttInfoJson() != null) {
            System.out.println(stub.mqttInfoJson());
        }
    }
}
