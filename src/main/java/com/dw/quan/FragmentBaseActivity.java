package com.dw.quan;

/**
 * Base of the screens that host fragments, such as tabs in a pager: a BaseActivity, which is a
 * FragmentActivity, so that getSupportFragmentManager serves them and results reach the fragment
 * that asked for them.
 */
public class FragmentBaseActivity extends BaseActivity {
}
