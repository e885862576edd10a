/*
 * Stateless facade over the ETL status entity. create allocates a key and persists a DTO. The get
 * overloads run finders and turn each entity into a DTO through MetadataETLStatusTransformer.
 * getLastDateTime reduces fetched records to a latest processed time, and getReportURI joins the
 * DAV base URL with a report guid. All business methods share the local home looked up once in
 * ejbCreate. Checked failures are logged and rethrown as ODCSException, while bad arguments raise
 * IllegalArgumentException.
 */
package com.ralnoro.solutions.odcs.etl;

import com.ralnoro.solutions.data.DataServicesFactory;
import com.ralnoro.solutions.odcs.AbstractStatelessSessionBean;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.interfaces.MetadataETLStatusLocal;
import com.ralnoro.solutions.odcs.client.interfaces.MetadataETLStatusLocalHome;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusDTO;
import com.ralnoro.solutions.odcs.client.model.MetadataETLStatusID;
import com.ralnoro.solutions.odcs.etl.util.MetadataETLStatusTransformer;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.services.util.SASServicesException;
import com.ralnoro.solutions.services.util.SASServicesFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class MetadataETLStatusManagerBean extends AbstractStatelessSessionBean
{
    /**
     * Assigned only in ejbCreate. If that lookup fails the error is only logged and this stays
     * null.
     */
    private MetadataETLStatusLocalHome etlStatusHome = null;

    protected static ODCSLogger logger = new ODCSLogger(MetadataETLStatusManagerBean.class.getName());

	/* BUSINESS METHODS */
	public MetadataETLStatusDTO create(MetadataETLStatusDTO etlStatus, SecurityDTO securityDTO) throws ODCSException
	{
        // Every message from this call starts with this prefix, so log lines identify the method
        // and user.
        final String loggingPrefix = getLoggingPrefix("create()", securityDTO);

        if(etlStatus == null)
        {
            throw new IllegalArgumentException(loggingPrefix + "MetadataETLStatusDTO is null.");
        }

        // IDs always come from the key generator, so a caller-supplied ID is rejected.
        if(etlStatus.getID() != null)
        {
            throw new IllegalArgumentException(loggingPrefix + "Cannot specify ID on a create.");
        }

        //add MetadataETLStatus transaction
        try
        {
            // The new ID is written onto the caller's DTO before the entity is created. If create
            // then throws, the passed DTO still carries the allocated ID.
            final Integer untypedId = new Integer(DataServicesFactory.getNextKeyValue(MetadataETLStatusBean.KEYGEN_NAME));
            etlStatus.setID(new MetadataETLStatusID(untypedId));
            
            // Dates are stored as epoch milliseconds, and a null date stays null rather than
            // becoming 0.
            Long timestamp = null;
            if(etlStatus.getTimestamp() != null)
            	timestamp = new Long(etlStatus.getTimestamp().getTime());
            
            Long lastProcesedTimestamp = null;
            if(etlStatus.getLastProcessedTimestamp() != null)
            	lastProcesedTimestamp = new Long(etlStatus.getLastProcessedTimestamp().getTime());
            
            // The int DTO fields are boxed for the entity's Integer parameters. The returned
            // object is the same DTO that was passed in, now with its ID.
            etlStatusHome.create(etlStatus.getID(),
            					 new Integer(etlStatus.getDataLoadTypeId()),
            					 etlStatus.getDimensionId(),
            					 timestamp,
            					 lastProcesedTimestamp,
            					 etlStatus.getUserName(),
            					 new Integer(etlStatus.getTransactionId()),
            					 etlStatus.getStatusRptURI(),
            					 new Integer(etlStatus.getActionTypeId()),
            					 new Integer(etlStatus.getStatusId()));

            if(logger.isDebugEnabled()) 
            {
                logger.debug(loggingPrefix + "Successfully created MetadataETLStatus transaction " +
                        "for dimensionId: " + etlStatus.getDimensionId() +
                        ", Action Type Id: " + etlStatus.getActionTypeId() +
                        ", and DataLoad Type: " + etlStatus.getDataLoadTypeId() + ".");
            }
            
            return etlStatus;
        }
        catch (CreateException e)
        {
            // One message is used for both the log entry and the wrapped exception. The
            // IOException branch below builds the same text.
            final String message = loggingPrefix + "Error creating MetadataETLStatus transaction." +
            "for dimensionId: " + etlStatus.getDimensionId() +
            ", Action Type Id: " + etlStatus.getActionTypeId() +
            ", and DataLoad Type: " + etlStatus.getDataLoadTypeId() + ".";
            logger.error(message, e);
            throw new ODCSException(message, e);
        }
        catch (IOException e)
        {
            final String message = loggingPrefix + "Error creating MetadataETLStatus transaction." +
            "for dimensionId: " + etlStatus.getDimensionId() +
            ", Action Type Id: " + etlStatus.getActionTypeId() +
            ", and DataLoad Type: " + etlStatus.getDataLoadTypeId() + ".";
            logger.error(message, e);
            throw new ODCSException(message, e);
        }
    }

	/**
	 * Looks up a single record by its untyped Integer key. A FinderException, which includes the
	 * not-found case, is logged and wrapped. The DTO conversion runs after the try block, so
	 * transformer errors are not wrapped.
	 */
	public MetadataETLStatusDTO get(MetadataETLStatusID transactionID, SecurityDTO securityDTO) throws ODCSException
	{
        final String loggingPrefix = getLoggingPrefix("get()", securityDTO);

        MetadataETLStatusLocal local = null;
        MetadataETLStatusDTO dto = null;
        
        if(transactionID == null)
        {
            throw new IllegalArgumentException(loggingPrefix + "MetadataETLStatusID is null.");
        }

        //get MetadataETLStatus transaction
        try
        {
        	//find by pk, returns only 1
        	local = etlStatusHome.findByPrimaryKey(transactionID.getUntypedID());
        	
            if(logger.isDebugEnabled()) 
            {
                logger.debug(loggingPrefix + "Successfully found MetadataETLStatus transaction " +
                        "for DataLoad Id: " + transactionID.intValue() + ".");
            }
        } 
        catch (FinderException e) 
        {
            final String message = loggingPrefix + "Error retrieving MetadataETLStatus transaction " +
            		"for DataLoad Id: " + transactionID.intValue() + ".";
            logger.error(message, e);
            throw new ODCSException(message, e);
        }
        
        dto = MetadataETLStatusTransformer.etlStatusToDTO(local);
        
        return dto;
    }
	
	/**
	 * Returns a new ArrayList of DTOs, which is empty when no record matches the type and status.
	 */
	public Collection get(int dataLoadTypeId, int statusId, SecurityDTO securityDTO) throws ODCSException
	{
		final String loggingPrefix = getLoggingPrefix("get()", securityDTO);
		
		Collection locals = null;
		Collection dtos = new ArrayList();
        
        //get MetadataETLStatus transactions for type and status
        try 
        {
        	//find by type and status, returns collection of objects
        	locals = etlStatusHome.findByTypeStatus(new Integer(dataLoadTypeId), new Integer(statusId));
        	
        	// Each finder result is cast to the local interface and converted one by one, keeping
        	// the finder's order.
        	for(Iterator itr = locals.iterator(); itr.hasNext();)
        	{
        		MetadataETLStatusLocal local = (MetadataETLStatusLocal)itr.next();
        		dtos.add(MetadataETLStatusTransformer.etlStatusToDTO(local));
        	}
        	
        	if (logger.isDebugEnabled()) 
        	{
        		logger.debug(loggingPrefix + "Successfully found " + dtos.size() +
        				" MetadataETLStatus transactions " + "for data load type Id: " + 
        				dataLoadTypeId + " and status Id: " + statusId + ".");
        	}
        } 
        catch (FinderException e)
        {
        	final String message = loggingPrefix + "Error retrieving MetadataETLStatus transaction(s) " +
        			" for data load type Id: " + dataLoadTypeId + " and status Id: " + statusId + ".";
        	logger.error(message, e);
        	throw new ODCSException(message, e);
        }
        
        return dtos;
    }
	
	public Collection get(int dataLoadTypeId, DimensionID dimensionId, SecurityDTO securityDTO) throws ODCSException
	{
		final String loggingPrefix = getLoggingPrefix("get()", securityDTO);

		Collection locals = null;
		Collection dtos = new ArrayList();
        
        // Rejected up front because the dimension's untyped Integer is passed to the finder.
        if(dimensionId == null)
        {
            throw new IllegalArgumentException(loggingPrefix + "DimensionID is null.");
        }
        
        //get all DataLoad transactions for specified dataLoadTypeId, dimensionId
        try
        {
        	//find by type and dimension, returns collection of objects
        	locals = etlStatusHome.findByTypeDimension(new Integer(dataLoadTypeId), dimensionId.getUntypedID());
        	
        	for(Iterator itr = locals.iterator(); itr.hasNext();)
        	{
        		MetadataETLStatusLocal local = (MetadataETLStatusLocal)itr.next();
        		dtos.add(MetadataETLStatusTransformer.etlStatusToDTO(local));
        	}
        	
        	if (logger.isDebugEnabled()) 
            {
                logger.debug(loggingPrefix + "Successfully found " + dtos.size() +
                        " MetadataETLStatus transactions " + "for data load type Id: " + dataLoadTypeId +
                        ", dimension id: " + dimensionId.toString() + ".");
            }
        } 
        catch (FinderException e)
        {
            final String message = loggingPrefix + "Error retrieving MetadataETLStatus transaction(s) " +
                    " for data load type Id: " + dataLoadTypeId + ", dimension id: " + dimensionId.toString() + ".";
            logger.error(message, e);
            throw new ODCSException(message, e);
		}
        
        return dtos;
    }
	
	/**
	 * Same pattern as the other finders, narrowed by type, dimension and status together. A null
	 * dimension is rejected before the finder runs.
	 */
	public Collection get(int dataLoadTypeId, DimensionID dimensionId, int statusId, SecurityDTO securityDTO) throws ODCSException
	{
		final String loggingPrefix = getLoggingPrefix("get()", securityDTO);

		Collection locals = null;
		Collection dtos = new ArrayList();
        
        if(dimensionId == null)
        {
            throw new IllegalArgumentException(loggingPrefix + "DimensionID is null.");
        }
        
        //get MetadataETLStatus transactions for dataLoadTypeId, dimensionId, and statusId
        try
        {
        	//find by type, dimension and status, returns collection of objects
        	locals = etlStatusHome.findByTypeDimensionStatus(new Integer(dataLoadTypeId), dimensionId.getUntypedID(), new Integer(statusId));
        	
        	for(Iterator itr = locals.iterator(); itr.hasNext();)
        	{
        		MetadataETLStatusLocal local = (MetadataETLStatusLocal)itr.next();
        		dtos.add(MetadataETLStatusTransformer.etlStatusToDTO(local));
        	}
        	
        	if (logger.isDebugEnabled()) 
            {
                logger.debug(loggingPrefix + "Successfully found " + dtos.size() +
                        " MetadataETLStatus transactions " + "for data load type Id: " + dataLoadTypeId +
                        ", dimension id: " + dimensionId.toString() +
                        " and status Id: " + statusId + ".");
            }
        } 
        catch (FinderException e)
        {
            final String message = loggingPrefix + "Error retrieving MetadataETLStatus transaction(s) " +
                    " for data load type Id: " + dataLoadTypeId + ", dimension id: " + dimensionId.toString() +
                    " and status Id: " + statusId + ".";
            logger.error(message, e);
            throw new ODCSException(message, e);
		}
        
        return dtos;
    }

	/**
	 * Sorts the matching records by the DTO's own ordering, then scans them. A record with action
	 * type 3 resets the running time to 0; any other record raises it to its last-processed time
	 * if that time is later and non-null. Example in sorted order: [type 1, t=100], [type 3],
	 * [type 1, t=50] gives Date(50). Returns null when nothing is left.
	 */
	public Date getLastDateTime(int dataLoadTypeId, int statusId, SecurityDTO securityDTO) throws ODCSException
	{
		final String loggingPrefix = getLoggingPrefix("getLastDateTime()", securityDTO);

		Collection dtos = new ArrayList();
		
		Date lastDate = null;

		long lastTime = 0;
        
        //get MetadataETLStatus transactions for dataLoadTypeId, and statusId
        dtos = get(dataLoadTypeId, statusId, securityDTO);
        
        // The cast relies on get returning an ArrayList. Collections.sort needs the DTOs to be
        // mutually Comparable, and that ordering decides which records count as after a reset.
        Collections.sort((List)dtos);
        
        for(Iterator itr = dtos.iterator(); itr.hasNext();)
        {
        	MetadataETLStatusDTO dto = (MetadataETLStatusDTO)itr.next();
        	
        	Date timeStamp = dto.getLastProcessedTimestamp();
        	
        	if(dto.getActionTypeId() == 3)
        	{
        		lastTime = 0;
        	}
        	else
        	{
        		if(timeStamp != null && timeStamp.getTime() > lastTime)
        			lastTime = timeStamp.getTime();
        	}
        }
        
        // 0 means no usable timestamp, so a last-processed time of exactly epoch 0 also gives
        // null.
        if(lastTime != 0)
    		lastDate = new Date(lastTime);
        
        return lastDate;
    }

	/**
	 * Same reduction as the overload above, over records also filtered by dimension. A null
	 * dimension raises IllegalArgumentException from the get call.
	 */
	public Date getLastDateTime(int dataLoadTypeId, DimensionID dimensionId, int statusId, SecurityDTO securityDTO) throws ODCSException
	{
		final String loggingPrefix = getLoggingPrefix("getLastDateTime()", securityDTO);

		Collection dtos = new ArrayList();
		
		Date lastDate = null;

		long lastTime = 0;
        
        //get MetadataETLStatus transactions for dataLoadTypeId, dimensionId, and statusId
        dtos = get(dataLoadTypeId, dimensionId, statusId, securityDTO);
        
        Collections.sort((List)dtos);
        
        for(Iterator itr = dtos.iterator(); itr.hasNext();)
        {
        	MetadataETLStatusDTO dto = (MetadataETLStatusDTO)itr.next();
        	
        	Date timeStamp = dto.getLastProcessedTimestamp();
        	
        	if(dto.getActionTypeId() == 3)
        	{
        		lastTime = 0;
        	}
        	else
        	{
        		if(timeStamp != null && timeStamp.getTime() > lastTime)
        			lastTime = timeStamp.getTime();
        	}
        }
        
        if(lastTime != 0)
    		lastDate = new Date(lastTime);
        
        return lastDate;
    }

	/**
	 * Joins the DAV base URL and the guid with exactly one slash between them: a base ending in
	 * "dav/" or "dav" both give "dav/" plus the guid. A null guid is appended as the text "null".
	 */
	public String getReportURI(String rptTransactionGuid, SecurityDTO securityDTO) throws ODCSException
	{
		final String loggingPrefix = getLoggingPrefix("getReportURI()", securityDTO);

		String reportURI = null;
		
		try
        {
        	String davURL = SASServicesFactory.getDAVUrl();
        	if(davURL.endsWith("/"))
        		reportURI = davURL + rptTransactionGuid;
        	else
        		reportURI = davURL + "/" + rptTransactionGuid;
        }
        catch(SASServicesException e) 
        {
            String message = loggingPrefix + "Error retrieving DAV URI for " +
            				" import Status report, on report guid: " + rptTransactionGuid + ".";
            logger.error(message, e);
            throw new ODCSException(message, e);
        }
        
        return reportURI;
	}

	/* OTHER WORKER METHODS (PRIVATE OR PACKAGE SCOPE) */
	private String getLoggingPrefix(String method, SecurityDTO securityDTO)
    {
        // Builds text such as "get() - u:null - ". The method part is left out when method is
        // null, and "null" stands in for a missing SecurityDTO.
        StringBuffer stringBuffer = new StringBuffer();

        if(method != null)
        {
            stringBuffer.append(method);
            stringBuffer.append(" - ");
        }

        stringBuffer.append("u:");

        if(securityDTO == null)
        {
            stringBuffer.append("null");
        }
        else
        {
            stringBuffer.append(securityDTO.getUserName());
        }
        stringBuffer.append(" - ");

        return stringBuffer.toString();
    }

	/* CONTAINER: LIFE CYCLE METHODS */
	public void ejbCreate()
	{
	    // The container calls this once per instance, so the home is resolved once and then reused
	    // by every business method on this instance.
	    try 
	    {
            etlStatusHome = (MetadataETLStatusLocalHome) 
            	new InitialContext().lookup("sas/solutions/odcs/MetadataETLStatus");
        } 
        catch (NamingException e) 
        {
            // The error is logged but not rethrown, so the instance is still created with no home.
            logger.error("ejbCreate() - Error creating session bean.", e);
        }
	}
	
}
