/*
 * Runs the account-and-security screen: after binding views it shows the installed version name
 * and requests the user's details to fill the phone and email labels. Clicks are routed through
 * one handler, which opens the phone or email editors for a result, shows a confirm dialog for
 * deregistering (type "1") or logging out (type "2"), or starts a version check. Logout and a
 * successful deregistration do the same cleanup: JMessage logout, clearing the stored
 * authorization, user and avatar, deleting the JPush alias, then killAll(). An email returned with
 * result code 200 is sent to the server, and the label changes only after the server confirms. The
 * lifecycle overrides wrap each super call in NBS trace hooks.
 */
package com.renmeza.youdu.main.AccountSecurity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.login.JMessageUtil;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.UserBean;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import util.UpdateAppUtils;

/**
 * 账号与安全页面
 */
public class AccountSecurityActivity extends BaseActivity {
  public NBSTraceUnit _nbs_trace;
  @BindView(R.id.backLay)
  LinearLayout backLay;
  @BindView(R.id.titletv)
  TextView titletv;
  @BindView(R.id.changePhoneLay)
  RelativeLayout changePhoneLay;
  @BindView(R.id.emailLay)
  RelativeLayout emailLay;
  @BindView(R.id.peopleLay)
  RelativeLayout peopleLay;
  @BindView(R.id.changepwdLay)
  RelativeLayout changepwdLay;
  @BindView(R.id.zhuceLay)
  RelativeLayout zhuceLay;
  @BindView(R.id.quiteLoginTv)
  TextView quiteLoginTv;
  @BindView(R.id.banbenLay)
  RelativeLayout banbenLay;
  @BindView(R.id.bbh_tv)
  TextView bbh_tv;
  @BindView(R.id.phone_tv)
  TextView phone_tv;
  @BindView(R.id.emailtv)
  TextView emailtvha;
  /**
   * Request codes for startActivityForResult; onActivityResult only matches EMAILNUM, so a result
   * coming back under CHANGEPHONE changes nothing on this screen.
   */
  private static int CHANGEPHONE = 21;
  private static int EMAILNUM = 22;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_account_security;
  }


  @Override
  protected void main() {
    super.main();
    // Binding has to come before the setText calls below, because titletv, bbh_tv and the labels
    // filled later stay null until ButterKnife assigns them.
    ButterKnife.bind(this);
    titletv.setText("账号与安全");
    packageCode(this);

    // The request is asynchronous, so the phone and email labels stay as laid out until the
    // response arrives.
    getCode();
  }


  /**
   * 请求用户详情
   */
  private void getCode() {
    // On success the data string is parsed as a UserBean and its phonenumber and email go into the
    // labels; onError only defers to the base callback, so a failed request leaves both labels
    // unchanged.
    HttpUtil.AppUserById(this, AppConfig.Aurhorization, new HttpCallback() {
      @Override
      public void onSuccess(int code, String message, String data) {
        Gson gson = new Gson();
        UserBean gsonBean = (UserBean) NBSGsonInstrumentation.fromJson(gson, data, UserBean.class);
        phone_tv.setText(gsonBean.getData().getPhonenumber());
        emailtvha.setText(gsonBean.getData().getEmail());

      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);


      }
    });
  }

  /**
   * Reads versionName for this app's own package and shows it with a "v" prefix, for example
   * "1.2.0" becomes "v1.2.0"; if the lookup throws NameNotFoundException, code stays "" and the
   * label shows just "v".
   */
  public void packageCode(Context context) {
    PackageManager manager = context.getPackageManager();
    String code = "";
    try {
      PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
      code = info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    bbh_tv.setText("v" + code);

  }


  @OnClick({R.id.backLay, R.id.peopleLay, R.id.emailLay, R.id.changepwdLay, R.id.zhuceLay, R.id.changePhoneLay, R.id.banbenLay, R.id.quiteLoginTv})
  public void onClick(View view) {
    // Every click is bracketed by the NBS enter and exit hooks; peopleLay and changepwdLay are
    // bound here but have no case, so clicking them only passes through the hooks.
    NBSActionInstrumentation.onClickEventEnter(view, this);
    switch (view.getId()) {
      case R.id.backLay:
        finish();
        break;

      case R.id.changePhoneLay:

        startActivityForResult(new Intent(this, ChangePhoneActivity.class), CHANGEPHONE);
        break;

      case R.id.emailLay:

        startActivityForResult(new Intent(this, EmailActivity.class), EMAILNUM);
        break;

      case R.id.zhuceLay:
        // The type string chooses what the confirm button does: ShowDialog treats "2" as logout
        // and any other value as deregistration.
        ShowDialog("是否确定注销此账号?", "1");
        break;

      case R.id.quiteLoginTv:
        ShowDialog("是否确定退出登录?", "2");

        break;

      case R.id.banbenLay:
        versionUpdate();
        break;


    }
    NBSActionInstrumentation.onClickEventExit();

  }

  /**
   * 升级
   */
  private void versionUpdate() {
    // The response is parsed as a UserBean; versionNumber must be a numeric string, or
    // Integer.valueOf throws NumberFormatException inside the callback, and forceUpdate "1" makes
    // the update forced while any other value leaves it optional.
    HttpUtil.versionUpdate(this, AppConfig.Aurhorization, new HttpCallback() {
      @Override
      public void onSuccess(int code, String message, String data) {
        Gson gson = new Gson();
        UserBean gsonBean = (UserBean) NBSGsonInstrumentation.fromJson(gson, data, UserBean.class);
        UpdateAppUtils.from(AccountSecurityActivity.this)
                .checkBy(1002)
                .serverVersionCode(Integer.valueOf(gsonBean.getData().getVersionNumber()))
                .serverVersionName(gsonBean.getData().getUpdateContent())
                .apkPath(gsonBean.getData().getConnectLink())
                .downloadBy(1004)
                .isForce(gsonBean.getData().getForceUpdate().equals("1"))
                .update();

      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);


      }
    });
  }


  /**
   * 退出注销
   */
  public void ShowDialog(String titile, String type) {
    // The dialog can be closed with the back key but not by touching outside it, so the user has
    // to answer or back out.
    final Dialog warninDialog = new Dialog(this, R.style.dialog2);
    warninDialog.setContentView(R.layout.baben_show_dialog);
    warninDialog.setCancelable(true);
    warninDialog.setCanceledOnTouchOutside(false);
    Window window = warninDialog.getWindow();
    //  获取和mdialog相关联的window

    window.setWindowAnimations(R.style.bottomToTopAnim);    // 添加动画
    //  获取窗口的属性,用来设置dialog

    WindowManager.LayoutParams lp = window.getAttributes();
    // Width is 80% of the screen width, truncated to an int; for example a 1080 px wide screen
    // gives 864 px.
    lp.width = (int) (ScreenUtil.getScreenWidth(this) * 0.8);
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);
    TextView title_tv = (TextView) warninDialog.findViewById(R.id.title_tv);
    title_tv.setText(titile);
    TextView yesTv = (TextView) warninDialog.findViewById(R.id.yesTv);
    TextView noTv = (TextView) warninDialog.findViewById(R.id.noTv);


    yesTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The dialog is dismissed before the branch runs, so it is gone even when killAll() or the
        // network request follows.
        warninDialog.dismiss();
        if (type.equals("2")) {

          // The logout order is: sign out of JMessage, blank the stored session values, delete the
          // JPush alias with sequence 1, and only then call killAll().
          JMessageUtil.logout();
          // 清空登录信息
          AppConfig.setAurhorization("");
          AppConfig.setUser("");
          AppConfig.setAvatar("");

          /**
           * 删除极光推送别名
           */
          JPushInterface.deleteAlias(AccountSecurityActivity.this, 1);
          killAll();
        } else {
          unsubscribe();
        }
        NBSActionInstrumentation.onClickEventExit();

      }
    });
    noTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        warninDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();

      }
    });

    warninDialog.show();
  }

  /**
   * 注销账号
   */
  public void unsubscribe() {
    // The cleanup runs only when the server answers with code 200; any other code leaves the
    // session in place and shows no message.
    HttpUtil.unsubscribe(this, new HttpCallback() {
      @Override
      public void onSuccess(int _code, String message, String data) {
        if (_code == 200) {
          JMessageUtil.logout();
          // 清空登录信息
          AppConfig.setAurhorization("");
          AppConfig.setUser("");
          AppConfig.setAvatar("");

          /**
           * 删除极光推送别名
           */
          JPushInterface.deleteAlias(AccountSecurityActivity.this, 1);
          killAll();

        }

      }
    });

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Child screens report success with result code 200 instead of RESULT_OK; EmailActivity passes
    // the new address in the "emailtv" extra.
    if (resultCode == 200) {
      if (requestCode == EMAILNUM) {
        String emailtv = data.getStringExtra("emailtv");
        HttpUtil.editAppUseremail(this, AppConfig.Aurhorization, emailtv, new HttpCallback() {
          @Override
          public void onSuccess(int code, String message, String data) {
            if (code == 200) {
              // The label is updated only after the server accepts the edit, so it never shows an
              // address the server rejected.
              emailtvha.setText(emailtv);
              ToastUtils.show("修改邮箱成功!");
            }
          }
        });

      }
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Tracing starts before super.onCreate so the base class's create work falls inside the traced
    // span.
    NBSTraceEngine.startTracing(getClass().getName());
    super.onCreate(savedInstanceState);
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
