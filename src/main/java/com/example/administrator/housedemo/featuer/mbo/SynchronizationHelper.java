/*
 * Gives callers one static entry point for the app's server calls. Each method hands its arguments
 * unchanged to the same-named MBOManager method and returns that method's rx.Observable as it is.
 * No state is held and nothing is subscribed here, so when a request runs, on which thread, and
 * how errors reach the caller are all decided by MBOManager and the subscriber. Most results come
 * wrapped in ResponseTemplate with the payload as its type parameter; housesIsConBrowseLog is the
 * one method whose Observable carries a bare String. These are RxJava 1 Observables, not the
 * io.reactivex types used by the sharing code.
 */
package com.example.administrator.housedemo.featuer.mbo;

import com.example.administrator.housedemo.featuer.mbo.enty.RankTypeName;
import com.example.administrator.housedemo.featuer.mbo.enty.SelectInfo;
import com.example.administrator.housedemo.featuer.mbo.request.ElectronRequest;
import com.example.administrator.housedemo.featuer.mbo.request.FreemarkerRequest;
import com.example.administrator.housedemo.featuer.mbo.request.MustSeeHousesRequest;
import com.example.administrator.housedemo.featuer.mbo.request.OthRequest;
import com.example.administrator.housedemo.featuer.mbo.request.ProblemRequest;
import com.example.administrator.housedemo.featuer.mbo.request.RankListRequest;
import com.example.administrator.housedemo.featuer.mbo.request.UpdateSendLogRequest;
import com.example.administrator.housedemo.featuer.mbo.request.UploadBuildingRequest;
import com.example.administrator.housedemo.featuer.mbo.request.UploadHousesInfoRequest;
import com.example.administrator.housedemo.featuer.mbo.response.AccidListResponse;
import com.example.administrator.housedemo.featuer.mbo.response.BuildingInfoResponse;
import com.example.administrator.housedemo.featuer.mbo.response.CompanyIntroResponse;
import com.example.administrator.housedemo.featuer.mbo.response.FeedBackResponse;
import com.example.administrator.housedemo.featuer.mbo.response.HeadPictureResponse;
import com.example.administrator.housedemo.featuer.mbo.response.HouseInfoResponse;
import com.example.administrator.housedemo.featuer.mbo.response.LeaseBuildingResponse;
import com.example.administrator.housedemo.featuer.mbo.response.LoginResponse;
import com.example.administrator.housedemo.featuer.mbo.response.MetroLineResponse;
import com.example.administrator.housedemo.featuer.mbo.response.MustSeeHousesResponse;
import com.example.administrator.housedemo.featuer.mbo.response.OfficeBuildingResponse;
import com.example.administrator.housedemo.featuer.mbo.response.RankListResponse;
import com.example.administrator.housedemo.featuer.mbo.response.RankSearchResponse;
import com.example.administrator.housedemo.featuer.mbo.response.SearchResponse;
import com.example.administrator.housedemo.featuer.mbo.response.SendLogResponse;
import com.example.administrator.housedemo.featuer.mbo.response.UploadSearchResponse;
import com.example.administrator.housedemo.featuer.mbo.response.UploadSelectInfoResponse;
import com.example.administrator.housedemo.featuer.mbo.response.UserInfoResponse;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SynchronizationHelper {

    /**
     * 验证码
     */
    public static Observable<ResponseTemplate<String>> sendCodeSms(Map<String, Object> map) {
        // The map is forwarded as given, with no keys checked or added here, and the payload is a
        // plain String.
        return MBOManager.sendCodeSms(map);
    }

    /**
     * 登录
     */
    public static Observable<ResponseTemplate<LoginResponse>> quickLogin(Map<String, Object> map) {
        // Uses the same map-in pattern as sendCodeSms, but the payload is a LoginResponse.
        return MBOManager.quickLogin(map);
    }


    public static Observable<ResponseTemplate<HeadPictureResponse>> getAppletHeadPicture() {
        // Takes no argument; getDecorate below answers with the same HeadPictureResponse type.
        return MBOManager.getAppletHeadPicture();
    }


    /**
     * 顶级房源推荐
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectMustSeeHouses(MustSeeHousesRequest housesRequest) {
        // The one MustSeeHousesRequest type also feeds selectOfficeBuildingList, selectAllHouses,
        // selectLeaseBuilding, selectNearlist and selectNearbyOfficeBuilding, while the payload
        // type differs from call to call.
        return MBOManager.selectMustSeeHouses(housesRequest);
    }

    /**
     * 顶级园区推荐
     */
    public static Observable<ResponseTemplate<OfficeBuildingResponse>> selectOfficeBuildingList(MustSeeHousesRequest housesRequest) {
        // Takes the same request as selectMustSeeHouses but answers with OfficeBuildingResponse,
        // the type that selectNearbyOfficeBuilding also returns.
        return MBOManager.selectOfficeBuildingList(housesRequest);
    }

    /**
     * 顶级房源推荐
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectAllHouses(String type, MustSeeHousesRequest housesRequest) {
        // The type string travels beside the request rather than inside it, and the payload type
        // matches selectMustSeeHouses.
        return MBOManager.selectAllHouses(type, housesRequest);
    }

    /**
     * 房源详情
     */
    public static Observable<ResponseTemplate<HouseInfoResponse>> selectHousesInfo(int id) {
        // The int id goes straight through, and no check for zero or negative ids is made here.
        return MBOManager.selectHousesInfo(id);

    }

    /**
     * 租房列表
     */
    public static Observable<ResponseTemplate<LeaseBuildingResponse>> selectLeaseBuilding(MustSeeHousesRequest housesRequest) {
        // Of the methods here, only this one answers with LeaseBuildingResponse.
        return MBOManager.selectLeaseBuilding(housesRequest);
    }
    /**
     * 最新发布
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectNearlist(MustSeeHousesRequest housesRequest) {
        // One of six methods here answering with MustSeeHousesResponse, so one result handler type
        // can serve them all.
        return MBOManager.selectNearlist(housesRequest);
    }

    /**
     * 同园区推荐
     */
    public static Observable<ResponseTemplate<OfficeBuildingResponse>> selectNearbyOfficeBuilding(MustSeeHousesRequest housesRequest) {
        return MBOManager.selectNearbyOfficeBuilding(housesRequest);

    }

    /**
     * 园区楼宇详情
     */
    public static Observable<ResponseTemplate<BuildingInfoResponse>> selectOfficeBuilding(int id) {
        // Takes a building id, where selectHousesInfo takes a house id and answers with
        // HouseInfoResponse.
        return MBOManager.selectOfficeBuilding(id);
    }

    /**
     * ”清单“类型
     */
    public static Observable<ResponseTemplate<List<RankTypeName>>> rankTypeName(){
        // No argument; the List of RankTypeName sits directly inside the ResponseTemplate.
        return MBOManager.rankTypeName();
    }
    /**
     * 标签搜索
     */
    public static Observable<ResponseTemplate<ResponseTemplate<List<RankSearchResponse>>>> rankSearch(){
        // The payload is itself a ResponseTemplate wrapping the list, so callers unwrap two levels
        // to reach the RankSearchResponse items.
        return MBOManager.rankSearch();
    }


    public static Observable<ResponseTemplate<RankListResponse>> getRankList(RankListRequest housesRequest){
        // RankListRequest is used by no other method here, and the result is a single
        // RankListResponse, not a list.
        return MBOManager.getRankList(housesRequest);
    }

    /**
     * 上传文件
     */
    public static Observable<ResponseTemplate<String>> uploadFile(File file) {
        // Only the File object is passed on; reading and sending its bytes happen in MBOManager.
        return MBOManager.uploadFile(file);
    }

    /**
     * 上传头像
     */
    public static Observable<ResponseTemplate<String>> uploadHead(String url) {
        // This takes the picture URL as a String. uploadFile also answers with a String.
        return MBOManager.uploadHead(url);
    }

    /**
     * 触发生成合同
     */
    public static Observable<ResponseTemplate<String>> freemarker(int type) {
        // type is the document picked from Constant.myTools (1 看房确认书, 2 租赁意向书).
        return MBOManager.freemarker(type);
    }


    /**
     * 返回当前用户信息
     */
    public static Observable<ResponseTemplate<UserInfoResponse>> getUserInfo() {
        return MBOManager.getUserInfo();
    }

    /**
     * 精准搜索添加需求
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> queryHouseByLimit(Map<String, Object> map, int type) {
        // type, which picks the endpoint, is passed separately from the filter map.
        return MBOManager.queryHouseByLimit(map, type);
    }


    /**
     * 租房列表添加需求
     */
    public static Observable<ResponseTemplate<String>> uploadOthRequest(OthRequest othRequest) {
        // OthRequest goes as one object, and the String payload matches the other upload and
        // insert calls except insertElectron.
        return MBOManager.uploadOthRequest(othRequest);

    }

    /**
     * 公司介绍
     */
    public static Observable<ResponseTemplate<CompanyIntroResponse>> getCompanyIntro(int companyId) {
        return MBOManager.getCompanyIntro(companyId);
    }

    /**
     * 精选装修
     */
    public static Observable<ResponseTemplate<HeadPictureResponse>> getDecorate() {
        return MBOManager.getDecorate();
    }
    /**
     * 记录浏览记录和咨询记录
     */
    public static Observable<ResponseTemplate<String>> insertBrowseLog(int type,Map<String,Object> map) {
        // The int type comes before the map here, the reverse of queryHouseByLimit, which takes
        // the map first.
        return MBOManager.insertBrowseLog(type,map);
    }

    public static Observable<String> housesIsConBrowseLog(int type, int id) {
        // Unlike every other method here, the Observable carries a bare String with no
        // ResponseTemplate wrapper, so no ResponseTemplate fields can be read from it.
        return MBOManager.housesIsConBrowseLog(type,id);
    }


    /**
     * 搜索
     */
    public static Observable<ResponseTemplate<SearchResponse>> searchKey(String word){
        // Takes a single search word and answers with SearchResponse, while searchList below takes
        // a map and answers with MustSeeHousesResponse.
        return MBOManager.searchKey(word);
    }

    /**
     * 列表搜索
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> searchList(Map<String, Object> map){
        return MBOManager.searchList(map);
    }

    // 反馈问题

    public static Observable<ResponseTemplate<String>> insertProblem(ProblemRequest problemRequest){
        // Sends one ProblemRequest and gets a String back; the feedback list is read separately
        // through selectFeedBackList.
        return MBOManager.insertProblem(problemRequest);
    }


    /**
     * 选择地点列表
     */

    public static Observable<ResponseTemplate<List<UploadSearchResponse>>> getBuildingList(String buildingName,int type){
        // buildingName is a String and type an int, and both are forwarded as they are.
        return MBOManager.getBuildingList(buildingName,type);
    }


    /**
     * 根据name值获取字典value值
     */
    public static Observable<ResponseTemplate<UploadSelectInfoResponse>> getUploadSelectInfo(){
        // Takes no argument and answers with one UploadSelectInfoResponse.
        return MBOManager.getUploadSelectInfo();
    }

    /**
     * 上传房源
     */
    public static Observable<ResponseTemplate<String>> insertHousesInfo(UploadHousesInfoRequest uploadHousesInfoRequest,int appletType){
        // appletType goes as a separate int beside the request object, not as a field of it.
        return MBOManager.insertHousesInfo(uploadHousesInfoRequest,appletType);
    }

    /**
     * 商务查询
     */
    public static Observable<ResponseTemplate<List<SelectInfo>>> getUploadBuildingList(int type){
        // This takes an int type, while getBusinessList takes a String. Both answer with a List of
        // SelectInfo.
        return MBOManager.getUploadBuildingList(type);
    }


    public static Observable<ResponseTemplate<List<MetroLineResponse>>> getMetroList(int lineLevel){
        // lineLevel is forwarded unchanged, and each call answers with a List of
        // MetroLineResponse.
        return  MBOManager.getMetroList(lineLevel);
    }

    /**
     * 上传楼宇
     */
    public static Observable<ResponseTemplate<String>> insertBuildingInfo(UploadBuildingRequest uploadBuildingRequest,int buildingParentId){
        // buildingParentId travels beside the UploadBuildingRequest, in the same object-then-int
        // shape as insertHousesInfo.
        return MBOManager.insertBuildingInfo(uploadBuildingRequest,buildingParentId);
    }

    /**
     * 商务查询
     */
    public static Observable<ResponseTemplate<List<SelectInfo>>> getBusinessList(String name){
        // Answers with the same List of SelectInfo as getUploadBuildingList, but the lookup key
        // here is a name String.
        return MBOManager.getBusinessList(name);
    }

    /**
     * 上传成功后获取相关信息
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectHousesById(int id){
        // Looks up a single id yet answers with MustSeeHousesResponse, the same type the house
        // list calls use.
        return MBOManager.selectHousesById(id);
    }

    /**
     * 电子确认单
     */
    public static Observable<ResponseTemplate<Integer>> insertElectron(ElectronRequest electronRequest){
        // The only insert here whose payload is an Integer rather than a String.
        return MBOManager.insertElectron(electronRequest);
    }

    /**
     * 获取催发详情
     */
    public static Observable<ResponseTemplate<SendLogResponse>>  selectSendLog(int id){
        // Reads a SendLogResponse by int id; updateSendLog below writes changes through its own
        // request object.
        return MBOManager.selectSendLog(id);
    }

    /**
     * 修改催费记录
     */
    public static Observable<ResponseTemplate<String>> updateSendLog(UpdateSendLogRequest updateSendLogRequest){
        return MBOManager.updateSendLog(updateSendLogRequest);
    }

    /**
     * 租、代收款查询
     */
    public static Observable<ResponseTemplate<List<AccidListResponse>>> selectAccIdList(String name){
        // The name String is forwarded unchanged, and the result is a List of AccidListResponse.
        return MBOManager.selectAccIdList(name);
    }

    /**
     * 电子合同
     */
    public static Observable<ResponseTemplate<String>> freemarkerConnect(FreemarkerRequest freemarkerRequest){
        // FreemarkerRequest goes as one object and the payload is a String, the same shape
        // freemarker has for its int type.
        return MBOManager.freemarkerConnect(freemarkerRequest);
    }

    /**
     * 问题反馈列表
     */
    public static Observable<ResponseTemplate<FeedBackResponse>> selectFeedBackList(){
        return MBOManager.selectFeedBackList();
    }
    /**
     * 确定协议
     */
    public static Observable<ResponseTemplate<Object>> queryAgreement(int type){
        // The payload is typed as Object, as in agentStatus, so callers must cast it to use any
        // field.
        return MBOManager.queryAgreement(type);
    }


    /**
     * 获取经纪人名下没有楼宇的列表
     */
    public static Observable<ResponseTemplate<List<UploadSearchResponse>>> getNgentNullBuilding(String key){
        // The key String is forwarded unchanged, and the payload is the same List of
        // UploadSearchResponse that getBuildingList returns.
        return MBOManager.getNgentNullBuilding(key);
    }


    /**
     * 强制绑定楼宇
     */

    public static Observable<ResponseTemplate<String>> agentCompulsory(Map<String,Object> map){
        // The map is passed on as given, and the payload is a String.
        return MBOManager.agentCompulsory(map);
    }

    /**
     * 获取楼宇的状态
     */
    public static Observable<ResponseTemplate<Object>> agentStatus(){
        // Takes no argument, and the Object payload has to be cast by the caller, as with
        // queryAgreement.
        return MBOManager.agentStatus();
    }

}
