/*
 * Wraps an XML document rooted at "SpmValues" that holds one scorecard's data: its type, its
 * period and a "metrics" list whose "metric" elements each carry "value" entries keyed by a
 * "columnid" attribute. Callers first get metric elements from the metric list or lookups, then
 * pass a metric to the value methods, and then pass each value element to the value getters. Type
 * and period are required, and their getters throw a ScorecardException naming the missing tag.
 * Metrics and values are optional and yield empty lists or null. Many format and flag getters
 * catch ScorecardException and return a default ("", -1, false or true) instead.
 */
package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Represents the data held in a scorecard. The data is defined by the
 * Template Document associated with a scorecard.
 * 
 */
public class ValuesDocument extends SpmDocument {

    public ValuesDocument() {
        super("SpmValues");
    }

    public ValuesDocument(InputSource input) throws Exception {
        super("SpmValues", input);
    }

    public ValuesDocument(URL url) throws ScorecardException, IOException, SAXException {
        super("SpmValues", url);
    }

    public void setThresholdIsActual(boolean isActual) {
        Document oDoc = this.getDocument();
        Element oElement = oDoc.createElement("blah");
        oElement.setAttribute("asd", "qwe");

    }

    /**
     * Reads the "redflag" entry directly under the root element; the personal variant reads
     * "redflagpersonal" the same way.
     */
    public String getRedFlagImageUrl() throws ScorecardException {
        return getElementString(getDocumentElement(), "redflag");
    }

    public String getPersonalRedFlagImageUrl() throws ScorecardException {
        return getElementString(getDocumentElement(), "redflagpersonal");
    }

    /**
     * The type element is searched from the root. Its id is then read through getElementString
     * with the name "id", unlike the period dates, which are read as attributes.
     */
    public String getTypeId() throws ScorecardException {
        Element type = findElementByTagName(getDocumentElement(), "type");
        if (type == null) {
            throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] {
                "type" });
        }
        return getElementString(type, "id");
    }

    public String getTypeLabel() throws ScorecardException {
        Element type = findElementByTagName(getDocumentElement(), "type");
        if (type == null) {
            throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] {
                "type" });
        }
        return getElementLabel(type);
    }

    /**
     * Same lookup pattern as the type getters, applied to the "period" element.
     */
    public String getPeriodId() throws ScorecardException {
        Element period = findElementByTagName(getDocumentElement(), "period");
        if (period == null) {
            throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] {
                "period" });
        }
        return getElementString(period, "id");
    }

    public String getPeriodLabel() throws ScorecardException {
        Element period = findElementByTagName(getDocumentElement(), "period");
        if (period == null) {
            throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] {
                "period" });
        }
        return getElementLabel(period);
    }

    /**
     * The "startdate" attribute is parsed with Long.valueOf. A missing attribute is the empty
     * string under DOM rules, and parsing it throws an unchecked NumberFormatException rather than
     * a ScorecardException.
     */
    public long getPeriodStartDate() throws ScorecardException {
        Element period = findElementByTagName(getDocumentElement(), "period");
        if (period == null) {
            throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] {
                "period" });
        }
        return Long.valueOf(period.getAttribute("startdate")).longValue();
    }

    public long getPeriodEndDate() throws ScorecardException {
        Element period = findElementByTagName(getDocumentElement(), "period");
        if (period == null) {
            throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] {
                "period" });
        }
        return Long.valueOf(period.getAttribute("enddate")).longValue();
    }

    /**
     * Sorts metrics by a column. Metrics can be sorted by any column but the sort
     * will be correct only if the data for the specified columnId is numeric.
     * 
     * @param columnId
     *          The column on which to sort
     * @param order
     *          The order to sort on
     * @exception ScorecardException
     *          If the metrics element is missing
     */
    public void sortByColumnId(String columnId, int order) throws ScorecardException {
        Element metrics = findElementByTagName(getDocumentElement(), "metrics");
        if (metrics == null) {
            throw new ScorecardException("DOMElementNotFound.ex.fmt.txt", new Object[] {
                "metrics" });
        }
        // For a columnId of "c1" the expression becomes
        // number(descendant::value[attribute::columnid="c1"]/value). This is the numeric content
        // of the nested "value" inside the metric's value for that column. Under XPath rules,
        // non-numeric text becomes NaN. The columnId is inserted between double quotes as given.
        String xPath = "";
        xPath += "number(descendant::value[attribute::columnid=\"";
        xPath += columnId;
        xPath += "\"]/value)";
        Dom.sortByValue(metrics, "metric", xPath, order);
    }

    /**
     * Reads the named child of the element's "format" child and turns any ScorecardException into
     * "". The public one-argument getFormat reads a "format" entry nested inside that "format"
     * element.
     */
    private String getFormat(Element element, String childName) {
        try {
            return getElementString(Dom.getElement(element, "format"), childName);
        } catch (ScorecardException e) {
            return "";
        }
    }

    public String getFormatType(Element element) {
        return getFormat(element, "formattype");
    }

    public String getFormat(Element element) {
        return getFormat(element, "format");
    }

    /**
     * A result of -1 means the width could not be read; getFormatDecimalWidth uses the same -1
     * convention.
     */
    public int getFormatWidth(Element element) {
        try {
            return getElementInt(Dom.getElement(element, "format"), "width");
        } catch (ScorecardException e) {
            return -1;
        }
    }

    public int getFormatDecimalWidth(Element element) {
        try {
            return getElementInt(Dom.getElement(element, "format"), "decimalwidth");
        } catch (ScorecardException e) {
            return -1;
        }
    }

    public String getFormatAlignment(Element element) {
        return getFormat(element, "alignment");
    }

    public String getFormatStyle(Element element) {
        return getFormat(element, "textstyle");
    }

    public String getFormatTextColor(Element element) {
        return getFormat(element, "textcolor");
    }

    public String getFormatBackgroundColor(Element element) {
        return getFormat(element, "BgColor");
    }

    /**
     * The result is true only when "sizecolumn" reads as 1. Any other number gives false, but a
     * read failure gives true, unlike the other flag getters, which default to false.
     */
    public boolean getFormatSizeColumn(Element element) {
        try {
            return (getElementInt(Dom.getElement(element, "format"), "sizecolumn") == 1) ? true : false;
        } catch (ScorecardException e) {
            return true;
        }
    }

    /**
     * A missing "metrics" element is not an error here: each call returns a new empty ArrayList,
     * so loops over metrics simply do nothing.
     */
    public List getMetricList() throws ScorecardException {
        // find the metrics list
        Element element = findElementByTagName(getDocumentElement(), "metrics");
        if (element == null) {
            // metrics is an optional node
            // so we simulate its existence by returning a blank list
            return new ArrayList();
        }
        String tagName = "metric";
        return Dom.getChildren(element, tagName);
    }

    public Iterator getMetricIterator() throws ScorecardException {
        return getMetricList().iterator();
    }

    public Element getMetricById(String metricId) throws ScorecardException {
        return findElementById("metric", metricId);
    }

    /**
     * Scans every metric and compares its "instanceid" text without regard to case, so "AB12"
     * matches "ab12". Unlike getMetricById, this returns null both when "metrics" is absent and
     * when no metric matches.
     */
    public Element getMetricByInstanceId(String instanceId) throws ScorecardException {
        // find the metrics list
        Element element = findElementByTagName(getDocumentElement(), "metrics");
        if (element == null) {
            // metrics is an optional node, so no metric can be found
            return null;
        }
        List oList = Dom.getChildren(element, "metric");
        Iterator i = oList.iterator();
        while (i.hasNext()) {
            Element oElement = (Element) i.next();
            String instId = Dom.getText(oElement, "instanceid");
            if (instId.compareToIgnoreCase(instanceId) == 0) {
                return oElement;
            }
        }
        return null;
    }

    public String getMetricId(Element element) throws ScorecardException {
        return getElementId(element);
    }

    public String getMetricLabel(Element element) throws ScorecardException {
        return getElementLabel(element);
    }

    public String getMetricDescription(Element element) throws ScorecardException {
        return getElementDescription(element);
    }

    /**
     * The "values" element is searched for under the given metric. A metric without one yields an
     * empty list, so callers can iterate without checking first.
     */
    public List getValueList(Element element) throws ScorecardException {
        String childName = "values";
        Element valuesElement = findElementByTagName(element, childName);
        if (valuesElement == null) {
            // should be valid for a metric to have no values
            // hence return an empty list
            return new ArrayList();
        }
        childName = "value";
        return Dom.getChildren(valuesElement, childName);
    }

    public Iterator getValueIterator(Element element) throws ScorecardException {
        return getValueList(element).iterator();
    }

    /**
     * Finds the "value" element under the given metric whose "columnid" attribute equals columnId.
     */
    public Element getValueByColumnId(Element element, String columnId) throws ScorecardException {
        String childName = "value";
        String attrName = "columnid";
        String attrVal = columnId;
        return findElementByAttribute(element, childName, attrName, attrVal);
    }

    public String getValueColumnId(Element element) throws ScorecardException {
        return element.getAttribute("columnid");
    }

    /**
     * Expects a value element and reads the "value" nested inside it as a double.
     */
    public double getValueValue(Element element) throws ScorecardException {
        return getElementDouble(element, "value");
    }

    /**
     * Timestamp.valueOf accepts only the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...]. Any other text
     * in "lastmodifieddate" throws an unchecked IllegalArgumentException.
     */
    public Timestamp getValueLastModifiedDate(Element element) throws ScorecardException {
        return Timestamp.valueOf(getElementString(element, "lastmodifieddate"));
    }

    public double getValueThreshold(Element element) throws ScorecardException {
        return getElementDouble(element, "threshold");
    }

    /**
     * Returns "" when there is no "threshold" child. Under DOM rules it also returns "" when the
     * threshold has no "operator" attribute.
     */
    public String getValueThresholdOperator(Element element) {
        Element e = Dom.getElement(element, "threshold");
        return e == null ? "" : e.getAttribute("operator");
    }

    public double getValueUserThreshold(Element element) throws ScorecardException {
        return getElementDouble(element, "userthreshold");
    }

    public String getValueUserThresholdOperator(Element element) {
        Element e = Dom.getElement(element, "userthreshold");
        return e == null ? "" : e.getAttribute("operator");
    }

    /**
     * A flag that is missing or cannot be read counts as not failed. The user-threshold and
     * user-override getters follow the same rule.
     */
    public boolean valueFailedToMeetThreshold(Element element) throws ScorecardException {
        try {
            return getElementBoolean(element, "failedtomeetthreshold");
        } catch (ScorecardException e) {
            return false;
        }
    }

    public boolean valueFailedToMeetUserThreshold(Element element) throws ScorecardException {
        try {
            return getElementBoolean(element, "failedtomeetuserthreshold");
        } catch (ScorecardException e) {
            return false;
        }
    }

    public String getValueFormula(Element element) throws ScorecardException {
        return getElementString(element, "formula");
    }

    public String getValueLink(Element element) throws ScorecardException {
        return getElementString(element, "linkid");
    }

    public boolean getIsUserOverrideValue(Element element) throws ScorecardException {
        try {
            return getElementBoolean(element, "isuseroverridevalue");
        } catch (ScorecardException e) {
            return false;
        }
    }

    /**
     * The column is resolved by the value's "columnid" attribute through the inherited
     * getColumnById, and that column's label is returned.
     */
    public String getValueColumnLabel(Element element) throws ScorecardException {
        Element column = getColumnById(element.getAttribute("columnid"));
        return getElementLabel(column);
    }

    public String getValueLabel(Element element) {
        try {
            return getElementString(element, "DISPLAYLABEL");
        } catch (ScorecardException e) {
            return "";
        }
    }

    public String getValueRangeId(Element element) {
        return Dom.checkText(element, "rangeid");
    }

    /**
     * An empty path is turned into null, so getValueImageURL needs to test only for null.
     */
    public String getValueImagePath(Element element) {
        String imagepath = Dom.checkText(element, "imagepath");
        if (imagepath == null || imagepath.length() <= 0)
            return null;
        return imagepath;
    }

    /**
     * With a base URL B from CoreHelper.getSpmUrl() and an image path "red.gif", the result is B
     * followed by "images/red.gif"; no separator is added before "images/". The result is null
     * when the value has no image path.
     */
    public String getValueImageURL(Element element) {
        if (getValueImagePath(element) == null)
            return null;
        StringBuffer buf = new StringBuffer();
        buf.append(CoreHelper.getSpmUrl());
        buf.append("images/");
        buf.append(getValueImagePath(element));
        return buf.toString();
    }

    public String getValueFgColor(Element element) {
        try {
            return getElementString(element, "FgColor");
        } catch (ScorecardException e) {
            return "";
        }
    }

    public String getValueBgColor(Element element) {
        try {
            return getElementString(element, "BgColor");
        } catch (ScorecardException e) {
            return "";
        }
    }

    /**
     * A semicolon is added only when both colours exist. For example, fg "red" and bg "#fff" give
     * "color:red;background-color:#fff". Only bg "#fff" gives "background-color:#fff", and neither
     * colour gives "".
     */
    public String getValueCss(Element element, TemplateDocument template) {
        String css = "";
        String fgcolor = getValueFgColor(element);
        if (fgcolor.length() > 0) {
            css += "color:";
            css += fgcolor;
        }
        String bgcolor = getValueBgColor(element);
        if (bgcolor.length() > 0) {
            if (css.length() > 0) {
                css += ";";
            }
            css += "background-color:";
            css += bgcolor;
        }
        return css;
    }

    /**
     * Unlike getValueRangeId, which uses Dom.checkText, this reads "rangeid" through
     * getElementString and returns "" when that throws a ScorecardException.
     */
    public String getRangeId(Element element) {
        try {
            return getElementString(element, "rangeid");
        } catch (ScorecardException e) {
            return "";
        }
    }

}
