/*
 * Callbacks for SMS fee results.
 */
package cn.game189.sms;

/**
 * Stand-in for China Telecom's SMS billing callback (SDK not in this source).
 */
public interface SMSListener {
	void smsOK(String feeName);

	void smsFail(String feeName, int errorCode);

	void smsCancel(String feeName, int errorCode);
}
