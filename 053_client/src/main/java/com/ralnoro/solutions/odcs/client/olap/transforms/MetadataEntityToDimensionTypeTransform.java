/*
 * Maps a metadata entity to its DimensionType through OLAPUtilities.getDimensionType, for use as a
 * generic transform. A lazily created shared instance is reached through getInstance, and the
 * Object overload dispatches to the typed overload.
 */
package com.ralnoro.solutions.odcs.client.olap.transforms;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.util.transforms.TransformInputOutputInterface;
import com.ralnoro.util.transforms.TransformInterface;

public class MetadataEntityToDimensionTypeTransform implements TransformInterface, TransformInputOutputInterface {
  private static MetadataEntityToDimensionTypeTransform INSTANCE = null;

  public static final MetadataEntityToDimensionTypeTransform getInstance() {
    if (INSTANCE == null)
      INSTANCE = new MetadataEntityToDimensionTypeTransform();
    return INSTANCE;
  }

  private MetadataEntityToDimensionTypeTransform() {};

  /**
   * Null or non-entity input returns null before any utility call is made.
   */
  public final Object transform(Object in) { return in instanceof MetadataEntityInterface ? transform((MetadataEntityInterface)in) : null; }

  public final DimensionType transform(MetadataEntityInterface in) { return in == null ? null : OLAPUtilities.getDimensionType(in); }

  public final Class getInputClass() { return MetadataEntityInterface.class; }

  /**
   * Declares DimensionType as the output so callers can check type compatibility before chaining
   * transforms.
   */
  public final Class getOutputClass() { return DimensionType.class; }
}
