package com.briteto.jyengine;

import android.content.Context;
import android.content.Intent;

public class Play {

    public static void startGameActivity(Context context) {
        Intent intent=new Intent(context,GameActivity.class);
        // NEW_TASK is needed because the context may not be an Activity, for example an
        // Application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


}
