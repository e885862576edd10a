package com.ralnoro.solutions.itms.logical.ittemplatetable;

import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.ObjectFactoryInterface;
import com.ralnoro.metadata.logical.visuals.Config;
import com.ralnoro.metadata.logical.visuals.UpgradeLogicalObjectVersionAction;
import com.ralnoro.metadata.remote.File;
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
 * The ITTemplateTableObjectFactory class implements all factory methods for the
 * an ITTemplateTableType.
 **/
public class ITTemplateTableObjectFactory implements ObjectFactoryInterface {
	private ITTemplateTableType m_type;

	private Factory m_factory;

	/**
	 * Construct a new ITTemplateTableObjectFactory.
	 * 
	 * @param type
	 *            the type to which this objectFactory is aligned.
	 * @param factory
	 *            the factory to which this objectFactory is aligned.
	 **/
	public ITTemplateTableObjectFactory(ITTemplateTableType type, Factory factory) {
		m_type = type;
		m_factory = factory;
	}

	/**
	 * get the factory to which this objectFactory is hard-wired.
	 **/
	public Factory getFactory() {
		return m_factory;
	}

	/**
	 * Construct a logical object from a metadata object.
	 * 
	 * @param mdo
	 *            the metadata object to convert
	 * 
	 * @return a new logical object constructed from the metadata object.
	 **/
	public LogicalObjectInterface createItemFromMetadataObject(Root mdo)
			throws RemoteException {
		// The cast assumes every metadata object given here is a File; any other Root subtype
		// throws ClassCastException.
		return new ITTemplateTableLogicalObject(
				(File) mdo, m_type, m_factory);
	}

	/**
	 * should return a list of all objects of this type stored in the given repository.
	 * 
	 * @param location
	 *            a string identifying the repository.
	 * 
	 * @return a List of ITTemplateTableLogicalObject objects.
	 **/
	public List getAllObjects(String location) throws MdException,
			RemoteException {
		MdObjectStore store = null;
		try {
			// The store is released in the finally block below; if creation throws, store stays
			// null and dispose() there throws NullPointerException, hiding the first exception.
			store = Workspace.getMdFactory().createObjectStore(null, "ITTemplateTable:getAllObjects()");

			// template of the attributes to retrieve
			StringBuffer templates = new StringBuffer();
			// The query template asks for the required and needed attributes of this type's
			// metadata type, so loaded objects have what the logical object reads.
			templates.append("<Templates>");
			templates.append("<");
			templates.append(m_type.getMetadataType());
			templates.append(" ");
			templates.append(m_factory.getTemplateFormOfRequiredAndNeededAttributes(m_type));
			templates.append("/>");
			templates.append("</Templates>");

			// the flags for searching
			int fFlags = 260;

			// The search asks for "File" objects in the given location, using the flag value and
			// attribute template built above.
			List formulas = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(store, location, 
					"File", fFlags, templates.toString());

			// Sized to the result count, so an empty search gives an empty list, not null.
			List lObjects = new ArrayList(formulas.size());

			for (Iterator iterator = formulas.iterator(); iterator.hasNext();)
				lObjects.add(createItemFromMetadataObject((Root) iterator
						.next()));
	
			return lObjects;
		} finally {
			// Runs on success and on failure, so the store is always released after the search.
			store.dispose();
		}
	}

	/**
	 * Construct a property sheet with appropriate property tabs for this type.
	 * 
	 * @param item
	 *            the item for which the property sheet is being created
	 * @param metadataObject
	 *            the metadata object for which the property sheet is being
	 *            created
	 * @param config
	 *            the configuration used for this call
	 * 
	 * @return a List of PropertyTab objects to operate on a ITTemplateTableLogicalObject instance.
	 **/
	public List getPropertyTabs(LogicalObjectInterface item,
			Root metadataObject, Config config) throws MdException,
			RemoteException {
		// Whether the application checks a project repository
		boolean bDIStudio = Workspace.getWorkspace().getApplicationChecksProjectRepository();

		// Only three tabs are added below; the initial capacity of 6 is just a size hint.
		List lTabs = new ArrayList(6);

		WAPropertyTab tab;

		// The boolean flags passed here select this tab's behaviour; the last one says whether the
		// application checks a project repository.
		tab = new WAGeneralPropertyTab(metadataObject,"", false, false, true, bDIStudio);
		tab.setName(RB.getStringResource("ITTemplateTableObjectFactory.General.txt"));
		lTabs.add(tab);

		// The notes tab keeps the default name it gives itself.
		lTabs.add(new JOMANotesTab(metadataObject));
		
		tab = new WsGenericGeneralPropertyTab(metadataObject);
		tab.setName(RB.getStringResource("ITTemplateTableObjectFactory.Advanced.txt"));
		lTabs.add(tab);

		return lTabs;
	}

	/**
	 * @param lobData
	 *            the data associated with the passed object.
	 * @param metadataObject
	 *            a passed SAS 9 Metadata Object.
	 * @param config
	 *            an object containing configuration for the given object type.
	 * 
	 * @return actions for available actions
	 **/
	public Action[] getActions(LogicalObjectInterface lobData,
			Root metadataObject, Config config) {
		// An empty array, not null, is returned when no actions apply.
		Action[] actions = new Action[0];
		// Upgrade actions are offered only when the object is non-null and its public type matches
		// this type exactly.
		if (null != lobData && lobData.getTypeInterface().getPublicType().equals(m_type.getPublicType()))
			actions = UpgradeLogicalObjectVersionAction.getActions(getFactory().getFrame(), lobData, metadataObject);
		return actions;
	}

	/**
	 * @param lobObjects
	 *            the data associated with the passed objects.
	 * @param metadataObjects
	 *            an array of passed SAS 9 Metadata Objects.
	 * @param config
	 *            an object containing configuration for the given object types.
	 * 
	 * @return actions for the passed types
	 **/
	public Action[] getActions(LogicalObjectInterface[] lobObjects,
			Root[] metadataObjects, Config config) {
		// No actions are offered when several objects are selected, whatever their types.
		return UpgradeLogicalObjectVersionAction.NO_ACTIONS;
	}
}
