// Stand-in for TalkingData's order: an order's id, total, currency and items.
package com.tendcloud.appcpa;

import java.util.ArrayList;
import java.util.List;

public class Order {
	private final String orderId;
	private final int total;
	private final String currency;
	private final List<String> items = new ArrayList<>();

	private Order(String orderId, int total, String currency) {
		this.orderId = orderId;
		this.total = total;
		this.currency = currency;
	}

	public static Order createOrder(String orderId, int total, String currency) {
		return new Order(orderId, total, currency);
	}

	public Order addItem(String id, String category, String name, int unitPrice, int count) {
		items.add("{id=" + id + ", category=" + category + ", name=" + name + ", unitPrice=" + unitPrice
				+ ", count=" + count + "}");
		return this;
	}

	@Override
	public String toString() {
		return "Order{orderId=" + orderId + ", total=" + total + ", currency=" + currency + ", items=" + items + "}";
	}
}
