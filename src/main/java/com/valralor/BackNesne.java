package com.valralor;

/**
 * Owner of the ad profile callback (AdProfileDoneCallback), which reads baseValue as the listeners
 * read their screen's constant.
 */
public final class BackNesne {
    public static final int baseValue = 0;
}
