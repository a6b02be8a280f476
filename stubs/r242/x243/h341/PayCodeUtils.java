/*
 * Stand-in for the host framework's pay codes: the game's framework can't be had. The host sets
 * the codes, e.g. {"Mi":{"3":{"alias":"gold_3"}}}.
 */
package r242.x243.h341;

import org.json.JSONObject;

public class PayCodeUtils {

	private static JSONObject payCodes = new JSONObject();

	/** The host hands in its pay codes, by channel and then by pay id. */
	public static void setPayCodes(JSONObject codes) {
		payCodes = codes;
	}

	/** The pay code of that id under that channel, null when there is none. */
	public static JSONObject getObjectPayCode(String channel, int payId) {
		JSONObject codes = payCodes.optJSONObject(channel);
		return codes == null ? null : codes.optJSONObject(String.valueOf(payId));
	}
}
