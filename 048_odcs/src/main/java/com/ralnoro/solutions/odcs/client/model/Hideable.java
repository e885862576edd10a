package com.ralnoro.solutions.odcs.client.model;

/**
 * An entity that can be hidden.
 */
public interface Hideable
{
    /**
     * Sets the hidden property.
     *
     * @param hidden Is the entity hidden?
     */
    void setHidden(boolean hidden);

    /**
     * Returns the hidden property.
     *
     * @return true if the entity is hidden.
     */
    boolean isHidden();
}
