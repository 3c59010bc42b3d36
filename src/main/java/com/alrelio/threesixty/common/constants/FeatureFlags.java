package com.alrelio.threesixty.common.constants;

public interface FeatureFlags {
    /**
     * Both compare fixed literals, so alrelioFlag is always false and oneplusFlag always true.
     */
    boolean alrelioFlag = "oneplus".equals("alrelio");
    boolean oneplusFlag = "oneplus".equals("oneplus");
}
