/*
 * Wraps an ITReportDefinitionExtensionsPanel in a property tab, forwarding population, viewing,
 * validation, editability, UI updates and cleanup straight to it. Saving adds a guard: when the
 * panel reports changes and its object is a Document, it loads the document's transformation
 * steps, their activities and those activities' jobs, and if any job is found it lists the job
 * names and lets the user cancel the save.
 */
package com.ralnoro.solutions.itms.logical.itreportdefinition;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.Workspace;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class ITReportDefinitionExtensionsTab extends WAPropertyTab {

	ITReportDefinitionExtensionsPanel m_pnlExtAttrs;

	public ITReportDefinitionExtensionsTab(CMetadata oData) {
		m_pnlExtAttrs = new ITReportDefinitionExtensionsPanel(oData);
		// The panel is created first because initialize and layoutWidgets both use it; initialize
		// also registers the tab to hear the panel's data changes.
		initialize();
		layoutWidgets();
	}

	public boolean isStorePopulated() {
		return m_pnlExtAttrs.isStorePopulated();
	}

	public void setStorePopulated(boolean bStorePopulated) {
		m_pnlExtAttrs.setStorePopulated(bStorePopulated);
	}

	public void populateStore() throws MdException, RemoteException {
		m_pnlExtAttrs.populateStore();
	}

	public void moveDataToView() throws MdException, RemoteException {
		m_pnlExtAttrs.moveDataToView();
	}

	public boolean validateData() {
		return m_pnlExtAttrs.validateData();
	}

	public void moveDataToStore() throws MdException, RemoteException {

		// Unchanged data skips the job check but still falls through to the panel save below.
		if (m_pnlExtAttrs.hasDataChanged() == true) {
			CMetadata m_oMetadata = m_pnlExtAttrs.getMetadataObject();
			if (m_oMetadata instanceof Document) {

				try {
					Workspace.getWorkspace().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					String reportDefinitionTemplate = "<Templates><Document><Objects/></Document><TransformationStep><Activities/></TransformationStep><TransformationActivity><Jobs/></TransformationActivity></Templates>";
					// One request fetches the document together with its Objects, each step's
					// Activities and each activity's Jobs, the same associations the loops below
					// walk.
					Workspace.getMdFactory().getOMIUtil().getMetadataAllDepths(m_oMetadata, null, null, reportDefinitionTemplate, 12, false);
				} finally {
					// Runs even when the fetch throws, so the wait cursor does not stay on.
					Workspace.getWorkspace().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}

				// now retrieve the jobs
				List steps = ((Document) m_oMetadata).getObjects(false);
				if (steps.size() > 0) {

					//now iterate thru the steps and find the jobs
					List activities = new ArrayList(steps.size());

					//get the activities
					for (int i = 0; i < steps.size(); i++) {
						Root step = (Root) steps.get(i);
						// Objects that are not transformation steps are skipped; a document with
						// no steps or no jobs saves without a prompt.
						if (step instanceof TransformationStep) {
							List activity = ((TransformationStep) steps.get(i)).getActivities(false);
							activities.addAll(activity);
						}
					}

					//now go through the activities to find the Job names
					List jobNames = new ArrayList(activities.size());

					for (int i = 0; i < activities.size(); i++) {
						List jobs = ((TransformationActivity) activities.get(i)).getJobs(false);
						for (int j = 0; j < jobs.size(); j++) {
							Job job = (Job) jobs.get(j);
							jobNames.add(job.getName());
						}
					}

					// we have jobs dependent on this report definition object
					if (jobNames.size() > 0) {
						String sMessage = RB.getStringResource("ITReportDefinition.DependentJobs.txt");
						String sTitle = RB.getStringResource("ITReportDefinition.DependentJobs.Title.txt");
						int option = MessageUtil.displayListMessage(sMessage, jobNames, sTitle, 2, 0);

						// the user declined, so don't save the changes
						if (option == 1) {
							// Choice 1 declines: returning here skips both the panel save and the
							// reset of the changed flag, so the edits remain pending.
							return;
						}
					}
				}
			}
		}

		m_pnlExtAttrs.moveDataToStore();
		// Cleared only after the panel has stored its data.
		setDataChanged(false);
	}

	public void setEditable(boolean bEditable) {
		m_pnlExtAttrs.setEditable(bEditable);
	}

	public void updateWorkspaceUIComponents(boolean bActive) {
		m_pnlExtAttrs.updateWorkspaceUIComponents(bActive);
	}

	public void saveSettingsAndCleanUp() {
		m_pnlExtAttrs.saveSettingsAndCleanUp();
	}

	protected void initialize() {
		m_pnlExtAttrs.setWAUndoManager(getWAUndoManager());
		listenForDataChangesTo(m_pnlExtAttrs);
		setHelpTopic(m_pnlExtAttrs.getHelpTopic());
		setHelpProduct(m_pnlExtAttrs.getHelpProduct());
	}

	protected void layoutWidgets() {
		m_pnlExtAttrs.setPreferredSize(new Dimension(350, 400));
		setLayout(new BorderLayout());
		add(m_pnlExtAttrs, BorderLayout.CENTER);
	}

}
