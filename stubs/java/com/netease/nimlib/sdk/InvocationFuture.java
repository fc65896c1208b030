// Stand-in for the NetEase IM SDK's InvocationFuture: a request already under way, whose outcome
// goes to the callback set here.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
