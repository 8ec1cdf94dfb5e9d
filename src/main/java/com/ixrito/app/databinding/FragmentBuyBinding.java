/*
 * Declares the binding contract for the fragment_buy layout. It exposes public final references to
 * the layout's purchase buttons, three plan cards, benefit icons and texts, dividers,
 * ConstraintLayout helpers and an avatar with name and status texts. It also declares two
 * variables, a BuyViewModel and a NavController, that a generated subclass must accept through the
 * abstract setters. The static inflate methods pass the layout id to
 * ViewDataBinding.inflateInternal, which inflates it and returns the binding subclass registered
 * for that layout. That subclass hands every view to the protected constructor, which stores them
 * so callers can reach them without findViewById.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrito.app.ui.feature.buy.BuyViewModel;
import com.ixrito.common.widget.CircularImageView;
import com.ixrito.common.widget.EmojiTextView;

public abstract class FragmentBuyBinding extends ViewDataBinding {
  /**
   * Declared apart from the other view fields, but assigned last in the constructor from its final
   * argument.
   */
  public final EmojiTextView emojiText;

  /**
   * Five dividers typed as bare View, so callers get only base View methods unless they cast.
   */
  public final View firstDivider;

  public final View secondDivider;

  public final View thirdDivider;

  public final View fourthDivider;

  public final View fifthDivider;

  /**
   * Takes every view in one fixed order, and a subclass must pass its mapped views in exactly this
   * sequence: many arguments share a type, so a swap would compile but bind the wrong view.
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  protected FragmentBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier startBarrier, Barrier endBarrier, MaterialButton buyButton, MaterialButton upgradeButton,
      MaterialButton restoreButton, MaterialButton cancelButton, EmojiTextView descriptionText,
      AppCompatTextView titleText, AppCompatTextView subtitleText, MaterialCardView firstPlanCard,
      MaterialCardView secondPlanCard, MaterialCardView thirdPlanCard, AppCompatTextView firstPlanTitle,
      AppCompatTextView firstPlanPrice, AppCompatTextView secondPlanTitle,
      AppCompatTextView secondPlanPrice, AppCompatTextView thirdPlanTitle,
      AppCompatTextView thirdPlanPrice, AppCompatTextView firstPlanBadge,
      AppCompatTextView secondPlanBadge, AppCompatTextView thirdPlanBadge,
      AppCompatTextView footerText, ConstraintLayout rootLayout, Barrier topBarrier,
      Barrier middleBarrier, Barrier bottomBarrier, Barrier planBarrier, Barrier benefitsBarrier,
      View firstDivider, View secondDivider, View thirdDivider, View fourthDivider, View fifthDivider,
      AppCompatImageView firstIcon, AppCompatTextView firstBenefitText,
      AppCompatTextView secondBenefitText, AppCompatTextView thirdBenefitText,
      AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon,
      AppCompatImageView fifthIcon, AppCompatImageView sixthIcon, AppCompatImageView seventhIcon,
      AppCompatImageView eighthIcon, AppCompatImageView ninthIcon,
      AppCompatTextView fourthBenefitText, AppCompatTextView fifthBenefitText,
      AppCompatTextView sixthBenefitText, AppCompatTextView seventhBenefitText,
      AppCompatTextView eighthBenefitText, AppCompatTextView ninthBenefitText,
      AppCompatTextView tenthBenefitText, AppCompatTextView footerNoteText,
      Barrier bottomSectionBarrier, Guideline guideline,
      CircularProgressIndicator progressIndicator, CircularImageView avatarImage,
      AppCompatTextView nameText, AppCompatTextView statusText, EmojiTextView emojiText) {
    // Java requires the super call first; it hands the root and slot count to ViewDataBinding
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field not set at its declaration must be assigned exactly once here, as Java
    // requires.
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.buyButton = buyButton;
    this.upgradeButton = upgradeButton;
    this.restoreButton = restoreButton;
    this.cancelButton = cancelButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstPlanCard = firstPlanCard;
    this.secondPlanCard = secondPlanCard;
    this.thirdPlanCard = thirdPlanCard;
    this.firstPlanTitle = firstPlanTitle;
    this.firstPlanPrice = firstPlanPrice;
    this.secondPlanTitle = secondPlanTitle;
    this.secondPlanPrice = secondPlanPrice;
    this.thirdPlanTitle = thirdPlanTitle;
    this.thirdPlanPrice = thirdPlanPrice;
    this.firstPlanBadge = firstPlanBadge;
    this.secondPlanBadge = secondPlanBadge;
    this.thirdPlanBadge = thirdPlanBadge;
    this.footerText = footerText;
    this.rootLayout = rootLayout;
    this.topBarrier = topBarrier;
    this.middleBarrier = middleBarrier;
    this.bottomBarrier = bottomBarrier;
    this.planBarrier = planBarrier;
    this.benefitsBarrier = benefitsBarrier;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
    this.firstIcon = firstIcon;
    this.firstBenefitText = firstBenefitText;
    this.secondBenefitText = secondBenefitText;
    this.thirdBenefitText = thirdBenefitText;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.ninthIcon = ninthIcon;
    this.fourthBenefitText = fourthBenefitText;
    this.fifthBenefitText = fifthBenefitText;
    this.sixthBenefitText = sixthBenefitText;
    this.seventhBenefitText = seventhBenefitText;
    this.eighthBenefitText = eighthBenefitText;
    this.ninthBenefitText = ninthBenefitText;
    this.tenthBenefitText = tenthBenefitText;
    this.footerNoteText = footerNoteText;
    this.bottomSectionBarrier = bottomSectionBarrier;
    this.guideline = guideline;
    this.progressIndicator = progressIndicator;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.statusText = statusText;
    this.emojiText = emojiText;
  }

  /**
   * Nothing in this class writes this field; the abstract setViewModel below is the entry point
   * for supplying it.
   */
  protected BuyViewModel mViewModel;

  /**
   * Supplied through setNavController and protected, so the subclass can read it.
   */
  protected NavController mNavController;

  /**
   * Barrier and Guideline fields are ConstraintLayout helpers that position other views and draw
   * nothing themselves; they are exposed like any other view.
   */
  public final Barrier startBarrier;

  public final Barrier endBarrier;

  public final MaterialButton buyButton;

  public final MaterialButton upgradeButton;

  public final MaterialButton restoreButton;

  public final MaterialButton cancelButton;

  public final EmojiTextView descriptionText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * Each of the three plan cards comes with a title, a price and a badge text view, named first,
   * second and third to match.
   */
  public final MaterialCardView firstPlanCard;

  public final MaterialCardView secondPlanCard;

  public final MaterialCardView thirdPlanCard;

  public final AppCompatTextView firstPlanTitle;

  public final AppCompatTextView firstPlanPrice;

  public final AppCompatTextView secondPlanTitle;

  public final AppCompatTextView secondPlanPrice;

  public final AppCompatTextView thirdPlanTitle;

  public final AppCompatTextView thirdPlanPrice;

  public final AppCompatTextView firstPlanBadge;

  public final AppCompatTextView secondPlanBadge;

  public final AppCompatTextView thirdPlanBadge;

  public final AppCompatTextView footerText;

  /**
   * Passed in as an ordinary argument and kept separately from the root view given to super.
   */
  public final ConstraintLayout rootLayout;

  public final Barrier topBarrier;

  public final Barrier middleBarrier;

  public final Barrier bottomBarrier;

  public final Barrier planBarrier;

  public final Barrier benefitsBarrier;

  /**
   * The icons run from first to ninth while the benefit texts run from first to tenth, so pairing
   * them by ordinal leaves the tenth text without a matching icon field.
   */
  public final AppCompatImageView firstIcon;

  public final AppCompatTextView firstBenefitText;

  public final AppCompatTextView secondBenefitText;

  public final AppCompatTextView thirdBenefitText;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView thirdIcon;

  public final AppCompatImageView fourthIcon;

  public final AppCompatImageView fifthIcon;

  public final AppCompatImageView sixthIcon;

  public final AppCompatImageView seventhIcon;

  public final AppCompatImageView eighthIcon;

  public final AppCompatImageView ninthIcon;

  public final AppCompatTextView fourthBenefitText;

  public final AppCompatTextView fifthBenefitText;

  public final AppCompatTextView sixthBenefitText;

  public final AppCompatTextView seventhBenefitText;

  public final AppCompatTextView eighthBenefitText;

  public final AppCompatTextView ninthBenefitText;

  public final AppCompatTextView tenthBenefitText;

  public final AppCompatTextView footerNoteText;

  public final Barrier bottomSectionBarrier;

  public final Guideline guideline;

  /**
   * A Material Components CircularProgressIndicator; this class does not show or hide it.
   */
  public final CircularProgressIndicator progressIndicator;

  /**
   * CircularImageView and EmojiTextView come from the app's common widget package rather than from
   * AppCompat or Material.
   */
  public final CircularImageView avatarImage;

  public final AppCompatTextView nameText;

  public final AppCompatTextView statusText;

  /**
   * Implemented by the generated subclass, which decides whether setting this variable schedules a
   * rebind.
   */
  public abstract void setNavController(NavController navController);

  public abstract void setViewModel(BuyViewModel viewModel);

  /**
   * Convenience overload that uses the process-wide default DataBindingComponent from
   * DataBindingUtil.
   */
  public static FragmentBuyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root, as with LayoutInflater; the
   * component argument lets a caller replace the default one.
   */
  public static FragmentBuyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The explicit type argument makes inflateInternal's result a FragmentBuyBinding; the layout
    // is referenced through the fully qualified R class of the quotes package.
    return ViewDataBinding.<FragmentBuyBinding>inflateInternal(inflater, com.ixrito.quotes.R.layout.fragment_buy, root, attachToRoot, component);
  }
}
