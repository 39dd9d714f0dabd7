/*
 * Stand-in for the school backend (the teacher app's server): the in-memory state seeded from
 * stubs/server/seed.json and every endpoint of ServerConfig computed from it. Server.java serves
 * it over HTTP.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class Backend {

    static final Gson GSON = new Gson();
    // the backend's wall clock (China time unless -Dstubserver.zone says otherwise)
    static final ZoneId CN = ZoneId.of(System.getProperty("stubserver.zone", "Asia/Shanghai"));
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    static final String[] TERMS = {"", "春季", "暑期", "秋季", "寒假"};
    static final int TOKEN_INVALID = -60000;

    // ---- state (field names of the seed file) ----
    static class Teacher {
        String teaID, phone, password, name, sex, avatar, teaCode, areaCode, cityCode, city, feedbackChannelStr, teacherType,
                teacherProfile, teacherStyle, teacherConcept, teacherAchivement, teachSchool, email, gradeTypeSoke, subjectName,
                deviceId;
        int feedbackChannel = 1, leaveQuota = 3;
        List<Integer> openPeriods = new ArrayList<>();
    }

    static class Campus { String id, name; }

    static class Classroom { String qrcodeId, schoolId, name; }

    static class Student {
        String stuId, stuName, sex, stuGrade, schoolName, parent, parentName, status, advicer, advicerPhone, clsTeacher,
                studyPersonality, studyAtmosphere, studyHobby, studyManner, courseGoal, courseSituation, courseProposal,
                courseDemand, notations, expectedTarget, coachAdvice, recommend, communicateResult;
        int firstCommunicate, preEnrollType;
    }

    static class Enrollment {
        String enrollId, stuId, teaID, productId, productName, categoryId, categoryName, schoolId, grade, subject, term,
                businessLine, source;
        int categoryType, addCount, unPaidCount, createdDaysAgo, year;
    }

    static class Lesson {
        String curId, enrollId, bizId, schoolId, paperTitle, paperId, qrcodeId, signUrl, commitTime;
        int day, period, isExtend, isAdd, scanState;
        boolean paid = true, cancelled, committed, onLine;
        List<Integer> scores;   // a committed lesson's performance ratings, in the order of performances
        transient LocalDate date;
        JsonObject draft, fin;
        int version;
    }

    static class PreEnroll { String stuId, term, categoryId, schoolId, enrollId; int header, bucket; }

    static class Seed {
        List<String> periods;
        int feedbackHours = 24, checkInBeforeMinutes = 60;
        List<Teacher> teachers;
        List<Campus> campuses;
        List<Classroom> classrooms;
        List<Student> students;
        List<Enrollment> enrollments;
        List<Lesson> lessons;
        List<PreEnroll> preEnrolls;
        JsonArray knowledgeModules, abilities, changeReasons, banners, legacyModules;
        List<String> performances;
        JsonObject feedbackConf, appUpdate, pages, supportEnter;
    }

    final Seed seed;
    final Map<String, String> tokens = new HashMap<>();          // token -> teaID
    final Map<String, String> checkCodes = new HashMap<>();      // phone#type -> code
    final Set<String> leaves = new LinkedHashSet<>();            // teaID#date#period
    final Set<String> opened = new LinkedHashSet<>();            // teaID#date#period, opened by add/change
    final List<JsonObject> legacyFeedbacks = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    int seq = 100000;       // ids of created teachers, lessons and orders

    Backend(String seedJson) {
        seed = GSON.fromJson(seedJson, Seed.class);
        LocalDate today = now().toLocalDate();
        for (Teacher t : seed.teachers) {
            t.password = md5(t.password);
        }
        for (Enrollment e : seed.enrollments) {
            if (e.year == 0) e.year = today.getYear();
        }
        for (Lesson l : seed.lessons) {
            l.date = today.plusDays(l.day);
            if (l.bizId == null) l.bizId = "B" + l.curId;
            if (l.schoolId == null) l.schoolId = enrollment(l.enrollId).schoolId;
            if (l.committed) {
                l.draft = defaultDraft(l);
                l.draft.addProperty("message", "本节课完成了" + l.paperTitle + "，课堂练习正确率较高，课后请按时完成作业。");
                JsonArray perf = l.draft.getAsJsonArray("performanceList");
                for (int k = 0; k < perf.size(); k++) perf.get(k).getAsJsonObject().addProperty("score", l.scores.get(k));
                commit(l, end(l).plusHours(2));
            }
        }
        if (seed.preEnrolls == null) seed.preEnrolls = new ArrayList<>();
    }

    // ---- helpers ----
    static LocalDateTime now() {
        String fixed = System.getProperty("stubserver.now");
        if (fixed != null && !fixed.isEmpty()) return LocalDateTime.parse(fixed.replace('T', ' '), DT);
        return LocalDateTime.now(CN).withNano(0);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static JsonObject ok(Object data, String msg) { return o("ret", true, "errcode", 0, "msg", msg, "data", data); }

    static JsonObject ok(Object data) { return ok(data, "ok"); }

    static JsonObject err(int code, String msg) { return o("ret", false, "errcode", code, "msg", msg); }

    /** A parameter as text; missing, empty and "null" count as absent. */
    static String s(JsonObject p, String k) {
        JsonElement e = p.get(k);
        if (e == null || e.isJsonNull()) return null;
        String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return v.isEmpty() || "null".equals(v) ? null : v;
    }

    static int i(JsonObject p, String k, int def) {
        String v = s(p, k);
        try {
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String nz(String s) { return s == null ? "" : s; }

    static String weekDay(LocalDate d) { return WEEK[d.getDayOfWeek().getValue() - 1]; }

    String periodTime(int period) { return seed.periods.get(period - 1); }

    LocalDateTime start(Lesson l) { return l.date.atTime(LocalTime.parse(periodTime(l.period).substring(0, 5))); }

    LocalDateTime end(Lesson l) { return l.date.atTime(LocalTime.parse(periodTime(l.period).substring(6, 11))); }

    int hours(Lesson l) { return (int) Math.round(Duration.between(start(l), end(l)).toMinutes() / 60.0); }

    LocalDateTime deadline(Lesson l) { return end(l).plusHours(seed.feedbackHours); }

    Teacher teacher(String id) { return seed.teachers.stream().filter(t -> t.teaID.equals(id)).findFirst().orElse(null); }

    Student student(String id) { return seed.students.stream().filter(t -> t.stuId.equals(id)).findFirst().orElse(null); }

    Enrollment enrollment(String id) {
        return seed.enrollments.stream().filter(e -> e.enrollId.equals(id)).findFirst().orElse(null);
    }

    Campus campus(String id) { return seed.campuses.stream().filter(c -> c.id.equals(id)).findFirst().orElse(seed.campuses.get(0)); }

    Lesson lesson(String id) { return seed.lessons.stream().filter(l -> l.curId.equals(id)).findFirst().orElse(null); }

    Student studentOf(Lesson l) { return student(enrollment(l.enrollId).stuId); }

    String teaOf(Lesson l) { return enrollment(l.enrollId).teaID; }

    /** The teacher's lessons that still take place (not cancelled by a leave). */
    List<Lesson> lessons(Teacher t) {
        return seed.lessons.stream().filter(l -> !l.cancelled && teaOf(l).equals(t.teaID))
                .sorted(Comparator.comparing(this::start)).collect(Collectors.toList());
    }

    List<Enrollment> enrollments(Teacher t) {
        return seed.enrollments.stream().filter(e -> e.teaID.equals(t.teaID)).collect(Collectors.toList());
    }

    List<Lesson> lessonsOf(Enrollment e) {
        return seed.lessons.stream().filter(l -> !l.cancelled && l.enrollId.equals(e.enrollId))
                .sorted(Comparator.comparing(this::start)).collect(Collectors.toList());
    }

    List<Lesson> inSlot(Teacher t, LocalDate d, int period) {
        return lessons(t).stream().filter(l -> l.date.equals(d) && l.period == period).collect(Collectors.toList());
    }

    String slot(Teacher t, LocalDate d, int period) { return t.teaID + "#" + d + "#" + period; }

    boolean isOpen(Teacher t, LocalDate d, int period) {
        return t.openPeriods.contains(period) || opened.contains(slot(t, d, period));
    }

    /** 0 not started (not listed), 1 feedback given, 2 waiting for feedback, 3 expired, 4 in class. */
    int feedbackStatus(Lesson l) {
        LocalDateTime now = now();
        if (l.fin != null) return 1;
        if (now.isBefore(start(l))) return 0;
        if (!now.isAfter(end(l))) return 4;
        return now.isBefore(deadline(l)) ? 2 : 3;
    }

    String feedbackText(Lesson l) {
        switch (feedbackStatus(l)) {
            case 1: return "已反馈";
            case 2: return "未反馈";
            case 3: return "已失效";
            case 4: return "上课中";
            default: return "未上课";
        }
    }

    LocalDate date(String s, LocalDate def) {
        try {
            return s == null ? def : LocalDate.parse(s.substring(0, 10));
        } catch (RuntimeException e) {
            return def;
        }
    }

    String termWeekName(LocalDate d) {
        return d.getYear() + "年第" + d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + "周";
    }

    // ---- dispatch ----
    static final Set<String> OPEN = Set.of("login", "regist", "updatepassword", "sendcheckcode", "getappupdate",
            "bindteacherdevice", "loginout");

    /** name: last path segment, lower case without "_"; base: "http://host:port/" for links. */
    synchronized JsonObject handle(String name, JsonObject p, String token, String base) {
        Teacher t = token == null ? null : teacher(nz(tokens.get(token)));
        if (t == null && !OPEN.contains(name)) return err(TOKEN_INVALID, "登录已失效，请重新登录");
        switch (name) {
            case "login": return login(p, base);
            case "regist": return register(p, base);
            case "updatepassword": return updatePassword(p);
            case "sendcheckcode": return sendCheckCode(p);
            case "loginout":
                if (token != null) tokens.remove(token);
                return ok("", "已退出登录");
            case "bindteacherdevice":
                if (t != null) t.deviceId = s(p, "deviceId");
                return ok("");
            case "getappupdate": return appUpdate(p, base);
            case "getteacherinfo": return ok(userInfo(t, token, base));
            case "getindexdata": return indexData(t, base);
            case "getfeedbackconf": return ok(seed.feedbackConf);
            case "getfeedbackcurlist": return feedbackList(t, p, base);
            case "kpointmodule": return kpointModule(t);
            case "getfeedbackdetail": return feedbackDetail(t, p);
            case "previewfeedbackcommit": return previewFeedback(t, p, base);
            case "feedbackcommit": return commitFeedback(t, p, base);
            case "getdefaultfeedbackdetail": return legacyDefault(p);
            case "getmudolelist": return legacyModules();
            case "getoutlineknowledgelistbymudole": return legacyOutlines(p);
            case "getuptoken": return ok("uptoken-" + md5(nz(s(p, "imageKey")) + now()));
            case "commitboutiquefeedback": return legacyCommit(t, p, "0");
            case "commitonebyonefeedback": return legacyCommit(t, p, "1");
            case "getboutiquefeedbacklist": return legacyList("0", "class_id", s(p, "class_id"));
            case "getonebyeonefeedbacklist": return legacyList("1", "stu_id", s(p, "stuId"));
            case "updatefeedbackmessage": return legacyUpdate(p);
            case "getnewstudents": return ok(studentRows(t, "new"));
            case "getreadstudents": return ok(studentRows(t, "reading"));
            case "gethistorystudents": return historyStudents(t, p);
            case "getnewstudentdetails":
            case "getreadstudentdetails":
            case "gethistorystudentdetails": return studentDetails(t, p);
            case "getnewstudentdetail": return newStudentDetail(t, p);
            case "getquerycommunicationfirst": return firstCommunication(t, p);
            case "getsubmitcommunication": return submitCommunication(t, p);
            case "getupdatestudentinfo": return updateStudent(t, p);
            case "getqueryenrollliststudents": return enrollList(t, p);
            case "getqueryenrolldetailsstudents": return enrollDetails(t, p);
            case "datacenterrange": return dataRange(t);
            case "datainfo": return dataInfo(t, p);
            case "courseinfo": return courseInfo(t, p);
            case "totalcourse": return totalCourse(t);
            case "getissupportenter": {
                JsonObject d = seed.supportEnter.deepCopy();
                d.addProperty("city", t.city);
                return ok(d);
            }
            case "gettimetable": return timeTable(t, p);
            case "getaddcoursestudentlist": return addStudents(t, false);
            case "getaddchangestudentlist": return addStudents(t, true);
            case "getchangecourseplanlist": return coursePlans(t, p);
            case "getaddclassinfo": return classInfo(t, enrollment(nz(s(p, "enrollId"))), null);
            case "getchangeclassinfo": {
                Lesson l = lesson(nz(s(p, "coursePlanId")));
                return l == null ? err(1004, "课次不存在") : classInfo(t, enrollment(l.enrollId), l);
            }
            case "getaddtimerange": return timeRange(t, enrollment(nz(s(p, "enrollId"))));
            case "getchangetimerange": {
                Lesson l = lesson(nz(s(p, "coursePlanId")));
                return timeRange(t, l == null ? null : enrollment(l.enrollId));
            }
            case "getaddtimesheet":
            case "getchangetimesheet": return addTimeSheet(t, p);
            case "addsubmit": return addSubmit(t, p);
            case "changesubmit": return changeSubmit(t, p);
            case "getteacherleavenum": return leaveNum(t);
            case "leavetimesheet": return leaveTimeSheet(t, p);
            case "teacherleave": return teacherLeave(t, p);
            case "studentlist": return preStudentList(t);
            case "teacherschoollist": return ok(o("schoolList", seed.campuses));
            case "timesheet": return preTimeSheet(t, p);
            case "commitpreenroll": return commitPreEnroll(t, p);
            case "getcourselist": return courseList(t);
            case "getcheckbegin": return checkBegin(t, p);
            case "getclassbinding": return classBinding(t, p);
            case "signsubmit": return signSubmit(t, p);
            default: return err(404, "接口不存在: " + name);
        }
    }

    // ---- account ----
    JsonObject userInfo(Teacher t, String token, String base) {
        return o("teaID", t.teaID, "token", token, "teaTeacherName", t.name, "sex", t.sex, "teaPhone", t.phone,
                "email", t.email, "avatar", abs(base, t.avatar), "teacherType", t.teacherType, "teacherProfile", t.teacherProfile,
                "teacherStyle", t.teacherStyle, "teacherConcept", t.teacherConcept, "teacherAchivement", t.teacherAchivement,
                "teachSchool", t.teachSchool, "areaCode", t.areaCode, "teaCode", t.teaCode, "gradeTypeSoke", t.gradeTypeSoke,
                "feedbackChannelStr", t.feedbackChannelStr);
    }

    static String abs(String base, String url) {
        return url == null || url.isEmpty() || url.startsWith("http") ? nz(url) : base + url;
    }

    String newToken(Teacher t) {
        String token = md5(t.teaID + random.nextLong() + System.nanoTime());
        tokens.put(token, t.teaID);
        return token;
    }

    Teacher byPhone(String phone) {
        return seed.teachers.stream().filter(t -> t.phone.equals(phone)).findFirst().orElse(null);
    }

    JsonObject login(JsonObject p, String base) {
        Teacher t = byPhone(nz(s(p, "phone")));
        if (t == null) return err(1001, "该手机号未注册");
        if (!t.password.equalsIgnoreCase(nz(s(p, "password")))) return err(1002, "密码错误");
        return ok(userInfo(t, newToken(t), base), "登录成功");
    }

    JsonObject sendCheckCode(JsonObject p) {
        String phone = s(p, "phone"), type = nz(s(p, "checkCodeType"));
        if (phone == null || !phone.matches("1\\d{10}")) return err(1003, "请输入正确的手机号");
        boolean known = byPhone(phone) != null;
        if ("0".equals(type) && known) return err(1005, "该手机号已注册");
        if (!"0".equals(type) && !known) return err(1001, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        checkCodes.put(phone + "#" + ("0".equals(type) ? "0" : "1"), code);
        System.out.println("[stubserver] check code for " + phone + " (type " + type + "): " + code);
        return ok("", "验证码已发送");
    }

    boolean useCode(String phone, String type, String code) {
        String key = phone + "#" + type;
        if (code == null || !code.equals(checkCodes.get(key))) return false;
        checkCodes.remove(key);
        return true;
    }

    JsonObject register(JsonObject p, String base) {
        String phone = nz(s(p, "phone")), pwd = s(p, "password");
        if (byPhone(phone) != null) return err(1005, "该手机号已注册");
        if (pwd == null) return err(1006, "请输入密码");
        if (!useCode(phone, "0", s(p, "checkCode"))) return err(1007, "验证码错误");
        Teacher t = new Teacher();
        t.teaID = "T" + (++seq);
        t.phone = phone;
        t.password = pwd.toLowerCase();
        t.name = "老师" + phone.substring(7);
        t.sex = "1";
        t.avatar = "static/avatar_" + t.teaID + ".png";
        t.teaCode = "JS" + seq;
        Teacher first = seed.teachers.get(0);
        t.areaCode = first.areaCode;
        t.cityCode = first.cityCode;
        t.city = first.city;
        t.feedbackChannel = first.feedbackChannel;
        t.feedbackChannelStr = first.feedbackChannelStr;
        t.openPeriods = new ArrayList<>(first.openPeriods);
        seed.teachers.add(t);
        return ok(userInfo(t, newToken(t), base), "注册成功");
    }

    JsonObject updatePassword(JsonObject p) {
        String phone = nz(s(p, "phone")), pwd = s(p, "password");
        Teacher t = byPhone(phone);
        if (t == null) return err(1001, "该手机号未注册");
        if (pwd == null) return err(1006, "请输入密码");
        if (!useCode(phone, "1", s(p, "checkCode"))) return err(1007, "验证码错误");
        t.password = pwd.toLowerCase();
        tokens.values().removeIf(t.teaID::equals);
        return ok(o("teaID", t.teaID), "密码已修改，请重新登录");
    }

    JsonObject appUpdate(JsonObject p, String base) {
        JsonObject u = seed.appUpdate.deepCopy();
        int posted = i(p, "version_code", 0);
        if (u.get("version_code").getAsInt() <= posted) {
            // no newer version: the app prompts only when version_code is greater than its own
            return ok(o("version_code", posted, "title", "", "message", "当前已是最新版本", "type", 0, "url", ""));
        }
        u.addProperty("url", abs(base, u.get("url").getAsString()));
        return ok(u);
    }

    // ---- home ----
    JsonObject indexData(Teacher t, String base) {
        int newStudents = 0, newEnrolls = 0;
        for (Enrollment e : enrollments(t)) {
            Student st = student(e.stuId);
            if ("new".equals(st.status)) newStudents++;
            if (st.firstCommunicate == 0) newEnrolls++;
        }
        long noFeedback = lessons(t).stream().filter(l -> l.paid && feedbackStatus(l) == 2).count();
        JsonArray banners = new JsonArray();
        for (JsonElement e : seed.banners) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("imgUrl", abs(base, b.get("imgUrl").getAsString()));
            b.addProperty("url", abs(base, b.get("url").getAsString()));
            banners.add(b);
        }
        return ok(o("newStudentNum", newStudents, "newEnrollNum", newEnrolls, "noFeedBackNum", noFeedback, "banners", banners));
    }

    // ---- standard lesson feedback ----
    JsonObject share(Lesson l, String base) {
        Student st = studentOf(l);
        boolean done = l.fin != null;
        return o("curId", l.curId, "feedbackId", done ? "F" + l.curId : "", "title", done ? st.stuName + "的课堂反馈" : "",
                "content", done ? l.paperTitle + " · " + start(l).format(DT).substring(0, 16) : "",
                "startDateTime", start(l).format(DT), "url", done ? base + "feedback/share/" + l.curId : "");
    }

    JsonObject cur(Lesson l, String base) {
        Enrollment e = enrollment(l.enrollId);
        int status = feedbackStatus(l);
        long remain = Math.max(0, Duration.between(now(), deadline(l)).getSeconds());
        return o("curId", l.curId, "gradeId", e.grade, "gradeName", e.grade, "termId", e.term, "year", String.valueOf(e.year),
                "startDate", l.date.toString(), "startTime", periodTime(l.period).substring(0, 5),
                "endTime", periodTime(l.period).substring(6, 11), "areaCode", teacher(e.teaID).areaCode,
                "feedbackStatus", status, "feedbackCommitTime", nz(l.commitTime),
                // the app reads the deadline as GMT+8
                "feedbackDeadTime", deadline(l).atZone(CN).withZoneSameInstant(ZoneId.of("GMT+8")).format(DT),
                "paperTitle", l.paperTitle, "paperId", l.paperId, "studentName", studentOf(l).stuName,
                "isCanFeedback", status == 2 ? 1 : 0, "feedbackRemainTime", status == 2 ? remain : 0,
                "invaildCause", status == 3 ? "课程超过" + seed.feedbackHours + "小时没有反馈" : "", "isExtend", l.isExtend,
                "isAddFeedback", l.isAdd, "changeToOnline", 0, "shareModel", share(l, base));
    }

    JsonObject feedbackList(Teacher t, JsonObject p, String base) {
        int filter = i(p, "feedbackStatus", 0), start = i(p, "start", 0), size = i(p, "pageSize", 10);
        List<Lesson> all = lessons(t).stream().filter(l -> l.paid && feedbackStatus(l) != 0)
                .filter(l -> filter == 0 || feedbackStatus(l) == filter)
                .sorted(Comparator.comparing(this::start).reversed()).collect(Collectors.toList());
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (Lesson l : all.subList(Math.min(start, all.size()), Math.min(start + size, all.size()))) {
            String title = l.date + " " + weekDay(l.date);
            if (group == null || !group.get("date").getAsString().equals(title)) {
                group = o("date", title, "curList", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("curList").add(cur(l, base));
        }
        return ok(groups);
    }

    JsonObject kpointModule(Teacher t) {
        JsonArray list = new JsonArray();
        for (JsonElement g : seed.knowledgeModules) {
            JsonArray mods = new JsonArray();
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray("modules")) {
                JsonObject mo = m.getAsJsonObject();
                mods.add(o("id", mo.get("id").getAsInt(), "cityCode", t.cityCode, "subjectId", "2", "gradeId", 8,
                        "knowledgeName", mo.get("knowledgeName").getAsString(), "createTime", "2024-01-01 00:00:00",
                        "creatorId", "admin", "creatorName", "教研", "modifyTime", "2024-01-01 00:00:00", "operatorId", "admin",
                        "operatorName", "教研", "deleted", 0, "bizId", "K" + mo.get("id").getAsInt(), "version", 1));
            }
            list.add(o("title", g.getAsJsonObject().get("title").getAsString(), "modules", mods));
        }
        return ok(o("subjectName", t.subjectName, "knowledgeModuleList", list));
    }

    JsonArray abilityTemplates() {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.abilities) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.addProperty("desId", 0);
            x.addProperty("describe", "");
            a.add(x);
        }
        return a;
    }

    JsonObject defaultDraft(Lesson l) {
        JsonArray perf = new JsonArray();
        for (String name : seed.performances) perf.add(o("performanceName", name, "score", 0));
        return o("curId", l.curId, "paperId", l.paperId, "paperTitle", l.paperTitle, "message", "", "isExtend", l.isExtend,
                "kpointScoreList", new JsonArray(), "performanceList", perf, "signatureUrlList", new JsonArray(),
                "studentAbilityInfo", new JsonArray(), "termKnowledgeModule", new JsonArray());
    }

    Lesson ownLesson(Teacher t, JsonObject p, String key) {
        Lesson l = lesson(nz(s(p, key)));
        return l != null && !l.cancelled && teaOf(l).equals(t.teaID) ? l : null;
    }

    JsonObject feedbackDetail(Teacher t, JsonObject p) {
        Lesson l = ownLesson(t, p, "curId");
        if (l == null) return err(1004, "课次不存在");
        JsonObject d = (l.fin != null ? l.fin : l.draft != null ? l.draft : defaultDraft(l)).deepCopy();
        Enrollment e = enrollment(l.enrollId);
        d.remove("token");
        d.addProperty("curId", l.curId);
        d.addProperty("errorCode", 0);
        d.addProperty("errorMsg", "");
        d.addProperty("isExtend", l.isExtend);
        d.addProperty("term", TERMS[Integer.parseInt(e.term)]);
        d.addProperty("times", lessonsOf(e).indexOf(l) + 1);
        d.addProperty("termKnowledgeName", "");
        d.add("studentAbility", abilityTemplates());
        // stored abilities carry desId; the detail lists them with the template's values
        JsonArray info = new JsonArray();
        for (JsonElement a : d.has("studentAbilityInfo") ? d.getAsJsonArray("studentAbilityInfo") : new JsonArray()) {
            JsonObject x = a.getAsJsonObject().deepCopy();
            if (!x.has("describe")) x.addProperty("describe", "");
            if (!x.has("desIds")) x.add("desIds", new JsonArray());
            info.add(x);
        }
        d.add("studentAbilityInfo", info);
        for (String k : new String[]{"kpointScoreList", "performanceList", "signatureUrlList", "termKnowledgeModule"}) {
            if (!d.has(k) || !d.get(k).isJsonArray()) d.add(k, new JsonArray());
        }
        if (!d.has("message")) d.addProperty("message", "");
        return ok(d);
    }

    JsonObject previewFeedback(Teacher t, JsonObject p, String base) {
        Lesson l = ownLesson(t, p, "curId");
        if (l == null) return err(1004, "课次不存在");
        if (l.fin != null) return err(1010, "该课次已提交反馈");
        int status = feedbackStatus(l);
        if (status == 0) return err(1011, "课程尚未开始，不能反馈");
        if (status == 3) return err(1012, "反馈已失效");
        JsonObject draft = p.deepCopy();
        draft.remove("token");
        l.draft = draft;
        l.version++;
        return ok(o("curId", l.curId, "previewUrl", base + "feedback/preview/" + l.curId + "?v=" + l.version), "保存成功");
    }

    void commit(Lesson l, LocalDateTime when) {
        l.fin = l.draft.deepCopy();
        l.commitTime = when.format(DT);
    }

    JsonObject commitFeedback(Teacher t, JsonObject p, String base) {
        Lesson l = ownLesson(t, p, "curId");
        if (l == null) return err(1004, "课次不存在");
        if (l.fin != null) return err(1010, "该课次已提交反馈");
        if (l.draft == null) return err(1013, "请先填写并预览反馈");
        if (feedbackStatus(l) == 3) return err(1012, "反馈已失效");
        commit(l, now());
        return ok(o("shareModel", share(l, base), "errorCode", 0, "errorMsg", ""), "反馈提交成功");
    }

    /** HTML page of a lesson's feedback: the draft (preview) or the submitted one (share). */
    synchronized String feedbackPage(String curId, boolean preview) {
        Lesson l = lesson(curId);
        JsonObject d = l == null ? null : preview ? l.draft : l.fin;
        if (d == null) return null;
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>课堂反馈</title></head><body>");
        b.append("<h2>").append(esc(studentOf(l).stuName)).append(" · ").append(esc(s(d, "paperTitle"))).append("</h2>");
        b.append("<p>上课时间：").append(start(l).format(DT), 0, 16).append(preview ? "（预览）" : "").append("</p>");
        b.append("<p>").append(esc(s(d, "message"))).append("</p><ul>");
        for (String k : new String[]{"kpointScoreList", "performanceList", "studentAbilityInfo", "termKnowledgeModule"}) {
            if (d.has(k) && d.get(k).isJsonArray()) {
                for (JsonElement e : d.getAsJsonArray(k)) {
                    JsonObject x = e.getAsJsonObject();
                    String name = nz(s(x, x.has("kpointName") ? "kpointName" : x.has("performanceName") ? "performanceName"
                            : x.has("key") ? "key" : "moduleName"));
                    String val = x.has("score") ? s(x, "score") : x.has("values") ? x.get("values").toString() : "";
                    b.append("<li>").append(esc(name)).append(" ").append(esc(nz(val))).append("</li>");
                }
            }
        }
        b.append("</ul>");
        if (d.has("signatureUrlList") && d.get("signatureUrlList").isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray("signatureUrlList")) {
                b.append("<img style=\"max-width:100%\" src=\"").append(esc(e.getAsString())).append("\">");
            }
        }
        return b.append("</body></html>").toString();
    }

    static String esc(String s) {
        return nz(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    synchronized String page(String name) {
        return seed.pages != null && seed.pages.has(name) ? seed.pages.get(name).getAsString() : null;
    }

    // ---- legacy outline feedback ----
    JsonObject module(String id) {
        for (JsonElement m : seed.legacyModules) {
            if (id == null || m.getAsJsonObject().get("id").getAsString().equals(id)) return m.getAsJsonObject();
        }
        return seed.legacyModules.get(0).getAsJsonObject();
    }

    JsonObject legacyDefault(JsonObject p) {
        JsonObject m = module(null);
        JsonArray outlines = m.getAsJsonArray("outlines");
        JsonElement outline = outlines.get(0);
        for (JsonElement o : outlines) {
            if (o.getAsJsonObject().get("order").getAsString().equals(s(p, "cur_num"))) outline = o;
        }
        return ok(o("module_id", m.get("id"), "module_name", m.get("name"), "outline", outline));
    }

    JsonObject legacyModules() {
        JsonArray a = new JsonArray();
        for (JsonElement m : seed.legacyModules) a.add(o("id", m.getAsJsonObject().get("id"), "name", m.getAsJsonObject().get("name")));
        return ok(a);
    }

    JsonObject legacyOutlines(JsonObject p) {
        JsonObject m = module(s(p, "module_id"));
        return ok(o("module_id", m.get("id"), "module_name", m.get("name"), "outlines", m.get("outlines")));
    }

    static JsonElement prefixedJson(String v) {
        if (v == null || !v.startsWith("json")) return new JsonArray();
        JsonElement e = JsonParser.parseString(v.substring(4).isEmpty() ? "null" : v.substring(4));
        return e.isJsonArray() ? e : new JsonArray();
    }

    JsonObject legacyCommit(Teacher t, JsonObject p, String type) {
        JsonObject f = o("id", "LF" + (++seq), "type", type, "class_id", s(p, "class_id"), "cur_term_id", "",
                "curr_date", now().toLocalDate().toString(), "stu_id", s(p, "stu_id"), "signature_url", nz(s(p, "signature_url")),
                "knowledges", prefixedJson(s(p, "knowledges")), "evaluations", prefixedJson(s(p, "evaluations")),
                "message", nz(s(p, "message")), "course_plan", nz(s(p, "course_plan")),
                "curr_start_time", periodTime(1).substring(0, 5), "curr_end_time", periodTime(1).substring(6, 11),
                "cur_order", nz(s(p, "outline_order")), "curriculum_id", s(p, "curriculum_id"), "canAddFeedBack", false,
                "feedBack", true, "outline_id", nz(s(p, "outline_id")), "outline_name", nz(s(p, "outline_name")),
                "outline_order", nz(s(p, "outline_order")), "module_id", nz(s(p, "module_id")),
                "module_name", nz(s(p, "module_name")), "message_editable_times", 3);
        legacyFeedbacks.add(f);
        return ok("", "反馈成功");
    }

    JsonObject legacyList(String type, String key, String value) {
        JsonArray a = new JsonArray();
        for (JsonObject f : legacyFeedbacks) {
            if (type.equals(s(f, "type")) && value != null && value.equals(s(f, key))) a.add(f);
        }
        return ok(o("feedBacks", a));
    }

    JsonObject legacyUpdate(JsonObject p) {
        for (JsonObject f : legacyFeedbacks) {
            if (f.get("id").getAsString().equals(s(p, "feedback_id"))) {
                int left = f.get("message_editable_times").getAsInt();
                if (left <= 0) return err(1020, "修改次数已用完");
                f.addProperty("message", nz(s(p, "message")));
                f.addProperty("message_editable_times", left - 1);
                return ok("", "修改成功");
            }
        }
        return err(1021, "反馈不存在");
    }

    // ---- students ----
    Enrollment mainEnrollment(Teacher t, Student st) {
        return enrollments(t).stream().filter(e -> e.stuId.equals(st.stuId)).findFirst().orElse(null);
    }

    String enrollTime(Enrollment e) {
        return now().toLocalDate().minusDays(e.createdDaysAgo).atTime(9, 30).format(DT);
    }

    /** Row of the new / reading / history lists. */
    JsonObject stuRow(Student st, Enrollment e) {
        List<Lesson> ls = lessonsOf(e);
        Lesson first = ls.isEmpty() ? null : ls.get(0);
        Lesson next = ls.stream().filter(l -> end(l).isAfter(now())).findFirst().orElse(ls.isEmpty() ? null : ls.get(ls.size() - 1));
        return o("regId", e.enrollId, "department", campus(e.schoolId).name, "firstCommunicate", String.valueOf(st.firstCommunicate),
                "regCreateDate", enrollTime(e).substring(0, 10), "stuGrade", st.stuGrade, "schoolName", st.schoolName,
                "parent", st.parent, "epName", st.advicer, "courseGrade", e.grade, "sex", st.sex, "stuId", st.stuId,
                "stuName", st.stuName, "scheduleTime", enrollTime(e), "courseName", e.productName, "notations", st.notations,
                "courseGoal", st.courseGoal, "courseSituation", st.courseSituation, "courseProposal", st.courseProposal,
                "courseDemand", st.courseDemand, "courseDate", first == null ? "" : first.date.toString(),
                "studyPersonality", st.studyPersonality, "studyAtmosphere", st.studyAtmosphere, "studyManner", st.studyManner,
                "studyHobby", st.studyHobby, "claSubjectId", e.subject,
                "startTime", next == null ? "" : periodTime(next.period).substring(0, 5),
                "endTime", next == null ? "" : periodTime(next.period).substring(6, 11),
                "firstStartTime", first == null ? "" : periodTime(first.period).substring(0, 5),
                "firstEndTime", first == null ? "" : periodTime(first.period).substring(6, 11),
                "firstDate", first == null ? "" : first.date.toString(), "claClassItemName", e.productName,
                "categoryName", e.categoryName, "claId", e.enrollId, "date", next == null ? "" : next.date.toString(),
                "commStatus", String.valueOf(st.firstCommunicate));
    }

    List<Student> students(Teacher t, String status) {
        Map<String, Student> m = new LinkedHashMap<>();
        for (Enrollment e : enrollments(t)) {
            Student st = student(e.stuId);
            if (status == null || status.equals(st.status)) m.put(st.stuId, st);
        }
        return new ArrayList<>(m.values());
    }

    JsonArray studentRows(Teacher t, String status) {
        JsonArray a = new JsonArray();
        for (Student st : students(t, status)) a.add(stuRow(st, mainEnrollment(t, st)));
        return a;
    }

    JsonObject historyStudents(Teacher t, JsonObject p) {
        JsonArray all = studentRows(t, "past"), page = new JsonArray();
        int start = i(p, "start", 0), size = i(p, "size", 20);
        for (int k = start; k < Math.min(all.size(), start + size); k++) page.add(all.get(k));
        return ok(o("totalRows", all.size(), "data", page));
    }

    Student ownStudent(Teacher t, JsonObject p, String key) {
        Student st = student(nz(s(p, key)));
        return st != null && mainEnrollment(t, st) != null ? st : null;
    }

    JsonObject studentDetails(Teacher t, JsonObject p) {
        Student st = ownStudent(t, p, "stuId");
        if (st == null) return err(1030, "学员不存在");
        Enrollment e = mainEnrollment(t, st);
        JsonObject d = stuRow(st, e);
        long done = lessonsOf(e).stream().filter(l -> end(l).isBefore(now())).count();
        d.addProperty("advicerShow", st.advicer + " " + nz(st.advicerPhone));
        d.addProperty("clsTeacherShow", st.clsTeacher);
        d.addProperty("businessLine", e.businessLine);
        d.addProperty("courseCount", String.valueOf(done));
        d.addProperty("gradeName", e.grade);
        d.addProperty("productName", e.productName);
        d.addProperty("scheduleDateTime", d.get("date").getAsString() + " " + d.get("startTime").getAsString());
        d.addProperty("stuGradeName", st.stuGrade);
        d.addProperty("studentName", st.stuName);
        return ok(d);
    }

    JsonObject newStudentDetail(Teacher t, JsonObject p) {
        Student st = ownStudent(t, p, "stuId");
        if (st == null) return err(1030, "学员不存在");
        JsonObject d = stuRow(st, mainEnrollment(t, st));
        d.add("courseStartTime", d.get("startTime"));
        d.add("courseEndTime", d.get("endTime"));
        return ok(d);
    }

    JsonObject fc(Teacher t, Student st) {
        StringBuilder remark = new StringBuilder();
        Enrollment e = mainEnrollment(t, st);
        for (Lesson l : lessonsOf(e)) {
            if (!end(l).isBefore(now())) remark.append(l.date).append(' ').append(weekDay(l.date)).append(' ')
                    .append(periodTime(l.period)).append('；');
        }
        return o("schoolName", st.schoolName, "recommend", st.recommend, "remark", remark.toString(), "stuId", st.stuId,
                "stuName", st.stuName, "cityCode", t.cityCode, "sex", st.sex, "stuGrade", st.stuGrade,
                "firstCommunicate", String.valueOf(st.firstCommunicate), "communicateResult", nz(st.communicateResult),
                "expectedTarget", st.expectedTarget, "coachAdvice", st.coachAdvice, "teacherId", t.teaID,
                "communicateStatus", List.of(o("school_address", "校区见面", "phone_or_video", "电话（视频）沟通")));
    }

    JsonObject firstCommunication(Teacher t, JsonObject p) {
        Student st = ownStudent(t, p, "stuId");
        return st == null ? err(1030, "学员不存在") : ok(fc(t, st));
    }

    JsonObject submitCommunication(Teacher t, JsonObject p) {
        Student st = ownStudent(t, p, "stuId");
        if (st == null) return err(1030, "学员不存在");
        String how = s(p, "communicateStatus");
        if (how == null) return err(1031, "请选择沟通方式");
        if (st.firstCommunicate == 1) return err(1032, "已完成首次沟通");
        st.firstCommunicate = 1;
        st.communicateResult = how;
        return ok(fc(t, st), "提交成功");
    }

    JsonObject updateStudent(Teacher t, JsonObject p) {
        Student st = ownStudent(t, p, "stuId");
        if (st == null) return err(1030, "学员不存在");
        String sex = s(p, "sex"), school = s(p, "schoolName");
        if ("1".equals(sex) || "0".equals(sex)) st.sex = sex;
        if (school != null && !school.trim().isEmpty()) st.schoolName = school.trim();
        return ok(fc(t, st), "修改成功");
    }

    String sexText(Student st) { return "1".equals(st.sex) ? "男" : "女"; }

    JsonObject enrollList(Teacher t, JsonObject p) {
        List<Enrollment> all = enrollments(t).stream().sorted(Comparator.comparingInt(e -> e.createdDaysAgo)).collect(Collectors.toList());
        int start = i(p, "start", 0), size = i(p, "size", 20);
        JsonArray list = new JsonArray();
        for (Enrollment e : all.subList(Math.min(start, all.size()), Math.min(start + size, all.size()))) {
            Student st = student(e.stuId);
            List<Lesson> ls = lessonsOf(e);
            list.add(o("enrollId", e.enrollId, "studentId", st.stuId, "teacherId", t.teaID, "enrollCreateTime", enrollTime(e),
                    "studentName", st.stuName, "parentPhone", st.parent, "sex", sexText(st),
                    "startDate", ls.isEmpty() ? "" : ls.get(0).date.toString(), "schoolName", campus(e.schoolId).name,
                    "stuSchoolName", st.schoolName, "businessLine", e.businessLine, "firstCommunicate", st.firstCommunicate,
                    "scheduleDateTime", ls.isEmpty() ? "" : start(ls.get(0)).format(DT), "stuGradeName", st.stuGrade,
                    "source", e.source, "year", String.valueOf(e.year), "term", e.term, "timesheetRemark", timesheetRemark(e)));
        }
        return ok(o("list", list, "totalCount", all.size()));
    }

    String timesheetRemark(Enrollment e) {
        return lessonsOf(e).stream().map(l -> periodTime(l.period)).distinct().collect(Collectors.joining("，"));
    }

    JsonObject enrollDetails(Teacher t, JsonObject p) {
        Enrollment e = enrollment(nz(s(p, "enrollId")));
        if (e == null || !e.teaID.equals(t.teaID)) return err(1033, "报课记录不存在");
        Student st = student(e.stuId);
        List<Lesson> ls = lessonsOf(e);
        Campus c = campus(e.schoolId);
        return ok(o("advicer", st.advicer, "advicerPhone", st.advicerPhone, "advicerShow", st.advicer + " " + nz(st.advicerPhone),
                "categoryId", e.categoryId, "categoryName", e.categoryName, "classId", e.enrollId, "className", e.productName,
                "classNo", e.enrollId, "clsTeacherShow", st.clsTeacher, "enrollCreateTime", enrollTime(e), "enrollId", e.enrollId,
                "gradeId", e.grade, "gradeName", e.grade, "parentName", st.parentName, "parentPhone", st.parent,
                "productId", e.productId, "productName", e.productName,
                "endDate", ls.isEmpty() ? "" : ls.get(ls.size() - 1).date.toString(),
                "startDate", ls.isEmpty() ? "" : ls.get(0).date.toString(), "stuFamily", "", "stuGradeId", st.stuGrade,
                "stuGradeName", st.stuGrade, "stuSchoolId", "", "stuSchoolName", st.schoolName, "studentId", st.stuId,
                "studentName", st.stuName, "teacherId", t.teaID, "teacherName", t.name, "techScheduleId", "TS" + t.teaID,
                "term", e.term, "timesheetRemark", timesheetRemark(e), "year", String.valueOf(e.year),
                "firtCommunicate", st.firstCommunicate, "scheduleDateTime", ls.isEmpty() ? "" : start(ls.get(0)).format(DT),
                "sex", sexText(st), "subject", e.subject, "expectedTarget", st.expectedTarget, "personality", st.studyPersonality,
                "manner", st.studyManner, "atomosphere", st.studyAtmosphere, "hobby", st.studyHobby, "otherInfo", st.notations,
                "extRemark", st.courseDemand, "coachAdvice", st.coachAdvice, "recommend", st.recommend,
                "businessLine", e.businessLine, "schoolId", c.id, "schoolName", c.name));
    }

    // ---- data centre ----
    List<Lesson> monthLessons(Teacher t, int year, int month) {
        return lessons(t).stream().filter(l -> l.paid && l.date.getYear() == year && l.date.getMonthValue() == month)
                .collect(Collectors.toList());
    }

    /** The current month first, then the earlier ones back to the first month with lessons. */
    JsonObject dataRange(Teacher t) {
        LocalDate today = now().toLocalDate(), from = today;
        for (Lesson l : lessons(t)) {
            if (l.date.isBefore(from)) from = l.date;
        }
        JsonArray range = new JsonArray();
        for (LocalDate m = today.withDayOfMonth(1); !m.isBefore(from.withDayOfMonth(1)); m = m.minusMonths(1)) {
            range.add(o("month", m.getMonthValue(), "text", String.format("%d-%02d", m.getYear(), m.getMonthValue()), "year", m.getYear()));
        }
        return ok(o("range", range));
    }

    int monthHours(Teacher t, int year, int month) {
        return monthLessons(t, year, month).stream().mapToInt(this::hours).sum();
    }

    JsonObject dataInfo(Teacher t, JsonObject p) {
        LocalDate today = now().toLocalDate();
        int year = i(p, "year", today.getYear()), month = i(p, "month", today.getMonthValue());
        int total = 0, done = 0, need = 0;
        for (Lesson l : monthLessons(t, year, month)) {
            int st = feedbackStatus(l);
            total += hours(l);
            if (st == 1) done += hours(l);
            if (st == 2) need += hours(l);
        }
        // highest and average over the teachers who teach in that month
        List<Integer> all = seed.teachers.stream().map(x -> monthHours(x, year, month)).filter(h -> h > 0).collect(Collectors.toList());
        int max = all.stream().mapToInt(Integer::intValue).max().orElse(0);
        int avg = (int) Math.round(all.stream().mapToInt(Integer::intValue).average().orElse(0));
        return ok(o("avgHours", avg, "maxHours", max, "feedBacked", done, "needFeedBack", need, "totalHours", total));
    }

    JsonObject courseInfo(Teacher t, JsonObject p) {
        LocalDate today = now().toLocalDate();
        int year = i(p, "year", today.getYear()), month = i(p, "month", today.getMonthValue());
        Map<LocalDate, JsonArray> allDays = new TreeMap<>(), openDays = new TreeMap<>();
        int noFeedbackHours = 0;
        for (Lesson l : monthLessons(t, year, month)) {
            Enrollment e = enrollment(l.enrollId);
            JsonObject row = o("timesheetId", l.date + "#" + l.period, "teacherId", t.teaID, "day", l.date.toString(),
                    "curId", l.curId, "categoryId", e.categoryId, "categoryName", e.categoryName, "studentName", studentOf(l).stuName,
                    "productId", e.productId, "endTime", periodTime(l.period).substring(6, 11), "feedbackStatus", feedbackText(l),
                    "startTime", periodTime(l.period).substring(0, 5), "studentId", e.stuId);
            allDays.computeIfAbsent(l.date, d -> new JsonArray()).add(row);
            if (feedbackStatus(l) == 2) {
                openDays.computeIfAbsent(l.date, d -> new JsonArray()).add(row);
                noFeedbackHours += hours(l);
            }
        }
        return ok(o("noFeedBackCourse", days(openDays), "allCourse", days(allDays), "noFeedBackHours", noFeedbackHours));
    }

    JsonArray days(Map<LocalDate, JsonArray> m) {
        JsonArray a = new JsonArray();
        m.forEach((d, rows) -> a.add(o("name", d.getDayOfMonth() + "号", "day", d.toString(), "data", rows)));
        return a;
    }

    JsonObject totalCourse(Teacher t) {
        Set<String> halves = new LinkedHashSet<>();
        LocalDate today = now().toLocalDate();
        halves.add(today.getYear() + "#" + (today.getMonthValue() <= 6 ? 1 : 2));
        for (Lesson l : lessons(t)) halves.add(l.date.getYear() + "#" + (l.date.getMonthValue() <= 6 ? 1 : 2));
        JsonArray list = new JsonArray();
        for (String h : halves.stream().sorted().collect(Collectors.toList())) {
            int year = Integer.parseInt(h.split("#")[0]), half = Integer.parseInt(h.split("#")[1]);
            JsonArray months = new JsonArray();
            for (int m = half == 1 ? 1 : 7; m <= (half == 1 ? 6 : 12); m++) {
                final int month = m;
                List<Integer> all = seed.teachers.stream().map(x -> monthHours(x, year, month)).filter(x -> x > 0).collect(Collectors.toList());
                months.add(o("teacherId", t.teaID, "subject", t.subjectName, "year", year, "cityCode", t.cityCode,
                        "hours", monthHours(t, year, m), "month", m,
                        "avgHours", String.valueOf(Math.round(all.stream().mapToInt(Integer::intValue).average().orElse(0))),
                        "maxHours", String.valueOf(all.stream().mapToInt(Integer::intValue).max().orElse(0))));
            }
            list.add(o("year", year, "name", year + "年" + (half == 1 ? "上半年" : "下半年"), "halfYear", half, "data", months));
        }
        return ok(o("courseHours", list));
    }

    // ---- timetable ----
    LocalDate weekStart(LocalDate d) { return d.with(DayOfWeek.MONDAY); }

    JsonObject studentInfo(Lesson l) {
        Student st = studentOf(l);
        Campus c = campus(l.schoolId);
        return o("studentId", st.stuId, "studentName", st.stuName, "stuId", st.stuId, "stuName", st.stuName, "schoolId", c.id,
                "schoolName", c.name, "classId", l.enrollId, "useClassTypeName", enrollment(l.enrollId).categoryName,
                "useClassTypeId", enrollment(l.enrollId).categoryId, "startTime", periodTime(l.period).substring(0, 5),
                "endTime", periodTime(l.period).substring(6, 11));
    }

    /** One slot of the week grids (timetable and leave sheet share the keys). */
    JsonObject cell(Teacher t, LocalDate d, int period) {
        List<Lesson> ls = inSlot(t, d, period);
        boolean leave = leaves.contains(slot(t, d, period));
        boolean past = !d.atTime(LocalTime.parse(periodTime(period).substring(0, 5))).isAfter(now());
        boolean group = ls.size() > 1 || ls.stream().anyMatch(l -> enrollment(l.enrollId).categoryType != 0);
        int open = leave ? 3 : !ls.isEmpty() ? 2 : isOpen(t, d, period) ? 1 : 0;
        String school = ls.isEmpty() ? (open == 1 ? seed.campuses.stream().map(c -> c.name).collect(Collectors.joining(","))
                : "") : campus(ls.get(0).schoolId).name;
        JsonArray infos = new JsonArray();
        ls.forEach(l -> infos.add(studentInfo(l)));
        Enrollment e = ls.isEmpty() ? null : enrollment(ls.get(0).enrollId);
        boolean unpaid = ls.stream().anyMatch(l -> !l.paid);
        return o("teacherDate", d.toString(), "teacherId", t.teaID, "weekDay", weekDay(d), "time", periodTime(period),
                "timeNumber", period, "openStatus", open, "cellStatus", leave || past ? 2 : !ls.isEmpty() ? 1 : open == 1 ? 0 : 2,
                "canSelect", leave || past ? 0 : 1, "classModel", group ? 1 : 0, "classTypeName", e == null ? "" : group ? "小班" : "1对1",
                "classTypeIdSub", e == null ? "" : e.categoryId, "classTypeNameSub", e == null ? "" : group ? "八人班" : "一对一",
                "studentInfos", infos, "gradeName", e == null ? "" : e.grade, "schoolName", school,
                "productName", e == null ? "" : e.productName, "seatId", "", "isPassClass", past ? 1 : 0, "consume", !ls.isEmpty(),
                "timeGroup", group ? "2" : "1", "useClassType", e == null ? "" : e.categoryId, "tip", leave ? "已请假" : "",
                "tablePayStatus", unpaid ? 1 : 0, "payStatus", unpaid ? 0 : 1);
    }

    JsonObject weekGrid(Teacher t, JsonObject p) {
        LocalDate from = date(s(p, "startDate"), weekStart(now().toLocalDate()));
        LocalDate to = date(s(p, "endDate"), from.plusDays(6));
        if (to.isBefore(from) || to.isAfter(from.plusDays(41))) to = from.plusDays(6);
        JsonArray days = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            JsonArray rows = new JsonArray();
            for (int k = 1; k <= seed.periods.size(); k++) rows.add(cell(t, d, k));
            days.add(rows);
        }
        return o("termWeekName", termWeekName(from), "timeSheetList", days);
    }

    JsonObject timeTable(Teacher t, JsonObject p) { return ok(weekGrid(t, p)); }

    // ---- add lessons / transfer ----
    JsonObject addStu(Enrollment e) {
        Student st = student(e.stuId);
        List<Lesson> ls = lessonsOf(e);
        return o("categoryName", e.categoryName, "allowQuit", false, "allowChangeCourse", true, "allowLeave", true,
                "allowChangeOne", true, "allowGroupSpringFlag", false, "allowGroupWinterFlag", false, "grade", e.grade,
                "term", e.term, "schoolId", e.schoolId, "courseStatus", 1, "enrollId", e.enrollId, "categoryId", e.categoryId,
                "productId", e.productId, "productName", e.productName, "allowChangeCourseTimeFlag", true, "sex", st.sex,
                "studentId", st.stuId, "addCount", e.addCount, "unPaidCount", e.unPaidCount, "studentName", st.stuName,
                "allowAdd", true, "classId", e.enrollId, "startDate", ls.isEmpty() ? "" : ls.get(0).date.toString(),
                "endDate", ls.isEmpty() ? "" : ls.get(ls.size() - 1).date.toString(), "_disableExpand", false,
                "registCount", ls.size(), "registPrice", 0);
    }

    JsonObject addStudents(Teacher t, boolean change) {
        JsonArray a = new JsonArray();
        for (Enrollment e : enrollments(t)) {
            if ("past".equals(student(e.stuId).status)) continue;
            boolean future = lessonsOf(e).stream().anyMatch(l -> start(l).isAfter(now()));
            if (!change || future) a.add(addStu(e));
        }
        return ok(a);
    }

    JsonObject coursePlans(Teacher t, JsonObject p) {
        Enrollment e = enrollment(nz(s(p, "enrollId")));
        if (e == null || !e.teaID.equals(t.teaID)) return err(1033, "报课记录不存在");
        Student st = student(e.stuId);
        JsonArray list = new JsonArray();
        int index = 0;
        for (Lesson l : lessonsOf(e)) {
            boolean future = start(l).isAfter(now());
            list.add(o("canChange", future ? "1" : "0", "teacherName", t.name, "coursePlanId", l.curId,
                    "courseRemark", future ? "未上课" : "已上课", "schoolName", campus(l.schoolId).name, "day", l.date.toString(),
                    "teacherId", t.teaID, "timesheet", periodTime(l.period), "changeRemark", "", "attendStatus", future ? "0" : "1",
                    "courseIndex", ++index, "schoolId", l.schoolId));
        }
        return ok(o("productName", e.productName, "productId", e.productId, "studentId", st.stuId, "studentName", st.stuName,
                "sex", st.sex, "courseList", list));
    }

    JsonObject classInfo(Teacher t, Enrollment e, Lesson l) {
        if (e == null || !e.teaID.equals(t.teaID)) return err(1033, "报课记录不存在");
        Student st = student(e.stuId);
        Campus c = campus(l == null ? e.schoolId : l.schoolId);
        return ok(o("coursePlanId", l == null ? "" : l.curId, "enrollId", e.enrollId, "studentName", st.stuName, "sex", st.sex,
                "schoolName", c.name, "courseChangeReason", seed.changeReasons, "schoolId", c.id, "teacherName", t.name,
                "teacherId", t.teaID, "studentId", st.stuId, "productId", e.productId, "addCount", String.valueOf(e.addCount),
                "productName", e.productName, "coursePlanName", l == null ? "" : "第" + (lessonsOf(e).indexOf(l) + 1) + "次课"));
    }

    JsonObject timeRange(Teacher t, Enrollment e) {
        List<Campus> schools = new ArrayList<>(seed.campuses);
        if (e != null) schools.sort(Comparator.comparing(c -> !c.id.equals(e.schoolId)));
        JsonArray ranges = new JsonArray();
        LocalDate monday = weekStart(now().toLocalDate());
        for (int w = 0; w < 4; w++) {
            LocalDate m = monday.plusWeeks(w);
            // the week may be drawn from Sunday or from Monday: list both starts
            ranges.add(o("startDate", m.minusDays(1).toString(), "name", "第" + (w + 1) + "周", "endDate", m.plusDays(5).toString()));
            ranges.add(o("startDate", m.toString(), "name", "第" + (w + 1) + "周", "endDate", m.plusDays(6).toString()));
        }
        return ok(o("stageRangeList", new JsonArray(), "teacherList",
                List.of(o("techScheduleId", "TS" + t.teaID, "name", t.name, "id", t.teaID, "schoolList", schools)),
                "dateRangeList", ranges));
    }

    JsonObject addTimeSheet(Teacher t, JsonObject p) {
        LocalDate today = now().toLocalDate();
        LocalDate from = date(s(p, "startDate"), weekStart(today));
        Campus school = campus(nz(s(p, "schoolId")));
        Enrollment e = enrollment(nz(s(p, "enrollId")));
        if (e == null) {
            Lesson l = lesson(nz(s(p, "coursePlanId")));
            if (l != null) e = enrollment(l.enrollId);
        }
        JsonArray headers = new JsonArray(), cells = new JsonArray(), periods = new JsonArray();
        for (int d = 0; d < 7; d++) {
            LocalDate day = from.plusDays(d);
            headers.add(o("date", day.toString(), "index", d, "dayofweek", day.getDayOfWeek().getValue(), "highlight", 0,
                    "today", day.equals(today) ? 1 : 0));
            for (int k = 1; k <= seed.periods.size(); k++) {
                List<Lesson> ls = inSlot(t, day, k);
                boolean past = !day.atTime(LocalTime.parse(periodTime(k).substring(0, 5))).isAfter(now());
                boolean leave = leaves.contains(slot(t, day, k));
                String status = past || leave ? "2" : ls.stream().anyMatch(l -> !l.paid) ? "4" : !ls.isEmpty() ? "3"
                        : isOpen(t, day, k) ? "0" : "1";
                cells.add(o("time", periodTime(k), "date", day.toString(), "stage", "", "selectMode", "",
                        "schoolName", ls.isEmpty() ? school.name : campus(ls.get(0).schoolId).name, "status", status,
                        "canSelect", "0".equals(status) || "1".equals(status) ? 1 : 0, "selectText", "",
                        "dateFormat", day.toString(), "dateValue", String.valueOf(k),
                        "tips", leave ? "已请假" : past ? "已过期" : "", "groupId", ""));
            }
        }
        for (int k = 1; k <= seed.periods.size(); k++) periods.add(o("index", k, "time", periodTime(k)));
        return ok(o("startDate", from.toString(), "endDate", from.plusDays(6).toString(), "minSelectLimit", "1",
                "termWeekName", termWeekName(from), "groupLimit", 0, "unPaidCount", e == null ? 0 : e.unPaidCount,
                "headers", headers, "cells", cells, "periods", periods));
    }

    /** Slot (date, period) from the echoed cell ids, or from the "yyyy-MM-dd HH:mm-HH:mm" text. */
    Object[] target(JsonObject x) {
        LocalDate d = date(s(x, "dateFormat"), null);
        int period = i(x, "dateValue", 0);
        String text = s(x, "dateText");
        if ((d == null || period < 1) && text != null && text.length() >= 16) {
            d = date(text, null);
            period = seed.periods.indexOf(text.substring(11).trim()) + 1;
        }
        return d == null || period < 1 || period > seed.periods.size() ? null : new Object[]{d, period};
    }

    String slotProblem(Teacher t, LocalDate d, int period, Lesson moving) {
        if (!d.atTime(LocalTime.parse(periodTime(period).substring(0, 5))).isAfter(now())) return "所选时段已过期";
        if (leaves.contains(slot(t, d, period))) return "所选时段已请假";
        if (inSlot(t, d, period).stream().anyMatch(l -> l != moving)) return "所选时段已被占用";
        return null;
    }

    JsonObject addSubmit(Teacher t, JsonObject p) {
        Enrollment e = enrollment(nz(s(p, "enrollId")));
        if (e == null || !e.teaID.equals(t.teaID)) return err(1033, "报课记录不存在");
        JsonArray list = p.has("enrollList") && p.get("enrollList").isJsonArray() ? p.getAsJsonArray("enrollList") : new JsonArray();
        if (list.size() == 0) return err(1040, "请选择加课时段");
        List<Object[]> slots = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement x : list) {
            Object[] s = target(x.getAsJsonObject());
            if (s == null) return err(1041, "时段参数错误");
            String problem = slotProblem(t, (LocalDate) s[0], (Integer) s[1], null);
            if (problem != null) return err(1042, problem + "：" + s[0] + " " + periodTime((Integer) s[1]));
            if (!seen.add(s[0] + "#" + s[1])) return err(1041, "时段重复");
            String school = s(x.getAsJsonObject(), "schoolId"), product = s(x.getAsJsonObject(), "productId");
            // the lesson is titled after the course (product) the request names
            String title = seed.enrollments.stream().filter(y -> y.productId.equals(product)).map(y -> y.productName)
                    .findFirst().orElse(e.productName);
            slots.add(new Object[]{s[0], s[1], school == null ? e.schoolId : school, title});
        }
        int paid = 0, unpaid = 0;
        for (Object[] s : slots) {
            Lesson l = new Lesson();
            l.curId = "C" + (++seq);
            l.bizId = "B" + l.curId;
            l.enrollId = e.enrollId;
            l.date = (LocalDate) s[0];
            l.period = (Integer) s[1];
            l.schoolId = campus((String) s[2]).id;
            l.paperTitle = (String) s[3];
            l.paperId = "P" + seq;
            l.isExtend = 1;
            l.paid = e.addCount > 0;
            if (l.paid) {
                e.addCount--;
                paid++;
            } else {
                e.unPaidCount++;
                unpaid++;
            }
            seed.lessons.add(l);
            opened.add(slot(t, l.date, l.period));
        }
        String msg = "加课成功，共" + slots.size() + "次课" + (unpaid > 0 ? "，其中" + unpaid + "次待家长支付" : "");
        return ok(o("msg", msg, "orderId", unpaid > 0 ? "O" + (++seq) : ""), msg);
    }

    JsonObject changeSubmit(Teacher t, JsonObject p) {
        Lesson l = ownLesson(t, p, "coursePlanId");
        if (l == null) return err(1004, "课次不存在");
        if (!start(l).isAfter(now())) return err(1043, "该课次已上课，不能调课");
        if (s(p, "reasonCode") == null) return err(1044, "请选择调课原因");
        Object[] s = target(p);
        if (s == null) return err(1041, "时段参数错误");
        String problem = slotProblem(t, (LocalDate) s[0], (Integer) s[1], l);
        if (problem != null) return err(1042, problem);
        l.date = (LocalDate) s[0];
        l.period = (Integer) s[1];
        if (s(p, "schoolId") != null) l.schoolId = campus(s(p, "schoolId")).id;
        l.qrcodeId = null;
        l.scanState = 0;
        opened.add(slot(t, l.date, l.period));
        return ok(o("msg", "调课成功", "orderId", ""), "调课成功");
    }

    // ---- leave ----
    Set<LocalDate> leaveDates(Teacher t) {
        Set<LocalDate> days = new LinkedHashSet<>();
        for (String k : leaves) if (k.startsWith(t.teaID + "#")) days.add(LocalDate.parse(k.split("#")[1]));
        return days;
    }

    JsonObject leaveNum(Teacher t) {
        LocalDate today = now().toLocalDate();
        return ok(o("startTime", today.toString(), "endTime", today.plusDays(27).toString(),
                "num", Math.max(0, t.leaveQuota - leaveDates(t).size())));
    }

    JsonObject leaveTimeSheet(Teacher t, JsonObject p) { return ok(weekGrid(t, p)); }

    JsonObject teacherLeave(Teacher t, JsonObject p) {
        JsonElement raw = p.get("dataTime");
        JsonArray items;
        try {
            items = raw == null ? new JsonArray() : raw.isJsonArray() ? raw.getAsJsonArray() : JsonParser.parseString(raw.getAsString()).getAsJsonArray();
        } catch (RuntimeException ex) {
            return err(1050, "请假时段格式错误");
        }
        LocalDate today = now().toLocalDate();
        List<String> slots = new ArrayList<>();
        Set<LocalDate> newDays = new LinkedHashSet<>();
        Set<LocalDate> had = leaveDates(t);
        for (JsonElement x : items) {
            LocalDate d = date(s(x.getAsJsonObject(), "date"), null);
            if (d == null || d.isBefore(today) || d.isAfter(today.plusDays(27))) return err(1051, "超出请假范围");
            for (String id : nz(s(x.getAsJsonObject(), "timeIds")).split(",")) {
                int k;
                try {
                    k = Integer.parseInt(id.trim());
                } catch (NumberFormatException ex) {
                    return err(1050, "请假时段格式错误");
                }
                if (k < 1 || k > seed.periods.size()) return err(1050, "请假时段格式错误");
                if (!d.atTime(LocalTime.parse(periodTime(k).substring(0, 5))).isAfter(now())) return err(1054, "所选时段已过期");
                slots.add(slot(t, d, k));
                if (!had.contains(d)) newDays.add(d);
            }
        }
        if (slots.isEmpty()) return err(1052, "请选择请假时段");
        if (had.size() + newDays.size() > t.leaveQuota) return err(1053, "请假次数不足");
        int dropped = 0;
        for (String k : slots) {
            leaves.add(k);
            String[] parts = k.split("#");
            for (Lesson l : inSlot(t, LocalDate.parse(parts[1]), Integer.parseInt(parts[2]))) {
                // lessons in a leave slot are withdrawn and given back to the enrollment
                l.cancelled = true;
                Enrollment e = enrollment(l.enrollId);
                if (l.paid) e.addCount++;
                else e.unPaidCount--;
                dropped++;
            }
        }
        String msg = "请假成功" + (dropped > 0 ? "，已退课" + dropped + "节" : "");
        System.out.println("[stubserver] leave " + t.teaID + " " + slots + " remark=" + s(p, "remark"));
        return ok(o("msg", msg, "orderId", ""), msg);
    }

    // ---- pre-enrolment ----
    static final String[][] TERM_DATES = {{}, {"03-01", "06-30"}, {"07-01", "08-31"}, {"09-01", "12-31"}, {"01-10", "02-28"}};

    JsonObject preStudentList(Teacher t) {
        JsonArray a = new JsonArray();
        for (Student st : students(t, "reading")) {
            JsonArray terms = new JsonArray();
            for (String term : st.preEnrollType == 0 ? new String[]{"4", "1"} : new String[]{"2", "3"}) {
                JsonArray cats = new JsonArray();
                boolean any = false;
                Set<String> catIds = new LinkedHashSet<>();
                for (Enrollment e : enrollments(t)) {
                    if (!e.stuId.equals(st.stuId) || !catIds.add(e.categoryId)) continue;
                    List<PreEnroll> mine = seed.preEnrolls.stream().filter(x -> x.stuId.equals(st.stuId) && x.term.equals(term)
                            && x.categoryId.equals(e.categoryId)).sorted(Comparator.comparingInt((PreEnroll x) -> x.header)
                            .thenComparingInt(x -> x.bucket)).collect(Collectors.toList());
                    any |= !mine.isEmpty();
                    Map<Integer, List<String>> byHeader = new TreeMap<>();
                    for (PreEnroll x : mine) byHeader.computeIfAbsent(x.header, h -> new ArrayList<>()).add(periodTime(x.bucket));
                    JsonArray headers = new JsonArray();
                    byHeader.forEach((h, times) -> headers.add(o("name", WEEK[h - 1], "times", times)));
                    cats.add(o("categoryName", e.categoryName, "categoryId", e.categoryId, "preEnrolledCourseNum", mine.size(),
                            "headers", headers));
                }
                terms.add(o("term", term, "status", any ? 1 : 0, "preEnrollTimeList", cats));
            }
            Enrollment e = mainEnrollment(t, st);
            a.add(o("grade", e.grade, "preEnrollType", st.preEnrollType, "name", st.stuName, "gradeName", st.stuGrade,
                    "id", st.stuId, "sex", sexText(st), "termList", terms));
        }
        return ok(a);
    }

    JsonObject preTimeSheet(Teacher t, JsonObject p) {
        String stuId = nz(s(p, "studentId")), term = s(p, "term") == null ? "1" : s(p, "term"), cat = nz(s(p, "preEnrollCategoryId"));
        Student st = student(stuId);
        if (st == null) return err(1030, "学员不存在");
        Campus school = campus(nz(s(p, "currentSchoolId")));
        Enrollment mine = enrollments(t).stream().filter(e -> e.stuId.equals(stuId) && e.categoryId.equals(cat)).findFirst()
                .orElse(mainEnrollment(t, st));
        int termNo = Math.max(1, Math.min(4, Integer.parseInt(term.replaceAll("\\D", "").isEmpty() ? "1" : term.replaceAll("\\D", ""))));
        int year = now().getYear() + (termNo == 4 && now().getMonthValue() > 2 ? 1 : 0);
        String from = year + "-" + TERM_DATES[termNo][0], to = year + "-" + TERM_DATES[termNo][1];
        JsonArray cells = new JsonArray();
        for (int h = 1; h <= 7; h++) {
            for (int b = 1; b <= seed.periods.size(); b++) {
                final int hh = h, bb = b;
                PreEnroll taken = seed.preEnrolls.stream().filter(x -> x.term.equals(term) && x.header == hh && x.bucket == bb
                        && enrollments(t).stream().anyMatch(e -> e.stuId.equals(x.stuId))).findFirst().orElse(null);
                boolean own = taken != null && taken.stuId.equals(stuId);
                Student who = taken == null ? st : student(taken.stuId);
                Campus c = taken == null ? school : campus(taken.schoolId);
                cells.add(o("payStatus", 0, "startDate", from, "schoolName", c.name, "status", taken == null ? 1 : own ? 2 : 6,
                        "endDate", to, "header", h, "timeBucket", b, "schoolId", c.id,
                        "occupyInfo", o("schoolId", c.id, "enrollId", taken == null ? mine.enrollId : taken.enrollId,
                                "studentName", who.stuName, "teacherName", t.name, "subjectName", t.subjectName, "schoolName", c.name),
                        "schoolList", seed.campuses));
            }
        }
        List<String> headers = List.of(WEEK);
        return ok(o("type", 1, "fixedHeaderList", headers, "headerList", headers, "timeList", seed.periods, "timeInfoList", cells));
    }

    JsonObject commitPreEnroll(Teacher t, JsonObject p) {
        String stuId = nz(s(p, "studentId")), term = nz(s(p, "term")), cat = nz(s(p, "preEnrollCategoryId"));
        if (student(stuId) == null) return err(1030, "学员不存在");
        JsonArray cells = p.has("timeInfoList") && p.get("timeInfoList").isJsonArray() ? p.getAsJsonArray("timeInfoList") : new JsonArray();
        if (cells.size() == 0) return err(1060, "请选择预排时段");
        for (JsonElement x : cells) {
            JsonObject c = x.getAsJsonObject();
            int h = i(c, "header", 0), b = i(c, "timeBucket", 0);
            boolean otherHas = seed.preEnrolls.stream().anyMatch(e -> e.term.equals(term) && e.header == h && e.bucket == b
                    && !e.stuId.equals(stuId));
            if (i(c, "status", 0) == 1 && otherHas) return err(1061, "所选时段已被其他学员预排");
        }
        int added = 0, removed = 0;
        for (JsonElement x : cells) {
            JsonObject c = x.getAsJsonObject();
            int h = i(c, "header", 0), b = i(c, "timeBucket", 0);
            boolean had = seed.preEnrolls.removeIf(e -> e.stuId.equals(stuId) && e.term.equals(term) && e.header == h && e.bucket == b);
            if (i(c, "status", 0) == 1) {
                PreEnroll e = new PreEnroll();
                e.stuId = stuId;
                e.term = term;
                e.categoryId = cat;
                e.header = h;
                e.bucket = b;
                e.schoolId = campus(nz(s(c, "schoolId"))).id;
                e.enrollId = s(c, "enrollId");
                seed.preEnrolls.add(e);
                added++;
            } else if (had) {
                removed++;
            }
        }
        String msg = "预排成功，新增" + added + "个，取消" + removed + "个";
        return ok(o("msg", msg, "orderId", ""), msg);
    }

    // ---- classroom sign-in ----
    Map<String, List<Lesson>> plans(Teacher t, LocalDate day) {
        Map<String, List<Lesson>> m = new LinkedHashMap<>();
        for (Lesson l : lessons(t)) if (l.paid && l.date.equals(day)) m.computeIfAbsent(l.bizId, k -> new ArrayList<>()).add(l);
        return m;
    }

    JsonObject courseList(Teacher t) {
        LocalDate today = now().toLocalDate();
        JsonArray list = new JsonArray();
        for (List<Lesson> ls : plans(t, today).values()) {
            Lesson l = ls.get(0);
            Enrollment e = enrollment(l.enrollId);
            Campus c = campus(l.schoolId);
            LocalDateTime now = now();
            int state = now.isBefore(start(l)) ? 0 : now.isAfter(end(l)) ? 2 : 1;
            JsonArray infos = new JsonArray();
            ls.forEach(x -> infos.add(o("curId", x.curId, "studentName", studentOf(x).stuName, "studentId", studentOf(x).stuId)));
            list.add(o("categoryType", e.categoryType, "isNewClassType", 1, "startDate", l.date.toString(),
                    "startTime", periodTime(l.period).substring(0, 5), "endTime", periodTime(l.period).substring(6, 11),
                    "categoryId", e.categoryId, "productId", e.productId, "teacherId", t.teaID, "schoolId", c.id,
                    "categoryName", e.categoryName, "productName", e.productName, "teacherName", t.name, "schoolName", c.name,
                    "cityCode", t.cityCode, "bizId", l.bizId, "scanState", ls.stream().allMatch(x -> x.scanState == 1) ? 1 : 0,
                    "courseState", state, "subject", e.subject, "onLine", l.onLine, "infoList", infos));
        }
        return ok(o("coursePlanText", today + " " + weekDay(today) + " 共" + list.size() + "节课", "feedbackChannel",
                t.feedbackChannel, "classPlanDetailResp", list));
    }

    List<Lesson> plan(Teacher t, JsonObject p) {
        String biz = nz(s(p, "markId"));
        List<Lesson> ls = lessons(t).stream().filter(l -> l.bizId.equals(biz)).collect(Collectors.toList());
        return ls.isEmpty() ? null : ls;
    }

    JsonObject checkBegin(Teacher t, JsonObject p) {
        List<Lesson> ls = plan(t, p);
        if (ls == null) return err(1070, "课程不存在");
        Lesson l = ls.get(0);
        LocalDateTime now = now(), open = start(l).minusMinutes(seed.checkInBeforeMinutes);
        String tip = now.isBefore(open) ? "请在上课前" + seed.checkInBeforeMinutes + "分钟内扫码签到" : now.isAfter(end(l)) ? "课程已结束，无法签到" : "";
        return ok(o("progress", tip.isEmpty() ? "1" : "0", "use", tip.isEmpty(), "tipMessage", tip, "time", seed.checkInBeforeMinutes,
                "startTime", start(l).getHour() * 60 + start(l).getMinute(), "endTime", end(l).getHour() * 60 + end(l).getMinute(),
                "offset", 0, "pageSize", 0, "totalRows", ls.size(), "groupByClause", "", "orderByClause", ""));
    }

    JsonObject classBinding(Teacher t, JsonObject p) {
        List<Lesson> ls = plan(t, p);
        if (ls == null) return err(1070, "课程不存在");
        Lesson l = ls.get(0);
        String code = nz(s(p, "qrcodeId")).trim();
        Classroom room = seed.classrooms.stream().filter(r -> r.qrcodeId.equals(code)).findFirst().orElse(null);
        String curTime = l.date + " " + periodTime(l.period);
        if (room == null) return ok(o("scanResult", 2, "msg", "无效的教室码", "curTime", curTime, "qrcodeId", code, "curId", l.curId));
        Campus c = campus(room.schoolId);
        Lesson other = seed.lessons.stream().filter(x -> !x.cancelled && code.equals(x.qrcodeId) && x.date.equals(l.date)
                && x.period == l.period && !x.bizId.equals(l.bizId)).findFirst().orElse(null);
        if (other != null) {
            Teacher occupier = teacher(teaOf(other));
            return ok(o("scanResult", 3, "msg", "教室已被占用", "curTime", curTime, "cityName", t.city, "schoolName", room.name,
                    "curId", l.curId, "teacherid", occupier.teaID, "teachername", occupier.name, "signUrl", "", "qrcodeId", code));
        }
        boolean moved = l.qrcodeId != null && !l.qrcodeId.equals(code);
        for (Lesson x : ls) {
            x.qrcodeId = code;
            x.schoolId = room.schoolId;
            if (enrollment(x.enrollId).categoryType != 0) x.scanState = 1;
        }
        return ok(o("scanResult", moved ? 1 : 0, "msg", moved ? "更换教室成功" : "签到成功", "curTime", curTime,
                "cityName", t.city, "schoolName", c.name + " " + room.name, "curId", l.curId, "teacherid", t.teaID,
                "teachername", t.name, "signUrl", nz(l.signUrl), "qrcodeId", code));
    }

    JsonObject signSubmit(Teacher t, JsonObject p) {
        Lesson l = ownLesson(t, p, "curId");
        if (l == null) return err(1004, "课次不存在");
        String url = s(p, "signUrl");
        if (url == null) return err(1071, "请上传签名");
        for (Lesson x : lessons(t)) {
            if (x.bizId.equals(l.bizId)) {
                x.signUrl = url;
                x.scanState = 1;
            }
        }
        return ok("签到成功", "签到成功");
    }
}
