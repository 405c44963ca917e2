/*
 * Lets the user drag any child of a FrameLayout by touch through a ViewDragHelper, then settles
 * the released child inside the layout bounds. Depending on the direction attribute, it may
 * instead snap the child to the left or right screen edge with only a showPercent fraction
 * visible. Touches enter through onInterceptTouchEvent and onTouchEvent. The release callback
 * computes leftPosition and topPosition and starts a settle, and computeScroll keeps that settle
 * moving frame by frame. Once a position has been stored, onLayout stops running the normal layout
 * so the settled position is not reset.
 */
package com.dl.draggable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import com.beltetra.suspendlayout.R$styleable;

public class DraggableFrameLayout extends FrameLayout {

    /**
     * Created in the constructor through initDragHelper, so every touch and scroll callback can
     * rely on it being set.
     */
    public ViewDragHelper dragHelper;   // 拖拽工具类

    /**
     * Width of the whole display in pixels, read once at init. Edge snapping in modes 2 and 3
     * measures against this value, not the layout's own width.
     */
    public int screenWidth;  // 屏幕宽度

    // 方向
    public int direction = 0;
    // 当设置为边缘模式时，即该View避免遮挡小部分，露出该View整体大小的百分比，该值仅在边缘模式下有效.
    public float showPercent = 1f;

    /**
     * Both stay -1 until the first release. After that the pair no longer equals (-1, -1), and
     * onLayout stops delegating to FrameLayout.
     */
    public int leftPosition = -1; // child left position
    public int topPosition = -1; // child top position


    public DraggableFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public DraggableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices 0 and 1 of the returned array correspond to direction and showPercent.
        TypedArray array = context.obtainStyledAttributes(attrs, R$styleable.DraggableFrameLayout);

        // Direction 0 (the default) matches the switch's default branch, so the child only stays
        // within bounds. 1 snaps left, 2 snaps right, and 3 snaps to the nearer side.
        direction = array.getInt(R$styleable.DraggableFrameLayout_direction, 0);
        showPercent = array.getFloat(R$styleable.DraggableFrameLayout_showPercent, 1f);
        array.recycle();

        // This must run here, because computeScroll and the touch handlers dereference dragHelper
        // without a null check.
        initDragHelper();

    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling returns true while the settle has not reached its target. Invalidating
        // triggers another computeScroll, so the child moves one step per frame until it arrives.
        if (dragHelper.continueSettling(true))
            invalidate();
    }

    /**
     * 计算屏幕宽度
     */
    public int computeScreenWidth(Context context) {
        // Reads the default display's metrics, so the result is the full screen width regardless
        // of this view's size.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 初始化{@link ViewDragHelper}
     */
    public final void initDragHelper() {
        screenWidth = computeScreenWidth(getContext());

        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Every child can be captured, so any child under the finger is draggable.
                return true;
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // No clamping happens during the drag, so the child can leave the layout. Bounds
                // are applied only in onViewReleased.
                return left;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return top;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A positive range lets the helper treat the child as horizontally draggable. For
                // example, a parent of 1080 and a child of 200 give a range of 880.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                int cWidth = releasedChild.getWidth();
                int cHeight = releasedChild.getHeight();

                int curL = releasedChild.getLeft();
                int curT = releasedChild.getTop();
                // Clamps first to zero, then to the far edge. Example: parent height 1920, child
                // 300, released top 1700; since 1700+300 > 1920, top becomes 1620.
                topPosition = curT < 0 ? 0 : curT;
                leftPosition = curL < 0 ? 0 : curL;

                // 避免超出上下边界
                if (topPosition + cHeight > getHeight()) {
                    topPosition = getHeight() - cHeight;
                }
                // 避免超出左右边界
                if (leftPosition + cWidth > getWidth()) {
                    leftPosition = getWidth() - cWidth;
                }

                // Only the horizontal target is overridden; topPosition keeps its clamped value in
                // every mode.
                switch (direction) {
                    case 1: // 露出部分于左侧
                        // Example: cWidth 200 and showPercent 0.5 give -100, so half the child
                        // hangs past the left edge.
                        leftPosition = -(int) (cWidth * (1 - showPercent));
                        break;

                    case 2: // 露出部分于右侧
                        // Example: screenWidth 1080, cWidth 200 and showPercent 0.5 give 980,
                        // leaving 100 px of the child before the screen's right edge.
                        leftPosition = screenWidth - (int) (cWidth * showPercent);
                        break;

                    case 3: // 根据释放位置露出于左侧或右侧
                        leftPosition = -(int) ((1 - showPercent) * cWidth);
                        // Compares the child's centre with half the screen using the raw curL, not
                        // the clamped value. Example: curL 600 and width 200 give 700 > 540, so
                        // the child goes right.
                        if (curL + cWidth / 2 > screenWidth / 2) {
                            leftPosition = screenWidth - (int) (cWidth * showPercent);
                        }
                        break;

                    default:
                        break;
                }

                // 使用高效的基于scroller平滑滚动来响应手指释放事件
                // 做到平滑滑动到指定位置
                dragHelper.settleCapturedViewAt(leftPosition, topPosition);
                // 不能丢掉这个代码，该方法内部会调用 computeScroll() 方法
                invalidate();
            }

        });
    }

    /**
     * 判断触摸点是否落在某个子view的范围内
     * 通过事件的getX/Y和子view的getX/Y位置匹配判断
     */
    public final boolean isTouchOnChild(MotionEvent ev) {
        // One Rect is reused for each child, since every iteration overwrites all four sides.
        Rect rect = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View mCurrentView = getChildAt(i);

            // getX and getY include translation, so the rectangle follows where the child is drawn
            // after dragging.
            rect.set((int) mCurrentView.getX(), (int) mCurrentView.getY(), (int) mCurrentView.getX() + mCurrentView.getWidth(),
                    (int) mCurrentView.getY() + mCurrentView.getHeight());


            // 落点在子视图的矩形范围内
            if (rect.contains((int) ev.getX(), (int) ev.getY())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 注意该方法的返回值，如果返回true，则表示将事件交给自己处理；
        // 如果返回false，则交给子View处理。在这里我们返回shouldInterceptTouchEvent，
        // 由ViewDragHelper来决定拦不拦截事件，避免事件冲突。
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    /**
     * While no release has stored a position, FrameLayout lays out children normally. Afterwards
     * layout passes are skipped, so the helper's offsets survive requestLayout.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // 避免onLayout方法对我们重新设定的位置进行修改
        if (leftPosition == -1 && topPosition == -1)
            super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 处理事件
        dragHelper.processTouchEvent(event);

        // Returning true only for touches on a child keeps later MOVE and UP events coming to
        // processTouchEvent. A DOWN on empty space returns false, and the gesture passes up to the
        // parent.
        return isTouchOnChild(event);
    }



}
