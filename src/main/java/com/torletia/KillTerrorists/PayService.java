/*
 * Connects native game code to the GameInterface billing API. pay stores the item index, maps it
 * to a pay code on the UI thread, then either starts billing or grants the item at once. The
 * shared callback reports the outcome to native code using that stored index. exitGame forwards
 * the user's exit choice the same way.
 */
package com.torletia.KillTerrorists;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

public class PayService {
    /**
     * Must hold an Activity before pay or exitGame runs, since both use it.
     */
    static Activity mContext;
    /**
     * Index of the item in progress; pay sets it, the callback reads it and then resets it to -1.
     */
    public static int mIndex;

    static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {

        public void onResult(int resultCode, String billingIndex, Object obj) {

            String result = "";
            // Code 1 grants the item, while 2 and any other code cancel it; native code receives
            // mIndex, not billingIndex.
            switch (resultCode) {
            case 1:
                result = "购买道具：[" + billingIndex + "] 成功！";
                GetPay(mIndex);
                break;
            case 2:
                result = "购买道具：[" + billingIndex + "] 失败！";
                CanclePay(mIndex);
                break;
            default:
                result = "购买道具：[" + billingIndex + "] 取消！";
                CanclePay(mIndex);
                break;
            }
            // Cleared once the outcome is reported, marking that no purchase is pending.
            mIndex = -1;
            Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();

        }

    };
    public static int GetSoundEnable() {
        return GameInterface.isMusicEnabled()?1:0;
    }

    public static void pay(int index){
        mIndex = index;
        // Billing must start on the UI thread, so the lookup and call run there after pay returns.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Items without a billing code are granted directly
                String payCode = "";
                switch(mIndex){
                    case 16 : {
                        payCode = "002";
                    }
                    break;
                    case 13 : {
                        payCode = "003";
                    }
                    break;
                    case 8 : {
                        payCode = "004";
                    }
                    break;                    
                    case 10 : {
                        payCode = "005";
                    }
                    break;
                    // Indices 1 and 4 share one pay code, e.g. pay(4) bills code "006".
                    case 1 : 
                    case 4 : {
                        payCode = "006";
                    }
                    break;
                    case 17 : {
                        payCode = "007";
                    }
                    break;
                    case 14 : {
                        payCode = "008";
                    }
                    break;
                    case 11 : {
                        payCode = "009";
                    }
                    break;
                }
                // An index with no case, e.g. 2, leaves payCode empty, so the item is granted with
                // no billing dialog.
                if(!payCode.isEmpty()){
                    GameInterface.doBilling(mContext, true,true,payCode,null, payCallback);
                    Log.d("Buy", "start buy");
                }else{
                    Log.d("Buy", "Get Item Directly");
                    GetPay(mIndex);
                }
            }
        });
    }
    public static void exitGame() {
        GameInterface.exit(mContext, new GameInterface.GameExitCallback() {

            public void onConfirmExit() {
                SendOnConfirmExit();
            }

            public void onCancelExit() {
                SendOnCancelExit();
            }
        });
    }    
    public static native void GetPay(int index);
    public static native void CanclePay(int index);
    public static native void SendOnConfirmExit();
    public static native void SendOnCancelExit();
}
