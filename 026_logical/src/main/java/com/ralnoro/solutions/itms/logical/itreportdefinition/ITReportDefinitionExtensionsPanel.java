/*
 * Restricts the inherited extended-attribute panel for IT report definitions: attribute names are
 * read-only, the new, delete and move actions stay disabled, and the button panel is left empty.
 * Validation adds one rule on top of the inherited checks, requiring every ExpireAfter value to be
 * a positive whole number and showing a single message when any is not.
 */
package com.ralnoro.solutions.itms.logical.itreportdefinition;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.wadmin.visuals.WAExtAttrPanel;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WsAbstractTableColumn;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.JPanel;

public class ITReportDefinitionExtensionsPanel extends WAExtAttrPanel {
	public static final String EXPIRE_AFTER = "ExpireAfter";

	private static final long serialVersionUID = 1L;

	public ITReportDefinitionExtensionsPanel(CMetadata oData) {
		super(oData);
		// Locks column 0, the name column that validateData matches against ExpireAfter, so rows
		// cannot be renamed in the table.
		setColumnEditable(0, false);
	}

	protected void setColumnEditable(int columnIndex, boolean bEditable) {
		WsAbstractTableColumn wsAbstractTableColumn = m_mdlExtAttrs.getColumn(columnIndex);
		wsAbstractTableColumn.setEditable(bEditable);
	}

	protected void createButtonsPanel() {
		m_pnlButtons = new JPanel(new BorderLayout(10, 0));
	}

	/**
	 * Disables all four row actions each time actions are updated, so rows cannot be added,
	 * removed or reordered.
	 */
	protected void updateActions() {
		m_actNew.setEnabled(false);
		m_actDelete.setEnabled(false);
		m_actMoveUp.setEnabled(false);
		m_actMoveDown.setEnabled(false);
	}

	public Root getMetadataObject()
	{
		return m_oData;
	}
	
	@Override
	public boolean validateData() {
		if (super.validateData()) {
			// return value
			boolean isValidExpireAfter = true;

			// temp values to hold each Name & Value pair as you iterate through the loop
			String Name = "";
			String Value = "";

			int iRows = m_mdlExtAttrs.getRowCount();
			// Checks every ExpireAfter row: 7 passes, while 0, -3, abc or a value with surrounding
			// spaces fails, since Integer.valueOf rejects spaces and the value must exceed zero.
			for (int iRow = 0; iRow < iRows; iRow++) {
				Name = (String) m_mdlExtAttrs.getValueAt(iRow, 0);
				if (Name.equals(EXPIRE_AFTER)) {
					Value = (String) m_mdlExtAttrs.getValueAt(iRow, 1);
					try {
						int intValue = Integer.valueOf(Value);
						if (intValue <= 0) {
							// check if not positive
							isValidExpireAfter = false;
						}
					} catch (NumberFormatException nfe) {
						// check if not a #
						isValidExpireAfter = false;
					}
				}
			}

			if (!isValidExpireAfter) {
				String sTitle = RB.getStringResource("ITReportDefinitionExtensionsPanel.MessageTitle.Invalid.txt");
				String sMessageFmt = RB.getStringResource("ITReportDefinitionExtensionsPanel.InvalidExpireAfter.fmt");
				Object[] arrArguments = { EXPIRE_AFTER };
				String sMessage = MessageFormat.format(sMessageFmt, arrArguments);
				MessageUtil.displayMessage(sMessage, sTitle, 0);

				return isValidExpireAfter;
			} else {
				return true;
			}

		} else {
			// with this return false, we won't get the custom message,
			// but we already get a standard message
			return false;

		}
	}

}
