/*
 * Fragment that shows average coverage figures for a list of running records. The list arrives in
 * the arguments under "data", or comes from saved state when that is present. RunningDataStats
 * turns it into two binding values when BaseFragment calls initView after loadData.
 */
package app.report2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.databinding.LayoutPagerReport2Binding;
import app.util.RunningDataStats;

import com.galletor.library.db.entity.RunningDataEntity;
import com.galletor.module.data.R;

import java.util.ArrayList;

import base.BaseFragment;

/**
 * 覆盖率页：各区域平均时长和平均覆盖率
 */
public class ReportListFragment extends BaseFragment<LayoutPagerReport2Binding> {
    public ArrayList<RunningDataEntity> reportData;

    public static Fragment newInstance(ArrayList<RunningDataEntity> data) {
        Fragment fragment = new ReportListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        binding.setValues(RunningDataStats.getAverageCoverageCounts(reportData));
        binding.setValue(RunningDataStats.getAverageCoverageValue(reportData));
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // Saved state wins over the arguments, so the list written in onSaveInstanceState is used
        // after recreation. Both places use the same "data" key.
        reportData = (savedInstanceState == null ? getArguments() : savedInstanceState).getParcelableArrayList("data");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_pager_report_2;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("data", reportData);
    }
}
