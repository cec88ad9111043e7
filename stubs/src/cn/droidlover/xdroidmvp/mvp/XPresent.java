/* Stand-in for XDroidMvp's XPresent: a presenter holding its view. */
package cn.droidlover.xdroidmvp.mvp;

public class XPresent<V extends IView> {
    private V v;

    public void attachV(V view) {
        v = view;
    }

    /** The view stays reachable after destroy, since some requests are not bound to the lifecycle. */
    public V getV() {
        return v;
    }
}
