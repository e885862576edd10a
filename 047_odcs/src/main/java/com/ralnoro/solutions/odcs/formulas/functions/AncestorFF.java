package com.ralnoro.solutions.odcs.formulas.functions;

/**
 * Cached string function factory for the <code>Ancestor</code> function.<br>
 *
 */
public final class AncestorFF extends CachedStringFF {

  public AncestorFF(String dimTypeCode, int numberOfLevelsUp) {
    this(dimTypeCode, numberOfLevelsUp, 0);
  }

  public AncestorFF(String dimTypeCode, int numberOfLevelsUp, int offset) {
    super(new Ancestor(dimTypeCode, numberOfLevelsUp, offset));
  }

  public AncestorFF(String dimTypeCode, String valueOfLevelProperty) {
    this(dimTypeCode, valueOfLevelProperty, 0);
  }

  public AncestorFF(String dimTypeCode, String valueOfLevelProperty,
                    int offset) {
    super(new Ancestor(dimTypeCode, valueOfLevelProperty, offset));
  }
  
  public AncestorFF(CachedStringFF nestedFunction, int numberOfLevelsUp) {
    this(nestedFunction, numberOfLevelsUp, 0);
  }

  /**
   * The ancestor is taken of the nested factory's result, in its dimension type.
   */
  public AncestorFF(CachedStringFF nestedFunction, int numberOfLevelsUp, int offset) {
    super(nestedFunction, new Ancestor(nestedFunction.getDimTypeCode(), numberOfLevelsUp, offset));
  }

  public AncestorFF(CachedStringFF nestedFunction, String valueOfLevelProperty) {
    this(nestedFunction, valueOfLevelProperty, 0);
  }

  public AncestorFF(CachedStringFF nestedFunction, String valueOfLevelProperty,
                    int offset) {
    // As above, the ancestor is taken of the nested factory's result.
    super(nestedFunction, new Ancestor(nestedFunction.getDimTypeCode(), valueOfLevelProperty, offset));
  }
  
}
