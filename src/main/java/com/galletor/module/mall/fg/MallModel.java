/*
 * Supplies the mall screen with an enqueued shop-page request, always sent with zh-cn region and
 * language, plus the title and subtitle strings and resource URIs for the shop images.
 */
package com.galletor.module.mall.fg;

import android.app.Application;

import api.ApiClient;
import app.ble.device.MapBuilder;
import app.net.ParamsEncoder;
import app.network.call.ResponseCallback;
import model.BaseModel;

import com.galletor.library.base.R;
import com.galletor.library.base.base_api.res_data.mall.ShopPageEntity;

import java.util.HashMap;

// 商城页的模型：商城首页的轮播与商城信息
public class MallModel extends BaseModel {

    public MallModel(Application application) {
        super(application);
    }

    public void loadShopPage(ResponseCallback<ShopPageEntity> callback) {
        HashMap<String, Object> map = MapBuilder.build("appRegion", "zh-cn", "language", "zh-cn");
        ApiClient.getService().getShopPage(ParamsEncoder.createJsonBody(map)).enqueue(callback);
    }

    public String getShopTitle() {
        return application.getString(R.string.mall_shop_title);
    }

    public String getShopSubtitle() {
        return application.getString(R.string.mall_shop_subtitle);
    }

    public String getShopCover() {
        // Builds an android.resource URI from this app's package name that points at the mipmap
        // image_logo_round. getShopIcon returns the same URI.
        return "android.resource://" + application.getPackageName() + "/mipmap/image_logo_round";
    }

    public String getShopIcon() {
        return "android.resource://" + application.getPackageName() + "/mipmap/image_logo_round";
    }
}
