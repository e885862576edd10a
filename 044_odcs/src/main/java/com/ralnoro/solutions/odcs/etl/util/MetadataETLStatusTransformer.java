package com.ralnoro.solutions.odcs.etl.util;

import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.interfaces.MetadataETLStatusLocal;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO;

import java.util.Date;

public class MetadataETLStatusTransformer {
	
	/**
	 * Copies one ETL status record into a DTO. Optional fields left null or absent on the source
	 * are not set, so the DTO keeps its own defaults for them.
	 */
	public static MetadataETLStatusDTO etlStatusToDTO(MetadataETLStatusLocal metadataETLStatusLocal) throws ODCSException {
		MetadataETLStatusDTO status=new MetadataETLStatusDTO();
		status.setID(metadataETLStatusLocal.getId());
		status.setDataLoadTypeId(metadataETLStatusLocal.getDataLoadTypeId());
		// A dimension id of zero or below is treated as no dimension and is not copied.
		if (metadataETLStatusLocal.getDimensionId()!=null && metadataETLStatusLocal.getDimensionId().intValue()>0) {
			status.setDimensionId(metadataETLStatusLocal.getDimensionId());
		}
		if (metadataETLStatusLocal.getTimestamp()!=null) {
			// Timestamps are held as epoch milliseconds; for example 0 becomes the start of 1970
			// UTC.
			status.setTimestamp(new Date(metadataETLStatusLocal.getTimestamp().longValue()));
		}
		if (metadataETLStatusLocal.getLastProcessedTimestamp()!=null) {
			status.setLastProcessedTimestamp(new Date(metadataETLStatusLocal.getLastProcessedTimestamp().longValue()));
		}
		status.setUserName(metadataETLStatusLocal.getUserName());
		if (metadataETLStatusLocal.getTransactionId()!=null) {
			status.setTransactionId(metadataETLStatusLocal.getTransactionId());
		}
		if (metadataETLStatusLocal.getStatusReportURI()!=null) {
			status.setStatusRptURI(metadataETLStatusLocal.getStatusReportURI());
		}
		status.setActionTypeId(metadataETLStatusLocal.getActionTypeId());
		status.setStatusId(metadataETLStatusLocal.getStatusId());
		
		return status;
	}
	

}
