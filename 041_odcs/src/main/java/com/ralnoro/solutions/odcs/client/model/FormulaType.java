/*
 * Defines four formula kinds as a fixed, type-safe set: each constant pairs an int id with a
 * display name, VALUES lists them read-only in id order, and a map supports lookup by name.
 * Deserialization goes back through readResolve, so each kind stays one shared instance and
 * comparison with == keeps working.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FormulaType implements Serializable {
   public static final FormulaType LEAF = new FormulaType(0, "Leaf");
   public static final FormulaType ROLLUP = new FormulaType(1, "Rollup");
   public static final FormulaType ALL = new FormulaType(2, "All");
   public static final FormulaType PROVISIONAL = new FormulaType(3, "Provisional");

   /** @serial */
   private final String name;

   /** @serial */
   private final int id;
   
   /**
    * This must be declared after the four constants because static fields initialize in source
    * order; above them it would hold nulls. Each constant's id must equal its index here.
    */
   private static final FormulaType[] PRIVATE_VALUES = new FormulaType[] { LEAF, ROLLUP, ALL, PROVISIONAL };
   
   public static final List VALUES = Collections.unmodifiableList(Arrays.asList(PRIVATE_VALUES));

   private static final Map nameToType;
   static {
       Map map = new HashMap();
       map.put(LEAF.getName(), LEAF);
       map.put(ROLLUP.getName(), ROLLUP);
       map.put(ALL.getName(), ALL);
       map.put(PROVISIONAL.getName(), PROVISIONAL);
       nameToType = Collections.unmodifiableMap(map);
   }
   
   private FormulaType(int id, String name) {
       this.id = id;
       this.name = name;
   }
   
   // Enforce singleton property
   private Object readResolve () {
       // Maps a deserialized copy back to the shared constant by id; for example a stream holding
       // id 1 resolves to ROLLUP.
       return PRIVATE_VALUES[id];
   }
   
   public static FormulaType getFormulaType(String name) {
       // Exact, case-sensitive match on the display name; an unknown or null name gives null.
       return (FormulaType) nameToType.get(name);
   }

   /**
    * Returns the human readable name of this formula type.
    */
   public String toString() {
       return getName();
   }

   /**
    * @return Returns the name.
    */
   public String getName() {
       return name;
   }

   /**
    * @return Returns the id.
    */
   public int getId() {
       return id;
   }
}
