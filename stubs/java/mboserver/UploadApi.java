// MBO server replacement (stubs/): the upload-form paths (options, look-ups, pictures, inserts, updates).
package mboserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * MBO server replacement (stubs/): the upload forms. Their option lists, industrial parks,
 * business districts, metro lines and stations, building look-ups by name, picture upload, and the
 * insert and update of houses and office buildings.
 */
final class UploadApi {
    private static final String[] HOUSE_TEXT = {"pedestal", "floor", "extensive", "utilizationRate", "leaseFiling",
            "rent", "monthRent", "roomOrientation", "floorHeight", "landscapeDescription", "housesTitle", "coreBuying",
            "housesCharacteristic", "patternDescription", "propertyOperator", "roomNumber", "businessCircles",
            "decorationCustomization", "networkBroadband", "officeFurniture", "cleaning", "regionalAllocation",
            "peripheryMatching"};
    private static final String[] BUILDING_TEXT = {"businessStatus", "officeBuildingName", "alias", "address",
            "managementFee", "estateManagement", "propertyClass", "utilizationRate", "mainFloor", "elevator", "operator",
            "developers", "buildingType", "buildingStructure", "extensive", "standardArea", "parkingSpacesNumber",
            "parkingFee", "airConditioner", "averagePrice"};

    static void register() {
        MboServer.route("POST", "typeName/selectInfo", false, r -> {
            JSONObject o = new JSONObject(true);
            for (Map.Entry<String, Object> e : Store.get().seed.getJSONObject("options").entrySet()) {
                JSONArray a = new JSONArray();
                for (Object name : (JSONArray) e.getValue()) {
                    JSONObject s = new JSONObject(true);
                    s.put("id", a.size() + 1);
                    s.put("typeName", name);
                    a.add(s);
                }
                o.put(e.getKey(), a);
            }
            return o;
        });
        MboServer.route("GET", "industrialPark/list", false, r -> Store.get().parks);
        MboServer.route("GET", "businessDistrict/selectBusinessDistrictList", false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject d : Store.get().districts) {
                JSONObject s = new JSONObject(true);
                s.put("id", d.getIntValue("id"));
                s.put("businessDistrictName", d.getString("businessDistrictName"));
                a.add(s);
            }
            return a;
        });
        MboServer.route("POST", "businessDistrict/BusinessList", false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject b : Store.get().buildings) {
                if (r.str("businessDistrictName") == null || r.str("businessDistrictName").equals(b.getString("businessDistrictName"))) {
                    JSONObject s = new JSONObject(true);
                    for (String k : new String[]{"id", "officeBuildingName", "businessDistrictName", "entryName"}) {
                        s.put(k, b.get(k));
                    }
                    a.add(s);
                }
            }
            return a;
        });
        // cityId 0 answers the lines, a line id the stations of that line.
        MboServer.route("GET", "metroStation/selectMetroStationList", false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject line : Store.get().lines) {
                if (r.num("cityId", 0) == 0) {
                    JSONObject s = new JSONObject(true);
                    s.put("id", line.getIntValue("id"));
                    s.put("metroLine", line.getString("metroLine"));
                    a.add(s);
                } else if (line.getIntValue("id") == r.num("cityId", 0)) {
                    for (Object station : line.getJSONArray("stations")) {
                        JSONObject s = new JSONObject(true);
                        s.putAll((JSONObject) station);
                        s.put("metroLine", line.getString("metroLine"));
                        a.add(s);
                    }
                }
            }
            return a;
        });
        MboServer.route("GET", "building/selectBuildingList", false, r -> found(r, Store.get().records, false));
        MboServer.route("GET", "building/NgentNullBuilding", false, r -> found(r, Store.get().records, true));
        MboServer.route("GET", "officeBuilding/BuildingList", false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject b : ListingApi.newest(Store.get().buildings)) {
                JSONObject s = new JSONObject(true);
                s.put("id", b.getIntValue("id"));
                s.put("buildingName", b.getString("officeBuildingName"));
                s.put("abbreviation", b.getString("alias"));
                s.put("address", b.getString("address"));
                a.add(s);
            }
            return found(r, a.toJavaList(JSONObject.class), false);
        });
        MboServer.route("POST", "picture/pictureUpload", false, r -> {
            Object[] part = r.filePart();
            if (part == null) {
                throw new MboServer.ApiError(40000, "缺少文件");
            }
            Store db = Store.get();
            String name = "up" + (++db.seq) + "-" + URLDecoder.decode((String) part[0], "UTF-8").replaceAll("[^A-Za-z0-9._-]", "_");
            db.files.put(name, new Store.File((byte[]) part[1], Docs.type(name)));
            return r.url(name);
        });
        MboServer.route("POST", "houses/insertHousesInfo", true, r -> {
            JSONObject h = new JSONObject(true);
            h.put("id", Store.nextId(Store.get().houses));
            h.put("mustSeeHouses", 0);
            h.put("brokers", new JSONArray());
            h.put("ownerId", r.user.getIntValue("id"));
            h.put("createTime", Store.today());
            house(r, h);
            Store.get().houses.add(h);
            r.message = "上传成功";
            return h.getString("id");
        });
        MboServer.route("POST", "houses/updateHousesInfo", true, r -> {
            house(r, Store.get().needHouse(r.num("id", 0)));
            r.message = "修改成功";
            return r.str("id");
        });
        MboServer.route("POST", "officeBuilding/insertOfficeBuildingInfo", true, r -> {
            JSONObject b = new JSONObject(true);
            b.put("id", Store.nextId(Store.get().buildings));
            b.put("brokers", new JSONArray());
            b.put("ownerId", r.user.getIntValue("id"));
            b.put("createTime", Store.today());
            building(r, b);
            Store.get().buildings.add(b);
            r.message = "上传成功";
            return b.getString("id");
        });
        MboServer.route("POST", "officeBuilding/updateOfficeBuildingInfo", true, r -> {
            building(r, Store.get().needBuilding(r.num("id", 0)));
            r.message = "修改成功";
            return r.str("id");
        });
    }

    /**
     * Records whose name or abbreviation holds buildingName, as UploadSearchResponse; with
     * noAgent, only buildings that have no broker and no agent application yet.
     */
    private static JSONArray found(MboServer.Req r, List<JSONObject> list, boolean noAgent) {
        String name = r.str("buildingName") == null ? "" : r.str("buildingName");
        JSONArray a = new JSONArray();
        for (JSONObject o : list) {
            if ((o.getString("buildingName") + " " + o.getString("abbreviation")).contains(name) && !(noAgent && hasAgent(o))) {
                a.add(o);
            }
        }
        return a;
    }

    private static boolean hasAgent(JSONObject record) {
        for (JSONObject a : Store.get().agents) {
            if (a.getIntValue("buildingid") == record.getIntValue("id")) {
                return true;
            }
        }
        for (JSONObject b : Store.get().buildings) {
            if (b.getString("officeBuildingName").equals(record.getString("buildingName")) && !b.getJSONArray("brokers").isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Copies an UploadHousesInfoRequest into the house; the JSON text fields are kept parsed. */
    private static void house(MboServer.Req r, JSONObject h) {
        h.put("buildingId", Store.get().needBuilding(r.num("buildingId", 0)).getIntValue("id"));
        int type = r.num("type", 1);
        if (type != 1 && type != 2) {
            throw new MboServer.ApiError(40000, "房源类型错误");
        }
        h.put("type", type);
        for (String k : HOUSE_TEXT) {
            if (r.p.containsKey(k)) {
                h.put(k, r.str(k));
            }
        }
        h.put("renovation", String.valueOf(r.num("renovation", 1)));
        h.put("capacity", r.num("capacity", 0));
        for (String k : new String[]{"picture", "patternPicture", "houseType", "specialLabel", "housesLabel"}) {
            json(r, h, k);
        }
    }

    /** A JSON text field, kept parsed; one not sent stays as it was (empty on insert). */
    private static void json(MboServer.Req r, JSONObject o, String key) {
        if (r.p.containsKey(key) || !o.containsKey(key)) {
            o.put(key, key.toLowerCase().endsWith("label") ? r.object(key) : r.array(key));
        }
    }

    /**
     * Copies an UploadBuildingRequest into the building: businessArea is the district id, parkId
     * the industrial park (its name becomes the entry); a new building is placed at its district.
     */
    private static void building(MboServer.Req r, JSONObject b) {
        Store db = Store.get();
        for (String k : BUILDING_TEXT) {
            if (r.p.containsKey(k)) {
                b.put(k, r.str(k));
            }
        }
        if (b.getString("officeBuildingName") == null || b.getString("officeBuildingName").isEmpty()) {
            throw new MboServer.ApiError(40000, "缺少参数 officeBuildingName");
        }
        JSONObject district = Store.byId(db.districts, r.num("businessArea", 0));
        if (district != null) {
            b.put("businessDistrictName", district.getString("businessDistrictName"));
        } else if (b.getString("businessDistrictName") == null) {
            throw new MboServer.ApiError(40000, "请选择商圈");
        }
        JSONObject park = Store.byId(db.parks, r.num("parkId", 0));
        if (park != null) {
            b.put("entryName", park.getString("entryName"));
        } else if (!b.containsKey("entryName")) {
            b.put("entryName", "");
        }
        if (b.getString("lng") == null && district != null) {
            b.put("lng", String.format(Locale.ROOT, "%.4f", district.getDoubleValue("lng") + b.getIntValue("id") * 0.001));
            b.put("lat", String.format(Locale.ROOT, "%.4f", district.getDoubleValue("lat") + b.getIntValue("id") * 0.001));
        }
        for (String k : new String[]{"label", "metroList", "picture"}) {
            json(r, b, k);
        }
    }
}
