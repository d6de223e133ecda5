/*
 * Walks every layout id in R.layout and keeps the ones LayoutBinderMapper maps back to the same
 * id. Each kept layout is inflated through DataBindingUtil under the app theme. The resulting
 * binding is checked against the type named in SCREEN_TYPES, and every public view or
 * nested-binding field must be non-null. Problems are collected rather than thrown, so one run
 * reports every failing layout. The test asserts both the number of mapped layouts and an empty
 * failure list.
 */
package com.selnolia;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every layout LayoutBinderMapper knows inflates through DataBindingUtil into the binding type its
 * screen casts to, with every view field of the binding bound.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /** layout:binding type the screen that inflates it declares */
    private static final String[] SCREEN_TYPES = {
            "act_add_receipt:FormBindingBase",
            "act_add_warranty:ScanFormBaseBinding",
            "act_chatbot:SearchListBinding2",
            "act_consumer_news:ChatViewsBinding",
            "act_consumer_news_detail:ToolbarWebBinding",
            "act_coupon_card_detail:CardDetailBinding2",
            "act_fav_product_list:FilterBindingBase",
            "act_food_safety_tips:ActFoodSafetyTipsBinding",
            "act_gift_card_detail:AbstractToolbarBinding",
            "act_how_to_use:ImageSliderBinding",
            "act_loyalty_card_detail:CardDetailBinding",
            "act_my_list:AddCardBinding3",
            "act_notification:NotificationListBindingBase",
            "act_privacy_policy:WebViewBaseBinding",
            "act_recall_detail:WebPageBinding",
            "act_receipt_card_list:ProductListBindingBase",
            "act_recipe_detail:ActRecipeDetailBinding",
            "act_recipe_list:RecipeListBaseBinding",
            "act_scan_history:ScanHistoryBindingBase",
            "act_splash_screen:ContainerBinding",
            "act_track_calories_item_list:FavoriteListBinding",
            "act_view_cal_track:ProductListBinding",
            "act_view_image:ReceiptPreviewBindingBase",
            "act_view_item_receipt:ReceiptListBaseBinding",
            "act_view_multiple_iamges:ImagePagerBinding",
            "act_view_reciept_item_image:LoadingBinding2",
            "act_wallet:StoreListBinding",
            "act_warranty_card_detail:NoteDetailBaseBinding",
            "activity_add_product:ProductFormBinding",
            "activity_change_password:ChangePasswordBinding",
            "activity_login:ActivityLoginBinding",
            "activity_myqr:QrNameBinding",
            "activity_scanner:ScannerBinding",
            "activity_settings:ChangePasswordBaseBinding",
            "activity_signup:FormFieldsBinding",
            "activity_subscription_new:ProfileDetailsBinding",
            "dialog_add_recipt_item:ProductEntryBinding",
            "dialog_drive_image_select:ChatPhotoBinding",
            "dialog_filter:AddProductBindingBase",
            "dialog_label_list:ChatListBinding",
            "dialog_product_safety_tips:PantryBinding",
            "dialog_purchase_product:PurchaseListBinding",
            "dialog_set_budget:LabelEditBinding",
            "dialog_set_calory:CaloryBinding2",
            "dialog_spoonacular_product_filter:ProfileFormBaseBinding",
            "dialog_unshare:RecyclerToolbarBinding",
            "dialog_update_balance:SearchBinding",
            "dialog_wallgreen:WalgreenListBinding",
            "dialog_walmart_filter:SearchListBinding",
            "fragment_scan_barcode_digimarc:ScanBarcodeBinding",
            "item_assign_product:LoadingProductBinding",
            "item_card_store:AvatarBaseBinding",
            "item_drive:LoadingCardBinding",
            "item_fav_n_my_list:ProductItemBaseBinding",
            "item_fav_n_my_list_with_swipe:BadgeItemBinding",
            "item_ingredients:LoadingBaseBinding",
            "item_label:SingleLabelBinding",
            "item_my_list:FilterBinding",
            "item_scan_history:ImageTextBinding",
            "item_scan_product_list:LoadingBinding",
            "item_setting_ingredient:IngredientItemBinding",
            "item_share_label:TagInputBinding",
            "item_share_unshare:LabelPairBinding",
            "item_track_calories_product:LoadingDetailBaseBinding",
            "nav_item:NavHeaderBinding",
            "ocr_capture:ActivityOcrCaptureBinding",
            "popup:PopupMenuBinding",
            "popup_calory:TwoTextRowBindingBase",
            "row_card:ImageTextBaseBinding",
            "row_chatbot:MessageBaseBinding",
            "row_consumer_news:SummaryBinding2",
            "row_consumer_news_home:ChatTripleTextBinding",
            "row_list_cal_item:ProductCardBinding",
            "row_month_calendar:ItemHeaderBaseBinding",
            "row_notification:TextPairBinding",
            "row_notification_home:TitleSubtitleBinding",
            "row_product:ProductRowBinding",
            "row_recall:TwoTextBindingBase",
            "row_receipt_expense:ConstraintBaseBinding",
            "row_report_item:ChatQuadTextBinding",
            "row_tag:SingleTextBinding",
            "row_transaction:LabelBaseBinding",
            "row_walmart_categories:TableRecyclerBinding"
    };

    @Test
    public void everyMappedLayoutInflatesIntoItsScreensBinding() throws Exception {
        Map<String, String> screenTypes = new HashMap<>();
        for (String entry : SCREEN_TYPES) {
            // Splits each entry at the colon; "row_tag:SingleTextBinding" maps row_tag to
            // SingleTextBinding. Layouts missing from the table skip the type check but still get
            // the field check.
            screenTypes.put(entry.split(":")[0], entry.split(":")[1]);
        }
        // The theme wrapper lets attributes that the layouts take from the theme resolve during
        // inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        LayoutBinderMapper mapper = new LayoutBinderMapper();
        List<String> failures = new ArrayList<>();
        int layouts = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // The R.layout fields are static, so getInt takes no instance.
            int layoutId = layout.getInt(null);
            // Only layouts for which the mapper returns this same id for "layout/<name>_0" are
            // counted; for row_tag the key is "layout/row_tag_0". All other layouts are skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") != layoutId) {
                continue;
            }
            // Counted before inflating, so a layout that fails still counts toward the expected
            // total.
            layouts++;
            try {
                // A null parent with attachToRoot false inflates each layout on its own.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                String type = screenTypes.get(name);
                // A type name with no class in the databinding package throws
                // ClassNotFoundException, which is recorded as a failure below.
                if (type != null && !Class.forName("com.selnolia.databinding." + type).isInstance(binding)) {
                    failures.add(name + ": " + binding.getClass().getSimpleName() + " is no " + type);
                }
                // Climbs from the concrete binding up to, but not including, ViewDataBinding, so
                // fields declared in intermediate base bindings are checked as well.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        // Nested bindings of included layouts count alongside views.
                        boolean view = View.class.isAssignableFrom(field.getType())
                                || ViewDataBinding.class.isAssignableFrom(field.getType());
                        // Only public fields are checked; a null one means the inflated layout
                        // lacks a view the binding expects.
                        if (view && Modifier.isPublic(field.getModifiers()) && field.get(binding) == null) {
                            failures.add(name + ": " + c.getSimpleName() + "." + field.getName() + " is null");
                        }
                    }
                }
            } catch (Exception | Error e) {
                // Catching Error as well as Exception records failed inflations and casts and
                // moves on to the next layout. A null binding also lands here, through the
                // NullPointerException from getClass.
                failures.add(name + ": " + e);
            }
        }
        // The exact total changes when a mapped layout is added or removed, or when the mapper
        // stops resolving one.
        assertEquals(146, layouts);
        // The joined failures form the assertion message, so every failing layout appears in one
        // report.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
