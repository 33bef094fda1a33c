/*
 * Fragment that shows one record passed as a parcelable under "data". It displays the formatted
 * date and time, per-area intensity levels from the coverage array, and a rating index derived
 * from the score.
 */
package app.report2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.databinding.FragmentReportDetailsBinding;
import app.util.DateUtils;
import app.util.RunningDataStats;

import com.galletor.library.db.entity.RunningDataEntity;
import com.galletor.module.data.R;

import base.BaseFragment;

/**
 * 单条刷牙记录：时间、评价等级和四个区域的刷洗程度
 */
public class RunningDataFragment extends BaseFragment<FragmentReportDetailsBinding> {
    public RunningDataEntity entity;

    public static Fragment newInstance(RunningDataEntity entity) {
        Fragment fragment = new RunningDataFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // The record is read from the arguments only; the fragment manager restores those on
        // recreation, so no saved state is needed.
        entity = getArguments().getParcelable("data");
    }

    @Override
    public void initView() {
        String[] dateTime = DateUtils.formatDateAndTime(entity.timestamp);
        binding.timeText.setText(dateTime[0] + " " + dateTime[1]);
        // 区域时长在覆盖数组的第 4 到 7 位；评价与列表一致：80 分及以上优秀，30 分以上良好
        binding.setToothLevels(RunningDataStats.getIntensityLevels(4, 4, entity.coverage));
        // Yields index 0, 1 or 2. For example, a score of 80 gives 0, 31 gives 1 and exactly 30
        // gives 2.
        binding.setToothIndex(entity.score >= 80 ? 0 : entity.score > 30 ? 1 : 2);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_report_details;
    }
}
