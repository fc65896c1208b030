// MBO server replacement (stubs/): its in-memory data, loaded from stubs/mbo-seed.json.
package mboserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory data of the MBO server replacement (stubs/). Loaded from the seed file (system property
 * "mbo.seed", default stubs/mbo-seed.json, read once per JVM) and changed by what the app sends:
 * logins, uploads, follows and browse logs, feedback, cooperation requests, confirmation sheets,
 * agent applications and files. Callers hold the Store.class lock.
 */
final class Store {
    /** A file served under files/. */
    static final class File {
        final byte[] bytes;
        final String type;

        File(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private static String seedText;
    private static Store db;

    final JSONObject seed;
    final List<JSONObject> users, districts, parks, lines, records, buildings, houses, rankings,
            headPictures, companies, agreements, agents;
    /** Browse logs: {userId, browseType 1 house / 2 building, browseId, operate, createTime}. */
    final List<JSONObject> logs = new ArrayList<>();
    final List<JSONObject> feedbacks = new ArrayList<>();
    final List<JSONObject> requests = new ArrayList<>();
    final List<JSONObject> sendLogs = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>();
    /** token -> user id. */
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, File> files = new HashMap<>();
    int seq;

    private Store(JSONObject seed) {
        this.seed = seed;
        users = list("users");
        districts = list("districts");
        parks = list("parks");
        lines = list("metroLines");
        records = list("buildingRecords");
        buildings = list("officeBuildings");
        houses = list("houses");
        rankings = list("rankings");
        headPictures = list("headPictures");
        companies = list("companies");
        agreements = list("agreements");
        agents = list("agents");
    }

    private List<JSONObject> list(String key) {
        List<JSONObject> l = new ArrayList<>();
        JSONArray a = seed.getJSONArray(key);
        for (int i = 0; a != null && i < a.size(); i++) {
            l.add(a.getJSONObject(i));
        }
        return l;
    }

    static synchronized Store get() {
        if (db == null) {
            reset();
        }
        return db;
    }

    static synchronized void reset() {
        if (seedText == null) {
            try {
                seedText = new String(Files.readAllBytes(Paths.get(System.getProperty("mbo.seed", "stubs/mbo-seed.json"))),
                        StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException("MBO seed file not found (set -Dmbo.seed)", e);
            }
        }
        db = new Store(JSON.parseObject(seedText));
    }

    JSONObject snapshot() {
        JSONObject o = new JSONObject(true);
        o.put("users", users);
        o.put("agents", agents);
        o.put("officeBuildings", buildings);
        o.put("houses", houses);
        o.put("logs", logs);
        o.put("feedbacks", feedbacks);
        o.put("requests", requests);
        o.put("sendLogs", sendLogs);
        o.put("files", new ArrayList<>(files.keySet()));
        return JSON.parseObject(JSON.toJSONString(o));
    }

    static JSONObject byId(List<JSONObject> list, int id) {
        for (JSONObject o : list) {
            if (o.getIntValue("id") == id) {
                return o;
            }
        }
        return null;
    }

    static int nextId(List<JSONObject> list) {
        int max = 0;
        for (JSONObject o : list) {
            max = Math.max(max, o.getIntValue("id"));
        }
        return max + 1;
    }

    JSONObject user(int id) {
        return byId(users, id);
    }

    JSONObject house(int id) {
        return byId(houses, id);
    }

    JSONObject building(int id) {
        return byId(buildings, id);
    }

    JSONObject userByPhone(String phone) {
        for (JSONObject u : users) {
            if (phone.equals(u.getString("mobilePhone"))) {
                return u;
            }
        }
        return null;
    }

    /** The house, or the error "房源不存在". */
    JSONObject needHouse(int id) {
        JSONObject h = house(id);
        if (h == null) {
            throw new MboServer.ApiError(40400, "房源不存在");
        }
        return h;
    }

    /** The office building, or the error "楼盘不存在". */
    JSONObject needBuilding(int id) {
        JSONObject b = building(id);
        if (b == null) {
            throw new MboServer.ApiError(40400, "楼盘不存在");
        }
        return b;
    }

    /** The user's logs of one kind (operate 0 = any), newest first. */
    List<JSONObject> logs(JSONObject user, int browseType, int operate) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = logs.size() - 1; i >= 0; i--) {
            JSONObject g = logs.get(i);
            if (g.getIntValue("userId") == user.getIntValue("id") && g.getIntValue("browseType") == browseType
                    && (operate == 0 || g.getIntValue("operate") == operate)) {
                l.add(g);
            }
        }
        return l;
    }

    /** Records a log, replacing the user's earlier one for the same record and operate. */
    void log(JSONObject user, int browseType, int browseId, int operate) {
        for (JSONObject old : logs(user, browseType, operate)) {
            if (old.getIntValue("browseId") == browseId) {
                logs.remove(old);
            }
        }
        JSONObject g = new JSONObject(true);
        g.put("userId", user.getIntValue("id"));
        g.put("browseType", browseType);
        g.put("browseId", browseId);
        g.put("operate", operate);
        g.put("createTime", today());
        logs.add(g);
    }

    /** 1 when the user follows (operate 2) the house (browseType 1) or building (2), else 0. */
    int followed(JSONObject user, int browseType, int id) {
        if (user != null) {
            for (JSONObject g : logs(user, browseType, 2)) {
                if (g.getIntValue("browseId") == id) {
                    return 1;
                }
            }
        }
        return 0;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
