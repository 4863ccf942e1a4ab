/*
 * Shows the fixed fragment_two_point layout and nothing else; it is inflated unattached so the
 * fragment manager can add the view to its container itself.
 */
package com.norvabex.app.jgreenscreen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TwoPointFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        return inflater.inflate(R.layout.fragment_two_point, container, false);
    }
}
