package com.ralnoro.solutions.spm.core.persistence.batch.values;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsBase;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCacheBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchValuesBean;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchBrokerUtilElement;
import com.ralnoro.solutions.spm.core.persistence.batch.element.BatchOperationsElementBuilder;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchOperationsScorecardBuilder;
import com.ralnoro.solutions.spm.core.persistence.batch.scorecard.BatchScorecardFinderMethods;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Batch Logic Specific to Value Objects
 */
public class BatchOperationsValues extends BatchOperationsBase {

    // Logging Object
    private static Logger logger = Logger.getLogger(BatchOperationsValues.class.getName());

    /**
     * Unused in this class.
     */
    private static Integer MEMBER_ID = new Integer(0);
    /**
     * Resource-bundle key, not display text.
     */
    private static String OBJECT_TYPE = "bmf.object.type.scorecard.txt";


    /**
     * constructor
     * @param ekey (String)  Current Execution Key
     * @param locale (Locale)
     */
    public BatchOperationsValues(String ekey, Locale locale){
        super(ekey, locale);
    }


    /**
     * Process Scorecard Rows from the Upload File
     * @param vBean (BatchValuesBean)
     * @param owner (String)
     * @param cultureId (String)
     * @param rootscorecards (List) scorecards at the top of the heirachry
     * @param dataBean (BatchDataBean)
     * @param cacheBean (BatchCacheBean)
     * @param errorBroker (BatchOperationsErrorBroker)
     * @throws BatchIgnoreExceptionException
     */
    public void modifyValues(BatchValuesBean vBean, String owner, String projectId, String cultureId, List rootscorecards, BatchDataBean dataBean, BatchCacheBean cacheBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException, IOException, SPMException {

        // A wildcard row fans out over a whole scorecard subtree. A plain row touches only the
        // single scorecard path named in its columns.
        if (vBean.isHasWildcard()){
            createOrUpdateForWildcard(vBean, owner, projectId, cultureId, dataBean, cacheBean, rootscorecards, operationsBroker, errorBroker);
            
        } else {
            /* First build out the scorecard component of the hierachy */
            BatchScorecardBean sBean = BatchScorecardFinderMethods.getLastEntry(vBean.getScorecardsInColumnString());
            BatchOperationsScorecardBuilder.createScorecards(vBean.getScorecardsInColumnString(), owner, projectId, cultureId, operationsBroker, errorBroker);
            // The flags nest. A just-scorecard row stops after the scorecards are built, and a
            // just-element row stops before any cell is written.
            if (!vBean.isJustScorecard()){
                /* Now deal with the element component */
                BatchElementBean eBean = vBean.getElementBean();
                BatchOperationsElementBuilder.buildElement(eBean, sBean.getId(), projectId, cultureId, vBean.getElementType(), owner, cacheBean, vBean.isDoingPeriods(), "bmf.object.input.file.values.txt", 1, operationsBroker, errorBroker);
                if (!vBean.isJustElement()){
                    /* Now deal with the value cell */
                    BatchCellValuesMethods.createOrModifyCell(vBean, eBean, cacheBean, operationsBroker, errorBroker);
                }
            }
        }
    }

   /**
    * Driver for creating or updating values in wild card scenarios
    * @param vBean (BatchValuesBean)
    * @param userid (String)
    * @param cultureId (String)
    * @param projectId
    * @param dataBean (BatchDataBean)
    * @param cacheBean (BatchCacheBean)
    * @param rootscorecards (List)
    * @throws BatchIgnoreExceptionException
    * @throws IOException
    */
    private static void createOrUpdateForWildcard(BatchValuesBean vBean, String userid, String projectId, String cultureId, BatchDataBean dataBean, BatchCacheBean cacheBean, List rootscorecards, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException, SPMException {
        List scorecardList = null;
        // Wildcard rows expand from the last scorecard in the column path. If that entry is not a
        // root card, the candidate set is every child of its parent; otherwise it is the supplied
        // root list. Any lookup failure is logged and reduced to a generic
        // BatchIgnoreExceptionException.
        BatchScorecardBean lastBean = BatchScorecardFinderMethods.getLastEntry(vBean.getScorecardsInColumnString());
        try{
            if (!lastBean.isRootLevelScorecard()){
                BatchScorecardBean parent = getParentEntry(vBean.getScorecardsInColumnString(), lastBean);
                scorecardList = operationsBroker.getScorecardOp().getChildScorecardsForScorecardId(parent.getId());
            } else {
                scorecardList= rootscorecards;
            }
        } catch (Exception e){
            logger.error(e);
            throw new BatchIgnoreExceptionException(RB.getString("bmf.emsg.value.generic.error.txt"));
        }
        // Maps the row's element type to its id through the cache. If the type is not in the table
        // this is null, and the null is passed on to the lookups below unchanged.
        String elementTypeId = cacheBean.getElementTypeTable().get(vBean.getElementType());
        // Structure must be built before linkage. createLinkageForWildcard looks each element up
        // by name in the database, so it only finds elements that createStrutureForWildcard has
        // already created.
        createStrutureForWildcard(scorecardList, vBean, userid, projectId, cultureId, elementTypeId, dataBean, cacheBean, operationsBroker, errorBroker);
        createLinkageForWildcard(scorecardList, vBean, cultureId, elementTypeId, operationsBroker, errorBroker);
    }


    /**
     * Recursive Method to Build out scorecard/element/measure cell
     * for a set of scorecards and their children
     * @param scorecards (List)
     * @param vBean (BatchValuesBean)
     * @param userid (String)
     * @param cultureId (String)
     * @param elementTypeId (String)
     * @param dataBean (BatchDataBean)
     * @param cacheBean (BatchCacheBean)
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    private static void createStrutureForWildcard(List scorecards, BatchValuesBean vBean, String userid, String projectId, String cultureId, String elementTypeId, BatchDataBean dataBean, BatchCacheBean cacheBean, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
        try {
            Iterator iter = scorecards.iterator();
            while (iter.hasNext()){
                Scorecard scorecard = (Scorecard)iter.next();
                String scorecardId = scorecard.getId();
                BatchElementBean eBean = BatchElementValuesMethods.getElementDataFromDatabase(vBean.getElement(), scorecardId, elementTypeId, cultureId, operationsBroker, errorBroker);
                // A null result means the element does not exist yet on this scorecard. The
                // placeholder lets buildElement create it there.
                if (eBean == null){
                    // No element in the database yet, so start from a placeholder
                    eBean = BatchElementValuesMethods.createElementPlaceholder(vBean.getElement(), true);
                }
                /* Now deal with the element component */
                vBean.setElementBean(eBean);
                // The bean is read back from vBean rather than using the local eBean. This way the
                // element builder and createOrModifyCell work on whatever object vBean now holds.
                eBean = vBean.getElementBean();
                BatchOperationsElementBuilder.buildElement(eBean, scorecardId, projectId, cultureId, vBean.getElementType(), userid, cacheBean, vBean.isDoingPeriods(), "bmf.object.input.file.values.txt", 1, operationsBroker, errorBroker);
                
                if (!vBean.isJustElement()){
                    /* Now deal with the value cell */
                    BatchCellValuesMethods.createOrModifyCell(vBean, eBean, cacheBean, operationsBroker, errorBroker);
                }

                // Recursion is depth-first: each scorecard's own element and cell are handled
                // before its descendants are visited. It ends only where a card has no children,
                // so a cycle in the hierarchy would never end.
                List childScorecards = operationsBroker.getScorecardOp().getChildScorecardsForScorecardId(scorecardId);
                /* Call the method recursively for each child sorecard of this card */
                createStrutureForWildcard(childScorecards, vBean, userid, projectId, cultureId, elementTypeId, dataBean, cacheBean, operationsBroker, errorBroker);
            }
        } catch (Exception e){
            logger.error(e);
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }



    /**
     * Links the elements of the child scorecards to the element of each given scorecard
     * @param scorecards (List)
     * @param vBean (BatchValuesBean)
     * @param cultureId (String)
     * @param elementTypeId (String)
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    private static void createLinkageForWildcard(List scorecards, BatchValuesBean vBean, String cultureId, String elementTypeId, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
        try {
            String elementName = vBean.getElement();
            Iterator iter = scorecards.iterator();
            while (iter.hasNext()){
                Scorecard scorecard = (Scorecard)iter.next();
                String scorecardId = scorecard.getId();
                Element rootElement = BatchBrokerUtilElement.getElementByName(elementName, scorecardId, elementTypeId, cultureId, operationsBroker, errorBroker);
                // Scorecards where the named element was not found are skipped silently, and no
                // links are made below them.
                if (rootElement != null)
                    // Now link the children scorecards to the root element
                    linkChildElements(rootElement.getId(), elementName, scorecardId, cultureId, elementTypeId, operationsBroker, errorBroker);
            }
        } catch (Exception e){
            logger.error(e);
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }




    /**
     * Recursive Method to Link elements
     * @param rootId (String) id of the linked element
     * @param elementName (String)
     * @param scorecardId (String)
     * @param cultureId (String)
     * @param elementTypeId (String)
     * @throws BatchIgnoreExceptionException
     * @throws IOException
     */
    private static void linkChildElements(String rootId,  String elementName, String scorecardId, String cultureId, String elementTypeId, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
        try {
            // Every descendant at any depth is linked to the same rootId, not to its direct
            // parent's element. For example, a child and a grandchild of card A both link to A's
            // element.
            List childScorecards = operationsBroker.getScorecardOp().getChildScorecardsForScorecardId(scorecardId);
            /* Link each place holder for this card */
            Iterator iter = childScorecards.iterator();
            while (iter.hasNext()){
                Scorecard scorecard = (Scorecard)iter.next();
                String childScorecardId = scorecard.getId();
                BatchElementValuesMethods.linkElement(rootId, elementName, childScorecardId, cultureId, elementTypeId, operationsBroker, errorBroker);
                /* Call the method recursively for each child sorecard of this card in the original list*/
                linkChildElements(rootId, elementName, childScorecardId, cultureId, elementTypeId, operationsBroker, errorBroker);
            }
        } catch (Exception e){
            logger.error(e);
            throw new BatchIgnoreExceptionException(e.getMessage());
        }
    }

    /**
     * Gets the parent Bean of an original scorecard Beans
     * @param scorecards (ArrayList)
     * @param current (BatchScorecardBean)
     * @return (BatchScorecardBean)
     */
    private static BatchScorecardBean getParentEntry(ArrayList<BatchScorecardBean> scorecards, BatchScorecardBean current){
        // Returns the entry just before `current` in column order, which is its parent. The result
        // is null when `current` is first or is not found.
        BatchScorecardBean last = null;
        boolean found = false;
        Iterator<BatchScorecardBean> iter = scorecards.iterator();
        while (iter.hasNext() && !found){
            BatchScorecardBean sBean = iter.next();
            // When `current` is a wildcard, matching is by wildcard flag and not by id. The first
            // wildcard entry in the list ends the search.
            if (current.isWildcard() && sBean.isWildcard()){
                found = true;
            } else {
                // Assumes that every entry passed before the match has a non-null id.
                if (sBean.getId().equals(current.getId()))
                    found = true;
                else
                    last = sBean;
            }
        }
        return last;
    }


     /**
     * Gets the parent Bean of an original scorecard Beans from the reference number
     * @param refnumber (int)
     * @param scorecards (ArrayList)
     * @return (BatchScorecardBean)
     */
    private static BatchScorecardBean getContainer(int refnumber, ArrayList<BatchScorecardBean> scorecards){
        BatchScorecardBean sBean = null;
        Iterator<BatchScorecardBean> iter = scorecards.iterator();
        boolean found = false;
        while (iter.hasNext() && !found){
            // This is a linear scan for the first entry with the given reference number. It
            // returns null when nothing matches, and that includes an empty list.
            sBean = iter.next();
            if (sBean.getRefNumber() == refnumber)
                found = true;
        }
        if (found)
            return sBean;
        return null;
    }



} /* class */
