/*
 * Exercises the app's background work: the crash-log upload service, the alarm-driven new-goods
 * check and the update dialog's download. Events registers on the app's bus in setUp and
 * unregisters in tearDown, collecting GetUploadNewInfoEvent and ProgressEvent so tests can count
 * them. run builds a service with Robolectric from the intent the app started, then creates it and
 * sends it one start command. Log files and server config changes are made before the screens
 * start, so they are already there when the screens run.
 */
package bobo.com.taolehui.message;

import static bobo.com.taolehui.testing.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.event.GetUploadNewInfoEvent;
import bobo.com.taolehui.home.view.activity.LauncherActivity;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.service.GetUploadNewInfoService;
import bobo.com.taolehui.service.UploadAbnormalLogService;
import bobo.com.taolehui.testing.ScreenTest;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.controller.BackGroundController;
import bobo.general.common.model.ProgressEvent;
import bobo.general.common.utils.PathHelper;

/**
 * Background work: crash-log upload, the periodic new-goods check and the APK
 * download of the update dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends ScreenTest {
    /**
     * One collector per test instance. Registering it in setUp and removing the same object in
     * tearDown keeps one test's events out of the next.
     */
    private final Events events = new Events();

    /** Collects what the bus carries. */
    public static class Events {
        /**
         * Holds events of every subscribed type together, in arrival order.
         */
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void onEvent(GetUploadNewInfoEvent event) {
            seen.add(event);
        }

        @Subscribe
        public void onEvent(ProgressEvent event) {
            seen.add(event);
        }

        /**
         * Counts entries that are instances of the type, so subclasses count too; e.g. two
         * GetUploadNewInfoEvent and one ProgressEvent give 2 for the first type.
         */
        int count(Class<?> type) {
            int n = 0;
            for (Object o : seen) {
                n += type.isInstance(o) ? 1 : 0;
            }
            return n;
        }
    }

    @Before
    public void setUp() {
        BusManager.getBus().register(events);
    }

    @After
    public void tearDown() {
        BusManager.getBus().unregister(events);
    }

    private MainActivity startMain() {
        // Signs in before starting, so the services the main screen starts act for a member.
        signIn(10001, "13900000001");
        return start(MainActivity.class, null);
    }

    /** Runs a service the app asked for, as the system would. */
    private static <S extends Service> void run(Class<S> type, Intent intent) {
        // A null intent means the app never asked for the service; the failure message names which
        // one.
        assertNotNull("not started: " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    @Test
    public void crashLogsAreUploadedOnceAndMarkedUploaded() throws IOException {
        File dir = new File(PathHelper.externalFCLog());
        // The folder is created when missing. After upload the file gets an _UpLoaded suffix, as
        // asserted below.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File log = new File(dir, "fc_20240101_120000_000.log");
        try (FileOutputStream out = new FileOutputStream(log)) {
            out.write("java.lang.IllegalStateException: boom".getBytes(StandardCharsets.UTF_8));
        }

        startMain();
        Application app = RuntimeEnvironment.getApplication();
        // The next service the main screen started must be UploadAbnormalLogService.
        run(UploadAbnormalLogService.class, shadowOf(app).getNextStartedService());
        File uploaded = new File(dir, "fc_20240101_120000_000_UpLoaded.log");
        waitFor(uploaded::exists);
        // The file is renamed rather than copied: the old name is gone, and one app_logs record
        // holds the file's text.
        assertFalse(log.exists());
        assertEquals(1, records("app_logs").size());
        assertEquals("java.lang.IllegalStateException: boom", records("app_logs").get(0).get("content").getAsString());

        // the next start skips what was uploaded
        run(UploadAbnormalLogService.class, new Intent(app, UploadAbnormalLogService.class));
        idle();
        assertEquals(1, records("app_logs").size());
        uploaded.delete();
    }

    @Test
    public void theNewGoodsCheckRunsEveryHalfHour() {
        startMain();
        // The first resume already posts one check event, so the check started by the alarm makes
        // 2.
        waitFor(() -> events.count(GetUploadNewInfoEvent.class) == 1); // the first resume's check
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
        assertNotNull(alarm);
        // 30 * 60 * 1000 = 1,800,000 ms, half an hour, as the repeating interval.
        assertEquals(30 * 60 * 1000L, alarm.getIntervalMs());

        // the alarm goes off: the service asks the home screen to check again
        shadowOf(am).fireAlarm(alarm);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        // Other services may have been started too, so intents are skipped until the one for
        // GetUploadNewInfoService; if none is found the loop ends on null, and run then fails on
        // it.
        while (started != null && !started.getComponent().getClassName().equals(GetUploadNewInfoService.class.getName())) {
            started = shadowOf(app).getNextStartedService();
        }
        run(GetUploadNewInfoService.class, started);
        waitFor(() -> events.count(GetUploadNewInfoEvent.class) == 2);
    }

    @Test
    public void theUpdateDialogsDownloadGoesToTheDownloadManagerAndReportsProgress() {
        // The server's version config entry "1" is changed before LauncherActivity starts, so that
        // the update dialog shows as forced.
        JsonObject version = gateway.server().state().config("version").getAsJsonObject("1");
        version.addProperty("innoversion", 75);
        version.addProperty("forced", 1);
        // The permissions the launcher may ask for are granted up front, so no permission request
        // comes between start and the dialog.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.CAMERA);
        start(LauncherActivity.class, null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_download).performClick();

        Context app = RuntimeEnvironment.getApplication();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager sdm = shadowOf(dm);
        // Exactly one request is queued; its id comes from the first row of an unfiltered query
        // and is then used to fetch the request itself.
        assertEquals(1, sdm.getRequestCount());
        android.database.Cursor c = dm.query(new DownloadManager.Query());
        assertTrue(c.moveToFirst());
        DownloadManager.Request request = sdm.getRequest(c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)));
        c.close();
        // The request must fetch the APK with the package-archive MIME type.
        assertEquals("https://api.shop.example/download/app-70.apk", shadowOf(request).getUri().toString());
        assertEquals("application/vnd.android.package-archive", shadowOf(request).getMimeType().toString());

        // the download moves on: the observer reports its progress (Robolectric's download rows
        // give sizes only as longs, so the percentage itself can't be read here)
        shadowOf(request).setTotalSize(2048);
        shadowOf(request).setBytesSoFar(512);
        app.getContentResolver().notifyChange(BackGroundController.CONTENT_URI, null);
        waitFor(() -> events.count(ProgressEvent.class) == 1);
    }
}
