/*
 * setAdapter creates one child per adapter item at once, and onMeasure and onLayout place the
 * children side by side in content coordinates. Scrolling moves the view's scroll offset, not the
 * children. All touches go to a GestureDetector, which scrolls on a drag and maps a tap back to a
 * child index.
 */
package com.nornelia.keyboard.funemoji.cutegif.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The keyboard's hint strip: every item of the adapter in one row, divided by the divider and
 * scrolled sideways by drag. A tap on an item goes to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private Drawable divider;
    private int dividerWidth;
    /**
     * The total width of the items and the gaps between them, without padding; set by onLayout and
     * used by clampScroll.
     */
    private int contentWidth;
    private final GestureDetector gestureDetector;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouchEvent return true, so the view keeps
                // receiving the rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which moves the content left;
                // the result is clamped to the content.
                scrollTo(clampScroll(getScrollX() + (int) distanceX), 0);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Adds the scroll offset to turn the tap into content coordinates: a tap at 50
                // with scrollX 200 is tested at 250.
                int x = (int) e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index equals the adapter position, because setAdapter adds the
                        // children in item order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    // A new adapter replaces all items and scrolls back to the start.
    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        removeAllViewsInLayout();
        // No views are recycled: every item is built with a null convertView.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++)
            addViewInLayout(adapter.getView(i, null, this), -1,
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    public void setDivider(Drawable divider) {
        this.divider = divider;
        invalidate();
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
        // Gaps move the items, so a new layout is needed, while a new divider only needs a redraw.
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    // Each item is as wide as it needs and as high as the strip.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.makeMeasureSpec(
                Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        // An unspecified width lets each item take its natural width; the height is exact, the
        // strip height less padding.
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + dividerWidth;
        }
        // The last gap is not counted: items 100 and 80 wide with a 2 px divider and no padding
        // end x at 184, giving 182.
        contentWidth = Math.max(0, x - dividerWidth - getPaddingLeft());
        scrollTo(clampScroll(getScrollX()), 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (divider == null || dividerWidth <= 0) return;
        // Stops before the last child, so dividers are drawn only between items.
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + dividerWidth, child.getBottom());
            divider.draw(canvas);
        }
    }

    private int clampScroll(int x) {
        int maxScroll = contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight());
        // When the content is narrower than the view, maxScroll is negative and the result is 0:
        // content 182 wide in a 400 px view pins the scroll to 0.
        return Math.max(0, Math.min(x, maxScroll));
    }

    // Touches on the items are handled here, so a drag that starts on an item still scrolls.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
