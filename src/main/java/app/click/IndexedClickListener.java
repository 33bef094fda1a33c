/*
 * Binds a fixed list position to a click, so one shared callback learns which item was tapped;
 * each click forwards the stored position and the clicked view.
 */
package app.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public final ItemClickCallback listener;
    public final int position;

    public IndexedClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int pos, View v);
    }
}
