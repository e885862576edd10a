/*
 * Converts a metadata entity to a string for generic transform pipelines. The string comes from
 * OLAPUtilities.getLabel, not getName, so it can differ from MetadataEntityToCodeTransform's
 * result.
 */
package com.ralnoro.solutions.odcs.client.olap.transforms;

import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.util.transforms.TransformInputOutputInterface;
import com.ralnoro.util.transforms.TransformInterface;

public class MetadataEntityToNameTransform implements TransformInterface, TransformInputOutputInterface {
  private static MetadataEntityToNameTransform INSTANCE = null;

  public static final MetadataEntityToNameTransform getInstance() {
    if (INSTANCE == null)
      INSTANCE = new MetadataEntityToNameTransform();
    return INSTANCE;
  }

  private MetadataEntityToNameTransform() {};

  /**
   * Null or non-entity input yields null.
   */
  public final Object transform(Object in) { return in instanceof MetadataEntityInterface ? transform((MetadataEntityInterface)in) : null; }

  public final String transform(MetadataEntityInterface in) { return in != null ? OLAPUtilities.getLabel(in) : null; }

  public final Class getInputClass() { return MetadataEntityInterface.class; }

  public final Class getOutputClass() { return String.class; }
}
