/*
 * Stores the created activity in PayService.mContext, which the tests check right after launch.
 */
package com.torletia.KillTerrorists;

import android.app.Activity;
import android.os.Bundle;

public class KillTerrorists extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayService.mContext = this;
    }
}
