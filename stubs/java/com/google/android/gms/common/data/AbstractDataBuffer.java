/*
 * Stand-in for Google Play services on the device (play-services-base):
 * com.google.android.gms.common.data.AbstractDataBuffer, the list a Places call answers with.
 * The stand-in holds its items in memory, so release() has nothing to free. Only the members the
 * app calls.
 */
package com.google.android.gms.common.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractDataBuffer<T> implements Iterable<T> {

    private final List<T> items;

    protected AbstractDataBuffer(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    public int getCount() {
        return items.size();
    }

    public T get(int position) {
        return items.get(position);
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    public void release() {
    }
}
