/*
 * Builds and reads an XML request of document type sdeinputform on top of the DOM that SpmRequest
 * holds, using the Dom helper for element access. Scalar form settings such as id, name,
 * description, frequency, owner, last-modified date and paging flags are child elements of one
 * forminfo element, which each of their setters creates on demand. Columns, metrics, scorecards
 * and users are container elements under the root whose entries carry their value in an id
 * attribute. The layout rows and columns and the past and future period counts sit in their own
 * formlayout and formperiod elements. The getters read those same elements back, and the list
 * getters return null when the inherited getElement reports a section as absent.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Request document describing an SDE input form.
 */
public class SDERequest
	extends SpmRequest
{

	/**
	 * Both constructors pass this to SpmRequest, so every instance is an sdeinputform request.
	 */
	static final String DOCTYPE_INPUTFORM = "sdeinputform";

	/**
	 * Holds the value of each entry in the columns, metrics, scorecards and users sections.
	 * addFormElement writes it and removeFormElement matches on it.
	 */
	static final String ATTR_ID = "id";
	static final String TAG_COLPAGINGSIZE = "colpagingsize";
	static final String TAG_COLUMN = "column";
	static final String TAG_COLUMNS = "columns";
	static final String TAG_DESCRIPTION = "description";
	static final String TAG_FORMLAYOUT = "formlayout";
	static final String TAG_FORMPERIOD = "formperiod";
	static final String TAG_FREQUENCY = "frequency";
	static final String TAG_FUTUREPERIODS = "numberfutureperiods";
	static final String TAG_GROUPBYTYPE = "groupbyelementtype";
	static final String TAG_ID = "id";
	static final String TAG_INBETWEENFUTUREPERIODS = "inbetweenfutureperiods";
	static final String TAG_INBETWEENPASTPERIODS = "inbetweenpastperiods";
	static final String TAG_INPUTFORM = "inputform";
	static final String TAG_FORMINFO = "forminfo";
	static final String TAG_LASTMODIFIED = "lastmodified";
	static final String TAG_OWNERID = "ownerid";
	static final String TAG_NAME = "name";
	static final String TAG_METRIC = "metric";
	static final String TAG_METRICS = "metrics";
	static final String TAG_PASTPERIODS = "numberpastperiods";
	static final String TAG_ROW = "row";
	static final String TAG_ROWPAGINGSIZE = "rowpagingsize";
	static final String TAG_ROWS = "rows";
	static final String TAG_SCORECARD = "scorecard";
	static final String TAG_SCORECARDS = "scorecards";
	static final String TAG_TYPE = "type";
	static final String TAG_USEPAGING = "usepaging";
	static final String TAG_USER = "user";
	static final String TAG_USERS = "users";

	public SDERequest()
	{
		super(DOCTYPE_INPUTFORM);
	}

	/**
	 * Stores the id through setInputFormId, which also creates forminfo, so the id is the first
	 * forminfo child of a new request.
	 */
	public SDERequest(String forminfoid)
	{
		super(DOCTYPE_INPUTFORM);
		setInputFormId(forminfoid);
	}

	/**
	 * Replaces the whole columns section. See setFormElement for what happens with null and empty
	 * lists.
	 */
	public void setColumn(List columns)
	{
		setFormElement(TAG_COLUMNS, TAG_COLUMN, columns);
	}

	public void addColumn(String column)
	{
		addFormElement(TAG_COLUMNS, TAG_COLUMN, column);
	}

	/**
	 * Deletes the column entry whose id attribute equals column. When findElement returns null
	 * nothing is removed. The columns container stays even if it is left empty.
	 */
	public void removeColumn(String column)
	{
		removeFormElement(TAG_COLUMN, column);
	}
	
	public void setDescription(String desc) 
	{
		Element e = Dom.getElement(getDocumentElement(), TAG_FORMINFO);
		if (e == null) e = Dom.addElement(getDocumentElement(), TAG_FORMINFO);
		Dom.setElement(e, TAG_DESCRIPTION, desc);
	}
	
	/**
	 * Unlike the forminfo setters, this passes the Document itself, not the root or forminfo, as
	 * the parent of the type element.
	 */
	public void setElementType(String elementType)
	{
		Dom.setElement(getDocument(), TAG_TYPE, elementType);
	}

	/**
	 * Writes the four paging settings under forminfo as text from Integer.toString and
	 * Boolean.toString. For example, (true, 20, 10, true) stores "20", "10", "true" and "true".
	 * These values are read back by getRowPagingSize, getColPagingSize, usePaging and
	 * getGroupByType.
	 */
	public void setFormLayout(boolean usePaging, int rowPagingSize, int colPagingSize, boolean groupbyelementtype) {
		Element e = Dom.getElement(getDocumentElement(), TAG_FORMINFO);
		if (e == null) e = Dom.addElement(getDocumentElement(), TAG_FORMINFO);
		Dom.setElement(e, TAG_ROWPAGINGSIZE, Integer.toString(rowPagingSize));
		Dom.setElement(e, TAG_COLPAGINGSIZE, Integer.toString(colPagingSize));
		Dom.setElement(e, TAG_USEPAGING, Boolean.toString(usePaging));
		Dom.setElement(e, TAG_GROUPBYTYPE, Boolean.toString(groupbyelementtype));
	}

	public void setFormLayout(List rows, List columns) {
		// Any earlier formlayout is dropped, so each call rebuilds the layout from scratch instead
		// of merging into it.
		Element e = Dom.getElement(getDocumentElement(), TAG_FORMLAYOUT);
		if (e != null) getDocumentElement().removeChild(e);
		e = Dom.addElement(getDocumentElement(), TAG_FORMLAYOUT);

		// A null list leaves its section out, so the matching layout getter finds no element. An
		// empty list still writes an empty container.
		if (rows != null) {
			Element rowsElement = Dom.addElement(e, TAG_ROWS);
			// Row and column names go in as the content argument of Dom.addElement, not as an id
			// attribute as in the list sections. The unchecked cast means a non-String entry fails
			// with ClassCastException.
			for (String row : (List<String>) rows) {
				Dom.addElement(rowsElement, TAG_ROW, row);
			}
		}
		if (columns != null) {
			Element colsElement = Dom.addElement(e, TAG_COLUMNS);
			for (String column : (List<String>) columns) {
				Dom.addElement(colsElement, TAG_COLUMN, column);
			}
		}
	}

	/**
	 * Appends a formperiod element holding the four values. For example, (4, true, 2, false)
	 * stores "4", "true", "2" and "false". getPastPeriod, getInBetweenPastPeriod, getFuturePeriod
	 * and getInBetweenFuturePeriod read them.
	 */
	public void setFormPeriod(int numberPastPeriods, boolean inBetweenPastPeriods, int numberFuturePeriods, boolean inBetweenFuturePeriods) {
		Element e = Dom.addElement(getDocumentElement(), TAG_FORMPERIOD);
		Dom.addElement(e, TAG_PASTPERIODS, Integer.toString(numberPastPeriods));
		Dom.addElement(e, TAG_INBETWEENPASTPERIODS, Boolean.toString(inBetweenPastPeriods));
		Dom.addElement(e, TAG_FUTUREPERIODS, Integer.toString(numberFuturePeriods));
		Dom.addElement(e, TAG_INBETWEENFUTUREPERIODS, Boolean.toString(inBetweenFuturePeriods));
	}
	
	public void setFrequency(String frequency) {
		Element e = Dom.getElement(getDocumentElement(), TAG_FORMINFO);
		if (e == null) e = Dom.addElement(getDocumentElement(), TAG_FORMINFO);
		Dom.setElement(e, TAG_FREQUENCY, frequency);
	}

	/**
	 * TAG_ID has the same text as ATTR_ID, but here it names a child element of forminfo, not an
	 * attribute.
	 */
	public void setInputFormId(String inputFromId) {
		Element e = Dom.getElement(getDocumentElement(), TAG_FORMINFO);
		if (e == null) e = Dom.addElement(getDocumentElement(), TAG_FORMINFO);
		Dom.setElement(e, TAG_ID, inputFromId);
	}

	public void setLastModified(String modified) {
		Element e = Dom.getElement(getDocumentElement(), TAG_FORMINFO);
		if (e == null) e = Dom.addElement(getDocumentElement(), TAG_FORMINFO);
		Dom.setElement(e, TAG_LASTMODIFIED, modified);
	}
	
	public void setMetric(List metrics) 
	{
		setFormElement(TAG_METRICS, TAG_METRIC, metrics);
	}
	
	public void addMetric(String metric) 
	{
		addFormElement(TAG_METRICS, TAG_METRIC, metric);
	}

	public void removeMetric(String metric) 
	{
		removeFormElement(TAG_METRIC, metric);
	}
	
	public void setName(String name) {
		Element e = Dom.getElement(getDocumentElement(), TAG_FORMINFO);
		if (e == null) e = Dom.addElement(getDocumentElement(), TAG_FORMINFO);
		Dom.setElement(e, TAG_NAME, name);
	}

	/**
	 * Only delegates to SpmRequest.
	 */
	public void setProjectId(String projectid) {
		super.setProjectId(projectid);
	}

	/**
	 * Uses Dom.addElement, where the other forminfo setters use Dom.setElement.
	 */
	public void setOwnerId(String owner) {
		Element e = Dom.getElement(getDocumentElement(), TAG_FORMINFO);
		if (e == null) e = Dom.addElement(getDocumentElement(), TAG_FORMINFO);
		Dom.addElement(e, TAG_OWNERID, owner);
	}

	public void setScorecard(List scorecards)
	{
		setFormElement(TAG_SCORECARDS, TAG_SCORECARD, scorecards);
	}

	public void addScorecard(String scorecard)
	{
		addFormElement(TAG_SCORECARDS, TAG_SCORECARD, scorecard);
	}

	public void removeScorecard(String scorecard)
	{
		removeFormElement(TAG_SCORECARD, scorecard);
	}
	
	public void setUser(List users)
	{
		setFormElement(TAG_USERS, TAG_USER, users);
	}

	public void addUser(String user)
	{
		addFormElement(TAG_USERS, TAG_USER, user);
	}

	public void removeUser(String user)
	{
		removeFormElement(TAG_USER, user);
	}
	
	/**
	 * Searches metric entries only, exactly like removeMetric.
	 */
	public void removeElement(String element) 
	{
		removeFormElement(TAG_METRIC, element);
	}
	/**
	 * Shared by the forminfo getters. It only looks up forminfo and never creates it.
	 */
	private Element getInputFormElement() {
		return Dom.getElement(getDocumentElement(), TAG_FORMINFO);
	}
	
	/**
	 * <p> Get the form name.
	 *@return  The SDE input form's name.
	 */
	public String getName() {
		return Dom.getText(getInputFormElement(), TAG_NAME);
	}

	/**
	 * <p> Get the input form id.
	 *@return  The SDE input form's id.
	 */
	public String getInputFormId()
	{
		return Dom.getText(getInputFormElement(), TAG_ID);
	}

	/**
	 * <p> Get the form description.
	 *@return  The SDE input form's description.
	 */
	public String getDescription() {
		return Dom.getText(getInputFormElement(), TAG_DESCRIPTION);
	}
	
	/**
	 *  get frequency
	 */
	public String getFrequency()
	{
		return Dom.getText(getInputFormElement(), TAG_FREQUENCY);
	}

	/**
	 *  get ownerid
	 */
	public String getOwnerId() {
		return Dom.getText(getInputFormElement(), TAG_OWNERID);
	}	
	
	/**
	 *  get TAG_GROUPBYTYPE
	 */
	public boolean getGroupByType() {
		return Dom.getBool(getInputFormElement(), TAG_GROUPBYTYPE);
	}
	
	/**
	 *  get TAG_ROWPAGINGSIZE
	 */
	public int getRowPagingSize() {
		return Dom.getInt(getInputFormElement(), TAG_ROWPAGINGSIZE);
	}

	/**
	 *  get TAG_COLPAGINGSIZE
	 */
	public int getColPagingSize() {
		return Dom.getInt(getInputFormElement(), TAG_COLPAGINGSIZE);
	}

	/**
	 *  get TAG_USEPAGING
	 */
	public boolean usePaging() {
		return Dom.getBool(getInputFormElement(), TAG_USEPAGING);
	}

	/**
	 * <p> Query the form metrics.
	 *@return  The metrics value.
	 */
	public List getMetrics() {
		try {
			// A missing metrics section makes this method return null rather than an empty list,
			// so callers must check for null.
			Element e = getElement(getDocumentElement(), TAG_METRICS);
			return Dom.getChildren(e, TAG_METRIC);
		} catch (ScorecardException se) {
			// Ignore exception because this tag is optional. If the tag doesn't
			// exist, we're going to get a ScorecardException.
		}
		return null;
	}
	
	/**
	 *  get columns
	 */
	public List getColumns()
	{
		try { 
			Element e = getElement(getDocumentElement(), TAG_COLUMNS);
			return Dom.getChildren(e, TAG_COLUMN);
		} catch (ScorecardException se) {
			// Ignore exception because this tag is optional. If the tag doesn't
			// exist, we're going to get a ScorecardException.
		}
		return null;
	}

	/**
	 * Returns null when formperiod is absent. The four period getters pass that result to Dom
	 * unchanged.
	 */
	private Element getPeriodElement() 
	{
		try { 
			Element e = getElement(getDocumentElement(), TAG_FORMPERIOD);
			return e;
		} catch (ScorecardException se) {
			// Ignore exception because this tag is optional. If the tag doesn't
			// exist, we're going to get a ScorecardException.
		}
		return null;
	}

	public int getPastPeriod()
	{
		return Dom.getInt(getPeriodElement(), TAG_PASTPERIODS);
	}
	
	public int getFuturePeriod()
	{
		return Dom.getInt(getPeriodElement(), TAG_FUTUREPERIODS);
	}

	public boolean getInBetweenPastPeriod()
	{
		return Dom.getBool(getPeriodElement(), TAG_INBETWEENPASTPERIODS);
	}
	
	public boolean getInBetweenFuturePeriod()
	{
		return Dom.getBool(getPeriodElement(), TAG_INBETWEENFUTUREPERIODS);
	}
	
	public List getUsers()
	{
		try { 
			Element e = getElement(getDocumentElement(), TAG_USERS);
			return Dom.getChildren(e, TAG_USER);
		} catch (ScorecardException se) {
			// Ignore exception because this tag is optional. If the tag doesn't
			// exist, we're going to get a ScorecardException.
		}
		return null;
	}

	private Element getLayoutElement() 
	{
		try { 
			Element e = getElement(getDocumentElement(), TAG_FORMLAYOUT);
			return e;
		} catch (ScorecardException se) {
			// Ignore exception because this tag is optional. If the tag doesn't
			// exist, we're going to get a ScorecardException.
		}
		return null;
	}

	public List getLayoutRows() 
	{
		try { 
			// getLayoutElement returns null when formlayout is absent, and that null is then the
			// parent passed to this lookup.
			Element e = getElement(getLayoutElement(), TAG_ROWS);
			return Dom.getChildren(e, TAG_ROW);
		} catch (ScorecardException se) {
			// Ignore exception because this tag is optional. If the tag doesn't
			// exist, we're going to get a ScorecardException.
		}
		return null;
	}

	public List getLayoutColumns() 
	{
		try { 
			Element e = getElement(getLayoutElement(), TAG_COLUMNS);
			return Dom.getChildren(e, TAG_COLUMN);
		} catch (ScorecardException se) {
			// Ignore exception because this tag is optional. If the tag doesn't
			// exist, we're going to get a ScorecardException.
		}
		return null;
	}

////////////////////////////////////////////////////////////////////////////////
//// Private Methods  //////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////

	private void setFormElement(String tag, String subtag, List list) {
		// Removing the old container first makes the list setters replace a section rather than
		// merge into it.
		Element e = Dom.getElement(getDocumentElement(), tag);
		if (e != null) getDocumentElement().removeChild(e);
		// addFormElement recreates the container on the first value, so an empty list leaves no
		// container and the list getters then return null. A null list throws NullPointerException
		// here after the old section is already gone. For example, setScorecard with 55555, 33333,
		// 44444 and 11111 after adding 211, 23 and 32131 leaves only the four new entries, in that
		// order.
		for (String value : (List<String>) list) {
			addFormElement(tag,subtag,value);
		}
	}

	private void addFormElement(String tag, String subtag, String id) {
		// Reuses the existing container or appends one to the root, then appends one subtag
		// element carrying id as its attribute. Ids are not checked for duplicates, so adding the
		// same id twice gives two entries.
		Element e = Dom.getElement(getDocumentElement(), tag);
		if (e == null) e = Dom.addElement(getDocumentElement(), tag);
		e = Dom.addElement(e, subtag);
		e.setAttribute(ATTR_ID, id);		
	}
	
	private void removeFormElement(String tag, String id) {
		// Matches on both tag and id attribute, then detaches the match from whatever parent it
		// has.
		Element e = Dom.findElement(getDocumentElement(), tag, ATTR_ID, id);
		if (e != null) {
			e.getParentNode().removeChild(e);
		}
	}
	
	/**
	 * Builds a sample form and prints it after the scorecard add, replace and remove steps, and
	 * again once every section is filled. The printed text comes from the inherited toString.
	 */
	public static void main(String[] args)
	{
		SDERequest sdeRequest = new SDERequest("12312312");
		sdeRequest.addScorecard("211");
		sdeRequest.addScorecard("23");
		sdeRequest.addScorecard("32131");
		System.out.println(sdeRequest);
		List scorecards = new ArrayList();
		scorecards.add("55555");
		scorecards.add("33333");
		scorecards.add("44444");
		scorecards.add("11111");
		sdeRequest.setScorecard(scorecards);
		System.out.println(sdeRequest);
		// After this call the scorecards section holds 55555, 33333 and 11111.
		sdeRequest.removeScorecard("44444");
		System.out.println(sdeRequest);
		
		sdeRequest.addColumn("Status");
		sdeRequest.addColumn("Actual");
		sdeRequest.addColumn("Target");
		sdeRequest.setElementType("Objectives");
		sdeRequest.setDescription("this is the SDE inputform description");
		sdeRequest.setName("SDE Input Form Name");
		sdeRequest.addMetric("metric1");
		sdeRequest.addMetric("metric2");
		sdeRequest.addMetric("metric3");
		sdeRequest.addMetric("metric4");

		sdeRequest.addUser("user1");
		sdeRequest.addUser("user2");
		sdeRequest.addUser("user3");
		sdeRequest.addUser("user4");
		
		sdeRequest.setFormLayout(true, 20, 10, true);
		
		List rows = new ArrayList();
		rows.add("Scorecards");
		rows.add("Elements");
		
		List cols = new ArrayList();
		cols.add("Periods");
		cols.add("Metrics Attributes");
		// These layout names land under formlayout, separate from the Status, Actual and Target
		// entries added to the root-level columns section above.
		sdeRequest.setFormLayout(rows, cols);
		
		sdeRequest.setFormPeriod(4, true, 2, false);

		sdeRequest.setFrequency("Monthly");
		sdeRequest.setLastModified("20030502");
		sdeRequest.setOwnerId("555-ownerid-555");
		
		
		System.out.println(sdeRequest);
		
	}
}
