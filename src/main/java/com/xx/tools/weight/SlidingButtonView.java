package com.xx.tools.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 侧滑删除行: a list row that slides left to reveal a delete button. Its one child is a horizontal
 * row whose first child is the content (made as wide as the screen by the adapter) and whose
 * second child is the button. Released past half the button's width the row snaps open, otherwise
 * closed. The listener hears of every touch (so the adapter can close another open row) and of
 * each opening.
 */
public class SlidingButtonView extends HorizontalScrollView {

    /** Implemented by the adapter that keeps track of the one open row. */
    public interface IonSlidingButtonListener {
        /** The row (view) has snapped open. */
        void onMenuIsOpen(View view);

        /** A finger went down or moved on the row. */
        void onDownOrMove(SlidingButtonView slidingButtonView);
    }

    private IonSlidingButtonListener listener;
    private boolean isOpen;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    /** Slides the row back so the delete button is hidden. */
    public void closeMenu() {
        isOpen = false;
        smoothScrollTo(0, 0);
    }

    /** Width of the delete button (the row's second child), 0 when there is none. */
    private int getMenuWidth() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup row = (ViewGroup) getChildAt(0);
        if (row.getChildCount() < 2) {
            return 0;
        }
        return row.getChildAt(1).getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // A new size (e.g. a rebound row) starts closed.
            isOpen = false;
            scrollTo(0, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A recycled row comes back closed.
        isOpen = false;
        scrollTo(0, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && listener != null) {
            listener.onDownOrMove(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            super.onTouchEvent(ev);
            settle();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Snaps open when slid past half the button's width, else closed. */
    private void settle() {
        int menuWidth = getMenuWidth();
        if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
            smoothScrollTo(menuWidth, 0);
            if (!isOpen) {
                isOpen = true;
                if (listener != null) {
                    listener.onMenuIsOpen(this);
                }
            }
        } else {
            closeMenu();
        }
    }
}
