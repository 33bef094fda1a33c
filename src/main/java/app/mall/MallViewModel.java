/*
 * Mall page view model that reads the shop title, subtitle, cover and icon straight from its model
 * and loads the shop page on request. loadShopPage posts the loading message, asks the model for
 * the page, and hides loading on every reply. On success it keeps the page's url type, and when
 * the banner list is non-empty it posts that list to the model under BANNER_KEY for the page to
 * observe.
 */
package app.mall;

import android.app.Application;

import app.network.call.ResponseCallback;

import com.galletor.library.base.base_api.res_data.mall.BannerEntity;
import com.galletor.library.base.base_api.res_data.mall.ShopPageEntity;
import com.galletor.module.mall.fg.MallModel;

import androidx.annotation.NonNull;

import java.util.List;

import app.viewmodel.BaseViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class MallViewModel extends BaseViewModel<MallModel> {
    /**
     * Event key for the banner list; a null or empty list posts nothing, so observers get no event
     * for it.
     */
    public static final String BANNER_KEY = "mall_banner";

    /**
     * Assigned only in loadShopPage's success handler in this class, so it is null until a page
     * has loaded.
     */
    public String urlType;

    public MallViewModel(@NonNull Application application) {
        super(application);
    }

    public String getShopTitle() {
        return model.getShopTitle();
    }

    public String getShopSubtitle() {
        return model.getShopSubtitle();
    }

    public void loadShopPage() {
        showLoadingDialog();
        model.loadShopPage(new ResponseCallback<ShopPageEntity>() {
            @Override
            public void onFailure(String msg, @NonNull Throwable e) {
                dismissLoading();

            }

            @Override
            public void onErrorResponse(String msg, int code, ShopPageEntity data) {
                dismissLoading();

            }

            @Override
            public void onSuccess(String msg, ShopPageEntity data) {
                dismissLoading();
                urlType = data.urltype;
                List<BannerEntity> list = data.list;
                // The size check also keeps an empty banner list from being posted.
                if (list != null && list.size() > 0) {
                    model.postEvent(BANNER_KEY, data.list);
                }
            }

            @Override
            public void onBusinessError(String msg, int code) {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public String getShopCover() {
        return model.getShopCover();
    }

    public String getShopIcon() {
        return model.getShopIcon();
    }

    public String getUrlType() {
        return urlType;
    }
}
