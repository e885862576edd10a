/*
 * Metric column selection, type code "A", holding either an absolute date or a relative period,
 * plus display options; toString treats a null date as meaning the relative period applies.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.filters;

import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;
import com.ralnoro.solutions.spm.core.util.ClassUtil;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class PersistentMetricColumnSelection extends PersistentSelection {

  private Calendar _date;
  private int _relativePeroid;
  private String _displayOptions;
  
  /* (non-Javadoc)
   * @see com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection#getTypeCode()
   */
  public String getTypeCode() {
    return "A";        
  }
  
  public PersistentMetricColumnSelection(boolean filler) {
    super(filler);
  }
  
  public PersistentMetricColumnSelection() {
    this(false);
  }
  
  /* (non-Javadoc)
   * @see com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection#isMetricColumnSelection()
   */
  public boolean isMetricColumnSelection() {
    return true;
  }

  public Calendar getDate() {
    return _date;
  }

  public void setDate(Calendar calendar) {
    _date = calendar;
  }
  
  /**
   * Wraps a Date in a fresh Calendar from Calendar.getInstance(); a null Date stores null rather
   * than a current-time calendar, which makes toString fall back to the relative period.
   */
  public void setDate(Date date){
    Calendar cal = Calendar.getInstance();
    if (null==date) {
      cal = null;
    } else {
      cal.setTime(date);
    }    
    _date = cal;
  }

  public int getRelativePeroid() {
    return _relativePeroid;
  }

  public void setRelativePeroid(int i) {
    _relativePeroid = i;
  }

  public String getDisplayOptions() {
    return _displayOptions;
  }

  public void setDisplayOptions(String string) {
    _displayOptions = string;
  }

  /* (non-Javadoc)
   * @see com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationCandidate#accept(com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor)
   */
  public void accept(XmlGenerationVisitor visitor) {
    visitor.visit(this);
  }

  public String toString() {
    String cn = ClassUtil.getClassName(this);
    String s = null;
    // With no date the text is the class name followed by " relative period:3" for a period of 3;
    // a period never set prints as 0.
    if (null == getDate()){
      s = cn + " relative period:" + getRelativePeroid();
    } else {
      // DateFormat.getInstance() uses the default locale's short date and time style.
      s = cn + " date:" + DateFormat.getInstance().format(getDate().getTime());
    }
    return s;
  }
}
