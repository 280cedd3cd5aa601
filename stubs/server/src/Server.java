// Stand-in for the app's backend: a small HTTP server (JDK com.sun.net.httpserver) serving the endpoints the app calls, seeded from data.json.
// Start it with stubs/server/run.sh. Seeded user: mobile 9876543210, password Test@123 (see README.md).
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

public class Server {
    static final class Req {
        String method, path, contentType = "";
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, Object> p = new LinkedHashMap<>();          // JSON, form or multipart fields
        Map<String, byte[]> files = new LinkedHashMap<>();       // multipart file parts by field name
        Map<String, String> fileNames = new LinkedHashMap<>();
        Headers h;
        String str(String k) { Object v = p.get(k); return v == null ? "" : s(v).trim(); }
        int num(String k) { try { return (int) Double.parseDouble(str(k)); } catch (Exception e) { return 0; } }
        String header(String k) { String v = h.getFirst(k); return v == null ? "" : v.trim(); }
        /** The bearer token, or the raw "token" header that some requests send instead. */
        String token() {
            String a = header("Authorization");
            if (a.regionMatches(true, 0, "Bearer ", 0, 7)) return a.substring(7).trim();
            return header("token");
        }
    }

    static final class Resp {
        final int code; final String type; final byte[] body;
        Resp(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    interface H { Resp handle(Req r) throws Exception; }

    static final Map<String, H> ROUTES = new LinkedHashMap<>();
    static Map<String, Object> D;
    static Transit T;
    static String base;
    static final Random RND = new Random();

    static void on(String path, H h) { ROUTES.put(path, h); }

    public static void main(String[] args) throws Exception {
        String dataFile = args.length > 0 ? args[0] : "data.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        base = "http://127.0.0.1:" + port + "/";
        D = cast(Json.parse(new String(java.nio.file.Files.readAllBytes(new File(dataFile).toPath()), StandardCharsets.UTF_8)));
        T = new Transit(D);
        Accounts.init();
        Api.init();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        server.createContext("/", Server::serve);
        server.start();   // the default executor runs one request at a time, so the stored state needs no locks
        System.out.println("stand-in backend listening on " + base + " (" + ROUTES.size() + " paths, data " + dataFile + ")");
    }

    static void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.h = ex.getRequestHeaders();
            r.path = ex.getRequestURI().getPath();
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            byte[] body = ex.getRequestBody().readAllBytes();
            parseBody(r, body);
            System.out.println(r.method + " " + r.path + " " + Json.write(r.p) + (r.files.isEmpty() ? "" : " files=" + r.fileNames));
            H h = ROUTES.get(r.path);
            resp = h == null ? json(404, Json.obj("issuccess", false, "message", "No such endpoint: " + r.path, "rowcount", 0, "data", new ArrayList<>()))
                    : h.handle(r);
        } catch (Exception e) {
            e.printStackTrace();
            resp = json(500, Json.obj("issuccess", false, "message", "Server error", "exception", String.valueOf(e), "rowcount", 0, "data", null));
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.code, resp.body.length == 0 ? -1 : resp.body.length);
        if (resp.body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(resp.body); }
        ex.close();
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8);
            into.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    /** Reads a JSON, form-encoded or multipart body into r.p (and r.files). */
    @SuppressWarnings("unchecked")
    static void parseBody(Req r, byte[] body) {
        String ct = r.header("Content-Type");
        r.contentType = ct;
        if (body.length == 0) return;
        String text = new String(body, StandardCharsets.UTF_8);
        if (ct.startsWith("multipart/")) {
            String boundary = ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            parseMultipart(r, body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
        } else if (ct.contains("json") || text.trim().startsWith("{")) {
            Object o = Json.parse(text.trim());
            if (o instanceof Map) r.p.putAll((Map<String, Object>) o);
        } else {
            Map<String, String> f = new LinkedHashMap<>();
            parseQuery(text, f);
            r.p.putAll(f);
        }
    }

    static void parseMultipart(Req r, byte[] b, byte[] delim) {
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            int next = indexOf(b, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2;   // the CRLF before the delimiter
            byte[] data = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                r.files.put(name, data);
                r.fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int k = from; k <= b.length - pat.length; k++) {
            for (int j = 0; j < pat.length; j++) if (b[k + j] != pat[j]) continue outer;
            return k;
        }
        return -1;
    }

    // ---- replies ----

    static Resp json(int code, Object o) {
        return new Resp(code, "application/json; charset=utf-8", Json.write(o).getBytes(StandardCharsets.UTF_8));
    }

    /** The app's standard envelope {issuccess, message, rowcount, data}. */
    static Resp env(boolean ok, String msg, Object data) {
        int rows = data instanceof Collection ? ((Collection<?>) data).size() : data == null ? 0 : 1;
        return json(200, Json.obj("issuccess", ok, "message", msg, "rowcount", rows, "data", data));
    }

    /** A list reply: issuccess only when something was found, else the given message. */
    static Resp listEnv(List<?> data, String emptyMsg) {
        return data.isEmpty() ? env(false, emptyMsg, data) : env(true, "Success", data);
    }

    /** Reply of the form-encoded (SOAP-style) services: the JSON text inside <string xmlns="http://tempuri.org/">. */
    static Resp soap(Object payload) {
        String x = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">" + Json.write(payload) + "</string>";
        return new Resp(200, "text/xml; charset=utf-8", x.getBytes(StandardCharsets.UTF_8));
    }

    /** Status/Message row of the SOAP-style inserts. */
    static Resp soapStatus(String status, String message) {
        return soap(List.of(Json.obj("Status", status, "Message", message)));
    }

    static Resp html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        return new Resp(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    /** A one-page PDF holding the given lines of text (Helvetica, ASCII). */
    static Resp pdf(String title, List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 16 Tf 50 800 Td (" + pdfText(title) + ") Tj /F1 10 Tf");
        for (String l : lines) content.append(" 0 -16 Td (").append(pdfText(l)).append(") Tj");
        content.append(" ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int k = 0; k < objs.length; k++) {
            off[k] = out.length();
            out.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Resp(200, "application/pdf", out.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    static String pdfText(String s) {
        return s.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    // ---- small helpers ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) { return (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) { return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o; }

    static List<Map<String, Object>> data(String key) { return list(D.get(key)); }

    static String s(Object o) { return o == null ? "" : o instanceof Double && (Double) o == Math.rint((Double) o) ? String.valueOf(((Double) o).longValue()) : o.toString(); }

    static int i(Object o) { return o == null || s(o).isEmpty() ? 0 : (int) Double.parseDouble(s(o)); }

    static double d(Object o) { return o == null ? 0 : Double.parseDouble(s(o)); }

    static Map<String, Object> byId(String key, int id) {
        for (Map<String, Object> m : data(key)) if (i(m.get("id")) == id) return m;
        return null;
    }

    static String sha256Hex(String s) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : h) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static String newToken() { return UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime()); }

    static String today() { return T.now().toLocalDate().toString(); }

    static String nowStamp() { return T.now().withNano(0).toString().replace('T', ' '); }

    static String km2(double km) { return String.format(Locale.US, "%.2f", km); }
}
