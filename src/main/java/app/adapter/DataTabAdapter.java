/*
 * Supplies a ViewPager2 with two report pages built from the same list of running data entities: a
 * ReportPageFragment at position 0 and a ReportListFragment at position 1.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.report2.ReportListFragment;
import app.report2.ReportPageFragment;

import com.galletor.library.db.entity.RunningDataEntity;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class DataTabAdapter extends FragmentStateAdapter {
    public ArrayList<RunningDataEntity> entities;
    public DataTabAdapter(@NonNull Fragment fragment, ArrayList<RunningDataEntity> entities) {
        super(fragment);
        this.entities=entities;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if(position==0){
            return ReportPageFragment.newInstance(entities);
        }
        if(position==1){
            return ReportListFragment.newInstance(entities);
        }
        // getItemCount fixes the count at two, so ViewPager2 only asks for positions 0 and 1; any
        // other position would get a ReportPageFragment made without data.
        return new ReportPageFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
