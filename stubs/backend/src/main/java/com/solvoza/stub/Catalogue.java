// A stand-in for the rider app's backend, for runs and tests here: loads the fixed catalogue data
// (cab types and rates, drivers, coupons, FAQ, compliments, static-file texts, phone lengths,
// popular places, service area and hotspots) from the one data file catalogue.json.
package com.solvoza.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class Catalogue {
    final JsonObject root;

    private Catalogue(JsonObject root) {
        this.root = root;
    }

    static Catalogue load() {
        try (InputStream in = Catalogue.class.getResourceAsStream("/catalogue.json")) {
            if (in == null) throw new IllegalStateException("catalogue.json is not on the class path");
            return new Catalogue(Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    JsonObject settings() {
        return root.getAsJsonObject("settings");
    }

    double setting(String key) {
        return settings().get(key).getAsDouble();
    }

    String text(String key) {
        return root.getAsJsonObject("texts").get(key).getAsString();
    }

    JsonArray list(String key) {
        return root.getAsJsonArray(key);
    }

    JsonObject section(String key) {
        return root.getAsJsonObject(key);
    }

    /** The cab type entry for TAXI/COMPACT/PLUS/EXECUTIVE (case-insensitive), or null. */
    JsonObject cabType(String carType) {
        if (carType == null) return null;
        for (JsonElement e : list("cab_types")) {
            if (e.getAsJsonObject().get("car_type").getAsString().equalsIgnoreCase(carType)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject coupon(String code) {
        if (code == null) return null;
        for (JsonElement e : list("coupons")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    /** A static file section (by its section_name_slug), or null. */
    JsonObject staticFile(String slug) {
        return Json.objAt(section("static_files"), slug);
    }

    /** A value of the app_common_data metadata, e.g. the cancel texts. */
    String commonText(String key) {
        return Json.str(staticFile("app_common_data"), key);
    }
}
