/*
 * Maps Android layout resource ids to the data-binding classes that wrap their inflated views. A
 * static table turns each layout id into an internal id from 1 to 146. getDataBinder reads that
 * id, checks the root view's tag, and hands off to one of three switch methods, each covering a
 * block of 50 ids; that method checks the exact tag text and builds the binding. getLayoutId works
 * the other way, from a tag string back to a layout id, and collectDependencies adds the library's
 * base-adapters mapper as a dependency. The table is filled once in the static initializer and
 * only read afterward.
 */
package com.selnolia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.selnolia.databinding.AddCardBinding;
import com.selnolia.databinding.AddCardBinding2;
import com.selnolia.databinding.ReceiptCardBindingImpl;
import com.selnolia.databinding.AddCardBindingImpl;
import com.selnolia.databinding.ScanDocumentBinding;
import com.selnolia.databinding.AddReceiptBinding;
import com.selnolia.databinding.AddProductBindingImpl;
import com.selnolia.databinding.ChatActivityBinding;
import com.selnolia.databinding.NewsBindingImpl;
import com.selnolia.databinding.ChatWebViewBinding2;
import com.selnolia.databinding.CardDetailBindingImpl2;
import com.selnolia.databinding.AddProductBinding3;
import com.selnolia.databinding.FeedbackBinding;
import com.selnolia.databinding.ActFoodSafetyTipsBinding;
import com.selnolia.databinding.StoreProfileBinding;
import com.selnolia.databinding.PagerBindingImpl;
import com.selnolia.databinding.CardDetailBindingImpl;
import com.selnolia.databinding.MasterStoreBinding;
import com.selnolia.databinding.NotificationListBinding;
import com.selnolia.databinding.ChatWebViewBinding;
import com.selnolia.databinding.AddProductBinding2;
import com.selnolia.databinding.WebPageBindingImpl;
import com.selnolia.databinding.RecallSearchBinding;
import com.selnolia.databinding.ReceiptListBindingImpl;
import com.selnolia.databinding.RecipeDetailBinding;
import com.selnolia.databinding.RecipeListBinding;
import com.selnolia.databinding.ScanHistoryBinding;
import com.selnolia.databinding.ProductDetailsBinding;
import com.selnolia.databinding.SingleLayoutBindingImpl;
import com.selnolia.databinding.FavoriteListBindingImpl;
import com.selnolia.databinding.CalendarBinding;
import com.selnolia.databinding.ReceiptPreviewBinding;
import com.selnolia.databinding.ReceiptListBinding;
import com.selnolia.databinding.ViewPagerBinding;
import com.selnolia.databinding.ImageDisplayBinding;
import com.selnolia.databinding.WebViewBinding;
import com.selnolia.databinding.StoreListBindingImpl;
import com.selnolia.databinding.WebViewBinding2;
import com.selnolia.databinding.HealthBinding;
import com.selnolia.databinding.AddProductBinding;
import com.selnolia.databinding.ChangePasswordBindingImpl;
import com.selnolia.databinding.DietFormBindingImpl;
import com.selnolia.databinding.ScanCameraBindingImpl;
import com.selnolia.databinding.EditFieldsBinding;
import com.selnolia.databinding.FullscreenViewBinding;
import com.selnolia.databinding.IngredientSearchBinding;
import com.selnolia.databinding.ProductDetailBinding2;
import com.selnolia.databinding.LoginBindingImpl;
import com.selnolia.databinding.NavDrawerBinding;
import com.selnolia.databinding.QrNameBindingImpl;
import com.selnolia.databinding.ScannerBinding2;
import com.selnolia.databinding.SettingsBinding;
import com.selnolia.databinding.RegisterBinding;
import com.selnolia.databinding.SubscriptionPlansBinding;
import com.selnolia.databinding.HomeBindingImpl;
import com.selnolia.databinding.ProductEntryBindingImpl;
import com.selnolia.databinding.FoodEditBinding;
import com.selnolia.databinding.CloseSubmitDialogBinding;
import com.selnolia.databinding.NutritionFormBindingImpl;
import com.selnolia.databinding.LabelListBinding3;
import com.selnolia.databinding.ScanBindingImpl;
import com.selnolia.databinding.PrintSizeBinding;
import com.selnolia.databinding.ProductItemBindingImpl3;
import com.selnolia.databinding.FilterBinding2;
import com.selnolia.databinding.IngredientDialogBinding;
import com.selnolia.databinding.LabelPopupBinding;
import com.selnolia.databinding.LabelListBinding2;
import com.selnolia.databinding.PantryBindingImpl;
import com.selnolia.databinding.PurchaseListBindingImpl;
import com.selnolia.databinding.ShareRateBinding;
import com.selnolia.databinding.AddStoreDialogBinding;
import com.selnolia.databinding.BarcodeInfoBindingImpl;
import com.selnolia.databinding.BarcodeSearchBinding;
import com.selnolia.databinding.CalorieAddBinding;
import com.selnolia.databinding.LabelEditBindingImpl;
import com.selnolia.databinding.CaloryBindingImpl2;
import com.selnolia.databinding.CalorieInputBinding;
import com.selnolia.databinding.LoadingBindingImpl;
import com.selnolia.databinding.LabelListBinding;
import com.selnolia.databinding.EditBalanceBinding;
import com.selnolia.databinding.WalgreenListBindingImpl;
import com.selnolia.databinding.SearchListBindingImpl;
import com.selnolia.databinding.ExpenseBudgetBinding;
import com.selnolia.databinding.PriceItemBinding;
import com.selnolia.databinding.ScannerBindingImpl;
import com.selnolia.databinding.HomeBindingImpl2;
import com.selnolia.databinding.HomeBinding2;
import com.selnolia.databinding.CalorieSummaryBinding;
import com.selnolia.databinding.LoadingProductBindingImpl;
import com.selnolia.databinding.CardItemBinding2;
import com.selnolia.databinding.StoreCardBinding;
import com.selnolia.databinding.CardItemBinding;
import com.selnolia.databinding.QuantityItemBinding;
import com.selnolia.databinding.LoadingCardBindingImpl;
import com.selnolia.databinding.ProductItemBindingImpl;
import com.selnolia.databinding.CheckItemBinding;
import com.selnolia.databinding.CheckItemBinding2;
import com.selnolia.databinding.IngredientItemBindingImpl2;
import com.selnolia.databinding.LabelBinding;
import com.selnolia.databinding.MyListBinding;
import com.selnolia.databinding.ProductItemBinding3;
import com.selnolia.databinding.DeletableProductBindingImpl;
import com.selnolia.databinding.NutritionItemBinding;
import com.selnolia.databinding.ProductLoadingItemBinding;
import com.selnolia.databinding.CheckItemBindingImpl;
import com.selnolia.databinding.ProductItemBindingImpl2;
import com.selnolia.databinding.IngredientItemBindingImpl;
import com.selnolia.databinding.ShareTagBindingImpl;
import com.selnolia.databinding.ShareLabelBinding;
import com.selnolia.databinding.StepsBinding;
import com.selnolia.databinding.GroceryItemBindingImpl;
import com.selnolia.databinding.PrintCardBinding;
import com.selnolia.databinding.NutritionBindingImpl;
import com.selnolia.databinding.ProductDetailsBinding2;
import com.selnolia.databinding.FavoriteListBinding;
import com.selnolia.databinding.ItemHistoryBinding;
import com.selnolia.databinding.HomeTabsBinding;
import com.selnolia.databinding.ListBinding;
import com.selnolia.databinding.NavHeaderBinding;
import com.selnolia.databinding.NavHeaderBindingImpl;
import com.selnolia.databinding.ScanCameraBindingImpl2;
import com.selnolia.databinding.PopupMenuBinding;
import com.selnolia.databinding.CaloryBinding;
import com.selnolia.databinding.ProductCardBinding;
import com.selnolia.databinding.MessageBinding;
import com.selnolia.databinding.NewsItemBindingImpl;
import com.selnolia.databinding.NewsItemBinding;
import com.selnolia.databinding.CardImageBindingImpl;
import com.selnolia.databinding.SummaryItemBinding;
import com.selnolia.databinding.MonthHeaderBinding;
import com.selnolia.databinding.TitleDateItemBinding;
import com.selnolia.databinding.DescriptionItemBinding;
import com.selnolia.databinding.CaloryBindingImpl;
import com.selnolia.databinding.StoreItemBindingImpl;
import com.selnolia.databinding.ProductItemBinding2;
import com.selnolia.databinding.RecallBinding;
import com.selnolia.databinding.NearStoreBinding;
import com.selnolia.databinding.NutrientItemBinding;
import com.selnolia.databinding.TitleItemBindingImpl;
import com.selnolia.databinding.PieSliceItemBinding;
import com.selnolia.databinding.ItemImageTitleBinding;
import com.selnolia.databinding.LabelItemBinding;
import com.selnolia.databinding.LanguageItemBinding;
import com.selnolia.databinding.CategoryItemBinding;
import com.selnolia.databinding.NutritionFactsBinding;
import com.selnolia.databinding.SaveToolbarBindingImpl;
import com.selnolia.databinding.ProductTabsBindingImpl;
import com.selnolia.databinding.ProductItemBinding;
import com.selnolia.databinding.ChatPhotoBindingImpl;
import com.selnolia.databinding.DietPreferencesBinding;
import com.selnolia.databinding.NoteDetailBinding;
import com.selnolia.databinding.NutritionFormBinding;
import com.selnolia.databinding.RegisterBinding2;
import com.selnolia.databinding.CategoriesBinding;
import com.selnolia.databinding.FoodOptionsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper and answers its abstract lookups entirely
 * from layoutIdLookup and the three switch methods. It has no instance fields, so every instance
 * answers the same way and the only shared data is the static table.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * The key is an R.layout id and the value is the internal case number used by the switch
     * methods. SparseIntArray.get returns 0 for a missing key, so 0 can't be a real internal id.
     * Every reader in this class treats a value of 0 or less as a layout this mapper does not
     * handle.
     */
    private static final SparseIntArray layoutIdLookup;

    static {
        // The initial capacity matches the 146 entries put below, so the array does not have to
        // grow while the static initializer runs. A different figure would change only allocation,
        // not any lookup result.
        layoutIdLookup = new SparseIntArray(146);
        // Numbering starts at 1, not 0, so a present entry can be told apart from the 0 that get
        // returns for an absent key. The numbers follow the alphabetical order of the layout
        // names, and each one equals a case label in exactly one switch method. Renumbering an
        // entry without moving its case makes that layout build another case's class, throw on the
        // tag check, or return null.
        layoutIdLookup.put(R.layout.act_add_coupon, 1);
        layoutIdLookup.put(R.layout.act_add_gift_card, 2);
        layoutIdLookup.put(R.layout.act_add_item_in_receipt, 3);
        layoutIdLookup.put(R.layout.act_add_loyalty_card, 4);
        layoutIdLookup.put(R.layout.act_add_nutrition_ingridient_image, 5);
        layoutIdLookup.put(R.layout.act_add_receipt, 6);
        layoutIdLookup.put(R.layout.act_add_warranty, 7);
        layoutIdLookup.put(R.layout.act_chatbot, 8);
        layoutIdLookup.put(R.layout.act_consumer_news, 9);
        layoutIdLookup.put(R.layout.act_consumer_news_detail, 10);
        layoutIdLookup.put(R.layout.act_coupon_card_detail, 11);
        layoutIdLookup.put(R.layout.act_fav_product_list, 12);
        layoutIdLookup.put(R.layout.act_feedback, 13);
        layoutIdLookup.put(R.layout.act_food_safety_tips, 14);
        layoutIdLookup.put(R.layout.act_gift_card_detail, 15);
        layoutIdLookup.put(R.layout.act_how_to_use, 16);
        layoutIdLookup.put(R.layout.act_loyalty_card_detail, 17);
        layoutIdLookup.put(R.layout.act_my_list, 18);
        layoutIdLookup.put(R.layout.act_notification, 19);
        layoutIdLookup.put(R.layout.act_privacy_policy, 20);
        layoutIdLookup.put(R.layout.act_product_list, 21);
        layoutIdLookup.put(R.layout.act_recall_detail, 22);
        layoutIdLookup.put(R.layout.act_recall_list, 23);
        layoutIdLookup.put(R.layout.act_receipt_card_list, 24);
        layoutIdLookup.put(R.layout.act_recipe_detail, 25);
        layoutIdLookup.put(R.layout.act_recipe_list, 26);
        layoutIdLookup.put(R.layout.act_scan_history, 27);
        layoutIdLookup.put(R.layout.act_scan_product_detail, 28);
        layoutIdLookup.put(R.layout.act_splash_screen, 29);
        layoutIdLookup.put(R.layout.act_track_calories_item_list, 30);
        layoutIdLookup.put(R.layout.act_view_cal_track, 31);
        layoutIdLookup.put(R.layout.act_view_image, 32);
        layoutIdLookup.put(R.layout.act_view_item_receipt, 33);
        layoutIdLookup.put(R.layout.act_view_multiple_iamges, 34);
        layoutIdLookup.put(R.layout.act_view_reciept_item_image, 35);
        layoutIdLookup.put(R.layout.act_walgreen_price, 36);
        layoutIdLookup.put(R.layout.act_wallet, 37);
        layoutIdLookup.put(R.layout.act_wallgreen, 38);
        layoutIdLookup.put(R.layout.act_warranty_card_detail, 39);
        // Ids 40 to 54 are the layouts whose names start with activity_. The group boundary at 50
        // falls in the middle of them, because the split between switch methods follows the
        // numbering only, never the name prefixes.
        layoutIdLookup.put(R.layout.activity_add_product, 40);
        layoutIdLookup.put(R.layout.activity_change_password, 41);
        layoutIdLookup.put(R.layout.activity_diet_planner, 42);
        layoutIdLookup.put(R.layout.activity_document_scanner, 43);
        layoutIdLookup.put(R.layout.activity_edit_profile, 44);
        layoutIdLookup.put(R.layout.activity_fullscreen_view, 45);
        layoutIdLookup.put(R.layout.activity_ingredients, 46);
        layoutIdLookup.put(R.layout.activity_local_product_detail, 47);
        layoutIdLookup.put(R.layout.activity_login, 48);
        layoutIdLookup.put(R.layout.activity_main, 49);
        layoutIdLookup.put(R.layout.activity_myqr, 50);
        // Id 51 is the first id handled by bindSecondLayoutGroup, since (51 - 1) / 50 = 1 in
        // getDataBinder. Entries 1 through 50 above all land in bindFirstLayoutGroup.
        layoutIdLookup.put(R.layout.activity_scanner, 51);
        layoutIdLookup.put(R.layout.activity_settings, 52);
        layoutIdLookup.put(R.layout.activity_signup, 53);
        layoutIdLookup.put(R.layout.activity_subscription_new, 54);
        layoutIdLookup.put(R.layout.app_bar_main, 55);
        // Ids 56 to 82 are the dialog_ layouts. All of them lie inside 51 to 100, so every dialog
        // binding is built by bindSecondLayoutGroup.
        layoutIdLookup.put(R.layout.dialog_add_recipt_item, 56);
        layoutIdLookup.put(R.layout.dialog_add_track_product, 57);
        layoutIdLookup.put(R.layout.dialog_allow_access, 58);
        layoutIdLookup.put(R.layout.dialog_amazon_filter, 59);
        layoutIdLookup.put(R.layout.dialog_amazon_filter_list, 60);
        layoutIdLookup.put(R.layout.dialog_card_scan, 61);
        layoutIdLookup.put(R.layout.dialog_choose_walgreen_type, 62);
        layoutIdLookup.put(R.layout.dialog_drive_image_select, 63);
        layoutIdLookup.put(R.layout.dialog_filter, 64);
        layoutIdLookup.put(R.layout.dialog_ingredients_classify, 65);
        layoutIdLookup.put(R.layout.dialog_label, 66);
        layoutIdLookup.put(R.layout.dialog_label_list, 67);
        layoutIdLookup.put(R.layout.dialog_product_safety_tips, 68);
        layoutIdLookup.put(R.layout.dialog_purchase_product, 69);
        layoutIdLookup.put(R.layout.dialog_rate, 70);
        layoutIdLookup.put(R.layout.dialog_receipt, 71);
        layoutIdLookup.put(R.layout.dialog_recipe_item_manual, 72);
        layoutIdLookup.put(R.layout.dialog_scan, 73);
        layoutIdLookup.put(R.layout.dialog_set__burn_calory, 74);
        layoutIdLookup.put(R.layout.dialog_set_budget, 75);
        layoutIdLookup.put(R.layout.dialog_set_calory, 76);
        layoutIdLookup.put(R.layout.dialog_set_weight, 77);
        layoutIdLookup.put(R.layout.dialog_spoonacular_product_filter, 78);
        layoutIdLookup.put(R.layout.dialog_unshare, 79);
        layoutIdLookup.put(R.layout.dialog_update_balance, 80);
        layoutIdLookup.put(R.layout.dialog_wallgreen, 81);
        layoutIdLookup.put(R.layout.dialog_walmart_filter, 82);
        layoutIdLookup.put(R.layout.expense_calendar_layout, 83);
        layoutIdLookup.put(R.layout.field_product_detail, 84);
        layoutIdLookup.put(R.layout.fragment_scan_barcode_digimarc, 85);
        layoutIdLookup.put(R.layout.frgment_home, 86);
        layoutIdLookup.put(R.layout.frgment_home1, 87);
        layoutIdLookup.put(R.layout.health_calendar_layout, 88);
        layoutIdLookup.put(R.layout.item_assign_product, 89);
        layoutIdLookup.put(R.layout.item_card, 90);
        layoutIdLookup.put(R.layout.item_card_store, 91);
        layoutIdLookup.put(R.layout.item_card_with_delete, 92);
        layoutIdLookup.put(R.layout.item_cart, 93);
        layoutIdLookup.put(R.layout.item_drive, 94);
        layoutIdLookup.put(R.layout.item_fav_n_my_list, 95);
        layoutIdLookup.put(R.layout.item_fav_n_my_list_with_swipe, 96);
        layoutIdLookup.put(R.layout.item_feature, 97);
        layoutIdLookup.put(R.layout.item_ingredients, 98);
        layoutIdLookup.put(R.layout.item_label, 99);
        // Id 100 is the last id of the second group, since (100 - 1) / 50 = 1. The next entry,
        // 101, gives (101 - 1) / 50 = 2 and goes to bindThirdLayoutGroup, even though the item_
        // names continue across that boundary.
        layoutIdLookup.put(R.layout.item_my_list, 100);
        layoutIdLookup.put(R.layout.item_product_list, 101);
        layoutIdLookup.put(R.layout.item_product_list_with_delete, 102);
        layoutIdLookup.put(R.layout.item_reciept_label, 103);
        layoutIdLookup.put(R.layout.item_recipe, 104);
        layoutIdLookup.put(R.layout.item_scan_history, 105);
        layoutIdLookup.put(R.layout.item_scan_product_list, 106);
        layoutIdLookup.put(R.layout.item_setting_ingredient, 107);
        layoutIdLookup.put(R.layout.item_share_label, 108);
        layoutIdLookup.put(R.layout.item_share_unshare, 109);
        layoutIdLookup.put(R.layout.item_steps, 110);
        layoutIdLookup.put(R.layout.item_track_calories_product, 111);
        layoutIdLookup.put(R.layout.item_walgreen, 112);
        layoutIdLookup.put(R.layout.layout_nutrition, 113);
        layoutIdLookup.put(R.layout.layout_product_details, 114);
        layoutIdLookup.put(R.layout.layout_tab_fav, 115);
        layoutIdLookup.put(R.layout.layout_tab_my_list, 116);
        layoutIdLookup.put(R.layout.layout_tab_store, 117);
        layoutIdLookup.put(R.layout.list_calendar_layout, 118);
        layoutIdLookup.put(R.layout.nav_header_main, 119);
        layoutIdLookup.put(R.layout.nav_item, 120);
        layoutIdLookup.put(R.layout.ocr_capture, 121);
        layoutIdLookup.put(R.layout.popup, 122);
        layoutIdLookup.put(R.layout.popup_calory, 123);
        // Ids 124 to 144 are the row_ layouts, all handled by bindThirdLayoutGroup.
        layoutIdLookup.put(R.layout.row_card, 124);
        layoutIdLookup.put(R.layout.row_chatbot, 125);
        layoutIdLookup.put(R.layout.row_consumer_news, 126);
        layoutIdLookup.put(R.layout.row_consumer_news_home, 127);
        layoutIdLookup.put(R.layout.row_img_slider, 128);
        layoutIdLookup.put(R.layout.row_list_cal_item, 129);
        layoutIdLookup.put(R.layout.row_month_calendar, 130);
        layoutIdLookup.put(R.layout.row_notification, 131);
        layoutIdLookup.put(R.layout.row_notification_home, 132);
        layoutIdLookup.put(R.layout.row_nutriments, 133);
        layoutIdLookup.put(R.layout.row_price_comparison_item, 134);
        layoutIdLookup.put(R.layout.row_product, 135);
        layoutIdLookup.put(R.layout.row_recall, 136);
        layoutIdLookup.put(R.layout.row_receipt_expense, 137);
        layoutIdLookup.put(R.layout.row_reciept_item, 138);
        layoutIdLookup.put(R.layout.row_report_header, 139);
        layoutIdLookup.put(R.layout.row_report_item, 140);
        layoutIdLookup.put(R.layout.row_scan_item, 141);
        layoutIdLookup.put(R.layout.row_tag, 142);
        layoutIdLookup.put(R.layout.row_transaction, 143);
        layoutIdLookup.put(R.layout.row_walmart_categories, 144);
        layoutIdLookup.put(R.layout.sample, 145);
        // 146 is the highest internal id and gives group (146 - 1) / 50 = 2, so the three switch
        // methods cover the whole table. An entry numbered 151 or higher would give group 3, which
        // getDataBinder turns into a null result rather than a binding.
        layoutIdLookup.put(R.layout.toolbar_back, 146);
    }

    /**
     * Builds the binding for internal ids 1 through 50. Its only caller is getDataBinder, which
     * has already found the id in the table and rejected a null tag, so tag is never null here.
     * Each case accepts exactly one tag string, the layout name followed by _0, builds that case's
     * binding class on the view, and returns it. Any other tag throws, and an id outside 1 to 50
     * returns null.
     */
    private final ViewDataBinding bindFirstLayoutGroup(DataBindingComponent component, View view, int internalId, Object tag) {
        // Only the case for a layout's internal id decides which binding class it gets; no naming
        // rule does. To learn which class a layout gets, follow its id from the static table into
        // the matching switch.
        switch (internalId) {
            case 1:
                // Calling equals on the literal rather than on tag keeps the comparison working
                // for any tag object. A tag that is not a String, or a String with another layout
                // name or suffix, compares false and falls through to the exception.
                if ("layout/act_add_coupon_0".equals(tag)) {
                    // Returning here keeps control from reaching the throw below. The cases need
                    // no break because every path in a case either returns or throws.
                    return new AddCardBinding(component, view);
                }
                // A wrong tag on a known layout id fails hard instead of returning null, so the
                // caller never gets a binding for a view whose root tag names a different layout.
                // The message adds the received tag through string concatenation, so a non-String
                // tag appears as its toString text.
                throw new IllegalArgumentException("The tag for act_add_coupon is invalid. Received: " + tag);
            case 2:
                if ("layout/act_add_gift_card_0".equals(tag)) {
                    return new AddCardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for act_add_gift_card is invalid. Received: " + tag);
            case 3:
                if ("layout/act_add_item_in_receipt_0".equals(tag)) {
                    return new ReceiptCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_add_item_in_receipt is invalid. Received: " + tag);
            case 4:
                if ("layout/act_add_loyalty_card_0".equals(tag)) {
                    return new AddCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_add_loyalty_card is invalid. Received: " + tag);
            case 5:
                if ("layout/act_add_nutrition_ingridient_image_0".equals(tag)) {
                    return new ScanDocumentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_add_nutrition_ingridient_image is invalid. Received: " + tag);
            case 6:
                if ("layout/act_add_receipt_0".equals(tag)) {
                    return new AddReceiptBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_add_receipt is invalid. Received: " + tag);
            case 7:
                if ("layout/act_add_warranty_0".equals(tag)) {
                    return new AddProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_add_warranty is invalid. Received: " + tag);
            case 8:
                if ("layout/act_chatbot_0".equals(tag)) {
                    return new ChatActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_chatbot is invalid. Received: " + tag);
            case 9:
                if ("layout/act_consumer_news_0".equals(tag)) {
                    return new NewsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_consumer_news is invalid. Received: " + tag);
            case 10:
                if ("layout/act_consumer_news_detail_0".equals(tag)) {
                    return new ChatWebViewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for act_consumer_news_detail is invalid. Received: " + tag);
            case 11:
                if ("layout/act_coupon_card_detail_0".equals(tag)) {
                    return new CardDetailBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for act_coupon_card_detail is invalid. Received: " + tag);
            case 12:
                if ("layout/act_fav_product_list_0".equals(tag)) {
                    return new FilterBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for act_fav_product_list is invalid. Received: " + tag);
            case 13:
                if ("layout/act_feedback_0".equals(tag)) {
                    return new FeedbackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_feedback is invalid. Received: " + tag);
            case 14:
                if ("layout/act_food_safety_tips_0".equals(tag)) {
                    return new CategoriesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_food_safety_tips is invalid. Received: " + tag);
            case 15:
                if ("layout/act_gift_card_detail_0".equals(tag)) {
                    return new StoreProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_gift_card_detail is invalid. Received: " + tag);
            case 16:
                if ("layout/act_how_to_use_0".equals(tag)) {
                    return new PagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_how_to_use is invalid. Received: " + tag);
            case 17:
                if ("layout/act_loyalty_card_detail_0".equals(tag)) {
                    return new CardDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_loyalty_card_detail is invalid. Received: " + tag);
            case 18:
                if ("layout/act_my_list_0".equals(tag)) {
                    return new MasterStoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_my_list is invalid. Received: " + tag);
            case 19:
                if ("layout/act_notification_0".equals(tag)) {
                    return new NotificationListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_notification is invalid. Received: " + tag);
            case 20:
                if ("layout/act_privacy_policy_0".equals(tag)) {
                    return new ChatWebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_privacy_policy is invalid. Received: " + tag);
            case 21:
                if ("layout/act_product_list_0".equals(tag)) {
                    return new AddProductBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for act_product_list is invalid. Received: " + tag);
            case 22:
                if ("layout/act_recall_detail_0".equals(tag)) {
                    return new WebPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_recall_detail is invalid. Received: " + tag);
            case 23:
                if ("layout/act_recall_list_0".equals(tag)) {
                    return new RecallSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_recall_list is invalid. Received: " + tag);
            case 24:
                if ("layout/act_receipt_card_list_0".equals(tag)) {
                    return new ReceiptListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_receipt_card_list is invalid. Received: " + tag);
            case 25:
                if ("layout/act_recipe_detail_0".equals(tag)) {
                    return new RecipeDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_recipe_detail is invalid. Received: " + tag);
            case 26:
                if ("layout/act_recipe_list_0".equals(tag)) {
                    return new RecipeListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_recipe_list is invalid. Received: " + tag);
            case 27:
                if ("layout/act_scan_history_0".equals(tag)) {
                    return new ScanHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_scan_history is invalid. Received: " + tag);
            case 28:
                if ("layout/act_scan_product_detail_0".equals(tag)) {
                    return new ProductDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_scan_product_detail is invalid. Received: " + tag);
            case 29:
                if ("layout/act_splash_screen_0".equals(tag)) {
                    return new SingleLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_splash_screen is invalid. Received: " + tag);
            case 30:
                if ("layout/act_track_calories_item_list_0".equals(tag)) {
                    return new FavoriteListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_track_calories_item_list is invalid. Received: " + tag);
            case 31:
                if ("layout/act_view_cal_track_0".equals(tag)) {
                    return new CalendarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_view_cal_track is invalid. Received: " + tag);
            case 32:
                if ("layout/act_view_image_0".equals(tag)) {
                    return new ReceiptPreviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_view_image is invalid. Received: " + tag);
            case 33:
                if ("layout/act_view_item_receipt_0".equals(tag)) {
                    return new ReceiptListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_view_item_receipt is invalid. Received: " + tag);
            case 34:
                if ("layout/act_view_multiple_iamges_0".equals(tag)) {
                    return new ViewPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_view_multiple_iamges is invalid. Received: " + tag);
            case 35:
                if ("layout/act_view_reciept_item_image_0".equals(tag)) {
                    return new LoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_view_reciept_item_image is invalid. Received: " + tag);
            case 36:
                if ("layout/act_walgreen_price_0".equals(tag)) {
                    return new WebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_walgreen_price is invalid. Received: " + tag);
            case 37:
                if ("layout/act_wallet_0".equals(tag)) {
                    return new StoreListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for act_wallet is invalid. Received: " + tag);
            case 38:
                if ("layout/act_wallgreen_0".equals(tag)) {
                    return new WebViewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for act_wallgreen is invalid. Received: " + tag);
            case 39:
                if ("layout/act_warranty_card_detail_0".equals(tag)) {
                    return new NoteDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for act_warranty_card_detail is invalid. Received: " + tag);
            case 40:
                if ("layout/activity_add_product_0".equals(tag)) {
                    return new NutritionFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_product is invalid. Received: " + tag);
            case 41:
                if ("layout/activity_change_password_0".equals(tag)) {
                    return new ChangePasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            case 42:
                if ("layout/activity_diet_planner_0".equals(tag)) {
                    return new DietFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_diet_planner is invalid. Received: " + tag);
            case 43:
                if ("layout/activity_document_scanner_0".equals(tag)) {
                    return new ScanCameraBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_document_scanner is invalid. Received: " + tag);
            case 44:
                if ("layout/activity_edit_profile_0".equals(tag)) {
                    return new RegisterBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
            case 45:
                if ("layout/activity_fullscreen_view_0".equals(tag)) {
                    return new FullscreenViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_fullscreen_view is invalid. Received: " + tag);
            case 46:
                if ("layout/activity_ingredients_0".equals(tag)) {
                    return new IngredientSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ingredients is invalid. Received: " + tag);
            case 47:
                if ("layout/activity_local_product_detail_0".equals(tag)) {
                    return new ProductDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_local_product_detail is invalid. Received: " + tag);
            case 48:
                if ("layout/activity_login_0".equals(tag)) {
                    return new LoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case 49:
                if ("layout/activity_main_0".equals(tag)) {
                    return new NavDrawerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            // Case 50 is the last id this method handles. In getDataBinder (50 - 1) / 50 = 0, so
            // it never reaches bindSecondLayoutGroup.
            case 50:
                if ("layout/activity_myqr_0".equals(tag)) {
                    return new QrNameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_myqr is invalid. Received: " + tag);
            // This is reached only if an id outside 1 to 50 is passed in. The group arithmetic in
            // getDataBinder never does that, and returning null keeps the method from failing on
            // any int.
            default:
                return null;
        }
    }

    /**
     * Same contract as bindFirstLayoutGroup, for ids 51 through 100. An exact tag match builds the
     * binding, a wrong tag throws IllegalArgumentException naming the layout, and an id with no
     * case returns null. The tag is non-null because getDataBinder checks it first.
     */
    private final ViewDataBinding bindSecondLayoutGroup(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            // Worked case: the layout with internal id 51 reaches this case through group (51 - 1)
            // / 50 = 1. Its root view must carry the tag layout/activity_scanner_0, or the call
            // throws.
            case 51:
                if ("layout/activity_scanner_0".equals(tag)) {
                    return new ScannerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
            case 52:
                if ("layout/activity_settings_0".equals(tag)) {
                    return new SettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            case 53:
                if ("layout/activity_signup_0".equals(tag)) {
                    return new RegisterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
            case 54:
                if ("layout/activity_subscription_new_0".equals(tag)) {
                    return new SubscriptionPlansBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_subscription_new is invalid. Received: " + tag);
            case 55:
                if ("layout/app_bar_main_0".equals(tag)) {
                    return new HomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
            case 56:
                if ("layout/dialog_add_recipt_item_0".equals(tag)) {
                    return new ProductEntryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_add_recipt_item is invalid. Received: " + tag);
            case 57:
                if ("layout/dialog_add_track_product_0".equals(tag)) {
                    return new FoodEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_add_track_product is invalid. Received: " + tag);
            case 58:
                if ("layout/dialog_allow_access_0".equals(tag)) {
                    return new CloseSubmitDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_allow_access is invalid. Received: " + tag);
            case 59:
                if ("layout/dialog_amazon_filter_0".equals(tag)) {
                    return new NutritionFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_amazon_filter is invalid. Received: " + tag);
            case 60:
                if ("layout/dialog_amazon_filter_list_0".equals(tag)) {
                    return new LabelListBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_amazon_filter_list is invalid. Received: " + tag);
            case 61:
                if ("layout/dialog_card_scan_0".equals(tag)) {
                    return new ScanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_card_scan is invalid. Received: " + tag);
            case 62:
                if ("layout/dialog_choose_walgreen_type_0".equals(tag)) {
                    return new PrintSizeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_choose_walgreen_type is invalid. Received: " + tag);
            case 63:
                if ("layout/dialog_drive_image_select_0".equals(tag)) {
                    return new ChatPhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_drive_image_select is invalid. Received: " + tag);
            case 64:
                if ("layout/dialog_filter_0".equals(tag)) {
                    return new AddProductBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
            case 65:
                if ("layout/dialog_ingredients_classify_0".equals(tag)) {
                    return new IngredientDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_ingredients_classify is invalid. Received: " + tag);
            case 66:
                if ("layout/dialog_label_0".equals(tag)) {
                    return new LabelPopupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_label is invalid. Received: " + tag);
            case 67:
                if ("layout/dialog_label_list_0".equals(tag)) {
                    return new LabelListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_label_list is invalid. Received: " + tag);
            case 68:
                if ("layout/dialog_product_safety_tips_0".equals(tag)) {
                    return new PantryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_product_safety_tips is invalid. Received: " + tag);
            case 69:
                if ("layout/dialog_purchase_product_0".equals(tag)) {
                    return new PurchaseListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_purchase_product is invalid. Received: " + tag);
            case 70:
                if ("layout/dialog_rate_0".equals(tag)) {
                    return new ShareRateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
            case 71:
                if ("layout/dialog_receipt_0".equals(tag)) {
                    return new AddStoreDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_receipt is invalid. Received: " + tag);
            case 72:
                if ("layout/dialog_recipe_item_manual_0".equals(tag)) {
                    return new BarcodeInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_recipe_item_manual is invalid. Received: " + tag);
            case 73:
                if ("layout/dialog_scan_0".equals(tag)) {
                    return new BarcodeSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_scan is invalid. Received: " + tag);
            // The tag literal must repeat the resource name character for character, including its
            // doubled underscore. Renaming the layout file without changing this literal makes
            // every bind of it throw.
            case 74:
                if ("layout/dialog_set__burn_calory_0".equals(tag)) {
                    return new CalorieInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_set__burn_calory is invalid. Received: " + tag);
            case 75:
                if ("layout/dialog_set_budget_0".equals(tag)) {
                    return new LabelEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_set_budget is invalid. Received: " + tag);
            case 76:
                if ("layout/dialog_set_calory_0".equals(tag)) {
                    return new CaloryBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_set_calory is invalid. Received: " + tag);
            case 77:
                if ("layout/dialog_set_weight_0".equals(tag)) {
                    return new CalorieAddBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_set_weight is invalid. Received: " + tag);
            case 78:
                if ("layout/dialog_spoonacular_product_filter_0".equals(tag)) {
                    return new DietPreferencesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_spoonacular_product_filter is invalid. Received: " + tag);
            case 79:
                if ("layout/dialog_unshare_0".equals(tag)) {
                    return new LabelListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_unshare is invalid. Received: " + tag);
            case 80:
                if ("layout/dialog_update_balance_0".equals(tag)) {
                    return new EditBalanceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_update_balance is invalid. Received: " + tag);
            case 81:
                if ("layout/dialog_wallgreen_0".equals(tag)) {
                    return new WalgreenListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_wallgreen is invalid. Received: " + tag);
            case 82:
                if ("layout/dialog_walmart_filter_0".equals(tag)) {
                    return new SearchListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_walmart_filter is invalid. Received: " + tag);
            case 83:
                if ("layout/expense_calendar_layout_0".equals(tag)) {
                    return new ExpenseBudgetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for expense_calendar_layout is invalid. Received: " + tag);
            case 84:
                if ("layout/field_product_detail_0".equals(tag)) {
                    return new PriceItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for field_product_detail is invalid. Received: " + tag);
            case 85:
                if ("layout/fragment_scan_barcode_digimarc_0".equals(tag)) {
                    return new ScannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scan_barcode_digimarc is invalid. Received: " + tag);
            case 86:
                if ("layout/frgment_home_0".equals(tag)) {
                    return new HomeBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for frgment_home is invalid. Received: " + tag);
            case 87:
                if ("layout/frgment_home1_0".equals(tag)) {
                    return new HomeBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for frgment_home1 is invalid. Received: " + tag);
            case 88:
                if ("layout/health_calendar_layout_0".equals(tag)) {
                    return new CalorieSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for health_calendar_layout is invalid. Received: " + tag);
            case 89:
                if ("layout/item_assign_product_0".equals(tag)) {
                    return new LoadingProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_assign_product is invalid. Received: " + tag);
            case 90:
                if ("layout/item_card_0".equals(tag)) {
                    return new CardItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
            case 91:
                if ("layout/item_card_store_0".equals(tag)) {
                    return new StoreCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_card_store is invalid. Received: " + tag);
            case 92:
                if ("layout/item_card_with_delete_0".equals(tag)) {
                    return new CardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_card_with_delete is invalid. Received: " + tag);
            case 93:
                if ("layout/item_cart_0".equals(tag)) {
                    return new QuantityItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
            case 94:
                if ("layout/item_drive_0".equals(tag)) {
                    return new LoadingCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_drive is invalid. Received: " + tag);
            case 95:
                if ("layout/item_fav_n_my_list_0".equals(tag)) {
                    return new ProductItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fav_n_my_list is invalid. Received: " + tag);
            case 96:
                if ("layout/item_fav_n_my_list_with_swipe_0".equals(tag)) {
                    return new CheckItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fav_n_my_list_with_swipe is invalid. Received: " + tag);
            case 97:
                if ("layout/item_feature_0".equals(tag)) {
                    return new CheckItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_feature is invalid. Received: " + tag);
            case 98:
                if ("layout/item_ingredients_0".equals(tag)) {
                    return new IngredientItemBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ingredients is invalid. Received: " + tag);
            case 99:
                if ("layout/item_label_0".equals(tag)) {
                    return new LabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
            case 100:
                if ("layout/item_my_list_0".equals(tag)) {
                    return new ProductItemBindingImpl3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_list is invalid. Received: " + tag);
            // Reached only for an id outside 51 to 100, which getDataBinder never sends here. It
            // returns null rather than throwing.
            default:
                return null;
        }
    }

    /**
     * Handles ids 101 to 146, with the same exact tag check and the same failure modes as the
     * other two switch methods. Ids 147 to 150 would also route here by the group arithmetic, but
     * they have no case and would return null.
     */
    private final ViewDataBinding bindThirdLayoutGroup(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            // (101 - 1) / 50 = 2 sends this id here. item_product_list is the first layout past
            // the 100 boundary, although the item_ names begin at id 89 in the second group.
            case 101:
                if ("layout/item_product_list_0".equals(tag)) {
                    return new ProductItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
            case 102:
                if ("layout/item_product_list_with_delete_0".equals(tag)) {
                    return new DeletableProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_list_with_delete is invalid. Received: " + tag);
            case 103:
                if ("layout/item_reciept_label_0".equals(tag)) {
                    return new NutritionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_reciept_label is invalid. Received: " + tag);
            case 104:
                if ("layout/item_recipe_0".equals(tag)) {
                    return new ProductLoadingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recipe is invalid. Received: " + tag);
            case 105:
                if ("layout/item_scan_history_0".equals(tag)) {
                    return new ProductItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scan_history is invalid. Received: " + tag);
            case 106:
                if ("layout/item_scan_product_list_0".equals(tag)) {
                    return new ProductItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scan_product_list is invalid. Received: " + tag);
            case 107:
                if ("layout/item_setting_ingredient_0".equals(tag)) {
                    return new IngredientItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_setting_ingredient is invalid. Received: " + tag);
            case 108:
                if ("layout/item_share_label_0".equals(tag)) {
                    return new ShareTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_share_label is invalid. Received: " + tag);
            case 109:
                if ("layout/item_share_unshare_0".equals(tag)) {
                    return new ShareLabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_share_unshare is invalid. Received: " + tag);
            case 110:
                if ("layout/item_steps_0".equals(tag)) {
                    return new StepsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_steps is invalid. Received: " + tag);
            case 111:
                if ("layout/item_track_calories_product_0".equals(tag)) {
                    return new ProductItemBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_calories_product is invalid. Received: " + tag);
            case 112:
                if ("layout/item_walgreen_0".equals(tag)) {
                    return new PrintCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_walgreen is invalid. Received: " + tag);
            case 113:
                if ("layout/layout_nutrition_0".equals(tag)) {
                    return new NutritionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_nutrition is invalid. Received: " + tag);
            case 114:
                if ("layout/layout_product_details_0".equals(tag)) {
                    return new ProductDetailsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_product_details is invalid. Received: " + tag);
            case 115:
                if ("layout/layout_tab_fav_0".equals(tag)) {
                    return new ProductTabsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_tab_fav is invalid. Received: " + tag);
            case 116:
                if ("layout/layout_tab_my_list_0".equals(tag)) {
                    return new MyListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_tab_my_list is invalid. Received: " + tag);
            case 117:
                if ("layout/layout_tab_store_0".equals(tag)) {
                    return new HomeTabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_tab_store is invalid. Received: " + tag);
            case 118:
                if ("layout/list_calendar_layout_0".equals(tag)) {
                    return new ListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_calendar_layout is invalid. Received: " + tag);
            case 119:
                if ("layout/nav_header_main_0".equals(tag)) {
                    return new NearStoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
            case 120:
                if ("layout/nav_item_0".equals(tag)) {
                    return new NavHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_item is invalid. Received: " + tag);
            case 121:
                if ("layout/ocr_capture_0".equals(tag)) {
                    return new ScanCameraBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for ocr_capture is invalid. Received: " + tag);
            case 122:
                if ("layout/popup_0".equals(tag)) {
                    return new FoodOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for popup is invalid. Received: " + tag);
            case 123:
                if ("layout/popup_calory_0".equals(tag)) {
                    return new HealthBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_calory is invalid. Received: " + tag);
            case 124:
                if ("layout/row_card_0".equals(tag)) {
                    return new CheckItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_card is invalid. Received: " + tag);
            case 125:
                if ("layout/row_chatbot_0".equals(tag)) {
                    return new MessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_chatbot is invalid. Received: " + tag);
            case 126:
                if ("layout/row_consumer_news_0".equals(tag)) {
                    return new NewsItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_consumer_news is invalid. Received: " + tag);
            case 127:
                if ("layout/row_consumer_news_home_0".equals(tag)) {
                    return new NewsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_consumer_news_home is invalid. Received: " + tag);
            case 128:
                if ("layout/row_img_slider_0".equals(tag)) {
                    return new CardImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_img_slider is invalid. Received: " + tag);
            case 129:
                if ("layout/row_list_cal_item_0".equals(tag)) {
                    return new ItemHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_list_cal_item is invalid. Received: " + tag);
            case 130:
                if ("layout/row_month_calendar_0".equals(tag)) {
                    return new MonthHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_month_calendar is invalid. Received: " + tag);
            case 131:
                if ("layout/row_notification_0".equals(tag)) {
                    return new TitleDateItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_notification is invalid. Received: " + tag);
            case 132:
                if ("layout/row_notification_home_0".equals(tag)) {
                    return new DescriptionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_notification_home is invalid. Received: " + tag);
            case 133:
                if ("layout/row_nutriments_0".equals(tag)) {
                    return new CaloryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_nutriments is invalid. Received: " + tag);
            case 134:
                if ("layout/row_price_comparison_item_0".equals(tag)) {
                    return new StoreItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_price_comparison_item is invalid. Received: " + tag);
            case 135:
                if ("layout/row_product_0".equals(tag)) {
                    return new SummaryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_product is invalid. Received: " + tag);
            case 136:
                if ("layout/row_recall_0".equals(tag)) {
                    return new RecallBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_recall is invalid. Received: " + tag);
            case 137:
                if ("layout/row_receipt_expense_0".equals(tag)) {
                    return new GroceryItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_receipt_expense is invalid. Received: " + tag);
            case 138:
                if ("layout/row_reciept_item_0".equals(tag)) {
                    return new NutrientItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_reciept_item is invalid. Received: " + tag);
            case 139:
                if ("layout/row_report_header_0".equals(tag)) {
                    return new TitleItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for row_report_header is invalid. Received: " + tag);
            case 140:
                if ("layout/row_report_item_0".equals(tag)) {
                    return new PieSliceItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_report_item is invalid. Received: " + tag);
            case 141:
                if ("layout/row_scan_item_0".equals(tag)) {
                    return new ItemImageTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_scan_item is invalid. Received: " + tag);
            case 142:
                if ("layout/row_tag_0".equals(tag)) {
                    return new LabelItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_tag is invalid. Received: " + tag);
            case 143:
                if ("layout/row_transaction_0".equals(tag)) {
                    return new LanguageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_transaction is invalid. Received: " + tag);
            case 144:
                if ("layout/row_walmart_categories_0".equals(tag)) {
                    return new CategoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for row_walmart_categories is invalid. Received: " + tag);
            case 145:
                if ("layout/sample_0".equals(tag)) {
                    return new NutritionFactsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sample is invalid. Received: " + tag);
            case 146:
                if ("layout/toolbar_back_0".equals(tag)) {
                    return new SaveToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_back is invalid. Received: " + tag);
            // Catches any id in this method's block that has no case, such as 147 to 150, which
            // the table never produces. Like the other defaults it returns null and does not
            // throw.
            default:
                return null;
        }
    }

    /**
     * The main lookup for a single root view. It turns the layout id into an internal id, rejects
     * a root view without a tag, and picks the switch method by block of 50. A layout id not in
     * the table gives null. A known layout whose view has no tag or the wrong tag throws.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that was never put in the static initializer yields 0 here, the
        // SparseIntArray default for an absent key.
        int internalId = layoutIdLookup.get(layoutId);
        // Only positive values are this mapper's layouts. A 0 goes straight to the null return at
        // the end without reading the view, so an untagged view of a layout outside the table
        // raises no exception.
        if (internalId > 0) {
            // The root view's tag carries the layout name and the _0 suffix that the switch
            // methods check. It is read once here and passed down, so the null check and the case
            // comparison see the same object.
            Object tag = view.getTag();
            // A known layout whose root has no tag can't be checked against its case, so this
            // fails before any switch runs. This check is why the switch methods can rely on a
            // non-null tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Internal ids are split into groups of 50, one binding method per group
            int group = (internalId - 1) / 50;
            // Worked values: id 1 gives (1 - 1) / 50 = 0, id 50 gives 0, id 51 gives 1, id 100
            // gives 1, id 101 gives 2 and id 146 gives 2. internalId is at least 1 here and
            // integer division truncates, so group is never negative.
            if (group == 0) {
                // internalId is passed unchanged, so each switch uses the same numbers as the
                // table and a case label equals the value stored for its layout.
                return bindFirstLayoutGroup(component, view, internalId, tag);
            }
            if (group == 1) {
                // Group 1 is ids 51 to 100.
                return bindSecondLayoutGroup(component, view, internalId, tag);
            }
            if (group == 2) {
                // Group 2 is ids 101 to 150; the table uses it only up to 146.
                return bindThirdLayoutGroup(component, view, internalId, tag);
            }
            // With the highest table value at 146 this return is not reached. An id of 151 or more
            // would fall through to it and produce null, even though the layout is in the table.
            return null;
        }
        // A layout id not in the table gives no binding and no exception.
        return null;
    }

    /**
     * Overload for a layout whose inflation gives several root views. For this mapper it never
     * builds a binding: it either returns null or throws.
     */
    @Override
    // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The checks run left to right and stop at the first true one, so views[0] is read only
        // when the array is non-null and non-empty. Null is returned for a null or empty array,
        // for a layout id not in the table, and for a first view that has a tag. Only a known
        // layout whose first view is untagged gets past this line.
        if (views == null || views.length == 0 || layoutIdLookup.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Mirrors the single-view overload: a known layout with an untagged first root view fails
        // hard with the same message.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Lists the other mappers this one declares as dependencies; here that is only the library's
     * base-adapters DataBinderMapperImpl. A new list and a new mapper instance are created on each
     * call, so no state is shared between callers.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added. The raw ArrayList is returned as
        // List<DataBinderMapper>, and the only element it ever holds is a DataBinderMapper.
        ArrayList arrayList = new ArrayList(1);
        // DataBinderMapperImpl here is the class imported from
        // androidx.databinding.library.baseAdapters, not a class in this package.
        arrayList.add(new DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Returns R.layout.NAME for a root tag "layout/NAME_0" of a layout in the table, else 0.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        // Rejects anything that can't be a root layout tag before reflection is tried. Null, a tag
        // without the layout/ prefix, and a tag whose suffix is not _0, such as
        // layout/item_card_1, all give 0.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Reflection fails when the name between prefix and suffix is not a field of R.layout. The
        // catch turns that failure into the same 0 returned for an unrecognised tag.
        try {
            // The prefix layout/ is 7 characters and the suffix _0 is 2. For layout/item_card_0,
            // length 18, substring(7, 16) gives item_card. The prefix ends in / and the suffix
            // starts with _, so they can't overlap and the end index is never below the start. The
            // field is static, so getInt takes null as its target.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // R.layout can have a field for a layout that is not in the table. The second lookup
            // makes such tags return 0 as well, so a nonzero result always has a case in one of
            // the switch methods.
            return layoutIdLookup.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException and IllegalAccessException both extend
            // ReflectiveOperationException, so a missing or unreadable field returns 0 instead of
            // propagating.
            return 0;
        }
    }

    /**
     * The layouts declare no variables, so the only BR id is 0, "_all".
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Any other id, including a negative one, gives null.
        return localId == 0 ? "_all" : null;
    }
}
