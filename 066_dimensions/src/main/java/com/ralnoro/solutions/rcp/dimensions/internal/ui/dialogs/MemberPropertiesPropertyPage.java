/*
 * Serves as the base property page for a member: it adapts the page element to a MemberInterface,
 * gets the shared MemberProperties for that member under this page's unique name, and lets
 * subclasses fill themselves from it in initializeFromProperties and copy edits back in onCommit.
 * performOk and performCancel are final, so subclasses take part only through those two hooks. The
 * MemberProperties are released when the page control is disposed and when the page is cancelled.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.CompositeControlPropertyPage;
import com.ralnoro.solutions.rcp.dimensions.internal.core.MemberProperties;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;

public class MemberPropertiesPropertyPage extends CompositeControlPropertyPage
{
	private MemberProperties _properties;

	public MemberPropertiesPropertyPage()
	{
		noDefaultAndApplyButton();
	}

	protected void initialize()
	{
		MemberInterface member = getMember();
		// If the element cannot be adapted, _properties stays null and performOk later returns
		// true without committing.
		if (member == null)
		{
			DimensionsUIActivator.logWarning(this, "Element cannot be adapted to an MemberInterface: " + getElement());
			return;
		}
		try
		{
			// initializeFromProperties runs only when the MemberProperties were obtained; an
			// OLAPException is logged and leaves _properties null.
			_properties = MemberProperties.getMemberProperties(member, getUniquePageName());
			initializeFromProperties(_properties);
		}
		catch (OLAPException ex)
		{
			DimensionsUIActivator.logError(this, "An error occurred trying to create member properties object.", ex);
		}
	}

	@Override
	public void createControl(Composite parent)
	{
		super.createControl(parent);
		getControl().addDisposeListener(new DisposeListener()
		{
			@Override
			public void widgetDisposed(DisposeEvent e)
			{
				MemberProperties.releaseMemberProperties(getMember());
			}
		});
	}

	protected MemberInterface getMember()
	{
		return CoreUtilities.adapt(MemberInterface.class, getElement());
	}

	protected MemberProperties getMemberProperties()
	{
		return _properties;
	}

	protected void initializeFromProperties(MemberProperties properties)
	{
	}

	protected boolean onCommit(MemberProperties properties)
	{
		return true;
	}

	/**
	 * A false from onCommit keeps the page open without committing. Otherwise this page's consumer
	 * commit state is set before commit; if commit fails, the error is shown, the consumer commit
	 * states are reset and the page stays open.
	 */
	@Override
	public final boolean performOk()
	{
		if (_properties == null)
			return true;
		if (!onCommit(_properties))
			return false;
		_properties.setConsumerCommitState(getUniquePageName(), Boolean.TRUE);
		try
		{
			_properties.commit();
			return true;
		}
		catch (OLAPException ex)
		{
			handleException(ex);
			_properties.resetConsumerCommitState();
			return false;
		}
	}

	@Override
	public final boolean performCancel()
	{
		MemberProperties.releaseMemberProperties(getMember());
		return super.performCancel();
	}

	protected void handleException(OLAPException ex)
	{
		SolutionsCommonsUIUtils.handleUnknownException(this, ex);
	}
}
