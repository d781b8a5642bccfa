/*
 * Robolectric tests that start the Ferrule activity and drive its billing, score, community and
 * exit calls through the stubbed SDKs, judging results by the messages the stubs and the app log.
 * Each test builds a fresh activity in start and flips the stubs' static switches to choose paid,
 * unpaid or muted outcomes. It calls idle after anything that may hop threads, so queued GL and UI
 * work has run before it asserts.
 */
package com.ea.product.ferrule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;
import cn.emagsoftware.gamecommunity.utility.ResourcesUtil;
import cn.game189.sms.SMS;

import com.ea.product.iap.IAPDelegate;
import com.ea.product.iap.PayItem;
import com.ea.product.iap.channel.IAPCT;
import com.ea.product.iap.channel.IAPChinaMobile;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FerruleTest {
	private Ferrule activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Ferrule.class).setup().get();
	}

	@After
	public void resetSwitches() {
		// Static stub flags outlive a single test in one JVM, so a paid or muted state would
		// otherwise leak into the next test.
		GameInterface.paid = false;
		GameInterface.musicEnabled = true;
		SMS.paid = false;
	}

	private static List<String> logs(String tag) {
		// ShadowLog keeps every entry; this keeps only the messages under one tag, in the order
		// they were logged.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private void idle() {
		// The GL stub runs tasks one at a time in order, so once this marker task completes, every
		// GL task queued before it has run.
		CompletableFuture<Void> glDone = new CompletableFuture<>();
		activity.runOnGLThread(() -> glDone.complete(null));
		glDone.join();
		// Draining the main looper afterwards runs UI work those GL tasks posted, such as dialogs;
		// draining first could miss it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void goOffline() {
		// With no active network, Util.isNetworkConnected reports false for the rest of the test.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	private AlertDialog click(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		// Button handlers may queue GL or UI work, so idle runs before the caller inspects
		// results.
		idle();
		return dialog;
	}

	@Test
	public void startSetsChannelItemsAndCommunity() {
		// The default channel is China Mobile, and keys 1 to 3 map to consume codes 000, 001 and
		// 002.
		assertTrue(IAPDelegate.getInstance().getIapService() instanceof IAPChinaMobile);
		String[][] items = { { "复活功能", "000" }, { "1元彩票", "001" }, { "2元彩票", "002" } };
		for (int key = 1; key <= 3; key++) {
			PayItem item = IAPDelegate.getInstance().getCodeMap().get(key);
			assertEquals(items[key - 1][0], item.getName());
			assertEquals(items[key - 1][1], item.getConsumCode());
		}
		// ResourcesUtil reads GameCommunity.activity, so this resolves only if activity setup
		// initialized the community SDK.
		assertEquals("网络未连接，请检查网络设置", activity.getString(ResourcesUtil.getString("gc_error_network")));
	}

	@Test
	public void buyThroughChinaMobile() {
		IAPDelegate.buy(1);
		idle();
		// Unpaid, doBilling ends in onBillingFail and nothing is logged under the cmcc tag.
		assertEquals(List.of("doBilling 000"), logs("GameInterface"));
		assertTrue(logs("cmcc支付返回").isEmpty());
		GameInterface.paid = true;
		IAPDelegate.buy(2);
		idle();
		assertEquals("doBilling 001", logs("GameInterface").get(1));
		// Once paid, buy(2) bills code 001 and success logs the key 2.
		assertEquals(List.of("枚举值是2"), logs("cmcc支付返回"));
	}

	@Test
	public void buyThroughChinaTelecom() {
		IAPDelegate.getInstance().setIapService(new IAPCT(activity));
		IAPDelegate.buy(1);
		idle();
		// Telecom checkFee gets the item name, code and a purchase question, and even a failure
		// logs key 1 under the telecom tag.
		assertEquals(List.of("checkFee 复活功能 000 是否购买复活功能?"), logs("SMS"));
		assertEquals(List.of("枚举值是1"), logs("电信支付返回"));
		assertTrue(logs("cmcc支付返回").isEmpty());
		SMS.paid = true;
		IAPDelegate.buy(3);
		idle();
		// A telecom success is logged under the cmcc tag, here with key 3.
		assertEquals(List.of("枚举值是3"), logs("cmcc支付返回"));
	}

	@Test
	public void commitScoreAsksOnlineOnly() {
		ChinaMobileCircle.commitScore(120);
		AlertDialog dialog = click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("挑战失败，点击'是'提交成绩，点击'否'再来一次", shadowOf(dialog).getMessage());
		// Confirming the prompt submits the score under rank id 0.
		assertEquals(List.of("commitScoreWithRank 0 120"), logs("GameCommunity"));
		ChinaMobileCircle.commitScore(80);
		dialog = click(DialogInterface.BUTTON_NEGATIVE);
		goOffline();
		ChinaMobileCircle.commitScore(50);
		// Declining submits nothing, and offline no new dialog appears, so the log count stays at
		// one.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, logs("GameCommunity").size());
	}

	@Test
	public void communityOpensOnConfirmOnline() {
		ChinaMobileCircle.showCmccGameCommunity();
		AlertDialog dialog = click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("是否进入游戏社区？", shadowOf(dialog).getMessage());
		assertTrue(logs("GameCommunity").isEmpty());
		ChinaMobileCircle.showCmccGameCommunity();
		dialog = click(DialogInterface.BUTTON_POSITIVE);
		// Only the positive button launches the community.
		assertEquals(List.of("launchGameCommunity"), logs("GameCommunity"));
		goOffline();
		ChinaMobileCircle.showCmccGameCommunity();
		// Offline, the community prompt is not shown at all.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void recommendLaunchesOnlineAndWarnsOffline() {
		ChinaMobileCircle.launchGameRecommend();
		idle();
		assertEquals(List.of("launchGameRecommend"), logs("GameCommunity"));
		goOffline();
		ChinaMobileCircle.launchGameRecommend();
		idle();
		// Offline, the recommend call shows a warning dialog instead of launching.
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("提示", dialog.getTitle());
		assertEquals("网络未连接，请检查网络设置", dialog.getMessage());
		assertEquals(1, logs("GameCommunity").size());
	}

	@Test
	public void moreGamesOnGlThread() {
		ChinaMobileCircle.moreGame();
		idle();
		assertEquals(List.of("viewMoreGames"), logs("GameInterface"));
	}

	@Test
	public void musicFollowsBilling() {
		// isOpenMusic follows GameInterface.isMusicEnabled, which the stub starts as true.
		assertTrue(ChinaMobileCircle.isOpenMusic());
		GameInterface.musicEnabled = false;
		assertFalse(ChinaMobileCircle.isOpenMusic());
	}

	@Test
	public void exitOnlyOnConfirm() {
		ChinaMobileCircle.exitCmccGame();
		idle();
		click(DialogInterface.BUTTON_NEGATIVE);
		// Cancelling leaves the activity running, while confirming logs GameCommunity.exit and
		// finishes the activity.
		assertFalse(activity.isFinishing());
		ChinaMobileCircle.exitCmccGame();
		idle();
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of("exit"), logs("GameCommunity"));
		assertTrue(activity.isFinishing());
	}
}
