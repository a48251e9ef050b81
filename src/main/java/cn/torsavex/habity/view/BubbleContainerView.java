/*
 * Places up to eight tappable, floating bubbles at fixed fractional spots inside a
 * ConstraintLayout, one per slot number 1 to 8 taken from each BubbleInfo. Slot coordinates can
 * only be computed once the view has a size, so a one-shot pre-draw listener fills itemPositions
 * and then replays whatever list was set earlier; before that, setBubbleInfoList only stores the
 * list. For each entry, showBubbles reuses the slot's view or inflates, constrains and animates a
 * new one, then rebinds its content. Slots missing from the latest list are torn down by
 * clearExtraBubbles, which drops both the view and its animator.
 */
package cn.torsavex.habity.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Point;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.torsavex.basebiz.listener.OnItemClickListener;
import cn.torsavex.baselib.util.AnimationHelper;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.home.goal.bean.BubbleInfo;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 气泡视图
 */
public class BubbleContainerView extends ConstraintLayout {
    private List<BubbleInfo> bubbleInfoList;
    /**
     * Slot number to pixel offset from the parent's top-left corner. It stays empty until the
     * first pre-draw, and showBubbles does nothing while it is empty.
     */
    private HashMap<Integer, Point> itemPositions = new HashMap<>();
    /**
     * Live bubble views keyed by slot; the slot number is also used as each view's id.
     */
    private ArrayMap<Integer, View> bubbleViewMap = new ArrayMap<>();
    /**
     * Float animators keyed by slot, kept so removeBubble can cancel them together with their
     * view.
     */
    private ArrayMap<Integer, AnimatorSet> animationSetMap = new ArrayMap<>();
    private OnItemClickListener<BubbleInfo> onItemClickListener;

    public BubbleContainerView(Context context) {
        this(context, null);
    }

    public BubbleContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The listener removes itself after the first pre-draw, so positions come from the first
        // laid-out size and later size changes do not recompute them.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                markPositions();
                getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // Starts with an empty list so markPositions can always replay it, even if no caller has
        // set one yet.
        bubbleInfoList = new ArrayList<>();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Each slot's offset is a fixed fraction of the current width and height. For example, with
     * w=1000 and h=2000, slot 1 becomes (800, 300) and slot 2 becomes (56, 900).
     */
    private void markPositions() {
        itemPositions.clear();
        int w = getWidth();
        int h = getHeight();
        int itemSize = getResources().getDimensionPixelSize(R.dimen.float_ad_item_size);
        int itemHalfSize = itemSize / 2;
        itemPositions.put(1, new Point((int) (((float) w) * 0.8f), (int) (((float) h) * 0.15f)));
        itemPositions.put(2, new Point((int) (((float) w) * 0.056f), (int) (((float) h) * 0.45f)));
        itemPositions.put(3, new Point((int) (((float) w) * 0.808f), (int) (((float) h) * 0.4f)));
        itemPositions.put(4, new Point((int) (((float) w) * 0.418f), (int) (((float) h) * 0.38f)));
        itemPositions.put(5, new Point((int) (((float) w) * 0.232f), (int) (((float) h) * 0.555f)));
        itemPositions.put(6, new Point((int) (((float) w) * 0.618f), (int) (((float) h) * 0.54f)));
        itemPositions.put(7, new Point((int) (((float) w) * 0.106f), (int) (((float) h) * 0.772f)));
        itemPositions.put(8, new Point((int) (((float) w) * 0.76f), (int) (((float) h) * 0.706f)));
        // Replays the list stored before the size was known, now that positions exist.
        setBubbleInfoList(bubbleInfoList);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public List<BubbleInfo> getBubbleInfoList() {
        return bubbleInfoList;
    }

    public void setBubbleInfoList(List<BubbleInfo> bubbleInfoList) {
        this.bubbleInfoList = bubbleInfoList;
        // Before the first pre-draw this only stores the list, because showBubbles returns early;
        // the list is drawn later from markPositions.
        showBubbles(bubbleInfoList);
    }

    public OnItemClickListener<BubbleInfo> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<BubbleInfo> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void showBubbles(List<BubbleInfo> bubbleInfoList) {
        if (ObjectUtils.isEmpty(itemPositions)) {
            return;
        }
        if (ObjectUtils.isNotEmpty(bubbleInfoList)) {
            Random r = new Random();
            for (BubbleInfo ad : bubbleInfoList) {
                int adPos = ad.getPosition();
                // The loop stops at the first entry whose slot is outside 1..8, so entries after
                // it in the list are not bound on this call.
                if (adPos <= 0 || adPos > 8) {
                    break;
                }
                View adView = bubbleViewMap.get(adPos);
                if (adView == null) {
                    // The view is inflated without attaching and then gets its slot number as id,
                    // so the ConstraintSet below can refer to it.
                    adView = LayoutInflater.from(getContext()).inflate(R.layout.bubble_view, this, false);
                    adView.setId(adPos);
                    addView(adView);
                    ConstraintSet constraintSet = new ConstraintSet();
                    // The set is cloned after addView so it includes the new child. START and TOP
                    // are tied to the parent with margins point.x and point.y, which pins the
                    // bubble's top-left corner at the slot offset.
                    constraintSet.clone(this);
                    Point point = itemPositions.get(adPos);
                    constraintSet.connect(adPos, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, point.x);
                    constraintSet.connect(adPos, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, point.y);
                    constraintSet.applyTo(this);
                    // A random start delay of 0 to 2999 ms keeps the bubbles from floating in step
                    // with each other.
                    AnimatorSet animator = AnimationHelper.startFloatAnimation(adView, 10, 10, 5000, r.nextInt(3000));
                    animationSetMap.put(adPos, animator);
                }
                // Existing slot views are reused, and only their icon, text and click handler are
                // rebound.
                setBubbleInfo(adView, ad);
                bubbleViewMap.put(ad.getPosition(), adView);
            }
        }
        // This also runs for a null or empty list, and in that case every bubble is removed.
        clearExtraBubbles(bubbleInfoList);
    }

    /**
     * 收集游戏币
     *
     * @return 是否成功收集游戏币
     */
    public boolean collectCoin() {
        // Only the first "gold_coin" entry matters. The method returns true only when a listener
        // exists and has been called; without a listener or a coin entry it returns false.
        if (ObjectUtils.isNotEmpty(bubbleInfoList)) {
            for (BubbleInfo adData : bubbleInfoList) {
                if (adData.getType().equals("gold_coin")) {
                    if (this.onItemClickListener != null) {
                        this.onItemClickListener.onClick(adData);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void clearExtraBubbles(List<BubbleInfo> bubbleInfoList) {
        // 获取要删除的气泡位置
        List<Integer> removedPos = new ArrayList<>();
        // Starts from every occupied slot and strikes out those still in the list. If the list is
        // empty, nothing is struck out and all slots are removed.
        removedPos.addAll(bubbleViewMap.keySet());
        for (Integer pos : bubbleViewMap.keySet()) {
            if (ObjectUtils.isNotEmpty(bubbleInfoList)) {
                for (BubbleInfo bInfo : bubbleInfoList) {
                    if (bInfo.getPosition() == pos) {
                        // 保留仍在列表中的位置
                        removedPos.remove(pos);
                        break;
                    }
                }
            }
        }
        for (int pos : removedPos) {
            removeBubble(pos);
        }
    }


    /**
     * Shows the icon through Glide and the numeric value, or empty text when the value is
     * negative. The click handler reads onItemClickListener when tapped, so a listener set later
     * still takes effect.
     */
    private void setBubbleInfo(View view, BubbleInfo bubbleInfo) {
        // 设置气泡信息
        ImageView bgIv = view.findViewById(R.id.bg_iv);
        TextView infoTv = (TextView) view.findViewById(R.id.info_tv);
        Glide.with(view).load(bubbleInfo.getIcon()).into(bgIv);
        if (bubbleInfo.getValue() >= 0) {
            infoTv.setText(String.valueOf(bubbleInfo.getValue()));
        } else {
            infoTv.setText("");
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(bubbleInfo);
                }
            }
        });
    }

    private void removeBubble(int pos) {
        // Both maps are cleared for the slot. The animator is cancelled before the view leaves the
        // layout, and each step tolerates a slot that was never filled.
        View bubbleView = bubbleViewMap.remove(pos);
        AnimatorSet animatorSet = animationSetMap.remove(pos);
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (bubbleView != null) {
            removeView(bubbleView);
        }
    }
}
