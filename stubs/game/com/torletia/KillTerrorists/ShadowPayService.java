// Stand-in for the game's native library: a Robolectric shadow of PayService whose
// native methods log each call (tag "Game"), so runs and tests see what the game was told.
package com.torletia.KillTerrorists;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each message is the method name, followed by a space and the index for pay calls.
 */
@Implements(PayService.class)
public class ShadowPayService {
    @Implementation
    protected static void GetPay(int index) {
        Log.d("Game", "GetPay " + index);
    }

    @Implementation
    protected static void CanclePay(int index) {
        Log.d("Game", "CanclePay " + index);
    }

    @Implementation
    protected static void SendOnConfirmExit() {
        Log.d("Game", "SendOnConfirmExit");
    }

    @Implementation
    protected static void SendOnCancelExit() {
        Log.d("Game", "SendOnCancelExit");
    }
}
