package com.ralnoro.solutions.itms.logical.itreportdefinition;

import com.ralnoro.metadata.logical.BaseLogicalObject;
import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.MemberInterface;
import com.ralnoro.metadata.logical.OperationUserInteractionInterface;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.UtilMetadata;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsLockManager;

import java.awt.Cursor;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Logical object that represents an instance of the IT report definition.
 * <ul>
 * <li>Supports IT report definition specific functionality</li>
 * </ul>
 */
public class ITReportDefinitionLogicalObject extends BaseLogicalObject implements MemberInterface
{
	/**
	 * Constructor for ITReportDefinition logical object.
	 * 
	 * @param o
	 *            the OMA object used to represent an instance of the IT report definition.
	 * @param type
	 *            the logical type.
	 * @param lf
	 *            the logical factory.
	 */
	public ITReportDefinitionLogicalObject(Document o, TypeInterface type, Factory lf) throws RemoteException {
		super(o, type, lf);
	}

	/**
	 * Override of delete() method in {@link BaseLogicalObject}.
	 * 
	 * When attempting to delete an IT report definition object, checks the jobs that depend on it and asks the user to confirm.
	 * 
	 * @param oui
	 *            Callback interface for getting information from the user.
	 * @return true if deleted, false otherwise.
	 */
	@Override
	public boolean delete(OperationUserInteractionInterface oui) throws LogicalTypeException, RemoteException
	{
		// Every exception is printed and reported as false, so callers cannot tell a failure from
		// a user refusal.
		try {
			boolean bDelete = false;

			MdObjectStore store = _factory.getMdFactory().createObjectStore();

			//get the underlying Document obj for this
			Root m_RDDocument = UtilMetadata.getJOMAObjectFromLogicalObject(this, store);

			// The finally block below restores the cursor on every return path, including the
			// early lock return.
			Workspace.getWorkspace().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			String reportDefinitionTemplate = "<Templates><Document><Objects/></Document><TransformationStep><Activities/></TransformationStep><TransformationActivity><Jobs/></TransformationActivity></Templates>";
			Workspace.getMdFactory().getOMIUtil().getMetadataAllDepths(m_RDDocument, null, null, reportDefinitionTemplate, 12, false);

			// now retrieve the jobs
			List steps = ((Document) m_RDDocument).getObjects(false);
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

				//now go through the activities and find the Job name and fqid associations
				List jobIDs = new ArrayList(activities.size());
				List jobNames = new ArrayList(activities.size());

				for (int i = 0; i < activities.size(); i++) {
					List jobs = ((TransformationActivity) activities.get(i)).getJobs(false);
					for (int j = 0; j < jobs.size(); j++) {
						Job job = (Job) jobs.get(j);
						jobIDs.add(job.getFQID());
						jobNames.add(job.getName());

					}
				}

				if (jobNames.size() > 0) {
					// we have jobs dependent on this report definition object
					if (jobIDs.size() > 0) {

						WsLockManager oLockManager = WsLockManager.getInstance();
						int iLockSize = jobIDs.size();

						for (int iLock = 0; iLock < iLockSize; iLock++) {
							String sID = (String) jobIDs.get(iLock);
							// If any dependent job is locked, the delete is refused outright
							// without asking the user.
							boolean isInUseJobNoDelete = oLockManager.isLocked(sID);

							//check if the job is checked out
							if (isInUseJobNoDelete) {
								String sMessageFmt = RB.getStringResource("ITReportDefinition.InUseJobNoDelete.fmt");
								Object[] arrArguments = { m_RDDocument.getName() };
								String sMessage = MessageFormat.format(sMessageFmt, arrArguments);

								final String sTitle = RB.getStringResource("ITReportDefinition.Delete.Title.txt");
								MessageUtil.displayMessage(sMessage, sTitle, 2);
								//can't delete if used by a job and that job is checked out
								return false;
							}
						}
					}

					// we have jobs dependent on this report definition object
					String sMessage = RB.getStringResource("ITReportDefinition.DependantJobsDelete.txt");
					final String sTitle = RB.getStringResource("ITReportDefinition.Delete.Title.txt");
					int option = MessageUtil.displayListMessage(sMessage, jobNames, sTitle, 2, 0);

					// Only 0 confirms. Any other answer, such as a closed dialog, leaves bDelete
					// false.
					if (option == 1) {
						bDelete = false;
					} else if (option == 0)
						bDelete = true;
				} else {
					// no jobs using this item so proceed
					bDelete = true;
				}
			} else {
				//there are no job created by the report definition template so proceed
				bDelete = true;
			}

			if (!bDelete) {
				//user asked not to delete so don't delete
				return false;
			}

			return super.delete(oui);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			Workspace.getWorkspace().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Renaming is always refused for report definitions.
	 */
	public boolean isRenameAllowed() throws LogicalTypeException {
		return false;
	}

}
