package com.ralnoro.solutions.itms.models.migration;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITReportDefinition;
import com.ralnoro.workspace.Workspace;

import java.io.IOException;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Lazy singleton without synchronization, so it is meant for single-thread use. dispose() releases
 * the adapter but leaves m_singleton set, so a later getInstance() returns the disposed object.
 */
public class ITReportDefinitionMigrator {
	private static ITReportDefinitionMigrator m_singleton = null;
	private OMRAdapter m_omr = null;
	private BaseModel m_model = null;

	private static PluginResourceBundle bundle = new PluginResourceBundle(ITReportDefinitionMigrator.class);

	private ITReportDefinitionMigrator() {
		try {
			m_omr = new OMRAdapter(new BaseModel(), Workspace.getMdFactory(), "ITReportDefinitionMigrator");
			m_model = new BaseModel();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	public static ITReportDefinitionMigrator getInstance() {
		if (m_singleton == null) {
			m_singleton = new ITReportDefinitionMigrator();
		}
		return m_singleton;
	}

	public void dispose() {
		m_omr.dispose();
	}

	/**
	 * Runs one cleanup pass and then disposes the shared adapter.
	 */
	public static void cleanupReportDefinitions() {
		ITReportDefinitionMigrator mig = ITReportDefinitionMigrator.getInstance();

		mig.removeUnusedRptDefs();

		mig.dispose();
	}

	public void removeUnusedRptDefs() {
		try {
			List oldReportTrees = getOlderReportTrees();
			if (oldReportTrees == null || oldReportTrees.size() == 0) {
				return;
			}

			//
			// 1) for each old report tree
			// 1a) remove its ITMSTreeType extension
			// 1b) delete supplied report definitions of an older data model
			// version that are not in use
			// 1c) delete the tree if there is nothing left in it
			// 2) save/flush all changes
			//
			for (int i = 0; i < oldReportTrees.size(); i++) {
				Tree t = (Tree) oldReportTrees.get(i);
				int deleted = 0;
				// Removing the ITMSTreeType extension counts as one deletion in the logged total.
				if (deleteITMSTreeType(t)) {
					++deleted;
				}
				deleted += deleteUnusedReports(t);
				String message = bundle.messageString("ITReportDefinitionMigrator.totalDeleted.msg.fmt", Integer
						.valueOf(deleted));
				Logger.getLogger(ITReportDefinitionMigrator.class).info(message);
			}
			m_omr.save();

		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (MdException ex) {
			ex.printStackTrace();
		}
	}

	private boolean deleteITMSTreeType(Tree t) {
		try {
			AssociationList extensions = t.getExtensions();
			if (extensions != null && extensions.size() > 0) {
				int i;
				Extension ext;
				for (i = 0; i < extensions.size(); i++) {
					ext = (Extension) extensions.get(i);
					if ("ITMSTreeType".equals(ext.getName())) {
						ext.delete();
						return true;
					}
				}
			}
		} catch (MdException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Works depth-first: subtrees are cleaned before this tree's own members. The count covers
	 * deleted reports plus emptied trees. The lists are copied to arrays first, so deleting
	 * objects does not disturb the loops.
	 */
	private int deleteUnusedReports(Tree t) throws RemoteException, MdException {
		int deleted = 0;

		//
		// 1) clean all subtrees
		//
		Object[] subTs = t.getSubTrees().toArray();
		for (int i = 0; i < subTs.length; i++) {
			Tree subT = (Tree) subTs[i];
			deleted += deleteUnusedReports(subT);
		}

		//
		// 2) remove any reports that are not being used
		//
		Object[] members = t.getMembers().toArray();
		for (int i = 0; i < members.length; i++) {
			Object obj = members[i];
			if (obj instanceof Document) {
				if ("ITReportDefinition".equals(((Document) obj).getPublicType())) {
					ITReportDefinition thisRpt = new ITReportDefinition(((Document) obj).getId(), m_model);
					thisRpt.loadFromOMR(m_omr);
					if (!thisRpt.isCurrentDataModelVersion()) {
						// Only supplied, unused report definitions from an older data model
						// version are deleted. User-made definitions and those in use are kept.
						if (thisRpt.isSupplied() && !thisRpt.isInUse()) {
							thisRpt.deleteFromOMR(m_omr);
							++deleted;
							String message = bundle.messageString("ITReportDefinitionMigrator.deletedReport.msg.fmt",
									thisRpt.getName(), thisRpt.getID());
							Logger.getLogger(ITReportDefinitionMigrator.class).info(message);
						}
					}
				}
			}
		}
		// Saved before the recount so that the deletions show in the member and subtree sizes.
		m_omr.save();

		//
		// 3) reload tree members and subtrees
		// 4) if there are no member or subtrees then delete this tree
		//
		int objectsLeft = t.getSubTrees().size() + t.getMembers().size();
		if (objectsLeft == 0) {
			t.delete();
			++deleted;
		}
		return deleted;
	}

	/**
	 * This method gets the OMR Tree objects whose ITMSTreeType extension has
	 * the value "ITMS:SharedITReportDefinitions", except the most recently
	 * created one.
	 * 
	 * @return a list of Tree objects or null
	 * @throws RemoteException
	 * @throws MdException
	 */
	private List getOlderReportTrees() throws RemoteException, MdException {
		List eligible = null;

		// Set up XML select for the multiple query
		StringBuffer buf = new StringBuffer();
		buf.append("<XMLSELECT Search=\"Tree[Extensions/Extension[@name='");
		buf.append("ITMSTreeType");
		buf.append("' and @value='");
		buf.append("ITMS:SharedITReportDefinitions");
		buf.append("']]\"/>");
		buf.append("<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\">");
		buf.append("<Extensions/><SubTrees/><Members/>");
		buf.append("</Tree>");

		buf.append("</TEMPLATES>");

		String sOptions = buf.toString();

		// call OMIUtil to get the set of trees in the Foundation repository
		// using the XMLSELECT mechanism
		List found = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(m_omr.getOMRStore(),
				ITMSDataUtil.getRepositoryFQID("Foundation"), "Tree",

				8588, sOptions);
		// A single tree, or none, gives null, so the newest tree is never returned. When dates are
		// equal or a date fails to parse (a null key), the TreeMap keeps only one tree under that
		// key.
		if (found != null && found.size() > 1) {
			// sort collected trees by creation date
			TreeMap map = new TreeMap();
			SimpleDateFormat dtf = new SimpleDateFormat("ddMMMyyyy:HH:mm:ss", Locale.US);
			dtf.setLenient(true);
			for (int i = 0; i < found.size(); i++) {
				Tree t = (Tree) found.get(i);
				String created = t.getMetadataCreated();
				Date createdD = null;
				try {
					createdD = dtf.parse(created);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				map.put(createdD, t);
			}
			eligible = new Vector<Tree>();
			Object[] keys = map.keySet().toArray();
			// Stops one short of the end, which leaves out the latest creation date.
			for (int i = 0; i < keys.length - 1; i++) {
				Tree t = (Tree) map.get(keys[i]);
				eligible.add(t);
			}
			return eligible;
		}
		return null;
	}

}
