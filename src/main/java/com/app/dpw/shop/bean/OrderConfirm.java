/*
 * Plain holder for an order's amount and price strings together with the list of Goods in it.
 */
package com.app.dpw.shop.bean;

import java.util.List;

public class OrderConfirm {
    public String amount;
    public String price;
    public String pay_amount;

    public List<Goods> goods;
}
