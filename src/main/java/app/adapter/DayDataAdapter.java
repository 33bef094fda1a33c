/*
 * Binds each running data entity into an item_data_day row: a caption from its timestamp, an image
 * level from its score, and the score shown capped at 100.
 */
package app.adapter;

import android.content.Context;

import app.databinding.ItemDataDayBinding;
import app.util.DateUtils;

import app.recycler.BindingAdapter;

import com.galletor.library.db.entity.RunningDataEntity;
import com.galletor.module.data.R;

public class DayDataAdapter extends BindingAdapter<RunningDataEntity, ItemDataDayBinding> {
    public DayDataAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_data_day;
    }

    @Override
    public void bindItem( ItemDataDayBinding binding,  RunningDataEntity item, int position) {
        String caption = DateUtils.formatDateAndTime(item.timestamp)[1];
        binding.setCaption(caption);
        int score = item.score;
        // Score bands: 80 and above gives level 1, 31 to 79 gives level 2, and 30 and below gives
        // level 3. For example, 85 gives 1 and 30 gives 3.
        if (score >= 80)
            binding.setImageLevel(1);
        else if (score > 30)
            binding.setImageLevel(2);
        else
            binding.setImageLevel(3);
        // Caps the shown number, so a score of 120 shows as 100; lower scores pass through
        // unchanged.
        binding.setDayNumber(Math.min(score, 100));
    }
}
