/*
 * Stand-in for the host framework's pay base: the game's framework can't be had. It keeps the
 * context and listener, then calls onInit().
 */
package r242.x243.h341;

import android.content.Context;

public abstract class BasePay implements PayInterface {

	protected Context mContext;
	protected PayListener mOnPayListener;

	public BasePay(Context context, PayListener listener) {
		mContext = context;
		mOnPayListener = listener;
		onInit();
	}

	protected abstract void onInit();
}
