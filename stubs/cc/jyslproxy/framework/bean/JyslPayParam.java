// Stand-in for the jysl framework's payment bean.
package cc.jyslproxy.framework.bean;

public class JyslPayParam {
	private final String productId;
	private final String productName;
	private final float price;

	public JyslPayParam(String productId, String productName, float price) {
		this.productId = productId;
		this.productName = productName;
		this.price = price;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public float getPrice() {
		return price;
	}
}
