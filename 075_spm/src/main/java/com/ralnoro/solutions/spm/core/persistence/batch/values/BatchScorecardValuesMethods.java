/*
 * Turns the pipe-separated scorecard column of a batch values row into an ordered chain of
 * scorecard beans, and for wildcard rows writes the row's element across a whole scorecard
 * subtree. validateScorecard splits the column with parseScorecardColumn, resolves each path
 * prefix through mapScorecardValues, and then rejects wildcard rows that name unsaved scorecards.
 * Resolved beans, including unsaved placeholders, are cached per path in the batch's scorecard
 * data map, so later rows with the same prefix reuse them. For wildcard rows,
 * createOrUpdateForWildcard first creates or updates elements and cells depth-first under the
 * wildcard's parent. It then links descendant elements to each top scorecard's element, and every
 * failure is logged through the error broker and rethrown as BatchIgnoreExceptionException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.values;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardValueBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchValuesBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchScorecardParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardData;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchScorecardValuesMethods {
    private static Logger logger = Logger.getLogger(
        BatchScorecardValuesMethods.class.getName());
    
    /**
     * Separates hierarchy levels in the column, parent first, so "Sales|East" means East inside
     * Sales.
     */
    public static final String SCORECARD_DELIMITER = "|";
    /**
     * A segment equal to this stands for every scorecard at that level; parsing stops at the first
     * one.
     */
    public static final String SCORECARD_WILDCARD = "*";
    
    private static final String EMSG_SCORECARD_PARSE_GENERAL = 
        "bmf.emsg.value.scorecard.parse.txt";
    private static final String EMSG_VALUES_GENERAL = "bmf.emsg.value.generic.error.txt";
    private static final String EMSG_SCORECARD_PARSE_WILDCARD = 
        "bmf.emsg.value.scorecard.wildcard.txt";
    
    /**
     * Pipeline entry point; any exception from parsing, lookup or wildcard validation is logged
     * with the current row token and rethrown as BatchIgnoreExceptionException carrying only the
     * message, so callers see a single exception type. Example: "Sales|East" yields two beans, for
     * paths "Sales" and "Sales|East".
     */
    public static ArrayList<BatchScorecardBean> validateScorecard(BatchValuesBean vBean, 
            String cultureId, List rootScorecards, BatchDataBean dataBean, 
            OperationsObjectBroker operationsBroker, 
            BatchOperationsErrorBroker errorBroker) 
            throws BatchIgnoreExceptionException, IOException {
        ArrayList<BatchScorecardBean> scorecardsInColumnString = null;
        String scorecardColumnData = vBean.getScorecard();
        try {
            ArrayList<BatchScorecardValueBean> scorecardValues =
                parseScorecardColumn(scorecardColumnData, vBean);
            scorecardsInColumnString = mapScorecardValues(scorecardValues, cultureId, rootScorecards, 
                dataBean, operationsBroker, errorBroker);
            // Must run after mapping, because it relies on the guid-based flag that lookup sets on
            // each bean.
            validateWildcardUsage(vBean.isHasWildcard(), scorecardsInColumnString);
            return scorecardsInColumnString;
        } catch (Exception e) {
            errorBroker.logErrorAndOutputData(logger, errorBroker.getTok(), e.getMessage());
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }
    
    /**
     * Linear scan returning the first bean whose ref number equals refnumber, or null when the
     * list is empty or nothing matches. Wildcard beans carry ref -1, so asking for -1 returns a
     * wildcard bean.
     */
    public static BatchScorecardBean getContainer(int refnumber, 
            ArrayList<BatchScorecardBean> scorecards) {
        BatchScorecardBean sBean = null;
        Iterator<BatchScorecardBean> iter = scorecards.iterator();
        boolean found = false;
        while (iter.hasNext() && !found) {
            sBean = iter.next();
            if (sBean.getRefNumber() == refnumber) {
                found = true;
            }
        }
        if (found) {
            return sBean;
        } else {
            return null;    
        }
    }
    
    /**
     * Resolves segments in column order and returns them in that order; each bean found so far
     * serves as the parent chain for the next lookup, so the order of the loop matters.
     */
    private static ArrayList<BatchScorecardBean> mapScorecardValues(
            ArrayList<BatchScorecardValueBean> scorecardValues, String cultureId, 
            List rootScorecards, BatchDataBean dataBean, OperationsObjectBroker operationsBroker, 
            BatchOperationsErrorBroker errorBroker)
            throws BatchScorecardParseException {
        BatchScorecardData scorecardDataMap = dataBean.getScorecardData();
        ArrayList<BatchScorecardBean> scorecards = new ArrayList();
        String projectId = dataBean.getProjectArg().getProject().getId();
        int size = scorecardValues.size();
        for (int i = 0; i < size; i++) {
            BatchScorecardValueBean svBean = scorecardValues.get(i);
            // The cache key is the full prefix path, not the bare name, so "North|East" and
            // "South|East" resolve to different beans.
            BatchScorecardBean sBean = 
                (BatchScorecardBean)scorecardDataMap.getScorecardByValue(svBean.getScorecardPath());
            if ((sBean == null)) {
                sBean = findScorecard(svBean.getScorecardName(), projectId, scorecards, cultureId, rootScorecards, 
                    dataBean, operationsBroker);
                // Placeholders are cached too, so a new scorecard named on several rows keeps one
                // bean and one ref number across the batch.
                scorecardDataMap.saveScorecardValue(svBean.getScorecardPath(), sBean);
            }
            scorecards.add(sBean);
            // A wildcard ends the chain; nothing after it is resolved.
            if (sBean.isWildcard()) {
                break;
            }
        }
        return scorecards;
    }
    
    /**
     * Chooses the parent context from the beans already resolved in this row. parentRef 0 means
     * root level, -1 means the parent is a stored scorecard identified by GUID, and a positive
     * value is the ref of an unsaved parent. Any failure is logged and replaced by the generic
     * parse message.
     */
    private static BatchScorecardBean findScorecard(String targetScorecard, String projectId, 
    		ArrayList<BatchScorecardBean> scorecards, String cultureId, 
            List rootScorecards, BatchDataBean dataBean, 
            OperationsObjectBroker operationsBroker)
            throws BatchScorecardParseException {
        String parentGUID = null;
        BatchScorecardBean sBean = null;
        int parentRef = -1;
        try {
            // First segment: looked up among the project's scorecards with an empty parent id.
            if (scorecards.isEmpty()) {
                parentRef = 0;
                if (!targetScorecard.equals(SCORECARD_WILDCARD)) {
	                List listToSearch = 
	                    operationsBroker.getScorecardOp().getScorecardsForLabel(cultureId, 
	                        targetScorecard, projectId, "");
	                sBean = getScorecardFromList(targetScorecard, cultureId, listToSearch);  
                } else {
                    sBean = createWildcardBean(parentRef);
                }
            } else {
            	BatchScorecardBean lastBean = getLastEntry(scorecards);
            	// The parent exists in storage, so the child can be looked up by parent id; if it
            	// is not found, a new bean is attached to that parent's GUID while parentRef stays
            	// -1.
            	if (lastBean.isGuidBased()) {
                    String lastId = lastBean.getId();
                    List listToSearch = 
                        operationsBroker.getScorecardOp().getScorecardsForLabel(cultureId, 
                            targetScorecard, projectId, lastId);
                    sBean = getScorecardFromList(targetScorecard, cultureId, listToSearch);
                    if (sBean == null) {
                        parentGUID = lastBean.getId();
                    }
            	} else {
            		parentRef = lastBean.getRefNumber();
            	}
            } 
            if (sBean == null) {
                sBean = createNewScorecardBean(targetScorecard, parentRef, parentGUID, dataBean);
            } 
            return sBean;
        } catch (Exception e) {
            String emsg = RB.getString(EMSG_SCORECARD_PARSE_GENERAL); 
            logger.error(emsg, e);
            throw new BatchScorecardParseException(emsg);
        }
    }
    
    /**
     * Builds an unsaved bean for a name that lookup did not find, or a wildcard bean when the name
     * is "*". Example: the second segment under a stored parent arrives with parentRef -1 and a
     * parentGUID, so the bean is container-GUID-based.
     */
    private static BatchScorecardBean createNewScorecardBean(String targetScorecard, 
            int parentRef, String parentGUID, BatchDataBean dataBean) {
        BatchScorecardBean sBean = new BatchScorecardBean();
        if (targetScorecard.equals(SCORECARD_WILDCARD)) {
            sBean = createWildcardBean(parentRef);
        } else {
	        sBean = new BatchScorecardBean();
	        // The ref number comes from the values control bean's scorecard key. Cached beans and
	        // getContainer identify unsaved scorecards by this number.
	        sBean.setRefNumber(dataBean.getValuesControlBean().getScorecardKey());  
	        sBean.setGuidBased(false);      
	        sBean.setScorecardName(targetScorecard);
	        if (parentRef != -1) {
	            sBean.setContainerRefNumber(parentRef);
	            sBean.setContainerGuidBased(false);
	            // For parentRef 0 the root-level flag is left at the bean's default.
	            if (parentRef != 0) {
	                sBean.setRootLevelScorecard(false);
	            }
	        } else {
	            sBean.setContainerId(parentGUID);
	            sBean.setContainerGuidBased(true);
	        }
        }
        return sBean;
    }
    
    /**
     * Returns a stored-scorecard bean for the first entry whose name in cultureId matches ignoring
     * case, or null for a null list or no match. The bean takes the stored spelling, so "sales"
     * matching "Sales" records "Sales".
     */
    private static BatchScorecardBean getScorecardFromList(String targetScorecard,  
            String cultureId, List scorecardList) {
        BatchScorecardBean sBean = null;
        if (scorecardList == null) {
          return null;    
        }
        Iterator iter = scorecardList.iterator();
        boolean found = false;
        while (iter.hasNext() && !found) {
            Scorecard scorecard = (Scorecard)iter.next();
            String scorecardName = scorecard.getName(cultureId);
            if (scorecardName.equalsIgnoreCase(targetScorecard)) {
                found = true;
                sBean = new BatchScorecardBean();
                sBean.setId(scorecard.getId());
                sBean.setGuidBased(true);
                sBean.setScorecardName(scorecardName);
                sBean.setContainerId(scorecard.getParentScorecardId());
                sBean.setContainerGuidBased(true);
            }
        }
        return sBean;
    }
    
    /**
     * Walks the column one delimiter at a time. Each segment yields its name plus the path from
     * column start to the segment's end. Trace "A|B": the delimiter at 1 gives name "A", path "A"
     * and begin 2; no further delimiter gives name "B", path "A|B".
     */
    private static ArrayList<BatchScorecardValueBean> parseScorecardColumn(String scorecardColumnData, 
            BatchValuesBean vBean)
            throws BatchScorecardParseException {
        boolean done = false;
        int begin = 0;
        ArrayList<BatchScorecardValueBean> scorecards = new ArrayList<BatchScorecardValueBean>();
        while (!done) {
            int delimiter = scorecardColumnData.indexOf(
                SCORECARD_DELIMITER, begin);
            String scorecardPath;
            String scorecardName;
            int end;
            if (delimiter != -1) {
                end = delimiter;
                scorecardName = scorecardColumnData.substring(begin, end);
                // Empty segments, as in "A||B", "|A" or a trailing "A|", make the whole column
                // invalid.
                if (Utility.isBlank(scorecardName)) {
                    String emsg = RB.getString(
                        EMSG_SCORECARD_PARSE_GENERAL);
                    throw new BatchScorecardParseException(emsg);
                }
                // Moves past the segment and its delimiter, so the next indexOf starts at the
                // following segment.
                begin += scorecardName.length()+SCORECARD_DELIMITER.length();
            } else {
                // Last segment: it runs to the end of the string, and an empty column fails here
                // as a blank segment.
                end = scorecardColumnData.length();
                scorecardName = scorecardColumnData.substring(begin, end);
                if (Utility.isBlank(scorecardName)) {
                    String emsg = RB.getString(
                        EMSG_SCORECARD_PARSE_GENERAL);
                    throw new BatchScorecardParseException(emsg);
                }
                done = true;
            }
            scorecardPath = scorecardColumnData.substring(0, end);
            BatchScorecardValueBean svBean = new BatchScorecardValueBean(
                scorecardName, scorecardPath);
            scorecards.add(svBean);
            // Records the wildcard on the row bean and drops everything after it, so "A|*|B"
            // parses to "A" and "A|*" only.
            if (scorecardName.equals(SCORECARD_WILDCARD)) {
                vBean.setHasWildcard(true);
                done = true;
            }
        }
        return scorecards; 
    }

    /**
     * Returns null for an empty list rather than throwing.
     */
    public static BatchScorecardBean getLastEntry(ArrayList<BatchScorecardBean> scorecards) {
        int size = scorecards.size();
        if (size == 0) {
            return null;
        }
        return (BatchScorecardBean)scorecards.get(size-1);
    }
    
    /**
     * Returns the entry just before current, or null when current is first. Wildcard current is
     * matched by wildcard flag and other beans by id. validateWildcardUsage guarantees that
     * entries before a wildcard are stored, so their ids are set.
     */
    public static BatchScorecardBean getParentEntry(ArrayList<BatchScorecardBean> scorecards,
            BatchScorecardBean current) {
        BatchScorecardBean last = null;
        boolean found = false;
        Iterator<BatchScorecardBean> iter = scorecards.iterator();
        while (iter.hasNext() && !found) {
            BatchScorecardBean sBean = iter.next();
            if (current.isWildcard() && sBean.isWildcard()) {
                found = true;
            } else {
                if (sBean.getId().equals(current.getId())) {
                    found = true;
                } else {
                    last = sBean;
                }
            }
        }
        return last;
    }
    
    /**
     * Uses the last entry of the row's resolved scorecard list stored on vBean; after
     * validateScorecard on a wildcard row this is the wildcard bean. Targets are the children of
     * the wildcard's parent, or the project's top scorecards when the wildcard sits at root level.
     * Structure is created before linkage so the root elements exist to be linked.
     */
    public static void createOrUpdateForWildcard(BatchValuesBean vBean, 
            String owner, String cultureId, BatchDataBean dataBean, BatchCacheBean cacheBean, 
            OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) 
            throws BatchIgnoreExceptionException, IOException, SPMException {
        List scorecardList = null;   
        BatchScorecardBean lastBean = 
            getLastEntry(vBean.getScorecardsInColumnString());
        try {
	        if (!lastBean.isRootLevelScorecard()) {
	            BatchScorecardBean parent = 
	                getParentEntry(vBean.getScorecardsInColumnString(), lastBean);
	            scorecardList = 
	                operationsBroker.getScorecardOp().getChildScorecardsForScorecardId(parent.getId());
	        } else {
	            scorecardList = 
	                operationsBroker.getScorecardLiteOperation().getImmediateScorecardsForProjectId(
	                    dataBean.getProjectArg().getProject().getId());
	        }
        } catch (Exception e) {
            String emsg = RB.getString(EMSG_VALUES_GENERAL); 
            errorBroker.logErrorAndOutputData(logger, errorBroker.getTok(), emsg, e);
            throw new BatchIgnoreExceptionException(emsg);
        }
        // Maps the row's element type to its id through the cache table; both later passes filter
        // elements by this id.
        String elementTypeId = (String)cacheBean.getElementTypeTable().get(vBean.getElementType());
        createStrutureForWildcard(scorecardList, vBean, owner, cultureId, elementTypeId, 
            dataBean, cacheBean, operationsBroker, errorBroker);
        createLinkageForWildcard(scorecardList, vBean, cultureId, elementTypeId, operationsBroker, 
            errorBroker);
    }
    
    /**
     * Depth-first over the given scorecards and all their descendants. In each scorecard it finds
     * or creates the row's element and, unless the row is element-only, writes the cell. Recursion
     * ends where a child list is empty. A failure deep in the tree is logged again at each level
     * it passes through.
     */
    private static void createStrutureForWildcard(List scorecards, BatchValuesBean vBean, 
            String owner, String cultureId, String elementTypeId, BatchDataBean dataBean, 
            BatchCacheBean cacheBean, OperationsObjectBroker operationsBroker, 
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
        try {
            Iterator iter = scorecards.iterator();
            while (iter.hasNext()) {
                Scorecard scorecard = (Scorecard)iter.next();
                String scorecardId = scorecard.getId();
                BatchElementBean eBean = BatchElementValuesMethods.getElementDataFromDatabase(
                    vBean.getElement(), scorecardId, elementTypeId, cultureId, 
                    operationsBroker, errorBroker);
                // Without a stored element a placeholder is built, so createOrGetElement receives
                // a bean to create from in every scorecard.
                if (eBean == null) {
                    eBean = BatchElementValuesMethods.createElementPlaceholder(
                        vBean.getElement(), true);
                }
                // vBean is shared state: its element bean is overwritten for each scorecard before
                // createOrGetElement and the cell step read it.
                vBean.setElementBean(eBean);
                eBean = BatchElementValuesMethods.createOrGetElement(vBean, scorecardId, 
                    cultureId, owner, cacheBean, operationsBroker, errorBroker);
                if (!vBean.isJustElement()) {
                    BatchCellValuesMethods.createOrModifyCell(vBean, eBean, cacheBean, 
                        operationsBroker, errorBroker);
                }
                List childScorecards = 
                    operationsBroker.getScorecardOp().getChildScorecardsForScorecardId(scorecardId);
                createStrutureForWildcard(childScorecards, vBean, owner, cultureId, elementTypeId, 
                    dataBean, cacheBean, operationsBroker, errorBroker);
            }
        } catch (Exception e) {
            errorBroker.logErrorAndOutputData(logger, errorBroker.getTok(), 
                e.getMessage(), e);
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }
    
    /**
     * Treats the element in each top-level target scorecard as a root and links the same-named
     * element in every descendant scorecard to it. Scorecards without that element are skipped
     * along with their subtrees.
     */
    private static void createLinkageForWildcard(List scorecards, BatchValuesBean vBean, 
            String cultureId, String elementTypeId, OperationsObjectBroker operationsBroker, 
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
        String elementName = null;
        try {
            elementName = vBean.getElement();
            Iterator iter = scorecards.iterator();
            while (iter.hasNext()) {
                Scorecard scorecard = (Scorecard)iter.next();
                String scorecardId = scorecard.getId();
                Element rootElement = BatchElementValuesMethods.getElementByName(elementName, 
                    scorecardId, elementTypeId, cultureId, operationsBroker, errorBroker);
                if (rootElement != null) {
                    linkChildElements(rootElement.getId(), elementName, scorecardId, cultureId, 
                        elementTypeId, operationsBroker, errorBroker);
                }
            }
        } catch (Exception e) {
            errorBroker.logErrorAndOutputData(logger, errorBroker.getTok(), 
                e.getMessage(), e);
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }
    
    /**
     * Recurses through all descendants with rootId fixed, so a grandchild's element links to the
     * top-level element and not to its parent's element.
     */
    private static void linkChildElements(String rootId, String elementName, String scorecardId, 
            String cultureId, String elementTypeId, OperationsObjectBroker operationsBroker, 
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
        try {
            List childScorecards = 
                operationsBroker.getScorecardOp().getChildScorecardsForScorecardId(scorecardId);
            Iterator iter = childScorecards.iterator();
            while (iter.hasNext()) {
                Scorecard scorecard = (Scorecard)iter.next();
                String childScorecardId = scorecard.getId();
                BatchElementValuesMethods.linkElement(rootId, elementName, childScorecardId, 
                    cultureId, elementTypeId, operationsBroker, errorBroker);
                linkChildElements(rootId, elementName, childScorecardId, cultureId, elementTypeId, 
                    operationsBroker, errorBroker);
            }
        } catch (Exception e) {
            errorBroker.logErrorAndOutputData(logger, errorBroker.getTok(), e.getMessage(), e);
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }
    
    /**
     * A wildcard row may name only stored scorecards plus the wildcard; any unsaved bean fails the
     * row. Example: "Sales|*" where Sales does not exist raises the wildcard parse error.
     */
    private static void validateWildcardUsage(boolean hasWildcard, 
            ArrayList<BatchScorecardBean> scorecardsInColumnString) 
            throws BatchScorecardParseException {
        if (hasWildcard) {
            Iterator<BatchScorecardBean> iter = scorecardsInColumnString.iterator();
            boolean found = false;
            while (iter.hasNext() && !found) {
                BatchScorecardBean current = iter.next();
                if (!current.isGuidBased() && !current.isWildcard()) {
                    found = true;
                }
            }
            if (found) {
                throw new BatchScorecardParseException(RB.getString(EMSG_SCORECARD_PARSE_WILDCARD));
            }
        }
    }
    
    /**
     * Wildcard beans get ref -1 and are never guid-based; parent 0 marks the wildcard as the
     * column's first segment, at root level.
     */
    private static BatchScorecardBean createWildcardBean(int parent) {
        BatchScorecardBean sBean = new BatchScorecardBean();
        sBean.setWildcard(true);
        sBean.setRefNumber(-1);  
        sBean.setGuidBased(false);      
        if (parent == 0) {
            sBean.setRootLevelScorecard(true);
        } else {
            sBean.setRootLevelScorecard(false);
        }
        return sBean;
    }
    
    /**
     * Fetches the project's immediate scorecards; any failure is logged and replaced by the
     * generic parse message.
     */
    public static List getRootScorecards(String projectId, OperationsObjectBroker operationsBroker)
            throws BatchScorecardParseException {
        List rootScorecards = null;
        try {
            rootScorecards = operationsBroker.getScorecardLiteOperation(
                ).getImmediateScorecardsForProjectId(projectId);
            return rootScorecards;
        } catch (Exception e) {
            String emsg = RB.getString(EMSG_SCORECARD_PARSE_GENERAL); 
            logger.error(emsg, e);
            throw new BatchScorecardParseException(emsg);
        }
    }
}
