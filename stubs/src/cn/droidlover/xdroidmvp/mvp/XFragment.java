/* Stand-in for XDroidMvp's XFragment: inflates getLayoutId(), binds ButterKnife, makes the presenter, calls initData. */
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import cn.droidlover.xstatecontroller.XStateController;

public abstract class XFragment<P> extends RxFragment implements IView<P> {
    protected Activity context;
    private P p;

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        context = (Activity) c;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        p = newP();
        if (p instanceof XPresent) {
            ((XPresent) p).attachV(this);
        }
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public P newP() {
        return null;
    }

    public P getP() {
        return p;
    }

    public void showToast(String msg, int type) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void readyGo(Class<?> clazz) {
        startActivity(new Intent(context, clazz));
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showContent(XStateController controller) {
        controller.showContent();
    }

    public void showEmpty(XStateController controller) {
        controller.showEmpty();
    }
}
