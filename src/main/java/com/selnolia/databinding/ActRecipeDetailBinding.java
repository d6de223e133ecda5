/*
 * Exposes the recipe detail screen's views as public final fields, 42 in all, so screen code
 * reaches the images, tab headers, detail sections, ingredients list and step views directly.
 * Being abstract, it is created only through a subclass. That subclass calls the protected
 * constructor with the binding component, root view and local field count, then every view in
 * declared order. The constructor initializes ViewDataBinding first and then copies each argument
 * into its matching field. Nothing here reads or changes the views.
 */
package com.selnolia.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;

/**
 * Recipe detail: toolbar, images, tabs for description, ingredients and nutrients, and the detail sections.
 */
public abstract class ActRecipeDetailBinding extends ViewDataBinding {
    /**
     * Six image views come first, and the constructor takes them in this same order, so a subclass
     * must pass them to match these names.
     */
    public final ImageView ivRecipeImage;
    public final ImageView ivRecipeImageSecondary;
    public final ImageView ivBack;
    public final ImageView ivCalender;
    public final ImageView ivFavourite;
    public final ImageView ivSpeak;
    public final LinearLayout rootLayout;
    public final LinearLayout llDescriptionNSteps;
    /**
     * The three tab containers here and their three labels further down are separate fields, so a
     * tab's container and its text are reached independently.
     */
    public final LinearLayout layoutFirstTab;
    public final LinearLayout llHealth;
    public final LinearLayout layoutSecondTab;
    public final LinearLayout layoutThirdTab;
    public final LinearLayout llNutrients;
    public final LinearLayout llPreparation;
    public final LinearLayout llPrice;
    public final LinearLayout layoutSteps;
    public final LinearLayout llSustain;
    public final RelativeLayout layoutAddCalories;
    public final RelativeLayout layoutFavourite;
    public final RelativeLayout layoutSpeak;
    /**
     * A RecyclerView shows nothing until an adapter and layout manager are set on it, which this
     * class does not do.
     */
    public final RecyclerView rvIngredients;
    public final Toolbar toolbarChat;
    public final TextView tvSummary;
    public final TextView tvFirstTab;
    /**
     * Detail sections come as title and detail TextView pairs (health, preparation, price,
     * sustain), each alongside a LinearLayout container with the same prefix.
     */
    public final TextView tvHealthDetail;
    public final TextView tvHealthTitle;
    public final TextView tvSecondTab;
    public final TextView tvMainHeaderSlice;
    public final TextView tvThirdTab;
    public final TextView tvPreparationDetail;
    public final TextView tvPreparationTitle;
    public final TextView tvPriceDetail;
    public final TextView tvPriceTitle;
    public final TextView tvTitle;
    public final TextView tvSteps;
    public final TextView tvStepsTitle;
    public final TextView tvSustainDetail;
    public final TextView tvSustainTitle;
    public final TextView tvCookTime;
    public final TextView tvReadyIn;
    public final TextView tvToolbarTitle2;
    /**
     * This is the only WebView; unlike the TextViews it renders loaded web content, so its content
     * goes through a load call rather than setText.
     */
    public final WebView wvSteps;

    /**
     * Parameters follow field order. With 19 TextView and 11 LinearLayout parameters, two swapped
     * arguments of the same type still compile but bind the wrong views. Any edit to the list must
     * therefore change field order, parameter order and assignments together.
     */
    protected ActRecipeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivRecipeImage,
            ImageView ivRecipeImageSecondary,
            ImageView ivBack,
            ImageView ivCalender,
            ImageView ivFavourite,
            ImageView ivSpeak,
            LinearLayout rootLayout,
            LinearLayout llDescriptionNSteps,
            LinearLayout layoutFirstTab,
            LinearLayout llHealth,
            LinearLayout layoutSecondTab,
            LinearLayout layoutThirdTab,
            LinearLayout llNutrients,
            LinearLayout llPreparation,
            LinearLayout llPrice,
            LinearLayout layoutSteps,
            LinearLayout llSustain,
            RelativeLayout layoutAddCalories,
            RelativeLayout layoutFavourite,
            RelativeLayout layoutSpeak,
            RecyclerView rvIngredients,
            Toolbar toolbarChat,
            TextView tvSummary,
            TextView tvFirstTab,
            TextView tvHealthDetail,
            TextView tvHealthTitle,
            TextView tvSecondTab,
            TextView tvMainHeaderSlice,
            TextView tvThirdTab,
            TextView tvPreparationDetail,
            TextView tvPreparationTitle,
            TextView tvPriceDetail,
            TextView tvPriceTitle,
            TextView tvTitle,
            TextView tvSteps,
            TextView tvStepsTitle,
            TextView tvSustainDetail,
            TextView tvSustainTitle,
            TextView tvCookTime,
            TextView tvReadyIn,
            TextView tvToolbarTitle2,
            WebView wvSteps) {
        // ViewDataBinding must be initialized before the fields; _localFieldCount sets how many
        // observed fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one argument straight into its final field with no null check, so
        // a null argument leaves that field null for good.
        this.ivRecipeImage = ivRecipeImage;
        this.ivRecipeImageSecondary = ivRecipeImageSecondary;
        this.ivBack = ivBack;
        this.ivCalender = ivCalender;
        this.ivFavourite = ivFavourite;
        this.ivSpeak = ivSpeak;
        this.rootLayout = rootLayout;
        this.llDescriptionNSteps = llDescriptionNSteps;
        this.layoutFirstTab = layoutFirstTab;
        this.llHealth = llHealth;
        this.layoutSecondTab = layoutSecondTab;
        this.layoutThirdTab = layoutThirdTab;
        this.llNutrients = llNutrients;
        this.llPreparation = llPreparation;
        this.llPrice = llPrice;
        this.layoutSteps = layoutSteps;
        this.llSustain = llSustain;
        this.layoutAddCalories = layoutAddCalories;
        this.layoutFavourite = layoutFavourite;
        this.layoutSpeak = layoutSpeak;
        this.rvIngredients = rvIngredients;
        this.toolbarChat = toolbarChat;
        this.tvSummary = tvSummary;
        this.tvFirstTab = tvFirstTab;
        this.tvHealthDetail = tvHealthDetail;
        this.tvHealthTitle = tvHealthTitle;
        this.tvSecondTab = tvSecondTab;
        this.tvMainHeaderSlice = tvMainHeaderSlice;
        this.tvThirdTab = tvThirdTab;
        this.tvPreparationDetail = tvPreparationDetail;
        this.tvPreparationTitle = tvPreparationTitle;
        this.tvPriceDetail = tvPriceDetail;
        this.tvPriceTitle = tvPriceTitle;
        this.tvTitle = tvTitle;
        this.tvSteps = tvSteps;
        this.tvStepsTitle = tvStepsTitle;
        this.tvSustainDetail = tvSustainDetail;
        this.tvSustainTitle = tvSustainTitle;
        this.tvCookTime = tvCookTime;
        this.tvReadyIn = tvReadyIn;
        this.tvToolbarTitle2 = tvToolbarTitle2;
        this.wvSteps = wvSteps;
    }
}
