/*
 * Default live publishing page: it keeps the base fragment's theme 0 and layout, and hides the
 * chat bubble once the base onCreateView has inflated and wired the shared controls.
 */
package com.dw.quan.publisher.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.quan.R;
import com.dw.quan.upload.UploadTask;

public class PublisherLiveBasicFragment extends PublisherLiveFragment implements View.OnClickListener, UploadTask.UploadListener {

    public PublisherLiveBasicFragment() {
        theme = 0;
        layoutId = R.layout.fragment_publisher_live;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // rootView is assigned by the base onCreateView, so this lookup has to follow the super
        // call.
        rootView.findViewById(R.id.chat_bubble).setVisibility(View.GONE);

        return rootView;
    }

    @Override
    protected void onPrepared() {
    }
}
