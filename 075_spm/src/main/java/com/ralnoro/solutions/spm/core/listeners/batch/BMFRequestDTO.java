/*
 * Carries every value parsed from one incoming batch request, as plain Strings, from the
 * transformer adapter to the event delegates. The transformer fills it through the setters, and a
 * delegate then reads the credentials and base options plus whichever group fits its action: table
 * view, modify, get or create file paths. No field is parsed or checked here, so numeric-looking
 * values such as offset or numPeriods stay text until a reader converts them. Only getOutputType
 * changes what it returns, and toString masks the password so the object can be logged.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import java.io.Serializable;

/**
 * <p>
 * Holds the tagged input values for the BMF process
 * </p>
 */
public class BMFRequestDTO implements Serializable 
{
	/**
	 * Fixed at 1 so that Java serialization treats instances written before and after a compatible
	 * field change as the same class; an incompatible change would need a new value.
	 */
	private static final long serialVersionUID = 1L;
	
/* Input fields */
    private String entityKey;
    /**
     * Filled from the cultureid tag, not a tag of the same name, so renaming this field does not
     * change which tag is read.
     */
    private String languageId;
    /**
     * Filled from the bobuser tag; used with password and domain only when the entity key is blank
     * or "x".
     */
    private String user;
    private String password;
    private String sentBy;
    private String domain;
    /**
     * Filled from the bobdomain tag; a non-blank domain is one of the three conditions for the
     * password-free trusted login in BaseEventMessageDelegate.
     */
    private String action;
    private String projectName;
    private String outputFolder;
    /**
     * Compared ignoring case with "DAV" by the clean delegate to pick DAV storage over the file
     * system; any other value, including none, selects the file system.
     */
    private String outputType;
    private String projectId;
    private String migrate;
    /**
     * Filled from the quickentrymode tag, while quickFilePath further down comes from the
     * quickentry tag.
     */
    private String quickmode;
    private String invalidChars;
    /**
     * Filled from the encodeOutput tag.
     */
    private String inputEncoding;
    private String localLogAppend;
    private String localLogAttach;
    /**
     * Read with getNonPropertiesTagValue rather than getTagValue. In doRealWork the value "none",
     * in any case, runs the work on a background thread and returns "200 OK" at once; any other
     * value, including null, runs it on the caller's thread.
     */
    private String responseType;
    private String importConfig;
    
    /* Gettabletview fields */
    private String scorecardId;
    private String scorecardVar;
    private String elementTypeId;
    /**
     * Written by setStartDate and read by getDate, and filled from the date tag.
     */
    private String startdate;
    private String offset;
    private String numPeriods;
    private String sort;
    private String filterId;
    private String nameVar;
    private String badNumber;
    
    /* Modify fields */
    private String diagramsFilePath;

    /* AM fields */
    private String templateName;
    private String quickFilePath;

    /* Get fields */
    private String filterFile;
    private String integerKeywords;

    /* Create fields */
    private String setupFilePath;
    private String projectFilePath;
    private String rangeFilePath;
    private String scorecardFilePath;
    private String attributeFilePath;
    private String elementFilePath;
    private String cellFilePath;
    private String cellFormatFilePath;
    /**
     * Filled from the link tag, singular, unlike the field name.
     */
    private String linksFilePath;


    // getters
    protected String getEntityKey() {
        return this.entityKey;
    }

    /**
     * The credential and identity accessors are protected, so only classes in this package and
     * subclasses can use them; the transformer and the delegates qualify because they share the
     * package.
     */
    protected String getLanguageId() {
        return this.languageId;
    }

    protected String getUser() {
        return this.user;
    }

    protected String getPassword() {
        return this.password;
    }

    protected String getSentBy() {
        return this.sentBy;
    }

    protected String getDomain() {
        return this.domain;
    }

    // setters
    protected void setEntityKey(String entityKey) {
        // Besides the transformer, the clean delegate calls this after login and replaces the
        // incoming key with the one from the login bean.
        this.entityKey = entityKey;
    }

    protected void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    protected void setUser(String user) {
        this.user = user;
    }

    protected void setPassword(String password) {
        this.password = password;
    }

    protected void setSentBy(String sentBy) {
        this.sentBy = sentBy;
    }

    protected void setDomain(String domain) {
        this.domain = domain;
    }

// GETTER/SETTERSs

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getOutputFolder() {
        return this.outputFolder;
    }

    public void setOutputFolder(String outputFolder) {
        this.outputFolder = outputFolder;
    }

    public String getOutputType() {
        // Never returns null: an unset value comes back as "", so callers can call string methods
        // on it or compare with equalsIgnoreCase without a null check. For example, a request
        // without an outputtype tag makes the clean delegate's "DAV" check false and it uses the
        // file branch.
        if (this.outputType == null)
            return "";
        else
            return this.outputType;
    }

    public void setOutputType(String outputType) {
        this.outputType = outputType;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getMigrate() {
        return this.migrate;
    }

    public void setMigrate(String migrate) {
        this.migrate = migrate;
    }

    public String getInvalidChars() {
        return this.invalidChars;
    }

    public void setInvalidChars(String invalidChars) {
        this.invalidChars = invalidChars;
    }

    public String getQuickmode() {
        return this.quickmode;
    }

    public void setQuickmode(String quickmode) {
        this.quickmode = quickmode;
    }

    public String getInputEncoding() {
        return this.inputEncoding;
    }

    public void setInputEncoding(String inputEncoding) {
        this.inputEncoding = inputEncoding;
    }

    public String getLocalLogAppend() {
        return this.localLogAppend;
    }

    public void setLocalLogAppend(String localLogAppend) {
        this.localLogAppend = localLogAppend;
    }

    public String getLocalLogAttach() {
        return this.localLogAttach;
    }

    public void setLocalLogAttach(String localLogAttach) {
        this.localLogAttach = localLogAttach;
    }

    /* Getter/Setters for Table View test */
    public String getScorecardId() {
        return scorecardId;
    }
    public String getScorecardVar() {
        return scorecardVar;
    }
    public String getElementTypeId() {
        return elementTypeId;
    }
    /**
     * Returns startdate although its setter is setStartDate, so JavaBeans introspection sees a
     * read-only "date" property and a write-only "startDate" property rather than one pair.
     */
    public String getDate() {
        return startdate;
    }
    public String getOffset() {
        return offset;
    }
    public String getSort() {
        return sort;
    }
    public String getFilterId() {
        return filterId;
    }
    public String getNameVar() {
        return nameVar;
    }
    public String getBadNumber() {
        return badNumber;
    }
    public void setScorecardId(String scorecardId) {
        this.scorecardId = scorecardId;
    }
    public void setScorecardVar(String scorecardVar) {
        this.scorecardVar = scorecardVar;
    }
    public void setElementTypeId(String elementTypeId) {
        this.elementTypeId = elementTypeId;
    }
    public void setStartDate(String startdate) {
        this.startdate = startdate;
    }
    public void setOffset(String offset) {
        this.offset=offset;
    }
    public void setSort(String sort) {
        this.sort=sort;
    }
    public void setFilterId(String filterId) {
        this.filterId=filterId;
    }
    public void setNameVar(String nameVar) {
        this.nameVar=nameVar;
    }
    public void setBadNumber(String badNumber) {
        this.badNumber = badNumber;
    }
    public String getNumPeriods() {
        return numPeriods;
    }
    public void setNumPeriods(String numPeriods) {
        this.numPeriods = numPeriods;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String s) {
        templateName = s;
    }

    public String getDiagramsFilePath() {
        return diagramsFilePath;
    }
    public void setDiagramsFilePath(String fp) {
        this.diagramsFilePath=fp;
    }
    public String getQuickFilePath() {
        return quickFilePath;
    }

    public void setQuickFilePath(String s) {
        quickFilePath = s;
    }

    public String getFilterFile() {
        return filterFile;
    }

    public void setFilterFile(String s) {
        filterFile = s;
    }

    public String getIntegerKeywords() {
        return integerKeywords;
    }

    public void setIntegerKeywords(String s) {
        integerKeywords = s;
    }

    public String getAttributeFilePath() {
        return attributeFilePath;
    }
    public void setAttributeFilePath(String fp) {
        this.attributeFilePath=fp;
    }
    public String getCellFilePath() {
        return cellFilePath;
    }
    public void setCellFilePath(String fp) {
        this.cellFilePath=fp;
    }
    public String getCellFormatFilePath() {
        return cellFormatFilePath;
    }
    public void setCellFormatFilePath(String fp) {
        this.cellFormatFilePath=fp;
    }
    public String getElementFilePath() {
        return elementFilePath;
    }
    public void setElementFilePath(String fp) {
        this.elementFilePath=fp;
    }

    public String getProjectFilePath() {
        return projectFilePath;
    }
    public void setProjectFilePath(String fp) {
        this.projectFilePath=fp;
    }

    public String getRangeFilePath() {
        return rangeFilePath;
    }
    public void setRangeFilePath(String fp) {
        this.rangeFilePath=fp;
    }

    public String getScorecardFilePath() {
        return scorecardFilePath;
    }
    public void setScorecardFilePath(String fp) {
        this.scorecardFilePath=fp;
    }

    public String getSetupFilePath() {
        return setupFilePath;
    }
    public void setSetupFilePath(String fp) {
        this.setupFilePath=fp;
    }
    
    public String getLinksFilePath() {
        return linksFilePath;
    }
    public void setLinksFilePath(String fp) {
        this.linksFilePath=fp;
    }
    public String getImportConfig() {
        return importConfig;
    }
    public void setImportConfig(String fp) {
        this.importConfig=fp;
    }
    
    
    /**
     * Builds a multi-line dump grouped under the same headings as the fields, which the
     * transformer writes to its debug log. Fields are read directly, not through getters, so an
     * unset outputType prints as null here even though getOutputType returns "". languageId and
     * responseType do not appear in the output.
     */
    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer();
        sb.append("BMFRequestDTO[\n");
        sb.append("  ****Base Values****\n");
        sb.append("\n    entityKey=" + entityKey);
        sb.append("\n    user=" + user);
        // the password itself is never written out
        sb.append("\n    password=" + (password == null ? null : "****"));
        sb.append("\n    sentBy=" + sentBy);
        sb.append("\n    domain=" + domain);
        sb.append("\n    action=" + action);
        sb.append("\n    projectName=" + projectName);
        sb.append("\n    outputFolder=" + outputFolder);
        sb.append("\n    outputType=" + outputType);
        sb.append("\n    projectId=" + projectId);
        sb.append("\n    migrate=" + migrate);
        sb.append("\n    quickmode=" + quickmode);
        sb.append("\n    invalidChars=" + invalidChars);
        sb.append("\n    inputEncoding=" + inputEncoding);
        sb.append("\n    localLogAppend=" + localLogAppend);
        sb.append("\n    localLogAttach=" + localLogAttach);
        sb.append("\n  ****Gettableview action Values****");
        sb.append("\n    scorecardId="+scorecardId);
        sb.append("\n    scorecardVar="+scorecardVar);
        sb.append("\n    elementTypeId="+elementTypeId); 
        sb.append("\n    startdate="+startdate);
        sb.append("\n    offset="+offset);
        sb.append("\n    numPeriods="+numPeriods); 
        sb.append("\n    sort="+sort);
        sb.append("\n    filterId="+filterId);
        sb.append("\n    nameVar="+nameVar);
        sb.append("\n    badNumber="+badNumber);
        sb.append("\n  ****Modify action Values****");
        sb.append("\n    diagramsFilePath=" + diagramsFilePath);
        sb.append("\n    templateName=" + templateName);
        sb.append("\n    quickFilePath=" + quickFilePath);
        sb.append("\n  ****Get action Values****");
        sb.append("\n    filterFile=" + filterFile);
        sb.append("\n    integerKeywords=" + integerKeywords);
        sb.append("\n  ****Create action Values****");
        sb.append("\n    setupFilePath=" + setupFilePath);
        sb.append("\n    projectFilePath=" + projectFilePath);
        sb.append("\n   rangeFilePath=" + rangeFilePath);
        sb.append("\n   scorecardFilePath=" + scorecardFilePath);
        sb.append("\n   attributeFilePath=" + attributeFilePath);
        sb.append("\n   elementFilePath=" + elementFilePath);
        sb.append("\n   cellFilePath=" + cellFilePath);
        sb.append("\n   cellFormatFilePath=" + cellFormatFilePath);
        sb.append("\n   linksFilePath="+linksFilePath);
        sb.append("\n   importConfig=" + importConfig);
        
        sb.append("]\n");
        return sb.toString();
    }


    /**
     * Read by doWork in BaseEventMessageDelegate to choose between synchronous and asynchronous
     * execution.
     */
    public String getResponseType() {
        return responseType;
    }


    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }
}
