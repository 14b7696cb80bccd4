/*
 * Screen with no behaviour beyond BaseActivity; the tests use it as a host activity.
 */
package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.base.BaseActivity;

public final class DetailActivity extends BaseActivity {
}
