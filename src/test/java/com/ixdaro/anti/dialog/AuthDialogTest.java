package com.ixdaro.anti.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import com.zendano.cubetd.zombie.R;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Scanner;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthDialogTest {
    private static Process service;
    private CountDownLatch answered;
    private String result;

    @BeforeClass
    public static void startService() throws Exception {
        service = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/verify/VerifyServer.java")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        new Scanner(service.getInputStream()).nextLine();
    }

    @AfterClass
    public static void stopService() {
        service.destroy();
    }

    private AuthDialog submit(String name, String id) throws Exception {
        answered = new CountDownLatch(1);
        result = null;
        AuthDialog dialog = new AuthDialog(Robolectric.setupActivity(Activity.class), "7", "42", new AuthDialog.AuthListener() {
            public void success(int status, boolean isAdult) {
                result = status + " " + isAdult;
                answered.countDown();
            }

            public void fail() {
                result = "fail";
                answered.countDown();
            }

            public void cancel() {
            }
        });
        dialog.show();
        ((EditText) dialog.findViewById(R.id.auth_et_namet)).setText(name);
        ((EditText) dialog.findViewById(R.id.auth_et_id)).setText(id);
        dialog.findViewById(R.id.auth_btn).performClick();
        answered.await(5, TimeUnit.SECONDS);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String bornYearsAgo(int years) {
        return "110101" + LocalDate.now().minusYears(years).format(DateTimeFormatter.BASIC_ISO_DATE) + "123X";
    }

    @Test
    public void emptyFieldSendsNothing() throws Exception {
        assertTrue(submit("", bornYearsAgo(30)).isShowing());
        assertNull(result);
        assertEquals("请输入姓名和身份证号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adultAndMinorAreVerified() throws Exception {
        assertFalse(submit("张三", bornYearsAgo(18)).isShowing());
        assertEquals("0 true", result);
        assertFalse(submit("李四", bornYearsAgo(17)).isShowing());
        assertEquals("0 false", result);
    }

    @Test
    public void invalidIdFailsAndDialogStays() throws Exception {
        assertTrue(submit("王五", "110101199013011234").isShowing());
        assertEquals("fail", result);
    }
}
