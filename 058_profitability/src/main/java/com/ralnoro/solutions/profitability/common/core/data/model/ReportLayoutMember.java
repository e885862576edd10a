/*
 * Holds one row of a report layout (an id, a name, a formula and an order) and turns formulas into
 * text. isFormulaValid parses the formula into the formulaList field, alternating operands (member
 * id strings or Double constants) with one-character operator strings. formatFormula then walks
 * that list and prefixes each member with the dimension's SAS name and its "All" member. The calls
 * must come in that order on the same object, because formatFormula reads formulaList but never
 * fills it.
 */
package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class ReportLayoutMember implements Comparable 
{
	private String id;
	private String name;
	private String formula;
	private double order;
	
	/**
	 * Trims every text argument, so a null id, name or formula throws NullPointerException here.
	 */
	public ReportLayoutMember(String id, String name, String formula, double order)
	{
		this.id = id.trim();
		this.name = name.trim();
		this.formula = formula.trim();
		this.order = order;
	}

	/**
	 * Orders by the order value alone; two members with equal order compare as 0 whatever their
	 * ids.
	 */
	public int compareTo(Object object) 
	{
		ReportLayoutMember member = (ReportLayoutMember) object;
		if (getOrder() > member.getOrder())
			return 1;
		else if (getOrder() == member.getOrder())
			return 0;
		else
			return -1;
	}

	public String getId()
	{
		return id;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getFormula()
	{
		return formula;
	}
	
	/**
	 * A formula of two characters or fewer counts as no formula, so the member is treated as a
	 * plain dimension member.
	 */
	public boolean hasFormula()
	{
		if (formula!= null && formula.length()>2)
			return true;
		return false;
	}
	
	/**
	 * Checks if this ReportLayoutMember's Formula is the special
	 * BLANK ("." formula) that serves as a SPACER member.
	 * 
	 * @return True if this is a BLANK formula, false otherwise.
	 */
	public boolean isFormulaBlank()
	{
		if (formula != null && 
			formula.length() == 3 &&
			formula.equalsIgnoreCase("\".\""))
			return true;
		return false;
	}
	
	public double getOrder()
	{
		return order;
	}
	
	
	/**
	 * Example: "[A] + 2" reads id A up to ']' and keeps it if A is in allMembers or allCalculated.
	 * It then skips the space, adds "+", and parses "2" as 2.0, giving [A, +, 2.0]. An empty or
	 * unknown id, a constant that does not parse, or two operands with no operator between them
	 * makes the result false. The dimension argument is not read.
	 */
	public boolean isFormulaValid(DimensionTable dimension, Collection allMembers, Collection allCalculated)
	{
		// Reset on each call, so the list reflects the formula most recently checked.
		formulaList = new ArrayList();
		boolean valid = true;
		
		int stringPosition = 0, startMemberPosition = 0;
		String memberID = "";
		
		int formulaLength = formula.length();
		if (formulaLength <= 0) 
			valid = false;
		
		while(stringPosition < formulaLength && valid)
		{
			while(stringPosition < formulaLength && formula.charAt(stringPosition) == ' ')
				stringPosition++;
		
			if (stringPosition < formulaLength && formula.charAt(stringPosition) == '[')
			{
				stringPosition++;
				startMemberPosition = stringPosition;
				while(stringPosition < formulaLength && 
							formula.charAt(stringPosition) != ']' && 
							formula.charAt(stringPosition) != '[')
				{
					stringPosition++;
				}
				// Needs the scan to stop inside the string with at least one character read, so
				// "[]" or an unclosed "[A" fails.
				if (stringPosition < formulaLength && stringPosition > startMemberPosition)
				{
					memberID = formula.substring(startMemberPosition, stringPosition);
					if (isMemberValid(allMembers, memberID))
						formulaList.add(memberID);
					else if (allCalculated.contains(memberID))
						formulaList.add(memberID);
					else
						valid = false;
				}
				else
					valid = false;
				stringPosition++;
			}
			else
			{
				int posEnd = stringPosition;
				// A constant runs up to the next space or operator, so a leading '-' gives an
				// empty token, which Double.parseDouble rejects.
				while(posEnd < formulaLength &&
							formula.charAt(posEnd) != ' ' &&
							formula.charAt(posEnd) != '+' &&
							formula.charAt(posEnd) != '-' &&
							formula.charAt(posEnd) != '*' &&
							formula.charAt(posEnd) != '/')
				{
					posEnd++;
				}
				String token = formula.substring(stringPosition, posEnd);
				try
				{
					Double constant = new Double(Double.parseDouble(token));
					formulaList.add(constant);
				}
				catch(NumberFormatException e)
				{
					valid = false;
				}
				stringPosition = posEnd;
			}
			
			while(valid && stringPosition<formulaLength && formula.charAt(stringPosition) == ' ')
				stringPosition++;
			
			// After each operand only an operator or the end of the formula may follow.
			if (stringPosition < formulaLength &&
				(formula.charAt(stringPosition) == '+' ||
				formula.charAt(stringPosition) == '-'  ||
				formula.charAt(stringPosition) == '*'  ||
						formula.charAt(stringPosition) == '/') )
			{
				formulaList.add(formula.substring(stringPosition, stringPosition+1));
				stringPosition++;
			}
			else
			if (stringPosition < formulaLength)
				valid = false;
		}
		return valid;
	}

	/**
	 * Example: a dimension named Product with SAS name P, list [A, +, 2.0] and a map entry from A
	 * to [X].[A] gives "[P].[All Product].[X].[A]+", then a newline and indent, then "2.0".
	 */
	public String formatFormula(DimensionTable dimension, HashMap memberFullPathMap, Collection allCalculated, ReportLayout layout)
				throws ProfitabilityManagementException
	{
		String allMemberName = MessageFormat.format("All {0}", new Object[] {dimension.getName()});
		String formatedFormula = "";
		Iterator iteration = formulaList.iterator();
		String validSASName = dimension.getValidSASName();
		
		String totalMemberName = "";
		while(iteration.hasNext())
		{
			Object object = iteration.next();
			if (object instanceof Double)
			{
				Double constant = (Double) object;
				formatedFormula = formatedFormula + constant.toString();
			}
			else
			{
				String memberId = (String) object;
				// Calculated members take their bracketed name from the layout's member list,
				// which getReportLayoutMembers must already have loaded; other members use the
				// path map.
				if (!allCalculated.contains(memberId))
					totalMemberName = fullMdxPathOfMember(dimension, memberId, memberFullPathMap);
				else
					totalMemberName = "["+layout.getTotalMemberName(memberId)+"]";

				formatedFormula = formatedFormula + "[" + validSASName + "].[" + allMemberName + "]." + totalMemberName;
			}
			// The list alternates operands and operators, so the element after an operand is an
			// operator string.
			if (iteration.hasNext())
				formatedFormula = formatedFormula + (String)iteration.next() + "\n         ";
		}
		return formatedFormula;
	}
	
	private boolean isMemberValid(Collection allMembers, String memberID)
	{
		for(Iterator iMemberId = allMembers.iterator(); iMemberId.hasNext();)
		{
			String nextMemberId = (String)iMemberId.next();
			// Exact, case-sensitive comparison of member ids.
			if (nextMemberId.equals(memberID))
				return true;			
		}
		return false;
	}
	
	public String formatMemberName(DimensionTable dimension, HashMap memberFullPathMap)
		throws ProfitabilityManagementException
	{
		String formatedMemberName = "";
		String allMemberName = MessageFormat.format("All {0}", 
							   new Object[] {dimension.getName()});
		String validSASName = dimension.getValidSASName();
	
		// A plain member yields an empty string when the map has no path for its id; a formula
		// member uses its own name.
		if (!hasFormula())
		{
			String memberName = fullMdxPathOfMember(dimension, id, memberFullPathMap);
			if (memberName != null && memberName.length() > 0)
				formatedMemberName = formatedMemberName + 
					"[" + validSASName + "].[" + allMemberName + "]." + memberName;
		}
		else
			formatedMemberName = formatedMemberName + 
				"[" + validSASName + "].[" + allMemberName + "].[" + name + "]";
		return formatedMemberName;
	}
	
	private String fullMdxPathOfMember(DimensionTable dimension, String id, HashMap memberFullPathMap)
	{
		// Returns null when the id has no entry.
		return (String)memberFullPathMap.get(id);
	}
	
	/**
	 * Tokens from the last isFormulaValid call; null until that method runs.
	 */
	private ArrayList formulaList = null;

}
