package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * Options that are supplied when creating a new object.
 * The default behavior is for the system to return DTO objects that
 * represent the newly created objects.
 *
 * To skip returning them, set the returnDTOs switch to "false".
 */

public class CreateOptions implements Serializable {
    /**
     * Defaults to true, so DTOs are returned unless this is switched off.
     */
    private boolean returnDTOs = true;

    public boolean returnDTOs () {
        return this.returnDTOs;
    }

    public void returnDTOs ( boolean b ) {
        this.returnDTOs = b;
    }
}
