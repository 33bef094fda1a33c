/*
 * Lists the user's devices from a private copy of the entities, binding image, name and model and
 * reading the connection state from the manager singleton on each bind. Because that state is not
 * stored in the adapter, setNotice is the way to redraw a row when a device connects or
 * disconnects.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.blelib.BlueToothLeManager;
import com.galletor.library.db.entity.DeviceDataEntity;
import com.galletor.module.home.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DeviceBindingAdapter;
import app.home.binding.ItemDeviceBinding;

/**
 * 首页的设备：图片、昵称、型号，未连接时显示提示
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {
    public final Context context;
    public final ArrayList<DeviceDataEntity> data = new ArrayList<>();
    public OnItemClickListener listener;

    public DeviceAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DeviceDataEntity> devices) {
        data.clear();
        data.addAll(devices);
        notifyDataSetChanged();
    }

    /**
     * 设备的连接状态变了，只刷新这一项
     */
    public void setNotice(String mac) {
        // Every row with a matching address is refreshed, so duplicates all update;
        // TextUtils.equals also matches a null address to rows whose bleMac is null.
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(mac, data.get(i).bleMac)) {
                notifyItemChanged(i);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DeviceDataEntity entity = data.get(position);
        holder.binding.setDeviceName(entity.deviceImage);
        holder.binding.setEnabled(BlueToothLeManager.getInstance().isDeviceConnected(entity.bleMac));
        // The name text is set directly rather than through the binding, using the nickname or,
        // when that is empty, the model.
        DeviceBindingAdapter.setDeviceName(holder.binding.nameText, entity);
        holder.binding.statusText.setText(entity.model);
        holder.binding.executePendingBindings();
        // The entity is captured at bind time while the position is read at click time; the
        // listener must be set before any click.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(entity, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(DeviceDataEntity entity, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ItemDeviceBinding binding;

        public Holder(ItemDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
