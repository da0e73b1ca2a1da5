/*
 * Shows the vote details of the post whose id arrives in the intent, building a VoteAdapter for it
 * and having the adapter load the post.
 */
package com.dw.quan.article;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dw.quan.BaseActivity;

public class VoteDetailActivity extends BaseActivity {

    private ListView listView = null;
    private VoteAdapter adapter = null;
    private String postId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2130903110);
        postId = getIntent().getStringExtra("postid");
        InitView();
        InitData();
    }

    @Override
    public void onDestroy() {
        // Clears the adapter's reference so it stops holding this activity once it is destroyed.
        adapter.activity = null;
        super.onDestroy();
    }

    public void InitView() {
        findViewById(2131558622).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView)this.findViewById(2131558843);
        adapter = new VoteAdapter(this, postId);
        listView.setAdapter(adapter);
    }

    public void InitData() {
        adapter.reloadPost();
    }
}
