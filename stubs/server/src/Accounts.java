// Stand-in for the app's backend: users, OTPs, the two kinds of tokens, account endpoints, content pages and the update check.
import java.util.*;

final class Accounts {
    /** Users by mobile number; seeded from data.json, registrations are added (in memory). */
    static final Map<String, Map<String, Object>> USERS = new LinkedHashMap<>();
    /** Issued OTPs by purpose + ":" + mobile. */
    static final Map<String, String> OTPS = new HashMap<>();
    static final Map<String, String[]> LAST_OTP = new HashMap<>();   // mobile -> {purpose, otp}
    /** User ("token", AVLS) tokens -> mobile, and ticketing ("Auth", AFCS) tokens -> user id. */
    static final Map<String, String> USER_TOKENS = new HashMap<>();
    static final Map<String, Integer> AUTH_TOKENS = new HashMap<>();
    /** A password change waiting for its OTP, by mobile. */
    static final Map<String, String> PENDING_PASSWORD = new HashMap<>();
    static int nextUserId = 1;

    static void init() {
        for (Map<String, Object> u : Server.data("users")) {
            Map<String, Object> m = new LinkedHashMap<>(u);
            m.put("password", Server.sha256Hex(Server.s(u.get("password"))));
            m.put("verified", true);
            m.put("updated", Server.s(u.get("aadhar")).matches("\\d{12}"));
            USERS.put(Server.s(u.get("mobile")), m);
            nextUserId = Math.max(nextUserId, Server.i(u.get("userid")) + 1);
        }
        Server.on("/api/RegisterUser", Accounts::register);
        Server.on("/api/VerifyOtp", r -> verifyOtp(r, Server.i(r.p.get("otptype")) == 1 ? "forgot" : "register", "Mobile number verified"));
        Server.on("/api/ResendOtp", r -> sendOtp(r, Server.i(r.p.get("otptype")) == 1 ? "forgot" : "register"));
        Server.on("/api/SendForgotPasswordOtp", r -> sendOtp(r, "forgot"));
        Server.on("/api/VerifyForgotPasswordOtp", r -> verifyOtp(r, "forgot", "OTP verified"));
        Server.on("/api/ResendForgotPasswordOtp", r -> sendOtp(r, "forgot"));
        Server.on("/api/ResetPassword", Accounts::resetPassword);
        Server.on("/api/ChangePassword", Accounts::changePassword);
        Server.on("/api/CheckChangePasswordOtp", Accounts::checkChangePasswordOtp);
        Server.on("/api/UpdateAadharDetails", Accounts::updateAadhar);
        Server.on("/api/ActivateAccount", Accounts::endSessions);
        Server.on("/api/Logout", Accounts::endSessions);
        Server.on("/api/Login", Accounts::login);
        Server.on("/api/VerifyLoginOtp", Accounts::verifyLoginOtp);
        Server.on("/api/UserDeviceDetails", Accounts::deviceDetails);
        Server.on("/api/UserToken", Accounts::userToken);
        Server.on("/api/Authenticate", Accounts::authenticate);
        Server.on("/api/ProjectVersion/CheckVersion", Accounts::checkVersion);
        Server.on("/debug/last-otp", Accounts::lastOtp);
        Server.on("/debug/app-version", Accounts::setAppVersion);
        Map<String, Object> pages = Server.cast(Server.D.get("pages"));
        Server.on("/pages/about.html", r -> Server.html("About us", "<p>" + Server.esc(Server.s(pages.get("about"))) + "</p>" + contactsHtml()));
        Server.on("/pages/about-mr.html", r -> Server.html("आमच्याबद्दल", "<p>" + Server.esc(Server.s(pages.get("about_mr"))) + "</p>" + contactsHtml()));
        Server.on("/pages/terms.html", r -> Server.html("Terms and conditions", "<p>" + Server.esc(Server.s(pages.get("terms"))) + "</p>"));
    }

    static String contactsHtml() {
        StringBuilder b = new StringBuilder("<ul>");
        for (Map<String, Object> c : Server.data("contacts"))
            b.append("<li>").append(Server.esc(Server.s(c.get("name")))).append(": ").append(Server.esc(Server.s(c.get("landline")))).append("</li>");
        return b.append("</ul>").toString();
    }

    static Map<String, Object> user(String mobile) { return USERS.get(mobile == null ? "" : mobile.trim()); }

    static Map<String, Object> userById(int id) {
        for (Map<String, Object> u : USERS.values()) if (Server.i(u.get("userid")) == id) return u;
        return null;
    }

    /** OTPs are 6-digit numbers (the app sends the login and change-password OTPs as an int), so none begins with 0. */
    static String issueOtp(String purpose, String mobile) {
        String otp = String.valueOf(100000 + Server.RND.nextInt(900000));
        OTPS.put(purpose + ":" + mobile, otp);
        LAST_OTP.put(mobile, new String[]{purpose, otp});
        System.out.println("OTP for " + mobile + " (" + purpose + "): " + otp + "   [also at /debug/last-otp?mobile=" + mobile + "]");
        return otp;
    }

    static boolean otpMatches(String purpose, String mobile, String given) {
        String otp = OTPS.get(purpose + ":" + mobile);
        return otp != null && otp.equals(given.trim());
    }

    static Map<String, Object> otpRow(String mobile, String message, int status) {
        return Json.obj("emailid", mobile, "mobileno", mobile, "message", message, "status", status);
    }

    static Server.Resp register(Server.Req r) {
        String mobile = r.str("mobile_no");
        if (!mobile.matches("\\d{10}")) return Server.env(false, "Enter a valid 10 digit mobile number", new ArrayList<>());
        Map<String, Object> old = user(mobile);
        if (old != null && Boolean.TRUE.equals(old.get("verified"))) return Server.env(false, "Mobile number is already registered", new ArrayList<>());
        Map<String, Object> u = old != null ? old : new LinkedHashMap<>();
        if (old == null) u.put("userid", nextUserId++);
        u.put("firstname", r.str("fname")); u.put("middlename", r.str("mname")); u.put("lastname", r.str("lname"));
        u.put("mobile", mobile); u.put("email", r.str("emailid")); u.put("password", r.str("password").toLowerCase());
        u.put("aadhar", r.str("aadhar_no")); u.put("address", r.str("address")); u.put("gender", r.str("gender"));
        u.put("dob", r.str("dob")); u.put("deviceid", r.str("device_id")); u.put("verified", false);
        u.put("updated", r.str("aadhar_no").matches("\\d{12}"));
        USERS.put(mobile, u);
        issueOtp("register", mobile);
        return Server.env(true, "OTP sent to " + mobile, List.of(Json.obj("result", "1", "otpcode", "")));
    }

    static Server.Resp sendOtp(Server.Req r, String purpose) {
        String mobile = r.str("emailid");
        if (user(mobile) == null) return Server.env(false, "Mobile number is not registered", new ArrayList<>());
        issueOtp(purpose, mobile);
        return Server.env(true, "OTP sent", List.of(otpRow(mobile, "OTP sent to " + mobile, 1)));
    }

    static Server.Resp verifyOtp(Server.Req r, String purpose, String okMessage) {
        String mobile = r.str("emailid");
        Map<String, Object> u = user(mobile);
        if (u == null) return Server.env(false, "Mobile number is not registered", new ArrayList<>());
        if (!otpMatches(purpose, mobile, r.str("otpcode"))) return Server.env(true, "Invalid OTP", List.of(otpRow(mobile, "Invalid OTP", 0)));
        if (purpose.equals("register")) { u.put("verified", true); OTPS.remove("register:" + mobile); }
        return Server.env(true, okMessage, List.of(otpRow(mobile, okMessage, 1)));
    }

    static Server.Resp resetPassword(Server.Req r) {
        String mobile = r.str("emailid");
        Map<String, Object> u = user(mobile);
        if (u == null) return Server.env(false, "Mobile number is not registered", new ArrayList<>());
        if (!otpMatches("forgot", mobile, r.str("otpcode"))) return Server.env(true, "Invalid OTP", List.of(otpRow(mobile, "Invalid OTP", 0)));
        u.put("password", r.str("newpassword").toLowerCase());
        OTPS.remove("forgot:" + mobile);
        return Server.env(true, "Password changed", List.of(otpRow(mobile, "Password changed successfully", 1)));
    }

    /** A reply telling a ticketing-token caller that its Auth token has expired (the app logs in again). */
    static Server.Resp authExpired() {
        return Server.json(200, Json.obj("issuccess", false, "message", "Session expired, please try again", "exception", "Token expired",
                "customizedstatuscode", 903, "httpstatuscode", 401, "rowcount", 0, "data", null));
    }

    /** The user of a valid ticketing (Auth) token, or null. */
    static Map<String, Object> authUser(Server.Req r) {
        Integer id = AUTH_TOKENS.get(r.token());
        return id == null ? null : userById(id);
    }

    static Server.Resp changePassword(Server.Req r) {
        if (authUser(r) == null) return authExpired();
        String mobile = r.str("mobileNo");
        Map<String, Object> u = user(mobile);
        if (u == null) return Server.json(200, Json.obj("issuccess", false, "message", "Mobile number is not registered", "data", new ArrayList<>()));
        if (r.str("password").length() < 6) return Server.json(200, Json.obj("issuccess", false, "message", "Password must have at least 6 characters", "data", new ArrayList<>()));
        PENDING_PASSWORD.put(mobile, Server.sha256Hex(r.str("password")));
        issueOtp("changepassword", mobile);
        return Server.json(200, Json.obj("issuccess", true, "message", "OTP sent", "rowcount", 1,
                "data", List.of(Json.obj("mobileno", mobile, "result", "M200", "message", "OTP sent to " + mobile))));
    }

    static Server.Resp checkChangePasswordOtp(Server.Req r) {
        if (authUser(r) == null) return authExpired();
        String mobile = r.str("mobileNo");
        Map<String, Object> u = user(mobile);
        if (u == null || !PENDING_PASSWORD.containsKey(mobile) || !otpMatches("changepassword", mobile, r.str("otpCode")))
            return Server.json(200, Json.obj("issuccess", true, "message", "Invalid OTP", "rowcount", 1,
                    "data", List.of(Json.obj("mobileno", mobile, "result", "M201", "message", "Invalid OTP"))));
        u.put("password", PENDING_PASSWORD.remove(mobile));
        OTPS.remove("changepassword:" + mobile);
        return Server.json(200, Json.obj("issuccess", true, "message", "Password changed", "rowcount", 1,
                "data", List.of(Json.obj("mobileno", mobile, "result", "M200", "message", "Password changed successfully"))));
    }

    static Server.Resp updateAadhar(Server.Req r) {
        Map<String, Object> u = userById(r.num("userid"));
        if (u == null) return Server.env(false, "User not found", new ArrayList<>());
        if (!r.str("aadhar_no").matches("\\d{12}")) return Server.env(false, "Enter a valid 12 digit Aadhaar number", new ArrayList<>());
        u.put("firstname", r.str("fname")); u.put("middlename", r.str("mname")); u.put("lastname", r.str("lname"));
        u.put("aadhar", r.str("aadhar_no")); u.put("updated", true);
        return Server.env(true, "Details updated", List.of(Json.obj("result", "1", "otpcode", "")));
    }

    /** Logout and account re-activation both end the user's sessions: their tokens stop working. */
    static Server.Resp endSessions(Server.Req r) {
        Map<String, Object> u = userById(r.num("userid"));
        if (u == null) return Server.env(false, "User not found", new ArrayList<>());
        String mobile = Server.s(u.get("mobile"));
        USER_TOKENS.values().removeIf(mobile::equals);
        AUTH_TOKENS.values().removeIf(id -> id == Server.i(u.get("userid")));
        return Server.env(true, "Success", List.of(Json.obj("result", 1, "status", 1)));
    }

    static String first(Server.Req r, String... keys) {
        for (String k : keys) if (!r.str(k).isEmpty()) return r.str(k);
        return "";
    }

    /**
     * User login: mobile ("username"), password (sha256 hex, or plain) and "device_id". A user whose bound
     * device differs gets isotp=1 and an OTP (verified at /api/VerifyLoginOtp, then log in again).
     */
    static Server.Resp login(Server.Req r) {
        String mobile = first(r, "username", "UserName", "mobileno", "mobile_no", "emailid");
        String pw = first(r, "password", "Password");
        String device = first(r, "device_id", "deviceid", "DeviceID");
        Map<String, Object> u = user(mobile);
        if (u == null || !(pw.equalsIgnoreCase(Server.s(u.get("password"))) || Server.sha256Hex(pw).equals(u.get("password"))))
            return Server.env(false, "Invalid mobile number or password", new ArrayList<>());
        if (!Boolean.TRUE.equals(u.get("verified"))) return Server.env(false, "Please verify your mobile number first", new ArrayList<>());
        String bound = Server.s(u.get("deviceid"));
        int isOtp = 0;
        if (bound.isEmpty()) u.put("deviceid", device);
        else if (!device.isEmpty() && !bound.equals(device)) { isOtp = 1; issueOtp("login", mobile); }
        String token = "";
        if (isOtp == 0) { token = Server.newToken(); USER_TOKENS.put(token, mobile); }
        return Server.env(true, isOtp == 1 ? "OTP sent to verify this device" : "Login successful", List.of(userRow(u, isOtp, token)));
    }

    static Map<String, Object> userRow(Map<String, Object> u, int isOtp, String token) {
        return Json.obj("userid", u.get("userid"), "firstname", u.get("firstname"), "middlename", u.get("middlename"),
                "lastname", u.get("lastname"), "username", u.get("mobile"), "password", "", "gender", u.get("gender"),
                "dob", u.get("dob"), "emailid", u.get("email"), "mobileno", u.get("mobile"), "aadhar_no", u.get("aadhar"),
                "address", u.get("address"), "profileimage", "", "isotp", isOtp, "token", token);
    }

    static Server.Resp verifyLoginOtp(Server.Req r) {
        String mobile = r.str("UserName");
        Map<String, Object> u = user(mobile);
        String otp = r.str("OTPCode");
        if (u == null) return Server.json(200, Json.obj("issuccess", false, "message", "User not found", "rowcount", 1,
                "data", List.of(Json.obj("otpcode", otp, "mobileno", mobile, "result", "0", "message", "User not found"))));
        if (!otpMatches("login", mobile, otp)) return Server.json(200, Json.obj("issuccess", false, "message", "Invalid OTP", "rowcount", 1,
                "data", List.of(Json.obj("otpcode", otp, "mobileno", mobile, "result", "0", "message", "Invalid OTP"))));
        OTPS.remove("login:" + mobile);
        u.put("deviceid", r.str("DeviceID"));
        return Server.json(200, Json.obj("issuccess", true, "message", "Device verified", "rowcount", 1,
                "data", List.of(Json.obj("otpcode", otp, "mobileno", mobile, "result", "1", "message", "Device verified"))));
    }

    static Server.Resp deviceDetails(Server.Req r) {
        Map<String, Object> u = userById(r.num("userid"));
        if (u == null) return Server.json(200, Json.obj("issuccess", false, "message", "User not found", "rowcount", 0, "data", new ArrayList<>()));
        return Server.json(200, Json.obj("issuccess", true, "message", "Success", "rowcount", "1", "data", List.of(Json.obj(
                "deviceid", u.get("deviceid"), "isupdateddataadded", u.get("updated"), "mobileno", u.get("mobile"),
                "userid", Server.s(u.get("userid")), "devicetype", "Android"))));
    }

    /** The user token ("token" preference): {"Token": ...} for a registered mobile number. */
    static Server.Resp userToken(Server.Req r) {
        String mobile = r.str("userName");
        if (user(mobile) == null) return Server.json(200, Json.obj("Token", "", "message", "Mobile number is not registered"));
        String t = Server.newToken();
        USER_TOKENS.put(t, mobile);
        return Server.json(200, Json.obj("Token", t));
    }

    /** The ticketing token ("Auth" preference): Username = mobile, Password = the user's id. */
    static Server.Resp authenticate(Server.Req r) {
        Map<String, Object> u = user(r.str("Username"));
        if (u == null || !Server.s(u.get("userid")).equals(r.str("Password")))
            return Server.json(200, Json.obj("issuccess", false, "message", "Invalid credentials", "rowcount", 0, "data", null));
        String t = Server.newToken();
        AUTH_TOKENS.put(t, Server.i(u.get("userid")));
        return Server.json(200, Json.obj("issuccess", true, "message", "Success", "rowcount", 1, "data", Json.obj("Token", t)));
    }

    /**
     * The user of a user-token call. A token that this server never issued (or has revoked) gets HTTP 401,
     * on which the app fetches a new token and retries; no token at all (a guest) is let through.
     */
    static Server.Resp checkUserToken(Server.Req r) {
        String t = r.token();
        if (t.isEmpty() || t.startsWith("ifToken") || USER_TOKENS.containsKey(t)) return null;
        return Server.json(401, Json.obj("issuccess", false, "message", "Token expired", "rowcount", 0, "data", null));
    }

    static Server.Resp checkVersion(Server.Req r) {
        Map<String, Object> v = Server.cast(Server.D.get("appVersion"));
        String have = r.str("versionno");
        boolean update = compare(have, Server.s(v.get("latest"))) < 0;
        boolean force = compare(have, Server.s(v.get("minimum"))) < 0;
        return Server.json(200, Json.obj("updateAvailable", update, "forceUpdate", force, "latestVersion", v.get("latest"),
                "result", update ? "1" : "0", "isforceupdate", force ? 1 : 0));
    }

    /** For tests: ?latest=&minimum= set the versions the update check compares with; replies the previous ones. */
    static Server.Resp setAppVersion(Server.Req r) {
        Map<String, Object> v = Server.cast(Server.D.get("appVersion"));
        Object latest = v.get("latest"), minimum = v.get("minimum");
        v.put("latest", r.query.getOrDefault("latest", Server.s(latest)));
        v.put("minimum", r.query.getOrDefault("minimum", Server.s(minimum)));
        return Server.json(200, Json.obj("latest", latest, "minimum", minimum));
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? Server.i(x[k]) : 0, q = k < y.length ? Server.i(y[k]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static Server.Resp lastOtp(Server.Req r) {
        String[] o = LAST_OTP.get(r.query.getOrDefault("mobile", ""));
        if (o == null) return Server.json(404, Json.obj("message", "No OTP issued for this mobile number"));
        return Server.json(200, Json.obj("mobile", r.query.get("mobile"), "purpose", o[0], "otp", o[1]));
    }
}
