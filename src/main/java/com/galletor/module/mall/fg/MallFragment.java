/*
 * Shows the mall tab: a title, a subtitle and a vertical column of banner images. The fragment
 * asks MallViewModel to load the shop page, and it draws the banners when the view model posts
 * them on LiveEventBus under BANNER_KEY. Tapping a banner opens its link as a WeChat mini program
 * or as an in-app web page, using the banner's link type or, when that is empty, the view model's
 * url type.
 */
package com.galletor.module.mall.fg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galletor.library.base.R;
import com.galletor.library.base.base_api.res_data.mall.BannerEntity;
import com.galletor.library.wechat.WechatProgram;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import app.image.ImageBindingAdapters;
import app.mall.MallViewModel;
import app.util.RouteNavigator;

/**
 * 商城：商城首页的轮播图，点击按链接类型打开（微信小程序或网页）
 */
@Route(path = "/module_mall/Mall")
public class MallFragment extends Fragment {
    public MallViewModel viewModel;
    public LinearLayout bannerLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mall, container, false);
        bannerLayout = root.findViewById(R.id.mall_page);
        // The view model is scoped to this fragment, so it survives configuration changes but is
        // not shared with other screens.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(MallViewModel.class);
        ((TextView) root.findViewById(R.id.tv_mall_title)).setText(viewModel.getShopTitle());
        ((TextView) root.findViewById(R.id.tv_mall_subtitle)).setText(viewModel.getShopSubtitle());
        return root;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is registered before loadShopPage starts, so the banners from that load
        // reach it, and it is tied to the view lifecycle, so deliveries stop when the view is
        // destroyed. The cast assumes the list holds BannerEntity items.
        LiveEventBus.get(MallViewModel.BANNER_KEY, List.class).observe(getViewLifecycleOwner(), list -> showBanners((List<BannerEntity>) list));
        viewModel.loadShopPage();
    }

    public void showBanners(List<BannerEntity> banners) {
        // Earlier images are cleared first, so a second delivery replaces the banners instead of
        // appending to them. An empty list leaves the area blank.
        bannerLayout.removeAllViews();
        for (BannerEntity banner : banners) {
            ImageView image = new ImageView(requireContext());
            image.setAdjustViewBounds(true);
            image.setContentDescription(banner.linkValue);
            ImageBindingAdapters.loadImageUrl(image, banner.image);
            image.setOnClickListener(v -> openLink(banner));
            // Each image matches the parent's width and is 180 dp tall converted to pixels, for
            // example 540 px at density 3.0.
            bannerLayout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (180 * getResources().getDisplayMetrics().density)));
        }
    }

    public void openLink(BannerEntity banner) {
        // For example, an empty linkType with a view model url type of "H5" opens the web page
        // titled with the shop title. Any type other than "WeChat" or "H5" makes the tap do
        // nothing.
        String type = TextUtils.isEmpty(banner.linkType) ? viewModel.getUrlType() : banner.linkType;
        if (TextUtils.equals("WeChat", type)) {
            WechatProgram.getInstance(getContext()).openMiniProgram(banner.linkValue);
        } else if (TextUtils.equals("H5", type)) {
            RouteNavigator.navigateToWeb(getContext(), viewModel.getShopTitle(), banner.linkValue);
        }
    }
}
