package com.example.administrator.housedemo.featuer.server;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The MBO backend's address is the system property "mbo.baseUrl" when set, else defaultBaseUrl,
 * which the Application takes from the string resource mbo_base_url. The service is built once per
 * address.
 */
public class MBOService {
    public static String defaultBaseUrl = "http://localhost:8080/";
    private static MBOAPIService service;
    private static String serviceUrl;

    public static synchronized MBOAPIService getMBOService() {
        String baseUrl = System.getProperty("mbo.baseUrl", defaultBaseUrl);
        if (service == null || !baseUrl.equals(serviceUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .build()
                    .create(MBOAPIService.class);
            serviceUrl = baseUrl;
        }
        return service;
    }
}
