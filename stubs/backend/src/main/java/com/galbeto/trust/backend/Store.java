// Stand-in for the app's backend (storage): members, tokens, uploads, likes, visits, blocks, moments, comments,
// notifications, chat messages, codes and purchases, kept in memory and written to <data dir>/state.json after each
// change; uploaded files live in <data dir>/files. Callers lock the store (synchronized (store)) around every use.
// A data dir without state.json starts with the seed members of data/seed-members.json. Also holds the id tables of
// the app's assets (countries, states, cities, choice lists, phone codes).
package com.galbeto.trust.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

final class Store {

    // ---- records kept in state.json ----

    static final class User {
        long id;
        String username = "";
        String email = "";
        String salt = "";
        String passHash = "";
        int gender;
        int seeking;
        int age;
        int countryId;
        int stateId;
        int cityId;
        Double latitude;
        Double longitude;
        String about = "";
        String matchAbout = "";
        int height;
        int marital;
        int occupation;
        /** Photo wall, attachment ids; the first one is the avatar. */
        List<Long> photos = new ArrayList<>();
        /** Membership ("m") runs until this time, seconds. */
        long memberUntil;
        int verified;
        int emailVerified;
        int phoneVerified;
        String phone = "";
        int noticeMessage = 1;
        long video;
        long created;
        boolean deleted;
        String deleteReason = "";
        long lastActive;
    }

    /** An uploaded file: wall photo, chat attachment, moment picture or verification video. */
    static final class Attachment {
        long id;
        long ownerId;
        /** The token session that uploaded it before sign-up (ownerId 0). */
        String uploadSid = "";
        String file = "";
        int type;
        String sha256 = "";
        long created;
    }

    static final class Token {
        String access;
        String refresh;
        /** Stays the same across refreshes. */
        String sid;
        long userId;
        long expires;
        long refreshExpires;
    }

    static final class Like {
        long id;
        long from;
        long to;
        long created;
        boolean isNew = true;
    }

    /** A left swipe (unlike): keeps the member out of the spark deck. */
    static final class Pass {
        long id;
        long from;
        long to;
        long created;
    }

    static final class Visit {
        long id;
        long from;
        long to;
        long created;
        boolean isNew = true;
    }

    static final class Block {
        long id;
        long from;
        long to;
        long created;
    }

    static final class Report {
        long id;
        long from;
        long to;
        String typeId = "";
        String typeName = "";
        String content = "";
        long created;
    }

    static final class Moment {
        long id;
        long userId;
        /** 0 everyone, 1 members only, 2 only the author. */
        int momentType;
        String title = "";
        String descr = "";
        List<Long> photos = new ArrayList<>();
        List<Long> likedBy = new ArrayList<>();
        long created;
        boolean deleted;
    }

    static final class Comment {
        long id;
        long momentId;
        long userId;
        String content = "";
        long created;
    }

    /** A notification of userId: type 1 someone liked a moment of theirs, type 2 someone commented on one. */
    static final class Notice {
        long id;
        long userId;
        long fromId;
        long momentId;
        int type;
        String descr = "";
        long created;
        boolean isNew = true;
    }

    static final class Message {
        long id;
        String room = "";
        long from;
        long to;
        int type;
        String content = "";
        String url = "";
        String duration = "";
        long attachId;
        String localId = "";
        long created;
        /** Read by the recipient: fetched with the room's history or the unread call. */
        boolean read;
    }

    /** A verification or password reset code, found by key. purpose: reset, email or phone. */
    static final class Code {
        String key;
        String purpose;
        long userId;
        String target;
        String code;
        long expires;
        int tries;
    }

    static final class Purchase {
        String token;
        String productId;
        String packageName;
        long userId;
        long created;
        long until;
    }

    static final class State {
        long nextId = 1;
        List<User> users = new ArrayList<>();
        List<Attachment> attachments = new ArrayList<>();
        List<Token> tokens = new ArrayList<>();
        List<Like> likes = new ArrayList<>();
        List<Pass> passes = new ArrayList<>();
        List<Visit> visits = new ArrayList<>();
        List<Block> blocks = new ArrayList<>();
        List<Report> reports = new ArrayList<>();
        List<Moment> moments = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Code> codes = new ArrayList<>();
        List<Purchase> purchases = new ArrayList<>();
    }

    // ---- id tables (the app's assets) ----

    static final class Place {
        final int id;
        final int parent;
        final String name;
        final String code;

        Place(int id, int parent, String name, String code) {
            this.id = id;
            this.parent = parent;
            this.name = name;
            this.code = code;
        }
    }

    final Map<Integer, Place> countries = new LinkedHashMap<>();
    final Map<Integer, Place> states = new LinkedHashMap<>();
    final Map<Integer, Place> cities = new LinkedHashMap<>();
    final Map<String, Map<Long, String>> choices = new HashMap<>();
    final Set<Integer> phoneCodes = new TreeSet<>();

    // ---- settings (app.properties) and content (data/*.json) ----

    final String appId;
    final String appSecret;
    final String appPackage;
    final long tokenTtl;
    final long refreshTtl;
    final JsonArray faqs;
    final JsonArray reportTypes;
    final Map<String, Integer> productMonths = new LinkedHashMap<>();

    final Path dataDir;
    final Path filesDir;
    final String publicUrl;
    State s;
    private final Map<Long, User> usersById = new HashMap<>();
    private final Map<Long, Attachment> attachmentsById = new HashMap<>();
    private final Map<Long, Moment> momentsById = new HashMap<>();
    private boolean dirty;
    private final SecureRandom random = new SecureRandom();

    Store(Path dataDir, String publicUrl) throws IOException {
        this.dataDir = dataDir;
        this.filesDir = dataDir.resolve("files");
        this.publicUrl = publicUrl;
        Files.createDirectories(filesDir);

        Properties props = new Properties();
        try (Reader r = resource("app.properties")) {
            props.load(r);
        }
        appId = props.getProperty("app.id");
        appSecret = props.getProperty("app.secret");
        appPackage = props.getProperty("app.package");
        tokenTtl = Long.parseLong(props.getProperty("token.ttl", "7200"));
        refreshTtl = Long.parseLong(props.getProperty("refresh.ttl", "2592000"));
        faqs = readJson("data/faqs.json").getAsJsonArray();
        reportTypes = readJson("data/report-types.json").getAsJsonArray();
        for (JsonElement e : readJson("data/products.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            productMonths.put(o.get("productId").getAsString(), o.get("months").getAsInt());
        }
        loadTables();

        Path statePath = dataDir.resolve("state.json");
        if (Files.exists(statePath)) {
            try (Reader r = Files.newBufferedReader(statePath, StandardCharsets.UTF_8)) {
                s = Http.GSON.fromJson(r, State.class);
            }
            reindex();
            Main.log("loaded " + s.users.size() + " members from " + statePath);
        } else {
            s = new State();
            seed();
            dirty = true;
            saveIfChanged();
            Main.log("new data dir " + dataDir + ": " + s.users.size() + " seed members");
        }
    }

    private static Reader resource(String name) throws IOException {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(name);
        if (in == null) throw new IOException("missing resource " + name);
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** Reads a bundled JSON file; Gson reads leniently, so the files may start with // comments. */
    private static JsonElement readJson(String name) throws IOException {
        try (Reader r = resource(name)) {
            return Http.GSON.fromJson(r, JsonElement.class);
        }
    }

    private void loadTables() throws IOException {
        for (JsonElement e : readJson("assets/countrys.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            int id = o.get("couId").getAsInt();
            countries.put(id, new Place(id, 0, o.get("name").getAsString(), o.get("cc2").getAsString()));
        }
        for (JsonElement e : readJson("assets/states.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            int id = o.get("sttId").getAsInt();
            states.put(id, new Place(id, o.get("couId").getAsInt(), o.get("name").getAsString(), ""));
        }
        for (JsonElement e : readJson("assets/cities.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            int id = o.get("citId").getAsInt();
            cities.put(id, new Place(id, o.get("sttId").getAsInt(), o.get("name").getAsString(), ""));
        }
        for (String list : new String[]{"gender", "height", "marital", "occupation"}) {
            Map<Long, String> labels = new LinkedHashMap<>();
            for (JsonElement e : readJson("assets/" + list + ".json").getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                labels.put(o.get("id").getAsLong(), o.get("label").getAsString());
            }
            choices.put(list, labels);
        }
        for (JsonElement e : readJson("assets/phone_code.json").getAsJsonArray()) {
            phoneCodes.add(e.getAsJsonObject().get("code").getAsInt());
        }
    }

    private void reindex() {
        usersById.clear();
        attachmentsById.clear();
        momentsById.clear();
        for (User u : s.users) usersById.put(u.id, u);
        for (Attachment a : s.attachments) attachmentsById.put(a.id, a);
        for (Moment m : s.moments) momentsById.put(m.id, m);
    }

    private void seed() throws IOException {
        long now = now();
        long age = 0;
        for (JsonElement e : readJson("data/seed-members.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = nextId();
            u.username = o.get("username").getAsString();
            u.email = o.get("email").getAsString();
            setPassword(u, "trust123");
            u.gender = o.get("gender").getAsInt();
            u.seeking = o.get("seeking").getAsInt();
            u.age = o.get("age").getAsInt();
            u.countryId = o.get("countryId").getAsInt();
            u.stateId = o.get("stateId").getAsInt();
            u.cityId = o.get("cityId").getAsInt();
            u.latitude = o.get("latitude").getAsDouble();
            u.longitude = o.get("longitude").getAsDouble();
            u.height = o.get("height").getAsInt();
            u.marital = o.get("marital").getAsInt();
            u.occupation = o.get("occupation").getAsInt();
            u.verified = o.get("verified").getAsInt();
            u.emailVerified = o.get("emailVerified").getAsInt();
            u.phoneVerified = o.get("phoneVerified").getAsInt();
            int months = o.get("membershipMonths").getAsInt();
            if (months > 0) u.memberUntil = now + months * 31L * 86400;
            u.about = o.get("about").getAsString();
            u.matchAbout = o.get("matchAbout").getAsString();
            // Older seed members first, a day apart, so "newest first" lists have an order.
            u.created = now - 86400L * (30 - age++);
            u.lastActive = u.created;
            addUser(u);
            for (JsonElement p : o.getAsJsonArray("photos")) {
                u.photos.add(seedPhoto(u.id, p.getAsString()).id);
            }
            for (JsonElement me : o.getAsJsonArray("moments")) {
                JsonObject mo = me.getAsJsonObject();
                Moment m = new Moment();
                m.id = nextId();
                m.userId = u.id;
                m.momentType = mo.get("momentType").getAsInt();
                m.descr = mo.get("descr").getAsString();
                for (JsonElement p : mo.getAsJsonArray("photos")) m.photos.add(seedPhoto(u.id, p.getAsString()).id);
                m.created = u.created + 3600;
                addMoment(m);
            }
        }
    }

    private Attachment seedPhoto(long ownerId, String colour) throws IOException {
        byte[] data;
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("seed/photos/" + colour + ".png")) {
            if (in == null) throw new IOException("missing seed photo " + colour);
            data = in.readAllBytes();
        }
        return addAttachment(ownerId, "", 1, data, "png");
    }

    // ---- persistence ----

    long nextId() {
        dirty = true;
        return s.nextId++;
    }

    void changed() {
        dirty = true;
    }

    void saveIfChanged() {
        if (!dirty) return;
        try {
            Path tmp = dataDir.resolve("state.json.tmp");
            Files.writeString(tmp, Http.GSON.toJson(s), StandardCharsets.UTF_8);
            Files.move(tmp, dataDir.resolve("state.json"), StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.ATOMIC_MOVE);
            dirty = false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---- members ----

    void addUser(User u) {
        s.users.add(u);
        usersById.put(u.id, u);
        changed();
    }

    User user(long id) {
        return usersById.get(id);
    }

    /** A member who exists and has not deleted the account. */
    User activeUser(long id) {
        User u = usersById.get(id);
        return u == null || u.deleted ? null : u;
    }

    /** The active member with this user name or e-mail, case-insensitively. */
    User userByLogin(String login) {
        String l = login.trim().toLowerCase(Locale.ROOT);
        for (User u : s.users) {
            if (u.deleted) continue;
            if (u.username.toLowerCase(Locale.ROOT).equals(l) || u.email.toLowerCase(Locale.ROOT).equals(l)) return u;
        }
        return null;
    }

    boolean usernameTaken(String name, long exceptId) {
        for (User u : s.users) {
            if (!u.deleted && u.id != exceptId && u.username.equalsIgnoreCase(name.trim())) return true;
        }
        return false;
    }

    boolean emailTaken(String email, long exceptId) {
        for (User u : s.users) {
            if (!u.deleted && u.id != exceptId && u.email.equalsIgnoreCase(email.trim())) return true;
        }
        return false;
    }

    void setPassword(User u, String password) {
        u.salt = randomHex(8);
        u.passHash = Http.sha256((u.salt + password).getBytes(StandardCharsets.UTF_8));
        changed();
    }

    static boolean checkPassword(User u, String password) {
        return u.passHash.equals(Http.sha256((u.salt + password).getBytes(StandardCharsets.UTF_8)));
    }

    static String membership(User u) {
        return u.memberUntil > now() ? "m" : "";
    }

    String avatarUrl(User u) {
        if (u.photos.isEmpty()) return "";
        Attachment a = attachment(u.photos.get(0));
        return a == null ? "" : url(a);
    }

    // ---- tokens ----

    Token issueToken(long userId, String sid) {
        long now = now();
        s.tokens.removeIf(t -> t.refreshExpires < now);
        Token t = new Token();
        t.access = randomHex(16);
        t.refresh = randomHex(16);
        t.sid = sid == null ? randomHex(8) : sid;
        t.userId = userId;
        t.expires = now + tokenTtl;
        t.refreshExpires = now + refreshTtl;
        s.tokens.add(t);
        changed();
        return t;
    }

    Token tokenByAccess(String access) {
        if (access == null) return null;
        for (Token t : s.tokens) if (t.access.equals(access)) return t;
        return null;
    }

    Token tokenByRefresh(String refresh) {
        if (refresh == null) return null;
        for (Token t : s.tokens) if (t.refresh.equals(refresh)) return t;
        return null;
    }

    void removeToken(Token t) {
        s.tokens.remove(t);
        changed();
    }

    void revokeUserTokens(long userId, Token keep) {
        s.tokens.removeIf(t -> t.userId == userId && t != keep);
        changed();
    }

    // ---- files ----

    Attachment addAttachment(long ownerId, String uploadSid, int type, byte[] data, String ext) throws IOException {
        Attachment a = new Attachment();
        a.id = nextId();
        a.ownerId = ownerId;
        a.uploadSid = uploadSid == null ? "" : uploadSid;
        a.type = type;
        a.sha256 = Http.sha256(data);
        a.created = now();
        a.file = a.id + "-" + randomHex(4) + "." + ext;
        Files.write(filesDir.resolve(a.file), data);
        s.attachments.add(a);
        attachmentsById.put(a.id, a);
        changed();
        return a;
    }

    void removeAttachment(long id) throws IOException {
        Attachment a = attachmentsById.remove(id);
        if (a == null) return;
        s.attachments.remove(a);
        Files.deleteIfExists(filesDir.resolve(a.file));
        changed();
    }

    Attachment attachment(long id) {
        return attachmentsById.get(id);
    }

    String url(Attachment a) {
        return publicUrl + "/files/" + a.file;
    }

    // ---- moments ----

    void addMoment(Moment m) {
        s.moments.add(m);
        momentsById.put(m.id, m);
        changed();
    }

    Moment moment(long id) {
        Moment m = momentsById.get(id);
        return m == null || m.deleted ? null : m;
    }

    // ---- relations ----

    Block block(long from, long to) {
        for (Block b : s.blocks) if (b.from == from && b.to == to) return b;
        return null;
    }

    /** Either member blocked the other. */
    boolean blockedEitherWay(long a, long b) {
        return block(a, b) != null || block(b, a) != null;
    }

    Like like(long from, long to) {
        for (Like l : s.likes) if (l.from == from && l.to == to) return l;
        return null;
    }

    Pass pass(long from, long to) {
        for (Pass p : s.passes) if (p.from == from && p.to == to) return p;
        return null;
    }

    /** The chat room of two members: both ids, smaller first, joined by "_". */
    static String roomId(long a, long b) {
        return Math.min(a, b) + "_" + Math.max(a, b);
    }

    /** The two member ids of a room id, or null if it is not one. */
    static long[] roomMembers(String room) {
        if (room == null) return null;
        String[] parts = room.split("_");
        if (parts.length != 2) return null;
        long a = Http.parseId(parts[0]);
        long b = Http.parseId(parts[1]);
        if (a <= 0 || b <= 0 || a >= b) return null;
        return new long[]{a, b};
    }

    boolean hasMessages(String room) {
        for (Message m : s.messages) if (m.room.equals(room)) return true;
        return false;
    }
}
