package com.ralnoro.solutions.itms.logical.itreportdefinition;

import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.ObjectFactoryInterface;
import com.ralnoro.metadata.logical.visuals.Config;
import com.ralnoro.metadata.logical.visuals.UpgradeLogicalObjectVersionAction;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.solutions.itms.logical.visuals.WAGeneralPropertyTab;
import com.ralnoro.wadmin.visuals.JOMANotesTab;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.visuals.WsGenericGeneralPropertyTab;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;

/**
 * Factory that creates ITReportDefinitionLogicalObjects and supports obtaining all ITReportDefinitionLogicalObjects within a given repository.
 */
public class ITReportDefinitionObjectFactory implements ObjectFactoryInterface {
	private ITReportDefinitionType m_type;

	// reference back to the meta data factory
	private Factory m_factory;

	/**
	 * Constructor.
	 * 
	 * @param type
	 *            the ITReportDefinitionType that this factory creates logical objects for.
	 * @param factory
	 *            factory object for talking to metadata
	 */
	public ITReportDefinitionObjectFactory(ITReportDefinitionType type, Factory factory) {
		m_type = type;
		m_factory = factory;
	}

	/**
	 * Getter for the reference to the factory that created this factory
	 * 
	 * @return the factory that created this factory object
	 */
	public Factory getFactory() {
		return m_factory;
	}

	/**
	 * Create a new IT report definition logical object wrapping the stored metadata object.
	 * 
	 * @param mdo
	 *            the metadata object to represent as a logical object
	 * @return A new IT report definition logical object.
	 */
	public LogicalObjectInterface createItemFromMetadataObject(Root mdo) throws RemoteException {
		// The cast requires a Document; any other metadata type throws ClassCastException.
		return new ITReportDefinitionLogicalObject((Document) mdo, m_type, m_factory);
	}

	/**
	 * Gets all IT report definitions in a repository.
	 * 
	 * @param sRepositoryFQID
	 *            the identifier for the repository that we wish to query for objects
	 * @return a list of ITReportDefinitionLogicalObjects.
	 * @throws MdException
	 *             exception retrieving from metadata
	 * @throws RemoteException
	 *             exception communicating with metadata
	 */
	public List getAllObjects(String sRepositoryFQID) throws MdException, RemoteException {
		MdObjectStore store = null;
		try {
			// If creating the store throws, store is still null and the finally block throws a
			// NullPointerException that hides the first error.
			store = Workspace.getMdFactory().createObjectStore(null, "ITReportDefinition:getAllObjects()");

			StringBuffer sb = new StringBuffer();
			sb.append("<Templates><");
			sb.append(m_type.getMetadataType());
			sb.append(" ");
			sb.append(m_factory.getTemplateFormOfRequiredAndNeededAttributes(m_type));
			sb.append("/></Templates>");

			// These flags are passed through unchanged to getMetadataObjectsSubset.
			int fFlags = 260;

			// Retrieve all IT report definition objects from the metadata server
			List reportDefinitions = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(store, sRepositoryFQID, "Document", fFlags, sb.toString());

			// create empty list for objects found in the metadata objects
			List lObjects = new ArrayList(reportDefinitions.size());
			Iterator iterator = reportDefinitions.iterator();

			// now create objects from the metadata and add to the list to be returned
			while (iterator.hasNext()) {
				lObjects.add(createItemFromMetadataObject((Document) iterator.next()));
			}
			return lObjects;

		} finally {
			// Disposing the store after the objects are wrapped means the returned logical objects
			// must not rely on it.
			store.dispose();
		}
	}

	/*
	 * @see com.ralnoro.metadata.logical.ObjectFactoryInterface#getPropertyTabs(com.ralnoro.metadata.logical.LogicalObjectInterface, com.ralnoro.metadata.remote.Root, com.ralnoro.metadata.logical.visuals.Config)
	 */
	public List getPropertyTabs(LogicalObjectInterface lob, Root mdo, Config config) throws MdException, RemoteException {
		// Passed to the general tab to control how it checks the project repository.
		boolean bDIStudio = Workspace.getWorkspace().getApplicationChecksProjectRepository();

		// create list of tabs
		List lTabs = new ArrayList(2);

		// create general tab that we know about the implementation of
		WAPropertyTab tabGeneral = new WAGeneralPropertyTab(mdo, "", false, false, true, bDIStudio);
		tabGeneral.setName(RB.getStringResource("ITReportDefinitionObjectFactory.General.txt"));
		lTabs.add(tabGeneral);

		// make different source code tab
		ITReportDefinitionCodeTab codeTab = new ITReportDefinitionCodeTab(mdo);
		// Set the help product and topic
		codeTab.setHelpProduct("itmsdis");
		codeTab.setHelpTopic("itms-rptdefprop-code");
		codeTab.setName(RB.getStringResource("ITReportDefinitionObjectFactory.Code.txt"));
		lTabs.add(codeTab);

		// custom extended attributes tab
		ITReportDefinitionExtensionsTab eaTab = new ITReportDefinitionExtensionsTab(mdo);
		eaTab.setHelpProduct("itmsdis");
		eaTab.setHelpTopic("itms-rptdefprop-extension");
		eaTab.setName(RB.getStringResource("ITReportDefinitionObjectFactory.ExtendedAttributes.txt"));
		lTabs.add(eaTab);

		// now add a default notes tab to the list
		lTabs.add(new JOMANotesTab(mdo));

		// make advanced general tab
		WAPropertyTab tabAdvanced = new WsGenericGeneralPropertyTab(mdo);
		tabAdvanced.setName(RB.getStringResource("ITReportDefinitionObjectFactory.Advanced.txt"));
		lTabs.add(tabAdvanced);

		return lTabs;

	}

	/*
	 * @see com.ralnoro.metadata.logical.ObjectFactoryInterface#getActions(com.ralnoro.metadata.logical.LogicalObjectInterface, com.ralnoro.metadata.remote.Root, com.ralnoro.metadata.logical.visuals.Config)
	 */
	public Action[] getActions(LogicalObjectInterface lobData, Root mdoData, Config config) {
		Action[] upgradeActions = new Action[0];
		// Upgrade actions are offered only for a single object of exactly this public type; a null
		// object gets none.
		if (lobData != null && lobData.getTypeInterface().getPublicType().equals(m_type.getPublicType())) {
			upgradeActions = UpgradeLogicalObjectVersionAction.getActions(getFactory().getFrame(), lobData, mdoData);
		}
		return upgradeActions;
	}

	/*
	 * @see com.ralnoro.metadata.logical.ObjectFactoryInterface#getActions(com.ralnoro.metadata.logical.LogicalObjectInterface[], com.ralnoro.metadata.remote.Root[], com.ralnoro.metadata.logical.visuals.Config)
	 */
	public Action[] getActions(LogicalObjectInterface[] aLogicalObjects, Root[] aObjects, Config config) {
		return UpgradeLogicalObjectVersionAction.NO_ACTIONS;
	}
}
