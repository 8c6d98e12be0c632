/* Stand-in for q.rorbin BadgeView (not served by any registry here): a view that draws a red
 * count badge over a target view. Only the members the app uses. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * bindTarget puts the target and this view into a container that takes the target's place (same
 * index, same LayoutParams, same id) and has the target's size; this view covers the container
 * and draws the badge at its gravity. The badge is not clickable, so touches reach the target.
 */
public class QBadgeView extends View implements Badge {
    private static final int BADGE_COLOR = 0xFFE84E40;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect containerRect = new Rect();
    private final Rect badgeRect = new Rect();
    private final RectF badgeRectF = new RectF();
    private final float density;

    private int badgeNumber = 0;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetXPx = 0f;
    private float offsetYPx = 0f;

    public QBadgeView(Context context) {
        super(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        backgroundPaint.setColor(BADGE_COLOR);
        backgroundPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, metrics));
        setVisibility(GONE); // number 0 until setBadgeNumber is called
    }

    @Override
    public Badge bindTarget(View target) {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }
        ViewParent parent = target.getParent();
        if (!(parent instanceof ViewGroup)) {
            throw new IllegalStateException("The target view must be attached to a ViewGroup");
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup group = (ViewGroup) parent;
        int index = group.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        group.removeView(target);

        BadgeContainer container = new BadgeContainer(getContext());
        // Siblings that refer to the target by id (ConstraintLayout, RelativeLayout) now find the
        // container in its place.
        container.setId(target.getId());
        int width = targetParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = targetParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        container.addView(target, new ViewGroup.LayoutParams(width, height));
        container.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        group.addView(container, index, targetParams);
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        offsetXPx = isDpValue ? offsetX * density : offsetX;
        offsetYPx = isDpValue ? offsetY * density : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        setVisibility(badgeNumber == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public String getBadgeText() {
        if (badgeNumber <= 0) {
            return null;
        }
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNumber == 0) {
            return;
        }
        String text = getBadgeText();
        int badgeWidth;
        int badgeHeight;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        if (text == null) {
            badgeWidth = Math.round(8f * density); // plain dot
            badgeHeight = badgeWidth;
        } else {
            badgeHeight = (int) Math.ceil(metrics.descent - metrics.ascent + 4f * density);
            int textWidth = (int) Math.ceil(textPaint.measureText(text) + 8f * density);
            badgeWidth = Math.max(badgeHeight, textWidth);
        }
        containerRect.set(0, 0, getWidth(), getHeight());
        Gravity.apply(badgeGravity, badgeWidth, badgeHeight, containerRect,
                Math.round(offsetXPx), Math.round(offsetYPx), badgeRect, getLayoutDirection());
        badgeRectF.set(badgeRect);
        float radius = badgeHeight / 2f;
        canvas.drawRoundRect(badgeRectF, radius, radius, backgroundPaint);
        if (text != null) {
            float baseline = badgeRectF.centerY() - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, badgeRectF.centerX(), baseline, textPaint);
        }
    }

    /**
     * Holds the target (first child) at its own size and lays every other child (the badge)
     * exactly over it.
     */
    private static final class BadgeContainer extends ViewGroup {
        BadgeContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View target = getChildAt(0);
            if (target == null) {
                setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
                return;
            }
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(resolveSize(target.getMeasuredWidth(), widthMeasureSpec),
                    resolveSize(target.getMeasuredHeight(), heightMeasureSpec));
            int exactWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            int exactHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
            for (int i = 1; i < getChildCount(); i++) {
                getChildAt(i).measure(exactWidth, exactHeight);
            }
        }

        /** A tap on the container (which carries the target's id) is a tap on the target under the badge. */
        @Override
        public boolean performClick() {
            return getChildAt(0).performClick();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).layout(0, 0, right - left, bottom - top);
            }
        }
    }
}
