/*
 * Holds a formula's definition together with its cube context, resolving its scope and operands
 * once at construction so that later users only read fields. Scope text goes through
 * FormulaScopeParser into a FormulaScopeObject. Each operand becomes a FormulaOperandObject and is
 * sorted into the absolute or the relative array. Errors in either step do not throw; they are
 * logged and set isValid to false, which leaves an object that is usable but incomplete.
 */
package com.ralnoro.solutions.odcs.formula;

import com.ralnoro.solutions.formula.FormulaOperand;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaType;
import com.ralnoro.solutions.odcs.client.FormulaScopeParser;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.query.base.VCubeInfo;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is an internal cube representation of a formula.  It's purpose 
 * is to encapsulate information about the formula needed by the engine in order to 
 * eliminate the need to constantly do lookups of meta data.
 * 
 * This class keeps track of the following:
 * <ul>
 * <li>the formula id
 * <li>the formula definition with operands converted to internal ids or absolute values
 * <li>whether or not the formula is leaf level, etc.
 * <li>what type the formula is for rollup 
 * </ul>
 * 
 * This class does not do any run-time processing of the formula.
 * 
 */
public final class FormulaObject {

	/**
	 * Loads and caches the class object the same way as the logger in FormulaMap.
	 */
	private static final ODCSLogger LOGGER =
	new ODCSLogger(FormulaObject.objectClass == null
			? (objectClass =
				loadClass("com.ralnoro.solutions.odcs.formula.FormulaObject"))
			: FormulaObject.objectClass);

	private final FormulaDefinition formulaDefn;
	private final double version;
	private final int dimTypeId;
	/**
	 * Derived from dimTypeId through the cube info at construction rather than passed in.
	 */
	private final int dimId;
	private final int memberId;
	private final String formulaType;

	private final boolean hasRelativeOperands;
	private final FormulaScopeObject scope;
	/**
	 * Not final because the scope and operand error handlers in the constructor clear it; nothing
	 * sets it back to true.
	 */
	private boolean isValid = true;
	
	private final FormulaOperandObject[] absoluteOperands;
	private final FormulaOperandObject[] relativeOperands;

	static Class objectClass;
	
	public FormulaObject(FormulaDefinition formulaDefn, double version, int dimTypeId, int memberId, String formulaType, String scopeText, VCubeInfo vcubeInfo) {

		// formulaDefn is checked and assigned first because the error messages below call
		// getFormulaId, which reads it.
		if(formulaDefn == null) {
			throw new IllegalArgumentException("null formula definition");
		}
		this.formulaDefn = formulaDefn;
		this.version = version;
		this.dimTypeId = dimTypeId;
		this.dimId = vcubeInfo.getDimForDimType(dimTypeId);
		this.memberId = memberId;
		this.formulaType = formulaType;
		
		FormulaScopeObject scopeObj = null;
		// Null or empty scope text skips parsing and leaves scope null, which is also the result
		// when parsing fails.
		if(!Utils.isNullOrEmpty(scopeText)) {
			try {
				FormulaScopeParser parser = new FormulaScopeParser(scopeText);
				scopeObj = new FormulaScopeObject(parser, formulaType, vcubeInfo);
			} catch(IllegalArgumentException e) {
				// Failures of any of these three kinds are logged with the scope text and formula
				// id instead of propagating, so one bad scope does not stop FormulaMap from
				// loading the other formulas.
				isValid = false;
				LOGGER.error("error processing scope " + scopeText + " of formula " + getFormulaId(), e);
			} catch (IllegalStateException e) {
				isValid = false;
				LOGGER.error("error processing scope " + scopeText + " of formula " + getFormulaId(), e);
			} catch(SQLException e) {
				isValid = false;
				LOGGER.error("error processing scope " + scopeText + " of formula " + getFormulaId(), e);
				}
		}
		scope = scopeObj;
		
		FormulaOperand[] operands = formulaDefn.getOperands();
		// Both lists are sized for the worst case, in which every operand lands in the same list.
		List/*<FormulaOperandObject>*/ absoluteOperandList = new ArrayList/*<FormulaOperandObject>*/(operands.length);
		List/*<FormulaOperandObject>*/ relativeOperandList = new ArrayList/*<FormulaOperandObject>*/(operands.length);
		for(int i=0; i < operands.length; i++) {
			try {
				FormulaOperandObject object = new FormulaOperandObject(operands[i], vcubeInfo);
				// An operand is relative when at least one of its member codes is null; otherwise
				// all its member ids were resolved.
				if (object.isRelative())
        {
          relativeOperandList.add(object);
        }
        else
        {
				  absoluteOperandList.add(object);
        }
			} catch (IllegalArgumentException e) {
				// A failed operand is logged and left out of both arrays, so the arrays together
				// can hold fewer entries than the definition has operands.
				isValid = false;
				LOGGER.error("error processing operand " + operands[i] + " of formula " + getFormulaId());
			} catch (IllegalStateException e2) {
				isValid = false;
				LOGGER.error("error processing operand " + operands[i] + " of formula " + getFormulaId());
			}
		}
		this.hasRelativeOperands = relativeOperandList.size() > 0;
		// The typed arrays are built once here; the getters return these same arrays, not copies.
		this.relativeOperands = (FormulaOperandObject[])
				relativeOperandList.toArray(
					new FormulaOperandObject[relativeOperandList.size()]);
		this.absoluteOperands = (FormulaOperandObject[])
			absoluteOperandList.toArray(
				new FormulaOperandObject[absoluteOperandList.size()]);
	}
	
	public boolean isValid() {
		return isValid;
	}
	
	public FormulaOperandObject[] getAbsoluteOperands() {
		return absoluteOperands;
	}
  
  public FormulaOperandObject[] getRelativeOperands()
  {
    return relativeOperands;
  }
			
	public int getDimTypeId() {
		return this.dimTypeId;
	}
	
	public int getDimId() {
		return this.dimId;
	}
	
	/**
	 * Comes from the definition and is distinct from the FormulaType property string returned by
	 * getFormulaType.
	 */
	public FormulaType getFormulaAddressingType() {
		return formulaDefn.getFormulaType();
	}

	public int getFormulaId() {
		return formulaDefn.getId().intValue();
	}

	public String getFormulaText() {
		return formulaDefn.getText();
	}

	public String getFormulaType() {
		return formulaType;
	}
	
	public int getMemberId() {
		return memberId;
	}
	
	public FormulaScopeObject getScope() {
		return scope;
	}

	public double getVersion() {
		return version;
	}
	
	public boolean hasRelativeOperands() {
		return hasRelativeOperands;
	}
  
  public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Formula: ");
		
		sb.append(" id ").append(getFormulaId());
    sb.append(" version ").append(version);
		sb.append(" type ").append(formulaType);
    sb.append(" addrType ").append(getFormulaAddressingType()).append("\n");
		
    sb.append(" dimTypeId ").append(dimTypeId);
		sb.append(" memberId ").append(memberId);
		sb.append(" text ").append(getFormulaText()).append("\n");

    // Scope and operand sections are printed only when they are non-empty.
    if (scope != null) sb.append(" scope ").append(scope).append("\n");
    
		if (!Utils.isNullOrEmpty(absoluteOperands))
    {  
      sb.append("absolute operands: \n");
      for(int i=0; i < absoluteOperands.length; i++) {
        sb.append(absoluteOperands[i]).append("\n");
      }
    }
    if (!Utils.isNullOrEmpty(relativeOperands))
    {
      sb.append("  relative operands: \n");
      for(int i=0; i < relativeOperands.length; i++)
      {
        sb.append(relativeOperands[i]).append("\n");
      }
    }
    
		
		return sb.toString();
	}
  
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
