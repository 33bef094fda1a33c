/*
 * Plain holder for one banner: image, address, and link type with its value.
 */
package com.galletor.library.base.base_api.res_data.mall;

public class BannerEntity {

    //地址
    public String url;
    //跳转类型
    public String linkType;
    //跳转参数
    public String linkValue;
    //图片
    public String image;
}
