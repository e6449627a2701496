/*
 * Plain holder for three string values, pay_amount, cash and pay_id, with no methods of its own.
 */
package com.app.dpw.shop.bean;

public class AddBondResult {

    public String pay_amount;

    public String cash;

    public String pay_id;

}
