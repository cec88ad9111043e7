/* Stand-in for XDroidMvp's IView: what a presenter may call on its view. */
package cn.droidlover.xdroidmvp.mvp;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface IView<P> {
    <T> LifecycleTransformer<T> bindToLifecycle();
}
