// Stand-in for the app's backend: the transit, pass, ticket, smart-card, grievance, feedback and emergency endpoints.
import java.util.*;

final class Api {
    static final Transit T = Server.T;
    // stored requests (in memory)
    static final Map<Integer, List<Map<String, Object>>> RECENT = new HashMap<>();
    static final List<Map<String, Object>> FAVOURITES = new ArrayList<>();
    static final Map<String, Set<String>> FAV_STOPS = new HashMap<>(), FAV_ROUTES = new HashMap<>(), LOCATIONS = new HashMap<>();
    static final List<Map<String, Object>> REPORTS = new ArrayList<>(), FEEDBACK = new ArrayList<>(), EMERGENCIES = new ArrayList<>(), SMS = new ArrayList<>();
    static final List<Map<String, Object>> GRIEVANCES = new ArrayList<>(), CARD_REQUESTS = new ArrayList<>(), PASSES = new ArrayList<>();
    static final Map<String, byte[]> UPLOADS = new HashMap<>();
    static final Map<String, String[]> CARD_OTPS = new HashMap<>();   // phone -> {prefix, otp}
    static int seq = 1000;

    static void init() {
        for (Map<String, Object> p : Server.data("passes")) PASSES.add(seedPass(p));
        Server.on("/api/NearByStops", Api::nearByStops);
        Server.on("/api/SearchStations", r -> stationsList(r.str("StationName")));
        Server.on("/api/StationsList", r -> stationsList(r.str("StationName")));
        Server.on("/api/SearchStation", Api::searchStation);
        Server.on("/api/AllServiceTypes", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> st : T.serviceTypes.values())
                l.add(Json.obj("Status", "1", "servicetypeid", Server.s(st.get("id")), "servicetype", st.get("name")));
            return Server.env(true, "Success", l);
        });
        Server.on("/api/RecentSearches", Api::recentSearches);
        Server.on("/api/AddFavourite", Api::addFavourite);
        Server.on("/api/TimeSlots", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> s : Server.data("timeSlots")) l.add(Json.obj("id", s.get("id"), "range", Transit.minutes(Server.s(s.get("from"))) / 60 + " - " + Transit.minutes(Server.s(s.get("to"))) / 60));
            return Server.env(true, "Success", l);
        });
        Server.on("/api/AllRoutes", Api::allRoutes);
        Server.on("/api/RouteTrips", Api::routeTrips);
        Server.on("/api/StopCodes", Api::stopCodes);
        Server.on("/api/SendStopCodes", Api::sendStopCodes);
        Server.on("/soap/CityList", r -> {
            List<Object> l = new ArrayList<>();
            String q = r.str("CityName").toLowerCase();
            for (Map<String, Object> c : Server.data("cityList"))
                if (Server.s(c.get("name")).toLowerCase().contains(q)) l.add(Json.obj("CityID", Server.s(c.get("id")), "CityName", c.get("name")));
            return Server.soap(l);
        });
        Server.on("/soap/Location", r -> toggle(LOCATIONS, r.str("UserId"), r.str("locationtype") + ":" + r.str("locationid"), r.str("mode"), true));
        Server.on("/soap/Favourite", r -> toggle(FAV_STOPS, r.str("UserId"), r.str("stopid"), r.str("mode"), T.stops.containsKey(r.num("stopid"))));
        Server.on("/soap/SetFavouriteRoutes", r -> toggle(FAV_ROUTES, r.str("UserId"), r.str("routeid"), r.str("mode"), T.routes.containsKey(r.num("routeid"))));
        Server.on("/soap/BusesByRouteId", Api::busesByRouteId);
        Server.on("/soap/SourceDestRoutes", Api::sourceDestRoutes);
        Server.on("/api/RouteDetailsForPass", Api::routeDetailsForPass);
        Server.on("/api/ScheduleBuses", Api::scheduleBuses);
        Server.on("/api/DestinationsAndTimes", Api::destinationsAndTimes);
        Server.on("/api/RoutesBetweenStations", r -> between(r, r.str("destination"), false));
        Server.on("/api/EndToEndRoutes", r -> between(r, r.str("DestinationId"), true));
        Server.on("/api/TripDetails", Api::tripDetails);
        Server.on("/api/StationsFromScheduleNo", Api::stationsFromScheduleNo);
        Server.on("/api/LastWeekPunctuality", Api::lastWeekPunctuality);
        Server.on("/api/TimeTable", Api::timeTable);
        Server.on("/api/TimeTablePdf", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> t : Server.data("timetables")) {
                Transit.Route rt = T.routes.get(Server.i(t.get("route")));
                l.add(Json.obj("imageid", Server.s(t.get("id")), "timetablename", "Route " + rt.no + " " + ("mr".equals(r.str("lan")) ? rt.nameM : rt.name),
                        "timetableimage", Server.base + "files/timetable-" + Server.s(t.get("id")) + ".pdf"));
            }
            return Server.json(200, Json.obj("issuccess", true, "message", "Success", "rowcount", String.valueOf(l.size()), "data", l));
        });
        Server.on("/soap/ScheduleAndRunningVehicles", Api::scheduleAndRunningVehicles);
        Server.on("/soap/RoutePolygon", Api::routePolygon);
        Server.on("/api/Alerts", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : Server.data("alerts")) l.add(Json.obj("alarttitle", a.get("title"), "alerttext", a.get("text"), "senton", a.get("on")));
            return Server.env(true, "Success", l);
        });
        Server.on("/api/AllVehicles", Api::allVehicles);
        Server.on("/api/VehicleDetails", Api::vehicleDetails);
        Server.on("/api/VehicleLiveLocation", Api::vehicleLiveLocation);
        Server.on("/api/RoutePath", Api::routePath);
        Server.on("/soap/BusTracker", Api::busTracker);
        Server.on("/soap/AddReport", r -> {
            if (!T.routes.containsKey(r.num("routeid"))) return Server.soapStatus("0", "500");
            REPORTS.add(Json.obj("routeid", r.num("routeid"), "reporttype", r.str("reporttype"), "description", r.str("description"), "on", Server.nowStamp()));
            return Server.soapStatus("1", "200");
        });
        Server.on("/api/FareCirculars", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : Server.data("fareCirculars"))
                l.add(Json.obj("collectionid", c.get("id"), "notificationtitle", c.get("title"), "notificationurl", Server.base + "files/circular-" + Server.s(c.get("id")) + ".pdf"));
            return Server.env(true, "Success", l);
        });
        for (Map<String, Object> t : Server.data("timetables")) Server.on("/files/timetable-" + Server.s(t.get("id")) + ".pdf", r -> timetablePdf(Server.i(t.get("route"))));
        for (Map<String, Object> c : Server.data("fareCirculars"))
            Server.on("/files/circular-" + Server.s(c.get("id")) + ".pdf", r -> Server.pdf(Server.s(c.get("title")), circularLines(c)));
        Pass.init();
        Cards.init();
        Care.init();
    }

    // ---- rows ----

    static Map<String, Object> stationRow(Transit.Stop s) {
        return Json.obj("lattitude", s.lat, "longitude", s.lon, "stationid", String.valueOf(s.id), "stationname", s.name);
    }

    static Server.Resp stationsList(String text) {
        List<Object> l = new ArrayList<>();
        for (Transit.Stop s : T.searchStops(text)) l.add(stationRow(s));
        return l.isEmpty() ? Server.env(false, "No stations found", l) : Server.env(true, "Success", l);
    }

    static Server.Resp searchStation(Server.Req r) {
        boolean mr = "mr".equals(r.str("lan"));
        List<Object> l = new ArrayList<>();
        String city = Server.s(Server.cast(Server.D.get("city")).get("name"));
        for (Transit.Stop s : T.searchStops(r.str("StationName")))
            l.add(Json.obj("stationid", s.id, "stationname", mr ? s.nameM : s.name, "cityname", city, "lattitude", String.valueOf(s.lat),
                    "longitude", String.valueOf(s.lon), "afcsstationcode", s.code));
        return l.isEmpty() ? Server.env(false, "No stations found", l) : Server.env(true, "Success", l);
    }

    static String join(List<Transit.Route> rs, java.util.function.Function<Transit.Route, String> f) {
        StringJoiner j = new StringJoiner(",");
        for (Transit.Route x : rs) j.add(f.apply(x));
        return j.toString();
    }

    /** Stops within 5 km of the given point, nearest first (at most 10). */
    static Server.Resp nearByStops(Server.Req r) {
        double lat, lon;
        try { lat = Double.parseDouble(r.str("strLat")); lon = Double.parseDouble(r.str("strLong")); }
        catch (Exception e) { return Server.env(false, "No Near by stops", new ArrayList<>()); }
        List<Transit.Stop> near = new ArrayList<>();
        for (Transit.Stop s : T.stops.values()) if (Transit.km(lat, lon, s.lat, s.lon) <= 5) near.add(s);
        near.sort(Comparator.comparingDouble(s -> Transit.km(lat, lon, s.lat, s.lon)));
        List<Transit.Stop> shown = near.subList(0, Math.min(10, near.size()));
        List<Object> l = new ArrayList<>();
        for (Transit.Stop s : shown) {
            List<Transit.Route> rs = T.routesThrough(s.id);
            double km = Transit.km(lat, lon, s.lat, s.lon);
            l.add(Json.obj("stationname", s.name, "stationname_m", s.nameM, "routeno", join(rs, x -> x.no),
                    "routeid", rs.isEmpty() ? 0 : rs.get(0).id, "routenames", join(rs, x -> x.name), "routenames_m", join(rs, x -> x.nameM),
                    "totalstops", String.valueOf(shown.size()), "distance", Server.km2(km), "center_lat", s.lat, "center_lon", s.lon,
                    "stationid", s.id, "rowno", l.size() + 1, "totalminute", String.valueOf((int) Math.ceil(km / 5.0 * 60))));
        }
        return l.isEmpty() ? Server.env(false, "No Near by stops", l) : Server.env(true, "Success", l);
    }

    static Server.Resp recentSearches(Server.Req r) {
        Server.Resp bad = Accounts.checkUserToken(r);
        if (bad != null) return bad;
        List<Map<String, Object>> l = new ArrayList<>(RECENT.getOrDefault(r.num("userid"), new ArrayList<>()));
        Collections.reverse(l);
        return Server.listEnv(l, "No recent searches");
    }

    static void remember(int userid, Transit.Stop from, Transit.Stop to, String serviceType, String deviceId) {
        if (userid <= 0 || from == null || to == null) return;
        List<Map<String, Object>> l = RECENT.computeIfAbsent(userid, k -> new ArrayList<>());
        l.removeIf(m -> m.get("fromstationid").equals(String.valueOf(from.id)) && m.get("tostationid").equals(String.valueOf(to.id)));
        List<Transit.Trip> trips = T.tripsBetween(from.id, to.id);
        l.add(Json.obj("fromstationid", String.valueOf(from.id), "fromstationname", from.name, "tostationid", String.valueOf(to.id),
                "tostationname", to.name, "lattitude", from.lat, "longitude", from.lon, "routeNo", trips.isEmpty() ? "" : trips.get(0).route.no,
                "insertedon", Server.nowStamp(), "deviceid", deviceId, "servicetypeid", serviceType));
        if (l.size() > 10) l.remove(0);
    }

    static Server.Resp addFavourite(Server.Req r) {
        String from = r.str("FromLocationName"), to = r.str("ToLocationName");
        int user = r.num("userid");
        if (user <= 0 || from.isEmpty() || to.isEmpty()) return Server.env(false, "Please log in and choose both stops", new ArrayList<>());
        for (Map<String, Object> f : FAVOURITES)
            if (f.get("userid").equals(user) && f.get("from").equals(from) && f.get("to").equals(to))
                return Server.env(true, "Already exists", List.of(Json.obj("status", 5, "message", "This journey is already in your favourites")));
        FAVOURITES.add(Json.obj("userid", user, "type", r.num("FavouritesTypeID"), "from", from, "to", to, "routeid", r.num("routeid")));
        return Server.env(true, "Saved", List.of(Json.obj("status", 1, "message", "Added to favourites")));
    }

    /** Insert/delete of a user's favourite (stop, route or home/work location); replies Message 200 done, 100 already there, 500 failed. */
    static Server.Resp toggle(Map<String, Set<String>> store, String user, String item, String mode, boolean valid) {
        Set<String> set = store.computeIfAbsent(user, k -> new LinkedHashSet<>());
        if (mode.equalsIgnoreCase("delete")) { set.remove(item); return Server.soapStatus("1", "200"); }
        if (!valid || item.isEmpty()) return Server.soapStatus("0", "500");
        return set.add(item) ? Server.soapStatus("1", "200") : Server.soapStatus("1", "100");
    }

    static Server.Resp allRoutes(Server.Req r) {
        List<Object> l = new ArrayList<>();
        for (Transit.Route rt : T.routes.values())
            l.add(Json.obj("routeid", rt.id, "routename", rt.name, "rno", rt.no, "fromstation", rt.stops.get(0),
                        "tostation", rt.stops.get(rt.stops.size() - 1), "route_name", rt.no + " " + rt.name));
        return Server.listEnv(l, "No routes found");
    }

    static Server.Resp routeTrips(Server.Req r) {
        Transit.Route rt = T.routes.get(r.num("routeid"));
        if (rt == null) return Server.env(false, "No trips found", new ArrayList<>());
        List<Object> l = new ArrayList<>();
        int last = rt.stops.size() - 1;
        for (Transit.Trip t : T.trips.values()) {
            if (t.route != rt) continue;
            l.add(Json.obj("fare", T.fare(rt, 0, last), "vehicleno", T.vehicleNo(t), "routeid", rt.id,
                    "destinationname", T.stops.get(rt.stops.get(last)).name, "destinationtime", Transit.hhmm(t.end()),
                    "sourcetime", Transit.hhmm(t.start), "tripid", t.id, "sourcename", T.stops.get(rt.stops.get(0)).name,
                    "routeno", rt.no, "routename", rt.name, "tripclosedflag", T.status(t).equals("Completed") ? 1 : 0));
        }
        return Server.listEnv(l, "No trips found");
    }

    static Server.Resp stopCodes(Server.Req r) {
        int id = r.num("stationid");
        List<Object> l = new ArrayList<>();
        for (Transit.Stop s : T.stops.values())
            if (id == 0 || s.id == id) l.add(Json.obj("srNumber", l.size() + 1, "stationid", s.id, "stationname", s.name, "stationcode", s.code));
        return Server.listEnv(l, "No stop codes found");
    }

    static Server.Resp sendStopCodes(Server.Req r) {
        Transit.Stop s = T.stops.get(r.num("stationid"));
        String phone = r.str("phoneno");
        if (s == null || !phone.matches("\\d{10}"))
            return Server.env(false, s == null ? "Unknown stop" : "Please log in with a mobile number to get stop codes by SMS", Json.obj());
        String text = "Stop code of " + s.name + " is " + s.code + ". SMS the code to get the next buses.";
        SMS.add(Json.obj("to", phone, "text", text, "on", Server.nowStamp()));
        System.out.println("SMS to " + phone + ": " + text);
        return Server.env(true, "Stop code of " + s.name + " sent by SMS to " + phone, Json.obj("smsto", phone, "text", text));
    }

    /** The 12-hour or 24-hour time a request names ("07:30 PM", "19:30"), else now. */
    static int journeyMinutes(String t) {
        try {
            String x = t.trim().toUpperCase();
            boolean pm = x.endsWith("PM"), am = x.endsWith("AM");
            int m = Transit.minutes(x.replace("AM", "").replace("PM", "").trim());
            if (pm && m < 720) m += 720;
            if (am && m >= 720) m -= 720;
            return m;
        } catch (Exception e) { return T.nowMin(); }
    }

    static Server.Resp busesByRouteId(Server.Req r) {
        Transit.Route rt = T.routes.get(r.num("routeid"));
        int from = r.num("FromLocId"), to = r.num("ToLocId");
        List<Object> l = new ArrayList<>();
        if (rt != null) {
            int a = rt.index(from), b = rt.index(to);
            if (a < 0) a = 0;
            if (b <= a) b = rt.stops.size() - 1;
            int after = journeyMinutes(r.str("JourneyTime"));
            Set<String> favs = FAV_ROUTES.getOrDefault(r.str("UserId"), Set.of());
            for (Transit.Trip t : T.trips.values()) {
                if (t.route != rt || t.timeAt(a) < after) continue;
                l.add(Json.obj("IsFavourite", favs.contains(String.valueOf(rt.id)) ? 1 : 0, "RouteId", rt.id, "RouteName", rt.name, "TripId", t.id,
                        "BusNo", T.vehicleNo(t), "route_type_name", T.serviceName(rt.service), "ETATime", Transit.ampm(t.timeAt(a)),
                        "ArrivalTime", Transit.ampm(t.timeAt(b)), "Distance", Server.km2(T.routeKm(rt, a, b)) + " km", "BusRunningStatus", T.status(t)));
                if (l.size() >= 10) break;
            }
        }
        return Server.soap(l);
    }

    /** Direct trips from one stop to another after the journey time, then trips with one change of bus. */
    static Server.Resp sourceDestRoutes(Server.Req r) {
        int from = r.num("FromLocId"), to = r.num("ToLocId");
        int after = journeyMinutes(r.str("JourneyTime"));
        List<Object> l = new ArrayList<>();
        Transit.Stop f = T.stops.get(from), d = T.stops.get(to);
        if (f == null || d == null || from == to) return Server.soap(l);
        for (Transit.Trip t : T.tripsBetween(from, to)) {
            if (t.timeAt(t.route.index(from)) < after) continue;
            l.add(journeyRow(l.size(), t, f, d, "Direct", ""));
            if (l.size() >= 8) break;
        }
        if (l.isEmpty()) {
            for (Transit.Stop x : T.stops.values()) {
                List<Transit.Trip> first = T.tripsBetween(from, x.id);
                List<Transit.Trip> second = T.tripsBetween(x.id, to);
                for (Transit.Trip t1 : first) {
                    if (t1.timeAt(t1.route.index(from)) < after) continue;
                    int arrive = t1.timeAt(t1.route.index(x.id));
                    for (Transit.Trip t2 : second) {
                        if (t2.route == t1.route || t2.timeAt(t2.route.index(x.id)) < arrive) continue;
                        l.add(journeyRow(l.size(), t1, f, x, "Connected", t2.route.no + " at " + x.name + " " + Transit.ampm(t2.timeAt(t2.route.index(x.id)))));
                        break;
                    }
                    if (!l.isEmpty()) break;
                }
                if (!l.isEmpty()) break;
            }
        }
        return Server.soap(l);
    }

    static Map<String, Object> journeyRow(int n, Transit.Trip t, Transit.Stop f, Transit.Stop d, String type, String connected) {
        Transit.Route rt = t.route;
        return Json.obj("RawId", n, "RouteId", String.valueOf(rt.id), "RouteName", rt.name, "RouteName_M", rt.nameM, "RouteNo", rt.no,
                "ETATime", Transit.ampm(t.timeAt(rt.index(f.id))), "ArrivalTime", Transit.ampm(t.timeAt(rt.index(d.id))),
                "FromstionName", f.name, "FromstionName_M", f.nameM, "ToStationName", d.name, "ToStationName_M", d.nameM,
                "TripId", String.valueOf(t.id), "FromStationId", String.valueOf(f.id), "ToStaionId", String.valueOf(d.id),
                "fromlat", String.valueOf(f.lat), "fromlong", String.valueOf(f.lon), "tolat", String.valueOf(d.lat), "tolong", String.valueOf(d.lon),
                "RouteType", type, "ConnectedRoute", connected, "BusRunningStatus", T.status(t));
    }

    /** Route choices for a pass between two stops: each route serving both (one halt), or two routes with a change (two halts). */
    static Server.Resp routeDetailsForPass(Server.Req r) {
        Server.Resp bad = Accounts.authUser(r) == null ? Accounts.checkUserToken(r) : null;
        if (bad != null) return bad;
        int from = r.num("sourceId"), to = r.num("destinationId");
        List<Object> l = new ArrayList<>();
        Transit.Stop f = T.stops.get(from), d = T.stops.get(to);
        if (f != null && d != null && from != to) {
            int freq = r.num("passFrequencyID"), type = r.num("passTypeId");
            for (Transit.Route rt : T.routes.values())
                if (rt.index(from) >= 0 && rt.index(to) > rt.index(from))
                    l.add(routeInfo(l.size() + 1, rt, f, d, List.of(halt(rt, f, d, freq, type))));
            if (l.isEmpty())
                for (Transit.Route a : T.routes.values())
                    for (Transit.Route b : T.routes.values()) {
                        if (a == b || a.index(from) < 0 || b.index(to) < 0) continue;
                        for (int k = a.index(from) + 1; k < a.stops.size(); k++) {
                            int x = a.stops.get(k);
                            if (b.index(x) >= 0 && b.index(x) < b.index(to)) {
                                Transit.Stop xs = T.stops.get(x);
                                l.add(routeInfo(l.size() + 1, a, f, d, List.of(halt(a, f, xs, freq, type), halt(b, xs, d, freq, type))));
                                break;
                            }
                        }
                    }
        }
        return Server.json(200, Json.obj("issuccess", !l.isEmpty(), "message", l.isEmpty() ? "No route found between these stops" : "Success",
                "exception", "", "rowcount", l.size(), "data", l));
    }

    static Map<String, Object> routeInfo(int n, Transit.Route rt, Transit.Stop f, Transit.Stop d, List<Object> halts) {
        return Json.obj("RouteID", rt.id, "fromparentid", f.id, "fromstationid", f.id, "srno", String.valueOf(n), "fromstationname", f.name,
                "toparentid", d.id, "tostationid", d.id, "tostationname", d.name, "RouteName", rt.name, "Routeno", rt.no,
                "RouteParentName", rt.name, "halt", Json.write(halts));
    }

    /** One leg of a pass route; its JourneyFare, like intTotalAmount, is in paise (the app divides by 100). */
    static Map<String, Object> halt(Transit.Route rt, Transit.Stop f, Transit.Stop d, int freq, int type) {
        int fare = Pass.passFare(freq, type, rt, rt.index(f.id), rt.index(d.id));
        Map<String, Object> comp = Json.obj("intPassFareComponentID", 1, "intFareComponentId", 1, "intPassConfigID", type,
                "intTotalAmount", fare * 100, "strDiscountUnit", "%", "decDiscount", 0, "strTaxCalculateIn", "%", "decTaxValue", 0,
                "decTotalAppliedTaxAmount", 0, "decAdjustmentAmount", 0, "intMathOperationId", 1, "strSelectedRouteID", String.valueOf(rt.id),
                "intFromStationID", f.id, "intToStationID", d.id, "intPassFrequencyConfigurationID", freq, "intMaxTripsPerDay", 4,
                "intMaxCreditJourny", 0, "bUnlimitedTravel", false);
        return Json.obj("fromstationname", f.name, "fromstationid", String.valueOf(f.id), "HaltStationName", d.name, "HaltStationID", String.valueOf(d.id),
                "RawID", "1", "StartTime", "", "EndTime", "", "Halttime", "0", "JourneyFare", String.valueOf(fare * 100), "VehicleID", "", "Min", "0",
                "TripID", "", "RouteID", String.valueOf(rt.id), "RouteNo", rt.no, "RouteName", rt.name, "RouteParentId", String.valueOf(rt.id),
                "RouteParentName", rt.name, "VehicleNo", "", "JourneyFareDetails", Json.write(List.of(comp)));
    }

    static Map<String, Object> slot(int id) { return Server.byId("timeSlots", id); }

    static boolean inSlot(int slotId, int min) {
        Map<String, Object> s = slot(slotId);
        if (s == null) return true;
        min %= 1440;
        return min >= Transit.minutes(Server.s(s.get("from"))) && min < Transit.minutes(Server.s(s.get("to")));
    }

    /** Buses due at a stop: running trips that have not passed it yet (IsRunning 1) or the next trips to start (0), tomorrow's after today's last. */
    static Server.Resp scheduleBuses(Server.Req r) {
        int stop = r.num("StopIDs"), running = r.num("IsRunning"), toStop = r.num("tostationid"), type = r.num("bustypeid"), slot = r.num("schTimeMasterID");
        int now = T.nowMin();
        List<Transit.Trip> due = new ArrayList<>();
        for (Transit.Trip t : T.trips.values()) {
            int a = t.route.index(stop);
            if (a < 0 || a == t.route.stops.size() - 1) continue;
            if (toStop > 0 && t.route.index(toStop) <= a) continue;
            if (type > 0 && t.route.service != type) continue;
            if (slot > 0 && !inSlot(slot, t.timeAt(a))) continue;
            String st = T.status(t);
            if (running == 1 ? st.equals("Running") && t.timeAt(a) >= T.nowMin(t) : !st.equals("Running")) due.add(t);
        }
        due.sort(Comparator.comparingInt(t -> Math.floorMod(t.timeAt(t.route.index(stop)) - now, 1440)));
        List<Object> l = new ArrayList<>();
        for (Transit.Trip t : due.subList(0, Math.min(10, due.size()))) {
            Transit.Route rt = t.route;
            int a = rt.index(stop), last = rt.stops.size() - 1;
            l.add(Json.obj("vehicleno", T.vehicleNo(t), "servicetype", T.serviceName(rt.service), "tostid", rt.stops.get(last), "routeid", rt.id,
                    "eta", Transit.hhmm(t.timeAt(a)), "vialocation", T.stops.get(rt.stops.get(a + 1)).name, "trip_status", running == 1 ? "Running" : "Scheduled",
                    "timeatlocation", Transit.hhmm(t.timeAt(a)), "tripid", t.id, "routename", rt.name, "tripstart", Transit.hhmm(t.start),
                    "routeno", rt.no, "servicetypeid", rt.service));
        }
        return Server.listEnv(l, running == 1 ? "No running buses for this stop now" : "No scheduled buses for this stop");
    }

    static Server.Resp destinationsAndTimes(Server.Req r) {
        int from = r.num("p_FromStationID");
        Set<Integer> dest = new LinkedHashSet<>();
        for (String id : r.str("p_routeIDList").split(",")) {
            Transit.Route rt = T.routes.get(Server.i(id.trim().isEmpty() ? "0" : id.trim()));
            if (rt == null || rt.index(from) < 0) continue;
            for (int k = rt.index(from) + 1; k < rt.stops.size(); k++) dest.add(rt.stops.get(k));
        }
        List<Object> d = new ArrayList<>(), times = new ArrayList<>();
        for (int id : dest) d.add(Json.obj("StationId", String.valueOf(id), "StationName", T.stops.get(id).name, "Status", "1"));
        for (Map<String, Object> s : Server.data("timeSlots")) times.add(Json.obj("ID", s.get("id"), "minutes", s.get("from") + " - " + s.get("to")));
        return Server.json(200, Json.obj("issuccess", true, "message", "Success", "exception", "", "rowcount", 1,
                "data", List.of(Json.obj("Destination", d, "Time", times))));
    }

    /** Trips between two stops (running now, or still to come), optionally filtered by service type, time slot and route. */
    static Server.Resp between(Server.Req r, String destination, boolean endToEnd) {
        if (endToEnd) { Server.Resp bad = Accounts.checkUserToken(r); if (bad != null) return bad; }
        Transit.Stop f = T.stops.get(r.num("sourceId")), d = T.stops.get(Server.i(destination));
        if (f == null || d == null) return Server.env(false, "Please choose both stops", new ArrayList<>());
        remember(r.num("userid"), f, d, r.str("busservicetype"), "");
        int running = r.num("IsRunning"), type = Server.i(r.str("busservicetype")), slot = r.num("schTimeMasterID"), route = r.num("routeid");
        int now = T.nowMin();
        List<Object> l = new ArrayList<>();
        // with nothing left today, the first trips of tomorrow (the timetable is the same every day)
        for (int after : running == 1 ? new int[]{now} : new int[]{now, 0}) {
            if (!l.isEmpty()) break;
            for (Transit.Trip t : T.tripsBetween(f.id, d.id)) {
                Transit.Route rt = t.route;
                int a = rt.index(f.id), b = rt.index(d.id);
                String st = T.status(t);
                if (running == 1 ? !(st.equals("Running") && t.timeAt(a) >= T.nowMin(t)) : t.timeAt(a) < after) continue;
                if (type > 0 && rt.service != type) continue;
                if (slot > 0 && !inSlot(slot, t.timeAt(a))) continue;
                if (route > 0 && rt.id != route) continue;
                Map<String, Object> row = Json.obj("routeid", rt.id, "etasource", Transit.hhmm(t.timeAt(a)), "servicetypeid", rt.service, "source", f.name,
                        "destinationfare", T.fare(rt, a, b), "departureat", Transit.hhmm(t.start), "sourcetime", Transit.hhmm(t.timeAt(a)),
                        "routename", rt.name, "sch_no", String.valueOf(t.id), "arrivalat", Transit.hhmm(t.end()), "tripid", t.id,
                        "servicetype", T.serviceName(rt.service), "totaltrips", String.valueOf(countTrips(rt)), "depotid", 1,
                        "etadesti", Transit.hhmm(t.timeAt(b)), "destinationtime", Transit.hhmm(t.timeAt(b)), "routeno", rt.no,
                        "sourcefare", T.fare(rt, a, b), "depotname", t.vehicle == null ? "" : T.vehicles.get(t.vehicle).depot,
                        "destination", d.name, "vehicleno", T.vehicleNo(t), "trip_status", st);
                if (endToEnd) {
                    row.put("halt", Json.write(List.of(leg(1, t, f, d))));
                    row.put("srno", l.size() + 1); row.put("fromstationname", f.name); row.put("tostationname", d.name);
                    row.put("fromstationid", String.valueOf(f.id)); row.put("tostationid", String.valueOf(d.id));
                }
                l.add(row);
                if (l.size() >= 20) break;
            }
            if (endToEnd && l.isEmpty() && running == 0) connections(f, d, type, slot, after, l);
        }
        // an empty result is still a success: the app shows its own "not found" for an empty list
        return Server.env(true, l.isEmpty() ? "No buses found between " + f.name + " and " + d.name : "Success", l);
    }

    /** One leg of a journey (a halt row): trip t from stop f to stop d. */
    static Map<String, Object> leg(int n, Transit.Trip t, Transit.Stop f, Transit.Stop d) {
        int a = t.route.index(f.id), b = t.route.index(d.id);
        return Json.obj("RawID", n, "HaltStationID", d.id, "HaltStationName", d.name,
                "StartTime", Transit.hhmm(t.timeAt(a)), "EndTime", Transit.hhmm(t.timeAt(b)), "Halttime", "0", "TripID", t.id,
                "VehicleID", t.vehicle == null ? 0 : t.vehicle, "VehicleNo", T.vehicleNo(t), "TripStatus", T.status(t).equals("Running") ? "1" : "0", "fromstationid", f.id,
                "fromstationname", f.name, "RouteNo", t.route.no, "Min", t.timeAt(b) - t.timeAt(a));
    }

    /** Journeys with one change where no bus runs through: a trip to a stop of another route, then that route's next trip on. */
    static void connections(Transit.Stop f, Transit.Stop d, int type, int slot, int now, List<Object> l) {
        for (Transit.Route ra : T.routes.values())
            for (Transit.Route rb : T.routes.values()) {
                if (ra == rb || ra.index(f.id) < 0 || rb.index(d.id) < 0) continue;
                for (int k = ra.index(f.id) + 1; k < ra.stops.size(); k++) {
                    Transit.Stop x = T.stops.get(ra.stops.get(k));
                    if (rb.index(x.id) < 0 || rb.index(x.id) >= rb.index(d.id)) continue;
                    for (Transit.Trip t1 : T.tripsBetween(f.id, x.id)) {
                        int dep = t1.timeAt(ra.index(f.id));
                        if (t1.route != ra || dep < now || (type > 0 && ra.service != type) || (slot > 0 && !inSlot(slot, dep))) continue;
                        Transit.Trip t2 = null;
                        for (Transit.Trip c : T.tripsBetween(x.id, d.id))
                            if (c.route == rb && c.timeAt(rb.index(x.id)) >= t1.timeAt(k)) { t2 = c; break; }
                        if (t2 == null) continue;
                        int arr = t2.timeAt(rb.index(d.id)), fare = T.fare(ra, ra.index(f.id), k) + T.fare(rb, rb.index(x.id), rb.index(d.id));
                        l.add(Json.obj("routeid", ra.id, "etasource", Transit.hhmm(dep), "servicetypeid", ra.service, "source", f.name,
                                "destinationfare", fare, "departureat", Transit.hhmm(t1.start), "sourcetime", Transit.hhmm(dep), "routename", ra.name,
                                "sch_no", String.valueOf(t1.id), "arrivalat", Transit.hhmm(arr), "tripid", t1.id, "servicetype", T.serviceName(ra.service),
                                "totaltrips", String.valueOf(countTrips(ra)), "depotid", 1, "etadesti", Transit.hhmm(arr), "destinationtime", Transit.hhmm(arr),
                                "routeno", ra.no + " > " + rb.no, "sourcefare", fare, "depotname", "", "destination", d.name, "vehicleno", T.vehicleNo(t1),
                                "trip_status", T.status(t1), "halt", Json.write(List.of(leg(1, t1, f, x), leg(2, t2, x, d))), "srno", l.size() + 1,
                                "fromstationname", f.name, "tostationname", d.name, "fromstationid", String.valueOf(f.id), "tostationid", String.valueOf(d.id)));
                        if (l.size() >= 10) return;
                    }
                    break;
                }
            }
    }

    static int countTrips(Transit.Route rt) {
        int n = 0;
        for (Transit.Trip t : T.trips.values()) if (t.route == rt) n++;
        return n;
    }

    /** One row per stop of the trip, with schedule, ETA and whether the bus has passed it. */
    static Server.Resp tripDetails(Server.Req r) {
        Transit.Trip t = T.trips.get(r.num("tripid"));
        if (t == null) return Server.env(false, "Trip not found", new ArrayList<>());
        Transit.Route rt = t.route;
        int covered = T.lastCovered(t), last = rt.stops.size() - 1;
        double[] pos = T.position(t);
        String st = T.status(t), date = Server.today();
        Transit.Vehicle v = t.vehicle == null ? null : T.vehicles.get(t.vehicle);
        List<Object> l = new ArrayList<>();
        for (int k = 0; k <= last; k++) {
            Transit.Stop s = T.stops.get(rt.stops.get(k));
            boolean done = k <= covered;
            l.add(Json.obj("iscovered", done ? 1 : 0, "tripid", t.id, "distance", Server.km2(T.routeKm(rt, 0, k)), "routename", rt.name,
                    "stopname", s.name, "bustypeid", rt.service, "vehicleid", v == null ? 0 : v.id, "drivername", "", "routeid", rt.id,
                    "routeno", rt.no, "vehicleno", T.vehicleNo(t), "bustype", T.serviceName(rt.service), "currlongitude", pos[1], "currlattitude", pos[0],
                    "etd", Transit.hhmm(t.timeAt(k)), "eta", Transit.hhmm(t.timeAt(k)), "helplineno", "1800000111",
                    "lastlocationcovered", covered < 0 ? "" : T.stops.get(rt.stops.get(covered)).name,
                    "sch_tripstartlocation", T.stops.get(rt.stops.get(0)).name, "sch_tripendlocation", T.stops.get(rt.stops.get(last)).name,
                    "sch_tripstarttime", Transit.hhmm(t.start), "sch_tripendtime", Transit.hhmm(t.end()), "lastrefresh", Server.nowStamp(),
                    "actualdeparturetime", done ? Transit.hhmm(t.timeAt(k)) : "", "actualarrivaltime", done ? Transit.hhmm(t.timeAt(k)) : "",
                    "schedule_no", t.id, "tripdate", date, "sch_no", String.valueOf(t.id), "busrunningstatus", st, "modifiedon", Server.nowStamp(),
                    "stopno", String.valueOf(k + 1), "scheluledarrivaltime", Transit.hhmm(t.timeAt(k)), "scheluleddeparturetime", Transit.hhmm(t.timeAt(k)),
                    "tripclosedflag", st.equals("Completed") ? 1 : 0, "depotid", 1, "depotname", v == null ? "" : v.depot,
                    "coveredstatus", done ? "1" : "0", "stoplat", s.lat, "stoplong", s.lon,
                    "stationtype", k == 0 ? "Source" : k == last ? "Destination" : "Stop", "stationid", String.valueOf(s.id),
                    "missedactualschedulestatus", "0"));
        }
        return Server.env(true, "Success", l);
    }

    static Server.Resp stationsFromScheduleNo(Server.Req r) {
        Transit.Route rt = T.routes.get(r.num("routeid"));
        Transit.Trip t = T.trips.get(r.num("tripid"));
        if (rt == null && t != null) rt = t.route;
        if (rt == null) return Server.env(false, "Route not found", new ArrayList<>());
        List<Object> l = new ArrayList<>();
        for (int k = 0; k < rt.stops.size(); k++) {
            Transit.Stop s = T.stops.get(rt.stops.get(k));
            l.add(Json.obj("routeid", rt.id, "routename", rt.name, "routeno", rt.no, "routecode", rt.no, "stationid", s.id, "stationname", s.name,
                    "fromstation", rt.stops.get(0), "tostation", rt.stops.get(rt.stops.size() - 1), "totaldistance", T.routeKm(rt, 0, rt.stops.size() - 1),
                    "totaltime", String.valueOf(rt.duration()), "route_type", T.serviceName(rt.service), "route_type_id", rt.service,
                    "depotid", 1, "status", "1", "color", rt.color, "billingkm", T.routeKm(rt, 0, k), "isconsider", true));
        }
        return Server.env(true, "Success", l);
    }

    /** The trip's arrivals at a stop on each of the last 7 days: scheduled time and the (simulated) actual one. */
    static Server.Resp lastWeekPunctuality(Server.Req r) {
        Transit.Trip t = T.trips.get(r.num("tripid"));
        int station = r.num("stationid");
        if (t == null || t.route.index(station) < 0) return Server.env(false, "No record found", new ArrayList<>());
        int sch = t.timeAt(t.route.index(station));
        List<Object> l = new ArrayList<>();
        for (int k = 1; k <= 7; k++) {
            java.time.LocalDate day = T.now().toLocalDate().minusDays(k);
            int late = (t.id + station * 7 + day.getDayOfYear() * 13) % 11 - 3;   // -3 .. +7 minutes
            l.add(Json.obj("tripid", t.id, "routeid", t.route.id, "depotid", 1, "day", day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH),
                    "sch_tripstarttime", day.toString(), "tripstarttime", Transit.hhmm(t.start), "sch_arrivaltime", Transit.hhmm(sch),
                    "actual_arrivaltime", Transit.hhmm(sch + late), "vialocation", station,
                    "actual_arrivaldetail", late == 0 ? "On time" : late > 0 ? "Late by " + late + " min" : "Early by " + -late + " min"));
        }
        return Server.env(true, "Success", l);
    }

    static Server.Resp timeTable(Server.Req r) {
        Transit.Route rt = T.routes.get(r.num("routeid"));
        List<Object> l = new ArrayList<>();
        if (rt != null) for (Transit.Trip t : T.trips.values()) if (t.route == rt) l.add(Json.obj("arrivalatsource", Transit.hhmm(t.start)));
        return Server.listEnv(l, "No timetable for this route");
    }

    static Server.Resp timetablePdf(int routeId) {
        Transit.Route rt = T.routes.get(routeId);
        List<String> lines = new ArrayList<>();
        StringBuilder head = new StringBuilder("Trip  ");
        for (int s : rt.stops) head.append(String.format("%-8s", T.stops.get(s).code));
        lines.add(head.toString());
        for (Transit.Trip t : T.trips.values()) {
            if (t.route != rt) continue;
            StringBuilder b = new StringBuilder(String.format("%-6d", t.id % 1000));
            for (int k = 0; k < rt.stops.size(); k++) b.append(String.format("%-8s", Transit.hhmm(t.timeAt(k))));
            lines.add(b.toString());
            if (lines.size() > 45) break;
        }
        StringJoiner key = new StringJoiner(", ");
        for (int s : rt.stops) key.add(T.stops.get(s).code + " " + T.stops.get(s).name);
        lines.add("Stops: " + key);
        return Server.pdf("Route " + rt.no + " " + rt.name + " (" + T.serviceName(rt.service) + ")", lines);
    }

    static List<String> circularLines(Map<String, Object> c) {
        List<String> lines = new ArrayList<>(List.of(Server.s(c.get("text")), ""));
        for (Map<String, Object> st : T.serviceTypes.values())
            lines.add(st.get("name") + ": Rs " + Server.s(st.get("base")) + " for the first stop, Rs " + Server.s(st.get("perStop")) + " for each further stop");
        return lines;
    }

    static Server.Resp scheduleAndRunningVehicles(Server.Req r) {
        List<Object> l = new ArrayList<>();
        for (Transit.Vehicle v : T.vehicles.values()) {
            Transit.Trip t = T.currentTrip(v.id);
            if (t == null) continue;
            l.add(Json.obj("Status", "1", "Vehicleid", String.valueOf(v.id), "RouteId", String.valueOf(t.route.id), "Routename", t.route.no + " " + t.route.name,
                    "VehicleNumber", v.regno, "ArrivalTime", Transit.ampm(t.start), "TripID", String.valueOf(t.id),
                    "VehicleServiceType", T.serviceName(v.service), "BusRunningStatus", T.status(t),
                    "Favourite", FAV_ROUTES.values().stream().anyMatch(f -> f.contains(String.valueOf(t.route.id))) ? "1" : "0"));
        }
        if (l.isEmpty()) l.add(Json.obj("Status", "0", "Message", "No bus available"));
        return Server.soap(l);
    }

    static Server.Resp routePolygon(Server.Req r) {
        Transit.Route rt = T.routes.get(r.num("routeid"));
        List<Object> l = new ArrayList<>();
        if (rt != null) for (int s : rt.stops)
            l.add(Json.obj("routeid", String.valueOf(rt.id), "routename", rt.name, "Lattitude", String.valueOf(T.stops.get(s).lat),
                    "Longitude", String.valueOf(T.stops.get(s).lon), "color", rt.color));
        return Server.soap(l);
    }

    static String vehicleStatus(Transit.Trip t) { return t == null ? "Depot" : T.status(t); }

    static String statusId(String st) { return st.equals("Running") ? "1" : st.equals("Scheduled") ? "2" : "3"; }

    static Server.Resp allVehicles(Server.Req r) {
        List<Object> l = new ArrayList<>();
        for (Transit.Vehicle v : T.vehicles.values()) {
            String st = vehicleStatus(T.currentTrip(v.id));
            l.add(Json.obj("vehiclenumber", v.regno, "busrunningstatus", st, "busrunningstatusid", statusId(st),
                    "vehicleservicetype", T.serviceName(v.service), "Status", "1", "vehicleid", v.id));
        }
        return Server.listEnv(l, "No vehicle found");
    }

    static Server.Resp vehicleDetails(Server.Req r) {
        Transit.Vehicle v = T.vehicles.get(r.num("vehicleid"));
        if (v == null) return Server.env(false, "Vehicle not found", new ArrayList<>());
        Transit.Trip t = T.currentTrip(v.id);
        String st = vehicleStatus(t);
        Map<String, Object> row = Json.obj("vehicleid", v.id, "vehiclenumber", v.regno, "vehicleservicetype", T.serviceName(v.service),
                "depotname", v.depot, "busrunningstatus", st, "busrunningstatusid", statusId(st));
        if (t != null) {
            double[] pos = T.position(t);
            int c = T.lastCovered(t);
            List<Integer> s = t.route.stops;
            row.putAll(Json.obj("location", c < 0 ? T.stops.get(s.get(0)).name : T.stops.get(s.get(c)).name, "lattitude", pos[0], "longitude", pos[1],
                    "routename", t.route.no + " " + t.route.name, "nextlocation", c + 1 < s.size() ? T.stops.get(s.get(c + 1)).name : "",
                    "previousstop", c < 0 ? "" : T.stops.get(s.get(c)).name, "etaatnextstop", c + 1 < s.size() ? Transit.hhmm(t.timeAt(c + 1)) : "",
                    "tripid", t.id, "tripid1", t.id));
        } else {
            Map<String, Object> city = Server.cast(Server.D.get("city"));
            row.putAll(Json.obj("location", v.depot, "lattitude", city.get("lat"), "longitude", city.get("lon"), "routename", "",
                    "nextlocation", "", "previousstop", "", "etaatnextstop", "", "tripid", 0, "tripid1", 0));
        }
        return Server.env(true, "Success", List.of(row));
    }

    static Server.Resp vehicleLiveLocation(Server.Req r) {
        Transit.Vehicle v = T.vehicles.get(r.num("vehicleid"));
        Transit.Trip t = v == null ? null : T.currentTrip(v.id);
        if (t == null) return Server.env(false, "Vehicle is not on a trip", new ArrayList<>());
        double[] pos = T.position(t);
        int c = T.lastCovered(t);
        List<Integer> s = t.route.stops;
        return Server.env(true, "Success", List.of(Json.obj("vehicleid", String.valueOf(v.id), "vehiclenumber", v.regno,
                "location", c < 0 ? T.stops.get(s.get(0)).name : T.stops.get(s.get(c)).name, "previousstop", c < 0 ? "" : T.stops.get(s.get(c)).name,
                "nextstop", c + 1 < s.size() ? T.stops.get(s.get(c + 1)).name : "", "lattitude", String.valueOf(pos[0]),
                "longitude", String.valueOf(pos[1]), "lastrefreshon", Server.nowStamp())));
    }

    /** The route's path; "data" is a JSON string of points, which is how the app reads it. */
    static Server.Resp routePath(Server.Req r) {
        Transit.Route rt = T.routes.get(r.num("routeid"));
        if (rt == null) return Server.env(false, "Route not found", "[]");
        List<Object> pts = new ArrayList<>();
        for (int k = 0; k < rt.stops.size(); k++)
            pts.add(Json.obj("routelat", T.stops.get(rt.stops.get(k)).lat, "routelong", T.stops.get(rt.stops.get(k)).lon, "srno", String.valueOf(k + 1)));
        return Server.json(200, Json.obj("issuccess", true, "message", "Success", "rowcount", pts.size(), "data", Json.write(pts)));
    }

    static Server.Resp busTracker(Server.Req r) {
        Transit.Trip t = T.trips.get(r.num("TripId"));
        List<Object> l = new ArrayList<>();
        if (t != null) {
            Transit.Route rt = t.route;
            int c = T.lastCovered(t);
            double[] pos = T.position(t);
            String cur = c < 0 ? T.stops.get(rt.stops.get(0)).name : T.stops.get(rt.stops.get(c)).name;
            for (int k = 0; k < rt.stops.size(); k++) {
                Transit.Stop s = T.stops.get(rt.stops.get(k));
                l.add(Json.obj("LocationName", s.name, "ETA", Transit.hhmm(t.timeAt(k)), "LocationLat", String.valueOf(s.lat), "LocationLong", String.valueOf(s.lon),
                        "Distance", Server.km2(T.routeKm(rt, 0, k)), "ArrivedTime", k <= c ? Transit.hhmm(t.timeAt(k)) : "",
                        "CurrentLocationName", cur, "CurrentLat", String.valueOf(pos[0]), "CurrentLong", String.valueOf(pos[1]),
                        "LastLocationCovered", c < 0 ? "" : T.stops.get(rt.stops.get(c)).name, "CoveredStatus", k <= c ? "covered" : "notcovered",
                        "RouteType", T.serviceName(rt.service)));
            }
        }
        return Server.soap(l);
    }

    static Map<String, Object> seedPass(Map<String, Object> p) {
        Map<String, Object> m = new LinkedHashMap<>(p);
        Map<String, Object> f = Server.byId("passFrequencies", Server.i(p.get("frequency")));
        java.time.LocalDate start = Server.T.now().toLocalDate().minusDays(Server.i(p.get("startedDaysAgo")));
        m.put("start", start.toString());
        m.put("end", start.plusDays(Server.i(f.get("days")) - 1).toString());
        m.put("issued", start.toString());
        m.put("paid", true);
        m.put("order", "ORD" + Server.s(p.get("ref")).replaceAll("\\D", ""));
        return m;
    }
}
