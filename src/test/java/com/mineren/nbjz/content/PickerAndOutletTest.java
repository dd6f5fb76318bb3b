/*
 * Checks two pieces outside the main navigation. The first is the city picker, which shows its
 * cities in an AlertDialog list. The second is the service-outlet adapter, bound here to a bare
 * RecyclerView in a plain activity, with outlets fetched straight from the API layer.
 */
package com.mineren.nbjz.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.mineren.nbjz.activity.LocationSelectActivity;
import com.mineren.nbjz.adapter.ServiceListAdapter;
import com.mineren.nbjz.model.base.Service;
import com.mineren.nbjz.network.ApiFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The city picker, and the service-outlet rows. */
public class PickerAndOutletTest extends ContentTest {

    @Test
    public void cityPickerPicksACityAndCloses() {
        Activity picker = open(LocationSelectActivity::open);
        // The cities are in the latest dialog's list, not among the picker activity's own views.
        ListView cities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(6, cities.getCount());
        // Position 5 is the sixth and last city; idle lets the resulting toast and the finish run.
        cities.performItemClick(cities.getChildAt(5), 5, 5);
        idle();
        assertEquals("杭州", lastToast());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void outletRowsShowTheServiceItems() {
        // toBlocking().first() waits for the first emission, so the outlets are loaded before the
        // adapter is built.
        ArrayList<Service> outlets = ApiFactory.getXynSingleton().getOfficeList("1", null).toBlocking().first().getDatas();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new ServiceListAdapter(host, outlets));
        host.setContentView(list);
        idle();
        // Each outlet gives five texts in order: name, contact, phone, opening hours and address.
        assertEquals("海曙服务网点|王师傅|0574-00000001|9:00-18:00|浙江省宁波市海曙区示例路 1 号|"
                + "西湖服务网点|李师傅|0571-00000002|9:00-17:30|浙江省杭州市西湖区示例街 2 号|", texts(list));
    }
}
