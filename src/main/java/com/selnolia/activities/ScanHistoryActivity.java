/*
 * Shows the signed-in user's saved scan history, newest first, and opens the matching detail when
 * an entry is picked. onCreate reads the records for the session user from the inherited database,
 * reverses them and hands them to ScanHistoryAdapter, which receives this activity as its
 * EntityCallback. onEntityLoaded then routes a picked record: an entry with neither barcode nor
 * source id opens its redirect URL in another app, and any other entry becomes a Product passed to
 * ProductDetailActivity.
 */
package com.selnolia.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.R;
import com.selnolia.adapters.ScanHistoryAdapter;
import com.selnolia.callback.EntityCallback;
import com.selnolia.constants.DataSources;
import com.selnolia.dao.models.ScanHistory;
import com.selnolia.databinding.ScanHistoryBindingBase;
import com.selnolia.models.Product;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScanHistoryActivity extends BaseActivity implements EntityCallback {

    private ScanHistoryBindingBase binding;
    private Context context;
    private ScanHistoryAdapter historyAdapter;
    private List<ScanHistory> history;
    private List<Product> productItems;
    private String barcode;
    private ScanHistory selectedRecord;

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    Product productItem = null;

    /**
     * Called back by the adapter with the tapped record. The record is kept in selectedRecord and
     * its barcode in barcode, with an empty string used when the record has none.
     */
    @Override
    public void onEntityLoaded(ScanHistory record) {

        productItems.clear();

        selectedRecord = record;

        barcode = TextUtils.isEmpty(record.getBarcodeNumber()) ? "" : record.getBarcodeNumber();

        // Entries without barcode or source id are plain links
        if (TextUtils.isEmpty(record.getBarcodeNumber()) && TextUtils.isEmpty(record.getSourceId())) {

            // FLAG_ACTIVITY_NEW_TASK lets the view intent start outside this activity's task. A
            // link entry with no URL only shows a message.
            if (!TextUtils.isEmpty(record.getRedirectUrl())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(record.getRedirectUrl()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                showMessage("No Detail Available");
            }

        } else {

            // The source type defaults to empty so the case-insensitive comparisons below never
            // see null. An empty or unknown type falls through to OPEN_FOOD.
            String type = "";

            if (!TextUtils.isEmpty(record.getSourceType())) {
                type = record.getSourceType();
            }

            // The Product is filled only from fields the record actually holds. Description and
            // brand start empty, and title, image and barcode stay unset when blank. The title
            // fills both title and productName, and the barcode fills both barcode and code.
            productItem = new Product();

            productItem.setDescription("");
            productItem.setBrand("");

            if (!TextUtils.isEmpty(selectedRecord.getTitle())) {
                productItem.setTitle(selectedRecord.getTitle());
                productItem.setProductName(selectedRecord.getTitle());
            }

            if (!TextUtils.isEmpty(selectedRecord.getImageUrl())) {
                productItem.setImageUrl(selectedRecord.getImageUrl());
            }

            if (!TextUtils.isEmpty(selectedRecord.getBarcodeNumber())) {
                productItem.setBarcode(selectedRecord.getBarcodeNumber());
                productItem.setCode(selectedRecord.getBarcodeNumber());
            }

            if (type.equalsIgnoreCase(DataSources.WALMART)) {
                productItem.setSource(DataSources.WALMART);
                // The Walmart branch copies the source id as it is, while the Spoonacular branch
                // copies it only when it is non-empty.
                productItem.setSourceId(selectedRecord.getSourceId());
            } else if (type.equalsIgnoreCase(DataSources.SPOONACULAR)) {
                productItem.setSource(DataSources.SPOONACULAR);

                if (!TextUtils.isEmpty(selectedRecord.getSourceId())) {
                    productItem.setSourceId(selectedRecord.getSourceId());
                }

            } else {
                productItem.setSource(DataSources.OPEN_FOOD);
            }

            if (productItem != null) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra(IntentKeys.PRODUCT_DETAIL, productItem);
                startActivity(intent);
            } else {
                openUrl("https://www.google.com/search?q=" + barcode);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.act_scan_history);
        context = this;
        productItems = new ArrayList<>();

        binding.titleText.setText(getResources().getString(R.string.scan_history));
        binding.backButton.setOnClickListener(view -> finish());

        binding.scanHistoryList.setLayoutManager(new LinearLayoutManager(this));

        binding.notFoundLayout.setVisibility(View.GONE);
        binding.scanHistoryList.setVisibility(View.VISIBLE);

        // The adapter starts empty and receives the list only after the list is loaded and
        // reversed below.
        historyAdapter = new ScanHistoryAdapter(this, new ArrayList<>(), this);
        binding.scanHistoryList.setAdapter(historyAdapter);

        // Newest entries first
        history = database.findScanHistoryByUser(session.getUserId());
        Collections.reverse(history);

        // With no records the list is hidden and the not-found layout is shown instead, undoing
        // the defaults set above.
        if (history != null && history.size() > 0) {
            historyAdapter.addItems(history);
        } else {
            binding.scanHistoryList.setVisibility(View.GONE);
            binding.notFoundLayout.setVisibility(View.VISIBLE);
        }
    }

}
