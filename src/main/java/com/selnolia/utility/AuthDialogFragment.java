package com.selnolia.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.selnolia.R;
import com.selnolia.SkipLineApp;
import com.selnolia.activities.LoginActivity;
import com.selnolia.api2.ApiClient;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;

/**
 * Base dialog fragment. Subclasses set {@link #view}, which onCreateView() returns.
 */
public class AuthDialogFragment extends DialogFragment {


    /**
     * Extras copied into the intent passed to the target fragment when the view is destroyed; a
     * subclass sets them.
     */
    protected Bundle resultData;
    /**
     * Reset to cancelled on every onCreateView, so a subclass sets its result after the view is
     * created.
     */
    protected int resultCode;

    /**
     * Must be assigned before onCreateView runs, otherwise the dialog has no content.
     */
    public View view;

    public ApiClient repository;
    public AppPreferences session;
    private SkipLineApp app;

    /**
     * Uses the host activity for the dialog, so it must only be called while the fragment is
     * attached.
     */
    public void showAuthFailDialog(Context context) {
            SweetAlertDialog sweetDialog = new SweetAlertDialog(getActivity(), 3);
            sweetDialog.setTitleText(getResources().getString(R.string.app_name));
            sweetDialog.setContentText(getString(R.string.auth_fail_msg));
            sweetDialog.setConfirmText(getString(R.string.login_now));
            sweetDialog.setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    AppUtils.locationRequested = false;
                    session.clear();
                    // Unlike the activity version, this does not finish any screen after opening
                    // login.
                    startActivity(new Intent(context, LoginActivity.class));
            });
            sweetDialog.show();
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
     * Exceptions are caught here, so calling this with no window or activity is harmless.
     */
    public void hideKeyboard() {
        try {
            if (getActivity() != null) {
                // Check if a view has focus:
                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides any open keyboard left by the previous screen when the dialog attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            hideKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The title feature must be requested before the dialog content is shown, or the request
        // fails.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimationFade;
        resultCode = Activity.RESULT_CANCELED;
        // Status bar colouring needs API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccent));

        }
        // Services are wired here, not in onAttach, so they are null until the view is created.
        app = (SkipLineApp) getActivity().getApplicationContext();
        session = app.getSession();
        repository = app.getApiClient();
        app.getDatabase();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Results go back only to a target fragment; without one nothing is delivered.
            if (getTargetFragment() != null) {
                // Reuses and adds to the host activity's own intent, so these extras stay on it
                // afterwards.
                Intent intent = getActivity().getIntent();
                // Any code other than RESULT_OK is reported as success false.
                intent.putExtra("success", resultCode == Activity.RESULT_OK);
                try
                {
                    if(resultData != null)
                    {
                        Set<String> keys = resultData.keySet();
                        Iterator<String> it = keys.iterator();

                        while(it.hasNext()) {
                            try {
                                String key = it.next();
                                // Checks are not exclusive: a String or Integer is also
                                // Serializable and is written again under the same key with the
                                // same value.
                                if (resultData.get(key) instanceof String) {
                                    intent.putExtra(key, resultData.getString(key));
                                }
                                if (resultData.get(key) instanceof Integer) {
                                    intent.putExtra(key, resultData.getInt(key));
                                }
                                if (resultData.get(key) instanceof Double) {
                                    intent.putExtra(key, resultData.getDouble(key));
                                }
                                if (resultData.get(key) instanceof Serializable) {
                                    intent.putExtra(key, resultData.getSerializable(key));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
                catch(Exception e){}
                // Runs even if copying extras failed, so the target always gets the result code.
                getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, intent);
            }
        } catch (Exception ignored) {
        }
    }
}
