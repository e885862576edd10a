/*
 * Adapts a metadata entity to its name string for generic transform pipelines. A lazily created
 * shared instance exposes an Object overload that dispatches to the typed overload, which
 * delegates to OLAPUtilities.getName, and reports MetadataEntityInterface in and String out.
 */
package com.ralnoro.solutions.odcs.client.olap.transforms;

import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.util.transforms.TransformInputOutputInterface;
import com.ralnoro.util.transforms.TransformInterface;

public class MetadataEntityToCodeTransform implements TransformInterface, TransformInputOutputInterface {
  private static MetadataEntityToCodeTransform INSTANCE = null;

  public static final MetadataEntityToCodeTransform getInstance() {
    if (INSTANCE == null)
      INSTANCE = new MetadataEntityToCodeTransform();
    return INSTANCE;
  }

  private MetadataEntityToCodeTransform() {};

  /**
   * Any input that is not a MetadataEntityInterface, including null, yields null instead of a
   * ClassCastException.
   */
  public final Object transform(Object in) { return in instanceof MetadataEntityInterface ? transform((MetadataEntityInterface)in) : null; }

  public final String transform(MetadataEntityInterface in) { return in != null ? OLAPUtilities.getName(in) : null; }

  public final Class getInputClass() { return MetadataEntityInterface.class; }

  public final Class getOutputClass() { return String.class; }
}
