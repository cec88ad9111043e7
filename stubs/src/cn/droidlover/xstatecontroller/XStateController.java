/* Stand-in for XStateController: shows exactly one of its content (the XML children), loading and empty views. */
package cn.droidlover.xstatecontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class XStateController extends FrameLayout {
    private final List<View> content = new ArrayList<>();
    private View loading;
    private View empty;

    public XStateController(Context context) {
        super(context);
    }

    public XStateController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            content.add(getChildAt(i));
        }
    }

    public XStateController loadingView(View view) {
        loading = replace(loading, view);
        return this;
    }

    public XStateController emptyView(View view) {
        empty = replace(empty, view);
        return this;
    }

    private View replace(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        if (view.getParent() == null) {
            addView(view);
        }
        view.setVisibility(GONE);
        return view;
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(loading);
    }

    public void showEmpty() {
        show(empty);
    }

    private void show(View state) {
        for (View v : content) {
            v.setVisibility(state == null ? VISIBLE : GONE);
        }
        if (loading != null) {
            loading.setVisibility(state == loading ? VISIBLE : GONE);
        }
        if (empty != null) {
            empty.setVisibility(state == empty ? VISIBLE : GONE);
        }
    }
}
