/*
 * Defines a fixed set of named formula evaluation kinds (All, NonLeaf, Leaf, plus the separate
 * leaf-distributive marker) on top of AbstractEnum, along with a public map from name to instance.
 * Lookup by name through getFormulaType searches only ALL_TYPES.
 */
package com.ralnoro.solutions.odcs.formula;

import com.ralnoro.framework.commons.AbstractEnum;

import java.util.HashMap;

public class FormulaEvaluationType extends AbstractEnum  {

	 public static final FormulaEvaluationType ALL = new FormulaEvaluationType ("All");
	 public static final FormulaEvaluationType NON_LEAF = new FormulaEvaluationType ("NonLeaf");
	 public static final FormulaEvaluationType LEAF = new FormulaEvaluationType ("Leaf");
	 public static final FormulaEvaluationType[] ALL_TYPES = {FormulaEvaluationType.ALL, 
		 													  FormulaEvaluationType.NON_LEAF, 
		 													  FormulaEvaluationType.LEAF};
     /**
      * Special formula type used to mark leaf members as distributive even if
      * they have formulas.  It is not part of ALL_TYPES.
      */
     public static final String LEAF_DISTRIBUTIVE_NAME = "LEAF_DISTRIBUTIVE";
	 public static final FormulaEvaluationType LEAF_DISTRIBUTIVE = new FormulaEvaluationType(LEAF_DISTRIBUTIVE_NAME);
     
     public static HashMap STRING_TO_ENUM_XREF;


	private FormulaEvaluationType(String name) {
		super(name);
		// Each construction replaces the shared map with a fresh one. The final put maps the
		// instance being built, whose own static field is still unassigned here, so after
		// LEAF_DISTRIBUTIVE is created the map holds all four.
		STRING_TO_ENUM_XREF = new HashMap();
		STRING_TO_ENUM_XREF.put("All", ALL);
		STRING_TO_ENUM_XREF.put("NonLeaf", NON_LEAF);
		STRING_TO_ENUM_XREF.put("Leaf", LEAF);
		STRING_TO_ENUM_XREF.put(LEAF_DISTRIBUTIVE_NAME, LEAF_DISTRIBUTIVE);
		STRING_TO_ENUM_XREF.put(name, this);
	}
   
   public static FormulaEvaluationType getFormulaType(String name) {
        return (FormulaEvaluationType) AbstractEnum.getInstance(name, ALL_TYPES);
   }
}
