/*
 * Date row data; OrderDateProvider shows date as the row text.
 */
package com.galrevel.app.main.order.provider;

public class OrderDateModel {
    public String date;
}
