/*
 * Keeps the activity handed to initializeSDK for ResourcesUtil; the other calls only log.
 */
package cn.emagsoftware.gamecommunity.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for China Mobile's game community SDK, a sign-in service (not in this source): it keeps
 * the activity for ResourcesUtil and logs each call.
 */
public class GameCommunity {
	public static Activity activity;

	public static void initializeSDK(Activity activity, String gameName, String appId, String appKey,
			String gameId, String packageName) {
		GameCommunity.activity = activity;
	}

	public static void commitScoreWithRank(Context context, String rankId, int score) {
		Log.d("GameCommunity", "commitScoreWithRank " + rankId + " " + score);
	}

	public static void launchGameCommunity(Context context) {
		Log.d("GameCommunity", "launchGameCommunity");
	}

	public static void launchGameRecommend(Context context) {
		Log.d("GameCommunity", "launchGameRecommend");
	}

	public static void exit() {
		Log.d("GameCommunity", "exit");
	}
}
