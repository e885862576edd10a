package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.framework.commons.time.Year;
import com.ralnoro.solutions.app.visuals.UIConstants;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.Member;
import com.ralnoro.solutions.odcs.client.olap.MemberTree;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.core.IValidator2;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.core.StringCollectionValidator;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IdentificationWizardPage;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SummaryWizardPage;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.core.ExchangeRateType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.AccountMemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.OrgMemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.TimeMemberProperties;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.TimeUtil;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * The wizard for creating a new member.
 */
public class NewMemberWizard extends AbstractWizard
{
	private IdentificationWizardPage _idPage;

	private MemberCreationMethodWizardPage _methodPage;

	private CopyMembersFromDimensionWizardPage _copyPage;

	private FormulaTypeWizardPage _formulaTypePage;

	private FormulaTargetsWizardPage _formulaTargetsPage;

	private SummaryWizardPage _summaryPage;

	private ReportingEntityWizardPage _reportingEntityPage;

	private FunctionalCurrencyWizardPage _functionalCurrencyPage;

	private AccountTypeWizardPage _acctTypePage;

	private BalanceTypeWizardPage _balTypePage;

	private IntercompanyWizardPage _intercoPage;

	private ExchangeRateTypeWizardPage _xRateTypePage;

	private CTASourceWizardPage _ctaSourcePage;

	private RetainedEarningsSourceWizardPage _reSourcePage;

	private RetainedEarningsFrequencyWizardPage _reFrequencyPage;

	private RetainedEarningsBasisDataWizardPage _reBasisDataPage;

	private TimePeriodTypeWizardPage _timeTypePage;

	private TimePeriodWizardPage _timePeriodPage;

	private TimePeriodTypesWizardPage _timeTypesPage;

	private TimeCalendarSelectorWizardPage _calendarsPage;

	private TimeSpanWizardPage _timeSpanPage;

	private TimeYearIdentificationWizardPage _yearIdPage;

	private EntityProvider _entityProvider;

	private IApplicationLock _lock;
	
	private boolean _pagesLoaded;

	/**
	 * <p>
	 * Constructs a new wizard for the specified {@link DimensionInterface dimension}.
	 * </p>
	 *
	 * @param dimension The IBO dimension into which the new member is to added.
	 */
	public NewMemberWizard(DimensionInterface dimension)
	{
		this(dimension, true);
	}

	/**
	 * <p>
	 * Constructs a new wizard for the specified {@link DimensionInterface dimension}.
	 * </p>
	 *
	 * @param dimension The IBO dimension into which the new member is to added.
	 * @param includeCreationChoices Whether or not the wizard should include the page for
	 *            choosing how new members are created.
	 */
	public NewMemberWizard(DimensionInterface dimension, boolean includeCreationChoices)
	{
		this(new EntityProvider(dimension), includeCreationChoices);
	}

	/**
	 * <p>
	 * Constructs a new wizard for the specified {@link HierarchyInterface hierarchy}.
	 * </p>
	 *
	 * @param hierarchy The IBO hierarchy into which the new member is to added.
	 */
	public NewMemberWizard(HierarchyInterface hierarchy)
	{
		this(new EntityProvider(hierarchy), true);
	}		

	/**
	 * <p>
	 * Constructs a new wizard for the specified {@link MemberInterface member}.
	 * </p>
	 * 
	 * @param member The IBO member in which the new member is to be added.
	 */
	public NewMemberWizard(MemberInterface member)
	{
		this(new EntityProvider(member), true);
	}

	/**
	 * <p>
	 * Primary constructor.
	 * </p>
	 */
	private NewMemberWizard(EntityProvider provider, boolean includeCreationOptions)
	{
		super();

		setWindowTitle(Resources.Member_New_window_title());

		_entityProvider = provider;

		// When creation choices are included, the summary page is added right away so that
		// getPageCount() > 1 before any other page exists. Without it the wizard would treat
		// itself as single-page. Other pages are created lazily and appended by getNextPage.
		if (includeCreationOptions)
		{
			// load the first page
			getCreationMethodPage();

			// load one more to have the wizard so that
			// getPageCount() > 1
			
			_summaryPage = new SummaryWizardPage();
			addPage(_summaryPage);
		}
	}

	/**
	 * <p>
	 * Returns the {@link EntityProvider} for the member into which the new member is to be added/created.
	 * </p>
	 *
	 * @return The {@link EntityProvider} for the member into which the new member is to be added/created.
	 */
	protected EntityProvider getEntityProvider()
	{
		return _entityProvider;
	}

	/**
	 * <p>
	 * Sets the description for the identification page.
	 * </p>
	 *
	 * @param description The description for the identification page.
	 */
	public void setIdentificationPageDescription(String description)
	{
		if (description == null || description.length() == 0)
		{
			description = Resources.Member_New_IDPage_description_txt();
		}

		getIdentificationWizardPage().setDescription(description);
	}

	/**
	 * <p>
	 * Returns the wizard page for choosing member creation methods.
	 * </p>
	 * 
	 * @return The wizard page for choosing member creation methods.
	 */
	protected MemberCreationMethodWizardPage getCreationMethodPage()
	{
		// Pages are created once and appended on first request, so the wizard's page order follows
		// the order in which pages are first reached.
		if (_methodPage == null)
		{
			_methodPage = new MemberCreationMethodWizardPage(getEntityProvider());
			addPage(_methodPage);
		}

		return _methodPage;
	}

	/**
	 * Gets the wizard page for collecting basic identification info.
	 * 
	 * @return The wizard page for collecting basic identification info.
	 */
	private IdentificationWizardPage getIdentificationWizardPage()
	{
		if (_idPage == null)
		{
			_idPage = new IdentificationWizardPage(true);
			_idPage.setCodeRequired(true);

			boolean isRateType = false;

			if (_entityProvider != null && _entityProvider.getDimensionType() != null)
			{
				isRateType = _entityProvider.getDimensionType().isRateType();
			}

			// Rate-type dimensions show only the code field. All other dimensions keep the code
			// and name text in sync.
			if (isRateType)
			{
				// check whether to show/hide description
				_idPage.getIdentificationControl().showCodeOnly();
			}
			else	
			{
				_idPage.enableTextSynchronization();
			}
			
			_idPage.setDescription(Resources.Member_New_IDPage_description_txt());
			// The summary is shown on the identification page only when the method page exists,
			// which happens only when the wizard was built with creation choices.
			_idPage.setShowSummary(_methodPage != null);

			// Codes of retired members still pass validation but raise a warning. Codes that fail
			// MemberDTO.isValidCode are errors.
			final Set<String> historicalMemberCodes = InternalDimensionUtils.getHistoricalMemberCodes(getEntityProvider().getDimensionType());
			IValidator2 codeValidator = new IValidator2()
				{
					public IStatus validate(Object value)
					{
						String strValue = (String)value;
						if (!MemberDTO.isValidCode(strValue))
						{
							return new StatusInfo(IStatus.ERROR,
												  "sas.solutions.rcp.dimensions.ui",
												  com.ralnoro.solutions.rcp.commons.internal.ui.i18n.Resources.Identification_Error_InvalidCode_txt());		
						}
						else if (historicalMemberCodes.contains(strValue))
						{
							String warningMsg = Resources.New_DimensionMember_retiredCodeWarning_txt();
							return new StatusInfo(IStatus.WARNING, "sas.solutions.rcp.dimensions.ui", warningMsg);		
						}
						return StatusInfo.OK_STATUS;
					}
					
					public boolean isValid(Object element)
					{
						return validate(element).isOK();
					}
				};
			_idPage.setValidCodeValidator(codeValidator);

			_idPage.setValidNameValidator(new IValidator()
				{
					public boolean isValid(Object object)
					{
						return MemberDTO.isValidName((String)object);
					}
				});

			_idPage.setValidDescriptionValidator(new IValidator()
				{
					public boolean isValid(Object object)
					{
						return MemberDTO.isValidDescription((String)object);
					}
				});

			_idPage.setMaximumCodeLength(MemberDTO.getMaxCodeLen());
			_idPage.setMaximumNameLength(MemberDTO.getMaxNameLen());
			_idPage.setMaximumDescriptionLength(MemberDTO.getMaxDescriptionLen());

			List<String> memCodes = null;
			try
			{
				String memCodesArray[] = OLAPUtilities.getActiveMemberCodes(_entityProvider.getDimension());

				// A null or empty array becomes an empty list. Otherwise the list is a fixed-size
				// view over the returned array.
				if (memCodesArray == null || memCodesArray.length == 0)
				{
					memCodes = new ArrayList<String>(0);
				}
				else
				{
					memCodes = Arrays.asList(memCodesArray);
				}
			}
			catch (OLAPException ex)
			{
				DimensionsUIActivator.logWarning(this, ex);
			}

			// memCodes stays null only when reading the active codes threw. In that case the
			// in-use validator gets an empty list with its second flag set to true instead of
			// false.
			if (memCodes != null)
			{
				_idPage.setCodeInUseValidator(new StringCollectionValidator(memCodes, false, false));
			}
			else
			{
				_idPage.setCodeInUseValidator(new StringCollectionValidator(new ArrayList<String>(0), true, false));
			}

			addPage(_idPage);
		}

		return _idPage;
	}

	/**
	 * <p>
	 * Gets the wizard page for collecting user input for member(s) to copy.
	 * </p>
	 * 
	 * @return The wizard page for collecting info for member(s) to copy.
	 */
	private CopyMembersFromDimensionWizardPage getCopyMembersPage()
	{
		if (_copyPage == null)
		{
			_copyPage = new CopyMembersFromDimensionWizardPage(_entityProvider);
			addPage(_copyPage);
		}

		return _copyPage;
	}

	/**
	 * <p>
	 * Gets the wizard page for choosing formula types.
	 * </p>
	 * 
	 * @return The wizard page for choosing formula types.
	 */
	private FormulaTypeWizardPage getFormulaTypeWizardPage()
	{
		if (_formulaTypePage == null)
		{
			_formulaTypePage = new FormulaTypeWizardPage();
			addPage(_formulaTypePage);
		}

		return _formulaTypePage;
	}

	/**
	 * <p>
	 * Gets the wizard page for choosing formula targets.
	 * </p>
	 * 
	 * @return The wizard page for choosing formula targets.
	 */
	private FormulaTargetsWizardPage getFormulaTargetsWizardPage()
	{
		if (_formulaTargetsPage == null)
		{
			_formulaTargetsPage = new FormulaTargetsWizardPage(_entityProvider);
			// The formula-type page is linked only if it already exists. On the organization path
			// it never does.
			if (_formulaTypePage != null)
			{
				_formulaTargetsPage.setFormulaTypeWizardPage(_formulaTypePage);
			}

			addPage(_formulaTargetsPage);
		}

		return _formulaTargetsPage;
	}

	/**
	 * <p>
	 * Gets the wizard page for gathering reporting entities.
	 * </p>
	 * 
	 * @return The wizard page for gathering reporting entities.
	 */
	private ReportingEntityWizardPage getReportingEntityWizardPage()
	{
		if (_reportingEntityPage == null)
		{
			_reportingEntityPage = new ReportingEntityWizardPage();
			addPage(_reportingEntityPage);
		}

		return _reportingEntityPage;
	}

	/**
	 * <p>
	 * Gets the wizard page for gathering functional currencies.
	 * </p>
	 * 
	 * @return The wizard page for gathering functional currencies.
	 */
	private FunctionalCurrencyWizardPage getFunctionalCurrencyWizardPage()
	{
		if (_functionalCurrencyPage == null)
		{
			_functionalCurrencyPage = new FunctionalCurrencyWizardPage(getEntityProvider());
			addPage(_functionalCurrencyPage);
		}

		return _functionalCurrencyPage;
	}

	/**
	 * <p>
	 * Gets the wizard page for gathering account types.
	 * </p>
	 * 
	 * @return The wizard page for gathering account types.
	 */
	private AccountTypeWizardPage getAccountTypeWizardPage()
	{
		if (_acctTypePage == null)
		{
			_acctTypePage = new AccountTypeWizardPage(getEntityProvider());
			// Changing the account type can alter which pages apply (CTA or retained-earnings
			// sources), so the buttons are recomputed.
			_acctTypePage.addAccountTypeChangeListener(new AccountTypeWizardPage.IAccountTypeChangeListener()
				{
					/**
					 * {@inheritDoc}
					 */
					public void accountTypeChanged(AccountType acctType)
					{
						// new applicable pages might need to be accounted for (CTA and
						// RE sources)
						getContainer().updateButtons();
					}
				});

			addPage(_acctTypePage);
		}

		// This runs on every call, not only on first creation, so the provider always reflects the
		// current method choice. Without a creation-method page, no formulas are used.
		getEntityProvider().setWithFormulas(_methodPage != null && _methodPage.isNewMemberWithFormulas());

		return _acctTypePage;
	}

	/**
	 * <p>
	 * Gets the wizard page for gathering balance types.
	 * </p>
	 * 
	 * @return The wizard page for gathering balance types.
	 */
	private BalanceTypeWizardPage getBalanceTypeWizardPage()
	{
		if (_balTypePage == null)
		{
			_balTypePage = new BalanceTypeWizardPage();
			// The balance-type page follows account-type changes. Asking for the account-type page
			// here creates it first if needed.
			getAccountTypeWizardPage().addAccountTypeChangeListener(_balTypePage);
			addPage(_balTypePage);
		}

		return _balTypePage;
	}

	/**
	 * <p>
	 * Gets the wizard page for gathering intercompany types.
	 * </p>
	 * 
	 * @return The wizard page for gathering intercompany types.
	 */
	private IntercompanyWizardPage getIntercompanyWizardPage()
	{
		if (_intercoPage == null)
		{
			_intercoPage = new IntercompanyWizardPage();
			addPage(_intercoPage);
		}

		return _intercoPage;
	}

	/**
	 * <p>
	 * Gets the wizard page for gathering rate types.
	 * </p>
	 * 
	 * @return The wizard page for gathering rate types.
	 */
	private ExchangeRateTypeWizardPage getExchangeRateTypeWizardPage()
	{
		if (_xRateTypePage == null)
		{
			_xRateTypePage = new ExchangeRateTypeWizardPage();
			// The exchange-rate page also listens for account-type changes.
			getAccountTypeWizardPage().addAccountTypeChangeListener(_xRateTypePage);
			addPage(_xRateTypePage);
		}

		return _xRateTypePage;
	}

	/**
	 * <p>
	 * Gets the wizard page for collecting CTA source accounts.
	 * </p>
	 * 
	 * @return The wizard page for collecting CTA source accounts.
	 */
	private CTASourceWizardPage getCTASourceWizardPage()
	{
		if (_ctaSourcePage == null)
		{
			_ctaSourcePage = new CTASourceWizardPage(getEntityProvider());
			addPage(_ctaSourcePage);
		}

		return _ctaSourcePage;
	}

	/**
	 * <p>
	 * Gets the wizard page for choosing Retained Earnings source accounts.
	 * </p>
	 * 
	 * @return The wizard page for choosing Retained Earnings source accounts.
	 */
	private RetainedEarningsSourceWizardPage getRetainedEarningsSourceWizardPage()
	{
		if (_reSourcePage == null)
		{
			_reSourcePage = new RetainedEarningsSourceWizardPage(getEntityProvider());
			addPage(_reSourcePage);
		}

		return _reSourcePage;
	}

	/**
	 * <p>
	 * Gets the wizard page for choosing Retained Earnings frequency.
	 * </p>
	 * 
	 * @return The wizard page for choosing Retained Earnings frequency.
	 */
	private RetainedEarningsFrequencyWizardPage getRetainedEarningsFrequencyWizardPage()
	{
		if (_reFrequencyPage == null)
		{
			_reFrequencyPage = new RetainedEarningsFrequencyWizardPage();
			addPage(_reFrequencyPage);
		}

		return _reFrequencyPage;
	}

	/**
	 * <p>
	 * Gets the wizard page for choosing Retained Earnings basis data.
	 * </p>
	 * 
	 * @return The wizard page for choosing Retained Earnings basis data.
	 */
	private RetainedEarningsBasisDataWizardPage getRetainedEarningsDataWizardPage()
	{
		if (_reBasisDataPage == null)
		{
			_reBasisDataPage = new RetainedEarningsBasisDataWizardPage(getEntityProvider());
			addPage(_reBasisDataPage);
		}

		return _reBasisDataPage;
	}

	/**
	 * <p>
	 * Gets the wizard page for choosing time period type.
	 * </p>
	 * 
	 * @return The wizard page for choosing time period type.
	 */
	private TimePeriodTypeWizardPage getTimePeriodTypeWizardPage()
	{
		if (_timeTypePage == null)
		{
			_timeTypePage = new TimePeriodTypeWizardPage(getEntityProvider());
			addPage(_timeTypePage);
		}

		return _timeTypePage;
	}

	/**
	 * <p>
	 * Gets the wizard page for choosing time periods.
	 * </p>
	 * 
	 * @return The wizard page for choosing time periods.
	 */
	private TimePeriodWizardPage getTimePeriodWizardPage()
	{
		if (_timePeriodPage == null)
		{
			_timePeriodPage = new TimePeriodWizardPage();
			addPage(_timePeriodPage);
		}

		return _timePeriodPage;
	}

	/**
	 * <p>
	 * Gets the wizard page for choosing a calendar template.
	 * </p>
	 * 
	 * @return The wizard page for choosing a calendar template.
	 */
	private TimeCalendarSelectorWizardPage getCalendarSelectorWizardPage()
	{
		if (_calendarsPage == null)
		{
			_calendarsPage = new TimeCalendarSelectorWizardPage();
			addPage(_calendarsPage);
		}

		return _calendarsPage;
	}

	/**
	 * <p>
	 * Gets the wizard page for choosing a year to create.
	 * </p>
	 * 
	 * @return The wizard page for choosing a year to create.
	 */
	private TimeSpanWizardPage getTimeSpanWizardPage()
	{
		if (_timeSpanPage == null)
		{
			_timeSpanPage = new TimeSpanWizardPage();
			// The span page listens for calendar changes. Asking for the selector page here
			// creates it if it is missing.
			getCalendarSelectorWizardPage().addCalendarSelectionChangeListener(_timeSpanPage);
			addPage(_timeSpanPage);
		}

		return _timeSpanPage;
	}

	/**
	 * <p>
	 * Gets the wizard page for choosing time period types.
	 * </p>
	 * 
	 * @return The wizard page for choosing time period types.
	 */
	private TimePeriodTypesWizardPage getTimePeriodTypesWizardPage()
	{
		if (_timeTypesPage == null)
		{
			_timeTypesPage = new TimePeriodTypesWizardPage(getEntityProvider());
			getCalendarSelectorWizardPage().addCalendarSelectionChangeListener(_timeTypesPage);
			addPage(_timeTypesPage);
		}

		return _timeTypesPage;
	}

	/**
	 * <p>
	 * Gets the wizard page for collecting basic year info.
	 * </p>
	 * 
	 * @return The wizard page for collecting basic year info.
	 */
	private TimeYearIdentificationWizardPage getTimeYearIdentificationPage()
	{
		if (_yearIdPage == null)
		{
			_yearIdPage = new TimeYearIdentificationWizardPage(getEntityProvider());
			getCalendarSelectorWizardPage().addCalendarSelectionChangeListener(_yearIdPage);
			// The year-id page depends on both the calendar and the span, so it registers with
			// both pages. This may create them.
			getTimeSpanWizardPage().addTimeSpanChangeListener(_yearIdPage);
			addPage(_yearIdPage);
		}

		return _yearIdPage;
	}

	/**
	 * <p>
	 * Loads the organization pages.
	 * </p>
	 */
	private void loadOrgPages()
	{
		// Only the first load*Pages call does any work, because the shared flag blocks the others.
		// The finally block sets the flag even when creating a page throws, so a failed load is
		// never retried.
		if (_pagesLoaded) return;
		
		try
		{
			getReportingEntityWizardPage();
			getFunctionalCurrencyWizardPage();
	
			if (_methodPage.isNewMemberWithFormulas())
			{
				getFormulaTargetsWizardPage();
			}
		}
		finally
		{
			_pagesLoaded = true;
		}
	}

	/**
	 * <p>
	 * Loads the account pages.
	 * </p>
	 */
	private void loadAcctPages()
	{
		// This uses the same one-time flag as the organization and time loaders. Only one
		// dimension type's page set is ever added per wizard.
		if (_pagesLoaded) return;

		try
		{
			getAccountTypeWizardPage();
			getBalanceTypeWizardPage();
			getIntercompanyWizardPage();
			getExchangeRateTypeWizardPage();
			getCTASourceWizardPage();
			getRetainedEarningsSourceWizardPage();
			getRetainedEarningsFrequencyWizardPage();
			getRetainedEarningsDataWizardPage();
	
			if (_methodPage != null && _methodPage.isNewMemberWithFormulas())
			{
				getFormulaTypeWizardPage();
				getFormulaTargetsWizardPage();
			}
		}
		finally
		{
			_pagesLoaded = true;
		}
	}
	
	/**
	 * <p>
	 * Loads the time pages.
	 * </p>
	 */
	private void loadTimePages()
	{
		// The period-type page is added only when there is a real choice, meaning more than one
		// potential period type. A null result from a failed lookup also skips it.
		if (_pagesLoaded) return;

		try
		{
			PeriodTypeName[] potentialPeriodTypes = getPotentialPeriodTypes(getEntityProvider(), false);
	
			if (potentialPeriodTypes != null && potentialPeriodTypes.length > 1)
			{
				getTimePeriodTypeWizardPage();
			}
	
			getTimePeriodWizardPage();
		}
		finally
		{
			_pagesLoaded = true;
		}
	}

	/**
	 * <p>
	 * Loads time pages based on calendar information.
	 * </p>
	 */
	private void loadTimeCalendarPages()
	{
		// The calendar pages are created in order so that the span, period types and year-id pages
		// can register as listeners on the calendar selector.
		if (_pagesLoaded) return;
		
		try
		{
			getCalendarSelectorWizardPage();
			getTimeSpanWizardPage();

			PeriodTypeName[] potentialPeriodTypes = getPotentialPeriodTypes(getEntityProvider(), false);

			if (potentialPeriodTypes != null && potentialPeriodTypes.length > 1)
			{
				getTimePeriodTypesWizardPage();
			}
			
			getTimeYearIdentificationPage();
		}
		finally
		{
			_pagesLoaded = true;
		}
	}
	
	/**
	 * <p>
	 * Gets the potential period type(s) (based on the {@link EntityProvider}), if any.
	 * </p>
	 *
	 * @param provider The EntityProvider to use.
	 * @param isCalendar Whether the period type is to be used for calendar.
	 * @return The potential period type(s), if any.
	 */
	protected static PeriodTypeName[] getPotentialPeriodTypes(EntityProvider provider, boolean isCalendar)
	{
		try
		{
			HierarchyInterface hierarchy = provider.getHierarchy();
			MemberInterface member = provider.getMember();

			if (hierarchy == null && member == null)
			{
				// With neither a hierarchy nor a member, the child period types are looked up for
				// a null parent, which means the top level. The isCalendar flag is ignored on this
				// path.
				return TimeMemberProperties.getChildPeriodTypes(null);
			}
			else
			{
				return TimeMemberProperties.getChildPeriodTypes(hierarchy, member, isCalendar);
			}
		}
		catch (OLAPException ex)
		{
			// A lookup failure is reported as null. Callers treat null the same as having at most
			// one type.
			return null;
		}
	}
	
    /**
     * Shows a warning dialog listing the specified resurrected member codes and asks the user whether to continue.
     * @param overComponent The component to put the warning dialog over.
     * @param resurrectedMemberCodes The member code(s) that have been recreated.
     * @return The option selected by the user.
     */
    protected static final int showResurrectedMemberWarning(Component overComponent, String[] resurrectedMemberCodes)
    {
        String title = com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources.getWarningTxt();

        StringBuffer buffer = new StringBuffer();
        // Each code goes on its own line, including a trailing newline after the last code. An
        // empty array produces an empty list area that is still padded to the 3-row minimum.
        int cnt = resurrectedMemberCodes.length;
        for (int i=0; i<cnt; i++)
        {
            buffer.append(resurrectedMemberCodes[i]);
            buffer.append("\n");
        }

        JComponent label = Util.createMultiLineLabel(com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources.getMsgResurrectedMemberWarningTxt(), 75);
        Util.workaroundForJavaBugID_4545951(label);

        // keep the scrollable code list between 3 and 10 rows high
        JComponent codes = Util.createMultiLineLabel(buffer.toString(), 75);
        codes.setFocusable(true);
        FontMetrics fm = codes.getFontMetrics(codes.getFont());
        codes = new JScrollPane(codes);
        Insets codesInsets = codes.getInsets();
        int rows3 = fm.getHeight()*3 + (codesInsets.top + codesInsets.bottom);
        int rows10 = fm.getHeight()*10 + (codesInsets.top + codesInsets.bottom);

        Dimension prefSize = codes.getPreferredSize();
        if (prefSize.height < rows3)
        {
            codes.setPreferredSize(new Dimension(prefSize.width, rows3));
        }
        else if (prefSize.height > rows10)
        {
            codes.setPreferredSize(new Dimension(prefSize.width, rows10));
        }

        JLabel retiredMemberCodes = new JLabel();
        // The label is tied to the scroll pane so its mnemonic moves focus to the code list, which
        // is made focusable above.
        retiredMemberCodes.setLabelFor(codes);
        Util.configureMnemonicForLabel(retiredMemberCodes, com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources.getMsgRetiredMemberCodesControlLabel());

        JPanel codesPanel = new JPanel();
        codesPanel.setLayout(new BorderLayout());
        codesPanel.setBorder(UIConstants.MARGIN_BORDER);
        codesPanel.add(codes);
        codesPanel.add(retiredMemberCodes, BorderLayout.NORTH);

        String continueMsg = CommonResources.Msg_ContinuePrompt_txt();

        return Util.showYesNoDialog(overComponent, new Object[]
            {
                label,
                codesPanel,
                continueMsg
            }, title, JOptionPane.WARNING_MESSAGE);
    }
	
	/**
	 * {@inheritDoc}
	 */
	public IWizardPage getNextPage(IWizardPage page)
	{
		// The method options are checked in a fixed order: new member (with or without formulas),
		// then copy, then calendar. Any other choice goes straight to the summary.
		if (page == _methodPage)
		{
			if (_methodPage.isNewMember() || _methodPage.isNewMemberWithFormulas())
			{
				return getIdentificationWizardPage();
			}
			else if (_methodPage.isCopyMembersOption())
			{
				return getCopyMembersPage();
			}
			else if (_methodPage.isTimeMembersWithCalendarOption())
			{
				return getCalendarSelectorWizardPage();
			}
			else
			{
				return _summaryPage;
			}
		}
		else if (page == _idPage)
		{
			// This assumes the provider always has a dimension type on this path. The checks run
			// in order: organization, account, time, then generic.
			DimensionType dimType = getEntityProvider().getDimensionType();

			if (dimType.isOrganization())
			{
				loadOrgPages();
				return getReportingEntityWizardPage();
			}
			else if (dimType.isAccount())
			{
				loadAcctPages();
				return getAccountTypeWizardPage();
			}
			else if (dimType.isTime())
			{
				loadTimePages();
				
				/*
				 * Check the number of period types.
				 */
				PeriodTypeName[] periodTypes = getPotentialPeriodTypes(getEntityProvider(), false);
				// This repeats the test used by loadTimePages, so the page returned here is one
				// that was already created there.
				if (periodTypes != null && periodTypes.length > 1)
				{
					// we have more than one - allow the user to choose
					return getTimePeriodTypeWizardPage();
				}
				else
				{
					// only one - skip to the time period pages
					return getTimePeriodWizardPage();
				}
			}
			else if (_methodPage != null)
			{
				if (_methodPage.isNewMemberWithFormulas())
				{
					return getFormulaTargetsWizardPage();
				}
				else
				{
					return _summaryPage;
				}
			}
			else
			{
				return null;
			}
		}
		else if (page == _formulaTypePage)
		{
			return getFormulaTargetsWizardPage();
		}
		else if (page == _formulaTargetsPage)
		{
			return _summaryPage;
		}
		else if (page == _reportingEntityPage)
		{
			return getFunctionalCurrencyWizardPage();
		}
		else if (page == _functionalCurrencyPage)
		{
			if (_methodPage.isNewMemberWithFormulas())
			{
				return getFormulaTargetsWizardPage();
			}
			else
			{
				return _summaryPage;
			}
		}
		else if (page == _acctTypePage)
		{
			return getBalanceTypeWizardPage();
		}
		else if (page == _balTypePage)
		{
			return getIntercompanyWizardPage();
		}
		else if (page == _intercoPage)
		{
			// CTA and retained-earnings accounts skip the exchange-rate page. finishPage assigns
			// them a fixed rate type instead.
			AccountType acctType = getAccountTypeWizardPage().getAccountType();

			if (AccountType.CTA.equals(acctType))
			{
				return getCTASourceWizardPage();
			}
			else if (AccountType.RETAINED_EARNINGS.equals(acctType))
			{
				return getRetainedEarningsSourceWizardPage();
			}
			else
			{
				return getExchangeRateTypeWizardPage();
			}
		}
		else if (page == _xRateTypePage)
		{
			if (_methodPage != null && _methodPage.isNewMemberWithFormulas())
			{
				return getFormulaTypeWizardPage();
			}
			else
			{
				return _summaryPage;
			}
		}
		else if (page == _ctaSourcePage)
		{
			return _summaryPage;
		}
		else if (page == _reSourcePage)
		{
			return getRetainedEarningsFrequencyWizardPage();
		}
		else if (page == _reFrequencyPage)
		{
			return getRetainedEarningsDataWizardPage();
		}
		else if (page == _reBasisDataPage)
		{
			return _summaryPage;
		}
		else if (page == _timeTypePage)
		{
			return getTimePeriodWizardPage();
		}
		else if (page == _timePeriodPage)
		{
			return _summaryPage;
		}
		else if (page == _calendarsPage)
		{
			return getTimeSpanWizardPage();
		}
		else if (page == _timeSpanPage)
		{
			/*
			 * Check the number of period types.
			 */
			boolean calendarTemplatePath = _methodPage != null && _methodPage.isTimeMembersWithCalendarOption();
			PeriodTypeName[] potentialPeriodTypes = getPotentialPeriodTypes(getEntityProvider(), calendarTemplatePath);
			if (potentialPeriodTypes != null && potentialPeriodTypes.length > 1)
			{
				// more than one potential period type - allow the user to choose
				return getTimePeriodTypesWizardPage();
			}
			else
			{
				return getTimeYearIdentificationPage();
			}

		}
		else if (page == _timeTypesPage)
		{
			return getTimeYearIdentificationPage();
		}
		else if (page == _yearIdPage)
		{
			return _summaryPage;
		}
		else
		{
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean canFinish()
	{
		// Finish enablement is delegated entirely to SASWizardDialog.canFinish.
		return SASWizardDialog.canFinish(this);
	}

	/**
	 * {@inheritDoc}
	 */
	protected boolean onFinish()
	{
		IRunnableWithProgress runnable = new IRunnableWithProgress()
			{
				/**
				 * {@inheritDoc}
				 */
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
				{
					finishPage(monitor);
				}
			};

		try
		{
			if (_methodPage != null && _methodPage.isCopyMembersOption())
			{
			}

			// The finish work runs in a forked, non-cancelable context. OLAP failures inside
			// finishPage are logged and rethrown, so they end in the catch below with a false
			// return value.
			getContainer().run(true, false, runnable);
			return true;
		}
		catch (InvocationTargetException ex)
		{
			DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
			return false;
		}
		catch (InterruptedException ex)
		{
			DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
			return false;
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected boolean validateContext()
	{
		boolean valid = super.validateContext();
		if (!valid)
		{
			return false;
		}

		// Extra context validation applies only to copying with at least one selected member.
		// Every other path is valid once the superclass check passes.
		if (_methodPage != null && _methodPage.isCopyMembersOption())
		{
			List<MemberInterface> selectedMembers = _copyPage.getSelectedMembers();
			if (!selectedMembers.isEmpty())
			{
				// The selected members are validated as one tree, with ACTION_COPY_SOURCE and
				// the wizard shell as the parent for any message.
				valid = DimensionUtils.validateMemberTreeContext(new MemberTree(selectedMembers),
																 DimensionUtils.ACTION_COPY_SOURCE,
																 getShell());
				
				return valid;
			}
		}
		
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected boolean acquireLock()
	{
		// A lock is taken only for a copy with selected members. Every other path proceeds without
		// a lock and leaves _lock null.
		if (_methodPage != null && _methodPage.isCopyMembersOption())
		{
			List<MemberInterface> selectedMembers = _copyPage.getSelectedMembers();
			if (!selectedMembers.isEmpty())
			{
				try
				{
					_lock = DimensionLockUtils.getMembersCopyLock(selectedMembers);
				}
				catch (ApplicationLockingException ex)
				{
					// If the lock cannot be obtained, an error dialog is shown and the wizard does
					// not proceed.
					SolutionsCommonsUIUtils.openError(getShell(),
						  null,
						  Resources.DimensionMember_Copy_LockError_txt());
					
					return false;
				}
   
				boolean locked = _lock.lock(DimensionsLockCommentMap.DIMMEMBERS_COPY_LOCK);
   
				// When the members are already locked elsewhere, the dialog identifies the single
				// member by its code, or uses a generic message for several members. Returning
				// false then stops the finish.
				if (!locked)
				{
					String msg;
					if (selectedMembers.size() == 1)
					{
						msg = Resources.Copy_DimensionMember_locked_fmt_txt(DimensionCoreUtils.getCode(selectedMembers.get(0)));
					}
					else
					{
						msg = Resources.Copy_DimensionMembers_locked_txt();
					}
					
					LockWarningDialog dialog = new LockWarningDialog(getShell(), _lock, DimensionsLockCommentMap.getInstance(), msg);
					dialog.open();
				}
				return locked;
			}
		}

		return true;
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected void releaseLock()
	{
		// Unlock runs only if a lock object was created. That happens only on the copy path.
		if (_lock != null)
		{
			_lock.unlock();
		}
	}
	
	/**
	 * <p>
	 * Responds to a finish click.
	 * </p>
	 *
	 * @param monitor The {@link IProgressMonitor progress monitor}.
	 * @throws InvocationTargetException If there are problems finishing the current page.
	 */
	protected void finishPage(IProgressMonitor monitor) throws InvocationTargetException
	{
		Member newMember = null;

		// A null method page means the wizard was built without creation choices. In that case the
		// wizard always creates a single new member.
		if (_methodPage == null || _methodPage.isNewMember() || _methodPage.isNewMemberWithFormulas())
		{
			DimensionType dimType = getEntityProvider().getDimensionType();
			// Whether the member is additive depends on whether the data view allows the rollup
			// property for this dimension type.
			boolean additive = DimensionsMode.getInstance().getDataView().isRollupPropertyAllowed(dimType);

			if (dimType.isOrganization())
			{
				OrgMemberHelper orgMember = new OrgMemberHelper(_idPage.getCodeValue(),
																_idPage.getNameValue(),
																_idPage.getDescriptionValue(),
																DimensionsCore.getDefaultDataLocaleId(),
																additive);
				orgMember.setReportingEntity(getReportingEntityWizardPage().isReportingEntity());
				orgMember.setFunctionalCurrency(getFunctionalCurrencyWizardPage().getFunctionalCurrency());
				newMember = orgMember;
			}
			else if (dimType.isAccount())
			{
				AccountMemberHelper acctHelper = new AccountMemberHelper(_idPage.getCodeValue(),
																		 _idPage.getNameValue(),
																		 _idPage.getDescriptionValue(),
																		 DimensionsCore.getDefaultDataLocaleId(),
																		 additive);
				AccountType acctType = getAccountTypeWizardPage().getAccountType();
				acctHelper.setAccountType(acctType);
				acctHelper.setBalanceType(getBalanceTypeWizardPage().getBalanceType());
				acctHelper.setIntercompanyType(getIntercompanyWizardPage().getIntercompanyType());

				// CTA accounts always use the period-close rate, and retained-earnings accounts
				// use no rate. Only other account types take the rate chosen on the exchange-rate
				// page.
				if (AccountType.CTA.equals(acctType))
				{
					acctHelper.setExchangeRateType(ExchangeRateType.PERIOD_CLOSE);
					acctHelper.setSourceAccounts(getCTASourceWizardPage().getSelectedMembers());
				}
				else if (AccountType.RETAINED_EARNINGS.equals(acctType))
				{
					acctHelper.setExchangeRateType(ExchangeRateType.NONE);
					acctHelper.setSourceAccounts(getRetainedEarningsSourceWizardPage().getSelectedMembers());
					acctHelper.setRetEarnRollFwdMethod(getRetainedEarningsFrequencyWizardPage().getRollFwdMethod());
					acctHelper.setRetEarnBasisData(getRetainedEarningsDataWizardPage().getBasisData());
				}
				else
				{
					acctHelper.setExchangeRateType(getExchangeRateTypeWizardPage().getExchangeRateType());
				}

				newMember = acctHelper;
			}
			else if (dimType.isTime())
			{
				TimeMemberProperties timeHelper = new TimeMemberProperties(_idPage.getCodeValue(),
						_idPage.getNameValue(),
						_idPage.getDescriptionValue(),
						DimensionsCore.getDefaultDataLocaleId(),
						additive);

				PeriodTypeName periodType = null;

				// If the period-type page was never created, there was at most one choice. The
				// first potential type is used in that case, and the type is null when there are
				// none or the lookup failed.
				if (_timeTypePage == null)
				{
					// we didn't choose a period type -- skip ahead to potential types
					PeriodTypeName[] potentialPeriodTypes = getPotentialPeriodTypes(getEntityProvider(), false);
					if (potentialPeriodTypes != null && potentialPeriodTypes.length > 0)
					{
						periodType = potentialPeriodTypes[0];
					}
				}
				else
				{
					periodType = _timeTypePage.getPeriodType();
				}

				timeHelper.setPeriodType(periodType);
				// Both dates come from the same time-period page, which is created here if it does
				// not exist yet.
				timeHelper.setStartDate(getTimePeriodWizardPage().getStartDate());
				timeHelper.setEndDate(getTimePeriodWizardPage().getEndDate());

				newMember = timeHelper;
			}
			else
			{
				newMember = new Member(_idPage.getCodeValue(),
									   _idPage.getNameValue(),
									   _idPage.getDescriptionValue(),
									   DimensionsCore.getDefaultDataLocaleId());
			}

			try
			{
				// A creation failure is logged and rethrown, so the finish does not complete.
				createMember(newMember);
			}
			catch (OLAPException ex)
			{
				DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
				throw new InvocationTargetException(ex);
			}
		}
		else if (_methodPage.isCopyMembersOption())
		{
			try
			{
				List<MemberInterface> selectedMembers = _copyPage.getSelectedMembers();
				DimensionsCoreActivator.logDebug(this, "Copying " + selectedMembers.size() + " members from other dimensions.");

				copyMembers(selectedMembers);
			}
			catch (OLAPException ex)
			{
				DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
				throw new InvocationTargetException(ex);
			}
		}
		else if (_methodPage.isTimeMembersWithCalendarOption())
		{
			try
			{
				FiscalCalendarDTO calendar = _calendarsPage.getCalendar();

				Year year = _timeSpanPage.getYear();
				String yearName = _yearIdPage.getCodeValue();
				String yearLabel = _yearIdPage.getNameValue();
				String yearDescription = _yearIdPage.getDescriptionValue();

				PeriodTypeName[] levels;
				// If the period-types page was never shown, the levels are the potential types in
				// calendar mode. This can be null if the lookup failed.
				if (_timeTypesPage != null)		// the time period types page would have been loaded in the wizard dialog
				{
					levels = _timeTypesPage.getPeriodTypes();
				}
				else
				{
					levels = getPotentialPeriodTypes(getEntityProvider(), true);
				}

				DefaultMutableTreeNode yearNode = TimeUtil.generateYear(calendar, year, levels);
				// The year node and its properties map are produced together, and the members to
				// create are taken from the map.
				Map propsMap = TimeUtil.generatePropertiesMap(yearNode, yearName, yearLabel, yearDescription, calendar);

				createMembersFromCalendar(yearNode, propsMap);
			}
			catch (OLAPException ex)
			{
				DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
				throw new InvocationTargetException(ex);
			}
		}
	}

	/**
	 * <p>
	 * Creates the specified members via the calendar template.
	 * </p>
	 *
	 * @param yearNode The root of the year tree created.
	 * @param propsMap The member properties generated for the year tree.
	 * @return The members created.
	 * @throws OLAPException If there are problems creating members.
	 */
	protected List<MemberInterface> createMembersFromCalendar(DefaultMutableTreeNode yearNode, Map propsMap) throws OLAPException
	{
		MemberInterface[] members = OLAPUtilities.createMembers(getEntityProvider().getDimension(),
																TimeUtil.toMembers(propsMap));
		// A null or empty result becomes an empty list. Otherwise the list is a fixed-size view
		// over the array.
		if (members == null || members.length == 0)
		{
			return new ArrayList<MemberInterface>(0);
		}

		return Arrays.asList(members);		
	}

	/**
	 * <p>
	 * Creates the specified member in the dimension provided by the
	 * {@link EntityProvider EntityProvider} returned by {@link #getEntityProvider()}.
	 * </p>
	 *
	 * @param newMember The member to create.
	 * @return The created {@link MemberInterface member}.
	 * @throws OLAPException If there are problems creating the member.
	 */
	protected MemberInterface createMember(Member newMember) throws OLAPException
	{
		MemberInterface member = OLAPUtilities.createMember(_entityProvider.getDimension(), newMember);

		// Formula targets are set after the member exists, because they are applied to the created
		// member. This reads _formulaTargetsPage, which every formula path creates before reaching
		// finish.
		if (_methodPage != null && _methodPage.isNewMemberWithFormulas())
		{
			OLAPUtilities.setFormulaTargets(member, _formulaTargetsPage.getFormulaTargets());
		}

		return member;
	}
	
	/**
	 * <p>
	 * Copies the specified members.
	 * </p>
	 *
	 * @param members The members to copy.
	 * @return The newly created member(s).
	 * @throws OLAPException If there are problems with the copying/creating.
	 */
	protected List<MemberInterface> copyMembers(List<MemberInterface> members) throws OLAPException
	{
		DimensionInterface dimension = _entityProvider.getDimension();

		/*
		 * Group the members by their source dimension
		 * and copy each group separately.
		 */
		Map<DimensionInterface, List<MemberInterface>> dimMbrMap = new HashMap<DimensionInterface, List<MemberInterface>>();
		// Each source dimension gets its own group so that every copyMembers call below receives
		// members from one dimension only.
		for (MemberInterface member : members)
		{
			DimensionInterface dim = member.getDimension();

			List<MemberInterface> mbrs = dimMbrMap.get(dim);
			if (mbrs == null)
			{
				dimMbrMap.put(dim, mbrs = new ArrayList<MemberInterface>());
			}
			
			mbrs.add(member);
		}

		// The map is sized for the case where every selected member yields one copy.
		Map<String, MemberInterface> copiedMbrs = new HashMap<String, MemberInterface>(members.size());
		Iterator<Map.Entry<DimensionInterface, List<MemberInterface>>> entries = dimMbrMap.entrySet().iterator();
		while (entries.hasNext())
		{
			List<MemberInterface> mbrs = entries.next().getValue();

			MemberInterface[] mbrArray = mbrs.toArray(new MemberInterface[mbrs.size()]);
			// The copies go into the target dimension of this wizard, whatever source dimension a
			// group came from.
			mbrArray = OLAPUtilities.copyMembers(dimension, mbrArray);
			for (MemberInterface member : mbrArray)
			{
				// Copies are keyed by name. If two copies share a name, the later one replaces the
				// earlier one in this map.
				copiedMbrs.put(member.getName(), member);
			}
		}
		
		// The result follows the order of the input list, not the grouping order. Each source
		// member is matched to its copy by name, so a name with no copy gives a null element.
		List<MemberInterface> rcMembers = new ArrayList<MemberInterface>(members.size());
		for (MemberInterface member : members)
		{
			rcMembers.add(copiedMbrs.get(member.getName()));
		}
		
		return rcMembers;
	}
}
