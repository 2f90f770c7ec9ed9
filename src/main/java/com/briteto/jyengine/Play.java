package com.briteto.jyengine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.briteto.jingyun.zjvinson.interfaces.GameCallback;
import com.briteto.jyengine.bs.httpEntity.TurnEntity;
import com.briteto.sg.StreamGamePrefs;

import java.util.ArrayList;

public class Play {

    public static void startGameActivity(Context context) {
        Intent intent=new Intent(context,GameActivity.class);
        // NEW_TASK is needed because the context may not be an Activity, for example an
        // Application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Plays a game whose server an online room's play answer gave: the prefs go into JyConfig and
     * the game starts on this engine (GameActivity, the message server) without a second
     * api/playGame; an activity that starts it gets the app's game overlays and messages.
     */
    public static void startRtcActivity(Context context, StreamGamePrefs prefs) {
        JyConfig config = JyConfig.getInstance();
        config.msUrl = prefs.msUrl;
        config.gl_key = prefs.gl_key;
        config.gl_ip = prefs.gl_ip;
        config.sc_id = prefs.sc_id;
        config.game_id = prefs.game_id;
        config.en_game_name = prefs.game;
        config.play_config = prefs.play_config;
        config.sn_user_id = "" + prefs.sn_user_id;
        TurnEntity turn = new TurnEntity();
        turn.setTurn_url(prefs.turnUrl);
        turn.setTurn_user(prefs.turnUsr);
        turn.setTurn_password(prefs.turnPsw);
        config.turns = new ArrayList<>();
        config.turns.add(turn);
        WhaleCloud.getInstance().startGame_V1(context instanceof Activity ? new GameCallback((Activity) context) : null);
    }
}
