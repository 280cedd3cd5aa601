package com.pelnovan.nmpml.activity;

import com.dradaria.checkappversion.activity.BaseAppActivity;

/**
 * Base of the app's screens: shown in the language the user chose (BaseAppActivity).
 */
public class BaseActivity extends BaseAppActivity {
}
