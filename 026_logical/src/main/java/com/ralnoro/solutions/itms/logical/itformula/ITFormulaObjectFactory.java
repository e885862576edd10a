/*
 * Builds formula logical objects and their user interface pieces for one formula type and one
 * metadata factory. Each Document read from the repository is wrapped in an ITFormulaLogicalObject
 * bound to that type and factory. Listing reads all formulas in a repository with one templated
 * query, and the property sheet is a fixed set of four tabs. Upgrade actions are offered only for
 * a single selected object of the formula public type.
 */
package com.ralnoro.solutions.itms.logical.itformula;

import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalObjectInterface;
import com.ralnoro.metadata.logical.ObjectFactoryInterface;
import com.ralnoro.metadata.logical.visuals.Config;
import com.ralnoro.metadata.logical.visuals.UpgradeLogicalObjectVersionAction;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.wadmin.visuals.JOMANotesTab;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.visuals.WsGenericGeneralPropertyTab;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;

public class ITFormulaObjectFactory implements ObjectFactoryInterface
{
	private ITFormulaType m_type;
	private Factory m_factory;
	
	
	public ITFormulaObjectFactory( ITFormulaType type, Factory factory )
	{
		m_type 		= type;
		m_factory 	= factory;
	}

	public Factory getFactory()
	{
		return m_factory;
	}
	public LogicalObjectInterface createItemFromMetadataObject( Root mdo ) throws RemoteException
	{
		// The cast requires every Root passed in to be a Document; any other object fails with a
		// ClassCastException.
		return new 	ITFormulaLogicalObject( (Document)mdo, m_type, m_factory);
	}
	
	public List getAllObjects( String sRepositoryFQID ) throws MdException, RemoteException
	{
		MdObjectStore store = null;
		try
		{
			store = Workspace.getMdFactory().createObjectStore(null, "Formula:getAllObjects()");

			// The template names the type's metadata element followed by the factory's required
			// attributes; with metadata type Document it reads "<Templates><Document " plus those
			// attributes plus "/></Templates>".
			StringBuffer sb = new StringBuffer();
			sb.append("<Templates><");
			sb.append(m_type.getMetadataType()).append(" ");
			sb.append(m_factory.getTemplateFormOfRequiredAndNeededAttributes(m_type));
			sb.append("/></Templates>");

			int fFlags = 260;

			List formulas = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(
				store,
				sRepositoryFQID,
				"Document",
				fFlags,
				sb.toString());

			List lObjects = new ArrayList(formulas.size());

			// Each returned object is wrapped in list order, giving one logical object per formula
			// in the query result.
			for( Iterator iterator = formulas.iterator(); iterator.hasNext(); )
			{
				lObjects.add(
						   createItemFromMetadataObject( (Document)iterator.next() ));	
			}

			return lObjects;
		}
		finally
		{
			// The store is disposed after the wrappers are built, and also when the query throws.
			store.dispose();
		}
	}
	
	public List getPropertyTabs( LogicalObjectInterface lob ,Root mdo, Config config )
		throws MdException, RemoteException
	{
		// The same application check result is passed to both the general tab and the expression
		// tab.
		boolean bDIStudio = Workspace.getWorkspace().getApplicationChecksProjectRepository();
		
		// The tabs are added in the order general, expression, notes, advanced.
		List lTabs = new ArrayList(6);
		//  Add the general property tab
		WAPropertyTab tabGeneral = new ITFormulaGeneralTab(mdo, "", false, false, true, bDIStudio, m_factory);
		tabGeneral.setName(RB.getStringResource("ITFormulaObjectFactory.General.txt"));
		lTabs.add(tabGeneral);
		
		//  Add the expression tab
		WAPropertyTab tabExpression = new ITFormulaExpressionTab(mdo, bDIStudio);
		tabExpression.setName(RB.getStringResource("ITFormulaObjectFactory.Expression.txt"));
		lTabs.add(tabExpression);
		
		//  Add the notes tab
		lTabs.add(new JOMANotesTab(mdo));
	
	    //  Add the advanced tab
		WAPropertyTab tabAdvanced = new WsGenericGeneralPropertyTab(mdo);
		tabAdvanced.setName(RB.getStringResource("ITFormulaObjectFactory.Advanced.txt"));
		lTabs.add(tabAdvanced);
	
		return lTabs;
	}

	public Action[] getActions(LogicalObjectInterface lobData, Root mdoData, Config config)
	{
		Action[] upgradeActions = new Action[0];
		
		// Only a non-null object whose public type equals this factory's type gets upgrade
		// actions; in every other case the empty array from above is returned.
		if ((lobData != null) && (lobData.getTypeInterface().getPublicType().equals(m_type.getPublicType()) ))
		{
			upgradeActions = UpgradeLogicalObjectVersionAction.getActions(getFactory().getFrame(), lobData, mdoData);
		}
		
		return upgradeActions;
	}

	public Action[] getActions(LogicalObjectInterface[] aLogicalObjects, Root[] aObjects, Config config)
	{
		// A multi-object selection always gets the shared empty action set, whatever is selected.
		Action[] upgradeActions = UpgradeLogicalObjectVersionAction.NO_ACTIONS;
		
		return upgradeActions;
	}
	
}
