package com.ralnoro.solutions.spm.core.services;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.solutions.commons.util.SolutionsURL;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.operations.ColumnDefinitionOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperation;
import com.ralnoro.solutions.spm.core.scorecard.SPMCellValueDTO;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

//==============================================================================================
// ExternalValueUtility
// This class houses some auxiliary methods to get the values from BIP integrated reports.
//==============================================================================================
public class ExternalValueUtility {
	/**
	 * Shared by all static methods; the debug blocks below check isDebugEnabled once per call so
	 * the string concatenation is skipped when debug logging is off.
	 */
	private static final Logger logger = Logger.getLogger( ExternalValueUtility.class );

	public static final String CHARACTER_ENCODING_OUTPUT_DEFAULT = "DEFAULT";

	//----------------------------------------------------------------------------------------------
	// getSpmCellValue
	// Returns the value of an SPM Cell (ElementColumn).  The values for the identifiers are human 
	// readable.
	//
	// If the metricAttr is not found, and empty String ("") will be returned.
	//
	// PARAMETERS:
	// spmSecurityDTO: the security DTO carrying the entity key.
	// templateName: the template that contains the Element Column.
	// projectName: the name of the project that contains the Element Column.
	// scorecardName: the name of the scorecard that contains the Element Column.
	// elementTypeName: the name of the elementType that contains the Element Column.
	// elementName: the name of the element that contains the scorecard.
	// metricAttr: the name of the metric attribute of the Element Column.
	// date: the date of the Element Column
	// 
	// RETURN VALUE:
	// if the metric attribute is found: The element column will be identified and the value of the
	//	 metric attribute will be retrieved.  NOTE: This can be empty string "" if a value has not yet
	//	 been set in SPM.
	// if the metric attribute is NOT found: An empty String ("").
	//
	//----------------------------------------------------------------------------------------------
	public static String getSpmCellValue(
	SecurityDTO spmSecurityDTO,
	String templateName,
	String projectName,
	String scorecardName,
	String elementTypeName,
	String elementName,
	String metricAttr,
	long date ) throws Exception	{
		// Delegates with useEntityKeyInURL false and a null cache, so every lookup goes to the
		// database on each call.
		String returnValue = ExternalValueUtility.getSpmCellValue(spmSecurityDTO,templateName,projectName,scorecardName,elementTypeName,elementName,metricAttr,date,false,null);

		return returnValue;
	}

	//----------------------------------------------------------------------------------------------
	// getSpmCellValue
	// Returns the value of an SPM Cell (ElementColumn).  The values for the identifiers are human 
	// readable.
	//
	// If the metricAttr is not found, and empty String ("") will be returned.
	//
	// PARAMETERS:
	// spmSecurityDTO: the security DTO carrying the entity key.
	// templateName: the template that contains the Element Column.
	// projectName: the name of the project that contains the Element Column.
	// scorecardName: the name of the scorecard that contains the Element Column.
	// elementTypeName: the name of the elementType that contains the Element Column.
	// elementName: the name of the element that contains the scorecard.
	// metricAttr: the name of the metric attribute of the Element Column.
	// date: the date of the Element Column
	// useEntityKeyInURL: if false - we assume that the local hostname will be used to construct 
	//	 intelligent links for this cell.  If true, the entityKey is added to the URL.
	// cache: HashMap of caches, or null to read everything from the database.
	// 
	// RETURN VALUE:
	// if the metric attribute is found: The element column will be identified and the value of the
	//	 metric attribute will be retrieved.  NOTE: This can be empty string "" if a value has not yet
	//	 been set in SPM.
	// if the metric attribute is NOT found: An empty String ("").
	//
	//----------------------------------------------------------------------------------------------
	public static String getSpmCellValue(
	SecurityDTO spmSecurityDTO,
	String templateName,
	String projectName,
	String scorecardName,
	String elementTypeName,
	String elementName,
	String metricAttr,
	long date,
	boolean useEntityKeyInURL,
	HashMap cache) throws Exception	{
		// The DTO carries the identifiers in and the values and URLs back out; getElementColumn
		// fills it in place and returns the same object.
		SPMCellValueDTO scDTO = new SPMCellValueDTO(templateName, projectName, scorecardName, elementTypeName, elementName, metricAttr, date);

		SPMCellValueDTO returnValue = ExternalValueUtility.getElementColumn(
				spmSecurityDTO.getEntityKey(), scDTO, useEntityKeyInURL, cache);
		// The map is keyed by each column definition's name, so a metricAttr whose definition or
		// element column is not found gives no entry here.
		String returnSValue = (String)returnValue.getMetricAttrValues().get(metricAttr);

		return returnSValue;
	}

	/**
	 * Get the SPM Cell Value from the ElementColumn
	 * 
	 * @param column  ElementColumn
	 * @return ""	If there's a problem getting the value
	 */
	public static String getSpmCellValue(ElementColumn column) throws Exception {
		// Starts as "" so both a null value and a failure while reading it give the empty string
		// instead of an exception.
		String returnValue = "";

		try
		{
		 	Double value = column.getValue();
			if( value == null )
			{
				returnValue = "";
			}
			else
			{
				// Double.toString renders whole numbers with a trailing ".0", e.g. 12.0 becomes
				// "12.0", and large or tiny values in exponent form.
				returnValue = value.toString();
			}
		}
		catch(Exception e)
		{
			// Errors are logged and swallowed, so callers cannot tell a failed read from an unset
			// value.
			logger.error("Error getting Spm cell value: " + e);
		}
		
		return returnValue;
	}

	//----------------------------------------------------------------------------------------------
	// getGeneratedUrl
	// Returns the URL to access an object in Spm.  
	//
	// PARAMETERS
	// ec: the record from SPM_ELEMENT_COLUMN represents the cell.  This record will have the
	//	 DIRECTIVE_ and DIRECTIVE_PARMS attributes needed to construct a dynamic URL.  If it is
	//	 null, the default URL to a period within the element column will be returned.
	// sessionId: if not null, it is added to the URL as the session id parameter.
	// spmUrlLocation: this is needed to construct a URL if the DIRECTIVE_ attribute is expanded
	//	 for some reason.
	// templateId: this is needed to construct a URL if the DIRECTIVE_ attribute is expanded
	//	 for some reason.
	// projectId: this is needed to construct a URL if the DIRECTIVE_ attribute is expanded
	//	 for some reason.
	// scorecardId: this is needed to construct a URL if the DIRECTIVE_ attribute is expanded
	//	 for some reason.
	// elementTypeId: this is needed to construct a URL if the DIRECTIVE_ attribute is expanded
	//	 for some reason.
	// date: this is needed to construct a URL if the DIRECTIVE_ attribute is expanded
	//	 for some reason.
	// 
	// Returns the URL as a String.
	//----------------------------------------------------------------------------------------------
	public static String getGeneratedUrl(
	ElementColumn ec,
	String sessionId,
	String spmUrlLocation,
	String templateId,
	String projectId,
	String scorecardId,
	String elementTypeId,
	String date) throws Exception	{
		boolean debugEnabled = logger.isDebugEnabled();
		if(debugEnabled) {
			logger.debug("Parameters passed to ExternalValueUtility.getGeneratedUrl() : ");
			logger.debug("ec: "+ec);
			logger.debug("spmUrlLocation: "+spmUrlLocation);
			logger.debug("templateId: "+templateId);
			logger.debug("projectId: "+projectId);
			logger.debug("scorecardId: "+scorecardId);
			logger.debug("tableId: "+elementTypeId);
			logger.debug("date: "+date);
		}
		String returnValue = "";

		// ec is dereferenced right away, so a null ec throws here even though the header describes
		// a default for it.
		String directive = ec.getDirective();
		String directiveParms = ec.getDirectiveParms();

		// A non-empty directive decides the whole URL; only when it is null or "" is the default
		// ContentManager_View_SPMProject URL built from the ids.
		if(directive != null && directive.length() > 0) {
			if(debugEnabled) {
				logger.debug("cell had a directive on it, building appropriate url.");
			}
			//**********************************************************
			// The ElementColumn has a directive on it.  In this case,
			// we will base everything off of that directive and its
			// parms.
			//**********************************************************

			// Check to see if the directive parms is null
			if( directiveParms == null )
			{
				// If it is null then we will default the directiveParms
				// to a blank string
				directiveParms = "";
			}

			// Kept separate so directiveParms is not changed when the session id is appended.
			String tempDirectiveParms = "";
			if(directiveParms != null && directiveParms.compareTo("") != 0) {
				//**********************************************************
				// If the directiveParms have anything in the string,
				// that means that the directive parms are specified.
				// here, we'll just reuse the directiveParms -- there's
				// no need to create anything.
				//**********************************************************

				// Do not modify directiveParms, instead, create a new object
				if(sessionId != null)
					tempDirectiveParms = directiveParms + "&" +
										 "saspfs_sessionid" + "=" + sessionId;
				else
					tempDirectiveParms = directiveParms;

				// in case the generated URL contains a session information
				// replace the value of tempDirectiveParms with the session info.
				// in case the url generated is not contained in the URL, encode
				// it so it can be used in the /Director.do?_directive=?url=<generated>
				String decodedUrl = URLDecoder.decode(tempDirectiveParms, "UTF-8");
				// If the decoded parms already contain this Director path they are taken to be a
				// finished URL and returned unchanged.
				String goManagerPattern = "/Director.do?_directive=";

				if(decodedUrl.indexOf(goManagerPattern)>=0) {
					returnValue = tempDirectiveParms;
				} else {
					// Each probe below looks up one registered application URI and checks whether
					// the decoded parms contain it. The first hit sets belongToSASApplication,
					// which makes every later probe skip. A lookup that throws just means that
					// application is not registered.
					CommonLocator cl = CommonLocator.getInstance();
					boolean belongToSASApplication = false;
					String sasAppUrl = null;

					// try the SPM location
					try {
						if( belongToSASApplication == false &&
								(sasAppUrl = cl.getApplicationInfo("Strategic Performance Management").getUri()) != null && 
								decodedUrl.indexOf(sasAppUrl) >= 0) {

							belongToSASApplication = true;
						}
					} catch(Exception e) {/*ignore since it is suppose to fail */}

					// try Common solution location
					try {
						if( belongToSASApplication == false &&
								(sasAppUrl = cl.getApplicationInfo("Solutions Common").getUri()) != null && 
								decodedUrl.indexOf(sasAppUrl) >= 0) {

							belongToSASApplication = true;
						}
					} catch(Exception e) {/*ignore since it is suppose to fail */}

					// Try FMS location
					try {
						if( belongToSASApplication == false &&
								 (sasAppUrl = cl.getApplicationInfo("Financial Management Solutions").getUri()) != null && 
								decodedUrl.indexOf(sasAppUrl) >= 0) {

							belongToSASApplication = true;
						}
					} catch(Exception e) {/*ignore since it is suppose to fail */}

					// Try HCM location
					try {
						if( belongToSASApplication == false &&
							(sasAppUrl = cl.getApplicationInfo("Human Capital Management").getUri()) != null && 
							decodedUrl.indexOf(sasAppUrl) >= 0) {

							belongToSASApplication = true;
						}
					} catch(Exception e) {/*ignore since it is suppose to fail */}

					// Try ITMS location
					try {
						if( belongToSASApplication == false &&
							(sasAppUrl = cl.getApplicationInfo("IT Management Solutions").getUri()) != null && 
							decodedUrl.indexOf(sasAppUrl) >= 0) {

							belongToSASApplication = true;
						}
					} catch(Exception e) {/*ignore since it is suppose to fail */}


					// Try SRM location
					try {
						if( belongToSASApplication == false &&
							(sasAppUrl = cl.getApplicationInfo("SRM").getUri()) != null && 
							decodedUrl.indexOf(sasAppUrl) >= 0) {

							belongToSASApplication = true;
						}
					} catch(Exception e) {/*ignore since it is suppose to fail */}

					// Try Marketing Automation location
					try {
						if( belongToSASApplication == false &&
							(sasAppUrl = cl.getApplicationInfo("Marketing Automation").getUri()) != null && 
							decodedUrl.indexOf(sasAppUrl) >= 0) {

							belongToSASApplication = true;
						}
					} catch(Exception e) {/*ignore since it is suppose to fail */}

					// Try SASDoc location
					try {
						if( belongToSASApplication == false &&
							(sasAppUrl = cl.getApplicationInfo("SASDoc").getUri()) != null && 
							decodedUrl.indexOf(sasAppUrl) >= 0) {

							belongToSASApplication = true;
						}
					} catch(Exception e) {/*ignore since it is suppose to fail */}

					// Try BIP Service location
					try {
						if( belongToSASApplication == false &&
							(sasAppUrl = cl.getApplicationInfo("BIP Service").getUri()) != null && 
							decodedUrl.indexOf(sasAppUrl) >= 0) {

							belongToSASApplication = true;
						}
					} catch(Exception e) {/*ignore since it is suppose to fail */}


					// not a SAS Application url, we'll need to
					// encode it.
					if(belongToSASApplication == true) {
						// this is source is from a SAS application to just use it
						returnValue = tempDirectiveParms;
					} else {
						// For URL_Redirect parms that do not start with "url=", a known session id
						// replaces the parms entirely with only the session parameter.
						if(directive.equals("URL_Redirect") &&
							decodedUrl.startsWith("url=") == false) {
							// this url generator only accept "Out" and redirect. so there
							// is no need the SPM url for base URL, the the HOST will be unknown
							// so construct it using the current session id.
							if(sessionId != null)
								tempDirectiveParms = "saspfs_sessionid" + "=" + sessionId;
						
						}
						// Anything that is not recognized as an application URL is wrapped as the
						// url= parameter of a Director request.
						returnValue = SolutionsURL.createURL("",
									  	   		 			 directive,
									  	   		 			 "Strategic Performance Management",
									  	   		 			 "url=" + tempDirectiveParms);
					}
				}
			} else {
				//**********************************************************
				// If the directiveParms have nothing in the string,
				// we'll have to create any needed parms.  This is most
				// likely for the "OUT" directive.
				//**********************************************************

				// Check to see if a session id was passed in;
				// if it was then we can use that as a parm
				String infoKeysig = "";
				// With no directive parms the session id is the only parameter; with no session id
				// too, the parameter string is empty.
				if(sessionId != null)
					infoKeysig = "saspfs_sessionid" + "=" + sessionId;

				returnValue = SolutionsURL.createURL("",
													 directive,
													 "Strategic Performance Management",
													 infoKeysig);
			}
		} else {
			if(debugEnabled) {
				logger.debug("cell did NOT have a directive on it, building appropriate url.");
			}
			// The ElementColumn does NOT have a directive on it.  In this case,
			// we will need to build a whole URL to the proper business level
			// object.
			StringBuffer localStringBuffer = new StringBuffer();

			// A null spmUrlLocation or id is appended as the text "null". date is expected in the
			// MMddyyyy form that getElementColumn passes in.
			localStringBuffer.append(spmUrlLocation);
			localStringBuffer.append("/Director.do?_directive=");
			localStringBuffer.append("ContentManager_View_SPMProject");
			localStringBuffer.append("&getUrl=yes");
			localStringBuffer.append("&");
			localStringBuffer.append("o1=");
			localStringBuffer.append("0");
			localStringBuffer.append("&");
			localStringBuffer.append("tp=");
			localStringBuffer.append(templateId);
			localStringBuffer.append("&");
			localStringBuffer.append("pj=");
			localStringBuffer.append(projectId);
			localStringBuffer.append("&");
			localStringBuffer.append("sc=");
			localStringBuffer.append(scorecardId);
			localStringBuffer.append("&");
			localStringBuffer.append("tb=");
			localStringBuffer.append(elementTypeId);
			localStringBuffer.append("&");
			localStringBuffer.append("dt=");
			localStringBuffer.append(date);

			// Check to see if a session id is spec'd, if it is, create the url
			// with the sessionid parameter.  Otherwise, just return minimum url
			// to the period.
			if(sessionId != null) {
				localStringBuffer.append("&");
				localStringBuffer.append("saspfs_sessionid");
				localStringBuffer.append("=");
				localStringBuffer.append(sessionId);
			}
			returnValue = localStringBuffer.toString();
		}
		if(debugEnabled) {
			logger.debug("Url to return: " + returnValue);
		}
		return(returnValue);
	}


	/**
	 * Search the ElementColumn given the spmCell (SPMCellValueDTO).
	 * 
	 * This method builds the URL to access the cell value and then
	 * places the value with the label and url into the SPMCellValueDTO's
	 * metricAttrValues and urls HashMap instance.
	 * 
	 * @param pentityKey	the user entityKey -- it is needed to get ElementColumn using the
	 * 					META data.
	 * @param spmCell	the definition of the cell to retrieve + the container to retrieve
	 * 					+ cache the values + cache metric metadata.
	 * @param columnsFromTemplate	if true all columndef from Template are used else they are used from Elements.
	 * @param cache	HashMap of caches.
	 * 
	 * @see SPMCellValueDTO
	 * 
	 * @return SPMCellValueDTO
	 *  
	 * @throws Exception
	 */
	public static SPMCellValueDTO getElementColumn(
	String pentityKey,
	SPMCellValueDTO spmCell,
	boolean columnsFromTemplate,
	HashMap cache) throws Exception
	{
		// Stays null only if the body throws, and every exception is rethrown, so callers never
		// get null back.
		SPMCellValueDTO returnSpmCell = null;

		try
		{
			boolean debugEnabled = logger.isDebugEnabled();
			if(debugEnabled) {
				logger.debug("Parameters passed to ExternalValueUtility.getElementColumn() : ");
				logger.debug("entityKey: "+pentityKey);
				logger.debug("templateName: "+spmCell.getTemplateName());
				logger.debug("projectName: "+spmCell.getProjectName());
				logger.debug("scorecardName: "+spmCell.getScorecardName());
				logger.debug("elementTypeName: "+spmCell.getElementTypeName());
				logger.debug("elementName: "+spmCell.getElementName());
				logger.debug("metricAttributes: "+spmCell.getMetricAttrValues());
				logger.debug("date: "+spmCell.getDate());
			}

			// using entityKey and entitymetadata to identify FK
			String entityKey = pentityKey;
			String templateName = spmCell.getTemplateName();
			String projectName = spmCell.getProjectName();
			String scorecardName = spmCell.getScorecardName();
			String elementTypeName = spmCell.getElementTypeName();
			String elementName = spmCell.getElementName();
			HashMap metricAttrValues = spmCell.getMetricAttrValues();

			// A null map makes the cell look up nothing when column definitions come from the
			// element path, because that path iterates these keys.
			if(metricAttrValues == null)
				metricAttrValues = new HashMap();
			Template template = null;
			Project project = null;
			Scorecard scorecard = null;
			ElementType elementType = null;
			Element element = null;
			List metricsList = null;

			// Every cache must carry the HashMaps templateHM, projectHM, scorecardHM,
			// elementTypeHM, elementHM, colListHM and elementColHM, or a NullPointerException
			// follows.
			if(cache != null) {
				HashMap templateHM = (HashMap)cache.get("templateHM");

				// Get the template.
				template = (Template)templateHM.get(templateName);
				// A lookup that finds no match stores null, so a missing template is queried again
				// on every call and is never cached as absent. Each later level then fails on
				// getId() of the null parent.
				if(template == null) {
					template = getTemplateByLabel(entityKey, templateName);
					templateHM.put(templateName, template);
				}

				HashMap projectHM = (HashMap)cache.get("projectHM");
				StringBuffer keyBuffer = new StringBuffer();

				// Keys are plain concatenations with no separator, so name "a1" with id "2" and
				// name "a" with id "12" both give "a12" and share an entry.
				keyBuffer.append(projectName);
				keyBuffer.append(template.getId());

				String key = keyBuffer.toString();
				project = (Project)projectHM.get(key);
				if(project == null) {
					// Get the project - pass in the template from above.
					project = getProjectByLabel(entityKey, projectName, template);
					projectHM.put(key, project);
				}

				HashMap scorecardHM = (HashMap)cache.get("scorecardHM");
				keyBuffer = new StringBuffer();
				keyBuffer.append(scorecardName);
				keyBuffer.append(project.getId());
				keyBuffer.append(template.getId());
				key = keyBuffer.toString();

				scorecard = (Scorecard)scorecardHM.get(key);

				if(scorecard == null) {
					// Get the scorecard -- the user will already know this stuff
					scorecard = getScorecardByLabel(entityKey, spmCell.getScorecardName(),	project, template);
					scorecardHM.put(key, scorecard);
				}

				HashMap etHM = (HashMap)cache.get("elementTypeHM");
				keyBuffer = new StringBuffer();
				keyBuffer.append(elementTypeName);
				keyBuffer.append(template.getId());
				key = keyBuffer.toString();

				elementType = (ElementType)etHM.get(key);
				if(elementType == null) {
					// The template passed in...
					elementType = getElementTypeByLabel(entityKey, spmCell.getElementTypeName(), template);
					etHM.put(key, elementType);
				}


				HashMap elementHM = (HashMap)cache.get("elementHM");
				keyBuffer = new StringBuffer();
				keyBuffer.append(elementName);
				keyBuffer.append(elementType.getId());
				keyBuffer.append(scorecard.getId());
				// we need to make life easys for the use, and made it elements are unique
				// across different template
				// that is for table "101" in Template1, we are not going to use
				// the exact table "101" in the Template2 even if the design in 
				// Template1 and Template2 are the same.
				keyBuffer.append(template.getId());
				key = keyBuffer.toString();

				element = (Element)elementHM.get(key);
				if(element == null) {
					element = getElementByLabel(entityKey, spmCell.getElementName(), elementType, scorecard, template);
					elementHM.put(key, element);
				}

				HashMap colListHM = (HashMap)cache.get("colListHM");
				keyBuffer = new StringBuffer();
				keyBuffer.append(template.getId());
				// The boolean is part of the key, so template-wide lists and per-request lists for
				// the same template are cached separately. A per-request list is also keyed by
				// the requested metricAttr keys.
				keyBuffer.append(columnsFromTemplate);
				if(columnsFromTemplate == false)
					keyBuffer.append(metricAttrValues.keySet());
				key = keyBuffer.toString();

				metricsList = (List)colListHM.get(key);
				if(metricsList == null) {
					if(columnsFromTemplate == false) {
						metricsList = new ArrayList();
						// look up the column definition for each requested metric attribute label
						for(Iterator metrcIter = metricAttrValues.keySet().iterator(); metrcIter.hasNext();) {
							String metricAttrLabel = (String)metrcIter.next();
							// A label with no match is skipped.
							ColumnDefinition md = getMetricAttributeByLabel(entityKey, metricAttrLabel, template); 
							if(md != null)
								metricsList.add(md);
						}
					} else
						metricsList = new ColumnDefinitionOperation(entityKey).getColumnDefsForTemplateId(template.getId());
					colListHM.put(key, metricsList);
				}
			} else {
				// Get the template.
				template = getTemplateByLabel(entityKey, templateName);
				// Get the project - pass in the template from above.
				project = getProjectByLabel(entityKey, projectName, template);
				// Get the scorecard -- need the project and template from above.
				scorecard = getScorecardByLabel(entityKey, spmCell.getScorecardName(),
						project, template);
				elementType = getElementTypeByLabel(entityKey, spmCell.getElementTypeName(), template);        
				element = getElementByLabel(entityKey, spmCell.getElementName(), elementType, scorecard, template);

				// need a list for the getElementColumnFor method
				metricsList = new ArrayList();
				// look up the column definition for each requested metric attribute label
				if(columnsFromTemplate == false) {
					for(Iterator metrcIter = metricAttrValues.keySet().iterator(); metrcIter.hasNext();) {
						String metricAttrLabel = (String)metrcIter.next();
						ColumnDefinition md = getMetricAttributeByLabel(entityKey, metricAttrLabel, template); 
						if(md != null)
							metricsList.add(md);
					}
				} else 
					metricsList = new ColumnDefinitionOperation(entityKey).getColumnDefsForTemplateId(template.getId());
			}

			// loop thru the all the metrics returned
			Iterator metricIter = metricsList.iterator();

			// get urls from DTO
			HashMap urlsHM = spmCell.getUrls();
			if(urlsHM == null)
				urlsHM = new HashMap();

			// Finds the time period of the element's period type that contains the requested date
			// for this project. It is part of the element-column cache key.
			TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(entityKey);
			Date trDate = new Date(spmCell.getDate());
			TimePeriod currentTimePeriod = timePeriodUtil.getTimePeriod(project, trDate, element.getPeriodType());

			ElementColumnOperation ecOperation = new ElementColumnOperation(entityKey);

			ElementColumn elementColumn = null;

			while(metricIter.hasNext()) { 
				ColumnDefinition md = (ColumnDefinition)metricIter.next();

				// we have a fail attempt to read the element column for the 
				// metric definition "md", then continue to the next definition 
				// in the list.
				boolean continueNextMetricDef = false;
				// Now we have the metric, we will make a call to get the element
				// column.  If our element column is found, its value and URL are
				// stored in the cell DTO.
				if(cache != null) {
					HashMap elementColumnHM = (HashMap)cache.get("elementColHM");
					StringBuffer keyBuffer = new StringBuffer();

					keyBuffer.append(element.getId());
					keyBuffer.append(md.getId());
					keyBuffer.append(currentTimePeriod.getId());

					Object elementColumnObj = elementColumnHM.get(keyBuffer.toString());
					if(elementColumnObj == null) {
						// get element column from database
						elementColumn = ecOperation.getElementColumnFor(element.getId(), md.getId(), currentTimePeriod.getId());
						if(elementColumn == null) {
							// A "noec" marker records a known-missing column so the database is
							// not asked again; any non-ElementColumn entry is treated as missing.
							elementColumnHM.put(keyBuffer.toString(), "noec");
							continueNextMetricDef = true;
						} else
							elementColumnHM.put(keyBuffer.toString(), elementColumn);

					} else {
						if(elementColumnObj instanceof ElementColumn)
							elementColumn = (ElementColumn)elementColumnObj;
						else
							continueNextMetricDef = true;
					}
				} else { // no cache - get element column from database
					elementColumn = ecOperation.getElementColumnFor(element.getId(), md.getId(), currentTimePeriod.getId());
					if(elementColumn == null) {
						continueNextMetricDef = true;
					}
				}

				// A missing column leaves its metric out of both maps and does not stop the
				// remaining metrics.
				if(continueNextMetricDef == true)
					continue;

				String metricAttrName = md.getName();
				// This overwrites whatever value the caller put under this key, since entries are
				// stored under the definition name.
				metricAttrValues.put(metricAttrName, getSpmCellValue(elementColumn));

				String daURL = (String)urlsHM.get(md.getName());

				// A URL the caller already supplied for this metric is kept; only missing or empty
				// entries are generated.
				if(daURL == null || "".equals(daURL)) {
					// get the URL for this element column
					SimpleDateFormat dfForEC = new SimpleDateFormat("MMddyyyy");
					// This carries the entity key into the sessionId parameter
					// of getGeneratedUrl, and only when the DTO asks for it.
					String urlEntityKey = null;
					if(spmCell.isUseEntityKeyInURL())
						urlEntityKey = pentityKey;

					daURL = ExternalValueUtility.getGeneratedUrl(elementColumn,
							   urlEntityKey,
							   spmCell.getSpmUrlLocation(),
							   template.getId(),
							   project.getId(),
							   scorecard.getId(),
							   elementType.getId(),
							   dfForEC.format(trDate));

					urlsHM.put(metricAttrName, daURL);
				}
			}


			// Sets the maps back explicitly because fresh maps may have been created above when
			// the DTO held null.
			spmCell.setMetricAttrValues(metricAttrValues);
			spmCell.setUrls(urlsHM);

			returnSpmCell = spmCell;
		}
		catch(Exception e)
		{
			// Logs and prints the stack trace, then rethrows the same exception so callers still
			// see it.
			logger.error("Error getting Spm ElementColumn: " + e);
			e.printStackTrace();
			throw e;
		}
		return returnSpmCell;
	}

	/**
	 * This method iterates through the templates and get the template
	 * by comparing the template name against the names of all 
	 * templates in the repository for this entity.
	 * 
	 * @param entityKey
	 * @param label
	 * @return the matching template, or null
	 * @throws Exception
	 */
	private static Template getTemplateByLabel(String entityKey, String label) throws Exception {
		// Get the template.
		TemplateOperation templateOp = new TemplateOperation(entityKey);
		// Loads every template for the entity and matches names case-sensitively; the first exact
		// match wins and no match gives null.
		List templates = templateOp.getAllTemplates();
		Template template = null;

		for(int tempIndex=0; tempIndex<templates.size(); tempIndex++) {
			template = (Template)templates.get(tempIndex);
			if(template.getName().equals(label)) {
				break;
			}
			template = null;
		}
		return template;
	}

	/**
	 * This method retrieves the Projects in Spm that match the passed in
	 * label.  This method then iterates over the projects returned from Spm and
	 * looks to see if the project name and the passed in label match.  If they
	 * do, the project is returned.  If they don't match a null is returned.
	 * So, the project will be returned if it exists or a null value will be 
	 * returned.
	 * 
	 * @param entityKey
	 * @param label
	 * @param template
	 * @return the matching project, or null
	 * @throws Exception
	 */
	private static Project getProjectByLabel(String entityKey, String label, Template template) throws Exception {
		ProjectOperation projectOp = new ProjectOperation(entityKey);

		// the culture used is the default culture id of the template
		// that exists in SPM.
		List projectList = projectOp.getProjectsForLabel(template.getDefaultCultureId(), label);
		Project project = null;

		for(int pIndex=0; pIndex<projectList.size(); pIndex++) {
			project = (Project)projectList.get(pIndex);

			// getTemplateId() is called on each candidate, so a project without a template id
			// would throw here.
			if(project.getTemplateId().equals(template.getId())) {
				if(project.getName().equals(label)) {
					return(project);
				}
			}
			project = null;
		}

		return(project);
	}

	/**
	 * This method iterates over the scorecards returned from Spm to see if
	 * an scorecard exists in Spm with the same label.  If one does, the match
	 * scorecard object is returned.  If not, null is returned.
	 * 
	 * @param entityKey
	 * @param label
	 * @param project
	 * @param template
	 * @return the matching scorecard, or null
	 * @throws Exception
	 */
	private static Scorecard getScorecardByLabel(String entityKey, String label, Project project, Template template) throws Exception {
		ScorecardOperation scorecardOp = new ScorecardOperation(entityKey);

		// the culture used is the default culture id of the template
		// that exists in SPM.
		List scorecards = scorecardOp.getAllScorecardsForLabel(
				template.getDefaultCultureId(), label, project.getId());

		Scorecard scorecard = null;

		for(int scoreIndex=0; scoreIndex<scorecards.size(); scoreIndex++) {
			scorecard = (Scorecard)scorecards.get(scoreIndex);
			if(scorecard.getName().equals(label)) {
				break;
			}

			scorecard = null;
		}
		return(scorecard);
	}

	/**
	 * This method iterates over the element types returned from Spm to see if
	 * an element type exists in Spm with the same label.  If one does, the match
	 * element type object is returned.  If not, null is returned.
	 * 
	 * @param entityKey
	 * @param label
	 * @param template
	 * @return the matching element type, or null
	 * @throws Exception
	 */
	private static ElementType getElementTypeByLabel(String entityKey, String label, Template template) throws Exception {
		ElementTypeOperation elementTypeOp = new ElementTypeOperation(entityKey);

		// the culture used is the default culture id of the template
		// that exists in SPM.
		List elementTypes = elementTypeOp.getElementTypesForLabel(
				template.getDefaultCultureId(), label,
				template.getId());
		ElementType elementType = null;
		for(int eTypeIdx=0; eTypeIdx<elementTypes.size(); eTypeIdx++) {
			elementType = (ElementType)elementTypes.get(eTypeIdx);
			if(elementType.getName().equals(label)) {
				break;
			}
			elementType = null;
		}

		return(elementType);
	}

	/**
	 * This method iterates over the elements returned from Spm to see if
	 * an element exists in Spm with the same label.  If one does, the match
	 * element object is returned.  If not, null is returned.
	 * 
	 * @param entityKey
	 * @param label
	 * @param elementType
	 * @param scorecard used to make the element unique across different template but different probject
	 * @param template
	 * @return the matching element, or null
	 * @throws Exception
	 */
	private static Element getElementByLabel(String entityKey, String label, ElementType elementType, Scorecard scorecard, Template template) throws Exception {
		ElementOperation elementOp = new ElementOperation(entityKey);

		// the culture used is the default culture id of the template
		// that exists in SPM.
		List elements = elementOp.getElementsForLabel(
				template.getDefaultCultureId(), label,
				elementType.getId(), scorecard.getId());
		Element element = null;
		for(int elemIdx=0; elemIdx<elements.size(); elemIdx++) {
			element = (Element)elements.get(elemIdx);
			if(element.getName().equals(label)) {
				break;
			}
			element = null;
		}
		return(element);
	}

	/**
	 * This method iterates over the metric attributes returned from Spm to see if
	 * a metric attribute exists in Spm with the same label.  If one does, the match
	 * metric object is returned.  If not, null is returned.
	 * 
	 * @param entityKey
	 * @param label
	 * @param template
	 * @return the matching column definition, or null
	 * @throws Exception
	 */
	private static ColumnDefinition getMetricAttributeByLabel(String entityKey, String label, Template template) throws Exception {
		ColumnDefinitionOperation columnDefOp = new ColumnDefinitionOperation(entityKey);

		// the culture used is the default culture id of the template
		// that exists in SPM.
		List metricDefs = columnDefOp.getColumnDefsForLabel(
				template.getDefaultCultureId(), label, template.getId());
		ColumnDefinition columnDef = null;
		for(int metrcIndx=0; metrcIndx<metricDefs.size(); metrcIndx++) {
			columnDef = (ColumnDefinition)metricDefs.get(metrcIndx);
			if(columnDef.getName().equals(label)) {
				break;
			}
			columnDef = null;
		}

		return(columnDef);
	}
}
