// Stand-in for the app's backend: passes (types, fares, purchase, history, renewal page), tickets, QR codes and payment hashes.
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Pass {
    static final Transit T = Server.T;
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final List<Map<String, Object>> TICKETS = new ArrayList<>();

    static void init() {
        for (Map<String, Object> t : Server.data("tickets")) TICKETS.add(new LinkedHashMap<>(t));
        Server.on("/api/PassFrequencyTypes", Pass::frequencyTypes);
        Server.on("/api/PassFare", Pass::passFare);
        Server.on("/api/PurchasePass", Pass::purchase);
        Server.on("/api/CardNoHash", r -> {
            Map<String, Object> u = Accounts.authUser(r);
            if (u == null) return Accounts.authExpired();
            return Server.json(200, Json.obj("issuccess", true, "rowcount", 1, "data",
                    Json.obj("strCARDHashCode", Server.sha256Hex(r.str("strCommand") + "|" + u.get("userid")))));
        });
        Server.on("/api/UserPassHistory", Pass::history);
        Server.on("/api/QrCode", Pass::qr);
        Server.on("/api/TicketHistory", Pass::tickets);
        Server.on("/api/TicketFare", Pass::ticketFare);
        Server.on("/api/PurchaseTicket", Pass::purchaseTicket);
        Server.on("/pages/renew-pass.html", r -> {
            StringBuilder b = new StringBuilder("<p>" + Server.esc(Server.s(Server.cast(Server.D.get("pages")).get("renew"))) + "</p><table border=\"1\"><tr><th>Pass</th>");
            for (Map<String, Object> f : Server.data("passFrequencies")) b.append("<th>").append(Server.esc(Server.s(f.get("name")))).append("</th>");
            b.append("</tr>");
            for (Map<String, Object> p : Server.data("passTypes")) {
                b.append("<tr><td>").append(Server.esc(Server.s(p.get("name")))).append("</td>");
                for (Map<String, Object> f : Server.data("passFrequencies"))
                    b.append("<td>Rs ").append(Server.s(Server.cast(f.get("fares")).get(Server.s(p.get("id"))))).append("</td>");
                b.append("</tr>");
            }
            return Server.html("Renew your pass", b.append("</table>").toString());
        });
        Server.on("/pages/payment.html", r -> {
            String ref = r.query.getOrDefault("id", r.query.getOrDefault("ref", ""));
            Map<String, Object> req = findPayment(ref);
            if (req == null) return Server.html("Payment", "<p>No payment is waiting for reference " + Server.esc(ref) + ".</p>");
            return Server.html("Payment", "<p>Reference " + Server.esc(ref) + ": Rs " + Server.esc(Server.s(req.get("amount")))
                    + " to pay.</p><p>Status: " + (Boolean.TRUE.equals(req.get("paid")) ? "paid" : "not paid") + "</p>");
        });
    }

    static Map<String, Object> findPayment(String ref) {
        for (Map<String, Object> p : Api.PASSES) if (ref.equals(p.get("ref")) || ref.equals(p.get("order"))) return p;
        for (Map<String, Object> c : Api.CARD_REQUESTS) if (ref.equals(c.get("ref"))) return c;
        for (Map<String, Object> t : Cards.TOPUPS) if (ref.equals(t.get("ref"))) return t;
        for (Map<String, Object> t : TICKETS) if (ref.equals(t.get("id"))) return t;
        return null;
    }

    /** Pass fare in rupees: the frequency's fare for the pass type; a route pass adds the route's fare per stop for each day. */
    static int passFare(int frequency, int type, Transit.Route rt, int from, int to) {
        Map<String, Object> f = Server.byId("passFrequencies", frequency);
        if (f == null) return 0;
        int fare = Server.i(Server.cast(f.get("fares")).get(String.valueOf(type)));
        if (type == 1 && rt != null) fare += Server.i(T.serviceTypes.get(rt.service).get("perStop")) * Math.max(0, to - from - 1) * Server.i(f.get("days")) / 10;
        return fare;
    }

    static Server.Resp frequencyTypes(Server.Req r) {
        if (Accounts.authUser(r) == null) return Accounts.authExpired();
        List<Object> l = new ArrayList<>();
        if (Server.byId("passTypes", r.num("intPassTypeID")) != null)
            for (Map<String, Object> f : Server.data("passFrequencies"))
                l.add(Json.obj("intFrequencyID", f.get("id"), "intFrequencyInDays", f.get("days"), "strFrequencyName", f.get("name"),
                        "strPassFrequencyRegionalLanguage", f.get("name_m"), "dteCurrent", T.now().toLocalDate().format(DMY)));
        return Server.env(true, l.isEmpty() ? "No pass types" : "Success", l);
    }

    /** The app's check of the fare it is shown: base64Sha256 of the fare in paise and the salt. */
    static String amountHash(int paise) { return base64Sha256(paise + TICKET_SALT); }

    static Server.Resp passFare(Server.Req r) {
        Map<String, Object> u = Accounts.authUser(r);
        if (u == null) return Accounts.authExpired();
        int fare = passFare(r.num("intPassFrequencyID"), r.num("intPassTypeID"), null, 0, 0);
        if (fare <= 0) return Server.json(200, Json.obj("ErrorCode", "404", "PassFareCalculationValues", new ArrayList<>()));
        Map<String, Object> f = Server.byId("passFrequencies", r.num("intPassFrequencyID"));
        return Server.json(200, Json.obj("ErrorCode", "200", "PassFareCalculationValues", List.of(Json.obj(
                "intJourneyFare", fare * 100, "decTotalFrequencyFare", fare * 100, "decPassFareAmount", fare * 100, "decPassDiscountedFare", fare * 100,
                "intTotalTaxAmount", 0, "intPassIssuanceCharges", 0, "intMaxTripsPerDay", 6, "intMaxCreditJourney", 0, "intPassConfigID", r.num("intPassTypeID"),
                "intPassFrequencyConfigurationID", r.num("intPassFrequencyID"), "bUnlimitedTravel", true, "strDiscountUnit", "%", "intDiscountValue", 0,
                "AmountHash", amountHash(fare * 100), "strRoute_CityName", Server.s(Server.cast(Server.D.get("city")).get("name")),
                "intRoute_CityID", 1, "intNonRefundbleAmount", 0, "intPassRenewCharges", 0, "days", f.get("days"), "lstFareComponementValues", new ArrayList<>()))));
    }

    /** Stores a pass request waiting for payment, and answers the payment hashes and return URLs. */
    @SuppressWarnings("unchecked")
    static Server.Resp purchase(Server.Req r) {
        Map<String, Object> u = Accounts.authUser(r);
        if (u == null) return Accounts.authExpired();
        int type = Server.i(r.str("intPassTypeID")), freq = Server.i(r.str("intFrequencyID").isEmpty() ? r.str("intPassFrequencyID") : r.str("intFrequencyID"));
        Map<String, Object> f = Server.byId("passFrequencies", freq);
        if (Server.byId("passTypes", type) == null || f == null)
            return Server.json(200, Json.obj("issuccess", false, "message", "Choose a pass type and duration", "rowcount", 0, "data", null));
        int from = 0, to = 0, amount = 0;
        try {
            for (Object o : (List<Object>) Json.parse(passDetails(r))) {
                Map<String, Object> d = Server.cast(o);
                if (from == 0) from = Server.i(d.get("intFromStationID"));
                to = Server.i(d.get("intToStationID"));
                amount += Server.i(d.get("intTotalAmount"));
            }
        } catch (Exception e) { /* an unreadable PassDetails leaves stops unset and the fare from the table */ }
        if (amount <= 0) amount = passFare(freq, type, null, 0, 0) * 100;
        LocalDate start = parseDate(r.str("dtePassActivationDate"));
        String ref = "PS" + (500000 + ++Api.seq);
        Map<String, Object> pass = Json.obj("ref", ref, "userid", u.get("userid"), "type", type, "frequency", freq, "from", from, "to", to,
                "start", start.toString(), "end", start.plusDays(Server.i(f.get("days")) - 1).toString(), "issued", T.now().toLocalDate().toString(),
                "category", r.str("intHHTicketCategoryID").equals("29") ? "Student" : "General", "amount", amount / 100, "paid", false,
                "order", "ORD" + (800000 + Api.seq), "name", r.str("firstname"), "photo", r.files.isEmpty() ? "" : "uploaded");
        Api.PASSES.add(pass);
        String surl = Server.base + "pages/payment.html?ref=" + pass.get("order");
        return Server.json(200, Json.obj("issuccess", true, "message", "Pass request saved, waiting for payment", "rowcount", 1, "data", Json.obj(
                "strPaymentHashCode", Server.sha256Hex("pay|" + pass.get("order") + "|" + amount), "strPaymentDetailsHashCode", Server.sha256Hex("details|" + pass.get("order")),
                "strVasHashCode", Server.sha256Hex("vas|" + pass.get("order")), "strSURL", surl, "strFURL", surl,
                "PassDetails", List.of(Json.obj("PassReferenceNo", ref, "QR", "", "PaymentOrderNo", pass.get("order"))))));
    }

    /** The pass rows, sent as PassDetails or jsonPassDetails. */
    static String passDetails(Server.Req r) {
        String d = r.str("PassDetails").isEmpty() ? r.str("jsonPassDetails") : r.str("PassDetails");
        return d.isEmpty() ? "[]" : d;
    }

    static LocalDate parseDate(String s) {
        for (String p : new String[]{"dd-MM-yyyy", "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", "MM-dd-yyyy", "dd/MM/yyyy"})
            try { return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern(p)); } catch (Exception e) { /* next pattern */ }
        return T.now().toLocalDate();
    }

    static String qrText(String kind, String ref, Object userid) {
        String stamp = T.now().withNano(0).toString();
        return kind + "|" + ref + "|" + userid + "|" + stamp + "|" + Server.sha256Hex(kind + ref + userid + stamp).substring(0, 12);
    }

    static Server.Resp history(Server.Req r) {
        Map<String, Object> u = Accounts.authUser(r);
        if (u == null) return Accounts.authExpired();
        LocalDate today = T.now().toLocalDate();
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> p : Api.PASSES) {
            if (Server.i(p.get("userid")) != Server.i(u.get("userid"))) continue;
            LocalDate start = LocalDate.parse(Server.s(p.get("start"))), end = LocalDate.parse(Server.s(p.get("end")));
            boolean paid = Boolean.TRUE.equals(p.get("paid")), expired = today.isAfter(end);
            Map<String, Object> f = Server.byId("passFrequencies", Server.i(p.get("frequency")));
            Map<String, Object> type = Server.byId("passTypes", Server.i(p.get("type")));
            Transit.Stop from = T.stops.get(Server.i(p.get("from"))), to = T.stops.get(Server.i(p.get("to")));
            l.add(Json.obj("PassAmount", Server.s(p.get("amount") == null ? passFare(Server.i(p.get("frequency")), Server.i(p.get("type")), null, 0, 0) : p.get("amount")),
                    "PassReferenceNo", p.get("ref"), "PaymentOrderNo", p.get("order"), "QR", "", "dteCurrentServerDate", today.format(DMY),
                    "dteIssueDate", LocalDate.parse(Server.s(p.get("issued"))).format(DMY), "dtePassActivationDate", start.format(DMY),
                    "dtePassExpiryDate", end.format(DMY), "intAllowedMaxTripsPerDay", 6, "intFrequencyID", p.get("frequency"), "intPassTypeID", p.get("type"),
                    "intPassUserID", Server.s(u.get("userid")), "intRequestStatusID", paid ? 4 : 1, "intTotalCountPassUsedToday", 0,
                    "isActivationDateStarted", !today.isBefore(start), "isExpired", expired, "strFURL", "", "strSURL", "",
                    "strFromStation", from == null ? "" : from.name, "strToStation", to == null ? "" : to.name,
                    "strFullName", u.get("firstname") + " " + u.get("lastname"), "strMobileNo", u.get("mobile"), "strPassFrequency", f.get("name"),
                    "strPassType", type.get("name"), "strPassValidRoutes", "", "strPassengerCategory", p.get("category"),
                    "strPaymentStatus", paid ? "Success" : "Pending", "strProfileImg", "", "strServiceType", T.serviceName(1),
                    "strStatus", !paid ? "Payment pending" : expired ? "Expired" : "Active", "strStatusRemarks", ""));
        }
        Collections.reverse(l);
        return Server.json(200, Json.obj("issuccess", true, "customizedstatuscode", 200, "message", l.isEmpty() ? "No passes yet" : "Success",
                "exception", "", "rowcount", l.size(), "data", l));
    }

    /** QR text for one of the caller's own paid passes (type 2) or tickets (type 1). */
    static Server.Resp qr(Server.Req r) {
        Map<String, Object> u = Accounts.authUser(r);
        if (u == null) return Accounts.authExpired();
        String ref = r.str("TransactionReferenceNo");
        boolean pass = r.num("intTransactionType") == 2;
        for (Map<String, Object> m : pass ? Api.PASSES : TICKETS) {
            if (!ref.equals(Server.s(m.get(pass ? "ref" : "id"))) || Server.i(m.get("userid")) != Server.i(u.get("userid"))) continue;
            if (pass ? !Boolean.TRUE.equals(m.get("paid")) : Boolean.FALSE.equals(m.get("paid"))) break;
            return Server.env(true, "Success", List.of(Json.obj("QR", qrText(pass ? "PASS" : "TICKET", ref, u.get("userid")), "TransactionReferenceNo", ref)));
        }
        return Server.env(false, "QR not found", new ArrayList<>());
    }

    static Server.Resp tickets(Server.Req r) {
        Map<String, Object> u = Accounts.authUser(r);
        if (u == null) return Accounts.authExpired();
        LocalDate today = T.now().toLocalDate();
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> t : TICKETS) {
            if (Server.i(t.get("userid")) != Server.i(u.get("userid"))) continue;
            Transit.Route rt = T.routes.get(Server.i(t.get("route")));
            int a = rt.index(Server.i(t.get("from"))), b = rt.index(Server.i(t.get("to")));
            int qty = Server.i(t.get("qty"));
            LocalDate day = t.containsKey("date") ? LocalDate.parse(Server.s(t.get("date"))) : today.minusDays(Server.i(t.get("daysAgo")));
            String time = Server.s(t.get("time"));
            boolean expired = day.isBefore(today);
            l.add(Json.obj("BusType", T.serviceName(rt.service), "ErrorCode", "0", "strTransactionCode", t.get("id"), "strPassConfigID", "",
                    "strPaymentStatus", Boolean.FALSE.equals(t.get("paid")) ? "PENDING" : "SUCCESS", "strPrefixTransactionType", "MT", "strRFU", "", "TicketCategoryID", Server.s(t.get("categoryId")),
                    "TicketCategory", t.get("category"), "TOTAL_FARE", t.containsKey("amount") ? Server.d(t.get("amount")) : (double) T.fare(rt, a, b) * qty, "TicketQR", "", "TicketQty", String.valueOf(qty),
                    "Transaction_Date", day.format(DMY) + " " + Transit.ampm(Transit.minutes(time)), "MESSAGE", "",
                    "Transaction_Date24", day.format(DMY) + " " + time, "From_Station", T.stops.get(Server.i(t.get("from"))).name,
                    "From_StationId", Server.s(t.get("from")), "To_Station", T.stops.get(Server.i(t.get("to"))).name, "To_StationId", Server.s(t.get("to")),
                    "RouteName", rt.name, "RouteNo", rt.no, "ServiceTypeId", String.valueOf(rt.service), "bUsed", Server.i(t.get("used")),
                    "IsExpired", expired ? 1 : 0, "dtExpiryDate24", day.format(DMY) + " 23:59", "dtExpiryDate", day.format(DMY) + " 11:59 PM",
                    "intMOTransactionID", t.get("id")));
        }
        Collections.reverse(l);
        return Server.json(200, Json.obj("issuccess", true, "customizedstatuscode", 200, "message", l.isEmpty() ? "No tickets yet" : "Success",
                "exception", "", "rowcount", l.size(), "data", l));
    }

    static final String TICKET_SALT = "YOUR_HASH_SALT";

    /** The app's ticket hash: SHA-256 hex of the Base64 of the text. */
    static String base64Sha256(String text) {
        return Server.sha256Hex(Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** Fare row for qty tickets of a category between two stops of a route: the service type's fare less the category's discount; null if none. */
    static Map<String, Object> ticketFareRow(Transit.Route rt, int serviceType, int from, int to, int category, int qty) {
        Map<String, Object> cat = Server.byId("ticketCategories", category);
        int a = rt == null ? -1 : rt.index(from), b = rt == null ? -1 : rt.index(to);
        if (cat == null || a < 0 || b <= a || rt.service != serviceType || qty < 1) return null;
        int basic = T.fare(rt, a, b), gross = basic * qty, pct = Server.i(cat.get("discount")), off = Math.round(gross * pct / 100f);
        return Json.obj("FromStationID", from, "ToStationID", to, "RouteID", rt.id, "Distance", Server.d(Server.km2(T.routeKm(rt, a, b))),
                "BasicFare", (double) basic, "HHTicketCategoryID", category, "TicketQty", qty, "Discount", off, "CGST", 0, "SGST", 0,
                "CGSTAdjustment", 0, "SGSTAdjustment", 0, "TotalGST", 0, "TotalFare", (double) (gross - off), "bFixAdditionalTax", false,
                "strAdditionalTax", "0", "AdditionalTax", 0, "TollAmount", 0, "RequestDate", Server.nowStamp(), "MESSAGE", "Success", "ErrorCode", 0,
                "DiscountPercentage", (double) pct, "DiscountedFare", (double) (gross - off), "ActualFare", gross);
    }

    static Server.Resp ticketFare(Server.Req r) {
        if (Accounts.authUser(r) == null) return Accounts.authExpired();
        if (!base64Sha256(r.str("RouteID") + r.str("FromStationID") + r.str("ToStationID") + TICKET_SALT).equals(r.str("TicketHash")))
            return Server.env(false, "Invalid ticket hash", null);
        Map<String, Object> row = ticketFareRow(T.routes.get(r.num("RouteID")), r.num("ServiceTypeID"), r.num("FromStationID"), r.num("ToStationID"),
                r.num("TicketCategory"), r.num("TicketQty"));
        if (row == null) return Server.env(false, "No fare for this journey", null);
        return Server.json(200, Json.obj("issuccess", true, "customizedstatuscode", 200, "message", "Success", "exception", "", "rowcount", "1",
                "data", Json.obj("Distance", row.get("Distance"), "TotalFare", row.get("TotalFare"), "FareDetails", List.of(row))));
    }

    /** Stores a ticket waiting for payment (qty and category from TicketFareDetail, else one adult) when the amount is the fare and its hash matches. */
    @SuppressWarnings("unchecked")
    static Server.Resp purchaseTicket(Server.Req r) {
        Map<String, Object> u = Accounts.authUser(r);
        if (u == null) return Accounts.authExpired();
        double total = Server.d(r.p.get("TotalAmount"));
        if (!base64Sha256(total + TICKET_SALT).equals(r.str("TicketHash"))) return Server.env(false, "Invalid ticket hash", null);
        int qty = 0, cat = 1;
        for (Object o : r.p.get("TicketFareDetail") instanceof List ? (List<Object>) r.p.get("TicketFareDetail") : List.of()) {
            if (qty == 0) cat = Server.i(Server.cast(o).get("TicketCategoryID"));
            qty += Server.i(Server.cast(o).get("Qty"));
        }
        Transit.Route rt = T.routes.get(r.num("RouteID"));
        Map<String, Object> row = ticketFareRow(rt, r.num("ServiceTypeID"), r.num("FromStationID"), r.num("ToStationID"), cat, Math.max(qty, 1));
        if (row == null || Server.d(row.get("TotalFare")) != total)
            return Server.env(false, row == null ? "No fare for this journey" : "The fare is Rs " + Server.s(row.get("TotalFare")) + ", please check it again", null);
        String id = "TK" + (100000 + ++Api.seq);
        TICKETS.add(Json.obj("id", id, "userid", u.get("userid"), "route", rt.id, "from", r.num("FromStationID"), "to", r.num("ToStationID"),
                "qty", row.get("TicketQty"), "category", Server.byId("ticketCategories", cat).get("name"), "categoryId", cat, "date", Server.today(),
                "time", Transit.hhmm(T.nowMin()), "used", 0, "amount", total, "paid", false));
        String surl = Server.base + "pages/payment.html?ref=" + id;
        return Server.json(200, Json.obj("issuccess", true, "customizedstatuscode", 200, "message", "Ticket saved, waiting for payment", "exception", "",
                "rowcount", 1, "data", Json.obj("TransactionID", id, "strSURL", surl, "strFURL", surl, "TicketQR", "",
                        "strPaymentHashCode", Server.sha256Hex("pay|" + id + "|" + Server.s(total)), "strPaymentDetailsHashCode", Server.sha256Hex("details|" + id),
                        "strVasHashCode", Server.sha256Hex("vas|" + id))));
    }
}
