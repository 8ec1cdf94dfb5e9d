/*
 * Exposes typed, final references to the views of the fragment_buy layout, together with two
 * bindable variables: a NavController and a BuyViewModel. The constructor fills every view field
 * once, in the order its parameters are listed. Callers get an instance only through the static
 * inflate methods. The navigation controller and view model are then supplied through the abstract
 * setters, which leave it to the concrete subclass to push their data into the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixrito.app.ui.feature.buy.BuyViewModel;
import com.ixrito.common.widget.CircularImageView;
import com.ixrito.common.widget.EmojiTextView;

public abstract class FragmentBuyBinding extends ViewDataBinding {

    /**
     * Barriers, like the guideline further down, only constrain the positions of other views
     * inside a ConstraintLayout and carry no data of their own.
     */
    @NonNull
    public final Barrier topBarrier;
    @NonNull
    public final Barrier bottomBarrier;
    /**
     * Four action buttons: cancel, buy, confirm and restore. No click listeners are attached in
     * this class, so any click behaviour has to come from elsewhere.
     */
    @NonNull
    public final MaterialButton buyButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialButton restoreButton;
    /**
     * balanceText and descriptionText are EmojiTextView, while the other labels are plain
     * AppCompatTextView, so text-setting code may need to treat these two differently.
     */
    @NonNull
    public final EmojiTextView balanceText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView bonusText;
    /**
     * There is one card per tier: starter, premium and vip. The title, price, bonus, icon and
     * coins fields below follow the same three-way split, so adding a tier means a new field in
     * each group, a new constructor parameter and a new assignment.
     */
    @NonNull
    public final MaterialCardView starterCard;
    @NonNull
    public final MaterialCardView premiumCard;
    @NonNull
    public final MaterialCardView vipCard;
    @NonNull
    public final AppCompatTextView starterTitle;
    @NonNull
    public final AppCompatTextView starterPrice;
    @NonNull
    public final AppCompatTextView premiumTitle;
    @NonNull
    public final AppCompatTextView premiumPrice;
    @NonNull
    public final AppCompatTextView vipTitle;
    @NonNull
    public final AppCompatTextView vipPrice;
    @NonNull
    public final AppCompatTextView starterBonus;
    @NonNull
    public final AppCompatTextView premiumBonus;
    @NonNull
    public final AppCompatTextView vipBonus;
    /**
     * totalText and totalCoinsText are separate views, so updating one does not change the other.
     */
    @NonNull
    public final AppCompatTextView totalText;
    /**
     * contentLayout is a nested ConstraintLayout reference, distinct from the binding's root view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Barrier startBarrier;
    @NonNull
    public final Barrier endBarrier;
    @NonNull
    public final Barrier titleBarrier;
    @NonNull
    public final Barrier footerBarrier;
    @NonNull
    public final Barrier headerBarrier;
    /**
     * The dividers are typed as plain View, so only general View methods such as visibility
     * changes are available on them.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    /**
     * closeIcon is an image view, not a button, so any tap handling must be attached to it
     * directly.
     */
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatTextView coinsLabel;
    @NonNull
    public final AppCompatTextView gemsLabel;
    @NonNull
    public final AppCompatTextView goldLabel;
    @NonNull
    public final AppCompatImageView starterIcon;
    @NonNull
    public final AppCompatImageView premiumIcon;
    @NonNull
    public final AppCompatImageView vipIcon;
    /**
     * The currency icons line up by name with the coinsLabel, gemsLabel and goldLabel fields and
     * with the coinsText, gemsText and goldText fields.
     */
    @NonNull
    public final AppCompatImageView coinIcon;
    @NonNull
    public final AppCompatImageView gemIcon;
    @NonNull
    public final AppCompatImageView goldIcon;
    @NonNull
    public final AppCompatTextView starterCoins;
    @NonNull
    public final AppCompatTextView premiumCoins;
    @NonNull
    public final AppCompatTextView vipCoins;
    @NonNull
    public final AppCompatTextView coinsText;
    @NonNull
    public final AppCompatTextView gemsText;
    @NonNull
    public final AppCompatTextView goldText;
    @NonNull
    public final AppCompatTextView totalCoinsText;
    @NonNull
    public final Guideline guideline;
    /**
     * Referenced by its fully qualified Material class name instead of an import; the type is the
     * same either way.
     */
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator loadingIndicator;
    /**
     * CircularImageView and EmojiTextView come from the app's common widget package rather than
     * from AppCompat or Material.
     */
    @NonNull
    public final CircularImageView profileImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final EmojiTextView descriptionText;

    /**
     * Both bindable variables start null, as Java field defaults, and are declared to be written
     * through setNavController and setViewModel.
     */
    @Bindable
    public NavController mNavController;
    @Bindable
    public BuyViewModel mViewModel;

    /**
     * The parameter order must match the assignment order below, because each argument is stored
     * as given and is never looked up by id or checked beyond its declared type.
     */
    public FragmentBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Barrier topBarrier, Barrier bottomBarrier, MaterialButton buyButton,
                                 MaterialButton cancelButton, MaterialButton confirmButton,
                                 MaterialButton restoreButton, EmojiTextView balanceText,
                                 AppCompatTextView priceText, AppCompatTextView bonusText,
                                 MaterialCardView starterCard, MaterialCardView premiumCard,
                                 MaterialCardView vipCard, AppCompatTextView starterTitle,
                                 AppCompatTextView starterPrice, AppCompatTextView premiumTitle,
                                 AppCompatTextView premiumPrice, AppCompatTextView vipTitle,
                                 AppCompatTextView vipPrice, AppCompatTextView starterBonus,
                                 AppCompatTextView premiumBonus, AppCompatTextView vipBonus,
                                 AppCompatTextView totalText, ConstraintLayout contentLayout,
                                 Barrier startBarrier, Barrier endBarrier, Barrier titleBarrier,
                                 Barrier footerBarrier, Barrier headerBarrier,
                                 View divider1, View divider2, View divider3,
                                 AppCompatImageView closeIcon, AppCompatTextView coinsLabel,
                                 AppCompatTextView gemsLabel, AppCompatTextView goldLabel,
                                 AppCompatImageView starterIcon, AppCompatImageView premiumIcon,
                                 AppCompatImageView vipIcon, AppCompatImageView coinIcon,
                                 AppCompatImageView gemIcon, AppCompatImageView goldIcon,
                                 AppCompatTextView starterCoins, AppCompatTextView premiumCoins,
                                 AppCompatTextView vipCoins, AppCompatTextView coinsText,
                                 AppCompatTextView gemsText, AppCompatTextView goldText,
                                 AppCompatTextView totalCoinsText, Guideline guideline,
                                 com.google.android.material.progressindicator.CircularProgressIndicator loadingIndicator,
                                 CircularImageView profileImage, AppCompatTextView nameText,
                                 AppCompatTextView statusText, EmojiTextView descriptionText) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track, and it must
        // be set up before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.buyButton = buyButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.restoreButton = restoreButton;
        this.balanceText = balanceText;
        this.priceText = priceText;
        this.bonusText = bonusText;
        this.starterCard = starterCard;
        this.premiumCard = premiumCard;
        this.vipCard = vipCard;
        this.starterTitle = starterTitle;
        this.starterPrice = starterPrice;
        this.premiumTitle = premiumTitle;
        this.premiumPrice = premiumPrice;
        this.vipTitle = vipTitle;
        this.vipPrice = vipPrice;
        this.starterBonus = starterBonus;
        this.premiumBonus = premiumBonus;
        this.vipBonus = vipBonus;
        this.totalText = totalText;
        this.contentLayout = contentLayout;
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.titleBarrier = titleBarrier;
        this.footerBarrier = footerBarrier;
        this.headerBarrier = headerBarrier;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.closeIcon = closeIcon;
        this.coinsLabel = coinsLabel;
        this.gemsLabel = gemsLabel;
        this.goldLabel = goldLabel;
        this.starterIcon = starterIcon;
        this.premiumIcon = premiumIcon;
        this.vipIcon = vipIcon;
        this.coinIcon = coinIcon;
        this.gemIcon = gemIcon;
        this.goldIcon = goldIcon;
        this.starterCoins = starterCoins;
        this.premiumCoins = premiumCoins;
        this.vipCoins = vipCoins;
        this.coinsText = coinsText;
        this.gemsText = gemsText;
        this.goldText = goldText;
        this.totalCoinsText = totalCoinsText;
        this.guideline = guideline;
        this.loadingIndicator = loadingIndicator;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
    }

    /**
     * Both setters are annotated to accept null.
     */
    public abstract void setNavController(@Nullable NavController navController);
    public abstract void setViewModel(@Nullable BuyViewModel viewModel);

    @NonNull
    public static FragmentBuyBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                              @Nullable android.view.ViewGroup root,
                                              boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBuyBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                              @Nullable android.view.ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable Object component) {
        // Inflates fragment_buy and casts the result to this type; with attachToRoot true and a
        // non-null root, the new view is added to root.
        return (FragmentBuyBinding) ViewDataBinding.inflateInternal(inflater,
                com.ixrito.app.R.layout.fragment_buy, root, attachToRoot, component);
    }
}
