/*
 * Logs fee checks, then answers at once: smsOK if paid, else smsFail.
 */
package cn.game189.sms;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for China Telecom's SMS billing SDK (not in this source). A billing service: it answers
 * unpaid unless a test sets {@link #paid}.
 */
public class SMS {
	public static boolean paid;

	public static void checkFee(String feeName, Activity activity, SMSListener listener, String feeCode,
			String question, String successText) {
		Log.d("SMS", "checkFee " + feeName + " " + feeCode + " " + question);
		if (paid) {
			listener.smsOK(feeName);
		} else {
			listener.smsFail(feeName, 1);
		}
	}
}
