/*
 * Banner reply: each ListBean pairs an image path with a link URL.
 */
package com.galrevel.app.main.model;

import java.util.List;

public class MainBannerModel extends StatusModel {
    public List<ListBean> list;

    public static class ListBean {
        public String ImagePath;
        public String Url;
    }
}
