/*
 * Opens a city picker dialog over a screen that has no layout of its own, and closes the screen
 * once a city is picked. The picker gets a fixed located city and a fixed list of five hot cities.
 * Picking a city shows its name as a toast before finish. The locate callback does nothing.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class LocationSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each hot city is given a display name, a province name and a code string, which are
        // passed to the picker unchanged.
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

        CityPicker cityPicker = CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setLocatedCity(new LocatedCity("沈阳", "辽宁", "101070101"))
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City city) {
                        // city can be null here; then no toast is shown, but the screen still
                        // closes.
                        if (city != null) {
                            Toast.makeText(getApplicationContext(), city.getName(), Toast.LENGTH_SHORT).show();
                        }
                        // finish runs on every pick, so the activity ends with the picker's
                        // selection.
                        finish();
                    }

                    @Override
                    public void onLocate() {

                    }
                });

        cityPicker.show();
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, LocationSelectActivity.class));
    }
}
