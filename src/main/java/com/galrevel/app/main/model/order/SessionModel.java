/*
 * Session row data; SessionProvider shows name and hands the model to its click callback.
 */
package com.galrevel.app.main.model.order;

public class SessionModel {
    public String name;
}
