package com.example.administrator.housedemo.featuer.mbo;

/**
 * Envelope of every MBO answer: JSON {code, message, data}. code 20000 is success; message is the
 * text shown to the user otherwise.
 */
public class ResponseTemplate<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
