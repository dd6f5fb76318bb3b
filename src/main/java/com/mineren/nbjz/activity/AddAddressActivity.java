/*
 * Screen for adding a new delivery address or editing an existing one, then saving it to the
 * server. open() starts it with an edit flag and an optional Address, and in edit mode onCreate
 * fills the form from that Address. Tapping the area field shows an AddressSelector dialog whose
 * province, city and county lists are fetched from the server one level at a time, and the chosen
 * names are kept in fields. Tapping save checks that all four inputs are filled, then sends
 * everything through updateAddress. On success it posts AddressRefreshEvent so listening screens
 * reload, and closes.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.event.AddressRefreshEvent;
import com.mineren.nbjz.model.base.Address;
import com.mineren.nbjz.model.base.AddressSelect;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObjectObserver;
import com.mineren.nbjz.network.MyObserver;
import com.mineren.nbjz.util.MyToast;
import com.mineren.nbjz.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddAddressActivity extends BaseActivity {

    /**
     * Set once in onCreate from the IS_EDIT extra; it decides whether the form is prefilled,
     * whether an address id is sent and which success toast appears.
     */
    boolean isEdit = false;

    /**
     * Intent extra keys shared by open(), which writes them, and onCreate, which reads them.
     */
    public static final String IS_EDIT = "IS_EDIT";
    public static final String ADDRESS = "ADDRESS";
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_select_area)
    TextView tvSelectArea;

    /**
     * The address being edited; it is read only when isEdit is true, and then its id tells the
     * server which record to change.
     */
    Address mAddress = null;
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address_name)
    EditText etAddressName;
    @BindView(R.id.switch_default)
    SwitchCompat switchDefault;
    /**
     * Built on the first area tap and reused afterward; the selection listener dismisses it.
     */
    AlertDialog addressDialog;
    /**
     * Names, not ids, of the chosen province, city and district, sent as they are by
     * requestAddAddress; they come from mAddress when editing or from the selector.
     */
    String mProvinceName, mCityName, mDistrictName;
    /**
     * Default flag sent to the server as the string "1" or "0", kept in step with switchDefault.
     */
    String isDefault = "0";

    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEdit = getIntent().getBooleanExtra(IS_EDIT, false);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        if (isEdit) {
            // Edit mode needs the ADDRESS extra; open() adds it only for a non-null address, so a
            // caller opening in edit mode must pass one.
            mAddress = getIntent().getParcelableExtra(ADDRESS);
            tvSelectArea.setText(mAddress.getProvince() + mAddress.getCity() + mAddress.getDistrict());
            etAddressName.setText(mAddress.getAddress());
            etTel.setText(mAddress.getContactPhone());
            etConsignee.setText(mAddress.getContactName());
            mProvinceName = mAddress.getProvince();
            mCityName = mAddress.getCity();
            mDistrictName = mAddress.getDistrict();

            // The switch is checked here before its listener is attached below, so the listener
            // does not run and isDefault has to be set by hand.
            if (mAddress.getIsDefault() == 1) {
                switchDefault.setChecked(true);
                isDefault = "1";
            }
        }
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("添加地址");
        // From here on every toggle rewrites isDefault, so the value sent always matches the
        // switch.
        switchDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDefault = "1";
                } else {
                    isDefault = "0";

                }

            }
        });
    }


    /**
     * Checks the detail address, consignee, phone and area in that order and shows a message for
     * the first empty one; only a fully filled form reaches requestAddAddress. The area text stays
     * empty until the selector returns or edit mode prefills it.
     */
    @OnClick(R.id.tv_save)
    public void onSave() {
        if (TextUtils.isEmpty(etAddressName.getText())) {
            MyToast.showMsg(this, "请输入详细地址");
        } else if (TextUtils.isEmpty(etConsignee.getText())) {
            MyToast.showMsg(this, "请输入收货人");
        } else if (TextUtils.isEmpty(etTel.getText())) {
            MyToast.showMsg(this, "请输入联系电话");
        } else if (TextUtils.isEmpty(tvSelectArea.getText())) {
            MyToast.showMsg(this, "请选择所在地区");
        } else {
            requestAddAddress();
        }
    }

    private void requestAddAddress() {

        // Stays null for a new address, so the server receives an id only when editing.
        String addressId = null;
        if (isEdit) {
            addressId = mAddress.getId();
        }

        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can show toasts and call finish().
        addSubscription(ApiFactory.getXynSingleton().updateAddress("1", PreferencesUtils.getPreferences(this, "UserId")
                , PreferencesUtils.getPreferences(this, "LOCAL_TOKEN")
                , addressId   //编辑时，传该值
                , etConsignee.getText().toString()
                , etTel.getText().toString()
                , mProvinceName
                , mCityName
                , mDistrictName
                , etAddressName.getText().toString()
                , isDefault
        ).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjectObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        if (isEdit) {
                            Toast.makeText(AddAddressActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AddAddressActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        }
                        // AddressListActivity subscribes to this event and reloads its list, so
                        // the new or changed address appears once this screen closes.
                        EventBus.getDefault().post(new AddressRefreshEvent());
                        finish();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        super.onFail(errorCode, errorMessage);
                        // Shows the message returned by the server; the form stays open so the
                        // user can correct it.
                        MyToast.showMsg(AddAddressActivity.this, errorMessage);
                    }
                }));
    }

    private void getAreaSelect(String parentId) {

        addSubscription(ApiFactory.getXynSingleton().getAreaList("1", parentId).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<AddressSelect>>() {
                    @Override
                    public void onSuccess(ArrayList<AddressSelect> list) {
                        super.onSuccess(list);
                    }

                }));
    }

    private void getProvince() {

        addSubscription(ApiFactory.getXynSingleton().getProvinceList("1").
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<AddressSelect>>() {
                    @Override
                    public void onSuccess(ArrayList<AddressSelect> list) {
                        super.onSuccess(list);
                    }

                }));
    }

    /**
     * Opens a three-level picker: the provider below feeds each level from the server, and the
     * listener receives the final choice.
     */
    @OnClick(R.id.tv_select_area)
    public void onSelectArea() {
        final AddressSelector selector = new AddressSelector(this);
        selector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {

                // Only the ids are logged; the names are what get stored and later sent.
                Logger.d("onAddressSelected is " + province.id + "," + city.id + "," + county.id);

                // Overwrites any names loaded from an edited address, so requestAddAddress sends
                // the new choice.
                mProvinceName = "" + province.name;
                mCityName = "" + city.name;
                mDistrictName = "" + county.name;
                tvSelectArea.setText(province.name + city.name + county.name);
                // addressDialog is non-null here because the dialog is created and shown before
                // any choice can be made.
                addressDialog.dismiss();
            }
        });

        // The selector asks this provider for each level in turn as the user picks; each method
        // starts a request and answers through the given receiver when the list arrives.
        selector.setAddressProvider(new AddressProvider() {
            @Override
            public void provideProvinces(final AddressReceiver<Province> addressReceiver) {
                addressReceiver.send(null);
                // Each AddressSelect in the reply is copied into a Province with the same name and
                // id, and the whole list goes to the receiver in a single send.
                Subscription subscription = ApiFactory.getXynSingleton().getProvinceList("1").
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new MyObserver<ArrayList<AddressSelect>>() {
                            @Override
                            public void onSuccess(ArrayList<AddressSelect> list) {
                                super.onSuccess(list);
                                List<Province> provinceList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    Province province = new Province();
                                    province.name = list.get(i).getName();
                                    province.id = list.get(i).getId();
                                    provinceList.add(province);
                                }
                                addressReceiver.send(provinceList);
                            }

                        });
                addSubscription(subscription);
            }

            @Override
            public void provideCitiesWith(int provinceId, final AddressReceiver<City> addressReceiver) {
                // The chosen province id is turned into a string and used as the parent id for
                // getAreaList, so the reply holds that province's cities; for example, province id
                // 5 requests parent "5".
                Subscription subscription = ApiFactory.getXynSingleton().getAreaList("1", "" + provinceId).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new MyObserver<ArrayList<AddressSelect>>() {
                            @Override
                            public void onSuccess(ArrayList<AddressSelect> list) {
                                super.onSuccess(list);
                                List<City> cityList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    City city = new City();
                                    city.name = list.get(i).getName();
                                    city.id = list.get(i).getId();
                                    cityList.add(city);
                                }
                                addressReceiver.send(cityList);
                            }

                        });
                addSubscription(subscription);
            }

            @Override
            public void provideCountiesWith(int cityId, final AddressReceiver<County> addressReceiver) {
                // Same lookup one level down: the chosen city id becomes the parent id, and the
                // reply holds its counties.
                Subscription subscription = ApiFactory.getXynSingleton().getAreaList("1", "" + cityId).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new MyObserver<ArrayList<AddressSelect>>() {
                            @Override
                            public void onSuccess(ArrayList<AddressSelect> list) {
                                super.onSuccess(list);
                                List<County> countyList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    County county = new County();
                                    county.name = list.get(i).getName();
                                    county.id = list.get(i).getId();
                                    countyList.add(county);
                                }
                                addressReceiver.send(countyList);
                            }
                        });
                addSubscription(subscription);
            }

            // No street level is requested; the receiver gets null instead of a list.
            @Override
            public void provideStreetsWith(int countyId, final AddressReceiver<Street> addressReceiver) {
                addressReceiver.send(null);
            }

        });
        final View view = selector.getView();
        // The dialog is built only on the first tap and reused on later ones.
        if (null == addressDialog) {
            addressDialog = new AlertDialog.Builder(this).setView(view).create();
        }
        addressDialog.show();
    }


    /**
     * Pass isEdit true with the address to change, or false with null to add one; a null address
     * puts no ADDRESS extra into the intent.
     */
    public static void open(Context context, boolean isEdit, Address address) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra(IS_EDIT, isEdit);
        if (null != address) {
            intent.putExtra(ADDRESS, address);
        }
        context.startActivity(intent);

    }
}
