/*
 * Stand-in for the ad service's SDK (it can't be had): the kinds of ad.
 */
package com.xiaomi.ad.common.pojo;

public enum AdType {
	AD_BANNER, AD_INTERSTITIAL, AD_SPLASH, AD_REWARDED_VIDEO
}
