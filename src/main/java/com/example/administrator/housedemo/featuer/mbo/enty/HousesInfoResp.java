/*
 * A plain Serializable bean. The whole detail travels as one object, so each value it holds must
 * be Serializable too: the String fields and pictureList are, and accidlist holds Serializable
 * AccidList rows. Ints read 0 and references read null until their setters run, and nothing here
 * checks or converts a value. One class serves both houses and office buildings, so readers should
 * expect unset fields at those defaults.
 */
package com.example.administrator.housedemo.featuer.mbo.enty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a house, or of an office building (BuildingInfoResponse.officeBuilding). type 1 is a
 * standard office, 2 a shared one; isChoose 1 means the user follows it; renovation "1" is 精修,
 * "2" 毛坯; lng and lat are decimal text.
 */
public class HousesInfoResp implements Serializable {

    /**
     * housesid and buildingId are separate ids. Because 0 is the int default, a zero id cannot be
     * told apart from one that was never set.
     */
    private int housesid;
    private int buildingId;
    /**
     * Values other than 1 and 2 pass through unchanged; a type never set reads 0, which matches
     * neither office kind.
     */
    private int type;
    /**
     * An int flag rather than a boolean; setIsChoose only stores the value and sends nothing
     * anywhere.
     */
    private int isChoose;
    /**
     * An int mark like Houses.mustSeeHouses; the default 0 is not the must-see value 1.
     */
    private int mustSeeHouses;
    /**
     * Declared as ArrayList so the pictures can go straight to APIs that require
     * ArrayList<String>, such as Intent.putStringArrayListExtra, without a copy.
     */
    private ArrayList<String> pictureList;
    /**
     * Declared as the List interface, so whether the stored list is Serializable depends on the
     * list the setter receives.
     */
    private List<MetroStation> metroStationList;
    private List<AccidList> accidlist;
    /**
     * labelList and houseslabelList each hold one MetroStation object, not a list.
     */
    private MetroStation labelList;
    private MetroStation houseslabelList;
    private String rankingName;
    /**
     * sort is text, so comparing two values as strings puts "10" before "9"; parse it first for
     * numeric order.
     */
    private String sort;
    private String officeBuildingName;
    private String businessDistrictName;
    private String entryName;
    private String pedestal;
    private String housesTitle;
    /**
     * monthRent and rent are kept as received text. Double.parseDouble throws
     * NumberFormatException on non-numeric text and NullPointerException on null, so check before
     * parsing.
     */
    private String monthRent;
    private String rent;
    /**
     * Compare with "1".equals(renovation), which is false when the field is null, rather than
     * renovation.equals("1"), which throws when it is null.
     */
    private String renovation;
    private String roomOrientation;
    private String extensive;
    private String patternDescription;
    /**
     * The only int among the descriptive fields, so an unset capacity and a capacity of zero both
     * read 0.
     */
    private int capacity;
    private String landscapeDescription;
    private String estateManagement;
    /**
     * A fee kept as text, like parkingFee and averagePrice; parse it before any arithmetic.
     */
    private String managementFee;
    private String propertyOperator;
    private String address;
    private String peripheryMatching;
    private String regionalAllocation;
    private String coreBuying;
    private String housesCharacteristic;
    private String bus;
    private String developers;
    private String operator;
    private String utilizationRate;
    private String buildingType;
    private String buildingStructure;
    private String elevator;
    private String airConditioner;
    private String floor;
    private String propertyClass;
    private String floorHeight;
    /**
     * A count kept as text, so it is not usable as a number until parsed.
     */
    private String parkingSpacesNumber;
    private String parkingFee;
    private String averagePrice;
    private String mainFloor;
    /**
     * offextensive and standardArea are area texts separate from extensive; none of them is parsed
     * here.
     */
    private String offextensive;
    private String standardArea;
    private String businessStatus;
    private String businessCircles;
    private String decorationCustomization;
    private String networkBroadband;
    private String leaseFiling;
    private String officeFurniture;
    private String cleaning;
    private String alias;
    private String roomNumber;
    /**
     * lng is the east-west value and lat the north-south one; keep the pair together, since
     * swapping them points to a different place.
     */
    private String lng;
    private String lat;
    /**
     * pdfUrl and jpgUrl are plain URL text with no check here; a caller building a request from
     * them should test for null first.
     */
    private String pdfUrl;
    private String jpgUrl;

    public int getHousesid() {
        return housesid;
    }

    public void setHousesid(int housesid) {
        this.housesid = housesid;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public int getMustSeeHouses() {
        return mustSeeHouses;
    }

    public void setMustSeeHouses(int mustSeeHouses) {
        this.mustSeeHouses = mustSeeHouses;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object.
     */
    public ArrayList<String> getPictureList() {
        return pictureList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show here too.
     */
    public void setPictureList(ArrayList<String> pictureList) {
        this.pictureList = pictureList;
    }

    public List<MetroStation> getMetroStationList() {
        return metroStationList;
    }

    public void setMetroStationList(List<MetroStation> metroStationList) {
        this.metroStationList = metroStationList;
    }

    /**
     * Null until set; check it before iterating the brokers.
     */
    public List<AccidList> getAccidlist() {
        return accidlist;
    }

    public void setAccidlist(List<AccidList> accidlist) {
        this.accidlist = accidlist;
    }

    public MetroStation getLabelList() {
        return labelList;
    }

    public void setLabelList(MetroStation labelList) {
        this.labelList = labelList;
    }

    public MetroStation getHouseslabelList() {
        return houseslabelList;
    }

    public void setHouseslabelList(MetroStation houseslabelList) {
        this.houseslabelList = houseslabelList;
    }

    public String getRankingName() {
        return rankingName;
    }

    public void setRankingName(String rankingName) {
        this.rankingName = rankingName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getOfficeBuildingName() {
        return officeBuildingName;
    }

    public void setOfficeBuildingName(String officeBuildingName) {
        this.officeBuildingName = officeBuildingName;
    }

    public String getBusinessDistrictName() {
        return businessDistrictName;
    }

    public void setBusinessDistrictName(String businessDistrictName) {
        this.businessDistrictName = businessDistrictName;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getPedestal() {
        return pedestal;
    }

    public void setPedestal(String pedestal) {
        this.pedestal = pedestal;
    }

    public String getHousesTitle() {
        return housesTitle;
    }

    public void setHousesTitle(String housesTitle) {
        this.housesTitle = housesTitle;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    /**
     * Returns the raw code text, not a display label.
     */
    public String getRenovation() {
        return renovation;
    }

    public void setRenovation(String renovation) {
        this.renovation = renovation;
    }

    public String getRoomOrientation() {
        return roomOrientation;
    }

    public void setRoomOrientation(String roomOrientation) {
        this.roomOrientation = roomOrientation;
    }

    public String getExtensive() {
        return extensive;
    }

    public void setExtensive(String extensive) {
        this.extensive = extensive;
    }

    public String getPatternDescription() {
        return patternDescription;
    }

    public void setPatternDescription(String patternDescription) {
        this.patternDescription = patternDescription;
    }

    /**
     * 0 when never set.
     */
    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getLandscapeDescription() {
        return landscapeDescription;
    }

    public void setLandscapeDescription(String landscapeDescription) {
        this.landscapeDescription = landscapeDescription;
    }

    public String getEstateManagement() {
        return estateManagement;
    }

    public void setEstateManagement(String estateManagement) {
        this.estateManagement = estateManagement;
    }

    public String getManagementFee() {
        return managementFee;
    }

    public void setManagementFee(String managementFee) {
        this.managementFee = managementFee;
    }

    public String getPropertyOperator() {
        return propertyOperator;
    }

    public void setPropertyOperator(String propertyOperator) {
        this.propertyOperator = propertyOperator;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPeripheryMatching() {
        return peripheryMatching;
    }

    public void setPeripheryMatching(String peripheryMatching) {
        this.peripheryMatching = peripheryMatching;
    }

    public String getRegionalAllocation() {
        return regionalAllocation;
    }

    public void setRegionalAllocation(String regionalAllocation) {
        this.regionalAllocation = regionalAllocation;
    }

    public String getCoreBuying() {
        return coreBuying;
    }

    public void setCoreBuying(String coreBuying) {
        this.coreBuying = coreBuying;
    }

    public String getHousesCharacteristic() {
        return housesCharacteristic;
    }

    public void setHousesCharacteristic(String housesCharacteristic) {
        this.housesCharacteristic = housesCharacteristic;
    }

    public String getBus() {
        return bus;
    }

    public void setBus(String bus) {
        this.bus = bus;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getUtilizationRate() {
        return utilizationRate;
    }

    public void setUtilizationRate(String utilizationRate) {
        this.utilizationRate = utilizationRate;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public String getBuildingStructure() {
        return buildingStructure;
    }

    public void setBuildingStructure(String buildingStructure) {
        this.buildingStructure = buildingStructure;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getAirConditioner() {
        return airConditioner;
    }

    public void setAirConditioner(String airConditioner) {
        this.airConditioner = airConditioner;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getPropertyClass() {
        return propertyClass;
    }

    public void setPropertyClass(String propertyClass) {
        this.propertyClass = propertyClass;
    }

    public String getFloorHeight() {
        return floorHeight;
    }

    public void setFloorHeight(String floorHeight) {
        this.floorHeight = floorHeight;
    }

    public String getParkingSpacesNumber() {
        return parkingSpacesNumber;
    }

    public void setParkingSpacesNumber(String parkingSpacesNumber) {
        this.parkingSpacesNumber = parkingSpacesNumber;
    }

    public String getParkingFee() {
        return parkingFee;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getMainFloor() {
        return mainFloor;
    }

    public void setMainFloor(String mainFloor) {
        this.mainFloor = mainFloor;
    }

    public String getOffextensive() {
        return offextensive;
    }

    public void setOffextensive(String offextensive) {
        this.offextensive = offextensive;
    }

    public String getStandardArea() {
        return standardArea;
    }

    public void setStandardArea(String standardArea) {
        this.standardArea = standardArea;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getBusinessCircles() {
        return businessCircles;
    }

    public void setBusinessCircles(String businessCircles) {
        this.businessCircles = businessCircles;
    }

    public String getDecorationCustomization() {
        return decorationCustomization;
    }

    public void setDecorationCustomization(String decorationCustomization) {
        this.decorationCustomization = decorationCustomization;
    }

    public String getNetworkBroadband() {
        return networkBroadband;
    }

    public void setNetworkBroadband(String networkBroadband) {
        this.networkBroadband = networkBroadband;
    }

    public String getLeaseFiling() {
        return leaseFiling;
    }

    public void setLeaseFiling(String leaseFiling) {
        this.leaseFiling = leaseFiling;
    }

    public String getOfficeFurniture() {
        return officeFurniture;
    }

    public void setOfficeFurniture(String officeFurniture) {
        this.officeFurniture = officeFurniture;
    }

    public String getCleaning() {
        return cleaning;
    }

    public void setCleaning(String cleaning) {
        this.cleaning = cleaning;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    /**
     * Returns text; Double.parseDouble turns it into a coordinate and throws on null.
     */
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Null until set; nothing here checks the URL form.
     */
    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getJpgUrl() {
        return jpgUrl;
    }

    public void setJpgUrl(String jpgUrl) {
        this.jpgUrl = jpgUrl;
    }
}
