/*
 * Shows a user profile page: a collapsing header filled from a profile request, and a tabbed pager
 * holding a notes list and a dynamics list. main() sets up the tabs and pager, adds a scroll
 * listener that fades the header row, and then requests the user data. The success callback fills
 * in the text, the sex icon and the images, and hands the user id to both fragments. Tapping the
 * background image opens a picker with request code 66; onActivityResult uploads the chosen file,
 * sends the returned URL to the server and shows it. The lifecycle overrides wrap each superclass
 * call in tracing hooks.
 */
package com.renmeza.youdu.main.allpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.http.OkhttpImageUtils;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.DynamicNotes.fragment.DynamicListFragment;
import com.renmeza.youdu.main.DynamicNotes.fragment.NotesListFragment;
import com.renmeza.youdu.main.fragmentHome.adapter.TabVpAdapter;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.UserBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;

//用户主页
public class PeopleMainPageActivity extends BaseActivity {
    /**
     * The views below are filled by ButterKnife.bind in main(). They are null before that call and
     * after the binding is cleared.
     */
    @BindView(R.id.mineImg_bg)
    RoundedImageView mineImgBg;
    @BindView(R.id.guanzhuImgTv)
    ImageView guanzhuImgTv;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.nickmeTv)
    TextView nickmeTv;
    @BindView(R.id.sexImg)
    ImageView sexImg;
    @BindView(R.id.adressTv)
    TextView adressTv;
    @BindView(R.id.ImMessageImg)
    ImageView ImMessageImg;
    @BindView(R.id.zanNumTv)
    TextView zanNumTv;
    @BindView(R.id.zanLlay)
    LinearLayout zanLlay;
    @BindView(R.id.guanzhuTv)
    TextView guanzhuTv;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.guanzhuLay)
    LinearLayout guanzhuLay;
    @BindView(R.id.fensiTv)
    TextView fensiTv;
    @BindView(R.id.fanseLay)
    LinearLayout fanseLay;
    @BindView(R.id.inputEt)
    EditText inputEt;
    @BindView(R.id.searchIimg)
    ImageView searchIimg;
    @BindView(R.id.bottonLay)
    LinearLayout bottonLay;
    @BindView(R.id.mineImg)
    RoundedImageView mineImg;
    @BindView(R.id.tab_layout_find)
    XTabLayout tabLayoutFind;

    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.peopVp)
    ViewPager peopVp;
    @BindView(R.id.remark_tv)
    TextView remark_tv;

    public NBSTraceUnit _nbs_trace;

    /**
     * Tab titles and pages are kept in parallel lists: index 0 is the notes tab and index 1 the
     * dynamics tab. The adapter receives both lists, so they must stay the same length and order.
     */
    ArrayList<Fragment> finddatas;
    List<String> topTit;
    TabVpAdapter tabVpAdapter;

    /**
     * Kept as fields so the profile callback can pass them the user id once it arrives.
     */
    NotesListFragment notesListFragment;//笔记
    DynamicListFragment dynamicListFragment;//动态

    /**
     * The last header opacity computed by the offset listener, always between 0 and 1.
     */
    float alpha = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_main_page;
    }

    /**
     * The two-tab pager is built before the profile request is sent, so both fragments exist when
     * the callback calls setNoteCount and setDynamicCount.
     */
    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        topTit = new ArrayList<>();
        finddatas = new ArrayList<>();
        topTit.add("笔记");
        topTit.add("动态");
        // Both fragments start with an empty string id. The real user id reaches them later
        // through the profile callback.
        notesListFragment = new NotesListFragment("");
        dynamicListFragment = new DynamicListFragment("");
        finddatas.add(notesListFragment);
        finddatas.add(dynamicListFragment);

        tabVpAdapter = new TabVpAdapter(getSupportFragmentManager(), topTit, finddatas);
        peopVp.setAdapter(tabVpAdapter);
        // Links the tab strip to the pager so the titles come from the adapter. The listener below
        // also moves the pager when a tab is chosen.
        tabLayoutFind.setupWithViewPager(peopVp);
        tabLayoutFind.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                peopVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });


        // Fades the row in linearly as the app bar collapses, reaching full opacity after 260dp of
        // scroll.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is zero when the bar is fully expanded and negative while it
                // collapses, so it is negated to a positive scroll distance. Example: if 260dp
                // converts to 780 px, an offset of -390 becomes 390 and alpha is 390 / 780 = 0.5.
                // Any offset of -780 or beyond gives 1.
                verticalOffset = verticalOffset * -1;
                if (verticalOffset >= ScreenUtil.dp2px(PeopleMainPageActivity.this, 260)) {
                    alpha = 1;
                } else {
                    // Multiplying by 1.0f forces float division. Integer division would give 0 for
                    // every offset below the threshold.
                    alpha = verticalOffset / (ScreenUtil.dp2px(PeopleMainPageActivity.this, 260) * 1.0f);
                }
                linear.setAlpha(alpha);
            }
        });

        getAppUserById();
    }

    //获取用户基本信息
    private void getAppUserById() {
        // Requests the profile with the stored authorization value. The result arrives in the
        // callback, which parses the info string into a UserBean and fills the header.
        HttpUtil.AppUserById(PeopleMainPageActivity.this, AppConfig.Aurhorization, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                Gson gson = new Gson();
                UserBean userBean = (UserBean) NBSGsonInstrumentation.fromJson(gson, info, UserBean.class);
                // Numeric counts are concatenated with an empty string so setText receives text
                // rather than an int, which TextView would treat as a resource id.
                zanNumTv.setText(userBean.getData().getTotalNum() + "");
                guanzhuTv.setText(userBean.getData().getFocusCount() + "");
                fensiTv.setText(userBean.getData().getFansCount() + "");
                nickmeTv.setText(userBean.getData().getNickName());
                adressTv.setText(userBean.getData().getRegion());
                remark_tv.setText(userBean.getData().getRemark());
                // Sex code "0" shows the male icon and "1" the female icon. Any other value,
                // including null, hides the icon.
                if ("0".equals(userBean.getData().getSex())) {
                    sexImg.setBackgroundResource(R.mipmap.sex_man);
                } else if ("1".equals(userBean.getData().getSex())) {
                    sexImg.setBackgroundResource(R.mipmap.sex_women);
                } else {
                    sexImg.setVisibility(View.GONE);
                }

                // Images load only for non-empty URLs, so a missing background or avatar leaves
                // the view showing whatever it already had.
                if (!TextUtils.isEmpty(userBean.getData().getBackgroundImg())) {
                    ImgLoader.display(PeopleMainPageActivity.this, userBean.getData().getBackgroundImg(), mineImgBg);
                }

                if (!TextUtils.isEmpty(userBean.getData().getAvatar())) {
                    ImgLoader.display(PeopleMainPageActivity.this, userBean.getData().getAvatar(), mineImg);
                }
                // The numeric user id is converted to a string and handed to both tab fragments.
                if (notesListFragment != null) {
                    notesListFragment.setNoteCount(userBean.getData().getUserId() + "");
                }
                if (dynamicListFragment != null) {
                    dynamicListFragment.setDynamicCount(userBean.getData().getUserId() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Receives clicks for all the listed ids through the binding class. The back row closes the
     * page, and the background image opens the picture picker.
     */
    @OnClick({R.id.ImMessageImg, R.id.zanLlay, R.id.guanzhuLay, R.id.fanseLay, R.id.searchIimg, R.id.back_linear, R.id.mineImg_bg})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_linear://返回
                finish();
                break;
            //改变背景图
            case R.id.mineImg_bg:
                // Request code 66 is the value onActivityResult checks to recognise this picker's
                // result.
                PicturSelectImg.phoneHeadImg(PeopleMainPageActivity.this, 1, 66);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts either result code 200 or RESULT_OK before handling the picker result.
        if (resultCode == 200 || resultCode == RESULT_OK) {
            if (requestCode == 66) {
                // Only the first selected item is used, and get(0) throws if the list comes back
                // empty.
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = result.get(0);
                String path;
                // Path choice: a cropped but uncompressed item uses the crop path, any compressed
                // item uses the compressed path, and an item neither cropped nor compressed uses
                // its original path.
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath();
                } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }
                // The upload result arrives in an OkHttp callback, and only the success path below
                // updates anything.
                OkhttpImageUtils.uploading(path, PeopleMainPageActivity.this, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) throws IOException {
                        // The body is read once as a string, and its "data" field is itself parsed
                        // as a JSON object holding the uploaded file's url. Because "data" is read
                        // before "code" is checked, a response without it ends in the catch block.
                        String result = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject jsonObjectCode = new JSONObject(jsonObject.getString("data"));
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                String url = jsonObjectCode.getString("url");
                                // The uploaded URL is then sent with HttpUtil.backgroundImg. The
                                // header image switches to it only when that call also reports
                                // code 200.
                                HttpUtil.backgroundImg(PeopleMainPageActivity.this, url, new HttpCallback() {
                                    @Override
                                    public void onSuccess(int code, String msg, String info) {
                                        if (code == 200) {
                                            ImgLoader.display(PeopleMainPageActivity.this, url, mineImgBg);
                                        }
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            // A malformed upload response is only logged, and the background image
                            // stays unchanged.
                            e.printStackTrace();
                        }
                    }

                });

            }
        }
    }

    /**
     * Each lifecycle override below places an instrumentation begin hook before the superclass
     * call and an end hook after it, so the traced span covers the superclass work.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
