package com.zendano.cubetd.zombie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.core.content.FileProvider;
import com.ixdaro.anti.dialog.ExitDialog;
import java.io.File;
import java.nio.file.Files;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Object shown(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private Intent answer(int button) {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertNotNull(((ImageView) ((ViewGroup) shown(splash)).getChildAt(0)).getDrawable());
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashAgreeStartsGameAndRefuseStartsNothing() {
        assertEquals(AppActivity.class.getName(), answer(AlertDialog.BUTTON_POSITIVE).getComponent().getClassName());
        assertNull(answer(AlertDialog.BUTTON_NEGATIVE));
    }

    @Test
    public void gameScreenShowsAndGivesValues() {
        assertNotNull(shown(Robolectric.setupActivity(AppActivity.class)));
        assertEquals("1.0", AppActivity.getV(0));
        assertEquals("com.zendano.cubetd.zombie.fileprovider", AppActivity.getV(1));
    }

    @Test
    public void loadAllLoadsTheAdapters() {
        AppActivity.loadAll();
    }

    @Test
    public void exitDialogCannotBeCancelled() {
        ExitDialog dialog = new ExitDialog(Robolectric.setupActivity(Activity.class));
        dialog.show();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void fileProviderServesAppFiles() throws Exception {
        File file = new File(app.getFilesDir(), "save.txt");
        Files.write(file.toPath(), "level 3".getBytes());
        Uri uri = FileProvider.getUriForFile(app, "com.zendano.cubetd.zombie.fileprovider", file);
        assertEquals("level 3", new Scanner(app.getContentResolver().openInputStream(uri)).nextLine());
    }

    @Test
    public void webViewLoadsIntentUrl() {
        Intent intent = new Intent(app, AppWebView.class).setData(Uri.parse("https://example.com/"));
        WebView web = (WebView) shown(Robolectric.buildActivity(AppWebView.class, intent).setup().get());
        assertEquals("https://example.com/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void notificationIsPosted() {
        app.sendBroadcast(new Intent(app, AppNotification.class).putExtra(Intent.EXTRA_TITLE, "T").putExtra(Intent.EXTRA_TEXT, "X"));
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("T", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("X", n.extras.getString(Notification.EXTRA_TEXT));
    }
}
