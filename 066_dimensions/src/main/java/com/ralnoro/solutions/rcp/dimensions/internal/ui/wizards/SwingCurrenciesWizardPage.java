/*
 * Lets the user pick one currency member from the metadata in a single-column table of member
 * codes. The page starts marked invalid, and an item listener marks it valid whenever the table
 * holds a selection, so the wizard can't advance without one. The summary shows the chosen
 * member's code, or null when none is chosen.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.wizards.WorkerPage2;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MetadataEntityTablePane;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Wizard page containing the functional currency.
 */
class SwingCurrenciesWizardPage extends WorkerPage2
{
	private MetadataEntityTablePane _entitiesPane;
	private MetadataInterface _metadata;
	
	/**
	 * Creates the selection page. 
	 */
	public SwingCurrenciesWizardPage(MetadataInterface metadata)
	{
		super(SESAppWizardPage.DEFAULT_WIZARD, Resources.Member_New_FunctionalCurrency_header_title(), Resources.Member_New_FunctionalCurrency_description_txt());
		// This must be set before init, because init loads the table through getDimensionMembers,
		// which reads this field.
		this._metadata = metadata;
		this.setHelpTopic("wizmemcurrency");
		init();
	}

	/**
	 * @return the summary message for this page.
	 */
	public String getSummaryMessage()
	{
		MemberInterface selMember = getSelectedMember();
		if (selMember == null)
			return null;
		return MetadataEntityToCodeTransform.getInstance().transform(selMember);
	}
	
	/**
	 * @return the selected member.
	 */
	public MemberInterface getSelectedMember()
	{
		 return (MemberInterface) _entitiesPane.getSelectedEntity();
	}
	
	private void init()
	{
		_entitiesPane = new MetadataEntityTablePane();
		List<ColumnInfo> columns = new ArrayList<ColumnInfo>(1);
		// Only the code column is shown; it is marked required and its value is displayed without
		// transformation.
		ColumnInfo cInfo = MetadataColumns.getColumnInfo("metadata.column.code");
		cInfo.setVisible(true);
		cInfo.setRequired(true);
		cInfo.setValueTransformed(false);
		columns.add(cInfo);
		_entitiesPane.setColumnInfo(columns);
		_entitiesPane.setEntities(getDimensionMembers());
		_entitiesPane.getCellRenderer().setIconMap(FinanceApp.getInstance().getIconMap());
		_entitiesPane.setMultipleSelection(false);
		_entitiesPane.addItemListener(
			new ItemListener()
			{
				public void itemStateChanged(ItemEvent event)
				{
					Object selObjects[] = event.getItemSelectable().getSelectedObjects();
					// Validity follows the current selection: a null or empty selection array, as
					// after a deselect, marks the page invalid again.
					getPanel().setContentsValid(selObjects != null && selObjects.length > 0);
				}
			}
		);
		JPanel panel = getWorkerPanel();
		panel.setLayout(new BorderLayout());
		panel.add(_entitiesPane);
		// Nothing is selected yet, so the page begins invalid.
		this.getPanel().setContentsValid(false);
	}
	
	private DefaultListModel getDimensionMembers()
	{
		DefaultListModel dlm = new DefaultListModel();
		try
		{
			// A failed lookup is logged and leaves the model empty, so the table shows no rows and
			// the page stays invalid; a null or empty result also gives an empty model.
			List list = FMSOLAPUtilities.getCurrencyMembers(_metadata);
			if (list != null && ! list.isEmpty())
				dlm.addAll(list);
		}
		catch (OLAPException ex)
		{
			DimensionsUIActivator.logWarning(this, "Error occurred retrieving currency members.", ex);
		}
		return dlm;
	}
	

}
