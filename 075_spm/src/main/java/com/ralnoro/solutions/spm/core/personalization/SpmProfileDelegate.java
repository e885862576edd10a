package com.ralnoro.solutions.spm.core.personalization;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.framework.personalization.CurrencyDisplay;
import com.ralnoro.framework.personalization.CurrencyNumberFormat;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.operations.CultureOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectDoesNotExistException;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.solutions.spm.core.util.Utility;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * Utility class for reading and writing profile attributes. It can be used in
 * code to retrieve certain preferences.
 * </p>
 */
public class SpmProfileDelegate implements Serializable {
	/**
	 * All members are static. Keys are a dotted base name with the project id appended directly.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Gets the default scorecard profile attribute.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String the default scorecard unique identifier
	 * 
	 * @throws NoDefaultsExceptionProfile no profile entry exists for the default
	 *                                    scorecard
	 */
	public static String getDefaultScorecard(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		// Single-key lookup, so there is no fallback to a global default scorecard. A missing
		// entry throws.
		return getStringValueFromProfile("Project.DefaultScorecard" + projectId);
	}

	/**
	 * Sets the default scorecard.
	 * 
	 * @param projectId   the unique identifier for the project
	 * @param scorecardId the default scorecard unique identifier
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDefaultScorecard(String projectId, String scorecardId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Project.DefaultScorecard" + projectId, scorecardId);
	}

	/**
	 * Gets the default view type. This is to keep track of which specific type of
	 * view was selected.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String the view type
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static String getDefaultView(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		// The two-argument form builds "Project.DefaultView" + id, the same key the setter writes,
		// and also falls back to the global view entry.
		return getStringValueFromProfile("Project.DefaultView", projectId);
	}

	/**
	 * Sets the default view type.
	 * 
	 * @param projectId the unique identifier for the project
	 * @param viewType  the default view type
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDefaultView(String projectId, String viewType) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Project.DefaultView" + projectId, viewType);
	}

	/**
	 * Gets the first entry in a list of view specific type info.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String the first view specific type info
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static String getDefaultViewInfo1(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		// No global fallback: only the per-project entry is read.
		return getStringValueFromProfile("Project.DefaultView_Info1" + projectId);
	}

	/**
	 * Sets the first entry in a list of view specific type info.
	 * 
	 * @param projectId the unique identifier for the project
	 * @param viewInfo1 the view specific type info value
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDefaultViewInfo1(String projectId, String viewInfo1) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Project.DefaultView_Info1" + projectId, viewInfo1);
	}

	/**
	 * Gets the second entry in a list of view specific type info.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String the second view specific type info
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static String getDefaultViewInfo2(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		return getStringValueFromProfile("Project.DefaultView_Info2" + projectId);
	}

	/**
	 * Sets the second entry in a list of view specific type info.
	 * 
	 * @param projectId the unique identifier for the project
	 * @param viewInfo2 the view specific type info value
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDefaultViewInfo2(String projectId, String viewInfo2) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Project.DefaultView_Info2" + projectId, viewInfo2);
	}

	/**
	 * Gets the default language profile attribute. Falls back to the project's
	 * default culture when no profile entry exists or the stored culture is not
	 * valid.
	 * 
	 * @param _sciEntityKey   the security context to use
	 * @param proj            the project
	 * @param validateCulture whether the culture needs to be verified
	 * 
	 * @return String the default language string
	 * 
	 * @throws Exception if the culture lookup fails
	 */
	public static String getDefaultLanguage(String _sciEntityKey, Project proj, boolean validateCulture)
			throws Exception {
		String cultureId = "";

		boolean getTemplateCulture = false;

		try {
			// proj is dereferenced here before the null check below, so a project must be
			// supplied.
			cultureId = getStringValueFromProfile("Project.DefaultLanguage" + proj.getId());
			// The string reader throws rather than returning null. Both branches lead to the
			// project's culture.
			if (cultureId == null)
				getTemplateCulture = true;
		} catch (NoDefaultsExceptionProfile e) {
			getTemplateCulture = true;
		}

		// Culture validation runs only when a stored value was found and the caller asked for it.
		if (!getTemplateCulture && validateCulture) {
			CultureOperation co = new CultureOperation(_sciEntityKey);

			// A stored culture id that has no matching culture is replaced by the project's
			// default culture.
			if (cultureId == null || co.getCultureForId(cultureId) == null)
				getTemplateCulture = true;

		}

		// cultureId keeps whatever was read (or "") when proj is null.
		if (getTemplateCulture && proj != null)
			cultureId = proj.getDefaultCulture();

		return cultureId;
	}

	/**
	 * Gets the default language profile attribute. Falls back to the project's
	 * default culture when no profile entry exists.
	 * 
	 * @param _sciEntityKey the security context to use
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String the default language string
	 * 
	 * @throws Exception the project does not exist or cannot be read
	 */
	public static String getDefaultLanguage(String _sciEntityKey, String projectId) throws Exception {

		String cultureId = "";

		boolean getTemplateCulture = false;

		Utility.IdIsValid(projectId);

		try {
			// Single-key lookup; the project is loaded only when no entry exists.
			cultureId = getStringValueFromProfile("Project.DefaultLanguage" + projectId);
		} catch (NoDefaultsExceptionProfile e) {
			getTemplateCulture = true;
		}

		if (getTemplateCulture) {
			ProjectOperationLite projOp = new ProjectOperationLite(_sciEntityKey);
			Project proj = projOp.getProjectForId(projectId);
			// A project id with no project behind it is reported as ProjectDoesNotExistException
			// rather than returning null.
			if (proj == null)
				throw new ProjectDoesNotExistException(projectId);

			cultureId = proj.getDefaultCulture();
		}

		return cultureId;
	}

	/**
	 * Gets the default language profile attribute after installing a security
	 * context for the given key. Falls back to the project's default culture
	 * when no profile entry exists.
	 * 
	 * @param _sciEntityKey the security context to use
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String the default language string
	 * 
	 * @throws Exception the project does not exist or cannot be read
	 */
	public static String getDefaultLanguageBatch(String _sciEntityKey, String projectId) throws Exception {

		String cultureId = "";

		boolean getTemplateCulture = false;

		Utility.IdIsValid(projectId);
		// The security context for the given key is installed on the holder before any profile
		// access, so the lookups below run under it.
		SecurityContext sc = new SecurityContext(_sciEntityKey);
		// The installed context is not reset on return and stays in the holder for later calls.
		SecurityContextHolder.setSecurityContext(sc);

		try {
			cultureId = getStringValueFromProfile("Project.DefaultLanguage" + projectId);
		} catch (NoDefaultsExceptionProfile e) {
			getTemplateCulture = true;
		}

		if (getTemplateCulture) {
			ProjectOperationLite projOp = new ProjectOperationLite(_sciEntityKey);
			// The project read uses the same key as the context set above.
			Project proj = projOp.getProjectForId(projectId);
			if (proj == null)
				throw new ProjectDoesNotExistException(projectId);

			cultureId = proj.getDefaultCulture();
		}

		return cultureId;
	}

	/**
	 * Sets the default language profile attribute.
	 * 
	 * @param projectId       the unique identifier for the project
	 * @param defaultLang the default language string
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDefaultLanguage(String projectId, String defaultLang) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Project.DefaultLanguage" + projectId, defaultLang);
	}

	/**
	 * Gets the default history trend backward start date.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return Date the start date for backward trend
	 */
	public static Date getDefaultHistoryTrendBackward(String projectId) {

		Utility.IdIsValid(projectId);

		long l;
		try {
			// Uses the two-argument lookup, so a missing project entry falls back to the global
			// entry. The setter writes only the project entry.
			String temp = getStringValueFromProfile("Project.DefaultHistoryTrendBackward", projectId);
			// The stored text is epoch milliseconds written by the setter. Text that is not a long
			// throws NumberFormatException, which is not caught here.
			l = Long.parseLong(temp);
		} catch (NoDefaultsExceptionProfile e) {
			// With no entry at all, the start date is the current time.
			l = (new Date()).getTime();
		}

		Date d = new Date(l);

		// A stored value from 1 to 52 is not used as a timestamp. It is replaced by the current
		// time moved back one calendar year. Values outside that range, including the "now"
		// fallback, are used as epoch milliseconds.
		if (l >= 1 && l <= 52) {
			Calendar c = Calendar.getInstance();
			// Calendar.getInstance uses the default time zone and locale. Only the year field
			// changes, so month, day and time of day stay as now.
			c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 1);
			d = new Date();
			d.setTime(c.getTimeInMillis());
		}

		return d;
	}

	/**
	 * Sets the default history trend backward start date.
	 * 
	 * @param projectId the unique identifier for the project
	 * @param temp      the start date for backward trend
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDefaultHistoryTrendBackward(String projectId, Date temp) throws NoDefaultsExceptionProfile {

		Utility.IdIsValid(projectId);

		// This check follows IdIsValid. The date is stored as its millisecond count in decimal
		// text.
		if (projectId != null) {
			// temp is dereferenced, so a null date is not accepted here.
			long datelong = temp.getTime();
			String datestr = String.valueOf(datelong);
			setStringValueInProfile("Project.DefaultHistoryTrendBackward" + projectId, datestr);
		}
	}

	/**
	 * Gets the default history trend forward start date.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return Date the start date for forward trend
	 */
	public static Date getDefaultHistoryTrendForward(String projectId) {

		Utility.IdIsValid(projectId);

		long l;
		try {
			String temp = getStringValueFromProfile("Project.DefaultHistoryTrendForward", projectId);
			l = Long.parseLong(temp);
		} catch (NoDefaultsExceptionProfile e) {
			// With no entry, l holds the current millis and is neither 0 nor in 1..52, so the
			// result is now.
			l = (new Date()).getTime();
		}

		Date d = new Date();

		// A stored 0 keeps the current time instead of returning the epoch start.
		if (l != 0) {
			d = new Date(l);
		}

		// As with the backward date, 1 to 52 is not a timestamp. It yields the current time one
		// calendar month ahead.
		if (l >= 1 && l <= 52) {
			Calendar c = Calendar.getInstance();
			// Calendar is lenient by default, so adding 1 to December rolls over into January of
			// the next year.
			c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
			d = new Date();
			d.setTime(c.getTimeInMillis());
		}

		return d;
	}

	/**
	 * Sets the default history trend forward start date.
	 * 
	 * @param projectId the unique identifier for the project
	 * @param temp      the start date for forward trend
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDefaultHistoryTrendForward(String projectId, Date temp) throws NoDefaultsExceptionProfile {

		Utility.IdIsValid(projectId);

		// Same rule as the backward setter: the value is stored as decimal epoch milliseconds.
		if (projectId != null) {
			long datelong = temp.getTime();
			String datestr = String.valueOf(datelong);

			setStringValueInProfile("Project.DefaultHistoryTrendForward" + projectId, datestr);
		}

	}

	/**
	 * Declares the common show comments.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return EnumViewType The enumerated view type.
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static EnumViewType getCommonShowComments(String projectId) throws NoDefaultsExceptionProfile {

		// A null projectId reads only the global entry. Otherwise the project entry is tried
		// first, then the global one.
		int viewType = projectId == null ? getIntValueFromProfile("View.ShowComments")
				: getIntValueFromProfile("View.ShowComments", projectId);
		// The stored int is mapped back through EnumViewType.valueOf, the counterpart of value()
		// in the setter.
		return EnumViewType.valueOf(viewType);

	}

	/**
	 * Declares the common use flex.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return boolean use flex.
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static boolean getCommonUseFlex(String projectId) throws NoDefaultsExceptionProfile {

		// Stored under the "useflash" key, with the same project-then-global lookup.
		boolean viewType = projectId == null ? getBooleanValueFromProfile("useflash")
				: getBooleanValueFromProfile("useflash", projectId);
		return viewType;

	}

	/**
	 * Sets common use flex for common screens.
	 * 
	 * @param projectId the project id
	 * @param b a boolean flag
	 */
	public static void setCommonUseFlex(String projectId, boolean b) throws NoDefaultsExceptionProfile {
		// No IdIsValid call here. The id is appended to the key as given.
		setBooleanValueInProfile("useflash" + projectId, b);
	}

	/**
	 * Sets the common show comments flag.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dd><i>viewType</i> -
	 * <dd><code>EnumViewType</code>&nbsp;<i>viewType</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * @param viewType  - The type of the flag to be set
	 * 
	 */
	public static void setCommonShowComments(String projectId, EnumViewType viewType)
			throws NoDefaultsExceptionProfile {
		// Stores the enum's int value, which the getter maps back with valueOf.
		setIntValueInProfile("View.ShowComments" + projectId, viewType.value());
	}

	/**
	 * Gets the common show history flag.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>EnumViewType</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * 
	 */
	public static EnumViewType getCommonShowHistory(String projectId) throws NoDefaultsExceptionProfile {
		int viewType = projectId == null ? getIntValueFromProfile("View.ShowHistory")
				: getIntValueFromProfile("View.ShowHistory", projectId);
		return EnumViewType.valueOf(viewType);
	}

	/**
	 * Sets the common show history flag.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dd><i>viewType</i> -
	 * <dd><code>EnumViewType</code>&nbsp;<i>viewType</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * @param viewType  - The type of the flag to be set
	 * 
	 */
	public static void setCommonShowHistory(String projectId, EnumViewType viewType)
			throws NoDefaultsExceptionProfile {
		setIntValueInProfile("View.ShowHistory" + projectId, viewType.value());
	}

	/**
	 * Declares the table view row paging size profile attribute.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return int The number of rows to show per page for table view.
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static int getTableViewRowPagingSize(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		// IdIsValid has already run above, even when the id is null.
		return projectId == null ? getIntValueFromProfile("TableView.RowsOnPage")
				: getIntValueFromProfile("TableView.RowsOnPage", projectId);
	}

	/**
	 * Sets the table view row paging size.
	 * 
	 * @param projectId       the unique identifier for the project
	 * @param rowPagingSize the row paging size profile attribute
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setTableViewRowPagingSize(String projectId, int rowPagingSize)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setIntValueInProfile("TableView.RowsOnPage" + projectId, rowPagingSize);
	}

	/**
	 * Gets the table view column paging size.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>int</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * 
	 */
	public static int getTableViewColumnPagingSize(String projectId) throws NoDefaultsExceptionProfile {
		// A null id skips validation and reads only the global entry.
		if (projectId == null) {
			return getIntValueFromProfile("TableView.ColumnsOnPage");
		}
		// Validation happens only on the per-project path.
		Utility.IdIsValid(projectId);
		return getIntValueFromProfile("TableView.ColumnsOnPage", projectId);
	}

	/**
	 * Sets the table view column paging size.
	 * 
	 * @param projectId          the unique identifier for the project
	 * @param columnPagingSize the column paging size profile attribute
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setTableViewColumnPagingSize(String projectId, int columnPagingSize)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setIntValueInProfile("TableView.ColumnsOnPage" + projectId, columnPagingSize);
	}

	/**
	 * Gets the table view show period flag.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>boolean</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * 
	 */
	public static boolean getTableViewShowPeriod(String projectId) throws NoDefaultsExceptionProfile {
		if (projectId == null) {
			return getBooleanValueFromProfile("TableView.ShowPeriod");
		}
		Utility.IdIsValid(projectId);
		return getBooleanValueFromProfile("TableView.ShowPeriod", projectId);
	}

	/**
	 * Sets the table view show period flag.
	 * 
	 * @param projectId      the unique identifier for the project
	 * @param showPeriod the show period flag
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setTableViewShowPeriod(String projectId, boolean showPeriod)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setBooleanValueInProfile("TableView.ShowPeriod" + projectId, showPeriod);
	}

	/**
	 * Gets the table view show formula flag.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>boolean</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * 
	 */
	public static boolean getTableViewShowFormula(String projectId) throws NoDefaultsExceptionProfile {
		if (projectId == null) {
			return getBooleanValueFromProfile("TableView.ShowFormula");
		}
		Utility.IdIsValid(projectId);
		return getBooleanValueFromProfile("TableView.ShowFormula", projectId);
	}

	/**
	 * Sets the table view show formula flag.
	 * 
	 * @param projectId       the unique identifier for the project
	 * @param showFormula the show formula flag
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setTableViewShowFormula(String projectId, boolean showFormula)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setBooleanValueInProfile("TableView.ShowFormula" + projectId, showFormula);
	}

	/**
	 * Gets the temp table flag.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return boolean use the temp table
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static boolean getWDETempTableFlag(String projectId) throws NoDefaultsExceptionProfile {
		boolean result;
		if (projectId == null) {
			// With no project only the global flag is read.
			result = getBooleanValueFromProfile("Project.UseWDE");
		} else {
			Utility.IdIsValid(projectId);
			result = getBooleanValueFromProfile("Project.UseWDE", projectId);
		}
		return result;
	}

	/**
	 * Sets whether or not to use the WDE temp tables.
	 * 
	 * @param projectId      the unique identifier for the project
	 * @param useTempTable the use temp table flag
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setWDETempTableFlag(String projectId, boolean useTempTable) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setBooleanValueInProfile("Project.UseWDE" + projectId, useTempTable);
	}

	/**
	 * Declares the table view show thresholds.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>EnumThresholdType</code> The enumerated threshold type.</dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * 
	 */
	public static EnumThresholdType getTableViewShowThresholds(String projectId) throws NoDefaultsExceptionProfile {

		int thresholdType;
		if (projectId == null) {
			thresholdType = getIntValueFromProfile("View.Thresholds");
		} else {
			Utility.IdIsValid(projectId);
			// The per-project threshold entry inserts "T" before the id, while the global key is
			// the shared "View.Thresholds". Project "42" reads "View.ThresholdsT42", then falls
			// back to "View.Thresholds".
			thresholdType = getIntValueFromProfile("View.Thresholds", "T" + projectId);
		}
		return EnumThresholdType.valueOf(thresholdType);
	}

	/**
	 * Sets the table view show thresholds.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dd><i>type</i> -
	 * <dd><code>EnumThresholdType</code>&nbsp;<i>type</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * @param type         - The threshold type
	 * 
	 */
	public static void setTableViewShowThresholds(String projectId, EnumThresholdType type)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		// Writes "View.ThresholdsT" + id to match the "T" prefix the getter adds before appending
		// the id.
		setIntValueInProfile("View.ThresholdsT" + projectId, type.value());
	}

	/**
	 * Declares the association view show thresholds.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return EnumThresholdType The enumerated threshold type.
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static EnumThresholdType getAssociationViewShowThresholds(String projectId)
			throws NoDefaultsExceptionProfile {

		int thresholdType;
		if (projectId == null) {
			thresholdType = getIntValueFromProfile("Association.Thresholds");
		} else {
			Utility.IdIsValid(projectId);
			// Association thresholds follow the same "T" prefix scheme, under their own base key.
			thresholdType = getIntValueFromProfile("Association.Thresholds", "T" + projectId);
		}
		return EnumThresholdType.valueOf(thresholdType);
	}

	/**
	 * Sets the association view show thresholds.
	 * 
	 * @param projectId the unique identifier for the project
	 * @param type      the threshold type profile attribute
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setAssociationViewShowThresholds(String projectId, EnumThresholdType type)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		// Matches the getter's "T" + id suffix.
		setIntValueInProfile("Association.ThresholdsT" + projectId, type.value());
	}

	/**
	 * Gets the dashboard first indicator.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String The first indicator.
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static String getDashboardFirstIndicator(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		return getStringValueFromProfile("Dashboard.PrimaryIndicator" + projectId);
	}

	/**
	 * Sets the dashboard first indicator.
	 * 
	 * @param projectId       the unique identifier for the project
	 * @param columnId the first indicator profile attribute
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDashboardFirstIndicator(String projectId, String columnId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Dashboard.PrimaryIndicator" + projectId, columnId);
	}

	/**
	 * Gets the dashboard show second metric flag.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String The show second flag.
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static String getDashboardShowSecond(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		return getStringValueFromProfile("Dashboard.ShowSecond" + projectId);
	}

	/**
	 * Sets the dashboard show second metric flag.
	 * 
	 * @param projectId       the unique identifier for the project
	 * @param showSecond      the show second metric flag
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDashboardShowSecond(String projectId, String showSecond) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Dashboard.ShowSecond" + projectId, showSecond);
	}

	/**
	 * Gets the dashboard second indicator.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String The second indicator.
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static String getDashboardSecondIndicator(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		return getStringValueFromProfile("Dashboard.SecondaryIndicator" + projectId);
	}

	/**
	 * Sets the dashboard second indicator.
	 * 
	 * @param projectId       the unique identifier for the project
	 * @param columnId the second indicator profile attribute
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDashboardSecondIndicator(String projectId, String columnId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Dashboard.SecondaryIndicator" + projectId, columnId);
	}

	/**
	 * Gets the dashboard default graph type.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>EnumDashboardType</code> The enumerated default graph type.</dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * 
	 */
	public static EnumDashboardType getDashboardDefaultGraphType(String projectId) throws NoDefaultsExceptionProfile {
		int dashboardType;
		if (projectId == null) {
			dashboardType = getIntValueFromProfile("Dashboard.DefaultGraphType");
		} else {
			Utility.IdIsValid(projectId);
			dashboardType = getIntValueFromProfile("Dashboard.DefaultGraphType", projectId);
		}
		// The int entry maps back through EnumDashboardType.valueOf.
		return EnumDashboardType.valueOf(dashboardType);
	}

	/**
	 * Sets the dashboard default graph type.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dd><i>defaultGraphType</i> -
	 * <dd><code>EnumDashboardType</code>&nbsp;<i>defaultGraphType</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param projectId        - The unique identifier of the current project
	 * @param defaultGraphType - The default type of graph to be used
	 * 
	 */
	public static void setDashboardDefaultGraphType(String projectId, EnumDashboardType defaultGraphType)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setIntValueInProfile("Dashboard.DefaultGraphType" + projectId, defaultGraphType.value());
	}

	/**
	 * Gets the dashboard graph size.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>String</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * 
	 */
	public static String getDashboardGraphSize(String projectId) throws NoDefaultsExceptionProfile {
		if (projectId == null) {
			return getStringValueFromProfile("Dashboard.GraphSize");
		}
		Utility.IdIsValid(projectId);
		// The graph size falls back from the project entry to the global one.
		return getStringValueFromProfile("Dashboard.GraphSize", projectId);
	}

	/**
	 * Sets the dashboard graph size.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dd><i>graphSize</i> -
	 * <dd><code>String</code>&nbsp;<i>graphSize</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * @param graphSize - The current size for the graph
	 * 
	 */
	public static void setDashboardGraphSize(String projectId, String graphSize) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Dashboard.GraphSize" + projectId, graphSize);
	}

	/**
	 * Gets the dashboard show property flag.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>boolean</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * 
	 */
	public static boolean getDashboardShowProperty(String projectId) throws NoDefaultsExceptionProfile {
		if (projectId == null) {
			return getBooleanValueFromProfile("Dashboard.ShowProperty");
		}
		Utility.IdIsValid(projectId);
		return getBooleanValueFromProfile("Dashboard.ShowProperty", projectId);
	}

	/**
	 * Sets the dashboard show property flag.
	 * 
	 * @param projectId      the unique identifier for the project
	 * @param showProperty the show property flag
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDashboardShowProperty(String projectId, boolean showProperty)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setBooleanValueInProfile("Dashboard.ShowProperty" + projectId, showProperty);
	}

	/**
	 * Gets the dashboard show range value flag.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>boolean</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * 
	 */
	public static boolean getDashboardShowRangeValue(String projectId) throws NoDefaultsExceptionProfile {
		if (projectId == null) {
			return getBooleanValueFromProfile("Dashboard.RangeValue");
		}
		Utility.IdIsValid(projectId);
		return getBooleanValueFromProfile("Dashboard.RangeValue", projectId);
	}

	/**
	 * Sets the dashboard show range value flag.
	 * 
	 * @param projectId      the unique identifier for the project
	 * @param showRangeValue the range value flag
	 * 
	 */
	public static void setDashboardShowRangeValue(String projectId, boolean showRangeValue)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setBooleanValueInProfile("Dashboard.RangeValue" + projectId, showRangeValue);
	}

	/**
	 * Gets the dashboard show thresholds flag.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>EnumThresholdType</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * 
	 */
	public static EnumThresholdType getDashboardShowThresholds(String projectId) throws NoDefaultsExceptionProfile {
		int thresholdType;
		if (projectId == null) {
			// With no project, the dashboard reads the same global entry as the table view getter.
			thresholdType = getIntValueFromProfile("View.Thresholds");
		} else {
			Utility.IdIsValid(projectId);
			// Dashboard thresholds use the "D" prefix on the same base key. Table and dashboard
			// have separate per-project entries but share one global default.
			thresholdType = getIntValueFromProfile("View.Thresholds", "D" + projectId);
		}
		return EnumThresholdType.valueOf(thresholdType);
	}

	/**
	 * Sets the dashboard show thresholds flag.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dd><i>type</i> -
	 * <dd><code>EnumThresholdType</code>&nbsp;<i>type</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * @param type         - The threshold type
	 * 
	 */
	public static void setDashboardShowThresholds(String projectId, EnumThresholdType type)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		// Matches the "D" prefix the dashboard getter builds.
		setIntValueInProfile("View.ThresholdsD" + projectId, type.value());
	}

	/**
	 * Gets the dashboard row paging size value.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>int</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * 
	 */
	public static int getDashboardRowPagingSize(String projectId) throws NoDefaultsExceptionProfile {
		if (projectId == null) {
			return getIntValueFromProfile("Dashboard.RowsOnPage");
		}
		Utility.IdIsValid(projectId);
		return getIntValueFromProfile("Dashboard.RowsOnPage", projectId);
	}

	/**
	 * Sets the dashboard row paging size value.
	 * 
	 * @param projectId       the unique identifier for the project
	 * @param rowPagingSize the row paging size profile attribute
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDashboardRowPagingSize(String projectId, int rowPagingSize)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setIntValueInProfile("Dashboard.RowsOnPage" + projectId, rowPagingSize);
	}

	/**
	 * Gets the dashboard column paging size value.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>int</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * 
	 */
	public static int getDashboardColumnPagingSize(String projectId) throws NoDefaultsExceptionProfile {
		if (projectId == null) {
			return getIntValueFromProfile("Dashboard.ColumnsOnPage");
		}
		Utility.IdIsValid(projectId);
		return getIntValueFromProfile("Dashboard.ColumnsOnPage", projectId);
	}

	/**
	 * Sets the dashboard column paging size value.
	 * 
	 * @param projectId          the unique identifier for the project
	 * @param columnPagingSize the column paging size profile attribute
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDashboardColumnPagingSize(String projectId, int columnPagingSize)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setIntValueInProfile("Dashboard.ColumnsOnPage" + projectId, columnPagingSize);
	}

	/**
	 * Gets the dashboard append name info.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return EnumYesNoType the append name flag
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static EnumYesNoType getDashboardAppendName(String projectId) throws NoDefaultsExceptionProfile {
		int appendName;
		if (projectId == null) {
			appendName = getIntValueFromProfile("Dashboard.AppendName");
		} else {
			Utility.IdIsValid(projectId);
			// Stored as the enum's int value and mapped back with EnumYesNoType.valueOf.
			appendName = getIntValueFromProfile("Dashboard.AppendName", projectId);
		}
		return EnumYesNoType.valueOf(appendName);
	}

	/**
	 * Sets the dashboard append name info.
	 * 
	 * @param projectId the unique identifier for the project
	 * @param type      the append name flag
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDashboardAppendName(String projectId, EnumYesNoType type) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setIntValueInProfile("Dashboard.AppendName" + projectId, type.value());
	}

	/**
	 * Gets the dashboard element name size and style value.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return EnumSizeAndStyleType The size and style information for Element name..
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static EnumSizeAndStyleType getDashboardElementNameSizeAndStyle(String projectId)
			throws NoDefaultsExceptionProfile {

		int sizeNstyle;
		if (projectId == null) {
			sizeNstyle = getIntValueFromProfile("Dashboard.ElementNameSizeAndStyle");
		} else {
			Utility.IdIsValid(projectId);
			sizeNstyle = getIntValueFromProfile("Dashboard.ElementNameSizeAndStyle", projectId);
		}
		// The size and style value is an int mapped through EnumSizeAndStyleType.valueOf.
		return EnumSizeAndStyleType.valueOf(sizeNstyle);
	}

	/**
	 * Sets the dashboard element name size and style value.
	 * 
	 * @param projectId the unique identifier for the project
	 * @param type      the size and style.
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDashboardElementNameSizeAndStyle(String projectId, EnumSizeAndStyleType type)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setIntValueInProfile("Dashboard.ElementNameSizeAndStyle" + projectId, type.value());
	}

	/**
	 * Gets the dashboard metric/attribute name size and style value.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return EnumSizeAndStyleType The size and style information for metric/
	 *         attribute name.
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static EnumSizeAndStyleType getDashboardMetricAttributeSizeAndStyle(String projectId)
			throws NoDefaultsExceptionProfile {
		int sizeNstyle;
		if (projectId == null) {
			sizeNstyle = getIntValueFromProfile("Dashboard.MetricAttributeSizeAndStyle");
		} else {
			Utility.IdIsValid(projectId);
			sizeNstyle = getIntValueFromProfile("Dashboard.MetricAttributeSizeAndStyle", projectId);
		}
		return EnumSizeAndStyleType.valueOf(sizeNstyle);
	}

	/**
	 * Sets the dashboard metric/attribute name size and style value.
	 * 
	 * @param projectId the unique identifier for the project
	 * @param type      the size and style.
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDashboardMetricAttributeSizeAndStyle(String projectId, EnumSizeAndStyleType type)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setIntValueInProfile("Dashboard.MetricAttributeSizeAndStyle" + projectId, type.value());

	}

	/**
	 * Gets the dashboard display metric/attribute name.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return EnumYesNoType The yes/no flag displaying the metric/attribute name.
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static EnumYesNoType getDashboardDisplayMetricAttribute(String projectId)
			throws NoDefaultsExceptionProfile {

		int appendName;
		if (projectId == null) {
			appendName = getIntValueFromProfile("Dashboard.DisplayMetricAttribute");
		} else {
			Utility.IdIsValid(projectId);
			appendName = getIntValueFromProfile("Dashboard.DisplayMetricAttribute", projectId);
		}
		return EnumYesNoType.valueOf(appendName);
	}

	/**
	 * Sets the dashboard display metric/attribute name.
	 * 
	 * @param projectId the unique identifier for the project
	 * @param type      the yes/no flag displaying the metric/attribute name
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setDashboardDisplayMetricAttribute(String projectId, EnumYesNoType type)
			throws NoDefaultsExceptionProfile {

		Utility.IdIsValid(projectId);
		setIntValueInProfile("Dashboard.DisplayMetricAttribute" + projectId, type.value());
	}

	/**
	 * Gets the aggregated table element type.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String The element type.
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static String getAggregatedTableElementType(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		return getStringValueFromProfile("Project.AggregatedElementType" + projectId);
	}

	/**
	 * Sets the aggregated table element type.
	 * 
	 * @param projectId         the unique identifier for the project
	 * @param elementTypeId the fully qualified element name
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setAggregatedTableElementType(String projectId, String elementTypeId)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Project.AggregatedElementType" + projectId, elementTypeId);
	}

	/**
	 * Gets the view period date profile attribute to store the calendar view
	 * selections.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return Date the state of the date picker
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static Date getViewPeriod(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		String datestr = getStringValueFromProfile("Project.ViewPeriod" + projectId);
		// The stored text is the millisecond count written by setViewPeriod. A missing entry
		// throws NoDefaultsExceptionProfile, and non-numeric text throws NumberFormatException.
		long datelong = Long.parseLong(datestr);
		Date period = new Date(datelong);
		return (period);
	}

	/**
	 * Sets the view period date profile attribute. A null period clears the
	 * stored value.
	 * 
	 * @param projectId the unique identifier for the project
	 * @param period    the state of the date picker
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setViewPeriod(String projectId, Date period) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		if (period == null) {
			// A null period removes the entry. Passing an empty string would not, because empty
			// values are never written.
			clearList("Project.ViewPeriod" + projectId);
		} else {
			long datelong = period.getTime();
			// Stored as decimal epoch milliseconds so the getter can parse it with Long.parseLong.
			String datestr = String.valueOf(datelong);
			setStringValueInProfile("Project.ViewPeriod" + projectId, datestr);
		}
	}

	/**
	 * Gets the aggregated table metric/attribute.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String The metric type.
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static String getAggregatedTableMetricAttribute(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		return getStringValueFromProfile("Project.AggregatedMetric" + projectId);
	}

	/**
	 * Sets the aggregated table metric/attribute.
	 * 
	 * @param projectId          the unique identifier for the project
	 * @param metricAttributeId the fully qualified metric/attribute name
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setAggregatedTableMetricAttribute(String projectId, String metricAttributeId)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Project.AggregatedMetric" + projectId, metricAttributeId);
	}

	/**
	 * Gets the aggregate column selection profile attribute.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String the column selection unique identifier
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static String getAggregatedColumnSelection(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		return getStringValueFromProfile("Aggregate.ColumnSelection" + projectId);
	}

	/**
	 * Sets the aggregate column selection profile attribute.
	 * 
	 * @param projectId One of the unique identifiers for the project
	 * @param columnselectionId the column selection unique identifier
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setAggregatedColumnSelection(String projectId, String columnselectionId)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Aggregate.ColumnSelection" + projectId, columnselectionId);
	}

	/**
	 * Gets the table view column selection.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String The column selection ID
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static String getTableViewColumnSelection(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		return getStringValueFromProfile("TableView.ColumnSelection" + projectId);
	}

	/**
	 * Sets the table view column selection.
	 * 
	 * @param projectId One of the unique identifiers for the project
	 * @param columnselectionId the column selection unique identifier
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setTableViewColumnSelection(String projectId, String columnselectionId)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("TableView.ColumnSelection" + projectId, columnselectionId);
	}

	/**
	 * Gets the association view column selection.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String the profile column selection attribute
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static String getAssociationViewColumnSelection(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		return getStringValueFromProfile("Association.ColumnSelection" + projectId);
	}

	/**
	 * Sets the association view column selection.
	 * 
	 * @param projectId One of the unique identifier of the project
	 * @param columnselectionId the column selection unique identifier
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setAssociationViewColumnSelection(String projectId, String columnselectionId)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Association.ColumnSelection" + projectId, columnselectionId);
	}

	/**
	 * Gets the hierarchy column selection profile attribute.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String the column selection unique identifier
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static String getHierarchyColumnSelection(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		return getStringValueFromProfile("Project.HierarchyCS" + projectId);
	}

	/**
	 * Sets the hierarchy column selection.
	 * 
	 * @param projectId One of the unique identifiers of the current project
	 * @param columnSelectionId the column selection unique identifier
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setHierarchyColumnSelection(String projectId, String columnSelectionId)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Project.HierarchyCS" + projectId, columnSelectionId);
	}

	/**
	 * Gets the default aggregated table threshold option.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String the fully qualified threshold type
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static String getAggregatedTableThresholdOption(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		// The two-argument form falls back to the global option when the project has none.
		return getStringValueFromProfile("Project.DefaultAggregatedTableThresholdOption", projectId);
	}

	/**
	 * Sets the default aggregated table threshold option.
	 * 
	 * @param projectId        the unique identifier for the project
	 * @param thresholdSetting the fully qualified threshold type
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setAggregatedTableThresholdOption(String projectId, String thresholdSetting)
			throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Project.DefaultAggregatedTableThresholdOption" + projectId, thresholdSetting);
	}

	/**
	 * Gets the trend view options.
	 * 
	 * @param projectId The unique identifier string of the current project
	 * 
	 * @return String The current trend view
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static String getTrendViewOptions(String projectId) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		// Falls back to the global trend view when no project entry exists.
		return getStringValueFromProfile("Project.Default.TrendView", projectId);
	}

	/**
	 * Sets the trend view options.
	 * 
	 * @param projectId The unique identifier string of the current project
	 * @param trendInfo the trend view options
	 * 
	 * @return void
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setTrendViewOptions(String projectId, String trendInfo) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		setStringValueInProfile("Project.Default.TrendView" + projectId, trendInfo);
	}

	/**
	 * Gets the history trend metric attributes.
	 * 
	 * @param _sciEntityKey            the security context to use
	 * @param projectId        the unique identifier for the project
	 * 
	 * @return List the metric attribute unique identifiers
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static List getHistoryMetricAttributes(String _sciEntityKey, String projectId)
			throws NoDefaultsExceptionProfile {
		String metricAttrList = null;
		ArrayList outList = new ArrayList();

		try {
			// Reads the project entry, then the global entry. Any failure leaves the list null and
			// yields an empty list.
			metricAttrList = getStringValueFromProfile("Project.HistoryTrendMetric", projectId);
		}
		catch (NoDefaultsExceptionProfile e) {
			// no profile entry; an empty list is returned
		}

		if (metricAttrList == null)
			return (outList);

		// The entry is one comma-separated string: "a,b" gives ["a", "b"]. Stored values can never
		// be empty, since empty strings are not written.
		String[] s = metricAttrList.split(",");
		for (int i = 0; i < s.length; i++)
			outList.add(s[i]);

		return (outList);
	}

	/**
	 * Clears the list of trend view metrics stored.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return void
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void clearHistoryMetricAttributes(String projectId) throws NoDefaultsExceptionProfile {
		// Removes the per-project metric entry; a later read then falls back to the global entry.
		clearList("Project.HistoryTrendMetric" + projectId);
	}

	/**
	 * Stores the trend view metrics.
	 * 
	 * @param projectId       the unique identifier for the project
	 * @param metricAttributeId the metric attribute value to store
	 * 
	 * @return void
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void addHistoryMetricAttribute(String projectId, String metricAttributeId)
			throws NoDefaultsExceptionProfile {
		// Overwrites the whole entry with this one string. To keep several metrics, the caller
		// passes them already comma-joined.
		setStringValueInProfile("Project.HistoryTrendMetric" + projectId, metricAttributeId);
	}

	/**
	 * Gets the show hierarchy user preference.
	 * 
	 * @return boolean the user's show hierarchy preference
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static boolean getShowHierarchy() throws NoDefaultsExceptionProfile {
		return getBooleanValueFromProfile("ShowHierarchy");
	}

	/**
	 * Sets the current user's show hierarchy preference.
	 * 
	 * @param showHierarchy the show hierarchy user setting
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static void setShowHierarchy(boolean showHierarchy) throws NoDefaultsExceptionProfile {
		// Global preference with no project variant.
		setBooleanValueInProfile("ShowHierarchy", showHierarchy);
	}

	/**
	 * Gets the row selections list.
	 * 
	 * @return List the row selection items
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static List getRowSelections() throws NoDefaultsExceptionProfile {
		// Wrapped so any failure surfaces as NoDefaultsExceptionProfile.
		return getListFromProfile("TableView.RowSelection");
	}

	/**
	 * Clears the list of row selections stored.
	 * 
	 * @return void
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void clearRowSelections() throws NoDefaultsExceptionProfile {
		clearList("TableView.RowSelection");
	}

	/**
	 * Adds a row selection to the list stored.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>rowSelectionId</i> -
	 * <dd><code>String</code>&nbsp;<i>rowSelectionId</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param rowSelectionId The current row selection
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void addRowSelection(String rowSelectionId) throws NoDefaultsExceptionProfile {
		// Appends to the stored list; the shown code does not check for duplicates.
		addItemToList("TableView.RowSelection", rowSelectionId);
	}

	/**
	 * Gets the recently viewed projects list.
	 * 
	 * @return List the recently viewed projects
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static List getRecentlyViewedProjects() throws NoDefaultsExceptionProfile {
		return getListFromProfile("RecentlyViewedProjects");
	}

	/**
	 * Clears the list of recently viewed projects stored.
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void clearRecentlyViewedProjects() throws NoDefaultsExceptionProfile {
		clearList("RecentlyViewedProjects");
	}

	/**
	 * Stores the list of recently viewed projects.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectList</i> -
	 * <dd><code>List</code>&nbsp;<i>projectList</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param projectList The recently viewed projects
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void addRecentlyViewedProjects(List projectList) throws NoDefaultsExceptionProfile {
		// Calls CoreHelper directly, so failures are not converted into NoDefaultsExceptionProfile
		// even though the method declares it.
		CoreHelper.setListInProfile("RecentlyViewedProjects", projectList);
	}

	/**
	 * Gets the column selections list.
	 * <dl>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>List</code> the column selection items</dd>
	 * </dl>
	 * 
	 */
	public static List getColumnSelections() throws NoDefaultsExceptionProfile {
		// Shares the base key "TableView.ColumnSelection" with the per-project string entry, which
		// has the project id appended.
		return getListFromProfile("TableView.ColumnSelection");
	}

	/**
	 * Clears the list of column selections stored.
	 * <dl>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 */
	public static void clearColumnSelections() throws NoDefaultsExceptionProfile {
		clearList("TableView.ColumnSelection");
	}

	/**
	 * Adds a column selection to the list stored.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>columnSelectionId</i> -
	 * <dd><code>String</code>&nbsp;<i>columnSelectionId</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param columnSelectionId The current column selection
	 * 
	 */
	public static void addColumnSelection(String columnSelectionId) throws NoDefaultsExceptionProfile {
		addItemToList("TableView.ColumnSelection", columnSelectionId);
	}

	/**
	 * Gets the history default graph type profile attribute.
	 * 
	 * @return String the profile graph type
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static String getHistoryDefaultGraphType() throws NoDefaultsExceptionProfile {
		return getStringValueFromProfile("History.DefaultGraphType");
	}

	/**
	 * Sets the history default graph type.
	 * 
	 * @param defaultGraphType the default graph type profile attribute
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static void setHistoryDefaultGraphType(String defaultGraphType) throws NoDefaultsExceptionProfile {
		setStringValueInProfile("History.DefaultGraphType", defaultGraphType);
	}

	/**
	 * Gets the history show table flag.
	 * 
	 * @return boolean the state of the profile entry
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static boolean getHistoryShowTable() throws NoDefaultsExceptionProfile {
		return getBooleanValueFromProfile("History.ShowTable");
	}

	/**
	 * Sets the history show table flag.
	 * 
	 * @param showTable the show table flag
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static void setHistoryShowTable(boolean showTable) throws NoDefaultsExceptionProfile {
		setBooleanValueInProfile("History.ShowTable", showTable);
	}

	/**
	 * Gets the display of email history profile attribute.
	 * 
	 * @return boolean the state of the profile entry.
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static boolean getHistoryShowEmailLink() throws NoDefaultsExceptionProfile {
		return getBooleanValueFromProfile("History.ShowEmailLink");
	}

	/**
	 * Sets the display of email history profile attribute.
	 * 
	 * @param showEmailLink the display of email link flag
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static void setHistoryShowEmailLink(boolean showEmailLink) throws NoDefaultsExceptionProfile {
		setBooleanValueInProfile("History.ShowEmailLink", showEmailLink);
	}

	/**
	 * Gets the show scorecard detail flag.
	 * 
	 * @return boolean the state of the profile entry
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static boolean getHistoryShowDetailLink() throws NoDefaultsExceptionProfile {
		return getBooleanValueFromProfile("History.ShowDetailLink");
	}

	/**
	 * Sets the show scorecard detail flag.
	 * 
	 * @param showDetailLink the display scorecard detail flag
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static void setHistoryShowDetailLink(boolean showDetailLink) throws NoDefaultsExceptionProfile {
		setBooleanValueInProfile("History.ShowDetailLink", showDetailLink);
	}

	/**
	 * Gets display docs URL flag.
	 * 
	 * @return boolean the state of the profile entry
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static boolean getHistoryShowDocsUrl() throws NoDefaultsExceptionProfile {
		return getBooleanValueFromProfile("History.ShowDocsUrl");
	}

	/**
	 * Sets the display docs URL flag.
	 * 
	 * @param showDocsUrl the display docs URL flag
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static void setHistoryShowDocsUrl(boolean showDocsUrl) throws NoDefaultsExceptionProfile {
		setBooleanValueInProfile("History.ShowDocsUrl", showDocsUrl);
	}

	/**
	 * Gets show run date flag.
	 * 
	 * @return boolean the state of the profile entry
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static boolean getHistoryShowRunDate() throws NoDefaultsExceptionProfile {
		return getBooleanValueFromProfile("History.ShowRunDate");
	}

	/**
	 * Sets the show run date flag.
	 * 
	 * @param showRunDate the display run date flag
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static void setHistoryShowRunDate(boolean showRunDate) throws NoDefaultsExceptionProfile {
		setBooleanValueInProfile("History.ShowRunDate", showRunDate);
	}

	/**
	 * Gets the diagram default in memory cache size value.
	 * 
	 * @return int the diagram default in memory cache size
	 */
	public static int getDiagramDefaultInMemoryCacheSize() throws NoDefaultsExceptionProfile {
		return getIntValueFromProfile("Diagram.InMemoryCacheSize");
	}

	/**
	 * Gets the diagram max size to cache.
	 * 
	 * @return int the diagram max size to cache
	 */
	public static int getDiagramDefaultInMemoryMaxDiagramSize() throws NoDefaultsExceptionProfile {
		return getIntValueFromProfile("Diagram.InMemoryDiagramMaxSize");
	}

	/**
	 * Gets the diagram use applet tag flag.
	 * 
	 * @return boolean the diagram use applet tag flag
	 */
	public static boolean getDiagramUseAppletTag() throws NoDefaultsExceptionProfile {
		return getBooleanValueFromProfile("Diagram.UseAppletTag");
	}

	/**
	 * Gets the diagram use SVG flag.
	 * 
	 * @return boolean the diagram use SVG flag
	 */
	public static boolean getDiagramUseSVG() throws NoDefaultsExceptionProfile {
		return getBooleanValueFromProfile("Diagram.UseSVG");
	}

	/**
	 * Gets the diagram allow SVG flag.
	 * 
	 * @return boolean the diagram allow SVG flag
	 */
	public static boolean getDiagramAllowSVG() throws NoDefaultsExceptionProfile {
		return getBooleanValueFromProfile("Diagram.AllowSVG");
	}

	/**
	 * Gets the Diagram default graph type value.
	 * <dl>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>String</code></dd>
	 * </dl>
	 * 
	 */
	public static String getDiagramDefaultGraphType() throws NoDefaultsExceptionProfile {
		return getStringValueFromProfile("Diagram.DefaultGraphType");
	}

	/**
	 * Sets the diagram default graph type.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>defaultGraphType</i> -
	 * <dd><code>String</code>&nbsp;<i>defaultGraphType</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param defaultGraphType - The default type of graph to be used
	 * 
	 */
	public static void setDiagramDefaultGraphType(String defaultGraphType) throws NoDefaultsExceptionProfile {
		setStringValueInProfile("Diagram.DefaultGraphType", defaultGraphType);
	}

	/**
	 * Gets the diagram show values flag.
	 * <dl>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>boolean</code></dd>
	 * </dl>
	 * 
	 */
	public static boolean getDiagramShowValues() throws NoDefaultsExceptionProfile {
		return getBooleanValueFromProfile("Diagram.ShowValues");
	}

	/**
	 * Sets the diagram show values.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>showValues</i> -
	 * <dd><code>boolean</code>&nbsp;<i>showValues</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param showValues - The current value for the diagram show values profile
	 * 
	 */
	public static void setDiagramShowValues(boolean showValues) throws NoDefaultsExceptionProfile {
		setBooleanValueInProfile("Diagram.ShowValues", showValues);
	}

	/**
	 * Sets the use svg flag.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>svg</i> -
	 * <dd><code>boolean</code>&nbsp;<i>svg</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param svg - The use SVG flag
	 * 
	 */
	public static void setDiagramUseSVG(boolean svg) throws NoDefaultsExceptionProfile {
		setBooleanValueInProfile("Diagram.UseSVG", svg);
	}

	/**
	 * Gets the diagram show email link flag.
	 * <dl>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>boolean</code></dd>
	 * </dl>
	 * 
	 */
	public static boolean getDiagramShowEmailLink() throws NoDefaultsExceptionProfile {
		return getBooleanValueFromProfile("Diagram.ShowEmailLink");
	}

	/**
	 * Sets the diagram show email link.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>showEmailLink</i> -
	 * <dd><code>boolean</code>&nbsp;<i>showEmailLink</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param showEmailLink - The flag for displaying the current diagram email link
	 * 
	 */
	public static void setDiagramShowEmailLink(boolean showEmailLink) throws NoDefaultsExceptionProfile {
		setBooleanValueInProfile("Diagram.ShowEmailLink", showEmailLink);
	}

	/**
	 * Gets the diagram show detail link flag.
	 * <dl>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>boolean</code></dd>
	 * </dl>
	 * 
	 */
	public static boolean getDiagramShowDetailLink() throws NoDefaultsExceptionProfile {
		return getBooleanValueFromProfile("Diagram.ShowDetailLink");
	}

	/**
	 * Sets the diagram show detail link.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>showDetailLink</i> -
	 * <dd><code>boolean</code>&nbsp;<i>showDetailLink</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param showDetailLink - The flag for displaying the current diagram detail
	 *                       link
	 * 
	 */
	public static void setDiagramShowDetailLink(boolean showDetailLink) throws NoDefaultsExceptionProfile {
		setBooleanValueInProfile("Diagram.ShowDetailLink", showDetailLink);
	}

	/**
	 * Gets the diagram show docs URL flag.
	 * <dl>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>boolean</code></dd>
	 * </dl>
	 * 
	 */
	public static boolean getDiagramShowDocsUrl() throws NoDefaultsExceptionProfile {
		return getBooleanValueFromProfile("Diagram.ShowDocsUrl");
	}

	/**
	 * Sets the diagram show docs URL flag.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>showDocsUrl</i> -
	 * <dd><code>boolean</code>&nbsp;<i>showDocsUrl</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param showDocsUrl - The flag for displaying the current diagram docs URL
	 * 
	 */
	public static void setDiagramShowDocsUrl(boolean showDocsUrl) throws NoDefaultsExceptionProfile {
		setBooleanValueInProfile("Diagram.ShowDocsUrl", showDocsUrl);
	}

	/**
	 * Gets the comment alert flag.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>boolean</code></dd>
	 * </dl>
	 * 
	 * @param projectId - The unique identifier of the current project
	 * 
	 */
	public static boolean getCommentAlert(String projectId) throws NoDefaultsExceptionProfile {
		// Validation runs before the null check, as in the other getters that validate first.
		Utility.IdIsValid(projectId);
		if (projectId == null)
			return getBooleanValueFromProfile("TableView.ShowCommentsAlert");
		else
			return getBooleanValueFromProfile("TableView.ShowCommentsAlert", projectId);
	}

	/**
	 * Sets the show comments alert flag.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>projectId</i> -
	 * <dd><code>String</code>&nbsp;<i>projectId</i></dd>
	 * </dd>
	 * <dd><i>showCommentAlert</i> -
	 * <dd><code>boolean</code>&nbsp;<i>showCommentAlert</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param projectId        - The unique identifier of the current project
	 * @param showCommentAlert - The flag for displaying the current comment alert
	 * 
	 */
	public static void setCommentAlert(String projectId, boolean showCommentAlert) throws NoDefaultsExceptionProfile {
		Utility.IdIsValid(projectId);
		// The key is written with the project id appended, matching the getter's first lookup.
		setBooleanValueInProfile("TableView.ShowCommentsAlert" + projectId, showCommentAlert);
	}

	/**
	 * Gets the diagram show history link flag.
	 * 
	 * @return boolean the state of the profile entry
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static boolean getDiagramShowHistoryLink() throws NoDefaultsExceptionProfile {
		return getBooleanValueFromProfile("Diagram.ShowHistoryLink");
	}

	/**
	 * Sets the diagram show history link.
	 * 
	 * @param showHistoryLink the display of history link flag
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static void setDiagramShowHistoryLink(boolean showHistoryLink) throws NoDefaultsExceptionProfile {
		setBooleanValueInProfile("Diagram.ShowHistoryLink", showHistoryLink);
	}

	/**
	 * Gets the diagram show table link flag.
	 * 
	 * @return boolean the state of the profile entry
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static boolean getDiagramShowTableLink() throws NoDefaultsExceptionProfile {
		return getBooleanValueFromProfile("Diagram.ShowTableLink");
	}

	/**
	 * Sets the diagram show table link.
	 * 
	 * @param showTableLink the display of table link flag
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	public static void setDiagramShowTableLink(boolean showTableLink) throws NoDefaultsExceptionProfile {
		setBooleanValueInProfile("Diagram.ShowTableLink", showTableLink);
	}

	/**
	 * Gets a boolean value for the profile parameter key. If the profile preference
	 * is not set, an exception is thrown.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>key</i> -
	 * <dd><code>String</code></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>boolean</code></dd>
	 * </dl>
	 * 
	 * @param key the profile key
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	private static boolean getBooleanValueFromProfile(String key) throws NoDefaultsExceptionProfile {
		Object retVal = null;

		retVal = CoreHelper.getObjectValueFromProfile(key);

		// Retries with the first 59 characters only when the key is longer than 60. A key of
		// exactly 60 characters gets no retry. For example, "TableView.ShowCommentsAlert" is 27
		// characters; with a 36-character project id the key is 63 long, so the retry reads the
		// first 59 characters.
		if (retVal == null && key.length() > 60) {
			// try falling back to old key (max length 59)
			retVal = CoreHelper.getObjectValueFromProfile(key.substring(0, 59));
		}

		if (retVal == null) {
			// A missing entry is reported through the resource bundle message in the JVM default
			// locale, not the user's locale.
			throw new NoDefaultsExceptionProfile(RB.get("Personalization.nodefaults.ex.txt", Locale.getDefault()));
		}

		// Boolean.parseBoolean yields true only for "true" in any letter case. Any other stored
		// text reads as false rather than failing.
		return Boolean.parseBoolean((String) retVal);
	}

	/**
	 * Gets a boolean value for the profile parameter key. If the profile preference
	 * is not set, an exception is thrown.
	 * 
	 * @param key       the profile key
	 * @param projectId the unique identifier for the project
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	private static boolean getBooleanValueFromProfile(String key, String projectId) throws NoDefaultsExceptionProfile {

		// The project-specific key is the base key with the project id appended and no separator.
		// A setter that writes key + projectId therefore produces exactly the entry this reader
		// tries first.
		String keyPlusProjectId = key + projectId;
		try {
			// Any exception from the project-specific lookup falls through to the base key, not
			// only a missing entry.
			return getBooleanValueFromProfile(keyPlusProjectId);
		} catch (Exception e) {
			// The base key acts as the global default for every project. Its absence ends in
			// NoDefaultsExceptionProfile.
			return getBooleanValueFromProfile(key);
		}
	}

	/**
	 * Gets an integer value for the profile parameter key. If the profile
	 * preference is not set, an exception is thrown.
	 * 
	 * @param key       the profile key
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	private static int getIntValueFromProfile(String key) throws NoDefaultsExceptionProfile {
		Object retVal = null;

		retVal = CoreHelper.getObjectValueFromProfile(key);
		// Same truncation retry as the boolean reader. It applies only to keys longer than 60
		// characters and uses the first 59.
		if (retVal == null && key.length() > 60) {
			// try falling back to old key (max length 59)
			retVal = CoreHelper.getObjectValueFromProfile(key.substring(0, 59));
		}

		if (retVal == null) {
			throw new NoDefaultsExceptionProfile(RB.get("Personalization.nodefaults.ex.txt", Locale.getDefault()));
		}

		// Integer.parseInt throws an unchecked NumberFormatException for non-numeric text. It is
		// not converted into NoDefaultsExceptionProfile.
		return Integer.parseInt((String) retVal);
	}

	/**
	 * Gets an integer value for the profile parameter key. If the profile
	 * preference is not set, an exception is thrown.
	 * 
	 * @param key       the profile key
	 * @param projectId the unique identifier for the project
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	private static int getIntValueFromProfile(String key, String projectId) throws NoDefaultsExceptionProfile {

		String keyPlusProjectId = key + projectId;
		try {
			// A stored project value that does not parse as an int raises NumberFormatException.
			// That is caught here too, so the global value is returned instead.
			return getIntValueFromProfile(keyPlusProjectId);
		} catch (Exception e) {
			// Falls back to the global entry. Here a parse failure propagates uncaught, because
			// the single-key form catches nothing.
			return getIntValueFromProfile(key);
		}
	}

	/**
	 * Gets a string value for the profile parameter key. If the profile preference
	 * is not set, an exception is thrown.
	 * 
	 * @param key       the profile key
	 * 
	 * @return String the profile value
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	private static String getStringValueFromProfile(String key) throws NoDefaultsExceptionProfile {
		String retVal = CoreHelper.getStringValueFromProfile(key);

		// Same truncation retry as the other readers. Keys of 60 characters or fewer get one
		// lookup only.
		if (retVal == null && key.length() > 60) {
			// try falling back to old key
			retVal = CoreHelper.getStringValueFromProfile(key.substring(0, 59));
		}

		if (retVal == null)
			throw new NoDefaultsExceptionProfile(
					RB.formatString("Personalization.novalue.ex.fmt.txt", Locale.getDefault(), key));

		return retVal;
	}

	/**
	 * Gets a string value for the profile parameter key. If the profile preference
	 * is not set, an exception is thrown.
	 * 
	 * @param key       the profile key
	 * @param projectId the unique identifier for the project
	 * 
	 * @return String the profile value
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	private static String getStringValueFromProfile(String key, String projectId) throws NoDefaultsExceptionProfile {

		String keyPlusProjectId = key + projectId;
		try {
			// Same two-step lookup as the int and boolean forms: project entry first, then the
			// global entry.
			return getStringValueFromProfile(keyPlusProjectId);
		} catch (Exception e) {
			return getStringValueFromProfile(key);
		}
	}

	/**
	 * Sets a boolean value for the profile parameter key.
	 * 
	 * @param key the profile key
	 * @param val the profile value
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	private static void setBooleanValueInProfile(String key, boolean val) throws NoDefaultsExceptionProfile {
		try {
			CoreHelper.setBooleanValueInProfile(key, val);
		} catch (Exception e) {
			// Any write failure is reported as NoDefaultsExceptionProfile, and the original
			// exception is not attached.
			throw new NoDefaultsExceptionProfile(RB.get("Personalization.nodefaults.ex.txt", Locale.getDefault()));

		}
	}

	/**
	 * Sets an integer value for the profile parameter key.
	 * 
	 * @param key the profile key
	 * @param val the profile value
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	private static void setIntValueInProfile(String key, int val) throws NoDefaultsExceptionProfile {
		try {
			CoreHelper.setIntValueInProfile(key, val);
		} catch (Exception e) {
			throw new NoDefaultsExceptionProfile(RB.get("Personalization.nodefaults.ex.txt", Locale.getDefault()));
		}
	}

	/**
	 * Sets a string value for the profile parameter key. Null or empty values are
	 * not written.
	 * 
	 * @param key the profile key
	 * @param val the profile value
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static void setStringValueInProfile(String key, String val) throws NoDefaultsExceptionProfile {
		try {
			// Don't write null or empty string to profile
			if (val != null && val.length() != 0)
				CoreHelper.setStringValueInProfile(key, val);
		} catch (Exception e) {
			throw new NoDefaultsExceptionProfile(RB.get("Personalization.nodefaults.ex.txt", Locale.getDefault()));
		}
	}

	/**
	 * Clears the values for the given profile key.
	 * 
	 * @param key the profile key
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	private static void clearList(String key) throws NoDefaultsExceptionProfile {
		try {
			// Passing a null list to setListInProfile removes the stored values for the key.
			CoreHelper.setListInProfile(key, null);
		} catch (Exception e) {
			throw new NoDefaultsExceptionProfile(RB.get("Personalization.nodefaults.ex.txt", Locale.getDefault()));
		}
	}

	/**
	 * Gets the values for the given profile key.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>key</i> -
	 * <dd><code>String</code>&nbsp;<i>key</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>List</code></dd>
	 * </dl>
	 * 
	 * @param key the profile key
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	private static List getListFromProfile(String key) throws NoDefaultsExceptionProfile {
		try {
			return (CoreHelper.getListFromProfile(key));
		} catch (Exception e) {
			// Read failures lose their original cause here as well.
			throw new NoDefaultsExceptionProfile(RB.get("Personalization.nodefaults.ex.txt", Locale.getDefault()));
		}

	}

	/**
	 * Adds the given value to the list stored for the given profile key.
	 * <dl>
	 * <dt><b>Parameters:</b></dt>
	 * <dd><i>key</i> -
	 * <dd><code>String</code>&nbsp;<i>key</i></dd>
	 * </dd>
	 * <dd><i>val</i> -
	 * <dd><code>String</code>&nbsp;<i>val</i></dd>
	 * </dd>
	 * <dt><b>Returns:</b></dt>
	 * <dd><code>void</code></dd>
	 * </dl>
	 * 
	 * @param key the profile key
	 * @param val - The value to add
	 * 
	 * @throws NoDefaultsExceptionProfile
	 */
	private static void addItemToList(String key, String val) throws NoDefaultsExceptionProfile {
		try {
			CoreHelper.addItemToList(key, val);
		} catch (Exception e) {
			throw new NoDefaultsExceptionProfile(RB.get("Personalization.nodefaults.ex.txt", Locale.getDefault()));
		}
	}

    /**
     * Gets the diagram use cache flag.
     * @return boolean
     * @throws NoDefaultsExceptionProfile 
     */
    public static boolean getUseDiagramCache() throws NoDefaultsExceptionProfile
    {
    	// Global flag only; there is no project variant.
    	return getBooleanValueFromProfile("Diagram.UseCache");
    }    

    /**
     * Sets the diagram use cache flag.
     * @param use
     * @throws NoDefaultsExceptionProfile 
     */
    public static void setDiagramUseCache(boolean use) throws NoDefaultsExceptionProfile
    {
    	setBooleanValueInProfile("Diagram.UseCache", use);
    }

	/**
	 * Get short date formatter - dependent on preferred language selected.
	 * 
	 * @param locale Locale for the current context.
	 * 
	 * @return SimpleDateFormat The short date format for this locale.
	 * 
	 */
	public static SimpleDateFormat getShortDateFormat(Locale locale) {
		
		PreferenceResolverInterface pri = CoreHelper.getPreferenceResolver();

		// A new formatter on each call, so callers never share one instance. The pattern comes
		// from the preference resolver for the given locale.
		return (new SimpleDateFormat(pri.getShortDateFormat().getPattern(locale)));
	}

	/**
	 * Get date time formatter - dependent on preferred language selected.
	 * 
	 * @param locale Locale for the current context.
	 * 
	 * @return SimpleDateFormat The date/time format for this locale.
	 * 
	 */
	public static SimpleDateFormat getTimeDateFormat(Locale locale) {

		PreferenceResolverInterface pri = CoreHelper.getPreferenceResolver();

		// Same per-call construction as the short date format.
		return (new SimpleDateFormat(pri.getTimeDateFormat().getPattern(locale)));
	}
	
    /**
     * Returns the user's currency display preference, resolved against the fixed set of
     * CurrencyDisplay options.
     */
    public static CurrencyDisplay getCurrencyDisplay() {

		PreferenceResolverInterface pri = CoreHelper.getPreferenceResolver();

    	// The options array is passed as AbstractEnum[] so the resolver can pick the matching
    	// entry. The result is cast back to CurrencyDisplay.
    	return ((CurrencyDisplay)pri.getEnumPreference("Format.CurrencyDisplay", 
    					(AbstractEnum[])CurrencyDisplay.OPTIONS));
    }    

    /**
     * Returns the user's currency number format preference, resolved against the
     * CurrencyNumberFormat options.
     */
    public static CurrencyNumberFormat getCurrencyNumberFormat() {

		PreferenceResolverInterface pri = CoreHelper.getPreferenceResolver();

    	return ((CurrencyNumberFormat)pri.getEnumPreference("Format.Currency", 
    					(AbstractEnum[])CurrencyNumberFormat.OPTIONS));
    }    

    
    /**
     * Gets the diagram allow analysis flag.
     * @return boolean
     * @throws NoDefaultsExceptionProfile 
     */
    public static boolean getDiagramAllowAnalysis() throws NoDefaultsExceptionProfile
    {
    	return getBooleanValueFromProfile("Diagram.AllowAnalysis");
    }    

    /**
     * Gets the diagram allow save as option flag.
     * @return boolean
     * @throws NoDefaultsExceptionProfile 
     */
    public static boolean getDiagramAllowAnalysisSave() throws NoDefaultsExceptionProfile
    {
    	return getBooleanValueFromProfile("Diagram.AllowAnalysisSave");
    }
    
    /**
	 * Gets the default number format.
	 * 
	 * @return String default number format
	 */
	public static String getNumberFormat()
	{
		// Bypasses the local readers, so there is no truncation retry and no exception for a
		// missing entry. Whatever CoreHelper returns, null included, is passed through.
		return(CoreHelper.getStringValueFromProfile("View.DefaultNumberFormat"));
	}	
	
    /**
     * Sets the default number format.
     * 
     * @param formatName The default number format
     */
    public static void setNumberFormat(String formatName)
    {
    	// Bypasses the local setter, so null or empty names are passed to CoreHelper unfiltered.
    	CoreHelper.setStringValueInProfile("View.DefaultNumberFormat", formatName);
    }

	/**
	 * Gets the amount of Indicators Per page for the FlexView Screen.
	 * 
	 * @param projectId the unique identifier for the project
	 * 
	 * @return int The amount of Indicators Per Page.
	 * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
	 */
	public static int getFlexViewRowsOnPage(String projectId) throws NoDefaultsExceptionProfile
	{
        Utility.IdIsValid(projectId);
		// Validation runs first; a null id then reads only the global entry.
		return projectId == null	? 
				getIntValueFromProfile("FlexView.RowsOnPage") 
				: getIntValueFromProfile("FlexView.RowsOnPage", projectId);
	}
    
	
    /**
     * Sets the amount of Indicators Per Page for the FlexView Screen.
     * 
     * @param projectId the unique identifier for the project
     * @param rowsOnPage the row paging size profile attribute
     * 
	 * @throws NoDefaultsExceptionProfile if an error occurs software failure
     */
    public static void setFlexViewRowsOnPage(String projectId, int rowsOnPage) throws NoDefaultsExceptionProfile
    {
    	Utility.IdIsValid(projectId);
    	// Writes the per-project entry that the getter tries before the global one.
    	setIntValueInProfile("FlexView.RowsOnPage" + projectId, rowsOnPage);
    }

    
}
