/* Stand-in for XDroidMvp's XActivity: inflates getLayoutId(), binds ButterKnife, makes the presenter, calls initData. */
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import cn.droidlover.xstatecontroller.XStateController;

public abstract class XActivity<P> extends RxAppCompatActivity implements IView<P> {
    protected Activity context;
    private P p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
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

    /** type 0 success, 1 warning, 2 error: all shown as a plain toast. */
    public void showToast(String msg, int type) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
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
