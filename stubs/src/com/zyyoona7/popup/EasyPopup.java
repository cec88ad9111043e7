/* Stand-in for EasyPopup (com.zyyoona7.popup): a PopupWindow around an inflated layout, optionally dimming the screen or a given view. */
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    private static final float DIM_AMOUNT = 0.4f;

    private View contentView;
    private PopupWindow popupWindow;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private ViewGroup dimView;
    private ViewGroup dimmed;
    private ColorDrawable dimDrawable;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    /** true: the popup takes focus and a touch outside closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    /** Dims only this view instead of the whole window. */
    public EasyPopup setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return this;
    }

    public EasyPopup apply() {
        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setOnDismissListener(this::clearDim);
        return this;
    }

    public void showAsDropDown(View anchor) {
        if (popupWindow == null) {
            apply();
        }
        applyDim(anchor);
        popupWindow.showAsDropDown(anchor);
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void applyDim(View anchor) {
        if (!backgroundDimEnable || dimmed != null) {
            return;
        }
        View root = dimView != null ? dimView : anchor.getRootView();
        if (!(root instanceof ViewGroup)) {
            return;
        }
        dimmed = (ViewGroup) root;
        dimDrawable = new ColorDrawable(Color.BLACK);
        dimDrawable.setBounds(0, 0, dimmed.getWidth(), dimmed.getHeight());
        dimDrawable.setAlpha((int) (255 * DIM_AMOUNT));
        dimmed.getOverlay().add(dimDrawable);
    }

    private void clearDim() {
        if (dimmed != null) {
            dimmed.getOverlay().remove(dimDrawable);
            dimmed = null;
            dimDrawable = null;
        }
    }
}
