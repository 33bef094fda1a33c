/*
 * Bottom dialog that shows running-data entries in a pager with an indicator and opens at a chosen
 * index. The constructor keeps the host fragment, the list and the start position; initView builds
 * a RunningDataPagerAdapter from the fragment and list, attaches it to the view pager, links the
 * indicator to the pager at that position, and then jumps the pager there. The window height is a
 * fixed dp value turned into pixels.
 */
package report;

import androidx.fragment.app.Fragment;

import app.adapter.RunningDataPagerAdapter;
import app.databinding.DialogReportListBinding;

import com.galletor.library.db.entity.RunningDataEntity;
import com.galletor.module.data.R;

import androidx.annotation.NonNull;

import dialog.BottomDialogBase;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ItemDetailDialog extends BottomDialogBase<DialogReportListBinding> {

    public List<RunningDataEntity> runningData;

    public int position;

    public Fragment fragment;

    public ItemDetailDialog(@NonNull Fragment fragment, List<RunningDataEntity> runningData, int position) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.runningData = runningData;
        this.position = position;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dailog_report_list;
    }

    @Override
    public void initView() {
        RunningDataPagerAdapter adapter = new RunningDataPagerAdapter(fragment, runningData);
        binding.viewPager.setAdapter(adapter);
        // The adapter is set first so the indicator is linked to a pager that already has its
        // pages, and it gets the same start position as the pager.
        binding.indicator.setViewPager(binding.viewPager, position);
        // Passing false jumps straight to the stored position without animation.
        binding.viewPager.setCurrentItem(position, false);
    }

    @Override
    public int getWindowHeight() {
        // 700 dp converted to pixels for the current screen density.
        return AutoSizeUtils.dp2px(getContext(), 700);
    }
}
