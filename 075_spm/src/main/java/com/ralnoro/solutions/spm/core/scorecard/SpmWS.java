/*
 * Serves scorecard data as strings for the session named by a logon ID. Most document methods go
 * through get_spm, which builds a SpmBusinessDelegate from the session's entity key, call one
 * method on it and return its toString. Attribute-filter and hierarchy lists go straight to
 * DumpUtility, and cell values go to ExternalValueUtility. Calls share no state but the static
 * logger: each one builds its own delegate or caches.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.services.util.SASServicesException;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.spm.core.persistence.DumpUtility;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.solutions.spm.core.services.ExternalValueUtility;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SpmWS {
	private static final Logger logger = Logger.getLogger( SpmWS.class );

	
	/**
	 * Wraps every failure in a ScorecardException that carries only the original message, after
	 * printing the stack trace. A ScorecardException thrown inside the try is rethrown by the last
	 * catch unchanged, so its key is not wrapped twice.
	 */
	private SpmBusinessDelegate get_spm( String logonID ) throws ScorecardException {
		SpmBusinessDelegate spm= null;
		SessionContextInterface cxt;
		try {
			cxt = SASServicesFactory.getSessionContext(logonID);
			// With assertions enabled a null context raises an AssertionError here, which no catch
			// below handles; otherwise the check below throws ScorecardException.
			assert( null != cxt ) ;
			if ( cxt == null )
				throw new ScorecardException("invalidSessionContext.ex.txt");
			spm = new SpmBusinessDelegate(cxt.getEntityKey());
		} catch (SASServicesException e) {
			e.printStackTrace();
			throw new ScorecardException(e.getMessage());
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new ScorecardException(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw e instanceof ScorecardException ? (ScorecardException) e : new ScorecardException(e.getMessage());
		}
		return spm;
	}

	/**
	 * Returns a new empty DTO and reads no session.
	 */
	public SPMCellValueDTO rommel(){
		return new SPMCellValueDTO();
	}

	/**
	 * Each document method builds a fresh delegate for the logon ID, so a bad or expired session
	 * fails every call on its own.
	 */
	public String getTemplateListDocument( String sasLogonID ) throws ScorecardException {
		return get_spm( sasLogonID ).getTemplateListDocument().toString();
	}

	public String getTemplateDocument( String sasLogonID, String templateID ) throws ScorecardException {
		return get_spm( sasLogonID ).getTemplateDocument(templateID).toString();
	}

	public String getProjectListDocument( String sasLogonID, String templateID ) throws ScorecardException {
		return get_spm( sasLogonID ).getProjectListDocument(templateID).toString();
	}

	public String getProjectDocument( String sasLogonID, String projectID ) 
            throws ScorecardException, ScorecardDataNotFoundException, 
                   ScorecardSecurityException {
		return get_spm( sasLogonID ).getProjectDocument(projectID).toString();
	}

	public String getProjectElementDocument( String sasLogonID, String projectID, String elementID ) throws ScorecardException {
		return get_spm( sasLogonID ).getProjectElementDocument(projectID,elementID).toString();
	}

	public String getScorecardElementDocument( String sasLogonID, String scorecardID, String elementID ) throws ScorecardException {
		return get_spm( sasLogonID ).getScorecardElementDocument(scorecardID, elementID).toString();
	}	

	public String getScorecardDocument( String sasLogonID, String scorecardID ) throws ScorecardException {
		return get_spm( sasLogonID ).getScorecardDocument(scorecardID).toString();
	}

	public String getElementDetailDocument( String sasLogonID, String elementID ) throws ScorecardException {
		return get_spm( sasLogonID ).getElementDetailDocument(elementID).toString();
	}
	
	public String getDiagramDocument( String sasLogonID, String diagramID, Date as_Of ) throws ScorecardException {
		// The session's entity key is passed along with fixed true and false flags; only the diagram
		// id and the as-of date come from the caller.
		SpmBusinessDelegate spm = get_spm( sasLogonID );
		return spm.getDiagramDocument( spm.get_sciEntityKey(),diagramID , as_Of, true, false).toString();
	}	

	/**
	 * Unlike the methods above, this takes the element id first, does not resolve the session
	 * here, and lets exceptions pass through without wrapping.
	 */
	public String getAttributeFilterListDocument(String elementId,
            String sasLogonID) throws Exception {
		return DumpUtility.getAttributeFilterListDocument(elementId, sasLogonID);
	}
	public String getHierarchiesListDocument(String elementId,
            String sasLogonID) throws Exception {
		return DumpUtility.getHierarchiesListDocument(elementId, sasLogonID);
	}
	/**
	 * Returns a list the same size and order as inputParms, whose items must all be
	 * SPMCellValueDTO. Inputs with equal unique keys get the same result object; for example, keys
	 * A, B, A cause two lookups and give [a, b, a], where both a are one instance.
	 */
	public List getSpmCellValues(String sasLogonId, List inputParms, boolean getChildData) throws Exception {
		ArrayList rs = new ArrayList();
		Iterator it = inputParms.iterator();
		HashMap dirtyCache = new HashMap();
		// Seven named sub-maps are handed to every lookup in this call so they can share data
		// across the loop; all are dropped on return.
		HashMap Cache = new HashMap();
		Cache.put("templateHM", new HashMap());
		Cache.put("projectHM", new HashMap());
		Cache.put("scorecardHM", new HashMap());
		Cache.put("elementTypeHM", new HashMap());
		Cache.put("elementHM", new HashMap());
		Cache.put("colListHM", new HashMap());
		Cache.put("elementColHM", new HashMap());
		
		while (it.hasNext()) {
			SPMCellValueDTO dto = (SPMCellValueDTO)it.next();
			String key = dto.getUniqueKey();
			SPMCellValueDTO dto1 = (SPMCellValueDTO)dirtyCache.get(key);
			// Only a miss triggers a lookup. If a lookup returns null, null is stored and the next
			// input with that key looks it up again.
			if (dto1 == null)
			{
				dto1 = ExternalValueUtility.getElementColumn( sasLogonId, dto, getChildData,Cache);
				dirtyCache.put(key, dto1);
			}
			rs.add(dto1);
		
		}
		return rs;
	}
	
	
	
	 public String getSpmCellValue(String sasLogonID,
             String templateName,
             String projectName,
             String scorecardName,
             String elementTypeName,
             String elementName,
             String attrLabel,
             long asOfDate)  throws Exception
	 {
		if(logger.isDebugEnabled()){
		 logger.debug("Parameters passed to SpmWS.getSpmCellValue() : ");
         // The value logged under the label entityKey is the logon ID.
         logger.debug("entityKey: "+sasLogonID);
		 logger.debug("templateName: "+templateName);
		 logger.debug("projectName: "+projectName);
		 logger.debug("scorecardName: "+scorecardName);
		 logger.debug("elementTypeName: "+elementTypeName);
		 logger.debug("elementName: "+elementName);
		 logger.debug("metricAttributeName: "+attrLabel);
		 logger.debug("date: "+asOfDate);
		}
         
         // A new SecurityDTO is built holding only the key of the one SecurityMgr returns for this
         // logon ID.
         SecurityDTO secDTO  = new SecurityDTO(SecurityMgr.getSecurityDTO(sasLogonID).getKey());
		
         if(logger.isDebugEnabled()){
			 logger.debug("secDTO: "+secDTO);
		 }
		 
		 // Items are found by names rather than ids, and the last two arguments are always false
		 // and null.
		 return ExternalValueUtility.getSpmCellValue(secDTO, templateName,  projectName,  scorecardName,  elementTypeName,  elementName,  attrLabel,  asOfDate, false, null);
	 }

}
