/*
 * Purchase service for the GameInterface billing SDK. The constructor initializes the SDK with the
 * activity, so the service has to be built before any purchase. buy bills the PayItem's consume
 * code. Only success reaches native code, on the GL thread; cancel and failure do nothing.
 */
package com.ea.product.iap.channel;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.ea.product.iap.IAPDelegate;
import com.ea.product.iap.IAPService;

import org.cocos2dx.lib.Cocos2dxActivity;

public class IAPChinaMobile implements IAPService {
	private final Cocos2dxActivity activity;

	public IAPChinaMobile(Cocos2dxActivity activity) {
		this.activity = activity;
		GameInterface.initializeApp(activity);
	}

	@Override
	public void buy(final int eValue) {
		// eValue must be a key in the code map, or get returns null and getConsumCode throws.
		GameInterface.doBilling(activity, true, true, IAPDelegate.getInstance().getCodeMap().get(eValue).getConsumCode(),
				new GameInterface.BillingCallback() {

					@Override
					public void onUserOperCancel(String billingIndex) {
					}

					@Override
					public void onBillingSuccess(String billingIndex) {
						// The callbacks ignore billingIndex; the item is identified by the
						// captured eValue, which is passed to nativeBuySuccess on the GL thread.
						activity.runOnGLThread(new Runnable() {

							@Override
							public void run() {
								Log.d("cmcc支付返回", "枚举值是" + eValue);
								IAPDelegate.nativeBuySuccess(eValue);

							}
						});
					}

					@Override
					public void onBillingFail(String billingIndex) {
					}
				});
	}

}
