// A stand-in for the rider app's backend, for runs and tests here: starts MockWebServer on
// 127.0.0.1, routes the app's calls to Api and the /_control/ calls (for people and tests) to
// itself, and offers the same control calls as Java methods for in-process tests.
package com.solvoza.stub;

import com.google.gson.JsonObject;
import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Usage: {@code java com.solvoza.stub.BackendStandIn [port] [stepMillis]} (port 0 = a free port;
 * stepMillis = delay between ride states, 0 = only /_control/rides/{id}/step moves a ride; the
 * default comes from -Dstandin.stepMillis or is 5000).
 *
 * <p>In a test: {@code try (var backend = new BackendStandIn(0).start(0)) { ... backend.url() ... }}.
 */
public final class BackendStandIn implements Closeable {
    private final Catalogue cat = Catalogue.load();
    private final State state = new State(cat);
    private final Rooms rooms = new Rooms(state);
    private final Dispatch dispatch;
    private MockWebServer server;
    private Api api;

    /** Ride steps every -Dstandin.stepMillis ms (default 5000). */
    public BackendStandIn() {
        this(Long.getLong("standin.stepMillis", 5000));
    }

    /** @param stepMillis delay between ride states; 0 = rides move only by {@link #step(int)}. */
    public BackendStandIn(long stepMillis) {
        dispatch = new Dispatch(state, cat, rooms, stepMillis);
    }

    /** Starts on 127.0.0.1 at the port (0 = a free one). */
    public BackendStandIn start(int port) throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING); // no line per request
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try { // MockWebServer records every request; drop them so a long run does not grow
                    while (server.takeRequest(0, java.util.concurrent.TimeUnit.MILLISECONDS) != null) { }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                synchronized (state) {
                    HttpUrl url = request.getRequestUrl();
                    return url != null && url.encodedPath().startsWith("/_control/") ? control(request) : api.handle(request);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        api = new Api(state, cat, rooms, dispatch, url());
        dispatch.base = url();
        return this;
    }

    /** The app's SERVER_URL: http://127.0.0.1:PORT, no trailing slash (the API lives at the root). */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The app's SOCKET_URL: ws://127.0.0.1:PORT, no trailing slash (rooms at /ws/socket-server/{room}/). */
    public String socketUrl() {
        return "ws://127.0.0.1:" + server.getPort();
    }

    public int port() {
        return server.getPort();
    }

    @Override
    public void close() throws IOException {
        dispatch.close();
        if (server != null) server.shutdown();
    }

    // ------------------------------------------------------------ control calls (Java)

    private State.Rider rider(String phone) {
        String p = "+" + String.valueOf(phone).replaceAll("[^0-9]", "");
        State.Rider r = state.riderByPhone(p);
        if (r == null) throw new Api.ApiError(404, "No rider with phone " + p);
        return r;
    }

    private State.Ride ride(int id) {
        State.Ride r = state.rides.get(id);
        if (r == null) throw new Api.ApiError(404, "No ride " + id);
        return r;
    }

    /** The OTP last sent to the phone and not used yet, or null. */
    public String otp(String phone) {
        synchronized (state) {
            return state.lastOtpByPhone.get("+" + String.valueOf(phone).replaceAll("[^0-9]", ""));
        }
    }

    /** The id in the rider's pending e-mail verification link (…/email-verification/{id}), or null. */
    public String emailVerificationId(String phone) {
        synchronized (state) {
            return rider(phone).emailVerificationId;
        }
    }

    /** How many files riders have uploaded through utils/file/. */
    public int uploads() {
        synchronized (state) {
            return state.files.size();
        }
    }

    /** ACTIVE, BLOCKED or DELETE: what login and rider/ report as account_status. */
    public void setRiderStatus(String phone, String status) {
        synchronized (state) {
            String s = status.toUpperCase(Locale.ROOT);
            if (!s.matches("ACTIVE|BLOCKED|DELETE")) throw new Api.ApiError(400, "status must be ACTIVE, BLOCKED or DELETE");
            rider(phone).accountStatus = s;
        }
    }

    /** A rider as JSON: full_name, account_status, referral_code and the code of the rider who referred them. */
    public String riderState(String phone) {
        synchronized (state) {
            State.Rider r = rider(phone);
            State.Rider by = r.referredBy == null ? null : state.riders.get(r.referredBy);
            return Json.GSON.toJson(Json.obj("full_name", r.fullName, "account_status", r.accountStatus,
                    "referral_code", r.referralCode, "referred_by", by == null ? null : by.referralCode));
        }
    }

    /** Makes the rider's access tokens invalid (token/verify fails, token/refresh still works). */
    public void expireTokens(String phone) {
        synchronized (state) {
            int id = rider(phone).id;
            state.accessTokens.values().removeIf(v -> v == id);
        }
    }

    /** Moves a ride one state on (payment, driver_data, driver_arrived, ride_started, ride_completed); returns the new phase. */
    public String step(int rideId) {
        synchronized (state) {
            return dispatch.step(ride(rideId));
        }
    }

    /** The id of the rider's ride that is neither completed nor cancelled, or null. */
    public Integer activeRide(String phone) {
        synchronized (state) {
            State.Ride r = state.activeRide(rider(phone).id);
            return r == null ? null : r.id;
        }
    }

    /** The pages of the ride history (rides/?page=) the rider's app has asked for, in order. */
    public java.util.List<Integer> historyPages(String phone) {
        synchronized (state) {
            return new java.util.ArrayList<>(rider(phone).historyPages);
        }
    }

    /** The driver cancels (ride_cancelled_by_driver). */
    public void driverCancel(int rideId) {
        synchronized (state) {
            dispatch.driverCancel(ride(rideId));
        }
    }

    /** The driver writes in the ride's chat room (driver_message). */
    public void driverMessage(int rideId, String text) {
        synchronized (state) {
            State.Ride r = ride(rideId);
            if (r.driver == null || !r.active()) throw new Api.ApiError(409, "Ride " + rideId + " has no driver to chat with");
            rooms.driverMessage(r, text);
        }
    }

    /** How many stand-in drivers are on duty (the first N of the catalogue); 0 gives driver_not_found. */
    public void setFreeDrivers(int count) {
        synchronized (state) {
            dispatch.setFreeDrivers(count);
        }
    }

    /** What authentication/app-version/ reports (default 1.50, the app's own version). */
    public void setAppVersion(String version) {
        synchronized (state) {
            state.appVersion = version;
        }
    }

    /** Whether payments succeed (default) or fail: the payment page, and a saved card charged as its ride ends. */
    public void setPaymentSucceeds(boolean succeeds) {
        synchronized (state) {
            state.paymentSucceeds = succeeds;
        }
    }

    /** Surge multiplier on all fares (default 1). A ride booked at an older price gets a fare-changed answer. */
    public void setSurge(double multiplier) {
        synchronized (state) {
            state.surge = multiplier;
        }
    }

    /** Delay between automatic ride steps; 0 = manual steps only. Applies from the next step on. */
    public void setStepMillis(long millis) {
        dispatch.stepMillis = millis;
    }

    /** The support desk: status UNDER_REVIEW or COMPLETED, with its remarks. */
    public void reviewTicket(int ticketId, String status, String remarks) {
        synchronized (state) {
            State.Ticket t = state.tickets.get(ticketId);
            if (t == null) throw new Api.ApiError(404, "No ticket " + ticketId);
            String s = status.toUpperCase(Locale.ROOT);
            if (!s.matches("UNDER_REVIEW|COMPLETED")) throw new Api.ApiError(400, "status must be UNDER_REVIEW or COMPLETED");
            api.reviewTicket(t, s, remarks == null ? cat.text("ticket_review_remarks") : remarks);
        }
    }

    /** A ride's state as JSON: phase, status, driver (and who), rooms and how many sockets are connected, its chat, rating, SOS alerts and tickets. */
    public String rideState(int rideId) {
        synchronized (state) {
            return Json.GSON.toJson(rideJson(ride(rideId)));
        }
    }

    private JsonObject rideJson(State.Ride r) {
        return Json.obj("id", r.id, "booking_id", r.bookingId, "rider_id", r.riderId, "phase", r.phase, "status", r.status(),
                "cab_type", r.cabType, "payment_method", r.paymentMethod, "payment_status", r.paymentStatus,
                "ride_fare", Json.money(r.fare), "discount", Json.money(r.discount), "total", Json.money(r.total()),
                "driver_id", r.driver == null ? null : r.driver.id, "driver", r.driver == null ? null : r.driver.info, "cancelled_by", r.cancelledBy, "cancel_reason", r.cancelReason,
                "websocket_room_id", r.roomId, "ride_room_connections", rooms.connected(r.roomId),
                "chat_websocket_room_id", r.chatRoomId, "chat_room_connections", rooms.connected(r.chatRoomId),
                "driver_location_polls", r.locationPolls, "chat", r.chat, "rating", r.rating, "sos", sosOf(r), "tickets", ticketsOf(r));
    }

    private com.google.gson.JsonArray sosOf(State.Ride r) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (JsonObject s : state.sos.values()) if (s.get("ride_id").getAsInt() == r.id) out.add(s);
        return out;
    }

    private com.google.gson.JsonArray ticketsOf(State.Ride r) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (State.Ticket t : state.tickets.values()) {
            if (t.rideId == r.id) out.add(Json.obj("id", t.id, "subject", t.subject, "description", t.description, "status", t.status));
        }
        return out;
    }

    // ------------------------------------------------------------ control calls (HTTP, under /_control/)

    private MockResponse control(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = "/" + String.join("/", url.pathSegments()), method = request.getMethod();
        String[] seg = path.split("/"); // "", "_control", ...
        try {
            JsonObject body = Json.parse(request.getBody().clone().readUtf8());
            java.util.function.Function<String, String> arg = k -> url.queryParameter(k) != null ? url.queryParameter(k) : Json.str(body, k);
            if (method.equals("GET") && path.matches("/_control/otp/?")) {
                String code = otp(arg.apply("phone"));
                if (code == null) throw new Api.ApiError(404, "No pending OTP for " + arg.apply("phone"));
                return Api.json(200, Json.obj("phone", "+" + arg.apply("phone").replaceAll("[^0-9]", ""), "otp", code));
            }
            if (method.equals("GET") && path.matches("/_control/email-verification/?")) {
                String id = emailVerificationId(arg.apply("phone"));
                if (id == null) throw new Api.ApiError(404, "No pending e-mail verification");
                return Api.json(200, Json.obj("email_verification_id", id, "link", url() + "/email-verification/" + id));
            }
            if (method.equals("GET") && path.matches("/_control/riders/?")) return Api.json(200, Json.parse(riderState(arg.apply("phone"))));
            if (method.equals("GET") && path.matches("/_control/riders/history-pages/?")) return Api.json(200, Json.GSON.toJsonTree(historyPages(arg.apply("phone"))));
            if (method.equals("POST") && path.matches("/_control/riders/status/?")) setRiderStatus(arg.apply("phone"), arg.apply("status"));
            else if (method.equals("POST") && path.matches("/_control/tokens/expire/?")) expireTokens(arg.apply("phone"));
            else if (method.equals("GET") && path.matches("/_control/rides/\\d+/?")) return Api.json(200, Json.parse(rideState(Integer.parseInt(seg[3]))));
            else if (method.equals("POST") && path.matches("/_control/rides/\\d+/step/?")) step(Integer.parseInt(seg[3]));
            else if (method.equals("POST") && path.matches("/_control/rides/\\d+/driver-cancel/?")) driverCancel(Integer.parseInt(seg[3]));
            else if (method.equals("POST") && path.matches("/_control/rides/\\d+/driver-message/?")) driverMessage(Integer.parseInt(seg[3]), String.valueOf(arg.apply("text")));
            else if (method.equals("POST") && path.matches("/_control/drivers/free/?")) setFreeDrivers(Integer.parseInt(arg.apply("count")));
            else if (method.equals("POST") && path.matches("/_control/app-version/?")) setAppVersion(arg.apply("version"));
            else if (method.equals("POST") && path.matches("/_control/payment-outcome/?")) setPaymentSucceeds("success".equalsIgnoreCase(arg.apply("result")));
            else if (method.equals("POST") && path.matches("/_control/surge/?")) setSurge(Double.parseDouble(arg.apply("multiplier")));
            else if (method.equals("POST") && path.matches("/_control/step-millis/?")) setStepMillis(Long.parseLong(arg.apply("millis")));
            else if (method.equals("POST") && path.matches("/_control/tickets/\\d+/review/?")) reviewTicket(Integer.parseInt(seg[3]), arg.apply("status"), arg.apply("remarks"));
            else throw new Api.ApiError(404, "Unknown control call " + method + " " + path);
            if (path.startsWith("/_control/rides/")) return Api.json(200, Json.parse(rideState(Integer.parseInt(seg[3]))));
            return Api.json(200, Json.obj("ok", true));
        } catch (Api.ApiError e) {
            return Api.json(e.status, Json.obj("error", true, "message", e.getMessage()));
        } catch (RuntimeException e) {
            return Api.json(400, Json.obj("error", true, "message", "Bad control call: " + e));
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendStandIn backend = args.length > 1 ? new BackendStandIn(Long.parseLong(args[1])) : new BackendStandIn();
        backend.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                backend.close();
            } catch (IOException ignored) {
                // shutting down anyway
            }
        }));
        System.out.println("Backend stand-in listening on " + backend.url());
        System.out.println("  SERVER_URL=" + backend.url());
        System.out.println("  SOCKET_URL=" + backend.socketUrl());
        System.out.println("  ride steps every " + (backend.dispatch.stepMillis > 0 ? backend.dispatch.stepMillis + " ms" : "control step only"));
        System.out.flush();
        Thread.currentThread().join();
    }
}
