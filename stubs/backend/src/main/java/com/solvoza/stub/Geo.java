// A stand-in for the rider app's backend, for runs and tests here: the bit of geometry it needs
// (haversine distance, points inside a polygon, a point along a path, Google encoded polylines).
package com.solvoza.stub;

import com.google.gson.JsonArray;
import java.util.List;

final class Geo {
    private Geo() {}

    /** Great-circle distance in km between two lat/lng points. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0088;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static double km(double[] a, double[] b) {
        return km(a[0], a[1], b[0], b[1]);
    }

    /** Length in km of a path of {lat, lng} points. */
    static double pathKm(List<double[]> path) {
        double total = 0;
        for (int i = 1; i < path.size(); i++) total += km(path.get(i - 1), path.get(i));
        return total;
    }

    /** The point reached after the given fraction (0..1) of the path's length. */
    static double[] along(List<double[]> path, double fraction) {
        if (path.size() == 1 || fraction <= 0) return path.get(0);
        double target = pathKm(path) * Math.min(1, fraction);
        for (int i = 1; i < path.size(); i++) {
            double[] a = path.get(i - 1), b = path.get(i);
            double seg = km(a, b);
            if (target <= seg || i == path.size() - 1) {
                double f = seg == 0 ? 1 : Math.min(1, target / seg);
                return new double[] {a[0] + (b[0] - a[0]) * f, a[1] + (b[1] - a[1]) * f};
            }
            target -= seg;
        }
        return path.get(path.size() - 1);
    }

    /** Ray casting over the outer ring of a GeoJSON polygon ({"coordinates":[[[lng,lat],...]]}). */
    static boolean inside(JsonArray polygonCoordinates, double lat, double lng) {
        JsonArray ring = polygonCoordinates.get(0).getAsJsonArray();
        boolean in = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double xi = ring.get(i).getAsJsonArray().get(0).getAsDouble(), yi = ring.get(i).getAsJsonArray().get(1).getAsDouble();
            double xj = ring.get(j).getAsJsonArray().get(0).getAsDouble(), yj = ring.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    /** Google's encoded polyline format, which the app decodes. */
    static String encode(List<double[]> path) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : path) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
