// Stand-in for the Youmi ad SDK's AdManager, which no registry serves: an ad service is not
// rebuilt. init takes the app's id and settings and does nothing with them.
package net.youmi.android;

public class AdManager {

	public static void init(String appId, String appSecret, int requestInterval, boolean testMode,
			String version) {
	}
}
