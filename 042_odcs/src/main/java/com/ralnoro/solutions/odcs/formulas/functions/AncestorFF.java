package com.ralnoro.solutions.odcs.formulas.functions;

/**
 * AncestorFF is a cached string executor of an Ancestor function.  Unlike the
 * Ancestor and NestableIndexFunction classes, this is a standalone instance and
 * cannot be nested with other addressing functions.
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
    // Only the nested function's dimension type code is taken; its own addressing is not applied,
    // so the ancestor is taken from the write member of that dimension.
    super(new Ancestor(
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
    // As above, the nested function contributes only its dimension type code.
    super(new Ancestor(
      nestedFunction.getDimTypeCode(), valueOfLevelProperty, offset));
  }
}
