/*
 * Renders a SpaceModel as an empty text row used as a gap.
 */
package com.galrevel.app.main.order.provider;

import com.galrevel.app.main.model.SpaceModel;

/**
 * 间隔：一个空行
 */
public class SpaceProvider extends TextProvider<SpaceModel> {

    @Override
    protected CharSequence getText(SpaceModel item) {
        return "";
    }
}
