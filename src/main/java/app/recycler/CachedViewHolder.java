/*
 * Holds one row view and caches findViewById results by id, so repeated lookups during binding
 * skip the tree search; setClickListener builds on findView and returns the holder for chaining.
 */
package app.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class CachedViewHolder extends RecyclerView.ViewHolder {
    public Map<Integer, View> views = new HashMap<>();

    public CachedViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T findView(int resId) {
        View view = views.get(resId);
        // A missing id stores null, so that id is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(resId);
            views.put(resId, view);
        }
        //noinspection unchecked
        return (T) view;
    }

    public CachedViewHolder setClickListener(int id, View.OnClickListener clickListener) {
        findView(id).setOnClickListener(clickListener);
        return this;
    }
}
