/*
 * Static Realm helpers for three kinds of per-user data: search history, a house draft and a
 * building draft. Every query filters on a "token" field equal to DataProviderFactory.getToken(),
 * so only rows stored under the current token are read or removed. Reads run directly on the
 * caller's Realm. Writes and deletes run inside executeTransaction on that same Realm, which must
 * be usable on the calling thread.
 */
package com.example.administrator.housedemo.featuer.info;

import com.example.administrator.housedemo.featuer.custom.DataProviderFactory;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.SearchRealm;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.UploadBuildingRealm;
import com.example.administrator.housedemo.featuer.mbo.realm_enty.UploadHouseRealm;
import com.orhanobut.logger.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Map;

public class RealmInfo {

    /*****
     * 搜索历史
     *******/
    /**
     * 查询搜索历史
     *
     * @return RealmResults
     */
    public static RealmResults<SearchRealm> getSearchList(final Realm mRealm) {

        // Returns Realm's live results for the current token. An empty history gives an empty
        // result, not null.
        return mRealm.where(SearchRealm.class)
                .equalTo("token", DataProviderFactory.getToken()).findAll();

    }

    public static void saveSearchList(final Realm mRealm, final Map<String, String> map) {


        // Replaces the history rather than adding to it. It first deletes every entry for the
        // token, then inserts one row per map key and ignores the values. For {"a":"1","b":"2"} it
        // stores rows "a" and "b". A null or empty map just clears the history.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                RealmResults<SearchRealm> searchRealm = getSearchList(mRealm);
                searchRealm.deleteAllFromRealm();

                if (map != null && map.size() > 0) {
                    for (Map.Entry<String, String> m : map.entrySet()) {
                        SearchRealm search = new SearchRealm();
                        search.setSearch(m.getKey());
                        search.setToken(DataProviderFactory.getToken());
                        realm.copyToRealm(search);
                    }
                }

            }
        });


    }

    public static void deleteSearchList(final Realm mRealm) {

        // Queried outside the transaction, so a transaction is opened only when there is something
        // to delete.
        final RealmResults<SearchRealm> searchRealm = getSearchList(mRealm);
        if (searchRealm != null && searchRealm.size() > 0) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    searchRealm.deleteAllFromRealm();

                }
            });
        }

    }

    /*****
     * 上传楼盘
     *******/

    /**
     * 查询草稿
     *
     * @return UploadHouseRealm
     */
    public static UploadHouseRealm getHouseRealm(final Realm mRealm) {

        // findFirst returns null when the current token has no saved draft.
        return mRealm.where(UploadHouseRealm.class)
                .equalTo("token", DataProviderFactory.getToken())
                .findFirst();

    }

    /**
     * 删除草稿
     */
    public static void deleteHouseRealm(final Realm mRealm) {

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Deletes every draft under the token, not only the one that getHouseRealm would
                // return.
                RealmResults<UploadHouseRealm> houseRealm = realm.where(UploadHouseRealm.class)
                        .equalTo("token", DataProviderFactory.getToken())
                        .findAll();
                if (houseRealm != null && houseRealm.size() > 0) {
                    houseRealm.deleteAllFromRealm();

                }
            }
        });


    }

    /*****
     * 上传楼盘
     *******/
    public static void UploadBuildingRealmAll(final Realm mRealm) {

        // Only logs how many building rows the token has. Nothing is returned or changed.
        RealmResults<UploadBuildingRealm> buildingRealms = mRealm.where(UploadBuildingRealm.class)
                .equalTo("token", DataProviderFactory.getToken()).findAll();
        if (buildingRealms != null) {

            Logger.d("数据+" + buildingRealms.size());
        }
    }

    public static UploadBuildingRealm getBuildingRealm(final Realm mRealm) {

        // Like getHouseRealm, this returns the first building draft for the token, or null if
        // there is none.
        return mRealm.where(UploadBuildingRealm.class)
                .equalTo("token", DataProviderFactory.getToken())
                .findFirst();
    }

    public static void deleteBuildingRealm(final Realm mRealm) {

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<UploadBuildingRealm> buildingRealm = realm.where(UploadBuildingRealm.class)
                        .equalTo("token", DataProviderFactory.getToken()).findAll();
                if (buildingRealm != null && buildingRealm.size() > 0) {
                    buildingRealm.deleteAllFromRealm();

                }
            }
        });


    }

}
