/*
 * Holds a cooperation request as plain fields filled by setters; nothing is checked or converted,
 * and only innerId can stay absent.
 */
package com.example.administrator.housedemo.featuer.mbo.request;

/**
 * A cooperation request; innerId (the company) is left out unless set.
 */
public class OthRequest {

    /**
     * An unset type reads as 0.
     */
    private int type;
    private String nick;
    private String phone;
    private String request;
    private String cardPicture;
    private String authPicture;
    /**
     * Boxed, so it starts null; setInnerId boxes its int argument, so once set it can't be cleared
     * back to null through the setter.
     */
    private Integer innerId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getCardPicture() {
        return cardPicture;
    }

    public void setCardPicture(String cardPicture) {
        this.cardPicture = cardPicture;
    }

    public String getAuthPicture() {
        return authPicture;
    }

    public void setAuthPicture(String authPicture) {
        this.authPicture = authPicture;
    }

    /**
     * Returns null until setInnerId is called; assigning that result to an int unboxes it and
     * throws NullPointerException.
     */
    public Integer getInnerId() {
        return innerId;
    }

    public void setInnerId(int innerId) {
        this.innerId = innerId;
    }
}
