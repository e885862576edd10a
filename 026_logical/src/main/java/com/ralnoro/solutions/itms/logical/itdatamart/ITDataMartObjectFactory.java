package com.ralnoro.solutions.itms.logical.itdatamart;

import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.ObjectFactoryInterface;
import com.ralnoro.metadata.logical.TypeInterface;
import com.ralnoro.metadata.logical.visuals.Config;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.wadmin.visuals.JOMANotesTab;
import com.ralnoro.wadmin.visuals.WAExtAttrPropertyTab;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.visuals.WsGenericGeneralPropertyTab;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

public class ITDataMartObjectFactory
implements ObjectFactoryInterface
{
    /** No actions are supported for the group */
    private Action[] NO_ACTIONS = new Action[0];
	private TypeInterface m_type;
	private Factory m_factory;

	public ITDataMartObjectFactory(TypeInterface type, Factory factory)
	{
		super();
		m_type = type;
		m_factory = factory;
	}

	public Factory getFactory()
	{
		return m_factory;
	}

	public LogicalObjectInterface createItemFromMetadataObject(Root mdo) throws RemoteException
	{
		return new ITDataMartLogicalObject((Group)mdo, m_type, m_factory);
	}

	public List getAllObjects(String sRepositoryFQID) throws MdException, RemoteException
	{
		// Each call uses its own store and disposes of it in finally, even if the query or the
		// wrapping fails.
		MdObjectStore store = Workspace.getMdFactory().createObjectStore();
		try
		{
			List lObjects;
			StringBuffer sb = new StringBuffer();
			// The template asks for Group objects with the attributes the factory marks as
			// required and needed for this type.
			sb
					.append("<Templates><")
					.append(m_type.getMetadataType())
					.append(" ")
					.append(m_factory.getTemplateFormOfRequiredAndNeededAttributes(m_type))
					.append("/></Templates>");

			// The flags value is passed as-is to the subset query together with the template built
			// above.
			int fFlags = 260;
			List lTables = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(
					store, sRepositoryFQID, "Group", fFlags, sb.toString());
			lObjects = new ArrayList(lTables.size());
			for (int iTable = 0; iTable < lTables.size(); iTable++)
			{
				// Every returned Group is wrapped as an IT data mart logical object, and the
				// results keep the query order.
				lObjects.add(createItemFromMetadataObject((Group)lTables.get(iTable)));
			}

			return lObjects;
		} finally
		{
			store.dispose();
		}
	}

	public List getPropertyTabs(LogicalObjectInterface lob, Root mdo, Config config)  throws MdException, RemoteException
	{
		// This flag is passed only to the general tab.
		boolean bDIStudio = Workspace.getWorkspace().getApplicationChecksProjectRepository();
		
		//general tab
		List lTabs = new ArrayList(2);
		ITDataMartGeneralTab tabGeneral;
		tabGeneral = new ITDataMartGeneralTab(
			mdo,
			"",
			false,
			false,
			true,
			bDIStudio, m_factory);
		tabGeneral.setName(RB.getStringResource("ITDatamartObjectFactory.General.txt"));
		lTabs.add(tabGeneral);
		
		// notes tab
		lTabs.add(new JOMANotesTab(mdo));
		
		// extended attributes tab
		WAExtAttrPropertyTab tabEA = new WAExtAttrPropertyTab(mdo);
		tabEA.setName(RB.getStringResource("ITDatamartObjectFactory.ExtendedAttributes.txt"));
		lTabs.add(tabEA);
		
		// advanced tab: archive, creation, access details
		WAPropertyTab tabAdvanced = new WsGenericGeneralPropertyTab(mdo);
		tabAdvanced.setName(RB.getStringResource("ITDatamartObjectFactory.Advanced.txt"));
		lTabs.add(tabAdvanced);
		
		return lTabs;
	}

    /**
     * Returns the menu actions available when one object is selected.
     * 
     * @param lobData the logical obj that has the focus
     * @param mdoData the md obj that has the focus
     * @param config the configuration that can provide additional properties about 
     *        the logical/md objects
     * @return an ordered array of actions to include on the application's menu bar.
     */
	public Action[] getActions(
		LogicalObjectInterface lobData,
		Root mdoData,
		Config config)
	{
        return NO_ACTIONS;
	}

    /**
     * Returns the menu actions available when multiple objects are selected.
     * 
     * @param aLogicalObjects the selected logical objs
     * @param aObjects the selected md objs
     * @param config the configuration that can provide additional properties about 
     *        the logical/md objects
     * @return an ordered array of actions to include on the application's menu bar.
     */
	public Action[] getActions(LogicalObjectInterface[] aLogicalObjects, Root[] aObjects, Config config)
	{
        return NO_ACTIONS;
	}
}
