/*
 * Stand-in for the host framework's pay manager: the game's framework can't be had. It keeps the
 * mandatory pay string and the pays that the host registered by name.
 */
package r242.x243.h341.q354;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import r242.x243.h341.BasePay;

public class PayManager {

	private static PayManager instance;

	private final Map<String, BasePay> pays = new HashMap<>();
	private String mandatoryPayString;

	public static PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	public void setMandatoryPayString(String name) {
		mandatoryPayString = name;
	}

	public void openUseMessagePay() {
		Log.i("PayManager", "message pay opened");
	}

	/** The mandatory pay string that was set. */
	public String getPayChannelString(String name) {
		return mandatoryPayString;
	}

	/** The host registers a pay under a name. */
	public void registerPay(String name, BasePay pay) {
		pays.put(name, pay);
	}

	public BasePay getPayAtName(String name) {
		return pays.get(name);
	}
}
