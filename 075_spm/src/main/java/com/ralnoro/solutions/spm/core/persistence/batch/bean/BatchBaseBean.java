/*
 * Abstract base for batch beans that holds the fields shared by each bean: operation code, order,
 * owner, reference, line and container identifiers, GUID flags, project and template names, and a
 * named link. Subclasses read and write these through plain accessors, and the constructor seeds
 * their starting values. Two helpers support text output: appEQ builds "name=" prefixes, and
 * isNull swaps null or blank text for localized messages from RB.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.i18n.RB;

public abstract class BatchBaseBean
{
	/**
	 * These are resource keys, not display text; isNull passes them to RB.getString.
	 */
	private static final String NULLVALUE = "bmf.imsg.null"; // ### NON-NLS
	private static final String EMPTYVALUE = "bmf.imsg.empty.string"; // ### NON-NLS

	protected static final int STRINGBUFFER_LENGTH = 512;
	protected static final String NEWLINE = "\n"; // ### NON-NLS
	protected static final String EQ = "="; // ### NON-NLS

	/**
	 * Starts at -1 until setOperationCode is called; it is set here at declaration, not in the
	 * constructor.
	 */
	protected int operationCode     = -1;
	protected int order              ;
	protected String owner           ;

	protected int refNumber          ;
	protected String periodName      ;
	protected int lineNumber         ;

	protected String containerId     ;
	protected int containerRefNumber ;
	protected String id				 ;

	protected boolean guidBased;
	protected boolean containerGuidBased;
	protected String projectName;
	protected String templateName;

	// The named link of a line: its reference number, or its name when linkIsString.
	protected int namedLinkId;
	protected String namedLinkString;
	protected boolean linkIsString;


	/**
	 * Both reference numbers start at -1 and lineNumber starts at 1, not 0. The named-link fields
	 * keep the Java defaults of 0, null and false.
	 */
	public BatchBaseBean()
	{
		super();

		containerRefNumber = -1;
		refNumber = -1;
		order = 0;
		owner = null;
		periodName = null;
		lineNumber = 1;
		containerId = null;
		id = null;
		guidBased = containerGuidBased = false;
		projectName = null;
		templateName = null;
	}

	public int getOperationCode()
	{
		return operationCode;
	}

	public void setOperationCode(int operationCode)
	{
		this.operationCode = operationCode;
	}

	/**
	 * This returns null unless a subclass overrides it, so callers must not rely on a non-null
	 * result.
	 */
	public String toString()
	{
		return null; // implement in derived class
	}

	public int getOrder()
	{
		return order;
	}

	public void setOrder(int order)
	{
		this.order = order;
	}

	public String getOwner()
	{
		return owner;
	}

	public void setOwner(String owner)
	{
		this.owner = owner;
	}

	public int getRefNumber()
	{
		return refNumber;
	}

	public void setRefNumber(int refNumber)
	{
		this.refNumber = refNumber;
	}

	public String getPeriodName()
	{
		return periodName;
	}

	public void setPeriodName(String periodName)
	{
		this.periodName = periodName;
	}

	public int getLineNumber()
	{
		return lineNumber;
	}

	public void setLineNumber(int lineNumber)
	{
		this.lineNumber = lineNumber;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getContainerId()
	{
		return containerId;
	}

	public void setContainerId(String containerId)
	{
		this.containerId = containerId;
	}

	public int getContainerRefNumber()
	{
		return containerRefNumber;
	}

	public void setContainerRefNumber(int containerRefNumber)
	{
		this.containerRefNumber = containerRefNumber;
	}

	/**
	 * For example, "owner" gives "owner=", and a null name gives "null=". The capacity of 30 is
	 * only the starting size, so longer names still work.
	 */
	public String appEQ(String name)
	{
		StringBuffer sb = (new StringBuffer(30).append(name).append(EQ));
		return sb.toString();
	}

	/**
	 * A null text gives the NULLVALUE message, and text like "  " gives the EMPTYVALUE message.
	 * Any other text is returned untrimmed, so " a " stays " a ".
	 */
	public String isNull(String text)
	{
		if (text == null)
			return RB.getString(NULLVALUE);
		if (text.trim().length()==0)
			return RB.getString(EMPTYVALUE);

		return text;
	}

	public boolean isGuidBased() {
		return guidBased;
	}

	public void setGuidBased(boolean guidBased) {
		this.guidBased = guidBased;
	}

	public boolean isContainerGuidBased() {
		return containerGuidBased;
	}

	public void setContainerGuidBased(boolean containerGuidBased) {
		this.containerGuidBased = containerGuidBased;
	}

	public String getProjectName()
	{
		return projectName;
	}

	public void setProjectName(String projectName)
	{
		this.projectName = projectName;
	}

	public String getTemplateName()
	{
		return templateName;
	}

	public void setTemplateName(String templateName)
	{
		this.templateName = templateName;
	}

	public int getNamedLinkId()
	{
		return namedLinkId;
	}

	public void setNamedLinkId(int namedLinkId)
	{
		this.namedLinkId = namedLinkId;
	}

	public String getNamedLinkString()
	{
		return namedLinkString;
	}

	public void setNamedLinkString(String namedLinkString)
	{
		this.namedLinkString = namedLinkString;
	}

	public boolean isLinkIsString()
	{
		return linkIsString;
	}

	/**
	 * The setters here do not clear namedLinkId or namedLinkString, so both may hold values
	 * whatever this flag says.
	 */
	public void setLinkIsString(boolean linkIsString)
	{
		this.linkIsString = linkIsString;
	}
}
