// A stand-in for the rider app's backend, for runs and tests here: all in-memory state (riders,
// tokens, OTP sessions, rides, drivers, tickets, files, SOS) behind one lock, which is this object.
package com.solvoza.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

final class State {
    /** The timestamp form the app parses: UTC, six fractional digits, literal Z. */
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC);
    static final SecureRandom RANDOM = new SecureRandom();

    static final class OtpSession {
        String phone, code, sessionId;
    }

    static final class Rider {
        int id;
        String phone, countryCode, fullName, email, gender, dob, language = "ENGLISH", accountStatus = "ACTIVE";
        String referralCode, roomId, fcm, emailVerificationId;
        boolean emailVerified;
        Integer profilePicId, referredBy;
        int points, totalPoints;
        String paymentMethod = "cash", currentSourceId;
        Instant created = Instant.now();
        final List<JsonObject> cards = new ArrayList<>(), favourites = new ArrayList<>(),
                notifications = new ArrayList<>(), transactions = new ArrayList<>();
        final Map<String, Integer> couponUses = new HashMap<>();
        final List<Integer> historyPages = new ArrayList<>(); // the pages of rides/ asked for, in order
    }

    static final class Driver {
        int id;
        JsonObject info; // the catalogue entry
        double lat, lng;
        boolean onDuty = true;
        Ride ride;
        int completed, ratingCount;
        double ratingSum;

        String carType() {
            return info.getAsJsonObject("car").get("car_type").getAsString();
        }

        double avgRating() {
            return ratingCount == 0 ? 0 : ratingSum / ratingCount;
        }
    }

    /** Phases: AWAITING_PAYMENT, SEARCHING, ASSIGNED, ARRIVED, ONGOING, COMPLETED, CANCELLED. */
    static final class Ride {
        int id, riderId;
        String bookingId, phase, cabType, paymentMethod, paymentStatus, fcm;
        String roomId, chatRoomId, chatToken, shareToken, paymentToken;
        JsonObject pickup, dropoff, paymentSource;
        final List<JsonObject> stops = new ArrayList<>();
        double km, minutes, fare, discount;
        String couponCode;
        int pointsUsed;
        Instant created = Instant.now(), updated = created, started, ended;
        Driver driver;
        String cancelReason, cancelledBy;
        final List<JsonObject> chat = new ArrayList<>();
        int riderUnread;
        int locationPolls; // driver-location calls the rider's app made
        JsonObject rating;
        ScheduledFuture<?> timer;
        List<double[]> path; // what the driver is driving along in this phase
        long pathStart, pathMillis;

        /** The status the app sees. */
        String status() {
            return switch (phase) {
                case "ONGOING" -> "ONGOING";
                case "COMPLETED" -> "COMPLETED";
                case "CANCELLED" -> "CANCELLED";
                default -> "REQUESTED";
            };
        }

        boolean active() {
            return !phase.equals("COMPLETED") && !phase.equals("CANCELLED");
        }

        double total() {
            return Math.max(0, fare - discount);
        }

        /** pickup, the stops in order, drop-off, as {lat, lng}. */
        List<double[]> route() {
            List<double[]> r = new ArrayList<>();
            r.add(point(pickup));
            for (JsonObject s : stops) r.add(point(s));
            r.add(point(dropoff));
            return r;
        }
    }

    static final class Ticket {
        int id, riderId, rideId, reopenCount;
        String ticketId, subject, description, status = "INITIATED";
        Boolean resolved; // the rider's answer to "Query resolved?": null until asked and answered
        Instant created = Instant.now(), updated = created;
        final List<JsonObject> tracker = new ArrayList<>();
    }

    static final class StoredFile {
        int id;
        String name, contentType;
        byte[] bytes;
    }

    final Map<String, OtpSession> otpSessions = new HashMap<>();
    final Map<String, String> lastOtpByPhone = new HashMap<>();
    final Map<Integer, Rider> riders = new LinkedHashMap<>();
    final Map<String, Integer> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<Integer, Ride> rides = new LinkedHashMap<>();
    final List<Driver> drivers = new ArrayList<>();
    final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
    final Map<Integer, StoredFile> files = new HashMap<>();
    final Map<Integer, JsonObject> sos = new LinkedHashMap<>();
    private final Map<String, Integer> sequences = new HashMap<>();

    String appVersion;
    boolean paymentSucceeds = true;
    double surge = 1.0;

    State(Catalogue catalogue) {
        appVersion = catalogue.root.get("app_version").getAsString();
        for (JsonElement e : catalogue.list("drivers")) {
            Driver d = new Driver();
            d.info = e.getAsJsonObject();
            d.id = d.info.get("id").getAsInt();
            d.lat = d.info.getAsJsonObject("position").get("latitude").getAsDouble();
            d.lng = d.info.getAsJsonObject("position").get("longitude").getAsDouble();
            d.completed = d.info.get("total_completed_rides").getAsInt();
            d.ratingCount = Math.max(1, d.completed); // the catalogue's average counts as that many ratings
            d.ratingSum = d.info.get("avg_rating").getAsDouble() * d.ratingCount;
            drivers.add(d);
        }
    }

    int nextId(String kind, int first) {
        int id = sequences.getOrDefault(kind, first);
        sequences.put(kind, id + 1);
        return id;
    }

    static String ts(Instant t) {
        return t == null ? null : TS.format(t);
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String code(String alphabet, int length) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) s.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return s.toString();
    }

    static double[] point(JsonObject location) {
        return new double[] {Json.num(location, "latitude"), Json.num(location, "longitude")};
    }

    Rider riderByPhone(String phone) {
        for (Rider r : riders.values()) if (r.phone.equals(phone)) return r;
        return null;
    }

    Rider riderByReferralCode(String code) {
        for (Rider r : riders.values()) if (r.referralCode.equalsIgnoreCase(code)) return r;
        return null;
    }

    Rider riderByToken(String access) {
        Integer id = access == null ? null : accessTokens.get(access);
        return id == null ? null : riders.get(id);
    }

    /** Hands out a fresh access/refresh pair for the rider: {access, refresh}. */
    String[] issueTokens(Rider rider) {
        String access = "acc_" + hex(20), refresh = "ref_" + hex(20);
        accessTokens.put(access, rider.id);
        refreshTokens.put(refresh, rider.id);
        return new String[] {access, refresh};
    }

    Ride activeRide(int riderId) {
        for (Ride r : rides.values()) if (r.riderId == riderId && r.active()) return r;
        return null;
    }

    void notify(Rider rider, String title, String body, String page, int rideId) {
        rider.notifications.add(0, Json.obj(
                "id", nextId("notification", 1),
                "created_at", ts(Instant.now()),
                "title", title,
                "body", body,
                "metadata", Json.obj("page", page, "ride_id", rideId),
                "is_seen", false,
                "rider_id", rider.id,
                "asset_id", null));
    }

    void addPoints(Rider rider, int value, String title) {
        rider.points += value;
        if (value > 0) rider.totalPoints += value;
        rider.transactions.add(0, Json.obj(
                "transaction_title", title,
                "transaction_type", value >= 0 ? "CREDIT" : "DEBIT",
                "transaction_value", Math.abs(value),
                "created_at", ts(Instant.now())));
    }
}
