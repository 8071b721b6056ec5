/*
 * Empty marker item; SpaceProvider renders it as a blank text row.
 */
package com.galrevel.app.main.model;

public class SpaceModel {
}
