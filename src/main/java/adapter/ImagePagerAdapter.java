/*
 * Backs a pager of full-size images from its own copy of the address list; removeItem drops one
 * page and notifies only that position.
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

import app.mine.databinding.ItemPreviewImageBinding;

/**
 * 图片预览的分页
 */
public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.Holder> {
    public final Context context;
    public final List<String> images;

    public ImagePagerAdapter(Context context, List<String> images) {
        this.context = context;
        // Copied so that removing a page never changes the caller's list, and the caller's later
        // changes do not reach the pager.
        this.images = new ArrayList<>(images);
    }

    public void removeItem(int position) {
        images.remove(position);
        // The position must be a valid index; later pages shift down by one after the removal
        // notice.
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_preview_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // executePendingBindings applies the address at once, so a recycled page does not briefly
        // show the previous image.
        holder.binding.setImageUrl(images.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ItemPreviewImageBinding binding;

        public Holder(ItemPreviewImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
