// MBO server replacement (stubs/): the service paths (feedback, cooperation, documents, confirmation sheets).
package mboserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * MBO server replacement (stubs/): services. Feedback, cooperation requests (type 1 委托找楼,
 * 2 招商代理, 3 物业合作, 6 装修定制 with the company as innerId), decoration companies, the
 * generated files (freemarker/word type 1 看房确认书 / 2 租赁意向书; freemarker/connect sort 1 PDF /
 * 2 JPEG poster of a house) and the electronic confirmation sheets (sendLog).
 */
final class ServiceApi {
    static void register() {
        MboServer.route("POST", "feedback/insert", true, r -> {
            JSONObject f = new JSONObject(true);
            f.put("id", Store.nextId(Store.get().feedbacks));
            f.put("userId", r.user.getIntValue("id"));
            f.put("question", r.need("question"));
            f.put("phone", r.str("phone"));
            f.put("picture", r.array("picture"));
            f.put("allow", r.num("allow", 0));
            f.put("createTime", Store.now());
            Store.get().feedbacks.add(f);
            r.message = "提交成功";
            return null;
        });
        MboServer.route("POST", "feedback/selectfeedbackList", true, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject f : ListingApi.newest(Store.get().feedbacks)) {
                if (f.getIntValue("userId") == r.user.getIntValue("id")) {
                    JSONObject o = new JSONObject(true);
                    o.put("question", f.getString("question"));
                    o.put("picture", r.urls(f.getJSONArray("picture")));
                    o.put("createTime", f.getString("createTime"));
                    l.add(o);
                }
            }
            return MboServer.page(r, l);
        });
        MboServer.route("POST", "othRequest/othRequest", true, ServiceApi::cooperate);
        MboServer.route("GET", "companyIntro/selectOne", false, r -> {
            JSONObject c = Store.byId(Store.get().companies, r.num("id", 0));
            if (c == null) {
                throw new MboServer.ApiError(40400, "公司不存在");
            }
            JSONObject o = new JSONObject(true);
            o.put("introduce", c.getString("introduce"));
            o.put("naturalPic", r.url(c.getString("naturalPic")));
            o.put("caseListPic", r.urls(c.getJSONArray("caseListPic")));
            return o;
        });
        MboServer.route("GET", "freemarker/picList", false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject c : Store.get().companies) {
                JSONObject o = new JSONObject(true);
                o.put("id", c.getIntValue("id"));
                o.put("pictureUrl", r.url(c.getString("pictureUrl")));
                a.add(o);
            }
            JSONObject o = new JSONObject();
            o.put("picture", a);
            return o;
        });
        MboServer.route("GET", "freemarker/word", true, ServiceApi::word);
        MboServer.route("GET", "freemarker/connect", true, r -> {
            int sort = r.num("sort", 0);
            if (sort != 1 && sort != 2) {
                throw new MboServer.ApiError(40000, "海报类型错误");
            }
            JSONObject h = Store.get().needHouse(r.num("housesId", 0));
            JSONObject contact = Store.get().user(r.num("accidMessage", 0));
            byte[] file = sort == 1 ? Docs.pdf(h, contact == null ? r.user : contact) : Docs.poster(h, contact == null ? r.user : contact);
            return keep(r, "poster-" + h.getIntValue("id"), sort == 1 ? ".pdf" : ".jpg", file);
        });
        MboServer.route("POST", "sendLog/insert", true, r -> {
            Store db = Store.get();
            JSONObject s = new JSONObject(true);
            s.put("id", Store.nextId(db.sendLogs));
            s.put("userId", r.user.getIntValue("id"));
            s.put("person", r.user.getString("nickName"));
            s.put("send", 0);
            s.put("sendTime", "");
            s.put("updateTime", System.currentTimeMillis());
            sheet(r, s);
            db.sendLogs.add(s);
            return s.getIntValue("id");
        });
        MboServer.route("POST", "sendLog/update", true, r -> {
            JSONObject s = sheet(r.num("id", 0));
            sheet(r, s);
            s.put("send", r.num("send", s.getIntValue("send")));
            if (r.str("sendTime") != null) {
                s.put("sendTime", r.str("sendTime"));
            }
            try {
                s.put("updateTime", r.str("updateTime") == null ? System.currentTimeMillis() : Long.parseLong(r.str("updateTime")));
            } catch (NumberFormatException e) {
                throw new MboServer.ApiError(40000, "参数 updateTime 不是数字");
            }
            return null;
        });
        MboServer.route("GET", "sendLog/selectOne", true, r -> {
            JSONObject s = sheet(r.num("id", 0));
            JSONObject info = new JSONObject(true);
            for (String k : new String[]{"id", "person", "officeBuildingName", "updateTime", "send", "sendTime"}) {
                info.put(k, s.get(k));
            }
            JSONArray houses = new JSONArray();
            JSONArray ids = s.getJSONArray("houseId");
            for (int i = 0; i < ids.size(); i++) {
                JSONObject h = Store.get().house(ids.getIntValue(i));
                if (h != null) {
                    JSONObject row = ListingApi.houseRow(r, h);
                    row.put("state", i < s.getJSONArray("stateId").size() ? s.getJSONArray("stateId").getIntValue(i) : 0);
                    houses.add(row);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("sendInfo", info);
            o.put("housesInfo", houses);
            return o;
        });
    }

    private static JSONObject sheet(int id) {
        JSONObject s = Store.byId(Store.get().sendLogs, id);
        if (s == null) {
            throw new MboServer.ApiError(40400, "确认单不存在");
        }
        return s;
    }

    /** Copies the houses, their states and the building name of an ElectronRequest or UpdateSendLogRequest. */
    private static void sheet(MboServer.Req r, JSONObject s) {
        JSONArray ids = r.array("houseId");
        if (ids.isEmpty()) {
            throw new MboServer.ApiError(40000, "未添加房源");
        }
        for (int i = 0; i < ids.size(); i++) {
            Store.get().needHouse(ids.getIntValue(i));
        }
        s.put("houseId", ids);
        s.put("stateId", r.array("stateId"));
        if (r.str("officeBuildingName") != null) {
            s.put("officeBuildingName", r.str("officeBuildingName"));
        }
    }

    private static Object cooperate(MboServer.Req r) {
        Store db = Store.get();
        int type = r.num("type", 0);
        if (type != 1 && type != 2 && type != 3 && type != 6) {
            throw new MboServer.ApiError(40000, "合作类型错误");
        }
        if (type == 6 && Store.byId(db.companies, r.num("innerId", 0)) == null) {
            throw new MboServer.ApiError(40400, "公司不存在");
        }
        JSONObject o = new JSONObject(true);
        o.put("id", Store.nextId(db.requests));
        o.put("userId", r.user.getIntValue("id"));
        o.put("type", type);
        o.put("nick", r.need("nick"));
        o.put("phone", r.need("phone"));
        for (String k : new String[]{"request", "cardPicture", "authPicture"}) {
            o.put(k, r.str(k));
        }
        o.put("innerId", r.p.getInteger("innerId"));
        o.put("createTime", Store.now());
        db.requests.add(o);
        r.message = "提交成功，我们会尽快与您联系";
        return null;
    }

    /** An RTF document naming the user and the houses of their latest sheet (else the ones they follow). */
    private static Object word(MboServer.Req r) {
        Store db = Store.get();
        int type = r.num("type", 0);
        if (type != 1 && type != 2) {
            throw new MboServer.ApiError(40000, "文件类型错误");
        }
        List<Integer> ids = new ArrayList<>();
        JSONObject latest = null;
        for (JSONObject s : db.sendLogs) {
            if (s.getIntValue("userId") == r.user.getIntValue("id")) {
                latest = s;
            }
        }
        if (latest != null) {
            ids.addAll(latest.getJSONArray("houseId").toJavaList(Integer.class));
        } else {
            for (JSONObject g : db.logs(r.user, 1, 2)) {
                ids.add(g.getIntValue("browseId"));
            }
        }
        List<String> lines = new ArrayList<>();
        lines.add("日期：" + Store.today());
        lines.add("经纪人：" + r.user.getString("nickName") + "（" + r.user.getString("mobilePhone") + "）");
        if (latest != null) {
            lines.add("确认单编号：" + latest.getIntValue("id") + "    楼盘：" + latest.getString("officeBuildingName"));
        }
        lines.add("房源（" + ids.size() + "）：");
        for (int i = 0; i < ids.size(); i++) {
            JSONObject h = db.house(ids.get(i));
            if (h != null) {
                lines.add((i + 1) + ". " + Docs.lines(h, null).get(0) + "，" + h.getString("extensive") + "平方米，"
                        + h.getString("monthRent") + "元/月");
            }
        }
        lines.add("");
        lines.add(type == 1 ? "以上房源已由经纪人陪同实地查看，特此确认。" : "承租方有意租赁以上房源，具体条款以正式租赁合同为准。");
        lines.add("客户签字：______________    日期：______________");
        return keep(r, "word-" + type, ".rtf", Docs.rtf(type == 1 ? "看房确认书" : "租赁意向书", lines));
    }

    /** Keeps a made file under a new name and answers its URL. */
    private static String keep(MboServer.Req r, String prefix, String ext, byte[] data) {
        Store db = Store.get();
        String name = prefix + "-" + (++db.seq) + ext;
        db.files.put(name, new Store.File(data, Docs.type(name)));
        return r.url(name);
    }
}
