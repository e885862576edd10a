package com.ralnoro.solutions.itms.models.transformation.mxg.as400;

import com.ralnoro.solutions.itms.models.transformation.AbstractCodegenResource;

import java.util.HashMap;

/**
 * One shared instance per class, keyed by class name; two classes that share a name also share an
 * instance.
 */
public class CodegenResource extends AbstractCodegenResource {
  /**
   * The unsynchronized map means concurrent first calls for the same class may each create an
   * instance, and the last put wins.
   */
  protected static HashMap instances = new HashMap();

  /**
   * @param c The class which will be the default key for bundle.
   */
  public CodegenResource(Class c) {
    super(c);
  }

  /**
   * @param c The class which will be the default key for bundle.
   * @return the single instance of this
   */
  public static CodegenResource getInstance(Class c) {
    // Lazily creates the instance on first lookup and reuses it on every later lookup.
    CodegenResource instance = (CodegenResource) instances.get(c.getName());
    if (instance == null) {
      instance = new CodegenResource(c);
      instances.put(c.getName(), instance);
    }
    return instance;
  }
}
