/*
 * Purchase service that bills through the SMS library's checkFee. It looks up the PayItem for
 * eValue in the shared code map to get the fee name, consume code and confirmation prompt. Each
 * listener callback is posted to the GL thread. Only smsOK reports to native code through
 * nativeBuySuccess; failure and cancel only log.
 */
package com.ea.product.iap.channel;

import android.util.Log;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import com.ea.product.iap.IAPDelegate;
import com.ea.product.iap.IAPService;

import org.cocos2dx.lib.Cocos2dxActivity;

public class IAPCT implements IAPService {
	private final Cocos2dxActivity activity;

	public IAPCT(Cocos2dxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void buy(final int eValue) {
		Log.d("电信计费", "......");
		// eValue must be a key in the code map: HashMap.get returns null for a missing key, so
		// getName would throw before any SMS is sent. The same entry is read three times.
		SMS.checkFee(IAPDelegate.getInstance().getCodeMap().get(eValue).getName(), activity,
				new SMSListener() {

					@Override
					public void smsOK(final String feeName) {
						// The GL thread is used so the native success callback runs on the game's
						// thread, not the SMS library's callback thread.
						activity.runOnGLThread(new Runnable() {

							@Override
							public void run() {
								Log.d("cmcc支付返回", "枚举值是" + eValue);
								// eValue is the captured argument to buy, not feeName, so native
								// code gets back the same key it asked for.
								IAPDelegate.nativeBuySuccess(eValue);

							}
						});

					}

					@Override
					public void smsFail(String feeName, int errorCode) {
						activity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Log.d("电信支付返回", "枚举值是" + eValue);
							}
						});
					}

					@Override
					public void smsCancel(String feeName, int errorCode) {
						activity.runOnGLThread(new Runnable() {

							@Override
							public void run() {
								Log.d("电信支付返回", "枚举值是" + eValue);
							}
						});
					}
				}, IAPDelegate.getInstance().getCodeMap().get(eValue).getConsumCode(),
				"是否购买" + IAPDelegate.getInstance().getCodeMap().get(eValue).getName() + "?", "购买已经成功");
	}
}
