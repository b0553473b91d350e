// Stand-in (working replacement) for the app's server, for tests and local runs: the sixteen calls
// the app makes, over HTTP, state in memory, lists from data.json, SMS codes printed on stdout.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    private static final String[] AUTH_PATHS = {"api/user/changepassword", "api/user/updateprofile",
            "api/domicile/domiciledetail", "api/domicile/adddomicile", "api/domicile/addchildern",
            "api/domicile/savedocument", "api/domicile/documentlist", "api/domicile/domicileverification"};
    private static final String[] OPEN_PATHS = {"api/list/version", "api/user/signin", "api/list/syncdatanew",
            "api/user/signup", "api/user/otpconfirmation", "api/user/getotp", "api/user/forgotpassword",
            "api/domicile/domicileverificationcnic"};
    /** AddDomicile key -> DomicileDetail key; the last three are numbers. */
    private static final String[][] FIELDS = {{"FullName", "fullName"}, {"CNIC", "cnic"},
            {"MobileNumber", "mobileNumber"}, {"Address", "address"}, {"Place", "place"},
            {"GuardianName", "guardianName"}, {"GuardianRelationship", "guardianRelationship"},
            {"DateofArrival", "dateofArrival"}, {"Occupation", "occupation"}, {"DateofBirth", "dateofBirth"},
            {"Identification", "identification"}, {"MaritalStatus", "maritalStatus"}, {"SpouseName", "spouseName"},
            {"DomicileCollection", "domicileCollection"},
            {"isGovtEmployee", "isGovtEmployee"}, {"DistrictID", "districtID"}, {"TehsilID", "tehsilID"}};

    static class User {
        String userID, cnic, password, name, cellNo, email = "", address = "", playerid = "", code;
        int districtID, tehsilID;
        boolean confirmed, resetAllowed;
    }

    static class App {
        String domicileID, userID, message = "", submitDate = "";
        int code = 100;
        JsonObject fields = new JsonObject();
        JsonArray children = new JsonArray();
        Map<String, JsonObject> documents = new LinkedHashMap<>();
    }

    private final String apiKey;
    private volatile int forcefullyUpdate, optionalUpdate;
    private final JsonObject data;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, App> apps = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUser = 1, nextDomicile = 1001, nextChild = 1, nextDocument = 1;
    private HttpServer server;
    private ExecutorService executor;

    public StubServer(String apiKey, int forcefullyUpdate, int optionalUpdate) {
        this.apiKey = apiKey;
        this.forcefullyUpdate = forcefullyUpdate;
        this.optionalUpdate = optionalUpdate;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
            if (in == null) throw new IllegalStateException("stubserver/data.json not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            data.remove("_comment");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The versions api/List/Version announces from now on. */
    public void setVersions(int forcefullyUpdate, int optionalUpdate) {
        this.forcefullyUpdate = forcefullyUpdate;
        this.optionalUpdate = optionalUpdate;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String key = System.getenv("APP_API_KEY") != null ? System.getenv("APP_API_KEY") : "dev-api-key";
        StubServer s = new StubServer(key, args.length > 1 ? Integer.parseInt(args[1]) : 0,
                args.length > 2 ? Integer.parseInt(args[2]) : 0).start(port);
        System.out.println("StubServer listening on " + s.url());
    }

    // ---- lifecycle -------------------------------------------------------------------------

    public StubServer start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    /** The bound port (useful after start(0)). */
    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's APP_API_URL should hold, with a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---- methods for tests -----------------------------------------------------------------

    public synchronized String lastSmsCode(String cnic) {
        User u = userByCnic(cnic);
        return u == null ? null : u.code;
    }

    public synchronized void issue(String domicileID) {
        App a = appOrThrow(domicileID);
        a.code = 1;
        a.message = "Your domicile is issued";
    }

    public synchronized void refuse(String domicileID, String reason) {
        App a = appOrThrow(domicileID);
        a.code = 102;
        a.message = reason;
    }

    public synchronized void expireTokens() {
        tokens.clear();
    }

    /** The stored application: the DomicileDetail fields plus domicileID, userID, submitDate,
     *  domicileStatus (text), children (= childern) and fields (every key AddDomicile sent); null if none. */
    public synchronized JsonObject application(String domicileID) {
        App a = apps.get(domicileID);
        if (a == null) return null;
        JsonObject o = detail(a);
        o.addProperty("userID", a.userID);
        o.addProperty("submitDate", a.submitDate);
        o.addProperty("domicileStatus", statusText(a));
        o.add("children", a.children.deepCopy());
        o.add("fields", a.fields.deepCopy());
        return o;
    }

    public synchronized String addUser(String cnic, String password, String name, String cellNo,
                                       int districtID, int tehsilID, boolean confirmed) {
        if (userByCnic(cnic) != null) throw new IllegalStateException("CNIC already registered: " + cnic);
        User u = newUser(cnic, password, name, cellNo);
        u.districtID = districtID;
        u.tehsilID = tehsilID;
        u.confirmed = confirmed;
        return u.userID;
    }

    // ---- HTTP ------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(path.substring(6).replaceFirst("\\.jpg$", ""));
                }
                if (bytes == null) send(ex, 404, reply("error", "Not found"));
                else send(ex, 200, "image/jpeg", bytes);
                return;
            }
            String p = path.toLowerCase();
            boolean auth = List.of(AUTH_PATHS).contains(p);
            if (!auth && !List.of(OPEN_PATHS).contains(p)) {
                send(ex, 404, reply("error", "Not found"));
                return;
            }
            if (!ex.getRequestMethod().equals("POST")) {
                send(ex, 405, reply("error", "Use POST"));
                return;
            }
            if (!apiKey.equals(ex.getRequestHeaders().getFirst("X-API-KEY"))) {
                send(ex, 403, reply("error", "Invalid API key"));
                return;
            }
            String bodyText = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body;
            try {
                body = bodyText.isBlank() ? new JsonObject() : JsonParser.parseString(bodyText).getAsJsonObject();
            } catch (RuntimeException e) {
                send(ex, 200, reply("error", "Invalid request body"));
                return;
            }
            String h = ex.getRequestHeaders().getFirst("Authorization");
            String token = h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : "";
            JsonObject out = null;
            synchronized (this) {
                User me = users.get(tokens.get(token));
                if (!auth || me != null) out = dispatch(p, body, me);
            }
            if (out == null) send(ex, 401, reply("error", "Your session has expired, please sign in again"));
            else send(ex, 200, out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, reply("error", "Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- the calls (run while holding this object's lock) ----------------------------------

    private JsonObject dispatch(String path, JsonObject b, User me) {
        switch (path) {
            case "api/list/version": {
                JsonObject o = reply("success", "A new version of the app is available");
                o.addProperty("forcefullyupdate", String.valueOf(forcefullyUpdate));
                o.addProperty("optionalupdate", String.valueOf(optionalUpdate));
                return o;
            }
            case "api/list/syncdatanew": {
                JsonObject o = data.deepCopy();
                o.addProperty("status", "success");
                o.addProperty("message", "Data synced");
                return o;
            }
            case "api/user/signin": return signIn(b);
            case "api/user/signup": return signUp(b);
            case "api/user/otpconfirmation": {
                User u = users.get(str(b, "userID"));
                if (u == null) return reply("error", "Unknown user");
                if (u.code == null || !u.code.equals(str(b, "OTP").trim())) return reply("error", "The code is not correct");
                u.confirmed = true;
                u.resetAllowed = true;
                return reply("success", "Your mobile number is verified");
            }
            case "api/user/getotp": {
                User u = userByCnic(str(b, "cnic"));
                if (u == null) return reply("error", "No account is registered with this CNIC");
                u.resetAllowed = false;
                sendCode(u);
                JsonObject o = reply("success", "A code is sent to your mobile number");
                o.addProperty("userID", u.userID);
                return o;
            }
            case "api/user/forgotpassword": {
                User u = users.get(str(b, "userID"));
                if (u == null) return reply("error", "Unknown user");
                if (!u.resetAllowed) return reply("error", "Please verify the SMS code first");
                if (str(b, "Password").isEmpty()) return reply("error", "Please enter a password");
                u.password = str(b, "Password");
                u.resetAllowed = false;
                return reply("success", "Your password is changed, please sign in");
            }
            case "api/user/changepassword": {
                if (!mine(b, me)) return reply("error", "Unknown user");
                if (!me.password.equals(str(b, "Password"))) return reply("error", "The old password is not correct");
                if (str(b, "NewPassword").isEmpty()) return reply("error", "Please enter a new password");
                me.password = str(b, "NewPassword");
                JsonObject o = reply("success", "Your password is changed");
                o.addProperty("userStatus", 5);
                return o;
            }
            case "api/user/updateprofile": {
                if (!mine(b, me)) return reply("error", "Unknown user");
                if (has(b, "Name")) me.name = str(b, "Name");
                if (has(b, "Address")) me.address = str(b, "Address");
                if (has(b, "CellNo")) me.cellNo = str(b, "CellNo");
                if (has(b, "Email")) me.email = str(b, "Email");
                if (has(b, "DistrictID")) me.districtID = num(b, "DistrictID");
                if (has(b, "TehsilID")) me.tehsilID = num(b, "TehsilID");
                if (has(b, "playerid")) me.playerid = str(b, "playerid");
                return reply("success", "Your profile is updated");
            }
            case "api/domicile/domiciledetail": {
                App a = myApp(b, me);
                if (a == null) return reply("error", "No domicile application found");
                JsonObject o = detail(a);
                o.addProperty("status", "success");
                return o;
            }
            case "api/domicile/adddomicile": return addDomicile(b, me);
            case "api/domicile/addchildern": {
                App a = myApp(b, me);
                if (a == null || !mine(b, me)) return reply("error", "No domicile application found");
                if (!b.has("child") || !b.get("child").isJsonArray()) return reply("error", "No list of children sent");
                JsonArray kids = new JsonArray();
                for (JsonElement e : b.getAsJsonArray("child")) {
                    if (!e.isJsonObject() || str(e.getAsJsonObject(), "name").isBlank())
                        return reply("error", "Every child needs a name");
                    JsonObject c = new JsonObject();
                    c.addProperty("childID", String.valueOf(nextChild++));
                    c.addProperty("name", str(e.getAsJsonObject(), "name"));
                    c.addProperty("age", str(e.getAsJsonObject(), "age"));
                    kids.add(c);
                }
                a.children = kids;
                return reply("success", "Children are saved");
            }
            case "api/domicile/savedocument": return saveDocument(b, me);
            case "api/domicile/documentlist": {
                App a = myApp(b, me);
                if (a == null) return reply("error", "No domicile application found");
                if (a.code == 1) return reply("error", "Your domicile is already issued");
                if (!b.has("documents") || !b.get("documents").isJsonArray() || b.getAsJsonArray("documents").size() == 0)
                    return reply("error", "Please attach the required documents");
                Map<String, JsonObject> kept = new LinkedHashMap<>();
                for (JsonElement e : b.getAsJsonArray("documents")) {
                    String id = e.isJsonObject() ? str(e.getAsJsonObject(), "documentID") : "";
                    JsonObject d = a.documents.get(id);
                    if (d == null) return reply("error", "Unknown document: " + (e.isJsonObject() ? str(e.getAsJsonObject(), "documentName") : e));
                    kept.put(id, d);
                }
                a.documents = kept;
                a.code = 101;
                a.message = "Your application is submitted";
                a.submitDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
                return reply("success", "Your application is submitted");
            }
            case "api/domicile/domicileverification": {
                App a = myApp(b, me);
                return a == null ? reply("error", "No domicile application found") : verification(a);
            }
            case "api/domicile/domicileverificationcnic": {
                String cnic = norm(str(b, "cnic"));
                for (App a : apps.values())
                    if (!cnic.isEmpty() && (cnic.equals(norm(users.get(a.userID).cnic)) || cnic.equals(norm(str(a.fields, "CNIC")))))
                        return verification(a);
                return reply("error", "No domicile application found for this CNIC");
            }
            default: return reply("error", "Not found");
        }
    }

    private JsonObject signIn(JsonObject b) {
        User u = userByCnic(str(b, "CNIC"));
        if (u == null || !u.password.equals(str(b, "Password"))) return reply("error", "The CNIC or password is not correct");
        if (!u.confirmed) return reply("error", "Please verify your mobile number with the SMS code first");
        if (has(b, "playerid")) u.playerid = str(b, "playerid");
        u.resetAllowed = false; // a sign-in ends any pending password recovery
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.userID);
        JsonObject o = reply("success", "Signed in");
        o.addProperty("userID", u.userID);
        o.addProperty("name", u.name);
        o.addProperty("cnic", u.cnic);
        o.addProperty("cellNo", u.cellNo);
        o.addProperty("email", u.email);
        o.addProperty("address", u.address);
        o.addProperty("districtID", u.districtID);
        o.addProperty("tehsilID", u.tehsilID);
        o.addProperty("userStatus", 1);
        o.addProperty("token", token);
        App a = appOf(u);
        JsonObject d = new JsonObject();
        d.addProperty("domicileID", a == null ? "" : a.domicileID);
        d.addProperty("code", a == null ? 100 : a.code);
        d.addProperty("message", a == null ? "You have not applied for a domicile yet" : a.message);
        o.add("domicile", d);
        return o;
    }

    private JsonObject signUp(JsonObject b) {
        if (userByCnic(str(b, "CNIC")) != null) {
            JsonObject o = reply("error", "This CNIC is already registered");
            o.addProperty("userStatus", 3);
            return o;
        }
        if (str(b, "CNIC").isBlank() || str(b, "Password").isEmpty() || str(b, "CellNo").isBlank())
            return reply("error", "CNIC, mobile number and password are required");
        User u = newUser(str(b, "CNIC"), str(b, "Password"), str(b, "Name"), str(b, "CellNo"));
        u.email = str(b, "Email");
        u.address = str(b, "Address");
        u.districtID = num(b, "DistrictID");
        u.tehsilID = num(b, "TehsilID");
        u.playerid = str(b, "playerid");
        sendCode(u);
        JsonObject o = reply("success", "A code is sent to your mobile number");
        o.addProperty("userID", u.userID);
        return o;
    }

    private JsonObject addDomicile(JsonObject b, User me) {
        if (!mine(b, me)) return reply("error", "Unknown user");
        String id = str(b, "domicileID");
        App a;
        if (id.isEmpty() || id.equals("null")) {
            a = appOf(me);
            if (a == null) {
                a = new App();
                a.domicileID = String.valueOf(nextDomicile++);
                a.userID = me.userID;
            }
        } else {
            a = apps.get(id);
            if (a == null || !a.userID.equals(me.userID)) return reply("error", "No domicile application found");
        }
        if (a.code == 1) return reply("error", "Your domicile is already issued");
        if (str(b, "FullName").isBlank() || str(b, "CNIC").isBlank()) return reply("error", "Full name and CNIC are required");
        for (Map.Entry<String, JsonElement> e : b.entrySet())
            if (!e.getKey().equals("userID") && !e.getKey().equals("domicileID")) a.fields.add(e.getKey(), e.getValue());
        apps.put(a.domicileID, a);
        JsonObject o = reply("success", "Your application is saved");
        o.addProperty("domicileID", a.domicileID);
        return o;
    }

    private JsonObject saveDocument(JsonObject b, User me) {
        App a = myApp(b, me);
        if (a == null) return reply("error", "No domicile application found");
        String name = str(b, "DocumentName");
        if (name.isBlank()) return reply("error", "The document has no name");
        byte[] bytes;
        try {
            String s = str(b, "FileString").replaceAll("\\s", "").replaceFirst("^data:[^,]*,", "");
            bytes = Base64.getDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) return reply("error", "The file could not be read");
        String id = String.valueOf(nextDocument++);
        files.put(id, bytes);
        JsonObject d = new JsonObject();
        d.addProperty("documentID", id);
        d.addProperty("documentName", name);
        d.addProperty("documentURL", url() + "files/" + id + ".jpg");
        a.documents.put(id, d);
        JsonObject o = d.deepCopy();
        o.addProperty("status", "success");
        o.addProperty("message", "The document is saved");
        return o;
    }

    private JsonObject detail(App a) {
        JsonObject o = new JsonObject();
        o.addProperty("domicileID", a.domicileID);
        for (String[] f : FIELDS) {
            if (f[0].equals("isGovtEmployee") || f[0].endsWith("ID")) o.addProperty(f[1], num(a.fields, f[0]));
            else o.addProperty(f[1], str(a.fields, f[0]));
        }
        o.addProperty("district", name("districts", "district", num(a.fields, "DistrictID")));
        o.addProperty("tehsil", name("tehsils", "tehsil", num(a.fields, "TehsilID")));
        o.add("childern", a.children.deepCopy());
        JsonArray docs = new JsonArray();
        a.documents.values().forEach(d -> docs.add(d.deepCopy()));
        o.add("documents", docs);
        o.addProperty("code", a.code);
        o.addProperty("message", a.message);
        return o;
    }

    private JsonObject verification(App a) {
        JsonObject o = reply("success", a.message.isEmpty() ? statusText(a) : a.message);
        o.addProperty("fullName", str(a.fields, "FullName"));
        o.addProperty("guardianName", str(a.fields, "GuardianName"));
        o.addProperty("guardianRelationship", str(a.fields, "GuardianRelationship"));
        o.addProperty("district", name("districts", "district", num(a.fields, "DistrictID")));
        o.addProperty("tehsil", name("tehsils", "tehsil", num(a.fields, "TehsilID")));
        o.addProperty("submitDate", a.submitDate);
        o.addProperty("domicileStatus", statusText(a));
        o.addProperty("code", a.code);
        return o;
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static String statusText(App a) {
        switch (a.code) {
            case 1: return "Issued";
            case 101: return "Submitted";
            case 102: return "Refused: " + a.message;
            default: return "Not submitted";
        }
    }

    private User newUser(String cnic, String password, String name, String cellNo) {
        User u = new User();
        u.userID = String.valueOf(nextUser++);
        u.cnic = cnic;
        u.password = password;
        u.name = name;
        u.cellNo = cellNo;
        users.put(u.userID, u);
        return u;
    }

    private void sendCode(User u) {
        u.code = String.format("%06d", random.nextInt(1_000_000));
        System.out.println("SMS to " + u.cellNo + ": " + u.code);
    }

    private User userByCnic(String cnic) {
        String n = norm(cnic);
        if (n.isEmpty()) return null;
        for (User u : users.values()) if (n.equals(norm(u.cnic))) return u;
        return null;
    }

    private App appOf(User u) {
        for (App a : apps.values()) if (a.userID.equals(u.userID)) return a;
        return null;
    }

    /** The application named by the body's domicileID, if it belongs to the signed-in user. */
    private App myApp(JsonObject b, User me) {
        App a = apps.get(str(b, "domicileID"));
        return a != null && a.userID.equals(me.userID) ? a : null;
    }

    /** A userID in the body, if any, must be the signed-in user's. */
    private static boolean mine(JsonObject b, User me) {
        return !has(b, "userID") || str(b, "userID").equals(me.userID);
    }

    private App appOrThrow(String domicileID) {
        App a = apps.get(domicileID);
        if (a == null) throw new IllegalArgumentException("no application " + domicileID);
        return a;
    }

    private String name(String list, String field, int id) {
        for (JsonElement e : data.getAsJsonArray(list))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get(field).getAsString();
        return "";
    }

    private static String norm(String cnic) {
        return cnic == null ? "" : cnic.replaceAll("[^0-9A-Za-z]", "");
    }

    private static JsonObject reply(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** The key's value (exact key first, then ignoring case) as text; "" if absent or null. */
    private static JsonElement get(JsonObject b, String key) {
        if (b.has(key)) return b.get(key);
        for (Map.Entry<String, JsonElement> e : b.entrySet()) if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        return null;
    }

    private static boolean has(JsonObject b, String key) {
        JsonElement e = get(b, key);
        return e != null && !e.isJsonNull();
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = get(b, key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject b, String key) {
        try {
            return (int) Double.parseDouble(str(b, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
