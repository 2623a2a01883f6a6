package com.zenmeria.healthdoc.workbench;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenmeria.base.utils.BarcodeUtils;
import com.zenmeria.healthdoc.AppTestBase;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.ui.CodeFramgent;
import com.zenmeria.healthdoc.ui.MainActivity;
import com.zenmeria.healthdoc.workbench.ui.activity.RescheduledActivity;
import com.zenmeria.healthdoc.workbench.ui.activity.SignAuditActivity;
import com.zenmeria.healthdoc.workbench.ui.activity.SignTotalActivity;
import com.zenmeria.healthdoc.workbench.ui.fragment.WorkBenchFragment;
import com.zenmeria.healthdoc.workplan.ui.activity.WorkPlanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The workbench tab: its entries and the doctor's sign-up QR code. */
public class WorkbenchTest extends AppTestBase {

    private static final String SCAN_URL = "https://sign.example.org/family/team?teamId=team1";

    static View home(MainActivity main) {
        WorkBenchFragment[] page = new WorkBenchFragment[1];
        waitFor(() -> (page[0] = (WorkBenchFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkBenchFragment).findFirst().orElse(null)) != null && page[0].getView() != null);
        return page[0].getView();
    }

    private static String decodeQr(ImageView view) throws Exception {
        return decodeQr(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    private static String decodeQr(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void homeShowsTitleAndQrAndEachEntryOpensItsScreen() throws Exception {
        MainActivity main = login(DOCTOR_WITH_TEAM);
        View home = home(main);
        assertEquals("工作台", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());
        // The thumbnail's QR content is "": ZXing refuses it and the thumbnail stays empty once laid out.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_chart) != null);
        assertNull(((ImageView) home.findViewById(R.id.ivCode)).getDrawable());

        click(home.findViewById(R.id.tvWork));
        nextStarted(WorkPlanActivity.class);
        click(home.findViewById(R.id.tvSign));
        nextStarted(SignAuditActivity.class);
        click(home.findViewById(R.id.tvChangeData));
        nextStarted(RescheduledActivity.class);
        click(home.findViewById(R.id.tip));
        nextStarted(SignTotalActivity.class);
        click(home.findViewById(R.id.tv_todetail));
        nextStarted(SignTotalActivity.class);
    }

    /** Native graphics: the saved picture must be a real JPEG that the gallery can read back. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrDialogShowsDoctorTeamAndCodeAndLongPressSavesIt() throws Exception {
        MainActivity main = login(DOCTOR_WITH_TEAM);
        click(home(main).findViewById(R.id.ivCode));
        CodeFramgent[] dialog = new CodeFramgent[1];
        waitFor(() -> (dialog[0] = (CodeFramgent) main.getSupportFragmentManager().findFragmentByTag("CodeFramgent")) != null
                && dialog[0].getView() != null && ((ImageView) dialog[0].getView().findViewById(R.id.ivCode)).getDrawable() != null);
        View code = dialog[0].getView();
        assertEquals("张明", ((TextView) code.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("张明家庭医生团队", ((TextView) code.findViewById(R.id.tvSubTitle)).getText().toString());
        assertEquals(SCAN_URL, decodeQr((ImageView) code.findViewById(R.id.ivCode)));
        // A view smaller than the code's modules still gets the whole code.
        assertEquals(SCAN_URL, decodeQr(BarcodeUtils.createQrCode(SCAN_URL, 10, 10, Color.BLACK)));
        assertEquals(R.mipmap.ic_doctor_man, shadowOf(((ImageView) code.findViewById(R.id.ivImage)).getDrawable()).getCreatedFromResId());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowToast.reset();
        code.findViewById(R.id.ivCode).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("保存相册成功", ShadowToast.getTextOfLatestToast());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "张明.jpg");
        assertEquals(SCAN_URL, decodeQr(BitmapFactory.decodeStream(new FileInputStream(saved))));
    }

    @Test
    public void withoutTeamEveryEntryToastsTheTip() throws Exception {
        View home = home(login(DOCTOR_WITHOUT_TEAM));
        String tip = RuntimeEnvironment.getApplication().getString(R.string.add_team_tip);
        for (int id : new int[]{R.id.tvWork, R.id.tvSign, R.id.tvChangeData, R.id.tip, R.id.tv_todetail, R.id.ll_code, R.id.ivCode}) {
            Thread.sleep(5); // ToastUtils skips a repeated toast within 1 ms of the last one; no user taps so fast
            ShadowToast.reset();
            click(home.findViewById(id));
            assertEquals(tip, waitForToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
