/*
 * Resolves the link reference held on a batch bean to a stored link id. A bean holds either an int
 * reference number or a string. The values -1, 0 or a blank string mean no link, and a GUID string
 * is accepted unchanged. Any other number is looked up by reference number among the links created
 * earlier in this run, which are held in dataBean's links. Values that are not numbers or cannot
 * be resolved raise BatchIgnoreExceptionException with a localized message.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.link;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class BatchLinkUtil {
	
	/*
	 * Inbound Data Constants
	 */
	private static final String EMSG_LINK 						= "bmf.emsg.cell.error.link.invalid.fmt";

	/**
	 * For example, the string "3" with a created link whose reference number is 3 and id X sets
	 * the named link string to X. The string "abc" fails to parse and raises an error that quotes
	 * "abc".
	 */
	public static void validateLinkID(
			BatchBaseBean bBean, 
			BatchDataBean dataBean, 
			String dataFileType,
			BatchOperationsErrorBroker errorBroker,
			Logger logger) 
			throws BatchIgnoreExceptionException, IOException  {
		int refnum = -1;
		String namedLinkId = null;
		boolean err = false;
		if (!bBean.isLinkIsString()) {
			refnum = bBean.getNamedLinkId();
			if (refnum == -1 || refnum == 0) {
				// has no link
				return;
			}
			namedLinkId = getLinkID(refnum, dataBean.getLinks());
			if (namedLinkId == null) {
				err = true;
			}
			else {
				bBean.setNamedLinkString(namedLinkId);
			}
		}
		else {
			String value = bBean.getNamedLinkString();
			if (Utility.isBlank(value)) {
				// has no link
				return;
			}
			// A GUID string is taken to be a real link id already, so no lookup is done.
			if (BatchOperationsUtil.isAGUID(value)) {
				return;
			}
			try {
				refnum = Integer.parseInt(value);
				// A string "-1" or "0" means no link, so the link string is cleared.
				if (refnum == -1 || refnum == 0) {
					bBean.setNamedLinkString(null);
					return;
				}
			}
			catch (Exception e) {
				logger.error(e);
				err = true;
			}
			if (!err) {
				namedLinkId = getLinkID(refnum, dataBean.getLinks());
				if (namedLinkId == null) {
					err = true;
				}
				else {
					bBean.setNamedLinkString(namedLinkId);
				}
			}
		}
		
		// On failure, the named link string has not been changed, so the message quotes the value
		// exactly as it was read.
		if (err == true) {
			if (!bBean.isLinkIsString()) {
				namedLinkId = Integer.toString(bBean.getNamedLinkId());
			}
			else {
				namedLinkId = bBean.getNamedLinkString();
			}
			try {
				throw new BatchDataParseException(
						BatchOperationsUtil.generateErrorMsg(EMSG_LINK, namedLinkId, RB.getString(dataFileType), RB.getString(HEADER_LINK_ID)));
			} catch (BatchDataParseException bdpe) {
				logger.error(bdpe);
				throw new BatchIgnoreExceptionException(bdpe.getMessage());
			}
		}
	}
	
	
	private final static String HEADER_LINK_ID      = "bmf.header.link.id.txt";
	/**
	 * A linear search returns the id of the first bean whose reference number matches. It returns
	 * null for an empty list or when nothing matches. The found flag is needed because linkBean
	 * still holds the last bean visited when the loop ends.
	 */
	private static String getLinkID(int refnum, ArrayList<BatchLinkBean> links) {
		BatchLinkBean linkBean = null;
		boolean found = false;
		Iterator<BatchLinkBean> iter = links.iterator();
		while (iter.hasNext() && !found) {
			linkBean = iter.next();
			if (linkBean.getRefNumber() == refnum) {
				found = true;
			}
		}
		if (found) {
			return linkBean.getId();
		}
		return null;
	}
}
