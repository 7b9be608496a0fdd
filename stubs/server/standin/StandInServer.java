// Stand-in: replaces the servers the app calls and that can't be reached here: the SSO
// (Keycloak realm "3scale": token, cookie-redem, userinfo) and the insurer APIs (perfiles and
// reseteo-password, clientes-onboarding registrable/register/interacciones, consentimientos, the
// claim assistant login and its web page). Requests are matched by path, whatever the host.
// Data: customers.json beside this file. Only the JDK HTTP server and Gson are used.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    public static final String SSO = "/auth/realms/3scale";
    public static final String TOKEN = SSO + "/protocol/openid-connect/token", USERINFO = SSO + "/protocol/openid-connect/userinfo",
            COOKIE = SSO + "/rhsso-mobile-login/cookie-redem";
    public static final String RESET = "/apc/v1/perfiles/identidades/reseteo-password", PROFILE = "/apc/v1/perfiles";
    public static final String CLIENTS = "/clientes-onboarding/v1/clientes", REGISTRABLE = CLIENTS + "/registrable",
            ACTIVATION = CLIENTS + "/activacion", CONSENTS = "/consentimientos/v1/consentimientos",
            ASSISTANT_LOGIN = "/asistente/v1/login", ASSISTANT_PAGE = "/assistant/build.html";
    static final Pattern INTERACTIONS = Pattern.compile(Pattern.quote(CLIENTS) + "/([^/]+)/interacciones");
    static final long ACCESS_TTL = 300, REFRESH_TTL = 1800, CODE_TTL = 180;
    static final int MAX_TRIES = 3;

    /** One request as received: tests read these through {@link #requests()}. */
    public record Recorded(String method, String path, String query, Map<String, List<String>> headers, String body) {
        public String header(String name) { List<String> v = headers.get(name); return v == null || v.isEmpty() ? null : v.get(0); }
    }
    record Session(String nif, String client, String state, long expires, long refreshExpires) { }
    record Reply(int status, String type, String body, List<String[]> headers) { }
    static final class Otp { String id, code, to; long issued; boolean used; int failures; }
    static final class Process { String id, nif, email; final Map<String, Otp> otps = new HashMap<>(); }

    private static volatile StandInServer current;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private final Map<String, String> clientSecrets = new HashMap<>();
    private final Map<String, JsonObject> customers = new LinkedHashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, String> cookies = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<String, Process> processes = new HashMap<>();
    private final Map<String, JsonObject> consents = new LinkedHashMap<>();
    private final List<JsonObject> interactions = new ArrayList<>();
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private final List<String> outbox = new CopyOnWriteArrayList<>();
    private int nextId = 1;
    private long clockOffset;
    private HttpServer http;

    /** Starts on 127.0.0.1 (port 0 = any free port) with the default data file. */
    public static StandInServer start(int port) throws IOException { return start(port, null); }

    public static StandInServer start(int port, Path data) throws IOException {
        StandInServer s = new StandInServer();
        s.load(data);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; }));
        s.http.start();
        current = s;
        System.out.println("[stand-in] listening on " + s.baseUrl());
        return s;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? Path.of(args[1]) : null);
        try { Thread.currentThread().join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    public static StandInServer current() { return current; }
    /** The last verification code the running stand-in sent to this customer (SMS, e-mail or reset), or null. */
    public static String lastCode(String nif) { StandInServer s = current; return s == null ? null : s.codeFor(nif); }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public void stop() { http.stop(0); if (current == this) current = null; }
    public List<Recorded> requests() { return Collections.unmodifiableList(requests); }
    public void clearRequests() { requests.clear(); }
    /** Messages it would have sent, e.g. "SMS 612345678: ...". */
    public List<String> outbox() { return Collections.unmodifiableList(outbox); }
    public synchronized String codeFor(String nif) { return nif == null ? null : lastCodes.get(nif.trim().toUpperCase(Locale.ROOT)); }
    /** Moves the stand-in's clock forward, to let codes and tokens expire without waiting. */
    public synchronized void advanceClock(long seconds) { clockOffset += seconds * 1000; }

    private long now() { return System.currentTimeMillis() + clockOffset; }

    private void load(Path data) throws IOException {
        String text;
        Path file = data != null ? data : Path.of(System.getProperty("standin.data", "stubs/server/standin/customers.json"));
        if (Files.exists(file)) text = Files.readString(file);
        else try (InputStream in = StandInServer.class.getResourceAsStream("customers.json")) {
            if (in == null) throw new IOException("stand-in data not found: " + file.toAbsolutePath());
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        for (JsonElement c : root.getAsJsonArray("clients")) clientSecrets.put(str(c.getAsJsonObject(), "id"), str(c.getAsJsonObject(), "secret"));
        for (JsonElement c : root.getAsJsonArray("customers")) customers.put(str(c.getAsJsonObject(), "nif").toUpperCase(Locale.ROOT), c.getAsJsonObject());
        random.nextBytes(signingKey);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k, List.copyOf(v)));
        Recorded req = new Recorded(method, path, query, Collections.unmodifiableMap(headers), body);
        requests.add(req);
        Reply r;
        try {
            synchronized (this) { r = route(req, params(req)); }
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = apiError(500, "ERROR_INTERNO", String.valueOf(e));
        }
        System.out.println("[stand-in] " + method + " " + path + (query == null ? "" : "?" + query) + " -> " + r.status());
        for (String[] h : r.headers()) ex.getResponseHeaders().add(h[0], h[1]);
        byte[] out = r.body() == null ? new byte[0] : r.body().getBytes(StandardCharsets.UTF_8);
        if (r.type() != null) ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.status(), r.status() == 204 || out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { if (out.length > 0 && r.status() != 204) os.write(out); }
    }

    /** Query parameters, then the body's fields (JSON object or form), the body winning. */
    private static Map<String, String> params(Recorded req) {
        Map<String, String> in = new HashMap<>();
        form(req.query(), in);
        String b = req.body().trim();
        if (b.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(b).getAsJsonObject().entrySet())
                if (!e.getValue().isJsonNull()) in.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else if (b.contains("=")) form(b, in);
        return in;
    }

    private static void form(String s, Map<String, String> in) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) in.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private Reply route(Recorded q, Map<String, String> in) {
        String m = q.method(), p = q.path();
        boolean get = m.equals("GET"), post = m.equals("POST");
        Matcher im = INTERACTIONS.matcher(p);
        // The token endpoint reads only a form body, as an OpenID Connect server does.
        if (p.equals(TOKEN) && post) return String.valueOf(q.header("Content-Type")).startsWith("application/x-www-form-urlencoded")
                ? token(in) : oauth(400, "invalid_request", "Missing form parameter: grant_type");
        if (p.equals(USERINFO) && (get || post)) return userInfo(q);
        if (p.equals(COOKIE) && post) return cookie(q, in);
        if (p.equals(RESET) && m.equals("PUT")) return resetPassword(q, in);
        if ((p.equals(PROFILE) || p.startsWith(PROFILE + "/")) && get) return profile(q, p.substring(PROFILE.length()).replace("/", ""));
        if ((p.equals(REGISTRABLE) || p.startsWith(REGISTRABLE + "/")) && get)
            return registrable(q, p.length() > REGISTRABLE.length() + 1 ? p.substring(REGISTRABLE.length() + 1) : in.get("nif"));
        if (p.equals(CLIENTS) && post) return register(q, in);
        if (p.equals(ACTIVATION) && post) return activate(in);
        if (im.matches() && (get || post)) return interactions(q, im.group(1), in);
        if (p.equals(CONSENTS) && post) return setConsent(q, in);
        if (p.startsWith(CONSENTS + "/") && get) return getConsent(q, p.substring(CONSENTS.length() + 1), in.get("dispositivo"));
        if (p.equals(ASSISTANT_LOGIN) && (get || post)) return assistantLogin(q, in);
        if (p.equals(ASSISTANT_PAGE) && get) return assistantPage(in);
        return apiError(404, "RECURSO_NO_ENCONTRADO", "No stand-in route for " + m + " " + p);
    }

    private Reply json(int status, Object body) { return new Reply(status, "application/json; charset=utf-8", gson.toJson(body), new ArrayList<>()); }
    private Reply oauth(int status, String error, String description) {
        Reply r = json(status, Map.of("error", error, "error_description", description));
        if (status == 401) r.headers().add(new String[]{"WWW-Authenticate", "Bearer realm=\"3scale\", error=\"" + error + "\""});
        return r;
    }
    private Reply apiError(int status, String code, String message) { return json(status, Map.of("codigo", code, "mensaje", message)); }
    private static Reply noContent() { return new Reply(204, null, null, new ArrayList<>()); }

    // ---- SSO ----

    private Reply token(Map<String, String> in) {
        String grant = in.get("grant_type"), client = in.get("client_id");
        if (grant == null || client == null) return oauth(400, "invalid_request", "Missing form parameter: " + (grant == null ? "grant_type" : "client_id"));
        if (!clientSecrets.containsKey(client)) return oauth(401, "invalid_client", "Invalid client credentials");
        if (!Objects.equals(clientSecrets.get(client), in.get("client_secret"))) return oauth(401, "unauthorized_client", "Invalid client secret");
        switch (grant) {
            case "client_credentials":
                return json(200, issue(null, client, null));
            case "password": {
                JsonObject c = byLogin(in.getOrDefault("username", in.get("user")));
                String password = c == null ? null : str(c, "password");
                if (password == null || !password.equals(in.get("password"))) return oauth(401, "invalid_grant", "Invalid user credentials");
                return json(200, issue(nif(c), client, token(16)));
            }
            case "refresh_token": {
                String rt = in.getOrDefault("refresh_token", "");
                Session s = refreshTokens.get(rt);
                if (s == null || s.refreshExpires() < now() || !s.client().equals(client)) return oauth(401, "invalid_grant", "Invalid refresh token");
                // Each refresh token works once here, because it is removed as soon as it is
                // redeemed; Keycloak's default realm settings let a refresh token be used again
                // until it expires.
                refreshTokens.remove(rt);
                return json(200, issue(s.nif(), client, s.state()));
            }
            default:
                return oauth(400, "unsupported_grant_type", "Unsupported grant_type " + grant);
        }
    }

    /** Issues an access token (a signed JWT) and, for a user session, a refresh and an id token. */
    private Map<String, Object> issue(String nif, String client, String state) {
        long t = now();
        Session s = new Session(nif, client, state, t + ACCESS_TTL * 1000, t + REFRESH_TTL * 1000);
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("exp", s.expires() / 1000); claims.put("iat", t / 1000); claims.put("jti", UUID.randomUUID().toString());
        // The issuer is this fixed URL whatever host or port the request reached, whereas Keycloak
        // by default builds its issuer from the URL it is called at.
        claims.put("iss", "https://sso-apis.insurer.example" + SSO); claims.put("azp", client); claims.put("typ", "Bearer");
        claims.put("sub", nif == null ? "service-account-" + client : sub(nif));
        if (nif != null) { claims.put("preferred_username", nif.toLowerCase(Locale.ROOT)); claims.put("session_state", state); }
        String access = jwt(claims);
        accessTokens.put(access, s);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", access); out.put("expires_in", ACCESS_TTL); out.put("token_type", "Bearer"); out.put("not-before-policy", 0);
        out.put("scope", nif == null ? "profile email" : "openid profile email");
        if (nif != null) {
            // The refresh token is an opaque random string, 32 bytes Base64url-encoded to 43
            // characters, whereas Keycloak issues refresh tokens as JWTs; a client that decodes
            // the refresh token gets no claims from it.
            String refresh = token(32);
            refreshTokens.put(refresh, s);
            claims.put("typ", "ID"); claims.put("aud", client); claims.put("name", fullName(customers.get(nif)));
            out.put("refresh_token", refresh); out.put("refresh_expires_in", REFRESH_TTL); out.put("id_token", jwt(claims)); out.put("session_state", state);
        }
        return out;
    }

    private Reply userInfo(Recorded q) {
        Session s = bearer(q);
        if (s == null || s.nif() == null) return oauth(401, "invalid_token", "Token verification failed");
        JsonObject c = customers.get(s.nif());
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", sub(s.nif())); claims.put("name", fullName(c)); claims.put("given_name", str(c, "name"));
        claims.put("family_name", str(c, "surname")); claims.put("preferred_username", s.nif().toLowerCase(Locale.ROOT));
        if (str(c, "email") != null) claims.put("email", str(c, "email"));
        claims.put("email_verified", str(c, "email") != null);
        return json(200, claims);
    }

    /** Sets the SSO session cookies for the bearer's user; the body's user and password must be that user's. */
    private Reply cookie(Recorded q, Map<String, String> in) {
        Session s = bearer(q);
        if (s == null) return oauth(401, "invalid_token", "Token verification failed");
        if (s.nif() == null) return oauth(403, "access_denied", "A user token is needed");
        String user = in.get("user");
        JsonObject c = customers.get(s.nif());
        if (user != null && (byLogin(user) != c || !Objects.equals(str(c, "password"), in.get("password"))))
            return oauth(401, "invalid_grant", "Credentials do not match the token's user");
        String client = in.getOrDefault("cient-id", in.get("client_id"));
        if (client != null && !clientSecrets.containsKey(client)) return oauth(401, "invalid_client", "Invalid client credentials");
        String identity = token(24);
        cookies.put(identity, s.nif());
        Reply r = noContent();
        r.headers().add(new String[]{"Set-Cookie", "KEYCLOAK_IDENTITY=" + identity + "; Path=" + SSO + "/; HttpOnly"});
        r.headers().add(new String[]{"Set-Cookie", "KEYCLOAK_SESSION=3scale/" + sub(s.nif()) + "/" + s.state() + "; Path=" + SSO + "/"});
        return r;
    }

    // ---- Insurer APIs ----

    private Reply resetPassword(Recorded q, Map<String, String> in) {
        if (bearer(q) == null) return apiError(401, "NO_AUTORIZADO", "Bearer token missing or invalid");
        String dni = in.get("dni");
        if (dni == null || dni.isBlank()) return apiError(400, "DOCUMENTO_REQUERIDO", "dni is required");
        JsonObject c = customers.get(dni.trim().toUpperCase(Locale.ROOT));
        if (c == null || !registered(c)) return apiError(404, "USUARIO_NO_ENCONTRADO", "No user for document " + dni);
        String code = code();
        lastCodes.put(nif(c), code);
        boolean mail = str(c, "email") != null;
        deliver(mail ? "EMAIL" : "SMS", mail ? str(c, "email") : str(c, "phone"), "Para restablecer tu contraseña usa el código " + code);
        return noContent();
    }

    private Reply profile(Recorded q, String askedNif) {
        Session s = bearer(q);
        if (s == null) return apiError(401, "NO_AUTORIZADO", "Bearer token missing or invalid");
        if (s.nif() == null || (!askedNif.isEmpty() && !askedNif.equalsIgnoreCase(s.nif()))) return apiError(403, "PROHIBIDO", "Profile of another user");
        JsonObject c = customers.get(s.nif()), a = c.getAsJsonObject("agency");
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("apellidos", str(c, "surname")); user.put("correoElectronico", str(c, "email")); user.put("documentoDeIdentificacion", nif(c));
        user.put("domicilio", str(c, "address")); user.put("fechaNacimiento", str(c, "birthDate")); user.put("nombre", str(c, "name"));
        user.put("rol", str(c, "role")); user.put("tipoDeIdentificacion", nif(c).matches("[XYZ].*") ? "NIE" : nif(c).matches("[A-Z]{3}.*") ? "PASAPORTE" : "NIF");
        user.put("telefonoFijo", str(c, "landline")); user.put("telefonoMovil", str(c, "phone"));
        user.put("canalMediacion", Collections.singletonMap("codigo", str(c, "mediationChannel"))); user.put("idCliente", str(c, "clientId"));
        Map<String, Object> agency = new LinkedHashMap<>();
        agency.put("identificadorOficina", str(a, "id")); agency.put("nombreOficina", str(a, "name")); agency.put("direccionOficina", str(a, "address"));
        agency.put("emailOficina", str(a, "email")); agency.put("telefonoOficina", str(a, "phone"));
        return json(200, Map.of("userInfo", user, "contacto", agency));
    }

    /** Whether a NIF may register; opens a registration process when it may. */
    private Reply registrable(Recorded q, String doc) {
        if (bearer(q) == null) return apiError(401, "NO_AUTORIZADO", "Bearer token missing or invalid");
        if (doc == null || !validDocument(doc.trim().toUpperCase(Locale.ROOT))) return apiError(400, "DOCUMENTO_NO_VALIDO", "Invalid document " + doc);
        JsonObject c = customers.get(doc.trim().toUpperCase(Locale.ROOT));
        if (c == null) return apiError(404, "CLIENTE_NO_ENCONTRADO", "No customer with document " + doc);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("cliente", str(c, "clientId"));
        if (registered(c)) { out.put("idProcesoRegistro", ""); out.put("estadoSolicitud", "REGISTRADO"); }
        else {
            Process pr = new Process();
            pr.id = UUID.randomUUID().toString(); pr.nif = nif(c);
            processes.put(pr.id, pr);
            out.put("idProcesoRegistro", pr.id); out.put("estadoSolicitud", "PENDIENTE");
        }
        out.put("telefono", str(c, "phone")); out.put("email", str(c, "email")); out.put("registrable", !registered(c));
        return json(200, out);
    }

    /** A registration step (?pasoRegistro=sms|confirmarSms|poliza|email) of an open process. */
    private Reply register(Recorded q, Map<String, String> in) {
        if (bearer(q) == null) return apiError(401, "NO_AUTORIZADO", "Bearer token missing or invalid");
        Process pr = processes.get(in.getOrDefault("idProcesoRegistro", ""));
        JsonObject c = pr == null ? null : customers.get(pr.nif);
        if (c == null || !Objects.equals(str(c, "clientId"), in.get("cliente"))) return apiError(404, "PROCESO_NO_ENCONTRADO", "No registration process for this client");
        if (registered(c)) return apiError(409, "YA_REGISTRADO", "The customer is already registered");
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : List.of("cliente", "idProcesoRegistro", "email", "poliza", "ramo", "optId", "telefono")) out.put(k, in.get(k));
        String step = String.valueOf(in.get("pasoRegistro"));
        switch (step) {
            case "sms": {
                String phone = str(c, "phone"), given = in.get("telefono");
                if (phone == null) return apiError(409, "SIN_TELEFONO", "The customer has no mobile phone");
                if (given != null && !digits(given).endsWith(digits(phone))) return apiError(400, "TELEFONO_NO_COINCIDE", "Phone does not match");
                out.put("telefono", phone); out.put("optId", send(pr, "sms", phone, "Tu código de verificación es %s").id);
                break;
            }
            case "confirmarSms":
                out.put("codigoVerificacion", judge(pr.otps.get("sms"), in.get("codigoVerificacion")));
                break;
            case "email": {
                String email = pr.email != null ? pr.email : str(c, "email");
                if (email == null) return apiError(409, "SIN_EMAIL", "The customer has no e-mail");
                out.put("email", email);
                out.put("optId", send(pr, "email", email, "Confirma tu registro con el código %s (POST " + ACTIVATION + ", proceso " + pr.id + ")").id);
                break;
            }
            case "poliza": {
                String number = in.getOrDefault("poliza", "").trim(), branch = in.getOrDefault("ramo", "").trim(), email = in.get("email");
                boolean match = false;
                for (JsonElement e : c.getAsJsonArray("policies"))
                    match |= number.equals(str(e.getAsJsonObject(), "id")) && branch.equals(str(e.getAsJsonObject(), "branch"));
                out.put("optId", null);
                if (match && email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    pr.email = email.trim();
                    out.put("optId", send(pr, "email", pr.email, "Confirma tu registro con el código %s (POST " + ACTIVATION + ", proceso " + pr.id + ")").id);
                }
                break;
            }
            default:
                return apiError(400, "PASO_NO_VALIDO", "Unknown pasoRegistro " + step);
        }
        return json(200, out);
    }

    /** The e-mail link's target: a valid e-mail code and a password of 8+ characters finish the registration. */
    private Reply activate(Map<String, String> in) {
        Process pr = processes.get(in.getOrDefault("idProcesoRegistro", ""));
        if (pr == null) return apiError(404, "PROCESO_NO_ENCONTRADO", "No registration process");
        String password = in.get("password");
        if (password == null || password.length() < 8) return apiError(400, "PASSWORD_NO_VALIDA", "The password needs 8 characters or more");
        String state = judge(pr.otps.get("email"), in.get("codigoVerificacion"));
        JsonObject c = customers.get(pr.nif);
        if (state.equals("OTP_VALIDA")) {
            c.addProperty("password", password); c.addProperty("registered", true);
            if (pr.email != null && str(c, "email") == null) c.addProperty("email", pr.email);
        }
        return json(200, Map.of("cliente", str(c, "clientId"), "idProcesoRegistro", pr.id, "codigoVerificacion", state,
                "estadoSolicitud", registered(c) ? "REGISTRADO" : "PENDIENTE"));
    }

    private Otp send(Process pr, String channel, String to, String text) {
        Otp o = new Otp();
        o.id = UUID.randomUUID().toString(); o.code = code(); o.to = to; o.issued = now();
        pr.otps.put(channel, o);
        lastCodes.put(pr.nif, o.code);
        deliver(channel.toUpperCase(Locale.ROOT), to, String.format(text, o.code));
        return o;
    }

    /** The verdict on a submitted code, in the app's OTP_* terms. The third wrong code blocks it. */
    private String judge(Otp o, String code) {
        if (o == null || code == null) return "OTP_INVALIDA";
        if (o.failures >= MAX_TRIES) return "OTP_BLOQUEADA";
        if (!o.code.equals(code.trim())) return ++o.failures >= MAX_TRIES ? "OTP_BLOQUEADA" : "OTP_INVALIDA";
        if (o.used) return "OTP_CONSUMIDA";
        if (now() - o.issued > CODE_TTL * 1000) return "OTP_EXPIRADA";
        o.used = true;
        return "OTP_VALIDA";
    }

    private Reply interactions(Recorded q, String clientId, Map<String, String> in) {
        Session s = bearer(q);
        if (s == null) return apiError(401, "NO_AUTORIZADO", "Bearer token missing or invalid");
        JsonObject c = customers.values().stream().filter(x -> clientId.equals(str(x, "clientId"))).findFirst().orElse(null);
        if (c == null) return apiError(404, "CLIENTE_NO_ENCONTRADO", "No customer " + clientId);
        if (s.nif() != null && !s.nif().equals(nif(c))) return apiError(403, "PROHIBIDO", "Interactions of another user");
        if (q.method().equals("GET")) {
            JsonArray list = new JsonArray();
            interactions.stream().filter(i -> clientId.equals(str(i, "idCliente"))).forEach(list::add);
            return json(200, list);
        }
        String type = in.get("tipoInteraccion");
        if (type == null || !type.matches("[A-Z]{3}")) return apiError(400, "TIPO_NO_VALIDO", "tipoInteraccion must be a 3-letter code");
        JsonObject i = new JsonObject();
        i.addProperty("idInteraccion", nextId++); i.addProperty("idCliente", clientId); i.addProperty("tipoInteraccion", type);
        i.addProperty("fecha", Instant.ofEpochMilli(now()).toString());
        interactions.add(i);
        return json(201, i);
    }

    /** Grants (estado 1) or revokes (estado 2) push consent for a NIF on a device. */
    private Reply setConsent(Recorded q, Map<String, String> in) {
        Session s = bearer(q);
        if (s == null) return apiError(401, "NO_AUTORIZADO", "Bearer token missing or invalid");
        String nif = in.getOrDefault("usuario", "").trim().toUpperCase(Locale.ROOT), device = in.get("dispositivo"), state = in.get("estado"), app = in.get("aplicacionMovil");
        if (!"1".equals(state) && !"2".equals(state)) return apiError(400, "ESTADO_NO_VALIDO", "estado must be 1 (grant) or 2 (revoke)");
        if (device == null || device.isBlank() || app == null || !app.matches("\\d+")) return apiError(400, "DATOS_NO_VALIDOS", "dispositivo and aplicacionMovil are required");
        if (!customers.containsKey(nif)) return apiError(404, "CLIENTE_NO_ENCONTRADO", "No customer " + nif);
        if (s.nif() != null && !s.nif().equals(nif)) return apiError(403, "PROHIBIDO", "Consent of another user");
        String stamp = Instant.ofEpochMilli(now()).toString();
        JsonObject rec = consents.get(nif + "|" + device);
        boolean created = rec == null;
        if (created) {
            rec = new JsonObject();
            rec.addProperty("consentimiento", nextId++); rec.addProperty("creador", nif); rec.addProperty("fechaCreacion", stamp);
            rec.addProperty("usuario", nif); rec.addProperty("dispositivo", device); rec.addProperty("gestorDocumental", "GD-" + token(6));
            consents.put(nif + "|" + device, rec);
        }
        rec.addProperty("ultimoModificador", nif); rec.addProperty("fechaUltimaModificacion", stamp);
        rec.addProperty("estado", Integer.parseInt(state)); rec.addProperty("aplicacionMovil", Integer.parseInt(app));
        return json(created ? 201 : 200, rec);
    }

    /** The NIF's latest consent (on the given device, when one is given). */
    private Reply getConsent(Recorded q, String nif, String device) {
        Session s = bearer(q);
        if (s == null) return apiError(401, "NO_AUTORIZADO", "Bearer token missing or invalid");
        String n = nif.trim().toUpperCase(Locale.ROOT);
        if (s.nif() != null && !s.nif().equals(n)) return apiError(403, "PROHIBIDO", "Consent of another user");
        JsonObject latest = null;
        for (JsonObject rec : consents.values())
            if (n.equals(str(rec, "usuario")) && (device == null || device.equals(str(rec, "dispositivo")))
                    && (latest == null || !Instant.parse(str(rec, "fechaUltimaModificacion")).isBefore(Instant.parse(str(latest, "fechaUltimaModificacion"))))) latest = rec;
        return latest == null ? apiError(404, "CONSENTIMIENTO_NO_ENCONTRADO", "No consent for " + nif) : json(200, latest);
    }

    /** The bearer's (or, with a client token, the dni's) policies that have an assistant token. */
    private Reply assistantLogin(Recorded q, Map<String, String> in) {
        Session s = bearer(q);
        if (s == null) return apiError(401, "NO_AUTORIZADO", "Bearer token missing or invalid");
        String dni = in.getOrDefault("dni", in.get("nif"));
        if (s.nif() != null && dni != null && !dni.isBlank() && !dni.trim().equalsIgnoreCase(s.nif())) return apiError(403, "PROHIBIDO", "Document of another user");
        JsonObject c = customers.get(s.nif() != null ? s.nif() : String.valueOf(dni).trim().toUpperCase(Locale.ROOT));
        if (c == null) return apiError(404, "CLIENTE_NO_ENCONTRADO", "No customer " + dni);
        String policy = in.getOrDefault("policyNumber", in.getOrDefault("numeroPoliza", in.get("idPoliza")));
        JsonArray tokens = new JsonArray();
        boolean known = policy == null;
        for (JsonElement e : c.getAsJsonArray("policies")) {
            JsonObject pol = e.getAsJsonObject();
            if (policy != null && !policy.trim().equals(str(pol, "id"))) continue;
            known = true;
            if (str(pol, "token") == null) continue;
            JsonObject t = new JsonObject();
            t.addProperty("idPoliza", str(pol, "id")); t.addProperty("token", str(pol, "token"));
            tokens.add(t);
        }
        if (!known) return apiError(404, "POLIZA_NO_ENCONTRADA", "Policy " + policy + " is not the customer's");
        JsonObject out = new JsonObject();
        out.add("policyToken", tokens);
        return json(200, out);
    }

    /** The assistant web page: opens only for a valid policy token. */
    private Reply assistantPage(Map<String, String> in) {
        String token = in.get("usertoken");
        for (JsonObject c : customers.values())
            for (JsonElement e : c.getAsJsonArray("policies"))
                if (token != null && token.equals(str(e.getAsJsonObject(), "token")))
                    return new Reply(200, "text/html; charset=utf-8", "<html><body><h1>Asistente de siniestros</h1><p id=\"greeting\">Hola " + html(in.get("name"))
                            + ", póliza " + str(e.getAsJsonObject(), "id") + ". Te llamaremos al " + html(in.get("tlf")) + ".</p></body></html>", new ArrayList<>());
        return new Reply(403, "text/html; charset=utf-8", "<html><body><h1>Acceso no válido</h1></body></html>", new ArrayList<>());
    }

    // ---- helpers ----

    private Session bearer(Recorded q) {
        String h = q.header("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        Session s = accessTokens.get(h.substring(7).trim());
        return s != null && s.expires() > now() ? s : null;
    }

    private JsonObject byLogin(String login) {
        if (login == null) return null;
        String l = login.trim();
        JsonObject c = customers.get(l.toUpperCase(Locale.ROOT));
        return c != null ? c : customers.values().stream().filter(x -> l.equalsIgnoreCase(str(x, "email"))).findFirst().orElse(null);
    }

    private void deliver(String channel, String to, String text) {
        String line = channel + " " + to + ": " + text;
        outbox.add(line);
        System.out.println("[stand-in] would send " + line);
    }

    /** DNI (8 digits + check letter), NIE (X/Y/Z + 7 digits + check letter) or passport (3 letters + 6 digits). */
    static boolean validDocument(String d) {
        if (d.matches("[A-Z]{3}\\d{6}")) return true;
        if (!d.matches("\\d{8}[A-Z]|[XYZ]\\d{7}[A-Z]")) return false;
        long n = Long.parseLong("XYZ".indexOf(d.charAt(0)) >= 0 ? "XYZ".indexOf(d.charAt(0)) + d.substring(1, 8) : d.substring(0, 8));
        return "TRWAGMYFPDXBNJZSQVHLCKE".charAt((int) (n % 23)) == d.charAt(8);
    }

    /**
     * The token is signed with HS256 under the key drawn at random in load for each start, so a
     * token from one run never verifies in another and there is no public key to check it with;
     * Keycloak realm tokens are by default RS256, checkable against the realm's published keys.
     */
    private String jwt(Map<String, Object> claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(gson.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return head + "." + b64.encodeToString(mac.doFinal(head.getBytes(StandardCharsets.US_ASCII)));
        } catch (java.security.GeneralSecurityException e) { throw new IllegalStateException(e); }
    }

    private String token(int bytes) { byte[] b = new byte[bytes]; random.nextBytes(b); return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }
    private String code() { return String.format("%06d", random.nextInt(1_000_000)); }
    /**
     * Subjects are name-based UUIDs derived from the NIF, so a customer keeps the same sub across
     * restarts; Keycloak gives each user a random UUID when the account is created.
     */
    private static String sub(String nif) { return UUID.nameUUIDFromBytes(nif.getBytes(StandardCharsets.UTF_8)).toString(); }
    private static String nif(JsonObject c) { return str(c, "nif").toUpperCase(Locale.ROOT); }
    private static boolean registered(JsonObject c) { return c.has("registered") && c.get("registered").getAsBoolean(); }
    private static String fullName(JsonObject c) { return (str(c, "name") + " " + Objects.toString(str(c, "surname"), "")).trim(); }
    private static String digits(String s) { return s.replaceAll("\\D", ""); }
    private static String html(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
    static String str(JsonObject o, String key) { JsonElement e = o == null ? null : o.get(key); return e == null || e.isJsonNull() ? null : e.getAsString(); }
}
