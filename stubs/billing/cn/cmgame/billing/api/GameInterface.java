// Stand-in for the operator's billing SDK, which no registry serves: only the members PayService calls.
// It charges nothing: every bill answers unpaid.
package cn.cmgame.billing.api;

import android.app.AlertDialog;
import android.content.Context;

/**
 * doBilling answers on the caller's thread with code 2 before it returns, and exit's buttons call
 * back only when clicked.
 */
public class GameInterface {
    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();
        void onCancelExit();
    }

    public static boolean isMusicEnabled() {
        return true;
    }

    public static void doBilling(Context context, boolean first, boolean second, String billingIndex, String extra, IPayCallback callback) {
        callback.onResult(2, billingIndex, null);
    }

    public static void exit(Context context, GameExitCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onConfirmExit())
                .setNegativeButton("取消", (dialog, which) -> callback.onCancelExit())
                .show();
    }
}
