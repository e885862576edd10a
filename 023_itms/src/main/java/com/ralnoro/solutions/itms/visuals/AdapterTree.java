package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.TreeImpl;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.visuals.util.CustomTreeNode;
import com.ralnoro.solutions.itms.visuals.util.GenericComparator;
import com.ralnoro.solutions.itms.visuals.util.TreeToolTipRenderer;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.List;

import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The AdapterTree is a heirarchical tree structure that displays the
 * adapters defined in the current repository.
 */
public class AdapterTree extends JTree implements TreeSelectionListener
{
	private static final long serialVersionUID = 1L;

	private static PluginResourceBundle bundle = new PluginResourceBundle(AdapterTree.class);

	private MdObjectStore m_store = null;

	private DefaultTreeModel m_model = null;
	private DefaultMutableTreeNode m_rootNode = null;

	// The currently selected node in the tree
	private CustomTreeNode m_selectedNode = null;

	// The previously selected node in the tree
	private CustomTreeNode m_previouslySelectedNode = null;

	// The total number of seeded adapters available in the tree
	private int m_seededAdapterCount = 0;


/**
 * Constructor which accepts the required parameters for creating an AdapterTree.
 *
 * @param store	The object store to read the adapters from
 */
	public AdapterTree(MdObjectStore store)
		throws MdException,RemoteException
	{
		m_store = store;

		// The root node is a plain DefaultMutableTreeNode, so selecting it never yields an
		// adapter.
		m_rootNode = new DefaultMutableTreeNode(bundle.getString("AdapterTree.RootNode.txt"));
		m_model = new DefaultTreeModel(m_rootNode);
		this.setModel(m_model);

		// Nodes are added before initialize() expands the root, so the adapters show when the tree
		// first appears.
		createAdapterTree();
		initialize();

		// This loop only reads each child and changes nothing.
		for (int i = 0; i < m_rootNode.getChildCount(); i++)
		{
			m_rootNode.getChildAt(i);
		}

	}

	/**
	 * Method to return number of seeded adaptres that are available in the tree
	 * @return
	 */
	public int getSeededAdapterCount()
	{
		return m_seededAdapterCount;
	}

	/**
	 * Method to return the total number of adapters that are available in the tree
	 * @return
	 */
	public int getAdapterCount()
	{
		return m_rootNode.getChildCount();
	}

/**
 * Configure the Adapter Tree.
 */
	private void initialize()
		throws MdException
	{
		// Expand the Root node
		TreePath p = new TreePath(m_model.getPathToRoot(m_rootNode));
		expandPath(p);

		// Set the model to single selection mode
		this.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

		// Set the tree ui to listen for tree selection events
		this.addTreeSelectionListener(this);

		// Set tooltips on
		ToolTipManager.sharedInstance().registerComponent(this);

		// Use a renderer that shows tool tips for the nodes
		TreeToolTipRenderer ren = new TreeToolTipRenderer(bundle.getString("AdapterTree.Tree.ToolTip.txt"));
		this.setCellRenderer(ren);
	}

/**
 * Create the actual tree structure, adding nodes to the tree model as necessary
 * @throws RemoteException
 */
	private void createAdapterTree()
		throws MdException, RemoteException
	{
		// When the adapters are added we want check to see if we are currently
		// logged in to a repository we should associate it with
		final String m_sContainerID = Workspace.getWorkspace().getDefaultRepository().getFQID();

		// Fetch as seeded -- with the currently bound Root object as the container
		// Can't specify a null container or all the adapters for all the metadata repositories will be returned
		List adapterList = ITMSDataUtil.getAdapters(m_store,
							 m_sContainerID,
							 "ITMS:Adapters", true);
		// Sort the adapter list by using the GenericComparator class
		Collections.sort(adapterList, new GenericComparator());

		Tree adapter;
		final int iSize = adapterList.size();
		for (int i = 0; i < iSize; i++)
		{
			adapter = (Tree)adapterList.get(i);

			// Only adapters with an adapter key are added to the tree
			String adapterKey = ITMSDataUtil.getExtensionValue(adapter, "ITMSAdapterKey");

			// Adapters without the ITMSAdapterKey extension are skipped and not counted, so
			// getSeededAdapterCount() always equals the root's child count.
			if (adapterKey != null)
			{
				m_seededAdapterCount += 1;

				CustomTreeNode adapterNode = new CustomTreeNode(adapter, true, true);
				m_rootNode.add(adapterNode);
			}
		}
	}

	// TreeSelectionListener methods
	public void valueChanged(TreeSelectionEvent e)
	{

		Object selectedNodeObject = this.getLastSelectedPathComponent();

		if (selectedNodeObject instanceof CustomTreeNode)
		{
			m_selectedNode = (CustomTreeNode)selectedNodeObject;
			if (m_selectedNode != null)
			{
				// If the selected object is not an adapter, do not allow
				// the selection
				final Object object = m_selectedNode.getObject();
				// Tested by exact class, not instanceof, so subclasses of TreeImpl are refused
				// too.
				if (object != null && object.getClass() == TreeImpl.class)
				{
					m_previouslySelectedNode = m_selectedNode;
				}
				else
				{
					// A refused click restores the last valid adapter; setSelectionPath fires this
					// listener again with that valid node.
					if (m_previouslySelectedNode != null)
					{
						TreePath p = new TreePath(m_model.getPathToRoot(m_previouslySelectedNode));
						this.setSelectionPath(p);
					}
					else
					{
						this.clearSelection();
					}
				}
			}
		}
		else
		{
			// Covers the root node and an empty selection, so getSelectedAdapter() then returns
			// null.
			m_selectedNode = null;
		}
	}

	/**
	 * Method to return the selected adapter object from this tree
	 * @return
	 */
	public Tree getSelectedAdapter()
	{
		Tree selectedAdapter = null;
		if (m_selectedNode != null)
		{
			// If the selected object is of the type Tree then we have
			// selected the adapter
			final Object object = m_selectedNode.getObject();
			// Uses the same exact-class test as valueChanged so both agree on what counts as an
			// adapter.
			if (object != null && object.getClass() == TreeImpl.class)
			{
				selectedAdapter = (Tree)object;
			}
		}
		return selectedAdapter;
	}
}
