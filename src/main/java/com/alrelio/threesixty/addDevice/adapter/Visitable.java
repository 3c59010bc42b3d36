package com.alrelio.threesixty.addDevice.adapter;

/**
 * Double dispatch: the item asks the factory for its own view type, so the adapter needs no
 * instanceof checks.
 */
public interface Visitable {

    /**
     * Returns the type of the view that will be created.
     */
    int type(TypeFactory typeFactory);

}
