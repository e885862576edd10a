/*
 * Reads properties of one input form from an XML document that is built by passing the name
 * SpmInputForm to SpmDocument. Scalar settings come from the "inputform" element, and a missing
 * element raises ScorecardException. The name and description come from the root element. The
 * "scorecards", "formusers" and "metrics" sections give empty lists when they are absent. Metrics
 * are linked to scorecards only by the id of each metric's nested "scorecard" child. The
 * "formperiod" and "formlayout" sections are required, and they describe the period counts and the
 * column and row layout. No getter caches anything, so every call searches the DOM again.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

public class InputFormDocument extends SpmDocument
{
	public InputFormDocument()
	{
		super("SpmInputForm");
	}
	
	public String getFormName() throws ScorecardException
	{
		// The label is read from the document root, not from the "inputform" element that holds
		// the id, project id and other settings.
		return getElementLabel(getDocumentElement());
	}
	
	public String getProjectId() throws ScorecardException
	{
		// Each scalar getter looks up "inputform" again. When it is absent, the getter throws with
		// the message key and the tag name as the format argument.
		Element projectElement = findElementByTagName("inputform");
		if (projectElement == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",
					new Object[] {"inputform"});
		return getElementString(projectElement, "projectid");
	}
	
	public String getFormId() throws ScorecardException
	{
		Element formElement = findElementByTagName("inputform");
		if (formElement == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",
					new Object[] {"inputform"});
		return getElementString(formElement, "id");
	}
	
	public String getFormDescription() throws ScorecardException
	{
		return this.getElementDescription(this.getDocumentElement());
	}
	
	public Timestamp getLastModifiedDate() throws ScorecardException
	{
		Element inputFormElement = this.findElementByTagName("inputform");
		if (inputFormElement == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",
					new Object[] {"inputform"});
		// Timestamp.valueOf accepts only the JDBC escape form yyyy-[m]m-[d]d hh:mm:ss[.f...]. Any
		// other text causes an unchecked IllegalArgumentException, which is not turned into a
		// ScorecardException.
		return Timestamp.valueOf(this.getElementString(inputFormElement,
				"lastmodifieddate"));
	}
	
	public String getOwnerId() throws ScorecardException
	{
		Element inputFormElement = this.findElementByTagName("inputform");
		if (inputFormElement == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",
					new Object[] {"inputform"});
		return this.getElementString(inputFormElement, "ownerid");
	}
	
	// **********************************************************************
	// *** Scorecard Handling **********************************************
	// **********************************************************************
	
	public List getFormScorecardList() throws ScorecardException
	{
		// A form with no scorecards section gives a new empty list instead of an error, so callers
		// can iterate without a null check.
		Element scorecardsSection = this.findElementByTagName(this.getDocumentElement(), "scorecards");
		if (scorecardsSection == null)
			return new ArrayList();
		return Dom.getChildren(scorecardsSection, "scorecard");
	}
	
	public List getMetricsForScorecard(Element scorecardElement) throws ScorecardException
	{
		// Reduces the element to its id and then matches on the string, so a scorecard and its
		// metrics are related only through equal ids.
		return this.getMetricsForScorecard(this.getScorecardId(scorecardElement));
	}
	
	public List getMetricsForScorecard(String scorecardId) throws ScorecardException
	{
		// Scans every metric in document order and keeps those whose nested scorecard id equals
		// the argument. For example, with metrics m1 (scorecard "A"), m2 ("B") and m3 ("A"), the
		// id "A" gives [m1, m3], and an unknown id gives an empty list.
		ArrayList list = new ArrayList();
		List metricsList = this.getFormMetricList();
		Iterator iter = metricsList.iterator();
		while (iter.hasNext())
		{
			Element metricElement = (Element) iter.next();
			// equals is called on the argument, so a null scorecardId throws NullPointerException,
			// while a metric whose own scorecard id is null simply does not match.
			if (scorecardId.equals(this.getMetricScorecardId(metricElement)))
				list.add(metricElement);
		}
		return list;
	}
	
	public String getScorecardId(Element scorecardElement) throws ScorecardException
	{
		return this.getElementId(scorecardElement);
	}
	
	public String getScorecardLabel(Element scorecardElement) throws ScorecardException
	{
		return this.getElementLabel(scorecardElement);
	}

	public List getFormColumnList() throws ScorecardException
	{
		return this.getColumnList();
	}
	
	public String getFormFrequency() throws ScorecardException
	{
		Element formElement = this.findElementByTagName("inputform");
		if (formElement == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",
					new Object[] {"inputform"});
		return this.getElementString(formElement, "frequency");
	}
	
	public List getFormUsers() throws ScorecardException
	{
		Element usersSection = this.findElementByTagName(this.getDocumentElement(), "formusers");
		if (usersSection == null)
			return new ArrayList();
		return Dom.getChildren(usersSection, "user");
	}

	public List getFormMetricList() throws ScorecardException
	{
		Element metricsSection = this.findElementByTagName(this.getDocumentElement(), "metrics");
		// As with scorecards and users, a missing section gives an empty list.
		if (metricsSection == null) return new ArrayList();
		return Dom.getChildren(metricsSection, "metric");
	}

	public Element getMetricScorecard(Element metricElement) throws ScorecardException 
	{
		return this.getElement(metricElement, "scorecard");
	}
	
	public String getMetricScorecardId(Element metricElement) throws ScorecardException
	{
		// The id is read as the "id" value of the metric's "scorecard" child through
		// getElementString. The scorecard elements themselves are read through getElementId.
		return this.getElementString(this.getElement(metricElement, "scorecard"),
				"id");
	}
	
	public String getMetricScorecardLabel(Element metricElement) throws ScorecardException
	{
		return this.getElementLabel(this.getElement(metricElement, "scorecard"));
	}
	
	public Element getFormPeriod() throws ScorecardException
	{
		// Unlike the list sections, "formperiod" is required. The four period getters below each
		// call this method, so each of them throws when it is missing.
		Element period = this.findElementByTagName("formperiod");
		if (period == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",
					new Object[] {"formperiod"});
		return period;
	}

	public int getFormPastPeriod() throws ScorecardException
	{
		Element period = this.getFormPeriod();
		// The number of past periods comes from the "numberpastperiods" child of the period
		// element.
		return Dom.getInt(period, "numberpastperiods");
	}
	
	public int getFormFuturePeriod() throws ScorecardException
	{
		Element period = this.getFormPeriod();
		return Dom.getInt(period, "numberfutureperiods");
	}
	
	public boolean hasInBetweenPastPeriod() throws ScorecardException 
	{
		Element period = this.getFormPeriod();
		return Dom.getBool(period, "inbetweenpastperiods");
	}
	
	public boolean hasInBetweenFuturePeriod() throws ScorecardException 
	{
		Element period = this.getFormPeriod();
		return Dom.getBool(period, "inbetweenfutureperiods");
	}

	public List getFormColumnLayout() throws ScorecardException
	{
		// Get the form layout section
		Element columnLayout = this.findElementByTagName(this.getDocumentElement(),
				"formlayout");
		// A missing layout section is an error, whereas missing scorecard, user or metric sections
		// are not.
		if (columnLayout == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",
					new Object[] {"formlayout"});
		
		// Get all the columns for the form
		Element columns = Dom.getElement(columnLayout, "columns");
		return Dom.getChildren(columns, "column");
	}
	
	/**
	 * Works on a column or row element returned by getFormColumnLayout or getFormRowLayout.
	 */
	public String getFormLayoutItem(Element columnOrRow)
	{
		return Dom.getText(columnOrRow, "item");
	}
	
	public int getFormLayoutLevel(Element columnOrRow)
	{
		return Dom.getInt(columnOrRow, "level");
	}
	
	public List getFormRowLayout() throws ScorecardException
	{
		// Get the form layout section
		Element columnLayout = this.findElementByTagName(this.getDocumentElement(),
				"formlayout");
		if (columnLayout == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",
					new Object[] {"formlayout"});
		
		// Get all the rows for the form
		Element rows = Dom.getElement(columnLayout, "rows");
		return Dom.getChildren(rows, "row");
	}
	
	public boolean getFormUsePaging() throws ScorecardException
	{
		Element formElement = this.findElementByTagName("inputform");
		if (formElement == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",
					new Object[] {"inputform"});
		// The paging flag is read through getElementBoolean, while the grouping flag below is read
		// as an integer.
		return this.getElementBoolean(formElement, "usepaging");
	}
	
	public int getFormRowPagingSize() throws ScorecardException
	{
		Element formElement = this.findElementByTagName("inputform");
		if (formElement == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",
					new Object[] {"inputform"});
		// The row and column paging sizes are separate integer children of the "inputform"
		// element.
		return this.getElementInt(formElement, "rowpagingsize");
	}
	
	public int getFormColumnPagingSize() throws ScorecardException
	{
		Element formElement = this.findElementByTagName("inputform");
		if (formElement == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt",
					new Object[] {"inputform"});
		return this.getElementInt(formElement, "colpagingsize");
	}
	
	public boolean getFormGroupElementsByType() throws ScorecardException
	{
		Element formElement = this.findElementByTagName("inputform");
		if (formElement == null)
			throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] {
					"inputform" });
		// Any nonzero integer counts as true. For example, 1 or 2 gives true and 0 gives false.
		return (Dom.getInt(formElement, "groupbyelementtype") != 0)? true: false;
	}
	
	// **********************************************************************
	// *** Notification Handling *****************************************
	// **********************************************************************  
	
	public List getFormNotifyUserList() throws ScorecardException {
		return null;
	}
	
	public boolean getNotifyUserShowFormName(String userId) throws ScorecardException {
		return false;
	}
	
	public boolean getNotifyUserSendAlert(String userId) throws ScorecardException {
		return false;
	}
	
	public String getNotifyUserSendAlertText(String userId) throws ScorecardException {
		return null;
	}

	public boolean getNotifyUserSendEmail(String userId) throws ScorecardException {
		return false;
	}
	
	public String getNotifyUserSendEmailSubject(String userId) throws ScorecardException {
		return null;
	}

	public String getNotifyUserSendEmailBody(String userId) throws ScorecardException {
		return null;
	}
}
