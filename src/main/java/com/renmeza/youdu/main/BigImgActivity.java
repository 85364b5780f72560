/*
 * Reads the image list and start index from the launching intent, hands the list to a ViewPager
 * through PhotoPagerAdapter, and keeps the position label in step with the selected page.
 */
package com.renmeza.youdu.main;

import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;

import java.util.ArrayList;

/**
 * The full-screen image viewer: pages through the image URLs or paths of the "imgData" extra,
 * opening at "clickPosition", with "n/total" at the bottom. A tap on an image closes it.
 */
public class BigImgActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_img;
    }

    @Override
    protected void main() {
        super.main();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final ArrayList<String> imgData = getIntent().getStringArrayListExtra("imgData");
        // With no images there is nothing to page through, so the screen closes before any view is
        // looked up.
        if (imgData == null || imgData.isEmpty()) {
            finish();
            return;
        }
        int clickPosition = getIntent().getIntExtra("clickPosition", 0);
        // An index outside the list, such as 5 for three images or any negative value, falls back
        // to the first image instead of failing.
        if (clickPosition < 0 || clickPosition >= imgData.size()) {
            clickPosition = 0;
        }

        ViewPager viewPager = findViewById(R.id.big_img_vp);
        final TextView indexTv = findViewById(R.id.big_img_index_tv);
        viewPager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager(), imgData));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages count from zero but the label counts from one: page 2 of three images
                // reads "3/3".
                indexTv.setText((position + 1) + "/" + imgData.size());
            }
        });
        viewPager.setCurrentItem(clickPosition, false);
        // The label is set directly because setCurrentItem selects no new page when clickPosition
        // is already current, as with 0, so the listener would not fire.
        indexTv.setText((clickPosition + 1) + "/" + imgData.size());
    }
}
