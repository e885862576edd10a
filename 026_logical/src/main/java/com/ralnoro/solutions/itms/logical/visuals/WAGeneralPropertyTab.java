/*
 * Wraps a general-properties panel as a property tab. The constructors build the panel, register
 * the tab as a listener for its data changes, give it the tab's undo manager, copy its help
 * settings, and then lay it out to fill the tab. Every store, view, validation, editing and
 * cleanup call is passed to the panel, with two additions: populating the store makes the tab
 * read-only, and moving data to the store clears the tab's changed flag.
 */
package com.ralnoro.solutions.itms.logical.visuals;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.visuals.WAGeneralPanel;

import java.awt.BorderLayout;
import java.rmi.RemoteException;

import javax.swing.text.JTextComponent;

public class WAGeneralPropertyTab extends WAPropertyTab {

	private static final long serialVersionUID = 1L;
	WAGeneralPanel m_pnlGeneral;

	public WAGeneralPropertyTab(CMetadata oMetadata) {
		// Passes a null feature message through to the panel.
		this(oMetadata, null);
	}

	public WAGeneralPropertyTab(CMetadata oMetadata, String sFeatureMessage) {
		m_pnlGeneral = new WAGeneralPanel(oMetadata, sFeatureMessage);

		// The panel must exist before initialize runs, since initialize wires the listener, undo
		// manager and help settings to it.
		this.initialize();

		this.layoutWidgets();
	}

	public WAGeneralPropertyTab(CMetadata oMetadata, String sFeatureMessage, boolean bShowAbout, boolean bShowRole,
			boolean bShowResponsibleParties, boolean bShowGroup) {
		m_pnlGeneral = new WAGeneralPanel(oMetadata, sFeatureMessage, bShowAbout, bShowRole, bShowResponsibleParties,
				bShowGroup);
		// Name validation is turned on only when metadata is present and the group field is shown.
		if (oMetadata != null && bShowGroup) {
			m_pnlGeneral.enableNameValidation(true);
		}
		this.initialize();
		this.layoutWidgets();
	}

	public JTextComponent getNameComponent() {
		return m_pnlGeneral.getNameComponent();
	}

	public JTextComponent getDescriptionComponent() {
		return m_pnlGeneral.getDescriptionComponent();
	}

	public WAGeneralPanel getGeneralPanel() {
		return m_pnlGeneral;
	}

	@Override
	public boolean isStorePopulated() {
		return m_pnlGeneral.isStorePopulated();
	}

	@Override
	public void setStorePopulated(boolean bStorePopulated) {
		m_pnlGeneral.setStorePopulated(bStorePopulated);
	}

	@Override
	public void populateStore() throws MdException, RemoteException {
		m_pnlGeneral.populateStore();
		// This goes through this tab's setEditable override, so the panel becomes read-only once
		// the store is populated.
		this.setEditable(false);
	}

	@Override
	public void moveDataToView() throws MdException, RemoteException {
		m_pnlGeneral.moveDataToView();
	}

	@Override
	public boolean validateData() {
		return m_pnlGeneral.validateData();
	}

	@Override
	public void moveDataToStore() throws MdException, RemoteException {
		m_pnlGeneral.moveDataToStore();
		// need to changed the dataChanged flag to reflect changes to the store
		this.setDataChanged(false);
	}

	@Override
	public void setEditable(boolean bEditable) {
		m_pnlGeneral.setEditable(bEditable);
	}

	@Override
	public void updateWorkspaceUIComponents(boolean bActive) {
		m_pnlGeneral.updateWorkspaceUIComponents(bActive);
	}

	@Override
	public void saveSettingsAndCleanUp() {
		m_pnlGeneral.saveSettingsAndCleanUp();
	}

	protected void initialize() {

		// in order for my data changes to propagate out me dialog's dataChange
		// and provider dataChange listeners must be notified ...
		super.listenForDataChangesTo(m_pnlGeneral);

		// forward the undo manager to the general panel
		m_pnlGeneral.setWAUndoManager(this.getWAUndoManager());

		// The tab takes its help topic and product from the panel.
		this.setHelpTopic(m_pnlGeneral.getHelpTopic());
		this.setHelpProduct(m_pnlGeneral.getHelpProduct());
	}

	/**
	 * Used to layout widgets in the property tab.
	 */
	protected void layoutWidgets() {
		this.setLayout(new BorderLayout());
		// With CENTER, the panel gets all the space the BorderLayout gives the tab.
		this.add(m_pnlGeneral, BorderLayout.CENTER);
	}

}
