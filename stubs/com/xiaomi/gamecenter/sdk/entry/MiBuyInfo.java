/*
 * Stand-in for the game service's billing and sign-in SDK (it can't be had): an online order.
 */
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {

	private String cpOrderId;
	private String productCode;
	private int count;

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
