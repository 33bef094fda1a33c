/*
 * Bottom dialog that pages through a list of running-data entries and opens at a chosen index. The
 * constructor keeps the host fragment, the list and the start position; initView then hands the
 * fragment and list to a DataTabAdapter on the binding's view pager and jumps to the position. The
 * window height is a fixed dp value turned into pixels.
 */
package report;

import androidx.fragment.app.Fragment;

import app.adapter.DataTabAdapter;
import app.databinding.DialogReportBinding;

import com.galletor.library.db.entity.RunningDataEntity;
import com.galletor.module.data.R;

import androidx.annotation.NonNull;

import dialog.BottomDialogBase;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DayListDialog extends BottomDialogBase<DialogReportBinding> {

    public ArrayList<RunningDataEntity> runningData;

    public int position;

    public Fragment fragment;

    /**
     * The dialog takes its context from the fragment, and the same fragment later goes to the
     * pager adapter.
     */
    public DayListDialog(@NonNull Fragment fragment, ArrayList<RunningDataEntity> runningData, int position) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.runningData = runningData;
        this.position = position;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dailog_report;
    }

    @Override
    public void initView() {
        DataTabAdapter adapter = new DataTabAdapter(fragment, runningData);
        binding.viewPager.setAdapter(adapter);
        // Passing false jumps straight to the stored position without a scroll animation.
        binding.viewPager.setCurrentItem(position, false);
    }

    @Override
    public int getWindowHeight() {
        // 670 dp converted to pixels for the current screen density.
        return AutoSizeUtils.dp2px(getContext(), 670);
    }
}
