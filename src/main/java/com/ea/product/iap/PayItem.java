/*
 * Immutable record of one purchasable item, pairing the name a billing channel shows with the
 * consume code it bills under.
 */
package com.ea.product.iap;

/**
 * One purchasable item: its name and the channel's consume code.
 */
public class PayItem {
	private final int value;
	private final String name;
	private final String consumCode;

	public PayItem(int value, String name, String consumCode) {
		this.value = value;
		this.name = name;
		this.consumCode = consumCode;
	}

	public String getName() {
		return name;
	}

	public String getConsumCode() {
		return consumCode;
	}
}
