/*
 * Robolectric tests that start the app's launcher activity and check how PayService answers
 * purchases and exits. Outcomes are read from toasts and from the newest "Game" log entry, which
 * the PayService shadow writes for each call PayService makes to the game. The stub SDK answers
 * every bill as unpaid, so the test reaches the paid and cancelled outcomes by setting mIndex and
 * calling payCallback directly.
 */
package com.torletia.KillTerrorists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KillTerroristsTest {
    private Activity activity;

    @Before
    public void launch() throws Exception {
        // The activity class comes from the manifest's launch intent rather than a fixed name, and
        // setup() runs it through onCreate before each test.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torletia.KillTerrorists");
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * Log entries build up during a test, so only the last one shows the latest call; this returns
     * null if nothing has been logged yet.
     */
    private static String lastGameCall() {
        List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("Game");
        return calls.isEmpty() ? null : calls.get(calls.size() - 1).msg;
    }

    @Test
    public void start() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
        assertSame(activity, PayService.mContext);
    }

    @Test
    public void billedItemsBillTheirPayCodeAndAnswerUnpaid() {
        // Indexes and pay codes are paired by position, so indexes 1 and 4 both expect code 006.
        int[] indexes = {16, 13, 8, 10, 1, 4, 17, 14, 11};
        String[] payCodes = {"002", "003", "004", "005", "006", "006", "007", "008", "009"};
        for (int i = 0; i < indexes.length; i++) {
            PayService.pay(indexes[i]);
            // The stub's doBilling answers with result code 2, so every billed item should toast a
            // failure and report CanclePay.
            assertEquals("购买道具：[" + payCodes[i] + "] 失败！", ShadowToast.getTextOfLatestToast());
            assertEquals("CanclePay " + indexes[i], lastGameCall());
        }
    }

    @Test
    public void paidAndCancelledAnswers() {
        // mIndex is set by hand because pay() is skipped; the logged index comes from it, not from
        // the code argument.
        PayService.mIndex = 13;
        PayService.payCallback.onResult(1, "003", null);
        assertEquals("购买道具：[003] 成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("GetPay 13", lastGameCall());
        PayService.mIndex = 17;
        PayService.payCallback.onResult(3, "007", null);
        assertEquals("购买道具：[007] 取消！", ShadowToast.getTextOfLatestToast());
        assertEquals("CanclePay 17", lastGameCall());
    }

    @Test
    public void freeItemIsGrantedWithoutBilling() {
        // Index 5 is not among the billed indexes, so it should reach GetPay with no billing toast
        // at all.
        PayService.pay(5);
        assertEquals("GetPay 5", lastGameCall());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitConfirmedAndCancelled() {
        PayService.exitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work the click left queued on the main looper, so the log is read only after
        // the callback has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SendOnConfirmExit", lastGameCall());
        PayService.exitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SendOnCancelExit", lastGameCall());
    }

    @Test
    public void soundFollowsTheBillingSdk() {
        // The stub's isMusicEnabled always returns true, which is expected to come back as 1.
        assertEquals(1, PayService.GetSoundEnable());
    }
}
