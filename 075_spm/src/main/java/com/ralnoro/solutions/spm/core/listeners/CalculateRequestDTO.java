/*
 * Carries the parameters of one calculate request as a serializable bean: project, scorecard,
 * period or date range, language and locale, user and entity key, and flags for cell migration and
 * child inclusion. CalculateRequestTransformerAdapter builds it with the no-argument constructor
 * and fills it through setters from tag values. It sets the locale last, from the user's preferred
 * locale. The multi-argument constructor builds an instance directly instead. toString renders a
 * subset of the fields for debug logging and replaces missing values with readable placeholders.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

public class CalculateRequestDTO implements Serializable {
    /**
     * Fixed at 1, so Java serialization uses this version instead of one computed from the class
     * structure, which would change whenever members are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Filled from the action tag by the adapter and left out of toString.
     */
    private String action;

    private String userId;

    /**
     * Neither constructor nor the adapter's convert sets this field, and toString does not print
     * it; only its setter writes it.
     */
    private String loginUserId;

    /**
     * Filled from the pw tag by the adapter; toString leaves it out, so debug logs of the request
     * do not show it.
     */
    private String password;

    private String domain;

    /**
     * Read and written through getEntityKey and setEntityKey rather than accessors named after the
     * field.
     */
    private String scEntityKey;

    private String projectId;

    private String projectName;

    private String sentBy;

    private String languageId;

    /**
     * The adapter sets this only after every tag value has been read, from the user's preferred
     * locale; the constructor stores whatever it is given without checking it.
     */
    private Locale locale;

    private String periodId;

    private Date startDate;

    private Date endDate;

    private String responseType;

    /**
     * Boolean flags default to false; the adapter sets a flag to true only when the matching tag
     * reads "true", ignoring case.
     */
    private boolean migrateCells;

    private boolean removeMigratedCells;

    private String scorecardId;

    private boolean includeChildren;

    public CalculateRequestDTO() {}

    /**
     * Leaves action, password, domain, sentBy, responseType and loginUserId null; callers that
     * need them set them through setters afterwards.
     */
    public CalculateRequestDTO(String projectId,
                               String scorecardId,
                               boolean migrateCells,
                               boolean removeMigratedCells,
                               Date startDate,
                               Date endDate,
                               String periodId,
                               String languageId,
                               Locale locale,
                               String userId,
                               String scEntityKey,
                               String projectName,
                               boolean includeChildren) {
        // These checks run only when the JVM has assertions enabled, for example with -ea;
        // otherwise a null or invalid project or language id is stored without complaint.
        assert Utility.stringIsValid(projectId, false, false);
        assert Utility.stringIsValid(languageId, false, false);

        this.userId = userId;
        this.scEntityKey = scEntityKey;
        this.projectId = projectId;
        this.scorecardId = scorecardId;
        this.includeChildren = includeChildren;
        this.languageId = languageId;
        this.locale = locale;
        this.periodId = periodId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.migrateCells = migrateCells;
        this.removeMigratedCells = removeMigratedCells;
    }

    public String getUserId() {
        return userId;
    }

    public String getEntityKey() {
        return scEntityKey;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getPeriodId() {
        return periodId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public boolean isMigrateCells() {
        return migrateCells;
    }

    public boolean isRemoveMigratedCells() {
        return removeMigratedCells;
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setEntityKey(String scEntityKey) {
        this.scEntityKey = scEntityKey;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setMigrateCells(boolean migrateCells) {
        this.migrateCells = migrateCells;
    }

    public void setRemoveMigratedCells(boolean removeMigratedCells) {
        this.removeMigratedCells = removeMigratedCells;
    }

    @Override
    public String toString() {
        // Builds one semicolon-separated line in a fixed order. For example, with projectId "P7",
        // periodId null and migrateCells false, it begins "Project id: P7;Period id: Unspecified
        // period id" and later contains ";Migrate Cells: false". Scorecard id, include-children,
        // action, sender, response type, project name, domain, login user and password are not
        // printed.
        StringBuffer sb = new StringBuffer();

        String str = this.getProjectId();
        // Null and empty strings are treated alike; a string of spaces is printed as it is, not
        // replaced by the placeholder.
        if (null == str || "".equals(str))
            str = "Unspecified project id";
        sb.append("Project id: ").append(str);

        str = this.getPeriodId();
        if (null == str || "".equals(str))
            str = "Unspecified period id";
        sb.append(";Period id: ").append(str);

        str = this.getLanguageId();
        if (null == str || "".equals(str))
            str = "Unspecified language id";
        sb.append(";Language id: ").append(str);

        // Dates are printed with Date.toString, which uses the JVM's default time zone, so the
        // same instant can read differently on different hosts.
        if (null == this.getStartDate())
            str = "Unspecified start date";
        else
            str = this.getStartDate().toString();
        sb.append(";Start Date: ").append(str);

        if (null == this.getEndDate())
            str = "Unspecified end date";
        else
            str = this.getEndDate().toString();
        sb.append(";End Date: ").append(str);

        // Locale.toString gives forms such as en_US.
        if (null == this.getLocale())
            str = "Unspecified locale";
        else
            str = this.getLocale().toString();
        sb.append(";Locale: ").append(str);

        // The boolean flags have no placeholder and always print true or false.
        str = Boolean.toString(this.isMigrateCells());
        sb.append(";Migrate Cells: ").append(str);

        str = Boolean.toString(this.isRemoveMigratedCells());
        sb.append(";Remove Migrated Cells: ").append(str);

        str = this.getUserId();
        if (null == str || "".equals(str))
            str = "Unspecified user id";
        sb.append(";User id: ").append(str);

        str = this.getEntityKey();
        if (null == str || "".equals(str))
            str = "Unspecified entity key";
        sb.append(";Entity key: ").append(str);
        return sb.toString();
    }

    public String getScorecardId() {
        return scorecardId;
    }

    public void setScorecardId(String scorecardId) {
        this.scorecardId = scorecardId;
    }

    public boolean isIncludeChildren() {
        return includeChildren;
    }

    public void setIncludeChildren(boolean includeChildren) {
        this.includeChildren = includeChildren;
    }

    /**
     * @return the action
     */
    public String getAction() {
        return action;
    }

    /**
     * @param action
     *            the action to set
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * @return the sentBy
     */
    public String getSentBy() {
        return sentBy;
    }

    /**
     * @param sentBy
     *            the sentBy to set
     */
    public void setSentBy(String sentBy) {
        this.sentBy = sentBy;
    }

    /**
     * @return the responseType
     */
    public String getResponseType() {
        return responseType;
    }

    /**
     * @param responseType
     *            the responseType to set
     */
    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    /**
     * @return the projectName
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * @param projectname
     *            the projectName to set
     */
    public void setProjectName(String projectname) {
        this.projectName = projectname;
    }

    /**
     * @return the domain
     */
    public String getDomain() {
        return domain;
    }

    /**
     * @param domain
     *            the domain to set
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password
     *            the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

}
