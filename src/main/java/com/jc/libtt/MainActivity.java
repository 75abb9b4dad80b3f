package com.jc.libtt;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jc.jinchanlib.JCSDKManage;

/** The game's screen: it inits the TT channel, shows the splash and asks for the exit dialog on the back key. */
public class MainActivity extends Activity {

    /** The group whose settings ship as the asset jc_tt_game.json. */
    static final String GROUP_ID = "jc_tt_game";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TTAdHelper.initSDK(this, GROUP_ID);
        JCSDKManage.getInstance().showSplash();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            JCSDKManage.getInstance().exitGame();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
