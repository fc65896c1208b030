/*
 * Realm-managed row with no primary key, so Realm does not stop the same search and token pair
 * from being stored more than once.
 */
package com.example.administrator.housedemo.featuer.mbo.realm_enty;

import io.realm.RealmObject;

/**
 * A search history entry of a user (token).
 */
public class SearchRealm extends RealmObject {

    private String search;
    private String token;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
