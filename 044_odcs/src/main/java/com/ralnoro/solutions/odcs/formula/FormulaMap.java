/*
 * Loads every formula attached to members of a virtual cube's dimensions and indexes them two
 * ways: by formula id and by dimension id. The constructor reads the FormulaId, FormulaType and
 * FormulaScope member properties for each dimension and builds a FormulaObject for each member
 * that has a formula type. It then freezes both indexes into FastIntMaps, so the map is read-only
 * afterwards. getFormulasForDim resolves a dimension's id list through getFormula.
 */
package com.ralnoro.solutions.odcs.formula;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.formula.persistence.FormulaNotFoundException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.metadata.MemberPropertyValueHelper;
import com.ralnoro.solutions.odcs.query.base.VCubeInfo;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class manages a collection of all formulas, and their 
 * 
 * <li>associated dimensions.
 * <li>scopes and other meta data
 * 
 * 
 */
public final class FormulaMap {

	/**
	 * The class object is loaded by name once and cached in formulaMapClass; a missing class
	 * surfaces as NoClassDefFoundError from loadClass.
	 */
	private static final ODCSLogger logger =
		new ODCSLogger(FormulaMap.formulaMapClass == null
			? (formulaMapClass =
				loadClass("com.ralnoro.solutions.odcs.formula.FormulaMap"))
			: FormulaMap.formulaMapClass);

	/**
	 * Keyed by dimension id; every dimension of the cube gets an entry, which is empty when none
	 * of its members has a formula.
	 */
	private final FastIntMap /*<List<Integer>>*/ dimToFormulaIdList;
	/**
	 * Keyed by formula id; together with the id lists above, this is the only state, and it is
	 * fixed once the constructor ends.
	 */
	private final FastIntMap /*<FormulaObject>*/ formulaMap;
	
	private final VCubeInfo vcubeInfo;

	static Class formulaMapClass;

	public FormulaMap(VCubeInfo vcubeInfo) throws NotFoundException, SQLException {
		if (vcubeInfo == null) {
			throw new IllegalArgumentException("null vcubeInfo");
		}
		this.vcubeInfo = vcubeInfo;
		
		Map<Integer,List<Integer>> /*<dimId, List<Integer>>*/tempDimFormulaList = new HashMap<Integer,List<Integer>>();
		Map<Integer,FormulaObject> /*<formulaId, FormulaObject>*/tempFormulaMap = new HashMap<Integer,FormulaObject>();
		
		DimensionID[] dimIds = vcubeInfo.getVCubeDTO().getDimensionIDs();
		for (int i = 0; i < dimIds.length; i++) {
			DimensionID dimId = dimIds[i];
			Locator locator = vcubeInfo.getLocatorForDim(dimId.intValue());
			List<Integer> formuaId2List = new ArrayList<Integer>();
			// get all formula info for dimension
			FastIntMap /*<formulaText>*/ formulaIdProp = MemberPropertyValueHelper
					.getFastIntMap(dimId, "FormulaId", locator, null);
			FastIntMap /*<formulaType>*/ formulaTypeProp = MemberPropertyValueHelper
					.getFastIntMap(dimId, "FormulaType", locator, null);
			FastIntMap /*<scopeTset>*/ formulaScopeProp = MemberPropertyValueHelper
					.getFastIntMap(dimId, "FormulaScope", locator, null);
			
			// Members are driven by the FormulaId property, so a member with only a type or scope
			// value is ignored; the type and scope maps are looked up by the same member key.
			int[] memberIds = formulaIdProp.getKeys();
			for (int j = 0; j < memberIds.length; j++) {
				try {
					int memberId = memberIds[j];
					String formulaText = (String)formulaIdProp.get(memberId);
					FormulaId formulaId = new FormulaId(formulaText);
					int dimTypeId = vcubeInfo.getDimTypeForDim(dimId.intValue());

					String formulaType = (String)formulaTypeProp.get(memberId);
					// A missing or empty FormulaType is logged and drops only this member; the
					// rest of the dimension still loads.
					if (Utils.isNullOrEmpty(formulaType)) {
						logger.error(
								new StringBuffer().append(
									"FormulaTypeFormulaType"
										+ " property not found for member ").append(memberId)
										.append(", formula ").append(formulaId)
										.append(" will be skipped")
										.toString());
					} else {
						// The scope may be absent; FormulaObject treats null or empty scope text
						// as no scope.
						String formulaScope = (String)formulaScopeProp
								.get(memberId);
						
						// get compiler version
						double formulaVersion = -1;
						try {
							// A version of -1 means unknown. AbstractMethodError is swallowed
							// silently, any other exception is logged, and in both cases the
							// formula is still loaded.
							formulaVersion = Formula.getFormulaCompilerVersion(formulaText);
						} catch (AbstractMethodError e){
							// version stays -1 if the compiler does not provide it
						} catch (Exception e) {
							logger.error(e);
						}
						FormulaDefinition formulaDefn = Formula.getFormulaDefinition(formulaId);
						FormulaObject formulaObj = new FormulaObject(
							formulaDefn,
							formulaVersion,
							dimTypeId, memberId,
							formulaType,
							formulaScope,
							vcubeInfo);
						Integer formulaIntegerId = new Integer(formulaId.intValue());
						formuaId2List.add(formulaIntegerId);			
						// If two members carry the same formula id, this put keeps the later
						// FormulaObject, while the id lists keep every occurrence.
						tempFormulaMap.put(formulaIntegerId, formulaObj);
					}
					
				} catch (FormulaNotFoundException fnf) {
					// An unknown formula definition aborts the whole constructor, so no partially
					// filled map is returned.
					throw new NotFoundException(fnf);
				}
				
			}
			tempDimFormulaList.put(dimId.toInteger(), formuaId2List);
		}
		
		this.dimToFormulaIdList = FastIntMap.create(tempDimFormulaList);
		this.formulaMap = FastIntMap.create(tempFormulaMap);
	}
	
	public FormulaObject getFormula(int id) {
		return (FormulaObject)formulaMap.get(id);
	}
	
	public FormulaObject[] getFormulas() {
		int[] ids = formulaMap.getKeys();
		FormulaObject[] result = new FormulaObject[ids.length];
		for(int i=0; i < ids.length; i++) {
			Object o = formulaMap.get(ids[i]);
			result[i] = (FormulaObject)o;
		}
		return result;
	}

	public FormulaObject[] getFormulasForDim(int dimId) {
		// An unknown dimension yields an empty array rather than null; otherwise the order follows
		// the member keys as they were read in the constructor.
		FormulaObject[] result = new FormulaObject[0];
		List/*<Integer>*/ formulaIdsForDim = (List/*<Integer>*/)dimToFormulaIdList.get(dimId);
        if (formulaIdsForDim != null)
        {
		  result = new FormulaObject[formulaIdsForDim.size()];
          int i=0;
          for(Iterator it = formulaIdsForDim.iterator(); it.hasNext(); ) {
            Integer formulaId = (Integer)it.next();
            // Auto-unboxed to the int key used by formulaMap.
            FormulaObject formulaObj = getFormula(formulaId);
            result[i++] = formulaObj;
          }
		}
        
		return result;
	}		
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Formula Map: \n");
		DimensionID[] dimIds = vcubeInfo.getVCubeDTO().getDimensionIDs();
		for (int i = 0; i < dimIds.length; i++) {
			FormulaObject[] formulaObjArray = getFormulasForDim(dimIds[i].intValue());
			// Dimensions with no formulas produce no output lines.
			if (Utils.isNullOrEmpty(formulaObjArray)) {
				continue;
				}
			  sb.append(" dim ").append(dimIds[i]).append("\n");
				for (int j = 0; j < formulaObjArray.length; j++) {
					sb.append(formulaObjArray[j]).append("\n");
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
