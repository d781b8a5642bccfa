/*
 * Main activity. On creation it points the static helpers at itself and installs the GameInterface
 * purchase service. It then fills the shared code map with purchasable items and initializes the
 * GameCommunity SDK. Finally it passes the music setting to native code as 1 or 0. The static
 * block loads the native library "ferrule" when the class loads, before onCreate runs.
 */
package com.ea.product.ferrule;

import android.os.Bundle;

import cn.emagsoftware.gamecommunity.api.GameCommunity;

import com.ea.product.iap.IAPDelegate;
import com.ea.product.iap.PayItem;
import com.ea.product.iap.channel.IAPChinaMobile;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Ferrule extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ChinaMobileCircle.setContext(this);
		// This must happen before native code calls IAPDelegate.buy, which forwards to whichever
		// service is installed here.
		IAPDelegate.getInstance().setIapService(new IAPChinaMobile(this));
		
		// The keys are the values native code passes to buy; each PayItem supplies the name and
		// consume code that the billing services read.
		HashMap<Integer, PayItem> codeMap = IAPDelegate.getInstance().getCodeMap();
		codeMap.put(1, new PayItem(1, "复活功能", "000"));
		codeMap.put(2, new PayItem(2, "1元彩票", "001"));
		codeMap.put(3, new PayItem(2, "2元彩票", "002"));

		// 初始化社区sdk
		GameCommunity.initializeSDK(this, "来一套", "YOUR_APP_ID", "YOUR_APP_KEY", "12151", "com.ea.product.ferrule");
		
		// 获取音乐设置并通知cocos 1开 0关
		ChinaMobileCircle.nativeSetMusic(ChinaMobileCircle.isOpenMusic() ? 1 : 0);
	}

	static {
		System.loadLibrary("ferrule");
	}
}
