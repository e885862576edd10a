/*
 * Produces a display description for a metadata entity by looking up its DTO through
 * OLAPUtilities.getDTO and reading the description from it. A lazily created shared instance
 * serves callers, and the Object overload dispatches to the typed overload. Unlike the code, name
 * and ID transforms, it implements only TransformInputOutputInterface.
 */
package com.ralnoro.solutions.odcs.client.olap.transforms;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.util.transforms.TransformInputOutputInterface;

public class MetadataEntityToDisplayDescriptionTransform implements TransformInputOutputInterface {
  private static MetadataEntityToDisplayDescriptionTransform INSTANCE = null;

  public static final MetadataEntityToDisplayDescriptionTransform getInstance() {
    if (INSTANCE == null)
      INSTANCE = new MetadataEntityToDisplayDescriptionTransform();
    return INSTANCE;
  }

  private MetadataEntityToDisplayDescriptionTransform() {};

  public final Object transform(Object in) { return in instanceof MetadataEntityInterface ? transform((MetadataEntityInterface)in) : null; }

  /**
   * Returns null in two cases: the entity is null, or no DTO is found for it.
   */
  public final String transform(MetadataEntityInterface in) { 
    if (in == null)
      return null;
    BaseEntityDTO dto = OLAPUtilities.getDTO(in);
    return dto == null ? null : dto.getDisplayDescription();
  }

  public final Class getInputClass() { return MetadataEntityInterface.class; }

  public final Class getOutputClass() { return String.class; }
}
