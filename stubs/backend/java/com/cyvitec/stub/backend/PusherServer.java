// Local stand-in for Pusher's server: a WebSocket server on 127.0.0.1 speaking the Pusher Channels protocol (public channels).
package com.cyvitec.stub.backend;

import static com.cyvitec.stub.backend.StubBackend.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/** Clients connect to ws://127.0.0.1:port/app/<key>?protocol=7...; each connection's attachment is its set of channels. */
final class PusherServer extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);
    private final AtomicLong sockets = new AtomicLong(1);

    PusherServer() throws UnknownHostException {
        super(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0));
        setReuseAddr(true);
        start();
        try {
            started.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Sends event with data (a JSON text) to every connection subscribed to channel. */
    void publish(String channel, String event, String data) {
        String message = StubBackend.GSON.toJson(obj("event", event, "channel", channel, "data", data));
        for (WebSocket conn : getConnections()) {
            Set<String> channels = conn.getAttachment();
            if (channels != null && channels.contains(channel)) conn.send(message);
        }
    }

    boolean subscribed(String channel) {
        return getConnections().stream().anyMatch(conn -> {
            Set<String> channels = conn.getAttachment();
            return channels != null && channels.contains(channel);
        });
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(ConcurrentHashMap.newKeySet());
        String socketId = sockets.getAndIncrement() + "." + (long) (Math.random() * 1_000_000);
        send(conn, "pusher:connection_established", null, obj("socket_id", socketId, "activity_timeout", 120));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject m = JsonParser.parseString(message).getAsJsonObject();
        String event = m.get("event").getAsString();
        JsonElement data = m.get("data");
        if (data != null && data.isJsonPrimitive()) data = JsonParser.parseString(data.getAsString());
        Set<String> channels = conn.getAttachment();
        switch (event) {
            case "pusher:ping" -> send(conn, "pusher:pong", null, new JsonObject());
            case "pusher:subscribe" -> {
                String channel = data.getAsJsonObject().get("channel").getAsString();
                channels.add(channel);
                send(conn, "pusher_internal:subscription_succeeded", channel, new JsonObject());
            }
            case "pusher:unsubscribe" -> channels.remove(data.getAsJsonObject().get("channel").getAsString());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) started.countDown();
    }

    private static void send(WebSocket conn, String event, String channel, JsonObject data) {
        JsonObject m = obj("event", event, "data", StubBackend.GSON.toJson(data));
        if (channel != null) m.addProperty("channel", channel);
        conn.send(StubBackend.GSON.toJson(m));
    }
}
