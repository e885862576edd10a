package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.svcs.events.sasbroker.EventMessageConversionException;

import java.util.Locale;
import java.util.Map;

/**
 * Built straight from the broadcast property map; the base class consumes the same map before this
 * class checks its own keys.
 */
public class ScorecardCopyEventMessage extends BaseCopyEventMessage {
    private String scorecardId;
    private String scorecardName;
    private String destinationId;
	private Locale locale;
       
    /**
     * Constructor
     * 
     * @param eventProps event properties 
     * @throws EventMessageConversionException
     */
    public ScorecardCopyEventMessage(Map eventProps) {
    	// The base constructor runs first, so any rejection it makes happens before the scorecard
    	// keys are examined.
    	super(eventProps);
        String scorecardId = (String) eventProps.get("ScorecardObject"); 
        String scorecardName = (String) eventProps.get("ScorecardObjectName"); 
        String destinationId = (String) eventProps.get("DestinationId"); 
        // Locale is optional and may stay null; the delegate passes it unchanged to resource
        // lookups.
        Locale locale =  (Locale) eventProps.get("locale");
        
        // Name, source id and destination id are required; a missing locale is not an error.
        if ( scorecardId == null || scorecardName == null || destinationId == null) {
           throw new EventMessageConversionException("Scorecard copy parameters not specified");
        }
        setScorecardId(scorecardId);
        setScorecardName(scorecardName);
        setDestinationId(destinationId);
        setLocale(locale);
    }

	/**
	 * scorecardId
	 * 
	 * @return the scorecardId
	 */
	public String getScorecardId() {
		return scorecardId;
	}
	/**
	 * scorecardName
	 * 
	 * @return the scorecardName
	 */
	public String getScorecardName() {
		return scorecardName;
	}
	/**
	 * destinationId
	 * 
	 * @return the destinationId
	 */
	public String getDestinationId() {
		return destinationId;
	}

	/**
	 * Set the scorecardId property
	 *  
	 * @param scorecardId the scorecardId to set
	 */
	public void setScorecardId(String scorecardId) {
		this.scorecardId = scorecardId;
	}

	/**
	 * Set the scorecardName property
	 * 
	 * @param scorecardName the scorecardName to set
	 */
	public void setScorecardName(String scorecardName) {
		this.scorecardName = scorecardName;
	}

	/**
	 * Set the destinationId property
	 * 
	 * @param destinationId the destinationId to set
	 */
	public void setDestinationId(String destinationId) {
		this.destinationId = destinationId;
	}

	/**
	 * locale
	 * 
	 * @return the locale
	 */
	public Locale getLocale() {
		return locale;
	}

	/**
	 * Set the locale property
	 * 
	 * @param locale the locale to set
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
	}	

}
