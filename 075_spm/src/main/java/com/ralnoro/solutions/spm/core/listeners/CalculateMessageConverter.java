/*
 * Turns the string property map of an incoming broker message into a CalculateEventMessage for a
 * recalculation run. The project, language and user ids are checked first. A missing entity key,
 * the user's locale and a missing project name are then filled in by the session, notification and
 * project services, in that order, because each later lookup uses the user id or entity key
 * settled by the earlier step. Period information must come either as a period id or as a start
 * and end date pair. Every rejected input surfaces as an EventMessageConversionException.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.services.events.broker.MessageInterface;
import com.ralnoro.services.events.broker.SecurityContext;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.notification.EmailNotificationHelper;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.services.ServiceWrapper;
import com.ralnoro.svcs.events.sasbroker.EventMessageConversionException;
import com.ralnoro.svcs.events.sasbroker.EventMessageConverterInterface;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * CalculateMessageConverter - this class will create a java object based on a proprietary Messageinterface Object
 */
public class CalculateMessageConverter implements EventMessageConverterInterface {

	/**
	 * Used only for the debug dump of the resolved event parameters further down.
	 */
	private static final Logger logger = Logger.getLogger(CalculateMessageConverter.class);

    /* Private Members */
    private static final String EMSG_NO_PROPERTIES = "No Properties passed in...aborting";

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public Object convert(MessageInterface message) {

        //get the parameters

        Map eventProps = message.getProperties();

        // A null or empty property map is rejected by the else branch at the end, so every lookup
        // below can assume the map exists.
        if ((eventProps != null)&&(!eventProps.isEmpty())) {
        	String projectId = (String)eventProps.get("projectid");
        	String languageId = (String)eventProps.get("languageid");
           
        	// Boolean.valueOf(String) yields true only for "true" in any letter case; an absent
        	// key or any other text becomes false.
        	Boolean migrateCells = Boolean.valueOf((String)eventProps.get("migratecells"));
            Boolean removeMigratedCells = Boolean.valueOf((String)eventProps.get("removemigratedcells"));
            String periodId = (String)eventProps.get("periodid");
            String startDateStr = (String)eventProps.get("startdate");
            String endDateStr = (String)eventProps.get("enddate");
            String userId = (String)eventProps.get("userid");
          
            String scEntityKey = (String)eventProps.get("scientitykey");
            String projectName = (String)eventProps.get("projectname");
            String scorecardId = (String)eventProps.get("scorecardid");
            Boolean includeChildren = Boolean.valueOf((String)eventProps.get("includechildren"));
            
            // These three ids have no fallback lookup, so the message fails here rather than
            // producing an event with no project, language or user.
            if(projectId == null || languageId == null || userId == null){
            	throw new EventMessageConversionException("Project parameters not specified");
            }
            
            // Trimming before the length test lets a key made only of spaces count as missing,
            // which triggers the session lookup.
            if(scEntityKey != null){
            	scEntityKey = scEntityKey.trim();
            }
			// With no usable entity key in the message, one is obtained by opening a session with
			// the credentials from the message's security context. The user id is also replaced by
			// the one that session reports.
			if (scEntityKey == null || scEntityKey.length() == 0)
			{
				// get the security context, so that we can get the userid, password and domain information
				SecurityContext secContext = message.getSecurityContext();
				SessionContextInterface sci = null;
		
            	String domain, userid, password;
				domain = secContext.getDomain();
				userid = secContext.getUserName();
				password = secContext.getUserPW();

                // Create a Session Context relative to the domain.
				try {
					if (sci == null)
						sci = ServiceWrapper.createSessionContext(userid, password, domain);

					scEntityKey = sci.getEntityKey();
					userId = SecurityMgr.getUserid(sci);
				
				}
				catch (Exception e) {
				}
		
				// Also reached when session creation threw: the key is then still null or empty,
				// so any failure there ends as a conversion error.
				if (scEntityKey == null || scEntityKey.length() == 0){
					 throw new EventMessageConversionException("userid, password, domain, or entitykey parameters not specified");
				}	
			}
			
			// The locale is looked up only after the entity key step because that step may have
			// replaced userId.
			Locale userLocale;
			try{
				//get the locale:
				userLocale = EmailNotificationHelper.getPreferredLocale(userId);
			}
			catch(Exception e){
				throw new EventMessageConversionException("Locale information could not be retrieved.");	
			}
			
			if(periodId != null){
				periodId = periodId.trim();
			}
			
			// A period id passes this check by being present, even if trimming left it empty. For
			// example, periodid "" with no dates passes, while no periodid and only a startdate
			// fails.
			if(periodId == null){
				if((startDateStr == null) || (endDateStr == null)){
					throw new EventMessageConversionException("Period information not specified");
				}
			}
			
            if(projectName != null){
            	projectName= projectName.trim();
            }
            
            // When the message carries no name, it is read from the project service using the
            // resolved entity key. Any failure there, including an unknown project id, falls back
            // to an empty name rather than rejecting the event.
            if(projectName == null || projectName.length() == 0){
            	ProjectOperationLite pol = new ProjectOperationLite(scEntityKey);
    			pol.setReturnLabels(true);
            	try{
	            	Project proj = pol.getProjectForId(projectId);
	            	projectName = proj.getName();
            	}
            	catch(Exception e){
            		projectName = "";
            	}
            }
            
            logger.debug("Event parameters: ");
            logger.debug("Project Id: " + projectId);
            logger.debug("Scorecard Id: " + scorecardId);
            logger.debug("Language Id: " + languageId);
            logger.debug("Migrate Cells: " + migrateCells);
            logger.debug("Remove Migrated Cells: " + removeMigratedCells);
            logger.debug("PeriodId: " + periodId);
            logger.debug("Start Date: " + startDateStr);
            logger.debug("End Date: " + endDateStr);
            logger.debug("User Locale: " + userLocale.toString());
            logger.debug("User Id: " + userId);
            logger.debug("ScEntity Key: " + scEntityKey);
            logger.debug("Project Name: " + projectName);
            logger.debug("Scorecard Id: " + scorecardId);
            logger.debug("Include Children: " + includeChildren);
           
            if(migrateCells == null){
            	migrateCells = false;
            }
            
            if(removeMigratedCells == null){
            	removeMigratedCells = false;
            }
            
            if(includeChildren == null){
            	includeChildren = false;
            }
           
                       
            Date startDate = null;
            Date endDate = null;
            // Dates are parsed only as a pair; a single date is ignored and both stay null, which
            // the earlier check allows only when a period id was supplied.
            if(startDateStr != null && endDateStr != null){
		        // Create the format:
		        DateFormat parser = new SimpleDateFormat("MMddyyyy");
		        
		        try {
		            // Trimming happens inside the try so that surrounding spaces do not make an
		            // otherwise valid string fail to parse.
		            startDateStr = startDateStr.trim();
		            endDateStr = endDateStr.trim();
		            
		            startDate = parser.parse(startDateStr);
		            endDate = parser.parse(endDateStr);
		
		        } catch (ParseException e) {
		            throw new EventMessageConversionException("Date information could not be parsed correctly.");
		            
		        }
            }
        
	        //Create Object to hold values
	        CalculateEventMessage calcSettings = new CalculateEventMessage(projectId, scorecardId, migrateCells, removeMigratedCells, startDate, endDate,
	                    periodId, languageId, userLocale, userId, scEntityKey, projectName, includeChildren);
 
            return calcSettings;
        }
        else{
        	throw new EventMessageConversionException(EMSG_NO_PROPERTIES);
        }
        
    }

    
}
