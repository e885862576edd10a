/*
 * Decides whether a formula argument member is a leaf of the relationship tree on its query axis;
 * this is the shared logic behind ISLEAF and ISROLLUP. getTreeInfo goes from the callback to its
 * runtime and query, then maps the dimension type to a dimension. It finds where that dimension
 * sits in the fact's dimension-id array and uses that position to pick the axis tree. Member names
 * are first stripped of the suffix that Virtualchild appends. Every exception met along the way
 * yields false.
 */
package com.ralnoro.solutions.odcs.formula.functions;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaCallBack;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaRunTime;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

public class ODCSTreeInfo {
    static final ODCSLogger logger = new ODCSLogger(ODCSTreeInfo.class.getName()); 
    /**
     * The loop returns on its first pass, so the answer rests on dimensionTypes[0] and members[0];
     * an empty dimensionTypes array falls through to false. With isLeaf false the tree's answer is
     * inverted only once the member was found, so a failed lookup still yields false.
     */
    public static boolean getTreeInfo(FormulaCallBackInterface formulaCallBackInterface, String[] dimensionTypes, String[] members, boolean isLeaf) throws Exception {
	boolean	retVal = false;
	try{
	    ODCSFormulaCallBack  formulaCB            = (ODCSFormulaCallBack)formulaCallBackInterface; 
	    ODCSFormulaRunTime   formulaRunTime       = formulaCB.getODCSFormulaRunTime();
	    formulaCB.getVCubeDTO();
	    Axis[] axisList	= formulaRunTime.getODCSQuery().getAxes();
	    // The index of the matching id below is reused to index axisList, so this array and the
	    // query's axes must list dimensions in the same order.
	    DimensionID[]                 dimIDArray            = (DimensionID[]) formulaRunTime.getODCSFormulaFact().getDimIDArray();
	    int    dimensionTypesLength	= dimensionTypes.length; 
	    String[] dimensionNames = formulaCB.dimensionTypeToDimension(dimensionTypes);
	    for (int i=0; i<dimensionTypesLength; i++) {
	        String dimensionName  = dimensionNames[i]; 
	        String dimElementName = members[i];
	        // valid function arguments always produce a valid dimension
	        if (formulaCB.isValidDimElement(dimensionTypes[i], dimElementName)) {
	            Dimension dimension = null;
		    try{
		        dimension = DimensionHelper.getDimension(dimensionName, formulaCB.getBaseVCube().getLocator()); 
		    } catch (Exception x) {
		        return retVal;
		    }
		    DimensionID dimID	= DimensionHelper.getDimensionID(dimension.getRecordKey());
		    // find the axis of the dimension
		    int axisIndex = -1;
		    for (int j=0; j<dimIDArray.length; j++) {
		        if (dimIDArray[j].intValue() == dimID.intValue()) {
			    axisIndex = j;
			    break;
			}
		    }
		    // A dimension missing from the fact's id array has no axis, so the member cannot be
		    // placed and false is returned.
		    if (axisIndex == -1) {
		        return retVal;
		    }
		    FastRelationshipTree fastRelationshipTree = null;
		    fastRelationshipTree = axisList[axisIndex].getFRT();
		    Member member	=	null;
		    try {
		        member = MemberHelper.getMemberOrThrow(dimID, stripVC(dimElementName), formulaCB.getBaseVCube().getLocator());
		    } catch (Exception x) {
		        return retVal;
		    }
		    // Example: for a member the axis tree reports as a leaf, ISLEAF returns true and
		    // ISROLLUP returns false.
		    retVal = fastRelationshipTree.isLeaf(member.getRecordKey());
		    if (isLeaf) {
		      return retVal;
		    } else {
		      return (!retVal);
		    }
		    
		} else {
		    return retVal;
		}
	    }
	} catch (Exception e){
	return retVal;
	}
	
	return retVal;
   
    }
    /**
     * Cuts the name at the first occurrence of the suffix, e.g. Jan.vc becomes Jan. A name lacking
     * the suffix comes back as is, and so does one that starts with it, since its index is 0.
     */
    static String stripVC(String elementName) {
	String strippedName = elementName;
	if (elementName.indexOf(Virtualchild.VIRTUAL_CHILD_SUFFIX) > 0) {
	    strippedName = elementName.substring(0, elementName.indexOf(Virtualchild.VIRTUAL_CHILD_SUFFIX));
	}
	return strippedName;
    
    }
}
