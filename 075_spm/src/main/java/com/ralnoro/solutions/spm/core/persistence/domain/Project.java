/*
 * Models a stored project: its top-level scorecards, three filter lists, security settings, last
 * recalculation time, an optional dimension/hierarchy link, and the time dimension and hierarchy
 * its periods come from. The time dimension and hierarchy are loaded lazily through a
 * DimensionBroker on first access, with placeholder objects if the lookup throws. The time-period
 * queries go through TimePeriodUtil, which is looked up per entityKey, so the entity key should be
 * set before any time lookups are made. Reading any filter list stamps this project's id onto its
 * filters once the project is stored. Copies are made by deep cloning, then clearing the ids of
 * child scorecards, filters and selections.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.framework.commons.resolvers.LocaleResolverInterface;
import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.DimensionBroker;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
import com.ralnoro.solutions.spm.core.persistence.PersistenceLog;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.AttributeFilter;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;
import com.ralnoro.solutions.spm.core.persistence.operations.RemovalAwareList;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationCandidate;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;
import com.ralnoro.solutions.spm.core.time.NotFoundException;
import com.ralnoro.solutions.spm.core.time.PeriodType;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.spm.core.time.TimePeriodUtil;
import com.ralnoro.solutions.spm.core.time.TimePeriods;
import com.ralnoro.solutions.spm.core.util.ClassUtil;
import com.ralnoro.solutions.spm.core.util.CoreHelper;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Container supplies id, name, storage state and cloning; accept hands the project to an XML
 * generation visitor.
 */
public class Project extends Container implements XmlGenerationCandidate {

    /**
     * Name passed to SpmImage in getImage; the constructor sets it from the message bundle's
     * default project icon.
     */
    private String imageName;
    /**
     * Null means no recalculation has been recorded; setLastRecalcDate(Calendar) may change an
     * existing instance in place instead of replacing it.
     */
    private Timestamp lastRecalcTimestamp;
    /**
     * The constructor sets this to getClass().getName(), so a subclass instance records its own
     * class name, not Project.
     */
    private String ojbConcreteClass;
    private RemovalAwareList projectFilters;
    private RemovalAwareList scorecardFilters;
    private List scorecards;
    private String securityOwnerId;
    private String securityUseType;
    private String templateId;
    /**
     * Cached time dimension; a null value makes getTimeDimension run loadTimeInfo.
     */
    private Dimension timeDimension;
    /**
     * Cached time hierarchy; a null value makes getTimeHierarchy run loadTimeInfo, which fills
     * both caches at once.
     */
    private Hierarchy timeHierarchy;
    private RemovalAwareList viewHierarchyFilters;

    private String v14Key;

    private String synchStatus;

    /**
     * Key passed to DimensionBroker and TimePeriodUtil.getInstance; the no-argument and boolean
     * constructors leave it null.
     */
    private String entityKey;

    /**
     * Plain ints default to 0; loadTimeInfo treats both ids being non-zero as a sign that a real
     * lookup was expected.
     */
    private int timeDimensionId;
    private int timeHierarchyId;

    /**
     * Null means no dimension link; isBasedOnHierarchy needs both this and hierarchyId to be
     * non-null.
     */
    private Integer dimensionId;
    private Integer hierarchyId;

    /**
     * Builds a project with no entity key and no dummy scorecard.
     */
    public Project() {

        this(false);
    }

    /**
     * Constructor that controls the creation of a dummy scorecard.
     * 
     * @param addDummyWeightingScheme
     *            - true=yes; false=no.
     */
    public Project(boolean addDummyWeightingScheme) {

        this(null, addDummyWeightingScheme);
    }

    /**
     * super() runs first, then the scorecard and filter lists are created before addDummyScorecard
     * runs, because addScorecard writes into the scorecards list.
     */
    public Project(String _entityKey, boolean addDummyWeightingScheme) {

        super();

        entityKey = _entityKey;

        // New projects start with security use type "E".
        securityUseType = "E";
        scorecards = new Vector();

        imageName = SpmMessages
                .getString("Project.DEFAULT_PROJECT_IMAGE.icon"); //$NON-NLS-1$

        ojbConcreteClass = getClass().getName();
        timeDimension = null;
        timeHierarchy = null;
        dimensionId = null;
        hierarchyId = null;
        projectFilters = new RemovalAwareList();
        scorecardFilters = new RemovalAwareList();
        viewHierarchyFilters = new RemovalAwareList();

        // Runs last, after all fields are set, since the dummy scorecard goes through addScorecard
        // and getId.
        if (addDummyWeightingScheme) {
            addDummyScorecard();
        }

    }

    /**
     * Adds a scorecard with the default name, localized for the user's locale
     * when one is available.
     */
    protected void addDummyScorecard() {

        Scorecard sc = new Scorecard();

        // The scorecard's entity key is deliberately left unset.

        Locale loc = null;
        // The locale resolver may be missing, or may return no locale; in either case the name
        // comes from the bundle lookup that takes no locale.
        LocaleResolverInterface lri = CoreHelper.getLocaleResolver();
        if (lri != null) {
            loc = lri.getUserLocale();
        }
        if (loc == null) {
            sc.setName(SpmMessages.getString("Project.defaultScorecardName.txt")); //$NON-NLS-1$
        } else {
            sc.setName(SpmMessages.getString("Project.defaultScorecardName.txt",
                            loc)); //$NON-NLS-1$
        }
        // addScorecard marks the new card as top-level and copies this project's current id into
        // it.
        addScorecard(sc);
    }

    public void addScorecard(Scorecard scorecard) {
        // An empty string, not null, is what is stored as the parent id of a top-level card.
        scorecard.setParentScorecardId(""); // null explicit parent //$NON-NLS-1$
        // The id is copied at call time; nothing in this class updates it on scorecards that were
        // added before the project got its id.
        scorecard.setProjectId(this.getId());
        scorecards.add(scorecard);
    }

    public void removeScorecard(Scorecard scorecard) {
        // The project id is cleared even when the card is not in the list; remove matches using
        // the Scorecard's equals.
        scorecard.setProjectId(null);
        scorecards.remove(scorecard);
    }

    /**
     * Make a deep copy of this project.
     *
     * The ids of the child scorecards, the filters and their selections are
     * cleared in the copy.
     *
     * @return a copy of this object.
     * @throws Exception
     *             if the copy fails.
     */
    public Project copy() throws Exception {

        // The steps run in order: deep clone via Container, clear the ids of child scorecards,
        // clear the ids of filters and selections, then fabricateLabels on the copy. After this
        // the copy does not carry the source's identifiers.
        Project ans = (Project) super.deepClone();

        ans.clearChildScorecardIds();
        ans.clearFilterIds();
        ans.fabricateLabels();
        return ans;
    }

    private void clearFilterIds() {

        // getAllFilters reads through the filter getters, so when isStoredInDb is true each filter
        // is first given this project's id, and then its own id is cleared.
        Iterator filters = getAllFilters();

        while (filters.hasNext()) {
            AttributeFilter af = (AttributeFilter) filters.next();
            af.setId(null);

            Iterator selections = af.getSelections();

            while (selections.hasNext()) {
                PersistentSelection sel = (PersistentSelection) selections
                        .next();

                // Each selection id is cleared as well, so that selections are not still bound to
                // the source filter's rows.
                sel.setId(null);
            }
        }
    }

    /**
     * Make a deep copy of this project.
     *
     * @param maintainDimensionAndHierarchyLink -
     *            should the dimension and hierarchy ids of the source
     *            project be kept in the new project. If not, the copy is
     *            also marked as not stored in the database.
     * @return a copy of this object.
     * @throws Exception
     *             if the copy fails.
     */
    public Project copy(boolean maintainDimensionAndHierarchyLink)
            throws Exception {

        // With false, the copy loses its dimension and hierarchy link, so isBasedOnHierarchy and
        // needsToBeSynchronized return false for it, and it is also marked as not stored.
        Project result = copy();
        if (!maintainDimensionAndHierarchyLink) {
            result.dimensionId = null;
            result.hierarchyId = null;
            result.setStoredInDb(false);
        }
        return result;
    }

    /**
     * Only top-level cards are visited here; the ids of deeper cards are handled by
     * Scorecard.clearIds.
     */
    private void clearChildScorecardIds() {

        Iterator cards = getScorecards().iterator();

        while (cards.hasNext()) {
            Scorecard card = (Scorecard) cards.next();

            card.clearIds();
        }
    }

    /**
     * String concatenation prints null fields as "null"; lastRecalcDate shows "null" when no
     * recalculation has been recorded.
     */
    public String displayString() {
        String str = ClassUtil.getClassName(this) + " name=" + getName() + " id=" + getId() + " lastRecalcDate=" //$NON-NLS-1$ //$NON-NLS-2$
                + getLastRecalcDateStr() + " securityOwnerId=" + getSecurityOwnerId() + " securityUseType=" //$NON-NLS-1$ //$NON-NLS-2$
                + getSecurityUseType() + " templateId=" + getTemplateId(); //$NON-NLS-1$
        return str;
    }

    /**
     * These three methods are aliases for the filter getters, so they stamp project ids in the
     * same way.
     */
    public List getAttributeFiltersForHierarchies() {
        return getViewHierarchyFilters();
    }

    public List getAttributeFiltersForProjectElementTypes() {
        return getProjectFilters();
    }

    public List getAttributeFiltersForScorecardElementTypes() {
        return getScorecardFilters();
    }

    public SpmImage getImage() {

        // Each call creates a new SpmImage from the stored name.
        return new SpmImage(imageName);
    }

    /**
     * Returns the stored Timestamp itself as a Date, so a caller that changes it also changes this
     * project's value.
     */
    public Date getLastRecalcDate() {

        if (lastRecalcTimestamp != null) {
            return lastRecalcTimestamp;
        }
        return null;
    }

    public String getLastRecalcDateStr() {
        String ans = null;
        Date lr = getLastRecalcDate();
        if (null != lr) {
            // A Timestamp's toString gives the JDBC format with fractional seconds, not Date's
            // default format.
            ans = lr.toString();
        }
        return ans;
    }

    /**
     * @return Returns the lastRecalcTimestamp.
     */
    public Timestamp getLastRecalcTimestamp() {
        return this.lastRecalcTimestamp;
    }

    public String getOjbConcreteClass() {

        return ojbConcreteClass;
    }

    /**
     * This is a getter with a side effect: it writes this project's id onto every project filter
     * before returning the live list.
     */
    public RemovalAwareList getProjectFilters() {

        associateFiltersWithProject(projectFilters);
        return projectFilters;
    }

    public RemovalAwareList getScorecardFilters() {

        associateFiltersWithProject(scorecardFilters);
        return scorecardFilters;
    }

    private void associateFiltersWithProject(List filtersToAssocaiate) {

        // A project that has not been stored in the data base has no id yet,
        // so its filters are only associated once it has been stored.
        if (isStoredInDb()) {

            Iterator filters = filtersToAssocaiate.iterator();

            while (filters.hasNext()) {
                AttributeFilter filter = (AttributeFilter) filters.next();

                // Any project id the filter already had is overwritten.
                filter.setProjectId(this.getId());
            }
        }
    }

    public List getScorecards() {

        return scorecards;
    }

    public String getSecurityOwnerId() {

        return securityOwnerId;
    }

    public String getSecurityUseType() {

        return securityUseType;
    }

    public String getTemplateId() {

        return templateId;
    }

    /**
     * Looks up the time dimension and hierarchy for the current int ids and caches both through
     * the setters.
     */
    private void loadTimeInfo() {

        Dimension d = null;
        Hierarchy h = null;

        // The broker is built from the entity key and the time hierarchy id; the dimension is
        // looked up first because the hierarchy lookup needs it.
        DimensionBroker db = new DimensionBroker(entityKey, getTimeHierarchyId());

        try {
            d = db.getDimensionForId(getTimeDimensionId());
            h = db.getHierarchyForId(d, getTimeHierarchyId());
        }
        catch (Throwable t) {
            if (timeDimensionId != 0 && timeHierarchyId != 0) {
                PersistenceLog
                        .error("DimensionBroker encountered trouble using default ids: " //$NON-NLS-1$
                                + t);
            }

            // Get default/unknown Dimension
            d = new Dimension(timeDimensionId, SpmMessages
                    .getString("UtilProjectOperation.28.txt"), //$NON-NLS-1$
                    SpmMessages.getString("UtilProjectOperation.28.txt"), //$NON-NLS-1$
                    SpmMessages.getString("UtilProjectOperation.29.txt")); //$NON-NLS-1$

            // Get default/unknown Hierarchy
            h = new Hierarchy(timeHierarchyId, SpmMessages
                    .getString("UtilProjectOperation.30.txt"), //$NON-NLS-1$
                    SpmMessages.getString("UtilProjectOperation.30.txt"), //$NON-NLS-1$
                    SpmMessages.getString("UtilProjectOperation.31.txt")); //$NON-NLS-1$
        }

        // If the broker returns null without throwing, the cache stays null and the next getter
        // call runs the lookup again.
        setTimeDimension(d);
        setTimeHierarchy(h);
    }

    public Dimension getTimeDimension() {

        // Lazy load; it happens once unless the loaded value is null.
        if (null == timeDimension) {
            loadTimeInfo();
        }
        return timeDimension;
    }

    public Hierarchy getTimeHierarchy() {

        if (null == timeHierarchy) {
            loadTimeInfo();
        }
        return timeHierarchy;
    }

    public RemovalAwareList getViewHierarchyFilters() {

        associateFiltersWithProject(viewHierarchyFilters);
        return viewHierarchyFilters;
    }

    public boolean isBasedOnHierarchy() {
        // Example: dimensionId=5 with hierarchyId=null gives false; both must be set for true.
        if (dimensionId == null || hierarchyId == null) {
            return false;
        }
        return true;
    }

    public void setLastRecalcDate(Calendar lastRecalcDate) {

        if (lastRecalcDate != null) {
            // The first call creates a Timestamp. Later calls reuse the same object via setTime,
            // so anyone holding it from the getters sees the new time.
            if (lastRecalcTimestamp == null) {
                lastRecalcTimestamp = new Timestamp(lastRecalcDate
                        .getTimeInMillis());
            }
            else {
                lastRecalcTimestamp.setTime(lastRecalcDate.getTimeInMillis());
            }
        }
        else {
            // A null Calendar clears the recorded recalculation.
            lastRecalcTimestamp = null;
        }
    }

    /**
     * @param lastRecalcTimestamp
     *            The lastRecalcTimestamp to set.
     */
    public void setLastRecalcTimestamp(Timestamp lastRecalcTimestamp) {
        this.lastRecalcTimestamp = lastRecalcTimestamp;
    }

    public void setLastRecalcDate(Date date) {
        Calendar c;
        if (null == date) {
            c = null;
        } else {
            // The Calendar only carries the date's milliseconds, so the default time zone does not
            // change the stored instant.
            c = Calendar.getInstance();
            c.setTime(date);
        }
        setLastRecalcDate(c);
    }

    public void setOjbConcreteClass(String ojbConcreteClass) {

        this.ojbConcreteClass = ojbConcreteClass;
    }

    public void setProjectFilters(List projectFilters) {

        // The new contents go through the existing RemovalAwareList's replace, and the field is
        // not reassigned, so the same list object remains for getFiltersOnDeletionList.
        this.projectFilters.replace(projectFilters);
    }

    public void setScorecardFilters(List scorecardFilters) {

        this.scorecardFilters.replace(scorecardFilters);
    }

    public void setScorecards(List scorecards) {

        // Unlike the filter setters, the list reference is stored as given, and the project ids of
        // its scorecards are not updated.
        this.scorecards = scorecards;
    }

    public void setSecurityOwnerId(String securityOwnerId) {

        this.securityOwnerId = securityOwnerId;
    }

    public void setSecurityUseType(String securityUseType) {

        this.securityUseType = securityUseType;
    }

    public void setTemplateId(String templateId) {

        this.templateId = templateId;
    }

    public void setTimeDimension(Dimension timeDimension) {

        this.timeDimension = timeDimension;

        // A null dimension clears the cache but leaves timeDimensionId as it was, so the next
        // getTimeDimension reloads using the old id.
        if (timeDimension != null) {
            setTimeDimensionId(timeDimension.getId());
        }
    }

    public void setTimeHierarchy(Hierarchy timeHierarchy) {

        this.timeHierarchy = timeHierarchy;

        // As with the dimension, a null hierarchy keeps the previous timeHierarchyId.
        if (timeHierarchy != null) {
            setTimeHierarchyId(timeHierarchy.getId());
        }
    }

    public void setViewHierarchyFilters(List viewHierarchyFilters) {

        this.viewHierarchyFilters.replace(viewHierarchyFilters);
    }

    @Override
    public String toString() {

        // Output is the project name, followed by each top-level scorecard on its own line,
        // rendered by Scorecard.toString(1).
        StringBuffer ans = new StringBuffer();

        ans.append(getName());

        List cards = getScorecards();
        Iterator iter = cards.iterator();

        while (iter.hasNext()) {
            Scorecard s = (Scorecard) iter.next();

            ans.append("\n"); //$NON-NLS-1$
            ans.append(s.toString(1));
        }

        return ans.toString();
    }

    /**
     * Shallow copy with the id cleared.
     * 
     * @throws Exception
     */
    public Project shallowCopy() throws Exception {
        // Goes through clone() rather than deepClone, and clears only the id. A
        // CloneNotSupportedException is rethrown as an Error.
        try {
            Project ans = (Project) clone();
            ans.setId(null);
            return ans;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    public String getPeriodId(String periodTypeId, Date date) {
        TimePeriod period = null;
        try {
            TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(entityKey);
            // Any failure in the util lookup is swallowed, so a null result can mean either "not
            // found" or "lookup failed".
            period = timePeriodUtil.getTimePeriod(this, date, periodTypeId);
        } catch (Exception e) {
            /* not found */
        }

        if (period == null) {
            return null;
        }

        return period.getId();
    }

    public List getTimePeriodsInDateRange( Date startDate, Date endDate,
      String periodTypeId )
    {
        TimePeriods tps = null;
        // Stays empty unless every step succeeds, because it is only reassigned on the last line
        // of the try block.
        List tpList = new ArrayList();

        try {
          TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(entityKey);
          tps = timePeriodUtil.getTimePeriods(getTimeDimension(), getTimeHierarchy());
          PeriodType periodType =
            TimePeriods.getPeriodType(periodTypeId);

          tpList = tps.getTimePeriods(startDate, endDate, periodType);
        }
        catch (Exception e) { /* not found */ }

        return tpList;
    }

    public List getAllScorecards() {

        // Flattens the scorecard tree: each top-level card comes first, then its descendants in
        // the order returned by getFlatListOfAllChildren. Example: cards A (children B, C) and D
        // give A, B, C, D.
        List ans = new Vector();
        List cards = getScorecards();
        Iterator iter = cards.iterator();

        while (iter.hasNext()) {
            Scorecard s = (Scorecard) iter.next();

            ans.add(s);
            ans.addAll(s.getFlatListOfAllChildren());
        }
        return ans;
    }

    /**
     * Returns the TimePeriod for the date passed in. The period type id
     * determines the type ('AY', 'CM', etc...).
     * 
     * @param date
     * @param periodTypeId
     * @return TimePeriod
     */

    public TimePeriod getTimePeriod(Date date, String periodTypeId) {
        // Unlike getPeriodId, failures are not swallowed here: a NotFoundException passes through
        // unchanged, and any other Throwable is logged and rethrown as an Error.
        TimePeriod tp = null;
        try {
            TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(entityKey);
            tp = timePeriodUtil.getTimePeriod(this, date, periodTypeId);
            return tp;

        } catch (NotFoundException nfe) {
            throw nfe;
        } catch (Throwable t) {
            StringBuffer msg = new StringBuffer();
            msg.append("Unable to get TimePeriod for typeId="); //$NON-NLS-1$
            msg.append(periodTypeId);
            msg.append(" and date="); //$NON-NLS-1$
            msg.append(date.toString());
            msg.append(" because "); //$NON-NLS-1$
            msg.append(t);
            PersistenceLog.error(msg.toString());
            throw new Error(msg.toString(), t);
        }
    }

    /**
     * Resolves the period id against this project's time periods, then uses the TimePeriod
     * overload below. It returns null only when the TimePeriods lookup itself fails.
     */
    public TimePeriod getNextTimePeriod(String periodId, int distance) {
        TimePeriods tps = null;
        try {
            TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(entityKey);
            tps = timePeriodUtil.getTimePeriods(getTimeDimension(), getTimeHierarchy());
        }
        catch (Exception e) {
            /* not found */
        }

        if (tps != null) {
            return getNextTimePeriod(tps.getTimePeriod(periodId), distance);
        }

        return null;
    }

    /**
     * Loads the TimePeriods again through getTimeDimension and getTimeHierarchy, and uses the same
     * exception rules as getTimePeriod.
     */
    public TimePeriod getNextTimePeriod(TimePeriod tp, int distance) {

        try {
            TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(entityKey);
            TimePeriods tps = timePeriodUtil.getTimePeriods(
                    getTimeDimension(), getTimeHierarchy());

            return tps.getNextTimePeriod(tp, distance);

        } catch (NotFoundException nfe) {
            throw nfe;
        } catch (Throwable t) {
            StringBuffer msg = new StringBuffer();
            msg.append("Unable to get next time period periodId="); //$NON-NLS-1$
            msg.append(tp.getId());
            msg.append(" because "); //$NON-NLS-1$
            msg.append(t);
            PersistenceLog.error(msg.toString());
            throw new Error(msg.toString(), t);
        }
    }

    public String getV14Key() {
        return v14Key;
    }

    public void setV14Key(String key) {
        this.v14Key = key;
    }

    public Integer getDimensionId() {
        return dimensionId;
    }

    public Integer getHierarchyId() {
        return hierarchyId;
    }

    public void addFilter(AttributeFilter filter) {

        // The type code must be non-null. "E" goes to the scorecard filters; both "H" and "M" go
        // to the view hierarchy filters. Any other code is dropped without notice, and this method
        // never adds to the project filters.
        if (filter.getFilterTypeCode().equals("E")) {
            scorecardFilters.add(filter);
        } else if (filter.getFilterTypeCode().equals("H")) {
            viewHierarchyFilters.add(filter);
        }  else if (filter.getFilterTypeCode().equals("M")) {
            viewHierarchyFilters.add(filter);
        }
    }

    public Iterator getAllFilters() {
        // Order is scorecard, view hierarchy, then project filters; each getter also stamps the
        // project id on its filters.
        List allFilters = new ArrayList();
        allFilters.addAll(this.getScorecardFilters());
        allFilters.addAll(this.getViewHierarchyFilters());
        allFilters.addAll(this.getProjectFilters());
        return allFilters.iterator();
    }

    public Iterator getFiltersOnDeletionList() {
        List delitionList = new ArrayList();
        // Collects the deletion lists in the same order as getAllFilters.
        delitionList.addAll(this.getScorecardFilters().getDeletionList());
        delitionList.addAll(this.getViewHierarchyFilters().getDeletionList());
        delitionList.addAll(this.getProjectFilters().getDeletionList());
        return delitionList.iterator();
    }

    public void accept(XmlGenerationVisitor visitor) {
        visitor.visit(this);

    }

    /**
     * The synchronization status.
     * 
     * @return synchStatus The value of the Synchronization status.
     */
    public String getSynchStatus() {
        return synchStatus;
    }

    /**
     * @param syncStatus
     *            The Synchronization Status.
     */
    public void setSynchStatus(String syncStatus) {
        this.synchStatus = syncStatus;
    }

    /**
     * Returns true if the project is based on a hierarchy and its
     * synchronization status is an upper case letter other than 'U'.
     * 
     * @return boolean true or false
     */
    public boolean needsToBeSynchronized() {
        // Examples with both link ids set: "S" gives true, "U" gives false, "s" or "1" gives
        // false, and "Ux" gives true, since only an exact "U" counts as up to date. Null, an empty
        // status, or a missing link all give false.
        boolean result = false;
        if (synchStatus != null && synchStatus.length() > 0) {
            if (!this.isBasedOnHierarchy()) {
                return false;
            }
            // U is the up to date status
            if (synchStatus.equals("U")) {
                return false;
            }

            char c = synchStatus.charAt(0);
            if ((Character.isLetter(c) && Character.isUpperCase(c))) {
                return true;
            }
        }
        return result;
    }

    /**
     * A convenience method.
     * 
     * @param date
     *            The reference date.
     * @param distance -
     *            how many time periods away you want to walk from the refence
     *            time period. Positive integers walk forward in time, negative
     *            integers walk backward in time.
     * @param periodType -
     *            the period type code: 'AY', 'QR', etc.
     * @return The next time period, null if the time periods or the period
     *         for the date could not be found.
     */
    public TimePeriod getNextTimePeriod(Date date, int distance,
            String periodType) {

        TimePeriod ans = null;

        try {
            TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(entityKey);
            // Gets the periods from the project itself rather than from the time dimension and
            // hierarchy getters.
            TimePeriods tps = timePeriodUtil.getTimePeriods(this);

            if (tps != null) {
                ans = tps.getTimePeriod(date, TimePeriods.getPeriodType(periodType));
                // A distance of 0 returns the period that contains the date; any exception leaves
                // the result null.
                if (ans != null && distance != 0) {
                    ans = tps.getNextTimePeriod(ans, distance);
                }
            }
         }
        catch (Exception e) { /* not found */
        }

        return ans;
    }

    /**
     * A fixed date on the selection takes priority. Without one, the selection's relative period
     * is walked from the given date. A null element or period type gives null.
     */
    public String getPeriodId(PersistentSelection selection, Element element,
            Date date) {
        Date selectionDate = selection.getDate();
        TimePeriod tp = null;

        if (null != element) {
            String periodTypeId = element.getPeriodType();

            if (null != periodTypeId) {
                if (selectionDate == null) {
                    // No fixed date: walk relative to the given date
                    tp = getNextTimePeriod(date, selection.getRelativePeriod(),
                            element.getPeriodType());
                }
                else {
                    // This branch uses getTimePeriod, which can throw a NotFoundException or an
                    // Error, whereas the relative branch swallows failures and returns null.
                    tp = getTimePeriod(selectionDate, element.getPeriodType());
                }
            }
        }

        String ans;
        if (null == tp) {
            ans = null;
        }
        else {
            ans = tp.getId();
        }

        return ans;
    }

    /**
     * Returns the start date associated with the given period id.
     * 
     * @param pid
     *            period id
     */
    public Date getStartDateForPeriodId(String pid) {

        Date ans = null;
        // A null period id, a failed lookup, or an unknown id all give null.
        if (pid != null) {

            TimePeriods tps = null;
            try {
                TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(entityKey);
                tps = timePeriodUtil.getTimePeriods(getTimeDimension(), getTimeHierarchy());
            }
            catch (Exception e) { /* not found */
            }

            TimePeriod tp = null;
            if (tps != null) {
                tp = tps.getTimePeriod(pid);

                if (tp != null) {
                    ans = tps.getStartDate(tp);
                }
            }
        }

        return ans;
    }

    /**
     * Returns the start date associated with the given element.
     * 
     * @param elem
     *            the element
     */
    public Date getStartDate(Element elem) {

        // The element must be non-null; its from-period id is resolved through
        // getStartDateForPeriodId.
        return getStartDateForPeriodId(elem.getFromPeriodId());

    }

    /**
     * Returns the end date associated with the given element.
     * 
     * @param elem
     *            the element
     */
    public Date getEndDate(Element elem) {

        // Works the same way as getStartDateForPeriodId, but uses the element's to-period id and
        // the period's end date.
        Date ans = null;

        String pid = elem.getToPeriodId();
        if (pid != null) {

            TimePeriods tps = null;
            try {
                TimePeriodUtil timePeriodUtil = TimePeriodUtil.getInstance(entityKey);
                tps = timePeriodUtil.getTimePeriods(getTimeDimension(), getTimeHierarchy());
            }
            catch (Exception e) { /* not found */
            }

            TimePeriod tp = null;
            if (tps != null) {
                tp = tps.getTimePeriod(pid);

                if (tp != null) {
                    ans = tps.getEndDate(tp);
                }
            }
        }

        return ans;
    }

    /**
     * 
     * @return The id of the time dimension associated with this project.
     */
    public int getTimeDimensionId() {
        return timeDimensionId;
    }

    /**
     * Sets the id of the time dimension associated with this project.
     */
    public void setTimeDimensionId(final int dimId) {
        this.timeDimensionId = dimId;
    }

    /**
     * 
     * @return The id of the time hierarchy associated with this project.
     */
    public int getTimeHierarchyId() {
        return timeHierarchyId;
    }

    /**
     * Sets the id of the time hierarchy associated with this project.
     */
    public void setTimeHierarchyId(final int hierId) {
        this.timeHierarchyId = hierId;
    }
    
    public String getEntityKey()
    {
      return entityKey;
    }
    
    public void setEntityKey( String _entityKey )
    {
      // The cached time dimension and hierarchy are not reset, so any already loaded under the old
      // key stay in place.
      entityKey = _entityKey;
    }

    /**
     * Clears the same link ids as copy(false), but leaves the stored-in-database flag unchanged.
     */
    public void unlinkHierarchy() {
        dimensionId = null;
        hierarchyId = null;
    }

    /**
     * Returns the same value as getDimensionId.
     */
    public Integer getDimensionIdObject() {
        return dimensionId;
    }

    /**
     * Returns the same value as getHierarchyId.
     */
    public Integer getHierarchyIdObject() {
        return hierarchyId;
    }

    public void setDimensionId(Integer dimensionId) {
        this.dimensionId = dimensionId;
    }

    public void setHierarchyId(Integer hierarchyId) {
        this.hierarchyId = hierarchyId;
    }

}
