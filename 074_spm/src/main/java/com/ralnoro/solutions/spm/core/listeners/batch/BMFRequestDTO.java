/*
 * Carries the parameters of one batch action request, one string field per request tag.
 * BMFRequestTransformerAdapter fills every field from the incoming XML, and the event delegates in
 * this package read the fields back. A tag that is missing from the XML leaves its field null.
 * Only the output type getter replaces null, and it returns an empty string instead. The
 * credential and session fields have protected accessors, while the action parameters are public.
 * toString gives a dump grouped by action for debug logs.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import java.io.Serializable;

/**
 *
 * This DTO is used to represent a batch Action Request. For each launched Action request a data object will be
 * populated with the appropriated data associated with that request.
 * 
 */
public class BMFRequestDTO implements Serializable
{

  // serialVersionUID is used to aid in verifying that the serialized object and the
  // imported class are compatible. This is done by verifying if the persistent class
  // and the class being deserialized have the same UID. If they do not match then
  // InvalidClassException is thrown.
  private static final long serialVersionUID = 1L;
	
  /**
   * Filled from the entitykey tag. preHandleEvent treats a blank value, or "x" in any case, as
   * having no session and runs a fresh login. Any other value is used to reuse the session that
   * the key names.
   */
  private String entityKey;
  /**
   * Filled from the cultureid tag, not from a tag named after the field.
   */
  private String languageId;
  /**
   * Filled from the bobuser tag. Together with the password and domain, it drives the login in
   * preHandleEvent.
   */
  private String user;
  /**
   * Filled from the pw tag. When the login path is chosen, a blank value or "nopw" in any case
   * counts as no password.
   */
  private String password;
  /**
   * Filled from the sentby tag. It is compared, case-sensitively, with two fixed script names when
   * the login path is chosen.
   */
  private String sentBy;
  /**
   * Filled from the bobdomain tag. It must be non-blank before the login without a password can be
   * taken.
   */
  private String domain;

  // parameters common to all requests
  private String action;
  private String projectName;
  private String outputFolder;
  private String outputType;
  private String projectId;
  private String migrate;
  private String quickmode;
  /**
   * Filled from the invalidDirChars tag.
   */
  private String invalidChars;
  /**
   * Filled from the encodeOutput tag, even though the field and its accessors speak of input
   * encoding.
   */
  private String inputEncoding;
  private String localLogAppend;
  private String localLogAttach;
  /**
   * Read with getNonPropertiesTagValue rather than getTagValue. In doRealWork, "none" in any case
   * runs the event in the background, and any other value, including null, runs it inline.
   */
  private String responseType;

  // parameters for the create action
  private String importConfig;
  /**
   * Filled from the inputVersion tag.
   */
  private String versionIn;
  // parameters for gettableview action
  private String scorecardId;
  private String scorecardVar;
  private String elementTypeId;
  /**
   * Filled from the tag named date, set through setStartDate, and read back through getDate.
   */
  private String startdate;
  private String enddate;
  /**
   * The offset, offsetend and numPeriods values are kept as raw text, and nothing in this class
   * checks that they are numbers.
   */
  private String offset;
  private String offsetend;
  private String numPeriods;
  private String sort;
  private String filterId;
  private String nameVar;
  /**
   * Filled from the badnumber tag and kept as raw text.
   */
  private String badNumber;

  // the modify action has a local file for the diagrams
  private String diagramsFilePath;
  // the modify action has a template name instead of a template file name
  private String templateName;

  // the modify action has a local file for the quick entries
  private String quickFilePath;

  // the get action has a local file for filter settings
  private String filterFile;
  /**
   * Filled from the integerkeywords tag.
   */
  private String integerKeywords;

  // the create action has a local file for the input files
  private String setupFilePath;
  /**
   * Each create-action path is filled from a tag named after its kind: setup, project, ranges,
   * scorecard, element, attribute, cell, cellformat and link.
   */
  private String projectFilePath;
  private String rangeFilePath;
  private String scorecardFilePath;
  private String attributeFilePath;
  private String elementFilePath;
  private String cellFilePath;
  private String cellFormatFilePath;
  private String linksFilePath;
  
  /**
   * These accessors are protected, so only code in this package or a subclass can read or set the
   * credentials. The transformer, which is in the same package, fills them.
   */
  protected String getEntityKey(){
    return entityKey;
  }
  protected String getLanguageId(){
    return languageId;
  }
  protected String getUser(){
    return user;
  }
  protected String getPassword(){
    return password;
  }
  protected String getSentBy(){
    return sentBy;
  }
  protected String getDomain(){
    return domain;
  }

  protected void setEntityKey(String eKey){
    entityKey = eKey;
  }
  protected void setLanguageId(String langId){
    languageId = langId;
  }
  protected void setUser(String iusername){
    user = iusername;
  }
  protected void setPassword(String ipassword){
    password = ipassword;
  }
  protected void setSentBy(String isentBy){
    sentBy = isentBy;
  }
  protected void setDomain(String idomain){
    domain = idomain;
  }

  public String getAction()
  {
    return action;
  }

  public void setAction( String actionIn )
  {
    action = actionIn;
  }
  
  public String getProjectName()
  {
    return projectName;
  }

  public void setProjectName( String projectNameIn )
  {
    projectName = projectNameIn;
  }
  
  public String getOutputFolder()
  {
    return outputFolder;
  }

  public void setOutputFolder( String outputFolderIn )
  {
    outputFolder = outputFolderIn;
  }
  
  public String getOutputType()
  {
    // This is the only getter that never returns null. A missing outputtype tag gives "", so
    // callers can compare or concatenate the value without a null check.
    if ( outputType == null )
      return "";
    return outputType;
  }

  public void setOutputType( String outputTypeIn )
  {
    outputType = outputTypeIn;
  }
  
  public String getProjectId()
  {
    return projectId;
  }

  public void setProjectId( String projectIdIn )
  {
    projectId = projectIdIn;
  }
  
  public String getMigrate()
  {
    return migrate;
  }

  public void setMigrate( String migrateIn )
  {
    migrate = migrateIn;
  }
  
  public String getInvalidChars()
  {
    return invalidChars;
  }

  public void setInvalidChars( String invalidCharsIn )
  {
    invalidChars = invalidCharsIn;
  }
  
  public String getQuickmode()
  {
    return quickmode;
  }

  public void setQuickmode( String quickmodeIn )
  {
    quickmode = quickmodeIn;
  }
  
  public String getInputEncoding()
  {
    return inputEncoding;
  }

  public void setInputEncoding( String inputEncodingIn )
  {
    inputEncoding = inputEncodingIn;
  }
  
  public String getLocalLogAppend()
  {
    return localLogAppend;
  }

  public void setLocalLogAppend( String localLogAppendIn )
  {
    localLogAppend = localLogAppendIn;
  }
  
  public String getLocalLogAttach()
  {
    return localLogAttach;
  }

  public void setLocalLogAttach( String localLogAttachIn )
  {
    localLogAttach = localLogAttachIn;
  }
  
  public String getScorecardId()
  {
    return scorecardId;
  }

  public String getScorecardVar()
  {
    return scorecardVar;
  }

  public String getElementTypeId()
  {
    return elementTypeId;
  }

  /**
   * Returns the start date, which is set through setStartDate; no getter named getStartDate
   * exists.
   */
  public String getDate()
  {
    return startdate;
  }

  public String getEndDate()
  {
    return enddate;
  }

  public String getOffset()
  {
    return offset;
  }

  public String getOffsetEnd()
  {
    return offsetend;
  }

  public String getSort()
  {
    return sort;
  }

  public String getFilterId()
  {
    return filterId;
  }

  public String getNameVar()
  {
    return nameVar;
  }

  public String getBadNumber()
  {
    return badNumber;
  }

  public void setScorecardId( String scorecardIdIn )
  {
    scorecardId = scorecardIdIn;
  }
  
  public void setScorecardVar( String scorecardVarIn )
  {
    scorecardVar = scorecardVarIn;
  }
  
  public void setElementTypeId( String elementTypeIdIn )
  {
    elementTypeId = elementTypeIdIn;
  }
  
  /**
   * Stores the value read from the date tag, which comes back out through getDate.
   */
  public void setStartDate( String startdateIn )
  {
    startdate = startdateIn;
  } 

  public void setEndDate( String enddateIn )
  {
    enddate = enddateIn;
  } 

  public void setOffset( String offsetIn )
  {
    offset = offsetIn;
  } 

  public void setOffsetEnd( String offsetendIn )
  {
    offsetend = offsetendIn;
  } 

  public void setSort( String sortIn )
  {
    sort = sortIn;
  } 

  public void setFilterId( String filterIdIn )
  {
    filterId = filterIdIn;
  } 

  public void setNameVar( String nameVarIn )
  {
    nameVar = nameVarIn;
  } 

  public void setBadNumber( String badNumberIn )
  {
    badNumber = badNumberIn;
  } 

  /**
   * Filled from the numPeriods tag. The text is not parsed here, so a non-numeric value passes
   * through unchanged.
   */
  public String getNumPeriods()
  {
    return numPeriods;
  }

  public void setNumPeriods( String numPeriodsIn )
  {
    numPeriods = numPeriodsIn;
  }
  
  /**
   * Filled from the templatename tag; the modify action uses a template name here instead of a
   * file name.
   */
  public String getTemplateName()
  {
    return templateName;
  }

  public void setTemplateName( String templateNameIn )
  {
    templateName = templateNameIn;
  }
  
  public String getDiagramsFilePath()
  {
    return diagramsFilePath;
  }

  public void setDiagramsFilePath( String diagramsFilePathIn )
  {
    diagramsFilePath = diagramsFilePathIn;
  }
  
  public String getQuickFilePath()
  {
    return quickFilePath;
  }

  public void setQuickFilePath( String quickFilePathIn )
  {
    quickFilePath = quickFilePathIn;
  }

  /**
   * Filled from the filterfile tag; it holds a local path for the get action's filter settings.
   */
  public String getFilterFile()
  {
    return filterFile;
  }

  public void setFilterFile( String filterFileIn )
  {
    filterFile = filterFileIn;
  }

  public String getIntegerKeywords()
  {
    return integerKeywords;
  }

  public void setIntegerKeywords( String integerKeywordsIn )
  {
    integerKeywords = integerKeywordsIn;
  }

  public String getAttributeFilePath()
  {
    return attributeFilePath;
  }

  public void setAttributeFilePath( String attributeFilePathIn )
  {
    attributeFilePath = attributeFilePathIn;
  }

  public String getCellFilePath()
  {
    return cellFilePath;
  }

  public void setCellFilePath( String cellFilePathIn )
  {
    cellFilePath = cellFilePathIn;
  }

  public String getCellFormatFilePath()
  {
    return cellFormatFilePath;
  }

  public void setCellFormatFilePath( String cellFormatFilePathIn )
  {
    cellFormatFilePath = cellFormatFilePathIn;
  }

  public String getElementFilePath()
  {
    return elementFilePath;
  }

  public void setElementFilePath( String elementFilePathIn )
  {
    elementFilePath = elementFilePathIn;
  }
  
  public String getProjectFilePath()
  {
    return projectFilePath;
  }

  public void setProjectFilePath( String projectFilePathIn )
  {
    projectFilePath = projectFilePathIn;
  }
  
  public String getRangeFilePath()
  {
    return rangeFilePath;
  }

  public void setRangeFilePath( String rangeFilePathIn )
  {
    rangeFilePath = rangeFilePathIn;
  }
  
  public String getScorecardFilePath()
  {
    return scorecardFilePath;
  }

  public void setScorecardFilePath( String scorecardFilePathIn )
  {
    scorecardFilePath = scorecardFilePathIn;
  }

  public String getSetupFilePath()
  {
    return setupFilePath;
  }

  public void setSetupFilePath( String setupFilePathIn )
  {
    setupFilePath = setupFilePathIn;
  }
  
  public String getLinksFilePath()
  {
    return linksFilePath;
  }

  public void setLinksFilePath( String linksFilePathIn )
  {
    linksFilePath = linksFilePathIn;
  }
  
  /**
   * Filled from the inputVersion tag, so the getter and setter names carry an extra "In".
   */
  public String getVersionIn()
  {
    return versionIn;
  }

  public void setVersionIn( String versionInIn )
  {
    versionIn = versionInIn;
  }
  
  public String getImportConfig()
  {
    return importConfig;
  }

  public void setImportConfig( String importConfigIn )
  {
    importConfig = importConfigIn;
  }
  
  @Override
  public String toString(){
    // Each line takes the form name=value. A null field prints as the word null, because string
    // concatenation turns a null reference into that text.
    StringBuffer sb = new StringBuffer();
    sb.append( BMFRequestDTO.class.getSimpleName()+"[\n");
    sb.append( "  ****Base Values****\n");
    sb.append( "\n    entityKey="+entityKey);
    sb.append( "\n    user="+user);
    // the password is masked so it never ends up in the logs
    sb.append( "\n    password="+( password == null ? null : "****" ));
    sb.append( "\n    sentBy="+sentBy);
    sb.append( "\n    domain="+domain);
    sb.append( "\n    action="+action);
    sb.append( "\n    projectName="+projectName);
    sb.append( "\n    outputFolder="+outputFolder);
    sb.append( "\n    outputType="+outputType);
    sb.append( "\n    projectId="+projectId);
    sb.append( "\n    migrate="+migrate);
    sb.append( "\n    quickmode="+quickmode);
    sb.append( "\n    invalidChars="+invalidChars);
    sb.append( "\n    inputEncoding="+inputEncoding);
    sb.append( "\n    localLogAppend="+localLogAppend);
    sb.append( "\n    localLogAttach="+localLogAttach);
    // The group headers follow the action grouping of the fields, so a reader of the log can see
    // which action each value belongs to.
    sb.append( "\n  ****Gettableview action Values****");
    sb.append( "\n    scorecardId="+scorecardId);
    sb.append( "\n    scorecardVar="+scorecardVar);
    sb.append( "\n    elementTypeId="+elementTypeId);
    sb.append( "\n    startdate="+startdate);
    sb.append( "\n    enddate="+enddate);
    sb.append( "\n    offset="+offset);
    sb.append( "\n    offsetend="+offsetend);
    sb.append( "\n    numPeriods="+numPeriods);
    sb.append( "\n    sort="+sort);
    sb.append( "\n    filterId="+filterId);
    sb.append( "\n    nameVar="+nameVar);
    sb.append( "\n    badNumber="+badNumber);
    sb.append( "\n  ****Modify action Values****");
    sb.append( "\n    diagramsFilePath="+diagramsFilePath);
    sb.append( "\n    templateName="+templateName);
    sb.append( "\n    quickFilePath="+quickFilePath);
    sb.append( "\n  ****Get action Values****");
    sb.append( "\n    filterFile="+filterFile);
    sb.append( "\n    integerKeywords="+integerKeywords);
    sb.append( "\n  ****Create action Values****");
    sb.append( "\n    setupFilePath="+setupFilePath);
    sb.append( "\n    projectFilePath="+projectFilePath);
    sb.append( "\n   rangeFilePath="+rangeFilePath);
    sb.append( "\n   scorecardFilePath="+scorecardFilePath);
    sb.append( "\n   attributeFilePath="+attributeFilePath);
    sb.append( "\n   elementFilePath="+elementFilePath);
    sb.append( "\n   cellFilePath="+cellFilePath);
    sb.append( "\n   cellFormatFilePath="+cellFormatFilePath);
    sb.append( "\n   linksFilePath="+linksFilePath);
    sb.append( "\n   importConfig="+importConfig);
    sb.append( "\n   versionIn="+versionIn);
    sb.append( "]\n");
    return sb.toString();
  }
  /**
   * doWork reads this value to choose between running the event inline and running it on a
   * background thread.
   */
  public String getResponseType()
  {
    return responseType;
  }
  public void setResponseType( String responseTypeIn )
  {
    responseType = responseTypeIn;
  }
  
}
