// MBO server replacement (stubs/): the account paths (SMS code, login, user, agents, agreements).
package mboserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * MBO server replacement (stubs/): accounts. SMS code and quick login, the signed-in user and the
 * avatar, the IM account search, broker (agent) authentication and the agreements.
 */
final class AccountApi {
    private static final SecureRandom random = new SecureRandom();

    static void register() {
        MboServer.route("POST", "sms/sendCodeSms", false, AccountApi::sendCode);
        MboServer.route("POST", "appUser/quickLogin", false, AccountApi::login);
        MboServer.route("POST", "userInfo/userInfo", true, r -> {
            JSONObject info = new JSONObject(true);
            info.put("pictureUrl", r.url(r.user.getString("pictureUrl")));
            info.put("mobilePhone", r.user.getString("mobilePhone"));
            JSONObject o = new JSONObject();
            o.put("userInfo", info);
            return o;
        });
        MboServer.route("POST", "userInfo/headerPic", true, r -> {
            r.user.put("pictureUrl", r.need("pictureUrl"));
            return r.url(r.user.getString("pictureUrl"));
        });
        MboServer.route("GET", "userInfo/listAccid", false, r -> {
            String name = r.str("nickName") == null ? "" : r.str("nickName");
            JSONArray a = new JSONArray();
            for (JSONObject u : Store.get().users) {
                if (u.getString("nickName") != null && u.getString("nickName").contains(name)) {
                    a.add(accid(r, u));
                }
            }
            return a;
        });
        MboServer.route("POST", "agentCompulsory/isAgent", true, AccountApi::applyAgent);
        MboServer.route("GET", "agentCompulsory/agentStatus", true, r -> {
            JSONObject o = new JSONObject(true);
            JSONObject agent = agent(r.user);
            if (agent != null) {
                o.put("status", agent.getString("status"));
                o.put("type", agent.getInteger("type"));
            }
            return o;
        });
        MboServer.route("GET", "agreement/queryAll", true, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject g : Store.get().agreements) {
                if (r.num("id", 0) == 0 || g.getIntValue("id") == r.num("id", 0)) {
                    JSONObject o = new JSONObject(true);
                    o.put("agreeName", g.getString("agreeName"));
                    o.put("content", g.getString("content"));
                    a.add(o);
                }
            }
            return a;
        });
    }

    private static Object sendCode(MboServer.Req r) {
        String phone = r.str("mobilePhone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new MboServer.ApiError(40002, "请输入正确的手机号码");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        Store.get().codes.put(phone, code);
        // The code is only printed to standard output in this stub and never sent by SMS, although
        // the reply message reports it as sent, so a tester reads it from the server's console.
        System.out.println("SMS code for " + phone + ": " + code);
        r.message = "验证码已发送";
        return null;
    }

    private static Object login(MboServer.Req r) {
        Store db = Store.get();
        String phone = r.need("mobilePhone");
        if (!r.need("code").equals(db.codes.get(phone))) {
            throw new MboServer.ApiError(40001, "验证码错误或已失效");
        }
        db.codes.remove(phone);
        JSONObject user = db.userByPhone(phone);
        if (user == null) {
            user = new JSONObject(true);
            user.put("id", Store.nextId(db.users));
            user.put("mobilePhone", phone);
            user.put("remark", "1");
            user.put("nickName", "用户" + phone.substring(phone.length() - 4));
            user.put("pictureUrl", "avatar-" + user.getIntValue("id") + ".png");
            user.put("imtoken", token());
            db.users.add(user);
        }
        // A user keeps one token across logins: the app keys its local data (search history) by it.
        String token = user.getString("token") != null ? user.getString("token") : token();
        user.put("token", token);
        db.tokens.put(token, user.getString("id"));
        JSONObject o = new JSONObject(true);
        o.put("mobilePhone", phone);
        o.put("token", token);
        o.put("userId", user.getIntValue("id"));
        o.put("remark", user.getString("remark"));
        o.put("imtoken", user.getString("imtoken"));
        return o;
    }

    /** Stores an application with status "1" (under review or passed, the state the app marks); a user applies once. */
    private static Object applyAgent(MboServer.Req r) {
        Store db = Store.get();
        if (agent(r.user) != null) {
            throw new MboServer.ApiError(40003, "认证已提交，请勿重复提交");
        }
        int type = r.num("type", 0);
        if (type != 1 && type != 2) {
            throw new MboServer.ApiError(40000, "认证类型错误");
        }
        if (Store.byId(db.records, r.num("buildingid", 0)) == null) {
            throw new MboServer.ApiError(40400, "楼盘不存在");
        }
        JSONObject a = new JSONObject(true);
        a.put("userId", r.user.getIntValue("id"));
        a.put("type", type);
        a.put("status", "1");
        a.put("card", r.need("card"));
        a.put("othercard", r.need("othercard"));
        a.put("companyPic", type == 2 ? r.need("companyPic") : null);
        for (String k : new String[]{"opinion", "experience", "request", "forward"}) {
            a.put(k, r.str(k));
        }
        a.put("buildingid", r.num("buildingid", 0));
        a.put("createTime", Store.now());
        db.agents.add(a);
        return null;
    }

    static JSONObject agent(JSONObject user) {
        for (JSONObject a : Store.get().agents) {
            if (a.getIntValue("userId") == user.getIntValue("id")) {
                return a;
            }
        }
        return null;
    }

    /** A user as an IM contact: the IM account is the user id, as the app logs in with it. */
    static JSONObject accid(MboServer.Req r, JSONObject user) {
        JSONObject o = new JSONObject(true);
        o.put("accid", user.getString("id"));
        o.put("icon", r.url(user.getString("pictureUrl")));
        o.put("nickName", user.getString("nickName"));
        return o;
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
