// Stand-in for the app's backend (REST API): every /rest path of the app's http/Api.kt on the JDK's HttpServer,
// with a small router, the request checks the app's TokenInterceptor and ApiHelper expect (Authorization sign or
// Basic credentials, Token header), the code/message/data envelope, and the JSON field names of the app's beans as
// Gson with FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES reads them. Uploaded files are served under /files/; tests may
// make a token expire with POST /stub/token/expire.
package com.galbeto.trust.backend;

import com.galbeto.trust.backend.Http.ApiError;
import com.galbeto.trust.backend.Http.Part;
import com.galbeto.trust.backend.Http.Req;
import com.galbeto.trust.backend.Store.Attachment;
import com.galbeto.trust.backend.Store.Block;
import com.galbeto.trust.backend.Store.Code;
import com.galbeto.trust.backend.Store.Comment;
import com.galbeto.trust.backend.Store.Like;
import com.galbeto.trust.backend.Store.Message;
import com.galbeto.trust.backend.Store.Moment;
import com.galbeto.trust.backend.Store.Notice;
import com.galbeto.trust.backend.Store.Pass;
import com.galbeto.trust.backend.Store.Place;
import com.galbeto.trust.backend.Store.Purchase;
import com.galbeto.trust.backend.Store.Token;
import com.galbeto.trust.backend.Store.User;
import com.galbeto.trust.backend.Store.Visit;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static com.galbeto.trust.backend.Http.bad;
import static com.galbeto.trust.backend.Http.obj;

final class ApiServer {

    /** Who may call a route: anyone (the token call), any valid token (also before sign-in), signed-in members. */
    enum Access { OPEN, TOKEN, MEMBER }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Access access;
        final Handler handler;

        Route(String method, String pattern, Access access, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/", -1);
            this.access = access;
            this.handler = handler;
        }

        /** Fills the {name} segments into params when the path fits the pattern. */
        boolean matches(String[] path, Map<String, String> params) {
            if (path.length != segments.length) return false;
            Map<String, String> found = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                String seg = segments[i];
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    found.put(seg.substring(1, seg.length() - 1), path[i]);
                } else if (!seg.equals(path[i])) {
                    return false;
                }
            }
            params.putAll(found);
            return true;
        }
    }

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern USERNAME = Pattern.compile("^[\\p{L}\\p{N}_]+$");
    private static final Pattern PURCHASE_TOKEN = Pattern.compile("^[A-Za-z0-9._:\\-]{8,1024}$");
    private static final Map<String, String> FILE_TYPES = Map.of(
            "png", "image/png", "jpg", "image/jpeg", "gif", "image/gif", "webp", "image/webp",
            "mp4", "video/mp4", "webm", "video/webm");

    private final Store store;
    private final long skew;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private ChatSocket chat;

    ApiServer(Store store, String host, int port, long skew) throws IOException {
        this.store = store;
        this.skew = skew;
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.createContext("/", this::serve);

        route("POST", "/rest/oauth", Access.OPEN, this::oauth);
        route("POST", "/stub/token/expire", Access.OPEN, this::expireToken);

        route("POST", "/rest/login", Access.TOKEN, this::login);
        route("POST", "/rest/register", Access.TOKEN, this::register);
        route("GET", "/rest/check/email", Access.TOKEN, this::checkEmail);
        route("GET", "/rest/check/username", Access.TOKEN, this::checkUsername);
        route("POST", "/rest/forget/password", Access.TOKEN, this::forgetPassword);
        route("POST", "/rest/reset/password", Access.TOKEN, this::resetPassword);
        route("POST", "/rest/upload/photo", Access.TOKEN, this::uploadPhoto);
        route("GET", "/rest/report/types", Access.TOKEN, r -> store.reportTypes);
        route("GET", "/rest/faqs", Access.TOKEN, r -> store.faqs);

        route("POST", "/rest/change/password", Access.MEMBER, this::changePassword);
        route("POST", "/rest/change/username", Access.MEMBER, this::changeUsername);
        route("POST", "/rest/delete", Access.MEMBER, this::deleteAccount);
        route("POST", "/rest/notification/message/{status}", Access.MEMBER, this::setNotification);

        route("GET", "/rest/profile/{userId}", Access.MEMBER, this::profile);
        route("POST", "/rest/profile/me", Access.MEMBER, this::updateProfile);
        route("PUT", "/rest/profile/about", Access.MEMBER, r -> updateText(r, "about"));
        route("PUT", "/rest/profile/match/about", Access.MEMBER, r -> updateText(r, "matchAbout"));
        route("POST", "/rest/upload/attachment", Access.MEMBER, this::uploadAttachment);
        route("POST", "/rest/upload/video", Access.MEMBER, this::uploadVideo);
        route("DELETE", "/rest/photo/{photoId}", Access.MEMBER, this::deletePhoto);

        route("GET", "/rest/search", Access.MEMBER, this::search);
        route("POST", "/rest/like/user/{id}", Access.MEMBER, this::likeUser);
        route("DELETE", "/rest/like/user/{id}", Access.MEMBER, this::deleteLike);
        route("POST", "/rest/unlike/user/{id}", Access.MEMBER, this::passUser);
        route("GET", "/rest/liked/me/users", Access.MEMBER, this::likedMe);
        route("GET", "/rest/i/liked/users", Access.MEMBER, this::iLiked);
        route("GET", "/rest/viewed/me/users", Access.MEMBER, this::viewedMe);
        route("GET", "/rest/new/notifications", Access.MEMBER, this::newCount);
        route("DELETE", "/rest/new/{type}/{id}", Access.MEMBER, this::clearNew);
        route("POST", "/rest/block/user/{userId}", Access.MEMBER, this::blockUser);
        route("POST", "/rest/unblock/user/{userId}", Access.MEMBER, this::unblockUser);
        route("GET", "/rest/i/blocked/users", Access.MEMBER, this::blockedUsers);
        route("POST", "/rest/report/user/{userId}", Access.MEMBER, this::reportUser);

        route("GET", "/rest/moment/list", Access.MEMBER, this::momentList);
        route("GET", "/rest/moment/comments", Access.MEMBER, this::momentComments);
        route("GET", "/rest/moment/{momentId}", Access.MEMBER, this::momentDetail);
        route("DELETE", "/rest/moment/{momentId}", Access.MEMBER, this::deleteMoment);
        route("POST", "/rest/upload/moment", Access.MEMBER, this::addMoment);
        route("PUT", "/rest/like/moment/{momentId}", Access.MEMBER, r -> likeMoment(r, true));
        route("DELETE", "/rest/like/moment/{momentId}", Access.MEMBER, r -> likeMoment(r, false));
        route("POST", "/rest/comment/moment", Access.MEMBER, this::commentMoment);
        route("GET", "/rest/notifications", Access.MEMBER, this::notifications);
        route("POST", "/rest/check/notification", Access.MEMBER, this::checkNotification);

        route("GET", "/rest/email/verify/code", Access.MEMBER, this::emailCode);
        route("GET", "/rest/phone/verify/code", Access.MEMBER, this::phoneCode);
        route("POST", "/rest/verify/email", Access.MEMBER, this::verifyCode);

        route("GET", "/rest/chat/list", Access.MEMBER, this::chatList);
        route("GET", "/rest/chat/history", Access.MEMBER, this::chatHistory);
        route("GET", "/rest/unread/message", Access.MEMBER, this::unreadMessages);

        route("POST", "/rest/validate/purchase", Access.MEMBER, this::validatePurchase);
    }

    void setChat(ChatSocket chat) {
        this.chat = chat;
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop(0);
    }

    private void route(String method, String pattern, Access access, Handler handler) {
        routes.add(new Route(method, pattern, access, handler));
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getRawPath();
        int status = 200;
        int code = Codes.SUCCESS;
        try {
            if (rawPath.startsWith("/files/") && ex.getRequestMethod().equalsIgnoreCase("GET")) {
                status = serveFile(ex, rawPath.substring("/files/".length()));
                return;
            }
            String[] raw = rawPath.split("/", -1);
            String[] path = new String[raw.length];
            for (int i = 0; i < raw.length; i++) path[i] = Http.decodePathSegment(raw[i]);
            Req req = new Req(ex, rawPath);
            Route route = null;
            boolean pathKnown = false;
            for (Route candidate : routes) {
                Map<String, String> params = new LinkedHashMap<>();
                if (candidate.matches(path, params)) {
                    pathKnown = true;
                    if (candidate.method.equals(req.method)) {
                        route = candidate;
                        req.pathParams.putAll(params);
                        break;
                    }
                }
            }
            if (route == null) {
                throw new ApiError(Codes.NOT_FOUND, pathKnown ? "Method not allowed." : "No such call.",
                        pathKnown ? 405 : 404);
            }
            Http.parseBody(req);
            Object data;
            synchronized (store) {
                try {
                    if (route.access != Access.OPEN) {
                        checkSignature(req);
                        checkToken(req, route.access);
                    }
                    data = route.handler.handle(req);
                } finally {
                    store.saveIfChanged();
                }
            }
            Http.sendJson(ex, 200, Http.envelope(Codes.SUCCESS, "success", data));
        } catch (ApiError e) {
            status = e.status;
            code = e.code;
            if (e.status == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"trust\"");
            Http.sendJson(ex, e.status, Http.envelope(e.code, e.getMessage(), null));
        } catch (Exception e) {
            status = 500;
            code = 500;
            Main.log("error in " + ex.getRequestMethod() + " " + rawPath + ": " + e);
            e.printStackTrace();
            Http.sendJson(ex, 500, Http.envelope(500, "Something went wrong on the server.", null));
        } finally {
            Main.log(ex.getRequestMethod() + " " + rawPath + " -> " + status + (code != Codes.SUCCESS ? " code " + code : ""));
            ex.close();
        }
    }

    private int serveFile(HttpExchange ex, String name) throws IOException {
        Path file = name.matches("[A-Za-z0-9._-]+") ? store.filesDir.resolve(name) : null;
        if (file == null || !Files.isRegularFile(file)) {
            ex.sendResponseHeaders(404, -1);
            return 404;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1);
        ex.getResponseHeaders().set("Content-Type", FILE_TYPES.getOrDefault(ext, "application/octet-stream"));
        byte[] bytes = Files.readAllBytes(file);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return 200;
    }

    // ---- request checks ----

    private boolean fresh(String timestamp) {
        long ts = Http.parseId(timestamp);
        return ts > 0 && Math.abs(Store.now() - ts) <= skew;
    }

    /**
     * TokenInterceptor signs each call with Authorization = md5(Timestamp + APP_ID) and the Timestamp header. When
     * that is missing or wrong the answer is HTTP 401, on which ApiHelper's authenticator repeats the call with Basic
     * credentials: user APP_ID-timestamp, password md5(timestamp + APP_SECRET).
     */
    private void checkSignature(Req r) {
        String auth = r.header("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Basic ", 0, 6)) {
            String decoded;
            try {
                decoded = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                decoded = "";
            }
            int colon = decoded.indexOf(':');
            String user = colon < 0 ? "" : decoded.substring(0, colon);
            String pass = colon < 0 ? "" : decoded.substring(colon + 1);
            String prefix = store.appId + "-";
            if (user.startsWith(prefix)) {
                String ts = user.substring(prefix.length());
                if (fresh(ts) && pass.equalsIgnoreCase(Http.md5(ts + store.appSecret))) return;
            }
        } else if (auth != null) {
            String ts = r.header("Timestamp");
            if (fresh(ts) && auth.trim().equalsIgnoreCase(Http.md5(ts + store.appId))) return;
        }
        throw new ApiError(Codes.FAIL_VERIFY_SIGNATURE, "Fail to verify signature.", 401);
    }

    /**
     * The Token header must name a live token (else 10011, on which TokenInterceptor refreshes). Calls for members
     * refuse a token of no signed-in member (30001014). Both go out with HTTP 403, so the app's subscribers see them
     * in onError, where they treat them as token errors and sign out.
     */
    private void checkToken(Req r, Access access) {
        Token t = store.tokenByAccess(r.header("Token"));
        if (t == null || t.expires < Store.now()) {
            throw new ApiError(Codes.TOKEN_INVALID, "Token is invalid.", 403);
        }
        r.token = t;
        if (t.userId != 0) {
            User u = store.activeUser(t.userId);
            if (u == null) {
                store.removeToken(t);
                throw new ApiError(Codes.TOKEN_INVALID, "Token is invalid.", 403);
            }
            u.lastActive = Store.now();
            r.user = u;
        }
        if (access == Access.MEMBER && r.user == null) {
            throw new ApiError(Codes.INVALID_TOKEN, "Token is invalid.", 403);
        }
    }

    // ---- tokens, sign-in and account ----

    /**
     * HttpParam's fields: grant_type (client_credentials or refresh_token), app_id, timestamp (seconds), sign =
     * md5(timestamp + app_id + APP_SECRET), and refresh_token when refreshing. A refresh keeps the member bound to
     * the token. Failures come with HTTP 200, so TokenInterceptor's onFailed drops the stored token.
     */
    private Object oauth(Req r) {
        String appId = r.p("app_id", "");
        String ts = r.p("timestamp", "");
        String sign = r.p("sign", "");
        if (!appId.equals(store.appId) || !fresh(ts)) {
            throw new ApiError(Codes.SIGNATURE_INVALID, "Signature is invalid.");
        }
        if (!sign.equalsIgnoreCase(Http.md5(ts + appId + store.appSecret))) {
            throw new ApiError(Codes.FAIL_VERIFY_SIGNATURE, "Fail to verify signature.");
        }
        String grant = r.p("grant_type", "");
        Token t;
        if (grant.equals("client_credentials")) {
            t = store.issueToken(0, null);
        } else if (grant.equals("refresh_token")) {
            Token old = store.tokenByRefresh(r.p("refresh_token"));
            if (old == null || old.refreshExpires < Store.now()
                    || (old.userId != 0 && store.activeUser(old.userId) == null)) {
                if (old != null) store.removeToken(old);
                throw new ApiError(Codes.REFRESH_TOKEN, "Fail to refresh token.");
            }
            store.removeToken(old);
            t = store.issueToken(old.userId, old.sid);
        } else {
            throw bad("Unsupported grant_type.");
        }
        return obj("access_token", t.access, "expried_in", store.tokenTtl, "refresh_token", t.refresh);
    }

    /**
     * Not the app's: lets a test make a token expire as time would (form fields token, an access token, and refresh =
     * true to end its refresh token too), so that TokenInterceptor's refresh and its failure (sign-out) can be run.
     */
    private Object expireToken(Req r) {
        Token t = store.tokenByAccess(r.required("token"));
        if (t == null) throw new ApiError(Codes.NOT_FOUND, "No such token.");
        t.expires = Store.now() - 1;
        if (r.p("refresh", "").equals("true")) t.refreshExpires = t.expires;
        store.changed();
        return obj();
    }

    private Object userEntity(User u) {
        return obj("user_id", str(u.id), "user_name", u.username, "avatar", store.avatarUrl(u),
                "membership", Store.membership(u), "gender", u.gender);
    }

    /** Sign-in binds the token of the call to the member: TokenInterceptor keeps using it for them. */
    private Object login(Req r) {
        String login = r.required("username");
        String password = r.p("password", "");
        User u = store.userByLogin(login);
        if (u == null || !Store.checkPassword(u, password)) {
            throw new ApiError(Codes.FORBIDDEN, "Incorrect username or password.");
        }
        r.token.userId = u.id;
        store.changed();
        Main.log("member " + u.id + " (" + u.username + ") signed in");
        return userEntity(u);
    }

    private String checkUsernameFormat(String name) {
        String n = name == null ? "" : name.trim();
        if (n.length() < 6) throw bad("The username must have at least 6 characters.");
        if (n.length() > 16) throw bad("The username can have at most 16 characters.");
        if (!USERNAME.matcher(n).matches()) throw bad("The username may only have letters, digits and underscores.");
        return n;
    }

    private String checkEmailFormat(String email) {
        String e = email == null ? "" : email.trim();
        if (!EMAIL.matcher(e).matches() || e.length() > 100) throw bad("Please enter a valid e-mail address.");
        return e;
    }

    private static String checkPasswordFormat(String password) {
        if (password == null || password.length() < 6) throw bad("The password must have at least 6 characters.");
        if (password.length() > 30) throw bad("The password can have at most 30 characters.");
        return password;
    }

    private static String text(Req r, String name, int max) {
        String v = r.p(name, "").trim();
        if (v.length() > max) throw bad(name + " can have at most " + max + " characters.");
        return v;
    }

    /** Checks country, state and city ids against the app's tables; 0 leaves a level out. */
    private void checkLocation(int countryId, int stateId, int cityId) {
        if (countryId != 0 && !store.countries.containsKey(countryId)) throw bad("Unknown country.");
        if (stateId != 0) {
            Place st = store.states.get(stateId);
            if (st == null || st.parent != countryId) throw bad("Unknown state.");
        }
        if (cityId != 0) {
            Place c = store.cities.get(cityId);
            if (c == null || c.parent != stateId) throw bad("Unknown city.");
        }
    }

    private Object register(Req r) {
        String username = checkUsernameFormat(r.p("userInfo[username]"));
        String email = checkEmailFormat(r.p("userInfo[email]"));
        String password = checkPasswordFormat(r.p("userInfo[password]"));
        if (store.usernameTaken(username, 0)) throw new ApiError(Codes.CONFLICT, "This username is already taken.");
        if (store.emailTaken(email, 0)) throw new ApiError(Codes.CONFLICT, "This e-mail address is already registered.");
        int age = r.i("userInfo[age]", 0);
        if (age < 18 || age > 99) throw bad("The age must be between 18 and 99.");
        int gender = r.i("userInfo[gender]", 0);
        if (gender != 1 && gender != 2) throw bad("Please choose a gender.");
        int seeking = r.i("userInfo[seeking]", 0);
        if (seeking < 0 || seeking > 2) throw bad("Unknown seeking gender.");
        int countryId = r.i("userInfo[countryId]", 0);
        int stateId = r.i("userInfo[stateId]", 0);
        int cityId = r.i("userInfo[cityId]", 0);
        checkLocation(countryId, stateId, cityId);
        Attachment photo = null;
        String attachId = r.p("userInfo[attachId]", "").trim();
        if (!attachId.isEmpty()) {
            photo = store.attachment(Http.parseId(attachId));
            if (photo == null || photo.ownerId != 0 || !photo.uploadSid.equals(r.token.sid)) {
                throw bad("The photo upload was not found. Please upload it again.");
            }
        }
        User u = new User();
        u.id = store.nextId();
        u.username = username;
        u.email = email;
        store.setPassword(u, password);
        u.age = age;
        u.gender = gender;
        u.seeking = seeking;
        u.countryId = countryId;
        u.stateId = stateId;
        u.cityId = cityId;
        u.about = text(r, "userInfo[about]", 1000);
        u.matchAbout = text(r, "userInfo[matchAbout]", 1000);
        u.created = Store.now();
        u.lastActive = u.created;
        if (photo != null) {
            photo.ownerId = u.id;
            u.photos.add(photo.id);
        }
        store.addUser(u);
        r.token.userId = u.id;
        Main.log("member " + u.id + " (" + u.username + ") signed up");
        return userEntity(u);
    }

    private Object checkEmail(Req r) {
        String email = checkEmailFormat(r.p("email"));
        if (store.emailTaken(email, r.user == null ? 0 : r.user.id)) {
            throw new ApiError(Codes.CONFLICT, "This e-mail address is already registered.");
        }
        return obj("ret", true, "msg", "");
    }

    private Object checkUsername(Req r) {
        String name = checkUsernameFormat(r.p("username"));
        if (store.usernameTaken(name, r.user == null ? 0 : r.user.id)) {
            throw new ApiError(Codes.CONFLICT, "This username is already taken.");
        }
        return obj("ret", true, "msg", "");
    }

    /** A new code replaces the member's earlier one of the same purpose. It goes to the log, not out by mail. */
    private Code issueCode(String purpose, long userId, String target) {
        store.s.codes.removeIf(c -> (c.userId == userId && c.purpose.equals(purpose)) || c.expires < Store.now());
        Code c = new Code();
        c.key = store.randomHex(16);
        c.purpose = purpose;
        c.userId = userId;
        c.target = target;
        c.code = store.randomDigits(6);
        c.expires = Store.now() + 15 * 60;
        store.s.codes.add(c);
        store.changed();
        Main.log(purpose + " code for " + target + " (member " + userId + "): " + c.code + " [key " + c.key + "]");
        return c;
    }

    private Code checkCode(String key, String code, long userId, String... purposes) {
        Code c = null;
        for (Code x : store.s.codes) if (x.key.equals(key)) c = x;
        if (c == null || c.expires < Store.now() || c.userId != userId || !List.of(purposes).contains(c.purpose)) {
            throw bad("This code has expired. Please ask for a new one.");
        }
        if (!c.code.equals(code == null ? "" : code.trim())) {
            c.tries++;
            store.changed();
            if (c.tries >= 5) {
                store.s.codes.remove(c);
                throw bad("Too many wrong codes. Please ask for a new one.");
            }
            throw bad("The verification code is incorrect.");
        }
        store.s.codes.remove(c);
        store.changed();
        return c;
    }

    private Object forgetPassword(Req r) {
        String email = checkEmailFormat(r.p("email"));
        User u = null;
        for (User x : store.s.users) if (!x.deleted && x.email.equalsIgnoreCase(email)) u = x;
        if (u == null) throw new ApiError(Codes.NOT_FOUND, "No account uses this e-mail address.");
        return obj("key", issueCode("reset", u.id, u.email).key);
    }

    private Object resetPassword(Req r) {
        String key = r.required("key");
        String password = checkPasswordFormat(r.p("password"));
        Code c = null;
        for (Code x : store.s.codes) if (x.key.equals(key) && x.purpose.equals("reset")) c = x;
        if (c == null) throw bad("This code has expired. Please ask for a new one.");
        checkCode(key, r.p("code"), c.userId, "reset");
        User u = store.activeUser(c.userId);
        if (u == null) throw new ApiError(Codes.NOT_FOUND, "No account uses this e-mail address.");
        store.setPassword(u, password);
        store.revokeUserTokens(u.id, null);
        Main.log("member " + u.id + " reset the password");
        return obj();
    }

    private Object changePassword(Req r) {
        User u = r.user;
        if (!Store.checkPassword(u, r.p("oldpassword", ""))) {
            throw new ApiError(Codes.FORBIDDEN, "The current password is incorrect.");
        }
        store.setPassword(u, checkPasswordFormat(r.p("newpassword")));
        store.revokeUserTokens(u.id, r.token);
        return obj();
    }

    private Object changeUsername(Req r) {
        String name = checkUsernameFormat(r.p("username"));
        if (store.usernameTaken(name, r.user.id)) throw new ApiError(Codes.CONFLICT, "This username is already taken.");
        r.user.username = name;
        store.changed();
        return obj();
    }

    private Object deleteAccount(Req r) {
        User u = r.user;
        if (!Store.checkPassword(u, r.p("password", ""))) {
            throw new ApiError(Codes.FORBIDDEN, "The password is incorrect.");
        }
        u.deleted = true;
        u.deleteReason = text(r, "reason", 1000);
        store.revokeUserTokens(u.id, null);
        if (chat != null) chat.disconnect(u.id);
        Main.log("member " + u.id + " (" + u.username + ") deleted the account: " + u.deleteReason);
        return obj();
    }

    private Object setNotification(Req r) {
        String status = r.p("status", "");
        if (!status.equals("0") && !status.equals("1")) throw bad("The status must be 0 or 1.");
        r.user.noticeMessage = Integer.parseInt(status);
        store.changed();
        return obj();
    }

    // ---- beans ----

    private static String str(long id) {
        return String.valueOf(id);
    }

    private String placeName(Map<Integer, Place> table, int id) {
        Place p = table.get(id);
        return p == null ? "" : p.name;
    }

    private Object dataItem(String list, long id) {
        String label = store.choices.get(list).get(id);
        return obj("id", label == null ? 0 : id, "label", label == null ? "" : label);
    }

    /** ProfileLocationBean: city, country and state, each as {text, value}. */
    private Object profileLocation(User u) {
        return obj("city", obj("text", placeName(store.cities, u.cityId), "value", u.cityId),
                "country", obj("text", placeName(store.countries, u.countryId), "value", u.countryId),
                "state", obj("text", placeName(store.states, u.stateId), "value", u.stateId));
    }

    /** MomentLocationBean (also ConnectionBean.location). */
    private Object momentLocation(User u) {
        return obj("cit_id", u.cityId, "cit_name", placeName(store.cities, u.cityId),
                "cou_id", u.countryId, "cou_name", placeName(store.countries, u.countryId),
                "stt_id", u.stateId, "stt_name", placeName(store.states, u.stateId));
    }

    /** ChooseLocationBean (NotificationBean.location). */
    private Object chooseLocation(User u) {
        return obj("city_id", u.cityId, "city_name", placeName(store.cities, u.cityId),
                "country_id", u.countryId, "country_name", placeName(store.countries, u.countryId),
                "state_id", u.stateId, "state_name", placeName(store.states, u.stateId));
    }

    /** MatchLocationBean: country is the two-letter code, state and city their ids. */
    private Object matchLocation(User u) {
        Place country = store.countries.get(u.countryId);
        return obj("country", country == null ? "" : country.code,
                "country_name", country == null ? "" : country.name,
                "state", u.stateId == 0 ? "" : str(u.stateId), "state_name", placeName(store.states, u.stateId),
                "city", u.cityId == 0 ? "" : str(u.cityId), "city_name", placeName(store.cities, u.cityId));
    }

    /** UploadPhotoBean; photoId and attachId are the same id here. */
    private Object photoBean(Attachment a, boolean avatar) {
        String url = store.url(a);
        return obj("avatar", avatar, "attach_id", str(a.id), "thumb_url", url, "type", a.type, "url", url,
                "photo_id", str(a.id));
    }

    private int online(User u) {
        boolean connected = chat != null && chat.isConnected(u.id);
        return connected || Store.now() - u.lastActive < 300 ? 1 : 0;
    }

    private int flag(boolean b) {
        return b ? 1 : 0;
    }

    private String videoUrl(User u) {
        Attachment v = u.video == 0 ? null : store.attachment(u.video);
        return v == null ? "" : store.url(v);
    }

    private Object detailInfo(User u, User me) {
        List<Object> photos = new ArrayList<>();
        for (int i = 0; i < u.photos.size(); i++) {
            Attachment a = store.attachment(u.photos.get(i));
            if (a != null) photos.add(photoBean(a, i == 0));
        }
        boolean self = u.id == me.id;
        return obj("user_id", str(u.id), "username", u.username, "avatar_url", store.avatarUrl(u),
                "membership", Store.membership(u), "age", u.age,
                "gender", dataItem("gender", u.gender), "height", dataItem("height", u.height),
                "marital", dataItem("marital", u.marital), "occupation", dataItem("occupation", u.occupation),
                "location", profileLocation(u), "about_me", u.about, "match_about", u.matchAbout, "photos", photos,
                "verified", u.verified, "email_verified", u.emailVerified, "phone_verified", u.phoneVerified,
                "notice_message", self ? u.noticeMessage : 0,
                "is_liked", flag(!self && store.like(me.id, u.id) != null),
                "chat_room_id", self ? "" : Store.roomId(me.id, u.id));
    }

    private boolean hasVisibleMoment(User u, User me) {
        for (Moment m : store.s.moments) if (m.userId == u.id && visible(m, me)) return true;
        return false;
    }

    private boolean winked(User me, User u) {
        String room = Store.roomId(me.id, u.id);
        for (Message m : store.s.messages) if (m.room.equals(room) && m.from == me.id && m.type == 5) return true;
        return false;
    }

    private Object matchBean(User u, User me, String searchResultId) {
        return obj("age", u.age, "avatar_url", store.avatarUrl(u), "chat_room_id", Store.roomId(me.id, u.id),
                "created", u.created, "gender", u.gender, "has_moment", flag(hasVisibleMoment(u, me)),
                "height", u.height, "is_liked", flag(store.like(me.id, u.id) != null),
                "is_liked_me", flag(store.like(u.id, me.id) != null), "is_online", online(u),
                "is_winked", flag(winked(me, u)), "location", matchLocation(u), "membership", Store.membership(u),
                "search_result_id", searchResultId, "user_id", str(u.id), "user_name", u.username,
                "video_url", videoUrl(u));
    }

    private Object connectionBean(User u, User me, long created, boolean isNew, String likedId, String viewedId) {
        return obj("age", u.age, "avatar_url", store.avatarUrl(u), "created", created, "gender", u.gender,
                "gender_label", dataItem("gender", u.gender), "is_hidden", flag(u.deleted),
                "is_liked", flag(store.like(me.id, u.id) != null), "is_new", flag(isNew), "is_online", online(u),
                "liked_id", likedId, "location", momentLocation(u), "membership", Store.membership(u),
                "user_id", str(u.id), "user_name", u.username, "viewed_id", viewedId);
    }

    // ---- profiles and photos ----

    /** The member a path or form parameter names: must exist, be active and not be blocked either way. */
    private User other(Req r, String param, User me) {
        User u = store.activeUser(r.id(param));
        if (u == null) throw new ApiError(Codes.UNAVAILABLE_USER, "This user is unavailable at this time.");
        if (u.id == me.id) return u;
        if (store.block(me.id, u.id) != null) throw new ApiError(Codes.YOU_BLOCKED, "You have blocked the user.");
        if (store.block(u.id, me.id) != null) throw new ApiError(Codes.BLOCKED_YOU, "The user has blocked you.");
        return u;
    }

    /** Viewing someone else's profile is a visit; a later view moves it to the top of their list again. */
    private Object profile(Req r) {
        User me = r.user;
        User u = other(r, "userId", me);
        if (u.id != me.id) {
            store.s.visits.removeIf(v -> v.from == me.id && v.to == u.id);
            Visit v = new Visit();
            v.id = store.nextId();
            v.from = me.id;
            v.to = u.id;
            v.created = Store.now();
            store.s.visits.add(v);
        }
        return detailInfo(u, me);
    }

    /** Fields as basicInfo[name] (what the app sends) or user[name]; any location key replaces the whole place. */
    private Object updateProfile(Req r) {
        User u = r.user;
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.form.entrySet()) {
            String k = e.getKey();
            String name;
            if (k.startsWith("basicInfo[") && k.endsWith("]")) name = k.substring(10, k.length() - 1);
            else if (k.startsWith("user[") && k.endsWith("]")) name = k.substring(5, k.length() - 1);
            else throw bad("Unknown field " + k + ".");
            fields.put(name, e.getValue().trim());
        }
        if (fields.isEmpty()) throw bad("Nothing to update.");
        boolean place = false;
        int countryId = 0;
        int stateId = 0;
        int cityId = 0;
        for (Map.Entry<String, String> e : fields.entrySet()) {
            String v = e.getValue();
            switch (e.getKey()) {
                case "gender": {
                    int g = number(e.getKey(), v);
                    if (g != 1 && g != 2) throw bad("Unknown gender.");
                    u.gender = g;
                    break;
                }
                case "age": {
                    int a = number(e.getKey(), v);
                    if (a < 18 || a > 99) throw bad("The age must be between 18 and 99.");
                    u.age = a;
                    break;
                }
                case "height":
                    u.height = choice("height", v);
                    break;
                case "marital":
                    u.marital = choice("marital", v);
                    break;
                case "occupation":
                    u.occupation = choice("occupation", v);
                    break;
                case "seeking":
                case "matchGender": {
                    int g = number(e.getKey(), v);
                    if (g < 0 || g > 2) throw bad("Unknown seeking gender.");
                    u.seeking = g;
                    break;
                }
                case "countryId":
                    place = true;
                    countryId = number(e.getKey(), v);
                    break;
                case "stateId":
                    place = true;
                    stateId = number(e.getKey(), v);
                    break;
                case "cityId":
                    place = true;
                    cityId = number(e.getKey(), v);
                    break;
                case "about":
                    if (v.length() > 1000) throw bad("about can have at most 1000 characters.");
                    u.about = v;
                    break;
                case "matchAbout":
                    if (v.length() > 1000) throw bad("matchAbout can have at most 1000 characters.");
                    u.matchAbout = v;
                    break;
                default:
                    throw bad("Unknown field " + e.getKey() + ".");
            }
        }
        if (place) {
            checkLocation(countryId, stateId, cityId);
            u.countryId = countryId;
            u.stateId = stateId;
            u.cityId = cityId;
        }
        store.changed();
        return obj();
    }

    private static int number(String name, String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw bad(name + " is not a number.");
        }
    }

    /** An id of one of the app's choice lists; 0 clears it. */
    private int choice(String list, String v) {
        int id = number(list, v);
        if (id != 0 && !store.choices.get(list).containsKey((long) id)) throw bad("Unknown " + list + ".");
        return id;
    }

    private Object updateText(Req r, String field) {
        String v = text(r, field, 1000);
        if (field.equals("about")) r.user.about = v;
        else r.user.matchAbout = v;
        store.changed();
        return obj();
    }

    /** The file type from its first bytes: png, jpg, gif, webp, or mp4 / webm for videos; null otherwise. */
    private static String sniff(byte[] d) {
        if (d.length >= 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "png";
        if (d.length >= 3 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8 && (d[2] & 0xff) == 0xFF) return "jpg";
        if (d.length >= 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F' && d[3] == '8') return "gif";
        if (d.length >= 12 && d[0] == 'R' && d[1] == 'I' && d[2] == 'F' && d[3] == 'F'
                && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P') return "webp";
        if (d.length >= 12 && d[4] == 'f' && d[5] == 't' && d[6] == 'y' && d[7] == 'p') return "mp4";
        if (d.length >= 4 && (d[0] & 0xff) == 0x1A && (d[1] & 0xff) == 0x45 && (d[2] & 0xff) == 0xDF
                && (d[3] & 0xff) == 0xA3) return "webm";
        return null;
    }

    private static boolean isImage(String kind) {
        return kind != null && !kind.equals("mp4") && !kind.equals("webm");
    }

    private List<Part> imageParts(Req r, int max) {
        if (r.files.isEmpty()) throw bad("No file was uploaded.");
        if (r.files.size() > max) throw bad("At most " + max + " files at once.");
        for (Part p : r.files) {
            if (p.data.length == 0) throw bad("The file " + p.filename + " is empty.");
            if (p.data.length > 10 * 1024 * 1024) throw bad("A photo can be at most 10 MB.");
            if (!isImage(sniff(p.data))) throw bad("The file " + p.filename + " is not a photo.");
        }
        return r.files;
    }

    /**
     * Wall photos of the signed-in member (the first is the avatar), or, before sign-up, a photo held for the token's
     * session until /rest/register names it as attachId.
     */
    private Object uploadPhoto(Req r) throws IOException {
        int type = r.i("type", 1);
        List<Object> beans = new ArrayList<>();
        User u = r.user;
        for (Part p : imageParts(r, 9)) {
            if (u == null) {
                Attachment a = store.addAttachment(0, r.token.sid, type, p.data, sniff(p.data));
                beans.add(photoBean(a, true));
                continue;
            }
            String sha = Http.sha256(p.data);
            for (long id : u.photos) {
                Attachment a = store.attachment(id);
                if (a != null && a.sha256.equals(sha)) {
                    throw new ApiError(Codes.UPLOAD_SAME_PHOTO, "This photo is already on your profile.");
                }
            }
            if (u.photos.size() >= 9) throw bad("You can have at most 9 photos.");
            Attachment a = store.addAttachment(u.id, "", type, p.data, sniff(p.data));
            u.photos.add(a.id);
            beans.add(photoBean(a, u.photos.size() == 1));
        }
        return beans;
    }

    /** A chat picture: kept and served, not put on the wall. */
    private Object uploadAttachment(Req r) throws IOException {
        Part p = imageParts(r, 1).get(0);
        Attachment a = store.addAttachment(r.user.id, "", 2, p.data, sniff(p.data));
        return photoBean(a, false);
    }

    /** The verification video: a well-formed video file marks the member video-verified. */
    private Object uploadVideo(Req r) throws IOException {
        if (r.files.size() != 1) throw bad("Upload one video.");
        Part p = r.files.get(0);
        String kind = sniff(p.data);
        if (!"mp4".equals(kind) && !"webm".equals(kind)) throw bad("The file is not a video.");
        Attachment a = store.addAttachment(r.user.id, "", 4, p.data, kind);
        r.user.video = a.id;
        r.user.verified = 1;
        Main.log("member " + r.user.id + " uploaded a verification video: " + store.url(a));
        return obj();
    }

    private Object deletePhoto(Req r) throws IOException {
        long id = r.id("photoId");
        User u = r.user;
        if (!u.photos.remove(id)) throw new ApiError(Codes.NOT_FOUND, "This photo is not on your profile.");
        store.removeAttachment(id);
        store.changed();
        return obj("ret", true, "msg", "");
    }

    // ---- members ----

    private static Double coordinate(String v, double max, String name) {
        if (v == null || v.trim().isEmpty()) return null;
        try {
            double d = Double.parseDouble(v.trim());
            if (Double.isNaN(d) || Math.abs(d) > max) throw bad(name + " is out of range.");
            return d;
        } catch (NumberFormatException e) {
            throw bad(name + " is not a number.");
        }
    }

    private static long distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return Math.round(6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /**
     * Members by the filters of getHotMembers / getLocalMember / getTrustMember / getMatchMembers. Without a position
     * the newest members come first and searchResultId is the member id (lastId: older than that); with latitude and
     * longitude the nearest come first (members with a known position only) and searchResultId is
     * "metres.memberId". spark leaves out members already liked or passed.
     */
    private Object search(Req r) {
        User me = r.user;
        int gender = r.i("find[gender]", 0);
        int minAge = r.i("find[minAge]", 0);
        int maxAge = r.i("find[maxAge]", 0);
        int countryId = r.i("find[countryId]", 0);
        int stateId = r.i("find[stateId]", 0);
        int cityId = r.i("find[cityId]", 0);
        int verified = r.i("find[verified]", 0);
        Double lat = coordinate(r.p("find[latitude]"), 90, "latitude");
        Double lon = coordinate(r.p("find[longitude]"), 180, "longitude");
        if ((lat == null) != (lon == null)) throw bad("Send both latitude and longitude.");
        String type = r.p("searchType", "browse");
        if (!type.equals("browse") && !type.equals("spark")) throw bad("Unknown searchType.");
        boolean spark = type.equals("spark");
        String lastId = r.p("lastId", "0").trim();
        int limit = r.limit();

        List<User> found = new ArrayList<>();
        for (User u : store.s.users) {
            if (u.deleted || u.id == me.id || store.blockedEitherWay(me.id, u.id)) continue;
            if (gender != 0 && u.gender != gender) continue;
            if (minAge > 0 && u.age < minAge) continue;
            if (maxAge > 0 && u.age > maxAge) continue;
            if (countryId != 0 && u.countryId != countryId) continue;
            if (stateId != 0 && u.stateId != stateId) continue;
            if (cityId != 0 && u.cityId != cityId) continue;
            if (verified == 1 && u.verified != 1) continue;
            if (spark && (store.like(me.id, u.id) != null || store.pass(me.id, u.id) != null)) continue;
            if (lat != null && (u.latitude == null || u.longitude == null)) continue;
            found.add(u);
        }
        List<Object> page = new ArrayList<>();
        if (lat == null) {
            long cursor = Http.parseId(lastId);
            found.sort(Comparator.comparingLong((User u) -> u.id).reversed());
            for (User u : found) {
                if (cursor > 0 && u.id >= cursor) continue;
                if (page.size() == limit) break;
                page.add(matchBean(u, me, str(u.id)));
            }
        } else {
            long afterMeters = -1;
            long afterId = 0;
            int dot = lastId.indexOf('.');
            if (dot > 0) {
                afterMeters = Http.parseId(lastId.substring(0, dot));
                afterId = Http.parseId(lastId.substring(dot + 1));
            }
            Map<Long, Long> dist = new LinkedHashMap<>();
            for (User u : found) dist.put(u.id, distanceMeters(lat, lon, u.latitude, u.longitude));
            found.sort(Comparator.comparingLong((User u) -> dist.get(u.id)).thenComparingLong(u -> u.id));
            for (User u : found) {
                long d = dist.get(u.id);
                if (afterMeters >= 0 && (d < afterMeters || (d == afterMeters && u.id <= afterId))) continue;
                if (page.size() == limit) break;
                page.add(matchBean(u, me, d + "." + u.id));
            }
        }
        return page;
    }

    private Object likeUser(Req r) {
        User me = r.user;
        User u = other(r, "id", me);
        if (u.id == me.id) throw bad("You can't like yourself.");
        Pass pass = store.pass(me.id, u.id);
        if (pass != null) store.s.passes.remove(pass);
        if (store.like(me.id, u.id) == null) {
            Like l = new Like();
            l.id = store.nextId();
            l.from = me.id;
            l.to = u.id;
            l.created = Store.now();
            store.s.likes.add(l);
            if (store.like(u.id, me.id) != null) Main.log("members " + me.id + " and " + u.id + " matched");
        }
        store.changed();
        return obj("ret", true, "msg", "");
    }

    private Object deleteLike(Req r) {
        User me = r.user;
        long id = r.id("id");
        Like l = store.like(me.id, id);
        if (l != null) store.s.likes.remove(l);
        store.changed();
        return obj("ret", true, "msg", "");
    }

    private Object passUser(Req r) {
        User me = r.user;
        User u = other(r, "id", me);
        if (u.id == me.id) throw bad("You can't pass yourself.");
        Like l = store.like(me.id, u.id);
        if (l != null) store.s.likes.remove(l);
        if (store.pass(me.id, u.id) == null) {
            Pass p = new Pass();
            p.id = store.nextId();
            p.from = me.id;
            p.to = u.id;
            p.created = Store.now();
            store.s.passes.add(p);
        }
        store.changed();
        return obj("ret", true, "msg", "");
    }

    /** Records newest first, those with an id below lastId when it is given. */
    private <T> List<T> pageOf(List<T> items, java.util.function.ToLongFunction<T> id, Predicate<T> keep, Req r) {
        long cursor = r.lastId();
        int limit = r.limit();
        return items.stream()
                .filter(keep)
                .filter(x -> cursor == 0 || id.applyAsLong(x) < cursor)
                .sorted(Comparator.comparingLong(id).reversed())
                .limit(limit)
                .collect(Collectors.toList());
    }

    private boolean visibleMember(long userId, User me) {
        return store.activeUser(userId) != null && !store.blockedEitherWay(me.id, userId);
    }

    private Object likedMe(Req r) {
        User me = r.user;
        List<Object> out = new ArrayList<>();
        for (Like l : pageOf(store.s.likes, x -> x.id, x -> x.to == me.id && visibleMember(x.from, me), r)) {
            out.add(connectionBean(store.user(l.from), me, l.created, l.isNew, str(l.id), ""));
        }
        return out;
    }

    private Object iLiked(Req r) {
        User me = r.user;
        List<Object> out = new ArrayList<>();
        for (Like l : pageOf(store.s.likes, x -> x.id, x -> x.from == me.id && visibleMember(x.to, me), r)) {
            out.add(connectionBean(store.user(l.to), me, l.created, false, str(l.id), ""));
        }
        return out;
    }

    private Object viewedMe(Req r) {
        User me = r.user;
        List<Object> out = new ArrayList<>();
        for (Visit v : pageOf(store.s.visits, x -> x.id, x -> x.to == me.id && visibleMember(x.from, me), r)) {
            out.add(connectionBean(store.user(v.from), me, v.created, v.isNew, "", str(v.id)));
        }
        return out;
    }

    /** NewCountBean: new likes and visits, unread notifications; no private-album requests here, so 0. */
    private Object newCount(Req r) {
        User me = r.user;
        long liked = store.s.likes.stream().filter(l -> l.to == me.id && l.isNew && visibleMember(l.from, me)).count();
        long viewed = store.s.visits.stream().filter(v -> v.to == me.id && v.isNew && visibleMember(v.from, me)).count();
        long notices = store.s.notices.stream().filter(n -> n.userId == me.id && n.isNew && visibleMember(n.fromId, me)).count();
        return obj("liked_me", liked, "requested", 0, "requested_me", 0, "viewed_me", viewed, "notification", notices);
    }

    /** Clears the "new" mark of the like (likedme) or visit (viewedme) of the member id. */
    private Object clearNew(Req r) {
        User me = r.user;
        long from = r.id("id");
        String type = r.pathParams.get("type");
        if (type.equals("likedme")) {
            Like l = store.like(from, me.id);
            if (l == null) throw new ApiError(Codes.NOT_FOUND, "This member does not like you.");
            l.isNew = false;
        } else if (type.equals("viewedme")) {
            Visit v = null;
            for (Visit x : store.s.visits) if (x.from == from && x.to == me.id) v = x;
            if (v == null) throw new ApiError(Codes.NOT_FOUND, "This member has not visited you.");
            v.isNew = false;
        } else {
            throw bad("Unknown type " + type + ".");
        }
        store.changed();
        return obj();
    }

    private Object blockUser(Req r) {
        User me = r.user;
        long id = r.id("userId");
        if (id == me.id) throw bad("You can't block yourself.");
        if (store.user(id) == null) throw new ApiError(Codes.UNAVAILABLE_USER, "This user is unavailable at this time.");
        if (store.block(me.id, id) == null) {
            Block b = new Block();
            b.id = store.nextId();
            b.from = me.id;
            b.to = id;
            b.created = Store.now();
            store.s.blocks.add(b);
            store.changed();
        }
        return obj("ret", true, "msg", "");
    }

    private Object unblockUser(Req r) {
        Block b = store.block(r.user.id, r.id("userId"));
        if (b != null) store.s.blocks.remove(b);
        store.changed();
        return obj("ret", true, "msg", "");
    }

    private Object blockedUsers(Req r) {
        User me = r.user;
        List<Object> out = new ArrayList<>();
        for (Block b : pageOf(store.s.blocks, x -> x.id, x -> x.from == me.id && store.user(x.to) != null, r)) {
            User u = store.user(b.to);
            out.add(obj("age", u.age, "avatar_url", store.avatarUrl(u), "blocked_id", str(b.id), "created", b.created,
                    "location", profileLocation(u), "user_id", str(u.id), "user_name", u.username));
        }
        return out;
    }

    private Object reportUser(Req r) {
        User me = r.user;
        long id = r.id("userId");
        if (id == me.id) throw bad("You can't report yourself.");
        if (store.user(id) == null) throw new ApiError(Codes.UNAVAILABLE_USER, "This user is unavailable at this time.");
        String typeId = r.required("typeId");
        boolean known = false;
        for (JsonElement e : store.reportTypes) {
            if (e.getAsJsonObject().get("type_id").getAsString().equals(typeId)) known = true;
        }
        if (!known) throw bad("Unknown report reason.");
        Store.Report rep = new Store.Report();
        rep.id = store.nextId();
        rep.from = me.id;
        rep.to = id;
        rep.typeId = typeId;
        rep.typeName = text(r, "typeName", 200);
        rep.content = text(r, "content", 2000);
        rep.created = Store.now();
        store.s.reports.add(rep);
        Main.log("member " + me.id + " reported member " + id + ": " + rep.typeName + " / " + rep.content);
        return obj("ret", true, "msg", "");
    }

    // ---- moments ----

    /** momentType 0: everyone; 1: members ("m") and the author; 2: the author only. */
    private boolean visible(Moment m, User me) {
        if (m.deleted || !visibleMember(m.userId, me)) return false;
        if (m.userId == me.id) return true;
        if (m.momentType == 1) return Store.membership(me).equals("m");
        return m.momentType == 0;
    }

    private List<Comment> commentsOf(Moment m, User me) {
        return store.s.comments.stream()
                .filter(c -> c.momentId == m.id && !store.blockedEitherWay(me.id, c.userId))
                .sorted(Comparator.comparingLong((Comment c) -> c.id).reversed())
                .collect(Collectors.toList());
    }

    private Object commentBean(Comment c) {
        User u = store.user(c.userId);
        return obj("comment_id", str(c.id), "comment_desc", c.content, "comment_date", c.created,
                "user_id", str(c.userId), "user_name", u.username, "avatar_url", store.avatarUrl(u), "age", u.age);
    }

    /** MomentBean with the newest comments (up to commentCount) and their total. */
    private Object momentBean(Moment m, User me, int commentCount) {
        User author = store.user(m.userId);
        List<Comment> comments = commentsOf(m, me);
        List<Object> attachments = new ArrayList<>();
        for (long id : m.photos) {
            Attachment a = store.attachment(id);
            if (a != null) attachments.add(photoBean(a, false));
        }
        return obj("moment_type", m.momentType, "moment_id", str(m.id), "user_id", str(author.id),
                "avatar_url", store.avatarUrl(author), "gender", author.gender, "age", author.age,
                "user_name", author.username, "moment_title", m.title, "moment_descr", m.descr,
                "moment_date", m.created, "location", momentLocation(author),
                "is_liked", flag(m.likedBy.contains(me.id)), "liked_num", m.likedBy.size(),
                "comment_num", comments.size(),
                "comments", comments.stream().limit(commentCount).map(this::commentBean).collect(Collectors.toList()),
                "attachments", attachments,
                "chat_room_id", author.id == me.id ? "" : Store.roomId(me.id, author.id));
    }

    /** Moments newest first; type filters momentType, profId the author, gender the author's gender. */
    private Object momentList(Req r) {
        User me = r.user;
        String type = r.p("type", "").trim();
        int momentType = type.isEmpty() ? -1 : number("type", type);
        String prof = r.p("profId", "").trim();
        long profId = prof.isEmpty() ? 0 : Http.parseId(prof);
        if (!prof.isEmpty() && profId <= 0) throw bad("Invalid profId.");
        int gender = r.i("gender", 0);
        List<Object> out = new ArrayList<>();
        for (Moment m : pageOf(store.s.moments, x -> x.id, x -> visible(x, me)
                && (profId == 0 || x.userId == profId)
                && (gender == 0 || store.user(x.userId).gender == gender)
                && (momentType < 0 || x.momentType == momentType), r)) {
            out.add(momentBean(m, me, 3));
        }
        return out;
    }

    private Moment visibleMoment(Req r, User me) {
        Moment m = store.moment(r.id("momentId"));
        if (m == null || !visible(m, me)) throw new ApiError(Codes.NOT_FOUND, "This moment is no longer available.");
        return m;
    }

    private Object momentDetail(Req r) {
        return momentBean(visibleMoment(r, r.user), r.user, 20);
    }

    private Object deleteMoment(Req r) {
        Moment m = visibleMoment(r, r.user);
        if (m.userId != r.user.id) throw new ApiError(Codes.FORBIDDEN, "You can only delete your own moments.");
        m.deleted = true;
        store.changed();
        return obj("ret", true, "msg", "");
    }

    /**
     * Multipart: photos as "file" parts, "content" the text, "type" the kind of the attachments (1, photos), and
     * optionally "title" and "momentType" (0 everyone, default; 1 members; 2 only me).
     */
    private Object addMoment(Req r) throws IOException {
        User me = r.user;
        String content = text(r, "content", 2000);
        if (r.files.isEmpty() && content.isEmpty()) throw bad("A moment needs a text or a photo.");
        int type = r.i("type", 1);
        if (type != 1) throw bad("Only photos can be posted.");
        int momentType = r.i("momentType", 0);
        if (momentType < 0 || momentType > 2) throw bad("Unknown momentType.");
        Moment m = new Moment();
        if (!r.files.isEmpty()) {
            for (Part p : imageParts(r, 9)) {
                m.photos.add(store.addAttachment(me.id, "", type, p.data, sniff(p.data)).id);
            }
        }
        m.id = store.nextId();
        m.userId = me.id;
        m.momentType = momentType;
        m.title = text(r, "title", 200);
        m.descr = content;
        m.created = Store.now();
        store.addMoment(m);
        return obj();
    }

    private void notify(long userId, long fromId, long momentId, int type, String descr) {
        if (userId == fromId) return;
        if (type == 1) store.s.notices.removeIf(n -> n.type == 1 && n.fromId == fromId && n.momentId == momentId);
        Notice n = new Notice();
        n.id = store.nextId();
        n.userId = userId;
        n.fromId = fromId;
        n.momentId = momentId;
        n.type = type;
        n.descr = descr;
        n.created = Store.now();
        store.s.notices.add(n);
    }

    private Object likeMoment(Req r, boolean like) {
        User me = r.user;
        Moment m = visibleMoment(r, me);
        if (like && !m.likedBy.contains(me.id)) {
            m.likedBy.add(me.id);
            notify(m.userId, me.id, m.id, 1, "liked your moment");
        } else if (!like) {
            m.likedBy.remove(me.id);
        }
        store.changed();
        return obj("ret", true, "msg", "");
    }

    private Object commentMoment(Req r) {
        User me = r.user;
        Moment m = store.moment(r.id("momentId"));
        if (m == null || !visible(m, me)) throw new ApiError(Codes.NOT_FOUND, "This moment is no longer available.");
        String content = text(r, "content", 500);
        if (content.isEmpty()) throw bad("The comment is empty.");
        Comment c = new Comment();
        c.id = store.nextId();
        c.momentId = m.id;
        c.userId = me.id;
        c.content = content;
        c.created = Store.now();
        store.s.comments.add(c);
        notify(m.userId, me.id, m.id, 2, "commented on your moment: " + content);
        return obj("comment_id", str(c.id));
    }

    private Object momentComments(Req r) {
        User me = r.user;
        Moment m = store.moment(r.id("momentId"));
        if (m == null || !visible(m, me)) throw new ApiError(Codes.NOT_FOUND, "This moment is no longer available.");
        List<Object> out = new ArrayList<>();
        for (Comment c : pageOf(commentsOf(m, me), x -> x.id, x -> true, r)) out.add(commentBean(c));
        return out;
    }

    private Object notifications(Req r) {
        User me = r.user;
        List<Object> out = new ArrayList<>();
        for (Notice n : pageOf(store.s.notices, x -> x.id,
                x -> x.userId == me.id && !store.blockedEitherWay(me.id, x.fromId), r)) {
            User u = store.user(n.fromId);
            out.add(obj("age", u.age, "avatar_url", store.avatarUrl(u), "created", n.created, "descr", n.descr,
                    "gender", u.gender, "is_hidden", flag(u.deleted), "is_new", flag(n.isNew), "is_online", online(u),
                    "location", chooseLocation(u), "notice_id", str(n.id), "type", n.type, "user_id", str(u.id),
                    "user_name", u.username));
        }
        return out;
    }

    private Object checkNotification(Req r) {
        long id = r.id("noticeId");
        for (Notice n : store.s.notices) {
            if (n.id == id && n.userId == r.user.id) {
                n.isNew = false;
                store.changed();
                return obj();
            }
        }
        throw new ApiError(Codes.NOT_FOUND, "No such notification.");
    }

    // ---- verification ----

    private Object emailCode(Req r) {
        String email = checkEmailFormat(r.p("email"));
        if (store.emailTaken(email, r.user.id)) {
            throw new ApiError(Codes.CONFLICT, "This e-mail address is already registered.");
        }
        return obj("key", issueCode("email", r.user.id, email).key);
    }

    private Object phoneCode(Req r) {
        String phone = r.p("phone", "").replaceAll("[\\s-]", "");
        if (!phone.matches("\\d{4,15}")) throw bad("Please enter a valid phone number.");
        String cc = r.p("countryCode", "").trim();
        if (!cc.matches("\\+\\d{1,4}") || !store.phoneCodes.contains(Integer.parseInt(cc.substring(1)))) {
            throw bad("Unknown country code.");
        }
        return obj("key", issueCode("phone", r.user.id, cc + phone).key);
    }

    /** verifyEmail and verifyPhoneNumber both: the code ("number") of the key marks the e-mail or phone verified. */
    private Object verifyCode(Req r) {
        User u = r.user;
        Code c = checkCode(r.required("key"), r.p("number"), u.id, "email", "phone");
        if (c.purpose.equals("email")) {
            if (store.emailTaken(c.target, u.id)) {
                throw new ApiError(Codes.CONFLICT, "This e-mail address is already registered.");
            }
            u.email = c.target;
            u.emailVerified = 1;
        } else {
            u.phone = c.target;
            u.phoneVerified = 1;
        }
        store.changed();
        Main.log("member " + u.id + " verified " + c.purpose + " " + c.target);
        return obj();
    }

    // ---- chat ----

    private static String lastMessageText(Message m) {
        switch (m.type) {
            case 2:
                return "[Image]";
            case 3:
                return "[Voice]";
            case 4:
                return "[Video]";
            default:
                return m.content;
        }
    }

    /** MessageHistoryBean as the app's Room table keeps it; sender is the writer of the message. */
    Object historyBean(Message m, User me) {
        User from = store.user(m.from);
        return obj("chat_history_id", str(m.id), "local_id", m.localId, "message", m.content,
                "chat_room_id", m.room, "url", m.url, "local_url", "", "type", m.type,
                "current_user_id", str(me.id), "created", m.created, "is_local_data", false, "is_show_time", false,
                "sender", obj("user_id", str(from.id), "name", from.username, "avatar_url", store.avatarUrl(from),
                        "gender", from.gender));
    }

    /** Conversations with their last message, newest first; page counts from 1. */
    private Object chatList(Req r) {
        User me = r.user;
        int page = Math.max(1, r.i("page", 1));
        int limit = r.limit();
        Map<String, Message> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (Message m : store.s.messages) {
            if (m.from != me.id && m.to != me.id) continue;
            long other = m.from == me.id ? m.to : m.from;
            if (store.blockedEitherWay(me.id, other)) continue;
            Message prev = last.get(m.room);
            if (prev == null || m.id > prev.id) last.put(m.room, m);
            if (m.to == me.id && !m.read) unread.merge(m.room, 1, Integer::sum);
        }
        List<Message> rooms = new ArrayList<>(last.values());
        rooms.sort(Comparator.comparingLong((Message m) -> m.id).reversed());
        List<Object> out = new ArrayList<>();
        for (Message m : rooms.stream().skip((long) (page - 1) * limit).limit(limit).collect(Collectors.toList())) {
            User u = store.user(m.from == me.id ? m.to : m.from);
            out.add(obj("contact_id", str(u.id), "user_id", str(u.id), "user_name", u.username,
                    "avatar_url", store.avatarUrl(u), "last_msg", lastMessageText(m), "gender", u.gender, "age", u.age,
                    "about_me", u.about, "is_liked", store.like(me.id, u.id) != null ? "1" : "0",
                    "is_hidden", flag(u.deleted), "new_number", unread.getOrDefault(m.room, 0),
                    "created", m.created, "chat_room_id", m.room));
        }
        return out;
    }

    /** The room of chatRoomId, or else of the signed-in member and profId; the member must be in it. */
    private String room(Req r, User me) {
        String room = r.p("chatRoomId", "").trim();
        if (room.isEmpty()) {
            long prof = Http.parseId(r.p("profId"));
            if (prof <= 0 || store.user(prof) == null || prof == me.id) {
                throw new ApiError(Codes.IM_INVALID_CHAT_ROOM, "ChatRoom is invalid.");
            }
            return Store.roomId(me.id, prof);
        }
        long[] members = Store.roomMembers(room);
        if (members == null || (members[0] != me.id && members[1] != me.id)) {
            throw new ApiError(Codes.IM_INVALID_CHAT_ROOM, "ChatRoom is invalid.");
        }
        return room;
    }

    /**
     * Messages of a room newest first: new=0 those before messageId ("0": the latest), new=1 those after it. Fetching
     * a room's history marks what the member received there as read.
     */
    private Object chatHistory(Req r) {
        User me = r.user;
        String room = room(r, me);
        long messageId = Http.parseId(r.p("messageId", "0"));
        boolean newer = r.p("new", "0").trim().equals("1");
        int limit = r.limit();
        List<Message> inRoom = store.s.messages.stream().filter(m -> m.room.equals(room)).collect(Collectors.toList());
        List<Message> page;
        if (newer) {
            page = inRoom.stream().filter(m -> m.id > messageId)
                    .sorted(Comparator.comparingLong(m -> m.id)).limit(limit).collect(Collectors.toList());
            page.sort(Comparator.comparingLong((Message m) -> m.id).reversed());
        } else {
            page = inRoom.stream().filter(m -> messageId <= 0 || m.id < messageId)
                    .sorted(Comparator.comparingLong((Message m) -> m.id).reversed()).limit(limit)
                    .collect(Collectors.toList());
        }
        for (Message m : inRoom) {
            if (m.to == me.id && !m.read) {
                m.read = true;
                store.changed();
            }
        }
        return page.stream().map(m -> historyBean(m, me)).collect(Collectors.toList());
    }

    /** Every message the member has not read yet, newest first; they count as read afterwards. */
    private Object unreadMessages(Req r) {
        User me = r.user;
        List<Message> unread = store.s.messages.stream()
                .filter(m -> m.to == me.id && !m.read && !store.blockedEitherWay(me.id, m.from))
                .sorted(Comparator.comparingLong((Message m) -> m.id).reversed())
                .collect(Collectors.toList());
        for (Message m : unread) m.read = true;
        store.changed();
        return unread.stream().map(m -> historyBean(m, me)).collect(Collectors.toList());
    }

    // ---- purchases ----

    /**
     * The purchase must name the app's package, a known product and a well-formed token never used before; it makes
     * the member "m" for the product's months, counted from the end of a membership still running.
     */
    private Object validatePurchase(Req r) {
        User me = r.user;
        String pkg = r.p("packageName", "").trim();
        String product = r.p("productId", "").trim();
        String token = r.p("purchaseToken", "").trim();
        if (!pkg.equals(store.appPackage)) throw bad("This purchase is not for this app.");
        Integer months = store.productMonths.get(product);
        if (months == null) throw bad("Unknown product.");
        if (!PURCHASE_TOKEN.matcher(token).matches()) throw bad("The purchase token is malformed.");
        for (Purchase p : store.s.purchases) {
            if (p.token.equals(token)) {
                if (p.userId == me.id) throw new ApiError(Codes.PAYMENT_REPEATED, "Repeated request!");
                throw new ApiError(Codes.ALREADY_HAS_ACTIVE_SUBSCRIPTION,
                        "Failed to upgrade. Your current Google account already has an active subscription!");
            }
        }
        long from = Math.max(Store.now(), me.memberUntil);
        long until = Instant.ofEpochSecond(from).atZone(ZoneOffset.UTC).plusMonths(months).toEpochSecond();
        Purchase p = new Purchase();
        p.token = token;
        p.productId = product;
        p.packageName = pkg;
        p.userId = me.id;
        p.created = Store.now();
        p.until = until;
        store.s.purchases.add(p);
        me.memberUntil = until;
        store.changed();
        Main.log("member " + me.id + " bought " + product + ", member until " + Instant.ofEpochSecond(until));
        return obj();
    }
}
