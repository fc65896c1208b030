// MBO server replacement (stubs/): the browsing paths (lists, details, rankings, search, browse logs).
package mboserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MBO server replacement (stubs/): browsing. House and office building lists (must-see, all,
 * nearby, leases, by building, rankings with their filters, keyword search, my uploads), the house
 * and building details, the banner, and the browse logs: operate 1 = houses the user put in a
 * confirmation sheet (已选房源), 2 = followed (我的关注), 3 = viewed (浏览记录, written when a detail
 * is read); browseType 1 = house, 2 = office building.
 */
final class ListingApi {
    /** Building fields that a detail (HousesInfoResp) copies as they are stored. */
    private static final String[] BUILDING_KEYS = {"officeBuildingName", "businessDistrictName", "entryName",
            "estateManagement", "managementFee", "address", "peripheryMatching", "bus", "developers", "operator",
            "utilizationRate", "buildingType", "buildingStructure", "elevator", "airConditioner", "propertyClass",
            "floorHeight", "parkingSpacesNumber", "parkingFee", "averagePrice", "mainFloor", "extensive",
            "standardArea", "businessStatus", "alias", "lng", "lat"};
    /** House fields that a house detail copies over the building's. */
    private static final String[] HOUSE_KEYS = {"pedestal", "housesTitle", "monthRent", "rent", "renovation",
            "roomOrientation", "extensive", "patternDescription", "landscapeDescription", "propertyOperator",
            "regionalAllocation", "peripheryMatching", "coreBuying", "housesCharacteristic", "utilizationRate", "floor", "floorHeight",
            "businessCircles", "decorationCustomization", "networkBroadband", "leaseFiling", "officeFurniture",
            "cleaning", "roomNumber", "rankingName", "sort"};

    static void register() {
        MboServer.route("POST", "houses/selectMustSeeHouses", false, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject h : newest(Store.get().houses)) {
                if (h.getIntValue("mustSeeHouses") == 1) {
                    l.add(houseRow(r, h));
                }
            }
            return MboServer.page(r, l);
        });
        MboServer.route("POST", "houses/selectAllHouses", false, r -> MboServer.page(r, houseRows(r, newest(Store.get().houses))));
        MboServer.route("POST", "officeBuilding/selectOfficeBuildingList", false,
                r -> MboServer.page(r, buildingRows(r, newest(Store.get().buildings))));
        MboServer.route("POST", "houses/selectNearlist", false, r -> {
            JSONObject from = Store.get().building(Store.get().needHouse(r.num("id", 0)).getIntValue("buildingId"));
            List<JSONObject> l = others(Store.get().houses, r.num("id", 0));
            l.sort(Comparator.comparingDouble(h -> distance(from, Store.get().building(h.getIntValue("buildingId")))));
            return MboServer.page(r, houseRows(r, l));
        });
        MboServer.route("POST", "officeBuilding/selectNearbyOfficeBuilding", false, r -> {
            JSONObject from = Store.get().needBuilding(r.num("id", 0));
            List<JSONObject> l = others(Store.get().buildings, from.getIntValue("id"));
            l.sort(Comparator.comparingDouble(b -> distance(from, b)));
            return MboServer.page(r, buildingRows(r, l));
        });
        MboServer.route("POST", "officeBuilding/selectLeaseBuilding", false,
                r -> MboServer.page(r, offices(r, Store.get().needBuilding(r.num("id", 0)), 1)));
        MboServer.route("POST", "houses/selectById", false, r -> {
            int id = Store.get().needBuilding(r.num("id", 0)).getIntValue("id");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject h : newest(Store.get().houses)) {
                if (h.getIntValue("buildingId") == id) {
                    l.add(houseRow(r, h));
                }
            }
            JSONObject o = new JSONObject();
            o.put("list", l);
            return o;
        });
        MboServer.route("GET", "houses/selectHousesInfo", true, r -> {
            JSONObject h = Store.get().needHouse(r.num("id", 0));
            Store.get().log(r.user, 1, h.getIntValue("id"), 3);
            return houseInfo(r, h);
        });
        MboServer.route("GET", "officeBuilding/selectOfficeBuilding", true, r -> {
            JSONObject b = Store.get().needBuilding(r.num("id", 0));
            Store.get().log(r.user, 2, b.getIntValue("id"), 3);
            JSONObject info = buildingInfo(r, b);
            List<JSONObject> lease = offices(r, b, 1);
            info.put("housesid", lease.isEmpty() ? 0 : lease.get(0).getIntValue("id"));
            JSONObject o = new JSONObject(true);
            o.put("officeBuilding", info);
            o.put("shareHoueseResps", offices(r, b, 2));
            return o;
        });
        MboServer.route("GET", "houses/ranklist", false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject k : Store.get().rankings) {
                JSONObject o = new JSONObject(true);
                o.put("rankingName", k.getString("rankingName"));
                o.put("picture", r.url(k.getString("picture")));
                a.add(o);
            }
            return a;
        });
        MboServer.route("GET", "businessDistrict/list", false, r -> {
            JSONObject o = new JSONObject(true);
            JSONArray districts = new JSONArray();
            for (JSONObject d : Store.get().districts) {
                JSONObject s = new JSONObject();
                s.put("businessDistrictName", d.getString("businessDistrictName"));
                districts.add(s);
            }
            o.put("businessList", districts);
            o.put("detailRent", Store.get().seed.getJSONArray("rentRanges"));
            o.put("detailExten", Store.get().seed.getJSONArray("areaRanges"));
            JSONArray a = new JSONArray();
            a.add(o);
            return MboServer.wrap(MboServer.OK, "成功", a);
        });
        MboServer.route("POST", "houses/getHousesList", false, ListingApi::rankList);
        MboServer.route("GET", "appletHeadPicture/select", false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject p : Store.get().headPictures) {
                JSONObject o = new JSONObject(true);
                o.put("id", p.getIntValue("id"));
                o.put("pictureUrl", r.url(p.getString("pictureUrl")));
                a.add(o);
            }
            JSONObject o = new JSONObject();
            o.put("picture", a);
            return o;
        });
        MboServer.route("POST", "houses/selectPostHouses", true, r -> MboServer.page(r, houseRows(r, mine(r, Store.get().houses))));
        MboServer.route("POST", "officeBuilding/selectPostOffice", true,
                r -> MboServer.page(r, buildingRows(r, mine(r, Store.get().buildings))));
        MboServer.route("POST", "officeBuilding/searchKey", true, ListingApi::searchKey);
        MboServer.route("POST", "officeBuilding/searchList", true, ListingApi::searchList);
        registerLogs();
    }

    private static void registerLogs() {
        MboServer.route("POST", "browseLog/insert", true, r -> {
            int type = r.num("browseType", 1);
            if (type == 1) {
                Store.get().needHouse(r.num("browseId", 0));
            } else {
                Store.get().needBuilding(r.num("browseId", 0));
            }
            Store.get().log(r.user, type, r.num("browseId", 0), r.num("operate", 2));
            return null;
        });
        // 点亮: the poster button of a house follows it.
        MboServer.route("POST", "browseLog/isLight", true, r -> {
            Store.get().log(r.user, 1, Store.get().needHouse(r.num("browseId", 0)).getIntValue("id"), 2);
            return null;
        });
        MboServer.route("POST", "browseLog/delete", true, r -> {
            for (JSONObject g : Store.get().logs(r.user, r.num("browseType", 1), r.num("operate", 0))) {
                if (g.getIntValue("browseId") == r.num("browseId", 0)) {
                    Store.get().logs.remove(g);
                }
            }
            return null;
        });
        // Whether the user follows the record: browseType 1 a house, 2 a building (the building page).
        MboServer.route("POST", "browseLog/housesIsCon", true,
                r -> new MboServer.Raw(String.valueOf(Store.get().followed(r.user, r.num("browseType", 2), r.num("browseId", 0)))));
        MboServer.route("GET", "browseLog/queryHouseByLimit", true, r -> MboServer.page(r, logged(r, 1)));
        MboServer.route("GET", "browseLog/queryBuildingByLimit", true, r -> MboServer.page(r, logged(r, 2)));
    }

    /** Rows of the user's logs with operate, createTime = the day of the log, newest first. */
    private static List<JSONObject> logged(MboServer.Req r, int type) {
        Store db = Store.get();
        Map<Integer, String> days = new LinkedHashMap<>();
        int operate = r.num("operate", 0);
        if (operate == 1 && type == 1) {
            for (int i = db.sendLogs.size() - 1; i >= 0; i--) {
                JSONObject s = db.sendLogs.get(i);
                if (s.getIntValue("userId") == r.user.getIntValue("id")) {
                    for (Object id : s.getJSONArray("houseId")) {
                        days.putIfAbsent(((Number) id).intValue(), new SimpleDateFormat("yyyy-MM-dd").format(new Date(s.getLongValue("updateTime"))));
                    }
                }
            }
        } else {
            for (JSONObject g : db.logs(r.user, type, operate)) {
                days.putIfAbsent(g.getIntValue("browseId"), g.getString("createTime"));
            }
        }
        List<JSONObject> l = new ArrayList<>();
        for (Map.Entry<Integer, String> e : days.entrySet()) {
            JSONObject x = type == 1 ? db.house(e.getKey()) : db.building(e.getKey());
            if (x != null) {
                JSONObject row = type == 1 ? houseRow(r, x) : buildingRow(r, x);
                row.put("createTime", e.getValue());
                l.add(row);
            }
        }
        return l;
    }

    private static Object rankList(MboServer.Req r) {
        String ranking = r.str("rankingName");
        String district = r.str("businessDistrictName");
        List<JSONObject> l = new ArrayList<>(Store.get().houses);
        l.sort(Comparator.comparingDouble(h -> h.getString("sort") == null ? Double.MAX_VALUE : number(h.getString("sort"))));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject h : l) {
            JSONObject b = Store.get().building(h.getIntValue("buildingId"));
            if ((ranking == null || ranking.isEmpty() || ranking.equals(h.getString("rankingName")))
                    && (district == null || district.isEmpty() || district.equals("不限") || district.equals(b.getString("businessDistrictName")))
                    && in(number(h.getString("rent")), r.num("startRent", 0), r.num("endRent", 0))
                    && in(number(h.getString("extensive")), r.num("startExten", 0), r.num("endExten", 0))) {
                rows.add(houseRow(r, h));
            }
        }
        return MboServer.page(r, rows);
    }

    /** Suggestions for word: districts (商圈), buildings (写字楼), stations (地铁) and entries (板块). */
    private static Object searchKey(MboServer.Req r) {
        Store db = Store.get();
        String word = r.str("word") == null ? "" : r.str("word");
        JSONArray a = new JSONArray();
        if (!word.isEmpty()) {
            List<String> entries = new ArrayList<>();
            for (JSONObject d : db.districts) {
                suggest(a, "商圈", d.getString("businessDistrictName"), null, word);
                entries.addAll(d.getJSONArray("circles").toJavaList(String.class));
            }
            for (JSONObject b : db.buildings) {
                if ((b.getString("officeBuildingName") + " " + b.getString("alias")).contains(word)) {
                    suggest(a, "写字楼", b.getString("officeBuildingName"), b.getString("officeBuildingName"), word);
                }
            }
            for (JSONObject line : db.lines) {
                for (Object s : line.getJSONArray("stations")) {
                    suggest(a, "地铁", ((JSONObject) s).getString("metroStation"), null, word);
                }
            }
            for (JSONObject p : db.parks) {
                entries.add(p.getString("entryName"));
            }
            for (String e : entries) {
                suggest(a, "板块", e, null, word);
            }
        }
        JSONObject o = new JSONObject();
        o.put("list", a);
        return o;
    }

    private static void suggest(JSONArray a, String remark, String note, String building, String word) {
        if (note != null && note.contains(word)) {
            for (Object s : a) {
                if (remark.equals(((JSONObject) s).getString("remark")) && note.equals(((JSONObject) s).getString("note"))) {
                    return;
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("remark", remark);
            o.put("note", note);
            o.put("officeBuildingName", building);
            a.add(o);
        }
    }

    /** The houses of the building named "houses", or else the buildings matching district, entry and word. */
    private static Object searchList(MboServer.Req r) {
        Store db = Store.get();
        String word = r.str("word") == null ? "" : r.str("word");
        String district = r.str("businessDistrictName");
        String entry = r.str("entryName");
        String building = r.str("houses");
        List<JSONObject> rows = new ArrayList<>();
        if (building != null) {
            for (JSONObject h : newest(db.houses)) {
                JSONObject b = db.building(h.getIntValue("buildingId"));
                if (building.equals(b.getString("officeBuildingName")) && (h.getString("housesTitle") + text(b)).contains(word)) {
                    rows.add(houseRow(r, h));
                }
            }
        } else {
            for (JSONObject b : newest(db.buildings)) {
                if ((district == null || district.equals(b.getString("businessDistrictName")))
                        && (entry == null || entry.equals(b.getString("entryName"))) && text(b).contains(word)) {
                    rows.add(buildingRow(r, b));
                }
            }
        }
        return MboServer.page(r, rows);
    }

    /** The text a keyword is looked for in: names, address, district, entry and metro stations. */
    private static String text(JSONObject b) {
        StringBuilder s = new StringBuilder();
        for (String k : new String[]{"officeBuildingName", "alias", "address", "businessDistrictName", "entryName"}) {
            s.append(b.getString(k)).append(' ');
        }
        for (Object m : b.getJSONArray("metroList")) {
            s.append(((JSONObject) m).getString("line")).append(((JSONObject) m).getString("station")).append(' ');
        }
        return s.toString();
    }

    static List<JSONObject> houseRows(MboServer.Req r, List<JSONObject> houses) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject h : houses) {
            l.add(houseRow(r, h));
        }
        return l;
    }

    static List<JSONObject> buildingRows(MboServer.Req r, List<JSONObject> buildings) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject b : buildings) {
            l.add(buildingRow(r, b));
        }
        return l;
    }

    /** A house as a list row (Houses). */
    static JSONObject houseRow(MboServer.Req r, JSONObject h) {
        JSONObject b = Store.get().building(h.getIntValue("buildingId"));
        JSONObject o = new JSONObject(true);
        o.put("id", h.getIntValue("id"));
        o.put("pictureList", r.urls(h.getJSONArray("picture")));
        o.put("metroStationList", b.getJSONArray("metroList"));
        o.put("businessDistrictName", b.getString("businessDistrictName"));
        o.put("officeBuildingName", b.getString("officeBuildingName"));
        o.put("housesTitle", h.getString("housesTitle"));
        o.put("entryName", b.getString("entryName"));
        o.put("monthRent", h.getString("monthRent"));
        o.put("rent", h.getString("rent"));
        o.put("averagePrice", b.getString("averagePrice"));
        o.put("mustSeeHouses", h.getIntValue("mustSeeHouses"));
        o.put("speciallabelList", h.getJSONObject("specialLabel"));
        o.put("labelList", h.getJSONObject("housesLabel"));
        o.put("address", b.getString("address"));
        o.put("createTime", h.getString("createTime"));
        o.put("state", 0);
        return o;
    }

    /** An office building as a list row (OfficeBuilding, and Houses where the same path is read so). */
    static JSONObject buildingRow(MboServer.Req r, JSONObject b) {
        JSONObject o = new JSONObject(true);
        o.put("id", b.getIntValue("id"));
        o.put("pictureList", r.urls(b.getJSONArray("picture")));
        o.put("metroStationList", b.getJSONArray("metroList"));
        o.put("officeBuildingName", b.getString("officeBuildingName"));
        o.put("businessDistrictName", b.getString("businessDistrictName"));
        o.put("entryName", b.getString("entryName"));
        o.put("averagePrice", b.getString("averagePrice"));
        o.put("labelList", b.getJSONObject("label"));
        o.put("address", b.getString("address"));
        o.put("createTime", b.getString("createTime"));
        return o;
    }

    /** The building's houses of one type (1 standard = lease, 2 shared) as ShareHoueseResps. */
    private static List<JSONObject> offices(MboServer.Req r, JSONObject b, int type) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject h : newest(Store.get().houses)) {
            if (h.getIntValue("buildingId") == b.getIntValue("id") && h.getIntValue("type") == type) {
                JSONObject o = new JSONObject(true);
                o.put("id", h.getIntValue("id"));
                o.put("pictureList", r.urls(h.getJSONArray("picture")));
                o.put("businessDistrictName", b.getString("businessDistrictName"));
                o.put("extensive", h.getString("extensive"));
                o.put("capacity", h.getIntValue("capacity"));
                o.put("rent", h.getString("rent"));
                o.put("monthRent", h.getString("monthRent"));
                o.put("housesLabellist", h.getJSONObject("housesLabel"));
                l.add(o);
            }
        }
        return l;
    }

    /** The detail of an office building (HousesInfoResp). */
    static JSONObject buildingInfo(MboServer.Req r, JSONObject b) {
        JSONObject o = new JSONObject(true);
        o.put("buildingId", b.getIntValue("id"));
        o.put("isChoose", Store.get().followed(r.user, 2, b.getIntValue("id")));
        for (String k : BUILDING_KEYS) {
            o.put(k, b.getString(k));
        }
        o.put("offextensive", b.getString("extensive"));
        o.put("pictureList", r.urls(b.getJSONArray("picture")));
        o.put("metroStationList", b.getJSONArray("metroList"));
        o.put("labelList", b.getJSONObject("label"));
        o.put("accidlist", brokers(r, b.getJSONArray("brokers")));
        return o;
    }

    /** The detail of a house (HouseInfoResponse): its building's detail with the house's own fields. */
    static JSONObject houseInfo(MboServer.Req r, JSONObject h) {
        JSONObject o = buildingInfo(r, Store.get().building(h.getIntValue("buildingId")));
        int id = h.getIntValue("id");
        o.put("housesid", id);
        o.put("type", h.getIntValue("type"));
        o.put("isChoose", Store.get().followed(r.user, 1, id));
        o.put("mustSeeHouses", h.getIntValue("mustSeeHouses"));
        o.put("capacity", h.getIntValue("capacity"));
        for (String k : HOUSE_KEYS) {
            if (h.getString(k) != null && !h.getString(k).isEmpty()) {
                o.put(k, h.getString(k));
            }
        }
        o.put("pictureList", r.urls(h.getJSONArray("picture")));
        o.put("houseslabelList", h.getJSONObject("housesLabel"));
        if (!h.getJSONArray("brokers").isEmpty()) {
            o.put("accidlist", brokers(r, h.getJSONArray("brokers")));
        }
        o.put("pdfUrl", r.url("house-" + id + ".pdf"));
        o.put("jpgUrl", r.url("house-" + id + ".jpg"));
        JSONObject special = new JSONObject(true);
        special.put("specialLabel", h.getJSONObject("specialLabel"));
        special.put("coreBuying", h.getString("coreBuying"));
        special.put("housesCharacteristic", h.getString("housesCharacteristic"));
        JSONObject division = new JSONObject(true);
        division.put("patternpicture", r.urls(h.getJSONArray("patternPicture")));
        division.put("descriptionList", h.getJSONArray("houseType"));
        JSONObject info = new JSONObject(true);
        info.put("housesInfoResp", o);
        info.put("specialHouses", special);
        info.put("division", division);
        return info;
    }

    private static JSONArray brokers(MboServer.Req r, JSONArray ids) {
        JSONArray a = new JSONArray();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject u = Store.get().user(ids.getIntValue(i));
            if (u != null) {
                a.add(AccountApi.accid(r, u));
            }
        }
        return a;
    }

    /** Newest (highest id) first. */
    static List<JSONObject> newest(List<JSONObject> list) {
        List<JSONObject> l = new ArrayList<>(list);
        l.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
        return l;
    }

    private static List<JSONObject> others(List<JSONObject> list, int id) {
        List<JSONObject> l = newest(list);
        l.removeIf(o -> o.getIntValue("id") == id);
        return l;
    }

    private static List<JSONObject> mine(MboServer.Req r, List<JSONObject> list) {
        List<JSONObject> l = newest(list);
        l.removeIf(o -> o.getIntValue("ownerId") != r.user.getIntValue("id"));
        return l;
    }

    private static double distance(JSONObject a, JSONObject b) {
        return Math.hypot(number(a.getString("lng")) - number(b.getString("lng")), number(a.getString("lat")) - number(b.getString("lat")));
    }

    /** The first number in text ("120㎡" gives 120), 0 when there is none. */
    static double number(String text) {
        Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(text == null ? "" : text);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    /** low and high of 0 are no bound. */
    private static boolean in(double value, int low, int high) {
        return (low <= 0 || value >= low) && (high <= 0 || value <= high);
    }
}
