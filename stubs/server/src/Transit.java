// Stand-in for the app's backend: the transit network (stops, routes, trips, vehicles) read from data.json, and the queries on it.
import java.time.*;
import java.util.*;

final class Transit {
    static final class Stop {
        int id; String name, nameM, code; double lat, lon;
    }
    static final class Route {
        int id, service; String no, name, nameM, color; List<Integer> stops = new ArrayList<>(); int[] offsets; Integer vehicle;
        int index(int stopId) { return stops.indexOf(stopId); }
        int duration() { return offsets[offsets.length - 1]; }
    }
    static final class Trip {
        int id, start; Route route; Integer vehicle;
        int timeAt(int idx) { return start + route.offsets[idx]; }
        int end() { return start + route.duration(); }
    }
    static final class Vehicle {
        int id, service; String regno, depot;
    }

    final Map<Integer, Stop> stops = new LinkedHashMap<>();
    final Map<Integer, Route> routes = new LinkedHashMap<>();
    final Map<Integer, Trip> trips = new LinkedHashMap<>();
    final Map<Integer, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> serviceTypes = new LinkedHashMap<>();
    final ZoneId zone;

    @SuppressWarnings("unchecked")
    Transit(Map<String, Object> d) {
        String tz = Server.s(d.get("timezone"));
        zone = tz.isEmpty() || tz.equals("system") ? ZoneId.systemDefault() : ZoneId.of(tz);
        for (Map<String, Object> m : Server.list(d.get("stops"))) {
            Stop s = new Stop();
            s.id = Server.i(m.get("id")); s.name = Server.s(m.get("name")); s.nameM = Server.s(m.get("name_m"));
            s.code = Server.s(m.get("code")); s.lat = Server.d(m.get("lat")); s.lon = Server.d(m.get("lon"));
            stops.put(s.id, s);
        }
        for (Map<String, Object> m : Server.list(d.get("serviceTypes"))) serviceTypes.put(Server.i(m.get("id")), m);
        for (Map<String, Object> m : Server.list(d.get("vehicles"))) {
            Vehicle v = new Vehicle();
            v.id = Server.i(m.get("id")); v.regno = Server.s(m.get("regno")); v.service = Server.i(m.get("service"));
            v.depot = Server.s(m.get("depot"));
            vehicles.put(v.id, v);
        }
        for (Map<String, Object> m : Server.list(d.get("routes"))) {
            Route r = new Route();
            r.id = Server.i(m.get("id")); r.no = Server.s(m.get("no")); r.name = Server.s(m.get("name"));
            r.nameM = Server.s(m.get("name_m")); r.service = Server.i(m.get("service")); r.color = Server.s(m.get("color"));
            for (Object o : (List<Object>) m.get("stops")) r.stops.add(Server.i(o));
            List<Object> off = (List<Object>) m.get("offsets");
            r.offsets = new int[off.size()];
            for (int k = 0; k < off.size(); k++) r.offsets[k] = Server.i(off.get(k));
            r.vehicle = m.get("vehicle") == null ? null : Server.i(m.get("vehicle"));
            routes.put(r.id, r);
            // the route's trips: one departure every "every" minutes from "first" to "last"
            Map<String, Object> dep = (Map<String, Object>) m.get("departures");
            int first = minutes(Server.s(dep.get("first"))), last = minutes(Server.s(dep.get("last")));
            int every = Server.i(dep.get("every")), k = 1;
            for (int t = first; t <= last; t += every, k++) {
                Trip tr = new Trip();
                tr.id = r.id * 1000 + k; tr.start = t; tr.route = r; tr.vehicle = r.vehicle;
                trips.put(tr.id, tr);
            }
        }
    }

    static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
    }

    static String hhmm(int min) {
        min = ((min % 1440) + 1440) % 1440;
        return String.format("%02d:%02d", min / 60, min % 60);
    }

    static String ampm(int min) {
        min = ((min % 1440) + 1440) % 1440;
        int h = min / 60;
        return String.format("%02d:%02d %s", h % 12 == 0 ? 12 : h % 12, min % 60, h < 12 ? "AM" : "PM");
    }

    LocalDateTime now() { return LocalDateTime.now(zone); }

    int nowMin() { LocalTime t = now().toLocalTime(); return t.getHour() * 60 + t.getMinute(); }

    /** Now in the trip's own minutes: a trip begun before midnight is still on its way after it. */
    int nowMin(Trip t) { int n = nowMin(); return n < t.start && n + 1440 <= t.end() ? n + 1440 : n; }

    /** "Running" while the trip is under way, "Scheduled" before, "Completed" after. */
    String status(Trip t) {
        int n = nowMin(t);
        return n < t.start ? "Scheduled" : n <= t.end() ? "Running" : "Completed";
    }

    /** Index of the last stop the trip has reached now (-1 before it starts). */
    int lastCovered(Trip t) {
        int n = nowMin(t), last = -1;
        for (int k = 0; k < t.route.stops.size(); k++) if (t.timeAt(k) <= n) last = k;
        return last;
    }

    /** Where the trip's bus is now: on the line between the stop it left and the next one. */
    double[] position(Trip t) {
        int last = lastCovered(t);
        Route r = t.route;
        if (last < 0) { Stop s = stops.get(r.stops.get(0)); return new double[]{s.lat, s.lon}; }
        Stop a = stops.get(r.stops.get(last));
        if (last >= r.stops.size() - 1) return new double[]{a.lat, a.lon};
        Stop b = stops.get(r.stops.get(last + 1));
        LocalTime lt = now().toLocalTime();
        double n = nowMin(t) + lt.getSecond() / 60.0;
        double f = (n - t.timeAt(last)) / Math.max(1, t.timeAt(last + 1) - t.timeAt(last));
        f = Math.max(0, Math.min(1, f));
        return new double[]{a.lat + (b.lat - a.lat) * f, a.lon + (b.lon - a.lon) * f};
    }

    /** The trip a vehicle is on now, else its next trip today, else null (in the depot). */
    Trip currentTrip(int vehicleId) {
        Trip next = null;
        for (Trip t : trips.values()) {
            if (t.vehicle == null || t.vehicle != vehicleId) continue;
            String st = status(t);
            if (st.equals("Running")) return t;
            if (st.equals("Scheduled") && (next == null || t.start < next.start)) next = t;
        }
        return next;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), b = Math.sin((lon2 - lon1) * p / 2);
        double h = a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * b * b;
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    double km(int stopA, int stopB) {
        Stop a = stops.get(stopA), b = stops.get(stopB);
        return km(a.lat, a.lon, b.lat, b.lon);
    }

    /** Length along the route between two stop indexes. */
    double routeKm(Route r, int from, int to) {
        double s = 0;
        for (int k = from; k < to; k++) s += km(r.stops.get(k), r.stops.get(k + 1));
        return s;
    }

    /** Fare in rupees: the service type's base fare plus a fare per stop travelled. */
    int fare(Route r, int from, int to) {
        Map<String, Object> st = serviceTypes.get(r.service);
        return Server.i(st.get("base")) + Server.i(st.get("perStop")) * Math.max(0, to - from - 1);
    }

    String serviceName(int id) { Map<String, Object> st = serviceTypes.get(id); return st == null ? "" : Server.s(st.get("name")); }

    List<Route> routesThrough(int stopId) {
        List<Route> l = new ArrayList<>();
        for (Route r : routes.values()) if (r.stops.contains(stopId)) l.add(r);
        return l;
    }

    /** Trips going from one stop to another (both on the route, in that order), sorted by time at the first. */
    List<Trip> tripsBetween(int from, int to) {
        List<Trip> l = new ArrayList<>();
        for (Trip t : trips.values()) {
            int a = t.route.index(from), b = t.route.index(to);
            if (a >= 0 && b > a) l.add(t);
        }
        l.sort(Comparator.comparingInt(t -> t.timeAt(t.route.index(from))));
        return l;
    }

    String vehicleNo(Trip t) { return t.vehicle == null ? "" : vehicles.get(t.vehicle).regno; }

    List<Stop> searchStops(String text) {
        List<Stop> l = new ArrayList<>();
        String q = text == null ? "" : text.trim().toLowerCase();
        for (Stop s : stops.values())
            if (q.isEmpty() || s.name.toLowerCase().contains(q) || s.nameM.contains(q) || s.code.toLowerCase().contains(q)) l.add(s);
        return l;
    }
}
