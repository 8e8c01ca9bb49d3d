package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

/**
 * Stand-in for the pull-to-refresh grid of the handmark library (not served by a package
 * registry): a GridView that calls its refresh listener when it is pulled down from its top.
 */
public class PullToRefreshGridView extends LinearLayout {

    public enum Mode { DISABLED, PULL_FROM_START }

    public enum State { RESET, REFRESHING }

    public interface OnRefreshListener<V extends View> {
        void onRefresh();
    }

    private static final int PULL_DISTANCE = 80;

    private final GridView gridView;
    private Mode mode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    private OnRefreshListener<GridView> listener;
    private float downY = -1;

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gridView = new GridView(context);
        gridView.setNumColumns(1);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final GridView getRefreshableView() {
        return gridView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<GridView> listener) {
        this.listener = listener;
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    public final void setState(State state, boolean... params) {
        this.state = state;
    }

    /** Starts a refresh as a completed pull does. */
    public final void setRefreshing() {
        if (mode == Mode.DISABLED || isRefreshing()) {
            return;
        }
        state = State.REFRESHING;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private boolean atTop() {
        return gridView.getChildCount() == 0
                || (gridView.getFirstVisiblePosition() == 0 && gridView.getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = atTop() ? event.getY() : -1;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && downY >= 0) {
            return event.getY() - downY > PULL_DISTANCE / 2f;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && downY >= 0) {
            if (event.getY() - downY >= PULL_DISTANCE) {
                setRefreshing();
            }
            downY = -1;
        }
        return true;
    }
}
