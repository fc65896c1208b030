/*
 * Wraps each remote call of MBOService in a static method that returns an RxJava 1 Observable,
 * already set to run its upstream work on the io scheduler and to hand results to subscribers on
 * the Android main thread. Arguments arrive as request objects or raw maps, or as primitives and
 * strings that a method packs into a fresh HashMap under fixed keys. Where a type flag is taken, a
 * plain if chain picks the service method, and every branch shares one response type so one
 * scheduler chain serves them all. Many calls also pass DataProviderFactory.getToken() next to
 * their payload. No operator in any chain catches errors, so failures always reach the
 * subscriber's onError.
 */
package com.example.administrator.housedemo.featuer.mbo;

import com.example.administrator.housedemo.featuer.custom.Constant;
import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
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
import com.example.administrator.housedemo.featuer.server.MBOService;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The class declares no fields and only static methods. Nothing is shared between calls apart from
 * what MBOService and DataProviderFactory return each time they are asked, so methods can be
 * called in any order and from any thread that builds the chain.
 */
public class MBOManager {


    /**
     * Passes the caller's map through untouched and without a token. Nothing here checks its keys,
     * so they must already match what the service method expects.
     */
    public static Observable<ResponseTemplate<String>> sendCodeSms(Map<String ,Object> map) {
        // subscribeOn(Schedulers.io()) moves the subscription, and any work the service Observable
        // does when subscribed, onto the io pool. observeOn(AndroidSchedulers.mainThread()) then
        // makes onNext, onError and onCompleted run on the main thread, so subscribers may touch
        // views directly. Without observeOn, results would be delivered on an io thread.
        return MBOService.getMBOService().sendCodeSms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }


    /**
     * Sends the caller's map without a token. The LoginResponse payload is typed, so subscribers
     * read it without casting.
     */
    public static Observable<ResponseTemplate<LoginResponse>> quickLogin(Map<String ,Object> map) {
        return MBOService.getMBOService().quickLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<LoginResponse>>() {
                    @Override
                    public void call(ResponseTemplate<LoginResponse> re) {

                    }
                });
    }

    /**
     * Takes no arguments and sends no token. Each subscription receives its result as a
     * HeadPictureResponse inside ResponseTemplate.
     */
    public static Observable<ResponseTemplate<HeadPictureResponse>> getAppletHeadPicture() {
        return MBOService.getMBOService().getAppletHeadPicture()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<HeadPictureResponse>>() {
                    @Override
                    public void call(ResponseTemplate<HeadPictureResponse> re) {

                    }
                });
    }

    /**
     * The MustSeeHousesRequest type also drives selectMustSeeHouses, selectLeaseBuilding,
     * selectNearlist and selectNearbyOfficeBuilding. Only the service method and the response type
     * differ, and none of these sends a token.
     */
    public static Observable<ResponseTemplate<OfficeBuildingResponse>> selectOfficeBuildingList(MustSeeHousesRequest request) {
        return MBOService.getMBOService().selectOfficeBuildingList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<OfficeBuildingResponse>>() {
                    @Override
                    public void call(ResponseTemplate<OfficeBuildingResponse> re) {

                    }
                });
    }

    /**
     * Returns the MustSeeHousesResponse shape that several list methods here share. One subscriber
     * type can therefore handle results from this method, selectAllHouses, selectNearlist,
     * searchList and queryHouseByLimit alike.
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectMustSeeHouses(MustSeeHousesRequest request) {
        return MBOService.getMBOService().selectMustSeeHouses(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<MustSeeHousesResponse>>() {
                    @Override
                    public void call(ResponseTemplate<MustSeeHousesResponse> re) {

                    }
                });
    }

    /**
     * Chooses between two list endpoints by comparing type with the first entry of
     * Constant.houseBuildingType. An equal string goes to selectAllHouses, and any other string
     * goes to the request-taking getBuildingList. A null type throws NullPointerException here,
     * before any Observable exists, because equals is called on type itself.
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectAllHouses(String type, MustSeeHousesRequest request) {
        Observable<ResponseTemplate<MustSeeHousesResponse>> observable;
        if (type.equals(Constant.houseBuildingType[0])) {
            observable = MBOService.getMBOService().selectAllHouses(request);
        } else {
            // This getBuildingList overload takes the request object. The map-taking overload is
            // the one used by getBuildingList(String, int) further down.
            observable = MBOService.getMBOService().getBuildingList(request);
        }
        // Both branches yield the same response type, so the shared scheduler chain is applied to
        // whichever Observable was chosen.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<MustSeeHousesResponse>>() {
                    @Override
                    public void call(ResponseTemplate<MustSeeHousesResponse> re) {

                    }
                });
    }


    /**
     * The int id is boxed into the map under "id", and the token is sent beside it.
     * selectHousesById sends the same "id" key but no token and returns a different type.
     */
    public static Observable<ResponseTemplate<HouseInfoResponse>> selectHousesInfo(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // getToken() is evaluated now, while the Observable is being built. An Observable that is
        // kept and subscribed later still carries the token that was current at this call, and the
        // same holds for every token-passing method here.
        return MBOService.getMBOService().selectHousesInfo(map, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<HouseInfoResponse>>() {
                    @Override
                    public void call(ResponseTemplate<HouseInfoResponse> re) {

                    }
                });
    }


    /**
     * The request's fields are sent as given. No paging or filter default is added here, and no
     * token is sent.
     */
    public static Observable<ResponseTemplate<LeaseBuildingResponse>> selectLeaseBuilding(MustSeeHousesRequest request) {
        return MBOService.getMBOService().selectLeaseBuilding(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<LeaseBuildingResponse>>() {
                    @Override
                    public void call(ResponseTemplate<LeaseBuildingResponse> re) {

                    }
                });
    }

    /**
     * Returns the shared MustSeeHousesResponse list shape. selectNearbyOfficeBuilding takes the
     * same request type but gets OfficeBuildingResponse from its own endpoint.
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectNearlist(MustSeeHousesRequest request) {
        return MBOService.getMBOService().selectNearlist(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<MustSeeHousesResponse>>() {
                    @Override
                    public void call(ResponseTemplate<MustSeeHousesResponse> re) {

                    }
                });
    }

    /**
     * Shares its response type with selectOfficeBuildingList. Both send only the request object,
     * without a token.
     */
    public static Observable<ResponseTemplate<OfficeBuildingResponse>> selectNearbyOfficeBuilding(MustSeeHousesRequest request) {
        return MBOService.getMBOService().selectNearbyOfficeBuilding(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<OfficeBuildingResponse>>() {
                    @Override
                    public void call(ResponseTemplate<OfficeBuildingResponse> re) {

                    }
                });
    }

    /**
     * Mirrors selectHousesInfo for a building: the id goes under "id", the token is sent
     * alongside, and a BuildingInfoResponse comes back.
     */
    public static Observable<ResponseTemplate<BuildingInfoResponse>> selectOfficeBuilding(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return MBOService.getMBOService().selectOfficeBuilding(map, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<BuildingInfoResponse>>() {
                    @Override
                    public void call(ResponseTemplate<BuildingInfoResponse> re) {

                    }
                });
    }

    /**
     * The payload is a List of RankTypeName inside ResponseTemplate. No arguments and no token are
     * sent.
     */
    public static Observable<ResponseTemplate<List<RankTypeName>>> rankTypeName() {
        return MBOService.getMBOService().rankTypeName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<List<RankTypeName>>>() {
                    @Override
                    public void call(ResponseTemplate<List<RankTypeName>> re) {

                    }
                });
    }

    /**
     * The payload is wrapped twice. A subscriber reaches the List<RankSearchResponse> by
     * unwrapping the outer ResponseTemplate first and then the inner one.
     */
    public static Observable<ResponseTemplate<ResponseTemplate<List<RankSearchResponse>>>> rankSearch() {
        return MBOService.getMBOService().rankSearch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<ResponseTemplate<List<RankSearchResponse>>>>() {
                    @Override
                    public void call(ResponseTemplate<ResponseTemplate<List<RankSearchResponse>>> re) {

                    }
                });
    }

    /**
     * Sends the RankListRequest as is, without a token.
     */
    public static Observable<ResponseTemplate<RankListResponse>> getRankList(RankListRequest request){
        return MBOService.getMBOService().getRankList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<RankListResponse>>() {
                    @Override
                    public void call(ResponseTemplate<RankListResponse> re) {

                    }
                });
    }


    //文件上传
    public static Observable<ResponseTemplate<String>> uploadFile(File file) {
        // Wraps the file as a body whose media type is multipart/form-data with a UTF-8 charset.
        // OkHttp reads the file's bytes when the body is written, so the file must still exist
        // when the request is sent, not only when this method runs.
        RequestBody image_file = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
        String encodeStr = null;
        try {
            // The file name is URL-encoded as UTF-8 before it goes into the part header. For
            // example, "my photo.jpg" becomes "my+photo.jpg", and "é.png" becomes "%C3%A9.png".
            encodeStr = URLEncoder.encode(file.getName(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The part's form field name is "file", and the encoded name is the filename the server
        // receives.
        MultipartBody.Part file_part = MultipartBody.Part.createFormData("file", encodeStr, image_file);
        return MBOService.getMBOService().uploadFile(file_part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> successResponseResponseTemplate) {

                    }
                });

    }

    //上传头像
    public static Observable<ResponseTemplate<String>> uploadHead(String url) {
        // Sends the picture URL under "pictureUrl" together with the token. HashMap accepts null
        // values, so a null url is passed to the service unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("pictureUrl", url);
        return MBOService.getMBOService().uploadHead(map, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * The int type goes under "type" along with the token. The String payload is handed to
     * subscribers as it arrives.
     */
    public static Observable<ResponseTemplate<String>> freemarker(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        return MBOService.getMBOService().freemarker(map, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * The user id comes from DataProviderFactory.getUserId() at call time, not from a parameter,
     * so it reflects whatever is stored when this method runs.
     */
    public static Observable<ResponseTemplate<UserInfoResponse>> getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", DataProviderFactory.getUserId());
        return MBOService.getMBOService().getUserInfo(map, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<UserInfoResponse>>() {
                    @Override
                    public void call(ResponseTemplate<UserInfoResponse> re) {

                    }
                });
    }

    /**
     * type picks the endpoint: 0 is queryBuildingByLimit, 1 is queryHouseByLimit, and 2 is
     * selectPostOffice. Any other value, including negatives, goes to selectPostHouses. The same
     * map and token go to whichever endpoint is chosen.
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> queryHouseByLimit(Map<String ,Object> map, int type) {
        // Exactly one of the four service methods is called per invocation, and getToken() is read
        // once, inside the chosen branch.
        Observable<ResponseTemplate<MustSeeHousesResponse>> observable;
        if (type == 0) {
            observable = MBOService.getMBOService().queryBuildingByLimit(map, DataProviderFactory.getToken());
        } else if (type == 1) {
            observable = MBOService.getMBOService().queryHouseByLimit(map, DataProviderFactory.getToken());
        } else if (type == 2) {
            observable = MBOService.getMBOService().selectPostOffice(map, DataProviderFactory.getToken());
        } else {
            observable = MBOService.getMBOService().selectPostHouses(map, DataProviderFactory.getToken());
        }
        // Every branch returns MustSeeHousesResponse, so callers handle building and house results
        // with one subscriber whatever type they passed.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<MustSeeHousesResponse>>() {
                    @Override
                    public void call(ResponseTemplate<MustSeeHousesResponse> re) {

                    }
                });
    }

    /**
     * Sends the OthRequest object together with the token.
     */
    public static Observable<ResponseTemplate<String>> uploadOthRequest(OthRequest request) {
        return MBOService.getMBOService().uploadOthRequest(request, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * Unlike most id lookups here, this sends the "id" map without a token.
     */
    public static Observable<ResponseTemplate<CompanyIntroResponse>> getCompanyIntro(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return MBOService.getMBOService().getCompanyIntro(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<CompanyIntroResponse>>() {
                    @Override
                    public void call(ResponseTemplate<CompanyIntroResponse> re) {

                    }
                });
    }

    /**
     * Returns the same HeadPictureResponse type as getAppletHeadPicture, but from its own service
     * method and with no arguments.
     */
    public static Observable<ResponseTemplate<HeadPictureResponse>> getDecorate() {
        return MBOService.getMBOService().getDecorate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<HeadPictureResponse>>() {
                    @Override
                    public void call(ResponseTemplate<HeadPictureResponse> re) {

                    }
                });
    }

    /**
     * A type of 1 calls insertBrowseLog and 2 calls isLightBrowseLog. Every other value, such as
     * 0, 3 or -1, calls deleteBrowseLog. Each branch gets the caller's map and the token
     * unchanged.
     */
    public static Observable<ResponseTemplate<String>> insertBrowseLog(int type, Map<String ,Object> map) {
        Observable<ResponseTemplate<String>> observable;
        if (type == 1) {
            observable = MBOService.getMBOService().insertBrowseLog(map, DataProviderFactory.getToken());
        } else if (type == 2) {
            observable = MBOService.getMBOService().isLightBrowseLog(map, DataProviderFactory.getToken());
        } else {
            observable = MBOService.getMBOService().deleteBrowseLog(map, DataProviderFactory.getToken());
        }
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * The id goes under the key "browseId" and the type (1 house, 2 building) under "browseType".
     * The result is a bare String, not a ResponseTemplate, so subscribers get no wrapper to check.
     */
    public static Observable<String> housesIsConBrowseLog(int type, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("browseId", id);
        map.put("browseType", type);
        Observable<String> observable;
        if (type == 1) {
            observable = MBOService.getMBOService().housesIsConBrowseLog(map, DataProviderFactory.getToken());
        } else {
            observable = MBOService.getMBOService().housesIsConBrowseLog(map, DataProviderFactory.getToken());
        }
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String re) {

                    }
                });
    }

    /**
     * The search word goes under "word" with the token. An empty or null word is passed on without
     * any check.
     */
    public static Observable<ResponseTemplate<SearchResponse>> searchKey(String word) {
        Map<String, Object> map = new HashMap<>();
        map.put("word", word);
        return MBOService.getMBOService().searchKey(map, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<SearchResponse>>() {
                    @Override
                    public void call(ResponseTemplate<SearchResponse> re) {

                    }
                });
    }


    /**
     * Sends the caller's map with the token. It returns the shared MustSeeHousesResponse list
     * shape, the same type the other house lists use.
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> searchList(Map<String, Object> map){
        return MBOService.getMBOService().searchList(map, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<MustSeeHousesResponse>>() {
                    @Override
                    public void call(ResponseTemplate<MustSeeHousesResponse> re) {

                    }
                });
    }


    /**
     * Sends the ProblemRequest with the token. The String payload reaches subscribers untouched.
     */
    public static Observable<ResponseTemplate<String>> insertProblem(ProblemRequest request) {
        return MBOService.getMBOService().insertProblem(request, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * A type of 1 asks getHouseList, and any other value asks the map-taking getBuildingList. Both
     * receive only "buildingName" and no token, and both return a List of UploadSearchResponse.
     */
    public static Observable<ResponseTemplate<List<UploadSearchResponse>>> getBuildingList(String buildingName, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("buildingName", buildingName);
        Observable<ResponseTemplate<List<UploadSearchResponse>>> observable;
        if (type == 1) {
            observable = MBOService.getMBOService().getHouseList(map);
        } else {
            observable = MBOService.getMBOService().getBuildingList(map);
        }
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<List<UploadSearchResponse>>>() {
                    @Override
                    public void call(ResponseTemplate<List<UploadSearchResponse>> re) {

                    }
                });
    }

    /**
     * Takes no arguments and sends no token. The UploadSelectInfoResponse payload arrives
     * unchanged.
     */
    public static Observable<ResponseTemplate<UploadSelectInfoResponse>> getUploadSelectInfo() {
        return MBOService.getMBOService().getUploadSelectInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<UploadSelectInfoResponse>>() {
                    @Override
                    public void call(ResponseTemplate<UploadSelectInfoResponse> re) {

                    }
                });
    }


    /**
     * A type of 1 calls insertHousesInfo and any other value calls updateHousesInfo, so passing 0
     * or 2 both update. Both branches send the same request object and the token.
     */
    public static Observable<ResponseTemplate<String>> insertHousesInfo(UploadHousesInfoRequest request, int type) {
        Observable<ResponseTemplate<String>> observable;
        if (type == 1) {
            observable = MBOService.getMBOService().insertHousesInfo(request, DataProviderFactory.getToken());
        } else {
            observable = MBOService.getMBOService().updateHousesInfo(request, DataProviderFactory.getToken());
        }
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }


    /**
     * A type of 1 returns getParkList and any other value returns getBusinessDistrictList. Neither
     * call takes arguments or a token, and both yield a List of SelectInfo.
     */
    public static Observable<ResponseTemplate<List<SelectInfo>>> getUploadBuildingList(int type) {
        Observable<ResponseTemplate<List<SelectInfo>>> observable;
        if (type == 1) {
            observable = MBOService.getMBOService().getParkList();
        } else {
            observable = MBOService.getMBOService().getBusinessDistrictList();
        }
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<List<SelectInfo>>>() {
                    @Override
                    public void call(ResponseTemplate<List<SelectInfo>> re) {

                    }
                });
    }

    /**
     * The city id goes under "cityId" without a token. The result is a list of MetroLineResponse.
     */
    public static Observable<ResponseTemplate<List<MetroLineResponse>>> getMetroList(int cityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityId", cityId);
        return MBOService.getMBOService().getMetroList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<List<MetroLineResponse>>>() {
                    @Override
                    public void call(ResponseTemplate<List<MetroLineResponse>> re) {

                    }
                });
    }


    /**
     * Uses the same split as insertHousesInfo: a type of 1 inserts and every other value updates,
     * each sending the request and the token.
     */
    public static Observable<ResponseTemplate<String>> insertBuildingInfo(UploadBuildingRequest request, int type) {
        Observable<ResponseTemplate<String>> observable;
        if (type == 1) {
            observable = MBOService.getMBOService().insertBuildingInfo(request, DataProviderFactory.getToken());
        } else {
            observable = MBOService.getMBOService().updateBuildingInfo(request, DataProviderFactory.getToken());
        }
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * The district name goes under "businessDistrictName" without a token. The result has the same
     * List<SelectInfo> shape as getUploadBuildingList.
     */
    public static Observable<ResponseTemplate<List<SelectInfo>>> getBusinessList(String businessDistrictName) {
        Map<String, Object> map = new HashMap<>();
        map.put("businessDistrictName", businessDistrictName);
        return MBOService.getMBOService().getBusinessList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<List<SelectInfo>>>() {
                    @Override
                    public void call(ResponseTemplate<List<SelectInfo>> re) {

                    }
                });
    }

    /**
     * Sends "id" without a token. It returns a MustSeeHousesResponse rather than the
     * HouseInfoResponse that selectHousesInfo gives for an id.
     */
    public static Observable<ResponseTemplate<MustSeeHousesResponse>> selectHousesById(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return MBOService.getMBOService().selectHousesById(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<MustSeeHousesResponse>>() {
                    @Override
                    public void call(ResponseTemplate<MustSeeHousesResponse> re) {

                    }
                });
    }


    /**
     * The payload is an Integer, the only numeric payload type among these methods. The request is
     * sent with the token.
     */
    public static Observable<ResponseTemplate<Integer>> insertElectron(ElectronRequest request) {
        return MBOService.getMBOService().insertElectron(request, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<Integer>>() {
                    @Override
                    public void call(ResponseTemplate<Integer> re) {

                    }
                });
    }

    /**
     * The id goes under "id" together with the token, and a SendLogResponse comes back.
     */
    public static Observable<ResponseTemplate<SendLogResponse>> selectSendLog(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return MBOService.getMBOService().selectSendLog(map, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<SendLogResponse>>() {
                    @Override
                    public void call(ResponseTemplate<SendLogResponse> re) {

                    }
                });
    }

    /**
     * Sends the UpdateSendLogRequest with the token. The String payload is not inspected here.
     */
    public static Observable<ResponseTemplate<String>> updateSendLog(UpdateSendLogRequest request) {
        return MBOService.getMBOService().updateSendLog(request, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * The nickname goes under "nickName" without a token. The result is a list of
     * AccidListResponse.
     */
    public static Observable<ResponseTemplate<List<AccidListResponse>>> selectAccIdList(String nickName) {
        Map<String, Object> map = new HashMap<>();
        map.put("nickName", nickName);
        return MBOService.getMBOService().selectAccIdList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<List<AccidListResponse>>>() {
                    @Override
                    public void call(ResponseTemplate<List<AccidListResponse>> re) {

                    }
                });
    }

    public static Observable<ResponseTemplate<String>> freemarkerConnect(FreemarkerRequest request) {
        Map<String, Object> map = new HashMap<>();
        // Copies three getters from the request into the keys "sort", "housesId" and
        // "accidMessage". Only these three values reach the service, not the request object
        // itself. A null request throws NullPointerException here, before any Observable is built.
        map.put("sort",request.getSort());
        map.put("housesId",request.getHousesId());
        map.put("accidMessage",request.getAccidMessage());
        return MBOService.getMBOService().freemarkerConnect(map, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }


    /**
     * The page is fixed at currentPage 1 and pageSize 100. No parameter lets a caller ask for
     * another page or size.
     */
    public static Observable<ResponseTemplate<FeedBackResponse>> selectFeedBackList() {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", 100);
        return MBOService.getMBOService().selectFeedBackList( map, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<FeedBackResponse>>() {
                    @Override
                    public void call(ResponseTemplate<FeedBackResponse> re) {

                    }
                });
    }


    /**
     * The agreement id is sent under the key "id". The payload type is Object, so subscribers
     * must cast it.
     */
    public static Observable<ResponseTemplate<Object>> queryAgreement(int agreementId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", agreementId);
        return MBOService.getMBOService().queryAgreement(map, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<Object>>() {
                    @Override
                    public void call(ResponseTemplate<Object> re) {

                    }
                });
    }

    /**
     * The building name goes under "buildingName" without a token. The result has the same
     * List<UploadSearchResponse> type as getBuildingList(String, int), so one list adapter can
     * serve both.
     */
    public static Observable<ResponseTemplate<List<UploadSearchResponse>>> getNgentNullBuilding(String buildingName) {
        Map<String, Object> map = new HashMap<>();
        map.put("buildingName", buildingName);
        return MBOService.getMBOService().getNgentNullBuilding(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<List<UploadSearchResponse>>>() {
                    @Override
                    public void call(ResponseTemplate<List<UploadSearchResponse>> re) {

                    }
                });
    }

    /**
     * Passes the caller's map on unchanged, together with the token.
     */
    public static Observable<ResponseTemplate<String>> agentCompulsory(Map<String, Object> map) {
        return MBOService.getMBOService().agentCompulsory(map, DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<String>>() {
                    @Override
                    public void call(ResponseTemplate<String> re) {

                    }
                });
    }

    /**
     * The token is the only argument sent. The Object payload must be cast by the subscriber
     * before use.
     */
    public static Observable<ResponseTemplate<Object>> agentStatus() {
        return MBOService.getMBOService().agentStatus(DataProviderFactory.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseTemplate<Object>>() {
                    @Override
                    public void call(ResponseTemplate<Object> re) {

                    }
                });
    }
}
