package com.ralnoro.solutions.spm.core.persistence.batch.scorecard;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchExceptionParmsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardValueBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchValuesControlBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchScorecardFinderMethods {

	private static Logger logger = Logger.getLogger(BatchScorecardFinderMethods.class.getName());
		
	/**
	 * 	Resolve each Scorecard name in the input list into a bean in the result list.
	 * 	
	 * 	The first entry in the input list is searched for among the root scorecards.  Each
	 * 	following entry is searched for below the entry before it.  When an entry cannot be
	 * 	found, a new bean is built for it using the parent we found.
	 * 
	 * @param inputList
	 * @param useWildcards
	 * @param projectId
	 * @param cultureId
	 * @param scorecardDataMap
	 * @param rootScorecards
	 * @param valuesControlBean
	 * @param resultList
	 * @param operationsBroker
	 * @throws Exception
	 */
	public static void findScorecardsInList(ArrayList<BatchScorecardValueBean> inputList, boolean useWildcards, String projectId,
			String cultureId, BatchScorecardData scorecardDataMap, List rootScorecards, BatchValuesControlBean valuesControlBean, 
			ArrayList<BatchScorecardBean> resultList, OperationsObjectBroker operationsBroker) throws Exception {
		
		// The parent of a new bean is a reference number, or -1 with a GUID held in parentGUID; 0
		// means root level.
		int parentRef;
		String scorecardToFind, parentGUID;
		BatchScorecardBean sBean, lastBean;
		boolean first;
		
	    first = true;
	    parentGUID = null;
	    parentRef = -1;
		resultList.clear();
				
		Iterator<BatchScorecardValueBean> iter = inputList.iterator();
		while (iter.hasNext()) {
			BatchScorecardValueBean svBean = iter.next();
			scorecardToFind = svBean.getScorecardName();			
			
			/* Have we already processed this item, if so, return the bean */
			sBean = scorecardDataMap.getScorecardByValue(svBean.getScorecardPath());
			if (sBean == null) {
							
				if (first) {
					sBean = findRootScorecard(useWildcards,scorecardToFind,cultureId,rootScorecards);
				}
				else {
					lastBean = getLastEntry(resultList);			
					// A parent with a GUID can be searched for below it in the database; a parent
					// without one is new, so only its reference number is recorded and no lookup
					// happens.
					if (lastBean.isGuidBased()) {
						sBean = findScorecard(useWildcards,scorecardToFind,cultureId,projectId,lastBean,operationsBroker);
						// parentGUID is set in this branch and cleared when the parent has no GUID.
						parentRef = -1;
						parentGUID = lastBean.getId();
					}
					else	{	
						parentRef = lastBean.getRefNumber();		
						parentGUID = null;
					}
				}			
				if (sBean == null) {
					if (first) {
						// A root entry not found among the roots gets parent reference 0, which
						// marks it as root level.
						parentRef = 0;
					}
					/* If we couldn't find a bean in the list, build one using the parent we found */
					sBean = createNewScorecardBean(scorecardToFind,parentRef,parentGUID,svBean.getScorecardCode(),valuesControlBean);							
					/* We are creating a new Scorecard so lets save it in the map. We can look for it later in case we see this path a second time. */
					scorecardDataMap.saveScorecardValue(svBean.getScorecardPath(), sBean);
				}
			}
			resultList.add(sBean);
			first = false;
		}
	}
	
	/**
	 * 	Search the input list looking for the scorecard and return the id.  Not making any changes
	 * 	to the database - just looking.
	 * 
	 * @param inputList
	 * @param projectId
	 * @param cultureId
	 * @param scorecardDataMap
	 * @param parmsBean
	 * @param rootScorecards
	 * @param resultList
	 * @param operationsBroker
	 * @return the id of the last scorecard in the list
	 * @throws BatchIgnoreExceptionException if a scorecard cannot be found
	 */
	public static String findScorecardsInList(ArrayList<BatchScorecardValueBean> inputList, String projectId, 
			String cultureId, BatchScorecardData scorecardDataMap, BatchExceptionParmsBean parmsBean, List rootScorecards,
			ArrayList<BatchScorecardBean> resultList, OperationsObjectBroker operationsBroker) throws BatchIgnoreExceptionException {
		
		String scorecardToFind;
		BatchScorecardBean sBean, lastBean;
		String targetScorecardId = null;
		boolean first;
		
		first = true;
		resultList.clear();
				
		Iterator<BatchScorecardValueBean> iter = inputList.iterator();
		while (iter.hasNext()) {
			BatchScorecardValueBean svBean = iter.next();
			scorecardToFind = svBean.getScorecardName();			
			
			/* Have we already processed this item, if so, return the bean */
			sBean = scorecardDataMap.getScorecardByValue(svBean.getScorecardPath());
			if (sBean == null) {
							
				if (first) {
					sBean = findRootScorecard(false,scorecardToFind,cultureId,rootScorecards);
				}
				else {
					lastBean = getLastEntry(resultList);			
					try {
						// A lookup failure is logged and leaves sBean null, which then raises the
						// not found error below.
						sBean = findScorecard(false,scorecardToFind,cultureId,projectId,lastBean,operationsBroker);
					} catch (Exception e) {
						logger.error(e);
					}										
				}			
			}
			/* Did we find it */
			if (sBean != null) {								
				/* Yes, stay with the GUID */
				targetScorecardId = sBean.getId();	
			}
			else {
				/* No, we cannot find the scorecard. */
				String reason = BatchOperationsUtil.generateErrorMsg("bmf.emsg.scorecard.not.found.name.fmt.txt",scorecardToFind);
				// The first name that cannot be resolved ends the whole lookup; nothing is written
				// to the database.
				throw new BatchIgnoreExceptionException(parmsBean.getDataFileType(),parmsBean.getLineNumber(),RB.getString(parmsBean.getColumn()),reason);									
			}	
			resultList.add(sBean);
			first = false;
		}
		// Holds the ID of the last entry in the path, or null for an empty input list.
		return targetScorecardId;		
	}
	
	/**
	 * 	Build the scorecard hierarchy from the values metadata file for import hierarchy processing.
	 * 	Scorecards are looked up in the map and then in the database; any that cannot be found get a
	 * 	new bean.  The code from the input is always copied into the bean.
	 *
	 * @param inputList
	 * @param projectId
	 * @param cultureId
	 * @param scorecardDataMap
	 * @param rootScorecards
	 * @param valuesControlBean
	 * @param resultList
	 * @param operationsBroker
	 * @throws Exception
	 */
	public static void findScorecardsInListForImportHierarchy(ArrayList<BatchScorecardValueBean> inputList,  
			String projectId, String cultureId, BatchScorecardData scorecardDataMap, List rootScorecards, BatchValuesControlBean valuesControlBean,
			ArrayList<BatchScorecardBean> resultList, OperationsObjectBroker operationsBroker) throws Exception {
		
		int parentRef;
		String scorecardToFind;
		String parentGUID;
		BatchScorecardBean sBean, lastBean;	

		boolean first;
	    
		first = true;				
	    parentGUID = null;
	    parentRef = 0;
	    lastBean = null;
	    boolean saveToMap;
		resultList.clear();
				
		Iterator<BatchScorecardValueBean> iter = inputList.iterator();
		while (iter.hasNext()) {
			BatchScorecardValueBean svBean = iter.next();
			scorecardToFind = svBean.getScorecardName();
			
			saveToMap = false;
			
			/* Have we already processed this item, if so, return the bean */
			sBean = scorecardDataMap.getScorecardByValue(svBean.getScorecardPath());
			if (sBean == null) {
				
				if (!first) {
					lastBean = getLastEntry(resultList);
					if (lastBean.isGuidBased()) {
						// first is always false inside this block, so these evaluate to -1 and the
						// parent's reference number.
						parentRef = first ? 0 : -1;
						parentGUID = lastBean.getId();
					}
					else	{	
						parentRef = first ? 0 : lastBean.getRefNumber();
						parentGUID = null;
					}
				}																
				// The root list is searched for the first entry; later entries are looked up in
				// the database only when the parent has a GUID.
				sBean = searchDatabaseForScorecard(scorecardToFind,cultureId,projectId,rootScorecards,first,lastBean,operationsBroker);
				if (sBean != null) {
					/* We found it in the database, so save it in the map in case we see this path a second time. */
					saveToMap = true;
				}				
			}
			if (sBean == null) {
				/* If we couldn't find a bean, build one using the parent we calculated */
				sBean = createNewScorecardBean(scorecardToFind,parentRef,parentGUID,svBean.getScorecardCode(),valuesControlBean);	
				/* We are creating a new Scorecard so lets save it in the map. We can look for it later in case we see this path a second time. */
				saveToMap = true;
			}
			// The code from the input replaces any code on the bean, including a reused bean, and
			// a null input clears it.
			if (svBean.getScorecardCode() != null) {				
				sBean.setCode(svBean.getScorecardCode());				
			}
			else {
				sBean.setCode(null);
			}
			// Beans reused from the path map are not saved again.
			if (saveToMap) {				
				scorecardDataMap.saveScorecardValue(svBean.getScorecardPath(), sBean);
			}
			resultList.add(sBean);
			first = false;
		}	
	}
	
	/**
	 * 	Search the database and return any scorecard that matches what we are looking for
	 * 
	 * @param scorecardToFind
	 * @param cultureId
	 * @param projectId
	 * @param rootScorecards
	 * @param first
	 * @param lastBean
	 * @param operationsBroker
	 * @return
	 * @throws Exception
	 */
	private static BatchScorecardBean searchDatabaseForScorecard(String scorecardToFind,
			String cultureId, String projectId, List rootScorecards, boolean first, BatchScorecardBean lastBean
			, OperationsObjectBroker operationsBroker) throws Exception {

		BatchScorecardBean sBean = null;
		List listToSearch;
		if (first) {
			sBean = getScorecardFromList(scorecardToFind,cultureId,rootScorecards);
		}
		else {						
			if (lastBean.isGuidBased()) {
				listToSearch = operationsBroker.getScorecardOp().getScorecardsForLabel(cultureId,scorecardToFind,projectId,lastBean.getId());
				sBean = getScorecardFromList(scorecardToFind,cultureId,listToSearch);
			}
			/* The previous scorecard was not found in the database, so don't test again */
		}
		return sBean;
	}

	/**
	 * 	Get the last entry in the result list
	 * 
	 * @param scorecards
	 * @return
	 */
	 public static BatchScorecardBean getLastEntry(ArrayList<BatchScorecardBean> scorecards) {
		/* Get the parent bean */
		int size = scorecards.size();
		// An empty list gives null; callers call this only after the first entry, so the list is
		// never empty for them.
		if (size == 0) {
			return null;
		}
		else {
			BatchScorecardBean bean = scorecards.get(size-1);
			return bean;
		}
	 }	
	
	/**
	 * 	Search the Root for the Scorecard
	 * 
	 * @param useWildcards
	 * @param targetScorecard
	 * @param cultureID
	 * @param rootScorecards
	 * @return
	 */
	private static BatchScorecardBean findRootScorecard(boolean useWildcards, String targetScorecard, String cultureID, List rootScorecards) {
		
		BatchScorecardBean sBean = null;
		
		/* Does the root scorecard match what we are looking for */
		if (useWildcards) {					
			// A "*" at the root matches any scorecard and gives a root level wildcard bean with no
			// ID.
			if (!targetScorecard.equals("*")) {
				sBean = getScorecardFromList(targetScorecard,cultureID,rootScorecards);
			}
			else {									
				/* The "*" was the first token, so we need to accept the same for all of them */
				sBean = createWildcardBean(0);
			}												
		}
		else {
			sBean = getScorecardFromList(targetScorecard,cultureID,rootScorecards);
		}			
		
		return sBean;
	}
	
	/**
	 * 	Search for the scorecard below the last bean passed in
	 * 
	 * @param useWildcards
	 * @param targetScorecard
	 * @param cultureId
	 * @param projectId
	 * @param lastBean
	 * @param operationsBroker
	 * @return
	 */
	private static BatchScorecardBean findScorecard(boolean useWildcards, String targetScorecard, String cultureId, 
			String projectId,BatchScorecardBean lastBean, OperationsObjectBroker operationsBroker) throws Exception {
		
		BatchScorecardBean sBean = null;
		List listToSearch;
		
		/* Does the scorecard match what we are looking for */
		if (useWildcards) {					
			if (!targetScorecard.equals("*")) {
				listToSearch = operationsBroker.getScorecardOp().getScorecardsForLabel(cultureId,targetScorecard,projectId,lastBean.getId());
				sBean = getScorecardFromList(targetScorecard,cultureId,listToSearch);
			}
			else {									
				/* A "*" matches any scorecard, so use a wildcard bean */
				sBean = createWildcardBean(0);
			}												
		}
		else {
			listToSearch = operationsBroker.getScorecardOp().getScorecardsForLabel(cultureId,targetScorecard,projectId,lastBean.getId());
			sBean = getScorecardFromList(targetScorecard,cultureId,listToSearch);
		}			
		
		return sBean;
	}	
	
	/**
	 * 	Search the list for the Scorecard
	 * 
	 * @param targetScorecard
	 * @param cultureId
	 * @param list
	 * @return
	 */
	private static BatchScorecardBean getScorecardFromList(String targetScorecard, String cultureId, List list) {
		
		BatchScorecardBean sBean = null;
		
		if (list == null || list.size() == 0) {
			return null;
		}
		Iterator iter = list.iterator();
		boolean found = false;
		while (iter.hasNext() && !found) {			
			Scorecard scorecard = (Scorecard) iter.next();			
			String scorecardName = scorecard.getName(cultureId);
			// The first name match, ignoring case in the given culture, wins; a null name from
			// getName would throw here.
			if (scorecardName.equalsIgnoreCase(targetScorecard)) {
				found = true;
				sBean = new BatchScorecardBean();
				sBean.setId(scorecard.getId());
				sBean.setGuidBased(true);
				sBean.setScorecardName(scorecardName);
				sBean.setContainerId(scorecard.getParentScorecardId());
				sBean.setContainerGuidBased(true);
				sBean.setMemberId(scorecard.getMemberId());
			}
		}
		return sBean;
	}
	
	/**
	 * 	Create a wildcard bean
	 * 
	 * @param parent
	 * @return
	 */
	private static BatchScorecardBean createWildcardBean(int parent) {
	
		BatchScorecardBean sBean = new BatchScorecardBean();
		sBean.setWildcard(true);
		// Wildcard beans carry reference number -1, which the map lookups treat as not found.
		sBean.setRefNumber(-1);
		sBean.setGuidBased(false);
		if (parent == 0) {
			sBean.setRootLevelScorecard(true);
		}
		else {
			sBean.setRootLevelScorecard(false);
		}		
		return sBean;
	}
	
	/**
	 * 	Create a new bean in case we are adding an item that doesn't exist
	 *  in the database
	 * 
	 * @param targetScorecard
	 * @param parentRef
	 * @param parentGUID
	 * @param code
	 * @param valuesControlBean
	 * @return
	 */
	private static BatchScorecardBean createNewScorecardBean(String targetScorecard, int parentRef, String parentGUID, String code, BatchValuesControlBean valuesControlBean) {
	
		BatchScorecardBean sBean = new BatchScorecardBean();
		// The first bean built above is discarded; both branches replace it.
		if (targetScorecard.equals("*")) {
			sBean = createWildcardBean(parentRef);
		}
		else {
			sBean = new BatchScorecardBean();
			// Each new bean gets its reference number from the control bean, and that number is
			// what child rows use as their container reference.
			sBean.setRefNumber(valuesControlBean.getScorecardKey());
			sBean.setGuidBased(false);
			sBean.setScorecardName(targetScorecard);
			sBean.setCode(code);
			/* Use the passed in target parent to assign parent to this scorecard */
			if (parentRef != -1) {
				sBean.setContainerRefNumber(parentRef);
				sBean.setContainerGuidBased(false);
				// With parentRef 0 the root level flag is not set here, so it keeps whatever
				// default the bean has.
				if (parentRef != 0) {
					sBean.setRootLevelScorecard(false);
				}
			}
			else {
				sBean.setContainerId(parentGUID);
				sBean.setContainerGuidBased(true);	
			}											
		}
		return sBean;
	}
}
