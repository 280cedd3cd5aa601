// Stand-in for the app's backend: grievances, SOS and emergency reports, feedback, contacts, announcements and the home banner.
import java.util.*;

/**
 * Registers HTTP and form-style handlers with Server.on when init runs. The lookup routes build
 * list envelopes from Server.data tables and from the vehicles, routes and stops of the shared
 * Transit object T. Grievances, SOS alerts, emergency reports, feedback and uploads are appended
 * to lists and maps kept in Api. A grievance's ticket id is 4000 plus the list size plus one, and
 * each status change goes through addStatus, which appends a history entry and sets all three
 * status fields. Reopen and accept succeed only at status 2, which only the debug resolve route
 * sets; reopen works once per grievance. The debug mark-paid route credits a payment's benefit to
 * its card balance only the first time that payment is marked paid.
 */
final class Care {
    static final Transit T = Server.T;

    static void init() {
        Server.on("/api/GrievanceCategories", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : Server.data("grievanceCategories"))
                l.add(Json.obj("categoryid", c.get("id"), "categoryname", c.get("name"), "isstoptoshow", c.get("stoptoshow")));
            return Server.listEnv(l, "No categories");
        });
        Server.on("/api/GrievanceSubCategories", r -> {
            List<Object> l = new ArrayList<>();
            Map<String, Object> c = Server.byId("grievanceCategories", r.num("catid"));
            if (c != null) for (Map<String, Object> s : Server.list(c.get("sub")))
                l.add(Json.obj("subcategoryid", s.get("id"), "subcategoryname", s.get("name"), "isstoptoshow", c.get("stoptoshow")));
            return Server.listEnv(l, "No sub categories for this category");
        });
        Server.on("/api/GrievancePriorities", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> p : Server.data("grievancePriorities")) l.add(Json.obj("priorityid", p.get("id"), "priorityname", p.get("name")));
            return Server.listEnv(l, "No priorities");
        });
        Server.on("/api/GrievanceBuses", r -> {
            List<Object> l = new ArrayList<>();
            for (Transit.Vehicle v : T.vehicles.values()) l.add(Json.obj("vehicleid", v.id, "vehicleregno", v.regno));
            return Server.listEnv(l, "No buses");
        });
        Server.on("/api/GrievanceRoutes", r -> {
            List<Object> l = new ArrayList<>();
            for (Transit.Route rt : T.routes.values()) l.add(Json.obj("routeid", rt.id, "routename", rt.name, "rno", rt.no));
            return Server.listEnv(l, "No routes");
        });
        Server.on("/api/GrievanceStops", r -> stops(true));
        Server.on("/api/GrievanceCategoryStops", r -> {
            Map<String, Object> c = Server.byId("grievanceCategories", r.num("catid"));
            return stops(c != null && Server.i(c.get("stoptoshow")) == 1);
        });
        Server.on("/api/RaiseTicket", Care::raiseTicket);
        Server.on("/api/MyGrievances", r -> {
            Server.Resp bad = Accounts.checkUserToken(r);
            if (bad != null) return bad;
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> g : Api.GRIEVANCES) if (Server.i(g.get("userid")) == r.num("userid")) l.add(0, g);
            return Server.listEnv(l, "No grievances yet");
        });
        Server.on("/api/ReopenGrievance", r -> changeGrievance(r, 3, "Reopened"));
        Server.on("/api/AcceptGrievance", r -> changeGrievance(r, 4, "Closed"));
        Server.on("/debug/resolve-grievance", r -> {   // the control room's answer, for tests: ?id=ticketid
            Map<String, Object> g = grievance(Server.i(r.query.getOrDefault("id", "0")));
            if (g == null) return Server.json(404, Json.obj("message", "No such grievance"));
            addStatus(g, 2, "Resolved", "Resolved by the control room");
            return Server.json(200, Json.obj("ticketid", g.get("ticketid"), "statusname", "Resolved"));
        });
        Server.on("/debug/emergencies", r -> Server.json(200, Api.EMERGENCIES));   // SOS alerts and emergency reports kept, for tests
        Server.on("/soap/FeedbackQuestions", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> q : Server.data("feedbackQuestions"))
                if ((r.str("DashboardTypeId").isEmpty() || r.str("DashboardTypeId").equals(q.get("dashboard")))
                        && (r.str("FeedbackTypeId").isEmpty() || r.str("FeedbackTypeId").equals(q.get("type"))))
                    l.add(Json.obj("Status", "1", "FeedbackQuestionId", Server.s(q.get("id")), "Question", q.get("question"), "Message", "200"));
            if (l.isEmpty()) l.add(Json.obj("Status", "0", "Message", "No questions found"));
            return Server.soap(l);
        });
        Server.on("/soap/InsertFeedback", r -> {
            if (r.str("Description").isEmpty() || !r.str("MobileNo").matches("\\d{10}")) return Server.soapStatus("0", "Description and a valid mobile number are needed");
            Api.FEEDBACK.add(new LinkedHashMap<>(r.p));
            return Server.soapStatus("1", "Feedback saved");
        });
        Server.on("/soap/Service", Care::service);
        Server.on("/api/EmergencyMessage", Care::emergencyMessage);
        Server.on("/api/Announcements", r -> {
            boolean mr = "mr".equals(r.query.getOrDefault("lan", r.str("lan")));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : Server.data("announcements"))
                l.add(Json.obj("announce_release_dt", a.get("date"), "announcement_detail", mr ? a.get("mr") : a.get("en"), "sr_no", a.get("sr")));
            return Server.listEnv(l, "No announcements");
        });
        Server.on("/debug/mark-paid", r -> {
            Map<String, Object> p = Pass.findPayment(r.query.getOrDefault("ref", ""));
            if (p == null) return Server.json(404, Json.obj("message", "No such payment reference"));
            if (!Boolean.TRUE.equals(p.get("paid")) && p.containsKey("benefit")) {   // a paid top-up credits the card
                Map<String, Object> card = Cards.card(Server.i(p.get("cardid")));
                card.put("balance", Server.i(card.get("balance")) + Server.i(p.get("benefit")));
            }
            p.put("paid", true);
            return Server.json(200, Json.obj("ref", r.query.get("ref"), "paid", true));
        });
    }

    static Server.Resp stops(boolean show) {
        List<Object> l = new ArrayList<>();
        if (show) for (Transit.Stop s : T.stops.values()) l.add(Json.obj("stationid", s.id, "stationname", s.name));
        return Server.listEnv(l, "No stops for this category");
    }

    /** A grievance (multipart, with an optional document) or, as JSON with coordinates, an SOS alert. */
    static Server.Resp raiseTicket(Server.Req r) {
        if (r.p.containsKey("strLat")) {   // SOS: sent through a helper with no token refresh, so it is never refused for a stale token
            if (r.num("userid") <= 0 || r.str("strLat").isEmpty()) return Server.env(false, "Please log in and turn on location", new ArrayList<>());
            Map<String, Object> sos = Json.obj("id", ++Api.seq, "userid", r.num("userid"), "lat", r.str("strLat"), "lon", r.str("strLong"),
                    "notify", r.str("phoneno"), "on", Server.nowStamp());
            Api.EMERGENCIES.add(sos);
            System.out.println("SOS from user " + r.num("userid") + " at " + r.str("strLat") + "," + r.str("strLong") + ", SMS to " + r.str("phoneno"));
            return Server.env(true, "SOS alert sent to the control room", List.of(Json.obj("ticketid", sos.get("id"), "ticketcode", "SOS" + sos.get("id"),
                    "statusname", "Open", "opendate", sos.get("on"))));
        }
        Server.Resp bad = Accounts.checkUserToken(r);
        if (bad != null) return bad;
        Map<String, Object> cat = Server.byId("grievanceCategories", r.num("cateID"));
        if (cat == null || r.str("problemdescription").isEmpty())
            return Server.env(false, "Choose a category and describe the problem", new ArrayList<>());
        String sub = "";
        for (Map<String, Object> s : Server.list(cat.get("sub"))) if (Server.i(s.get("id")) == r.num("subCateID")) sub = Server.s(s.get("name"));
        int id = GRIEVANCE_BASE + Api.GRIEVANCES.size() + 1;
        String file = "", url = "";
        if (!r.files.isEmpty()) {
            String field = r.files.keySet().iterator().next();
            file = r.fileNames.get(field).replaceAll("[^A-Za-z0-9._-]", "_");
            Api.UPLOADS.put(id + "-" + file, r.files.get(field));
            url = Server.base + "files/grievance/" + id + "-" + file;
            byte[] data = r.files.get(field);
            Server.on("/files/grievance/" + id + "-" + file, q -> new Server.Resp(200, "application/octet-stream", data));
        }
        Transit.Route rt = T.routes.get(r.num("routeid"));
        Transit.Vehicle v = T.vehicles.get(r.num("busid"));
        Transit.Stop stop = T.stops.get(r.num("stationid"));
        String now = Server.nowStamp();
        Map<String, Object> g = Json.obj("ticketid", id, "ticketcode", "GRV" + id, "srno", Api.GRIEVANCES.size() + 1, "userid", r.num("userid"),
                "categorymasterid", cat.get("id"), "categoryname", cat.get("name"), "subCateID", r.num("subCateID"), "itemname", sub,
                "complainername", r.str("complainername"), "complainermobileno", r.str("complainermobilenumber"),
                "complaineremailid", r.str("complaineremailid"), "complaineraddress", r.str("complaineraddress"),
                "problemdescription", r.str("problemdescription"), "incidentdate", r.str("incidentdate"), "opendate", now, "closedate", "",
                "routeid", rt == null ? 0 : rt.id, "routename", rt == null ? "" : rt.name, "busid", v == null ? null : v.id, "busno", v == null ? "" : v.regno,
                "stationname", stop == null ? "" : stop.name, "priorityid", 2, "priorityname", "Medium", "criticalitymasterid", 2, "criticalityname", "Medium",
                "statusid", 1, "ticketstatusid", 1, "statusname", "Open", "filenames", file, "fullFilePath", url, "document_path", url,
                "isaccepted", 0, "IsTimeExpired", 0, "IsMaxReopened", 0, "forwardflag", "N", "forwardtoid", 0, "subticketcount", 0,
                "totaltime", "0", "modulename", "Grievance", "moduleid", 1, "itemid", r.num("subCateID"), "depotid", 1, "divisionid", 1,
                "ticketgeneratedby", "App", "onbehalfofname", "", "closeremarks", "", "remarks", null,
                "raiseticketdetailsmodel", List.of(Json.obj("statusname", "Open", "srno", 1, "ticketstatusid", 1, "ticketchangedate", now,
                        "ticketid", id, "remarks", "Grievance registered")));
        Api.GRIEVANCES.add(g);
        return Server.env(true, "Grievance registered, number GRV" + id, List.of(g));
    }

    static final int GRIEVANCE_BASE = 4000;

    static Map<String, Object> grievance(int id) {
        for (Map<String, Object> g : Api.GRIEVANCES) if (Server.i(g.get("ticketid")) == id) return g;
        return null;
    }

    static void addStatus(Map<String, Object> g, int status, String name, String remarks) {
        List<Object> d = new ArrayList<>(Server.list(g.get("raiseticketdetailsmodel")));
        d.add(Json.obj("statusname", name, "srno", d.size() + 1, "ticketstatusid", status, "ticketchangedate", Server.nowStamp(),
                "ticketid", g.get("ticketid"), "remarks", remarks));
        g.put("raiseticketdetailsmodel", d);
        g.put("ticketstatusid", status);
        g.put("statusid", status);
        g.put("statusname", name);
    }

    /** Reopen (3, once: after that only accept is offered) or accept (4, with a rating) of a resolved grievance of the user. */
    static Server.Resp changeGrievance(Server.Req r, int status, String name) {
        Server.Resp bad = Accounts.checkUserToken(r);
        if (bad != null) return bad;
        Map<String, Object> g = grievance(r.num("ticketid"));
        if (g == null || Server.i(g.get("userid")) != r.num("userid") || Server.i(g.get("ticketstatusid")) != 2)
            return Server.env(false, "This grievance cannot be changed now", List.of(Json.obj("status", 0, "message", "This grievance cannot be changed now")));
        if (status == 3) {
            if (Server.i(g.get("IsMaxReopened")) == 1) return Server.env(false, "This grievance was already reopened", List.of(Json.obj("status", 0, "message", "This grievance was already reopened")));
            g.put("IsMaxReopened", 1);
        } else {
            g.put("isaccepted", 1);
            g.put("rating", r.num("rating"));
            g.put("closedate", Server.nowStamp());
        }
        addStatus(g, status, name, r.str("remarks"));
        String msg = "Grievance GRV" + g.get("ticketid") + (status == 3 ? " reopened" : " accepted and closed");
        return Server.env(true, msg, List.of(Json.obj("status", 1, "message", msg)));
    }

    /** The form service: emergency reports (emergencycategoryid ...) and contact lists (id = depot, 5 for all depots, or 11 for bus stations). */
    static Server.Resp service(Server.Req r) {
        if (r.p.containsKey("emergencycategoryid")) {
            if (!r.str("MobileNo").matches("\\d{10}")) return Server.soap(List.of(Json.obj("Status", "0", "Message", "Invalid mobile number")));
            Map<String, Object> e = new LinkedHashMap<>(r.p);
            e.put("on", Server.nowStamp());
            Api.EMERGENCIES.add(e);
            System.out.println("Emergency report (category " + r.str("emergencycategoryid") + ") from " + r.str("MobileNo"));
            return Server.soap(List.of(Json.obj("Status", "1", "Message", "Report saved")));
        }
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : Server.data("contacts"))
            if (r.str("id").equals(c.get("group")) || r.str("id").equals("5") && !"11".equals(c.get("group")))
                l.add(Json.obj("Name", c.get("name"), "MobileNo", c.get("mobile"), "LandLineNo", c.get("landline"), "MailId", c.get("mail"),
                        "StackId", c.get("group"), "status", "1", "Status", "1"));
        if (l.isEmpty()) l.add(Json.obj("status", "0", "Status", "0", "Name", "", "MobileNo", ""));
        return Server.soap(l);
    }

    static Server.Resp emergencyMessage(Server.Req r) {
        Map<String, Object> m = Server.cast(Server.D.get("emergencyMessage"));
        Map<String, Object> p = Server.cast(m.get("popup"));
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> g : Server.list(m.get("pages")))
            l.add(Json.obj("Id", g.get("id"), "MessageInEnglish", g.get("en"), "MessageInRegional", g.get("mr"),
                "IsDisplay", g.get("display"), "status", "1", "PageName", g.get("page"),
                "AlertPopUp", Json.obj("title", p.get("title"), "link", p.get("link"), "ispopuprequired", p.get("required"),
                        "isactionrequired", p.get("actionRequired"), "actiontext", p.get("actionText"), "message", p.get("message"),
                        "isdismissrequired", p.get("dismiss"), "status", "1", "modulename", g.get("page")),
                "RefreshInterval", Json.obj("status", "1", "frequency", m.get("refreshSeconds"), "modulename", "LiveLocation")));
        return Server.env(true, "Success", l);
    }
}
