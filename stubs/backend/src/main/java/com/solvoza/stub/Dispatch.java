// A stand-in for the rider app's backend, for runs and tests here: the dispatch side. It prices
// cabs from the catalogue rates, plays the drivers (assign, arrive, start, complete, each on a
// timer or a control step), moves them along straight lines and talks to the ride room.
package com.solvoza.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Dispatch {
    private final State state;
    private final Catalogue cat;
    private final Rooms rooms;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-dispatch");
        t.setDaemon(true);
        return t;
    });
    /** The server's address, for the payment page of a ride whose card was refused. */
    String base;
    /** Delay between ride steps; 0 = only control steps move a ride. */
    volatile long stepMillis;

    Dispatch(State state, Catalogue cat, Rooms rooms, long stepMillis) {
        this.state = state;
        this.cat = cat;
        this.rooms = rooms;
        this.stepMillis = stepMillis;
    }

    void close() {
        timer.shutdownNow();
    }

    // ---- prices and routes ----

    /** {km, minutes} by road for a path of points. */
    double[] trip(List<double[]> route) {
        double km = Geo.pathKm(route) * cat.setting("road_factor");
        return new double[] {km, km / cat.setting("avg_speed_kmh") * 60};
    }

    double fare(JsonObject cab, double km, double minutes) {
        double f = cab.get("booking_fee").getAsDouble() + cab.get("base_fare").getAsDouble()
                + cab.get("distance_rate").getAsDouble() * km + cab.get("time_rate").getAsDouble() * minutes;
        return Math.round(f * state.surge * 100) / 100.0;
    }

    /** "low - high" around a taxi fare (taxis run on the meter). */
    String taxiRange(double fare) {
        JsonArray pct = cat.settings().getAsJsonArray("taxi_range_pct");
        long lo = Math.round(fare * (1 + pct.get(0).getAsDouble() / 100)), hi = Math.round(fare * (1 + pct.get(1).getAsDouble() / 100));
        return lo + " - " + hi;
    }

    /** Discount a coupon gives on a fare, or -1 when it does not apply for this rider and cab. */
    double couponDiscount(JsonObject coupon, State.Rider rider, String cabType, double fare) {
        if (coupon == null) return -1;
        JsonArray types = Json.arrAt(coupon, "cab_types");
        if (types != null && types.size() > 0 && !types.toString().toUpperCase(Locale.ROOT).contains("\"" + String.valueOf(cabType).toUpperCase(Locale.ROOT) + "\"")) return -1;
        if (fare < coupon.get("min_fare").getAsDouble()) return -1;
        if (rider.couponUses.getOrDefault(coupon.get("code").getAsString(), 0) >= coupon.get("max_uses_per_rider").getAsInt()) return -1;
        if (coupon.get("first_ride_only").getAsBoolean() && completedRides(rider) > 0) return -1;
        double value = coupon.get("discount_value").getAsDouble();
        double d = coupon.get("discount_type").getAsString().equalsIgnoreCase("percentage")
                ? Math.min(fare * value / 100, coupon.get("max_discount").getAsDouble()) : value;
        return Math.round(Math.min(d, fare) * 100) / 100.0;
    }

    long completedRides(State.Rider rider) {
        return state.rides.values().stream().filter(r -> r.riderId == rider.id && r.phase.equals("COMPLETED")).count();
    }

    /** The cab options (CabsItem) for a route: one per cab type that has a free driver, ETA from the nearest one. */
    JsonArray cabItems(State.Rider rider, List<double[]> route) {
        double[] t = trip(route);
        JsonArray out = new JsonArray();
        for (JsonElement e : cat.list("cab_types")) {
            JsonObject cab = e.getAsJsonObject();
            String type = cab.get("car_type").getAsString();
            State.Driver d = nearestFree(type, route.get(0));
            if (d == null) continue;
            double etaMin = Math.max(1, trip(List.of(position(d), route.get(0)))[1]);
            double fare = fare(cab, t[0], t[1]);
            JsonObject item = Json.obj(
                    "car_type", type,
                    "no_of_seats", cab.get("no_of_seats").getAsInt(),
                    "price", Json.money(fare),
                    "duration", Math.round(etaMin) + " mins",
                    "duration_in_sec", (int) Math.round(etaMin * 60),
                    "duration_in_min", (int) Math.round(etaMin),
                    "is_coupon_applied", false,
                    "taxi_price_range", type.equalsIgnoreCase("TAXI") ? taxiRange(fare) : null);
            for (JsonElement c : cat.list("coupons")) { // an auto-apply coupon shows up already applied
                JsonObject coupon = c.getAsJsonObject();
                double off = coupon.get("auto_apply").getAsBoolean() ? couponDiscount(coupon, rider, type, fare) : -1;
                if (off <= 0) continue;
                item.addProperty("is_coupon_applied", true);
                item.addProperty("coupon_code", coupon.get("code").getAsString());
                item.addProperty("discount_amount", Json.money(off));
                item.addProperty("revised_ride_fare", Json.money(fare - off));
                if (type.equalsIgnoreCase("TAXI")) item.addProperty("revised_taxi_price_range", taxiRange(fare - off));
                break;
            }
            out.add(item);
        }
        return out;
    }

    // ---- drivers ----

    State.Driver nearestFree(String carType, double[] p) {
        State.Driver best = null;
        for (State.Driver d : state.drivers) {
            if (!d.onDuty || d.ride != null || !d.carType().equalsIgnoreCase(carType)) continue;
            if (best == null || Geo.km(position(d), p) < Geo.km(position(best), p)) best = d;
        }
        return best;
    }

    /** Where the driver is now: moving along its phase's path, else parked. */
    double[] position(State.Driver d) {
        State.Ride r = d.ride;
        if (r == null || r.path == null) return new double[] {d.lat, d.lng};
        double f = r.pathMillis <= 0 ? 1 : (System.currentTimeMillis() - r.pathStart) / (double) r.pathMillis;
        return Geo.along(r.path, f);
    }

    private void drive(State.Ride ride, List<double[]> path) {
        ride.path = path;
        ride.pathStart = System.currentTimeMillis();
        // arrive when the next timer step comes; with manual steps, at the catalogue driving speed
        ride.pathMillis = stepMillis > 0 ? stepMillis : (long) (Geo.pathKm(path) / cat.setting("driver_speed_kmh") * 3_600_000);
    }

    private void park(State.Driver d, double[] at) {
        d.lat = at[0];
        d.lng = at[1];
        if (d.ride != null) d.ride.path = null;
        d.ride = null;
    }

    void setFreeDrivers(int count) {
        int i = 0;
        for (State.Driver d : state.drivers) d.onDuty = i++ < count;
    }

    // ---- the ride's life ----

    /** A new ride: cash rides look for a driver now, others once the payment page reports success. */
    void begin(State.Ride ride) {
        schedule(ride);
    }

    /** Runs a task under the state lock after one step delay (not at all when steps are manual only). */
    void later(Runnable task) {
        if (stepMillis > 0) timer.schedule(() -> {
            synchronized (state) {
                task.run();
            }
        }, stepMillis, TimeUnit.MILLISECONDS);
    }

    void paid(State.Ride ride) {
        ride.paymentStatus = "COMPLETED";
        if (ride.phase.equals("AWAITING_PAYMENT")) {
            ride.phase = "SEARCHING";
            schedule(ride);
        }
    }

    private void schedule(State.Ride ride) {
        if (ride.timer != null) ride.timer.cancel(false);
        ride.timer = null;
        if (stepMillis <= 0 || !ride.active() || ride.phase.equals("AWAITING_PAYMENT")) return;
        ride.timer = timer.schedule(() -> {
            synchronized (state) {
                ride.timer = null;
                try {
                    step(ride);
                } catch (RuntimeException e) {
                    System.out.println("ride " + ride.id + ": " + e.getMessage());
                }
            }
        }, stepMillis, TimeUnit.MILLISECONDS);
    }

    /** Moves the ride one state on and returns the new phase. */
    String step(State.Ride ride) {
        switch (ride.phase) {
            case "AWAITING_PAYMENT" -> paid(ride);
            case "SEARCHING" -> assign(ride);
            case "ASSIGNED" -> arrive(ride);
            case "ARRIVED" -> start(ride);
            case "ONGOING" -> complete(ride);
            default -> throw new Api.ApiError(409, "Ride " + ride.id + " is already " + ride.status().toLowerCase(Locale.ROOT));
        }
        ride.updated = Instant.now();
        if (!ride.phase.equals("CANCELLED")) System.out.println("ride " + ride.id + " -> " + ride.phase); // a cancel logs itself
        schedule(ride);
        return ride.phase;
    }

    private void assign(State.Ride ride) {
        State.Driver d = nearestFree(ride.cabType, ride.route().get(0));
        if (d == null) {
            JsonArray others = cabItems(state.riders.get(ride.riderId), ride.route());
            if (others.size() > 0) {
                cancel(ride, "SYSTEM", "No " + ride.cabType + " available");
                rooms.send(ride.roomId, Json.obj("type", "any_available_cab", "message", cat.text("any_available_cab"),
                        "data", Json.obj("cab_type", others)));
            } else {
                cancel(ride, "SYSTEM", "No driver found");
                rooms.send(ride.roomId, Json.obj("type", "driver_not_found", "message", cat.text("driver_not_found"), "data", Json.obj()));
            }
            return;
        }
        ride.driver = d;
        d.ride = ride;
        ride.phase = "ASSIGNED";
        drive(ride, List.of(new double[] {d.lat, d.lng}, ride.route().get(0)));
        rooms.send(ride.roomId, Json.obj("type", "driver_data", "message", cat.text("driver_data"), "data", driverData(ride)));
    }

    JsonObject driverData(State.Ride ride) {
        State.Driver d = ride.driver;
        double[] at = position(d);
        JsonObject info = d.info;
        return Json.obj(
                "id", d.id,
                "full_name", info.get("full_name"),
                "avg_rating", Math.round(d.avgRating() * 10) / 10.0,
                "driver_image_url", null,
                "total_completed_rides", d.completed,
                "created_at", info.get("created_at"),
                "case_id", info.get("case_id"),
                "case_id_title", info.get("case_id_title"),
                "phone", info.get("phone"),
                "initial_fare_amount", Json.money(ride.total()),
                "amount", Json.money(ride.total()),
                "location", Json.obj("latitude", at[0], "longitude", at[1]),
                "car", info.get("car"));
    }

    private void arrive(State.Ride ride) {
        ride.phase = "ARRIVED";
        double[] pickup = ride.route().get(0);
        drive(ride, List.of(pickup));
        rooms.send(ride.roomId, Json.obj("type", "driver_arrived", "message", cat.text("driver_arrived"), "data", Json.obj()));
    }

    private void start(State.Ride ride) {
        ride.phase = "ONGOING";
        ride.started = Instant.now();
        double[] pickup = ride.route().get(0);
        drive(ride, ride.route());
        rooms.send(ride.roomId, Json.obj("type", "ride_started", "message", cat.text("ride_started"),
                "data", Json.obj("location", Json.obj("latitude", pickup[0], "longitude", pickup[1]))));
    }

    private void complete(State.Ride ride) {
        State.Rider rider = state.riders.get(ride.riderId);
        boolean first = completedRides(rider) == 0;
        ride.phase = "COMPLETED";
        ride.ended = Instant.now();
        State.Driver d = ride.driver;
        d.completed++;
        List<double[]> route = ride.route();
        park(d, route.get(route.size() - 1));
        if (ride.paymentMethod.equalsIgnoreCase("cash")) ride.paymentStatus = "COMPLETED"; // collected by the driver
        else if (ride.paymentMethod.equalsIgnoreCase("card")) { // the saved card is charged; if refused, the rider pays on the payment page
            ride.paymentStatus = state.paymentSucceeds ? "COMPLETED" : "FAILED";
            if (!state.paymentSucceeds) ride.paymentToken = State.hex(12);
        }
        if (ride.couponCode != null) rider.couponUses.merge(ride.couponCode, 1, Integer::sum);
        state.notify(rider, "Ride completed", "Your ride " + ride.bookingId + " is complete. Total fare: PHP " + Json.money(ride.total()),
                "ride_detail_page", ride.id);
        rooms.send(ride.roomId, Json.obj("type", "ride_completed", "message", cat.text("ride_completed"),
                "data", Json.obj(
                        "amount", Json.money(ride.total()),
                        "currency", cat.settings().get("currency").getAsString(),
                        "price_breakup", priceBreakup(ride),
                        "is_first_ride", first,
                        "payment_url", "COMPLETED".equals(ride.paymentStatus) ? null : base + "/pay/" + ride.paymentToken + "/")));
    }

    JsonObject priceBreakup(State.Ride ride) {
        return Json.obj("ride_fare", Json.money(ride.fare), "coupon_discount_amount", Json.money(ride.discount),
                "total_fare", Json.money(ride.total()));
    }

    /** Ends a ride that has not finished: frees its driver where he is and gives back points and prepaid money. */
    void cancel(State.Ride ride, String by, String reason) {
        if (ride.timer != null) ride.timer.cancel(false);
        ride.timer = null;
        ride.phase = "CANCELLED";
        ride.cancelledBy = by;
        ride.cancelReason = reason;
        ride.ended = Instant.now();
        ride.updated = ride.ended;
        if (ride.driver != null) park(ride.driver, position(ride.driver));
        State.Rider rider = state.riders.get(ride.riderId);
        if (ride.pointsUsed > 0) {
            state.addPoints(rider, ride.pointsUsed, "Points returned for cancelled ride " + ride.bookingId);
            ride.pointsUsed = 0;
        }
        if ("COMPLETED".equals(ride.paymentStatus) && !ride.paymentMethod.equalsIgnoreCase("cash")) ride.paymentStatus = "REFUNDED";
        System.out.println("ride " + ride.id + " -> CANCELLED by " + by + " (" + reason + ")");
    }

    void driverCancel(State.Ride ride) {
        if (!ride.phase.equals("ASSIGNED") && !ride.phase.equals("ARRIVED"))
            throw new Api.ApiError(409, "Ride " + ride.id + " has no assigned driver who could cancel (" + ride.phase + ")");
        cancel(ride, "DRIVER", cat.text("driver_cancel_reason"));
        State.Rider rider = state.riders.get(ride.riderId);
        state.notify(rider, "Ride cancelled by driver", "Your driver cancelled ride " + ride.bookingId + ". Please book again.", "home_page", ride.id);
        rooms.send(ride.roomId, Json.obj("type", "ride_cancelled_by_driver", "message", cat.text("ride_cancelled_by_driver"), "data", Json.obj()));
    }

    /** The driver's average moves with each rating a rider gives (a changed rating replaces the old one). */
    void rate(State.Driver d, int old, int now) {
        if (old > 0) {
            d.ratingSum -= old;
            d.ratingCount--;
        }
        if (now > 0) {
            d.ratingSum += now;
            d.ratingCount++;
        }
    }
}
