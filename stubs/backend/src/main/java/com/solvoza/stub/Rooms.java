// A stand-in for the rider app's backend, for runs and tests here: the WebSocket rooms at
// /ws/socket-server/{roomId}/ (rider room, ride room, chat room). Frames sent while nobody is
// connected wait in the room and go out when the app connects.
package com.solvoza.stub;

import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class Rooms {
    static final class Room {
        final String id, kind; // kind: rider, ride, chat
        final int rideId;
        final List<WebSocket> sockets = new ArrayList<>();
        final Deque<String> pending = new ArrayDeque<>();

        Room(String id, String kind, int rideId) {
            this.id = id;
            this.kind = kind;
            this.rideId = rideId;
        }
    }

    private final State state;
    private final Map<String, Room> rooms = new HashMap<>();

    Rooms(State state) {
        this.state = state;
    }

    void open(String id, String kind, int rideId) {
        rooms.putIfAbsent(id, new Room(id, kind, rideId));
    }

    /** The upgrade for a known room, or null (the caller answers 404). */
    MockResponse upgrade(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? null : new MockResponse().withWebSocketUpgrade(new Listener(room));
    }

    /** Sends to everyone in the room, or keeps it until someone connects. A newer cab_data replaces an unsent one. */
    void send(String roomId, JsonObject message) {
        Room room = rooms.get(roomId);
        if (room == null) return;
        String text = Json.GSON.toJson(message);
        if (room.sockets.isEmpty()) {
            if ("cab_data".equals(Json.str(message, "type"))) room.pending.removeIf(p -> p.contains("\"type\":\"cab_data\""));
            room.pending.add(text);
        } else {
            for (WebSocket ws : room.sockets) ws.send(text);
        }
    }

    int connected(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? 0 : room.sockets.size();
    }

    /** A message from the (stand-in) driver in the ride's chat room. */
    void driverMessage(State.Ride ride, String text) {
        ride.riderUnread++;
        JsonObject m = chatMessage(ride, "driver_message", text, "driver");
        m.getAsJsonObject("data").addProperty("rider_unread_message_count", ride.riderUnread);
        m.getAsJsonObject("data").addProperty("driver_unread_message_count", 0);
        ride.chat.add(m);
        send(ride.chatRoomId, m);
    }

    private static JsonObject chatMessage(State.Ride ride, String type, String text, String sender) {
        return Json.obj("type", type, "message", text, "token", ride.chatToken,
                "data", Json.obj("ride_id", ride.id, "chat_message", text),
                "sender", sender, "created_at", State.ts(Instant.now()));
    }

    private void onChat(Room room, String text) {
        State.Ride ride = state.rides.get(room.rideId);
        JsonObject m = Json.parse(text);
        if (ride == null || !ride.chatToken.equals(Json.str(m, "token"))) return;
        String type = String.valueOf(Json.str(m, "type"));
        if (type.equalsIgnoreCase("rider_message")) {
            String body = Json.str(Json.objAt(m, "data"), "chat_message");
            if (body == null) return;
            ride.chat.add(chatMessage(ride, "rider_message", body, "rider"));
            // the stand-in driver reads it at once
            send(room.id, Json.obj("type", "driver_message_read", "message", "Rider messages read by driver",
                    "token", ride.chatToken, "data", Json.obj("ride_id", ride.id, "chat_message", "")));
        } else if (type.equalsIgnoreCase("rider_message_read")) {
            ride.riderUnread = 0;
        }
    }

    private final class Listener extends WebSocketListener {
        private final Room room;

        Listener(Room room) {
            this.room = room;
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            synchronized (state) {
                room.sockets.add(ws);
                while (!room.pending.isEmpty()) ws.send(room.pending.poll());
            }
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            synchronized (state) {
                try {
                    if (room.kind.equals("chat")) onChat(room, text);
                } catch (RuntimeException e) {
                    System.out.println("chat frame ignored (" + e.getMessage() + "): " + text);
                }
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
            gone(ws);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            gone(ws);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            gone(ws);
        }

        private void gone(WebSocket ws) {
            synchronized (state) {
                room.sockets.remove(ws);
            }
        }
    }
}
