/*
 * Static bridge between the native game and the GameCommunity and GameInterface SDKs. Every method
 * uses the one activity stored by setContext, so setContext must run first. Dialogs are built on
 * the UI thread through runOnUiThread, and SDK screens are opened on the GL thread through
 * runOnGLThread. On a confirmed exit it calls into native code through nativeExitGame before
 * finishing the activity. nativeSetMusic passes the SDK's music setting to native code.
 */
package com.ea.product.ferrule;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;
import cn.emagsoftware.gamecommunity.api.GameCommunity;
import cn.emagsoftware.gamecommunity.utility.ResourcesUtil;
import cn.emagsoftware.gamecommunity.utility.Util;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ChinaMobileCircle {

	/**
	 * Shared by every method and null until setContext is called; the methods dereference it, so
	 * calling them earlier throws a NullPointerException.
	 */
	static Cocos2dxActivity context;

	public static void setContext(Cocos2dxActivity _context) {
		context = _context;
	}

	/**
	 * 提交成绩cmcc
	 *
	 * @param score
	 */
	public static void commitScore(final int score) {
		// With no network connection the method returns silently: no dialog is shown and no score
		// is sent.
		if (Util.isNetworkConnected(context)) {
			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					builder.setMessage("挑战失败，点击'是'提交成绩，点击'否'再来一次");
					builder.setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									Log.d("cmcc提交成绩", "...");
									// The score is sent only when the player presses the positive
									// button; the negative button just closes the dialog.
									GameCommunity.commitScoreWithRank(context,
											"0", score);
								}
							});
					builder.setNegativeButton("否",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();
				}
			});
			// This runs right after the dialog is posted, so it is logged before the dialog
			// appears, not after the score is submitted.
			Log.d("cmcc提交成绩", "结束.");
		}
	}

	/**
	 * 打开中国移动社区
	 */
	public static void lauchCMCCGameCommunity() {
		context.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				GameCommunity.launchGameCommunity(context);

			}
		});
	}

	/**
	 * 更多游戏
	 */
	public static void moreGame() {
		context.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				GameInterface.viewMoreGames(context);
			}
		});
	}

	/**
	 * 是否打开音乐
	 */
	public static boolean isOpenMusic() {
		return GameInterface.isMusicEnabled();
	}

	/**
	 * 游戏推荐
	 */
	public static void launchGameRecommend() {
		// When offline, the activity's own showDialog displays the SDK's network-error string
		// instead of opening the recommendation screen.
		if (!Util.isNetworkConnected(context)) {
			context.showDialog("提示",
					context.getString(ResourcesUtil.getString("gc_error_network")));
		} else {

			context.runOnGLThread(new Runnable() {

				@Override
				public void run() {
					GameCommunity.launchGameRecommend(context);
				}
			});
		}
	}

	/**
	 * 弹出cmcc社区
	 */
	public static void showCmccGameCommunity() {
		if (Util.isNetworkConnected(context)) {
			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					builder.setMessage(context.getString(ResourcesUtil
							.getString("gc_login_confirm")));
					builder.setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									// Confirming calls lauchCMCCGameCommunity, which moves from
									// the UI thread to the GL thread before it opens the
									// community.
									lauchCMCCGameCommunity();
								}
							});
					builder.setNegativeButton("否",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();
				}
			});
		}
	}

	/**
	 * 退出游戏cmcc
	 */
	public static void exitCmccGame() {
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The SDK shows its exit prompt. Only onConfirmExit does anything; cancelling
				// leaves the game running.
				GameInterface.exit(context, new GameInterface.GameExitCallback() {

					@Override
					public void onConfirmExit() {
						// Teardown runs in this order: the community SDK exits, then native code
						// is told, and only then is the activity finished.
						GameCommunity.exit();
						nativeExitGame();
						context.finish();

					}

					@Override
					public void onCancelExit() {
					}
				});
			}
		});
	}

	static native void nativeExitGame();

	public static native void nativeSetMusic(int enable);

}
