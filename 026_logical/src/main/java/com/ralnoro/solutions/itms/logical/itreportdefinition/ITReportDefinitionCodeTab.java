package com.ralnoro.solutions.itms.logical.itreportdefinition;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.visuals.WsEditorPropertyTab;

import java.awt.Cursor;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom panel in the IT report definition properties dialog.
 */
public class ITReportDefinitionCodeTab extends WsEditorPropertyTab {

	private static final long serialVersionUID = 1L;

	private Root m_oMetadata;

	/** The TextStore used to pull and save the text. */
	private TextStore m_textStore = null;

	private static String TEXT_ROLE = "SourceCode";

	public ITReportDefinitionCodeTab(CMetadata oMetadata) {
		// The cast assumes every object handed to this tab is a Root; any other CMetadata fails
		// here with a ClassCastException.
		m_oMetadata = (Root) oMetadata;
	}

	/**
	 * Create and layout widgets on the design surface.
	 */
	@Override
	protected void layoutWidgets() {

		super.layoutWidgets();

		// Don't want a toolbar.
		this.remove(this.getToolBar());
	}

	/**
	 * Revert any data changes, moving data from the store to the view. The view is cleared of any previous data.
	 * 
	 * @throws MdException
	 *             Exceptions accessing metadata.
	 * @throws RemoteException
	 *             Exceptions accessing metadata.
	 */
	public void moveDataToView() throws MdException, RemoteException {
		// Starts empty so the editor is still cleared when no note has the SourceCode role or the
		// metadata read fails.
		String storedText = "";

		AssociationList notes;
		// Metadata errors are printed and swallowed, so the view shows whatever text was found
		// before the failure, or an empty editor.
		try {
			notes = m_oMetadata.getNotes();

			int iSize = notes.size();
			for (int i = 0; i < iSize; i++) {
				Object iNotesObject = notes.get(i);

				// Not all the notes may be TextStore objects, so check the type first
				if (iNotesObject instanceof TextStore) {
					TextStore textStore = (TextStore) notes.get(i);

					// Not all the notes are necessarily TextStore objects that we
					// want to edit. So only populate it if it is the TEXT_ROLE that
					// we want. Additional TextStore objects with different textroles
					// will be untouched.
					if (textStore.getTextRole().equals(TEXT_ROLE)) {
						m_textStore = textStore;
						storedText = m_textStore.getStoredText();
						break;
					}
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (MdException e) {
			e.printStackTrace();
		}

		// pass the actual text to the parent class
		setText(storedText);
		// Called after setText so that long text opens at its first line.
		scrollToTop();
	}

	/**
	 * Save data changes, moving data from the view to the store.
	 * 
	 * @throws RemoteException
	 *             if the metadata server fails to save the changes
	 * @throws MdException
	 *             if a failure occurs in metadata processing
	 */
	public void moveDataToStore() throws MdException, RemoteException {
		// Without a bound SourceCode note the edited text is dropped; this method never creates
		// one.
		if (m_textStore == null) {
			// Nothing to do.
			return;
		}

		String oldStoredText = m_textStore.getStoredText();
		// The text is trimmed before comparing, so edits that only add or remove leading or
		// trailing whitespace count as unchanged.
		String newStoredText = this.getText().trim();

		if (!newStoredText.equals(oldStoredText)) {

			if (m_oMetadata instanceof Document) {
				try {
					Workspace.getWorkspace().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					String reportDefinitionTemplate = "<Templates><Document><Objects/></Document><TransformationStep><Activities/></TransformationStep><TransformationActivity><Jobs/></TransformationActivity></Templates>";
					// Loads Document Objects, step Activities and activity Jobs in one request so
					// the lookups below read cached associations rather than making further server
					// calls.
					Workspace.getMdFactory().getOMIUtil().getMetadataAllDepths(m_oMetadata, null, null, reportDefinitionTemplate, 12, false);
				} finally {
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
						// Returns 1 when the user declines; any other result lets the save go
						// ahead.
						int option = MessageUtil.displayListMessage(sMessage, jobNames, sTitle, 2, 0);

						// the user declined, so don't save the text
						if (option == 1) {
							return;
						}
					}
				}
			}

			m_textStore.setStoredText(newStoredText);
		}

	}

}
