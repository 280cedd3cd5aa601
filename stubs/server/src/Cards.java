// Stand-in for the app's backend: smart cards (OTPs, block/replace requests, new card applications, masters, top-up amounts).
import java.util.*;

final class Cards {
    static final List<Map<String, Object>> CARDS = new ArrayList<>(), TOPUPS = new ArrayList<>();
    /** Card OTPs by prefix: {phone, otp, issued millis}. */
    static final Map<String, Object[]> OTPS = new HashMap<>();
    static final long OTP_MINUTES = 10;

    static void init() {
        for (Map<String, Object> c : Server.data("smartCards")) { Map<String, Object> m = new LinkedHashMap<>(c); m.put("blocked", false); CARDS.add(m); }
        Server.on("/api/SendCardOtp", Cards::sendOtp);
        Server.on("/api/VerifyCardOtp", Cards::verifyOtp);
        Server.on("/api/ReplaceCardRequest", Cards::replace);
        Server.on("/api/ReplaceCard", Cards::replace);
        Server.on("/api/SmartCardRegistration", Cards::register);
        Server.on("/api/AppliedCards", Cards::applied);
        Server.on("/api/CardIssuanceTypes", r -> rows("cardIssuanceTypes", "intCardIssuanceTypeID", "strCardIssuanceType"));
        Server.on("/api/IdProofTypes", r -> rows("idProofTypes", "intIDProofTypeID", "strIDProofType"));
        Server.on("/api/ReplacementReasons", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> m : Server.data("replacementReasons"))
                l.add(Json.obj("intReasonReplacementID", m.get("id"), "strReasonName", m.get("name"), "strDescription", m.get("name"),
                        "intClientID", 1, "bActive", true, "bDeleted", false, "intCreatedBy", 0, "intModifiedBy", 0));
            return Server.env(true, "Success", l);
        });
        Server.on("/api/CardSetting", r -> {
            Map<String, Object> m = Server.byId("cardSettings", r.num("intSettingID"));
            if (m == null) return Server.env(false, "No such setting", null);
            return Server.env(true, "Success", Json.obj("intCardSettingID", m.get("id"), "intSettingID", m.get("id"), "strSettingKey", m.get("key"),
                    "strSettingValue", m.get("value"), "strDescription", m.get("key"), "intClientID", 1, "bActive", true, "bDeleted", false));
        });
        Server.on("/api/CspCenters", r -> rows("cspCenters", "intCSPCenterID", "strCSPCenterName"));
        Server.on("/api/CardCategoryByType", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> m : Server.data("cardCategories"))
                if (Server.i(m.get("type")) == r.num("intCardIssuanceTypeID"))
                    l.add(Json.obj("active", true, "amount", m.get("amount"), "cardCategory", m.get("name"), "cardCategoryID", m.get("id"),
                            "desciption", m.get("description"), "discount", m.get("discount"), "pass", false, "unlimitedTravel", false, "extendedDays", 0));
            return list(l, "No card category for this type");
        });
        Server.on("/api/CountryStateCity", r -> {
            List<Object> c = new ArrayList<>(), s = new ArrayList<>(), t = new ArrayList<>();
            for (Map<String, Object> m : Server.data("countries")) c.add(Json.obj("intCountryID", m.get("id"), "strCountryName", m.get("name")));
            for (Map<String, Object> m : Server.data("states")) s.add(Json.obj("intStateID", m.get("id"), "strStateName", m.get("name"), "intCountryID", m.get("country")));
            for (Map<String, Object> m : Server.data("cities")) t.add(Json.obj("intCityID", m.get("id"), "strCityName", m.get("name"), "intStateID", m.get("state")));
            return Server.env(true, "Success", Json.obj("lstCountryMaster", c, "lstStateMaster", s, "lstCityMaster", t));
        });
        Server.on("/api/SmartCardDetails", Cards::details);
        Server.on("/api/InsertTopUpTxn", Cards::topUp);
        Server.on("/api/CardTransactions", Cards::transactions);
        Server.on("/api/TopUpAmounts", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> m : Server.data("topUps"))
                if (r.num("intCardCategoryID") == 0 || Server.i(m.get("category")) == r.num("intCardCategoryID"))
                    l.add(Json.obj("intTopUpAmountID", m.get("id"), "intTicketCategoryID", m.get("category"), "strTicketCategory",
                            Server.s(Server.byId("cardCategories", Server.i(m.get("category"))).get("name")), "strPlanName", m.get("plan"),
                            "intTopUpAmount", m.get("amount"), "intFinalTopUpAmount", m.get("amount"), "intBenefitToBeAdded", m.get("benefit"),
                            "strBenefitUnit", m.get("unit"), "strTotalDuration", "", "intExtendValidityInDays", 0, "bExtendValidity", false, "bActive", true));
            return list(l, "No top-up plans");
        });
    }

    /** The card screens show an empty list's message themselves, so an empty list is still a success. */
    static Server.Resp list(List<Object> l, String emptyMsg) {
        return Server.env(true, l.isEmpty() ? emptyMsg : "Success", l);
    }

    static Server.Resp rows(String key, String idName, String textName) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> m : Server.data(key)) l.add(Json.obj(idName, m.get("id"), textName, m.get("name")));
        return Server.env(true, "Success", l);
    }

    static Map<String, Object> card(int id) {
        for (Map<String, Object> c : CARDS) if (Server.i(c.get("id")) == id) return c;
        return null;
    }

    static Server.Resp sendOtp(Server.Req r) {
        String phone = r.str("strPhoneNo");
        if (!phone.matches("\\d{10}")) return Server.env(false, "Enter a valid mobile number", Json.obj("result", 0, "msg", "Enter a valid mobile number", "otpPrefix", ""));
        String prefix;
        do { prefix = "" + (char) ('A' + Server.RND.nextInt(26)) + (char) ('A' + Server.RND.nextInt(26)) + (char) ('A' + Server.RND.nextInt(26)); } while (OTPS.containsKey(prefix));
        String otp = Accounts.issueOtp("card", phone);
        OTPS.put(prefix, new Object[]{phone, otp, System.currentTimeMillis()});
        return Server.env(true, "OTP sent", Json.obj("result", 1, "msg", "OTP " + prefix + "-XXXXXX sent to " + phone, "otpPrefix", prefix));
    }

    /** result: 1 verified, 3 incorrect, 2 expired, 0 error (unknown prefix). */
    static Server.Resp verifyOtp(Server.Req r) {
        Object[] o = OTPS.get(r.str("strOTPPrefix"));
        if (o == null) return Server.env(false, "No OTP was sent", Json.obj("result", 0, "msg", "No OTP was sent, please resend", "otpPrefix", ""));
        if (System.currentTimeMillis() - (Long) o[2] > OTP_MINUTES * 60000) return Server.env(false, "OTP expired", Json.obj("result", 2, "msg", "OTP expired", "otpPrefix", r.str("strOTPPrefix")));
        if (!o[1].equals(r.str("strOTPNo"))) return Server.env(false, "Incorrect OTP", Json.obj("result", 3, "msg", "Incorrect OTP", "otpPrefix", r.str("strOTPPrefix")));
        OTPS.remove(r.str("strOTPPrefix"));
        return Server.env(true, "OTP verified", Json.obj("result", 1, "msg", "OTP verified", "otpPrefix", r.str("strOTPPrefix")));
    }

    /** A block or replacement request for a card: the card is blocked and, for a replacement, a payment reference is made. */
    static Server.Resp replace(Server.Req r) {
        Map<String, Object> c = card(r.num("intCardID"));
        if (c == null) return Server.env(false, "Card not found", new ArrayList<>());
        c.put("blocked", true);
        int amount = r.num("intReplacementAmount");
        String ref = "RC" + (700000 + ++Api.seq);
        boolean replacement = r.p.containsKey("intReasonID") || r.p.containsKey("intCSPCenterID");
        Map<String, Object> req = Json.obj("ref", ref, "kind", replacement ? "Replace card" : "Block card", "cardid", c.get("id"),
                "mobile", r.str("strMobileNo").isEmpty() ? c.get("mobile") : r.str("strMobileNo"), "name", c.get("holder"), "userid", r.num("intRequestedByUserID"),
                "reason", r.str("strReason"), "csp", r.num("intCSPCenterID"), "amount", amount, "paid", amount == 0, "on", Server.nowStamp(),
                "status", amount > 0 ? "Payment pending" : "Submitted");
        Api.CARD_REQUESTS.add(req);
        String msg = replacement ? "Replacement request " + ref + " saved for card " + c.get("no") : "Card " + c.get("no") + " blocked";
        return Server.env(true, msg, List.of(Json.obj("strRefferalURLPlain", amount > 0 ? Server.base + "pages/payment.html" : "",
                "intResult", 1, "strReturnMsg", msg, "strReferenceNo", ref)));
    }

    /** A new card application (multipart: the form fields and the ID / photo proofs). */
    static Server.Resp register(Server.Req r) {
        String name = r.str("strFullName"), mobile = r.str("strMobileNo");
        if (name.isEmpty() || !mobile.matches("\\d{10}")) return Server.env(false, "Name and a valid mobile number are needed", new ArrayList<>());
        Map<String, Object> cat = Server.byId("cardCategories", r.num("intCardCategoryID"));
        if (cat == null) return Server.env(false, "Choose a card category", new ArrayList<>());
        String ref = "NC" + (600000 + ++Api.seq);
        int amount = r.num("intTotalAmountToBePaid") > 0 ? r.num("intTotalAmountToBePaid") : Server.i(cat.get("amount")) + r.num("intInitialTopUpAmount");
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) Api.UPLOADS.put(ref + "-" + f.getKey(), f.getValue());
        Api.CARD_REQUESTS.add(Json.obj("ref", ref, "kind", "New card", "mobile", mobile, "name", name, "userid", r.num("intRequestedByUserID"),
                "category", cat.get("name"), "amount", amount, "paid", false, "on", Server.nowStamp(), "status", "Payment pending",
                "documents", new ArrayList<>(r.fileNames.values())));
        return Server.env(true, "Application " + ref + " saved", List.of(Json.obj("strReferenceNo", ref, "strRefferalURLPlain", Server.base + "pages/payment.html")));
    }

    static Server.Resp applied(Server.Req r) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : Api.CARD_REQUESTS)
            if (r.str("strMobileNo").equals(c.get("mobile")) || (r.num("intRequestedByUserID") > 0 && r.num("intRequestedByUserID") == Server.i(c.get("userid"))))
                l.add(Json.obj("dteRequestedOn", c.get("on"), "strComplainStatus", c.get("kind") + ": " + (Boolean.TRUE.equals(c.get("paid")) ? "Submitted" : c.get("status")),
                        "strFullName", c.get("name"), "strMobileNo", c.get("mobile"), "strRequestRefNo", c.get("ref")));
        Collections.reverse(l);
        return list(l, "No applications yet");
    }

    static Server.Resp details(Server.Req r) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : CARDS) {
            if (!r.str("strMobileNo").equals(c.get("mobile"))) continue;
            Map<String, Object> cat = Server.byId("cardCategories", Server.i(c.get("category")));
            boolean blocked = Boolean.TRUE.equals(c.get("blocked"));
            l.add(Json.obj("intCardID", c.get("id"), "strCardNo", c.get("no"), "strCardUID", c.get("uid"), "strCardHolderName", c.get("holder"),
                    "strPhoneNo", c.get("mobile"), "intCardCategoryID", c.get("category"), "strCardCategory", cat.get("name"),
                    "currentBalance", c.get("balance"), "dteCardIssuedDate", c.get("issued"), "dteCardHardValidity", c.get("validity"),
                    "dteCardSoftValidity", c.get("validity"), "bBlocked", blocked, "strCardStatus", blocked ? "Blocked" : "Active",
                    "intCardIssueAmount", cat.get("amount"), "intLastTopUpAmount", 0, "intCardUserDetailID", c.get("id"),
                    "currentServerDate", Server.T.now().toLocalDate().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), "strEmailID", "", "strIDProofType", "", "strIDProofNo", "", "dteDateOfBirth", ""));
        }
        return list(l, "No smart card for this mobile number");
    }

    /** A top-up of a card waiting for payment (the plan from data.json, or the amount sent). */
    static Server.Resp topUp(Server.Req r) {
        Map<String, Object> c = card(r.num("intCardID"));
        Map<String, Object> plan = Server.byId("topUps", r.num("intTopUpAmountID"));
        int amount = plan != null ? Server.i(plan.get("amount")) : r.num("intTopUpAmount");
        if (c == null || Boolean.TRUE.equals(c.get("blocked")) || amount <= 0)
            return Server.env(false, c == null ? "Card not found" : amount <= 0 ? "Choose a top-up amount" : "Card is blocked", new ArrayList<>());
        long id = 900000 + ++Api.seq;
        TOPUPS.add(Json.obj("id", id, "ref", String.valueOf(id), "cardid", c.get("id"), "amount", amount, "userid", r.num("intRequestedByUserID"), "prev", Server.i(c.get("balance")),
                "benefit", plan != null ? Server.i(plan.get("benefit")) : amount, "paid", false, "on", Server.nowStamp(),
                "shown", Server.T.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH)), "status", "Payment pending"));
        return Server.env(true, "Top-up saved, waiting for payment", List.of(Json.obj("intTransactionStatus", 1, "strMESSAGE", "Top-up saved",
                "strErrorCode", "0", "intTransactionID", id, "intTopupAmount", amount, "strRefferalURLPlain", Server.base + "pages/payment.html",
                "strReturnURLPlain", Server.base + "pages/payment.html?id=" + id, "strRefferalURL", "", "strReturnURL", "")));
    }

    static Server.Resp transactions(Server.Req r) {
        Map<String, Object> c = card(r.num("intCardID"));
        if (c == null) return Server.env(false, "Card not found", Json.obj("ticketHistoryData", new ArrayList<>(), "topUpHistoryData", new ArrayList<>()));
        List<Object> tops = new ArrayList<>();
        for (Map<String, Object> t : TOPUPS)
            if (Server.i(t.get("cardid")) == Server.i(c.get("id")))
                tops.add(Json.obj("dteCardToppedUpDate", t.get("shown"), "strTopupReferenceNo", t.get("ref"), "strTransactionReferenceNo", t.get("ref"),
                        "intTopupUserID", t.get("userid"), "intTransactionAmount", t.get("amount"), "intTopupAmount", t.get("amount"), "intPrevCardBalance", t.get("prev"),
                        "intNewCardBalance", Server.i(t.get("prev")) + (Boolean.TRUE.equals(t.get("paid")) ? Server.i(t.get("benefit")) : 0),
                        "intAmountToBeAdded", t.get("benefit"), "strTopupBy", "App", "strStatus", Boolean.TRUE.equals(t.get("paid")) ? "Success" : t.get("status"),
                        "intCardID", c.get("id"), "strCardNo", c.get("no"), "strCardUID", c.get("uid"), "strDescription", "Online top-up"));
        return Server.env(true, "Success", Json.obj("ticketHistoryData", new ArrayList<>(), "topUpHistoryData", tops));
    }
}
