/*
 * Subtype of ContentException that adds only a serialization version id.
 */
package com.ralnoro.solutions.hcm.core.exceptions;

public class ItemNotFoundException extends ContentException {

    private static final long serialVersionUID = 1L;
}
