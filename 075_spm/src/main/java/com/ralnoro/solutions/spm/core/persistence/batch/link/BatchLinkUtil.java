package com.ralnoro.solutions.spm.core.persistence.batch.link;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchLinkBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.domain.link.Link;
import com.ralnoro.solutions.spm.core.util.Utility;

import org.apache.log4j.Logger;

public class BatchLinkUtil {
	private static final String EMSG_LINK = "bmf.emsg.cell.error.link.invalid.fmt";		

	
	/**
	 * Validate the link identifier mapping
	 * 
	 * @param bBean
	 * @param dataBean
	 * @throws BatchIgnoreExceptionException
	 */
	public static void validateLinkID(BatchBaseBean bBean, BatchDataBean dataBean, String dataFileType, Logger logger) throws BatchIgnoreExceptionException {
		// -1 marks "no reference number yet". A -1 or 0 from the bean means no link is mapped and
		// the bean is left unchanged.
		int refnum = -1;
		boolean err = false;
		
		// A numeric mapping is looked up by reference number and rewritten as the link's id
		// string, so later code only needs the string form.
		if (bBean.isLinkIsString() ==  false) { 
			refnum = bBean.getNamedLinkId();
			// not given or zero
			if (refnum == -1 || refnum == 0) {
				return;
			}
	
			// get the link data bean object using the reference number
			BatchLinkBean linkBean = dataBean.getLinkData().getLink(refnum);
			if (linkBean == null) {
				err = true;
			} else {
				// convert to the string mapping
				bBean.setNamedLinkString(linkBean.getId());
			}
		} else {
			String value = bBean.getNamedLinkString();
			if (Utility.isBlank( value)) {
				return;
			}
			
            // A GUID value is only checked against the database and kept as it is; it is not
            // rewritten.
            if (BatchOperationsUtil.isAGUID(value)) {
                // operation is by GUID grab it from database
                Link link = dataBean.getLinkData().getLinkFromDatabase(value);
                if (link == null) {
                    err = true;
                }
            } else {
            	
            	try {
            		// A string that is neither a GUID nor an integer is reported as link not found
            		// rather than as a format error.
            		refnum  = Integer.parseInt(value);
            		// The string "0" clears the mapping instead of being looked up.
            		if (refnum == 0) {  // zero means no mapping; make sure the String mapping is null
            			bBean.setNamedLinkString(null);
            			return;
            		}   		
            	} catch (Exception e) {
            		logger.error(e);
            		err=true;
            	}
            	// now that we have the integer value try and see if
            	// it is in the array list
            	if (!err) {
            		// try and grab it from the array list into the data bean object
            		BatchLinkBean linkBean = dataBean.getLinkData().getLink(refnum); 
            		if (linkBean == null) {
            			err=true;
            		} else {
            			// all is well; now set the String mapping
            			bBean.setNamedLinkString(linkBean.getId());
            		}
            	}            	
            }
		}
		
	
		// Any failed lookup ends in a BatchIgnoreExceptionException thrown from the helper, so the
		// caller never sees a partly converted mapping.
		if ( err ) {
			// issue error
			issueLinkNotFoundError( bBean, dataFileType, logger);
		}
	}
	
	/**
	 * Issue the error for linkid not found
	 * 
	 * @param bBean
	 * @param logger 
	 * @throws BatchIgnoreExceptionException 
	 */
	private static void issueLinkNotFoundError( BatchBaseBean bBean, String dataFileType, Logger logger) throws BatchIgnoreExceptionException {
		// issue error
		String namedLinkId;
		// The error shows the value in the same form the row supplied it, numeric or string.
		if ( bBean.isLinkIsString() == false)
			namedLinkId = Integer.toString( bBean.getNamedLinkId());
		else
			namedLinkId = bBean.getNamedLinkString();
		// The parse exception is built only so it can be logged, then it is rethrown as an ignore
		// exception that carries the same message.
		try {
			throw new BatchDataParseException(BatchOperationsUtil.generateErrorMsg(
					EMSG_LINK, namedLinkId, RB.getString(
							dataFileType), 
							RB.getString("bmf.header.link.id.txt")));
		} catch (BatchDataParseException bdpe) {
			logger.error(bdpe);
			throw new  BatchIgnoreExceptionException(bdpe.getMessage());
		}
	}	
}
