/*
 * Fixed set of five formula kinds, each pairing an int id with a display name, built through a
 * private constructor as enum-like constants. Static maps index the constants by name and by id
 * for the two getFormulaType lookups. readResolve swaps a deserialized copy for the matching
 * constant by indexing PRIVATE_VALUES with the id, so each constant's id must equal its position
 * in that array.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FormulaType implements Serializable {

  private static final long serialVersionUID = 1L;

  public static final FormulaType LEAF = new FormulaType(0, "Leaf");

  public static final FormulaType ROLLUP = new FormulaType(1, "Rollup");

  public static final FormulaType ALL = new FormulaType(2, "All");

  public static final FormulaType PROVISIONAL = new FormulaType(3, "Provisional");

  public static final FormulaType TEMPORARY = new FormulaType(4, "Temporary");

  public static final int ALL_FORMULA_PROFILE = 0;
  public static final int PROVISIONAL_FORMULA_PROFILE = 1;
  public static final int PROVISIONAL_AND_REPORTING_FORMULA_PROFILE = 2;

  // NOTE: the order of creation is significant. See #readResolve.

  private static final FormulaType[] PRIVATE_VALUES = {
      LEAF,
      ROLLUP,
      ALL,
      PROVISIONAL,
      TEMPORARY
  };

  /**
   * Read-only view over the array; ALL_EXCEPT_TEMPORARIES below is the same list without
   * TEMPORARY.
   */
  public static final List<FormulaType> VALUES = Collections.unmodifiableList(Arrays.asList(PRIVATE_VALUES));
  
  private static final FormulaType[] PRIVATE_VALUES_EXCEPT_TEMPORARIES = {
    LEAF,
    ROLLUP,
    ALL,
    PROVISIONAL
  };
  public static final List<FormulaType> ALL_EXCEPT_TEMPORARIES = Collections.unmodifiableList(Arrays.asList(PRIVATE_VALUES_EXCEPT_TEMPORARIES));

  /**
   * The static blocks run after the constants above in textual order, so the constants are already
   * set when they are added to the maps.
   */
  private static final Map<String, FormulaType> nameToType;

  static {
    Map<String, FormulaType> temp = new HashMap<String, FormulaType>();
    temp.put(LEAF.getName(), LEAF);
    temp.put(ROLLUP.getName(), ROLLUP);
    temp.put(ALL.getName(), ALL);
    temp.put(PROVISIONAL.getName(), PROVISIONAL);
    temp.put(TEMPORARY.getName(), TEMPORARY);
    nameToType = Collections.unmodifiableMap(temp);
  }

  private static final Map<Integer, FormulaType> idToType;

  static {
    Map<Integer, FormulaType> temp = new HashMap<Integer, FormulaType>();
    temp.put(LEAF.getId(), LEAF);
    temp.put(ROLLUP.getId(), ROLLUP);
    temp.put(ALL.getId(), ALL);
    temp.put(PROVISIONAL.getId(), PROVISIONAL);
    temp.put(TEMPORARY.getId(), TEMPORARY);
    idToType = Collections.unmodifiableMap(temp);
  }

  private final String name;

  private final int id;

  private FormulaType(int idIn, String nameIn) {
    id = idIn;
    name = nameIn;
  }

  /**
   * On de-serialization ensure canonical instance is returned.
   * 
   * @return object
   */
  private Object readResolve() {
    // A deserialized ROLLUP carries id 1, so PRIVATE_VALUES[1] returns the shared ROLLUP constant;
    // an id outside 0 to 4 throws ArrayIndexOutOfBoundsException.
    return PRIVATE_VALUES[id];
  }

  public static FormulaType getFormulaType(String nameIn) {
    return nameToType.get(nameIn);
  }

  public static FormulaType getFormulaType(int id) {
    // The int is boxed to an Integer key; an unknown id such as 7 returns null, as an unknown name
    // does in the lookup above.
    return idToType.get(id);
  }

  public String toString() {
    return getName();
  }

  public String getName() {
    return name;
  }

  public int getId() {
    return id;
  }

  public boolean equals(Object o) {
    if (!(o instanceof FormulaType)) {
      return false;
    }

    FormulaType that = (FormulaType) o;

    // Equality rests on the name alone, compared through toString.
    return (this.toString().equals(that.toString()));
  }

}
