/*
 * Looks up string ids through GameCommunity's stored activity.
 */
package cn.emagsoftware.gamecommunity.utility;

import cn.emagsoftware.gamecommunity.api.GameCommunity;

/**
 * Stand-in for the game community SDK's resource lookup: ids of the app's own strings.
 */
public class ResourcesUtil {

	public static int getString(String name) {
		return GameCommunity.activity.getResources().getIdentifier(name, "string",
				GameCommunity.activity.getPackageName());
	}
}
