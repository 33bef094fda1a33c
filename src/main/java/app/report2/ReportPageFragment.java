/*
 * Shows averaged statistics for a list of running records handed in through newInstance. The list
 * travels in the fragment arguments under "data" and is read back in loadData. It is also written
 * to the saved state, so a recreated fragment restores it from there.
 */
package app.report2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.databinding.LayoutPagerReport1Binding;
import app.util.RunningDataStats;

import com.galletor.library.db.entity.RunningDataEntity;
import com.galletor.module.data.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import base.BaseFragment;

public class ReportPageFragment extends BaseFragment<LayoutPagerReport1Binding> {
    public ArrayList<RunningDataEntity> reportData;
    public static Fragment newInstance(ArrayList<RunningDataEntity> data) {
        Fragment fragment = new ReportPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data",data);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initView() {
        // reportData must already be set by loadData. The coverage counts feed setValues and the
        // average rate feeds setValue.
        Integer[] values = RunningDataStats.getAverageCoverageCounts(reportData);
        binding.setValues(values);
        int avgRate = RunningDataStats.getAverageRate(reportData);
        binding.setValue(avgRate);
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // On first creation the arguments are read. After recreation the saved bundle is used,
        // relying on onSaveInstanceState having stored the list.
        if(savedInstanceState == null){
            reportData = getArguments().getParcelableArrayList("data");
        }else{
            reportData = savedInstanceState.getParcelableArrayList("data");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_pager_report_1;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("data",reportData);
    }

}
