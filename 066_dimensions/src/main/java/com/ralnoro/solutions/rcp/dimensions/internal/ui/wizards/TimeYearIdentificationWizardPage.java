package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.framework.commons.time.FiscalYearPattern;
import com.ralnoro.framework.commons.time.Period;
import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.framework.commons.time.Year;
import com.ralnoro.solutions.app.util.StringUtil;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.olap.Member;
import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.core.StringCollectionValidator;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IdentificationWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.TimeUtil;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.CalendarMemberFormatsPane;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Identification page for a new year member whose default code, name and description are derived
 * from the selected calendar's member formats and the chosen period.
 */
class TimeYearIdentificationWizardPage extends IdentificationWizardPage implements TimeCalendarSelectorWizardPage.ICalendarSelectionChangeListener,
        TimeSpanWizardPage.ITimeSpanChangeListener {

    // The entity provider which provides access to data within a dimension.
    private EntityProvider _provider;

    // The year we're adding.
    private Year _year;
    // The period we're working with.
    private Period _period;
    // The calendar we're working with.
    private FiscalCalendarDTO _calendar;

    /**
     * Constructor.
     *
     * @param provider The entity provider for the time dimension the year is added to.
     */
    public TimeYearIdentificationWizardPage(EntityProvider provider) {
        // The year member must have a code; its length and characters are checked by MemberDTO
        // rules.
        super(true);

        setCodeRequired(true);

        setTitle(Resources.Member_New_YearId_header_title());
        setDescription(Resources.Member_New_YearId_description_txt());

        setHelpContext("wizmemyearident");

        setShowSummary(true);

        _provider = provider;

        setValidCodeValidator(new IValidator() {
            @Override
            public boolean isValid(Object code) {
                return MemberDTO.isValidCode((String)code);
            }
        });

        setValidNameValidator(new IValidator() {
            @Override
            public boolean isValid(Object name) {
                return MemberDTO.isValidName((String)name);
            }
        });

        setValidDescriptionValidator(new IValidator() {
            @Override
            public boolean isValid(Object description) {
                return MemberDTO.isValidDescription((String)description);
            }
        });

        setMaximumCodeLength(MemberDTO.getMaxCodeLen());
        setMaximumNameLength(MemberDTO.getMaxNameLen());
        setMaximumDescriptionLength(MemberDTO.getMaxDescriptionLen());

        // Codes already active in the dimension are rejected; when none can be read, an empty
        // collection is used so no code counts as in use.
        final Set<String> memCodes = InternalDimensionUtils.getActiveMemberCodes(_provider.getDimension());
        if (memCodes != null) {
            setCodeInUseValidator(new StringCollectionValidator(memCodes, false, false));
        } else {
            setCodeInUseValidator(new StringCollectionValidator(new ArrayList<String>(0), true, false));
        }
    }

    /**
     * Notification that the selected calendar has changed.
     * @param calendar The selected calendar.
     */
    @Override
    public void calendarSelectionChanged(FiscalCalendarDTO calendar) {
        // A null calendar or the same calendar is ignored, so the user's edits are not overwritten
        // without a real change.
        if(calendar != null && !calendar.equals(_calendar)) {
            _calendar = calendar;
            update();
        }
    }

    /**
     * Notification that the time span has changed.
     * @param year The selected year.
     * @param period The selected period.
     */
    @Override
    public void timeSpanChanged(Year year, Period period) {
        // The year is always stored, but defaults are only regenerated when the period changes to
        // a different non-null value.
        _year = year;
        if(period != null && !period.equals(_period)) {
            _period = period;
            update();
        }
    }

    /**
     * Update the codes based on changes to the year and period.
     */
    protected void update() {
        // Nothing is generated until both a calendar and a period are known; earlier notifications
        // leave the fields untouched.
        if(_calendar != null && _period != null) {
            CalendarMemberFormatsPane memberFormats = new CalendarMemberFormatsPane();

            // Set the appropriate formats
            memberFormats.setMonthlyCalendar(FiscalYearPattern.getType(_calendar.getYearPattern()) == FiscalYearPattern.MONTHLY);
            memberFormats.setMemberFormats(_calendar.getMemberFormats());

            // Get the translated default for the member code.
            Locale locale = DimensionsMode.getCurrentDataLocale();
            String defCode = memberFormats.getMemberName(_period, locale);
            // Makes the default code unique among active member codes and no longer than the
            // maximum code length, so a regenerated default passes the in-use validator.
            defCode = StringUtil.getUniqueName(defCode,
                    InternalDimensionUtils.getActiveMemberCodes(_provider.getDimension()),
                    null,
                    MemberDTO.getMaxCodeLen());

            // Overwrites any code, name and description the user typed, each time the calendar or
            // period changes.
            setCodeValue(defCode);
            setNameValue(memberFormats.getMemberLabel(_period, locale));
            setDescriptionValue(memberFormats.getMemberDescription(_period, locale));
        }
    }

    /**
     * Determine if we have a resurrected member code.
     *
     * @param historicalMemberCodes The member codes for historical periods.
     * @param calendar The template.
     * @param year The year to which the template will be applied to.
     * @param yearName The name of the year.
     * @param yearLabel The label of the year.
     * @param yearDescription The description of the year.
     * @param levels The period levels for the new year.
     * @return The list of resurrected members.
     */
    public static String[] getResurrectedTimeMemberCodes(Set<String> historicalMemberCodes, FiscalCalendarDTO calendar, Year year,
            String yearName, String yearLabel, String yearDescription, PeriodTypeName[] levels) throws OLAPException {
        // Generates the full member tree for the year so its codes can be checked against
        // historical codes before anything is created.
        final DefaultMutableTreeNode yearNode = TimeUtil.generateYear(calendar, year, levels);
        final Map propsMap = TimeUtil.generatePropertiesMap(yearNode, yearName, yearLabel, yearDescription, calendar);
        final Member[] members = TimeUtil.toMembers(propsMap);
        final List resMbrCodes = new ArrayList();
        final int cnt = members.length;

        for(int i = 0; i < cnt; i++) {
            // A generated code that matches a historical member means the new year would bring
            // back an earlier member.
            if(historicalMemberCodes.contains(members[i].getName())) {
                resMbrCodes.add(members[i].getName());
            }
        }

        // Returns null rather than an empty array when there is no match, so callers must check
        // for null.
        return resMbrCodes.isEmpty() ? null : (String[])resMbrCodes.toArray(new String[resMbrCodes.size()]);
    }
}
