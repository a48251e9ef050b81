/*
 * Gives screen code direct, typed access to the views of the fragment_me layout, from avatar and
 * name through banner, ad container, icons and menu list to the wallet texts and the follow, fans,
 * like and visit counters. A subclass locates the views and hands them to the constructor in one
 * fixed order, and each is stored in a final field. Inflation goes through the one-argument
 * inflate, which supplies the default binding component to the deprecated overload.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.view.LequAdContainer;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.baselib.view.OvalImageView;
import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.habity.R;
import com.youth.banner.Banner;

public abstract class FragmentMeBinding extends ViewDataBinding {

    @NonNull
    public final OvalImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final Banner bannerView;
    @NonNull
    public final ConstraintLayout headerLayout;
    /**
     * Seven of the fields (the top, middle, bottom, card, menu, wallet and badge dividers) are
     * typed only as View. Without a cast, only base View operations such as visibility changes are
     * available on them.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final LequAdContainer adContainer;
    @NonNull
    public final View bottomDivider;
    /**
     * Three fields share the ShapedImageView type (vipAvatarImage, shapedAvatarImage, badgeImage),
     * while the first avatar is an OvalImageView. Code that sets images must use the field that
     * matches the view it means, because the types differ.
     */
    @NonNull
    public final ShapedImageView vipAvatarImage;
    @NonNull
    public final ShapedImageView shapedAvatarImage;
    @NonNull
    public final ImageView settingsIcon;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View cardDivider;
    @NonNull
    public final ImageView signIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final View menuDivider;
    /**
     * The menu list is only a RecyclerView reference here, with no adapter or layout manager set.
     * The owning screen must attach both before any items appear.
     */
    @NonNull
    public final RecyclerView menuRecycler;
    @NonNull
    public final RelativeLayout menuLayout;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final TextView coinUnitText;
    @NonNull
    public final View walletDivider;
    @NonNull
    public final ConstraintLayout walletLayout;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView fansText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView visitText;
    @NonNull
    public final ShapedImageView badgeImage;
    @NonNull
    public final View badgeDivider;

    /**
     * Takes the binding component, root view and local field count for the superclass, then the
     * views in the same order as the field declarations. Every argument is stored unchanged.
     */
    public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount, OvalImageView avatarImage, TextView nameText, Banner bannerView, ConstraintLayout headerLayout, View topDivider, View middleDivider, LequAdContainer adContainer, View bottomDivider, ShapedImageView vipAvatarImage, ShapedImageView shapedAvatarImage, ImageView settingsIcon, ImageView messageIcon, CardView cardView, View cardDivider, ImageView signIcon, ImageView shareIcon, ImageView levelIcon, TextView levelText, View menuDivider, RecyclerView menuRecycler, RelativeLayout menuLayout, TextView coinText, TextView coinUnitText, View walletDivider, ConstraintLayout walletLayout, TextView followText, TextView fansText, TextView likeText, TextView visitText, ShapedImageView badgeImage, View badgeDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.bannerView = bannerView;
        this.headerLayout = headerLayout;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.adContainer = adContainer;
        this.bottomDivider = bottomDivider;
        this.vipAvatarImage = vipAvatarImage;
        this.shapedAvatarImage = shapedAvatarImage;
        this.settingsIcon = settingsIcon;
        this.messageIcon = messageIcon;
        this.cardView = cardView;
        this.cardDivider = cardDivider;
        this.signIcon = signIcon;
        this.shareIcon = shareIcon;
        this.levelIcon = levelIcon;
        this.levelText = levelText;
        this.menuDivider = menuDivider;
        this.menuRecycler = menuRecycler;
        this.menuLayout = menuLayout;
        this.coinText = coinText;
        this.coinUnitText = coinUnitText;
        this.walletDivider = walletDivider;
        this.walletLayout = walletLayout;
        this.followText = followText;
        this.fansText = fansText;
        this.likeText = likeText;
        this.visitText = visitText;
        this.badgeImage = badgeImage;
        this.badgeDivider = badgeDivider;
    }

    /**
     * Preferred entry point: looks up the default binding component and delegates, so callers need
     * not pass one.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component.
     */
    @Deprecated
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false for attaching leave the returned binding's root detached until
        // the caller adds it.
        return (FragmentMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me, null, false, bindingComponent);
    }
}
