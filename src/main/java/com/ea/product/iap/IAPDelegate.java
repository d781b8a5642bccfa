/*
 * Process-wide singleton that holds the active IAPService and the map from integer purchase values
 * to PayItem. Native code calls the static buy, which forwards to the installed service. The
 * service reports success back through nativeBuySuccess.
 */
package com.ea.product.iap;

import java.util.HashMap;

public class IAPDelegate {
	private static IAPDelegate instance = new IAPDelegate();
	HashMap<Integer, PayItem> codeMap = new HashMap<Integer, PayItem>();
	private IAPService iapService;

	private IAPDelegate() {
	}

	public static IAPDelegate getInstance() {
		return instance;
	}

	public static void buy(int eValue) {
		// Throws a NullPointerException if setIapService has not been called yet.
		getInstance().getIapService().buy(eValue);
	}

	public HashMap<Integer, PayItem> getCodeMap() {
		return codeMap;
	}

	public void setCodeMap(HashMap<Integer, PayItem> codeMap) {
		this.codeMap = codeMap;
	}

	public IAPService getIapService() {
		return iapService;
	}

	public void setIapService(IAPService iapService) {
		this.iapService = iapService;
	}

	public static void setInstance(IAPDelegate instance) {
		IAPDelegate.instance = instance;
	}

	static public native void nativeBuySuccess(int value);
}
