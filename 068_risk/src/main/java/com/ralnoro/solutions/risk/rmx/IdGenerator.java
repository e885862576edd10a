package com.ralnoro.solutions.risk.rmx;

import java.util.Set;

/**
 * Service interface to convert a user-friendly name into a system-friendly ID.
 */
public interface IdGenerator {

    /**
     * Generate a new (hopefully unique) ID from a proposed ID. It may mangle it if it thinks it's appropriate.
     *
     * @param id initial ID that should be vetted or mangled
     * @param existingIds set of IDs that should not be duplicated
     * @return generated new ID (result)
     */
    public String newId(String id, Set<String> existingIds);
}
