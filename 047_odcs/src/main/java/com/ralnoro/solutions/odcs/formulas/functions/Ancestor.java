package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Resolves a member into an ancestor member, either a given number of
 * levels up or the nearest member (starting with the member itself) whose
 * "Level" property has a given value.<br>
 * <p>
 * The ancestor of a member is a member at a higher level in the tree.<br>
 * The closest ancestor is 1 level up in the hierarchy.<br>
 * <p>
 */
public class Ancestor extends NestableIndexFunction {

  /**
   * The number of levels to go up, or -1 when a "Level" property value
   * is used instead.
   */
  private final int numberOfLevelsUp;

  /**
   * The Property Value of a "Level" property for a member to go up to.
   */
  private final String levelPropertyValue;

  /**
   * Ordered array of "level" property values for the all the members in target
   * dimension.
   */
  private String[] levelPtyVals;


  /*
   * <code>Ancestor</code> Constructor the default this.offset ( zero ).<br>
   * <p>
   *
   * @param dimTypeCode The DimensionType Code for the dimension type
   * @param numberOfLevelsUp The number of levels up the Ancestor function
   * will go.<br>
   */
  public Ancestor(String dimTypeCode, int numberOfLevelsUp) {
    this(dimTypeCode, numberOfLevelsUp, 0);
  }

  /*
   * <code>Ancestor</code> Constructor returns the ancestor of a Member by going
   * numberOfLevelsUp above it.<br>
   * <p>
   *
   * @param dimTypeCode The DimensionType Code for the dimension type
   * @param numberOfLevelsUp The number of levels up the Ancestor function
   * will go.<br>
   * If numberOfLevels above is '2' then return the Grand Parent and <br>
   * if the numberOfLevels above is '1' then return the Parent.<br>
   * <p>
   */
  public Ancestor(String dimTypeCode, int numberOfLevelsUp, int offSet) {
    super(dimTypeCode, offSet);
    this.numberOfLevelsUp = numberOfLevelsUp;
    this.levelPropertyValue = null;
  }

  /**
   * Property constructor returns the ancestor of a member by going to the
   * member of "levelPropertyValue".
   *
   * @param dimTypeCode The DimensionType Code for the dimension type
   * @param levelPropertyValue The property value to look for up in the
   *  hieriarchy.  the value should be a valid "level" property value in
   *  this function.
   */
  public Ancestor(String dimTypeCode, String levelPropertyValue) {
    this(dimTypeCode, levelPropertyValue, 0);
  }

  /**
   * Property constructor returns the ancestor of a member by going to the
   * member of "levelPropertyValue".
   *
   * @param dimTypeCode The DimensionType Code for the dimension type
   * @param levelPropertyValue The property value to look for up in the
   *  hieriarchy.  the value should be a valid "level" property value in
   *  this function.
   */
  public Ancestor(String dimTypeCode, String levelPropertyValue, int offset) {
    super(dimTypeCode, offset);
    this.levelPropertyValue = levelPropertyValue;
    this.numberOfLevelsUp = -1;
  }
  
  /*
   * <code>Ancestor</code> Constructor the default this.offset ( zero ).<br>
   * <p>
   *
   * @param nestedFunction the <code>NestableIndexFunction</code> representing the target
   * @param numberOfLevelsUp The number of levels up the Ancestor function
   * will go.<br>
   */
  public Ancestor(NestableIndexFunction nestedFunction, int numberOfLevelsUp) {
    this(nestedFunction, numberOfLevelsUp, 0);
  }

  /*
   * <code>Ancestor</code> Constructor returns the ancestor of a Member by going
   * numberOfLevelsUp above it.<br>
   * <p>
   *
   * @param nestedFunction the <code>NestableIndexFunction</code> representing the target
   * @param numberOfLevelsUp The number of levels up the Ancestor function
   * will go.<br>
   * If numberOfLevels above is '2' then return the Grand Parent and <br>
   * if the numberOfLevels above is '1' then return the Parent.<br>
   * <p>
   */
  public Ancestor(NestableIndexFunction nestedFunction, int numberOfLevelsUp, int offset) {
    super(nestedFunction, offset);
    this.numberOfLevelsUp = numberOfLevelsUp;
    this.levelPropertyValue = null;
  }

  /**
   * Property constructor returns the ancestor of a member by going to the
   * member of "levelPropertyValue".
   *
   * @param nestedFunction the <code>NestableIndexFunction</code> representing the target
   * @param levelPropertyValue The property value to look for up in the
   *  hieriarchy.  the value should be a valid "level" property value in
   *  this function.
   */
  public Ancestor(NestableIndexFunction nestedFunction, String levelPropertyValue) {
    this(nestedFunction, levelPropertyValue, 0);
  }

  /**
   * Property constructor returns the ancestor of a member by going to the
   * member of "levelPropertyValue".
   *
   * @param nestedFunction the <code>NestableIndexFunction</code> representing the target
   * @param levelPropertyValue The property value to look for up in the
   *  hieriarchy.  the value should be a valid "level" property value in
   *  this function.
   */
  public Ancestor(NestableIndexFunction nestedFunction, String levelPropertyValue, int offset) {
    super(nestedFunction, offset);
    this.levelPropertyValue = levelPropertyValue;
    this.numberOfLevelsUp = -1;
  }  
  
    public Ancestor(NestableStringFunction nestedFunction, int numberOfLevelsUp, int offset) {
    super(nestedFunction, offset);
    this.numberOfLevelsUp = numberOfLevelsUp;
    this.levelPropertyValue = null;
  }

  /**
   * Property constructor returns the ancestor of a member by going to the
   * member of "levelPropertyValue".
   *
   * @param nestedFunction the <code>NestableStringFunction</code> representing the target
   * @param levelPropertyValue The property value to look for up in the
   *  hieriarchy.  the value should be a valid "level" property value in
   *  this function.
   */
  public Ancestor(NestableStringFunction nestedFunction, String levelPropertyValue) {
    this(nestedFunction, levelPropertyValue, 0);
  }

  /**
   * Property constructor returns the ancestor of a member by going to the
   * member of "levelPropertyValue".
   *
   * @param nestedFunction the <code>NestableStringFunction</code> representing the target
   * @param levelPropertyValue The property value to look for up in the
   *  hieriarchy.  the value should be a valid "level" property value in
   *  this function.
   */
  public Ancestor(NestableStringFunction nestedFunction, String levelPropertyValue, int offset) {
    super(nestedFunction, offset);
    this.levelPropertyValue = levelPropertyValue;
    this.numberOfLevelsUp = -1;
  }

  public void
  initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv)
    throws FormulaSetupException {
    // Registers a vertical relative reference of 1 on this dimension type whatever the level
    // count.
    setupEnv.getMetadataContext().addVerticalRelativeReference(dimTypeIdx, 1);

    if (levelPropertyValue != null) {
      // Level values are indexed by member index, which transform relies on when it reads
      // levelPtyVals[ancestor].
      levelPtyVals = setupEnv.getPtyVals(dimTypeIdx, "Level");
      boolean found = false;
      // The value is compared without regard to case. A value that no member carries fails setup
      // with code 24, instead of yielding -1 for every member.
      for (int i = 0; i < levelPtyVals.length; i++) {
        if (levelPropertyValue.equalsIgnoreCase(levelPtyVals[i])) {
          found = true;
          break;
        }
      }
      if (!found) {
        throw new FormulaSetupException("Ancestor function has an Invalid "
                                        + "property level ",
            24,
            new String[] {levelPropertyValue});
      }
    }
  }

  /**
   * Resolves to an ancestor member index, or -1 if there is none.
   *
   * 1 is the closest level up relative to the mIdx.
   * 0 is the same mIdx as it's origin.
   */
  public int
  transform(int mIdx, CompressedIndexTree tree) {
    int ancestor = mIdx;
    if (levelPropertyValue != null) {
      // The walk starts at the member itself, so a member that already has the level is its own
      // result. It yields -1 when no ancestor matches.
      for (; ancestor != -1 && !levelPropertyValue.equalsIgnoreCase(
          levelPtyVals[ancestor]);
           ancestor = tree.parent(ancestor, true)) {
        ;
      }
    }
    else {
      // 0 levels returns mIdx itself. Going past the root gives -1, and the loop stops there.
      for (int j = 0; j < numberOfLevelsUp && ancestor != -1; j++) {
        ancestor = tree.parent(ancestor, true);
      }
    }
    return ancestor;
  }

  /**
   * There is really no time offset to apply to the transform.
   * @param mIdx
   * @param tree
   * @return int
   */
  public int
  offsetTransform(int mIdx, CompressedIndexTree tree) {
    return 0;
  }

  public boolean
  equals(Object o) {
    if (!super.equals(o)) return false;
    if (!(o instanceof Ancestor)) return false;
    Ancestor that = (Ancestor)o;
    if (this.numberOfLevelsUp != that.numberOfLevelsUp) return false;
    if (!ObjectUtil.equals(this.levelPropertyValue,
                           that.levelPropertyValue)) {
      return false;
    }
    return true;
  }

  public String
  toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(super.toString());
    if (levelPropertyValue != null) {
      sb.append(" level ").append(levelPropertyValue);
    }
    else {
      sb.append(" levelsUp ").append(numberOfLevelsUp);
    }
    return sb.toString();
  }
}
