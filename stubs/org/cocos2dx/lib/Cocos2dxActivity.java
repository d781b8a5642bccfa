/*
 * Queues GL work on one ordered background thread and builds dialogs on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine is not in this source): GL-thread work
 * runs in order on one thread of its own, which, like the engine's GL thread, has no Looper.
 */
public class Cocos2dxActivity extends Activity {
	private final ExecutorService glThread = Executors.newSingleThreadExecutor();

	public void runOnGLThread(Runnable runnable) {
		glThread.execute(runnable);
	}

	public void showDialog(final String title, final String message) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				new AlertDialog.Builder(Cocos2dxActivity.this).setTitle(title).setMessage(message)
						.setPositiveButton("OK", null).show();
			}
		});
	}
}
