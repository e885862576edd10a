/*
 * Applies batch-file link rows to the persistence layer and turns stored links back into batch
 * beans. Public entry points create a link, or dispatch on a bean's operation code to modify,
 * delete or add one, all through the link operation of the supplied OperationsObjectBroker. Every
 * persistence failure is logged, wrapped in a typed batch exception whose message carries the
 * error broker's current line number, and then rethrown as BatchIgnoreExceptionException, the only
 * checked exception callers see. getLinkData runs the other way: it copies a Link and its
 * parameters into a BatchLinkBean for display in short keyword form or long code form.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.link;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkParmsBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectAddException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectDeleteException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectModifyException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.link.Link;
import com.ralnoro.solutions.spm.core.persistence.domain.link.LinkParameter;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class BatchOperationsLink {
    private static Logger logger = Logger.getLogger(BatchOperationsLink.class.getName()) ;

    /**
     * Message key passed as the object type to every batch exception built here, so all link
     * errors report the same object kind.
     */
    private final static String OBJECT_TYPE = "bmf.object.type.link.txt";

    /**
     * Creates a brand new link from the bean; the action value 4 only selects
     * BatchObjectCreateException over BatchObjectAddException if storing fails.
     */
    public static void createLink
        (BatchLinkBean lBean,
         String projectId,
         String cultureId,
         BatchDataBean dataBean,
         OperationsObjectBroker operationsBroker,
         BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {

        // action 4: create
        createNewLink(4,
                      lBean,
                      projectId,
                      cultureId,
                      dataBean,
                      operationsBroker,
                      errorBroker);
    }

    /**
     * Routes one bean by its operation code, and after each handled code removes the bean's own
     * parameter beans from the shared parms list so they are not processed again. Any code other
     * than 1, 2 or 3 matches no case, so nothing is stored and parms is left as it was.
     */
    public static void modifyLinks(BatchLinkBean lBean,
                                   String projectId,
                                   String cultureId,
                                   BatchDataBean dataBean,
                                   ArrayList<BatchLinkParmsBean> parms,
                                   OperationsObjectBroker operationsBroker,
                                   BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {

        // operation codes: 1 modify, 2 delete, 3 add
        switch (lBean.getOperationCode()) {
            case 1:
                modifyLink(lBean, projectId, cultureId, dataBean, operationsBroker, errorBroker);
                // Runs only when modifyLink returns normally; if it throws
                // BatchIgnoreExceptionException, the parameter beans stay in parms.
                BatchBrokerUtilLink.removeProcessedBeans(lBean.getParms(),parms);
                break;
            case 2:
                deleteLink(lBean, projectId, cultureId, dataBean, operationsBroker, errorBroker);
                BatchBrokerUtilLink.removeProcessedBeans(lBean.getParms(),parms);
                break;
            case 3:
                addLink(lBean, projectId, cultureId, dataBean, operationsBroker, errorBroker);
                BatchBrokerUtilLink.removeProcessedBeans(lBean.getParms(),parms);
                break;
        }
    }

    /**
     * Builds a display bean from a stored link, with name and description resolved for the given
     * culture. displayShort selects keyword index strings for the link type and parameter names;
     * otherwise it uses the type code and the raw parameter name.
     */
    public static BatchLinkBean getLinkData(Link link, String cultureId, boolean displayShort) {

        BatchLinkBean linkBean = new BatchLinkBean();
        String id = link.getId();
        linkBean.setId(id);
        linkBean.setName(link.getNameForCultureId(cultureId));
        linkBean.setDescription(link.getDescriptionForCultureId(cultureId));
        if (displayShort) {
            // Example: link type 3 gives "20" here and "PORTAL" in the else branch, and an unknown
            // type gives "18" or "EXTERNAL".
            linkBean.setLinkType(getKeywordIndexForType(link.getLinkType()));
        } else {
            linkBean.setLinkType(getCodeForType(link.getLinkType()));
        }
        linkBean.setTargetCurrentPage(link.isLinkTargetCurrentPage());
        linkBean.setPathURL(link.getLinkPathUrl());
        linkBean.setAdvancedParms(link.getLinkAdvancedParms());

        if (link.getParameters() != null) {
            Iterator iter = link.getParameters().iterator();
            iter = link.getParameters().iterator();
            while (iter.hasNext()) {
                LinkParameter lparm = (LinkParameter)iter.next();
                BatchLinkParmsBean pBean = new BatchLinkParmsBean();
                // Each parameter bean carries the owning link's id, not an id of its own, which
                // ties the parameter rows to their link row.
                pBean.setId(id);
                if (displayShort) {
                    pBean.setName(getKeywordForParameter(lparm.getName()));
                } else {
                    pBean.setName(lparm.getName());
                }
                pBean.setValue(lparm.getValue());
                pBean.setOrder(lparm.getOrderNum());
                linkBean.getParms().add(pBean);
           }
        }
        return linkBean;
    }

    /**
     * Maps a parameter name to a keyword index string by exact, case-sensitive match, so
     * "ENTITYKEY" gives "26" and "entitykey" gives "25". A blank value, "NONE" or any unrecognized
     * name also gives "25".
     */
    private static String getKeywordForParameter(String parm)  {
        if (!Utility.isBlank(parm) && !parm.equals("NONE")) {
            if (parm.equals("ENTITYKEY")) {
                return "26";
            } else if (parm.equals("PROJECT")) {
                return "27";
            } else if (parm.equals("PROJECTID")) {
                return "28";
            } else if (parm.equals("SCORECARD")) {
                return "29";
            } else if (parm.equals("SCORECARDID")) {
                return "30";
            } else if (parm.equals("ELEMENT")) {
                return "31";
            } else if (parm.equals("ELEMENTID")) {
                return "32";
            } else if (parm.equals("COLUMN")) {
                return "33";
            } else if (parm.equals("COLUMNID")) {
                return "34";
            } else if (parm.equals("PERIODID")) {
                return "35";
            } else if (parm.equals("PERIOD")) {
                return "36";
            } else if (parm.equals("PERIODSTARTDATE")) {
                return "37";
            } else if (parm.equals("PERIODENDDATE")) {
                return "38";
            } else if (parm.equals("DISPLAYDATE")) {
                return "39";
            } else if (parm.equals("METRICVALUE")) {
                return "40";
            } else if (parm.equals("METRICTEXT")) {
                return "41";
            } else {
                return "25";
            }
        } else {
            return "25";
        }
    }

    /**
     * Maps a numeric link type to its keyword index string; the mapping is not monotonic, since
     * type 7 gives "45" and type 8 gives "44". Unknown types fall back to "18", the same as type
     * 1.
     */
    private static String getKeywordIndexForType(int type)  {

        String index;
        switch (type) {
            case 1 :
                index = "18"; break;
            case 2 :
                index = "19"; break;
            case 3 :
                index = "20"; break;
            case 4 :
                index = "21"; break;
            case 5 :
                index = "22"; break;
            case 6 :
                index = "23"; break;
            case 7 :
                index = "45"; break;
            case 8 :
                index = "44"; break;
            case 9 :
                index = "24"; break;
            default:
                index = "18";
        }
        return index;
    }

    /**
     * Maps a numeric link type to its text code; unknown types fall back to "EXTERNAL", the same
     * as type 1, so the type number itself cannot be recovered from the code in that case.
     */
    private static String getCodeForType(int type) {
        String code;
        switch (type) {
            case 1 :
                code = "EXTERNAL"; break;
            case 2 :
                code = "PROJECT"; break;
            case 3 :
                code = "PORTAL"; break;
            case 4 :
                code = "STOREDPROCESS"; break;
            case 5 :
                code = "WEBREPORT"; break;
            case 6 :
                code = "IMAP"; break;
            case 7 :
                code = "FILE"; break;
            case 8 :
                code = "DIRECTIVE"; break;
            case 9 :
                code = "FMREPORT"; break;
            default:
                code = "EXTERNAL";
        }
        return code;
    }

    /**
     * Updates an existing link in place. Blank name, description, path URL or advanced parms leave
     * the stored values unchanged, but link type and target flag are always overwritten, and the
     * parameter list is always replaced entirely.
     */
    private static void modifyLink
        (BatchLinkBean lBean,
         String projectId,
         String cultureId,
         BatchDataBean dataBean,
         OperationsObjectBroker operationsBroker,
         BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {

        Link link = null;
        String id = lBean.getId();

        try {
            // A failed lookup is only logged, so it ends up reported as not found below rather
            // than as a modify error.
            link = operationsBroker.getLinkOperation().getLinkById(lBean.getId());
        } catch (Exception e) {
            logger.error(e);
        }

        if (link == null) {
            try {
                // The exception is thrown and caught at once only to build its message, which is
                // carried on in BatchIgnoreExceptionException; throwing here also keeps the code
                // below from running with a null link.
                throw new BatchObjectNotFoundException(OBJECT_TYPE,
                                                       "bmf.header.link.id.txt",
                                                       "bmf.imsg.while.elements.txt",
                                                       errorBroker.getCurrentLineNumber());
            }
            catch (BatchObjectNotFoundException bonf) {
                logger.error(bonf);
                throw new BatchIgnoreExceptionException(bonf.getMessage());
            }
        }

        try {

            String value = lBean.getName();
            if (!Utility.isBlank(value)) {
                link.setName(value, cultureId);
            }

            value = lBean.getDescription();
            if (!Utility.isBlank(value)) {
                link.setDescription(value, cultureId);
            }

            // Not guarded by a blank check, so the bean's link type always replaces the stored
            // one.
            link.setLinkType(lBean.getLinkTypeInteger());

            link.setLinkTargetCurrentPage(lBean.isTargetCurrentPage());

            value = lBean.getPathURL();
            if (!Utility.isBlank(value)) {
                link.setLinkPathUrl(value);
            }

            value = lBean.getAdvancedParms();
            if (!Utility.isBlank(value)) {
                link.setLinkAdvancedParms(value);
            }

            // remove current parms
            link.setParameters(new ArrayList()); // deletes all

            // add new ones
            Iterator<BatchLinkParmsBean> iter = lBean.getParms().iterator();
            while (iter.hasNext()) {
                BatchLinkParmsBean pBean = iter.next();
                // New parameters take the link id and the bean's order, name and value as given;
                // the order values are not renumbered.
                LinkParameter parm = new LinkParameter(id,pBean.getOrder(),pBean.getName(),pBean.getValue());
                link.addParameter(parm);
            }

            // Nothing is persisted until this store call; a failure in any step of this try block,
            // including this one, is reported as a modify error for the bean's id.
            operationsBroker.getLinkOperation().store(link);
        }
        catch (Exception e) {
            logger.error(e);
            try {
                throw new BatchObjectModifyException(OBJECT_TYPE,
                                                     lBean.getId(),
                                                     "bmf.header.link.id.txt",
                                                     errorBroker.getCurrentLineNumber());
            }
            catch (BatchObjectModifyException bome) {
                throw new BatchIgnoreExceptionException(bome.getMessage());
            }
        }
    }

    /**
     * Operation code 3 creates a new link exactly as createLink does; action 1 only changes which
     * exception type reports a failed store.
     */
    private static void addLink
        (BatchLinkBean lBean,
         String projectId,
         String cultureId,
         BatchDataBean dataBean,
         OperationsObjectBroker operationsBroker,
         BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {

        // action 1: add
        createNewLink(1,
                      lBean,
                      projectId,
                      cultureId,
                      dataBean,
                      operationsBroker,
                      errorBroker);
    }


    /**
     * Deletes the link with the bean's id. A missing link is skipped silently, while a failure in
     * either the lookup or the delete is reported as a delete error.
     */
    private static void deleteLink
        (BatchLinkBean lBean,
         String projectId,
         String cultureId,
         BatchDataBean dataBean,
         OperationsObjectBroker operationsBroker,
         BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {

        try {
            Link link = operationsBroker.getLinkOperation().getLinkById(lBean.getId());
            if (link != null) {
                operationsBroker.getLinkOperation().delete(link);
            }
        }
        catch (Exception e) {
            logger.error(e);
            try {
                throw new BatchObjectDeleteException(OBJECT_TYPE,
                                                     lBean.getId(),
                                                     "bmf.header.link.id.txt",
                                                     errorBroker.getCurrentLineNumber());
            }
            catch (BatchObjectDeleteException boce) {
                throw new BatchIgnoreExceptionException(boce.getMessage());
            }
        }
    }

    /**
     * Builds and stores a new Link from the bean. The generated GUID is written back to the bean,
     * so the bean added to dataBean carries the stored id.
     */
    private static void createNewLink
        (int action,
         BatchLinkBean lBean,
         String projectId,
         String cultureId,
         BatchDataBean dataBean,
         OperationsObjectBroker operationsBroker,
         BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException {

        Link link = new Link();
        String id = GUID.newGUID();
        link.setId(id);
        lBean.setId(id);
        // Name is set even when blank, while a blank description is stored as an empty string for
        // the culture.
        link.setName(lBean.getName(),cultureId);
        if (!Utility.isBlank(lBean.getDescription())) {
            link.setDescription(lBean.getDescription(),cultureId);
        } else {
            link.setDescription("",cultureId);
        }
        // Only new links take the projectId; modifyLink never changes a link's project.
        link.setProjectId(projectId);
        link.setLinkType(lBean.getLinkTypeInteger());
        link.setLinkTargetCurrentPage(lBean.isTargetCurrentPage());
        link.setLinkPathUrl(lBean.getPathURL());
        link.setLinkAdvancedParms(lBean.getAdvancedParms());

        // The new link starts with an empty list, and the loop below fills it from the bean in
        // iteration order.
        link.setParameters(new ArrayList()); // deletes all

        // add new ones
        Iterator<BatchLinkParmsBean> iter = lBean.getParms().iterator();
        while (iter.hasNext()) {
            BatchLinkParmsBean pBean = iter.next();
            LinkParameter parm = new LinkParameter(id,pBean.getOrder(),pBean.getName(),pBean.getValue());
            link.addParameter(parm);
        }

        try {
            operationsBroker.getLinkOperation().store(link);
            // The bean is recorded in dataBean only after the store succeeds, so failed links
            // never appear in dataBean's links.
            dataBean.getLinks().add(lBean);
        }
        catch (Exception e) {
            logger.error(e);
            try {
                // Errors are keyed by the bean's reference number rather than the new id, since
                // the generated id appears only in the failed link object. Action 4 reports a
                // create failure and every other action reports an add failure.
                if (action == 4) {
                    throw new BatchObjectCreateException(OBJECT_TYPE,
                                                         Integer.toString(lBean.getRefNumber()),
                                                         "bmf.header.reference.number.txt",
                                                         errorBroker.getCurrentLineNumber());
                } else {
                    throw new BatchObjectAddException(OBJECT_TYPE,
                                                      Integer.toString(lBean.getRefNumber()),
                                                      "bmf.header.reference.number.txt",
                                                      errorBroker.getCurrentLineNumber());
                }
            }
            catch (BatchObjectCreateException boce) {
                throw new BatchIgnoreExceptionException(boce.getMessage());
            }
            catch (BatchObjectAddException boae) {
                throw new BatchIgnoreExceptionException(boae.getMessage());
            }
        }
    }

    private static void addLinkParameters(Link link) {
    }
}
