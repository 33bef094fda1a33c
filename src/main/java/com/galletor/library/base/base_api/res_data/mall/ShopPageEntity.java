/*
 * Holds a list of banners plus a duration, a height and a URL type.
 */
package com.galletor.library.base.base_api.res_data.mall;

import java.util.List;

public class ShopPageEntity {

    public int duration;
    public int height;
    public List<BannerEntity> list;
    public String urltype;

}
