package com.selnolia.fishBun.ui.picker;

import com.selnolia.utility.BaseActivity;

/**
 * The image picker's screen. Nothing in the app opens it; it only takes part in the login
 * broadcast that every screen receives.
 */
public class PickerActivity extends BaseActivity {
    /**
     * Does nothing: a login change leaves this screen as it is.
     */
    public void onLoginStateChanged(boolean isLogin) {
    }
}
