/*
 * Provides time periods and period types from an ODCS TimeHierarchy for one time dimension and
 * hierarchy, taken either directly or from a project's stored ids. Each constructor first fills
 * _timeInfo, then _init builds _odcsTimeHierarchy from it, and every other instance method reads
 * that hierarchy. ODCS members become TimePeriod objects whose id is the member's integer id as a
 * decimal string, and getMemberID parses that string back, so ids must round-trip as integers.
 * Dates going in and coming out are cut by _normDate to midnight of their calendar day in the
 * default time zone.
 */
package com.ralnoro.solutions.spm.core.time;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.TimeHierarchy;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.DimensionBroker;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ODCSTimeImpl implements TimeServiceInterface
{
  /**
   * Built once in _init and used by every query.
   */
  private TimeHierarchy _odcsTimeHierarchy;
  /**
   * The dimension and hierarchy this instance serves; it must be set before _init runs.
   */
  private TimeDimensionHierarchyInfo _timeInfo;

  public ODCSTimeImpl(String sessionEntityKey, Dimension timeDimension, Hierarchy timeHierarchy) throws NotFoundException
  {
    _timeInfo = new TimeDimensionHierarchyInfo(timeDimension, timeHierarchy);
    _init(sessionEntityKey);
  }

  public ODCSTimeImpl(String sessionEntityKey, String projectId) throws NotFoundException {
    // Loads the project first, so a missing project throws ProjectNotFoundException before any
    // ODCS call.
    _timeInfo = _getTimeInfo(sessionEntityKey, projectId);
    _init(sessionEntityKey);
  }

  public ODCSTimeImpl(String sessionEntityKey, Project project) throws NotFoundException {
    _timeInfo = _getTimeInfo(sessionEntityKey, project);
    _init(sessionEntityKey);
  }

  private void _init(String sessionEntityKey) throws NotFoundException {
    assert(_timeInfo != null);

    try {
      SecurityContext sec = null;
      // Without a session key no security context is built, and the hierarchy client receives
      // null.
      if (sessionEntityKey != null) {
        sec = new SecurityContext(sessionEntityKey);
      }
      // The locator carries only the JVM default locale.
      Locator loc = new Locator(null, Locale.getDefault());

      int timeDimensionId = _timeInfo.getDimension().getId();
      int timeHierarchyId = _timeInfo.getHierarchy().getId();
      // A zero id is rejected here before the client is built; _invalidId always throws, so
      // execution never continues past it.
      if (timeDimensionId == 0 || timeHierarchyId == 0)
        _invalidId(null);

      DimensionID timeDimensionID = new DimensionID(timeDimensionId);
      HierarchyID timeHierarchyID = new HierarchyID(timeHierarchyId);
      _odcsTimeHierarchy = new TimeHierarchy(sec, timeDimensionID, timeHierarchyID, loc);
    } catch (ODCSRuntimeException e) {
      // ODCS failures become NotFoundException with the original as cause.
      throw new NotFoundException(e);
    } catch (IllegalArgumentException e) {
      // An IllegalArgumentException raised anywhere in the block is reported with the same
      // invalid-id message as a zero id.
      _invalidId(e);
    }
  }

  private void _invalidId(Throwable e) throws NotFoundException {
    throw new NotFoundException(
            "Invalid TimeDimensionId or TimeHierarchyId. Please make sure that the Project has valid " +
                    "(non-zero) values for these fields.", e);
  }

  /**
   * Keeps only the year, month and day, giving midnight in the default time zone; null stays null.
   */
  private Date _normDate(Date date) {
    if (date == null)
      return null;
    Calendar cal = new GregorianCalendar();
    // Clearing first zeroes hour, minute, second and millisecond, which the three-field set would
    // otherwise leave at the current time.
    cal.clear();
    // Date.getYear counts years from 1900, so 1900 is added back before passing the year to the
    // calendar.
    cal.set(1900 + date.getYear(), date.getMonth(), date.getDate());
    return cal.getTime();
  }

  public Dimension getTimeDimension() {
    return _timeInfo.getDimension();
  }

  public Hierarchy getTimeHierarchy() {
    return _timeInfo.getHierarchy();
  }

  public List getPeriodTypes()
  {
    // Returns one PeriodType per name, in the order the hierarchy gives them; a label that cannot
    // be read falls back to the key.
    List result = new ArrayList();
    PeriodTypeName[] periodTypeNames = _odcsTimeHierarchy.getPeriodTypeNames();
    for (int i = 0; i < periodTypeNames.length; i++) {
      String id = periodTypeNames[i].getKey();
      String name = null;
      try {
        name = periodTypeNames[i].getLabel();
      } catch (Exception e) {
        name = id;
      }
      result.add(new PeriodType(id, name));
    }
    return result;
  }

  public List getPeriodTypes(Locale locale) {
    List result = new ArrayList();
    PeriodTypeName[] periodTypeNames = _odcsTimeHierarchy.getPeriodTypeNames();
    for (int i = 0; i < periodTypeNames.length; i++) {
      String id = periodTypeNames[i].getKey();
      String name = null;
      try {
        // A null locale uses the label's default lookup, as in the overload without a locale.
        if (locale != null)
          name = periodTypeNames[i].getLabel(locale);
        else
          name = periodTypeNames[i].getLabel();
      } catch (Exception e) {
        name = id;
      }
      result.add(new PeriodType(id, name));
    }
    return result;
  }

  public List getTimePeriods(PeriodType periodType)
  {
    List result = new ArrayList();
    // A null type yields an empty list, not null.
    if (periodType == null)
      return result;

    PeriodTypeName periodTypeName = PeriodTypeName.getPeriodTypeName(periodType.getId());
    MemberDTO[] members = _odcsTimeHierarchy.getMembers(periodTypeName);
    for (int i = 0; i < members.length; i++) {
      result.add(getTimePeriodForMemberDTO(members[i]));
    }

    return result;
  }

  public List getTimePeriods(Date start, Date end, PeriodType periodType) {
    // Only the bounds are normalised; member start and end dates from ODCS are compared as
    // returned.
    start = _normDate(start);
    end = _normDate(end);
    List result = new ArrayList();
    List periodTypes = null;
    // A null period type widens the search to every period type the hierarchy lists.
    if (periodType != null) {
      periodTypes = new ArrayList();
      periodTypes.add(periodType);
    } else {
      periodTypes = getPeriodTypes();
    }
    for (Iterator it = periodTypes.iterator(); it.hasNext(); ) {
      periodType = (PeriodType) it.next();
      PeriodTypeName periodTypeName = PeriodTypeName.getPeriodTypeName(periodType.getId());
      MemberDTO[] members = _odcsTimeHierarchy.getMembers(periodTypeName);
      for (int i = 0; i < members.length; i++) {
        MemberDTO memberDTO = members[i];
        MemberID memberID = memberDTO.getID();
        Date startDate = _odcsTimeHierarchy.getStartDate(memberID);
        Date endDate = _odcsTimeHierarchy.getEndDate(memberID);
        // keep members whose date range overlaps [start, end]
        if (start == null || !endDate.before(start)) {
          if (end == null || !startDate.after(end))  {
            result.add(getTimePeriodForMemberDTO(members[i]));
          }
        }
      }
    }
    return result;
  }

  public Date getStartDate(TimePeriod timePeriod)
  {
    // The period id must be numeric, since getMemberID parses it.
    Date date = _odcsTimeHierarchy.getStartDate(getMemberID(timePeriod));
    return _normDate(date);
  }

  public Date getEndDate(TimePeriod timePeriod)
  {
    Date date = _odcsTimeHierarchy.getEndDate(getMemberID(timePeriod));
    return _normDate(date);
  }

  public TimePeriod getTimePeriod(String periodId) {
    // Blank, non-numeric or unknown ids all give null instead of throwing.
    if (periodId == null || periodId.trim().length() == 0 )
      return null;

    int memberIdInt = 0;
    try {
      memberIdInt = Integer.parseInt(periodId);
    } catch (NumberFormatException e) {
      return null;
    }

    MemberID memberID = new MemberID(memberIdInt);
    MemberDTO memberDTO = _odcsTimeHierarchy.getMember(memberID);
    if (memberDTO == null)
      return null;

    return getTimePeriodForMemberDTO(memberDTO);
  }

  public TimePeriod getTimePeriod(Date date, PeriodType periodType) {
    // Looks up the member of the given type that ODCS returns for the normalised date; a null type
    // or no matching member gives null.
    date = _normDate(date);
    if (periodType == null)
      return null;

    PeriodTypeName periodTypeName = PeriodTypeName.getPeriodTypeName(periodType.getId());
    MemberID memberID = _odcsTimeHierarchy.getMemberId(date, periodTypeName);
    if (memberID == null)
      return null;

    return getTimePeriodForMemberDTO(_odcsTimeHierarchy.getMember(memberID));
  }

  public TimePeriod getNextTimePeriod(TimePeriod timePeriod, int span) {
    MemberID memberID = getMemberID(timePeriod);
    // span is passed to ODCS unchanged; a null peer id gives null.
    MemberID nextMemberID = _odcsTimeHierarchy.getPeerMemberId(memberID, span);
    if (nextMemberID == null)
      return null;

    return getTimePeriodForMemberDTO(_odcsTimeHierarchy.getMember(nextMemberID));
  }

  public TimePeriod getBestMatchingTimePeriod(Date startDate, Date endDate, PeriodType periodType) {
    startDate = _normDate(startDate);
    endDate = _normDate(endDate);
    if (periodType == null)
      return null;

    PeriodTypeName periodTypeName = PeriodTypeName.getPeriodTypeName(periodType.getId());
    // Matching the normalised range to a member is left entirely to ODCS; a null type or no match
    // gives null.
    MemberID memberID = _odcsTimeHierarchy.matchMemberId(startDate, endDate, periodTypeName);
    if (memberID == null)
      return null;

    return getTimePeriodForMemberDTO(_odcsTimeHierarchy.getMember(memberID));
  }

  /**
   * Returns PeriodType object for specified PeriodType id
   * @param periodTypeId  PeriodType id value
   * @return         PeriodType object
   */
  public static PeriodType getPeriodType(String periodTypeId) {
    // Blank ids and ids PeriodTypeName does not know give null; the label uses its default lookup.
    if ( periodTypeId == null || periodTypeId.trim().length() == 0 )
      return null;

    PeriodTypeName periodTypeName = PeriodTypeName.getPeriodTypeName(periodTypeId);
    if (periodTypeName == null)
      return null;
    String id = periodTypeName.getKey();
    String name = periodTypeName.getLabel();
    PeriodType periodType = new PeriodType(id, name);
    return periodType;
  }

  /**
   * Returns PeriodType object for specified TimePeriod
   * @param timePeriod    TimePeriod object
   * @return         PeriodType object
   */
  public PeriodType getPeriodType(TimePeriod timePeriod) {
    // Unlike getTimePeriod, a non-numeric id here throws NumberFormatException.
    MemberID memberID = new MemberID(Integer.parseInt(timePeriod.getId()));
    PeriodTypeName periodTypeName = _odcsTimeHierarchy.getPeriodTypeName(memberID);
    String id = periodTypeName.getKey();
    String name = periodTypeName.getLabel();
    PeriodType periodType = new PeriodType(id, name);
    return periodType;
  }


  public boolean checkTimePeriodOrder(TimePeriod start, TimePeriod end) {
    // Both periods are compared by their start dates only, and strictly, so two periods starting
    // on the same day give false.
    Date startDate = _odcsTimeHierarchy.getStartDate(getMemberID(start));
    Date endDate = _odcsTimeHierarchy.getStartDate(getMemberID(end));
    return startDate.before(endDate);
  }


  private TimePeriod getTimePeriodForMemberDTO(MemberDTO member) {
    MemberID memberId = member.getID();
    // The member's integer id becomes the period id as a decimal string, the form getMemberID
    // expects.
    String timePeriodId = String.valueOf(memberId.getId());
    String code = member.getCode();
    String name = member.getDisplayName();
    String description = member.getDisplayDescription();
    TimePeriod timePeriod = new TimePeriod(timePeriodId, code, name, description);
    return timePeriod;
  }

  private MemberID getMemberID(TimePeriod timePeriod) {
    int timePeriodId = Integer.parseInt(timePeriod.getId());
    return new MemberID(timePeriodId);
  }

  public static void validateTimePeriods(String sessionEntityKey, String projectId)
          throws ProjectNotFoundException, NotFoundException {
    // Runs the full lookup only for its checks; the resolved info is discarded, and failures
    // surface as exceptions.
    _getTimeInfo(sessionEntityKey, projectId);
  }

  private static TimeDimensionHierarchyInfo _getTimeInfo(
          String sessionEntityKey, String projectId)
          throws ProjectNotFoundException, NotFoundException {
    ProjectOperationLite pol = new ProjectOperationLite(sessionEntityKey);
    Project project = null;
    try {
      // Any failure of the lookup itself is wrapped as the unchecked core exception, distinct from
      // the not-found case below.
      project = pol.getProjectForId(projectId);
    } catch (Exception e) {
      throw new ExceptionCoreBaseUnchecked(e);
    }
    if (project == null)
      throw new ProjectNotFoundException(projectId);

    return _getTimeInfo(sessionEntityKey, project);
  }

  private static TimeDimensionHierarchyInfo _getTimeInfo(
          String sessionEntityKey, Project project)
          throws ProjectNotFoundException, NotFoundException {
    // One message, carrying the project id, serves all three not-found cases below.
    String invalidIdMsg = "Invalid TimeDimensionId or TimeHierarchyId. Please make sure " +
            "that the Project has valid " +
            "(non-zero) values for these fields. projectId=" + project.getId();

    int timeDimensionId = project.getTimeDimensionId();
    int timeHierarchyId = project.getTimeHierarchyId();
    if (timeDimensionId == 0 || timeHierarchyId == 0)
      throw new NotFoundException(invalidIdMsg);

    // The broker is built with the hierarchy id, and the hierarchy is then looked up within the
    // dimension found first.
    DimensionBroker db = new DimensionBroker(sessionEntityKey, timeHierarchyId);
    Dimension timeDimension = db.getDimensionForId(timeDimensionId);

    if (timeDimension == null)
      throw new NotFoundException(invalidIdMsg);

    Hierarchy timeHierarchy = db.getHierarchyForId(timeDimension, timeHierarchyId);
    if (timeHierarchy == null)
      throw new NotFoundException(invalidIdMsg);

    return new TimeDimensionHierarchyInfo(timeDimension, timeHierarchy);
  }
}
