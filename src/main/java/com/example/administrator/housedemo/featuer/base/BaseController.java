package com.example.administrator.housedemo.featuer.base;

/**
 * Subclasses keep their view only through bindView, which the constructor calls.
 */
public abstract class BaseController<V extends IBaseView> {

    public BaseController(V view) {
        bindView(view);
    }

    protected abstract void bindView(V view);
}
