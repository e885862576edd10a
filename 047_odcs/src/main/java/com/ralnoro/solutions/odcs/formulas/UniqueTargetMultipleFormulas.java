/*
 * Gathers the formulas that share one target member and turns them into parallel arrays of MDX
 * text and LHS scope, ordered by target ordinal. Callers add formulas with addUniqueFormula, then
 * call setMDXAndScopeArray, then read the arrays. The constructor takes only the target from its
 * formula argument and does not add that formula. setMDXAndScopeArray appends to the lists, so
 * each call adds entries again.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.query.QueryCube;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public final class UniqueTargetMultipleFormulas 
{
	protected static final Logger logger = Logger.getLogger(UniqueTargetMultipleFormulas.class);
	private QueryCube queryCube;
	
	private final int targetDimTypeIdx;
	private final int targetMemberIdx;
	private final ArrayList<String> formulaMDXArrayList; 
	private final ArrayList<String> formulaLHSArrayList;
   	/**
   	 * Formulas keyed by target ordinal, so iteration runs in ascending ordinal order.
   	 */
   	private final TreeMap<Integer, VCubeFormula> treeMap; 
	
	public UniqueTargetMultipleFormulas(QueryCube queryCube, VCubeFormula vf)
	{
		this.queryCube = queryCube;
		this.targetDimTypeIdx = vf.getTargetDimTypeIdx();
		this.targetMemberIdx = vf.getTargetMemberIdx();
		treeMap = new TreeMap<Integer, VCubeFormula>();
		formulaMDXArrayList = new ArrayList<String>();
		formulaLHSArrayList = new ArrayList<String>();
	}
	
	public int getTargetDimTypeIdx()
	{
		return this.targetDimTypeIdx;
	}
	
	public int getTargetMemberIdx()
	{
		return this.targetMemberIdx;
	}
	
	public String[] getFormulaMDXArray()
	{
		String[] mdxArray = new String[formulaMDXArrayList.size()];
		formulaMDXArrayList.toArray(mdxArray);
		return mdxArray;
	}
	
	public String[] getFormulaLHSArray()
	{
		String[] lhsArray = new String[formulaLHSArrayList.size()];
		formulaLHSArrayList.toArray(lhsArray);
		return lhsArray;
	}
	
	public void addUniqueFormula(final VCubeFormula vf)
	{
		// When ordinals repeat, the first formula added is kept and later ones are logged and
		// dropped.
		Integer ordinalKey = new Integer (vf.getTargetOrdinal());
		if(treeMap.containsKey(ordinalKey))
		{
			logger.error("Formula has been ignored due to formula precedence=" 
					+ ordinalKey.intValue() + " was duplicated defined at member " 
					+ queryCube.getDimTypeCodes()[targetDimTypeIdx] + "."
					+ queryCube.getHierarchyTrees()[targetDimTypeIdx].code(targetMemberIdx));
			return;
		}
       	treeMap.put(ordinalKey, vf);
	}
	
	public void setMDXAndScopeArray()
	{
		Set set = treeMap.entrySet();
		Iterator iter = set.iterator();
		
		VCubeFormula defaultFormula = null;
		int totalEmptyScopes = 0;

		// Empty-scope formulas compete for the default slot at index 0. Example with ordinals 1
		// (empty), 2 (scope A), 3 (empty): formula 1 becomes the default, 2 is appended, 3
		// displaces 1, which is appended, giving [3, 2, 1].
		while(iter.hasNext())
		{
			Map.Entry me = (Map.Entry) iter.next();
			VCubeFormula vf = (VCubeFormula) me.getValue();
			String lhs = vf.getLHSScope();
			VCubeFormula currentFormula = vf;
			
			if(lhs == null || lhs.length() == 0) 
			{
				boolean newDefaultFormula = false;
				if(defaultFormula != null)
				{
					defaultFormula.getLHSScope();
					int defaultFormulaPrecedence = defaultFormula.getTargetOrdinal();

					// A default with ordinal -1 keeps the slot, and any later empty-scope formula
					// is dropped.
					if(defaultFormulaPrecedence == -1) // empty scope and empty ordinal
					{
						logger.error("Formula has been ignored due to empty scope was defined at member " 
								+ queryCube.getDimTypeCodes()[targetDimTypeIdx] + "."
								+ queryCube.getHierarchyTrees()[targetDimTypeIdx].code(targetMemberIdx));
					} else{
						newDefaultFormula = true;
						currentFormula = defaultFormula;
						defaultFormula = vf;
					}
				} else {
					defaultFormula = vf;
				}
				if(!newDefaultFormula)
					continue;
			}
			// add the formula, or the displaced previous default formula, in ordinal order
			formulaMDXArrayList.add(currentFormula.getFormulaMDXText());
			formulaLHSArrayList.add(currentFormula.getLHSScope());
		}
		// The surviving default goes first, ahead of all scoped formulas.
		if(defaultFormula != null)
		{
			formulaMDXArrayList.add(0, defaultFormula.getFormulaMDXText());
			formulaLHSArrayList.add(0, defaultFormula.getLHSScope());
		}
	}

}
