/*
 * Holds one integral order as strings: order id, goods name, total price, payment way, consignee
 * and address.
 */
package com.mineren.nbjz.model.base;

public class ScoreOrderItem {
    private String order_id;
    private String goods_name;
    private String total_price;
    private String pay_way;
    private String consignee;
    private String address;

    public String getOrder_id() {
        return order_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    /**
     * The total price is a string, so it must be parsed before any arithmetic.
     */
    public String getTotal_price() {
        return total_price;
    }

    public String getPay_way() {
        return pay_way;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getAddress() {
        return address;
    }
}
