/*
 * Builds the workbench home screen. It styles the toolbar and cards, draws a QR code sized to the
 * code image once that image has a size, and then puts a SignChartFragment into the chart
 * container. Clicks open the code dialog or the sign total, work plan, sign audit and reschedule
 * screens, the last four only when hasTeam() is true. A result with request code 10086 starts a
 * file download into a download folder on external storage.
 */
package com.zenmeria.healthdoc.workbench.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.ui.fragment.BaseFragment;
import com.zenmeria.base.utils.ActivityStarter;
import com.zenmeria.base.utils.BarcodeUtils;
import com.zenmeria.base.utils.StatusBarUtils;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.download.FileDownloader;
import com.zenmeria.healthdoc.ui.CodeFramgent;
import com.zenmeria.healthdoc.workbench.ui.activity.RescheduledActivity;
import com.zenmeria.healthdoc.workbench.ui.activity.SignAuditActivity;
import com.zenmeria.healthdoc.workbench.ui.activity.SignTotalActivity;
import com.zenmeria.healthdoc.workplan.ui.activity.WorkPlanActivity;

public class WorkBenchFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvChangeData)
    TextView tvChangeData;
    @BindView(R.id.fl_chart)
    FrameLayout flChart;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.cardview_signdetail)
    CardView cardviewSigndetail;
    @BindView(R.id.tv_todetail)
    ImageView tvTodetail;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    /**
     * Read from the app component in initRecyclerView and used by the code click; it stays null
     * before that.
     */
    private UserEntity currentUser;
    @BindView(R.id.ll_code)
    LinearLayout llCode;

    @Override
    protected void refresh(boolean loadMore) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.workbench_fragment;
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void initRecyclerView() {
        StatusBarUtils.setTransparent(getActivity());
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        StatusBarUtils.setLightMode(getActivity());
        StatusBarUtils.setToolbarPadding(getActivity(), toolbar);
        tvTitle.setTextColor(getActivity().getResources().getColor(R.color.text_main));
        tvTitle.setText(R.string.workbench_titile);

        // CardView radius and elevation are in pixels, so they do not scale with screen density.
        cardview.setRadius(20);
        cardview.setCardElevation(20);
        cardviewSigndetail.setRadius(20);
        currentUser = getAppComponent().getUser();
        // The work waits for the first global layout, because ivCode has width and height 0 until
        // it is measured and the QR bitmap is sized from them.
        ivCode.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so the bitmap and chart
                        // are made once; the removal method was renamed at API 16, so older
                        // versions use the old name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            ivCode
                                    .getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        else
                            ivCode
                                    .getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // A QR failure is only logged, and the chart fragment is still added
                        // below.
                        try {
                            ivCode.setImageBitmap(BarcodeUtils.createQrCode("",
                                    ivCode.getWidth(), ivCode.getHeight(), getActivity().getResources().getColor(R.color.colorPrimary)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SignChartFragment fragment = new SignChartFragment();
                        // replace swaps out any fragment already in the chart container; the
                        // commit runs asynchronously.
                        getSavedFragmentManager().beginTransaction().replace(R.id.fl_chart, fragment).commit();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tvWork, R.id.tvSign, R.id.tvChangeData, R.id.ll_code,
            R.id.ivCode, R.id.tip, R.id.tv_todetail})
    public void onViewClicked(View view) {
        // The code image and its row share one action, as do the tip and the detail icon. Every
        // other case runs only when hasTeam() returns true; otherwise the click does nothing.
        switch (view.getId()) {
            case R.id.ivCode:
            case R.id.ll_code:
                CodeFramgent.showFamilyDocCode((BaseActivity)getActivity(),currentUser.getFamilyDoc());
                break;
            case R.id.tip:
            case R.id.tv_todetail:
                if (hasTeam()) {
                    ActivityStarter.startActivity(getActivity(), SignTotalActivity.class);
                }
                break;
            case R.id.tvWork:
                if (hasTeam()) {
                    ActivityStarter.startActivity(getActivity(), WorkPlanActivity.class);
                }
                break;
            case R.id.tvSign:
                if (hasTeam()) {
                    SignAuditActivity.start(getActivity());
                }
                break;
            case R.id.tvChangeData:
                if (hasTeam()) {
                    RescheduledActivity.start(getActivity());
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code starts a download; other results just reach the superclass.
        if (requestCode == 10086) {
            String externalStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
            // The target folder is a download directory directly under the external storage root.
            String downLoadPath = externalStorageDirectory + "/download";
            new FileDownloader(getActivity(), downLoadPath, "", "").execute();
        }
    }

}
