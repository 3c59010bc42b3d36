/*
 * Dagger factory for SchedulerProvider. create() always returns the one shared factory, while
 * every get() builds a new SchedulerProvider.
 */
package com.alrelio.threesixty.base.scheduler;

import dagger.internal.Factory;

public final class SchedulerProvider_Factory implements Factory
{
    private static final SchedulerProvider_Factory INSTANCE = new SchedulerProvider_Factory();

    @Override
    public Object get() {
        return newSchedulerProvider();
    }

    public SchedulerProvider newSchedulerProvider() {
        return new SchedulerProvider();
    }

    public static Factory<SchedulerProvider> create() {
        return INSTANCE;
    }
}
