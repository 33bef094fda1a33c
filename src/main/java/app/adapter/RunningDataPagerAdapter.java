/*
 * Gives a ViewPager2 one RunningDataFragment page per entity in the list, each built from the
 * entity at its position.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.report2.RunningDataFragment;

import com.galletor.library.db.entity.RunningDataEntity;

import androidx.annotation.NonNull;

import java.util.List;

public class RunningDataPagerAdapter extends FragmentStateAdapter {
    public List<RunningDataEntity> items;
    public RunningDataPagerAdapter(@NonNull Fragment fragment, List<RunningDataEntity> items) {
        super(fragment);
        this.items=items;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return RunningDataFragment.newInstance(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list means zero pages, so createFragment is only reached when the list exists and
        // the position is below its size.
        return items==null?0:items.size();
    }
}
