/*
 * Declares the backend HTTP endpoints as Retrofit methods, and a Retrofit instance configured
 * elsewhere turns each call into a request against its base URL. Every method returns an RxJava 1
 * Observable, which sends its request only when subscribed and sends it again for each new
 * subscription. Most payloads arrive wrapped in ResponseTemplate, so callers unwrap that common
 * envelope before reading the typed data. GET methods pass their inputs as query parameters
 * through @QueryMap, while POST methods send a request object or a map as the body. Calls that
 * take a token string send it as the X-haoyouzu-Token header, and the caller must supply it on
 * every such call.
 */
package com.example.administrator.housedemo.featuer.server;

import com.example.administrator.housedemo.featuer.mbo.ResponseTemplate;
import com.example.administrator.housedemo.featuer.mbo.enty.RankTypeName;
import com.example.administrator.housedemo.featuer.mbo.enty.SelectInfo;
import com.example.administrator.housedemo.featuer.mbo.request.ElectronRequest;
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit's create() builds the implementation at runtime, and each method's annotations are
 * checked when that method is first invoked, so a bad combination fails at call time rather than
 * at compile time.
 */
public interface MBOAPIService {

    /**
     * 快捷登录
     */
    @POST("appUser/quickLogin")
    Observable<ResponseTemplate<LoginResponse>> quickLogin(
            @Body Map<String, Object> map
    );

    /**
     * 发送验证码
     */
    @POST("sms/sendCodeSms")
    Observable<ResponseTemplate<String>> sendCodeSms(
            @Body Map<String, Object> param
    );

//    首页城区,商圈
    @POST("businessDistrict/BusinessList")
    Observable<ResponseTemplate<List<SelectInfo>>> getBusinessList(@Body Map<String, Object> param);

    /**
     * Takes no parameters, yet returns the same SelectInfo list type as the POST getBusinessList
     * above.
     */
    @GET("businessDistrict/selectBusinessDistrictList")
    Observable<ResponseTemplate<List<SelectInfo>>> getBusinessDistrictList();

    /**
     * Each map entry becomes one query parameter, and Retrofit rejects a null key or value with an
     * IllegalArgumentException before any request is sent.
     */
    @GET("metroStation/selectMetroStationList")
    Observable<ResponseTemplate<List<MetroLineResponse>>> getMetroList(@QueryMap Map<String, Object> param);

    /**
     * No-argument GET that returns the park choices as SelectInfo items.
     */
    @GET("industrialPark/list")
    Observable<ResponseTemplate<List<SelectInfo>>> getParkList();

    /**
     * Shares its request and response types with selectAllHouses, and the two calls differ only in
     * the endpoint they hit.
     */
    @POST("houses/selectMustSeeHouses")
    Observable<ResponseTemplate<MustSeeHousesResponse>> selectMustSeeHouses(@Body MustSeeHousesRequest request);

    /**
     * Same filter object as selectMustSeeHouses, so one MustSeeHousesRequest can be sent to either
     * endpoint.
     */
    @POST("houses/selectAllHouses")
    Observable<ResponseTemplate<MustSeeHousesResponse>> selectAllHouses(@Body MustSeeHousesRequest request);

    /**
     * Parsed into OfficeBuildingResponse here, while the getBuildingList overload below sends the
     * same body to this same path and parses it into MustSeeHousesResponse.
     */
    @POST("officeBuilding/selectOfficeBuildingList")
    Observable<ResponseTemplate<OfficeBuildingResponse>> selectOfficeBuildingList(@Body MustSeeHousesRequest request);

    /**
     * Reuses MustSeeHousesRequest for the nearby house query, with the result in the same shape as
     * the must-see list.
     */
    @POST("houses/selectNearlist")
    Observable<ResponseTemplate<MustSeeHousesResponse>> selectNearlist(@Body MustSeeHousesRequest request);

    /**
     * Office-building counterpart of selectNearlist, taking the same request type and returning
     * OfficeBuildingResponse.
     */
    @POST("officeBuilding/selectNearbyOfficeBuilding")
    Observable<ResponseTemplate<OfficeBuildingResponse>> selectNearbyOfficeBuilding(@Body MustSeeHousesRequest request);

    /**
     * Query parameters come from the map, and the payload is a list of AccidListResponse entries
     * rather than a single object.
     */
    @GET("userInfo/listAccid")
    Observable<ResponseTemplate<List<AccidListResponse>>> selectAccIdList(@QueryMap Map<String, Object> param);

    /**
     * Sends the lookup as a map body and still parses the result into MustSeeHousesResponse, the
     * same type as the list queries.
     */
    @POST("houses/selectById")
    Observable<ResponseTemplate<MustSeeHousesResponse>> selectHousesById(@Body Map<String, Object> param);

    /**
     * Retrofit leaves out the header entirely when token is null, so the request goes out without
     * X-haoyouzu-Token instead of failing on the client.
     */
    @POST("feedback/insert")
    Observable<ResponseTemplate<String>> insertProblem(@Body ProblemRequest request, @Header("X-haoyouzu-Token")String token);

    /**
     * Follows the same body-plus-token pattern as insertProblem, with a plain String payload.
     */
    @POST("othRequest/othRequest")
    Observable<ResponseTemplate<String>> uploadOthRequest(@Body OthRequest request, @Header("X-haoyouzu-Token")String token);

    @POST("typeName/selectInfo")
    Observable<ResponseTemplate<UploadSelectInfoResponse>> getUploadSelectInfo();

    /**
     * The payload's list field holds the FeedBackList entries; the map body carries the query
     * parameters.
     */
    @POST("feedback/selectfeedbackList")
    Observable<ResponseTemplate<FeedBackResponse>> selectFeedBackList(@Body Map<String, Object> param,@Header("X-haoyouzu-Token")String token );

    /**
     * Returns the same UploadSearchResponse list type as getHouseList and getNgentNullBuilding,
     * which differ only in endpoint.
     */
    @GET("building/selectBuildingList")
    Observable<ResponseTemplate<List<UploadSearchResponse>>> getBuildingList(@QueryMap Map<String, Object> param);

    /**
     * Same query-map input and result type as getBuildingList, but served from the officeBuilding
     * path.
     */
    @GET("officeBuilding/BuildingList")
    Observable<ResponseTemplate<List<UploadSearchResponse>>> getHouseList(@QueryMap Map<String, Object> param);

    /**
     * Third variant of the UploadSearchResponse list lookup, again driven only by the query map.
     */
    @GET("building/NgentNullBuilding")
    Observable<ResponseTemplate<List<UploadSearchResponse>>> getNgentNullBuilding(@QueryMap Map<String, Object> param);

    /**
     * Shares UploadHousesInfoRequest with updateHousesInfo, so the object a form fills in can go
     * to either insert or update.
     */
    @POST("houses/insertHousesInfo")
    Observable<ResponseTemplate<String>> insertHousesInfo(@Body UploadHousesInfoRequest request,@Header("X-haoyouzu-Token")String token);

    /**
     * Update counterpart of insertHousesInfo: same body type, same token header, String payload.
     */
    @POST("houses/updateHousesInfo")
    Observable<ResponseTemplate<String>> updateHousesInfo(@Body UploadHousesInfoRequest request,@Header("X-haoyouzu-Token")String token);

    /**
     * Token-authenticated GET whose result is HouseInfoResponse, a different shape from the
     * MustSeeHousesResponse list queries.
     */
    @GET("houses/selectHousesInfo")
    Observable<ResponseTemplate<HouseInfoResponse>> selectHousesInfo(@QueryMap Map<String, Object> param,@Header("X-haoyouzu-Token")String token);

    /**
     * Overloads getBuildingList, and Java picks between the two by argument type, so passing a
     * MustSeeHousesRequest selects this POST rather than the query-map GET.
     */
    @POST("officeBuilding/selectOfficeBuildingList")
    Observable<ResponseTemplate<MustSeeHousesResponse>> getBuildingList(@Body MustSeeHousesRequest request);

    /**
     * Shares UploadBuildingRequest with updateBuildingInfo below.
     */
    @POST("officeBuilding/insertOfficeBuildingInfo")
    Observable<ResponseTemplate<String>> insertBuildingInfo(@Body UploadBuildingRequest request,@Header("X-haoyouzu-Token")String token);

    /**
     * Query-map GET with a token, returning BuildingInfoResponse for one building.
     */
    @GET("officeBuilding/selectOfficeBuilding")
    Observable<ResponseTemplate<BuildingInfoResponse>> selectOfficeBuilding(@QueryMap Map<String, Object> param,@Header("X-haoyouzu-Token")String token);

    /**
     * Update counterpart of insertBuildingInfo, with the same request type and header.
     */
    @POST("officeBuilding/updateOfficeBuildingInfo")
    Observable<ResponseTemplate<String>> updateBuildingInfo(@Body UploadBuildingRequest request,@Header("X-haoyouzu-Token")String token);

    /**
     * Reuses the house filter request type, but the result is parsed into LeaseBuildingResponse.
     */
    @POST("officeBuilding/selectLeaseBuilding")
    Observable<ResponseTemplate<LeaseBuildingResponse>> selectLeaseBuilding(@Body MustSeeHousesRequest request);

    /**
     * Sends the map as the body together with the token header and returns UserInfoResponse.
     */
    @POST("userInfo/userInfo")
    Observable<ResponseTemplate<UserInfoResponse>> getUserInfo(@Body Map<String, Object> param, @Header("X-haoyouzu-Token")String token);

    /**
     * Unlike the other inserts, the payload is parsed as an Integer rather than a String.
     */
    @POST("sendLog/insert")
    Observable<ResponseTemplate<Integer>> insertElectron(@Body ElectronRequest request, @Header("X-haoyouzu-Token")String token);

    /**
     * Takes UpdateSendLogRequest plus the token and returns a String payload.
     */
    @POST("sendLog/update")
    Observable<ResponseTemplate<String>> updateSendLog(@Body UpdateSendLogRequest request, @Header("X-haoyouzu-Token")String token);


    /**
     * Reads one send-log record by query parameters into SendLogResponse.
     */
    @GET("sendLog/selectOne")
    Observable<ResponseTemplate<SendLogResponse>> selectSendLog(@QueryMap Map<String, Object> param, @Header("X-haoyouzu-Token")String token);

    /**
     * Has the same signature as freemarker below, differing only in endpoint; both return a String
     * payload.
     */
    @GET("freemarker/connect")
    Observable<ResponseTemplate<String>> freemarkerConnect(@QueryMap Map<String, Object> param, @Header("X-haoyouzu-Token")String token);

    /**
     * Query map plus token, with the payload returned as a String.
     */
    @GET("freemarker/word")
    Observable<ResponseTemplate<String>> freemarker(@QueryMap Map<String, Object> param, @Header("X-haoyouzu-Token")String token);

    /**
     * Parsed into HeadPictureResponse, the same type as getAppletHeadPicture.
     */
    @GET("freemarker/picList")
    Observable<ResponseTemplate<HeadPictureResponse>> getDecorate();

    /**
     * No parameters and no token, sharing its response type with getDecorate.
     */
    @GET("appletHeadPicture/select")
    Observable<ResponseTemplate<HeadPictureResponse>> getAppletHeadPicture();
    /**上传文件*/
    @Multipart
    @POST("picture/pictureUpload")
    Observable<ResponseTemplate<String>> uploadFile(
            @Part MultipartBody.Part params
    );
    /**
     * Map body plus token, with a String payload.
     */
    @POST("browseLog/insert")
    Observable<ResponseTemplate<String>> insertBrowseLog(@Body Map<String, Object> param,@Header("X-haoyouzu-Token")String token ); //浏览记录insert

    /**
     * Uses the token header and returns the same MustSeeHousesResponse shape as the public house
     * lists.
     */
    @POST("houses/selectPostHouses")
    Observable<ResponseTemplate<MustSeeHousesResponse>> selectPostHouses(@Body Map<String, Object> param,@Header("X-haoyouzu-Token")String token );

    /**
     * Sends its data as a map body, not as a multipart part the way uploadFile does.
     */
    @POST("userInfo/headerPic")
    Observable<ResponseTemplate<String>> uploadHead(
            @Body Map<String, Object> param,@Header("X-haoyouzu-Token")String token
    );

    /**
     * Office-side counterpart of selectPostHouses, with the same map body, token and response
     * type.
     */
    @POST("officeBuilding/selectPostOffice")
    Observable<ResponseTemplate<MustSeeHousesResponse>> selectPostOffice(@Body Map<String, Object> param,@Header("X-haoyouzu-Token")String token );
    /**
     * Map body plus token, parsed into MustSeeHousesResponse.
     */
    @POST("officeBuilding/searchList")
    Observable<ResponseTemplate<MustSeeHousesResponse>> searchList(@Body Map<String, Object> param,@Header("X-haoyouzu-Token")String token  );//楼盘列表
    /*关键字搜索*/
    @POST("officeBuilding/searchKey")
    Observable<ResponseTemplate<SearchResponse>> searchKey(@Body Map<String, Object> param,@Header("X-haoyouzu-Token")String token  );
    /**
     * Carries the paging and filter values as query parameters and returns house entries as
     * MustSeeHousesResponse.
     */
    @GET("browseLog/queryHouseByLimit")
    Observable<ResponseTemplate<MustSeeHousesResponse>> queryHouseByLimit(@QueryMap Map<String, Object> param,@Header("X-haoyouzu-Token")String token  );
    /**
     * Same signature as queryHouseByLimit on a different endpoint, so both results are read
     * through MustSeeHousesResponse.
     */
    @GET("browseLog/queryBuildingByLimit")
    Observable<ResponseTemplate<MustSeeHousesResponse>> queryBuildingByLimit(@QueryMap Map<String, Object> param,@Header("X-haoyouzu-Token")String token  );
    /*相关经纪人协议*/
    @GET("agreement/queryAll")
    Observable<ResponseTemplate<Object>> queryAgreement(@QueryMap Map<String, Object> param,@Header("X-haoyouzu-Token")String token  );

    /**
     * Takes no token header, unlike the neighboring browseLog and agreement calls.
     */
    @GET("companyIntro/selectOne")
    Observable<ResponseTemplate<CompanyIntroResponse>> getCompanyIntro(@QueryMap Map<String, Object> param);
    /*删除浏览记录*/
    @POST("browseLog/delete")
    Observable<ResponseTemplate<String>> deleteBrowseLog(@Body Map<String, Object> param,@Header("X-haoyouzu-Token")String token  );

    /*房源排行*/
    @GET("houses/ranklist")
    Observable<ResponseTemplate<List<RankTypeName>>> rankTypeName();
    /*城区商圈*/

    @GET("businessDistrict/list")
    Observable<ResponseTemplate<ResponseTemplate<List<RankSearchResponse>>>> rankSearch();

    /*房源排行列表查询*/
    @POST("houses/getHousesList")
    Observable<ResponseTemplate<RankListResponse>> getRankList(@Body RankListRequest request);

    /*是否关注*/
    @POST("browseLog/housesIsCon")
    Observable<String> housesIsConBrowseLog(@Body Map<String, Object> param,@Header("X-haoyouzu-Token")String token  );

    /*关注*/
    @POST("browseLog/isLight")
    Observable<ResponseTemplate<String>> isLightBrowseLog(@Body Map<String, Object> param,@Header("X-haoyouzu-Token")String token  );
    /*是否强制请求*/
    @POST("agentCompulsory/isAgent")
    Observable<ResponseTemplate<String>> agentCompulsory(@Body Map<String, Object> param,@Header("X-haoyouzu-Token")String token  );

    /*是否强制请求*/
    @GET("agentCompulsory/agentStatus")
    Observable<ResponseTemplate<Object>> agentStatus(@Header("X-haoyouzu-Token")String token  );

}
