/* Stand-in for XDroidMvp's ApiSubscriber: hands each failure on to onFail as a NetError. */
package cn.droidlover.xdroidmvp.net;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        NetError error;
        if (e instanceof NetError) {
            error = (NetError) e;
        } else if (e instanceof JsonParseException) {
            error = new NetError("数据解析异常", NetError.ParseError);
        } else if (e instanceof IOException) {
            error = new NetError("网络连接异常", NetError.NoConnectError);
        } else {
            error = new NetError(String.valueOf(e.getMessage()), NetError.OtherError);
        }
        // Always reaches onFail; XDroidMvp's first offers the error to its common error handler.
        onFail(error);
    }

    protected abstract void onFail(NetError error);

    @Override
    public void onComplete() {
    }
}
