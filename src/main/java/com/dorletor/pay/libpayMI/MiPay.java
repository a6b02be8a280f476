/*
 * Adapts the BasePay flow to the game-center SDK. initSDK configures that SDK with the app ID and
 * key from meta-data, and onInit schedules an automatic login 1.5 seconds later and registers this
 * channel with PayManager. pay() looks up a product alias through PayCodeUtils and hands the
 * request to another named channel when there is no code. When logged out it defers the purchase
 * until login succeeds; otherwise it starts an online purchase. Results go through postRuntime to
 * mOnPayListener, and mGoodsId, isLogin and isPay carry state between pay() and the login
 * callback.
 */
package com.dorletor.pay.libpayMI;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import r242.t384.LogUtils;
import r242.x243.g316.AppUtils;
import r242.x243.h341.q354.PayManager;
import r242.x243.h341.PayInterface;
import r242.x243.h341.PayCodeUtils;
import r242.x243.h341.BasePay;
import r242.x243.h341.PayListener;
import r242.x243.j375.UserInfo;

/**
 * 小米支付适配
 */
public class MiPay extends BasePay implements PayInterface {

	/** 当前支付id **/
	private int mGoodsId = -1;
	/**
	 * Static, so all instances share the handler made by the first onInit, bound to that thread's
	 * looper; postRuntime needs onInit to have run, because this is only set there.
	 */
	private static Handler _handler;
	/** 是否登录 **/
	private Boolean isLogin = false;
	/**
	 * Set when pay() had to start a login; the login callback then retries pay(mGoodsId), which
	 * clears it.
	 */
	private Boolean isPay = false;

	public MiPay(Context pContext, PayListener pOnPayListener) {
		super(pContext, pOnPayListener);
	}

	@Override
	protected void onInit() {
		// 初始化handler
		if (_handler == null) {
			_handler = new Handler();
		}
		// 延迟1.5秒自动登陆
		TimerTask task = new TimerTask() {
			// Runs on the Timer's background thread, so this automatic login call is made off the
			// main thread.
			public void run() {
				login();
			}
		};
		Timer timer = new Timer();
		timer.schedule(task, 1500);

		PayManager.getInstance().setMandatoryPayString("XiaoMi");
		PayManager.getInstance().openUseMessagePay();
	}

	/**
	 * 初始化小米支付SDK
	 * 
	 * @param pContext
	 */
	public static void initSDK(Context pContext) {
		Log.i("CymeZo", "小米初始化，当前appid:" + AppUtils.getMetaDataKey(pContext, "MI_APPID") + "，当前appkey:"
				+ AppUtils.getMetaDataKey(pContext, "MI_APPKEY"));

		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId(AppUtils.getMetaDataKey(pContext, "MI_APPID"));
		appInfo.setAppKey(AppUtils.getMetaDataKey(pContext, "MI_APPKEY"));
		Log.i("CymeZo", "输出1：" + appInfo);
		Log.i("CymeZo", "输出2：" + pContext);
		MiCommplatform.Init(pContext, appInfo, new OnInitProcessListener() {

			@Override
			public void finishInitProcess(List<String> messages, int code) {
				Log.i("CymeZo", "小米支付SDK初始化结果：" + messages + "--" + code);
			}
		});

	}

	/**
	 * 登录
	 * 
	 * @return
	 */
	@Override
	public Boolean login() {

		// Already logged in: the stored user data is re-applied and no SDK call is made.
		if (isLogin != null && isLogin) {
			Log.i("CymeZo", "小米已登录");
			UserInfo.init(UserInfo.userData);
			return true;
		} else {
			Log.i("CymeZo", "登陆小米账号");
			try {
				// 登陆
				MiCommplatform.getInstance().miLogin((Activity) mContext, new OnLoginProcessListener() {
					/**
					 * 登陆回调
					 */
					@Override
					public void finishLoginProcess(int errid, MiAccountInfo accountInfo) {
						// Only 0 counts as success; -102, -18006, -12 and any other code just log
						// and leave isLogin false, so the next pay() starts a login again.
						switch (errid) {
						case 0:
							// 登陆成功
							// 从accountInfo得到用户信息
							String uid = accountInfo.getUid();
							// Set before the retry so the retried pay() takes the purchase branch
							// instead of calling login() again.
							isLogin = true;
							// Example: pay(5) while logged out stores mGoodsId=5 and isPay=true; a
							// successful login then calls pay(5), which now starts the purchase
							// and clears isPay.
							if (isPay) {
						    	pay(mGoodsId);
						    }
							Log.i("CymeZo", "小米登录成功 ");
							UserInfo pInfo = new UserInfo();
							pInfo.openid = uid;
							pInfo.nickName = uid;
							pInfo.sex = "2";
							UserInfo.init(pInfo);
							break;
						case -102:
							// 登陆失败
							Log.e("CymeZo", "小米登陆失败：" + errid);
							break;
						case -18006:
							// 处理中
							Log.e("CymeZo", "小米正在登陆：" + errid);
							break;
						case -12:
							// 取消登陆
							Log.e("CymeZo", "小米取消登陆：" + errid);
							break;
						default:
							Log.e("CymeZo", "小米登陆失败：" + errid);
						}
					}
				});

			} catch (Exception e) {
				Log.i("CymeZo", "小米支付SDK出现异常：" + e.getMessage());
				e.printStackTrace();
			}
			// Returns true even when login was only started or the call threw; the real outcome
			// arrives only through the callback.
			return true;
		}
	}

	@Override
	public Boolean exit() {
		return false;
	}

	@Override
	public int getPayChannel() {
		return 0;
	}

	@Override
	public void pay(int pPayid) {
		// Stored before the lookup so both the login retry and postRuntime report this ID.
		mGoodsId = pPayid;
		Log.i("CymeZo", "小米购买" + pPayid);
		// 判断是否存在计费点
		JSONObject pObject = PayCodeUtils.getObjectPayCode("Mi", pPayid);
		if (pObject == null) {
			Log.e("CymeZo", "小米计费点不存在，错误购买id:" + pPayid);
			// No code exists for this ID, so the request goes to the channel PayManager names; if
			// that name is "XiaoMi", a toast is shown instead.
			String pname = PayManager.getInstance().getPayChannelString("ignore");
			if ("XiaoMi".equals(pname)) {
				AppUtils.showLongToast(mContext, "暂无法支付！");
			} else {
				BasePay pPay = PayManager.getInstance().getPayAtName(pname);
				if (pPay != null) {
					pPay.pay(pPayid);
				}
			}
		} else {
			// 判断是否登录
			if (!isLogin) {
				isPay = true;
				login();
			} else {
				isPay = false;
				String id = null;
				try {
					// A missing "alias" key leaves id null, and the purchase is then skipped with
					// only a console message.
					id = pObject.getString("alias");
				} catch (JSONException e) {
					
					e.printStackTrace();
				}

				if (id == null) {
					System.out.print("支付ID不存在");
				} else {
					// 联网支付
					MiBuyInfo miBuyInfo = new MiBuyInfo();
					// A random UUID gives every attempt its own order ID, even when the same
					// product is bought again.
					miBuyInfo.setCpOrderId(UUID.randomUUID().toString());// 订单号唯一
					miBuyInfo.setProductCode(id);
					miBuyInfo.setCount(1);// 数量
					MiCommplatform.getInstance().miUniPay((Activity) mContext, miBuyInfo, new OnPayProcessListener() {

						@Override
						public void finishPayProcess(int code) {
							switch (code) {
							case 0:
								// 支付成功
								MiPay.this.postRuntime(true);
								break;
							case -18004:
								// 取消支付
								MiPay.this.postRuntime(false);
								break;
							case -18003:
								// 支付失败
								MiPay.this.postRuntime(false);
								break;
							// Nothing is reported for -18006, so the listener receives no result
							// for this attempt.
							case -18006:
								// 订单处理中

								break;
							default:
								// 购买失败
								MiPay.this.postRuntime(false);
								break;
							}
						}

					});
				}
			}
		}
	}

	/**
	 * 支付后通知运行中
	 * 
	 * @param pBoolean
	 */
	public void postRuntime(final Boolean pBoolean) {
		Runnable pRun = new Runnable() {

			@Override
			public void run() {
				// Created inside pRun, so it uses the looper of _handler and the 250 ms delay runs
				// on that same thread.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						// mGoodsId is read when this delayed runnable runs, so a pay() call made
						// in between changes the ID that is reported.
						Log.i("CymeZo", "小米支付道具发放，支付是否成功：" + String.valueOf(pBoolean) + "，当前支付id：" + mGoodsId);
						LogUtils.log("小米支付道具发放，支付是否成功：" + String.valueOf(pBoolean) + "，当前支付id：" + mGoodsId);
						// 通知支付结果，执行道具给予操作
						mOnPayListener.onPostPay(pBoolean, mGoodsId);
					}
				}, 250);
			}
		};
		_handler.post(pRun);
	}

	/**
	 * 查询
	 */
	@Override
	public void query(final int pPayid) {

	}

	/**
	 * 销毁
	 */
	@Override
	public void destroy() {
	}

	@Override
	public Boolean openMoreGame() {
		return false;
	}

	/**
	 * 单机支付，仅构建订单信息
	 * 
	 * @param pId
	 */
	public void payOne(String pId) {
		if (pId == null) {
			System.out.print("支付ID不存在");
		} else {
			MiBuyInfoOffline miBuyInfoOffline = new MiBuyInfoOffline();
			miBuyInfoOffline.setCpOrderId(UUID.randomUUID().toString());// 订单号唯一
			miBuyInfoOffline.setProductCode(pId);
			miBuyInfoOffline.setCount(1);// 数量
		}
	}
}
