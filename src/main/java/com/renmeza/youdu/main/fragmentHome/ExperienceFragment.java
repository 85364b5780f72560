/*
 * Hosts a three-page ViewPager of child fragments under a custom top tab bar, with a search entry,
 * an avatar shortcut and a scan button. onInitData builds the titles and fragments and opens page
 * 1. Tab taps and page changes both go through selectTop, which resets every title with hideTV and
 * then highlights one. Several actions first check AppConfig's authorization string and send the
 * user to CodeLoginActivity when it is empty. Tapping the third tab again, with no tap on the
 * first two tabs in between, opens a CityPicker. Its locate callback waits one second, asks for
 * permission through PVerifyUtil, reads the last known location and reverse-geocodes it on a
 * worker thread before reporting back on the main thread.
 */
package com.renmeza.youdu.main.fragmentHome;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.ScanActivity;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.login.CodeLoginActivity;
import com.renmeza.youdu.main.MyVideoPlayer;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.adapter.TabVpAdapter;
import com.renmeza.youdu.main.fragmentHome.pages.CityShowFragment;
import com.renmeza.youdu.main.fragmentHome.pages.FindFragment;
import com.renmeza.youdu.main.fragmentHome.pages.FollowFragment;
import com.renmeza.youdu.main.search.MainSerchActivity;
import com.renmeza.youdu.publish.GrantListener;
import com.renmeza.youdu.publish.NoScrollViewPager;
import com.renmeza.youdu.publish.PVerifyUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.xuexiang.citypicker.CityPicker;
import com.xuexiang.citypicker.adapter.OnLocationListener;
import com.xuexiang.citypicker.adapter.OnPickListener;
import com.xuexiang.citypicker.model.City;
import com.xuexiang.citypicker.model.HotCity;
import com.xuexiang.citypicker.model.LocatedCity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ExperienceFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.main_top_searchImg)
    ImageView mainTopSearchImg;
    @BindView(R.id.main_top_search_Edit)
    TextView mainTopSearchEdit;
    @BindView(R.id.vpmain)
    NoScrollViewPager vpmain;
    @BindView(R.id.top1Tv)
    TextView top1Tv;

    @BindView(R.id.top1Lay)
    LinearLayout top1Lay;
    @BindView(R.id.top2Tv)
    TextView top2Tv;
    @BindView(R.id.top2Lay)
    LinearLayout top2Lay;
    @BindView(R.id.top3Tv)
    TextView top3Tv;
    @BindView(R.id.shanjiaoImg)
    ImageView shanjiaoImg;
    @BindView(R.id.top3Lay)
    LinearLayout top3Lay;
    /**
     * Tab titles in page order, built in step with datas in onInitData so that index i of both
     * lists describes page i.
     */
    List<String> topTit;
    @BindView(R.id.send_my_iv)
    RoundedImageView send_my_iv;
    @BindView(R.id.one_iv)
    ImageView one_iv;
    @BindView(R.id.two_iv)
    ImageView two_iv;
    @BindView(R.id.three_iv)
    ImageView three_iv;
    @BindView(R.id.x_one_iv)
    ImageView x_one_iv;
    @BindView(R.id.x_two_iv)
    ImageView x_two_iv;
    @BindView(R.id.x_three_iv)
    ImageView x_three_iv;
    @BindView(R.id.sys_iv)
    ImageView sys_iv;

    /**
     * Child fragments in page order 0 to 2. The same instances are also held in followFragment,
     * findFragment and cityShowFragment, so the click and page handlers can call them directly.
     */
    ArrayList<Fragment> datas;
    TabVpAdapter tabVpAdapter;
    //附近页面
    CityShowFragment cityShowFragment;

    /**
     * Set the first time page 0 is reached, whether by tab tap or by page change, so
     * followFragment.setPost() runs at most once per fragment instance.
     */
    private boolean followFragmentFlag = false;
    private boolean cityShowFragmentFlag = false;
    /**
     * True after a tap on the third tab and cleared by taps on the first two tabs. A tap on the
     * third tab while it is already true opens the city picker. Page changes made by swiping never
     * touch it.
     */
    boolean isIshowcity = false;
    FindFragment findFragment ;
    FollowFragment followFragment ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_experience;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
        topTit = new ArrayList<>();
        topTit.add("关注");
        topTit.add("推荐");
        topTit.add("附近");

        datas = new ArrayList<>();
        followFragment = new FollowFragment();
        findFragment = new FindFragment();
        cityShowFragment = new CityShowFragment();
        datas.add(followFragment);
        datas.add(findFragment);
        datas.add(cityShowFragment);

        // Keeps one page on each side of the current one alive. From the middle page 1, both
        // neighbours stay loaded.
        vpmain.setOffscreenPageLimit(1);
        tabVpAdapter = new TabVpAdapter(getChildFragmentManager(), topTit, datas);
        vpmain.setAdapter(tabVpAdapter);

        // The listener is attached before the pager moves to page 1, so that switch is handled by
        // onPageSelected like any other page change.
        vpmain.addOnPageChangeListener(this);
        vpmain.setCurrentItem(1);
        // hideTVs runs after setCurrentItem, so its title colours and sizes, with the second title
        // highlighted, are the ones left after any styling done for the page switch.
        hideTVs();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so an avatar changed elsewhere appears when the user comes back.
        // vpmain.setScroll is given true only while an authorization string is stored.
        super.onResume();
        if(!TextUtils.isEmpty(AppConfig.getAvatar())){
            ImgLoader.display(getContext(), AppConfig.getAvatar(), send_my_iv);
        }

        if (!TextUtils.isEmpty(AppConfig.getAurhorization())) {
            vpmain.setScroll(true);
        } else {
            vpmain.setScroll(false);
        }
    }

    @OnClick({R.id.main_top_searchImg, R.id.main_top_search_Edit, R.id.top1Lay,
            R.id.top2Lay, R.id.top3Lay, R.id.send_my_iv, R.id.sys_iv})
    public void onClick(View view) {
        // Each click is bracketed by the instrumentation enter and exit calls. The exit call comes
        // after the switch, so every branch has to end with break rather than return.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.main_top_searchImg:
            case R.id.main_top_search_Edit:// 搜索
                // An empty authorization string counts as signed out, and the user is sent to
                // CodeLoginActivity instead of the requested screen. The first tab, avatar and
                // scan branches use the same check.
                if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                    Intent intent = new Intent(getActivity(), CodeLoginActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), MainSerchActivity.class));
                }
                break;
            case R.id.top1Lay:// 关注
                if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                    Intent intent = new Intent(getActivity(), CodeLoginActivity.class);
                    startActivity(intent);
                } else {
                    // The tap styles the tab bar directly and then moves the pager. If the page
                    // really changes, onPageSelected repeats selectTop and the one-time setPost
                    // check, and the flag keeps setPost from running twice.
                    isIshowcity = false;
                    selectTop(0);
                    vpmain.setCurrentItem(0);
                    if (!followFragmentFlag) {
                        followFragmentFlag = true;
                        followFragment.setPost();
                    }
                }
                break;
            case R.id.top2Lay:// 推荐
                // The second tab works without login and only clears isIshowcity.
                isIshowcity = false;
                selectTop(1);
                vpmain.setCurrentItem(1);
                break;
            case R.id.top3Lay:// 附近
                selectTop(2);
                vpmain.setCurrentItem(2);
                // The first tap only shows the page. The picker opens when the flag was already
                // set by an earlier tap on this tab.
                if (isIshowcity) {
                    ChangeCityShow();
                }
                isIshowcity = true;
                if (!cityShowFragmentFlag) {
                    cityShowFragmentFlag = true;
                }
                break;
            case R.id.send_my_iv: // 个人
                if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                    Intent intent = new Intent(getActivity(), CodeLoginActivity.class);
                    // NEW_TASK plus CLEAR_TOP is set only on this login path. The other login
                    // redirects start CodeLoginActivity with default flags.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), PeopleMainPageOtherActivity.class)
                            .putExtra("user_id", AppConfig.getUserid()).putExtra("main", "true");
                    // Request code 1000 is matched in onActivityResult, which reloads the avatar
                    // when this screen returns.
                    startActivityForResult(intent,1000);
                }
                break;

            case R.id.sys_iv:
                if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                    Intent intent = new Intent(getActivity(), CodeLoginActivity.class);
                    startActivity(intent);
                } else {
                    String[] perms = {Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE};
                    // EasyPermissions is used only for the check. The request goes through
                    // ActivityCompat on the host activity with code 0, so its result reaches the
                    // activity rather than this fragment's onRequestPermissionsResult. The scanner
                    // opens only on a later tap, once both permissions are held.
                    if (!EasyPermissions.hasPermissions(getContext(), perms)) {
                        ActivityCompat.requestPermissions(this.getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},0);
                    } else {
                        Intent intent = new Intent(getContext(), ScanActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Styles one title as selected. hideTV first resets all three, then the chosen title gets the
     * highlight colour, 20sp bold text and its x_ indicator. Position 0 calls
     * MyVideoPlayer.goOnPlayOnResume, while positions 1 and 2 call goOnPlayOnPause. Any other
     * position leaves every tab in the reset state.
     */
    private void selectTop(int position) {
        hideTV();

        switch (position) {
            case 0:  //  关注
                MyVideoPlayer.goOnPlayOnResume();
                top1Tv.setTextColor(getContext().getResources().getColor(R.color.titelemaintop));
                top1Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                top1Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                one_iv.setVisibility(View.INVISIBLE);
                x_one_iv.setVisibility(View.VISIBLE);
                break;
            case 1: //  推荐
                MyVideoPlayer.goOnPlayOnPause();
                top2Tv.setTextColor(getContext().getResources().getColor(R.color.titelemaintop));
                top2Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                top2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                two_iv.setVisibility(View.INVISIBLE);
                x_two_iv.setVisibility(View.VISIBLE);
                break;
            case 2://  附近

                MyVideoPlayer.goOnPlayOnPause();
                // Only the third tab shows shanjiaoImg. hideTV hides it again whenever another tab
                // is chosen.
                shanjiaoImg.setVisibility(View.VISIBLE);
                top3Tv.setTextColor(getContext().getResources().getColor(R.color.titelemaintop));
                top3Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                top3Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                three_iv.setVisibility(View.INVISIBLE);
                x_three_iv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets all three titles to 18sp normal text in the mainbottomtext_no colour. It hides every
     * x_ indicator with GONE, leaves the plain indicators INVISIBLE and hides shanjiaoImg.
     * selectTop depends on this to clear the previous selection before applying a new one.
     */
    private void hideTV() {
        top1Tv.setTextColor(getContext().getResources().getColor(R.color.mainbottomtext_no));
        top1Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        one_iv.setVisibility(View.INVISIBLE);
        x_one_iv.setVisibility(View.GONE);
        top1Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        top2Tv.setTextColor(getContext().getResources().getColor(R.color.mainbottomtext_no));
        top2Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        top2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        two_iv.setVisibility(View.INVISIBLE);
        x_two_iv.setVisibility(View.GONE);
        top3Tv.setTextColor(getContext().getResources().getColor(R.color.mainbottomtext_no));
        top3Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        three_iv.setVisibility(View.INVISIBLE);
        top3Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        x_three_iv.setVisibility(View.GONE);
        shanjiaoImg.setVisibility(View.INVISIBLE);
    }

    /**
     * Starting style applied once from onInitData. Only colours and sizes change: the second title
     * is set to 20sp in the highlight colour and the other two to 18sp. Typefaces and indicator
     * images keep whatever the layout gave them.
     */
    private void hideTVs() {
        top1Tv.setTextColor(getContext().getResources().getColor(R.color.mainbottomtext_no));
        top1Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        top2Tv.setTextColor(getContext().getResources().getColor(R.color.titelemaintop));
        top2Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        top3Tv.setTextColor(getContext().getResources().getColor(R.color.mainbottomtext_no));
        top3Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        shanjiaoImg.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens the city picker with five fixed hot cities and animation turned off. Picking a city
     * replaces the third title's text with the city name and passes the same name to
     * cityShowFragment. Cancelling changes nothing.
     */
    private void ChangeCityShow() {
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

        CityPicker.from(getActivity())
                .enableAnimation(false)
                .setHotCities(hotCities)	//指定热门城市
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        top3Tv.setText(data.getName());
                        if (cityShowFragment != null) {
                            cityShowFragment.setCityName(data.getName());
                        }
                    }

                    @Override
                    public void onCancel(){

                    }
                    @Override
                    public void onLocate(final OnLocationListener listener) {
                        // The lookup is delayed by one second through a Handler on the calling
                        // thread's looper. setValue calls the listener only if permission is
                        // granted and both a location and an address are found.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setValue(listener);
                            }
                        }, 1000);
                    }
                })
                .show();
    }

    /**
     * Created anew by each setValue call and read by onRequestPermissionsResult. It stays null
     * until setValue has run once.
     */
    PVerifyUtil pVerifyUtil;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 4103, the code that setValue passes to PVerifyUtil.apply, is forwarded
        // here. Any other code stops at the superclass call.
        if (requestCode == 4103) {
            pVerifyUtil.singleApplyResult(requestCode, grantResults);
        }
    }

    /**
     * Asks PVerifyUtil for permission under code 4103 and continues to locations only from
     * onAgree. Both denial callbacks are empty, so after a denial the picker gets no located city.
     */
    public void setValue(final OnLocationListener listener) {
        pVerifyUtil = new PVerifyUtil(getContext(), this);
        pVerifyUtil.apply(4103, new GrantListener() {
            @Override
            public void onAgree() {
                locations(listener);
            }

            @Override
            public void onDeny() {
            }

            @Override
            public void onDenyNotAskAgain() {
            }
        });
    }

    private void locations(final OnLocationListener listener) {
        LocationManager locationManager = (LocationManager)
                getContext().getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        // Only enabled providers are listed. The network provider is preferred over GPS, and if
        // neither is enabled the method returns without calling the listener.
        List<String> list = locationManager.getProviders(true);
        String provider;
        if (list.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (list.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }
        // Returns silently unless fine or coarse location permission is granted.
        // getLastKnownLocation needs one of the two.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Only a cached fix is read and no fresh update is requested. When none is cached, the
        // listener is never called.
        final Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            // Geocoder lookups block on I/O, so they run on a new thread. The listener is
            // then called back on the main thread.
            new Thread() {
                public void run() {
                    super.run();
                    try {
                        Geocoder geocoder = new Geocoder(getContext());
                        try {
                            List<Address> listAddress = geocoder.getFromLocation(
                                    location.getLatitude(), location.getLongitude(), 1);
                            // At most one result is requested and only the first is used. Its
                            // admin area becomes the province and its locality the city.
                            if ((listAddress != null) && (listAddress.size() > 0)) {
                                Address address = listAddress.get(0);
                                String province = address.getAdminArea();
                                String city = address.getLocality();
                                final LocatedCity locatedCity = new LocatedCity(city, province, "");
                                // Posting to the main looper keeps the picker's callback on the UI
                                // thread, although the lookup ran on the worker thread.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocationChanged(locatedCity, 132);
                                    }
                                });
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }.start();
        }
    }

    /**
     * Runs for swipes and for setCurrentItem calls that change the page, so swipe navigation gets
     * the same tab styling and the one-time setPost on page 0. Unlike the tab taps, it has no
     * login check and leaves isIshowcity alone.
     */
    @Override
    public void onPageSelected(int i) {
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
        selectTop(i);
        switch (i) {
            case 0:
                if (!followFragmentFlag) {
                    followFragmentFlag = true;
                    followFragment.setPost();
                }
                break;
            case 1:

                break;
            case 2:
                // Only sets the flag. Reaching page 2 by swiping never opens the city picker.
                if (!cityShowFragmentFlag) {
                    cityShowFragmentFlag = true;
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for request code 1000 from the avatar tap, whatever the result code. The
        // avatar is reloaded from AppConfig rather than from the returned Intent.
        if (requestCode == 1000) {
            if(!TextUtils.isEmpty(AppConfig.getAvatar())){
                ImgLoader.display(getContext(), AppConfig.getAvatar(), send_my_iv);
            }
        }
    }
}
