package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the app's backend, which cannot be had: an HTTP server on 127.0.0.1 at a free port
 * that answers the app's Retrofit calls (ApiService, HealthDocApi) with the BaseResult envelope
 * (code 1 success / 0 failure, message, desc, data, obj, pageNo, pageSize, totalCount).
 * State lives in memory, seeded from seed.json next to this class on the class path; every
 * instance has its own copy, so a test that makes a fresh server starts from the seed.
 * <pre>
 *   BackendServer server = new BackendServer().start();
 *   UrlConfig.productUrl = server.baseUrl(); Env.getInstance().resetToProduct();
 *   ... api/message/insert ... server.lastCode("13800000001") ...
 *   server.stop();
 * </pre>
 * Run on its own: java stubs.backend.BackendServer [port]; the SMS it would send are printed.
 */
public class BackendServer {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String APK = "download/app-release.apk";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final int requestedPort;
    private HttpServer server;

    private JsonObject db;
    private final Map<String, String> codes = new HashMap<>();
    private final List<String> sms = new ArrayList<>();

    public BackendServer() {
        this(0);
    }

    public BackendServer(int port) {
        this.requestedPort = port;
        reset();
    }

    public synchronized BackendServer start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/", the value for UrlConfig.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Back to the seed: state, issued codes and sent SMS. */
    public synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("stubs/backend/seed.json is not on the class path");
            }
            db = resolveDates(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        codes.clear();
        sms.clear();
    }

    /** The last verification code issued to the mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** The SMS texts the server would have sent, oldest first, each "mobile: text". */
    public synchronized List<String> sentSms() {
        return new ArrayList<>(sms);
    }

    /** Changes the latest app version (versionNo), e.g. to the app's own to check "already current". */
    public synchronized void setLatestVersion(String versionNo) {
        db.getAsJsonObject("latestVersion").addProperty("versionNo", versionNo);
        db.getAsJsonObject("latestVersion").addProperty("version", versionNo);
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("backend stand-in at " + s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.equals(APK)) {
                byte[] apk = apkBytes();
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                ex.sendResponseHeaders(200, apk.length);
                ex.getResponseBody().write(apk);
                return;
            }
            Map<String, String> form = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), form);
            JsonObject result;
            synchronized (this) {
                result = route(path, form);
            }
            if (result == null) {
                send(ex, 404, fail("no such endpoint: " + path));
            } else {
                send(ex, 200, result);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, fail(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private JsonObject route(String path, Map<String, String> f) {
        switch (path) {
            case "api/message/insert": return insertMessage(f);
            case "api/doctor/mobile/login": return login(f);
            case "api/version/select": return checkVersion(f);
            case "api/doctor/sign/out": return signOut(f);
            case "api/familyTeamMember/selectByteam": return teamMembers(f);
            case "api/doctor/bundling": return bundleMobile(f);
            case "api/order/family/doctor/selectList": return orders(f);
            case "api/order/family/doctor/select": return order(f);
            case "api/order/family/doctor/verify": return verifyOrder(f);
            case "api/refuseReasonDetail/selectList": return refuseReasons(f);
            case "api/doctor/familyUserSignMemberCategory/selectFilterInitCategories": return categories(f);
            case "api/doctor/familyUserSignMemberCategory/selectList": return memberCategories(f);
            case "api/doctor/familyUserSignMemberCategory/insert": return saveMemberCategories(f);
            case "api/doctor/familyUserSignMember/countOrgTeamMember": return countSigns(f);
            case "api/plan/familyPlanDetailFlow/selectByTeamId": return rescheduleRequests(f);
            case "api/plan/familyPlanDetailFlow/select": return rescheduleRequest(f);
            case "api/plan/familyPlanDetailFlow/updateAgreeModify": return agreeReschedule(f);
            case "api/plan/familyPlanDetail/selectByDoctorPlan": return plans(f);
            case "api/plan/familyPlanDetail/select": return plan(f);
            case "api/plan/familyPlanDetail/closePlan": return closePlan(f);
            case "api/plan/familyPlanDetail/doctorFinishPlan": return finishPlan(f);
            case "api/familyShortComment/selectCommentWithReDoc": return consultations(f);
            case "api/familyShortComment/select": return consultation(f);
            case "api/familyShortComment/repay": return reply(f);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- login, profile, version

    /** Field message = {"type","mobile"}: issues a 6-digit code to the mobile and records the SMS. */
    private JsonObject insertMessage(Map<String, String> f) {
        JsonObject m = json(f.get("message"));
        String mobile = str(m, "mobile");
        if (!isMobile(mobile)) {
            return fail("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        String text = "您的验证码是" + code + "，5分钟内有效，请勿泄露。";
        sms.add(mobile + ": " + text);
        System.out.println("[backend stand-in] SMS to " + mobile + ": " + text);
        JsonObject obj = new JsonObject();
        obj.addProperty("mobile", mobile);
        obj.addProperty("type", str(m, "type"));
        return ok("验证码已发送", obj);
    }

    /** Fields mobile, code (IMEI, sourceType): a known doctor's mobile with the last code issued to it. */
    private JsonObject login(Map<String, String> f) {
        String mobile = f.get("mobile");
        JsonObject doctor = find("doctors", "mobile", mobile);
        if (doctor == null) {
            return fail("该手机号未注册");
        }
        if (isBlank(f.get("code")) || !f.get("code").equals(codes.get(mobile))) {
            return fail("验证码错误");
        }
        JsonObject doc = new JsonObject();
        doc.addProperty("id", str(doctor, "docId"));
        doc.addProperty("name", str(doctor, "name"));
        doc.addProperty("mobile", mobile);
        JsonObject user = new JsonObject();
        user.add("doc", doc);
        user.add("familyDoc", doctor.deepCopy());
        return ok("登录成功", user);
    }

    /** Field version: the latest version (CheckUpdateEntity) when it is newer, else no obj. */
    private JsonObject checkVersion(Map<String, String> f) {
        JsonObject latest = db.getAsJsonObject("latestVersion");
        if (compareVersions(f.get("version"), str(latest, "versionNo")) >= 0) {
            return ok("已是最新版本");
        }
        JsonObject obj = latest.deepCopy();
        obj.addProperty("downloadUrl", baseUrl() + APK);
        return ok("发现新版本", obj);
    }

    /** Field id: the doctor signs out. */
    private JsonObject signOut(Map<String, String> f) {
        return find("doctors", "docId", f.get("id")) == null ? fail("医生不存在") : ok("退出成功");
    }

    /** params {teamId, status}: the team's members (MyTeamEntity). */
    private JsonObject teamMembers(Map<String, String> f) {
        JsonObject p = json(f.get("params"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : list("teamMembers")) {
            if (eq(m, "teamId", str(p, "teamId")) && (isBlank(str(p, "status")) || eq(m, "status", str(p, "status")))) {
                rows.add(m);
            }
        }
        return page(rows, f);
    }

    /** Fields id, mobile, code: the code last issued to the new mobile changes the doctor's mobile. */
    private JsonObject bundleMobile(Map<String, String> f) {
        JsonObject doctor = find("doctors", "docId", f.get("id"));
        String mobile = f.get("mobile");
        if (doctor == null) {
            return fail("医生不存在");
        }
        if (!isMobile(mobile)) {
            return fail("手机号格式不正确");
        }
        if (isBlank(f.get("code")) || !f.get("code").equals(codes.get(mobile))) {
            return fail("验证码错误");
        }
        JsonObject other = find("doctors", "mobile", mobile);
        if (other != null && other != doctor) {
            return fail("该手机号已被绑定");
        }
        doctor.addProperty("mobile", mobile);
        return ok("手机号修改成功");
    }

    // ---------------------------------------------------------------- sign-up orders and crowds

    /** params {docId, status | inStatus, userName}, pageNo, pageSize; status "-9" = every audited one. */
    private JsonObject orders(Map<String, String> f) {
        JsonObject p = json(f.get("params"));
        String status = str(p, "status");
        String inStatus = str(p, "inStatus");
        String userName = str(p, "userName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : list("orders")) {
            if (!eq(o, "docId", str(p, "docId"))) continue;
            if ("-9".equals(status) && "0".equals(str(o, "status"))) continue;
            if (!isBlank(status) && !"-9".equals(status) && !eq(o, "status", status)) continue;
            if (!isBlank(inStatus) && !Arrays.asList(inStatus.split(",")).contains(str(o, "status"))) continue;
            if (!isBlank(userName) && !str(o, "userName").contains(userName)) continue;
            rows.add(orderRow(o));
        }
        sortBy(rows, "createTime", true);
        return page(rows, f);
    }

    /** params {id, docId}: one order with its contact and members. */
    private JsonObject order(Map<String, String> f) {
        JsonObject p = json(f.get("params"));
        JsonObject o = find("orders", "id", str(p, "id"));
        if (o == null || (!isBlank(str(p, "docId")) && !eq(o, "docId", str(p, "docId")))) {
            return fail("签约订单不存在");
        }
        JsonObject obj = orderRow(o);
        obj.add("signMembers", members(o));
        obj.add("addressStr", o.get("address"));
        return ok("查询成功", obj);
    }

    /** params {id, docId, status 1|4, reasonId}: a pending order is agreed, or rejected with the reason. */
    private JsonObject verifyOrder(Map<String, String> f) {
        JsonObject p = json(f.get("params"));
        JsonObject o = find("orders", "id", str(p, "id"));
        String status = str(p, "status");
        if (o == null) {
            return fail("签约订单不存在");
        }
        if (!eq(o, "status", "0")) {
            return fail("该签约已审核，请勿重复操作");
        }
        if ("4".equals(status)) {
            JsonObject reason = find("refuseReasons", "id", str(p, "reasonId"));
            if (reason == null) {
                return fail("请选择拒绝签约理由");
            }
            o.addProperty("reason", str(reason, "title"));
        } else if ("1".equals(status)) {
            for (JsonElement m : o.getAsJsonArray("members")) {
                JsonObject signed = new JsonObject();
                signed.addProperty("id", "sm-" + str(m.getAsJsonObject(), "id"));
                signed.addProperty("orgId", str(o, "orgId"));
                signed.addProperty("teamId", str(o, "teamId"));
                signed.addProperty("signDate", LocalDate.now().format(DAY));
                db.getAsJsonArray("signedMembers").add(signed);
            }
        } else {
            return fail("审核状态错误");
        }
        o.addProperty("status", status);
        o.addProperty("updateTime", now());
        return ok("审核成功");
    }

    /** params {orgId, status}: the org's refusal reasons. */
    private JsonObject refuseReasons(Map<String, String> f) {
        JsonObject p = json(f.get("params"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : list("refuseReasons")) {
            if (eq(r, "orgId", str(p, "orgId")) && (isBlank(str(p, "status")) || eq(r, "status", str(p, "status")))) {
                rows.add(r);
            }
        }
        return page(rows, f);
    }

    /** params {idCard}, pageSize: the crowd options (CrowdEntity); isExclude for a crowd the person cannot be in. */
    private JsonObject categories(Map<String, String> f) {
        String idCard = str(json(f.get("params")), "idCard");
        String sex = idCard != null && idCard.length() == 18 ? ((idCard.charAt(16) - '0') % 2 == 1 ? "1" : "2") : null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : list("categories")) {
            if (!eq(c, "status", "1")) continue;
            JsonObject row = c.deepCopy();
            row.remove("onlySex");
            row.addProperty("isExclude", sex != null && c.has("onlySex") && !eq(c, "onlySex", sex));
            rows.add(row);
        }
        return page(rows, f);
    }

    /** params {memberSignId}: the member's crowds, rows with dicId. */
    private JsonObject memberCategories(Map<String, String> f) {
        String memberSignId = str(json(f.get("params")), "memberSignId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : categoriesOf(memberSignId)) {
            JsonObject row = new JsonObject();
            row.addProperty("memberSignId", memberSignId);
            row.addProperty("dicId", str(c, "id"));
            row.addProperty("dicName", str(c, "dicName"));
            row.addProperty("dicDsc", str(c, "dicDsc"));
            rows.add(row);
        }
        return page(rows, f);
    }

    /** params {signId, memberId, memberSignId, sysDicIds "c1;c3"}: replaces the member's crowds ("" clears). */
    private JsonObject saveMemberCategories(Map<String, String> f) {
        JsonObject p = json(f.get("params"));
        String memberSignId = str(p, "memberSignId");
        if (memberOrder(memberSignId) == null) {
            return fail("签约成员不存在");
        }
        JsonArray ids = new JsonArray();
        for (String id : (str(p, "sysDicIds") == null ? "" : str(p, "sysDicIds")).split(";")) {
            if (id.isEmpty()) continue;
            if (find("categories", "id", id) == null) {
                return fail("人群分类不存在");
            }
            ids.add(id);
        }
        db.getAsJsonObject("memberCategories").add(memberSignId, ids);
        return ok("保存成功");
    }

    /**
     * params {orgId, teamId, startDate, endDate}: one row per day of the window, newest first, with the
     * org's and the team's sign-ups that day. A window wholly before the org's first sign-up is empty.
     */
    private JsonObject countSigns(Map<String, String> f) {
        JsonObject p = json(f.get("params"));
        String orgId = str(p, "orgId");
        String teamId = str(p, "teamId");
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(str(p, "startDate"), DAY);
            end = LocalDate.parse(str(p, "endDate"), DAY);
        } catch (RuntimeException e) {
            return fail("日期格式错误");
        }
        String first = null;
        for (JsonObject s : list("signedMembers")) {
            if (eq(s, "orgId", orgId) && (first == null || str(s, "signDate").compareTo(first) < 0)) {
                first = str(s, "signDate");
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (LocalDate d = end; first != null && end.format(DAY).compareTo(first) >= 0 && !d.isBefore(start); d = d.minusDays(1)) {
            int org = 0;
            int team = 0;
            for (JsonObject s : list("signedMembers")) {
                if (eq(s, "signDate", d.format(DAY)) && eq(s, "orgId", orgId)) {
                    org++;
                    if (!isBlank(teamId) && eq(s, "teamId", teamId)) team++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("signDate", d.format(DAY));
            row.addProperty("orgTotal", String.valueOf(org));
            row.addProperty("teamTotal", String.valueOf(team));
            rows.add(row);
        }
        JsonObject result = ok("查询成功");
        result.add("data", gson.toJsonTree(rows));
        result.addProperty("pageNo", toInt(f.get("pageNo"), 1));
        result.addProperty("pageSize", toInt(f.get("pageSize"), rows.size()));
        result.addProperty("totalCount", rows.size());
        return result;
    }

    // ---------------------------------------------------------------- reschedule requests

    /** Fields teamId, pageNo, pageSize: the team's reschedule requests, newest first. */
    private JsonObject rescheduleRequests(Map<String, String> f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : list("rescheduleRequests")) {
            if (eq(r, "teamId", f.get("teamId")) && !eq(r, "status", "9")) {
                rows.add(rescheduleRow(r));
            }
        }
        sortBy(rows, "createTime", true);
        return page(rows, f);
    }

    /** Field id: one reschedule request. */
    private JsonObject rescheduleRequest(Map<String, String> f) {
        JsonObject r = find("rescheduleRequests", "id", f.get("id"));
        return r == null ? fail("改期申请不存在") : ok("查询成功", rescheduleRow(r));
    }

    /**
     * params {id, docId, modifyDate}: a pending request ("1") becomes agreed ("2"); its plan moves to
     * modifyDate (yyyy-MM-dd, keeping the plan's hour) when sent, else to the requested planTime.
     */
    private JsonObject agreeReschedule(Map<String, String> f) {
        JsonObject p = json(f.get("params"));
        JsonObject r = find("rescheduleRequests", "id", str(p, "id"));
        if (r == null) {
            return fail("改期申请不存在");
        }
        if (!eq(r, "status", "1")) {
            return fail("该改期申请已处理");
        }
        JsonObject plan = find("plans", "id", str(r, "planDetailId"));
        String newTime = str(r, "planTime");
        String modifyDate = str(p, "modifyDate");
        if (!isBlank(modifyDate)) {
            try {
                LocalDate.parse(modifyDate.substring(0, Math.min(10, modifyDate.length())), DAY);
            } catch (RuntimeException e) {
                return fail("日期格式错误");
            }
            String hour = plan != null && str(plan, "execTime").length() > 10 ? str(plan, "execTime").substring(10) : " 09:00:00";
            newTime = modifyDate.length() > 10 ? modifyDate : modifyDate + hour;
            r.addProperty("doctorHopeTime", newTime);
        }
        r.addProperty("status", "2");
        r.addProperty("updateId", str(p, "docId"));
        r.addProperty("updateTime", now());
        if (plan != null) {
            plan.addProperty("execTime", newTime);
            plan.addProperty("updateTime", now());
        }
        return ok("操作成功");
    }

    // ---------------------------------------------------------------- work plans

    /**
     * params {teamId, memberName, memberId, status, categoryId, startTime, endTime}, pageNo, pageSize.
     * status 1, 2 and 3 are one group (planned); categoryId is a crowd's dicName (or id); the dates
     * select startTime <= execTime < endTime.
     */
    private JsonObject plans(Map<String, String> f) {
        JsonObject p = json(f.get("params"));
        String status = str(p, "status");
        String categoryId = str(p, "categoryId");
        String memberName = str(p, "memberName");
        String startTime = str(p, "startTime");
        String endTime = str(p, "endTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject plan : list("plans")) {
            if (!isBlank(str(p, "teamId")) && !eq(plan, "teamId", str(p, "teamId"))) continue;
            if (!isBlank(str(p, "memberId")) && !eq(plan, "memberId", str(p, "memberId"))) continue;
            if (!isBlank(memberName) && !str(plan, "memberName").contains(memberName)) continue;
            if (!isBlank(status) && !statusGroup(status).equals(statusGroup(str(plan, "status")))) continue;
            if (!isBlank(startTime) && str(plan, "execTime").compareTo(startTime) < 0) continue;
            if (!isBlank(endTime) && str(plan, "execTime").compareTo(endTime) >= 0) continue;
            if (!isBlank(categoryId) && !inCategory(str(plan, "memberSignId"), categoryId)) continue;
            if (eq(plan, "status", "9")) continue;
            JsonObject row = plan.deepCopy();
            row.remove("member");
            row.remove("closeReason");
            rows.add(row);
        }
        sortBy(rows, "execTime", false);
        return page(rows, f);
    }

    /** Field id: one plan with its member (WorkplanDetailEntity). */
    private JsonObject plan(Map<String, String> f) {
        JsonObject plan = find("plans", "id", f.get("id"));
        if (plan == null) {
            return fail("计划不存在");
        }
        JsonObject obj = plan.deepCopy();
        obj.add("memberJson", obj.remove("member"));
        obj.addProperty("planNameAs", str(plan, "name"));
        String modify = "0";
        for (JsonObject r : list("rescheduleRequests")) {
            if (eq(r, "planDetailId", str(plan, "id")) && eq(r, "status", "1")) modify = "1";
        }
        obj.addProperty("modifyStatus", modify);
        return ok("查询成功", obj);
    }

    /** Field param {id, teamId, reason, doctorId}: an open plan is closed ("5"). */
    private JsonObject closePlan(Map<String, String> f) {
        JsonObject p = json(f.get("param"));
        JsonObject plan = find("plans", "id", str(p, "id"));
        if (plan == null) {
            return fail("计划不存在");
        }
        if (Arrays.asList("4", "5", "9").contains(str(plan, "status"))) {
            return fail("该计划已结束");
        }
        plan.addProperty("status", "5");
        plan.addProperty("closeReason", str(p, "reason"));
        plan.addProperty("updateTime", now());
        return ok("计划已关闭");
    }

    /** Field param {id, teamId, execTime, doctorId, docName}: an open plan is finished ("4") at execTime. */
    private JsonObject finishPlan(Map<String, String> f) {
        JsonObject p = json(f.get("param"));
        JsonObject plan = find("plans", "id", str(p, "id"));
        if (plan == null) {
            return fail("计划不存在");
        }
        if (Arrays.asList("4", "5", "9").contains(str(plan, "status"))) {
            return fail("该计划已结束");
        }
        plan.addProperty("status", "4");
        plan.addProperty("serviceTime", isBlank(str(p, "execTime")) ? now() : str(p, "execTime"));
        plan.addProperty("exeDocId", str(p, "doctorId"));
        plan.addProperty("exeDocName", str(p, "docName"));
        plan.addProperty("updateTime", now());
        return ok("计划已完成");
    }

    // ---------------------------------------------------------------- consultations

    /** params {docId, keyword}, pageNo, pageSize: the doctor's consultations, keyword in topic or patient name. */
    private JsonObject consultations(Map<String, String> f) {
        JsonObject p = json(f.get("params"));
        String keyword = str(p, "keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : list("consultations")) {
            if (!eq(v, "docId", str(p, "docId"))) continue;
            if (!isBlank(keyword) && !str(v, "topic").contains(keyword) && !str(v, "userName").contains(keyword)) continue;
            rows.add(v);
        }
        sortBy(rows, "createTime", true);
        return page(rows, f);
    }

    /** Field id: one consultation (VisitsEntity). */
    private JsonObject consultation(Map<String, String> f) {
        JsonObject v = find("consultations", "id", f.get("id"));
        return v == null ? fail("咨询不存在") : ok("查询成功", v.deepCopy());
    }

    /** Fields id (or repayId), docId, repayContent: stores the reply and marks it answered ("1"). */
    private JsonObject reply(Map<String, String> f) {
        JsonObject v = find("consultations", "id", f.get("id"));
        if (v == null) {
            v = find("consultations", "repayId", f.get("repayId"));
        }
        if (v == null) {
            return fail("咨询不存在");
        }
        if (isBlank(f.get("repayContent"))) {
            return fail("回复内容不能为空");
        }
        if (eq(v, "status", "1")) {
            return fail("该咨询已回复");
        }
        v.addProperty("repayContent", f.get("repayContent"));
        v.addProperty("status", "1");
        v.addProperty("repayTime", now());
        return ok("回复成功");
    }

    // ---------------------------------------------------------------- rows built from state

    private static final String[] ORDER_FIELDS = {"id", "orderId", "signId", "userId", "userName", "mobile", "status",
            "teamId", "teamName", "teamLeaders", "orgId", "orgName", "prodId", "prodName", "prodServiceTypeName",
            "orderType", "totalFee", "payStatus", "reason", "createTime", "updateTime"};

    private JsonObject orderRow(JsonObject o) {
        JsonObject row = pick(o, ORDER_FIELDS);
        String status = str(o, "status");
        row.addProperty("statusDesc", "0".equals(status) ? "待审核" : "1".equals(status) ? "已同意" : "4".equals(status) ? "已拒绝" : "");
        row.addProperty("createTimes", str(o, "createTime"));
        row.addProperty("num", String.valueOf(o.getAsJsonArray("members").size()));
        row.addProperty("signMemberNum", String.valueOf(o.getAsJsonArray("members").size()));
        // the list bean holds members and address as JSON text
        row.addProperty("signMembers", gson.toJson(members(o)));
        row.addProperty("addressStr", gson.toJson(o.get("address")));
        return row;
    }

    /** The order's members, each with its crowds' names (space-separated) when it has any. */
    private JsonArray members(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            StringBuilder names = new StringBuilder();
            for (JsonObject c : categoriesOf(str(m, "id"))) {
                names.append(names.length() == 0 ? "" : " ").append(str(c, "dicDsc"));
            }
            if (names.length() > 0) {
                m.addProperty("categoryNames", names.toString());
            }
            out.add(m);
        }
        return out;
    }

    private JsonObject rescheduleRow(JsonObject r) {
        JsonObject row = r.deepCopy();
        JsonObject plan = find("plans", "id", str(r, "planDetailId"));
        row.addProperty("serviceExecTime", plan == null ? null : str(plan, "execTime"));
        return row;
    }

    private List<JsonObject> categoriesOf(String memberSignId) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray ids = memberSignId == null ? null : db.getAsJsonObject("memberCategories").getAsJsonArray(memberSignId);
        if (ids != null) {
            for (JsonElement id : ids) {
                JsonObject c = find("categories", "id", id.getAsString());
                if (c != null) out.add(c);
            }
        }
        return out;
    }

    private boolean inCategory(String memberSignId, String category) {
        for (JsonObject c : categoriesOf(memberSignId)) {
            if (eq(c, "dicName", category) || eq(c, "id", category)) return true;
        }
        return false;
    }

    private JsonObject memberOrder(String memberSignId) {
        for (JsonObject o : list("orders")) {
            for (JsonElement m : o.getAsJsonArray("members")) {
                if (eq(m.getAsJsonObject(), "id", memberSignId)) return o;
            }
        }
        return null;
    }

    private static String statusGroup(String status) {
        return "1".equals(status) || "2".equals(status) || "3".equals(status) ? "planned" : String.valueOf(status);
    }

    // ---------------------------------------------------------------- envelope

    private static JsonObject ok(String message) {
        return ok(message, null);
    }

    /** Success, with obj when it is not null. */
    private static JsonObject ok(String message, JsonElement obj) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 1);
        r.addProperty("message", message);
        r.addProperty("desc", message);
        if (obj != null) {
            r.add("obj", obj);
        }
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("message", message);
        r.addProperty("desc", message);
        return r;
    }

    /** The page pageNo (from 1) of pageSize rows (all rows when no pageSize is sent), with the total count. */
    private JsonObject page(List<JsonObject> rows, Map<String, String> f) {
        int pageNo = Math.max(1, toInt(f.get("pageNo"), 1));
        int pageSize = toInt(f.get("pageSize"), 0);
        if (pageSize <= 0) pageSize = Math.max(1, rows.size());
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        JsonObject r = ok("查询成功");
        JsonArray data = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) data.add(row.deepCopy());
        r.add("data", data);
        r.addProperty("pageNo", pageNo);
        r.addProperty("pageSize", pageSize);
        r.addProperty("totalCount", rows.size());
        return r;
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String name, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list(name)) {
            if (eq(o, key, value)) return o;
        }
        return null;
    }

    private static JsonObject pick(JsonObject o, String[] keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) out.add(k, o.get(k).deepCopy());
        }
        return out;
    }

    private static void sortBy(List<JsonObject> rows, final String key, boolean newestFirst) {
        Comparator<JsonObject> c = new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return String.valueOf(str(a, key)).compareTo(String.valueOf(str(b, key)));
            }
        };
        Collections.sort(rows, newestFirst ? c.reversed() : c);
    }

    /** A "params" value: JSON object text; anything else is an empty object. */
    private static JsonObject json(String text) {
        try {
            JsonElement e = new JsonParser().parse(text == null ? "" : text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean eq(JsonObject o, String key, String value) {
        return value != null && value.equals(str(o, key));
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Dotted versions part by part ("1.0" < "1.1" < "1.10"); a missing version counts as oldest. */
    private static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.trim().split("\\.");
        String[] y = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? toInt(x[i], 0) : 0, i < y.length ? toInt(y[i], 0) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Seed strings "@N" / "@N HH:mm:ss" become today plus N days. */
    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(resolveDates(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("@[+-]?\\d+( \\d\\d:\\d\\d:\\d\\d)?")) {
            String[] parts = e.getAsString().substring(1).split(" ");
            String day = LocalDate.now().plusDays(Integer.parseInt(parts[0].replace("+", ""))).format(DAY);
            return new JsonPrimitive(parts.length > 1 ? day + " " + parts[1] : day);
        }
        return e;
    }

    private static void parseForm(String body, Map<String, String> into) throws IOException {
        if (body == null || body.isEmpty()) return;
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A small stand-in for the release apk: a zip header and filler, 4 KiB. */
    private static byte[] apkBytes() {
        byte[] apk = new byte[4096];
        byte[] head = {'P', 'K', 3, 4};
        System.arraycopy(head, 0, apk, 0, head.length);
        for (int i = head.length; i < apk.length; i++) apk[i] = (byte) (i % 251);
        return apk;
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
    }
}
