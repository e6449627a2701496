/*
 * Plain holder for three string values, amount, min_price and price, with no methods.
 */
package com.app.dpw.shop.bean;

public class GetCartStartingPriceResult {

    public String amount;
    /**
     * 起步价
     */
    public String min_price;
    public String price;

}
