package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Typed view over an SpmDocument whose document element holds "attribute" children; each accessor
 * reads one named child or attribute of an element passed in by the caller.
 */
public class CorrelationAnalysisDocument extends SpmDocument {
	/**
	 * SpmDocumentFactory attaches the constructed document here
	 * @param doc		the document we are refering to
	 */
	public CorrelationAnalysisDocument(Document doc) {
		// Adopts an already built DOM as is, so this document reads from whatever Document the
		// caller hands in rather than from a new root.
		_document = doc;
	}
	
	/**
	 * Package-private so only classes in this package can create an empty document with a custom
	 * root tag.
	 */
	CorrelationAnalysisDocument(String tag) {
		super(tag);
	}
	
	public CorrelationAnalysisDocument(InputSource source) throws Exception {
		super("CorrelationAnalysisDocument",source);
	}
	
	public CorrelationAnalysisDocument(String tag,InputSource source) throws Exception {
		super(tag,source);
	}
	
	public CorrelationAnalysisDocument(String tag,URL url) throws ScorecardException, IOException, SAXException {
		super(tag,url);
	}
	
	public CorrelationAnalysisDocument() {
		super("CorrelationAnalysisDocument");
	}
	
	public CorrelationAnalysisDocument(URL url) throws ScorecardException, IOException, SAXException {
		super("CorrelationAnalysisDocument",url);
	}
	
	public CorrelationAnalysisDocument(InputStream is) throws Exception {
		super("CorrelationAnalysisDocument",is);
	}
	
	/** Returns a list of all the "attribute" elements directly
	 * under the document element.
	 */
	public List getAttributesList() throws ScorecardException {
		// Only direct children count, so "attribute" elements nested deeper are not returned.
		return Dom.getChildren(getDocumentElement(), "attribute");
	}
	
	/**
	 * returns the iterator over the attributes list
	 * @throws ScorecardException
	 */
	public Iterator getAttributesListIterator() throws ScorecardException {
		return getAttributesList().iterator();
	}
	
	
	
	/** Returns the correlation coefficient
	 */
	public String getCorrelationCoefficient(Element e) {
		return Dom.getText(e, "cor");
	}
	
	/** Returns the Regression Intercept coefficient
	 */
	public String getRegressionIntercept(Element e) {
		return Dom.getText(e, "intercept");
	}
	
	/** Returns the Regression slope
	 */
	public String getRegressionSlope(Element e) {
		return Dom.getText(e, "slope");
	}
	
	/** Returns the Regression RMS Coefficient
	 */
	public String getRegressionRMS(Element e) {
		return Dom.getText(e, "rms");
	}
	public String getRegressionYDF(Element e) {
		return Dom.getText(e, "ydf");
	}
	public String getRegressionYPROBT(Element e) {
		return Dom.getText(e, "yprobt");
	}
	public String getRegressionYSTDERR(Element e) {
		return Dom.getText(e, "ystderr");
	}
	public String getRegressionYTVALUE(Element e) {
		return Dom.getText(e, "ytvalue");
	}
	public String getRegressionXDF(Element e) {
		return Dom.getText(e, "xdf");
	}
	public String getRegressionXPROBT(Element e) {
		return Dom.getText(e, "xprobt");
	}
	public String getRegressionXSTDERR(Element e) {
		return Dom.getText(e, "xstderr");
	}
	public String getRegressionXTVALUE(Element e) {
		return Dom.getText(e, "xtvalue");
	}
	/** Returns a list of all the "value" elements
	 * under the "values" element of the given element.
	 * An empty list is returned if there is no "values" element.
	 */
	public List getValueList(Element e) throws ScorecardException {
		// Searches below the given element for the first "values" element.
		Element element=findElementByTagName(e,"values"); 
		// A missing "values" element yields an empty list rather than an exception, so callers can
		// iterate without checking.
		if (element == null) return new ArrayList();
		return Dom.getChildren(element, "value");
	}
	
	/**
	 * returns the iterator over the value list
	 * @throws ScorecardException
	 */
	public Iterator getValueIterator(Element e) throws ScorecardException {
		return getValueList(e).iterator();
	}
	
	public String getAttributeId(Element e) {
		// DOM getAttribute returns an empty string, not null, when "id" is absent.
		return e.getAttribute("id");
	}

	/**
	 * The from/to ids name the two ends of the correlation; each instance id is read separately
	 * from its element id.
	 */
	public String getFromElementId(Element e) {
		return e.getAttribute("from");
	}
	public String getToElementId(Element e) {
		return e.getAttribute("to");
	}
	public String getFromElementInstanceId(Element e) {
		return e.getAttribute("frominstance");
	}
	public String getToElementInstanceId(Element e) {
		return e.getAttribute("toinstance");
	}
	
	/** Returns the XValue for this Correlation Analysis element  in the set.
	 */
	public String getXValue(Element e) {
		return Dom.getText(e, "x");
	}
	
	/** Returns the Y Value for this Correlation Analysis element  in the set.
	 */
	public String getYValue(Element e) {
		return Dom.getText(e, "y");
	}
	
	/** Returns the period id for this Correlation Analysis 
	 */
	public String getPeriodId(Element e) {
		return Dom.getText(e, "periodid");
	}
	
	/** Returns the period name for this Correlation Analysis 
	 */
	public String getPeriodName(Element e) {
		return Dom.getText(e, "periodname");
	}
	
	/** Returns the number of obs  
	 */
	public String getObservations(Element e) {
		return Dom.getText(e, "numberofobs");
	}
	
	/** Returns the pvalue  
	 */
	public String getPValue(Element e) {
		return Dom.getText(e, "pvalue");
	}
	
	/** Returns the y_probt  
	 */
	public String getYProbt(Element e) {
		return Dom.getText(e, "yprobt");
	}
	
	/** Returns the ydf  
	 */
	public String getYdf(Element e) {
		return Dom.getText(e, "ydf");
	}
	
	/** Returns the y stderr  
	 */
	public String getYStderr(Element e) {
		return Dom.getText(e, "ystderr");
	}
	
	/** Returns the y tvalue  
	 */
	public String getYTvalue(Element e) {
		return Dom.getText(e, "ytvalue");
	}
	
	/** Returns the XProbt value 
	 */
	public String getXProbt(Element e) {
		return Dom.getText(e, "xprobt");
	}
	
	/** Returns the xdf  
	 */
	public String getXdf(Element e) {
		return Dom.getText(e, "xdf");
	}
	
	/** Returns the x stderr  
	 */
	public String getXStderr(Element e) {
		return Dom.getText(e, "xstderr");
	}
	
	/** Returns the x tvalue  
	 */
	public String getXTvalue(Element e) {
		return Dom.getText(e, "xtvalue");
	}

}
