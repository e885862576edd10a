package com.ralnoro.solutions.odcs.formulas.compiler;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.AbstractCallback;
import com.ralnoro.solutions.formula.FormulaCallBackInterfaceV12;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;

import java.util.HashSet;

/**
 * Implements FormulaCallBackInterfaceV12 for ODCS.  Validates dimension and member
 * references and names the classes that generated formula classes build on.
 */
public class ODCSFormulaCallBackV12 extends AbstractCallback implements FormulaCallBackInterfaceV12{
	/************************************************************
	 * ODCSFormulaCallback is a singleton.
	 ************************************************************
	 */
	private static final ODCSFormulaCallBackV12 singleton = new ODCSFormulaCallBackV12();
	/**********************************************************************************
	 * Packages passed to the compiler in which formula functions are looked up.
	 **********************************************************************************
	 */
	private static final HashSet FUNCTION_PACKAGE_HASHSET = new HashSet();
  static {
     // The only package searched for formula functions.
     FUNCTION_PACKAGE_HASHSET.add("com.ralnoro.solutions.odcs.formulas");
  }
	/************************************************************
	 * @return ODCSFormulaCallback
	 ************************************************************
	 */
	public static ODCSFormulaCallBackV12 getInstance() {
		return singleton;
	}	
	/************************************************************
	 * Hidden constructor for singleton
	 ************************************************************
	 */
	protected ODCSFormulaCallBackV12() {
	}
	
	/***********************************************************
	 * @see com.ralnoro.solutions.formula.FormulaCallBackInterfaceV12#isValidDimName
	 *************************************************************
	 */
	public boolean isValidDimName(String dimName) {
		DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
		// The lookup is made as of the current transaction timestamp, so results depend on when it
		// is called.
		DimensionType dim = dtf.find(dimName, Now.getTimestamp());
		if (dim == null) return false;
		else {
			int dimRole = dim.getRole();
			// we do not allow access to virtual, sparse, any extra dims and time
			if (dimRole == 16 || dimRole == 18 || dimRole == 15 || dimRole == 17)
				return false;
		}
		return true;
	}
	/***********************************************************
	 * @see com.ralnoro.solutions.formula.FormulaCallBackInterfaceV12#isValidDimElement
	 ***********************************************************
	 */
	public boolean isValidDimElement(String dimName, String elementName) {
		DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
		DimensionType dim = dtf.find(dimName, Now.getTimestamp());
		if (dim == null) return false;
		MemberFactory mf = MemberFactory.getInstance();
		// Member lookup uses the dimension's integer type id and the name without a trailing
		// ".vc".
		Object memberId = mf.findMemberId(new Integer(dim.getIntDimTypeId()), stripVC(elementName));
		if (memberId == null) return false;
		return true;
	}
	/************************************************************
	 * @param elementName String
	 ************************************************************
	 * @return String
	 ************************************************************
	 */
	private String stripVC(String elementName) {
		// strip off .vc if it exists
		int vcLoc = elementName.lastIndexOf(".vc");
		// With "> 0", a name that starts with ".vc" is left whole. Only the last occurrence is
		// cut, so "a.vc" becomes "a" and "a.vcx" becomes "a".
		if (vcLoc > 0) {
			return elementName.substring(0,vcLoc);
		} else {
			return elementName;
		}
	}
  /***********************************************************
   ************************************************************
   * @see com.ralnoro.solutions.formula.FormulaCallBackInterfaceV12#getOperandClass
   * @return operandClass String - generated java classes use this to extend an existing java class
   ***********************************************************
   */
  public String getOperandClass() {
     // The class is loaded lazily and cached. Loading it confirms it exists, and a missing class
     // raises NoClassDefFoundError. The same pattern is used by the getters below.
     return (operandClass != null ? operandClass
        : (operandClass = loadClass("com.ralnoro.solutions.odcs.formulas.operands.Operand"))).getName();
  }
  static Class operandClass;

  /***************************************************************
   ***************************************************************
   * @see com.ralnoro.solutions.formula.FormulaCallBackInterfaceV12#getRangeClass
   * @return rangeClass String - generated java classes use this to extend an existing java class
   ***************************************************************
   */
  public String getRangeClass() {
     return (rangeClass != null ? rangeClass
        : (rangeClass = loadClass("com.ralnoro.solutions.odcs.formulas.operands.Range"))).getName();
  }
  static Class rangeClass;

  /***********************************************************
   * @see com.ralnoro.solutions.formula.FormulaCallBackInterfaceV12#getBaseAddressElementClass()
   * @return addressElementClass String - generated java classes use this to extend an existing java class
   ***********************************************************
   */
  public String getBaseAddressElementClass(){
     return (indexFEClass != null ? indexFEClass
        : (indexFEClass = loadClass("com.ralnoro.solutions.odcs.formulas.operands.IndexFE"))).getName();
  }
  static Class indexFEClass;

  /***********************************************************
   * @see com.ralnoro.solutions.formula.FormulaCallBackInterfaceV12#getAbsoluteAddressClass()
   * @return cubeAddressClass String - generated java classes use this to extend an existing java class
   ***********************************************************
   */
  public String getAbsoluteAddressClass() {
     return (absoluteClass != null ? absoluteClass
        : (absoluteClass = loadClass("com.ralnoro.solutions.odcs.formulas.operands.Absolute"))).getName();
  }
  static Class absoluteClass;

  /***********************************************************
   * @see com.ralnoro.solutions.formula.FormulaCallBackInterfaceV12#getBaseClassName()
   * @return baseClassName String - generated java classes use this to extend an existing java class
   ***********************************************************
   */
  public String getBaseClassName() {
     // Generated formula classes extend ODCSBaseFormula, so their functions go through its
     // setup().
     return (baseFormulaClass != null ? baseFormulaClass
        : (baseFormulaClass = loadClass("com.ralnoro.solutions.odcs.formulas.compiler.ODCSBaseFormula"))).getName();
  }
  static Class baseFormulaClass;

  /***********************************************************
   * @see com.ralnoro.solutions.formula.FormulaCallBackInterfaceV12#getFunctionPackageHashSet()
   * @return functionPackageHashSet HashSet - packages in which formula functions are looked up
   ***********************************************************
   */
  public HashSet getFunctionPackageHashSet() {
     // Returns the shared set itself; changes made by the caller affect every later compile.
     return FUNCTION_PACKAGE_HASHSET;
  }

   /**
    * loadClass - mask the necessary standard java exception
    * 
    * @param className String - name of Class to load/initialize
    * @return Class - that has been loaded
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException cnfe) {
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }
}
