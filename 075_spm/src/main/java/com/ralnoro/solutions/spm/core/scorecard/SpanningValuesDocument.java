/*
 * A ValuesDocument in which each metric element has "project" and "scorecard" child elements. For
 * either child, the getters return the element itself, its "id" text, or its label.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class SpanningValuesDocument extends ValuesDocument {

	/***
	 * Default constructor
	 */
	public SpanningValuesDocument(){
		super();
	}

	public SpanningValuesDocument(Document doc){
		// The implicit super() runs first; the document it prepares is then replaced by doc.
		_document = doc;
	}
	/**
	 * Constructor
	 * @param source
	 * @throws Exception
	 */
	public SpanningValuesDocument(final InputSource source)
			throws Exception {
		super(source);
	}

    public Element getMetricProject( Element metric ) throws ScorecardException
	{
		Element value;
		value = super.getElement(metric,"project");
		return value;
	}

    /**
     * Reads the "id" text from the metric's "project" child; for a project child whose id is "p1",
     * this returns "p1".
     */
    public String getMetricProjectId( Element metric ) throws ScorecardException
	{
		Element project = getElement(metric,"project");
		String value = getElementString(project,"id");
		return value;
	}

    /**
     * The label is read from the "project" child, not from the metric element.
     */
    public String getMetricProjectLabel( Element metric ) throws ScorecardException
	{
		Element scorecard;
		String value;
		scorecard = getElement(metric,"project");
		value = getElementLabel(scorecard);
		return value;
	}

	public Element getMetricScorecard( Element metric ) throws ScorecardException
	{
		Element value;
		value = super.getElement(metric,"scorecard");
		return value;
	}

    /**
     * Same lookup as getMetricProjectId, but it reads the "scorecard" child.
     */
    public String getMetricScorecardId( Element metric ) throws ScorecardException
	{
		Element scorecard = getElement(metric,"scorecard");
		String value = getElementString(scorecard,"id");
		return value;
	}

    public String getMetricScorecardLabel( Element metric ) throws ScorecardException
	{
		Element scorecard;
		String value;
		scorecard = getElement(metric,"scorecard");
		value = getElementLabel(scorecard);
		return value;
	}
	
}
