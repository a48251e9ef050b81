// Stands in for the app's backend (not available): the endpoint handlers of the replacement server.
// Paths, parameter names and answer fields follow the client's api and bean classes.
package habity.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import habity.server.Store.Day;
import habity.server.Store.Goal;
import habity.server.Store.User;

final class Api {
    interface H { Object h(Req r); }

    /** A refused request: becomes {code, message, data} with a non-zero code. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;
        Fail(String msg) { this(1, msg, null); }
        Fail(int code, String msg) { this(code, msg, null); }
        Fail(int code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
    }

    static final class Req {
        JsonObject p;
        String base;
        User u;
        Day d;
        String s(String k) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        int i(String k, int def) {
            try { return (int) Double.parseDouble(s(k)); } catch (RuntimeException e) { return def; }
        }
    }

    static final int STEPS = 1, CLOCK = 2, TIMER = 3;

    /** One goal of the catalogue; a child task per entry of gold. */
    static final class GoalDef {
        final int id, kind, secs, toplimit, must, addr;
        final String name, unit;
        final int[] target, gold;
        final String[] win;
        GoalDef(int id, String name, String unit, int kind, int secs, int toplimit, int must, int addr, int[] target, int[] gold, String[] win) {
            this.id = id; this.name = name; this.unit = unit; this.kind = kind; this.secs = secs; this.toplimit = toplimit;
            this.must = must; this.addr = addr; this.target = target; this.gold = gold; this.win = win;
        }
        int[] window(int i) {
            return new int[]{LocalTime.parse(win[i].substring(0, 5)).toSecondOfDay(), LocalTime.parse(win[i].substring(6)).toSecondOfDay()};
        }
        String task(int i) {
            switch (kind) {
                case STEPS: return "走满" + target[i] + "步";
                case CLOCK: return id == 2 ? "第" + (i + 1) + "杯水" : i == 0 ? "早起打卡" : "早睡打卡";
                default: return name + (secs >= 60 ? secs / 60 + "分钟" : secs + "秒") + "（第" + (i + 1) + "次）";
            }
        }
    }

    static int[] fill(int n, int v) { int[] a = new int[n]; Arrays.fill(a, v); return a; }

    static final GoalDef[] GOALS = {
            new GoalDef(1, "走路", "步", STEPS, 0, 10000, 1, 0, new int[]{1000, 3000, 6000, 10000}, new int[]{30, 50, 80, 120}, null),
            new GoalDef(2, "喝水", "杯", CLOCK, 0, 8, 0, 0, null, fill(8, 20), new String[]{"07:00-09:00", "09:00-11:00",
                    "11:00-13:00", "13:00-15:00", "15:00-17:00", "17:00-19:00", "19:00-21:00", "21:00-23:00"}),
            new GoalDef(3, "全民读书计划", "分钟", TIMER, 600, 30, 0, 0, null, fill(3, 50), null),
            new GoalDef(4, "睡觉", "次", CLOCK, 0, 2, 0, 0, null, fill(2, 60), new String[]{"06:00-08:00", "21:00-23:00"}),
            new GoalDef(5, "深蹲", "个", TIMER, 60, 90, 0, 1, null, fill(3, 40), null),
            new GoalDef(6, "眼保健操", "分钟", TIMER, 300, 15, 0, 1, null, fill(3, 40), null)};
    static final List<Integer> DEFAULT_GOALS = Arrays.asList(1, 2, 4);
    static final int[] SIGN = {100, 150, 200, 250, 300, 400, 800};
    static final Object[][] DAILY = {{1, "每日签到", 100}, {2, "清理加速", 80}, {3, "宝箱", 100}, {4, "健康睡眠", 120}, {5, "看视频领金币", 50}};
    static final Object[][] NEWBIE = {{1, "邀请好友", 1000}, {2, "绑定微信", 500}, {3, "绑定手机号", 500}};
    static final Object[][] MEDALS = {{1, "签到达人", "累计签到%d天", new int[]{1, 7, 30}},
            {2, "习惯达人", "完成%d个目标任务", new int[]{1, 10, 100}}, {3, "金币富翁", "累计赚%d金币", new int[]{1000, 10000, 100000}}};
    static final int[] PRIZES = {10, 20, 50, 100, 200, 500}, PRIZE_WEIGHT = {30, 30, 20, 12, 6, 2};
    static final int VIDEO_LIMIT = 10, LUCK_LIMIT = 10, RED_LIMIT = 20, FREE_CARDS = 3, AD_CARDS = 5, BOX_LIMIT = 5, DRAWS = 20;
    static final int[] AD_POSITIONS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 21, 25, 26, 27, 28, 29, 31, 0, -1};

    final Store st;
    final Map<String, H> open = new HashMap<>(), auth = new HashMap<>();

    /** Encrypt type 2 paths, used only when a request body is empty and carries no key hint. */
    static boolean appTypePath(String p) {
        return p.startsWith("/log/") || p.startsWith("/tool/") || p.equals("/android/index") || p.startsWith("/config/");
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> env(int code, String msg, Object data) { return m("code", code, "message", msg, "data", data); }

    Map<String, Object> call(String path, JsonObject p, String base) {
        synchronized (st) {
            Map<String, Object> env;
            try {
                Req r = new Req();
                r.p = p;
                r.base = base;
                r.u = st.user(r.s("lt"));
                H h = open.get(path);
                if (h == null && (h = auth.get(path)) == null) throw new Fail(404, "接口不存在：" + path);
                if (r.u == null && auth.containsKey(path)) throw new Fail(-10001, "登录已失效，请重新登录");
                if (r.u != null) r.d = Store.day(r.u);
                env = env(0, "success", h.h(r));
            } catch (Fail f) {
                env = env(f.code, f.getMessage(), f.data);
            } catch (RuntimeException e) {
                e.printStackTrace();
                env = env(500, "服务器内部错误：" + e, null);
            }
            st.save();
            return env;
        }
    }

    Api(Store st) {
        this.st = st;
        // ---- account (user domain) ----
        open.put("/send_sms/send", r -> {
            String mobile = mobile(r.s("mobile")), type = r.s("sms_type");
            if (!"login".equals(type) && !"bind".equals(type)) throw new Fail("短信类型不正确");
            long age = st.smsAge(mobile);
            if (age < 60_000) throw new Fail(-20005, "发送太频繁，请稍后再试", m("need_seconds", (int) (60 - age / 1000)));
            st.issueSms(mobile, type);
            return m("need_seconds", 60);
        });
        open.put("/login/mobile", r -> {
            String mobile = mobile(r.s("mobile"));
            // re_register_confirm 1: a visitor who was binding this number chose to log in to its account, with the bind code
            String smsType = r.i("re_register_confirm", 0) == 1 ? "bind" : "login";
            if (!st.useSms(mobile, r.s("sms_code"), smsType)) throw new Fail("验证码错误或已过期");
            return loginAccount(r, 1, mobile, "手机用户" + mobile.substring(7), null, null);
        });
        open.put("/login/quick", r -> {
            Matcher mt = Pattern.compile("1\\d{10}").matcher(String.valueOf(r.s("loginToken")));
            if (!mt.find()) throw new Fail(-20031, "一键登录未能取得本机号码，请用短信验证码登录");
            return loginAccount(r, 1, mt.group(), "手机用户" + mt.group().substring(7), null, null);
        });
        open.put("/login/third_account", r -> {
            String id = r.s("unionid");
            if (id == null || id.isEmpty()) throw new Fail("授权信息不完整");
            return loginAccount(r, r.i("usertype", 2), id, r.s("nickname"), r.s("sex"), r.s("figureurl"));
        });
        open.put("/login/visitor", r -> {
            String dev = r.s("deviceid");
            if (dev == null || dev.isEmpty()) throw new Fail(-20303, "无法识别设备，游客登录失败");
            User u = null;
            for (User o : st.data.users.values()) if (dev.equals(o.device) && Store.platform(o, 0) != null) u = o;
            if (u == null) {
                u = st.newUser(null);
                u.device = dev;
                Store.addPlatform(u, 0, dev, "游客" + u.uid, null, null);
            }
            return login(u);
        });
        auth.put("/login/auto_by_token", r -> {
            linkInviter(r.u, r.s("invite_code"));
            Map<String, Object> d = userData(r.u, r.s("lt"));
            r.u.firstLogin = 0;
            return d;
        });
        open.put("/account/accountname_isexists", r ->
                m("is_exists", r.s("accountname") != null && st.findByAccount(r.i("usertype", 1), r.s("accountname")) != null));
        auth.put("/account/bind_mobile", r -> {
            String mobile = mobile(r.s("mobile"));
            if (!st.useSms(mobile, r.s("sms_code"), "bind")) throw new Fail("验证码错误或已过期");
            User o = st.findByAccount(1, mobile);
            if (o != null && o != r.u) throw new Fail("该手机号已绑定其他账号");
            Store.addPlatform(r.u, 1, mobile, "手机用户" + mobile.substring(7), null, null);
            return userData(r.u, r.s("lt"));
        });
        auth.put("/account/bind_third_account", r -> {
            String id = r.s("unionid");
            int type = r.i("usertype", 2);
            if (id == null || id.isEmpty()) throw new Fail("授权信息不完整");
            User o = st.findByAccount(type, id);
            if (o != null && o != r.u) throw new Fail("该微信已绑定其他账号");
            Store.addPlatform(r.u, type, id, r.s("nickname"), r.s("sex"), r.s("figureurl"));
            return userData(r.u, r.s("lt"));
        });
        auth.put("/account/unbind_third", r -> {
            int type = r.i("usertype", 2);
            if (Store.platform(r.u, type) == null) throw new Fail("没有绑定这个账号");
            if (r.u.info.size() <= 1) throw new Fail("这是唯一的登录方式，不能解绑");
            r.u.info.remove(Store.platform(r.u, type));
            return userData(r.u, r.s("lt"));
        });
        auth.put("/account/get_new_prize", r -> {
            int bonus = r.u.registerBonus;
            if (bonus <= 0) throw new Fail("新人奖励已经领过了");
            r.u.registerBonus = 0;
            Store.credit(r.u, bonus, "新人奖励", "");
            Store.message(r.u, "新人奖励" + bonus + "金币已到账。", "me", 0);
            return m("bonus", bonus);
        });
        // ---- wallet, menu, service ----
        auth.put("/wallet/select_bonus", r -> wallet(r.u));
        auth.put("/wallet/detail_bonus", r -> {
            int off = Math.max(0, r.i("pagekey", 0)), n = r.u.ledger.size();
            List<Store.Row> rows = new ArrayList<>();
            for (int i = n - 1 - off; i >= 0 && rows.size() < 20; i--) rows.add(r.u.ledger.get(i));
            return m("detail", rows, "pagekey", off + rows.size() < n ? String.valueOf(off + rows.size()) : "");
        });
        auth.put("/wallet/cash_out", r -> {
            int amount = r.i("amount", 0);
            if (amount < 3000) throw new Fail("最低提现3000金币");
            if (amount > r.u.balance) throw new Fail("金币余额不足");
            if (Store.platform(r.u, 2) == null && Store.platform(r.u, 1) == null) throw new Fail("请先绑定微信或手机号");
            Store.credit(r.u, -amount, "提现", String.format("%.2f元", amount / 10000.0));
            Store.message(r.u, String.format("提现%.2f元申请已提交。", amount / 10000.0), "me", 0);
            return wallet(r.u);
        });
        open.put("/mine/index", r -> m("cacheData", Collections.singletonList(m("mine_name", "我的工具", "active", Arrays.asList(
                route("1", "消息", "mine_tool_msg", 2, r.base + "/h5/img/menu_msg.png"),
                route("8", "勋章", "mine_tool_medal", 2, r.base + "/h5/img/menu_medal.png"),
                route("3", "提现", r.base + "/h5/cashout.html", 1, r.base + "/h5/img/menu_cash.png"),
                route("4", "奖品", r.base + "/h5/prizes.html", 1, r.base + "/h5/img/menu_prize.png"),
                route("5", "客服", "mine_tool_service", 2, r.base + "/h5/img/menu_service.png"))))));
        open.put("/customer_service/index", r -> m("qq_group", m("uin", System.getProperty("habity.server.qq", "100000001"),
                "android_key", "habity-android", "ios_key", "habity-ios"), "qq_switch", "1", "wechat_public_address", "", "wechat_switch", "0"));
        // ---- tool, cloud, update, ads, logs ----
        open.put("/tool/get_region", r -> {
            String[] reg = System.getProperty("habity.server.region", "广东省,深圳市,南山区,113.93,22.53").split(",");
            String prov = nz(r.s("province"), reg[0]), city = nz(r.s("city"), reg[1]);
            return m("location", m("province", prov, "city", city, "district", nz(r.s("country"), reg[2]), "country", "中国",
                    "longitude", reg[3], "latitude", reg[4], "time", Store.time(System.currentTimeMillis())),
                    "startTime", System.currentTimeMillis(), "cacheTime", 3_600_000L);
        });
        open.put("/config/index", r -> {
            Map<String, Object> c = new LinkedHashMap<>();
            st.data.cloud.forEach((k, v) -> c.put(k, m("type", 1, "value", v)));
            return m("cacheData", HabityServer.GSON.toJson(c));
        });
        open.put("/config/adv", r -> {
            List<Object> pos = new ArrayList<>();
            for (int n : AD_POSITIONS) {
                String p = n > 0 ? String.format("q1y2c3000000%02d", n) : n == 0 ? "banner_default" : "video_default";
                if (st.data.adv.containsKey(p)) continue;
                pos.add(m("position", p, "onoff", true, "plan", Arrays.asList(
                    m("adtype", "gdtsdk-sdk", "appid", "gdt-habity", "tagid", "gdt-" + p, "weight", 40),
                    m("adtype", "toutiaosdk-sdk", "appid", "csj-habity", "tagid", "csj-" + p, "weight", 40),
                    m("adtype", "oneway", "appid", "ow-habity", "tagid", "ow-" + p, "weight", 10),
                    m("adtype", "bianxianmao", "appid", "bxm-habity", "tagid", "bxm-" + p, "weight", 10),
                    m("adtype", "zdzj", "appid", "zdzj-habity", "tagid", "zdzj-" + p, "weight", 10))));
            }
            pos.addAll(st.data.adv.values());
            return m("cacheData", m("adv_position", pos));
        });
        // the self-run ("zdzj") ad of a plan: a picture that opens the turntable page
        open.put("/adv/info", r -> m("title", "幸运大转盘", "desc", "天天抽奖，金币拿不停", "img", r.base + "/h5/img/banner_adv_" + nz(r.s("tagid"), "0") + ".png",
                "url", r.base + "/h5/lottery.html"));
        open.put("/android/index", r -> {
            Store.Update up = st.data.update;
            if (up == null || up.code <= r.i("appverint", 0)) return m("up_version", "", "desc", "", "down_address", "", "up_type", -1);
            return m("up_version", up.version, "desc", up.desc, "down_address", r.base + "/update/" + up.file, "up_type", up.type);
        });
        for (String p : new String[]{"/log/app/start/add", "/log/app/onlinetime/add/batch", "/log/app/activity/add/batch", "/adv/video_callback"})
            open.put(p, r -> { st.data.logs.merge(p, 1, Integer::sum); return null; });
        open.put("/log/ad/collect", r -> {
            st.data.logs.merge("/log/ad/collect", 1, Integer::sum);
            Map<String, String> e = new LinkedHashMap<>();
            for (String k : new String[]{"advplatform", "advtype", "appid", "tagid", "type", "errorcode", "materialid"}) e.put(k, nz(r.s(k), ""));
            st.data.adEvents.add(e);
            return null;
        });
        // ---- goals ----
        auth.put("/user_info/get", r -> {
            List<Object> items = new ArrayList<>();
            List<Integer> mine = r.u.goals != null ? r.u.goals : DEFAULT_GOALS;
            for (GoalDef g : GOALS) items.add(m("id", g.id, "type", g.id, "name", g.name, "unit", g.unit, "pic", r.base + "/h5/img/goal_" + g.id + ".png",
                    "cutdown", g.secs, "toplimit", g.toplimit, "limit_day", 0, "is_must", g.must, "is_require", 1,
                    "is_addr", g.addr == 1 && !r.u.unlocked.contains(g.id) ? 1 : 0, "is_prop", 0, "prop", "0", "ver", "1",
                    "is_choose", mine.contains(g.id) ? 1 : 0));
            List<String> joined = new ArrayList<>();
            if (r.u.goals != null) for (int id : r.u.goals) joined.add(String.valueOf(id));
            return m("cultivate", items, "joinCultivate", joined,
                    "surplusTime", (int) Duration.between(Store.now(), Store.now().toLocalDate().plusDays(1).atStartOfDay(Store.ZONE)).getSeconds());
        });
        auth.put("/user_info/collect_task", r -> {
            List<Integer> ids = new ArrayList<>();
            for (String s : nz(r.s("lists"), "").split(",")) {
                if (s.trim().isEmpty()) continue;
                GoalDef g = goal(Integer.parseInt(s.trim()));
                if (g.addr == 1 && !r.u.unlocked.contains(g.id)) throw new Fail("请先解锁“" + g.name + "”");
                if (!ids.contains(g.id)) ids.add(g.id);
            }
            for (GoalDef g : GOALS) if (g.must == 1 && !ids.contains(g.id)) ids.add(0, g.id);
            r.u.goals = ids;
            return m();
        });
        auth.put("/user_info/task_addr", r -> {
            GoalDef g = goal(r.i("task_id", 0));
            r.u.unlocked.add(g.id);
            return m("task_id", g.id, "is_addr", 0);
        });
        H detail = r -> {
            GoalDef g = goal(r.i("task_id", 0));
            Goal s = state(r, g);
            if (g.kind == STEPS) s.progress = Math.max(s.progress, r.i("num", 0));
            return detail(r, g, -1);
        };
        auth.put("/user_info/get_task", detail);
        auth.put("/user_info/edit_task", detail);
        auth.put("/user_info/start_task", r -> {
            GoalDef g = goal(r.i("task_id", 0));
            Goal s = state(r, g);
            int[] e = eval(g, s);
            if (g.kind != TIMER) throw new Fail("这个目标不需要手动开始");
            if (e[0] != 4) throw new Fail(e[0] == 1 ? "任务正在进行中" : "现在没有可以开始的任务");
            s.timerIdx = e[1];
            s.timerStart = System.currentTimeMillis();
            return detail(r, g, -1);
        });
        auth.put("/user_info/do_task", r -> {
            GoalDef g = goal(r.i("task_id", 0));
            Goal s = state(r, g);
            int t = r.i("task_num", -1);
            boolean dbl = r.i("type", 1) == 2;
            if (t < 0 || t >= g.gold.length) throw new Fail("没有这个任务");
            if (!dbl && !has(s, t, 1) && !claimable(g, s, t)) throw new Fail("任务还没完成");
            take(s.bits, t, dbl, "奖励");
            if (!dbl) {
                r.u.goalClaims++;
                r.d.claims++;
            }
            return detail(r, g, Store.credit(r.u, g.gold[t], g.name + (dbl ? "奖励翻倍" : "奖励"), g.task(t)));
        });
        auth.put("/user_info/punch_in", r -> {
            GoalDef g = goal(r.i("task_id", 0));
            Goal s = state(r, g);
            int t = r.i("task_num", -1);
            if (g.kind != CLOCK || t < 0 || t >= g.gold.length) throw new Fail("没有可以补卡的任务");
            if (has(s, t, 5)) throw new Fail("这个时段已经打过卡了");
            if (g.window(t)[1] > Store.now().toLocalTime().toSecondOfDay()) throw new Fail("这个时段还没结束，不用补卡");
            s.bits.merge(t, 4, (x, y) -> x | y);
            return m();
        });
        // ---- sign-in ----
        auth.put("/guest/user_info/get", r -> signList(r.u));
        auth.put("/guest/user_info/sign_in", r -> sign(r, r.i("type", 1), r.i("day", 0)));
        auth.put("/guest/user_info/do_sign_task", r -> { sign(r, r.i("type", 1), r.i("day", 0)); return signList(r.u); });
        // ---- tasks ----
        auth.put("/guest/user_info/new_user_work", r -> {
            List<Object> list = new ArrayList<>();
            for (Object[] t : NEWBIE) {
                int id = (int) t[0];
                boolean done = newbieDone(r.u, id);
                list.add(m("id", id, "name", t[1], "gold", t[2], "status", done ? 1 : 0,
                        "draw_status", r.u.newTasks.contains(id) ? 2 : done ? 1 : 0, "can_invite", 1, "now_invite", invited(r.u),
                        "poster", r.base + "/h5/img/poster.png", "share_url", r.base + "/h5/target.html", "ver", "1"));
            }
            return m("list", list);
        });
        auth.put("/guest/user_info/do_bind_task", r -> {
            int id = r.i("task_id", 0);
            Object[] t = row(NEWBIE, id);
            if (!newbieDone(r.u, id)) throw new Fail("任务还没完成");
            if (!r.u.newTasks.add(id)) throw new Fail("奖励已经领过了");
            return m("gold", String.valueOf(Store.credit(r.u, (int) t[2], "新人任务", (String) t[1])));
        });
        auth.put("/guest/user_info/day_work", r -> {
            List<Object> list = new ArrayList<>();
            for (Object[] t : DAILY) {
                int id = (int) t[0], bits = r.d.tasks.getOrDefault(id, 0);
                boolean done = dailyDone(r, id);
                int draw = id == 5 ? (r.d.video < VIDEO_LIMIT ? 1 : 2) : (bits & 1) != 0 ? 2 : done ? 1 : 0;
                list.add(m("id", id, "name", t[1], "gold", t[2], "status", done ? 1 : 0, "draw_status", draw,
                        "num", id == 5 ? r.d.video : done ? 1 : 0, "limit", id == 5 ? VIDEO_LIMIT : 1));
            }
            return m("lists", list);
        });
        auth.put("/guest/user_info/do_task", r -> {
            int id = r.i("task_id", 0);
            boolean dbl = r.i("type", 1) == 2;
            Object[] t = row(DAILY, id);
            if (id == 5) {
                if (r.d.video >= VIDEO_LIMIT) throw new Fail("今天的视频任务已经做完了");
                r.d.video++;
            } else {
                if (!dbl && !dailyDone(r, id)) throw new Fail("任务还没完成");
                take(r.d.tasks, id, dbl, "奖励");
            }
            return m("gold", String.valueOf(Store.credit(r.u, (int) t[2], dbl ? "每日任务翻倍" : "每日任务", (String) t[1])));
        });
        // ---- bubbles, scratch card, prize box ----
        auth.put("/bubble/index/index", this::bubbles);
        auth.put("/bubble/index/reciveBubble", r -> {
            int no = r.i("no", 0);
            boolean dbl = r.i("type", 1) == 2;
            if (no < 1 || no > 2) throw new Fail("没有这个气泡");
            take(r.d.bubbles, no, dbl, "气泡");
            Store.credit(r.u, bubbleValue(r.u, no), "金币气泡", dbl ? "翻倍" : "");
            return bubbles(r);
        });
        auth.put("/bubble/index/receiveLuckGoldCoinBubble", r -> {
            if (r.d.luckCount >= LUCK_LIMIT) throw new Fail("今天的好运金币已经领完了");
            if (r.d.luckNext > System.currentTimeMillis()) throw new Fail("倒计时未结束");
            int gold = bubbleValue(r.u, 10 + r.d.luckCount);
            r.d.luckCount++;
            r.d.luckNext = System.currentTimeMillis() + 600_000;
            return m("gold", String.valueOf(Store.credit(r.u, gold, "好运金币", "")));
        });
        auth.put("/bubble/index/redPacketBubble", r -> {
            if (r.d.red >= RED_LIMIT) throw new Fail("今天的红包已经领完了");
            if (r.i("type", 2) == 1) {
                if (r.d.redNext > System.currentTimeMillis()) throw new Fail("红包还在冷却中");
                r.d.redNext = System.currentTimeMillis() + 300_000;
            }
            r.d.red++;
            return m("gold_coin_num", Store.credit(r.u, 30 + Store.RND.nextInt(121), "红包气泡", ""));
        });
        auth.put("/bubble/index/getMobileBubblePrizeInfo", r -> {
            int usable = FREE_CARDS + r.d.adTickets - r.d.scratchUsed, ads = AD_CARDS - r.d.adTickets;
            if (usable <= 0 && ads <= 0) throw new Fail(205003, "刮奖次数已经用完啦");
            if (r.d.prize == 0) r.d.prize = pickPrize();
            return m("type", "gold_coin", "info", m("id_no", r.u.uid + "-" + Store.today() + "-" + r.d.scratchUsed,
                    "name", r.d.prize + "金币", "icon", r.base + "/h5/img/gold_coin.png", "value", r.d.prize, "num", Math.max(usable, 0),
                    "position", 5, "state", 0, "free_num", Math.max(0, FREE_CARDS - r.d.scratchUsed), "view_ads_num", ads,
                    "usable_lottery_num", Math.max(usable, 0), "usable_view_ads_num", ads, "lottery_tickets_banner", r.base + "/h5/img/scratch.png"));
        });
        auth.put("/bubble/index/addTickets", r -> {
            if (r.d.adTickets >= AD_CARDS) throw new Fail(205003, "今天的刮奖券已经领完了");
            r.d.adTickets++;
            return String.valueOf(FREE_CARDS + r.d.adTickets - r.d.scratchUsed);
        });
        auth.put("/bubble/index/receiveMobileBubblePrize", r -> {
            if (FREE_CARDS + r.d.adTickets - r.d.scratchUsed <= 0) throw new Fail(205003, "没有可用的刮奖券");
            int gold = r.d.prize > 0 ? r.d.prize : pickPrize();
            r.d.scratchUsed++;
            r.d.prize = 0;
            return String.valueOf(Store.credit(r.u, gold, "刮刮卡", ""));
        });
        auth.put("/addr/user_addr/add_addr", r -> {
            if (!r.d.boxOpen && r.d.box < BOX_LIMIT) r.d.box++;
            return box(r.d);
        });
        auth.put("/addr/user_addr/draw_prize", r -> {
            if (r.d.boxOpen) throw new Fail("宝箱已经开过了");
            if (r.d.box < BOX_LIMIT) throw new Fail("再翻倍" + (BOX_LIMIT - r.d.box) + "次就能开宝箱");
            r.d.boxOpen = true;
            return m("gold", Store.credit(r.u, 200 + Store.RND.nextInt(301), "神秘宝箱", ""));
        });
        // ---- banners, banner red packs, eleven, lottery ----
        auth.put("/banner/active/index", r -> {
            Map<String, Object> eleven = banner(r, "11点红包", "eleven", "activity", 1);
            eleven.put("status", r.d.eleven ? 1 : 0);
            eleven.put("newpop", r.base + "/h5/img/pop_eleven_new.png");
            List<Object> close = Arrays.asList(banner(r, "幸运大转盘", "lottery", "activity", 1), banner(r, "拆红包", "red_envelope", "", 3),
                    banner(r, "每日签到", "signin", "signin", 2),
                    banner(r, "我的勋章", "medal", "me", 2), eleven);
            return m("open", Collections.singletonList(banner(r, "每日签到", "signin", "signin", 1)), "close", close);
        });
        auth.put("/activity/red_envelope/getRedEnvelopeData", r -> {
            List<Object> list = new ArrayList<>();
            for (int no = 1; no <= 3; no++) list.add(m("no", no, "count_down", packWait(r.d, no)));
            return list;
        });
        auth.put("/activity/red_envelope/openRedPacket", r -> {
            int no = r.i("no", 0);
            if (no < 1 || no > 3) throw new Fail("没有这个红包");
            if (packWait(r.d, no) > 0) throw new Fail("红包还没准备好");
            int gold = Store.credit(r.u, 50 + Store.RND.nextInt(151), "红包", "");
            r.d.packs.put(no, new long[]{System.currentTimeMillis(), 0, gold});
            return m("gold", gold);
        });
        auth.put("/activity/red_envelope/receiveDoubleRewardsAction", r -> {
            long[] p = r.d.packs.get(r.i("no", 0));
            if (p == null) throw new Fail("请先打开红包");
            if (p[1] != 0) throw new Fail("翻倍奖励已经领过了");
            p[1] = 1;
            return m("gold", Store.credit(r.u, (int) p[2], "红包翻倍", ""));
        });
        auth.put("/activity/eleven/getActivityStatus", r -> {
            long today = Store.todayIncome(r.u);
            int left = Math.max(0, 23 * 3600 - Store.now().toLocalTime().toSecondOfDay());
            return m("current_total_money", today / 10000.0, "second_money_total", 0.0, "status", !r.d.eleven ? 0 : today >= 5000 ? 2 : 1,
                    "percentage", (int) Math.min(100, today * 100 / 5000), "current_diff_money", Math.max(0, 5000 - today) / 10000.0,
                    "countdown", left, "times", r.d.eleven ? 1 : 0, "total", 1, "helped_data", new ArrayList<>(),
                    "waiting_help_data", new ArrayList<>(), "is_help", false);
        });
        auth.put("/activity/eleven/startCurrentActivity", r -> {
            if (r.d.eleven) throw new Fail("今天已经报名了");
            r.d.eleven = true;
            return m();
        });
        auth.put("/lottery/user_info/index", r -> m("chances", DRAWS + r.d.extra * 5 - r.d.draws, "extra", 3 - r.d.extra));
        auth.put("/lottery/user_info/add_chance", r -> {
            if (r.d.extra >= 3) throw new Fail("今天加抽奖次数的机会用完了");
            r.d.extra++;
            return m("chances", DRAWS + r.d.extra * 5 - r.d.draws);
        });
        auth.put("/lottery/user_info/draw", r -> {
            int count = r.i("count", 1) >= 10 ? 10 : 1, left = DRAWS + r.d.extra * 5 - r.d.draws;
            if (left < count) throw new Fail("抽奖次数不够了");
            r.d.draws += count;
            List<Object> log = new ArrayList<>();
            int sum = 0;
            for (int i = 0; i < count; i++) {
                int v = pickPrize();
                sum += v;
                log.add(m("name", v + "金币", "value", v, "sign", "gold", "icon", r.base + "/h5/img/gold_coin.png"));
            }
            int id = ++r.u.drawSeq;
            r.u.draws.put(id, new long[]{sum, 0});
            Store.credit(r.u, sum, "幸运大转盘", count + "连抽");
            return m("prizeType", count == 10 ? 2 : 1, "prizeLog", count == 10 ? log : log.get(0), "manyCount", id, "chances", left - count);
        });
        auth.put("/lottery/user_info/double_get", r -> {
            long[] d = r.u.draws.get(r.i("manycount", -1));
            if (d == null) throw new Fail("没有这次抽奖");
            if (d[1] != 0) throw new Fail("这次抽奖已经翻倍过了");
            d[1] = 1;
            return m("gold", Store.credit(r.u, (int) d[0], "幸运大转盘翻倍", ""));
        });
        // ---- medals, mail ----
        auth.put("/medal/medal_info/getlist", r -> {
            List<Object> can = new ArrayList<>(), lists = new ArrayList<>();
            int got = 0;
            for (Object[] g : MEDALS) {
                List<Object> child = new ArrayList<>();
                int[] lim = (int[]) g[3];
                for (int i = 0; i < lim.length; i++) {
                    int pid = (int) g[0], status = medalStatus(r.u, pid, i + 1);
                    Map<String, Object> c = m("id", i + 1, "pid", pid, "task_id", pid, "title", g[1] + "Lv" + (i + 1),
                            "desc", String.format((String) g[2], lim[i]), "pic", r.base + "/h5/img/medal_" + pid + "_" + (i + 1) + ".png",
                            "current", String.valueOf(Math.min(1.0, medalValue(r.u, pid) / (double) lim[i])), "limit", lim[i],
                            "status", status, "sign", "medal", "ver", "1");
                    child.add(c);
                    if (status == 2) can.add(c);
                    if (status == 1) got++;
                }
                lists.add(m("title", g[1], "pid", g[0], "child", child));
            }
            return m("can_count", can.size(), "draw_count", got, "can_draw", can, "lists", lists, "shade", r.base + "/h5/img/medal_shade.png");
        });
        auth.put("/medal/medal_info/drawhonors", r -> {
            int pid = r.i("task_id", 0), id = r.i("task_num", 0), status = medalStatus(r.u, pid, id);
            if (status == 1) throw new Fail("勋章已经领过了");
            if (status != 2) throw new Fail("还没达到领取条件");
            r.u.medals.add(pid + "-" + id);
            Store.message(r.u, "恭喜获得勋章“" + row(MEDALS, pid)[1] + "Lv" + id + "”。", "me", 0);
            return m("task_id", pid, "task_num", id);
        });
        auth.put("/medal/medal_info/judge", r -> m("can_count", ((Map<?, ?>) auth.get("/medal/medal_info/getlist").h(r)).get("can_count")));
        auth.put("/mail/get_list", r -> {
            List<Object> l = new ArrayList<>(r.u.msgs);
            Collections.reverse(l);
            return m("lists", l);
        });
    }

    // ---- helpers: accounts ----

    static String mobile(String s) {
        if (s == null || !s.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return s;
    }

    static String nz(String s, String def) { return s == null || s.isEmpty() ? def : s; }

    void linkInviter(User u, String code) {
        if (u.inviter == null && code != null && !code.equals(u.invite))
            for (User o : st.data.users.values()) if (code.equals(o.invite)) u.inviter = o.uid;
    }

    /** Logs in to the account of this platform; a new one is made, or the current visitor upgraded. */
    Map<String, Object> loginAccount(Req r, int type, String name, String nick, String sex, String fig) {
        User u = st.findByAccount(type, name);
        if (u == null) {
            boolean upgrade = "1".equals(r.s("from_visitor")) && r.u != null && Store.platform(r.u, 0) != null;
            u = upgrade ? r.u : st.newUser(r.s("invite_code"));
            Store.addPlatform(u, type, name, nz(nick, "用户" + u.uid), sex, fig);
        } else if (type != 1 && nick != null) {
            Store.platform(u, type).nickname = nick;
        }
        linkInviter(u, r.s("invite_code"));
        return login(u);
    }

    Map<String, Object> login(User u) {
        Map<String, Object> d = userData(u, st.issueToken(u));
        u.firstLogin = 0;
        return d;
    }

    static Map<String, Object> userData(User u, String token) {
        Store.Platform phone = Store.platform(u, 1);
        String first = String.valueOf(u.firstLogin);
        Map<String, Object> info = m("uid", u.uid, "mobile", phone == null ? "" : phone.account_name, "invite_code", u.invite,
                "first_login", first, "login_token", token, "register_bonus", u.registerBonus, "info", u.info);
        return m("invite_code", u.invite, "first_login", first, "login_token", token, "register_bonus", u.registerBonus,
                "is_lock", 0, "userinfo", info);
    }

    static Map<String, Object> wallet(User u) { return m("all", u.all, "balance", u.balance, "today", Store.todayIncome(u)); }

    static Map<String, Object> route(String id, String name, String url, int isH5, String img) {
        return m("actentryid", id, "actentryname", name, "active_url", url, "img", img, "is_h5", isH5, "name", name);
    }

    static Map<String, Object> banner(Req r, String name, String sign, String route, int style) {
        Map<String, Object> b = route("2" + Math.abs(sign.hashCode() % 10000), name, route, 0, r.base + "/h5/img/banner_" + sign + ".png");
        b.putAll(m("status", 1, "style", style, "pop", style == 1 ? r.base + "/h5/img/pop_" + sign + ".png" : "", "newpop", "", "sign", sign));
        return b;
    }

    static Object[] row(Object[][] table, int id) {
        for (Object[] t : table) if ((int) t[0] == id) return t;
        throw new Fail("没有这个任务");
    }

    // ---- helpers: goals ----

    static GoalDef goal(int id) {
        for (GoalDef g : GOALS) if (g.id == id) return g;
        throw new Fail("没有这个目标");
    }

    static Goal state(Req r, GoalDef g) { return r.d.goals.computeIfAbsent(g.id, k -> new Goal()); }

    /** {status, current child index, count-down seconds, first missed clock-in index or -1}. */
    static int[] eval(GoalDef g, Goal s) {
        int n = g.gold.length, idx = 0;
        while (idx < n && has(s, idx, 1)) idx++;
        if (g.kind == CLOCK) {
            int now = Store.now().toLocalTime().toSecondOfDay(), push = -1, cur = -1, status = 0, cd = 0;
            for (int i = 0; i < n; i++) {
                if (has(s, i, 1)) continue;
                int[] w = g.window(i);
                if (has(s, i, 4)) {
                    if (cur < 0) { cur = i; status = 2; }
                } else if (w[1] <= now) {
                    if (push < 0) push = i;
                } else if (cur < 0) {
                    cur = i;
                    status = now < w[0] ? 4 : 2;
                    cd = Math.max(0, w[0] - now);
                }
            }
            return cur >= 0 ? new int[]{status, cur, cd, push} : new int[]{idx >= n ? 6 : 5, n - 1, 0, push};
        }
        if (idx >= n) return new int[]{6, n - 1, 0, -1};
        if (g.kind == STEPS) return new int[]{s.progress >= g.target[idx] ? 2 : 1, idx, 0, -1};
        if (s.timerIdx != idx) return new int[]{4, idx, 0, -1};
        long rem = g.secs - (System.currentTimeMillis() - s.timerStart) / 1000;
        return rem > 0 ? new int[]{1, idx, (int) rem, -1} : new int[]{2, idx, 0, -1};
    }

    static boolean has(Goal s, int i, int bit) { return (s.bits.getOrDefault(i, 0) & bit) != 0; }

    static int taken(Goal s) { return (int) s.bits.values().stream().filter(b -> (b & 1) != 0).count(); }

    /** Bit 1 marks a reward taken, bit 2 its doubling; taking or doubling twice is refused. */
    static <K> void take(Map<K, Integer> bits, K key, boolean dbl, String what) {
        int b = bits.getOrDefault(key, 0);
        if (dbl && (b & 1) == 0) throw new Fail("请先领取" + what);
        if ((b & (dbl ? 2 : 1)) != 0) throw new Fail(what + (dbl ? "已经翻倍过了" : "已经领过了"));
        bits.put(key, b | (dbl ? 2 : 1));
    }

    static boolean claimable(GoalDef g, Goal s, int t) {
        if (g.kind == CLOCK && has(s, t, 4)) return true;
        int[] e = eval(g, s);
        return e[0] == 2 && e[1] == t;
    }

    static Map<String, Object> detail(Req r, GoalDef g, int gold) {
        Goal s = state(r, g);
        int[] e = eval(g, s);
        int i = e[1];
        boolean joined = r.u.goals == null ? DEFAULT_GOALS.contains(g.id) : r.u.goals.contains(g.id);
        Map<String, Object> child = m("id", i + 1, "code", i, "name", g.task(i), "num", g.kind == STEPS ? g.target[i] : i + 1,
                "max", g.secs, "gold", g.gold[i], "start_time", g.win != null ? g.win[i].substring(0, 5) : "",
                "end_time", g.win != null ? g.win[i].substring(6) : "", "status", e[0], "draw_status", has(s, i, 1) ? 2 : 1,
                "can_start", e[0] == 4 && g.kind == TIMER ? 1 : 0, "user_join", joined ? 1 : 0, "cutdown", g.secs, "memo", "", "ver", "1");
        int elapsed = g.kind == TIMER && s.timerIdx >= 0 ? (int) Math.min(g.secs, (System.currentTimeMillis() - s.timerStart) / 1000) : 0;
        Map<String, Object> other = m("time", elapsed, "num", g.gold.length, "current", g.kind == STEPS ? s.progress : taken(s),
                "unit", g.unit, "cutdown", e[2], "toplimit", g.toplimit);
        return m("status", e[0], "cutdown", e[2], "gold", gold >= 0 ? gold : g.gold[i], "childTask", child, "task_num", i,
                "push_in_task_num", Math.max(e[3], 0), "can_push_in", e[3] >= 0 ? 1 : 0,
                "share_pic", r.base + "/h5/img/share_" + g.id + ".png", "share_url", r.base + "/h5/target.html", "other", other);
    }

    // ---- helpers: sign-in ----

    /** The seven-day cycle starts on the first sign-in and starts over once it has run out. */
    static LocalDate cycleStart(User u) {
        LocalDate t = LocalDate.now(Store.ZONE), s = u.signStart == null ? t : LocalDate.parse(u.signStart);
        if (t.isBefore(s) || !t.isBefore(s.plusDays(7))) s = t;
        u.signStart = s.toString();
        return s;
    }

    static int signBits(User u, LocalDate d) { return u.signs.getOrDefault(d.toString(), 0); }

    static List<Object> signList(User u) {
        LocalDate s = cycleStart(u), t = LocalDate.now(Store.ZONE);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = s.plusDays(i);
            int bits = signBits(u, d);
            list.add(m("day", i + 1, "money", SIGN[i], "status", d.isBefore(t) ? 2 : d.equals(t) ? 1 : 0, "is_sign", bits & 1,
                    "is_double", d.equals(t) && (bits & 2) == 0 ? 1 : 0, "code", i + 1, "memo", "第" + (i + 1) + "天", "ver", "1"));
        }
        return list;
    }

    /** Bits per date: 1 signed, 2 doubled, 4 made up. Type 2 is the doubled reward of the day (today: signs it too). */
    static Map<String, Object> sign(Req r, int type, int day) {
        User u = r.u;
        LocalDate s = cycleStart(u), t = LocalDate.now(Store.ZONE), d = day <= 0 ? t : s.plusDays(day - 1);
        if (day > 7 || d.isAfter(t)) throw new Fail("还没到签到时间");
        int bits = signBits(u, d), i = (int) ChronoUnit.DAYS.between(s, d), money = SIGN[i], gold;
        if (d.equals(t) && type == 2) {
            if ((bits & 2) != 0) throw new Fail("今天的双倍奖励已经领过了");
            gold = (bits & 1) != 0 ? money : money * 2;
            u.signs.put(d.toString(), bits | 3);
        } else if (d.equals(t)) {
            if ((bits & 1) != 0) throw new Fail("今天已经签到过了");
            gold = money;
            u.signs.put(d.toString(), bits | 1);
        } else if (type == 2) {
            if ((bits & 1) == 0) throw new Fail("请先补签");
            if ((bits & 2) != 0) throw new Fail("这天的双倍奖励已经领过了");
            gold = money;
            u.signs.put(d.toString(), bits | 2);
        } else {
            if ((bits & 1) != 0) throw new Fail("这天已经签到过了");
            gold = money;
            u.signs.put(d.toString(), bits | 5);
        }
        if ((bits & 1) == 0) u.signCount++;
        Store.credit(u, gold, type == 2 ? "签到翻倍" : d.equals(t) ? "签到" : "补签", "第" + (i + 1) + "天");
        return m("money", money, "towmoney", money * 2);
    }

    // ---- helpers: tasks, bubbles, medals ----

    int invited(User u) {
        int n = 0;
        for (User o : st.data.users.values()) if (u.uid.equals(o.inviter)) n++;
        return n;
    }

    boolean newbieDone(User u, int id) {
        return id == 1 ? invited(u) >= 1 : Store.platform(u, id == 2 ? 2 : 1) != null;
    }

    static boolean dailyDone(Req r, int id) {
        switch (id) {
            case 1: return (signBits(r.u, LocalDate.now(Store.ZONE)) & 1) != 0;
            case 2: return r.d.claims > 0;
            case 3: return r.d.draws > 0 || r.d.boxOpen;
            case 4: return r.d.goals.containsKey(4) && taken(r.d.goals.get(4)) > 0;
            default: return true;
        }
    }

    /** Stable value of a bubble for this user and day. */
    static int bubbleValue(User u, int no) { return 30 + Math.floorMod((u.uid + Store.today() + no).hashCode(), 71); }

    static int pickPrize() {
        int x = Store.RND.nextInt(100);
        for (int i = 0; i < PRIZES.length; i++) if ((x -= PRIZE_WEIGHT[i]) < 0) return PRIZES[i];
        return PRIZES[0];
    }

    static int packWait(Day d, int no) {
        long[] p = d.packs.get(no);
        return p == null ? 0 : (int) Math.max(0, (p[0] + 3_600_000 - System.currentTimeMillis()) / 1000);
    }

    static Map<String, Object> box(Day d) {
        return m("addr_num", d.box, "status", d.boxOpen ? 2 : d.box >= BOX_LIMIT ? 1 : 0, "limit", BOX_LIMIT);
    }

    List<Object> bubbles(Req r) {
        List<Object> l = new ArrayList<>();
        String img = r.base + "/h5/img/";
        long now = System.currentTimeMillis();
        for (int no = 1; no <= 2; no++)
            if ((r.d.bubbles.getOrDefault(no, 0) & 1) == 0) l.add(bubble(no, "gold_coin", bubbleValue(r.u, no), img, no, 0));
        if (r.d.luckCount < LUCK_LIMIT)
            l.add(bubble(3, "luck_gold_coin", bubbleValue(r.u, 10 + r.d.luckCount), img, 3, (int) Math.max(0, (r.d.luckNext - now) / 1000)));
        if (r.d.red < RED_LIMIT) l.add(bubble(4, "red_packet_bubble", 0, img, 4, (int) Math.max(0, (r.d.redNext - now) / 1000)));
        if (FREE_CARDS + r.d.adTickets - r.d.scratchUsed > 0 || r.d.adTickets < AD_CARDS) l.add(bubble(5, "mobile_bubble", 0, img, 5, 0));
        if ((signBits(r.u, LocalDate.now(Store.ZONE)) & 1) == 0) l.add(bubble(6, "trophy_bubble", 0, img, 6, 0));
        if (DRAWS + r.d.extra * 5 - r.d.draws > 0) l.add(bubble(7, "turntable_bubble", 0, img, 7, 0));
        return l;
    }

    static Map<String, Object> bubble(int no, String type, int value, String img, int pos, int cd) {
        return m("no", no, "type", type, "value", value, "icon", img + type + ".png", "position", pos, "count_down", cd);
    }

    static long medalValue(User u, int pid) { return pid == 1 ? u.signCount : pid == 2 ? u.goalClaims : u.all; }

    /** 0 not reached, 1 claimed, 2 claimable (ChildMedalBean). */
    static int medalStatus(User u, int pid, int id) {
        int[] lim = (int[]) row(MEDALS, pid)[3];
        if (id < 1 || id > lim.length) throw new Fail("没有这个勋章");
        return u.medals.contains(pid + "-" + id) ? 1 : medalValue(u, pid) >= lim[id - 1] ? 2 : 0;
    }

    // ---- weather (a stand-in for the AMap live-weather REST answer) ----

    static Map<String, Object> weather(String city) {
        java.time.ZonedDateTime now = Store.now();
        int h = Math.floorMod((city + now.toLocalDate() + now.getHour() / 3).hashCode(), 1000);
        String[] kinds = {"晴", "多云", "阴", "小雨", "中雨", "雷阵雨", "晴", "多云"};
        int base = new int[]{8, 10, 15, 20, 25, 29, 31, 31, 27, 22, 16, 10}[now.getMonthValue() - 1];
        return m("status", "1", "count", "1", "info", "OK", "infocode", "10000", "lives", Collections.singletonList(m(
                "province", "", "city", city, "adcode", city, "weather", kinds[h % kinds.length],
                "temperature", String.valueOf(base + h % 7 - 3), "winddirection", "东南", "windpower", "≤3",
                "humidity", String.valueOf(40 + h % 50), "reporttime", Store.time(System.currentTimeMillis()) + ":00")));
    }
}
