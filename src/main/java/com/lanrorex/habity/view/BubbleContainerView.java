/*
 * Places up to eight floating reward bubbles at fixed fractional spots inside a ConstraintLayout
 * and keeps them in step with a list of BubbleInfo. On the first pre-draw the spot coordinates are
 * computed from the view size, and then the stored list is rendered. Before that,
 * setBubbleInfoList only records the list. Each render reuses the view already held for a position
 * and refreshes its icon, value and countdown. It then removes views whose position no longer
 * appears in the list. Clicks, and collectCoin for the first "gold_coin" entry, are forwarded to
 * the item listener.
 */
package com.lanrorex.habity.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.util.Consumer;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanrorex.basebiz.listener.OnItemClickListener;
import com.lanrorex.basebiz.view.CountTimeWidget;
import com.lanrorex.baselib.util.AnimationHelper;
import com.lanrorex.baselib.view.clickutil.HabbitClickListener;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.goal.bean.BubbleInfo;
import com.lanrorex.habity.cloud.CloudControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class BubbleContainerView extends ConstraintLayout {

    public List<BubbleInfo> bubbleInfoList;

    /**
     * Maps slot numbers 1–8 to pixel offsets from the parent's start and top edges. It stays empty
     * until the first pre-draw, and showBubbles does nothing while it is empty.
     */
    public HashMap<Integer, Point> itemPositions = new HashMap<>();

    /**
     * Views currently shown, keyed by slot; animationSetMap holds their float animations under the
     * same keys, and removeBubble clears both together.
     */
    public ArrayMap<Integer, View> bubbleViewMap = new ArrayMap<>();
    public ArrayMap<Integer, AnimatorSet> animationSetMap = new ArrayMap<>();
    /**
     * Splits the value by 60 into a whole part and a zero-padded remainder, e.g. 125 gives 125/60
     * = 2 and 125%60 = 5, so "2:05". The whole part is never wrapped, so 3725 gives "62:05".
     */
    public Function<Integer, String> timeFormatter = new Function<Integer, String>() {
        @Override
        public String apply(Integer integer) {
            int min = integer%60;
            String mins = min+"";
            if (min < 10) {
                mins = "0"+min;
            }
            return (integer/60)+":"+mins;
        }
    };

    /**
     * Removes every shown bubble whose slot has no entry in the list; a null or empty list removes
     * them all. Keys are gathered first and removed after the scan because removeBubble changes
     * bubbleViewMap while it is being iterated.
     */
    private void clearExtraBubbles(List<BubbleInfo> bubbleInfoList) {
        List<Integer> keysToRemove = new ArrayList<>();
        keysToRemove.addAll(bubbleViewMap.keySet());
        for (Integer k : bubbleViewMap.keySet()) {
            if (ObjectUtils.isNotEmpty(bubbleInfoList)) {
                for (BubbleInfo bi : bubbleInfoList) {
                    if (bi.getPosition() == k) {
                        // k is an Integer, so this calls remove(Object) and drops the key itself
                        // rather than an index.
                        keysToRemove.remove(k);
                        break;
                    }
                }
            }
        }
        for (Integer k : keysToRemove) {
            removeBubble(k);
        }
    }

    /**
     * Shows the widget and restarts its countdown with timeFormatter. When it finishes, the text
     * is replaced by a per-type label, and other types get no replacement here. It is called on
     * every render, so an existing bubble restarts with the new count-down value.
     */
    private void handleCountDown(CountTimeWidget cdw, String type, int time) {
        cdw.setVisibility(View.VISIBLE);
        cdw.startCountDown(time, timeFormatter);
        cdw.setCountDownListener(new Consumer<Void>() {

            @Override
            public void accept(Void aVoid) {
                switch (type) {
                    case "gold_coin":
                        cdw.setText(R.string.str_bsdh);
                        break;
                    case "luck_gold_coin":
                        cdw.setText(R.string.str_luck_coin);
                        break;
                    case "red_packet_bubble":
                        cdw.setText(R.string.get_bonus_direct);
                        break;
                }
            }
        });
    }

    public BubbleContainerView(@NonNull Context context) {
        this(context, null);
    }

    public BubbleContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Slot positions need the measured width and height. The listener removes itself after the
        // first pre-draw, so the positions are computed only once.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                markPositions();
                getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

        bubbleInfoList = new ArrayList<>();
    }

    /**
     * Each slot is a fraction of the container's size, e.g. width 1000 and height 2000 put slot 1
     * at (800, 60) and slot 4 at (418, 760). Later size changes do not move the slots, since this
     * runs only from the one-shot pre-draw listener. It ends by rendering whatever list was set
     * before the first draw.
     */
    private void markPositions() {

        itemPositions.clear();
        int width = getWidth();
        int height = getHeight();
        int itemSize = getResources().getDimensionPixelSize(R.dimen.float_ad_item_size) / 2;
        itemPositions.put(1, new Point((int) (width * 0.8f), (int) (height * 0.03f)));
        itemPositions.put(2, new Point((int) (width * 0.056f), (int) (height * 0.45f)));
        itemPositions.put(3, new Point((int) (width * 0.808f), (int) (height * 0.4f)));
        itemPositions.put(4, new Point((int) (width * 0.418f), (int) (height * 0.38f)));
        itemPositions.put(5, new Point((int) (width * 0.232f), (int) (height * 0.555f)));
        itemPositions.put(6, new Point((int) (width * 0.618f), (int) (height * 0.54f)));
        itemPositions.put(7, new Point((int) (width * 0.106f), (int) (height * 0.772f)));
        itemPositions.put(8, new Point((int) (width * 0.76f), (int) (height * 0.706f)));
        setBubbleInfoList(bubbleInfoList);
    }

    /**
     * Cancels the slot's animation before detaching its view. Either may be absent, so a slot with
     * nothing shown is ignored.
     */
    private void removeBubble(int position) {
        View bubble = bubbleViewMap.remove(position);
        AnimatorSet as = animationSetMap.remove(position);
        if (as != null) {
            as.cancel();
        }
        if (bubble != null) {
            removeView(bubble);
        }
    }

    /**
     * With the cloud-control flag on, gold-coin bubbles show the medal drawable instead of the
     * entry's own icon. A negative value shows an empty string, while 0 is still shown.
     */
    private void setBubbleInfo(View bubble, final BubbleInfo bubbleInfo) {
        ImageView imgView = bubble.findViewById(R.id.bg_iv);
        TextView countTv = bubble.findViewById(R.id.info_tv);
        //云控开启时金币气泡使用勋章图标
        RequestBuilder<Drawable> requestBuilder;
        if (CloudControl.getCloudControl() && "gold_coin".equals(bubbleInfo.getType())) {
            requestBuilder = Glide.with(bubble).load(R.drawable.icon_bubble_medal);
        } else {
            requestBuilder = Glide.with(bubble).load(bubbleInfo.getIcon());
        }
        requestBuilder.into(imgView);
        countTv.setText(bubbleInfo.getValue() >= 0 ? String.valueOf(bubbleInfo.getValue()) : "");
        bubble.setOnClickListener(new HabbitClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The listener is read at click time, so one set after the bubble was created
                // still receives its clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onUseItem(bubbleInfo, v);
                }
            }
        });
    }

    /**
     * Creates a view only for a slot that has none yet, then trims views for slots not in the
     * list.
     */
    private void showBubbles(List<BubbleInfo> bubbleInfoList) {
        if(ObjectUtils.isEmpty(itemPositions)){
            return;
        }
        if (ObjectUtils.isNotEmpty(bubbleInfoList)) {
            Random random = new Random();
            for (BubbleInfo bubbleInfo : bubbleInfoList) {
                int position = bubbleInfo.getPosition();
                // Only positions 1–8 are accepted. The first entry outside that range ends the
                // loop, so the entries after it are skipped.
                if (position <= 0 || position > 8) {
                    break;
                }
                View bubble = bubbleViewMap.get(position);
                if (bubble == null) {
                    bubble = LayoutInflater.from(getContext()).inflate(R.layout.bubble_view, this, false);
                    // The view id equals its position, so ConstraintSet can address it as 1–8.
                    bubble.setId(position);
                    addView(bubble);
                    // Cloning the container's current constraints first keeps the bubbles already
                    // placed where they are when the set is applied.
                    ConstraintSet set = new ConstraintSet();
                    set.clone(BubbleContainerView.this);
                    // Never null here, because markPositions fills every slot 1–8 and out-of-range
                    // positions have already ended the loop.
                    Point point = itemPositions.get(position);
                    set.connect(position, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, point.x);
                    set.connect(position, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, point.y);
                    set.applyTo(BubbleContainerView.this);
                    // The last argument is drawn at random from 0–2999 for each new bubble.
                    AnimatorSet as = AnimationHelper.startFloatAnimation(bubble, 10, 10, 5000, random.nextInt(3000));
                    animationSetMap.put(position, as);
                }
                CountTimeWidget cdw = bubble.findViewById(R.id.cdw_time);
                // Both coin types get the walk bonus background and a countdown. Red packets get a
                // countdown on the layout's own background, and every other type hides the widget.
                switch (bubbleInfo.getType()) {
                    case "gold_coin":
                    case "luck_gold_coin":
                        cdw.setBackgroundResource(R.drawable.bonus_btn_bg_walk);
                        handleCountDown(cdw, bubbleInfo.getType(), bubbleInfo.getCount_down());
                        break;
                    case "red_packet_bubble":
                        handleCountDown(cdw, bubbleInfo.getType(), bubbleInfo.getCount_down());
                        break;
                    default:
                        cdw.setVisibility(GONE);
                }
                setBubbleInfo(bubble, bubbleInfo);
                bubbleViewMap.put(bubbleInfo.getPosition(), bubble);
            }
        }
        clearExtraBubbles(bubbleInfoList);
    }

    public OnItemClickListener<BubbleInfo> onItemClickListener;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener<BubbleInfo> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the list reference, which getGoldCoinBubbleInfo and the first-draw replay read later,
     * and renders it at once if the slots are ready. With slots ready, a null list removes all
     * bubbles.
     */
    public void setBubbleInfoList(List<BubbleInfo> bubbleInfoList) {
        this.bubbleInfoList = bubbleInfoList;
        showBubbles(bubbleInfoList);
    }

    public List<BubbleInfo> getBubbleInfoList() {
        return bubbleInfoList;
    }


    /**
     * 获得金币气泡Bean
     */
    public BubbleInfo getGoldCoinBubbleInfo() {
        // Returns the first entry whose type is "gold_coin", or null for a null or empty list or
        // when none matches.
        if (ObjectUtils.isNotEmpty(bubbleInfoList)) {
            for (BubbleInfo bubbleInfo : bubbleInfoList) {
                if (bubbleInfo.getType().equals("gold_coin")) {
                    return bubbleInfo;
                }
            }
        }
        return null;
    }

    /**
     * 收集金币气泡
     */
    public boolean collectCoin() {
        // Reports the gold-coin bubble as used with no view. It returns true whenever such an
        // entry exists, even when no listener is set.
        BubbleInfo bi = getGoldCoinBubbleInfo();
        if (bi != null && onItemClickListener != null) {
            onItemClickListener.onUseItem(bi, null);
        }
        return bi != null;
    }

    public OnItemClickListener<BubbleInfo> getOnItemClickListener() {
        return onItemClickListener;
    }
}
