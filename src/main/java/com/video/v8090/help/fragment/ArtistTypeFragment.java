/*
 * Shows one centered TextView built in code, holding the label passed in its arguments; TabAdapter
 * supplies it under LABEL.
 */
package com.video.v8090.help.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 推荐艺人的一页: 演员类型的名称 (参数 LABEL)。
 */
public class ArtistTypeFragment extends Fragment {
    /**
     * Argument key shared with TabAdapter; both must use this constant.
     */
    public static final String LABEL = "label";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        // Missing arguments give an empty label; a missing key gives null, which TextView shows as
        // empty text.
        text.setText(getArguments() == null ? "" : getArguments().getString(LABEL));
        return text;
    }
}
