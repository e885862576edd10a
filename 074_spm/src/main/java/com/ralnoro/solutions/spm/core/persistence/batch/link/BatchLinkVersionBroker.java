/*
 * Sends a link batch file to the reader for its input format version, and treats creates
 * separately from every other operation. A version other than 1 or 2 matches no case, so nothing
 * is read, but the cleanup step still runs. Both readers get the same file, dataBean and brokers,
 * and dataBean supplies the version and collects whatever the reader records.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.link;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.link.v54.BatchBrokerUtilLink;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

import java.io.File;

public class BatchLinkVersionBroker {

	
	/**
	 * Exceptions from the chosen reader are not caught here; any SPMException propagates to the
	 * caller, and cleanup is then skipped.
	 */
	public static void processLinks(
			int 									operation, 
			File									dataFile,
			BatchDataBean							dataBean,
			OperationsObjectBroker					operationsBroker,
			BatchOperationsErrorBroker				errorBroker)
		throws SPMException {
	
		// operation 4 is a create; input version 1 uses the v54 reader, version 2 the v53 reader
		if (operation == 4) {
			switch (dataBean.getVersionIn()) {
			case 1:
				BatchBrokerUtilLink.readloopLinkCreate(
						dataFile,
						dataBean,
						operationsBroker, 
						errorBroker); 
				break;
				
			case 2:
				com.ralnoro.solutions.spm.core.persistence.batch.link.v53.BatchBrokerUtilLink.readloopLinkCreate(
						dataFile,
						dataBean,
						operationsBroker, 
						errorBroker); 
				break;
			}
			cleanupCreate(dataBean);
		}
		
		else {
			switch (dataBean.getVersionIn()) {
			case 1:
				BatchBrokerUtilLink.readloopLinkModify(
						dataFile,
						dataBean,
						operationsBroker, 
						errorBroker); 
				break;
				
		 	case 2:
		 		com.ralnoro.solutions.spm.core.persistence.batch.link.v53.BatchBrokerUtilLink.readloopLinkModify(
		 				dataFile,
		 				dataBean,
		 				operationsBroker, 
		 				errorBroker); 
				break;
			}
			cleanupModify(dataBean);
		}		
	}

	private static void cleanupCreate(BatchDataBean dataBean) {
		// nothing to do here
	}
	private static void cleanupModify(BatchDataBean dataBean) {
		// nothing to do here
	}
}
