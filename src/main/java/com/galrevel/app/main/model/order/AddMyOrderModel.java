/*
 * Order-creation reply carrying the new order's id beside the status.
 */
package com.galrevel.app.main.model.order;

import com.galrevel.app.main.model.StatusModel;

public class AddMyOrderModel extends StatusModel {
    public String orderId;
}
