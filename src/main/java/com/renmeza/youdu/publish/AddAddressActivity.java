/*
 * Screen for creating or editing an address. main reads an optional AddressListBean.RowsBean under
 * "value": when it is present, the form is prefilled and edit mode is set; otherwise the form
 * starts empty. Tapping address_et opens a province/city/district wheel, and the chosen values
 * fill the three region strings. Tapping the save text runs addAddress validation and then
 * insertAddress, which calls the create or the edit endpoint depending on the mode. A 200 reply
 * sets result code 1 and closes the screen, which AddressListActivity watches so it can reload its
 * list.
 */
package com.renmeza.youdu.publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.bean.AddressListBean;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class AddAddressActivity extends BaseActivity {

	public NBSTraceUnit _nbs_trace;
	@BindView(R.id.titletv)
	TextView titletv;
	@BindView(R.id.cytl_tv)
	TextView cytl_tv;
	@BindView(R.id.address_et)
	TextView address_et;
	@BindView(R.id.people_et)
	EditText people_et;
	@BindView(R.id.phone_et)
	EditText phone_et;
	@BindView(R.id.address_information_et)
	EditText address_information_et;
	/**
	 * The region parts are kept apart from the display text in address_et because they are sent as
	 * separate arguments. userAddressId stays empty unless an address is being edited.
	 */
	String provinceL="",cityL="",districtL="",userAddressId="";
	/**
	 * True only when an existing address was passed in. On save it selects editUserAddress instead
	 * of insertAddress.
	 */
	boolean isFlag=false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_address;
	}

	@Override
	protected void main() {
		super.main();
		ButterKnife.bind(this);

		// The extra must be a RowsBean, because anything else stored under "value" fails the cast
		// below.
		if(getIntent().getSerializableExtra("value")!=null){
			titletv.setText("修改地址");
			AddressListBean.RowsBean  rowsBean= (AddressListBean.RowsBean) getIntent().getSerializableExtra("value");
			userAddressId=rowsBean.getUserAddressId();
			people_et.setText(rowsBean.getReceiver());
			phone_et.setText(rowsBean.getPhone());

			provinceL=rowsBean.getProvince();
			cityL=rowsBean.getCity();
			districtL=rowsBean.getDistrict();

			address_information_et.setText(rowsBean.getAddress());
			// The display text is the three parts joined by single spaces, for example "河南省 郑州市
			// 金水区".
			address_et.setText(provinceL+" "+cityL+" "+districtL);
			isFlag=true;
		}else{
			titletv.setText("新增地址");
			isFlag=false;
		}
		// The header's right-hand text view doubles as the save button.
		cytl_tv.setText("保存");
		initValue();
	}

	public void initValue() {

	}

	@OnClick({R.id.backLay,R.id.address_et,R.id.cytl_tv})
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		int id = view.getId();
		switch (id) {
			case R.id.backLay:
				finish();
				break;
			case R.id.address_et:
				showCity();
				break;
			case R.id.cytl_tv:
				// Validation runs first. When it returns false it has already shown a toast, so
				// nothing is sent.
				if(addAddress()){
					insertAddress();
				}
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * 地址
	 */
	private void insertAddress() {
		// Both branches send the trimmed form text and the region parts held from the picker. Only
		// the edit call adds userAddressId.
		if(!isFlag){
			HttpUtil.insertAddress(this, people_et.getText().toString().trim(), phone_et.getText().toString().trim(), provinceL, cityL, districtL, address_information_et.getText().toString().trim(), new HttpCallback() {
				@Override
				public void onSuccess(int code, String msg, String data) {
					// Any other code leaves the screen open, and this callback shows no message.
					if (code == 200) {
						// Result code 1 tells the calling screen to refresh its list.
						setResult(1);
						finish();
					}
				}

			});
		}else{
			HttpUtil.editUserAddress(this,userAddressId, people_et.getText().toString().trim(), phone_et.getText().toString().trim(), provinceL, cityL, districtL, address_information_et.getText().toString().trim(), new HttpCallback() {
				@Override
				public void onSuccess(int code, String msg, String data) {
					if (code == 200) {
						setResult(1);
						finish();
					}
				}

			});
		}

	}
	/**
	 * Checks the phone, the region and then the detail text, in that order, and stops at the first
	 * empty one with its toast. Whitespace-only input counts as empty because of trim.
	 */
	public boolean addAddress() {
		if(TextUtils.isEmpty(phone_et.getText().toString().trim())){
			ToastUtils.show("请填写联系人手机号");
			return false;
		}
		if(TextUtils.isEmpty(provinceL)){
			ToastUtils.show("请选择地址");
			return false;
		}
		if(TextUtils.isEmpty(address_information_et.getText().toString().trim())){
			ToastUtils.show("请填写详细地址");
			return false;
		}
		return true;
	}
	/**
	 * 地址选择器
	 */
	private void showCity() {
		// A new picker is built on every tap and opens preset to the province, city and district
		// named in the config below.
		CityPickerView cityPickerView = new CityPickerView();
		cityPickerView.init(this);
		// 修改默认约束
		CityConfig cityConfig = new CityConfig.Builder()
				.titleTextSize(15)
				.title("地址选择")
				.titleBackgroundColor("#FFFFFF")
				.confirTextColor("#696969")
				.cancelTextColor("#696969")
				.province("河南省")
				.city("郑州市")
				.district("金水区")
				.showBackground(false)
				.provinceCyclic(true)
				.cityCyclic(false)
				.districtCyclic(false)
				.visibleItemsCount(7)//显示item的个数
				.setShowGAT(true)//是否显示港澳台 true 显示
				.build();
		cityPickerView.setConfig(cityConfig);
		//监听选择点击事件及返回结果
		cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
			@Override
			public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
				super.onSelected(province, city, district);
				// Each bean becomes text through string concatenation, which uses its toString.
				// That same text is stored as the region part sent to the server.
				address_et.setText(province+" "+city+" "+district);
				provinceL=province+"";
				cityL=city+"";
				districtL=district+"";
			}

			@Override
			public void onCancel() {
				super.onCancel();
			}
		});
		//显示
		cityPickerView.showCityPicker();
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Tracing starts before super.onCreate so the base creation work falls inside the trace.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(bundle);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
