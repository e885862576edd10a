/*
 * Wraps an Integer repository id; toString gives its decimal text, or "null" when it was built
 * with null.
 */
package com.ralnoro.solutions.services.client;

import java.io.Serializable;

/**
 * The id of an item of the content repository.
 */
public class ContentID implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Integer id;

    public ContentID(Integer id) {
        this.id = id;
    }

    public String toString() {
        return String.valueOf(id);
    }
}
