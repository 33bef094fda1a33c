/*
 * Turns a View click into an ItemClickHandler call carrying the position fixed at construction, so
 * one handler can serve many list items.
 */
package ui.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final int position;
    public final ItemClickHandler listener;

    public IndexedClickListener(ItemClickHandler listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface ItemClickHandler {
        void onItemClick(int position, View view);
    }
}
