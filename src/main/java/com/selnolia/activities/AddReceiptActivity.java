/*
 * Runs a receipt-entry form: store name with autocomplete, a card number typed or read by the
 * barcode scanner, a purchase date from a picker, an expense category from a spinner, an amount,
 * and a receipt photo from the document scanner whose text is read on the device. Scanner, picker
 * and popup callbacks fill shared fields (imageFile, recognizedText, purchaseDate, categoryId)
 * that the submit handler validates in a fixed order and uploads through repository.addUserCard.
 * On a success code, receiptCallback lowers the receipt allowance, adds the store to the cached
 * list if it is absent, and opens AddItemInReceiptActivity. When that screen returns OK, this
 * activity finishes with a Receipt result.
 */
package com.selnolia.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.FormBindingBase;
import com.selnolia.models.ListItem;
import com.selnolia.models.StoreCardResponse;
import com.selnolia.models.UserCardResponse;
import com.selnolia.models.UserCardsResponse2;
import com.selnolia.recieptScan.DocumentScannerActivity;
import com.selnolia.stores.CompanySearchAdapter;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.DebugLog;
import com.selnolia.utility.DecimalInputFilter;
import com.selnolia.utility.InputValidator;
import com.selnolia.utility.IntentKeys;
import com.selnolia.widgets.compressor.ImageCompressor;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddReceiptActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener,DialogInterface.OnDismissListener{
    /**
     * purchaseDate stays null until onDateSet runs, and validation rejects the form while it is
     * null. requestId is regenerated on each submit and ties the request, success, failure and
     * error analytics entries together.
     */
    private String purchaseDate=null,requestId;
    private Uri imageUri=null;
    /**
     * Null until a scan yields a bitmap that the recognizer can read, and replaced on each later
     * scan; validation blocks submission while it is null or empty.
     */
    private StringBuilder recognizedText=null;
    private FormBindingBase binding;
    /**
     * Holds the photo that is uploaded; on submit it is replaced by the compressed copy.
     */
    private File imageFile=null;
    /**
     * Set only when a store is chosen from the autocomplete popup, so a typed store name leaves it
     * null; it is sent as is and copied into the result Receipt as "" when null.
     */
    private String categoryId=null;
    private Context activityContext;
    /**
     * Filled from the user card in a successful response (master id and store name) and copied
     * into the Receipt returned after the item screen finishes.
     */
    private String selectedItemName ="", selectedItemPrice ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_add_receipt);
        activityContext = this;
        setResult(RESULT_CANCELED);
        // The first entry of categoryType is a placeholder that the spinner listener below skips.
        String[] categoryArray = getResources().getStringArray(R.array.categoryType);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,categoryArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);
        Drawable dr = new ColorDrawable(Color.WHITE);
        CompanySearchAdapter mAdapter = new CompanySearchAdapter(this);
        // Picking a suggestion replaces the field text with the item's name and keeps its id for
        // the upload.
        AutocompleteCallback<ListItem> mPopupCallback = new AutocompleteCallback<ListItem>() {
            @Override
            public void onPopupVisibilityChanged(boolean b) {

            }

            @Override
            public boolean onPopupItemClicked(Editable editable, ListItem listItem) {
                editable.clear();
                editable.append(listItem.getName());
               categoryId =  listItem.getId();

                return true;
            }
        };
            // The store-name field gets the popup with a float setting of 0.5, a white background
            // drawable, the company search adapter and the callback above.
            Autocomplete.Builder<ListItem> autoCompleteBuilder = Autocomplete.on(binding.editThird);
            autoCompleteBuilder.with(0.5F);
            autoCompleteBuilder.with(dr);
            autoCompleteBuilder.with(mAdapter);
            autoCompleteBuilder.with(mPopupCallback);
            autoCompleteBuilder.build();
        // The amount field accepts input only through DecimalInputFilter.
        binding.editFirst.setFilters(new InputFilter[] {
                new DecimalInputFilter()
        });
        // The category field acts as a button: it hides the keyboard, reveals the spinner and
        // opens its dropdown.
        binding.editFourth.setOnClickListener(view->{
            AppUtils.hideSoftKeyboard(activityContext);
            binding.spinner.setVisibility(View.VISIBLE);
            binding.spinner.performClick();
        });

        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3)
            {
                String selState = arg0.getItemAtPosition(arg2).toString();
                // Compared against the literal placeholder text, so if that array entry is
                // renamed, the placeholder would be copied into the field.
                if(!selState.equals("Select Expense Type")) {
                    binding.editFourth.setText(selState);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {
                // don't display anything if nothing is selected
            }
        });
        binding.imageFirst.setOnClickListener(view->{
            finish();
        });
        binding.imageSecond.setOnClickListener(view->{

            // From API 23 on, camera permission is requested under code 1016, the same code
            // onRequestPermissionsResult checks before it opens the scanner; otherwise the scanner
            // starts at once, and its result comes back under 1016.
            if (Build.VERSION.SDK_INT >= 23
                    && ContextCompat.checkSelfPermission(activityContext, android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 1016);
            } else {
                startActivityForResult(new Intent(activityContext, DocumentScannerActivity.class),
                        1016);
            }
        });
        binding.relativeLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // The barcode result returns under code 1044 and fills the card number field.
                Intent intent =new Intent(activityContext,ScanBarcodeDigimarcActivity.class);
                intent.putExtra(IntentKeys.FROM, IntentKeys.FROM_ADD_CARD_DIALOG);
                startActivityForResult(intent, 1044);
            }
        });
        binding.textSecond.setOnClickListener(v->{

            // Nothing is sent unless every check in validateReceiptForm passes and a network is
            // available; the progress indicator is cleared in receiptCallback.
            if(validateReceiptForm()){
                if(AppUtils.isNetworkAvailable(activityContext)){

                    showProgress(activityContext);

                    // Compression at quality 100 replaces imageFile; if it throws, the
                    // uncompressed file is uploaded instead.
                    if(imageFile!=null){
                        try {
                            ImageCompressor imageCompressor = new ImageCompressor(this);
                            imageCompressor.setQuality(100);
                            imageFile = imageCompressor.compressToFile(imageFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    requestId = AppUtils.getUniqueId();


                    AnalyticsLogger.logRequest("User_card/addUserCard", requestId, session.getUserId());

                    AppUtils.locationRequested = true;
                    // Arguments are positional, with nulls in the unused slots. The category text
                    // is trimmed and lowercased, and the reply goes to receiptCallback.
                    repository.addUserCard(session.getUserId(),
                            "receipt",
                            null,
                            binding.editThird.getText().toString().trim(),
                            null,
                            binding.editSecond.getText().toString().trim(),
                            null,
                            null,
                            purchaseDate,
                            recognizedText.toString(),
                            binding.editFirst.getText().toString(),
                            null,
                            null,
                            categoryId,
                            binding.editFourth.getText().toString().trim().toLowerCase(),
                            new File[]{imageFile},receiptCallback);
                }else {
                    showMessage(getResources().getString(R.string.internet_not_connected));
                }

            }
        });
        binding.textFourth.setOnClickListener(v->{
            // The date button stays disabled while the picker is open and is re-enabled in
            // onDismiss, so repeated taps cannot stack dialogs. An existing fragment with the same
            // tag is reused and re-initialised to today.
            AppUtils.setViewEnabled(binding.textFourth,false);
            DatePickerDialog dpd = (DatePickerDialog)
                    getFragmentManager().findFragmentByTag("Datepickerdialog");
            final Calendar calendar = Calendar.getInstance();
            if(dpd==null){
                dpd = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
            else{
                dpd.initialize(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
            dpd.setOnDismissListener(this);
            // The same Calendar is shifted in place: 10 years back for the minimum, then forward
            // 100 from there, so for current year Y the range is Y-10 to Y+90.
            calendar.add(Calendar.YEAR, -10);
            dpd.setMinDate(calendar);
            calendar.add(Calendar.YEAR, 100);
            dpd.setMaxDate(calendar);
            dpd.show(getFragmentManager(), "Datepickerdialog");
        });

    }

    /**
     * Decodes in two passes: bounds only, then pixels, at a sample size equal to the smaller of
     * width/600 and height/600. For 3000x2000 the ratios are 5 and 3, so 3 is requested, which
     * BitmapFactory rounds down to 2, giving 1500x1000. An image with a side under 600 gives 0,
     * which decodes at full size.
     */
    private Bitmap loadScaledBitmap(Context context, Uri uri) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, options);

        // Calculate inSampleSize
        int width = options.outWidth;
        int height = options.outHeight;
        int widthRatio = width / 600;
        int heightRatio = height / 600;
        int size = Math.min(widthRatio, heightRatio);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inSampleSize = size;
        return BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, options);
    }

    /**
     * Writes the bytes to a uniquely named image_*.png in the cache directory and returns that
     * file, or null if the stream cannot be opened or the write fails.
     */
    public File saveTempImage(byte[] byteArray) {
        File filesDir = null;
        try {
            filesDir = File.createTempFile("image_",".png", this.getCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filesDir);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        BufferedOutputStream bos = new BufferedOutputStream(fos);

        try {

            bos.write(byteArray);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return filesDir;
    }

    /**
     * A null bitmap only shows the rescan message and leaves recognizedText as it was.
     */
    private void recognizeReceiptText(Bitmap myBitmap){
        if(myBitmap !=null){
            TextRecognizer textRecognizer = new TextRecognizer.Builder(this).build();
            try {
                // When the recognizer is not operational, a dialog is shown and recognizedText is
                // left unchanged; the finally block still releases the recognizer.
                if (!textRecognizer.isOperational()) {
                    new AlertDialog.Builder(this)
                            .setMessage("Text recognizer could not be set up on your device").show();
                    return;
                }
                Frame frame = new Frame.Builder().setBitmap(myBitmap).build();
                SparseArray<TextBlock> origTextBlocks = textRecognizer.detect(frame);
                List<TextBlock> textBlocks = new ArrayList<>();
                // The SparseArray is copied into a list so the blocks can be sorted.
                for (int i = 0; i < origTextBlocks.size(); i++) {
                    TextBlock textBlock = origTextBlocks.valueAt(i);
                    textBlocks.add(textBlock);
                }
                // Sorts into reading order: by top edge, then by left edge for equal tops. Blocks
                // at (top 10, left 50) and (top 10, left 5) come out with the left-5 block first.
                Collections.sort(textBlocks, (o1, o2) -> {
                    int diffOfTops = o1.getBoundingBox().top - o2.getBoundingBox().top;
                    int diffOfLefts = o1.getBoundingBox().left - o2.getBoundingBox().left;
                    if (diffOfTops != 0) {
                        return diffOfTops;
                    }
                    return diffOfLefts;
                });
                StringBuilder detectedText = new StringBuilder();
                for (TextBlock textBlock : textBlocks) {

                    // Each non-null block value is followed by a newline, so an empty result means
                    // no readable text was found.
                    if (textBlock != null && textBlock.getValue() != null) {
                        detectedText.append(textBlock.getValue());
                        detectedText.append("\n");
                    }

                }
                binding.textThird.setText(detectedText.toString());
                DebugLog.logDebug("TAG","Text :=> "+detectedText);

                // Replaces any earlier scan's text, including with an empty result.
                recognizedText =detectedText;
                if( recognizedText.toString()==null || recognizedText.toString().equals("")){
                    showMessage(getResources().getString(R.string.rescan_receipt));
                }

            } finally {
                textRecognizer.release();
            }
        }else {
            showMessage(getString(R.string.rescn_image));
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based; picking the third month gives 2, which becomes 3.
        // Without zero padding, the 5th of that month is stored as "Y-3-5", and that is the form
        // sent to the server.
        monthOfYear+=1;
        purchaseDate = year+"-"+monthOfYear+"-"+dayOfMonth;
        binding.textFourth.setText(AppUtils.reformatDate(year+"-"+monthOfYear+"-"+dayOfMonth,"yyyy-MM-dd","MMM dd, yyyy" ));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1010 reads imageUri, runs text recognition, re-encodes the bitmap as PNG into a
        // temp file that becomes imageFile, shows it, and then test-decodes it.
        if (requestCode == 1010  && resultCode == RESULT_OK) {
            Bitmap myBitmap = null;
            try {
                myBitmap =  loadScaledBitmap(this,imageUri);
                recognizeReceiptText(myBitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            myBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            imageFile = saveTempImage(stream.toByteArray());
            RequestCreator requestCreator =Picasso.get().load(imageFile);
            requestCreator.error(R.drawable.ic_placeholder);
            requestCreator.into(binding.imageSecond);

            checkImageReadable(Uri.fromFile(imageFile));

        }if (requestCode == 1016   && resultCode == RESULT_OK) {
            // The scanner returns a file path in IMAGE_URI, and that file becomes imageFile
            // directly, with no copy.
            if(data!=null && data.hasExtra(IntentKeys.IMAGE_URI)) {
                imageFile = new File(data.getStringExtra(IntentKeys.IMAGE_URI));
                try {
                    Uri imageUri1 = Uri.fromFile(imageFile);
                    Bitmap myBitmap =  loadScaledBitmap(this,imageUri1);
                    recognizeReceiptText(myBitmap);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                RequestCreator requestCreator =Picasso.get().load(imageFile);
                // Both Picasso caches are skipped so that a path reused by a new scan shows the
                // new picture and not a cached one.
                requestCreator.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_CACHE);
                requestCreator.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE);
                requestCreator.error(R.drawable.ic_placeholder);
                requestCreator.into(binding.imageSecond);
                checkImageReadable(Uri.fromFile(imageFile));
            }
        }
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            // The item screen finished OK, so the card fields saved in receiptCallback are packed
            // into a Receipt and returned to the caller as RESULT_OK.
            UserCardsResponse2.Receipt receipt = new UserCardsResponse2.Receipt();
            receipt.setStoreCardMasterId(selectedItemName);
            receipt.setStoreImage(categoryId==null?"":categoryId);
            receipt.setStoreName(selectedItemPrice);
            Intent intent = new Intent();
            intent.putExtra(IntentKeys.RECEIPT_CARD, receipt);
            setResult(RESULT_OK, intent);
            finish();
        }
        // A scanned barcode replaces whatever card number was typed.
        if (requestCode == 1044 & resultCode == RESULT_OK && data != null && data.hasExtra(IntentKeys.BARCODE)) {
            binding.editSecond.setText(data.getStringExtra(IntentKeys.BARCODE));
        }

    }

    // Decodes the image once at reduced size to check that it can be read; the bitmap is discarded
    private void checkImageReadable(Uri uri) {
        InputStream imageStream = null;
        try {
            try {
                imageStream = getContentResolver().openInputStream(uri);
                final Bitmap bitmap;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inScreenDensity = DisplayMetrics.DENSITY_DEFAULT;
                // A sample size of 2 halves each side, so the test decode holds a quarter of the
                // pixels.
                options.inSampleSize = 2;
                bitmap = BitmapFactory.decodeStream(imageStream, null, options);
                if (bitmap != null) {

                    bitmap.recycle();
                }
            } catch (FileNotFoundException e) {
                Log.w("TAG", "Failed to find the file: " + uri, e);
            }
        } finally {
            // The stream is closed whether or not decoding succeeded; a missing file is only
            // logged.
            if (imageStream != null) {
                try {
                    imageStream.close();
                } catch (IOException e) {
                    Log.w("TAG", "Failed to close InputStream", e);
                }
            }
        }
    }

    /**
     * Checks run in the order of the form, and only the first failure's message is shown. Example:
     * with no store name and no date, only the store-name message appears.
     */
    private boolean validateReceiptForm(){
        String errorMessage = "";
        if(InputValidator.isEmpty(binding.editThird)){
            errorMessage = getResources().getString(R.string.enter_store_name);
        }else if(purchaseDate == null){
            errorMessage =  getResources().getString(R.string.enter_purchase_date);
        }else if(InputValidator.isEmpty(binding.editSecond)){
            errorMessage =  getResources().getString(R.string.enter_card_number);
        }else if(recognizedText==null || recognizedText.toString() == null || recognizedText.toString().equals("")){
            errorMessage =  getResources().getString(R.string.rescan_receipt);
        }else if(InputValidator.isEmpty(binding.editFourth)){
            errorMessage =  getResources().getString(R.string.please_select_category);
        }else if(InputValidator.isEmpty(binding.editFirst)){
            errorMessage =  getResources().getString(R.string.enter_amount);
        } else if(session.getReceiptCount()<=0){
            errorMessage =  getString(R.string.max_limit_reciept,String.valueOf(session.getMaxReceiptCount()));
        }
            else{
            return true;
        }
        showMessage(errorMessage);
        return false;
    }

    /**
     * Any response or failure first clears the progress state through hideProgress.
     */
    Callback<UserCardResponse> receiptCallback = new Callback<UserCardResponse>() {

        // The failure is logged with this submission's requestId before the progress is cleared
        // and the throwable's message is shown.
        @Override
        public void onFailure(Call<UserCardResponse> call, Throwable error) {
            AnalyticsLogger.logError("User_card/addUserCard", error.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(error.getMessage());
        }

        @Override
        public void onResponse(Call<UserCardResponse> call, Response<UserCardResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                // A response code of 1 means the card was added; 0 and -3 are handled below, and
                // any other code shows the server's message.
                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/addUserCard", response.body().getRequestId(), requestId, session.getUserId());

                    // Lowers the local allowance that validateReceiptForm checks on the next
                    // submission.
                    session.setReceiptCount(session.getReceiptCount() - 1);

                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                    boolean isCardInDB = false;
                    // The store list cached in the session is searched by master id; an unknown
                    // store is inserted at the front and the list is saved again.
                    if (response.body().getUserCard() != null && response.body().getUserCard().getStoreName() != null) {
                        List<StoreCardResponse.StoreCard> list = session.getCardStore().getCardStores();

                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getStoreCardMasterId().equals(response.body().getUserCard().getStoreCardMasterId())) {
                                isCardInDB = true;
                                break;
                            }
                        }

                        if (!isCardInDB) {
                            StoreCardResponse storeCardResponse = new StoreCardResponse();
                            StoreCardResponse.StoreCard detail = storeCardResponse.createStoreCard(response.body().getUserCard().getStoreCardMasterId(), response.body().getUserCard().getStoreName());
                            list.add(0, detail);
                            storeCardResponse.setCardStores(list);
                            session.saveCardStore(storeCardResponse);
                        }
                        selectedItemName=response.body().getUserCard().getStoreCardMasterId();
                        selectedItemPrice=response.body().getUserCard().getStoreName();
                    }
                    // The item screen is opened with the returned card, and its result is handled
                    // under code 1005 in onActivityResult.
                    Intent intent = new Intent(activityContext, AddItemInReceiptActivity.class);
                    intent.putExtra(IntentKeys.CARD_DETAIL, response.body().getUserCard());
                    startActivityForResult(intent, 1005);
                } else if (response != null && response.body() != null && response.body().getResponseCode() == 0) {
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }

                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {

                    hideProgress();
                    showAuthFailDialog(activityContext);
                } else {


                    showMessage(response.body().getResponseMsg());
                }
            } else {

                // A non-2xx HTTP reply shows the status message and is logged as a failure under
                // this requestId.
                showMessage(response.message());
                AnalyticsLogger.logFailure("User_card/addUserCard", response.message(), requestId, session.getUserId());
            }
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
       AppUtils.setViewEnabled(binding.textFourth,true);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case 1016:
                // Re-checks instead of reading grantResults; the scanner opens only once the
                // permission is granted, and a refusal leaves the form as it is.
                if (Build.VERSION.SDK_INT < 23
                        || ContextCompat.checkSelfPermission(activityContext, android.Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(activityContext, DocumentScannerActivity.class),
                            1016);
                }
                break;
        }
    }
}
