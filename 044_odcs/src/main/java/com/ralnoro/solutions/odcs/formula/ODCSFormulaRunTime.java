/*
 * Wraps a Formula engine built around an ODCSFormulaCallBack and an ODCSFormulaFunctionTable, and
 * adds execution, operand extraction and addressing-type checks on top of it. The three-argument
 * constructor binds the callback to a virtual cube and query, then hands this runtime to the
 * query. The per-target caches used here live in the formula fact that the query supplies. Methods
 * that read that fact need a query, so they only work after the three-argument constructor, not
 * the no-argument one.
 */
package com.ralnoro.solutions.odcs.formula;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.FormulaOperand;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.formula.persistence.FormulaNotFoundException;
import com.ralnoro.solutions.formula.persistence.FormulaType;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.formula.functions.ODCSFormulaFunctionTable;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ODCSFormulaRunTime
{
	Formula	formula	=	null;
	ODCSFormulaCallBack	callBack	=	null;
	BaseQuery	baseQuery	=	null;

	static final ODCSLogger LOGGER = new ODCSLogger(ODCSFormulaRunTime.class);

	/**
	 * Any failure while binding the callback is logged and rethrown as a QueryBeanException
	 * carrying only the original message, so the query is never handed a runtime whose callback
	 * failed to bind.
	 */
	public ODCSFormulaRunTime(BaseVCube vCube, VCubeID vCubeID, BaseQuery baseQuery) throws QueryBeanException
	{
		callBack	=	new ODCSFormulaCallBack();
		try
		{
			callBack.setClientInfo(vCubeID, vCube, baseQuery);
		}catch (Exception e) {
			LOGGER.error(e);
			throw new QueryBeanException(e.getMessage());
		}
		// The function table's rows name the class and static method behind each formula function
		// the engine can call.
		ODCSFormulaFunctionTable functionTable = new ODCSFormulaFunctionTable();
		formula	=	new Formula(callBack, functionTable);

		// Register this runtime with the query object.
		this.baseQuery	=	baseQuery;
		this.baseQuery.setODCSFormulaRunTime(this);
	}

	public ODCSFormulaRunTime()
	{
		callBack	=	new ODCSFormulaCallBack();
		ODCSFormulaFunctionTable functionTable = new ODCSFormulaFunctionTable();
		formula	=	new Formula(callBack, functionTable);
		// The query object is not set by this constructor.
	}

	public BaseQuery getODCSQuery()
	{
		return this.baseQuery;
	}

	public Formula getFormula()
	{
		return this.formula;
	}	

	public ODCSFormulaCallBack getODCSFormulaCallBack()
	{
		return this.callBack;
	}

	/**
	 * Reads through the query, so it needs the non-null baseQuery set by the three-argument
	 * constructor.
	 */
	public ODCSFormulaFact getODCSFormulaFact()
	{
		return baseQuery.getODCSFormulaFact();
	}

	public double execute(String targetAbsoluteAddress, String formulaText, Object obj) throws Exception
	{
		return formula.execute(targetAbsoluteAddress, formulaText, obj);
	}
	
	public java.util.ArrayList staticExecute(String targetAbsoluteAddress, String formulaText, Object obj) throws Exception
	{
		return formula.staticExecute(targetAbsoluteAddress, formulaText, obj);
	}


	/**
	 * Returns the operands of the formula at a target address as ODCSFormulaOperand objects,
	 * caching them per address in the fact's operand map so later calls return the same list
	 * without parsing again.
	 */
	public ArrayList getFormulaAbsoluteOperands(String targetAbsoluteAddress, String formulaText) throws Exception
	{
		ODCSFormulaFact odcsFormulaFact	=	null;
		ArrayList arrayList	=	null;
		HashMap	formulaTargetAbsoluteOperandsHashMap	=	null;

		odcsFormulaFact	=	this.getODCSFormulaFact();
		// With no fact there is no cache: the list is rebuilt on every call and never stored.
		if (odcsFormulaFact != null)
		{
			formulaTargetAbsoluteOperandsHashMap	=	odcsFormulaFact.getFormulaTargetAbsoluteOperandsHashMap();

			if (formulaTargetAbsoluteOperandsHashMap.containsKey(targetAbsoluteAddress))
			{
				arrayList	=	(ArrayList) formulaTargetAbsoluteOperandsHashMap.get(targetAbsoluteAddress);
				return arrayList;
			}
		}

		// First time the static operand table is built; it is stored in the fact object.
		ArrayList arrayListFormulaOperands	=	com.ralnoro.solutions.formula.Formula.getFormulaOperands(formulaText, targetAbsoluteAddress);
		// Each parsed FormulaOperand is copied into an ODCSFormulaOperand with its dimension
		// names, dimension values and table name, in parse order; a formula with no operands
		// yields an empty list, which is cached too.
		int	arrayListSize	=	arrayListFormulaOperands.size();
		arrayList	=	new ArrayList(arrayListSize);
		
		FormulaOperand formulaOperand	=	null;
		String[]		dimNameArray	=	null;
		String[]		dimValueArray	=	null;
		String			tableName		=	null;
		ODCSFormulaOperand operand	=	null;

		for(int ii = 0;ii < arrayListSize;ii++)
		{
			formulaOperand	=	(FormulaOperand) arrayListFormulaOperands.get(ii);

			dimNameArray	=	formulaOperand.getDimNameArray();
			dimValueArray	=	formulaOperand.getDimValueArray();
			tableName		=	formulaOperand.getTableName();

			operand	=	new ODCSFormulaOperand(dimNameArray, dimValueArray, tableName);

			arrayList.add(operand);
		}

		// Stored under the target address alone, so a later call with the same address returns
		// this list even if formulaText differs.
		if (formulaTargetAbsoluteOperandsHashMap != null)
		{
			formulaTargetAbsoluteOperandsHashMap.put(targetAbsoluteAddress, arrayList);
		}
		
		return arrayList;
	}
	
	/**
	 * Reuses the FormulaId cached for this address in the fact, creating and caching one on first
	 * use, then asks the engine for its type; only INDIRECT gives true.
	 */
	public boolean isFormulaIndirectAddressing(String targetAbsoluteAddress, String formulaText) throws Exception
	{
		FormulaId formulaId	=	null;
		HashMap	odcsFormulaFormHashMap = this.getODCSFormulaFact().getFormulaTargetFormualIdHashMap();

		if (odcsFormulaFormHashMap.containsKey(targetAbsoluteAddress))
		{
			formulaId	=	(FormulaId) odcsFormulaFormHashMap.get(targetAbsoluteAddress);
		
		}else{
			formulaId	=	new FormulaId(targetAbsoluteAddress);
			odcsFormulaFormHashMap.put(targetAbsoluteAddress, formulaId);
		}

		FormulaType formulaType	=	formula.getFormulaType(formulaId);

		if (formulaType == FormulaType.INDIRECT)
		{
			return true;
		}

		return false;
	}
	
	/**
	 * Same cached-id lookup as the indirect check; only RELATIVE gives true.
	 */
	public boolean isFormulaRelativeAddressing(String targetAbsoluteAddress, String formulaText) throws Exception
	{
		FormulaId formulaId	=	null;
		HashMap odcsFormulaFormHashMap = this.getODCSFormulaFact().getFormulaTargetFormualIdHashMap();
		if (odcsFormulaFormHashMap.containsKey(targetAbsoluteAddress))
		{
			formulaId	=	(FormulaId) odcsFormulaFormHashMap.get(targetAbsoluteAddress);

		}else{
			formulaId	=	new FormulaId(targetAbsoluteAddress);
			odcsFormulaFormHashMap.put(targetAbsoluteAddress, formulaId);
		}
		FormulaType formulaType	=	formula.getFormulaType(formulaId);

		if (formulaType == FormulaType.RELATIVE)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Unlike the other checks this builds a fresh FormulaId and never touches the fact's id cache,
	 * so it does not read the query; both SEMIDISTRIBUTIVE and SEMIRELATIVEDISTRIBUTIVE count as
	 * true.
	 */
	public boolean isFormulaSemiDistributiveAddressing(String targetAbsoluteAddress) throws FormulaNotFoundException
	{
		FormulaId formulaId	=	null;
		formulaId	=	new FormulaId(targetAbsoluteAddress);
		FormulaType formulaType	=	formula.getFormulaType(formulaId);

		if (formulaType == FormulaType.SEMIDISTRIBUTIVE || formulaType == FormulaType.SEMIRELATIVEDISTRIBUTIVE)
		{
			return true;
		}
		
		return false;
	}


	/**
	 * Returns the raw type through the same cached-id lookup, so a caller can test for several
	 * types with one engine call.
	 */
	public FormulaType getFormulaAddressingType(String targetAbsoluteAddress, String formulaText) throws Exception
	{
		FormulaId formulaId	=	null;
		HashMap odcsFormulaFormHashMap = this.getODCSFormulaFact().getFormulaTargetFormualIdHashMap();
		if (odcsFormulaFormHashMap.containsKey(targetAbsoluteAddress))
		{
			formulaId	=	(FormulaId) odcsFormulaFormHashMap.get(targetAbsoluteAddress);

		}else{
			formulaId	=	new FormulaId(targetAbsoluteAddress);
			odcsFormulaFormHashMap.put(targetAbsoluteAddress, formulaId);
		}
		return formula.getFormulaType(formulaId);
	}
	
	/**
	 * Both dimension-type helpers call static Formula methods and use no state of this runtime.
	 */
	public HashSet getDimensionTypesHashSet(String formulaText) throws Exception
	{
		return Formula.getDimensionTypesHashSet(formulaText);
	}
	
	public HashSet getDimensionTypesHashSetWithoutConditions(String formulaText) throws Exception
	{
		return Formula.getDimensionTypesHashSetWithoutConditions(formulaText);
	}

}
