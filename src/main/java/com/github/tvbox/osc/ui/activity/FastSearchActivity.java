/*
 * Shows the search word from the launching intent in one TextView that makes up the whole screen.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.github.tvbox.osc.base.BaseActivity;
import com.lorretec.StringDecoder;

/**
 * 快速搜索：显示打开时带来的关键词。
 */
public final class FastSearchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView word = new TextView(this);
        // The extra's name comes from StringDecoder.decode; without that extra, getStringExtra
        // returns null and the view shows no text.
        word.setText(getIntent().getStringExtra(StringDecoder.decode("", "")));
        setContentView(word);
    }
}
