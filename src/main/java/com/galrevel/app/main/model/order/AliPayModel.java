/*
 * Payment reply carrying payStr, fetched per order through order/pay.
 */
package com.galrevel.app.main.model.order;

import com.galrevel.app.main.model.StatusModel;

public class AliPayModel extends StatusModel {
    public String payStr;
}
