/*
 * Lists the time periods available to an element, as period tags with id, code and name. The
 * element's period type selects periods from the project's time dimension and hierarchy. Its
 * optional from and to period ids narrow the list by period start date. Failures are logged, and
 * the document is still closed, so callers always get a wrapped result.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;

import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class XmlGeneratorForElementPeriodType extends XmlGeneratorBase
{
  protected static String TAG_PERIODTYPE_WRAPPER = "ElementPeriodTypeDocument";

  public XmlGeneratorForElementPeriodType()
  {
  }

  public XmlGeneratorForElementPeriodType(String sciEntityKey)
  {
    super(sciEntityKey);
  }

  public void visit( Project project, Element e )
  {
    openTagWithTimeStamp(TAG_PERIODTYPE_WRAPPER);
    String periodType = e.getPeriodType();
    // Without a period type there is nothing to select, so an empty periods tag is written and the
    // wrapper is closed at once.
    if (periodType==null || periodType.length()==0)
    {
      simpleTag("periods", null );
      closeTag(TAG_PERIODTYPE_WRAPPER);
      return;
    }
    boolean periodsOpen = false;
    try
    {
      Dimension tDimension = project.getTimeDimension();
      Hierarchy tHierarchy = project.getTimeHierarchy();
      TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(getSessionKey());
      TimePeriods timePeriods =
        timePeriodUtil.getTimePeriods(tDimension, tHierarchy);
      PeriodType ptype = new PeriodType(periodType, "");
      List periods = timePeriods.getTimePeriods(ptype);
      TimePeriod startPeriod = null;
      TimePeriod endPeriod = null;
      Date startDate = null;
      Date endDate = null;
      String startid = e.getFromPeriodId();
      // Each bound is compared by the start date of its period, and a missing id leaves that side
      // open.
      if (startid!=null)
      {
        startPeriod = timePeriods.getTimePeriod(startid);
        startDate = timePeriods.getStartDate(startPeriod);
      }
      String endid = e.getToPeriodId();
      if (endid!=null)
      {
        endPeriod = timePeriods.getTimePeriod(endid);
        endDate = timePeriods.getStartDate(endPeriod);
      }
      openTag("periods");
      periodsOpen = true;
      for (int i = 0; i < periods.size(); i++)
      {
        TimePeriod timePeriod = (TimePeriod) periods.get(i);
        // Both bounds are inclusive because after and before are strict comparisons on start
        // dates. For example, with a January from-period and a March to-period on a monthly type,
        // January, February and March are kept.
        if (startDate != null)
        {
          Date tempStart = timePeriods.getStartDate(timePeriod);
          if (startDate.after(tempStart)) continue;
        }

        if (endDate != null)
        {
          Date tempEnd = timePeriods.getStartDate(timePeriod);
          if (endDate.before(tempEnd)) continue;
        }

        StringBuffer sb = new StringBuffer();
        sb.append("id" );
        sb.append( "=" );
        sb.append( quoted( timePeriod.getId() ) );
        sb.append( " ");
        sb.append( "code" );
        sb.append( "=" );
        sb.append( quoted( timePeriod.getCode() ) );
        simpleTag("period", sb.toString(), timePeriod.getName() );
      }
      closeTag("periods");
      periodsOpen = false;
    }
    catch (Exception ce)
    {
      Logger.getLogger(XmlGeneratorForElementPeriodType.class.getName()).log(
        Level.WARNING, "Could not list time periods for period type " + periodType, ce);
      // The flag records whether the periods tag was opened, so it is closed only when needed.
      // Periods already written before the failure stay in the output.
      if (periodsOpen)
      {
        closeTag("periods");
      }
    }
    closeTag(TAG_PERIODTYPE_WRAPPER);
  }
}
