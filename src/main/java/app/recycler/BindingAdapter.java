/*
 * Keeps an ordered list of items for a RecyclerView whose rows all use one DataBinding layout,
 * given by getLayoutId. Each mutator changes the list first and then sends the matching notify
 * call, so the positions RecyclerView sees stay in step with the list. Binding a row stores its
 * holder as the row view's tag and makes this adapter the row's click listener. That lets onClick
 * turn a tapped view back into a position for OnItemClickListener.
 */
package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

// 专门为 DataBinding 写的 RecyclerView Adapter
public abstract class BindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<CachedViewHolder> implements View.OnClickListener {
    /**
     * Public, so changes made to this list directly skip the notify calls and must be followed by
     * one.
     */
    public List<T> items = new ArrayList<>();
    public Context context;

    public BindingAdapter(Context context) {
        this.context = context;
    }

    public void insert(int position, T item) {
        if (item != null) {
            items.add(position, item);
            // 添加完成刷新
            notifyItemInserted(position);
        }
    }

    public void insertAll(int position, List<T> items) {
        if (items != null && items.size() > 0) {
            this.items.addAll(position, items);
            notifyItemRangeInserted(position, items.size());
        }
    }

    public void add(T item) {
        if (item != null) {
            insert(items.size(), item);
        }
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items != null && items.size() > 0) {
            // Appending 2 items to a list of 3 reports an insertion of 2 items starting at
            // position 3.
            int oldSize = this.items.size();
            this.items.addAll(items);
            // items.size() == notifyItemRangeInserted.itemCount
            notifyItemRangeInserted(oldSize, items.size());
        }
    }

    public void removeAt(int position) {
        // An out-of-range position throws here, before any notification is sent.
        items.remove(position);
        notifyItemRemoved(position);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getData() {
        return this.items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CachedViewHolder holder, int position) {
        // A position past the end of the list yields a null item, which is passed on to bindItem.
        T item = items.size() > position ? items.get(position) : null;

        // onClick reads this tag to find the holder. The click listener below is set on this same
        // view, because the binding root is the holder's itemView.
        holder.itemView.setTag(holder);

        B binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null)
            binding.getRoot().setOnClickListener(this);
        bindItem(binding, item, position);
    }

    @Override
    public CachedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType is ignored, so every row inflates the same layout.
        int layoutId = getLayoutId();
        B b = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new CachedViewHolder(b.getRoot());
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void bindItem(B binding, T item, int position);


    public void setData(List<T> data) {
        this.items.clear();
        if (data != null && data.size() > 0)
            this.items.addAll(data);
        notifyDataSetChanged();
    }

    public OnItemClickListener listener;

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onItemClick(this, v, ((CachedViewHolder) v.getTag()).getBindingAdapterPosition());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, View item,
                         int position);
    }
}
