// A stand-in for the rider app's backend, for runs and tests here: the 54 Retrofit calls of the
// app (see shared/docs/api.md), plus the pages the app loads by URL (payment page, e-receipt PDF,
// uploaded photos, ride banner, share and invite links) and the WebSocket upgrade to the rooms.
package com.solvoza.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class Api {
    /** Answered as {"error":true,"message":...} with the given HTTP status. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: method, decoded path, URL, JSON body, path groups of the matched route. */
    static final class Req {
        String method, path;
        HttpUrl url;
        RecordedRequest raw;
        JsonObject body = new JsonObject();
        String[] g;

        String q(String name) {
            return url.queryParameter(name);
        }
    }

    private final State state;
    private final Catalogue cat;
    private final Rooms rooms;
    private final Dispatch dispatch;
    private final String base;
    private byte[] banner;

    Api(State state, Catalogue cat, Rooms rooms, Dispatch dispatch, String base) {
        this.state = state;
        this.cat = cat;
        this.rooms = rooms;
        this.dispatch = dispatch;
        this.base = base;
    }

    MockResponse handle(RecordedRequest raw) {
        Req r = new Req();
        r.raw = raw;
        r.method = raw.getMethod();
        r.url = raw.getRequestUrl();
        r.path = "/" + String.join("/", r.url.pathSegments());
        try {
            String type = raw.getHeader("Content-Type");
            if (type != null && type.contains("json")) {
                try {
                    r.body = Json.parse(raw.getBody().clone().readUtf8());
                } catch (JsonParseException | IllegalStateException e) {
                    throw new ApiError(400, "Malformed JSON body");
                }
            }
            Object out = route(r);
            return out instanceof MockResponse m ? m : json(200, (JsonElement) out);
        } catch (ApiError e) {
            return json(e.status, Json.obj("error", true, "message", e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, Json.obj("error", true, "message", "Server error: " + e));
        }
    }

    static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Json.GSON.toJson(body));
    }

    private static JsonObject ok(String message, Object data) {
        return Json.obj("error", false, "message", message, "data", data);
    }

    /** The OTP and login calls report failure as a 200 with error:true, whose message the app shows. */
    private static JsonObject refused(String message) {
        return Json.obj("error", true, "message", message, "data", null);
    }

    private static boolean at(Req r, String method, String regex) {
        if (!r.method.equals(method)) return false;
        Matcher m = Pattern.compile(regex).matcher(r.path);
        if (!m.matches()) return false;
        r.g = new String[m.groupCount() + 1];
        for (int i = 0; i <= m.groupCount(); i++) r.g[i] = m.group(i);
        return true;
    }

    private Object route(Req r) {
        // pages and sockets the app opens by URL
        if (at(r, "GET", "/ws/socket-server/([^/]+)/")) {
            MockResponse up = rooms.upgrade(r.g[1]);
            if (up == null) throw new ApiError(404, "No such room");
            return up;
        }
        if (at(r, "GET", "/pay/([0-9a-f]+)/")) return payPage(r.g[1]);
        if (at(r, "GET", "/pay/([0-9a-f]+)/(success|failure)/")) return page("Payment " + (r.g[2].equals("success") ? "successful" : "failed"),
                r.g[2].equals("success") ? "Thank you, your payment went through." : "Your payment did not go through.");
        if (at(r, "GET", "/receipts/(\\d+)/[^/]+\\.pdf")) return receipt(Integer.parseInt(r.g[1]));
        if (at(r, "GET", "/media/(\\d+)/[^/]*")) return media(Integer.parseInt(r.g[1]));
        if (at(r, "GET", "/assets/banner\\.png")) return bannerPng();
        if (at(r, "GET", "/share/([0-9a-f]+)/")) return sharePage(r.g[1]);
        if (at(r, "GET", "/invite/([A-Z0-9]+)/")) return page("Join SolvoZa", "Sign up in the SolvoZa app with referral code " + r.g[1] + ".");

        // AuthService
        if (at(r, "POST", "/authentication/otp/send/")) return sendOtp(r);
        if (at(r, "POST", "/authentication/otp/resend/")) return resendOtp(r);
        if (at(r, "GET", "/utils/static-file/")) return staticFile(r);
        if (at(r, "DELETE", "/rider/delete/")) return deleteAccount(r);
        if (at(r, "POST", "/rider/login/")) return login(r);
        if (at(r, "GET", "/authentication/app-version/")) return ok("App version", Json.obj("app_version", state.appVersion));
        if (at(r, "POST", "/authentication/token/refresh/")) return refresh(r);
        if (at(r, "POST", "/authentication/token/verify/")) return verify(r);

        // RidesApi and BookingFlowApi (literal sub-paths of rides/ before rides/{id}/)
        if (at(r, "GET", "/rides/fare-estimation/")) return fareEstimation();
        if (at(r, "GET", "/rides/recent/")) return recentRide(r);
        if (at(r, "GET", "/rides/coupon/")) return coupons(r);
        if (at(r, "PATCH", "/rides/coupon/([^/]+)/")) return validateCoupon(r);
        if (at(r, "GET", "/rides/ongoing-ride/")) return ongoingRide(r);
        if (at(r, "GET", "/rides/check-location/")) return checkLocation(r);
        if (at(r, "POST", "/rides/nearby-cabs-position/")) return nearbyCabs(r);
        if (at(r, "POST", "/rides/get-route-matrix/")) return routeMatrix(r);
        if (at(r, "POST", "/rides/nearest-cab-matrix/")) return cabMatrix(r);
        if (at(r, "GET", "/rides/cancel-driver-matching-flow/(\\d+)/")) return cancelMatching(r);
        if (at(r, "GET", "/rides/compliment/")) return compliments(r);
        if (at(r, "GET", "/rides/payment/source/")) return paymentSources(r);
        if (at(r, "POST", "/rides/payment/source/")) return addCard(r);
        if (at(r, "PATCH", "/rides/payment/source/")) return setPaymentSource(r);
        if (at(r, "POST", "/rides/payment/retry/(\\d+)/")) return retryPayment(r);
        if (at(r, "POST", "/rides/sos/")) return sos(r);
        if (at(r, "POST", "/rides/sos/send-rider-location/")) return sosLocation(r);
        if (at(r, "GET", "/rides/")) return rides(r);
        if (at(r, "POST", "/rides/")) return createRide(r);
        if (at(r, "GET", "/rides/(\\d+)/")) return rideById(r);
        if (at(r, "PATCH", "/rides/(\\d+)/")) return cancelRide(r);

        // rider/ (RiderApi, BookingFlowApi, FavPlacesApi, ReferAndEarnApi, TicketsApi)
        if (at(r, "GET", "/rider/")) return rider(r);
        if (at(r, "PATCH", "/rider/update/")) return updateRider(r);
        if (at(r, "GET", "/rider/notification/")) return notifications(r);
        if (at(r, "PATCH", "/rider/notification/(\\d+)/")) return readNotification(r);
        if (at(r, "PATCH", "/rider/verify-email/")) return verifyEmail(r);
        if (at(r, "GET", "/rider/driver-location/")) return driverLocation(r);
        if (at(r, "POST", "/rider/rating/")) return rate(r);
        if (at(r, "GET", "/rider/popular-place/")) return popularPlaces(r);
        if (at(r, "GET", "/rider/points/")) return ok("SolvoZa points", Json.obj("solvoza_points", String.valueOf(me(r).points)));
        if (at(r, "POST", "/rider/points/redeem/")) return redeemPoints(r);
        if (at(r, "GET", "/rider/favourite-place/")) return ok("Favourite places", Json.obj("records", me(r).favourites, "total_count", me(r).favourites.size()));
        if (at(r, "POST", "/rider/favourite-place/")) return addFavourite(r);
        if (at(r, "GET", "/rider/favourite-place/(\\d+)/")) return ok("Favourite place", Json.obj("records", Json.arr(favourite(r)), "total_count", 1));
        if (at(r, "PATCH", "/rider/favourite-place/(\\d+)/")) return editFavourite(r);
        if (at(r, "DELETE", "/rider/favourite-place/(\\d+)/")) return deleteFavourite(r);
        if (at(r, "GET", "/rider/referral/")) return referral(r);
        if (at(r, "GET", "/rider/referral/check/([^/]+)/")) return checkReferral(r);
        if (at(r, "GET", "/rider/referral/transactions/")) return referralTransactions(r);
        if (at(r, "POST", "/rider/ticket/")) return createTicket(r);
        if (at(r, "GET", "/rider/ticket/")) return tickets(r);
        if (at(r, "GET", "/rider/ticket/(\\d+)/")) return ok("Ticket", ticketJson(ticket(r), true));
        if (at(r, "PATCH", "/rider/ticket/(\\d+)/")) return updateTicket(r);

        // utils/
        if (at(r, "GET", "/utils/faq/")) return ok("FAQ", cat.list("faq"));
        if (at(r, "POST", "/utils/file/")) return upload(r);

        throw new ApiError(404, "Not found: " + r.method + " " + r.path);
    }

    // ---------------------------------------------------------------- helpers

    /** The rider of the Bearer token; 401 without a valid one. */
    private State.Rider me(Req r) {
        String auth = r.raw.getHeader("Authorization");
        State.Rider rider = auth != null && auth.startsWith("Bearer ") ? state.riderByToken(auth.substring(7).trim()) : null;
        if (rider == null) throw new ApiError(401, "Authentication credentials were not provided or are not valid");
        return rider;
    }

    private State.Rider meOrNull(Req r) {
        try {
            return me(r);
        } catch (ApiError e) {
            return null;
        }
    }

    private static int intArg(String value, String name) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            throw new ApiError(400, name + " must be a number");
        }
    }

    private static double doubleArg(String value, String name) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            throw new ApiError(400, name + " must be a number");
        }
    }

    private static String require(String value, String message) {
        if (value == null || value.isBlank()) throw new ApiError(400, message);
        return value.trim();
    }

    /** A location as the app sends and reads it: {latitude, longitude, address_text}. */
    private static JsonObject location(JsonObject in, String what) {
        Double lat = Json.num(in, "latitude"), lng = Json.num(in, "longitude");
        if (lat == null || lng == null) throw new ApiError(400, what + " needs latitude and longitude");
        String address = Json.str(in, "address_text");
        return Json.obj("latitude", lat, "longitude", lng, "address_text", address == null ? "" : address);
    }

    /** Trip history sends coordinates as strings. */
    private static JsonObject textLocation(JsonObject l) {
        return Json.obj("latitude", l.get("latitude").getAsString(), "longitude", l.get("longitude").getAsString(), "address_text", l.get("address_text"));
    }

    private State.Ride myRide(State.Rider me, int id) {
        State.Ride ride = state.rides.get(id);
        if (ride == null || ride.riderId != me.id) throw new ApiError(404, "Ride not found");
        return ride;
    }

    private List<double[]> path(JsonObject from, JsonArray stops, JsonObject to) {
        List<double[]> path = new ArrayList<>();
        path.add(State.point(location(from, "pickup_location")));
        if (stops != null) {
            List<JsonObject> ordered = new ArrayList<>();
            for (JsonElement s : stops) ordered.add(s.getAsJsonObject());
            ordered.sort(Comparator.comparingDouble(s -> Json.num(s, "order") == null ? 0 : Json.num(s, "order")));
            for (JsonObject s : ordered) path.add(State.point(location(s, "stop")));
        }
        path.add(State.point(location(to, "dropoff_location")));
        return path;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static MockResponse page(String title, String text) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                "<!doctype html><html><head><meta name=viewport content='width=device-width'><title>" + title + "</title></head>"
                        + "<body style='font-family:sans-serif;text-align:center;padding-top:30%'><h2>" + title + "</h2><p>" + text + "</p></body></html>");
    }

    private String normalPhone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? "" : "+" + digits;
    }

    // ---------------------------------------------------------------- auth

    /** The dial code of a phone from the phone-length table, when the number's length fits it. */
    private String dialCode(String phone) {
        JsonObject lengths = cat.staticFile("phone_length_by_country_code");
        String best = null;
        for (String code : lengths.keySet()) if (phone.startsWith(code) && (best == null || code.length() > best.length())) best = code;
        if (best == null) return null;
        JsonObject limits = lengths.getAsJsonObject(best);
        int n = phone.length() - best.length();
        return n >= limits.get("min_phone").getAsInt() && n <= limits.get("max_phone").getAsInt() ? best : null;
    }

    private JsonObject newOtp(String phone) {
        State.OtpSession s = new State.OtpSession();
        s.phone = phone;
        s.code = State.code("0123456789", 4);
        s.sessionId = "otp_" + State.hex(12);
        state.otpSessions.put(s.sessionId, s);
        state.lastOtpByPhone.put(phone, s.code);
        System.out.println("OTP for " + phone + ": " + s.code);
        return ok("OTP sent to " + phone, Json.obj("session_id", s.sessionId));
    }

    private Object sendOtp(Req r) {
        String phone = normalPhone(Json.str(r.body, "phone"));
        if (dialCode(phone) == null) return refused("Please enter a valid phone number");
        return newOtp(phone);
    }

    private Object resendOtp(Req r) {
        String phone = normalPhone(Json.str(r.body, "phone"));
        State.OtpSession old = state.otpSessions.get(String.valueOf(Json.str(r.body, "session_id")));
        if (old == null || !old.phone.equals(phone)) return refused("Your verification session has expired. Please request a new code");
        state.otpSessions.remove(old.sessionId);
        return newOtp(phone);
    }

    private Object login(Req r) {
        String phone = normalPhone(Json.str(r.body, "phone"));
        State.OtpSession s = state.otpSessions.get(String.valueOf(Json.str(r.body, "session_id")));
        if (s == null || !s.phone.equals(phone)) return refused("Your verification session has expired. Please request a new code");
        if (!s.code.equals(Json.str(r.body, "otp"))) return refused("Invalid OTP");
        state.otpSessions.remove(s.sessionId);
        state.lastOtpByPhone.remove(phone);
        State.Rider rider = state.riderByPhone(phone);
        if (rider == null) {
            rider = new State.Rider();
            rider.id = state.nextId("rider", 1);
            rider.phone = phone;
            String code = Json.str(r.body, "country_code");
            rider.countryCode = code != null ? code : dialCode(phone);
            do rider.referralCode = State.code("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 8); while (state.riderByReferralCode(rider.referralCode) != null);
            rider.roomId = "rider-" + State.hex(8);
            state.riders.put(rider.id, rider);
            rooms.open(rider.roomId, "rider", 0);
            state.notify(rider, "Welcome to SolvoZa", "Book your first ride and invite friends with your code " + rider.referralCode + ".", "home_page", 0);
            System.out.println("new rider " + rider.id + " (" + phone + ")");
        }
        String fcm = Json.str(r.body, "fcm_token");
        if (fcm != null && !fcm.isBlank()) rider.fcm = fcm;
        String[] tokens = state.issueTokens(rider);
        return ok("Login successful", Json.obj(
                "tokens", Json.obj("access_token", tokens[0], "refresh_token", tokens[1]),
                "rider_data", Json.obj("websocket_room_id", rider.roomId, "full_name", rider.fullName,
                        "language", rider.language, "account_status", rider.accountStatus)));
    }

    private Object refresh(Req r) {
        Integer id = state.refreshTokens.remove(String.valueOf(Json.str(r.body, "refresh")));
        if (id == null || !state.riders.containsKey(id)) throw new ApiError(401, "Token is invalid or expired");
        String[] tokens = state.issueTokens(state.riders.get(id));
        return Json.obj("access", tokens[0], "refresh", tokens[1]);
    }

    private Object verify(Req r) {
        String token = Json.str(r.body, "token");
        if (token == null || !state.accessTokens.containsKey(token)) throw new ApiError(401, "Token is invalid or expired");
        return new JsonObject();
    }

    private Object staticFile(Req r) {
        String slug = String.valueOf(r.q("section_name_slug"));
        JsonObject metadata = cat.staticFile(slug);
        if (metadata == null) throw new ApiError(404, "No static file " + slug);
        int id = new ArrayList<>(cat.section("static_files").keySet()).indexOf(slug) + 1;
        return ok("Static file", Json.arr(Json.obj("id", id, "user_type", "RIDER", "metadata", metadata)));
    }

    private Object deleteAccount(Req r) {
        State.Rider me = me(r);
        State.Ride ride = state.activeRide(me.id);
        if (ride != null) dispatch.cancel(ride, "RIDER", "Account deleted");
        me.accountStatus = "DELETE";
        state.accessTokens.values().removeIf(id -> id == me.id);
        state.refreshTokens.values().removeIf(id -> id == me.id);
        System.out.println("rider " + me.id + " (" + me.phone + ") deleted the account");
        return ok("Your account has been deleted", null);
    }

    // ---------------------------------------------------------------- profile

    private String fileUrl(Integer fileId) {
        State.StoredFile f = fileId == null ? null : state.files.get(fileId);
        return f == null ? null : HttpUrl.get(base).newBuilder().addPathSegment("media").addPathSegment(String.valueOf(f.id))
                .addPathSegment(f.name).build().toString();
    }

    private Object rider(Req r) {
        State.Rider me = me(r);
        String fcm = r.q("fcm_token");
        if (fcm != null && !fcm.isBlank()) me.fcm = fcm;
        return ok("Rider details", Json.obj(
                "id", me.id,
                "full_name", me.fullName,
                "phone", me.phone,
                "email", me.email,
                "is_email_verified", me.emailVerified,
                "gender", me.gender,
                "profile_pic_url", fileUrl(me.profilePicId),
                "dob", me.dob,
                "account_status", me.accountStatus,
                "language", me.language,
                "referral_code", me.referralCode,
                "referral_deeplink", base + "/invite/" + me.referralCode + "/",
                "referral_points", String.valueOf(me.points),
                "websocket_room_id", me.roomId));
    }

    private Object updateRider(Req r) {
        State.Rider me = me(r);
        JsonObject b = r.body;
        String name = Json.str(b, "full_name"), email = Json.str(b, "email"), gender = Json.str(b, "gender"), dob = Json.str(b, "dob");
        String referrer = Json.str(b, "referrer_code");
        Double pic = Json.num(b, "profile_pic_id");
        if (b.has("full_name") && (name == null || name.isBlank())) throw new ApiError(400, "Please enter your name");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "Please enter a valid e-mail address");
        if (gender != null && !gender.toUpperCase(Locale.ROOT).matches("MALE|FEMALE|OTHERS")) throw new ApiError(400, "Gender must be MALE, FEMALE or OTHERS");
        if (pic != null && !state.files.containsKey(pic.intValue())) throw new ApiError(400, "Unknown profile picture");
        if (dob != null) {
            try {
                if (LocalDate.parse(dob).isAfter(LocalDate.now())) throw new ApiError(400, "Date of birth cannot be in the future");
            } catch (DateTimeParseException e) {
                throw new ApiError(400, "Date of birth must look like 1990-05-31");
            }
        }
        State.Rider referredBy = null;
        if (referrer != null && !referrer.isBlank()) {
            if (me.referredBy != null) throw new ApiError(400, "A referral code has already been applied");
            referredBy = state.riderByReferralCode(referrer.trim());
            if (referredBy == null || referredBy == me) throw new ApiError(400, "Invalid referral code");
        }
        if (name != null) me.fullName = name.trim();
        if (gender != null) me.gender = gender.toUpperCase(Locale.ROOT);
        if (pic != null) me.profilePicId = pic.intValue();
        if (dob != null) me.dob = dob;
        if (Json.str(b, "language") != null) me.language = Json.str(b, "language");
        if (email != null && !(email.equalsIgnoreCase(String.valueOf(me.email)) && me.emailVerified)) {
            me.email = email.trim();
            me.emailVerified = false;
            me.emailVerificationId = State.hex(16);
            System.out.println("E-mail verification link for " + me.email + ": " + base + "/email-verification/" + me.emailVerificationId);
        }
        if (referredBy != null) {
            me.referredBy = referredBy.id;
            int toReferrer = (int) cat.setting("referrer_points"), toNew = (int) cat.setting("referee_points");
            state.addPoints(referredBy, toReferrer, "Referral bonus: " + (me.fullName == null ? me.phone : me.fullName) + " joined");
            state.addPoints(me, toNew, "Welcome bonus for joining with a referral code");
            state.notify(referredBy, "You earned " + toReferrer + " SolvoZa points", "A friend joined with your referral code.", "home_page", 0);
            state.notify(me, "You earned " + toNew + " SolvoZa points", "Thanks for joining with a referral code.", "home_page", 0);
        }
        // flat, without the envelope, as the app reads it
        return Json.obj("full_name", me.fullName, "email", me.email, "gender", me.gender, "profile_pic_id", me.profilePicId,
                "dob", me.dob, "language", me.language, "referrer_code", referredBy == null ? null : referredBy.referralCode,
                "by_rider_id", me.referredBy);
    }

    private Object upload(Req r) {
        State.Rider me = me(r);
        String type = r.raw.getHeader("Content-Type");
        MediaType mt = type == null ? null : MediaType.parse(type);
        String boundary = mt == null ? null : mt.parameter("boundary");
        if (boundary == null) throw new ApiError(400, "Expected a multipart upload");
        State.StoredFile file = null;
        try (MultipartReader reader = new MultipartReader(r.raw.getBody().clone(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(disposition);
                Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(disposition);
                byte[] bytes = part.body().readByteArray();
                if (name.find() && name.group(1).equals("file")) {
                    file = new State.StoredFile();
                    file.name = filename.find() && !filename.group(1).isBlank() ? filename.group(1) : "upload";
                    String partType = part.headers().get("Content-Type");
                    file.contentType = partType == null || partType.startsWith("multipart") ? guessType(file.name) : partType;
                    file.bytes = bytes;
                }
            }
        } catch (IOException e) {
            throw new ApiError(400, "Unreadable multipart body");
        }
        if (file == null || file.bytes.length == 0) throw new ApiError(400, "No file in the upload");
        file.id = state.nextId("file", 1);
        state.files.put(file.id, file);
        System.out.println("rider " + me.id + " uploaded " + file.name + " (" + file.bytes.length + " bytes)");
        return ok("File uploaded", Json.obj("id", file.id, "name", file.name, "url", fileUrl(file.id)));
    }

    private static String guessType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    private Object media(int id) {
        State.StoredFile f = state.files.get(id);
        if (f == null) throw new ApiError(404, "No such file");
        return new MockResponse().setHeader("Content-Type", f.contentType).setBody(new Buffer().write(f.bytes));
    }

    private Object notifications(Req r) {
        List<JsonObject> all = me(r).notifications;
        return ok("Notifications", Json.obj("records", all, "total_count", all.size(), "total_pages", all.isEmpty() ? 0 : 1,
                "limit", Math.max(10, all.size()), "page", 1));
    }

    private Object readNotification(Req r) {
        int id = Integer.parseInt(r.g[1]);
        for (JsonObject n : me(r).notifications) {
            if (n.get("id").getAsInt() == id) {
                n.addProperty("is_seen", true);
                return ok("Notification marked as read", null);
            }
        }
        throw new ApiError(404, "Notification not found");
    }

    private Object verifyEmail(Req r) {
        String id = Json.str(r.body, "email_verification_id");
        for (State.Rider rider : state.riders.values()) {
            if (id != null && id.equals(rider.emailVerificationId)) {
                rider.emailVerified = true;
                rider.emailVerificationId = null;
                return ok("Your e-mail address " + rider.email + " is verified", null);
            }
        }
        throw new ApiError(400, "This verification link is invalid or has expired");
    }

    // ---------------------------------------------------------------- places

    private JsonObject favourite(Req r) {
        int id = Integer.parseInt(r.g[1]);
        for (JsonObject f : me(r).favourites) if (f.get("id").getAsInt() == id) return f;
        throw new ApiError(404, "Favourite place not found");
    }

    private static String favType(String type) {
        String t = type == null ? "OTHER" : type.trim().toUpperCase(Locale.ROOT);
        if (!t.matches("HOME|WORK|OTHER")) throw new ApiError(400, "Type must be HOME, WORK or OTHER");
        return t;
    }

    private Object addFavourite(Req r) {
        State.Rider me = me(r);
        String name = require(Json.str(r.body, "name"), "Please give the place a name");
        String type = favType(Json.str(r.body, "type"));
        JsonObject loc = location(Json.objAt(r.body, "location"), "location");
        if (!type.equals("OTHER")) me.favourites.removeIf(f -> f.get("type").getAsString().equals(type)); // one home, one work
        JsonObject fav = Json.obj("id", state.nextId("favourite", 1), "type", type, "name", name, "location", loc,
                "created_at", State.ts(Instant.now()));
        me.favourites.add(fav);
        return fav;
    }

    private Object editFavourite(Req r) {
        JsonObject fav = favourite(r);
        String name = Json.str(r.body, "name");
        if (name != null) fav.addProperty("name", require(name, "Please give the place a name"));
        if (Json.str(r.body, "type") != null) fav.addProperty("type", favType(Json.str(r.body, "type")));
        if (Json.objAt(r.body, "location") != null) fav.add("location", location(Json.objAt(r.body, "location"), "location"));
        return ok("Favourite place updated", Json.obj("records", Json.arr(fav), "total_count", 1));
    }

    private Object deleteFavourite(Req r) {
        JsonObject fav = favourite(r);
        me(r).favourites.remove(fav);
        return ok("Favourite place deleted", null);
    }

    private Object popularPlaces(Req r) {
        me(r);
        int page = r.q("page") == null ? 1 : intArg(r.q("page"), "page");
        List<JsonElement> all = new ArrayList<>();
        cat.list("popular_places").forEach(all::add);
        JsonArray records = new JsonArray();
        for (JsonElement e : page(all, page, (int) cat.setting("popular_page_size"))) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("created_at", cat.settings().get("catalogue_date").getAsString());
            records.add(p);
        }
        return Json.obj("error", false, "message", "Popular places", "total_count", all.size(), "data", Json.obj("records", records));
    }

    private Object checkLocation(Req r) {
        double lat = doubleArg(String.valueOf(r.q("latitude")), "latitude"), lng = doubleArg(String.valueOf(r.q("longitude")), "longitude");
        boolean hotspotCheck = "true".equalsIgnoreCase(r.q("is_hotspot_check"));
        JsonObject area = cat.section("service_area");
        JsonObject polygon = area.getAsJsonObject("polygon");
        JsonObject center = area.getAsJsonObject("center");
        if (!Geo.inside(polygon.getAsJsonArray("coordinates"), lat, lng)) {
            double meters = Geo.km(lat, lng, center.get("latitude").getAsDouble(), center.get("longitude").getAsDouble()) * 1000;
            return ok("This location is outside our service area", Json.obj("error_code", 702, "id", area.get("id"), "name", area.get("name"),
                    "is_serviceable", false, "is_hotspot", false, "is_hotzone", false, "hotspot_points", new JsonArray(),
                    "polygon", polygon, "distance", Math.round(meters), "redirect_point", center));
        }
        if (hotspotCheck) {
            for (JsonElement e : cat.list("hotspots")) {
                JsonObject h = e.getAsJsonObject();
                if (!Geo.inside(h.getAsJsonObject("polygon").getAsJsonArray("coordinates"), lat, lng)) continue;
                JsonArray nearest = null;
                double best = Double.MAX_VALUE;
                for (JsonElement p : h.getAsJsonArray("hotspot_points")) { // [lng, lat]
                    double d = Geo.km(lat, lng, p.getAsJsonArray().get(1).getAsDouble(), p.getAsJsonArray().get(0).getAsDouble());
                    if (d < best) {
                        best = d;
                        nearest = p.getAsJsonArray();
                    }
                }
                // is_serviceable false: pickups here only at the hotspot points (the app reads this flag as "out of service" for 703)
                return ok("Pickups here are at the marked points", Json.obj("error_code", 703, "id", h.get("id"), "name", h.get("name"),
                        "is_serviceable", false, "is_hotspot", true, "is_hotzone", h.get("is_hotzone"),
                        "hotspot_points", h.get("hotspot_points"), "polygon", h.get("polygon"), "distance", Math.round(best * 1000),
                        "redirect_point", Json.obj("longitude", nearest.get(0), "latitude", nearest.get(1))));
            }
        }
        return ok("Location is serviceable", Json.obj("error_code", 0, "id", area.get("id"), "name", area.get("name"),
                "is_serviceable", true, "is_hotspot", false, "is_hotzone", false, "hotspot_points", new JsonArray(),
                "polygon", polygon, "distance", 0, "redirect_point", Json.obj("longitude", lng, "latitude", lat)));
    }

    // ---------------------------------------------------------------- cabs and routes

    private Object nearbyCabs(Req r) {
        me(r);
        double[] p = State.point(location(Json.objAt(r.body, "rider_location"), "rider_location"));
        List<Object[]> near = new ArrayList<>();
        for (State.Driver d : state.drivers) {
            if (!d.onDuty || d.ride != null) continue;
            double[] at = dispatch.position(d);
            double km = Geo.km(at, p);
            if (km <= cat.setting("nearby_radius_km")) near.add(new Object[] {km, Json.obj("driver_id", String.valueOf(d.id),
                    "coordinates", Json.obj("latitude", at[0], "longitude", at[1], "heading", d.info.getAsJsonObject("position").get("heading")), "car_type", d.carType())});
        }
        near.sort(Comparator.comparingDouble(o -> (Double) o[0]));
        JsonArray out = new JsonArray();
        near.forEach(o -> out.add((JsonObject) o[1]));
        return ok("Nearby cabs", out);
    }

    private Object routeMatrix(Req r) {
        me(r);
        List<double[]> path = path(Json.objAt(r.body, "pickup_location"), Json.arrAt(r.body, "stops"), Json.objAt(r.body, "dropoff_location"));
        double[] t = dispatch.trip(path);
        int seconds = (int) Math.round(t[1] * 60);
        return ok("Route", Json.obj("duration", seconds + "s", "distanceMeters", (int) Math.round(t[0] * 1000),
                "polyline", Json.obj("encodedPolyline", Geo.encode(path)), "duration_in_sec", seconds));
    }

    private JsonObject card(State.Rider me, String sourceId) {
        if (sourceId == null) return null;
        for (JsonObject c : me.cards) if (c.get("id").getAsString().equals(sourceId)) return c;
        return null;
    }

    /** CreateRideRequest.PaymentSource. */
    private static JsonObject source(JsonObject card) {
        return card == null ? null : Json.obj("last4", card.get("last4"), "source_id", card.get("id"), "source_brand", card.get("source_brand"));
    }

    private Object cabMatrix(Req r) {
        State.Rider me = me(r);
        String fcm = Json.str(r.body, "fcm");
        if (fcm != null && !fcm.isBlank()) me.fcm = fcm;
        List<double[]> path = path(Json.objAt(r.body, "pickup_location"), Json.arrAt(r.body, "stops"), Json.objAt(r.body, "drop_location"));
        JsonArray cabs = dispatch.cabItems(me, path);
        JsonObject card = "card".equals(me.paymentMethod) ? card(me, me.currentSourceId) : null;
        rooms.send(me.roomId, Json.obj("type", "cab_data", "message", cabs.size() == 0 ? "No cabs nearby" : "Available cabs",
                "data", Json.obj("cabs", cabs, "payment_method", me.paymentMethod,
                        "source_id", card == null ? null : card.get("id"), "payment_source", source(card))));
        return ok("Cab options are sent to the rider room", null);
    }

    private Object driverLocation(Req r) {
        State.Rider me = me(r);
        State.Ride ride = myRide(me, intArg(String.valueOf(r.q("ride_id")), "ride_id"));
        int driverId = intArg(String.valueOf(r.q("driver_id")), "driver_id");
        if (ride.driver == null || ride.driver.id != driverId) throw new ApiError(404, "No such driver on this ride");
        ride.locationPolls++;
        double[] at;
        if (ride.driver.ride == ride) at = dispatch.position(ride.driver);
        else if (ride.phase.equals("COMPLETED")) at = ride.route().get(ride.route().size() - 1);
        else at = new double[] {ride.driver.lat, ride.driver.lng};
        return ok("Driver location", Json.obj("latitude", at[0], "longitude", at[1]));
    }

    // ---------------------------------------------------------------- rides

    private String payUrl(State.Ride ride) {
        return ride.paymentToken == null ? null : base + "/pay/" + ride.paymentToken + "/";
    }

    /** Payment methods the app offers: cash, card and the wallets of app_common_data's other_payments. */
    private String paymentMethod(String value) {
        String m = require(value, "Please choose a payment method").toLowerCase(Locale.ROOT);
        if (m.equals("cash") || m.equals("card")) return m;
        for (JsonElement e : cat.staticFile("app_common_data").getAsJsonArray("other_payments")) {
            if (e.getAsJsonObject().get("payment_method").getAsString().equalsIgnoreCase(m)) return m;
        }
        throw new ApiError(400, "Unsupported payment method " + value);
    }

    private boolean inServiceArea(JsonObject location) {
        double[] p = State.point(location);
        return Geo.inside(cat.section("service_area").getAsJsonObject("polygon").getAsJsonArray("coordinates"), p[0], p[1]);
    }

    /** {discount, points used} for redeeming the rider's points on a fare. */
    private double[] pointsDiscount(State.Rider me, double fare) {
        double perPoint = cat.setting("peso_per_point");
        double d = Math.floor(Math.min(me.points * perPoint, fare * cat.setting("max_redeem_pct") / 100));
        return new double[] {d, Math.ceil(d / perPoint)};
    }

    private Object createRide(Req r) {
        State.Rider me = me(r);
        JsonObject b = r.body;
        if (!"ACTIVE".equalsIgnoreCase(me.accountStatus)) throw new ApiError(403, "Your account is not active");
        State.Ride unpaid = state.activeRide(me.id);
        if (unpaid != null && unpaid.phase.equals("AWAITING_PAYMENT")) dispatch.cancel(unpaid, "RIDER", "Booked again"); // an unpaid booking holds no one
        if (state.activeRide(me.id) != null) throw new ApiError(409, "You already have a ride in progress");
        JsonObject pickup = location(Json.objAt(b, "pickup_location"), "pickup_location");
        JsonObject drop = location(Json.objAt(b, "dropoff_location"), "dropoff_location");
        String cabType = Json.str(b, "cab_type");
        JsonObject cab = cat.cabType(cabType);
        if (cab == null) throw new ApiError(400, "Unknown cab type " + cabType);
        if (!inServiceArea(pickup) || !inServiceArea(drop)) throw new ApiError(400, cat.text("outside_service_area"));
        String method = paymentMethod(Json.str(b, "payment_method"));
        JsonObject card = null;
        if (method.equals("card")) {
            String sourceId = Json.str(Json.objAt(b, "payment_source"), "source_id");
            card = card(me, sourceId != null ? sourceId : me.currentSourceId);
            if (card == null) throw new ApiError(400, "Please choose a saved card");
        }
        State.Ride ride = new State.Ride();
        ride.pickup = pickup;
        ride.dropoff = drop;
        JsonArray stops = Json.arrAt(b, "stops");
        if (stops != null) for (JsonElement s : stops) ride.stops.add(location(s.getAsJsonObject(), "stop"));
        double[] t = dispatch.trip(ride.route());
        double fare = dispatch.fare(cab, t[0], t[1]);
        Double asked = Json.num(b, "ride_fare");
        if (asked != null && asked + 0.5 < fare) { // the price moved (surge) since the rider saw it
            return ok("The fare has changed", Json.obj("error_code", 1001, "revised_ride_fare", (int) Math.ceil(fare)));
        }
        ride.id = state.nextId("ride", 1001);
        ride.riderId = me.id;
        ride.bookingId = "SZ" + ride.id + State.code("0123456789", 4);
        ride.cabType = cab.get("car_type").getAsString();
        ride.km = t[0];
        ride.minutes = t[1];
        ride.fare = fare;
        ride.paymentMethod = method;
        ride.paymentSource = source(card);
        ride.fcm = Json.str(b, "rider_fcm");
        String coupon = Json.str(b, "coupon_code");
        Boolean points = Json.bool(b, "is_points_applied");
        if (coupon != null && !coupon.isBlank()) {
            JsonObject c = cat.coupon(coupon);
            double off = dispatch.couponDiscount(c, me, ride.cabType, fare);
            if (off < 0) throw new ApiError(400, "Coupon " + coupon + " cannot be applied to this ride");
            ride.discount = off;
            ride.couponCode = c.get("code").getAsString();
        } else if (Boolean.TRUE.equals(points) && me.points > 0) {
            double[] p = pointsDiscount(me, fare);
            ride.discount = p[0];
            ride.pointsUsed = (int) p[1];
            state.addPoints(me, -ride.pointsUsed, "Redeemed on ride " + ride.bookingId);
        }
        ride.roomId = "ride-" + ride.id + "-" + State.hex(6);
        ride.chatRoomId = "chat-" + ride.id + "-" + State.hex(6);
        ride.chatToken = State.hex(16);
        ride.shareToken = State.hex(10);
        ride.paymentStatus = "PENDING";
        if (method.equals("cash") || method.equals("card")) { // a saved card is charged as the ride ends
            ride.phase = "SEARCHING";
        } else { // a wallet is paid up front on the payment page; the search starts once it succeeds
            ride.phase = "AWAITING_PAYMENT";
            ride.paymentToken = State.hex(12);
        }
        state.rides.put(ride.id, ride);
        rooms.open(ride.roomId, "ride", ride.id);
        rooms.open(ride.chatRoomId, "chat", ride.id);
        dispatch.begin(ride);
        System.out.println("ride " + ride.id + " created: " + ride.cabType + ", " + method + ", fare " + Json.money(ride.total())
                + ", room " + ride.roomId + " -> " + ride.phase);
        return ok("Ride created", createdRide(ride));
    }

    private JsonObject createdRide(State.Ride ride) {
        return Json.obj(
                "id", ride.id,
                "error_code", null,
                "revised_ride_fare", null,
                "booking_id", ride.bookingId,
                "status", ride.status(),
                "rider_id", ride.riderId,
                "rider_fcm", ride.fcm,
                "cab_type", ride.cabType,
                "pickup_location", ride.pickup,
                "dropoff_location", ride.dropoff,
                "stops", ride.stops,
                "websocket_room_id", ride.roomId,
                "chat_websocket_room_id", ride.chatRoomId,
                "chat_websocket_room_token", ride.chatToken,
                "initial_fare_amount", Json.money(ride.total()),
                "initial_ride_distance_in_km", Math.round(ride.km * 100) / 100.0,
                "initial_ride_duration_in_min", (int) Math.ceil(ride.minutes),
                "ideal_route_encoded_polyline", Geo.encode(ride.route()),
                "taxi_price_range", ride.cabType.equals("TAXI") ? dispatch.taxiRange(ride.total()) : null,
                "coupon_id", ride.couponCode,
                "share_ride_link", base + "/share/" + ride.shareToken + "/",
                "banner_url", base + "/assets/banner.png",
                "payment_url", payUrl(ride),
                "created_at", State.ts(ride.created),
                "updated_at", State.ts(ride.updated));
    }

    private Object cancelMatching(Req r) {
        State.Ride ride = myRide(me(r), Integer.parseInt(r.g[1]));
        if (!ride.active()) throw new ApiError(409, "This ride is already " + ride.status().toLowerCase(Locale.ROOT));
        if (ride.driver != null) throw new ApiError(409, "A driver is already on the way. Cancel the ride instead");
        dispatch.cancel(ride, "RIDER", "Cancelled while searching for a driver");
        return ok("Your ride request has been cancelled", null);
    }

    private Object cancelRide(Req r) {
        State.Rider me = me(r);
        State.Ride ride = myRide(me, Integer.parseInt(r.g[1]));
        String reason = require(Json.str(r.body, "reason"), "Please choose a reason");
        if (ride.phase.equals("ONGOING")) throw new ApiError(409, "The ride has started and can no longer be cancelled");
        if (!ride.active()) throw new ApiError(409, "This ride is already " + ride.status().toLowerCase(Locale.ROOT));
        dispatch.cancel(ride, "RIDER", reason);
        String name = me.fullName == null ? "" : me.fullName;
        String title = cat.commonText("your_booking_has_been_cancelled_title");
        String desc = cat.commonText("your_booking_has_been_cancelled_desc");
        return ok(title, Json.obj("dialog_type", "booking_cancelled", "text", desc.replace("$name", name),
                "title", Json.obj("en", title, "tl", title, "jp", title), "ride_id", ride.id, "bottom_box", true,
                "placeholders", Json.obj("name", name)));
    }

    private Object ongoingRide(Req r) {
        State.Rider me = me(r);
        String fcm = r.q("fcm_token");
        if (fcm != null && !fcm.isBlank()) me.fcm = fcm;
        State.Ride ride = state.activeRide(me.id);
        if (ride == null) { // a finished ride that still waits for its online payment
            for (State.Ride x : state.rides.values()) {
                if (x.riderId == me.id && x.phase.equals("COMPLETED") && !x.paymentMethod.equals("cash") && !"COMPLETED".equals(x.paymentStatus)) ride = x;
            }
        }
        if (ride == null) return ok("No ongoing ride", null);
        State.Driver d = ride.driver;
        JsonObject driver = d == null ? new JsonObject() : Json.obj("id", d.id, "full_name", d.info.get("full_name"), "phone", d.info.get("phone"),
                "driver_image_url", null, "avg_rating", String.format(Locale.ROOT, "%.1f", d.avgRating()),
                "created_at", d.info.get("created_at"), "total_completed_rides", d.completed,
                "case_id", d.info.get("case_id"), "case_id_title", d.info.get("case_id_title"));
        return ok("Ongoing ride", Json.obj(
                "id", ride.id,
                "status", ride.status(),
                "cab_type", ride.cabType,
                "pickup_location", ride.pickup,
                "dropoff_location", ride.dropoff,
                "stops", ride.stops,
                "initial_fare_amount", Json.money(ride.total()),
                "booking_id", ride.bookingId,
                "payment_method", ride.paymentMethod,
                "payment_status", ride.paymentStatus,
                "payment_url", "COMPLETED".equals(ride.paymentStatus) ? null : payUrl(ride),
                "websocket_room_id", ride.roomId,
                "chat_websocket_room_id", ride.chatRoomId,
                "chat_websocket_room_token", ride.chatToken,
                "car", d == null ? new JsonObject() : d.info.get("car"),
                "driver_details", driver,
                "initial_ride_duration_in_min", (int) Math.ceil(ride.minutes),
                "share_ride_link", base + "/share/" + ride.shareToken + "/",
                "banner_url", base + "/assets/banner.png",
                "chat_history", ride.chat,
                "price_breakup", dispatch.priceBreakup(ride),
                "taxi_price_range", ride.cabType.equals("TAXI") ? dispatch.taxiRange(ride.total()) : null));
    }

    private Object recentRide(Req r) {
        State.Rider me = me(r);
        State.Ride last = null;
        for (State.Ride x : state.rides.values()) if (x.riderId == me.id) last = x;
        if (last == null) return ok("No rides yet", null);
        return ok("Recent ride", Json.obj("id", last.id, "status", last.status(), "cab_type", last.cabType,
                "pickup_location", last.pickup, "dropoff_location", last.dropoff, "stops", last.stops,
                "ride_start_time", State.ts(last.started), "ride_end_time", State.ts(last.ended),
                "amount", Json.money(last.total()), "created_at", State.ts(last.created)));
    }

    private Object rides(Req r) {
        State.Rider me = me(r);
        int page = r.q("page") == null ? 1 : intArg(r.q("page"), "page");
        int limit = r.q("limit") == null ? 10 : Math.max(1, intArg(r.q("limit"), "limit"));
        String status = r.q("status");
        me.historyPages.add(page);
        List<State.Ride> mine = new ArrayList<>();
        for (State.Ride x : state.rides.values()) {
            if (x.riderId == me.id && (status == null || x.status().equalsIgnoreCase(status))) mine.add(0, x); // newest first
        }
        JsonArray records = new JsonArray();
        for (State.Ride x : page(mine, page, limit)) {
            JsonArray stops = new JsonArray();
            x.stops.forEach(s -> stops.add(textLocation(s)));
            records.add(Json.obj("id", x.id, "booking_id", x.bookingId, "amount", Json.money(x.total()), "cab_type", x.cabType,
                    "status", x.status(), "pickup_location", textLocation(x.pickup), "dropoff_location", textLocation(x.dropoff),
                    "ride_start_time", State.ts(x.started), "ride_end_time", State.ts(x.ended), "created_at", State.ts(x.created),
                    "stops", stops));
        }
        return ok("Rides", Json.obj("records", records, "total_count", mine.size(), "total_pages", (mine.size() + limit - 1) / limit));
    }

    private String receiptName(State.Ride ride) {
        return "SolvoZa-receipt-" + ride.bookingId + ".pdf";
    }

    private Object rideById(Req r) {
        State.Ride x = myRide(me(r), Integer.parseInt(r.g[1]));
        JsonObject cab = cat.cabType(x.cabType);
        double booking = cab.get("booking_fee").getAsDouble(), baseFare = cab.get("base_fare").getAsDouble();
        double distance = Math.round(cab.get("distance_rate").getAsDouble() * x.km * 100) / 100.0;
        double time = Math.round(cab.get("time_rate").getAsDouble() * x.minutes * 100) / 100.0;
        JsonArray stops = new JsonArray();
        x.stops.forEach(s -> stops.add(textLocation(s)));
        State.Driver d = x.driver;
        JsonObject car = d == null ? null : d.info.getAsJsonObject("car");
        return ok("Ride", Json.obj(
                "id", x.id,
                "status", x.status(),
                "booking_id", x.bookingId,
                "cab_type", x.cabType,
                "created_at", State.ts(x.created),
                "ride_start_time", State.ts(x.started),
                "ride_end_time", State.ts(x.ended),
                "pickup_location", textLocation(x.pickup),
                "dropoff_location", textLocation(x.dropoff),
                "stops", stops,
                "ride_cancellation_reason", x.cancelReason,
                "cancelled_by", x.cancelledBy,
                "ride_receipt_url", x.phase.equals("COMPLETED") ? base + "/receipts/" + x.id + "/" + receiptName(x) : null,
                "ride_receipt_name", receiptName(x),
                "driver_details", d == null ? null : Json.obj("id", d.id, "driver_image_url", null, "full_name", d.info.get("full_name"),
                        "car_company", car.get("company"), "car_registration_number", car.get("registration_number"),
                        "avg_rating", Math.round(d.avgRating() * 10) / 10.0, "car_color", car.get("color"), "car_model_number", car.get("model_number")),
                "price_breakup", Json.obj("id", x.id, "booking_fee", booking, "base_fare", baseFare, "distance_fee_per_km", distance,
                        "ride_time_fee_per_min", time, "surge_fee", Math.round((x.fare - booking - baseFare
                                - cab.get("distance_rate").getAsDouble() * x.km - cab.get("time_rate").getAsDouble() * x.minutes) * 100) / 100.0,
                        "coupon_discount_amount", Json.money(x.discount), "total_fare", Json.money(x.total()), "ride_fare", Json.money(x.fare)),
                "payment_details", Json.obj("id", x.id, "payment_method", x.paymentMethod.toUpperCase(Locale.ROOT), "amount", Json.money(x.total()),
                        "currency", cat.settings().get("currency").getAsString(), "payment_status", x.paymentStatus),
                "rating", x.rating == null ? null : Json.obj("id", x.rating.get("id"), "rating", x.rating.get("rating"), "review", x.rating.get("review"))));
    }

    private Object rate(Req r) {
        State.Rider me = me(r);
        Double rideId = Json.num(r.body, "ride_id");
        State.Ride ride = myRide(me, rideId == null ? -1 : rideId.intValue());
        if (!ride.phase.equals("COMPLETED")) throw new ApiError(400, "Only completed rides can be rated");
        Double value = Json.num(r.body, "rating");
        int stars = value == null ? 0 : value.intValue();
        if (stars < 0 || stars > 5) throw new ApiError(400, "Rating must be between 1 and 5");
        JsonArray compliments = Json.arrAt(r.body, "compliment_ids");
        if (compliments != null) {
            for (JsonElement c : compliments) {
                boolean known = false;
                for (JsonElement k : cat.list("compliments")) known |= k.getAsJsonObject().get("id").getAsInt() == c.getAsInt();
                if (!known) throw new ApiError(400, "Unknown compliment " + c);
            }
        }
        int old = ride.rating == null ? 0 : ride.rating.get("rating").getAsInt();
        String now = State.ts(Instant.now());
        if (ride.rating == null) ride.rating = Json.obj("id", state.nextId("rating", 1), "created_at", now);
        String review = Json.str(r.body, "review");
        ride.rating.addProperty("rating", stars);
        ride.rating.addProperty("review", review == null ? "" : review);
        ride.rating.add("compliment_ids", compliments == null ? new JsonArray() : compliments);
        ride.rating.addProperty("updated_at", now);
        dispatch.rate(ride.driver, old, stars);
        return Json.obj("type", "rating", "message", "Thanks for rating your ride", "refresh_token", false,
                "data", Json.obj("id", ride.rating.get("id"), "created_at", ride.rating.get("created_at"), "updated_at", now,
                        "rating", stars, "review", ride.rating.get("review"), "ride_id", ride.id));
    }

    private Object compliments(Req r) {
        me(r);
        String type = r.q("compliment_type"), user = r.q("user_type") == null ? "DRIVER" : r.q("user_type");
        JsonArray out = new JsonArray();
        for (JsonElement e : cat.list("compliments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_type").getAsString().equalsIgnoreCase(user) && (type == null || c.get("compliment_type").getAsString().equalsIgnoreCase(type))) out.add(c);
        }
        return ok("Compliments", out);
    }

    private Object fareEstimation() {
        JsonObject fares = new JsonObject();
        for (JsonElement e : cat.list("cab_types")) {
            JsonObject c = e.getAsJsonObject();
            fares.add(c.get("car_type").getAsString(), Json.obj("booking_fee", Json.money(c.get("booking_fee").getAsDouble()),
                    "base_fare", Json.money(c.get("base_fare").getAsDouble()), "distance_rate", Json.money(c.get("distance_rate").getAsDouble()),
                    "time_rate", Json.money(c.get("time_rate").getAsDouble()), "max_surge_multiplier", c.get("max_surge_multiplier").getAsString()));
        }
        JsonObject fe = cat.section("fare_estimation");
        return ok("Fare estimation", Json.obj("content", Json.obj("slug_to_title", fe.get("slug_to_title")),
                "fare_estimation_instructions", fe.get("instructions"), "cab_fare_data", fares));
    }

    // ---------------------------------------------------------------- payment, coupons, points

    private Object paymentSources(Req r) {
        State.Rider me = me(r);
        JsonObject card = "card".equals(me.paymentMethod) ? card(me, me.currentSourceId) : null;
        return ok("Payment sources", Json.obj("records", me.cards, "total_count", me.cards.size(),
                "payment_method", me.paymentMethod, "payment_source", source(card)));
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private Object addCard(Req r) {
        State.Rider me = me(r);
        JsonObject b = r.body;
        String holder = require(Json.str(b, "cardholder_name"), "Please enter the name on the card");
        String number = require(Json.str(b, "card_number"), "Please enter the card number").replaceAll("\\D", "");
        String month = require(Json.str(b, "exp_month"), "Please enter the expiry month");
        String year = require(Json.str(b, "exp_year"), "Please enter the expiry year");
        String cvc = require(Json.str(b, "cvc"), "Please enter the CVC");
        if (number.length() < 12 || number.length() > 19 || !luhn(number)) throw new ApiError(400, "Invalid card number");
        if (!cvc.matches("\\d{3,4}")) throw new ApiError(400, "Invalid CVC");
        YearMonth expiry;
        try {
            int m = Integer.parseInt(month), y = Integer.parseInt(year);
            expiry = YearMonth.of(y < 100 ? 2000 + y : y, m);
        } catch (RuntimeException e) {
            throw new ApiError(400, "Invalid expiry date");
        }
        if (expiry.isBefore(YearMonth.now())) throw new ApiError(400, "This card has expired");
        String brand = number.startsWith("4") ? "visa" : number.matches("5[1-5].*|2[2-7].*") ? "mastercard" : number.matches("3[47].*") ? "amex" : "card";
        String last4 = number.substring(number.length() - 4);
        for (JsonObject c : me.cards) {
            if (c.get("last4").getAsString().equals(last4) && c.get("source_brand").getAsString().equals(brand)
                    && c.get("exp_month").getAsString().equals(String.format("%02d", expiry.getMonthValue()))) throw new ApiError(400, "This card is already saved");
        }
        String id = "src_" + State.hex(8);
        me.cards.add(Json.obj("id", id, "source_type", "CARD", "source_brand", brand, "cardholder_name", holder, "last4", last4,
                "exp_year", String.format("%02d", expiry.getYear() % 100), "exp_month", String.format("%02d", expiry.getMonthValue()),
                "is_auto_debit", false, "magpie_source_id", id));
        return ok("Card added", null);
    }

    private Object setPaymentSource(Req r) {
        State.Rider me = me(r);
        String method = paymentMethod(Json.str(r.body, "payment_method"));
        String sourceId = null;
        if (method.equals("card")) {
            JsonObject card = card(me, Json.str(r.body, "source_id"));
            if (card == null) throw new ApiError(400, "Please choose a saved card");
            sourceId = card.get("id").getAsString();
        }
        me.paymentMethod = method;
        me.currentSourceId = sourceId;
        return ok("Payment method updated", null);
    }

    private Object retryPayment(Req r) {
        State.Ride ride = myRide(me(r), Integer.parseInt(r.g[1]));
        if (ride.paymentMethod.equals("cash")) throw new ApiError(400, "Cash rides are paid to the driver");
        if ("COMPLETED".equals(ride.paymentStatus)) throw new ApiError(400, "This ride is already paid");
        if (ride.phase.equals("CANCELLED")) throw new ApiError(400, "This ride was cancelled");
        ride.paymentToken = State.hex(12);
        ride.paymentStatus = "PENDING";
        return ok("Payment link", Json.obj("payment_url", payUrl(ride)));
    }

    /** The payment page: it settles the ride's payment and redirects to the success or failure URL the app watches for. */
    private Object payPage(String token) {
        State.Ride ride = null;
        for (State.Ride x : state.rides.values()) if (token.equals(x.paymentToken)) ride = x;
        if (ride == null) throw new ApiError(404, "Unknown payment link");
        String outcome;
        if (ride.phase.equals("CANCELLED")) outcome = "failure";
        else if ("COMPLETED".equals(ride.paymentStatus) || state.paymentSucceeds) {
            dispatch.paid(ride);
            outcome = "success";
        } else {
            ride.paymentStatus = "FAILED";
            outcome = "failure";
        }
        System.out.println("payment for ride " + ride.id + ": " + outcome);
        return new MockResponse().setResponseCode(302).setHeader("Location", base + "/pay/" + token + "/" + outcome + "/").setBody("");
    }

    private JsonArray visibleCoupons(State.Rider me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : cat.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (me.couponUses.getOrDefault(c.get("code").getAsString(), 0) >= c.get("max_uses_per_rider").getAsInt()) continue;
            if (c.get("first_ride_only").getAsBoolean() && dispatch.completedRides(me) > 0) continue;
            out.add(Json.obj("id", c.get("id"), "code", c.get("code"), "title", c.get("title"), "desc", c.get("desc"),
                    "discount_type", c.get("discount_type"), "discount_value", c.get("discount_value"), "max_discount", c.get("max_discount"),
                    "auto_apply", c.get("auto_apply"), "tool_tip_text", c.get("tool_tip_text")));
        }
        return out;
    }

    private Object coupons(Req r) {
        return ok("Coupons", Json.obj("records", visibleCoupons(me(r))));
    }

    private Object validateCoupon(Req r) {
        State.Rider me = me(r);
        String code = r.g[1];
        Double fare = Json.num(r.body, "ride_fare");
        String cabType = Json.str(r.body, "cab_type");
        if (fare == null || cabType == null) throw new ApiError(400, "ride_fare and cab_type are required");
        JsonObject coupon = cat.coupon(code);
        if (coupon == null) throw new ApiError(400, "Invalid coupon code");
        double off = dispatch.couponDiscount(coupon, me, cabType, fare);
        if (off < 0) throw new ApiError(400, "Coupon " + coupon.get("code").getAsString() + " cannot be applied to this ride");
        return ok("Coupon applied", Json.obj("coupon_code", coupon.get("code"), "discount_amount", Json.money(off),
                "revised_ride_fare", Json.money(fare - off),
                "revised_taxi_price_range", cabType.equalsIgnoreCase("TAXI") ? dispatch.taxiRange(fare - off) : null));
    }

    private Object redeemPoints(Req r) {
        State.Rider me = me(r);
        Double fare = Json.num(r.body, "ride_fare");
        String cabType = Json.str(r.body, "cab_type");
        if (fare == null || cabType == null) throw new ApiError(400, "ride_fare and cab_type are required");
        if (me.points <= 0) throw new ApiError(400, "You have no SolvoZa points to redeem");
        double[] p = pointsDiscount(me, fare);
        if (p[0] <= 0) throw new ApiError(400, "Not enough SolvoZa points for this fare");
        return ok("Points applied", Json.obj("discount_amount", Json.money(p[0]), "revised_ride_fare", Json.money(fare - p[0]),
                "remaining_solvoza_points", String.valueOf(me.points - (int) p[1]),
                "revised_taxi_price_range", cabType.equalsIgnoreCase("TAXI") ? dispatch.taxiRange(fare - p[0]) : null));
    }

    // ---------------------------------------------------------------- referral

    private Object referral(Req r) {
        State.Rider me = me(r);
        return ok("Refer and earn", Json.obj("solvoza_coins", me.points, "referral_code", me.referralCode,
                "referral_deeplink", base + "/invite/" + me.referralCode + "/", "static_files", cat.section("referral_static_files"),
                "solvoza_points", me.points, "total_solvoza_points", me.totalPoints));
    }

    private Object checkReferral(Req r) {
        State.Rider ref = state.riderByReferralCode(r.g[1].trim());
        if (ref == null || ref == meOrNull(r)) throw new ApiError(404, "Invalid referral code");
        return ok("Valid referral code", Json.obj("by_rider_id", ref.id));
    }

    private Object referralTransactions(Req r) {
        List<JsonObject> all = me(r).transactions;
        int page = r.q("page") == null ? 1 : intArg(r.q("page"), "page"), limit = 10;
        return ok("Transactions", Json.obj("records", page(all, page, limit), "total_count", all.size(),
                "total_pages", (all.size() + limit - 1) / limit, "limit", limit, "page", page));
    }

    // ---------------------------------------------------------------- support

    private State.Ticket ticket(Req r) {
        State.Ticket t = state.tickets.get(Integer.parseInt(r.g[1]));
        if (t == null || t.riderId != me(r).id) throw new ApiError(404, "Ticket not found");
        return t;
    }

    private static JsonObject trackerEntry(State stateRef, String status, String riderRemarks, String adminRemarks) {
        String now = State.ts(Instant.now());
        return Json.obj("id", stateRef.nextId("tracker", 1), "status", status, "rider_remarks", riderRemarks, "admin_remarks", adminRemarks,
                "created_at", now, "updated_at", now,
                "admin_details", adminRemarks == null ? null : Json.obj("id", 1, "full_name", "SolvoZa Support Team", "profile_pic_url", null),
                "admin_assets", new JsonArray());
    }

    private Object createTicket(Req r) {
        State.Rider me = me(r);
        State.Ticket t = new State.Ticket();
        t.subject = require(Json.str(r.body, "subject"), "Please choose what the issue is about");
        t.description = require(Json.str(r.body, "description"), "Please describe the issue");
        Double rideId = Json.num(r.body, "ride_id");
        t.rideId = rideId == null ? 0 : rideId.intValue();
        if (t.rideId != 0) myRide(me, t.rideId);
        t.id = state.nextId("ticket", 1);
        t.riderId = me.id;
        t.ticketId = String.format("TKT%06d", t.id);
        t.tracker.add(trackerEntry(state, "INITIATED", t.description, null));
        state.tickets.put(t.id, t);
        System.out.println("ticket " + t.id + " raised by rider " + me.id + ": " + t.subject);
        dispatch.later(() -> { // the stand-in support desk picks it up
            if (t.status.equals("INITIATED")) reviewTicket(t, "UNDER_REVIEW", cat.text("ticket_review_remarks"));
        });
        return ok("Your ticket " + t.ticketId + " has been raised", null);
    }

    /** What the support desk does: put a ticket under review or resolve it, with its remarks. */
    void reviewTicket(State.Ticket t, String status, String remarks) {
        t.status = status;
        if (status.equals("COMPLETED")) t.resolved = null; // the rider is asked again whether it is resolved
        t.updated = Instant.now();
        t.tracker.add(trackerEntry(state, status, null, remarks));
        state.notify(state.riders.get(t.riderId), "Ticket " + t.ticketId + " update", remarks, "ticket_page", t.rideId);
    }

    private JsonObject ticketJson(State.Ticket t, boolean detail) {
        String remarks = null;
        for (JsonObject e : t.tracker) if (!e.get("admin_remarks").isJsonNull()) remarks = e.get("admin_remarks").getAsString();
        JsonObject o = Json.obj("id", t.id, "ticket_id", t.ticketId, "subject", t.subject, "description", t.description,
                "status", t.status, "is_query_resolved", t.resolved, "remarks", remarks, "reopen_count", t.reopenCount, "ride_id", t.rideId,
                "created_at", State.ts(t.created), "updated_at", State.ts(t.updated));
        if (detail) {
            State.Rider rider = state.riders.get(t.riderId);
            o.add("rider_details", Json.obj("id", rider.id, "full_name", rider.fullName, "profile_pic_url", fileUrl(rider.profilePicId)));
            o.add("ticket_status_tracker", Json.arr(t.tracker));
        }
        return o;
    }

    private Object tickets(Req r) {
        State.Rider me = me(r);
        String status = r.q("status");
        JsonArray records = new JsonArray();
        List<State.Ticket> all = new ArrayList<>(state.tickets.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            State.Ticket t = all.get(i);
            if (t.riderId == me.id && (status == null || t.status.equalsIgnoreCase(status))) records.add(ticketJson(t, false));
        }
        return ok("Tickets", Json.obj("records", records, "total_count", records.size()));
    }

    private Object updateTicket(Req r) {
        State.Ticket t = ticket(r);
        Boolean resolved = Json.bool(r.body, "is_query_resolved");
        String remarks = Json.str(r.body, "rider_remarks");
        if (Boolean.TRUE.equals(resolved)) {
            t.status = "COMPLETED";
            t.resolved = true;
            t.updated = Instant.now();
            t.tracker.add(trackerEntry(state, "COMPLETED", remarks, null));
            return ok("Thanks, the ticket is marked resolved", null);
        }
        require(remarks, "Please tell us what is still wrong");
        String max = cat.commonText("max_ticket_reopen_count");
        if (max != null && t.reopenCount >= Integer.parseInt(max)) throw new ApiError(400, "This ticket cannot be reopened again");
        t.reopenCount++;
        t.status = "UNDER_REVIEW";
        t.resolved = false;
        t.updated = Instant.now();
        t.tracker.add(trackerEntry(state, "UNDER_REVIEW", remarks, null));
        return ok("Your ticket has been reopened", null);
    }

    private Object sos(Req r) {
        State.Rider me = me(r);
        Double rideId = Json.num(r.body, "ride_id");
        int ride = rideId == null ? 0 : rideId.intValue();
        if (ride != 0) myRide(me, ride);
        JsonObject at = location(Json.objAt(r.body, "rider_location"), "rider_location");
        int id = state.nextId("sos", 1);
        state.sos.put(id, Json.obj("id", id, "rider_id", me.id, "ride_id", ride, "created_at", State.ts(Instant.now()), "locations", Json.arr(at)));
        System.out.println("SOS " + id + " from rider " + me.id + " (" + me.phone + ") on ride " + ride + " at "
                + at.get("latitude") + "," + at.get("longitude"));
        return ok("SOS raised. Help is on the way", Json.obj("sos_id", id));
    }

    private Object sosLocation(Req r) {
        State.Rider me = me(r);
        Double id = Json.num(r.body, "sos_id");
        JsonObject s = id == null ? null : state.sos.get(id.intValue());
        if (s == null || s.get("rider_id").getAsInt() != me.id) throw new ApiError(404, "SOS not found");
        s.getAsJsonArray("locations").add(location(Json.objAt(r.body, "rider_location"), "rider_location"));
        return ok("Location shared", null);
    }

    // ---------------------------------------------------------------- documents by URL

    private Object sharePage(String token) {
        for (State.Ride x : state.rides.values()) {
            if (!token.equals(x.shareToken)) continue;
            String driver = x.driver == null ? "not assigned yet" : x.driver.info.get("full_name").getAsString() + ", "
                    + x.driver.info.getAsJsonObject("car").get("registration_number").getAsString();
            return page("Ride " + x.bookingId, "Status: " + x.status() + ". Driver: " + driver + ". From " + x.pickup.get("address_text").getAsString()
                    + " to " + x.dropoff.get("address_text").getAsString() + ".");
        }
        throw new ApiError(404, "Unknown ride link");
    }

    private Object receipt(int rideId) {
        State.Ride x = state.rides.get(rideId);
        if (x == null || !x.phase.equals("COMPLETED")) throw new ApiError(404, "No receipt for this ride");
        State.Rider rider = state.riders.get(x.riderId);
        String cur = cat.settings().get("currency").getAsString();
        List<String> lines = List.of(
                "SolvoZa e-receipt",
                "",
                "Booking " + x.bookingId + "   " + State.ts(x.ended).substring(0, 16).replace('T', ' ') + " UTC",
                "Rider: " + (rider.fullName == null ? rider.phone : rider.fullName),
                "Driver: " + x.driver.info.get("full_name").getAsString() + " (" + x.driver.info.getAsJsonObject("car").get("registration_number").getAsString() + ")",
                "Cab: " + x.cabType,
                "From: " + x.pickup.get("address_text").getAsString(),
                "To: " + x.dropoff.get("address_text").getAsString(),
                String.format(Locale.ROOT, "Distance: %.2f km   Duration: %d min", x.km, (int) Math.ceil(x.minutes)),
                "",
                "Ride fare: " + cur + " " + Json.money(x.fare),
                "Discount: " + cur + " " + Json.money(x.discount),
                "Total: " + cur + " " + Json.money(x.total()),
                "Paid by: " + x.paymentMethod.toUpperCase(Locale.ROOT) + " (" + x.paymentStatus + ")");
        return new MockResponse().setHeader("Content-Type", "application/pdf")
                .setHeader("Content-Disposition", "inline; filename=\"" + receiptName(x) + "\"").setBody(new Buffer().write(pdf(lines)));
    }

    /** A one-page PDF with lines of Helvetica text, with a correct cross-reference table. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String line : lines) {
            String safe = line.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append('(').append(safe).append(") Tj T*\n");
        }
        text.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The ride banner the confirm screen shows: a plain brand-coloured strip. */
    private Object bannerPng() {
        if (banner == null) {
            BufferedImage img = new BufferedImage(600, 160, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 600; x++) for (int y = 0; y < 160; y++) img.setRGB(x, y, (x + y) % 80 < 40 ? 0x043A87 : 0x0A4FA8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            banner = out.toByteArray();
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(banner));
    }
}
