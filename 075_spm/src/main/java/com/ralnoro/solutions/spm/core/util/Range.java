/*
 * An ordered list of Interval thresholds that sorts numbers into bands. addInterval keeps the list
 * sorted by ascending num, and in() relies on that order to pick the highest threshold a value
 * reaches. When no threshold is reached, in() falls back to a low boundary interval pinned at
 * Integer.MIN_VALUE. Two more intervals, named "m" and "n", hold properties for missing and NaN
 * values and sit outside the list. toXml and addToElement write the low, missing and nan intervals
 * first, then each listed interval with its num as an attribute.
 */
package com.ralnoro.solutions.spm.core.util;

import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Range extends Vector {

    private String _name;
    private String _label;
    /**
     * Number of decimal places. It starts at 2 and, unless forced, setPrecision only raises it.
     */
    private int _precision;
    /**
     * Kept outside the Vector, so getInterval never finds it and size, getLowValue and getSpread
     * never count it.
     */
    private Interval _low;
    private Interval _missing;
    private Interval _nan;

    public Range(String name) {
        _name = name;
        _label = "";
        _precision = 2;
        // add the default intervals
        _low = createInterval();
        _missing = createInterval();
        _nan = createInterval();
        _missing.setName("m");
        _nan.setName("n");
        _low.setNum(Integer.MIN_VALUE);
    }

    protected void finalize() throws Throwable {
        super.finalize();
        cleanup();
    }

    /**
     * Empties the thresholds and replaces the low boundary with a fresh interval, which drops its
     * properties. The missing and NaN intervals keep theirs.
     */
    public void clear() {
        Iterator i = iterator();
        Interval el;
        while (i.hasNext()) {
            el = (Interval) i.next();
            el = null;
        }
        super.clear();
        _low = createInterval();
        _low.setNum(Integer.MIN_VALUE);

    }

    /**
     * Sets the three special intervals to null. Later calls that use them, such as in, toXml,
     * getLowBoundary and the boundary setters, then find null.
     */
    public void cleanup() {
        Iterator i = iterator();
        Interval el;
        while (i.hasNext()) {
            el = (Interval) i.next();
            el = null;
        }
        _low = null;
        _missing = null;
        _nan = null;
    }

    /**
     * An existing interval with this num gets its properties merged; a new one is added with
     * the given properties.
     */
    public Interval setInterval(double num, String properties) {
        // Matching uses exact double equality. The String overload merges into an existing
        // interval's values, while the Element overload below replaces them.
        Interval interval = getInterval(num);
        if (interval != null) {
            interval.setProperties(properties);
            return interval;
        }
        interval = addInterval(num);
        interval.setProperties(properties);
        return interval;
    }

    public Interval setInterval(double num, Element xml) {
        Interval interval = getInterval(num);
        if (interval != null) {
            interval.setProperties(xml);
            return interval;
        }
        interval = addInterval(num);
        interval.setProperties(xml);
        return interval;
    }

    /**
     * Finds the insertion point by a linear scan: n counts the intervals whose num is less than or
     * equal to the new one, so an equal num goes after the existing ones. For example, with nums 1
     * and 5, adding 3 stops at 5 with n=1, giving 1, 3, 5. Duplicates are possible here;
     * setInterval avoids them by looking the num up first.
     */
    public Interval addInterval(double num) {
        Interval interval = createInterval();
        interval.setNum(num);
        Iterator i = iterator();
        int n = 0;
        Interval el;
        while (i.hasNext()) {
            el = (Interval) i.next();
            if (interval.getNum() < el.getNum()) {
                break;
            }
            n++;
        }
        // insert before the first interval with a larger num to keep the list ordered
        insertElementAt(interval, n);
        return interval;
    }

    public Interval getInterval(double num) {
        Interval interval;
        Iterator i = iterator();
        while (i.hasNext()) {
            interval = (Interval) i.next();
            if (interval.getNum() == num) {
                return interval;
            }
        }
        return null;
    }

    public boolean deleteInterval(double n) {
        Interval interval;
        Iterator i = iterator();
        while (i.hasNext()) {
            interval = (Interval) i.next();
            if (interval.getNum() == n) {
                removeElement(interval);
                interval = null;
                return true;
            }
        }
        return false;
    }

    /**
     * Scans every interval without stopping, so in ascending order the last interval passed wins.
     * An inclusive interval matches n >= num and an exclusive one matches n > num. For example,
     * with inclusive 0 and exclusive 10: n=10 gives the 0 interval, n=10.5 gives the 10 interval,
     * and n=-1 gives the low boundary.
     */
    public Interval in(double n) {
        Interval interval;
        Iterator i = iterator();
        Interval good = _low;
        while (i.hasNext()) {
            interval = (Interval) i.next();
            if (interval.isInclusive() && n >= interval.getNum()) {
                good = interval;
            } else if (!interval.isInclusive() && n > interval.getNum()) {
                good = interval;
            }
        }
        return good;
    }

    /**
     * Returns 0.0 when the list is empty; the low boundary is not counted.
     */
    public double getLowValue() {
        if (size() == 0) {
            return 0.0;
        }
        Interval interval = (Interval) firstElement();
        return interval.getNum();
    }

    public double getHighValue() {
        if (size() == 0) {
            return 0.0;
        }
        Interval interval = (Interval) lastElement();
        return interval.getNum();
    }

    /**
     * The difference between the largest and smallest threshold. It is 0 when the list is empty or
     * holds one interval.
     */
    public double getSpread()
    {
      if (size() == 0)
        return 0;

      Interval low  = (Interval)firstElement();
      Interval high = (Interval)lastElement();

      return (high.getNum() - low.getNum());
    }

    public Interval getLowBoundary() {
        // Pins num back to Integer.MIN_VALUE on every call, so a setNum made through the returned
        // object lasts only until the next call.
        _low.setNum(Integer.MIN_VALUE);
        return _low;
    }

    public Interval getMissingProperties() {
        return _missing;
    }

    public Interval getNaNProperties() {
        return _nan;
    }

    public void setLowBoundary(String properties) {
        // Merges the string's entries into the low boundary's existing values.
        _low.setProperties(properties);
        _low.setNum(Integer.MIN_VALUE);
    }

    public void setLowBoundary(Element xml) {
        _low.setProperties(xml);
        // when the low element is set, we make sure it's num is Integer.MIN_VALUE
        // For deserialization, we don't store the number in the low element
        _low.setNum(Integer.MIN_VALUE);
    }

    public void setMissingProperties(Element xml) {
        _missing.setProperties(xml);
    }

    public void setNaNProperties(Element xml) {
        _nan.setProperties(xml);
    }

    public int getPrecision() {
        return _precision;
    }

    /**
     * Starting at 2, setPrecision(1, false) keeps 2, setPrecision(4, false) gives 4, and
     * setPrecision(1, true) gives 1.
     */
    public void setPrecision(int n, boolean force) {
        if (n > _precision || force) {
            _precision = n;
        }
    }

    public String toString() {
        return Dom.docstr(toXml());
    }

    /**
     * Unlike addToElement, writes no id attributes. The num attribute is the double's string form,
     * for example "5.0".
     */
    public Document toXml() {
        Document doc = Dom.newDocument("Range");
        Element root = doc.getDocumentElement();
        root.setAttribute("name", _name);
        Element elem = Dom.addElement(root, "interval");
        elem.setAttribute("num", "low");
        _low.addToElement(elem);
        elem = Dom.addElement(root, "interval");
        elem.setAttribute("num", "missing");
        _missing.addToElement(elem);
        elem = Dom.addElement(root, "interval");
        elem.setAttribute("num", "nan");
        _nan.addToElement(elem);
        Iterator i = iterator();
        while (i.hasNext()) {
            Interval interval = (Interval) i.next();
            elem = Dom.addElement(root, "interval");
            elem.setAttribute("num", "" + interval.getNum());
            interval.addToElement(elem);
        }
        return doc;
    }

    /**
     * Adds the range to the element.
     */
    public void addToElement(Element element) {
        // Each id attribute is written only when that interval's id is non-empty.
        Element elem = Dom.addElement(element, "interval");
        elem.setAttribute("num", "low");
        _low.addToElement(elem);
        if (_low.getId().length() > 0) {
            elem.setAttribute("id", _low.getId());
        }
        elem = Dom.addElement(element, "interval");
        elem.setAttribute("num", "missing");
        _missing.addToElement(elem);
        if (_missing.getId().length() > 0) {
            elem.setAttribute("id", _missing.getId());
        }
        elem = Dom.addElement(element, "interval");
        elem.setAttribute("num", "nan");
        _nan.addToElement(elem);
        if (_nan.getId().length() > 0) {
            elem.setAttribute("id", _nan.getId());
        }
        Iterator i = iterator();
        while (i.hasNext()) {
            Interval interval = (Interval) i.next();
            elem = Dom.addElement(element, "interval");
            elem.setAttribute("num", "" + interval.getNum());
            interval.addToElement(elem);
            if (interval.getId().length() > 0) {
                elem.setAttribute("id", interval.getId());
            }
        }
    }

    /**
     * Every interval is created with this range as its owner, which Interval.getRange returns.
     */
    public Interval createInterval() {
        return new Interval(this);
    }

    public String getName() {
        return _name;
    }

    public void setLabel(String label) {
        _label = label;
        // A null label is stored as "".
        if (_label == null) {
            _label = "";
        }
    }

    public String getLabel() {
        return _label;
    }
}
