/*
 * Shows a list of custom plans from its own copy of the entities and forwards clicks to two
 * listeners set from outside. setData swaps the whole list, while removeItem and updateItemTitle
 * change one entry and notify only that row. Click handlers read the holder's current adapter
 * position when the click happens, so they stay correct after rows above are removed.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.library.db.entity.CustomEntity;
import com.galletor.module.home.R;

import java.util.ArrayList;
import java.util.List;

import app.home.binding.ItemCustomInfoBinding;
import app.util.DateUtils;

/**
 * 自定义模式：名称、周期进度、启用按钮；点名称改名，点删除删掉，点评价打分
 */
public class CustomListAdapter extends RecyclerView.Adapter<CustomListAdapter.Holder> {
    public final Context context;
    public final ArrayList<CustomEntity> data = new ArrayList<>();
    public OnItemClickListener itemClickListener;
    public OnOtherClickListener otherClickListener;

    public CustomListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CustomEntity> list) {
        // The caller's list is copied into data, so later changes to it do not reach the adapter
        // until setData is called again.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public CustomEntity getItem(int position) {
        return data.get(position);
    }

    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void updateItemTitle(String title, int position) {
        data.get(position).title = title;
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnOtherClickListener(OnOtherClickListener listener) {
        this.otherClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_custom_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CustomEntity entity = data.get(position);
        // Only status 1 counts as in use; the value is captured for the title click and refreshed
        // only when the row is bound again.
        boolean inUse = entity.status == 1;
        // Days since the start, capped at the plan period: a period of 28 started 40 days ago
        // gives 28, started 10 days ago gives 10, and no start time gives 0.
        int days = TextUtils.isEmpty(entity.startTime) ? 0 : Math.min(DateUtils.getDaysSince(entity.startTime), entity.period);
        holder.binding.setInfo(entity.title);
        holder.binding.setEnabled(inUse);
        holder.binding.setSelected(entity.finish == 1);
        // Integer division, so a period of 20 gives 2.
        holder.binding.setDefaultValue(entity.period / 7);
        holder.binding.setMinValue(entity.period);
        holder.binding.setMaxValue(days);
        holder.binding.executePendingBindings();
        // Both listeners must be set before the user can click a row, since the handlers call them
        // without a null check.
        holder.binding.rootLayout.setOnClickListener(v -> itemClickListener.onItemClick(holder, v, holder.getBindingAdapterPosition()));
        holder.binding.tvTitle.setOnClickListener(v -> otherClickListener.onItemToggled(v, inUse, holder.getBindingAdapterPosition()));
        holder.binding.ivIcon.setOnClickListener(v -> otherClickListener.onDeleteClick(v, holder.getBindingAdapterPosition()));
        holder.binding.tvSubtitle.setOnClickListener(v -> otherClickListener.onEvaluateClick(v, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, View view, int position);
    }

    public interface OnOtherClickListener {
        void onDeleteClick(View view, int position);

        void onEvaluateClick(View view, int position);

        void onItemToggled(View view, boolean checked, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ItemCustomInfoBinding binding;

        public Holder(ItemCustomInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
