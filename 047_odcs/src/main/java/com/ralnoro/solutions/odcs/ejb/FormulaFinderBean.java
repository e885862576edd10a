/*
 * Looks up formula targets and their formula definitions and turns them into client DTOs. Most
 * lookups follow one path. The locator gives a timestamp, and a dimension id is resolved to its
 * internal integer id as of that time. The target factory then returns the matching targets, and
 * their formula ids are gathered so the definitions load in one batch. The DTO mill joins each
 * target to its definition through a map keyed by definition id. Ignored-formula queries start
 * from a cube's formula info and reuse the ordinal lookup at each entry's own timestamp, while
 * cell queries go through an MDX query and index axes instead.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.odcs.client.IgnoredFormula;
import com.ralnoro.solutions.odcs.client.MDShortVector;
import com.ralnoro.solutions.odcs.client.NotFoundRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.MDXQuery;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.dispatcher.MDXManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinderInterface;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.query.IndexAxis;
import com.ralnoro.solutions.odcs.query.IndexAxisFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each call joins the caller's transaction or starts one, times out after 600 seconds, and rolls
 * back on any Exception, checked ones included.
 */
@Scope("singleton")
@Service("odcs.formulaFinderService")
@Transactional(propagation = Propagation.REQUIRED, timeout = 600,
		rollbackFor = java.lang.Exception.class)
public class FormulaFinderBean extends ODCSBaseBean implements FormulaFinderInterface
{
   private static final long serialVersionUID = 1L;

  public FormulaTargetDTO[] findFormulaTargets(FormulaTargetID[] ids, Locator loc) {
    final Timestamp asof = LocatorUtil.getTimestamp(loc);

    final ArrayList tgts = formulaTargetFactory.find(ids, asof);
      // Keying by formula id and taking the key set drops duplicates, so targets that share one
      // formula load its definition only once.
      final Set formulaIds = CollectionUtil.toMap(tgts, FormulaTarget.formulaIdTransform).keySet();
      final HashMap tgtsMap = CollectionUtil.toMap(tgts, FormulaTarget.idTransform);
      final List defs = formulaDefinitionFactory.get(formulaIds);
      final HashMap defsMap = CollectionUtil.toMap(defs, FormulaDefinition.ID_TRANSFORM);
              
      // The result follows the order of ids, not the factory's order. Each position looks up its
      // own id, so a repeated id gives a repeated entry, and an id with no stored target hands
      // null to the mill.
      final FormulaTargetDTO[] dtos = new FormulaTargetDTO[ids.length];
    for(int i=0; i < ids.length; i++) {
            final FormulaTarget tgt = (FormulaTarget) tgtsMap.get(ids[i]);
            dtos[i] = formulaTargetDTOMill.toDTO(tgt, defsMap);
        }
    return dtos;
  }
    
    public String[] findFormulaExpressions(String[] stringIds){
        String[] formulaExpressions = new String[stringIds.length];
        for(int i = 0; i < stringIds.length; i++){
            // One definition lookup per id rather than a batch; the texts come back in the order
            // of stringIds.
            FormulaDefinition fd = formulaDefinitionFactory.get(new FormulaId(stringIds[i]));
            formulaExpressions[i] = fd.getText();  
        }
        return formulaExpressions;
    }

    public FormulaTargetDTO[][] findFormulaTargetsByDimension(DimensionID[] dimIds, Locator loc) {
        final Timestamp asof = LocatorUtil.getTimestamp(loc);
        final DimensionFactory df = DimensionFactory.getInstance();
        final FormulaTargetDTO[][] targets = new FormulaTargetDTO[dimIds.length][];
        for(int i=0; i < targets.length; i++) {
            // The external dimension id is resolved as of the same timestamp that the target
            // search then uses.
            final Integer dimInternalId = new Integer(df.getIntDimId(dimIds[i], asof));
            final FormulaTarget[] tgts = formulaTargetFactory.find(dimInternalId, asof);
            // The formula ids are listed without removing duplicates before the batched definition
            // load.
            final List formulaIds = Arrays.asList(ArrayUtil.transform(tgts, FormulaTarget.formulaIdTransform));
            final List defs = formulaDefinitionFactory.get(formulaIds);
            final HashMap defsMap = CollectionUtil.toMap(defs, FormulaDefinition.ID_TRANSFORM);
            // Each row of the result holds the targets of one dimension, in the order of dimIds.
            targets[i] = formulaTargetDTOMill.toDTOs(tgts, defsMap);
        }
        return targets;
    }

    public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID memberId, Locator loc) {
        // Wraps the single member in a one-element array, so the result is the array form for that
        // member.
        return findFormulaTargets(dimId, new MemberID[]{memberId}, loc);
    }

    public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID[] memberIds, Locator loc){
        final Timestamp asof = LocatorUtil.getTimestamp(loc);
        // Null ordinals selects the factory search without ordinals, and the locator's timestamp
        // becomes asof.
        return findFormulaTargets(dimId, memberIds, (int[]) null, loc, asof);
    }
    
    /**
     * Taking asof apart from the locator lets the ignored-formula lookup search at each entry's
     * own time.
     */
    public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID[] memberIds, int[] ordinals, Locator loc, Timestamp asof) {
        final DimensionFactory df = DimensionFactory.getInstance();
        final Integer dimInternalId = new Integer(df.getIntDimId(dimId, asof));
        final FormulaTarget[] tgts = (ordinals == null) ?
        		formulaTargetFactory.find(dimInternalId, memberIds, asof) :
        			formulaTargetFactory.find(dimInternalId, memberIds, ordinals, asof);
        // A null from the factory is passed back as null, not as an empty array.
        if(tgts == null) {return null;}
        final List formulaIds = Arrays.asList(ArrayUtil.transform(tgts, FormulaTarget.formulaIdTransform));
        final List defs = formulaDefinitionFactory.get(formulaIds);
        final HashMap defsMap = CollectionUtil.toMap(defs, FormulaDefinition.ID_TRANSFORM);
        return formulaTargetDTOMill.toDTOs(tgts, defsMap); 
    }
    
	public ArrayList findIgnoredFormulasByVCubeID(VCubeID vCubeId,
			Locator loc) {
		// A null driver set turns off the member filter, so every ignored formula of the cube is
		// returned.
		return findIgnoredFormulasByVCubeID(vCubeId, loc, (Set<MemberID>) null);
	}

	public ArrayList findIgnoredFormulasByVCubeID(VCubeID vCubeId,
			Locator loc, Set<MemberID> driverFormulas) {
    	QueryCubeWrapper queryCubeWrapper =
    		QueryCubeFactory.getInstance().find(vCubeId);
    	// The ignored entries come from the formula info held by the cube found for this vCubeId.
    	CubeFormulasInfo cubeFormulaInfo = queryCubeWrapper.getFormulasInfo();
    	ArrayList<IgnoredFormula> formulaList =
    		cubeFormulaInfo.getIgnoredFormulsList();
    	ArrayList<IgnoredFormula> newFormulaList = new ArrayList<IgnoredFormula>();
    	for (int i = 0; i < formulaList.size(); i++) {
    		IgnoredFormula ignoreFormula = formulaList.get(i);
    		DimensionID dimensionID = new DimensionID(ignoreFormula.getDim());
    		MemberID memberID = new MemberID(ignoreFormula.getMember());
    		// For example, with driverFormulas {A} and ignored entries for members A and B, only
    		// the entry for A is looked up and returned. Matching uses the set's contains on a
    		// newly built MemberID.
    		if ((driverFormulas == null) || driverFormulas.contains(memberID)) {
    			int ordinal = ignoreFormula.getOrdinal();
    			// The search uses the entry's own timestamp, not the locator's, so the target is
    			// read as of when the entry was recorded.
    			Timestamp timeStamp = ignoreFormula.getTimestamp();
    			FormulaTargetDTO[] targets =
    				findFormulaTargets(dimensionID, new MemberID[] {memberID}, new int[] {ordinal}, loc, timeStamp);
    			// Only the first DTO is read, because one member and one ordinal are searched. The
    			// entry itself is updated and then added, so the result holds the same objects
    			// read from the cube's formula info.
    			ignoreFormula.setFormula(targets[0]);
    			newFormulaList.add(ignoreFormula);
    		}
    	}
    	return newFormulaList;
	}

	public Map<VCubeID, ArrayList<IgnoredFormula>> findIgnoredFormulasByVCubeID(
			Map<VCubeID, Set<MemberID>> vCubeIdDriverMap, Locator loc) {
		HashMap<VCubeID, ArrayList<IgnoredFormula>> ignoredFormulaMap = new HashMap<VCubeID, ArrayList<IgnoredFormula>>(); 
		// One lookup per cube, each filtered by that cube's own driver set; a null set for a cube
		// leaves it unfiltered.
		Iterator<Map.Entry<VCubeID, Set<MemberID>>> vCubeIdIter = vCubeIdDriverMap.entrySet().iterator();
		while(vCubeIdIter.hasNext()) {
			Map.Entry<VCubeID, Set<MemberID>> vCubeEntry = vCubeIdIter.next();
			VCubeID vCubeId = vCubeEntry.getKey();
			Set<MemberID> driverSet = vCubeEntry.getValue();
			ArrayList<IgnoredFormula> ignoredFormulaList =
				findIgnoredFormulasByVCubeID(vCubeId, loc, driverSet);
			ignoredFormulaMap.put(vCubeId, ignoredFormulaList);			
		}
		return ignoredFormulaMap;
	}
    
    public MDShortVector findFormulaCells(VCubeID vCubeId, Selector[] origSelectors, QueryOptions queryOptions) {
      // Defaults to returning formula types and to no caller-supplied cell vector.
      return findFormulaCells(vCubeId, origSelectors, queryOptions, true, null);
    }
    
    public MDShortVector findFormulaCells(VCubeID vCubeId, Selector[] origSelectors, QueryOptions queryOptions, 
    		boolean returnFormulaType, MDShortVector cellVector) {
      MDXQuery mdxQuery = MDXManager.getInstance().createMDXQuery(vCubeId, origSelectors);
      QueryCubeWrapper queryCubeWrapper = QueryCubeFactory.getInstance().find(vCubeId);
      // query runtime option flags
      int RUNTIME_MASK = 37;
      QueryRuntime queryRuntime = queryCubeWrapper.newQueryRuntime(RUNTIME_MASK);
      IndexAxis[] indexAxes = IndexAxisFactory.getAxes(mdxQuery, queryRuntime.getQueryCube());
      
	  // Maps the cells addressed by the axes to client formula types, passing the query options,
	  // returnFormulaType and cellVector through unchanged.
	  return IndexAxisFactory.mapToClientFormulaType(null, indexAxes, queryRuntime, queryOptions, 
			  	returnFormulaType, cellVector);
    }

	public FormulaTargetDTO getFormulaTarget(FormulaTargetID tgtId,
			Locator loc) {
        // Goes through the checked array form, so a missing target throws instead of returning
        // null.
        return getFormulaTargets(new FormulaTargetID[]{tgtId}, loc)[0];
	}

	public FormulaTargetDTO[] getFormulaTargets(FormulaTargetID[] targetIds,
			Locator loc) {
       final FormulaTargetDTO[] dtos = findFormulaTargets(targetIds, loc);
       // A non-negative index marks a missing target, and the id at that same position is put into
       // the exception message.
       final int x = ArrayUtil.indexOfNull(dtos);
       if(x >= 0)  {
         throw new NotFoundRuntimeException(targetIds[x].toString());
       }
       return dtos;
	}
	
    public FormulaTargetDTO[][] findFormulaTargetsByDimension(DimensionID[] dimIds, 
    		Collection<FormulaType> formulaTypes, Locator loc) {
        final Timestamp asof = LocatorUtil.getTimestamp(loc);
        final DimensionFactory df = DimensionFactory.getInstance();
        final FormulaTargetDTO[][] targets = new FormulaTargetDTO[dimIds.length][];
        for(int i=0; i < targets.length; i++) {
            final Integer dimInternalId = new Integer(df.getIntDimId(dimIds[i], asof));
            final FormulaTarget[] tgts = formulaTargetFactory.find(dimInternalId, formulaTypes, asof);
            // A null from the factory becomes an empty row, so every row of the result is a
            // non-null array.
            if (tgts != null)
            {
                final List formulaIds = Arrays.asList(ArrayUtil.transform(tgts, FormulaTarget.formulaIdTransform));
                final List defs = formulaDefinitionFactory.get(formulaIds);
                final HashMap defsMap = CollectionUtil.toMap(defs, FormulaDefinition.ID_TRANSFORM);
                targets[i] = formulaTargetDTOMill.toDTOs(tgts, defsMap);
            }
            else
            {
            	// For example, with dims [d1, d2] where d2 has no target of the given types,
            	// targets[1] has length 0.
            	targets[i] = new FormulaTargetDTO[0];
            }
        }
        return targets;
    }
    
    public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID[] memberIds, 
    		Collection<FormulaType> formulaTypes, Locator loc){
        final Timestamp asof = LocatorUtil.getTimestamp(loc);
        // Null ordinals selects the typed search without ordinals, and the locator's timestamp
        // becomes asof.
        return findFormulaTargets(dimId, memberIds, null, formulaTypes, loc, asof);
    }
    
    /**
     * Same path as the untyped ordinal search, but each factory call also filters by formulaTypes.
     */
    private FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID[] memberIds, int[] ordinals,
    		Collection<FormulaType> formulaTypes, Locator loc, Timestamp asof) {
        final DimensionFactory df = DimensionFactory.getInstance();
        final Integer dimInternalId = new Integer(df.getIntDimId(dimId, asof));
        final FormulaTarget[] tgts = (ordinals == null) ?
        		formulaTargetFactory.find(dimInternalId, memberIds, formulaTypes, asof) :
        			formulaTargetFactory.find(dimInternalId, memberIds, ordinals, formulaTypes, asof);
        // A null from the factory is returned as null, matching the untyped form.
        if(tgts == null) {return null;}
        final List formulaIds = Arrays.asList(ArrayUtil.transform(tgts, FormulaTarget.formulaIdTransform));
        final List defs = formulaDefinitionFactory.get(formulaIds);
        final HashMap defsMap = CollectionUtil.toMap(defs, FormulaDefinition.ID_TRANSFORM);
        return formulaTargetDTOMill.toDTOs(tgts, defsMap); 
    }

	
}
