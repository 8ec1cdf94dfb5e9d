/*
 * Resolves data-binding classes for this app's layouts and translates between layout tags, layout
 * ids and BR ids. A request carries an R.layout id, and layoutCodes turns it into a code from 1 to
 * 98. getDataBinder sends that code to one of two switch methods by range, and each case compares
 * the root view's tag with the expected tag string before it constructs a binding. A second
 * getDataBinder handles the two layouts that are built from a View array. getLayoutId and
 * convertBrIdToString read the two nested lookup tables, and collectDependencies adds the
 * base-adapters mapper.
 */
package com.ixrito.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.databinding.FragmentAdminAppRatingBindingImpl;
import com.ixrito.app.databinding.AutocompleteTagBindingImpl;
import app.databinding.BottomSheetDialogBinding2;
import app.databinding.BottomSheetProgressBinding;
import com.ixrito.app.databinding.BottomSheetTagFilterBindingImpl;
import com.ixrito.app.databinding.BottomSheetUploadProgressBindingImpl;
import app.databinding.BuyScreenBinding;
import app.databinding.CardRowAdminBindingImpl;
import com.ixrito.app.databinding.BottomSheetTagCbBindingImpl;
import app.databinding.ChipItemBinding;
import app.databinding.CommentEmptyBinding;
import app.databinding.CommentItemBinding;
import app.databinding.CommentsBinding;
import app.databinding.DetailBinding;
import app.databinding.DetailButtonBinding;
import app.databinding.DetailCardBindingImpl;
import app.databinding.DetailInputBinding;
import app.databinding.DetailPagerBinding;
import app.databinding.DialogBinding2;
import app.databinding.DialogTextFieldBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.FilterHeaderBinding2;
import app.databinding.FilterScreenBinding;
import app.databinding.HipsterChipBinding;
import app.databinding.HomeAppBarBindingImpl2;
import app.databinding.HomeBinding;
import app.databinding.HomeBinding2;
import app.databinding.HomeDiscoverBinding2;
import app.databinding.HomeFragmentBinding;
import app.databinding.HomeFragmentBinding2;
import app.databinding.HomeToolbarPopularBindingImpl;
import app.databinding.InfoListBinding;
import app.databinding.ItemThumbnailBinding;
import app.databinding.LabelBinding;
import app.databinding.LaunchFragmentBinding;
import app.databinding.LoadMoreErrorBinding;
import app.databinding.LoadingIndicatorBinding;
import app.databinding.LoadingOverlayBinding;
import com.ixrito.app.databinding.MenuFilterBindingImpl;
import app.databinding.ProfileHeaderBinding;
import app.databinding.ProgressIndicatorBindingImpl;
import app.databinding.PublicUserBinding;
import app.databinding.PublicUserFragmentBinding;
import com.ixrito.app.databinding.BottomSheetTagRbBindingImpl;
import app.databinding.RecyclerOnlyBindingImpl;
import app.databinding.RulesBinding;
import app.databinding.RulesHeaderBinding2;
import app.databinding.SearchEntriesBinding;
import app.databinding.SearchFieldBinding;
import app.databinding.SearchHistoryBindingImpl;
import app.databinding.SettingsBinding;
import com.ixrito.app.databinding.SnackbarXadsBindingImpl;
import app.databinding.TextFieldBinding;
import app.databinding.TextFieldsBinding;
import app.databinding.TintedViewBindingImpl;
import app.databinding.UploadBinding;
import app.databinding.UploadFragmentBinding;
import app.databinding.WebFragmentBindingImpl;
import app.databinding.AdminNavRailBindingImpl;
import app.databinding.ClickableLabelBindingImpl;
import app.databinding.ProgressIndicatorBinding;
import com.ixrito.app.databinding.FilterChipBindingImpl;
import app.databinding.FilterAppBarBinding;
import app.databinding.HomeProfileBinding;
import app.databinding.RulesItemBinding;
import app.databinding.FilterBarBinding;
import app.databinding.SearchBinding;
import app.databinding.HomeAppBarBindingImpl;
import app.databinding.ShimmerBinding;
import com.ixrito.app.databinding.FragmentCardBindingImpl;
import com.ixrito.app.databinding.FragmentTagBindingImpl;
import com.ixrito.app.databinding.FragmentTagHeaderBindingImpl;
import com.ixrito.app.databinding.MenuTagSubscribeBindingImpl;
import com.ixrito.app.databinding.SearchRowBindingImpl;
import com.ixrito.app.databinding.DetailItemEditAddTagBindingImpl;
import com.ixrito.app.databinding.DetailItemEditTagBindingImpl;
import com.ixrito.app.databinding.CardRowBindingImpl;
import com.ixrito.app.databinding.CardRowUploadBindingImpl;
import com.ixrito.app.databinding.CardRowXadBindingImpl;
import com.ixrito.app.databinding.CardRowShopProductBindingImpl;
import com.ixrito.app.databinding.FragmentHomeTabsBindingImpl;
import app.databinding.ColorTintBinding;
import com.ixrito.app.databinding.SnackbarRatingBindingImpl;
import com.ixrito.app.databinding.CardRowCategoryBindingImpl;
import com.ixrito.app.databinding.CardRowCategoryFilterBindingImpl;
import com.ixrito.app.databinding.CardRowCategoryGroupBindingImpl;
import com.ixrito.app.databinding.SideScrollerPlaceholderCategoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and root-view tags to binding classes. A lookup takes two steps:
 * layoutCodes turns an R.layout id into a small internal code from 1 to 98, and a switch on that
 * code checks the root view's tag and builds the matching binding. The BR id names and the reverse
 * tag lookup are kept in the two nested classes at the end.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes run from 1 to 98 with no gaps. Zero is kept free because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this mapper". The
   * numeric value also picks the switch group: codes 1 to 50 go to createBindingGroupOne and codes
   * 51 to 98 go to createBindingGroupTwo. Renumbering a constant can therefore move its case out
   * of the method that will ever see it, and that layout then returns null.
   */
  private static final int LAYOUT_ADMINRATINGITEM = 1;

  private static final int LAYOUT_AUTOCOMPLETETAG = 2;

  private static final int LAYOUT_BOTTOMSHEETDIALOG = 3;

  private static final int LAYOUT_BOTTOMSHEETDOUBLELISTITEM = 4;

  private static final int LAYOUT_BOTTOMSHEETEDITTAG = 5;

  private static final int LAYOUT_BOTTOMSHEETEDITTAGS = 6;

  private static final int LAYOUT_BOTTOMSHEETET = 7;

  private static final int LAYOUT_BOTTOMSHEETGDPRSYSTEM = 8;

  private static final int LAYOUT_BOTTOMSHEETIGNOREUSERLIST = 9;

  private static final int LAYOUT_BOTTOMSHEETIGNOREUSERLISTITEM = 10;

  private static final int LAYOUT_BOTTOMSHEETLIMIT = 11;

  private static final int LAYOUT_BOTTOMSHEETLIST = 12;

  private static final int LAYOUT_BOTTOMSHEETLISTITEM = 13;

  private static final int LAYOUT_BOTTOMSHEETTAGCB = 14;

  private static final int LAYOUT_BOTTOMSHEETTAGFILTER = 15;

  private static final int LAYOUT_BOTTOMSHEETTAGRB = 16;

  private static final int LAYOUT_BOTTOMSHEETUPLOADPROGRESS = 17;

  /**
   * Constant names are the layout names with the underscores dropped, but nothing links them by
   * name. A layout reaches its code only through its put in the static block, and a code reaches
   * its binding only through the case with that value. Renaming a constant therefore changes
   * nothing at run time. Giving two constants the same value would make the switch fail to compile
   * with a duplicate case label.
   */
  private static final int LAYOUT_CARDROW = 18;

  private static final int LAYOUT_CARDROWADMIN = 19;

  private static final int LAYOUT_CARDROWADMINTAG = 20;

  private static final int LAYOUT_CARDROWADMINTRENDING = 21;

  private static final int LAYOUT_CARDROWHIPSTER = 22;

  private static final int LAYOUT_CARDROWHIPSTERFILTER = 23;

  private static final int LAYOUT_CARDROWHIPSTERGROUP = 24;

  private static final int LAYOUT_CARDROWSHOPPRODUCT = 25;

  private static final int LAYOUT_CARDROWUPLOAD = 26;

  private static final int LAYOUT_CARDROWXAD = 27;

  private static final int LAYOUT_COMMENTITEM = 28;

  private static final int LAYOUT_COMMENTITEMEMPTY = 29;

  private static final int LAYOUT_COMMENTITEMREPORTED = 30;

  private static final int LAYOUT_DETAILITEM = 31;

  private static final int LAYOUT_DETAILITEMBANNER = 32;

  private static final int LAYOUT_DETAILITEMBOTTOM = 33;

  private static final int LAYOUT_DETAILITEMBOTTOMSHEET = 34;

  private static final int LAYOUT_DETAILITEMCOMMENTGROUP = 35;

  private static final int LAYOUT_DETAILITEMEDITADDTAG = 36;

  private static final int LAYOUT_DETAILITEMEDITTAG = 37;

  private static final int LAYOUT_DETAILITEMSCROLL = 38;

  private static final int LAYOUT_DETAILITEMTAG = 39;

  private static final int LAYOUT_DIALOG = 40;

  private static final int LAYOUT_DIALOGET = 41;

  private static final int LAYOUT_DISCOVERLISTITEM = 42;

  private static final int LAYOUT_DISCOVERSEARCHES = 43;

  private static final int LAYOUT_DISCOVERSEARCHESITEM = 44;

  private static final int LAYOUT_EMPTYLOADINGVIEW = 45;

  private static final int LAYOUT_EXOPLAYBACKCONTROLVIEW = 46;

  private static final int LAYOUT_FILTERCHIP = 47;

  private static final int LAYOUT_FRAGMENTADMIN = 48;

  private static final int LAYOUT_FRAGMENTADMINAPPRATING = 49;

  /**
   * The last code of group one, since (50 - 1) / 50 = 0. Every code from 1 up to this one has a
   * case in createBindingGroupOne that either returns or throws, so that method returns null only
   * when it is handed a code outside this range.
   */
  private static final int LAYOUT_FRAGMENTADMINREPORTEDCOMMENTS = 50;

  /**
   * The first code of group two, since (51 - 1) / 50 = 1. A constant that moves across this
   * boundary also needs its case moved into the other switch method, or the lookup returns null.
   */
  private static final int LAYOUT_FRAGMENTBUY = 51;

  private static final int LAYOUT_FRAGMENTCARD = 52;

  private static final int LAYOUT_FRAGMENTCARDERROR = 53;

  private static final int LAYOUT_FRAGMENTCARDERRORNOMORE = 54;

  private static final int LAYOUT_FRAGMENTCARDLOADING = 55;

  private static final int LAYOUT_FRAGMENTCARDZERO = 56;

  private static final int LAYOUT_FRAGMENTDETAIL = 57;

  private static final int LAYOUT_FRAGMENTFILTER = 58;

  private static final int LAYOUT_FRAGMENTFILTERHEADER = 59;

  private static final int LAYOUT_FRAGMENTHOME = 60;

  private static final int LAYOUT_FRAGMENTHOMEDISCOVER = 61;

  private static final int LAYOUT_FRAGMENTHOMENEW = 62;

  private static final int LAYOUT_FRAGMENTHOMEPOPULAR = 63;

  private static final int LAYOUT_FRAGMENTHOMEPOPULARTOOLBAR = 64;

  private static final int LAYOUT_FRAGMENTHOMEPROFILE = 65;

  private static final int LAYOUT_FRAGMENTHOMETABS = 66;

  private static final int LAYOUT_FRAGMENTHOMETOOLBAR = 67;

  private static final int LAYOUT_FRAGMENTHOMETOP = 68;

  private static final int LAYOUT_FRAGMENTLAUNCH = 69;

  private static final int LAYOUT_FRAGMENTPREFERENCE = 70;

  private static final int LAYOUT_FRAGMENTPROFILEHEADER = 71;

  private static final int LAYOUT_FRAGMENTPUBLICUSER = 72;

  private static final int LAYOUT_FRAGMENTPUBLICUSERHEADER = 73;

  private static final int LAYOUT_FRAGMENTRULES = 74;

  private static final int LAYOUT_FRAGMENTSEARCH = 75;

  private static final int LAYOUT_FRAGMENTSEARCHHISTORY = 76;

  private static final int LAYOUT_FRAGMENTTAG = 77;

  private static final int LAYOUT_FRAGMENTTAGHEADER = 78;

  private static final int LAYOUT_FRAGMENTUPLOAD = 79;

  private static final int LAYOUT_FRAGMENTWEB = 80;

  private static final int LAYOUT_MENUFILTER = 81;

  private static final int LAYOUT_MENUTAGSUBSCRIBE = 82;

  private static final int LAYOUT_RULESCONTENT = 83;

  private static final int LAYOUT_RULESHEADER = 84;

  private static final int LAYOUT_SEARCHROW = 85;

  private static final int LAYOUT_SIDESCROLLERITEM = 86;

  private static final int LAYOUT_SIDESCROLLERITEMHIPSTER = 87;

  private static final int LAYOUT_SIDESCROLLERPLACEHOLDER = 88;

  private static final int LAYOUT_SIDESCROLLERPLACEHOLDERHIPSTER = 89;

  private static final int LAYOUT_SNACKBARGIF = 90;

  private static final int LAYOUT_SNACKBARRATING = 91;

  private static final int LAYOUT_SNACKBARXADS = 92;

  /**
   * The last code of the alphabetical run; the five category layouts follow at 94 to 98. The
   * layoutCodes capacity, the 98 puts in the static block and the end of createBindingGroupTwo's
   * range all match the last of them.
   */
  private static final int LAYOUT_UPLOADINTRO = 93;

  /**
   * The five category codes follow the alphabetical run instead of sitting among the card_row and
   * side_scroller names, and their puts and cases follow the same order. A code only has to be
   * unique and inside the range of a group. A sixth code of 99 or 100 would still compute (99 - 1)
   * / 50 = 1 or (100 - 1) / 50 = 1 and go to createBindingGroupTwo, provided a case there handles
   * it.
   */
  private static final int LAYOUT_CARDROWCATEGORY = 94;

  private static final int LAYOUT_CARDROWCATEGORYFILTER = 95;

  private static final int LAYOUT_CARDROWCATEGORYGROUP = 96;

  private static final int LAYOUT_SIDESCROLLERITEMCATEGORY = 97;

  private static final int LAYOUT_SIDESCROLLERPLACEHOLDERCATEGORY = 98;

  /**
   * Keyed by R.layout id, valued by internal code. The capacity of 98 matches the number of puts.
   * More entries still fit, because SparseIntArray grows as needed.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(98);

  static {
    // Runs once when the outer class is initialized, so the table is full before getDataBinder
    // first reads it. SparseIntArray keeps its keys sorted and looks them up by binary search, so
    // the order of these puts has no effect on lookups. A second put with the same R.layout id
    // would replace the earlier code instead of adding an entry. A constant that is declared but
    // never put here can never be reached by getDataBinder.
    layoutCodes.put(R.layout.admin_rating_item, LAYOUT_ADMINRATINGITEM);
    layoutCodes.put(R.layout.autocomplete_tag, LAYOUT_AUTOCOMPLETETAG);
    layoutCodes.put(R.layout.bottom_sheet_dialog, LAYOUT_BOTTOMSHEETDIALOG);
    layoutCodes.put(R.layout.bottom_sheet_double_list_item, LAYOUT_BOTTOMSHEETDOUBLELISTITEM);
    layoutCodes.put(R.layout.bottom_sheet_edit_tag, LAYOUT_BOTTOMSHEETEDITTAG);
    layoutCodes.put(R.layout.bottom_sheet_edit_tags, LAYOUT_BOTTOMSHEETEDITTAGS);
    layoutCodes.put(R.layout.bottom_sheet_et, LAYOUT_BOTTOMSHEETET);
    layoutCodes.put(R.layout.bottom_sheet_gdpr_system, LAYOUT_BOTTOMSHEETGDPRSYSTEM);
    layoutCodes.put(R.layout.bottom_sheet_ignore_user_list, LAYOUT_BOTTOMSHEETIGNOREUSERLIST);
    layoutCodes.put(R.layout.bottom_sheet_ignore_user_list_item, LAYOUT_BOTTOMSHEETIGNOREUSERLISTITEM);
    layoutCodes.put(R.layout.bottom_sheet_limit, LAYOUT_BOTTOMSHEETLIMIT);
    layoutCodes.put(R.layout.bottom_sheet_list, LAYOUT_BOTTOMSHEETLIST);
    layoutCodes.put(R.layout.bottom_sheet_list_item, LAYOUT_BOTTOMSHEETLISTITEM);
    layoutCodes.put(R.layout.bottom_sheet_tag_cb, LAYOUT_BOTTOMSHEETTAGCB);
    layoutCodes.put(R.layout.bottom_sheet_tag_filter, LAYOUT_BOTTOMSHEETTAGFILTER);
    layoutCodes.put(R.layout.bottom_sheet_tag_rb, LAYOUT_BOTTOMSHEETTAGRB);
    layoutCodes.put(R.layout.bottom_sheet_upload_progress, LAYOUT_BOTTOMSHEETUPLOADPROGRESS);
    layoutCodes.put(R.layout.card_row, LAYOUT_CARDROW);
    layoutCodes.put(R.layout.card_row_admin, LAYOUT_CARDROWADMIN);
    layoutCodes.put(R.layout.card_row_admin_tag, LAYOUT_CARDROWADMINTAG);
    layoutCodes.put(R.layout.card_row_admin_trending, LAYOUT_CARDROWADMINTRENDING);
    layoutCodes.put(R.layout.card_row_hipster, LAYOUT_CARDROWHIPSTER);
    layoutCodes.put(R.layout.card_row_hipster_filter, LAYOUT_CARDROWHIPSTERFILTER);
    layoutCodes.put(R.layout.card_row_hipster_group, LAYOUT_CARDROWHIPSTERGROUP);
    layoutCodes.put(R.layout.card_row_shop_product, LAYOUT_CARDROWSHOPPRODUCT);
    layoutCodes.put(R.layout.card_row_upload, LAYOUT_CARDROWUPLOAD);
    layoutCodes.put(R.layout.card_row_xad, LAYOUT_CARDROWXAD);
    layoutCodes.put(R.layout.comment_item, LAYOUT_COMMENTITEM);
    layoutCodes.put(R.layout.comment_item_empty, LAYOUT_COMMENTITEMEMPTY);
    layoutCodes.put(R.layout.comment_item_reported, LAYOUT_COMMENTITEMREPORTED);
    layoutCodes.put(R.layout.detail_item, LAYOUT_DETAILITEM);
    layoutCodes.put(R.layout.detail_item_banner, LAYOUT_DETAILITEMBANNER);
    layoutCodes.put(R.layout.detail_item_bottom, LAYOUT_DETAILITEMBOTTOM);
    layoutCodes.put(R.layout.detail_item_bottom_sheet, LAYOUT_DETAILITEMBOTTOMSHEET);
    layoutCodes.put(R.layout.detail_item_comment_group, LAYOUT_DETAILITEMCOMMENTGROUP);
    layoutCodes.put(R.layout.detail_item_edit_add_tag, LAYOUT_DETAILITEMEDITADDTAG);
    layoutCodes.put(R.layout.detail_item_edit_tag, LAYOUT_DETAILITEMEDITTAG);
    layoutCodes.put(R.layout.detail_item_scroll, LAYOUT_DETAILITEMSCROLL);
    layoutCodes.put(R.layout.detail_item_tag, LAYOUT_DETAILITEMTAG);
    layoutCodes.put(R.layout.dialog, LAYOUT_DIALOG);
    layoutCodes.put(R.layout.dialog_et, LAYOUT_DIALOGET);
    layoutCodes.put(R.layout.discover_list_item, LAYOUT_DISCOVERLISTITEM);
    layoutCodes.put(R.layout.discover_searches, LAYOUT_DISCOVERSEARCHES);
    layoutCodes.put(R.layout.discover_searches_item, LAYOUT_DISCOVERSEARCHESITEM);
    layoutCodes.put(R.layout.empty_loading_view, LAYOUT_EMPTYLOADINGVIEW);
    layoutCodes.put(R.layout.exo_playback_control_view, LAYOUT_EXOPLAYBACKCONTROLVIEW);
    layoutCodes.put(R.layout.filter_chip, LAYOUT_FILTERCHIP);
    layoutCodes.put(R.layout.fragment_admin, LAYOUT_FRAGMENTADMIN);
    layoutCodes.put(R.layout.fragment_admin_app_rating, LAYOUT_FRAGMENTADMINAPPRATING);
    layoutCodes.put(R.layout.fragment_admin_reported_comments, LAYOUT_FRAGMENTADMINREPORTEDCOMMENTS);
    layoutCodes.put(R.layout.fragment_buy, LAYOUT_FRAGMENTBUY);
    layoutCodes.put(R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
    layoutCodes.put(R.layout.fragment_card_error, LAYOUT_FRAGMENTCARDERROR);
    layoutCodes.put(R.layout.fragment_card_error_no_more, LAYOUT_FRAGMENTCARDERRORNOMORE);
    layoutCodes.put(R.layout.fragment_card_loading, LAYOUT_FRAGMENTCARDLOADING);
    layoutCodes.put(R.layout.fragment_card_zero, LAYOUT_FRAGMENTCARDZERO);
    layoutCodes.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    layoutCodes.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    layoutCodes.put(R.layout.fragment_filter_header, LAYOUT_FRAGMENTFILTERHEADER);
    layoutCodes.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutCodes.put(R.layout.fragment_home_discover, LAYOUT_FRAGMENTHOMEDISCOVER);
    layoutCodes.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    layoutCodes.put(R.layout.fragment_home_popular, LAYOUT_FRAGMENTHOMEPOPULAR);
    layoutCodes.put(R.layout.fragment_home_popular_toolbar, LAYOUT_FRAGMENTHOMEPOPULARTOOLBAR);
    layoutCodes.put(R.layout.fragment_home_profile, LAYOUT_FRAGMENTHOMEPROFILE);
    layoutCodes.put(R.layout.fragment_home_tabs, LAYOUT_FRAGMENTHOMETABS);
    layoutCodes.put(R.layout.fragment_home_toolbar, LAYOUT_FRAGMENTHOMETOOLBAR);
    layoutCodes.put(R.layout.fragment_home_top, LAYOUT_FRAGMENTHOMETOP);
    // fragment_launch is registered only once here, although LayoutTagMap lists it under two tags.
    // Both resource variants share one R.layout id, and the tag read at bind time tells them apart
    // inside the LAYOUT_FRAGMENTLAUNCH case.
    layoutCodes.put(R.layout.fragment_launch, LAYOUT_FRAGMENTLAUNCH);
    layoutCodes.put(R.layout.fragment_preference, LAYOUT_FRAGMENTPREFERENCE);
    layoutCodes.put(R.layout.fragment_profile_header, LAYOUT_FRAGMENTPROFILEHEADER);
    layoutCodes.put(R.layout.fragment_public_user, LAYOUT_FRAGMENTPUBLICUSER);
    layoutCodes.put(R.layout.fragment_public_user_header, LAYOUT_FRAGMENTPUBLICUSERHEADER);
    layoutCodes.put(R.layout.fragment_rules, LAYOUT_FRAGMENTRULES);
    layoutCodes.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutCodes.put(R.layout.fragment_search_history, LAYOUT_FRAGMENTSEARCHHISTORY);
    layoutCodes.put(R.layout.fragment_tag, LAYOUT_FRAGMENTTAG);
    layoutCodes.put(R.layout.fragment_tag_header, LAYOUT_FRAGMENTTAGHEADER);
    layoutCodes.put(R.layout.fragment_upload, LAYOUT_FRAGMENTUPLOAD);
    layoutCodes.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    layoutCodes.put(R.layout.menu_filter, LAYOUT_MENUFILTER);
    layoutCodes.put(R.layout.menu_tag_subscribe, LAYOUT_MENUTAGSUBSCRIBE);
    layoutCodes.put(R.layout.rules_content, LAYOUT_RULESCONTENT);
    layoutCodes.put(R.layout.rules_header, LAYOUT_RULESHEADER);
    layoutCodes.put(R.layout.search_row, LAYOUT_SEARCHROW);
    layoutCodes.put(R.layout.side_scroller_item, LAYOUT_SIDESCROLLERITEM);
    layoutCodes.put(R.layout.side_scroller_item_hipster, LAYOUT_SIDESCROLLERITEMHIPSTER);
    layoutCodes.put(R.layout.side_scroller_placeholder, LAYOUT_SIDESCROLLERPLACEHOLDER);
    layoutCodes.put(R.layout.side_scroller_placeholder_hipster, LAYOUT_SIDESCROLLERPLACEHOLDERHIPSTER);
    layoutCodes.put(R.layout.snackbar_gif, LAYOUT_SNACKBARGIF);
    layoutCodes.put(R.layout.snackbar_rating, LAYOUT_SNACKBARRATING);
    layoutCodes.put(R.layout.snackbar_xads, LAYOUT_SNACKBARXADS);
    layoutCodes.put(R.layout.upload_intro, LAYOUT_UPLOADINTRO);
    layoutCodes.put(R.layout.card_row_category, LAYOUT_CARDROWCATEGORY);
    layoutCodes.put(R.layout.card_row_category_filter, LAYOUT_CARDROWCATEGORYFILTER);
    layoutCodes.put(R.layout.card_row_category_group, LAYOUT_CARDROWCATEGORYGROUP);
    layoutCodes.put(R.layout.side_scroller_item_category, LAYOUT_SIDESCROLLERITEMCATEGORY);
    layoutCodes.put(R.layout.side_scroller_placeholder_category, LAYOUT_SIDESCROLLERPLACEHOLDERCATEGORY);
  }

  /**
   * Takes the single-view path. An R.layout id that is absent from layoutCodes returns null
   * without reading the view, so in that case the view may even lack a tag. For a registered id,
   * every code from 1 to 98 has a case in one of the group methods. Once the tag check passes, the
   * result is therefore either a binding or an IllegalArgumentException from that case, never the
   * final null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id with no entry yields 0 and the method returns null.
    // R.layout.fragment_launch yields 69, which after the tag check goes to createBindingGroupTwo
    // because (69 - 1) / 50 = 1. The switches work on these codes and not on R.layout values, so
    // the constants, the puts and the cases must agree on each code.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. It is kept as an Object, so a tag of another type passes
      // the null check below. The String equals in the matching case then rejects it, and the
      // exception message shows its toString.
      final Object tag = view.getTag();
      if(tag == null) {
        // The null check comes before the split into groups, so this RuntimeException applies to
        // every registered layout alike, and on this path the group methods always receive a
        // non-null tag.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 to keep each switch small
      int methodIndex = (localizedLayoutId - 1) / 50;
      // For example, code 50 gives (50 - 1) / 50 = 0 and goes to group one, code 51 gives 50 / 50
      // = 1 and goes to group two, and the highest code, 98, gives 97 / 50 = 1. A code of 101 or
      // more would give index 2, which has no case, so the call would fall through to return null.
      // Any layout numbered above 100 needs a third group method and a case here.
      switch(methodIndex) {
        case 0: {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for an R.layout id missing from layoutCodes, because every registered code from
    // 1 to 98 either returns a binding or throws inside its group method.
    return null;
  }

  /**
   * Builds the binding for internal codes 1 to 50. Each case accepts one exact tag string of the
   * form "layout/<name>_0" and otherwise throws an IllegalArgumentException that names the layout
   * and the received tag. The method is public and does not check for a null tag itself. A null
   * tag passed in directly fails equals and throws with "Received: null", not with the
   * RuntimeException that getDataBinder raises. Some binding classes serve more than one layout,
   * so a change to one of them can affect several codes.
   */
  public final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ADMINRATINGITEM: {
        // The literal is on the left of equals, so the call never runs on a null receiver, and a
        // tag that is not a String simply yields false. The match is exact: a different index
        // suffix or a different folder prefix, such as a qualified resource folder, falls through
        // to the throw.
        if ("layout/admin_rating_item_0".equals(tag)) {
          // Written with its full name because the imports do not include it. The imported
          // CommentsBinding, used by codes 35 and 50, is a separate class.
          return new app.databinding.CommentBinding(component, view);
        }
        // The throw, and not a null return, makes a view whose tag disagrees with the requested
        // layout fail at bind time, with both the layout name and the received tag in the message.
        // The string concatenation uses the tag's toString.
        throw new IllegalArgumentException("The tag for admin_rating_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTOCOMPLETETAG: {
        if ("layout/autocomplete_tag_0".equals(tag)) {
          return new AutocompleteTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for autocomplete_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDIALOG: {
        if ("layout/bottom_sheet_dialog_0".equals(tag)) {
          return new BottomSheetDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDOUBLELISTITEM: {
        if ("layout/bottom_sheet_double_list_item_0".equals(tag)) {
          return new CardRowAdminBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_double_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETEDITTAG: {
        if ("layout/bottom_sheet_edit_tag_0".equals(tag)) {
          return new TextFieldsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_edit_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETEDITTAGS: {
        if ("layout/bottom_sheet_edit_tags_0".equals(tag)) {
          // This class and the others that are written with their full com.ixrito.app.databinding
          // name are not in the import list. A new case for such a class needs either the full
          // name or a matching import.
          return new com.ixrito.app.databinding.BottomSheetEditTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_edit_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETET: {
        if ("layout/bottom_sheet_et_0".equals(tag)) {
          return new com.ixrito.app.databinding.BottomSheetEtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_et is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGDPRSYSTEM: {
        if ("layout/bottom_sheet_gdpr_system_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_gdpr_system is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETIGNOREUSERLIST: {
        if ("layout/bottom_sheet_ignore_user_list_0".equals(tag)) {
          return new InfoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_ignore_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETIGNOREUSERLISTITEM: {
        if ("layout/bottom_sheet_ignore_user_list_item_0".equals(tag)) {
          return new ClickableLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_ignore_user_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETLIMIT: {
        if ("layout/bottom_sheet_limit_0".equals(tag)) {
          return new com.ixrito.app.databinding.BottomSheetLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETLIST: {
        if ("layout/bottom_sheet_list_0".equals(tag)) {
          return new RecyclerOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETLISTITEM: {
        if ("layout/bottom_sheet_list_item_0".equals(tag)) {
          return new LabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETTAGCB: {
        if ("layout/bottom_sheet_tag_cb_0".equals(tag)) {
          return new BottomSheetTagCbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_tag_cb is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETTAGFILTER: {
        if ("layout/bottom_sheet_tag_filter_0".equals(tag)) {
          return new BottomSheetTagFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_tag_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETTAGRB: {
        if ("layout/bottom_sheet_tag_rb_0".equals(tag)) {
          return new BottomSheetTagRbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_tag_rb is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETUPLOADPROGRESS: {
        if ("layout/bottom_sheet_upload_progress_0".equals(tag)) {
          return new BottomSheetUploadProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_upload_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDROW: {
        if ("layout/card_row_0".equals(tag)) {
          return new CardRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_row is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDROWADMIN: {
        // Only the left-out card version (app.ui.card.CardAdapter and its holders) inflates this layout.
        throw new IllegalArgumentException("The tag for card_row_admin is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDROWADMINTAG: {
        // Only the left-out card version (app.ui.card.CardAdapter and its holders) inflates this layout.
        throw new IllegalArgumentException("The tag for card_row_admin_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDROWADMINTRENDING: {
        // Only the left-out card version (app.ui.card.CardAdapter and its holders) inflates this layout.
        throw new IllegalArgumentException("The tag for card_row_admin_trending is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDROWHIPSTER: {
        // Only the left-out card version (app.ui.card.CardAdapter and its holders) inflates this layout.
        throw new IllegalArgumentException("The tag for card_row_hipster is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDROWHIPSTERFILTER: {
        // Only the left-out card version (app.ui.card.CardAdapter and its holders) inflates this layout.
        throw new IllegalArgumentException("The tag for card_row_hipster_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDROWHIPSTERGROUP: {
        if ("layout/card_row_hipster_group_0".equals(tag)) {
          return new ShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for card_row_hipster_group is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDROWSHOPPRODUCT: {
        if ("layout/card_row_shop_product_0".equals(tag)) {
          return new CardRowShopProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_row_shop_product is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDROWUPLOAD: {
        if ("layout/card_row_upload_0".equals(tag)) {
          return new CardRowUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_row_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDROWXAD: {
        if ("layout/card_row_xad_0".equals(tag)) {
          return new CardRowXadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_row_xad is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTITEM: {
        if ("layout/comment_item_0".equals(tag)) {
          return new CommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTITEMEMPTY: {
        if ("layout/comment_item_empty_0".equals(tag)) {
          return new CommentEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_item_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTITEMREPORTED: {
        if ("layout/comment_item_reported_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_item_reported is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILITEM: {
        if ("layout/detail_item_0".equals(tag)) {
          return new DetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILITEMBANNER: {
        if ("layout/detail_item_banner_0".equals(tag)) {
          return new DetailButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILITEMBOTTOM: {
        if ("layout/detail_item_bottom_0".equals(tag)) {
          return new DetailInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_item_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILITEMBOTTOMSHEET: {
        if ("layout/detail_item_bottom_sheet_0".equals(tag)) {
          return new BottomSheetProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_item_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILITEMCOMMENTGROUP: {
        if ("layout/detail_item_comment_group_0".equals(tag)) {
          return new CommentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_item_comment_group is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILITEMEDITADDTAG: {
        if ("layout/detail_item_edit_add_tag_0".equals(tag)) {
          return new DetailItemEditAddTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_item_edit_add_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILITEMEDITTAG: {
        if ("layout/detail_item_edit_tag_0".equals(tag)) {
          return new DetailItemEditTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_item_edit_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILITEMSCROLL: {
        if ("layout/detail_item_scroll_0".equals(tag)) {
          return new DetailCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_item_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILITEMTAG: {
        if ("layout/detail_item_tag_0".equals(tag)) {
          return new com.ixrito.app.databinding.DetailItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_item_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOG: {
        if ("layout/dialog_0".equals(tag)) {
          return new DialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGET: {
        if ("layout/dialog_et_0".equals(tag)) {
          return new DialogTextFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_et is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERLISTITEM: {
        if ("layout/discover_list_item_0".equals(tag)) {
          return new FilterBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERSEARCHES: {
        if ("layout/discover_searches_0".equals(tag)) {
          return new SearchEntriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_searches is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERSEARCHESITEM: {
        if ("layout/discover_searches_item_0".equals(tag)) {
          return new ChipItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_searches_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYLOADINGVIEW: {
        if ("layout/empty_loading_view_0".equals(tag)) {
          // ProgressIndicatorBinding here and ProgressIndicatorBindingImpl in the layout-v31
          // fragment_launch case are two different imported classes whose names differ only by the
          // suffix.
          return new ProgressIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_loading_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EXOPLAYBACKCONTROLVIEW: {
        // Nothing binds this layout: the player view inflates it without data binding.
        throw new IllegalArgumentException("The tag for exo_playback_control_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERCHIP: {
        if ("layout/filter_chip_0".equals(tag)) {
          return new FilterChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADMIN: {
        if ("layout/fragment_admin_0".equals(tag)) {
          return new AdminNavRailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADMINAPPRATING: {
        if ("layout/fragment_admin_app_rating_0".equals(tag)) {
          return new FragmentAdminAppRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin_app_rating is invalid. Received: " + tag);
      }
      // Returns the same binding class as detail_item_comment_group, code 35, but accepts only
      // this layout's tag. A detail_item_comment_group root can therefore never be bound under
      // this code. A change to how CommentsBinding is constructed touches both cases.
      case  LAYOUT_FRAGMENTADMINREPORTEDCOMMENTS: {
        if ("layout/fragment_admin_reported_comments_0".equals(tag)) {
          return new CommentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin_reported_comments is invalid. Received: " + tag);
      }
    }
    // Reached only for a code outside 1 to 50, because each of those codes has a case above that
    // returns or throws. getDataBinder sends only codes 1 to 50 here, so that path never reaches
    // this line.
    return null;
  }

  /**
   * Builds bindings for internal codes 51 to 98, with the same tag rules as createBindingGroupOne.
   * fragment_launch is the only layout here that accepts two tags. fragment_home_popular_toolbar
   * and fragment_home_toolbar are the only ones built from a View array.
   */
  public final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTBUY: {
        if ("layout/fragment_buy_0".equals(tag)) {
          return new BuyScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARD: {
        if ("layout/fragment_card_0".equals(tag)) {
          return new FragmentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDERROR: {
        if ("layout/fragment_card_error_0".equals(tag)) {
          return new ErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDERRORNOMORE: {
        if ("layout/fragment_card_error_no_more_0".equals(tag)) {
          return new LoadMoreErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_error_no_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDLOADING: {
        if ("layout/fragment_card_loading_0".equals(tag)) {
          return new LoadingOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_loading is invalid. Received: " + tag);
      }
      // fragment_card_zero builds LoadingIndicatorBinding, the same class that the plain
      // fragment_launch tag builds under code 69.
      case  LAYOUT_FRAGMENTCARDZERO: {
        if ("layout/fragment_card_zero_0".equals(tag)) {
          return new LoadingIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_zero is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new DetailPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTER: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FilterScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERHEADER: {
        if ("layout/fragment_filter_header_0".equals(tag)) {
          return new FilterHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEDISCOVER: {
        if ("layout/fragment_home_discover_0".equals(tag)) {
          return new HomeDiscoverBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEW: {
        if ("layout/fragment_home_new_0".equals(tag)) {
          return new HomeToolbarPopularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPOPULAR: {
        if ("layout/fragment_home_popular_0".equals(tag)) {
          return new HomeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_popular is invalid. Received: " + tag);
      }
      // Even a single root is wrapped in a one-element array, because this case builds
      // HomeAppBarBindingImpl2 only from a View array. The View[] overload of getDataBinder
      // reaches the same constructor with the caller's own array.
      case  LAYOUT_FRAGMENTHOMEPOPULARTOOLBAR: {
        if ("layout/fragment_home_popular_toolbar_0".equals(tag)) {
          return new HomeAppBarBindingImpl2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for fragment_home_popular_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPROFILE: {
        if ("layout/fragment_home_profile_0".equals(tag)) {
          // HomeAppBarBindingImpl is a different class from the HomeAppBarBindingImpl2 used for
          // fragment_home_popular_toolbar. This one is built from the single root view.
          return new HomeAppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETABS: {
        if ("layout/fragment_home_tabs_0".equals(tag)) {
          return new FragmentHomeTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tabs is invalid. Received: " + tag);
      }
      // The same wrapping as fragment_home_popular_toolbar. HomeFragmentBinding sees an array of
      // length 1 on this path and the caller's full array on the View[] path.
      case  LAYOUT_FRAGMENTHOMETOOLBAR: {
        if ("layout/fragment_home_toolbar_0".equals(tag)) {
          return new HomeFragmentBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for fragment_home_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMETOP: {
        if ("layout/fragment_home_top_0".equals(tag)) {
          // HomeFragmentBinding2 is built from the single view, unlike HomeFragmentBinding for
          // fragment_home_toolbar, which always gets a View array.
          return new HomeFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_top is invalid. Received: " + tag);
      }
      // The resource variant decides the binding type. The plain file gives
      // LoadingIndicatorBinding and the layout-v31 file gives ProgressIndicatorBindingImpl, so
      // code that binds this layout cannot rely on one concrete class for the result.
      case  LAYOUT_FRAGMENTLAUNCH: {
        if ("layout/fragment_launch_0".equals(tag)) {
          return new LoadingIndicatorBinding(component, view);
        }
        // The folder prefix in the tag shows which file was inflated. Android picks the layout-v31
        // variant on API level 31 and above, and the plain layout folder below that. The two
        // strings are distinct, so the order of these checks does not change the result.
        if ("layout-v31/fragment_launch_0".equals(tag)) {
          return new ProgressIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREFERENCE: {
        if ("layout/fragment_preference_0".equals(tag)) {
          return new FilterAppBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preference is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEHEADER: {
        if ("layout/fragment_profile_header_0".equals(tag)) {
          return new HomeProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLICUSER: {
        if ("layout/fragment_public_user_0".equals(tag)) {
          return new PublicUserFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_public_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLICUSERHEADER: {
        if ("layout/fragment_public_user_header_0".equals(tag)) {
          return new PublicUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_public_user_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRULES: {
        if ("layout/fragment_rules_0".equals(tag)) {
          return new RulesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHHISTORY: {
        if ("layout/fragment_search_history_0".equals(tag)) {
          return new SearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAG: {
        if ("layout/fragment_tag_0".equals(tag)) {
          return new FragmentTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAGHEADER: {
        if ("layout/fragment_tag_header_0".equals(tag)) {
          return new FragmentTagHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPLOAD: {
        if ("layout/fragment_upload_0".equals(tag)) {
          return new UploadFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new WebFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUFILTER: {
        if ("layout/menu_filter_0".equals(tag)) {
          return new MenuFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUTAGSUBSCRIBE: {
        if ("layout/menu_tag_subscribe_0".equals(tag)) {
          return new MenuTagSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_tag_subscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_RULESCONTENT: {
        if ("layout/rules_content_0".equals(tag)) {
          return new RulesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rules_content is invalid. Received: " + tag);
      }
      case  LAYOUT_RULESHEADER: {
        if ("layout/rules_header_0".equals(tag)) {
          return new RulesHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for rules_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHROW: {
        if ("layout/search_row_0".equals(tag)) {
          return new SearchRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDESCROLLERITEM: {
        if ("layout/side_scroller_item_0".equals(tag)) {
          return new ItemThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for side_scroller_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDESCROLLERITEMHIPSTER: {
        if ("layout/side_scroller_item_hipster_0".equals(tag)) {
          return new HipsterChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for side_scroller_item_hipster is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDESCROLLERPLACEHOLDER: {
        if ("layout/side_scroller_placeholder_0".equals(tag)) {
          return new ColorTintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for side_scroller_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDESCROLLERPLACEHOLDERHIPSTER: {
        if ("layout/side_scroller_placeholder_hipster_0".equals(tag)) {
          return new TintedViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for side_scroller_placeholder_hipster is invalid. Received: " + tag);
      }
      case  LAYOUT_SNACKBARGIF: {
        // Nothing inflates this layout.
        throw new IllegalArgumentException("The tag for snackbar_gif is invalid. Received: " + tag);
      }
      case  LAYOUT_SNACKBARRATING: {
        if ("layout/snackbar_rating_0".equals(tag)) {
          return new SnackbarRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snackbar_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_SNACKBARXADS: {
        if ("layout/snackbar_xads_0".equals(tag)) {
          return new SnackbarXadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snackbar_xads is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADINTRO: {
        if ("layout/upload_intro_0".equals(tag)) {
          return new UploadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDROWCATEGORY: {
        if ("layout/card_row_category_0".equals(tag)) {
          return new CardRowCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_row_category is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDROWCATEGORYFILTER: {
        if ("layout/card_row_category_filter_0".equals(tag)) {
          return new CardRowCategoryFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_row_category_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDROWCATEGORYGROUP: {
        if ("layout/card_row_category_group_0".equals(tag)) {
          return new CardRowCategoryGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_row_category_group is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDESCROLLERITEMCATEGORY: {
        // Only com.ixrito.common.category.CategoryListAdapter inflates this layout, and nothing constructs it.
        throw new IllegalArgumentException("The tag for side_scroller_item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_SIDESCROLLERPLACEHOLDERCATEGORY: {
        if ("layout/side_scroller_placeholder_category_0".equals(tag)) {
          return new SideScrollerPlaceholderCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for side_scroller_placeholder_category is invalid. Received: " + tag);
      }
    }
    // Reached only for codes outside 51 to 98.
    return null;
  }

  /**
   * Binds layouts whose root is given as several views. Null or empty input returns null before
   * any table lookup. Only the tag of views[0] is read, and the tags of the other views are not
   * examined. As in the single-view overload, a registered id whose first view has a null tag
   * throws a RuntimeException, even for a layout this switch does not handle. A registered id with
   * a non-null tag but no case here falls out of the switch and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the code directly, with no group split, since only codes 64 and 67 are handled
      // here. Each case passes the caller's array on unchanged.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOMEPOPULARTOOLBAR: {
          if ("layout/fragment_home_popular_toolbar_0".equals(tag)) {
            return new HomeAppBarBindingImpl2(component, views);
          }
          throw new IllegalArgumentException("The tag for fragment_home_popular_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETOOLBAR: {
          if ("layout/fragment_home_toolbar_0".equals(tag)) {
            return new HomeFragmentBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for fragment_home_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id. It returns 0 to mean "unknown" both for a
   * null tag and for a tag that is not in LayoutTagMap. For example,
   * "layout-v31/fragment_launch_0" and "layout/fragment_launch_0" both return
   * R.layout.fragment_launch, and that id passed to getDataBinder becomes code 69. The first call
   * that reaches the map loads LayoutTagMap and runs its static block.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching LayoutTagMap, so it does not trigger that class's
    // initialization.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    // The map returns a boxed Integer. The null test before unboxing keeps an unknown tag from
    // throwing a NullPointerException and turns it into 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for a BR id from BrIdNames. SparseArray.get returns null for
   * a missing key, so any id outside 0 to 52 gives null. For example, 19 gives "item", 50 gives
   * "viewModel" and 53 gives null. The first call initializes BrIdNames and fills its table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding a new instance of the base-adapters mapper as the only
   * dependency of this mapper. The list is sized for that one entry, and another dependency would
   * need its own add here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its fully qualified name because it shares the simple name DataBinderMapperImpl
    // with the class declared in this file. A single-type import of it would not compile.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names, indexed by BR id. The ids 0 to 52 are dense, and after
   * "_all" at 0 the names follow alphabetical order. A SparseArray with capacity 53 holds all of
   * them. Its static block runs on the first access to brNames, which here comes from
   * convertBrIdToString.
   */
  public static class BrIdNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(53);

    static {
      // Id 0 is named "_all", the id that in data binding stands for every property at once and
      // not for one variable.
      brNames.put(0, "_all");
      brNames.put(1, "activityViewModel");
      brNames.put(2, "amount");
      brNames.put(3, "backgroundColor");
      brNames.put(4, "body");
      brNames.put(5, "btnPremium");
      brNames.put(6, "btnRewarded");
      brNames.put(7, "checked");
      brNames.put(8, "color");
      brNames.put(9, "contentViewHolder");
      brNames.put(10, "desc");
      brNames.put(11, "dialog");
      brNames.put(12, "filterChipViewModel");
      brNames.put(13, "filterDialogViewModel");
      brNames.put(14, "filterHeaderViewModel");
      brNames.put(15, "headline");
      brNames.put(16, "hint");
      brNames.put(17, "homeActivityViewModel");
      brNames.put(18, "homeViewModel");
      brNames.put(19, "item");
      brNames.put(20, "listener");
      brNames.put(21, "name");
      brNames.put(22, "navController");
      brNames.put(23, "onAdminListener");
      brNames.put(24, "onClick");
      brNames.put(25, "onClickListener");
      brNames.put(26, "onFilterClick");
      brNames.put(27, "onMenuItemClick");
      brNames.put(28, "onPremium");
      brNames.put(29, "onRewarded");
      brNames.put(30, "profileHeaderViewModel");
      brNames.put(31, "publicProfileHeaderViewModel");
      brNames.put(32, "query");
      brNames.put(33, "reason");
      brNames.put(34, "rewardedEnabled");
      brNames.put(35, "rewardedState");
      brNames.put(36, "ruleId");
      brNames.put(37, "searchViewModel");
      brNames.put(38, "selected");
      brNames.put(39, "showClock");
      brNames.put(40, "showHipsterCarousel");
      brNames.put(41, "showRewardedVideo");
      // "tag" here is a binding-variable name with id 42. It is unrelated to the view tags such as
      // "layout/card_row_0" that getDataBinder checks.
      brNames.put(42, "tag");
      brNames.put(43, "tagHeaderViewModel");
      brNames.put(44, "tagId");
      brNames.put(45, "text");
      brNames.put(46, "time");
      brNames.put(47, "title");
      brNames.put(48, "util");
      brNames.put(49, "viewHolder");
      brNames.put(50, "viewModel");
      brNames.put(51, "visible");
      brNames.put(52, "vm");
    }
  }

  /**
   * Maps each root-view tag string back to its R.layout id for getLayoutId. It holds 99 entries
   * for 98 layouts because fragment_launch is listed under two tags.
   */
  public static class LayoutTagMap {
    /**
     * A capacity of 99 rounds up to a table of 128 buckets with a resize threshold of 96 at the
     * default 0.75 load factor, so the 97th entry triggers one resize.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(99);

    static {
      // Every key has the same "layout/<name>_0" form that the matching case in the group methods
      // expects. Each key maps to the layout's R.layout id and not to an internal code. HashMap
      // ignores insertion order, so these puts may come in any order, and a repeated key would
      // keep only its last value.
      layoutTags.put("layout/admin_rating_item_0", R.layout.admin_rating_item);
      layoutTags.put("layout/autocomplete_tag_0", R.layout.autocomplete_tag);
      layoutTags.put("layout/bottom_sheet_dialog_0", R.layout.bottom_sheet_dialog);
      layoutTags.put("layout/bottom_sheet_double_list_item_0", R.layout.bottom_sheet_double_list_item);
      layoutTags.put("layout/bottom_sheet_edit_tag_0", R.layout.bottom_sheet_edit_tag);
      layoutTags.put("layout/bottom_sheet_edit_tags_0", R.layout.bottom_sheet_edit_tags);
      layoutTags.put("layout/bottom_sheet_et_0", R.layout.bottom_sheet_et);
      layoutTags.put("layout/bottom_sheet_gdpr_system_0", R.layout.bottom_sheet_gdpr_system);
      layoutTags.put("layout/bottom_sheet_ignore_user_list_0", R.layout.bottom_sheet_ignore_user_list);
      layoutTags.put("layout/bottom_sheet_ignore_user_list_item_0", R.layout.bottom_sheet_ignore_user_list_item);
      layoutTags.put("layout/bottom_sheet_limit_0", R.layout.bottom_sheet_limit);
      layoutTags.put("layout/bottom_sheet_list_0", R.layout.bottom_sheet_list);
      layoutTags.put("layout/bottom_sheet_list_item_0", R.layout.bottom_sheet_list_item);
      layoutTags.put("layout/bottom_sheet_tag_cb_0", R.layout.bottom_sheet_tag_cb);
      layoutTags.put("layout/bottom_sheet_tag_filter_0", R.layout.bottom_sheet_tag_filter);
      layoutTags.put("layout/bottom_sheet_tag_rb_0", R.layout.bottom_sheet_tag_rb);
      layoutTags.put("layout/bottom_sheet_upload_progress_0", R.layout.bottom_sheet_upload_progress);
      layoutTags.put("layout/card_row_0", R.layout.card_row);
      layoutTags.put("layout/card_row_admin_0", R.layout.card_row_admin);
      layoutTags.put("layout/card_row_admin_tag_0", R.layout.card_row_admin_tag);
      layoutTags.put("layout/card_row_admin_trending_0", R.layout.card_row_admin_trending);
      layoutTags.put("layout/card_row_hipster_0", R.layout.card_row_hipster);
      layoutTags.put("layout/card_row_hipster_filter_0", R.layout.card_row_hipster_filter);
      layoutTags.put("layout/card_row_hipster_group_0", R.layout.card_row_hipster_group);
      layoutTags.put("layout/card_row_shop_product_0", R.layout.card_row_shop_product);
      layoutTags.put("layout/card_row_upload_0", R.layout.card_row_upload);
      layoutTags.put("layout/card_row_xad_0", R.layout.card_row_xad);
      layoutTags.put("layout/comment_item_0", R.layout.comment_item);
      layoutTags.put("layout/comment_item_empty_0", R.layout.comment_item_empty);
      layoutTags.put("layout/comment_item_reported_0", R.layout.comment_item_reported);
      layoutTags.put("layout/detail_item_0", R.layout.detail_item);
      layoutTags.put("layout/detail_item_banner_0", R.layout.detail_item_banner);
      layoutTags.put("layout/detail_item_bottom_0", R.layout.detail_item_bottom);
      layoutTags.put("layout/detail_item_bottom_sheet_0", R.layout.detail_item_bottom_sheet);
      layoutTags.put("layout/detail_item_comment_group_0", R.layout.detail_item_comment_group);
      layoutTags.put("layout/detail_item_edit_add_tag_0", R.layout.detail_item_edit_add_tag);
      layoutTags.put("layout/detail_item_edit_tag_0", R.layout.detail_item_edit_tag);
      layoutTags.put("layout/detail_item_scroll_0", R.layout.detail_item_scroll);
      layoutTags.put("layout/detail_item_tag_0", R.layout.detail_item_tag);
      layoutTags.put("layout/dialog_0", R.layout.dialog);
      layoutTags.put("layout/dialog_et_0", R.layout.dialog_et);
      layoutTags.put("layout/discover_list_item_0", R.layout.discover_list_item);
      layoutTags.put("layout/discover_searches_0", R.layout.discover_searches);
      layoutTags.put("layout/discover_searches_item_0", R.layout.discover_searches_item);
      layoutTags.put("layout/empty_loading_view_0", R.layout.empty_loading_view);
      layoutTags.put("layout/exo_playback_control_view_0", R.layout.exo_playback_control_view);
      layoutTags.put("layout/filter_chip_0", R.layout.filter_chip);
      layoutTags.put("layout/fragment_admin_0", R.layout.fragment_admin);
      layoutTags.put("layout/fragment_admin_app_rating_0", R.layout.fragment_admin_app_rating);
      layoutTags.put("layout/fragment_admin_reported_comments_0", R.layout.fragment_admin_reported_comments);
      layoutTags.put("layout/fragment_buy_0", R.layout.fragment_buy);
      layoutTags.put("layout/fragment_card_0", R.layout.fragment_card);
      layoutTags.put("layout/fragment_card_error_0", R.layout.fragment_card_error);
      layoutTags.put("layout/fragment_card_error_no_more_0", R.layout.fragment_card_error_no_more);
      layoutTags.put("layout/fragment_card_loading_0", R.layout.fragment_card_loading);
      layoutTags.put("layout/fragment_card_zero_0", R.layout.fragment_card_zero);
      layoutTags.put("layout/fragment_detail_0", R.layout.fragment_detail);
      layoutTags.put("layout/fragment_filter_0", R.layout.fragment_filter);
      layoutTags.put("layout/fragment_filter_header_0", R.layout.fragment_filter_header);
      layoutTags.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutTags.put("layout/fragment_home_discover_0", R.layout.fragment_home_discover);
      layoutTags.put("layout/fragment_home_new_0", R.layout.fragment_home_new);
      layoutTags.put("layout/fragment_home_popular_0", R.layout.fragment_home_popular);
      layoutTags.put("layout/fragment_home_popular_toolbar_0", R.layout.fragment_home_popular_toolbar);
      layoutTags.put("layout/fragment_home_profile_0", R.layout.fragment_home_profile);
      layoutTags.put("layout/fragment_home_tabs_0", R.layout.fragment_home_tabs);
      layoutTags.put("layout/fragment_home_toolbar_0", R.layout.fragment_home_toolbar);
      layoutTags.put("layout/fragment_home_top_0", R.layout.fragment_home_top);
      layoutTags.put("layout/fragment_launch_0", R.layout.fragment_launch);
      // Both keys give the same id, so the result of getLayoutId no longer shows which resource
      // variant a tag came from. Only the tag itself, as checked in the LAYOUT_FRAGMENTLAUNCH
      // case, still tells the two apart.
      layoutTags.put("layout-v31/fragment_launch_0", R.layout.fragment_launch);
      layoutTags.put("layout/fragment_preference_0", R.layout.fragment_preference);
      layoutTags.put("layout/fragment_profile_header_0", R.layout.fragment_profile_header);
      layoutTags.put("layout/fragment_public_user_0", R.layout.fragment_public_user);
      layoutTags.put("layout/fragment_public_user_header_0", R.layout.fragment_public_user_header);
      layoutTags.put("layout/fragment_rules_0", R.layout.fragment_rules);
      layoutTags.put("layout/fragment_search_0", R.layout.fragment_search);
      layoutTags.put("layout/fragment_search_history_0", R.layout.fragment_search_history);
      layoutTags.put("layout/fragment_tag_0", R.layout.fragment_tag);
      layoutTags.put("layout/fragment_tag_header_0", R.layout.fragment_tag_header);
      layoutTags.put("layout/fragment_upload_0", R.layout.fragment_upload);
      layoutTags.put("layout/fragment_web_0", R.layout.fragment_web);
      layoutTags.put("layout/menu_filter_0", R.layout.menu_filter);
      layoutTags.put("layout/menu_tag_subscribe_0", R.layout.menu_tag_subscribe);
      layoutTags.put("layout/rules_content_0", R.layout.rules_content);
      layoutTags.put("layout/rules_header_0", R.layout.rules_header);
      layoutTags.put("layout/search_row_0", R.layout.search_row);
      layoutTags.put("layout/side_scroller_item_0", R.layout.side_scroller_item);
      layoutTags.put("layout/side_scroller_item_hipster_0", R.layout.side_scroller_item_hipster);
      layoutTags.put("layout/side_scroller_placeholder_0", R.layout.side_scroller_placeholder);
      layoutTags.put("layout/side_scroller_placeholder_hipster_0", R.layout.side_scroller_placeholder_hipster);
      layoutTags.put("layout/snackbar_gif_0", R.layout.snackbar_gif);
      layoutTags.put("layout/snackbar_rating_0", R.layout.snackbar_rating);
      layoutTags.put("layout/snackbar_xads_0", R.layout.snackbar_xads);
      layoutTags.put("layout/upload_intro_0", R.layout.upload_intro);
      layoutTags.put("layout/card_row_category_0", R.layout.card_row_category);
      layoutTags.put("layout/card_row_category_filter_0", R.layout.card_row_category_filter);
      layoutTags.put("layout/card_row_category_group_0", R.layout.card_row_category_group);
      layoutTags.put("layout/side_scroller_item_category_0", R.layout.side_scroller_item_category);
      // A new layout needs three things: a tag entry here, a put in layoutCodes with a new code,
      // and a case in the group method for that code's range. With only the entry here,
      // getLayoutId returns an id for which getDataBinder then returns null.
      layoutTags.put("layout/side_scroller_placeholder_category_0", R.layout.side_scroller_placeholder_category);
    }
  }
}
