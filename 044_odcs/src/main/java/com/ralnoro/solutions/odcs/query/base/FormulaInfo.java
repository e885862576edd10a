/*
 * Builds and holds the per-formula metadata that a base query uses when it resolves one formula
 * target. The constructor reads the vcube fact summary and records which non-formula dimension
 * types the formula references. It may downgrade DISTRIBUTIVE to SEMIDISTRIBUTIVE when the formula
 * scope spans other dimensions, then fills the fact-index flags through setFormulaReferenceInfo.
 * For absolute and distributive types it resolves each absolute operand to member IDs per query
 * axis, and queues the operand members in the formula dimension that carry formulas themselves as
 * unresolved. Callers later read these results and may call setFormulaReferenceInfo again with a
 * downgraded type.
 */
package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.formula.persistence.FormulaType;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.QualifiedMemberID;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.formula.FormulaObject;
import com.ralnoro.solutions.odcs.formula.FormulaScopeObject;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaCallBack;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaDimensionInfo;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaOperand;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaRunTime;
import com.ralnoro.solutions.odcs.metadata.DimensionTypeHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.query.fms.FMSQuery;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Built once per formula target; for an FMSQuery the constructor also registers the instance in
 * the query's formula info map under that target, so later steps can find it.
 */
public final class FormulaInfo {

  /**
   * Used only to name the logger; it is filled on first use through loadClass, which turns a
   * missing class into NoClassDefFoundError during static initialization.
   */
  static Class formulaResolutionClass;

  // logger
  protected static ODCSLogger logger = new ODCSLogger((formulaResolutionClass == null ? (formulaResolutionClass = loadClass("com.ralnoro.solutions.odcs.query.base.FormulaResolution")) : formulaResolutionClass).getName());
  /**
   * Project name passed to the runtime when fetching absolute operands.
   */
  static String ODCSProjectName = "ODCS";
  /**
   * Read once per instance; log text is only assembled when this is true, so logBuf stays null
   * otherwise and every append is guarded by it.
   */
  boolean isInfo = logger.isInfoEnabled();
  DimensionID dimensionID = null;
  MemberID memberID = null;
  int memberValue = -1;
  String memberString = "";
  String formulaTarget = null;
  String formulaType = null;
  boolean isAccount = false;
  int exchangeRateType = -1;
  /**
   * formulaAddressingType is the type as given, possibly downgraded by scope;
   * derivedAddressingType is what getFormulaAddressingType reports and is replaced on each
   * setFormulaReferenceInfo call.
   */
  FormulaType formulaAddressingType = null;
  FormulaType derivedAddressingType = null;
  /**
   * The caller's set is kept as is, and downGradeFormulaAddressingTypeDueToScope adds scope
   * dimension codes to it, so the caller sees those additions.
   */
  HashSet referencedDimensions = null;
  /**
   * Both arrays are sized to the vcube fact tuple size and are reallocated on every
   * setFormulaReferenceInfo call.
   */
  boolean[] referencedFactIndexes = null;
  boolean[] dimensionsInRHSByFactIndexes = null;
  /**
   * Holds FULLY_DIST, SEMI_DIST or NON_DIST once setFormulaReferenceInfo has run; SUMMARY_DIST is
   * not assigned anywhere in this class.
   */
  private int distributiveType = 0;
  /**
   * Counters bumped by callers; getTotalFormulaCrossings returns anotherFormulaCrossings, and
   * getTotalGenCrossings returns totalGenCrossings.
   */
  int anotherFormulaCrossings = 0;
  int totalGenCrossings = 0;
  public static final int FULLY_DIST  = 1;
  public static final int SEMI_DIST   = 2;
  public static final int NON_DIST    = 3;
  public static final int SUMMARY_DIST = 4;
  BaseQuery baseQuery = null;
  boolean isAbsoluteAddressing = false;
  
  // dimension type code to its fact index, for the dimensions other than the formula dimension
  HashMap dimensionTypesHashMapWithRelativeMembers = null;
  
  // true at the fact indexes of the dimensions other than the formula dimension
  boolean []dimensionsTypesBooleanArrayWithRelativeMembers = null;
  
  /**
   * One map per query axis, created lazily, keyed by the string form of an operand member and
   * holding the first MemberID seen for that key; an axis that no operand touches keeps a null
   * entry.
   */
  HashMap []optimizedOperandsMemberHashMap = null;
  /**
   * Collects formula-dimension operand members that have a formula, or have descendants with
   * formulas, in discovery order; duplicates are not removed.
   */
  ArrayList unResolvedOperandsArrayList = null;
  boolean hasUnResolved = false;
  boolean hasOptimize = false;
  /**
   * Per-axis flags, all false at construction, set one axis at a time by setAllOptimizeResolved.
   */
  boolean []allOptimizeResovled = null;
  boolean hasRelativeMembers = false;
  
  // unAssociativeFormula represents the unassociative formula in the formula 
  // expression that has a relative member in a dimension which also exists in fact table.
  boolean unAssociativeFormula = false;
  /**
   * Taken from the query's vcube; the trie set below is derived from it before any other setup
   * runs.
   */
  VCubeFactSummary vCubeFactSummary = null;
  
  // HashSet represents trie hierarchy
  HashSet trieHashSet = null; 
  
  /**
   * Constructor.
   */
  public FormulaInfo(DimensionID dimensionID, int memberValue, String formulaTarget,
    MemberID memberID, String formulaType, FormulaType formulaAddressingType, HashSet referencedDimensions, BaseQuery baseQuery, HashMap localCache) throws SQLException {
    this.dimensionID = dimensionID;
    this.memberValue = memberValue;
    this.formulaTarget = formulaTarget;  
    this.memberID = memberID;
    memberString = "";
    // The helper is given an empty seed string, so memberString holds only the text form of this
    // memberID.
    memberString = FormulaBehaviorHelper.oneMemberIDTupleToString (memberID, memberString);
    this.formulaType  = formulaType;
    this.formulaAddressingType  = formulaAddressingType;
    // The derived type starts equal to the given type and only diverges after a downgrade or a
    // later setFormulaReferenceInfo call.
    this.derivedAddressingType  = formulaAddressingType;
    this.referencedDimensions = referencedDimensions;
    this.baseQuery = baseQuery;
    hasUnResolved = false;
    hasOptimize = false;
    isAbsoluteAddressing = false;
    dimensionTypesHashMapWithRelativeMembers = null;
    unAssociativeFormula = false;
    vCubeFactSummary = baseQuery.getVCube().getVcubeFactSummary();
    trieHashSet = FormulaBehaviorHelper.getTrieHashSet(vCubeFactSummary);
    // Per-axis structures are sized by the query's axis count, and reduceFormulaOperand indexes
    // them by axis position.
    int axisCount = baseQuery.queryAxes.length;
    optimizedOperandsMemberHashMap = new HashMap[axisCount];
    allOptimizeResovled = new boolean[axisCount];
    unResolvedOperandsArrayList = new ArrayList();
    for (int index = 0; index < axisCount; index++ ) 
      allOptimizeResovled[index] = false;
    
    // Any failure in setup is logged with the formula ID and rethrown as a new SQLException with
    // no message or cause.
    try {
      ODCSFormulaRunTime odcsFormulaRunTime = ((ODCSFormulaRunTime) baseQuery.getODCSFormulaRunTime());      
      // Order matters: the relative-member pass and the scope downgrade must run before
      // setFormulaReferenceInfo, because the downgrade can change formulaAddressingType and adds
      // codes to referencedDimensions, which the fact-index flags are built from.
      setDimensionTypesHashMapWhichHasRelativeMembers (baseQuery, odcsFormulaRunTime, formulaTarget, referencedDimensions);
      downGradeFormulaAddressingTypeDueToScope();
      setFormulaReferenceInfo (this.formulaAddressingType,  true);
      if (baseQuery instanceof FMSQuery) 
        ((FMSQuery) baseQuery).getFormulaInfoMap().put(formulaTarget, this);  
      
      boolean optRelative = ((this.formulaAddressingType == FormulaType.RELATIVE) || 
                             (this.formulaAddressingType == FormulaType.SEMIRELATIVEDISTRIBUTIVE) || 
                             (this.formulaAddressingType == FormulaType.CONSTANTRELATIVE));
      boolean optIndirect = (this.formulaAddressingType == FormulaType.INDIRECT);
      boolean optAbsolute = ((this.formulaAddressingType == FormulaType.ABSOLUTE) || 
                             (this.formulaAddressingType == FormulaType.SEMIDISTRIBUTIVE) || 
                             (this.formulaAddressingType == FormulaType.CONSTANTABSOLUTE));
      boolean optDist     = (this.formulaAddressingType == FormulaType.DISTRIBUTIVE);
      // Only ABSOLUTE, SEMIDISTRIBUTIVE, CONSTANTABSOLUTE and DISTRIBUTIVE reach operand
      // reduction, judged after any scope downgrade; for example, a DISTRIBUTIVE formula whose
      // scope spans another dimension arrives here as SEMIDISTRIBUTIVE and is still reduced.
      if (optAbsolute || optDist) {
        isAbsoluteAddressing = true;
        reduceFormulaOperand (baseQuery, odcsFormulaRunTime, 
          odcsFormulaRunTime.getFormulaAbsoluteOperands(this.formulaTarget, ODCSProjectName), dimensionID, memberValue, localCache);  
      }        
    } catch (Exception e) {
      logger.error("Fail in FormulaInfo with formulaID="+formulaTarget);
      throw new SQLException();
    }
  }

  public DimensionID getDimensionID () {
    return dimensionID;
  }
  public MemberID getMemberID () {
    return memberID;
  } 
  public String getFormulaTarget () {
    return formulaTarget;
  }
  public int getMemberValue() {
    return memberValue;
  }
  public String getMemberString () {
    return memberString;
  }
  public String getFormulaType () {
    return formulaType;
  }
  /**
   * Returns the derived type, which can differ from the constructor argument after a scope
   * downgrade or a later setFormulaReferenceInfo call.
   */
  public FormulaType getFormulaAddressingType () {
    return derivedAddressingType;
  }
  public HashSet getReferencedDimensions () {
    return referencedDimensions;
  }
  public boolean[] getReferencedFactIndexes () {
    return referencedFactIndexes;
  }  
  
  /**
   * Judged on the derived type, so a later downgrade to a semi type changes the answer.
   */
  public boolean isSemiDist () {
    FormulaType targetAddressingType = getFormulaAddressingType();  
    return ( (targetAddressingType == FormulaType.SEMIDISTRIBUTIVE) || 
                    (targetAddressingType == FormulaType.SEMIRELATIVEDISTRIBUTIVE));
  }
  
  public void addAnotherFormulaCrossings () {
    anotherFormulaCrossings++;
  } 

  public int getTotalFormulaCrossings () {
    return anotherFormulaCrossings;
  }
  
  public void incrementTotalGenCrossings() {
    totalGenCrossings++;
  }
  
  public int getTotalGenCrossings () {
    return totalGenCrossings;
  }
 
  public boolean[] getDimensionsInRHSByFactIndexes() {
    return dimensionsInRHSByFactIndexes;
  }  
  
  /**
   * Sets the derived type and rebuilds both fact-index arrays from referencedDimensions. With
   * firstTime false, the previous derived type is kept only so that the downgrade can be logged.
   */
  public void setFormulaReferenceInfo (FormulaType derivedAddressingType, boolean firstTime) throws SQLException {
    FormulaType origFormulaAddressingType = null;
    if (!firstTime) {
      origFormulaAddressingType = getFormulaAddressingType();
    }
    this.derivedAddressingType = derivedAddressingType;
    BaseVCube vCube = baseQuery.getVCube();
    
    if (!firstTime) {
      referencedFactIndexes = null;
      dimensionsInRHSByFactIndexes = null;
    }
    // Fresh arrays start all false; only the cases below set entries.
    referencedFactIndexes = new boolean[vCube.getFactTupleSize()];
    dimensionsInRHSByFactIndexes = new boolean[vCube.getFactTupleSize()];
    StringBuffer logBuf = null;
    if (isInfo) {
      logBuf = new StringBuffer("Formula Dimension Pruning: FormulaRK = ");
      logBuf.append(formulaTarget);
    }
    // SEMI_DIST is chosen from the new derived type, but FULLY_DIST from formulaAddressingType;
    // for example, deriving CONSTANT for a formula whose formulaAddressingType is DISTRIBUTIVE
    // still gives FULLY_DIST.
    if ((derivedAddressingType == FormulaType.SEMIDISTRIBUTIVE) ||
      (derivedAddressingType == FormulaType.SEMIRELATIVEDISTRIBUTIVE)) {
      distributiveType = SEMI_DIST;
    }
    else if (formulaAddressingType == FormulaType.DISTRIBUTIVE) {
      distributiveType  = FULLY_DIST;
    }
    else {
      distributiveType = NON_DIST;
    }
    switch (distributiveType) {
    // Fully distributive leaves both arrays all false.
    case FULLY_DIST:
      if (isInfo) { logBuf.append(" is fully distributive "); }
      break;
    // Both passes walk the same referenced codes, so the two arrays end up with true at the same
    // fact indexes.
    case SEMI_DIST:
      if (isInfo) { logBuf.append(" will be expanded in dimensions: "); }
      // set true cells which correspond to referenced dimensions
      setReferencedFactIndexes(vCube, referencedDimensions, isInfo, logBuf, true);

      // set cells as true which correspond to dimensions referenced in the RHS
      setReferencedFactIndexes (vCube, referencedDimensions, isInfo, logBuf, false); 

      break;
    // The constant types log as fully non-distributive and all others as summary distributive, yet
    // both take the same path: RHS flags come from the referenced codes and every referenced flag
    // is forced true.
    case NON_DIST:
      if (isInfo) {
        if ((formulaAddressingType == FormulaType.CONSTANT) || (formulaAddressingType == FormulaType.CONSTANTABSOLUTE) || (formulaAddressingType == FormulaType.CONSTANTRELATIVE)) {
          logBuf.append(" is fully NON distributive ");
        }
        else {
          logBuf.append(" is Summary distributive ");
        }
      }
      setReferencedFactIndexes (vCube, referencedDimensions, isInfo, logBuf, false); 
      Arrays.fill (referencedFactIndexes, true);  // set all referencedFactIndexes as true for NON_DIST
      break;
    }
    if (isInfo) { 
      //log the formula DimensionType Pruning output
      logger.info(logBuf.toString());
      // log the formula addressing type change
      if (!firstTime) {
        // Only logged when called again after construction, since origFormulaAddressingType is
        // null on the first call.
        logger.info("The formula addressing type for the formulaRK = " + formulaTarget +
          " was downgrade from " + origFormulaAddressingType + " to " + derivedAddressingType);
      }
    }
  }

  /**
   * Maps each referenced dimension type code to its fact index and sets that flag in
   * referencedFactIndexes when forReferenced is true, otherwise in dimensionsInRHSByFactIndexes.
   * Codes containing "ZYXPrate." are skipped, only the RHS pass appends codes to the log buffer,
   * and both arrays must already be allocated.
   */
  private void setReferencedFactIndexes(BaseVCube vCube, HashSet referencedDimensions, boolean isInfo, StringBuffer logBuf, boolean forReferenced) throws SQLException {

    VCubeInfo vCubeInfo = vCube.getVCubeInfo();
    for (Iterator itr = referencedDimensions.iterator(); itr.hasNext();) {
      String code = (String) itr.next();
      int index = code.indexOf("ZYXPrate.");
      if (index < 0) { // only look up valid codes
        DimensionType dimType = DimensionTypeHelper.getDimensionType(code, null);
        int factIndex = vCubeInfo.getFactIndexForDimType(dimType.getRecordKey());
        if (forReferenced)
          referencedFactIndexes[factIndex] = true;
        else {
          dimensionsInRHSByFactIndexes[factIndex] = true;
          if (isInfo) { logBuf.append(dimType.getCode() + " "); }
        }
      }
    }    
  }
  
  /**
   * Downgrades the formula addressing type due to the scope.  If the scope references a dimension
   * that is differnt from the formula DimensionID AND the formulaAddressingType is DISTRIBUTIVE then
   * the formulaAddressingType should be downgraded to SEMIDISTRIBUTIVE. 
   */
  private void downGradeFormulaAddressingTypeDueToScope() throws SQLException {
    // only applies to non constant addressing types
    FormulaType origAddressingType = getFormulaAddressingType();
    // Constant addressing types keep their original type, and their scope adds no codes to
    // referencedDimensions.
    if ((origAddressingType == FormulaType.CONSTANTRELATIVE) || (origAddressingType == FormulaType.CONSTANTABSOLUTE) || (origAddressingType == FormulaType.CONSTANT)) {
      return;
    }
    // Get Scope information
    int formulaID = Integer.parseInt(getFormulaTarget());
    BaseVCube baseVCube = baseQuery.getVCube();
    FormulaObject formulaObject = baseVCube.getFormulaMap().getFormula(formulaID);
    // A formula ID that is missing from the vcube formula map fails the whole FormulaInfo
    // construction.
    if (formulaObject == null) {
      throw new SQLException();
    }
    FormulaScopeObject formulaScopeObject = formulaObject.getScope();
    if (formulaScopeObject == null) 
      // If no scope then the formula original addressing type is in effect.
      // If scope is empty then the formula original addressing type is in effect.
      return;
       
    VCubeInfo vCubeInfo = baseVCube.getVCubeInfo();
    int target = getDimensionID().intValue();    
    // The type and ID arrays are read in parallel, driven by the length of the type array.
    int []scopeDimTypes = formulaScopeObject.getDimTypeIds();
    int []scopeDimIds = formulaScopeObject.getDimIds();    
    boolean formulaAddressingTypeDowngradeDue2Scope = false;
    for (int i=0; i < scopeDimTypes.length; i++) {
      // Each scope entry on a dimension other than the formula dimension adds its type code to
      // referencedDimensions, even when no downgrade follows; for example, a scope with one entry
      // on the formula dimension and one on another adds only the second code.
      if (scopeDimIds[i] != target) {
        formulaAddressingTypeDowngradeDue2Scope = true;  
        // add DimensionTypeCode to referencedDimensions
        int dimTypeID = scopeDimTypes[i];
        String dimTypeCode = DimensionTypeHelper.getDimensionType(dimTypeID, vCubeInfo.getLocatorForDimType (dimTypeID)).getCode();
        referencedDimensions.add(dimTypeCode);
      }
    }
    
    // Both fields are set so that the later optimization checks and getFormulaAddressingType agree
    // on SEMIDISTRIBUTIVE.
    if ((formulaAddressingTypeDowngradeDue2Scope) && origAddressingType == FormulaType.DISTRIBUTIVE) {
      // if scope references dimension that is not the formula DimensionID AND the formulaAddressingTYpe = DIST then change formulaAddressingType to SEMI
      this.formulaAddressingType = FormulaType.SEMIDISTRIBUTIVE;
      this.derivedAddressingType = FormulaType.SEMIDISTRIBUTIVE;
    }
  } 
  
  /**
   * For each absolute operand, validates it, resolves each named dimension value to a member, and
   * places the MemberID at the axis position of its dimension, then merges those members into
   * optimizedOperandsMemberHashMap. Formula-dimension members that have a formula, or on an
   * FMSVCube have descendants with formulas, are queued as unresolved and set hasUnResolved.
   */
  private void reduceFormulaOperand(BaseQuery baseQuery, ODCSFormulaRunTime odcsFormulaRunTime, ArrayList operandsArrayList,
    DimensionID formulaDimID, int memberValue, HashMap localCache) throws SQLException {
    MemberID memberIDArray[] = null;
    Axis axes[] = baseQuery.queryAxes;
    int axisCount = axes.length;
    
    // Maps dimension ID to axis position; if a dimension appeared on two axes, the later index
    // would be kept.
    HashMap mapDim2AxesIndex = new HashMap();
    // record the dim to index map
    for (int index=0; index < axisCount; index++) {
      Axis aAxis = axes[index];
      DimensionID axisDimID = aAxis.getDimensionID();      
      mapDim2AxesIndex.put(new Integer(axisDimID.intValue()), new Integer(index));
    }
    int formulaDimensionID = formulaDimID.intValue();
    // Any exception, including the SQLExceptions thrown inside, is replaced by a new bare
    // SQLException.
    try {
      ODCSFormulaCallBack cb = (ODCSFormulaCallBack) odcsFormulaRunTime.getODCSFormulaCallBack();
      int absoluteOperandsCount = operandsArrayList.size();
      for (int i = 0; i < absoluteOperandsCount; i++) {
        ODCSFormulaOperand od = (ODCSFormulaOperand) operandsArrayList.get(i);
        String[] paths = od.getDimNameArray();
        String[] dimValuesArray = od.getDimValueArray();
        boolean validOperand;
        try {
          validOperand = FormulaBehaviorHelper.isValidFormulaOperand(cb, od);
        } catch (Exception e) {
          throw new SQLException();
        }
        if (!validOperand)  {
          // Dimension element not found in the formula address syntax
          logger.error("Dimension element:"+dimValuesArray[i]+" is undefined in the formula address syntax");
          throw new SQLException();
        }  
        int dimAxisSize = paths.length;
        boolean hasFormula = false;
        boolean isInFormulaDimension = false;
        // A fresh array for each operand; axes the operand does not name stay null and are skipped
        // in the merge.
        memberIDArray = new MemberID[axisCount];
        for (int pathIndex = 0; pathIndex < dimAxisSize; pathIndex++) { 
          String name = paths[pathIndex];  
          // Path names that the callback cannot map are skipped without error.
          ODCSFormulaDimensionInfo odcsFormulaDimensionInfo = cb.getDimIndexAndIDByDimType(name);            
          if (odcsFormulaDimensionInfo != null) {
            int index = odcsFormulaDimensionInfo.getIndex();
            DimensionID dimID = odcsFormulaDimensionInfo.getDimID();
            int dimValue = dimID.intValue();
            // Once set, this flag stays true for the remaining paths of the same operand, so each
            // later path is also checked for formulas.
            if (dimValue == formulaDimensionID) {
              isInFormulaDimension = true;
            }
            odcsFormulaDimensionInfo.getHierarchyID();
            int role = odcsFormulaDimensionInfo.getRole();
            String dimValue1 = dimValuesArray[pathIndex];
            int p = dimValue1.length();              
            // The member is looked up by the text before ".vc"; for example, "Store.vc(South,
            // West)" looks up "Store", and the length check below then marks it as a virtual
            // child.
            String tmpDimValue = stripVC(dimValue1);
            int p2 = tmpDimValue.length();
            Member member = MemberHelper.getMemberOrThrow(dimID, tmpDimValue, cb.getLocatorByDimType(name));
            MemberID memberID = new MemberID(member.getRecordKey());
            String memberQualifier = null;
            if (role == 11) { // check whether it has a qualifier to form quilified memberID
              MemberID tmpMemberID = memberID;
              if (tmpMemberID instanceof QualifiedMemberID)
                memberQualifier = ((QualifiedMemberID)tmpMemberID).getQualifier();                
            }
            if (memberQualifier != null) {
              memberID = new QualifiedMemberID(memberID, memberQualifier);
            } else {
              // set the isVirtual attribute, example: Strore.vc(South, West)
              memberID.setIsVirtualChild(!dimValue1.equals(tmpDimValue) &&  
                                        (p > p2));
            }
            // Throws NullPointerException, which is rewrapped below, when the operand's dimension
            // is on no query axis.
            int axisIndex = ((Integer)mapDim2AxesIndex.get(new Integer(dimID.intValue()))).intValue();
            memberIDArray[axisIndex] = memberID;
            if (isInFormulaDimension) {
              BaseVCube vCube = baseQuery.getVCube();
              // A member with its own formula is queued itself, and its descendants are not
              // searched.
              if (FormulaBehaviorHelper.hasFormula(vCube, dimID, memberID) != null) {
                hasFormula = true;
                unResolvedOperandsArrayList.add(memberID);
              } else { // check descendants of the memberID to see whether any of them has formula 
                // Descendants are found through the axis relationship tree and this dimension's
                // formula map; each descendant record key is queued as a plain MemberID.
                if (vCube instanceof FMSVCube) { // only do this for FMSVCube
                  FastRelationshipTree fastRelationshipTree = baseQuery.queryAxes[axisIndex].getFRT();
                  ArrayList formulaDescendantRKsArrayList = FormulaBehaviorHelper.getFormulaDescendant (dimID, memberID, FormulaBehaviorHelper.formulaMapInThisDimension(vCube, dimValue), fastRelationshipTree);  
                  int size = formulaDescendantRKsArrayList.size();
                  if (size > 0) { // has unresolved formula 
                    hasFormula = true;
                    for (int k=0; k < size; k++) { 
                      Integer rk = (Integer) formulaDescendantRKsArrayList.get(k);
                      MemberID memID = new MemberID(rk.intValue());
                      unResolvedOperandsArrayList.add(memID);
                    }
                  }                    
                }
              }
            }
          }
        }
        // Keys are the string form of each member, and the first MemberID stored for a key is
        // kept, so a member repeated across operands is stored once per axis.
        for (int k=0; k < axisCount; k++) {
          if (memberIDArray[k] != null) {
            String str = FormulaBehaviorHelper.oneMemberIDTupleToString (memberIDArray[k], "");                          
            if (optimizedOperandsMemberHashMap[k] == null) {
              optimizedOperandsMemberHashMap[k] = new HashMap();
            }
            if (!optimizedOperandsMemberHashMap[k].containsKey(str)) {
              optimizedOperandsMemberHashMap[k].put(str, memberIDArray[k]);
            }
          }
        }
        if (hasFormula) {
          hasUnResolved = true;
        }
      }
    } catch (Exception e) {
      throw new SQLException();
    }
  }
  
  public boolean isFormulaAbsoluteAddressing () {
    return isAbsoluteAddressing;
  }
  
  /**
   * Per-axis flags let callers mark an axis's optimized operands as resolved one axis at a time.
   */
  public boolean areAllOptimizeResolved (int axisIndex) {
    return allOptimizeResovled[axisIndex];
  }
  public void setAllOptimizeResolved (int axisIndex) {
    allOptimizeResovled[axisIndex] = true;
  }
  public HashMap[] getOptimizedOperandsMemberHashMap () {
    return optimizedOperandsMemberHashMap;
  }  
  public boolean getHasUnResolved () {
    return hasUnResolved;
  }
  /**
   * Resets hasUnResolved to false; only reduceFormulaOperand sets it true.
   */
  public void setHasUnResolved () {
    hasUnResolved = false;
  }
  public ArrayList getUnResolvedOperandArrayList () {
    return unResolvedOperandsArrayList;
  }
    
  /**
   * Records the referenced dimension types that are not the formula dimension.
   * @param query
   * @param odcsFormulaRunTime
   * @param formulaTarget
   * @param referencedDimensions   set of referenced dimension types.
   * @throws Exception
   */
  public void setDimensionTypesHashMapWhichHasRelativeMembers (BaseQuery query, ODCSFormulaRunTime odcsFormulaRunTime,
    String formulaTarget, HashSet referencedDimensions) throws Exception {
    // May be null, which the trie check below tests before use.
    HashSet dimensionTypesHashSetWithoutConditions = odcsFormulaRunTime.getDimensionTypesHashSetWithoutConditions(formulaTarget);
    BaseVCube baseVCube = baseQuery.getVCube();
    VCubeInfo vCubeInfo = baseVCube.getVCubeInfo();
    DimensionID formulaDimensionID = getDimensionID();    
    DimensionID []dimIDs = vCubeInfo.getDimIDs();
    // Relies on the constructor having filled trieHashSet before calling this method.
    HashSet trieSet = getTrieHashSet();
    StringBuffer logBuf = null;
    // Counts accepted codes; the map, the boolean array and the log buffer are created only on the
    // first accepted code, so they stay null when every code is skipped or lies on the formula
    // dimension.
    int index = 0;
    // For the dimension types in the given query dimensionsTypesBooleanArray array should contain true
    // for all the dimension types associated with axis members referenced in the formula
    Iterator it = referencedDimensions.iterator();
    while (it.hasNext() ) {
      String dimensionType = (String)it.next();
      // Codes containing "ZYXPrate." are not dimension types handled here and are skipped.
      int p = dimensionType.indexOf("ZYXPrate.");
      if (p >= 0) {
        continue;
      }
      //Get DimensionTypeID
      DimensionType dt = DimensionTypeHelper.getDimensionType(dimensionType, null);
      int fi = vCubeInfo.getFactIndexForDimType (dt.getRecordKey());
      if (dimIDs[fi].intValue() == formulaDimensionID.intValue()) continue;  // same dimID, are not interested
      
      if (index == 0) {  // 1st time, do initializations
        dimensionTypesHashMapWithRelativeMembers = new HashMap();
        // Sized by the vcube dimension ID array and indexed by fact index, the same indexing used
        // for dimIDs just above.
        dimensionsTypesBooleanArrayWithRelativeMembers = new boolean[dimIDs.length];
        Arrays.fill(dimensionsTypesBooleanArrayWithRelativeMembers, false);
        if (isInfo)  logBuf = new StringBuffer("Formula dimensions with absolute and relative operand members: ");
      }
      dimensionTypesHashMapWithRelativeMembers.put(dimensionType, new Integer(fi));
      dimensionsTypesBooleanArrayWithRelativeMembers[fi] = true;
      
      // Marks the formula unassociative when the trie set holds this fact index as a decimal
      // string and the unconditioned dimension types contain the code; for example, fact index 3
      // is looked up as "3".
      if (trieSet != null) { 
          // Need to check TrieHierarchy HashSet to find whether this is an unassociative formula
        if (trieSet.contains(new String (Integer.toString(fi))) && 
            dimensionTypesHashSetWithoutConditions != null && /*formula dimensionTypes*/
            dimensionTypesHashSetWithoutConditions.contains(dimensionType)) {
          unAssociativeFormula = true;
        }
      }
      index ++;
      hasRelativeMembers = true;
      if (isInfo) logBuf.append(dt.getCode()+" ");
    }
    // The buffer exists only if at least one code was accepted, which index > 0 guarantees.
    if (isInfo && (index > 0)) logger.info(logBuf.toString());
  }
  public boolean hasRelativeMembers() {
    return hasRelativeMembers;
  }
  public HashMap getDimensionTypesHashMapWithRelativeMembers() {
    return dimensionTypesHashMapWithRelativeMembers;
  }
  public boolean[] getDimensionsTypesBooleanArrayWithRelativeMembers() {
    return dimensionsTypesBooleanArrayWithRelativeMembers;
  }
  public boolean isUnAssociativeFormula() {
    return unAssociativeFormula;
  }
  public HashSet getTrieHashSet() {
    return trieHashSet;
  }
  
  /**
   * Cuts at the first ".vc" found after position 0; a value starting with ".vc", or lacking it, is
   * returned unchanged.
   */
  String stripVC(String dimValue) {
    String newTmpDimValue = dimValue;
    int p = dimValue.indexOf(".vc");
    if (p > 0) {
      newTmpDimValue = dimValue.substring(0,p);
    }
    return newTmpDimValue;
  }

  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, keeping only its message.
   */
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException classnotfoundexception) {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

}
