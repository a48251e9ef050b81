package com.lanrorex.baselib.view.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Even gaps (in dp) for a grid: horizontal between columns, vertical between rows, and the outer
 * edge gap, shared out so that every column is as wide as the others.
 */
public class AverageGapItemDecoration extends RecyclerView.ItemDecoration {
    public int horizontalGap;
    public int verticalGap;
    public int edgeGap;

    public AverageGapItemDecoration(float horizontalGapDp, float verticalGapDp, float edgeGapDp) {
        this.horizontalGap = SizeUtils.dp2px(horizontalGapDp);
        this.verticalGap = SizeUtils.dp2px(verticalGapDp);
        this.edgeGap = SizeUtils.dp2px(edgeGapDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        // each item gets the same total share of the edges and the gaps
        int share = (2 * edgeGap + (spanCount - 1) * horizontalGap) / spanCount;
        outRect.left = edgeGap + column * (horizontalGap - share);
        outRect.right = share - outRect.left;
        outRect.top = position < spanCount ? 0 : verticalGap;
    }
}
