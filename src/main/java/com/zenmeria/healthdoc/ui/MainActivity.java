/*
 * Hosts the three main tabs: a ViewPager holds the workbench, online-visits and personal-center
 * fragments, and a bottom navigation bar is kept in sync with it in both directions. Tapping a tab
 * moves the pager without animation and sets the status bar style, while swiping the pager selects
 * the matching tab. The adapter records the fragment currently shown so that activity results can
 * be forwarded to it. Pressing back asks for confirmation before finishing.
 */
package com.zenmeria.healthdoc.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zenmeria.base.dialog.CustomDialogFragment;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.ui.fragment.BaseFragment;
import com.zenmeria.base.utils.StatusBarUtils;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.onlinevisits.ui.fragment.OnlineVisitsFragment;
import com.zenmeria.healthdoc.personalcenter.ui.fragment.PersonalCenterFragment;
import com.zenmeria.healthdoc.workbench.ui.fragment.WorkBenchFragment;

import java.lang.reflect.Field;

public class MainActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.container)
    LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initListeners() {
        // Shifting mode is removed before the listener is attached, so every tab shows its label.
        hideShiftingMode(navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        // With three pages, a limit of 2 keeps all of them alive, so switching tabs never
        // recreates a fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // 设置viewpager滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab also runs navigationListener, which sets the status bar style
                // and calls setCurrentItem for the page already shown.
                if (position == 0) {
                    navigation.setSelectedItemId(R.id.navigation_workbench);
                } else if (1 == position) {
                    navigation.setSelectedItemId(R.id.navigation_online_visits);
                } else {
                    navigation.setSelectedItemId(R.id.navigation_personal_center);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Only the workbench tab uses a dark status bar. Known ids return true so the tab
            // shows as selected; any other id returns false and changes nothing.
            switch (item.getItemId()) {
                case R.id.navigation_workbench:
                    StatusBarUtils.setStatusBarDark(MainActivity.this, true);
                    viewPager.setCurrentItem(0, false);
                    return true;

                case R.id.navigation_online_visits:
                    StatusBarUtils.setStatusBarDark(MainActivity.this, false);
                    viewPager.setCurrentItem(1, false);
                    return true;

                case R.id.navigation_personal_center:
                    StatusBarUtils.setStatusBarDark(MainActivity.this, false);
                    viewPager.setCurrentItem(2, false);
                    return true;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * BottomNavigationView动画移除
     *
     * @param view
     */
    @SuppressLint("RestrictedApi")
    public static void hideShiftingMode(BottomNavigationView view) {
        // Assumes the menu view is the first child. If the field is missing, the exception is
        // thrown before the loop, so the items keep their shifting mode too.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftMode.setAccessible(true);
            shiftMode.setBoolean(menuView, false);
            // Access is turned back off once the field has been written.
            shiftMode.setAccessible(false);

            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShiftingMode(false);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * 弹出确认对话框后退出
     */
    @Override
    public void onBackPressed() {
        // Back never closes the app directly: only confirming the dialog calls finish(), and
        // cancelling leaves the activity open.
        CustomDialogFragment.newInstance("提示", "你确定退出应用?", new CustomDialogFragment.DialogListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        }).show(getSupportFragmentManager(), "dialog");

    }

    class MainPagerAdapter extends FragmentPagerAdapter {

        /**
         * Set on every setPrimaryItem call and null before the first one. The cast requires each
         * page returned by getItem to extend BaseFragment.
         */
        public BaseFragment primaryFragment;

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page indexes match those used by the navigation listener: 0 is the workbench, 1 is
            // online visits, and any other index is the personal center.
            if (0 == position) {
                return new WorkBenchFragment();
            } else if (1 == position) {
                return new OnlineVisitsFragment();

            } else {
                return new PersonalCenterFragment();
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            primaryFragment = (BaseFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public BaseFragment getPrimaryFragment() {
            return primaryFragment;
        }

        @Override
        public int getCount() {
            // Must match the three navigation items and the index mapping in getItem.
            return 3;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the activity's own handling, the result is passed to the page fragment currently
        // shown.
        super.onActivityResult(requestCode, resultCode, data);
        ((MainPagerAdapter) viewPager.getAdapter()).getPrimaryFragment().onActivityResult(requestCode, resultCode, data);
    }
}
