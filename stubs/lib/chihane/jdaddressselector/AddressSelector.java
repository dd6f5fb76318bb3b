// Stand-in for the JD address selector's AddressSelector (chihane.jdaddressselector), which no
// registry here serves. Written from AddAddressActivity: getView() shows the current level's list;
// a tap asks the provider for the next level with the chosen id; when the street level sends null
// or an empty list, the listener gets the province, city, county and street (null) chosen, and the
// view goes back to the provinces.
package chihane.jdaddressselector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import java.util.ArrayList;
import java.util.List;

public class AddressSelector {

    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int COUNTY = 2;
    private static final int STREET = 3;

    private final LinearLayout mView;
    private final TextView mTvTitle;
    private final ArrayAdapter<String> mListAdapter;
    private AddressProvider mAddressProvider;
    private OnAddressSelectedListener mListener;
    private int mLevel = PROVINCE;
    private List<?> mItems = new ArrayList<>();
    private List<?> mProvinces = new ArrayList<>();
    private Province mProvince;
    private City mCity;
    private County mCounty;

    public AddressSelector(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
        mTvTitle = new TextView(context);
        mTvTitle.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
        mTvTitle.setTextSize(16);
        mView.addView(mTvTitle);
        ListView listView = new ListView(context);
        mListAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick(mItems.get(position));
            }
        });
        mView.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (360 * density)));
        show(new ArrayList<>());
    }

    public void setAddressProvider(AddressProvider addressProvider) {
        mAddressProvider = addressProvider;
        mLevel = PROVINCE;
        addressProvider.provideProvinces(this.<Province>receiver(PROVINCE));
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mListener = listener;
    }

    public View getView() {
        return mView;
    }

    private <T> AddressProvider.AddressReceiver<T> receiver(final int level) {
        return new AddressProvider.AddressReceiver<T>() {
            @Override
            public void send(List<T> data) {
                // An answer for a level the user has already left is dropped.
                if (level != mLevel) {
                    return;
                }
                if (level == STREET && (data == null || data.isEmpty())) {
                    done(null);
                    return;
                }
                if (level == PROVINCE && data != null) {
                    mProvinces = data;
                }
                show(data == null ? new ArrayList<>() : data);
            }
        };
    }

    private void onPick(Object item) {
        if (mLevel == PROVINCE) {
            mProvince = (Province) item;
            mLevel = CITY;
            show(new ArrayList<>());
            mAddressProvider.provideCitiesWith(mProvince.id, this.<City>receiver(CITY));
        } else if (mLevel == CITY) {
            mCity = (City) item;
            mLevel = COUNTY;
            show(new ArrayList<>());
            mAddressProvider.provideCountiesWith(mCity.id, this.<County>receiver(COUNTY));
        } else if (mLevel == COUNTY) {
            mCounty = (County) item;
            mLevel = STREET;
            show(new ArrayList<>());
            mAddressProvider.provideStreetsWith(mCounty.id, this.<Street>receiver(STREET));
        } else {
            done((Street) item);
        }
    }

    private void done(Street street) {
        Province province = mProvince;
        City city = mCity;
        County county = mCounty;
        mLevel = PROVINCE;
        show(mProvinces);
        if (mListener != null) {
            mListener.onAddressSelected(province, city, county, street);
        }
    }

    private void show(List<?> items) {
        mItems = items;
        mListAdapter.clear();
        for (Object item : items) {
            mListAdapter.add(nameOf(item));
        }
        StringBuilder title = new StringBuilder();
        if (mLevel > PROVINCE) {
            title.append(mProvince.name).append(' ');
        }
        if (mLevel > CITY) {
            title.append(mCity.name).append(' ');
        }
        if (mLevel > COUNTY) {
            title.append(mCounty.name).append(' ');
        }
        // Unlike the library's selector, which shows a tab for each chosen level that can be
        // tapped to go back to that level, this stub only joins the chosen names into one title
        // line, so no earlier level can be reopened.
        mTvTitle.setText(title.append("请选择"));
    }

    private static String nameOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).name;
        } else if (item instanceof City) {
            return ((City) item).name;
        } else if (item instanceof County) {
            return ((County) item).name;
        }
        return ((Street) item).name;
    }
}
