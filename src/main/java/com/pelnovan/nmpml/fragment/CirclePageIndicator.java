/*
 * Custom View that draws one circle per page of a bound ViewPager, in a row or a column, plus a
 * filled circle for the current page that slides with the scroll offset unless snap is on.
 * setViewPager registers this view as the pager's page-change listener. The scroll and selection
 * callbacks update currentPage, snapPage and pageOffset, which onDraw reads, and pass each event
 * on to an optional second listener. Touches on the indicator page the pager, either by tapping
 * toward one side or by fake dragging. Only currentPage survives state save and restore.
 */
package com.pelnovan.nmpml.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.ViewConfigurationCompat;
import androidx.viewpager.widget.ViewPager;

import com.pelnovan.nmpml.AttrStyleables;
import com.nmpml.R;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    /**
     * Id of the pointer whose x position drives dragging; -1 when no gesture is active.
     */
    public int activePointerId;
    public boolean centered;
    public int currentPage;
    /**
     * Page the filled circle sits on when snap is on. It changes only in onPageSelected or on
     * restore, never during scrolling.
     */
    public int snapPage;
    public boolean dragging;
    public final Paint fillPaint;
    /**
     * Last x seen for the active pointer, from which each move's delta is taken; -1 before any
     * touch.
     */
    public float lastMotionX;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public final Paint pagePaint;
    /**
     * How far, from 0 up to 1, the pager has moved from currentPage toward the next page, as
     * reported by onPageScrolled.
     */
    public float pageOffset;
    /**
     * 0 lays the circles along the width and 1 along the height; setOrientation rejects any other
     * value.
     */
    public int orientation;
    public float radius;
    /**
     * Last scroll state reported by the pager; onPageSelected checks it for idle.
     */
    public int scrollState;
    public boolean snap;
    public final Paint strokePaint;
    /**
     * Paging touch slop in pixels; a move must exceed it before dragging starts. It stays 0 in
     * edit mode.
     */
    public int touchSlop;
    public ViewPager viewPager;

    /**
     * Saved state that carries currentPage alongside the View superclass state. The framework
     * rebuilds it from a Parcel through CREATOR, and the read order must match writeToParcel.
     */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public int currentPage;

        public SavedState(Parcel source) {
            super(source);
            this.currentPage = source.readInt();
        }

        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.currentPage);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }
    }

    /**
     * Starts from the resource defaults and lets styled attributes override each one. In edit mode
     * all of this is skipped, so the paints keep their default colors and radius stays 0.
     */
    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
        this.pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.lastMotionX = -1.0f;
        this.activePointerId = -1;
        if (!isInEditMode()) {
            Resources res = getResources();
            int defaultPageColor = res.getColor(R.color.default_circle_indicator_page_color);
            int defaultFillColor = res.getColor(R.color.default_circle_indicator_fill_color);
            int defaultOrientation = res.getInteger(R.integer.default_circle_indicator_orientation);
            int defaultStrokeColor = res.getColor(R.color.default_circle_indicator_stroke_color);
            float defaultStrokeWidth = res.getDimension(R.dimen.default_circle_indicator_stroke_width);
            float defaultRadius = res.getDimension(R.dimen.default_circle_indicator_radius);
            boolean defaultCentered = res.getBoolean(R.bool.default_circle_indicator_centered);
            boolean defaultSnap = res.getBoolean(R.bool.default_circle_indicator_snap);
            // Attribute indexes into AttrStyleables.CirclePageIndicator as read below: 0
            // orientation, 1 background, 2 centered, 3 fill color, 4 page color, 5 radius, 6 snap,
            // 7 stroke color, 8 stroke width.
            TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.CirclePageIndicator, R.attr.vpiCirclePageIndicatorStyle, 0);
            this.centered = a.getBoolean(2, defaultCentered);
            this.orientation = a.getInt(0, defaultOrientation);
            this.pagePaint.setStyle(Paint.Style.FILL);
            this.pagePaint.setColor(a.getColor(4, defaultPageColor));
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setColor(a.getColor(7, defaultStrokeColor));
            this.strokePaint.setStrokeWidth(a.getDimension(8, defaultStrokeWidth));
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.fillPaint.setColor(a.getColor(3, defaultFillColor));
            this.radius = a.getDimension(5, defaultRadius);
            this.snap = a.getBoolean(6, defaultSnap);
            Drawable background = a.getDrawable(1);
            if (background != null) {
                setBackgroundDrawable(background);
            }
            // The TypedArray has to be recycled once every attribute has been read.
            a.recycle();
            this.touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
        }
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    public void setPageColor(int pageColor) {
        this.pagePaint.setColor(pageColor);
        invalidate();
    }

    public int getPageColor() {
        return this.pagePaint.getColor();
    }

    public void setFillColor(int fillColor) {
        this.fillPaint.setColor(fillColor);
        invalidate();
    }

    public int getFillColor() {
        return this.fillPaint.getColor();
    }

    /**
     * Orientation decides which measured dimension is the long one, so it calls requestLayout
     * rather than only invalidate. For example, setOrientation(2) throws IllegalArgumentException
     * and keeps the old value.
     */
    public void setOrientation(int orientation) {
        switch (orientation) {
            case 0:
            case 1:
                this.orientation = orientation;
                requestLayout();
                return;
            default:
                throw new IllegalArgumentException("Orientation must be either HORIZONTAL or VERTICAL.");
        }
    }

    public int getOrientation() {
        return this.orientation;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokePaint.setColor(strokeColor);
        invalidate();
    }

    public int getStrokeColor() {
        return this.strokePaint.getColor();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public float getStrokeWidth() {
        return this.strokePaint.getStrokeWidth();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public float getRadius() {
        return this.radius;
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    /**
     * Rebinding the same pager does nothing. The old pager is detached first, and a pager without
     * an adapter throws before any field changes. The pager's single listener slot is taken by
     * this view, which passes events on to the listener given to its own setOnPageChangeListener.
     */
    public void setViewPager(ViewPager view) {
        if (this.viewPager != view) {
            if (this.viewPager != null) {
                this.viewPager.setOnPageChangeListener(null);
            }
            if (view.getAdapter() == null) {
                throw new IllegalStateException("ViewPager does not have adapter instance.");
            }
            this.viewPager = view;
            this.viewPager.setOnPageChangeListener(this);
            invalidate();
        }
    }

    /**
     * Moves the pager and sets currentPage at once, so the filled circle jumps before the pager's
     * scroll callbacks arrive. Throws if no pager is bound.
     */
    public void setCurrentItem(int item) {
        if (this.viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        this.viewPager.setCurrentItem(item);
        this.currentPage = item;
        invalidate();
    }

    /**
     * The listener stored here receives every pager event after this view has handled it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager with at least one page is bound.
        if (this.viewPager != null) {
            int count = this.viewPager.getAdapter().getCount();
            if (count != 0) {
                // If the adapter has shrunk below currentPage, the pager moves to the last page
                // and this frame is skipped; the invalidate inside setCurrentItem draws the next
                // one.
                if (this.currentPage >= count) {
                    setCurrentItem(count - 1);
                    return;
                }
                int longSize;
                int longPaddingBefore;
                int longPaddingAfter;
                int shortPaddingBefore;
                if (this.orientation == 0) {
                    longSize = getWidth();
                    longPaddingBefore = getPaddingLeft();
                    longPaddingAfter = getPaddingRight();
                    shortPaddingBefore = getPaddingTop();
                } else {
                    longSize = getHeight();
                    longPaddingBefore = getPaddingTop();
                    longPaddingAfter = getPaddingBottom();
                    shortPaddingBefore = getPaddingLeft();
                }
                // Circles are 2r wide with gaps of r, so their centres are 3r apart. Example,
                // horizontal and centered, with radius 5, 4 pages, width 100 and no padding:
                // longOffset = 5 + (100/2 - 4*15/2) = 25, giving centres at 25, 40, 55 and 70.
                float threeRadius = this.radius * 3.0f;
                float shortOffset = ((float) shortPaddingBefore) + this.radius;
                float longOffset = ((float) longPaddingBefore) + this.radius;
                if (this.centered) {
                    longOffset += (((float) ((longSize - longPaddingBefore) - longPaddingAfter)) / 2.0f) - ((((float) count) * threeRadius) / 2.0f);
                }
                float dX;
                float dY;
                // With a stroke, the fill radius shrinks by half the stroke width so the fill
                // stays inside the outline: radius 5 and stroke 2 give 4. The outline is drawn
                // only when this shrink happened, that is, when the stroke width is positive.
                float pageFillRadius = this.radius;
                if (this.strokePaint.getStrokeWidth() > 0.0f) {
                    pageFillRadius -= this.strokePaint.getStrokeWidth() / 2.0f;
                }
                for (int iLoop = 0; iLoop < count; iLoop++) {
                    float drawLong = longOffset + (((float) iLoop) * threeRadius);
                    if (this.orientation == 0) {
                        dX = drawLong;
                        dY = shortOffset;
                    } else {
                        dX = shortOffset;
                        dY = drawLong;
                    }
                    // A fully transparent page paint skips the fill draw, leaving just the
                    // outline.
                    if (this.pagePaint.getAlpha() > 0) {
                        canvas.drawCircle(dX, dY, pageFillRadius, this.pagePaint);
                    }
                    if (pageFillRadius != this.radius) {
                        canvas.drawCircle(dX, dY, this.radius, this.strokePaint);
                    }
                }
                // Without snap the marker follows the scroll: page 1 at offset 0.5 with radius 5
                // gives cx = 15 + 7.5 = 22.5, halfway between the second and third centres. With
                // snap it stays on snapPage until a new page is selected.
                float cx = ((float) (this.snap ? this.snapPage : this.currentPage)) * threeRadius;
                if (!this.snap) {
                    cx += this.pageOffset * threeRadius;
                }
                if (this.orientation == 0) {
                    dX = longOffset + cx;
                    dY = shortOffset;
                } else {
                    dX = shortOffset;
                    dY = longOffset + cx;
                }
                canvas.drawCircle(dX, dY, this.radius, this.fillPaint);
            }
        }
    }

    // Scroll state of the bound pager changed.
    @Override
    public void onPageScrollStateChanged(int state) {
        this.scrollState = state;
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    // Bound pager is scrolling.
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the first page on screen, so while scrolling back from page 2 it reports 1,
        // with an offset falling from 1 to 0.
        this.currentPage = position;
        this.pageOffset = positionOffset;
        invalidate();
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    // A page of the bound pager was selected.
    @Override
    public void onPageSelected(int position) {
        // Without snap, the selection is applied only when the scroll state is idle; otherwise the
        // scroll callback is already moving currentPage.
        if (this.snap || this.scrollState == ViewPager.SCROLL_STATE_IDLE) {
            this.currentPage = position;
            this.snapPage = position;
            invalidate();
        }
        if (this.pageChangeListener != null) {
            this.pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once a pager with pages is bound, every event is consumed, so this view keeps the whole
        // gesture.
        if (super.onTouchEvent(ev)) {
            return true;
        }
        if (this.viewPager == null || this.viewPager.getAdapter().getCount() == 0) {
            return false;
        }
        // ACTION_MASK strips the pointer index bits so that multi-touch actions match the cases
        // below.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        int index;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.activePointerId = ev.getPointerId(0);
                this.lastMotionX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap without a drag pages by one: x below width/3 goes back and x above
                // 2×width/3 goes forward. E.g. width 300: below 100 goes to the previous page,
                // above 200 to the next. For a cancel the event is consumed but the page stays.
                if (!this.dragging) {
                    int count = this.viewPager.getAdapter().getCount();
                    int width = getWidth();
                    float halfWidth = ((float) width) / 2.0f;
                    float sixthWidth = ((float) width) / 6.0f;
                    if (this.currentPage > 0 && ev.getX() < halfWidth - sixthWidth) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            this.viewPager.setCurrentItem(this.currentPage - 1);
                        }
                        return true;
                    } else if (this.currentPage < count - 1 && ev.getX() > halfWidth + sixthWidth) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            this.viewPager.setCurrentItem(this.currentPage + 1);
                        }
                        return true;
                    }
                }
                // After a drag, or a tap outside both side zones, the gesture state resets and any
                // fake drag ends, which lets the pager settle on a page.
                this.dragging = false;
                this.activePointerId = -1;
                if (this.viewPager.isFakeDragging()) {
                    this.viewPager.endFakeDrag();
                    break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the active pointer's x is used, whatever the orientation. Once it has moved
                // more than touchSlop from lastMotionX, dragging starts and each later move passes
                // its delta to the pager.
                float x = ev.getX(ev.findPointerIndex(this.activePointerId));
                float deltaX = x - this.lastMotionX;
                if (!this.dragging && Math.abs(deltaX) > ((float) this.touchSlop)) {
                    this.dragging = true;
                }
                if (this.dragging) {
                    this.lastMotionX = x;
                    ViewPager pager = this.viewPager;
                    if (!pager.isFakeDragging()) {
                        // Start a fake drag on the pager. It fails while the pager is being
                        // dragged, and the move is dropped, though lastMotionX has already advanced.
                        boolean fakeDragStarted = pager.beginFakeDrag();
                        if (!fakeDragStarted) {
                            break;
                        }
                    }
                    this.viewPager.fakeDragBy(deltaX);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A newly pressed finger becomes the active pointer and resets the reference x.
                index = ev.getActionIndex();
                this.lastMotionX = ev.getX(index);
                this.activePointerId = ev.getPointerId(index);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                index = ev.getActionIndex();
                // When the active finger lifts, the other of the first two pointers takes over:
                // lifting index 0 picks the pointer at index 1, and any other index picks index 0.
                if (ev.getPointerId(index) == this.activePointerId) {
                    this.activePointerId = ev.getPointerId(index == 0 ? 1 : 0);
                }
                this.lastMotionX = ev.getX(ev.findPointerIndex(this.activePointerId));
                break;
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The long axis holds all the circles and the short axis holds one, so which axis gets
        // which measure depends on orientation.
        if (this.orientation == 0) {
            setMeasuredDimension(measureLong(widthMeasureSpec), measureShort(heightMeasureSpec));
        } else {
            setMeasuredDimension(measureShort(widthMeasureSpec), measureLong(heightMeasureSpec));
        }
    }

    /**
     * Returns the spec size as is in EXACTLY mode or with no pager. Otherwise it uses count
     * circles of 2r with r gaps, plus padding and 1 px for rounding, capped by size under
     * AT_MOST; 4 pages, radius 5, no padding: 15 + 40 + 1 = 56.
     */
    public final int measureLong(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY || this.viewPager == null) {
            return size;
        }
        int count = this.viewPager.getAdapter().getCount();
        float padding = (float) (getPaddingLeft() + getPaddingRight());
        result = (int) ((((float) (count - 1)) * this.radius) + ((((float) (count * 2)) * this.radius) + padding) + 1.0f);
        if (mode == MeasureSpec.AT_MOST) {
            return Math.min(result, size);
        }
        return result;
    }

    /**
     * Returns the spec size in EXACTLY mode. Otherwise it needs one diameter plus top and bottom
     * padding and 1 px for rounding: radius 5 with 4 px of padding on each side gives 10 + 8 + 1 =
     * 19, capped by size under AT_MOST.
     */
    public final int measureShort(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        }
        int result = (int) ((((float) (getPaddingTop() + getPaddingBottom())) + (2.0f * this.radius)) + 1.0f);
        if (mode == MeasureSpec.AT_MOST) {
            return Math.min(result, size);
        }
        return result;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState. snapPage is set as well, so
        // a snapping indicator shows the restored page before any selection event arrives.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.currentPage = savedState.currentPage;
        this.snapPage = this.currentPage;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only currentPage is stored; snapPage is set from it on restore, and the offset comes
        // back from later scroll callbacks.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPage = this.currentPage;
        return savedState;
    }
}
