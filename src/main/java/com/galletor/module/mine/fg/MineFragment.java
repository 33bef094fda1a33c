/*
 * Shows the user's nickname, avatar, sex icon and WeChat binding state from UserPrefs, and sends
 * taps to profile editing, WeChat authorization, feedback and settings. The header is redrawn on
 * every onResume and on each MineModel.REFRESH_EVENT, so values that other screens save show up
 * here without reloading the fragment.
 */
package com.galletor.module.mine.fg;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galletor.library.base.base_api.res_data.user.UserInfo;
import com.galletor.module.mine.R;
import com.galletor.module.mine.ac.edit_info.EditInfoAc;
import com.galletor.module.mine.ac.feedback.FeedbackAc;
import com.galletor.module.mine.ac.setting.SettingAc;

import app.mine.databinding.FragmentMineBinding;
import app.storage.UserPrefs;
import app.wechat.WechatAuthViewModel;
import base.BaseCalendarFragment;

/**
 * 我的：头像、昵称、性别，编辑资料、绑定微信、意见反馈、设置
 */
@Route(path = "/module_mine/Mine")
public class MineFragment extends BaseCalendarFragment<FragmentMineBinding, WechatAuthViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initListeners() {
        binding.headLayout.setOnClickListener(v -> openEditInfo());
        binding.editNameIcon.setOnClickListener(v -> openEditInfo());
        // Once UserPrefs reports a binding, a tap does nothing; authorization starts only while no
        // binding is stored.
        binding.bindWechatLayout.setOnClickListener(v -> {
            if (!UserPrefs.getInstance().isWechatBind()) {
                viewModel.authorizeWithWechat(requireActivity());
            }
        });
        binding.feedbackLayout.setOnClickListener(v -> FeedbackAc.start(requireContext()));
        binding.settingLayout.setOnClickListener(v -> SettingAc.start(requireContext()));
        // The observer is bound to the view lifecycle, and the Boolean it receives is ignored: any
        // delivery redraws the header.
        observeEvent(MineModel.REFRESH_EVENT, Boolean.class).observe(getViewLifecycleOwner(), refresh -> showUser());
    }

    public void openEditInfo() {
        startActivity(new Intent(requireContext(), EditInfoAc.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws each time the fragment becomes visible again, for example after EditInfoAc
        // closes.
        showUser();
    }

    public void showUser() {
        UserPrefs prefs = UserPrefs.getInstance();
        UserInfo user = prefs.getLoginUserInfo();
        String nickname = prefs.getNickName();
        // An empty or null nickname falls back to the user name.
        binding.setNickname(TextUtils.isEmpty(nickname) ? prefs.getUserName() : nickname);
        binding.setAvatarUrl(prefs.getAvatarImage());
        boolean bound = prefs.isWechatBind();
        binding.setWechatBound(bound);
        binding.setWechatStatus(getString(bound ? R.string.mine_item_bind_text : R.string.mine_item_unbind_text));
        // Sex 2 shows the female icon. Any other value, or no stored user at all, shows the male
        // icon.
        binding.sexIcon.setImageResource(user != null && user.sex == 2 ? R.mipmap.grzx_icon_female : R.mipmap.grzx_icon_male);
        // Applies the new values now instead of at the next frame, so the header does not briefly
        // show old data.
        binding.executePendingBindings();
    }
}
