/*
 * Robolectric tests of the app's screens, dialogs, file provider and notification. A VerifyServer
 * process runs for the whole class; AppTest is the AuthListener, so auth callbacks set the result
 * field that showsAfterVerifying polls. Helpers read an activity's root content view and drain the
 * paused main looper before assertions.
 */
package com.zendano.cubetd.zombie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;
import androidx.core.content.FileProvider;
import com.ixdaro.anti.dialog.*;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Scanner;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest implements AuthDialog.AuthListener {
    private static Process verifyService;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Volatile because it may be written off the test thread during polling; null means no
     * callback yet.
     */
    private volatile String result;

    private static Object shown(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the activity started after clicking the given splash dialog button, or null if none;
     * asserts the splash shows an image and finishes either way.
     */
    private Intent answer(int button) {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertNotNull(((ImageView) ((ViewGroup) shown(splash)).getChildAt(0)).getDrawable());
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashAgreeAndRefuse() {
        assertEquals(AppActivity.class.getName(), answer(AlertDialog.BUTTON_POSITIVE).getComponent().getClassName());
        assertNull(answer(AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void gameScreenValuesAndLoadAll() {
        assertNotNull(shown(Robolectric.setupActivity(AppActivity.class)));
        assertEquals("1.0", AppActivity.getV(0));
        assertEquals("com.zendano.cubetd.zombie.fileprovider", AppActivity.getV(1));
        AppActivity.loadAll();
    }

    @BeforeClass
    public static void startVerifyService() throws Exception {
        verifyService = new ProcessBuilder("java", "stubs/verify/VerifyServer.java").redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the server prints its ready line, written after server.start(), so no test
        // posts before it listens.
        new Scanner(verifyService.getInputStream()).nextLine();
    }

    @AfterClass
    public static void stopVerifyService() {
        verifyService.destroy();
    }

    /**
     * Records e.g. "0 true"; cancel leaves result untouched.
     */
    public void success(int status, boolean isAdult) {
        result = status + " " + isAdult;
    }

    public void fail() {
        result = "fail";
    }

    public void cancel() {
    }

    /**
     * Waits up to 3 s (30 × 100 ms) for a callback, then 200 ms more and a looper idle so UI work
     * the dialog posted runs before isShowing is read.
     */
    private boolean showsAfterVerifying(String name, String id) throws Exception {
        result = null;
        AuthDialog dialog = new AuthDialog(Robolectric.setupActivity(Activity.class), "7", "42", this);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.auth_et_namet)).setText(name);
        ((EditText) dialog.findViewById(R.id.auth_et_id)).setText(id);
        dialog.findViewById(R.id.auth_btn).performClick();
        for (int i = 0; i < 30 && result == null; i++) Thread.sleep(100);
        Thread.sleep(200);
        idle();
        return dialog.isShowing();
    }

    @Test
    public void verification() throws Exception {
        // Empty name: a toast and no callback expected.
        assertTrue(showsAfterVerifying("", "110101199001011234"));
        assertNull(result);
        assertEquals("请输入姓名和身份证号码", ShadowToast.getTextOfLatestToast());
        // Digits 7 to 14 give birth date 19900101, more than 18 years ago, so the server returns
        // isAdult true.
        assertFalse(showsAfterVerifying("张三", "110101199001011234"));
        assertEquals("0 true", result);
        // Born ten years ago, birth plus 18 years is after today, so isAdult is false; the final X
        // still matches the server's pattern.
        assertFalse(showsAfterVerifying("张三", "110101" + (LocalDate.now().getYear() - 10) + "0101123X"));
        assertEquals("0 false", result);
        // Month 13 makes BASIC_ISO_DATE parsing throw, the server answers code 2, and the dialog
        // must call fail and stay open.
        assertTrue(showsAfterVerifying("张三", "110101199013011234"));
        assertEquals("fail", result);
    }

    @Test
    public void exitDialogStays() {
        ExitDialog dialog = new ExitDialog(Robolectric.setupActivity(Activity.class));
        dialog.show();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void fileProvider() throws Exception {
        File file = new File(app.getFilesDir(), "save.txt");
        Files.write(file.toPath(), "level 3".getBytes());
        // getUriForFile throws IllegalArgumentException unless a provider with this authority has
        // a path covering the files directory.
        Uri uri = FileProvider.getUriForFile(app, "com.zendano.cubetd.zombie.fileprovider", file);
        assertEquals("level 3", new Scanner(app.getContentResolver().openInputStream(uri)).nextLine());
    }

    @Test
    public void webViewLoadsUrl() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/"));
        WebView web = (WebView) shown(Robolectric.buildActivity(AppWebView.class, intent).setup().get());
        assertEquals("https://example.com/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void notificationIsPosted() {
        // An explicit broadcast; the receiver runs only after idle, so the notification exists
        // when read.
        app.sendBroadcast(new Intent(app, AppNotification.class).putExtra(Intent.EXTRA_TITLE, "T").putExtra(Intent.EXTRA_TEXT, "X"));
        idle();
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("T", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("X", n.extras.getString(Notification.EXTRA_TEXT));
    }
}
