/*
 * Carries the settings for one calculation run as a mutable bean: project and scorecard identity,
 * date range, period, language and locale, user, session entity key, and flags for cell migration
 * and including children. The full constructor fills every field but the scorecard name, which
 * only setScorecardName sets. Project id, migration flags, dates, period, language and entity key
 * have getters but no setters, so they are fixed once constructed.
 */
package com.ralnoro.solutions.spm.core.notification;

import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.Date;
import java.util.Locale;

public class CalcSettings {

    private String  m_projectId ;
    private boolean m_migrateCells ;
    private boolean m_removeMigratedCells ;
    private Date    m_startDate ;
    private Date    m_endDate ;
    private String  m_periodId ;
    private String  m_languageId ;
    private Locale  m_locale ;
    private String  m_userId ;
    /**
     * Exposed through getEntityKey rather than a getter named after the field.
     */
    private String  m_scEntityKey ;
    private String  m_projectName ;
    /**
     * No constructor argument feeds this field, so it stays null until setScorecardName is called.
     */
    private String  m_scorecardName ;
    private String  m_scorecardId ;
    private boolean m_includeChildren ;

    public CalcSettings() {
        // Leaves every field null or false; because several fields have no setter, an instance
        // built this way can never get a project id, dates, period, language or entity key.
        super();
    }

    /**
     * Construct with various settings.
     * @param projectId
     * @param migrateCells
     * @param removeMigratedCells
     * @param startDate
     * @param endDate
     * @param languageId
     */
    public CalcSettings( String projectId,
                         boolean migrateCells,
                         boolean removeMigratedCells,
                         Date startDate,
                         Date endDate,
                         String periodId,
                         String languageId,
                         java.util.Locale locale,
                         String userId,
                         String scEntityKey,
                         String projectName,
                         String scorecardId,
                         boolean includeChildren ) {
        // These checks run only when assertions are enabled with -ea; otherwise any project or
        // language id, including null, is stored as given.
        assert Utility.stringIsValid(projectId, false, false) ;
        assert Utility.stringIsValid(languageId, false, false) ;
        m_projectId = projectId ;
        m_migrateCells = migrateCells ;
        m_removeMigratedCells = removeMigratedCells ;
        // The Date objects are kept by reference, not copied, so later changes the caller makes to
        // them show up in this instance.
        m_startDate = startDate ;
        m_endDate = endDate ;
        m_periodId = periodId ;
        m_languageId = languageId ;
        m_locale = locale ;
        m_userId = userId ;
        m_scEntityKey = scEntityKey ;
        m_projectName = projectName ;
        // A scorecard id is taken here, but its matching name is not; callers must set that name
        // separately.
        m_scorecardId = scorecardId ;
        m_includeChildren = includeChildren ;

    }

    public Date getEndDate() {
        return m_endDate;
    }

    public String getLanguageId() {
        return m_languageId;
    }

    public Locale getLocale() {
        return m_locale;
    }

    /**
     * @return Returns the periodId.
     */
    public String getPeriodId() {
        return m_periodId;
    }

    public String getProjectId() {
        return m_projectId;
    }

    public Date getStartDate() {
        return m_startDate;
    }

    public boolean isMigrateCells() {
        return m_migrateCells;
    }

    public boolean isRemoveMigratedCells() {
        return m_removeMigratedCells;
    }

    /**
     * @return Returns the userId.
     */
    public String getUserId() {
        return m_userId;
    }

    /**
     * @return Returns the session entity key.
     */
    public String getEntityKey() {
        return m_scEntityKey;
    }

    /**
     * @return the projectName
     */
    public String getProjectName() {
        return m_projectName;
    }

    /**
     * @param projectName the projectName to set
     */
    public void setProjectName( String projectName ) {
        this.m_projectName = projectName;
    }

    /**
     * @return the scorecardName
     */
    public String getScorecardName() {
        return m_scorecardName;
    }

    /**
     * @param scorecardName the scorecardName to set
     */
    public void setScorecardName(String scorecardName) {
        this.m_scorecardName = scorecardName;
    }


    /**
     * Nothing ties the locale to m_languageId, so replacing one here does not update the other.
     */
    public void setLocale( Locale locale ) {
        this.m_locale = locale;
    }

    public void setUserId( String userId ) {
        this.m_userId = userId;
    }

    /**
     * @return the scorecardId
     */
    public String getScorecardId() {
        return m_scorecardId;
    }

    /**
     * @param scorecardId the scorecardId to set
     */
    public void setScorecardId(String scorecardId) {
        this.m_scorecardId = scorecardId;
    }

    /**
     * @return the includeChildren
     */
    public boolean isIncludeChildren() {
        return m_includeChildren;
    }

    /**
     * @param includeChildren the includeChildren to set
     */
    public void setIncludeChildren(boolean includeChildren) {
        this.m_includeChildren = includeChildren;
    }

}
