/*
 * Adds a formulas page for a member that embeds a Swing formulas editor built for that member.
 * Once the MemberProperties are ready the editor is added to the page, and a listener on the
 * account-type property disables the page when the new type is retained earnings or CTA, warning
 * if formulas already exist. On commit the edited formula targets are handed to MemberProperties
 * only if the account type allows formulas and the editor is dirty; otherwise the targets are set
 * to null before the base class commits.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.rcp.commons.core.RoleUtils;
import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.FormulasTab;
import com.ralnoro.solutions.rcp.dimensions.internal.core.MemberProperties;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.swing.visuals.util.Util;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

public class MemberFormulasPropertyPage extends MemberPropertiesPropertyPage
{
	private MemberFormulasControl _formulasControl;
	/**
	 * Editable only for users with the process admin or dimension modeler role; read once, when
	 * the page is created.
	 */
	private boolean _readOnly = !RoleUtils.isFMSProcessAdmin() && !RoleUtils.isDimensionModeler();

	public MemberFormulasPropertyPage()
	{
		setHelpContext("propsmemformulas");
	}

	@Override
	protected void initializeFromProperties(final MemberProperties properties)
	{
		MemberInterface member = properties.getMember();
		// Without a member no editor is created and _formulasControl stays null.
		if (member != null)
		{
			_formulasControl = new MemberFormulasControl(member, _readOnly);
			getCompositeControl().add(_formulasControl);
		}
		properties.addPropertyChangeListener(new IPropertyChangeListener()
		{

			@Override
			public void propertyChange(PropertyChangeEvent event)
			{
				if ("prop.acctType".equals(event.getProperty()))
				{
					AccountType acctType = (AccountType) event.getNewValue();
					// Retained earnings and CTA disable both the SWT composite and the embedded
					// Swing container; any other type enables them again.
					boolean acctTypeOK = !AccountType.RETAINED_EARNINGS.equals(acctType)
							&& !AccountType.CTA.equals(acctType);
					SolutionsCommonsUIUtils.setEnabled(getCompositeControl(), acctTypeOK);
					Util.setEnabledOnContainer(_formulasControl.getComponent(), acctTypeOK);
					// A fresh status is passed on every change, carrying a warning only when
					// formulas exist and the type is not allowed.
					StatusInfo status = new StatusInfo("sas.solutions.rcp.dimensions.ui");
					if (_formulasControl.getFormulasTab().hasFormulas() && !acctTypeOK)
					{
						status.setWarning(Resources.Pane_Member_Properties_Formula_Warning_NotAllowedForAccountType_txt());
					}
					updateStatus(status);
				}
			}

		});
	}

	@Override
	protected boolean onCommit(MemberProperties properties)
	{
		// Account type counts only for account properties; for any other member it is null, which
		// allows formulas here.
		AccountType acctType = (properties.isAccountProperties() ? properties.getAccountType() : null);
		boolean acctTypeOK = acctType == null || acctType.isFormulasAllowed();
		if (acctTypeOK && _formulasControl.isDirty())
		{
			FormulaTargetDTO[] formulaTargetsToCommit = _formulasControl.getFormulaTargetsToCommit(acctType);
			properties.setFormulaTargets(formulaTargetsToCommit);
		}
		else
		{
			// Null is set when the editor has no changes or the account type does not allow
			// formulas.
			properties.setFormulaTargets(null);
		}
		return super.onCommit(properties);
	}

	/**
	 * Swing control holding a FormulasTab for the member; if init fails, the error is logged and
	 * the tab is still used.
	 */
	class MemberFormulasControl extends SwingComponentControl
	{
		public MemberFormulasControl(MemberInterface member, boolean readOnly)
		{
			super(new FormulasTab(member, readOnly));
			try
			{
				getFormulasTab().init();
			}
			catch (OLAPException ex)
			{
				DimensionsUIActivator.logError(this, ex);
			}
		}

		protected FormulasTab getFormulasTab()
		{
			return (FormulasTab) getComponent();
		}

		public boolean isDirty()
		{
			return getFormulasTab().isDirty();
		}

		public FormulaTargetDTO[] getFormulaTargetsToCommit(AccountType acctType)
		{
			return getFormulasTab().getFormulaTargetsToCommit(acctType);
		}
	}
}
