/* Stand-in for XDroidMvp's IModel: a response that can report itself as bad. */
package cn.droidlover.xdroidmvp.net;

public interface IModel {
    boolean isNull();

    boolean isAuthError();

    boolean isBizError();

    String getErrorMsg();
}
