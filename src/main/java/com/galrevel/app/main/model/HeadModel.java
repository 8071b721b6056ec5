/*
 * Title row data; HeadProvider shows title as the row's only text.
 */
package com.galrevel.app.main.model;

public class HeadModel {
    public String title;
}
