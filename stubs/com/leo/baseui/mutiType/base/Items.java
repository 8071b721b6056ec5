package com.leo.baseui.mutiType.base;

import java.util.ArrayList;

/**
 * Stand-in for the base library's list of items of mixed types.
 */
public class Items extends ArrayList<Object> {
}
