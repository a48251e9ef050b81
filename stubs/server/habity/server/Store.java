// Stands in for the app's backend (not available): the state store of the replacement server,
// kept in memory and written to <dataDir>/habity-server.json after every change.
package habity.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Users, tokens, wallets and per-day progress. Callers synchronize on the store. */
final class Store {
    static final ZoneId ZONE = ZoneId.of(System.getProperty("habity.server.tz", "Asia/Shanghai"));
    static final SecureRandom RND = new SecureRandom();

    static final class Data {
        long nextUid = 100001;
        Map<String, User> users = new LinkedHashMap<>();
        Map<String, String> tokens = new HashMap<>();
        Map<String, Boolean> cloud = new LinkedHashMap<>();
        Map<String, Map<String, Object>> adv = new LinkedHashMap<>();
        Update update;
        Map<String, Integer> logs = new TreeMap<>();
        List<Map<String, String>> adEvents = new ArrayList<>();
    }

    static final class Update { String version, desc, file; int code, type; }

    /** One login entry, serialised as the client's AccountInfo.PlatformInfoBean. */
    static final class Platform { String create_time, sex, account_name, nickname, user_type, figure_url; }

    /** One wallet ledger row, serialised as the client's WalletCoinDetailItemBean. */
    static final class Row { int logtype; String chgbonus, memo1, memo2, tradetime; }

    static final class User {
        String uid, invite, inviter, device;
        List<Platform> info = new ArrayList<>();
        int registerBonus, firstLogin = 1;
        long balance, all;
        List<Row> ledger = new ArrayList<>();
        List<Integer> goals;
        Set<Integer> unlocked = new LinkedHashSet<>();
        String signStart;
        Map<String, Integer> signs = new HashMap<>();
        Set<Integer> newTasks = new LinkedHashSet<>();
        Set<String> medals = new LinkedHashSet<>();
        Map<Integer, long[]> draws = new HashMap<>();
        int drawSeq, signCount, goalClaims;
        List<Map<String, Object>> msgs = new ArrayList<>();
        Map<String, Day> days = new TreeMap<>();
    }

    /** Progress of one goal on one day; bits per child task: 1 claimed, 2 doubled, 4 made up. */
    static final class Goal {
        int progress, timerIdx = -1;
        long timerStart;
        Map<Integer, Integer> bits = new HashMap<>();
    }

    /** Everything that starts over each day. */
    static final class Day {
        Map<Integer, Goal> goals = new HashMap<>();
        Map<Integer, Integer> tasks = new HashMap<>(), bubbles = new HashMap<>();
        Map<Integer, long[]> packs = new HashMap<>();
        int video, luckCount, red, scratchUsed, adTickets, prize, box, draws, extra, claims;
        long luckNext, redNext;
        boolean boxOpen, eleven;
    }

    final File dir, file;
    Data data = new Data();
    final Map<String, String[]> sms = new HashMap<>();

    Store(File dir) throws IOException {
        this.dir = dir;
        Files.createDirectories(dir.toPath());
        file = new File(dir, "habity-server.json");
        if (file.isFile()) data = HabityServer.GSON.fromJson(Files.readString(file.toPath()), Data.class);
        for (String k : new String[]{"qyc_review", "kap_hf_yc", "banner_yc"}) data.cloud.putIfAbsent(k, false);
    }

    void save() {
        try {
            File tmp = new File(dir, file.getName() + ".tmp");
            Files.write(tmp.toPath(), HabityServer.GSON.toJson(data).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    static ZonedDateTime now() { return ZonedDateTime.now(ZONE); }

    static String today() { return LocalDate.now(ZONE).toString(); }

    static String time(long ms) {
        return java.time.Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDateTime().toString().replace('T', ' ').substring(0, 16);
    }

    // ---- users and tokens ----

    User user(String token) {
        String uid = token == null ? null : data.tokens.get(token);
        return uid == null ? null : data.users.get(uid);
    }

    User newUser(String inviteCode) {
        User u = new User();
        u.uid = String.valueOf(data.nextUid++);
        u.invite = "H" + Long.toString(Long.parseLong(u.uid) * 7 + 1000, 36).toUpperCase();
        u.registerBonus = 3000;
        if (inviteCode != null) for (User o : data.users.values()) if (inviteCode.equals(o.invite)) u.inviter = o.uid;
        data.users.put(u.uid, u);
        message(u, "欢迎加入！选几个好习惯，每天坚持就能领金币。", "choose_goal", 0);
        return u;
    }

    String issueToken(User u) {
        byte[] b = new byte[16];
        RND.nextBytes(b);
        String t = u.uid + "." + HabityServer.hex(b);
        data.tokens.put(t, u.uid);
        return t;
    }

    User findByAccount(int type, String name) {
        for (User u : data.users.values()) if (platform(u, type) != null && name.equals(platform(u, type).account_name)) return u;
        return null;
    }

    static Platform platform(User u, int type) {
        for (Platform p : u.info) if (String.valueOf(type).equals(p.user_type)) return p;
        return null;
    }

    static Platform addPlatform(User u, int type, String name, String nick, String sex, String fig) {
        u.info.removeIf(p -> String.valueOf(type).equals(p.user_type) || "0".equals(p.user_type));
        Platform p = new Platform();
        p.user_type = String.valueOf(type);
        p.account_name = name;
        p.nickname = nick;
        p.sex = sex == null ? "0" : sex;
        p.figure_url = fig == null ? "" : fig;
        p.create_time = time(System.currentTimeMillis());
        u.info.add(p);
        return p;
    }

    // ---- SMS ----

    String issueSms(String mobile, String type) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        sms.put(mobile, new String[]{code, type, String.valueOf(System.currentTimeMillis())});
        System.out.println("SMS code for " + mobile + ": " + code);
        return code;
    }

    String lastSmsCode(String mobile) { String[] s = sms.get(mobile); return s == null ? null : s[0]; }

    long smsAge(String mobile) { String[] s = sms.get(mobile); return s == null ? Long.MAX_VALUE : System.currentTimeMillis() - Long.parseLong(s[2]); }

    /** A code is good once, for its type, within ten minutes. */
    boolean useSms(String mobile, String code, String type) {
        String[] s = sms.get(mobile);
        if (s == null || !s[0].equals(code) || !s[1].equals(type) || smsAge(mobile) > 600_000) return false;
        sms.remove(mobile);
        return true;
    }

    // ---- wallet and messages ----

    /** Credits (or with a negative amount debits) the wallet and writes a ledger row. */
    static int credit(User u, int gold, String memo1, String memo2) {
        u.balance += gold;
        if (gold > 0) u.all += gold;
        Row r = new Row();
        r.logtype = gold >= 0 ? 1 : 2;
        r.chgbonus = String.valueOf(gold);
        r.memo1 = memo1;
        r.memo2 = memo2 == null ? "" : memo2;
        r.tradetime = String.valueOf(System.currentTimeMillis());
        u.ledger.add(r);
        return gold;
    }

    static long todayIncome(User u) {
        long start = LocalDate.now(ZONE).atStartOfDay(ZONE).toInstant().toEpochMilli(), sum = 0;
        for (Row r : u.ledger) if (r.logtype == 1 && Long.parseLong(r.tradetime) >= start) sum += Long.parseLong(r.chgbonus);
        return sum;
    }

    static void message(User u, String content, String route, int isH5) {
        u.msgs.add(Api.m("id", String.valueOf(u.msgs.size() + 1), "style", 1, "content", content, "time", time(System.currentTimeMillis()),
                "name", "消息", "active_url", route, "is_h5", isH5));
    }

    /** Today's record of a user; days older than a week are dropped. */
    static Day day(User u) {
        String t = today();
        u.days.keySet().removeIf(k -> k.compareTo(LocalDate.parse(t).minusDays(7).toString()) < 0);
        return u.days.computeIfAbsent(t, k -> new Day());
    }

    // ---- update file ----

    void publishUpdate(String version, int code, String desc, int type, byte[] apk) throws IOException {
        Update up = new Update();
        up.version = version;
        up.code = code;
        up.desc = desc;
        up.type = type;
        up.file = "habity-" + version + ".apk";
        File d = new File(dir, "update");
        Files.createDirectories(d.toPath());
        Files.write(new File(d, up.file).toPath(), apk);
        data.update = up;
        save();
    }

    File updateFile(String name) {
        File f = new File(new File(dir, "update"), name);
        return name.contains("/") || name.contains("..") || !f.isFile() ? null : f;
    }
}
