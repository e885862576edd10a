/*
 * Produces a display name for a metadata entity by looking up its DTO through OLAPUtilities.getDTO
 * and reading its display name. A lazily created shared instance is reached through getInstance,
 * and the Object overload dispatches to the typed overload. Only TransformInputOutputInterface is
 * implemented.
 */
package com.ralnoro.solutions.odcs.client.olap.transforms;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.util.transforms.TransformInputOutputInterface;

public class MetadataEntityToDisplayNameTransform implements TransformInputOutputInterface {
  private static MetadataEntityToDisplayNameTransform INSTANCE = null;

  public static final MetadataEntityToDisplayNameTransform getInstance() {
    if (INSTANCE == null)
      INSTANCE = new MetadataEntityToDisplayNameTransform();
    return INSTANCE;
  }

  private MetadataEntityToDisplayNameTransform() {};

  public final Object transform(Object in) { return in instanceof MetadataEntityInterface ? transform((MetadataEntityInterface)in) : null; }

  /**
   * Null entity and missing DTO both lead to null, so callers can't tell them apart from the
   * result.
   */
  public final String transform(MetadataEntityInterface in) { 
    if (in == null)
      return null;
    BaseEntityDTO dto = OLAPUtilities.getDTO(in);
    return dto == null ? null : dto.getDisplayName();
  }

  public final Class getInputClass() { return MetadataEntityInterface.class; }

  public final Class getOutputClass() { return String.class; }
}
