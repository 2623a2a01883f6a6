/*
 * Drives MainActivity's bottom navigation and the personal centre page: page switching, the exit
 * and logout confirmations, the profile card, and the version check with its download and install.
 * The static helpers select, personalCentre, confirm and waitForToastText are shared with
 * MyTeamAndPhoneTest; they find pages by fragment type and the confirm dialog by the tag "dialog".
 * The two update tests call login instead of loginCurrent, so the backend still advertises a newer
 * version when the app checks at start-up. The file checks use Robolectric's external storage
 * directory and the process's /proc/self/fd listing, which assumes a Linux host.
 */
package com.zenmeria.healthdoc.personalcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.healthdoc.AppTestBase;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.personalcenter.ui.fragment.PersonalCenterFragment;
import com.zenmeria.healthdoc.personalinfo.ui.LoginActivity;
import com.zenmeria.healthdoc.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Main screen and personal centre tab: pages, profile card, version update, logout.
 */
public class PersonalCenterTest extends AppTestBase {

    /** The main screen after login, with the stand-in's latest version equal to the app's own. */
    private MainActivity loginCurrent(String mobile) {
        backend.setLatestVersion("1.0");
        return login(mobile);
    }

    /** Selects the personal centre through the bottom navigation and returns its page. */
    static PersonalCenterFragment personalCentre(MainActivity main) {
        // Selecting first makes sure the tab's fragment is present before the manager is searched.
        select(main, R.id.navigation_personal_center);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) return (PersonalCenterFragment) f;
        }
        throw new AssertionError("no personal centre page");
    }

    /** Taps the bottom navigation's item. */
    static void select(MainActivity main, int item) {
        // The BottomNavigationView's first child is its menu view, whose children are the item
        // views; each one carries the id of its menu item.
        ViewGroup items = (ViewGroup) ((BottomNavigationView) main.findViewById(R.id.navigation)).getChildAt(0);
        // Every item whose id matches is clicked. An id with no item clicks nothing and does not
        // fail, so a later assertion is what catches it.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((BottomNavigationItemView) items.getChildAt(i)).getItemData().getItemId() == item) {
                click(items.getChildAt(i));
            }
        }
    }

    /** The confirm dialog shown under tag "dialog": checks its text and taps the right button. */
    static void confirm(FragmentManager fm, int textId, String text) {
        // The dialog fragment appears through a fragment transaction that may complete only after
        // later looper work, so the test waits for it.
        waitFor(() -> fm.findFragmentByTag("dialog") != null);
        View dialog = fm.findFragmentByTag("dialog").getView();
        assertEquals(text, ((TextView) dialog.findViewById(textId)).getText().toString());
        click(dialog.findViewById(R.id.dialog_right_btn));
    }

    static void waitForToastText(String text) {
        // Compares only the latest toast, so an earlier toast with the same text left over from
        // before would also satisfy this wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mainScreenSwitchesPagesAndAsksBeforeClosing() {
        MainActivity main = loginCurrent(DOCTOR_WITH_TEAM);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        BottomNavigationView navigation = (BottomNavigationView) main.findViewById(R.id.navigation);

        select(main, R.id.navigation_online_visits);
        // The navigation items map onto pager pages 0, 1 and 2 in order.
        assertEquals(1, pager.getCurrentItem());
        select(main, R.id.navigation_personal_center);
        assertEquals(2, pager.getCurrentItem());
        // Going the other way, moving the pager updates the navigation's selection. waitFor(() ->
        // true) amounts to a single main looper idle.
        pager.setCurrentItem(0);
        waitFor(() -> true);
        assertEquals(R.id.navigation_workbench, navigation.getSelectedItemId());

        main.onBackPressed();
        // Back does not finish at once; the activity finishes only after the confirm dialog's
        // right button is tapped.
        assertFalse(main.isFinishing());
        confirm(main.getSupportFragmentManager(), R.id.dialog_content, "你确定退出应用?");
        assertTrue(main.isFinishing());
    }

    @Test
    public void personalCentreShowsTheDoctorAndTheLogoutItem() {
        PersonalCenterFragment page = personalCentre(loginCurrent(DOCTOR_WITH_TEAM));
        View view = page.getView();

        assertEquals("张明", ((TextView) view.findViewById(R.id.tvUsername)).getText().toString());
        assertEquals("机构：东湖社区卫生服务中心", ((TextView) view.findViewById(R.id.tvPospital)).getText().toString());
        assertEquals("主治医师 | 全科", ((TextView) view.findViewById(R.id.tvProfessional)).getText().toString());
        // getCreatedFromResId names the resource the avatar was built from; for this doctor it is
        // the male icon.
        assertEquals(R.mipmap.ic_doctor_man,
                shadowOf(((ImageView) view.findViewById(R.id.ivAvatar)).getDrawable()).getCreatedFromResId());
        assertEquals("个人中心", ((TextView) view.findViewById(R.id.tvTitle)).getText().toString());
        // The logout entry lives in the page's toolbar menu, not on the activity.
        assertNotNull(((Toolbar) view.findViewById(R.id.toolbar)).getMenu().findItem(R.id.logout));
    }

    @Test
    public void doctorWithoutTeamIsAskedToJoinOne() {
        MainActivity main = loginCurrent(DOCTOR_WITHOUT_TEAM);
        View view = personalCentre(main).getView();
        // The doctor without a team gets the female icon.
        assertEquals(R.mipmap.ic_doctor_female,
                shadowOf(((ImageView) view.findViewById(R.id.ivAvatar)).getDrawable()).getCreatedFromResId());

        click(view.findViewById(R.id.tvTeam));
        // The join-a-team hint is a toast, and the tap starts no activity.
        waitForToastText(main.getString(R.string.add_team_tip));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void newVersionIsOfferedDownloadedAndInstalledAndTheLatestIsToldByHand() throws Exception {
        // The download writes to external storage, so the permission is granted before login
        // starts the check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // login instead of loginCurrent leaves the newer version advertised, so the update dialog
        // appears.
        MainActivity main = login(DOCTOR_WITH_TEAM);
        FragmentManager fm = main.getSupportFragmentManager();

        // The check when the app starts (workbench showing) finds the stand-in's newer version;
        // "立即更新" downloads it into the download folder and asks Android to install it.
        waitFor(() -> fm.findFragmentByTag("dialog") != null);
        View dialog = fm.findFragmentByTag("dialog").getView();
        assertEquals("新版本: 1.1", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("1. 签约审核支持按姓名搜索\n2. 修复已知问题", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        click(dialog.findViewById(R.id.dialog_right_btn));
        // waitForInstall consumes the install intent, so the second install later in this test
        // must come from a new start.
        Intent install = waitForInstall(main);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("yunyiyisheng.apk"));
        // The file must exist and hold at least one byte.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "download/yunyiyisheng.apk").length() > 0);
        // The download goes through the app's own HTTP cache: its journal is open once, not once more.
        assertEquals(1, openFiles(new File(main.getCacheDir(), "HttpCache/journal")));

        // Results go on to the page showing: the personal centre hands 10086 to the downloader.
        PersonalCenterFragment page = personalCentre(main);
        // Request code 10086 with RESULT_OK goes through the activity to the page; a fresh install
        // intent shows the result started the install again.
        main.onActivityResult(10086, Activity.RESULT_OK, null);
        waitForInstall(main);

        backend.setLatestVersion("1.0");
        // With the versions now equal, a manual check reports that the app is up to date instead
        // of offering a dialog.
        click(page.getView().findViewById(R.id.tvVersionUpdate));
        waitForToastText("你的版本已是最新");
    }

    @Test
    public void aDownloadThatCannotBeSavedIsToldAndNotInstalled() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A file stands where the download folder belongs.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "download").createNewFile());
        // With a plain file occupying the folder's path, saving the download fails.
        MainActivity main = login(DOCTOR_WITH_TEAM);
        FragmentManager fm = main.getSupportFragmentManager();
        waitFor(() -> fm.findFragmentByTag("dialog") != null);
        click(fm.findFragmentByTag("dialog").getView().findViewById(R.id.dialog_right_btn));
        waitForToastText("下载失败");
        // The failed download produces no install intent.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** How many of this process's open files are the given file. */
    private static long openFiles(File file) throws IOException {
        // The canonical path resolves symbolic links, so it can match the targets that
        // readSymbolicLink returns.
        String path = file.getCanonicalPath();
        // Each entry in /proc/self/fd is a symbolic link to the file that one open descriptor
        // refers to.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    // startsWith also counts paths that only extend this one, such as a file whose
                    // name begins with the journal's name.
                    return Files.readSymbolicLink(fd).toString().startsWith(path);
                } catch (IOException e) {
                    return false; // closed meanwhile
                }
            }).count();
        }
    }

    private static Intent waitForInstall(MainActivity main) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand the polled intent back out. The shadow of
        // main is polled instead of the application's, because the install is started by the
        // activity.
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        // Install requests are ACTION_VIEW intents; any other start fails here.
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        return next[0];
    }

    @Test
    public void logoutSignsOutForgetsTheLoginAndOpensLogin() {
        MainActivity main = loginCurrent(DOCTOR_WITH_TEAM);
        PersonalCenterFragment page = personalCentre(main);
        // Confirms the login was stored, so the check after logout shows that logout removed it.
        assertNotNull(SpUtils.getString(main, "login_user_key"));

        ((Toolbar) page.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.logout, 0);
        // The logout dialog is a child fragment of the page, so the page's child manager is
        // searched instead of the activity's.
        confirm(page.getChildFragmentManager(), R.id.dialog_content, "你确定退出登录?");

        nextStarted(LoginActivity.class);
        assertTrue(main.isFinishing());
        // The stored login is cleared, so the app has no saved session when it starts again.
        assertNull(SpUtils.getString(main, "login_user_key"));
    }
}
