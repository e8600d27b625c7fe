/*
 * Shows one page of text. newInstance stores the given string in the fragment's arguments under
 * "info", and onCreateView reads it back into the layout's text view. Tapping the text shows a
 * short Snackbar anchored to it.
 */
package com.dalsatro.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsatro.R;

public class BasePageFragment extends Fragment {

    /**
     * The text goes in the argument bundle so it survives when the fragment is re-created.
     * onCreateView reads these arguments, so create the fragment only through this method.
     */
    public static BasePageFragment newInstance(String info) {
        Bundle bundle = new Bundle();
        BasePageFragment fragment = new BasePageFragment();
        bundle.putString("info", info);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_base_page, null);
        TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setText(getArguments().getString("info"));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Don't click me.please!.", Snackbar.LENGTH_SHORT).show();
            }
        });
        return view;
    }

}
