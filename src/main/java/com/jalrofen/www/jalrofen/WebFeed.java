/*
 * Fragment that shows a WebView loading SERVER + "/new.php".
 */
package com.jalrofen.www.jalrofen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebFeed extends Fragment {
    /**
     * Kept as a field so that onAttachFragment can reload the page.
     */
    WebView browser;
    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public  WebFeed()
    {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_web_feed, container, false);
        browser=view.findViewById(R.id.feed_view);
        browser.loadUrl(HomeScreen2.SERVER + "/new.php");

        return view;
    }

    /**
     * Reloads the same page whenever a child fragment is attached to this one.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        browser.loadUrl(HomeScreen2.SERVER + "/new.php");
    }
}
