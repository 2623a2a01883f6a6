/*
 * Shows a dialog with a QR code or a Code 128 barcode built from a CodeInfo, along with an avatar,
 * a title, a subtitle and two description lines, and saves the code image to the gallery on a long
 * press. newInstance parcels the CodeInfo into the arguments, and onActivityCreated reads it back.
 * If the host activity implements CodeInfoSource, onResume replaces it with the host's value on
 * every resume. onResume fills the views and then waits for one layout pass, so generateCode knows
 * the image view's real size before drawing the bitmap. qrBitmap is shared by generateCode, the
 * long-press saver and the cancel and dismiss handlers, which recycle it.
 */
package com.zenmeria.healthdoc.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.bumptech.glide.Glide;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.BarcodeUtils;
import com.zenmeria.base.utils.EmptyChecker;
import com.zenmeria.base.utils.ImageSaver;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.widget.RatioImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 二维码
 */
public class CodeFramgent extends DialogFragment {

    /**
     * Read from the arguments in onActivityCreated and possibly replaced by infoSource in
     * onResume; when it is null the dialog dismisses itself.
     */
    CodeInfo codeInfo;
    /**
     * Copied from ivCode after layout and used as the bitmap size in generateCode; both stay 0
     * until the first layout pass.
     */
    int codeHeight;
    int codeWidth;
    /**
     * Owned by this fragment: it is recycled on cancel, on dismiss, and in onResume before a new
     * one is drawn.
     */
    Bitmap qrBitmap;
    @BindView(R.id.ivImage)
    CircleImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.ivCode)
    RatioImageView ivCode;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvDesc1)
    TextView tvDesc1;

    /**
     * Created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Set only when the host activity implements CodeInfoSource; when set, its value wins over the
     * arguments on each resume.
     */
    CodeInfoSource infoSource;

    public interface CodeInfoSource {
        CodeInfo getCodeInfo();
    }

    /**
     * A codeType of 0 renders as a Code 128 barcode with a 0.25 height ratio; any other value
     * renders as a QR code in codeColor with a 1.0 ratio.
     */
    public static class CodeInfo implements Parcelable {
        public static final int BLACK = Color.BLACK;
        public static final int WHITE = Color.WHITE;

        public int codeType;
        public String title;
        public String subTitle;
        public String codeContent;
        public String desc;
        public String desc1;
        public int codeColor = BLACK;
        public int codeBgRes;
        public String imagUrl;
        /**
         * Passed together with imagUrl to GlideImageLoader.loadImage for the avatar.
         */
        public int imagRes = R.drawable.def_image;

        public CodeInfo(){}

        public CodeInfo(int codeType, String codeContent){
            this.codeType = codeType;
            this.codeContent = codeContent;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, so any added field must
         * go into both methods at the same position.
         */
        protected CodeInfo(Parcel in) {
            codeType = in.readInt();
            title = in.readString();
            subTitle = in.readString();
            codeContent = in.readString();
            desc = in.readString();
            desc1 = in.readString();
            codeColor = in.readInt();
            codeBgRes = in.readInt();
            imagUrl = in.readString();
            imagRes = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(codeType);
            dest.writeString(title);
            dest.writeString(subTitle);
            dest.writeString(codeContent);
            dest.writeString(desc);
            dest.writeString(desc1);
            dest.writeInt(codeColor);
            dest.writeInt(codeBgRes);
            dest.writeString(imagUrl);
            dest.writeInt(imagRes);
        }

        public static final Creator<CodeInfo> CREATOR = new Creator<CodeInfo>() {
            @Override
            public CodeInfo createFromParcel(Parcel in) {
                return new CodeInfo(in);
            }

            @Override
            public CodeInfo[] newArray(int size) {
                return new CodeInfo[size];
            }
        };
    }

    /**
     * The parcel is stored under "param_code", the key onActivityCreated reads. A null codeInfo
     * makes the dialog dismiss as soon as its activity is created.
     */
    public static CodeFramgent newInstance(CodeInfo codeInfo){

        Bundle bundle = new Bundle();
        CodeFramgent codeFramgent = new CodeFramgent();
        codeFramgent.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
        bundle.putParcelable("param_code", codeInfo);
        codeFramgent.setArguments(bundle);
        return codeFramgent;
    }

    /**
     * 显示团队二维码
     * @param activity
     * @param familyDocBean
     *
     * @return 是否有团队二维码
     */
    public static boolean showFamilyDocCode(BaseActivity activity, UserEntity.FamilyDocBean familyDocBean) {
        // Returns false and shows the add-team tip when there is no family doctor data or no
        // usable team.
        if (familyDocBean == null) {
            activity.showToast(activity.getString(R.string.add_team_tip));
            return false;
        }
        List<UserEntity.FamilyDocBean.TeamsBean> teamsBeens = familyDocBean.getTeams();
        // Only the first team counts; a first team with id "-1" is treated the same as having no
        // team.
        if (EmptyChecker.isCollectionEmpty(teamsBeens)
                    || "-1".equals(teamsBeens.get(0).getTeamId())) {
            activity.showToast(activity.getString(R.string.add_team_tip));
            return false;
        }

        // The error tip is set as the content first. It stays when the team has no scan URL.
        CodeInfo codeInfo = new CodeInfo(1, activity.getString(R.string.code_err_tip));
        codeInfo.desc = "扫一扫，与我签约";
        codeInfo.desc1 = "(长按保存二维码)";
        codeInfo.title = familyDocBean.getName();
        if (!EmptyChecker.isCollectionEmpty(teamsBeens)) {
            codeInfo.subTitle = teamsBeens.get(0).getTeamName();
            if (!TextUtils.isEmpty(teamsBeens.get(0).getScanSignUrl())) {
                codeInfo.codeContent = teamsBeens.get(0).getScanSignUrl();
            }
        }
        // "1" picks the male icon, and any other value, including null, picks the female icon.
        if ("1".equals(familyDocBean.getSex())) {
            codeInfo.imagRes = R.mipmap.ic_doctor_man;
        } else {
            codeInfo.imagRes = R.mipmap.ic_doctor_female;
        }
        // Overrides the black default so the QR modules use the app's primary color.
        codeInfo.codeColor = ContextCompat.getColor(activity, R.color.colorPrimary);
        codeInfo.imagUrl = familyDocBean.getImglUrlSmall();
        // Returns true once the dialog is queued with the tag "CodeFramgent", whether or not a
        // scan URL was found.
        CodeFramgent.newInstance(codeInfo).show(activity.getSupportFragmentManager(), "CodeFramgent");
        return true;
    }

    /*****************************************************************************************
     *
     *   life cycle  (生命周期方法)
     *
     *****************************************************************************************/
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_code, container, false);
        // The returned unbinder nulls the bound views again in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host is checked here instead of in onAttach, so infoSource is ready before the first
        // onResume.
        if (getActivity() instanceof CodeInfoSource) {
            infoSource = (CodeInfoSource) getActivity();
        }
        if (getArguments() != null) {
            codeInfo = getArguments().getParcelable("param_code");
        }
        // Without a CodeInfo nothing can be drawn, so the dialog closes at once.
        if (codeInfo == null)
            dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // onCancel and onDismiss both recycle the bitmap; the isRecycled guard makes the second
        // call do nothing.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asked again on every resume, so changes in the host show up when the dialog returns; a
        // null answer dismisses it.
        if (infoSource != null) {
            codeInfo = infoSource.getCodeInfo();
        }
        if (codeInfo == null) {
            dismiss();
            return;
        }

        GlideImageLoader.loadImage(Glide.with(this), ivImage, codeInfo.imagUrl, codeInfo.imagRes);
        // The bitmap from an earlier resume is detached from the view before it is recycled, so
        // the view never draws a recycled bitmap.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            ivCode.setImageBitmap(null);
            qrBitmap.recycle();
        }

        // An empty desc or title falls back to the raw code content, such as the scan URL.
        if (TextUtils.isEmpty(codeInfo.desc)) {
            tvDesc.setText(codeInfo.codeContent);
        } else {
            tvDesc.setText(codeInfo.desc);
        }
        if (TextUtils.isEmpty(codeInfo.title)) {
            tvTitle.setText(codeInfo.codeContent);
        } else {
            tvTitle.setText(codeInfo.title);
        }
        tvDesc1.setText(codeInfo.desc1);
        tvSubTitle.setText(codeInfo.subTitle);
        // The subtitle row takes no space when it has no text.
        tvSubTitle.setVisibility(TextUtils.isEmpty(codeInfo.subTitle)? View.GONE : View.VISIBLE);

        // The ratio is set before layout, so the height read in onGlobalLayout already reflects
        // the code type.
        if (codeInfo.codeType == 0) {
            ivCode.setHeightRatio(0.25f);
        } else {
            ivCode.setHeightRatio(1f);
        }
        ivCode.setBackgroundResource(codeInfo.codeBgRes);
        // Width and height are 0 until layout. The listener removes itself on its first call, so
        // each resume draws exactly one bitmap; the pre-Jelly Bean branch uses the older method
        // name.
        ivCode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ivCode.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    ivCode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                codeHeight = ivCode.getHeight();
                codeWidth = ivCode.getWidth();
                generateCode();
            }
        });
    }

    /**
     * Returns early without a CodeInfo. Any exception from encoding is printed and leaves the
     * image unset, so the long-press saver is never attached.
     */
    public void generateCode(){
        if (codeInfo == null)
            return;
        try {
            if (codeInfo.codeType == 0) {
                qrBitmap = BarcodeUtils.createBarcode128(codeInfo.codeContent, codeWidth, codeHeight);
            } else {
                qrBitmap = BarcodeUtils.createQrCode(codeInfo.codeContent, codeWidth, codeHeight, codeInfo.codeColor);
            }
            ivCode.setImageBitmap(qrBitmap);
            ivCode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Storage permission is requested on every long press, and the result arrives
                    // asynchronously in the subscriber.
                    new RxPermissions(getActivity())
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (!granted) {
                                    Toast.makeText(getContext(), "请开启SD卡读写权限", Toast.LENGTH_SHORT).show();
                                } else if (qrBitmap != null) {
                                    // The file is named after the title, for example "abc" becomes
                                    // "abc.jpg"; with no title, the current time in milliseconds
                                    // plus "＿code.jpg" is used.
                                    String title = codeInfo.title;
                                    if (TextUtils.isEmpty(title)) {
                                        title = System.currentTimeMillis() + "＿code";
                                    }
                                    title += ".jpg";
                                    ImageSaver.saveImageToGallery(getContext(), qrBitmap, title);
                                    // The success toast is posted 100 ms after the save call
                                    // returns.
                                    ivCode.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getContext(),"保存相册成功", Toast.LENGTH_SHORT).show();
                                        }
                                    }, 100);
                                } else {
                                    Toast.makeText(getContext(),"保存失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
