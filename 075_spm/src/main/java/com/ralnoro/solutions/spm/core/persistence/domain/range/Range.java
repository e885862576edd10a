package com.ralnoro.solutions.spm.core.persistence.domain.range;

import com.ralnoro.solutions.spm.core.formula.Formula;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGeneratorForProject;
import com.ralnoro.solutions.spm.core.util.ClassUtil;
import com.ralnoro.solutions.spm.core.util.Dom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A Range is a collection of {@see Interval} which spans the possible values for a variable. A {@see Range} defines
 * how a <code>Variable</code> will be viewed at a conceptual level.
 */
public class Range extends LabeledEntity {

	/**
	 * The Intervals which comprise this range describe all possible values of a
	 * variable. Intervals <b>should</b> be implemented so that they collectively cover the number line,
	 * and they <b>should</b> be built so that they do not overlap each other; although this is not required here.
	 */
	private Collection _intervals = new TreeSet();

	/**
	 * Lower bound interval
	 */
	private Interval _low = new Interval("L");

	/**
	 * For missing values
	 */
	private Interval _missing = new Interval("M");

	/**
	 * For error values, e.g. unresolvable formulas
	 */
	private Interval _nan = new Interval("N");

	private String _projectId;

	/**
	 * Whether the interval is associated with a formula or not.
	 */
	private boolean _formulaBased;

	public void setProjectId(String templateId)
	{
		_projectId = templateId;
    }
    
    /**
     * Convenience constructor.
     * @param name
     */
    public Range(String name)
    {
    		this();
    		setName(name);
    }

	/**
	 * Constructor
	 */
	public Range() {
		addInterval(_low);
		addInterval(_missing);
		addInterval(_nan);
		_formulaBased = false;
	}

	/**
	 * Builds a range and its intervals from an xml element.
	 */
	public Range(Element element)
	{
		String id = element.getAttribute("id");
		setId(id);

		addInterval(_low);
		addInterval(_missing);
		addInterval(_nan);

		NodeList list = element.getElementsByTagName("interval");
		for (int i = 0; i < list.getLength(); i++)
		{
			Element intervalElement = (Element) list.item(i);
			id = intervalElement.getAttribute("id");
			
			Interval interval = new Interval();
			interval.setId(id);

			String type = Dom.getText(intervalElement, "type");
			// The three special intervals are added before the XML intervals, so an XML interval
			// of a special type replaces the default one.
			double bound = Dom.getDouble(intervalElement, "bound");
			double value = Dom.getDouble(intervalElement, "value");
			String fcolor = Dom.getText(intervalElement, "fg");
			String bcolor = Dom.getText(intervalElement, "bg");
			String path = Dom.getText(intervalElement, "imagepath");

			interval.setType(type);
			interval.setBound(bound);
			interval.setValue(value);
			interval.setFgColor(fcolor);
			interval.setBgColor(bcolor);
			interval.setImagePath(path);

			addInterval(interval);
		}
	}

	public void addInterval(double lowerBound) {
		addInterval(new Interval(lowerBound));
	}

	public void addInterval(Interval interval) {

		// Because of compareTo, an ordinary interval with the same bound, or a special interval of
		// the same type, replaces the existing one. An interval with a formula id skips this
		// removal, so the set's own add rule decides whether it is kept.
		if(interval.getFormulaId() == null && _intervals.contains(interval))
		{
			_intervals.remove(interval);
		}
		_intervals.add(interval);
		String typeCode = interval.getType();
		// Keeps the missing and nan shortcuts pointing at whatever interval was last added with
		// that type. The low shortcut is not updated.
		if(typeCode.equals("M"))
		{
			_missing = interval;
		}
		else if(typeCode.equals("N"))
		{
			_nan =  interval;
		}

	}

	/**
	 * @return the interval which contains the parameter, the missing interval for null, the error interval
	 * for error values, or null if none of the intervals <i>contains</i> the value.
	 */
	public Interval getIntervalContaining(Double value)
	{
		Interval ans = null;
		
		if (null == value)
		{
			ans = _missing;
		}
		else if( Formula.isErrorValue(value) )
		{
			ans = _nan;
		}
		else
		{
			double d = value.doubleValue();
			Iterator iter = iterator();
	
			// Walks the intervals in ascending bound order and keeps the last lower interval that
			// contains the value. If there is no match, the result is null.
			if (iter.hasNext()) {
				Interval low = (Interval) iter.next();
				// The first interval is the lowest one. If its bound is an error or missing value,
				// the whole lookup resolves to the nan interval.
				if( Formula.isErrorValue(low.getBound()) || Formula.isMissingValue(low.getBound() ))
				{
					ans = _nan;
				}
				else
				{
					while (iter.hasNext())
					{
						Interval high = (Interval) iter.next();
						if(	Formula.isErrorValue(high.getBound()) || Formula.isMissingValue(low.getBound()) )
						{
							ans = _nan;
							break;
						}
						else if (low.containsBoundedBy(d, high) == true)
						{
							ans = low;
						}
						low = high;
					}
				}
	
			}
		}
		return ans;
	}

	public Interval getIntervalContaining(double d) {
		
		return this.getIntervalContaining(new Double(d));
	}

	public Interval getIntervalContaining(String s) {

		Interval ans;
		// A blank string maps to the missing interval. Unparsable text maps to the nan interval. A
		// null string throws.
		if (s.trim().equals("")) {
			ans = _missing;
		} else {
			try {
				double d = Double.parseDouble(s);
				ans = getIntervalContaining(d);
			} catch (Exception ex) {
				ans = _nan;
			}
		}
		return ans;
	}

	public Collection getIntervals() {
		return _intervals;
	}

	public Interval getMissingInterval() {
		return _missing;
	}
	
	public Interval getErrorInterval() {
		return _nan;
	}

	public Iterator iterator() {
		return _intervals.iterator();
	}

	public void removeInterval(double d) {
		// Removal finds the interval through compareTo, so this removes the ordinary interval with
		// the same bound.
		final Interval i = new Interval(d);
		removeInterval(i);
	}
	
    public void removeInterval(String formulaId)
    {
        // This probe gets type "B" and bound 0, so compareTo matches on bound 0, not on the
        // formula id.
        final Interval i = new Interval();
        i.setFormulaId(formulaId);
        removeInterval(i);
    }

	public void removeInterval(Interval i)
	{
		this._intervals.remove(i);
	}

	public List getIntervalBounds(String languageId, Locale locale)
	{
		boolean mustSetName = null!=languageId && null!=locale;
		List ans = new ArrayList();
		Collection intervals = getIntervals();
		Iterator iter = intervals.iterator();
		if( iter.hasNext() )
		{
			Interval low = (Interval) iter.next();
			// Pairs each interval with the next one in sorted order. The final interval is paired
			// with null, so a range with n intervals gives n bounds.
			while (iter.hasNext())
			{
				final Interval high = (Interval) iter.next();
				// Setting names changes the special intervals themselves, not copies of them.
				if (mustSetName)
				{
					// Special intervals get their localized default names
					if (high.isMissingInterval())
					{
						high.setName(RB.get("Interval.MissingValue.Name.txt", locale), languageId);
					}
					else if (high.isNanInterval())
					{
						high.setName(RB.get("Interval.UnresolvedValue.Name.txt", locale), languageId);
					}
				}
				ans.add(new IntervalBound(low, high));
				low = high;
			}
			ans.add(new IntervalBound(low, null));
		}
		return ans;
	}

	public List getIntervalBounds() {
		return getIntervalBounds(null, null);
	}
	



	public String toString()
	{
		return ClassUtil.getClassName(this) + ": "+getName();
	}
	
	public String getProjectId() {
		return _projectId;
    }
    
    /**
     * Creates a deep copy of this range with cleared interval ids.
     * 
     * @throws Exception
     */
    public Range copy() throws Exception
    {
	    // Ids are cleared on the copy's intervals, so saving the copy creates new interval rows
	    // instead of overwriting the original ones.
	    Range ans = (Range) super.deepClone();
	    //after cloning the range, if you want to save a copy then clear the interval ids
	    for(Iterator intervals=ans.getIntervals().iterator();intervals.hasNext(); )
	    {
		    ((Interval)intervals.next()).clearId();
	    }
		return ans;
    }
    
    public void accept(XmlGeneratorForProject project)
    {
        project.visit(this);
    }

	public boolean isFormulaBased() {
		return _formulaBased;
	}

	public void setFormulaBased(boolean formulaBased) {
		_formulaBased = formulaBased;
	}

}
