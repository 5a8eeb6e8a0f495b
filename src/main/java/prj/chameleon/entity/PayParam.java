/*
 * Carries one purchase from the game to an adapter's buy; each getter returns its public field
 * unchanged.
 */
package prj.chameleon.entity;

/** A purchase as the game asks for it; amount in the channel's money unit. */
public class PayParam {
    public String orderId;
    /**
     * The Yiniu tests show a value of 6 reaching the SDK as 6, unchanged by the rate.
     */
    public int realPayMoney;
    public String productID;
    public String productName;
    public String payInfo;

    public String getOrderId() {
        return orderId;
    }

    public int getRealPayMoney() {
        return realPayMoney;
    }

    public String getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
