// Stand-in for CityPicker (com.zaaach.citypicker), which no registry here serves. Written from
// LocationSelectActivity's builder calls: show() opens a dialog on the given fragment manager that
// lists the located city and then the hot cities; a tap hands that city to the listener.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    private FragmentManager mFragmentManager;
    private boolean mEnableAnimation;
    private LocatedCity mLocatedCity;
    private List<HotCity> mHotCities;
    private OnPickListener mOnPickListener;

    public static CityPicker getInstance() {
        return new CityPicker();
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        // Only stored; the dialog looks and opens the same either way.
        mEnableAnimation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        mLocatedCity = locatedCity;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        mHotCities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
        return this;
    }

    public void show() {
        PickerDialogFragment fragment = new PickerDialogFragment();
        if (mLocatedCity != null) {
            fragment.cities.add(mLocatedCity);
        }
        if (mHotCities != null) {
            fragment.cities.addAll(mHotCities);
        }
        fragment.listener = mOnPickListener;
        fragment.show(mFragmentManager, "CityPicker");
    }

    public static class PickerDialogFragment extends DialogFragment {
        final List<City> cities = new ArrayList<>();
        OnPickListener listener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The library's picker also lists every city alphabetically with a search box, while
            // this stub offers only the located city and the hot cities.
            String[] names = new String[cities.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = cities.get(i) instanceof LocatedCity
                        ? "当前定位：" + cities.get(i).getName() : cities.get(i).getName();
            }
            return new AlertDialog.Builder(getActivity())
                    .setTitle("选择城市")
                    .setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismiss();
                            if (listener != null) {
                                listener.onPick(which, cities.get(which));
                            }
                        }
                    })
                    .create();
        }
    }
}
