package com.ralnoro.solutions.odcs.client.model;

/**
 * Slowly changing classes have a definite timeframe during which the property is true.
 */
public interface SlowlyChanging
{
    /**
     * Sets the start of the timeframe of the setting.
     */
    public void setCreatedTimeMillis(long createdTimeMillis);

    /**
     * Returns the start of the timeframe of the setting.
     * <p>See {@link #setCreatedTimeMillis} for more about when this setting is used.
     */
    public long getCreatedTimeMillis();

    /**
     * Sets the end of the timeframe of the setting.
     * <p>See {@link #setCreatedTimeMillis} for more about when this setting is used.
     */
    public void setRetiredTimeMillis(long retiredTimeMillis);

    /**
     * Returns the end of the timeframe of the setting.
     * <p>See {@link #setCreatedTimeMillis} for more about when this setting is used.
     */
    public long getRetiredTimeMillis();
}
