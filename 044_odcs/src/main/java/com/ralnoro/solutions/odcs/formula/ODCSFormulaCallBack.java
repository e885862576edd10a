/*
 * Connects a formula engine to a virtual cube query: formulas name operands by dimension type and
 * element code, and this callback turns those names into vcube member tuples and evaluates them.
 * setClientInfo must run first; it stores the security, query and vcube and fills parallel
 * per-dimension arrays plus two lookup tables keyed by dimension code and by role. A numeric
 * operand goes from dimensionTypeToDimension to changedOperand, then to the tuple overload of
 * getCellValueN and on to FormulaBehaviorHelper. Resolved tuples, operand values and peer lookups
 * are cached in the query's ODCSFormulaFact. In static-execute mode operands are recorded in a
 * list instead of evaluated.
 */
package com.ralnoro.solutions.odcs.formula;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.odcs.client.AxisTuple;
import com.ralnoro.solutions.odcs.client.AxisTupleElement;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.QualifiedMemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.data.beans.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.beans.Property;
import com.ralnoro.solutions.odcs.metadata.DimTypeMemberHelper;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.DimensionTypeHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.metadata.MemberPropertyValueHelper;
import com.ralnoro.solutions.odcs.metadata.PropertyHelper;
import com.ralnoro.solutions.odcs.metadata.RelationshipTreeHelper;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.odcs.query.base.FormulaBehaviorHelper;
import com.ralnoro.solutions.odcs.query.base.VCubeInfo;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

public final class ODCSFormulaCallBack implements FormulaCallBackInterface {
    final static ODCSLogger logger = new ODCSLogger(ODCSFormulaCallBack.class.getName());

    VCubeDTO vCubeDTO = null;
    SecurityDTO security = null;
    // information tables about the dimensions
    HierarchyID[] hierarchyIDs = null;
    /**
     * Parallel to hierarchyIDs and typeRoles; position i is the fact index of a vcube dimension,
     * and the same index is used into the current cell's MemberID tuple.
     */
    DimensionID[] dimensionIDs = null;
    int[] typeRoles = null;
    /**
     * Dimension code to ODCSFormulaDimensionInfo; if two fact indexes share a code, the later
     * index wins.
     */
    Hashtable dimHashTable = null;
    /**
     * Role number written as a decimal string to ODCSFormulaDimensionInfo; a role shared by
     * several dimensions keeps only the highest fact index.
     */
    Hashtable dimRoleTable = null;

    BaseQuery baseQuery = null;
    BaseVCube baseVCube = null;
    boolean isStaticExecute = false;
    /**
     * Holds an ODCSFormulaOperand for each operand seen while isStaticExecute is true; null until
     * setIsStaticExecute(true) is called.
     */
    ArrayList staticExecuteOperandList = null;
    ODCSFormulaRunTime odcsFormulaRunTime = null;

	/**
	 * Returns the static-execute operand list, so it is null unless static execution was switched
	 * on.
	 */
	public Object getClientInfo() {
		return staticExecuteOperandList;
	}

	/**
	 * baseVCube must be stored before createTable, because building the tables reads
	 * baseVCube.getVCubeInfo() for each fact locator.
	 */
	public void setClientInfo(VCubeID vCubeID, BaseVCube baseVCube,
		BaseQuery baseQuery) throws Exception {

		// set security
        setSecurity(baseQuery.getSecurityDTO());

		setBaseQuery(baseQuery);
		setBaseVCube(baseVCube);

		vCubeDTO = baseVCube.getVCubeDTO();

		setBaseQuery(baseQuery);

		// create table
                createTable();
	}

	/**
	 * Guarded by hierarchyIDs being null, so the arrays and tables are built once per instance; a
	 * later setClientInfo with another vcube keeps the first tables.
	 */
	void createTable() throws Exception {
		if (this.hierarchyIDs == null) {
            this.hierarchyIDs = vCubeDTO.getHierarchyIDs();
            this.dimensionIDs = vCubeDTO.getDimensionIDs();
            this.typeRoles = vCubeDTO.getDimensionTypeRoles();
            createDimHashTableAndRoleTable();
		}
	}

    /**
     * Maps each dimension type code to the code of the vcube dimension of that type. For each type
     * it reads the role, scans typeRoles for fact indexes with that role, loads the dimension at
     * each with its own locator and accepts the first whose type code matches case-insensitively.
     * Example: a type with role r, and typeRoles holding r at indexes 1 and 3; if only dimension 3
     * has that type code, its code is returned. Entries that match nothing stay null.
     */
    public String[] dimensionTypeToDimension(String[] dimTypes) throws NotFoundException, SQLException {

		int length = dimTypes.length;
		String[] dimArray = new String[length];
        Locator locator = getBaseVCube().getLocator();
		int dimTypeSize = this.typeRoles.length;
        for (int i=0; i< length; i++) {
            boolean found = false;
            DimensionType dimType = null;
            try {
                dimType = DimensionTypeHelper.getDimensionType(dimTypes[i],locator);
            } catch(Exception e) {
                // One unknown type code makes the whole result null, not just its entry.
                return null;
            }
				int role = dimType.getRole();

				VCubeInfo vCubeInfo = baseVCube.getVCubeInfo();
            // Several dimensions can share a role, so the type-code check below picks the right
            // one.
            for (int j=0; j<dimTypeSize; j++) {
					if (role == typeRoles[j]) {
						DimensionID dimID    = this.dimensionIDs[j];
						Locator pLocator     = vCubeInfo.getLocatorForFactIndex(j);
                    Dimension dim = DimensionHelper.getDimensionOrThrow(dimID, pLocator);
                    DimensionType dimType1 = DimensionTypeHelper.getDimensionType(dim.getDimensionTypeRecordKey(), pLocator);
                        if (dimType1.getCode().equalsIgnoreCase(dimTypes[i])) {
                            dimArray[i] = dim.getCode();
                            found = true;
							break;
						}
					}
            }

			if (!found) {
                // For role 15 with no vcube dimension, the type code passes through unchanged as
                // the dimension name.
                if (role == 15) {
                    dimArray[i] = dimTypes[i];
				}
			}
		}
		return dimArray;
	}

	public boolean isValidDimensionTypeInVCube(String dimTypeCode) {
		return (baseVCube.getVCubeInfo().getDimTypeId(dimTypeCode) != null);
	}

	/**
	 * Each call with true starts a fresh empty list; a call with false leaves the old list in
	 * place.
	 */
	public void setIsStaticExecute(boolean isStaticExecute) {
		this.isStaticExecute = isStaticExecute;
		if (isStaticExecute) {
		   this.staticExecuteOperandList = new ArrayList();
		}
	}

	public ArrayList getStaticExecuteOperandList() {
		return this.staticExecuteOperandList;
	}

	public boolean isStaticExecute() {
		return this.isStaticExecute;
	}

	/**
	 * Walks the fact indexes in order. Each dimension is loaded with that index's locator to get
	 * its code. One info object, holding index, dimension ID, hierarchy ID, role and locator, goes
	 * into both tables.
	 */
	private void createDimHashTableAndRoleTable() throws Exception {
		int dimTypeSize = this.dimensionIDs.length;
		this.dimHashTable = new Hashtable();
		this.dimRoleTable = new Hashtable();
		for (int i=0; i < dimTypeSize; i++) {
			DimensionID ID    = this.dimensionIDs[i];
			HierarchyID HID  = this.hierarchyIDs[i];
			Locator pLocator  = baseVCube.getVCubeInfo().getLocatorForFactIndex(i);
			Dimension dim    = DimensionHelper.getDimension(ID.intValue(), pLocator);
			int role      = this.typeRoles[i];
            String dimCode = dim.getCode();
			ODCSFormulaDimensionInfo odcsFormulaDimensionInfo = new ODCSFormulaDimensionInfo(i, ID, HID, role, pLocator);
			this.dimHashTable.put(dimCode, odcsFormulaDimensionInfo);
			this.dimRoleTable.put(new Integer(role).toString(), odcsFormulaDimensionInfo);
		}
	}

	public SecurityDTO getSecurity() {
		return this.security;
	}

	public BaseQuery getBaseQuery() {
        return this.baseQuery;
    }

	public BaseVCube getBaseVCube() {
		return this.baseVCube;
    }

    public void setSecurity(SecurityDTO security) {
        this.security = security;
    }

    public void setBaseQuery(BaseQuery baseQuery) {
        this.baseQuery = baseQuery;
    }

    public void setBaseVCube(BaseVCube baseVCube) {
        this.baseVCube = baseVCube;
    }

    /**
     * Returns the live table, not a copy, so callers' changes affect later lookups.
     */
    public Hashtable getDimHashTable() {
        return this.dimHashTable;
    }

    public double getSymbolValueN(String symbolName) throws Exception
    {
        return 0;
    }
    public String getSymbolValueC(String symbolName) throws Exception
    {
        return "";
    }
    public boolean getSymbolValueB(String symbolName) throws Exception
    {
        return true;
    }
    public String getSymbolName(String symbolName)
    {
        return "";
    }
    public boolean isValidSymbol(String symbolName)
    {
        return true;
    }
    public boolean isValidSymbolOrder(String symbolName, String order)
    {
        return true;
    }
    public double[] getRange(String symbolName, String dimName) throws Exception
    {
        return null;
    }
    public boolean isNumeric(String symbolName)
    {
        return true;
    }
    public boolean isString(String symbolName)
    {
        return true;
    }
    public boolean isBoolean(String symbolName)
    {
        return true;
    }

    public Object getCurrentCellIndex() {
          return null;
      }

 //getCellValueN , C, B between dimtypes and members
    public double getCellValueN(Object cellIndex, String[] dimTypeArray, Object odcsFormulaOperandObject)
    {
		return 100;
	}

	/**
	 * cellIndex must be the MemberID[] tuple of the current cell, in fact order. A cached operand
	 * value is tried first. On a miss the types become dimension codes, changedOperand builds the
	 * full target tuple, and the tuple overload evaluates it; the result is cached under the same
	 * ids, types and elements.
	 */
	public double getCellValueN(Object cellIndex, String[] dimTypeArray, String[] elementArray) throws Exception {
		MemberID[] idArray = (MemberID[]) cellIndex;
		// Starts as the formula-error NaN, so static mode and failed evaluations both return that
		// marker.
		double retValue = MDVector.FORMULA_ERROR_NAN;
		if (isStaticExecute()) {
			// Static mode only records which operand the formula uses, with no member lookup or
			// evaluation.
			ODCSFormulaOperand odcsFormulaOperand = new ODCSFormulaOperand(dimTypeArray, elementArray, null);
			this.staticExecuteOperandList.add(odcsFormulaOperand);
			return retValue;
		}
		ODCSFormulaFact vCubeQueryInfo = getODCSFormulaFact();
		retValue = vCubeQueryInfo.getRepeatingOperandValue(idArray, dimTypeArray, elementArray);
		// The formula-error NaN stands for "not cached", so a value that really evaluates to it is
		// recomputed on each call.
		if (MDVector.isNaNDueToFormulaError(retValue)) {
			String[]     dimArray   = dimensionTypeToDimension(dimTypeArray);
			try {
			    AxisTupleElement[] elements = changedOperand(idArray, dimArray, elementArray);
				retValue = getCellValueN(elements, idArray);
				vCubeQueryInfo.setRepeatingOperandValue(idArray, dimTypeArray, elementArray, retValue);
			} catch (Exception e) {
				// Errors are logged and not thrown; the caller gets whatever retValue last held,
				// usually the formula-error NaN.
				logger.error(e + " retValue " + retValue + "idArray "+ idArray+ " " + Utils.toString(dimArray) + Utils.toString(elementArray));
			}
		}
		return retValue;
	}

	/**
	 * Evaluates one tuple. A copy of the current cell's ids is taken, and position i of the copy
	 * is replaced with the member of tuple element i. Each element also becomes a single-member
	 * SingleDimAxis. FormulaBehaviorHelper.execute then computes the value. Any exception is
	 * logged and the formula-error NaN is returned.
	 */
	public double getCellValueN(AxisTupleElement[] axisTupleElements, MemberID[] originalMemberIDs) throws Exception {
		double retValue = MDVector.FORMULA_ERROR_NAN;
		int idsLen = originalMemberIDs.length;
		MemberID[] idArray = new MemberID[idsLen];
		// Copy so the caller's current-cell tuple is left unchanged.
		System.arraycopy(originalMemberIDs, 0, idArray, 0, originalMemberIDs.length);
		try {
			AxisTuple[] oldAxisTuples = new AxisTuple[1];
			oldAxisTuples[0] = new AxisTuple(axisTupleElements);
			int cLen = axisTupleElements.length;
			SingleDimAxis[] tupleArray = new SingleDimAxis[cLen];
			for (int i = 0; i < cLen; i++) {
				DimensionID dimID = axisTupleElements[i].getDimensionId();
				tupleArray[i] = new SingleDimAxis();
				tupleArray[i].setDimensionID(dimID);
				HierarchyID hID = axisTupleElements[i].getHierarchyId();
				tupleArray[i].setHierarchyID(hID);
				MemberID[] memberIds = new MemberID[1];
				memberIds[0] = axisTupleElements[i].getMemberId();
				tupleArray[i].setMemberIDs(memberIds);
				// Assumes element i belongs to fact index i, which changedOperand ensures by
				// placing each element at its dimension's index.
				idArray[i] = memberIds[0];
			}

			retValue = FormulaBehaviorHelper.execute(baseQuery, tupleArray, idArray);
		} catch (Exception e) {
			logger.error("getCellValueN is failed! ", e);
		}
		return retValue;
	}

	/**
	 * Builds a tuple with one element per fact dimension for an operand given as dimension codes
	 * and element codes. Named dimensions get the named member; the rest keep the current cell's
	 * member. Example with four dimensions and an operand naming the dimension at index 2 with
	 * "X.vc": slot 2 holds member X flagged as a virtual child, and slots 0, 1 and 3 hold the
	 * current cell's ids. Lookups throw NotFoundException when a member code is unknown.
	 */
	public AxisTupleElement[] changedOperand(MemberID[] originalMemberIDs, String[] dimArray, String[] elementArray) throws NotFoundException, SQLException {
		int idsLen = originalMemberIDs.length;
		int len = dimArray.length;
		AxisTupleElement[] axisTupleElements = new AxisTupleElement[idsLen];
		ODCSFormulaFact vCubeQueryInfo = getODCSFormulaFact();
		// Returns the elements cached for this operand, keyed by fact index as a string, or null
		// when the operand has not been resolved yet.
		HashMap operandMapDeleteList = vCubeQueryInfo.getChangedOperandValue(dimArray, elementArray);
		if (operandMapDeleteList == null) {
            for (int i = 0; i<len; i++) {
				String dimName = dimArray[i];
				ODCSFormulaDimensionInfo odcsFormulaDimensionInfo = getDimIndexAndID(dimName);
				// Dimensions not present in this vcube are skipped, so those slots fall back to
				// the current cell's member below.
				if (odcsFormulaDimensionInfo != null) {
					int index = odcsFormulaDimensionInfo.getIndex();
					DimensionID dimID = odcsFormulaDimensionInfo.getDimID();
					HierarchyID hierID = odcsFormulaDimensionInfo.getHierarchyID();
					int role = odcsFormulaDimensionInfo.getRole();
					String  qualifier = null;
					// For role 11, the qualifier on the current cell's member is carried over to
					// the new member.
					if (role == 11) {
						MemberID savedMemberID = originalMemberIDs[index];
						if (savedMemberID instanceof QualifiedMemberID) {
							qualifier = ((QualifiedMemberID) savedMemberID).getQualifier();
						}
					}
					String elementName = elementArray[i];
					int orElementNameLen = elementName.length();

					// The member is looked up by its plain code; the ".vc" suffix only sets the
					// virtual-child flag.
					elementName = stripVC(elementName);
					int eNameLen = elementName.length();

					Locator pLocator = getLocatorByDimName(dimName);
                    Member member = MemberHelper.getMemberOrThrow(dimID, elementName, pLocator);
					MemberID memberID = new MemberID(member.getRecordKey());
					if (qualifier != null) {
						memberID = new QualifiedMemberID(memberID, qualifier);
					} else {
						// The flag is true only when stripping shortened the name: "X.vc" has
						// length 4 and "X" length 1, so it is set; plain "X" leaves it false.
						memberID.setIsVirtualChild(!elementArray[i].equals(elementName) && orElementNameLen > eNameLen);
					}
					AxisTupleElement axisTupleElement = new AxisTupleElement(dimID, hierID, memberID);
					axisTupleElements[index] = axisTupleElement;
					// Cached per index, so the next call with the same operand skips the member
					// lookups and uses the else branch.
					vCubeQueryInfo.setChangedOperandValue(dimArray, elementArray, index, axisTupleElement);
				}
			}
		} else {
			for (Iterator iter = operandMapDeleteList.keySet().iterator(); iter.hasNext();) {
				String key = (String) iter.next();
				// The key is the fact index stored by setChangedOperandValue above.
				int indexOfDimArray = Integer.parseInt(key);
				axisTupleElements[indexOfDimArray] = (AxisTupleElement) operandMapDeleteList.get(key);
			}
		}
		// check to see if there are blank operands
		for (int i = 0; i < idsLen; i++) {
			// Slots the operand did not name keep the current cell's member, so an operand is
			// always taken relative to the cell being computed.
			if (axisTupleElements[i] == null) {
				DimensionID dimID = this.dimensionIDs[i];
				HierarchyID hierID = this.hierarchyIDs[i];
				axisTupleElements[i] = new AxisTupleElement(dimID, hierID, originalMemberIDs[i]);
			}
		}
		return axisTupleElements;
	}

    public double getCellValueN(Object cellIndex, String dimType)  throws Exception
    {
       return 100;
    }

    public String getCellValueC(Object cellIndex, String[] dimTypeArray, Object odcsFormulaOperandObject) throws Exception
    {
        return "abc";
    }

    public String getCellValueC(Object cellIndex, String[] dimTypeArray, String[] elementArray) throws Exception
    {
        return "abc";
    }

    public String getCellValueC(Object cellIndex, String dimType) throws Exception
    {
		return "abc";
	}

	public boolean getCellValueB(Object cellIndex, String[] dimTypeArray, Object oclcsFormulaOperandObject) throws Exception {
		return true;
	}

	public boolean getCellValueB(Object cellIndex, String[] dimTypeArray, String[] elementArray) throws Exception {
		return true;
	}

	public boolean getCellValueB(Object cellIndex, String dimType) throws Exception {
		return true;
	}

	/**
	 * Validates a dimension type code using the default server locator rather than the vcube's;
	 * any lookup exception means invalid.
	 */
	public boolean isValidDimName(String dimName) {
		Locator jobLocator = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS;
		try {
			DimensionTypeHelper.getDimensionTypeDTO(dimName, jobLocator);
		} catch (Exception e1) {
			return false;
		}
		return true;
	}

	/**
	 * True only when the type code exists and the element, without any ".vc" suffix, is in the
	 * member cache DimTypeMemberHelper keeps for that type; an unknown type or a null element
	 * gives false.
	 */
	public boolean isValidDimElement(String dimName, String element) {
		DimensionTypeDTO dimType = null;
		Locator jobLocator = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS;
		try {
			dimType = DimensionTypeHelper.getDimensionTypeDTO(dimName, jobLocator);
		} catch (Exception e) { //if dimenName is invalid, false
			return false;
		}
		if (element != null && element != "") {
			try {
            DimensionTypeID dimTypeID = dimType.getID();
				String elemName = stripVC(element);
				DimTypeMemberHelper memHelper = DimTypeMemberHelper.getInstance();
				return memHelper.getCache(dimTypeID).contains(elemName);
			} catch (Exception e) {
				return false;
			}

		} else {
			return false;
		}
	}

	/**
	 * Like isValidDimName, but uses the vcube's locator for that type; a type not in the vcube
	 * passes a null locator to the helper.
	 */
	public boolean isValidDimNameInRunTime(String dimName) {
		Locator pLocator = getLocatorByDimType(dimName);
		try {
			DimensionTypeHelper.getDimensionType(dimName, pLocator);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Checks that the type exists in the vcube, maps it to its vcube dimension code, then checks
	 * that the stripped element is a member of that dimension; any failure along the way gives
	 * false.
	 */
	public boolean isValidDimElementInRunTime(String dimName, String element) {
		Locator pLocator = getLocatorByDimType(dimName);
		try {
			DimensionTypeHelper.getDimensionType(dimName, pLocator);
		} catch (Exception e) {
			return false;
		}
		if (element != null && element != "") {
			try {
				String[] dimArray = new String[1];
				dimArray[0] = dimName;
				String dimElementName = dimensionTypeToDimension(dimArray)[0];
				Dimension dim = null;
				DimensionID dimID = null;
				try {
					dim = DimensionHelper.getDimension(dimElementName, pLocator);
					dimID = DimensionHelper.getDimensionID(dim.getRecordKey());
				} catch (Exception e) {
					return false;
				}

                MemberHelper.getMemberOrThrow(dimID, stripVC(element), pLocator);
			} catch (Exception e) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	public boolean isValidDimElementOrder(String dimName, String element, String order)
	{
		return true;
	}


	/**
	 * Expands a range operand into values. For each dimension the from and to members must sit on
	 * the same tree level, with from not after to in pre-order; otherwise an exception with a null
	 * message is thrown. The result length is the product of the range sizes. Example: ranges of 3
	 * and 2 members give 6 values. An unknown dimension returns null instead of throwing.
	 */
	public double[] getDimRange(Object cellIndex, String[] dimTypeArray, String[] fromElementArray, String[] toElementArray) throws Exception {
		String[] dimArray = dimensionTypeToDimension(dimTypeArray);
    int dimArrayLength = dimArray.length;
		RangeDimInfo[] rangeDimInfoArray = new RangeDimInfo[dimArrayLength];
		int len = 0;
		for (int i=0; i< dimArrayLength; i++) {
			String dimName = dimArray[i];
        Locator pLocator = getLocatorByDimName(dimName);
      String fromElement = fromElementArray[i];
      String toElement = toElementArray[i];
      Dimension dimension = null;
			int fromIdx = -1;
			int toIdx = -1;
			try {
				dimension = DimensionHelper.getDimension(dimName, pLocator);
			} catch (Exception e) {
				return null;
			}
			try {
				DimensionID dimID = DimensionHelper.getDimensionID(dimension.getRecordKey());
				int dimIDi = dimID.intValue();
				Member fM = MemberHelper.getMemberOrThrow(dimID, stripVC(fromElement), pLocator);
				Member tM = MemberHelper.getMemberOrThrow(dimID, stripVC(toElement), pLocator);
				fromIdx = fM.getRecordKey();
				toIdx = tM.getRecordKey();
                // The tree is taken for this dimension's hierarchy in the vcube;
                // getHierarchyInteger gives -1 when the dimension is not found there.
                FastRelationshipTree tree = RelationshipTreeHelper.getTree(getHierarchyInteger(dimIDi), pLocator);
				if (tree.getLevel(fromIdx) != tree.getLevel(toIdx)){
					throw new Exception();
				} else {
					if (tree.getNodePreOrder(fromIdx) > tree.getNodePreOrder(toIdx)){
						throw new Exception();
					}
				}

				// Record keys of the nodes between from and to, in tree order; these become the
				// members combined below.
				int[] rangeArray = tree.getNodesInRange(fromIdx, toIdx);
				rangeDimInfoArray[i]= new RangeDimInfo(dimID, rangeArray, pLocator);
				if (i == 0) {
					len = rangeArray.length;
				} else {
					len *= rangeArray.length;
				}
			} catch (Exception e) {
                throw new Exception(e.getMessage());
			}
        }

		// Values are filled in row-major order, with the last dimension varying fastest.
		double[] returnArray = new double[len];
		String[] dimTypes = new String[dimArrayLength];
		constructRangeElement(cellIndex, dimArrayLength, rangeDimInfoArray, returnArray, new Integer(0), 0, dimTypeArray, dimTypes);
		return returnArray;
	}

	/**
	 * Recursive cartesian walk; the dimID parameter is the depth into rangeDimInfoArray, not a
	 * DimensionID. memberNames is one buffer shared by every level, holding the member code chosen
	 * at each depth. At the last depth each combination is evaluated by getCellValueN, or only
	 * recorded in static mode.
	 */
	protected void constructRangeElement(Object cellIndex, int dimCount, RangeDimInfo[] rangeDimInfoArray, double[] returnArray, Integer indexOfReturnArray, int dimID, String[] dimTypeArray, String[] memberNames) throws Exception {
		RangeDimInfo obj = rangeDimInfoArray[dimID];
		int[] rangeArray = obj.getRange();
		int fromTo = rangeArray.length;
		DimensionID dimensionID = obj.getDimID();
		Locator pLocator = obj.getLocator();
		for (int j = 0; j < fromTo; j++) {
            Member cMember = MemberHelper.getMemberOrThrow(dimensionID, new MemberID(rangeArray[j]), pLocator);
			memberNames[dimID] = cMember.getCode();
			if (dimID == dimCount - 1) {
				int index = indexOfReturnArray.intValue();
				if (isStaticExecute()) {
					returnArray[index] = MDVector.FORMULA_ERROR_NAN;
					ODCSFormulaOperand odcsFormulaOperand = new ODCSFormulaOperand(dimTypeArray, memberNames, null);
					(this.staticExecuteOperandList).add(odcsFormulaOperand);
				} else {
					returnArray[index] = getCellValueN(cellIndex, dimTypeArray, memberNames);
				}
				// Integer is immutable, so this new value only advances the index for the next j
				// in this call's loop.
				indexOfReturnArray = new Integer(index + 1);
			} else {
				// each member of this dimension owns a block of the remaining dimensions' combinations
				int blockSize = 1;
				for (int k = dimID + 1; k < dimCount; k++) {
					blockSize *= rangeDimInfoArray[k].getRange().length;
				}
				dimID++;
				constructRangeElement(cellIndex, dimCount, rangeDimInfoArray, returnArray, new Integer(indexOfReturnArray.intValue() + j * blockSize), dimID, dimTypeArray, memberNames);
				// Restores the depth so the next j of this loop still works on this level.
				dimID--;
			}
		}
	}

  /**
   * Finds the element Offset peers away from element in the same dimension, using the relationship
   * tree of its hierarchy. Results are cached in ODCSFormulaFact by type, element and offset. A
   * dimension that cannot be found returns null; other failures return "" and are not cached.
   */
  public String locateNextElementUsingRelativeIndex(Object cellIndex, String dimName, String element, int Offset) throws Exception {
		String retValue = "";
		ODCSFormulaFact vCubeQueryInfo = getODCSFormulaFact();
		// result cached by an earlier lookup
		String target = vCubeQueryInfo.getDimensionTypesWithDisplacement(dimName, element, Offset);
		if (target != null)
			return target;

		String[] dimArray = new String[1];
		dimArray[0] = dimName;
		String dimElementName = dimensionTypeToDimension(dimArray)[0];
		Locator pLocator = getLocatorByDimType(dimName);
		Dimension dimension = null;
		try {
			dimension = DimensionHelper.getDimension(dimElementName, pLocator);
		} catch (Exception e) {
			return null;
		}

		try {
			DimensionID dimID = DimensionHelper.getDimensionID(dimension.getRecordKey());
			int dimIDi = dimID.intValue();
          int member = MemberHelper.getMemberOrThrow(dimID, stripVC(element), pLocator).getRecordKey();
			FastRelationshipTree tree = RelationshipTreeHelper.getTree(getHierarchyInteger(dimIDi), pLocator);
			// getPeer moves Offset positions among the member's peers in the tree; the peer's code
			// is then looked up.
			int myPeer = tree.getPeer(member, Offset);
          retValue = MemberHelper.getMemberOrThrow(dimID, new MemberID(myPeer), pLocator).getCode();
			if (retValue == null) {
				retValue = "";
			}
			vCubeQueryInfo.setDimensionTypesWithDisplacement(dimName, element, Offset, retValue);
		} catch (Exception e) {
			return "";
		}
		return retValue;
	}

	public String[] getUserDefinedNames(String[] dimNames, String[] memberNames) throws Exception {
		return null;
	}

    public HashMap namesMapNames(String[] dimNames, String[] memberNames, boolean[] forwardMaps) throws Exception
    {
        return null;
    }

	public boolean isNumeric(String[] udnBases, String[] udnOffsets) {
        return true;
    }

    public boolean isString(String[] udnBases, String[] udnOffsets)  {
           return true;
    }

    public boolean isBoolean(String[] udnBases, String[] udnOffsets) {
        return true;
    }
    /**
     * The argument is used as a dimension code; the label is the name of the current cell's member
     * in that dimension, read with the default server locator, or "" when it cannot be found.
     */
    public String getDimElementLabel(String element) {
		MemberDTO member = null;
		String elementName = element;
		try {
			member = getDimElementDTO(elementName, false);
		} catch (Exception e) {
			return "";
		}
        String label = "";
		if (member != null) {
			label = member.getName();
			if (label == null)
				label = "";
		}
		return label;
	}

	/**
	 * Same lookup as getDimElementLabel, returning the member's description instead of its name.
	 */
	public String getDimElementDescription(String element) {
		MemberDTO member = null;
		String elementName = element;
		try {
			member = getDimElementDTO(elementName, false);
		} catch (Exception e) {
			return "";
		}
		String description = "";
		if (member != null) {
			description = member.getDescription();
			if (description == null)
				description = "";
		}
		return description;
	}

	/**
	 * Maps the type to its vcube dimension and returns the current cell's member code there, with
	 * ".vc" added for a virtual child. getDimElementMember gives null rather than throwing when
	 * the dimension or member is missing, so the result can be null as well as "".
	 */
	public String getDimElementName(String dimName) throws Exception {
		String element = "";
		String[] dimArray = new String[1];
		dimArray[0] = dimName;
		String dimElementName = dimensionTypeToDimension(dimArray)[0];
		try {
			element = getDimElementMember(dimElementName);
		} catch (Exception e) {
			return "";
		}

		return element;
    }

	public Object getSQLStatement() {
        return null;
    }

	//Checks a special formula against the default member
	public boolean isSpecialFormula(String specialFormulaType, Object specialFormula, Object dimTypeCode, Object defaultMemberObj) {
		String formula = (String) specialFormula;
		String dimTypeName = (String) dimTypeCode;
		String defaultMember = (String) defaultMemberObj;
		if (dimTypeName == null || dimTypeName.length() == 0)
			return false;
		if (defaultMember == null || defaultMember.length() == 0)
			return false;
		DimensionTypeDTO dimTypeID = null;
		String memberName = stripVC(defaultMember);
		try {
			if (specialFormulaType == "D") {
				int indexEqual = formula.indexOf("=");

				if (indexEqual <= 0)
					return false;
				// A second '=' anywhere makes the formula not special.
				if (indexEqual != formula.lastIndexOf("="))
					return false;
				Locator pLocator = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS;
            int ruleDimID = Integer.parseInt(formula.substring(1,indexEqual));
            Integer rDimID = new Integer(ruleDimID);
				// Only the DimensionID uses the unsigned id; the member and property lookups below
				// use rDimID, which keeps the sign as parsed.
				if (ruleDimID < 0)
					ruleDimID = -ruleDimID;
				DimensionID dID = new DimensionID(ruleDimID);
				int memberID = Integer.parseInt(formula.substring(indexEqual + 2, formula.length() - 2));
				MemberID mID = new MemberID(memberID);
				try {
					dimTypeID = DimensionHelper.getDimensionTypeDTO(dID, pLocator);
				} catch (Exception ex) {
					return false;
				}
				int ruleRole = dimTypeID.getRole();
				DimensionType type = null;
				try {
					type = DimensionTypeHelper.getDimensionType(dimTypeName, pLocator);
					if (type == null)
						return false;
				} catch (Exception e) {
					return false;
				}
				if (ruleRole != type.getRole()) {
					return false;
				}

				// For role 1, the rule member's AccountBehavior property value and the default
				// member's value are compared.
				if (ruleRole == 1) {
					Member account = null;
					try {
						account = MemberHelper.getMember(rDimID, memberName, pLocator);
					} catch (Exception e2) {
						return false;
					}
					int accountID = account.getRecordKey();
					MemberID aID = new MemberID(accountID);

					Property acctBeh = null;
					try {
						acctBeh = PropertyHelper.getProperty("AccountBehavior", pLocator);
					} catch (Exception e3) {
						return false;
					}
					int pID = acctBeh.getRecordKey();
					PropertyID propertyID = new PropertyID(pID);
					MemberPropertyValue specialFlag;
					MemberPropertyValue accountFlag;
					try {
						specialFlag = MemberPropertyValueHelper.getMemberPropertyValue(rDimID, mID, propertyID, pLocator);
						accountFlag = MemberPropertyValueHelper.getMemberPropertyValue(rDimID, aID, propertyID, pLocator);
						// With no value on the rule member, the result is true only if the default
						// member has one.
						if (specialFlag == null) {
							if (accountFlag == null)
								return false;
							return true;
						}

					} catch (Exception e4) {
						return false;
					}
					if (specialFlag.getValue().equals(accountFlag.getValue())) {
						return true;
					} else {
						return false;
					}
				}
				// For roles other than 1, matching roles alone makes the formula special.
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
    }

	/**
	 * Linear search of the fact dimensions; returns the hierarchy ID at the same index, or -1 when
	 * the dimension is not in the vcube.
	 */
	private int getHierarchyInteger(int dimID) {
		int index = -1;
		for (int i = 0; i < this.dimensionIDs.length; i++) {
			if (this.dimensionIDs[i].intValue() == dimID) {
				index = i;
				break;
			}
		}
		if (index == -1) {
			return -1;
		}
		return this.hierarchyIDs[index].intValue();
	}

    /**
     * Returns null for an unknown code; Hashtable rejects a null key, so a null code throws.
     */
    public ODCSFormulaDimensionInfo getDimIndexAndID(String key) {
        ODCSFormulaDimensionInfo retVal = null;
        if (this.dimHashTable.containsKey(key)) {
            retVal = (ODCSFormulaDimensionInfo) this.dimHashTable.get(key);
        }
        return retVal;
    }

	/**
	 * The key is the role as a decimal string, matching how createDimHashTableAndRoleTable stored
	 * it.
	 */
	public ODCSFormulaDimensionInfo getDimIndexAndIDByRole(int role) throws Exception {
		ODCSFormulaDimensionInfo retVal = null;
		String key = (new Integer(role)).toString();
		if (this.dimRoleTable.containsKey(key)) {
			retVal = (ODCSFormulaDimensionInfo) this.dimRoleTable.get(key);
		}
		return retVal;
	}

	public ODCSFormulaDimensionInfo getDimIndexAndIDByDimType(String dimType) throws Exception {
		String[] dimTypeArray = new String[1];
		dimTypeArray[0] = dimType;
		String[] dimArray = dimensionTypeToDimension(dimTypeArray);
		return getDimIndexAndID(dimArray[0]);
	}

    public int getDimIndexByDimName(String dimName) throws Exception {
        int retVal = -1;
		if (this.dimHashTable.containsKey(dimName)) {
			retVal = ((ODCSFormulaDimensionInfo)this.dimHashTable.get(dimName)).getIndex();
        } else {
            return -1;
        }
        return retVal;
    }

	/**
	 * Unlike getDimIndexByDimName there is no -1 fallback; a type with no vcube dimension gets
	 * null from getDimIndexAndID and the call throws.
	 */
	public int getDimIndexByDimType(String dimType) throws Exception {
		String[] dimTypeArray = new String[1];
		dimTypeArray[0] = dimType;
		String[] dimArray = dimensionTypeToDimension(dimTypeArray);
		return getDimIndexAndID(dimArray[0]).getIndex();
	}

	/**
	 * Uses the dimension's own fact locator; an unknown code makes the info null, and the catch
	 * falls back to the vcube's locator.
	 */
	public Locator getLocatorByDimName(String dimName) {
		Locator pLocator = null;
		try {
			pLocator = getDimIndexAndID(dimName).getLocator();
		} catch (Exception e) { //dimension is not in vcube
			pLocator = getBaseVCube().getLocator();
		}
		return pLocator;
    }

	/**
	 * Returns null when the vcube has no dimension of this type.
	 */
	public Locator getLocatorByDimType(String dimType) {
		Locator pLocator = null;
		VCubeInfo vCubeInfo = baseVCube.getVCubeInfo();
		Integer type = vCubeInfo.getDimTypeId(dimType);
		if (type != null) {
			pLocator = vCubeInfo.getLocatorForDimType(type);
		}
		return pLocator;
	}

	// commitCurrTransaction: use the vcube's locator instead of the default server locator
	private MemberDTO getDimElementDTO(String dimElementName, boolean commitCurrTransaction) {
		MemberDTO memberDTO = null;
        MemberID[] memberIDTuple = getFactMemberIDTuple();
        Locator pLocator = null;
		ODCSFormulaDimensionInfo obj = null;
		try {
			obj = getDimIndexAndID(dimElementName);
		} catch (Exception e) {
			return null;
		}
		if (obj == null) {
			return null;
		}
        DimensionID dimensionID = obj.getDimID();
		int index = obj.getIndex();
		MemberID memberID = memberIDTuple[index];
		try {
            BaseVCube baseVCube = getBaseVCube();
			pLocator = baseVCube.getLocator();
			if (!commitCurrTransaction)
				pLocator = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME;
			memberDTO =
                MemberHelper.getMemberDTO(dimensionID, memberID, pLocator);
		} catch (Exception e) {
			return null;
		}
        return memberDTO;
    }

	/**
	 * Returns the current cell's member code in the named dimension, adding ".vc" when the member
	 * is a virtual child, which is the reverse of stripVC; any miss gives null.
	 */
	private String getDimElementMember(String dimElementName) {
		 String retValue = null;
		 Member member = null;
		 MemberID memberID;
		 MemberID[] fileTupleDimensionElement = getFactMemberIDTuple();
		 int index;
		 Locator pLocator = null;
		pLocator = getLocatorByDimName(dimElementName);
        ODCSFormulaDimensionInfo odcsFormulaDimensionInfo = null;
        try {
			odcsFormulaDimensionInfo = getDimIndexAndID(dimElementName);
		} catch (Exception e) {
			return null;
		}
		if (odcsFormulaDimensionInfo == null) {
			return null;
		}
        DimensionID dimensionID = odcsFormulaDimensionInfo.getDimID();
		index = odcsFormulaDimensionInfo.getIndex();
		memberID = fileTupleDimensionElement[index];

		try {
			member = MemberHelper.getMember(dimensionID, memberID, pLocator);
			if (member == null) {
				return null;
			}
		} catch (Exception e) {
			return null;
		}
        String dName = member.getCode();
		if (dName == null) {
			return null;
        }
		retValue = dName;
		if (memberID.getIsVirtualChild()) {
			retValue = dName + ".vc";
		}

		return retValue;
	}

	 public int[] getFactTuple() {
		 ODCSFormulaFact odcsFormulaFact = getODCSFormulaFact();
		 return odcsFormulaFact.getFactTuple();
	 }

	 /**
	  * The current cell's tuple in fact order, indexed by ODCSFormulaDimensionInfo.getIndex().
	  */
	 public MemberID[] getFactMemberIDTuple() {      //ODCSFormulaFact Cache
		 ODCSFormulaFact odcsFormulaFact = getODCSFormulaFact();
		 return odcsFormulaFact.getFactMemberIDTuple();
	 }

	public VCubeDTO getVCubeDTO() {
		return this.vCubeDTO;
	}

    //str could be :'a' or 'a.vc'
	String stripVC(String str) {
        String newStr = str;
        int dotPos = str.indexOf(".vc");
        if (dotPos > 0)
            newStr = str.substring(0, dotPos);
        return newStr;
    }

	public ODCSFormulaRunTime getODCSFormulaRunTime() throws Exception {
		return baseQuery.getODCSFormulaRunTime();
	}

	/**
	 * Fetched from baseQuery on each call, so the caches used here belong to the query that is
	 * running now.
	 */
	public ODCSFormulaFact getODCSFormulaFact() {
		return baseQuery.getODCSFormulaFact();
	}

	/**
	 * One dimension of a range operand: its ID, the record keys of its members in range order, and
	 * the locator used to read their codes.
	 */
	class RangeDimInfo {
		DimensionID dimID = null;
		int[] range = null;
		Locator pLocator = null;
		RangeDimInfo(DimensionID dimID, int[] range, Locator pLocator) {
			this.dimID = dimID;
			this.range = range;
			this.pLocator = pLocator;
		}

		DimensionID getDimID() {
            return this.dimID;
        }

		int[] getRange() {
            return this.range;
        }

		Locator getLocator() {
            return this.pLocator;
        }
	}
}
