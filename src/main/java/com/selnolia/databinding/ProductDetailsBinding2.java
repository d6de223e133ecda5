/*
 * Binds a product-details layout of labelled attribute rows and has no data variables. The static
 * table gives each of 44 attributes three consecutive slots (its ll_ layout, tv_ text and view_
 * view, 1 through 132), plus slot 133 for list_details. mapBindings fills a 134-slot array from
 * the view tree. The constructor casts 133 of those slots into the superclass in that class's
 * parameter order and keeps slot 0, the root, in its own rootLayout field. dirtyFlags, guarded by
 * the instance lock, only records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.selnolia.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

/**
 * The superclass holds the 133 typed views; this class adds only the root reference and the rebind
 * flag.
 */
public class ProductDetailsBinding2 extends com.selnolia.databinding.PrintSizeGridBinding
 {

    
    /**
     * Null, so mapBindings resolves no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * ID-to-slot table shared by all instances; built once in the static block and read by
     * mapBindings in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        // Filled in a local, then assigned to the final field once every entry is in.
        final android.util.SparseIntArray sViewsWithIds_ = new android.util.SparseIntArray();
        {
            // For attribute k, counting from 0, the ll_ row takes slot 3k+1, the tv_ text 3k+2 and
            // the view_ view 3k+3. For example, title (k=0) takes 1, 2 and 3, and price (k=1)
            // takes 4, 5 and 6.
            sViewsWithIds_.put(R.id.ll_title,1);

            sViewsWithIds_.put(R.id.tv_title,2);

            sViewsWithIds_.put(R.id.view_title,3);

            sViewsWithIds_.put(R.id.ll_price,4);

            sViewsWithIds_.put(R.id.tv_price,5);

            sViewsWithIds_.put(R.id.view_price,6);

            sViewsWithIds_.put(R.id.ll_store_name,7);

            sViewsWithIds_.put(R.id.tv_store_name,8);

            sViewsWithIds_.put(R.id.view_store_name,9);

            // actor takes 10, 11 and 12. The constructor still passes ll_actor (10) right after
            // list_details, because argument position follows the superclass, not the slot.
            sViewsWithIds_.put(R.id.ll_actor,10);

            sViewsWithIds_.put(R.id.tv_actor,11);

            sViewsWithIds_.put(R.id.view_actor,12);

            sViewsWithIds_.put(R.id.ll_artist,13);

            sViewsWithIds_.put(R.id.tv_artist,14);

            sViewsWithIds_.put(R.id.view_artist,15);

            sViewsWithIds_.put(R.id.ll_aspect_ratio,16);

            sViewsWithIds_.put(R.id.tv_aspect_ratio,17);

            sViewsWithIds_.put(R.id.view_aspect_ratio,18);

            sViewsWithIds_.put(R.id.ll_audio_format,19);

            sViewsWithIds_.put(R.id.tv_audio_format,20);

            sViewsWithIds_.put(R.id.view_audio_format,21);

            sViewsWithIds_.put(R.id.ll_author,22);

            sViewsWithIds_.put(R.id.tv_author,23);

            sViewsWithIds_.put(R.id.view_author,24);

            sViewsWithIds_.put(R.id.ll_binding,25);

            sViewsWithIds_.put(R.id.tv_binding,26);

            sViewsWithIds_.put(R.id.view_binding,27);

            sViewsWithIds_.put(R.id.ll_brand,28);

            sViewsWithIds_.put(R.id.tv_brand,29);

            sViewsWithIds_.put(R.id.view_brand,30);

            sViewsWithIds_.put(R.id.ll_clothing_size,31);

            sViewsWithIds_.put(R.id.tv_clothing_size,32);

            sViewsWithIds_.put(R.id.view_clothing_size,33);

            sViewsWithIds_.put(R.id.ll_color,34);

            sViewsWithIds_.put(R.id.tv_color,35);

            sViewsWithIds_.put(R.id.view_color,36);

            sViewsWithIds_.put(R.id.ll_department,37);

            sViewsWithIds_.put(R.id.tv_department,38);

            sViewsWithIds_.put(R.id.view_department,39);

            // upc is k=13, so 3×13+1 gives 40, 41 and 42. Within each group of arguments these
            // views land near the end, next to title and warranty, because the groups run in
            // alphabetical order of ID name.
            sViewsWithIds_.put(R.id.ll_upc,40);

            sViewsWithIds_.put(R.id.tv_upc,41);

            sViewsWithIds_.put(R.id.view_upc,42);

            sViewsWithIds_.put(R.id.ll_ean,43);

            sViewsWithIds_.put(R.id.tv_ean,44);

            sViewsWithIds_.put(R.id.view_ean,45);

            sViewsWithIds_.put(R.id.ll_edition,46);

            sViewsWithIds_.put(R.id.tv_edition,47);

            sViewsWithIds_.put(R.id.view_edition,48);

            // eisbn is k=16: 49, 50 and 51.
            sViewsWithIds_.put(R.id.ll_eisbn,49);

            sViewsWithIds_.put(R.id.tv_eisbn,50);

            sViewsWithIds_.put(R.id.view_eisbn,51);

            sViewsWithIds_.put(R.id.ll_feature,52);

            sViewsWithIds_.put(R.id.tv_feature,53);

            sViewsWithIds_.put(R.id.view_feature,54);

            sViewsWithIds_.put(R.id.ll_format,55);

            sViewsWithIds_.put(R.id.tv_format,56);

            sViewsWithIds_.put(R.id.view_format,57);

            sViewsWithIds_.put(R.id.ll_genre,58);

            sViewsWithIds_.put(R.id.tv_genre,59);

            sViewsWithIds_.put(R.id.view_genre,60);

            sViewsWithIds_.put(R.id.ll_isbn,61);

            sViewsWithIds_.put(R.id.tv_isbn,62);

            sViewsWithIds_.put(R.id.view_isbn,63);

            sViewsWithIds_.put(R.id.ll_item_dimendion,64);

            sViewsWithIds_.put(R.id.tv_item_dimension,65);

            sViewsWithIds_.put(R.id.view_item_dimension,66);

            sViewsWithIds_.put(R.id.ll_label,67);

            sViewsWithIds_.put(R.id.tv_label,68);

            sViewsWithIds_.put(R.id.view_label,69);

            sViewsWithIds_.put(R.id.ll_item_part_number,70);

            sViewsWithIds_.put(R.id.tv_item_part_number,71);

            sViewsWithIds_.put(R.id.view_item_part_number,72);

            sViewsWithIds_.put(R.id.ll_manufacturer,73);

            sViewsWithIds_.put(R.id.tv_manufacturer,74);

            sViewsWithIds_.put(R.id.view_manufavturer,75);

            sViewsWithIds_.put(R.id.ll_manufacturer_part_warranty,76);

            sViewsWithIds_.put(R.id.tv_manufacturer_part_warranty,77);

            sViewsWithIds_.put(R.id.view_manufacturer_part_warrenty,78);

            sViewsWithIds_.put(R.id.ll_material_type,79);

            sViewsWithIds_.put(R.id.tv_material_type,80);

            sViewsWithIds_.put(R.id.view_material_type,81);

            sViewsWithIds_.put(R.id.ll_model,82);

            sViewsWithIds_.put(R.id.tv_model,83);

            sViewsWithIds_.put(R.id.view_model,84);

            sViewsWithIds_.put(R.id.ll_no_of_discs,85);

            // tv_bo_of_discs (86) belongs to the no_of_discs row by its slot, between
            // ll_no_of_discs (85) and view_no_of_discs (87); the slot, not the name, decides which
            // row a view is in.
            sViewsWithIds_.put(R.id.tv_bo_of_discs,86);

            sViewsWithIds_.put(R.id.view_no_of_discs,87);

            sViewsWithIds_.put(R.id.ll_no_of_issues,88);

            sViewsWithIds_.put(R.id.tv_bo_of_issues,89);

            sViewsWithIds_.put(R.id.view_no_of_issues,90);

            sViewsWithIds_.put(R.id.ll_no_of_items,91);

            sViewsWithIds_.put(R.id.tv_bo_of_items,92);

            sViewsWithIds_.put(R.id.view_no_of_items,93);

            sViewsWithIds_.put(R.id.ll_no_of_tracks,94);

            sViewsWithIds_.put(R.id.tv_bo_of_tracks,95);

            sViewsWithIds_.put(R.id.view_no_of_tracks,96);

            sViewsWithIds_.put(R.id.ll_part_number,97);

            sViewsWithIds_.put(R.id.tv_part_no,98);

            sViewsWithIds_.put(R.id.view_part_number,99);

            sViewsWithIds_.put(R.id.ll_size,100);

            sViewsWithIds_.put(R.id.tv_size,101);

            sViewsWithIds_.put(R.id.view_size,102);

            sViewsWithIds_.put(R.id.ll_studio,103);

            sViewsWithIds_.put(R.id.tv_studio,104);

            sViewsWithIds_.put(R.id.view_studio,105);

            sViewsWithIds_.put(R.id.ll_warranty,106);

            sViewsWithIds_.put(R.id.tv_warranty,107);

            sViewsWithIds_.put(R.id.view_warranty,108);

            // ingrediencs_grade is k=36: 109, 110 and 111.
            sViewsWithIds_.put(R.id.ll_ingrediencs_grade,109);

            sViewsWithIds_.put(R.id.tv_ingrediencs_grade,110);

            sViewsWithIds_.put(R.id.view_ingrediencs_grade,111);

            sViewsWithIds_.put(R.id.ll_brand_tags,112);

            sViewsWithIds_.put(R.id.tv_brans_tags,113);

            sViewsWithIds_.put(R.id.view_brand_tags,114);

            sViewsWithIds_.put(R.id.ll_quantity,115);

            sViewsWithIds_.put(R.id.tv_quantity,116);

            sViewsWithIds_.put(R.id.view_quantity,117);

            // allergens takes 118 to 120; allergens_hierarchy follows at 124 after generic_name.
            sViewsWithIds_.put(R.id.ll_allergens,118);

            sViewsWithIds_.put(R.id.tv_allergens,119);

            sViewsWithIds_.put(R.id.view_allergens,120);

            sViewsWithIds_.put(R.id.ll_generic_name,121);

            sViewsWithIds_.put(R.id.tv_generic_name,122);

            sViewsWithIds_.put(R.id.view_generic_name,123);

            sViewsWithIds_.put(R.id.ll_allergens_hierarchy,124);

            sViewsWithIds_.put(R.id.tv_allergens_hierarchy,125);

            sViewsWithIds_.put(R.id.view_allergens_hierarchy,126);

            sViewsWithIds_.put(R.id.ll_manufacturing_places,127);

            sViewsWithIds_.put(R.id.tv_manufacturing_places,128);

            sViewsWithIds_.put(R.id.view_manufacturing_places,129);

            sViewsWithIds_.put(R.id.ll_categories_tags,130);

            sViewsWithIds_.put(R.id.tv_categories_tags,131);

            sViewsWithIds_.put(R.id.view_categories_tags,132);

            // The only ID outside the triples. Its slot 133 = 3×44 + 1 is the first slot after the
            // last triple and is the highest index in the table.
            sViewsWithIds_.put(R.id.list_details,133);

        }

        // Published only after all 133 entries are in.
        sViewsWithIds = sViewsWithIds_;
    }


    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1;
    public ProductDetailsBinding2(final DataBindingComponent bindingComponent, final android.view.View root)
    {
        // 134 is the highest slot, 133, plus one. Adding a triple means mapping 134, 135 and 136,
        // raising this count to 137, and passing the three views at their places in the
        // superclass's parameter order.
        this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 134, sIncludes, sViewsWithIds));
    }
    private ProductDetailsBinding2 (final DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings)
    {
        // The 0 is the observed local field count. The views come in four groups: list_details
        // first, then 44 ll_ layouts, 44 tv_ text views and 44 view_ views. Each group is in
        // alphabetical order of ID name (ll_actor 10, ll_allergens 118, ll_allergens_hierarchy
        // 124, ...), so a view's position in the call cannot be read from its slot number. A wrong
        // slot of a different type throws ClassCastException here; one of the same type silently
        // wires the wrong view.
        super (bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[133]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[118]
            , (android.widget.LinearLayout) bindings[124]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[112]
            , (android.widget.LinearLayout) bindings[130]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[121]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[109]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[127]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[115]
            , (android.widget.LinearLayout) bindings[100]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[106]
            , (com.selnolia.widgets.TextView) bindings[11]
            , (com.selnolia.widgets.TextView) bindings[119]
            , (com.selnolia.widgets.TextView) bindings[125]
            , (com.selnolia.widgets.TextView) bindings[14]
            , (com.selnolia.widgets.TextView) bindings[17]
            , (com.selnolia.widgets.TextView) bindings[20]
            , (com.selnolia.widgets.TextView) bindings[23]
            , (com.selnolia.widgets.TextView) bindings[26]
            , (com.selnolia.widgets.TextView) bindings[86]
            , (com.selnolia.widgets.TextView) bindings[89]
            , (com.selnolia.widgets.TextView) bindings[92]
            , (com.selnolia.widgets.TextView) bindings[95]
            , (com.selnolia.widgets.TextView) bindings[29]
            , (com.selnolia.widgets.TextView) bindings[113]
            , (com.selnolia.widgets.TextView) bindings[131]
            , (com.selnolia.widgets.TextView) bindings[32]
            , (com.selnolia.widgets.TextView) bindings[35]
            , (com.selnolia.widgets.TextView) bindings[38]
            , (com.selnolia.widgets.TextView) bindings[44]
            , (com.selnolia.widgets.TextView) bindings[47]
            , (com.selnolia.widgets.TextView) bindings[50]
            , (com.selnolia.widgets.TextView) bindings[53]
            , (com.selnolia.widgets.TextView) bindings[56]
            , (com.selnolia.widgets.TextView) bindings[122]
            , (com.selnolia.widgets.TextView) bindings[59]
            , (com.selnolia.widgets.TextView) bindings[110]
            , (com.selnolia.widgets.TextView) bindings[62]
            , (com.selnolia.widgets.TextView) bindings[65]
            , (com.selnolia.widgets.TextView) bindings[71]
            , (com.selnolia.widgets.TextView) bindings[68]
            , (com.selnolia.widgets.TextView) bindings[74]
            , (com.selnolia.widgets.TextView) bindings[77]
            , (com.selnolia.widgets.TextView) bindings[128]
            , (com.selnolia.widgets.TextView) bindings[80]
            , (com.selnolia.widgets.TextView) bindings[83]
            , (com.selnolia.widgets.TextView) bindings[98]
            , (com.selnolia.widgets.TextView) bindings[5]
            , (com.selnolia.widgets.TextView) bindings[116]
            , (com.selnolia.widgets.TextView) bindings[101]
            , (com.selnolia.widgets.TextView) bindings[8]
            , (com.selnolia.widgets.TextView) bindings[104]
            , (com.selnolia.widgets.TextView) bindings[2]
            , (com.selnolia.widgets.TextView) bindings[41]
            , (com.selnolia.widgets.TextView) bindings[107]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[120]
            , (android.view.View) bindings[126]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[114]
            , (android.view.View) bindings[132]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[123]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[111]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[69]
            , (android.view.View) bindings[78]
            , (android.view.View) bindings[129]
            , (android.view.View) bindings[75]
            , (android.view.View) bindings[81]
            , (android.view.View) bindings[84]
            , (android.view.View) bindings[87]
            , (android.view.View) bindings[90]
            , (android.view.View) bindings[93]
            , (android.view.View) bindings[96]
            , (android.view.View) bindings[99]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[117]
            , (android.view.View) bindings[102]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[105]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[108]
            );
        // Slot 0 is not in the table; the root is kept here rather than passed to the superclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then attaches this binding to the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized(this) {
            // Only resets the flag, so a rebind writes to no view.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            // 1 is the only bit this class sets, so a plain assignment is enough.
            dirtyFlags = 1L;
        }
        // Called outside the lock; it schedules the pass that calls executeBindings.
        requestRebind();
    }

    /**
     * Assigned once from slot 0 in the constructor; no other member reads it.
     */
    private final android.widget.LinearLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable ID and drops the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the superclass was given 0 observed fields.
        return false;
    }
}
