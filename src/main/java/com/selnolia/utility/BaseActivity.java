package com.selnolia.utility;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.selnolia.R;
import com.selnolia.SkipLineApp;
import com.selnolia.activities.FilterRecipeActivity;
import com.selnolia.activities.LoginActivity;
import com.selnolia.activities.MainActivity;
import com.selnolia.activities.ProductListActivity;
import com.selnolia.activities.RecipeListActivity;
import com.selnolia.activities.SplashActivity;
import com.selnolia.activities.SubscriptionNewActivity;
import com.selnolia.api2.ApiClient;
import com.selnolia.dao.DatabaseManager;
import com.selnolia.fishBun.ui.picker.PickerActivity;

import java.util.Date;

/**
 * Base for screens: wires app-wide session, database and API client, and forwards login
 * broadcasts.
 */
public class BaseActivity extends AppCompatActivity {
    public ApiClient repository;
    public AppPreferences session;
    public DatabaseManager database;
    private Activity activity = this;
    private SkipLineApp app;

    /**
     * Only the listed activity types receive the login change; any other subclass ignores the
     * broadcast.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast missing the flag counts as logged out.
            boolean isLogin = intent.getBooleanExtra(IntentKeys.IS_LOGIN, false);
            if(activity instanceof MainActivity){
                ((MainActivity)activity).onLoginStateChanged(isLogin);
            } else if(activity instanceof PickerActivity){
                ((PickerActivity)activity).onLoginStateChanged(isLogin);
            } else if(activity instanceof SubscriptionNewActivity){
                ((SubscriptionNewActivity)activity).setAdFreeState(isLogin);
            } else if(activity instanceof ProductListActivity){
                ((ProductListActivity)activity).onLoginStateChanged(isLogin);
            } else if(activity instanceof RecipeListActivity){
                ((RecipeListActivity)activity).updateAdsVisibility(isLogin);
            } else if(activity instanceof FilterRecipeActivity){
                ((FilterRecipeActivity)activity).onLoginStateChanged(isLogin);
            }
        }
    };

    /**
     * Context must be an Activity or the cast throws, which the catch below swallows so no dialog
     * shows.
     */
    public void showAuthFailDialog(Context context) {
        try {
            // Showing a dialog on a finishing activity can fail, so it is skipped then.
            if (!((Activity) context).isFinishing()) {
                SweetAlertDialog sweetDialog = new SweetAlertDialog(context, 3);
                sweetDialog.setTitleText(getResources().getString(R.string.app_name));
                sweetDialog.setContentText(getString(R.string.auth_fail_msg));
                sweetDialog.setConfirmText(getString(R.string.login_now));
                sweetDialog.setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    AppUtils.locationRequested = false;
                    // Session data is cleared before login opens, so the login screen starts with
                    // no stored user.
                    session.clear();
                    startActivity(new Intent(context, LoginActivity.class));
                    // Only the splash screen closes itself; other screens stay underneath the
                    // login screen.
                    if (context instanceof SplashActivity) {
                        BaseActivity.this.finish();
                    }
                });
                sweetDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMessage(String message) {
        app.showMessage(message);
    }

    public void showProgress(Context context) {
        app.showProgress(context);
    }

    public void hideProgress() {
        app.hideProgress();
    }

    /**
     * Days left in a 7-day window from account creation; -1 when the window has passed or no date
     * is stored.
     */
    public int daysRemaining() {
        if (!TextUtils.isEmpty(session.getUserInfo().getData().getCreatedDate())) {
            // Creation time is parsed as seconds, hence the multiply by 1000; a non-numeric value
            // throws.
            long oldDate = Long.parseLong(session.getUserInfo().getData().getCreatedDate());
            Date date = new Date(oldDate * 1000);
            // Whole days elapsed, rounded down: 2.9 days gives 2, so 5 days are returned.
            long diff = ((new Date().getTime()) - date.getTime()) / (1000 * 60 * 60 * 24);
            Log.e("TAG", "days :=> " + diff);
            if (diff < 7) {
                return (int) (7 - diff);
            }
        }
        return -1;
    }

    public void goToLogin() {
        startActivity(new Intent(activity,LoginActivity.class));
    }

    public boolean isSubscriptionInactive() {
        // True when logged out, or when logged in without a subscription.
        return !session.isLoggedIn()|| (session.isLoggedIn() && !session.isSubscribed());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font scale is fixed at 1 so system text size settings do not change layouts.
        AppUtils.setFontScale(activity.getResources().getConfiguration(),1f,getBaseContext());
        // The application object must be SkipLineApp or this cast throws; the fields below depend
        // on it.
        app = (SkipLineApp) getApplicationContext();
        session = app.getSession();
        database = app.getDatabase();
        repository = app.getApiClient();
        getApplicationContext();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bclapp.login");
        // Registered in onCreate and removed in onDestroy, so a paused screen still receives login
        // changes.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver that is not registered throws, so errors are ignored here.
        try {
            if (receiver != null)
                unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }
}
