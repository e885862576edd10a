/*
 * Converts a metadata entity to its BaseEntityID by delegating to OLAPUtilities.getId. A lazily
 * created shared instance is reached through getInstance, and the Object overload dispatches to
 * the typed overload.
 */
package com.ralnoro.solutions.odcs.client.olap.transforms;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.util.transforms.TransformInputOutputInterface;
import com.ralnoro.util.transforms.TransformInterface;

public class MetadataEntityToIDTransform implements TransformInterface, TransformInputOutputInterface {
  private static MetadataEntityToIDTransform INSTANCE = null;

  public static final MetadataEntityToIDTransform getInstance() {
    if (INSTANCE == null)
      INSTANCE = new MetadataEntityToIDTransform();
    return INSTANCE;
  }

  private MetadataEntityToIDTransform() {};

  /**
   * A null or non-entity argument returns null instead of throwing.
   */
  public final Object transform(Object in) { return in instanceof MetadataEntityInterface ? transform((MetadataEntityInterface)in) : null; }

  public final BaseEntityID transform(MetadataEntityInterface in) { return in != null ? OLAPUtilities.getId(in) : null; }

  public final Class getInputClass() { return MetadataEntityInterface.class; }

  /**
   * Reports BaseEntityID as the output type for chained transforms.
   */
  public final Class getOutputClass() { return BaseEntityID.class; }
}
