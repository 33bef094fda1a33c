/*
 * Keeps up to MAX_COUNT image addresses and shows them in a grid, adding one extra cell that opens
 * the add action while there is room. Callers use getMaxCount before adding so the list stays
 * within the limit.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.module.mine.R;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageBindingAdapters;
import app.mine.databinding.ItemImagesBinding;

/**
 * 反馈图片：已上传的图片，未满时末尾一格为添加
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {
    public static final int MAX_COUNT = 4;
    public final Context context;
    public final ArrayList<String> data = new ArrayList<>();
    public OnItemClickListener listener;

    public ImageGridAdapter(Context context) {
        this.context = context;
    }

    public int getMaxCount() {
        // Slots still free: with one image it returns 3.
        return MAX_COUNT - data.size();
    }

    public void setData(List<String> images) {
        data.clear();
        data.addAll(images);
        notifyDataSetChanged();
    }

    public void addItem(String image) {
        data.add(image);
        // A full refresh is used because the trailing add cell appears or disappears as the count
        // reaches or leaves MAX_COUNT.
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        // Returns a copy, so callers cannot change the adapter's list behind its back.
        return new ArrayList<>(data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_images, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Positions past the images can only be the add cell; the click listener is reset on every
        // bind because a recycled holder may have shown the other kind of cell.
        if (position < data.size()) {
            ImageBindingAdapters.loadImageUrl(holder.binding.itemImage, data.get(position));
            holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getBindingAdapterPosition()));
        } else {
            holder.binding.itemImage.setImageResource(R.mipmap.yjfk_icon_xji);
            holder.itemView.setOnClickListener(v -> listener.onAddClick());
        }
    }

    @Override
    public int getItemCount() {
        // With 2 images there are 3 cells, the last being the add cell; with 4 there are 4 cells
        // and no add cell.
        return data.size() < MAX_COUNT ? data.size() + 1 : data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ItemImagesBinding binding;

        public Holder(ItemImagesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position);

        void onAddClick();
    }
}
