/*
 * Adapts a metadata entity to its description string by delegating to
 * OLAPUtilities.getDescription. A lazily created shared instance is reached through getInstance,
 * and its Object overload dispatches to the typed overload.
 */
package com.ralnoro.solutions.odcs.client.olap.transforms;

import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.util.transforms.TransformInputOutputInterface;
import com.ralnoro.util.transforms.TransformInterface;

public class MetadataEntityToDescriptionTransform implements TransformInterface, TransformInputOutputInterface {
  private static MetadataEntityToDescriptionTransform INSTANCE = null;

  public static final MetadataEntityToDescriptionTransform getInstance() {
    if (INSTANCE == null)
      INSTANCE = new MetadataEntityToDescriptionTransform();
    return INSTANCE;
  }

  private MetadataEntityToDescriptionTransform() {};

  /**
   * Null or non-entity input gives null, because instanceof is false for null.
   */
  public final Object transform(Object in) { return in instanceof MetadataEntityInterface ? transform((MetadataEntityInterface)in) : null; }

  /**
   * The typed overload checks for null itself, so direct callers also get null rather than a
   * failure.
   */
  public final String transform(MetadataEntityInterface in) { return in != null ? OLAPUtilities.getDescription(in) : null; }

  public final Class getInputClass() { return MetadataEntityInterface.class; }

  public final Class getOutputClass() { return String.class; }
}
