/*
 * Implements the ad and pay listener interfaces, so one object can be handed to every adapter and
 * to MiPay. Each callback becomes one string in events, for example onPostPay(false, 3) gives
 * "onPostPay false 3", and is logged under the tag "Host".
 */
package host;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import adsdk.core.ad.AdEventListener;
import r242.x243.h341.PayListener;
import r242.x243.r244.AdListener;

/** A listener of the host's: keeps what it hears, in order, and logs it. */
public class Heard implements AdListener, AdEventListener, PayListener {

	public final List<String> events = new ArrayList<>();

	private void hear(String event) {
		events.add(event);
		Log.i("Host", "heard " + event);
	}

	@Override
	public void onShow() {
		hear("onShow");
	}

	@Override
	public void onClick() {
		hear("onClick");
	}

	@Override
	public void onDismissed() {
		hear("onDismissed");
	}

	@Override
	public void onDataResuest() {
		hear("onDataResuest");
	}

	@Override
	public void onError(String message) {
		// The prefix sets errors apart from the other events; "no position id" is recorded as
		// "onError no position id".
		hear("onError " + message);
	}

	@Override
	public void onPostPay(Boolean result, int payId) {
		hear("onPostPay " + result + " " + payId);
	}
}
