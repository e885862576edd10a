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
 * Typed view over an SpmDocument whose document element holds "element" children, each with a
 * "values" list of "value" nodes carrying an "x".
 */
public class DataAnalysisDocument extends SpmDocument {
	/**
	 * SpmDocumentFactory attaches the constructed document here
	 * @param doc		the document we are refering to
	 */
	public DataAnalysisDocument(Document doc) {
		// Adopts an existing DOM built elsewhere instead of creating a new root.
		_document = doc;
	}
	
	DataAnalysisDocument(String tag) {
		super(tag);
	}
	
	public DataAnalysisDocument(InputSource source) throws Exception {
		super("DataAnalysisDocument",source);
	}
	
	public DataAnalysisDocument(String tag,InputSource source) throws Exception {
		super(tag,source);
	}
	
	public DataAnalysisDocument(String tag,URL url) throws ScorecardException, IOException, SAXException {
		super(tag,url);
	}
	
	public DataAnalysisDocument() {
		super("DataAnalysisDocument");
	}
	
	public DataAnalysisDocument(URL url) throws ScorecardException, IOException, SAXException {
		super("DataAnalysisDocument",url);
	}
	
	public DataAnalysisDocument(InputStream is) throws Exception {
		super("DataAnalysisDocument",is);
	}
	
	/** Returns a list of all the "element" elements directly
	 * under the document element.
	 */
	public List getElementsList() throws ScorecardException {
		// Direct children only; "element" nodes nested deeper are ignored.
		return Dom.getChildren(getDocumentElement(), "element");
	}
	
	/**
	 * returns the iterator over the elements list
	 * @throws ScorecardException
	 */
	public Iterator getElementsListIterator() throws ScorecardException {
		return getElementsList().iterator();
	}
	
	/** Returns a list of all the "value" elements
	 * under the "values" element of the given element.
	 * An empty list is returned if there is no "values" element.
	 */
	public List getValueList(Element e) throws ScorecardException {
		Element element=findElementByTagName(e,"values"); 
		// A missing "values" element gives an empty list, so toArray treats that element as having
		// no values.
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
	
	/** Returns the id for this Data Analysis element  in the set.
	 */
	public String getElementId(Element e) {
		return e.getAttribute("id");
	}
	
	/** Returns the period id for this Data Analysis 
	 */
	public String getPeriodId(Element e) {
		return Dom.getText(e, "periodid");
	}
	
	/** Returns the period name for this Data Analysis 
	 */
	public String getPeriodName(Element e) {
		return Dom.getText(e, "periodname");
	}
	
	/** Returns the number of obs Data Analysis 
	 */
	public String getObservations(Element e) {
		return Dom.getText(e, "numberofobs");
	}

	/** Returns the "x" values of all elements as a matrix, one row per element;
	 * the column count is taken from the first element that has values.
	 */
	public double[][] toArray() throws ScorecardException{
		Element elem=null;
		Element child=null;
		Iterator i=getElementsListIterator();
		// Rows are allocated for every "element" child, so N also counts elements that have no
		// values.
		int N=getElementsList().size();
		int numValues=0;
		// With no elements, or none having values, the result is this 1x1 zero matrix.
		double[][] temp=new double[1][1];
		Iterator viterator;
		int ii=0;
		int jj=0;
		while (i.hasNext()){
			elem=(Element)i.next();
			List l=getValueList(elem);
			// The width is fixed by the first element with a non-empty value list; an element with
			// more values than that would overflow its row, and one with fewer leaves trailing
			// zeros.
			if (numValues == 0) {
				numValues=l.size();
				// Allocated once only: with 3 elements of 4 values each this gives a 3x4 matrix
				// filled row by row.
				temp=new double[N][numValues];
			}
			viterator=l.iterator();
			jj=0;
			while (viterator.hasNext()) {
				child=(Element)viterator.next();
				Element x=getElement(child,"x");
				temp[ii][jj]=Dom.getDoubleValue(x);
				jj++;
			}
			// The row index advances even for elements without values, so their rows stay zero.
			ii++;
		}
		return temp;
	}
	
	public double getValue(Element v) {
		return Dom.getDouble(v, "x");
	}
	
}
