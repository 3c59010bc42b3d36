package com.alrelio.threesixty.common.constants;

public interface FeatureFlags {
    /**
     * Both compare fixed literals, so alrelioFlag is always false and oneplusFlag always true.
     */
    boolean alrelioFlag = "oneplus".equals("alrelio");
    boolean oneplusFlag = "oneplus".equals("oneplus");

    /**
     * A build for a brand other than alrelio (this one is oneplus): Home hides the "powered by
     * alrelio" logo and shows the app's launcher icon instead.
     */
    boolean whiteLabel = !alrelioFlag;

    /**
     * Swaps the gotham font family for lato. Off: gotham is the family the web-page CSS knows.
     */
    boolean latoFontEnabled = false;
}
