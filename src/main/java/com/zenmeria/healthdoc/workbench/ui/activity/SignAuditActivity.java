/*
 * Shows sign-audit requests in two swipeable tabs, each a SignAuditFragment built with its own
 * status argument, under a TabLayout with dividers between tabs. An image below the tabs acts as a
 * sliding marker. Once the TabLayout has been laid out, the marker is placed under the selected
 * tab and then follows every page scroll. The left header control opens the search page.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.ActivityStarter;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.workbench.ui.fragment.SignAuditFragment;

/**
 * 签约 已审核 未审核界面
 */
public class SignAuditActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Launches this screen from any context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SignAuditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_audit;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        setupToolbar(toolbar, true, "");
        // Two fixed pages: position 0 gets status "0" and title 待审核, and every other position gets
        // "-9" and 已审核.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return SignAuditFragment.newInstance("0");
                } else {
                    return SignAuditFragment.newInstance("-9");
                }
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return "待审核";
                } else {
                    return "已审核";
                }
            }
        });
        // Linking after the adapter is set lets the TabLayout create one tab per page, titled from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // The cast relies on the TabLayout's first child being the LinearLayout that holds the tab
        // views, so the dividers fall between tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider_vertical_white));
        // 底部滑块位置动画
        tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the marker is placed
                // once and the page listener is added only once; the removal method differs before
                // API 16.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tabLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                final int currentSelectPosition = tabLayout.getSelectedTabPosition();
                // Each of the two tabs takes half the width, so a quarter of the width is the
                // centre of the first tab. Example: 800px tabs and a 40px image give
                // 0*400+200-20=180 for the first tab and 580 for the second.
                final int indicatorOffset = tabLayout.getWidth() / 4;
                image.setTranslationX(currentSelectPosition * (tabLayout.getWidth() / 2) + indicatorOffset - image.getWidth() / 2);

                // Added only after layout, so tabLayout.getWidth() is already measured when scroll
                // offsets are computed.
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Follows the swipe; position + positionOffset runs from 0 to 1, so the image moves by half
                        // the tab width at most.
                        image.setTranslationX(indicatorOffset + (position + positionOffset) * (tabLayout.getWidth() / 2) - image.getWidth() / 2);
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData(boolean needProgress) {

    }

    /**
     * The ll_left control opens the search screen.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        ActivityStarter.startActivity(this, SearchActivity.class);
    }
}
