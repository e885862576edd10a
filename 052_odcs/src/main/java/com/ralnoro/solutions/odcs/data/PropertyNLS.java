/*
 * Locale-specific Property data, reported under the same object type as Property, odcs/property.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.HasId;

public final class PropertyNLS extends VersionedNLSEntity implements Auditable2, HasId, Comparable {
    public String getObjectTypeName() { return "odcs/property"; }
}
