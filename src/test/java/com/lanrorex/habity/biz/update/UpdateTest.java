package com.lanrorex.habity.biz.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;


import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lanrorex.habity.AppDriver;
import com.lanrorex.habity.TestServer;
import com.lanrorex.habity.dialog.AppUpdateDialog;
import com.lanrorex.habity.storage.AppSPHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void aNewerVersionShowsTheDialogAndUpdatingFetchesTheFileAndHandsItToTheInstaller() throws Exception {
        byte[] apk = "the new build of the app".getBytes(StandardCharsets.UTF_8);
        // newer than the app's 1.0.0 (appverint 010000)
        TestServer.get().publishUpdate("9.9.9", 90909, "修复了一些问题", 1, apk);
        try {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // a returning user (goals chosen on an earlier run) who grants what the home screen asks for
            AppSPHelper.setSaveTask(true);
            AppDriver.launchToHome();
            grantWhatIsAsked();
            AppUpdateDialog dialog = awaitUpdateDialog();
            assertTrue(dialog.isShowing());
            assertEquals("修复了一些问题", dialog.selfMSG.getText().toString());

            dialog.yes.performClick();
            File file = new File(PathUtils.getCachePathExternalFirst() + "/download", "habity-9.9.9.apk");
            for (int t = 0; t < 200 && (!file.isFile() || file.length() < apk.length); t++) {
                Thread.sleep(50);
            }
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));

            assertTrue(runUntilTheAppEnds());
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("com.lanrorex.habity.FileProvider", install.getData().getAuthority());
        } finally {
            // withdrawn: an update no newer than the app is not offered
            TestServer.get().publishUpdate("0", 0, "", -1, new byte[0]);
        }
    }

    /** Answers the permission request that the home screen makes before checking for an update. */
    private static void grantWhatIsAsked() {
        Application app = RuntimeEnvironment.getApplication();
        Intent ask;
        do {
            ask = shadowOf(app).getNextStartedActivity();
            assertNotNull(ask);
        } while (!UtilsTransActivity.class.getName().equals(ask.getComponent().getClassName()));
        UtilsTransActivity asking = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    private static AppUpdateDialog awaitUpdateDialog() throws InterruptedException {
        Dialog shown = null;
        for (int t = 0; t < 100 && !(shown instanceof AppUpdateDialog); t++) {
            Thread.sleep(50);
            AppDriver.idle(100);
            shown = ShadowDialog.getLatestDialog();
        }
        assertTrue(String.valueOf(shown), shown instanceof AppUpdateDialog);
        return (AppUpdateDialog) shown;
    }

    /**
     * Runs the main looper until the app asks to end its process (which would end this JVM, so it
     * is refused here); false if it never does.
     */
    @SuppressWarnings("removal")
    private static boolean runUntilTheAppEnds() throws InterruptedException {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            for (int t = 0; t < 100; t++) {
                Thread.sleep(50);
                AppDriver.idle(100);
            }
            return false;
        } catch (SecurityException exit) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }

    @After
    public void endTheRun() {
        AppDriver.endTheRun();
    }
}
