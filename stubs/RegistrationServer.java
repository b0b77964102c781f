/*
 * Stand-in for the registration server, which cannot be had here; JDK only.
 *
 * Protocol:
 * Start: java stubs/RegistrationServer.java PORT [DATA_DIR] [STORE_DIR]   (defaults stubs/data, stubs/store)
 * Binds 127.0.0.1:PORT, prints "listening on 127.0.0.1:PORT". UTF-8; query values URL-encoded;
 * POST bodies application/x-www-form-urlencoded. Errors: HTTP 400/404, one-line body "ERR ...".
 *   GET  /ping                           -> ok
 *   GET  /settings                       -> key=value lines of DATA_DIR/settings.properties
 *   GET  /text?lang=az|en|ru&op=mnu|tbl&table=N
 *                                        -> records joined by ";", each "key\nkind\ntext", in file order;
 *                                           unknown table -> empty body (200)
 *   GET  /list?name=NAME[&COL=VALUE...]  -> header + rows of DATA_DIR/lists/NAME.tsv whose columns equal
 *                                           the given values; columns by \t, rows by \n
 *   GET  /captcha                        -> image/png, 5 random digits, header X-Captcha-Id (one use)
 *   GET  /check?kind=email|phone&value=V -> 1 or 0
 *   POST /application                    -> captchaId, captcha, csr (PEM, optional) with digest (its SHA-1), mode, form fields;
 *                                           wrong captcha -> 400 ERR captcha; answers a new 10-digit number
 *   POST /request                        -> captchaId, captcha, number, code, csr (PEM) with digest: stores the CSR of a stored application or of a
 *                                           registrations.tsv number (code checked) -> its status
 *   GET  /status?number=N                -> unknown | pending | issued
 *   POST /issue?number=N                 -> signs the stored CSR with STORE_DIR/ca.p12 (keytool) -> issued
 *   GET  /certificate?number=N           -> PEM certificate, 404 if not issued
 *   GET  /document?number=N              -> .docx listing the stored application's fields
 *   GET  /registration?kind=register|migrate&number=N&code=C -> typeCode=.. + table-2 key=value lines, or new
 *   GET  /organisation?voen=V            -> header + row of organisations.tsv, or 404
 *   GET  /driver?token=CODE&option=inst|upd|del|rep -> driver package bytes, 404 if none
 *   GET  /rootcerts                      -> PEM bundle of DATA_DIR/rootcerts/*.pem
 *   GET  /guide, /site                   -> the user guide and the site's start page (DATA_DIR/pages)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public class RegistrationServer {

    static Path data, store;
    static final Map<String, String> captchas = new ConcurrentHashMap<>();
    static final SecureRandom random = new SecureRandom();
    static final String NUM = "\\d{10}";

    /** An error answer: status and the text after "ERR ". */
    static class Fail extends RuntimeException {
        final int status;
        Fail(int status, String msg) { super(msg); this.status = status; }
    }

    /** What a handler answers. */
    record Reply(String type, byte[] body, Map<String, String> headers) {
        static Reply text(String s) { return new Reply("text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8), Map.of()); }
    }

    interface Handler { Reply handle(Map<String, String> q, HttpExchange ex) throws Exception; }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        if (args.length < 1) { System.err.println("usage: java stubs/RegistrationServer.java PORT [DATA_DIR] [STORE_DIR]"); System.exit(2); }
        int port = Integer.parseInt(args[0]);
        data = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        store = Paths.get(args.length > 2 ? args[2] : "stubs/store");
        Files.createDirectories(store.resolve("applications"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route(server, "/ping", "GET", (q, ex) -> Reply.text("ok"));
        route(server, "/settings", "GET", (q, ex) -> settings());
        route(server, "/text", "GET", (q, ex) -> text(q));
        route(server, "/list", "GET", (q, ex) -> list(q));
        route(server, "/captcha", "GET", (q, ex) -> captcha());
        route(server, "/check", "GET", (q, ex) -> check(q));
        route(server, "/application", "POST", (q, ex) -> application(q));
        route(server, "/request", "POST", (q, ex) -> request(q));
        route(server, "/status", "GET", (q, ex) -> Reply.text(status(number(q))));
        route(server, "/issue", "POST", (q, ex) -> issue(number(q)));
        route(server, "/certificate", "GET", (q, ex) -> certificate(number(q)));
        route(server, "/document", "GET", (q, ex) -> document(number(q)));
        route(server, "/registration", "GET", (q, ex) -> registration(q));
        route(server, "/organisation", "GET", (q, ex) -> organisation(q));
        route(server, "/driver", "GET", (q, ex) -> driver(q));
        route(server, "/rootcerts", "GET", (q, ex) -> rootcerts());
        route(server, "/guide", "GET", (q, ex) -> page("guide.html"));
        route(server, "/site", "GET", (q, ex) -> page("site.html"));
        route(server, "/", "GET", (q, ex) -> { throw new Fail(404, "no such path"); });
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("listening on 127.0.0.1:" + port);
    }

    static void route(HttpServer server, String path, String method, Handler h) {
        server.createContext(path, ex -> {
            Reply r;
            int status = 200;
            try {
                if (!ex.getRequestURI().getPath().equals(path)) throw new Fail(404, "no such path");
                if (!ex.getRequestMethod().equals(method)) throw new Fail(400, "method " + method + " expected");
                Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
                if (method.equals("POST")) q.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                r = h.handle(q, ex);
            } catch (Fail f) {
                status = f.status;
                r = Reply.text("ERR " + f.getMessage());
            } catch (Exception e) {
                status = 400;
                r = Reply.text("ERR " + String.valueOf(e.getMessage()).replace('\n', ' '));
            }
            ex.getResponseHeaders().set("Content-Type", r.type());
            r.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.sendResponseHeaders(status, r.body().length == 0 ? -1 : r.body().length);
            try (OutputStream os = ex.getResponseBody()) { os.write(r.body()); }
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        });
    }

    static Map<String, String> parse(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String part : s.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? part : part.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8);
            m.put(k, v);
        }
        return m;
    }

    static String need(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.isEmpty()) throw new Fail(400, "missing " + key);
        return v;
    }

    static String number(Map<String, String> q) {
        String n = need(q, "number").trim();
        if (!n.matches(NUM)) throw new Fail(400, "number must be 10 digits");
        return n;
    }

    // ---- tables -------------------------------------------------------------------------------

    /** A TSV file: header and rows. */
    record Table(List<String> header, List<List<String>> rows) {
        int col(String name) {
            int i = header.indexOf(name);
            if (i < 0) throw new Fail(400, "unknown column " + name);
            return i;
        }
        List<List<String>> where(Map<String, String> filters) {
            List<List<String>> out = new ArrayList<>();
            Map<Integer, String> f = new LinkedHashMap<>();
            filters.forEach((k, v) -> f.put(col(k), v));
            for (List<String> r : rows)
                if (f.entrySet().stream().allMatch(e -> r.get(e.getKey()).equals(e.getValue()))) out.add(r);
            return out;
        }
        String render(List<List<String>> sel) {
            StringBuilder sb = new StringBuilder(String.join("\t", header));
            for (List<String> r : sel) sb.append('\n').append(String.join("\t", r));
            return sb.toString();
        }
    }

    static Table read(Path p) throws IOException {
        if (!Files.isRegularFile(p)) throw new Fail(404, "no such table " + p.getFileName());
        List<String> lines = Files.readAllLines(p, StandardCharsets.UTF_8);
        List<String> header = List.of(lines.get(0).split("\t", -1));
        List<List<String>> rows = new ArrayList<>();
        for (String l : lines.subList(1, lines.size())) {
            if (l.isEmpty()) continue;
            List<String> r = new ArrayList<>(List.of(l.split("\t", -1)));
            while (r.size() < header.size()) r.add("");
            rows.add(r);
        }
        return new Table(header, rows);
    }

    static Table list(String name) throws IOException {
        if (!name.matches("[a-z0-9]+")) throw new Fail(400, "bad list name");
        return read(data.resolve("lists").resolve(name + ".tsv"));
    }

    static Reply settings() throws IOException {
        Path p = data.resolve("settings.properties");
        String out = Files.readAllLines(p, StandardCharsets.UTF_8).stream().map(String::trim)
                .filter(l -> !l.isEmpty() && !l.startsWith("#") && l.contains("=")).collect(Collectors.joining("\n"));
        return Reply.text(out);
    }

    static Reply text(Map<String, String> q) throws IOException {
        String lang = need(q, "lang"), op = need(q, "op"), table = need(q, "table");
        if (!lang.matches("az|en|ru")) throw new Fail(400, "lang must be az, en or ru");
        if (!op.matches("mnu|tbl")) throw new Fail(400, "op must be mnu or tbl");
        Table t = read(data.resolve("text").resolve(lang + ".tsv"));
        int k = t.col("key"), kind = t.col("kind"), text = t.col("text");
        String out = t.where(Map.of("op", op, "table", table)).stream()
                .map(r -> r.get(k) + "\n" + r.get(kind) + "\n" + r.get(text)).collect(Collectors.joining(";"));
        return Reply.text(out);
    }

    static Reply list(Map<String, String> q) throws IOException {
        Table t = list(need(q, "name"));
        Map<String, String> f = new LinkedHashMap<>(q);
        f.remove("name");
        return Reply.text(t.render(t.where(f)));
    }

    static Reply organisation(Map<String, String> q) throws IOException {
        Table t = list("organisations");
        List<List<String>> sel = t.where(Map.of("voen", need(q, "voen").trim()));
        if (sel.isEmpty()) throw new Fail(404, "unknown voen");
        return Reply.text(t.render(sel.subList(0, 1)));
    }

    // ---- captcha and checks -------------------------------------------------------------------

    static Reply captcha() throws IOException {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < 5; i++) digits.append(random.nextInt(10));
        BufferedImage img = new BufferedImage(150, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(238, 243, 250));
        g.fillRect(0, 0, 150, 50);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(160), random.nextInt(160), random.nextInt(200)));
            g.drawLine(random.nextInt(150), random.nextInt(50), random.nextInt(150), random.nextInt(50));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(20 + random.nextInt(80), 30 + random.nextInt(60), 90 + random.nextInt(100)));
            double angle = (random.nextDouble() - 0.5) * 0.6;
            int x = 12 + i * 26, y = 36 + random.nextInt(7) - 3;
            g.rotate(angle, x, y);
            g.drawString(String.valueOf(digits.charAt(i)), x, y);
            g.rotate(-angle, x, y);
        }
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        String id = Long.toString(Math.abs(random.nextLong()), 36);
        captchas.put(id, digits.toString());
        Files.createDirectories(store.resolve("captcha"));   // the issued answers, for the tests: STORE_DIR/captcha/ID
        Files.writeString(store.resolve("captcha").resolve(id), digits);
        return new Reply("image/png", bos.toByteArray(), Map.of("X-Captcha-Id", id));
    }

    static Reply check(Map<String, String> q) throws IOException {
        String kind = need(q, "kind"), v = q.getOrDefault("value", "").trim();
        boolean ok;
        if (kind.equals("email")) ok = v.matches("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");
        else if (kind.equals("phone")) ok = validPhone(v);
        else throw new Fail(400, "kind must be email or phone");
        return Reply.text(ok ? "1" : "0");
    }

    /** 9 digits after a country code of countries.tsv (with or without "+"), or 9 digits alone. */
    static boolean validPhone(String v) throws IOException {
        String d = v.replaceAll("[\\s()-]", "");
        if (d.matches("\\d{9}")) return true;
        Table t = list("countries");
        for (List<String> r : t.rows()) {
            String code = r.get(t.col("code")).replace("+", "");
            for (String p : List.of("+" + code, code, "00" + code))
                if (d.startsWith(p) && d.substring(p.length()).matches("\\d{9}")) return true;
        }
        return false;
    }

    // ---- applications ---------------------------------------------------------------------------

    static Path app(String n, String ext) { return store.resolve("applications").resolve(n + ext); }

    static Reply application(Map<String, String> q) throws IOException {
        checkCaptcha(q);
        String csr = q.getOrDefault("csr", "").trim();
        if (!csr.isEmpty() && !csr.matches("(?s)-----BEGIN (NEW )?CERTIFICATE REQUEST-----.+-----END (NEW )?CERTIFICATE REQUEST-----"))
            throw new Fail(400, "csr is not a PEM certificate request");
        checkDigest(csr, q);
        String n;
        synchronized (RegistrationServer.class) {
            Path counter = store.resolve("counter");
            long last = Files.exists(counter) ? Long.parseLong(Files.readString(counter).trim()) : 3000000000L;
            n = String.format("%010d", last + 1);
            Files.writeString(counter, n + "\n");
        }
        Map<String, String> fields = new TreeMap<>(q);
        fields.keySet().removeAll(List.of("captchaId", "captcha", "csr", "digest"));
        fields.put("number", n);
        fields.put("created", LocalDateTime.now().withNano(0).toString());
        fields.put("hasCsr", csr.isEmpty() ? "0" : "1");
        writeProps(app(n, ".properties"), fields);
        if (!csr.isEmpty()) Files.writeString(app(n, ".csr"), csr + "\n");
        return Reply.text(n);
    }

    /** A page of DATA_DIR/pages (the user guide, the site's start page). */
    static Reply page(String name) throws IOException {
        return new Reply("text/html; charset=utf-8", Files.readAllBytes(data.resolve("pages").resolve(name)), Map.of());
    }

    /** The answer to the captcha of captchaId; each captcha serves once, right or wrong. */
    static void checkCaptcha(Map<String, String> q) {
        String expected = captchas.remove(need(q, "captchaId"));
        if (expected == null || !expected.equals(q.getOrDefault("captcha", "").trim())) throw new Fail(400, "captcha");
    }

    /** A request sent with its SHA-1 (hex of its ISO-8859-1 bytes) must match it. */
    static void checkDigest(String csr, Map<String, String> q) throws IOException {
        String digest = q.getOrDefault("digest", "");
        if (csr.isEmpty() || digest.isEmpty()) return;
        try {
            byte[] sum = java.security.MessageDigest.getInstance("SHA-1").digest(csr.getBytes(StandardCharsets.ISO_8859_1));
            if (!String.format("%040x", new java.math.BigInteger(1, sum)).equals(digest)) throw new Fail(400, "digest");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    /** A saved request sent later: the CSR beside the application (made from the registrations row if none). */
    static Reply request(Map<String, String> q) throws IOException {
        checkCaptcha(q);
        String n = number(q), csr = need(q, "csr").trim();
        if (!csr.matches("(?s)-----BEGIN (NEW )?CERTIFICATE REQUEST-----.+-----END (NEW )?CERTIFICATE REQUEST-----"))
            throw new Fail(400, "csr is not a PEM certificate request");
        checkDigest(csr, q);
        synchronized (RegistrationServer.class) {
            if (status(n).equals("issued")) return Reply.text("issued");
            Map<String, String> m = readProps(n);
            if (m == null) {
                Table t = list("registrations");
                List<List<String>> sel = t.where(Map.of("number", n, "kind", "register"));
                if (sel.isEmpty()) throw new Fail(404, "unknown number");
                String want = sel.get(0).get(t.col("code"));
                if (!want.isEmpty() && !want.equals(q.getOrDefault("code", "").trim())) throw new Fail(400, "code");
                m = new TreeMap<>(Map.of("number", n, "typeCode", sel.get(0).get(t.col("typeCode")),
                        "created", LocalDateTime.now().withNano(0).toString()));
            }
            m.put("hasCsr", "1");
            Files.writeString(app(n, ".csr"), csr + "\n");
            writeProps(app(n, ".properties"), m);
        }
        return Reply.text(status(n));
    }

    static void writeProps(Path p, Map<String, String> m) throws IOException {
        java.util.Properties props = new java.util.Properties();
        props.putAll(m);
        try (var w = Files.newBufferedWriter(p, StandardCharsets.UTF_8)) { props.store(w, "application"); }
    }

    static Map<String, String> readProps(String n) throws IOException {
        Path p = app(n, ".properties");
        if (!Files.exists(p)) return null;
        java.util.Properties props = new java.util.Properties();
        try (var r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) { props.load(r); }
        Map<String, String> m = new TreeMap<>();
        props.forEach((k, v) -> m.put(k.toString(), v.toString()));
        return m;
    }

    static String status(String n) {
        if (!Files.exists(app(n, ".properties"))) return "unknown";
        return Files.exists(app(n, ".crt")) ? "issued" : "pending";
    }

    static Reply issue(String n) throws Exception {
        if (status(n).equals("unknown")) throw new Fail(404, "unknown number");
        if (!Files.exists(app(n, ".csr"))) throw new Fail(400, "application has no certificate request");
        synchronized (RegistrationServer.class) {
            if (Files.exists(app(n, ".crt"))) return Reply.text("issued");
            Path ca = store.resolve("ca.p12");
            if (!Files.exists(ca))
                keytool("-genkeypair", "-alias", "ca", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=Stand-in Registration CA, O=Stand-in, C=AZ", "-ext", "bc:c", "-ext", "ku:c=keyCertSign,cRLSign",
                        "-keystore", ca.toString(), "-storetype", "PKCS12", "-storepass", "standin", "-keypass", "standin");
            Path tmp = app(n, ".crt.tmp");
            keytool("-gencert", "-alias", "ca", "-keystore", ca.toString(), "-storetype", "PKCS12", "-storepass", "standin",
                    "-infile", app(n, ".csr").toString(), "-outfile", tmp.toString(), "-rfc", "-validity", "730",
                    "-ext", "ku:c=digitalSignature,nonRepudiation", "-ext", "eku=clientAuth,emailProtection");
            Files.move(tmp, app(n, ".crt"));
            Map<String, String> m = readProps(n);
            m.put("issued", LocalDate.now().toString());
            m.put("validUntil", LocalDate.now().plusDays(730).toString());
            writeProps(app(n, ".properties"), m);
        }
        return Reply.text("issued");
    }

    static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new Fail(400, "keytool: " + out.trim().replace('\n', ' '));
    }

    static Reply certificate(String n) throws IOException {
        if (!status(n).equals("issued")) throw new Fail(404, "no certificate for " + n);
        return new Reply("application/x-pem-file", Files.readAllBytes(app(n, ".crt")), Map.of());
    }

    static Reply document(String n) throws IOException {
        Map<String, String> m = readProps(n);
        if (m == null) throw new Fail(404, "unknown number");
        StringBuilder body = new StringBuilder();
        body.append(para("Application " + n + " (" + status(n) + ")", true));
        m.forEach((k, v) -> body.append(para(k + ": " + v, false)));
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bos)) {
            entry(z, "[Content_Types].xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                    + "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                    + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                    + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                    + "<Override PartName=\"/word/document.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/>"
                    + "</Types>");
            entry(z, "_rels/.rels", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                    + "<Relationships xmlns=\"http://schemas.openxmlformats.org/package/2006/relationships\">"
                    + "<Relationship Id=\"rId1\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument\" Target=\"word/document.xml\"/>"
                    + "</Relationships>");
            entry(z, "word/document.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                    + "<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                    + body + "</w:body></w:document>");
        }
        return new Reply("application/vnd.openxmlformats-officedocument.wordprocessingml.document", bos.toByteArray(),
                Map.of("Content-Disposition", "attachment; filename=\"application-" + n + ".docx\""));
    }

    static String para(String s, boolean bold) {
        String esc = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<w:p><w:r>" + (bold ? "<w:rPr><w:b/></w:rPr>" : "") + "<w:t xml:space=\"preserve\">" + esc + "</w:t></w:r></w:p>";
    }

    static void entry(ZipOutputStream z, String name, String content) throws IOException {
        z.putNextEntry(new ZipEntry(name));
        z.write(content.getBytes(StandardCharsets.UTF_8));
        z.closeEntry();
    }

    // ---- registrations, drivers, root certificates --------------------------------------------

    /** Table-2 label key -> the application field it shows, for applications held in the store. */
    static final Map<String, String> TABLE2 = new LinkedHashMap<>();
    static {
        TABLE2.put("registr_table_2_td_2_1_a_dt", "number");
        TABLE2.put("registr_table_2_td_3_1_a_dt", "registr_table_3_td_3_1_in");
        TABLE2.put("registr_table_2_td_4_1_a_dt", "registr_table_5_td_2_1_in");
        TABLE2.put("registr_table_2_td_5_1_a0_dt", "certificate");
        TABLE2.put("registr_table_2_td_5_3_a02_dt", "status");
        TABLE2.put("registr_table_2_td_6_1_a0_dt", "issued");
        TABLE2.put("registr_table_2_td_6_3_a0_dt", "validUntil");
        TABLE2.put("registr_table_2_td_7_1_a_dt", "registr_table_3_td_2_1_in");
        TABLE2.put("registr_table_2_td_8_1_a_dt", "registr_table_3_td_4_1_in");
        TABLE2.put("registr_table_2_td_9_1_a_dt", "registr_table_6_td_2_11_in");
    }

    static Reply registration(Map<String, String> q) throws IOException {
        String kind = need(q, "kind"), code = q.getOrDefault("code", "").trim();
        if (!kind.matches("register|migrate")) throw new Fail(400, "kind must be register or migrate");
        String n = number(q);
        Table t = list("registrations");
        List<List<String>> sel = t.where(Map.of("number", n, "kind", kind));
        StringBuilder sb = new StringBuilder();
        if (!sel.isEmpty()) {
            List<String> r = sel.get(0);
            String want = r.get(t.col("code"));
            if (!want.isEmpty() && !want.equals(code)) throw new Fail(400, "code");
            sb.append("typeCode=").append(r.get(t.col("typeCode")));
            for (int i = 0; i < t.header().size(); i++)
                if (t.header().get(i).startsWith("registr_table_2_")) sb.append('\n').append(t.header().get(i)).append('=').append(r.get(i));
            return Reply.text(sb.toString());
        }
        Map<String, String> m = kind.equals("register") ? readProps(n) : null;
        if (m == null) return Reply.text("new");
        String want = m.getOrDefault("code", "");
        if (!want.isEmpty() && !want.equals(code)) throw new Fail(400, "code");
        m.put("status", status(n));
        String certificate = m.getOrDefault("certificateListValue", m.getOrDefault("certificate", ""));
        m.put("certificate", certificate.contains(";") ? certificate.substring(certificate.indexOf(';') + 1) : certificate);
        sb.append("typeCode=").append(m.getOrDefault("typeCode", "0;none"));
        TABLE2.forEach((k, f) -> sb.append('\n').append(k).append('=').append(m.getOrDefault(f, "")));
        return Reply.text(sb.toString());
    }

    static Reply driver(Map<String, String> q) throws IOException {
        String token = need(q, "token"), option = need(q, "option");
        if (!option.matches("inst|upd|del|rep")) throw new Fail(400, "option must be inst, upd, del or rep");
        Table t = list("drivers");
        List<List<String>> sel = t.where(Map.of("code", token));
        if (sel.isEmpty()) throw new Fail(404, "no driver for token " + token);
        List<String> r = sel.get(0);
        if (!List.of(r.get(t.col("options")).split(",")).contains(option)) throw new Fail(404, "option " + option + " not offered for token " + token);
        Path f = data.resolve("drivers").resolve(r.get(t.col("file")));
        if (!Files.isRegularFile(f)) throw new Fail(404, "driver package missing");
        return new Reply("application/octet-stream", Files.readAllBytes(f),
                Map.of("Content-Disposition", "attachment; filename=\"" + f.getFileName() + "\""));
    }

    static Reply rootcerts() throws IOException {
        try (Stream<Path> s = Files.list(data.resolve("rootcerts"))) {
            StringBuilder sb = new StringBuilder();
            for (Path p : s.filter(p -> p.toString().endsWith(".pem")).sorted().toList())
                sb.append(Files.readString(p, StandardCharsets.UTF_8).trim()).append('\n');
            return new Reply("application/x-pem-file", sb.toString().getBytes(StandardCharsets.UTF_8), Map.of());
        }
    }
}
