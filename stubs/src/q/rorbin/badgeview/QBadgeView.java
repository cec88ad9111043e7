/* Stand-in for BadgeView's QBadgeView: draws a red count badge over a target view (0 shows nothing). */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

public class QBadgeView extends View {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private int badgeNumber;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        badgePaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(unit(TypedValue.COMPLEX_UNIT_SP, 11));
        offsetX = unit(TypedValue.COMPLEX_UNIT_DIP, 1);
        offsetY = offsetX;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? unit(TypedValue.COMPLEX_UNIT_SP, size) : size);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        invalidate();
        return this;
    }

    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? unit(TypedValue.COMPLEX_UNIT_DIP, offsetX) : offsetX;
        this.offsetY = isDpValue ? unit(TypedValue.COMPLEX_UNIT_DIP, offsetY) : offsetY;
        invalidate();
        return this;
    }

    /** A negative number shows a plain dot, 0 hides the badge, above 99 shows "99+". */
    public QBadgeView setBadgeNumber(int badgeNumber) {
        // Only plain display is imitated. The real QBadgeView also offers exact mode, which shows
        // full numbers above 99, and drag-to-dismiss with a drag-state listener. This stub has
        // neither, so it always shows "99+" and ignores touches.
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    /**
     * Puts the target into a container taking its place in the parent, with this badge on top.
     * A target bound before keeps its container; earlier badges in it are replaced by this one.
     */
    public QBadgeView bindTarget(View target) {
        if (target == null) {
            throw new IllegalStateException("target view can not be null");
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent targetParent = target.getParent();
        if (targetParent instanceof BadgeContainer) {
            BadgeContainer container = (BadgeContainer) targetParent;
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (container.getChildAt(i) instanceof QBadgeView) {
                    container.removeViewAt(i);
                }
            }
            container.addView(this);
        } else if (targetParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) targetParent;
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            BadgeContainer container = new BadgeContainer(getContext());
            if (parent instanceof RelativeLayout) {
                // Sibling rules refer to the target's id, so the container takes it over.
                container.setId(target.getId());
            }
            parent.addView(container, index, params);
            container.addView(target);
            container.addView(this);
        } else {
            throw new IllegalStateException("target view must have a parent");
        }
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNumber == 0) {
            return;
        }
        String text = badgeNumber < 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height = badgeNumber < 0 ? unit(TypedValue.COMPLEX_UNIT_DIP, 8) : textHeight + unit(TypedValue.COMPLEX_UNIT_DIP, 2);
        float width = Math.max(height, textPaint.measureText(text) + height * 0.6f);
        width = Math.min(width, getWidth());
        height = Math.min(height, getHeight());

        int gravity = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection());
        float left;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = offsetX;
                break;
            case Gravity.CENTER_HORIZONTAL:
                left = (getWidth() - width) / 2f + offsetX;
                break;
            default:
                left = getWidth() - width - offsetX;
        }
        float top;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                top = getHeight() - height - offsetY;
                break;
            case Gravity.CENTER_VERTICAL:
                top = (getHeight() - height) / 2f + offsetY;
                break;
            default:
                top = offsetY;
        }
        // Kept inside the view so the number is never clipped.
        left = Math.max(0, Math.min(left, getWidth() - width));
        top = Math.max(0, Math.min(top, getHeight() - height));

        badgeRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, badgePaint);
        if (!text.isEmpty()) {
            float baseline = badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
        }
    }

    private float unit(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    /** Sized like the target it holds; the badges on top get exactly the same size. */
    private static class BadgeContainer extends ViewGroup {

        BadgeContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View target = null;
            for (int i = 0; i < getChildCount(); i++) {
                if (!(getChildAt(i) instanceof QBadgeView)) {
                    target = getChildAt(i);
                    break;
                }
            }
            if (target == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            target.measure(widthMeasureSpec, heightMeasureSpec);
            int width = target.getMeasuredWidth();
            int height = target.getMeasuredHeight();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != target) {
                    child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                }
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }
}
