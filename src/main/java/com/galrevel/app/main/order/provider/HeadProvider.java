/*
 * Renders a HeadModel as a plain text row holding its title.
 */
package com.galrevel.app.main.order.provider;

import com.galrevel.app.main.model.HeadModel;

/**
 * 标题行
 */
public class HeadProvider extends TextProvider<HeadModel> {

    @Override
    protected CharSequence getText(HeadModel item) {
        return item.title;
    }
}
