/*
 * Inflates third_floor_layout_fragment and returns it as the fragment's view, with no state,
 * arguments or data loading of its own.
 */
package com.valdatia.nurenabi.omsrestaurant.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdatia.nurenabi.omsrestaurant.R;

public class ThierFloorFragment extends Fragment {



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null parent the layout is not attached here; the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.third_floor_layout_fragment, null);

        return view;
    }
}
