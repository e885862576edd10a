/*
 * Applies batch input rows for links to the store through the link operation of the
 * OperationsObjectBroker. createLink handles create files, and modifyLinks dispatches on each
 * bean's operation code to modify, delete or add. Create and add share createNewLink and differ
 * only in which exception type reports a failure. Every failure is logged and rethrown as
 * BatchIgnoreExceptionException, carrying a message that includes the error broker's current line
 * number. After a successful modify-file operation, the bean's parameter rows are removed from the
 * caller's pending parameter list by line number.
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

public class BatchLinkBuilder {
	
	private static Logger logger = Logger.getLogger(BatchLinkBuilder.class.getName());

	/*
	 * Outbound Data Constants
	 */
	private static final String HEADER_LINK_ID						= "bmf.header.link.id.txt";

	/**
	 * Passes action 4 so that a store failure is reported as a create error, keyed by the bean's
	 * reference number.
	 */
	public static void createLink(BatchLinkBean lBean, String projectId, String cultureId,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

		createNewLink(4,
				lBean, projectId, cultureId, dataBean, operationsBroker, errorBroker);
	}

	/**
	 * Operation codes other than 1, 2 and 3 do nothing and leave parms untouched. If the chosen
	 * operation throws, removeProcessedBeans is never reached, so that bean's rows stay in parms.
	 */
	public static void modifyLinks(BatchLinkBean lBean, String projectId, String cultureId,
			BatchDataBean dataBean, ArrayList<BatchLinkParmsBean> parms,
			OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

		// operation codes: 1 = modify, 2 = delete, 3 = add
		switch (lBean.getOperationCode()) {
		case 1:
			modifyLink(lBean, projectId, cultureId, dataBean,
					operationsBroker, errorBroker);
			removeProcessedBeans( lBean.getParms(), parms );
			break;

		case 2:
			deleteLink(lBean, projectId, cultureId, dataBean,
					operationsBroker, errorBroker);
			removeProcessedBeans( lBean.getParms(), parms );
			break;

		case 3:
			addLink(lBean, projectId, cultureId, dataBean,
					operationsBroker, errorBroker);
			removeProcessedBeans( lBean.getParms(), parms );
			break;
		}


	}

	/**
	 * For each processed bean, scans masterList for the first bean with the same line number and
	 * removes it by index; processed beans with no match are skipped. For example, with master
	 * line numbers [5, 6, 7] and processed [6], the scan stops at index 1 and the list becomes [5,
	 * 7]. The removal happens after the inner iterator is abandoned, so that iterator is never
	 * advanced over a changed list.
	 */
	public static void removeProcessedBeans(ArrayList<BatchLinkParmsBean> processedValues, ArrayList <BatchLinkParmsBean> masterList ) {
		boolean found = false;
		int toDelete = -1;
		Iterator<BatchLinkParmsBean> iter = processedValues.iterator();
		while( iter.hasNext() ) {
			BatchLinkParmsBean rBean = iter.next();
			Iterator<BatchLinkParmsBean> iter2 = masterList.iterator();
			found = false;
			int i = 0;
			while( iter2.hasNext() && !found ) {
				BatchLinkParmsBean mBean  = iter2.next();
				// Only line numbers are compared, not names, values or order.
				if ( mBean.getLineNumber() == rBean.getLineNumber() ) {
					found = true;
					toDelete = i;
				}
				i++;
			}
			if ( found ) {
				masterList.remove(toDelete);
			}
		}
	}	
	
	//******* private methods


	private static void addLink(BatchLinkBean lBean, String projectId, String cultureId,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

		// Passes action 1, so a store failure is reported as an add error rather than a create
		// error.
		createNewLink(1,
				lBean, projectId, cultureId, dataBean, operationsBroker, errorBroker);
	}

	/**
	 * An exception from the lookup is logged and treated the same as a missing link. Blank name,
	 * description, path and advanced parameters keep their stored values. The link type and target
	 * flag are always overwritten, and the parameters are replaced wholesale by the bean's list.
	 */
	private static void modifyLink(BatchLinkBean lBean, String projectId, String cultureId,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

		Link link = null;
		String id = lBean.getId();
		try {
			link = operationsBroker.getLinkOperation().getLinkById(lBean.getId());
		} catch (Exception e) {
			logger.error(e);
		}
		// The not-found exception is built only to produce its localized message, which is
		// rethrown as the ignore exception.
		if (link == null) {
			try {
				throw new BatchObjectNotFoundException("bmf.object.type.link.txt", HEADER_LINK_ID, "bmf.imsg.while.elements.txt", errorBroker.getCurrentLineNumber());
			}
			catch (BatchObjectNotFoundException bonf) {
				logger.error(bonf);
				throw new BatchIgnoreExceptionException (bonf.getMessage());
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
			// These two setters have no blank guard, so they always take the bean's values.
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
			// Starting from an empty list means any stored parameter that is absent from the bean
			// is dropped from the link when it is stored.
			link.setParameters(new ArrayList<LinkParameter>());
			Iterator<BatchLinkParmsBean> iter = lBean.getParms().iterator();
			while (iter.hasNext()) {
				BatchLinkParmsBean pBean = iter.next();
				LinkParameter parm= new LinkParameter(id, pBean.getOrder(), pBean.getName(), pBean.getValue());
				link.addParameter(parm);
			}
			operationsBroker.getLinkOperation().store(link);
		}
		catch (Exception e) {
			logger.error(e);
			try {
				throw new BatchObjectModifyException("bmf.object.type.link.txt", lBean.getId(), HEADER_LINK_ID, errorBroker.getCurrentLineNumber());
			}
			catch (BatchObjectModifyException bome) {
				throw new BatchIgnoreExceptionException (bome.getMessage());
			}
		}
	}

	/**
	 * A link that cannot be found is not an error here: nothing is deleted and no exception is
	 * raised. Only exceptions from the lookup or the delete are reported.
	 */
	private static void deleteLink(BatchLinkBean lBean, String projectId, String cultureId,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {


		try {
			Link link = operationsBroker.getLinkOperation().getLinkById(lBean.getId());
			if (link != null) {
				operationsBroker.getLinkOperation().delete(link);
			}
		}
		catch (Exception e) {
			logger.error(e);
			try {
				throw new BatchObjectDeleteException("bmf.object.type.link.txt", lBean.getId(), HEADER_LINK_ID, errorBroker.getCurrentLineNumber());
			}
			catch (BatchObjectDeleteException boce) {
				throw new BatchIgnoreExceptionException( boce.getMessage());
			}
		}
	}
	
	/**
	 * The action value only selects the error type: 4 means create and any other value means add.
	 * The new link's id is written back into lBean before storing.
	 */
	private static void createNewLink(int action, BatchLinkBean lBean, String projectId, String cultureId,
			BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
			BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {

		Link link = new Link();
		String id = null;
		// In a migration, the bean's own id is kept so that ids taken from the source data stay
		// valid; otherwise a new GUID is generated.
		if (dataBean.isMigrate()) {
			id = lBean.getId();
		}
		else {
			id = GUID.newGUID();
		}
		link.setId(id);
		// Writing the id back lets BatchLinkUtil.getLinkID resolve this bean's reference number to
		// the stored id once the bean is in dataBean's links.
		lBean.setId(id);
		link.setName(lBean.getName(), cultureId);
		// A blank description is stored as an empty string for the culture instead of being
		// skipped.
		if (!Utility.isBlank(lBean.getDescription())) {
			link.setDescription(lBean.getDescription(), cultureId);
		} else {
			link.setDescription("", cultureId);
		}
		link.setProjectId(projectId);
		link.setLinkType(lBean.getLinkTypeInteger());
		link.setLinkTargetCurrentPage(lBean.isTargetCurrentPage());
		link.setLinkPathUrl(lBean.getPathURL());
		link.setLinkAdvancedParms(lBean.getAdvancedParms());
		link.setParameters(new ArrayList<LinkParameter>());

		Iterator<BatchLinkParmsBean> iter = lBean.getParms().iterator();
		while (iter.hasNext()) {
			BatchLinkParmsBean pBean = iter.next();
			LinkParameter parm= new LinkParameter(id, pBean.getOrder(), pBean.getName(), pBean.getValue());
			link.addParameter(parm);
		}

		try {
			operationsBroker.getLinkOperation().store(link);
			// The bean joins dataBean's links only after the store succeeds, so later rows cannot
			// resolve the reference number of a link that failed.
			dataBean.getLinks().add(lBean);
		}
		catch (Exception e) {
			logger.error(e);
			try {
				// action 4 is a create, anything else an add
				if ( action == 4) {
					// Create and add errors identify the link by its reference number rather than
					// by the id assigned above.
					throw new BatchObjectCreateException("bmf.object.type.link.txt", Integer.toString(lBean.getRefNumber()), "bmf.header.reference.number.txt", errorBroker.getCurrentLineNumber());
				}
				else {
					throw new BatchObjectAddException("bmf.object.type.link.txt", Integer.toString(lBean.getRefNumber()), "bmf.header.reference.number.txt", errorBroker.getCurrentLineNumber());
				}
			}
			catch (BatchObjectCreateException boce) {
				throw new BatchIgnoreExceptionException( boce.getMessage());
			}
			catch (BatchObjectAddException boae) {
				throw new BatchIgnoreExceptionException( boae.getMessage());
			}
		}
	}
}
