/*
 * Lists the user's saved addresses and lets the user pick, edit, delete or add one. initValue sets
 * up a vertical RecyclerView with AddressAdapter, turns off pull-to-refresh and load-more, and
 * fetches the list. The parsed AddressListBean is kept and its rows are fed to the adapter; when
 * there are no rows, zwsj_iv is shown instead of the list. Tapping a row returns it to the caller
 * as result 1 under "address". The edit icon and the add button open AddAddressActivity with
 * request code 1, and a result of 1 coming back triggers a fresh fetch.
 */
package com.renmeza.youdu.publish;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.bean.AddressListBean;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.fragmentHome.findpagefragment.adapter.AddressAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;

public class AddressListActivity extends BaseActivity {
	public NBSTraceUnit _nbs_trace;
	@BindView(R.id.titletv)
	TextView titletv;
	@BindView(R.id.zwsj_iv)
	ImageView zwsj_iv;
	@BindView(R.id.cytl_tv)
	TextView cytl_tv;
	@BindView(R.id.smartLay)
	SmartRefreshLayout smartLay;
	@BindView(R.id.cityRecyView)
	RecyclerView recyView;
	/**
	 * The last parsed server reply. It is null until the first successful fetch, and the edit and
	 * delete taps check it before acting.
	 */
	AddressListBean addressListBean;

	/**
	 * Never changed in this class, so every successful fetch takes the first-page path and
	 * replaces the whole list.
	 */
	private int pageNum = 1;
	AddressAdapter addressAdapter;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_talk_list;
	}

	@Override
	protected void main() {
		super.main();
		ButterKnife.bind(this);
		titletv.setText("联系方式");
		cytl_tv.setText("新增");
		initValue();
	}

	public void initValue() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyView.setLayoutManager(linearLayoutManager);
		addressAdapter = new AddressAdapter(this);
		recyView.setAdapter(addressAdapter);

		// The list is reloaded only by fetches started in this class, not by swipe gestures.
		smartLay.setEnableRefresh(false);
		smartLay.setEnableLoadMore(false);

		addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The row object is cast to Serializable so it can be carried in the Intent extra.
				setResult(1,new Intent().putExtra("address",(Serializable) addressAdapter.getData().get(position)));
				finish();
			}
		});

		addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
				int id = view.getId();
				switch (id) {
					case R.id.del_iv:
						if (addressListBean != null) {
							ShowDialog(position);
						}
						break;
					case R.id.xg_iv:
						if (addressListBean != null) {
							// Request code 1 matches the check in onActivityResult, so a
							// successful save reloads the list.
							startActivityForResult(new Intent(AddressListActivity.this, AddAddressActivity.class).
									putExtra("value",(Serializable) addressAdapter.getData().get(position)),1);
						}
						break;
				}
			}
		});
		userAddressList();
	}
	public void ShowDialog(final int position) {
		final Dialog warninDialog = new Dialog(this,R.style.dialog2);
		warninDialog.setContentView(R.layout.baben_show_dialog);
		warninDialog.setCancelable(true);
		// The back key closes the dialog, but taps outside it do not.
		warninDialog.setCanceledOnTouchOutside(false);

		Window window = warninDialog.getWindow();
		window.setWindowAnimations(R.style.bottomToTopAnim);
		WindowManager.LayoutParams lp = window.getAttributes();
		// The dialog width is 80 percent of the screen, truncated to an int; for example, a 1080
		// px screen gives 864 px.
		lp.width = (int) (ScreenUtil.getScreenWidth(this) * 0.8); //设置宽度
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
		TextView title_tv = warninDialog.findViewById(R.id.title_tv);
		title_tv.setText("是否确定删除此地址?");

		TextView yesTv = warninDialog.findViewById(R.id.yesTv);
		TextView noTv = warninDialog.findViewById(R.id.noTv);
		yesTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				warninDialog.dismiss();
				// The dialog is dismissed first. The row leaves the list only after the server
				// returns 200.
				deleteUserAddress(position);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		noTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				warninDialog.dismiss();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		warninDialog.show();
	}
	/**
	 * 地址
	 */
	private void userAddressList() {
		HttpUtil.userAddressList(this, new HttpCallback() {
			@Override
			public void onSuccess(int code, String msg, String data) {
				if (code == 200) {
					Gson gson = new Gson();
					addressListBean = (AddressListBean) NBSGsonInstrumentation.fromJson(gson, data, AddressListBean.class);
					// Empty rows show the placeholder image and hide the list; otherwise the list
					// is shown and the placeholder hidden.
					if (pageNum == 1) {
						if (addressListBean.getRows().size() <= 0) {
							zwsj_iv.setVisibility(View.VISIBLE);
							recyView.setVisibility(View.GONE);
						} else {
							zwsj_iv.setVisibility(View.GONE);
							recyView.setVisibility(View.VISIBLE);
						}
						if (addressAdapter != null) {
							addressAdapter.setNewData(addressListBean.getRows());
						}
					}
				}
			}

		});
	}

	private void deleteUserAddress(final int position) {
		// Looks up the id in addressListBean's rows using the adapter position captured when the
		// delete icon was tapped.
		HttpUtil.deleteUserAddress(this, addressListBean.getRows().get(position).getUserAddressId(), new HttpCallback() {
			@Override
			public void onSuccess(int code, String msg, String data) {
				if (code == 200) {
					// On success the row is removed locally. The adapter's data count is then
					// checked again so the placeholder appears once the last address is gone.
					addressAdapter.remove(position);
					addressAdapter.notifyDataSetChanged();
					if (addressAdapter.getData().size() <= 0) {
						zwsj_iv.setVisibility(View.VISIBLE);
						recyView.setVisibility(View.GONE);
					} else {
						zwsj_iv.setVisibility(View.GONE);
						recyView.setVisibility(View.VISIBLE);
					}
				}
			}

		});
	}


	@OnClick({R.id.backLay,R.id.cytl_tv})
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		int id = view.getId();
		switch (id) {
			case R.id.backLay:
				finish();
				break;
			case R.id.cytl_tv:
				startActivityForResult(new Intent(this,AddAddressActivity.class),1);
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 1 with result 1, meaning an address saved in AddAddressActivity, triggers a
		// refetch. Leaving through back or backLay sets no such result.
		if(requestCode==1){
			if(resultCode==1){
				userAddressList();
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Each lifecycle override here runs NBS tracing hooks around its super call.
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
