package com.ralnoro.solutions.odcs.formulas.functions;

/**
 * AncestorFF is a cached string executor of an Ancestor function.  Like the
 * Ancestor and NestableIndexFunction classes, it can be nested with other
 * addressing functions.
 *
 */
public final class AncestorFF extends CachedStringFF
{

  /**
   * Constructs a AncestorFF executor
   * @param dimTypeCode the dimension type code of the ancestor
   * @param numberOfLevelsUp the number of levels up from the write member
   */
  public AncestorFF(String dimTypeCode, short numberOfLevelsUp)
  {
   // An offset of 0 means the write member itself is used.
   this(dimTypeCode, numberOfLevelsUp, 0);
  }

  /**
   * Constructs a AncestorFF executor
   * @param dimTypeCode the dimension type code of the ancestor
   * @param numberOfLevelsUp the number of levels up from the write member
   * @param offset the offset from the the write member index
   */
  public AncestorFF(String dimTypeCode, short numberOfLevelsUp, int offset)
  {
    super(new Ancestor(dimTypeCode, numberOfLevelsUp, offset));
  }

  /**
   * Constructs a AncestorFF executor
   * @param dimTypeCode the dimension type code of the ancestor
   * @param valueOfLevelProperty the property value the ancestor level
   */
  public AncestorFF(String dimTypeCode, String valueOfLevelProperty)
  {
   this(dimTypeCode, valueOfLevelProperty, 0);
  }

  /**
   * Constructs a AncestorFF executor
   * @param dimTypeCode the dimension type code of the ancestor
   * @param valueOfLevelProperty the property value the ancestor level
   * @param offset the offset from the the write member index
   */
  public AncestorFF(String dimTypeCode, String valueOfLevelProperty, int offset)
  {
    super(new Ancestor(dimTypeCode, valueOfLevelProperty, offset));
  }

  /**
   * Constructs a AncestorFF executor
   * @param nestedFunction the nested function
   * @param numberOfLevelsUp the number of levels up from the write member
   */
  public AncestorFF(CachedStringFF nestedFunction, short numberOfLevelsUp)
  {
    this(nestedFunction, numberOfLevelsUp, 0);
  }

  /**
   * Constructs a AncestorFF executor
   * @param nestedFunction the nested function
   * @param numberOfLevelsUp the number of levels up from the write member
   * @param offset the offset from the the write member index
   */
  public AncestorFF(
    CachedStringFF nestedFunction, short numberOfLevelsUp, int offset)
  {
    // The ancestor is taken of the nested function's result, in its dimension type.
    super(nestedFunction, new Ancestor(
      nestedFunction.getDimTypeCode(), numberOfLevelsUp, offset));
  }

  /**
   * Constructs a AncestorFF executor
   * @param nestedFunction the nested function
   * @param valueOfLevelProperty the property value the ancestor level
   */
  public AncestorFF(
    CachedStringFF nestedFunction, String valueOfLevelProperty)
  {
    this(nestedFunction, valueOfLevelProperty, 0);
  }

  /**
   * Constructs a AncestorFF executor
   * @param nestedFunction the nested function
   * @param valueOfLevelProperty the property value the ancestor level
   * @param offset the offset from the the write member index
   */
  public AncestorFF(CachedStringFF nestedFunction,
    String valueOfLevelProperty, int offset)
  {
    // As above, the ancestor is taken of the nested function's result.
    super(nestedFunction, new Ancestor(
      nestedFunction.getDimTypeCode(), valueOfLevelProperty, offset));
  }
}
