/*
 * Base adapter that maps positions to items held in a list or an array copy, and leaves each
 * item's view to subclasses.
 */
package com.galletor.library.widget.autoflow;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FlowAdapter<T> {

    private List<T> mList;

    public FlowAdapter(List<T> list) {
        this.mList = list;
    }


    /**
     * Copies the array into a new ArrayList, so later writes to the array are not seen here.
     */
    public FlowAdapter(T[] array) {
        this.mList = new ArrayList<>(Arrays.asList(array));
    }

    public abstract View getView(int pos);

    public int getCount() {
        return mList == null ? 0 : mList.size();
    }


    public T getItem(int pos) {
        return mList.get(pos);
    }

}
