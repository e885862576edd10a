/*
 * Finds an adapter's metadata Tree by its key and reads that tree's named Extensions and nested
 * ITTemplateTable files. Two constructors take a key: they search the metadata store once for
 * Extensions named by ADAPTERKEY, cache a key-to-Tree map, and keep the Tree found for that key.
 * The other constructor takes the Tree directly and does no search. Extension getters scan the
 * tree's Extensions by name. Template-table methods walk the tree depth-first, checking a tree's
 * members before its subtrees.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.IObject;
import com.ralnoro.etl.models.data.impl.BaseFile;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class Adapter
{
	/**
	 * The Extension name that getAdapterMap searches for. Each matching Extension's value is an
	 * adapter key.
	 */
	public static String ADAPTERKEY = "ITMSAdapterKey";
	private String _key = null;
	private Tree _tree = null;
	private IModel _model = null;
	/**
	 * Built lazily by getAdapterMap and kept for the life of the instance. It maps each Extension
	 * value to its owning Tree, and stays null until a search returns results.
	 */
	private HashMap _adapterMap = null;
    private OMRAdapter _omr = null;

	/**
	 * No lookup happens here, so _key stays null and getAdapterKey returns null for adapters built
	 * this way.
	 */
	public Adapter(OMRAdapter aOmr, Tree aTree, IModel model)
	{
		_tree = aTree;
		_model = model;
        _omr = aOmr;
	}
	
    public Adapter(String aAdapter, IModel model) throws RemoteException, AdapterNotFoundException
	{
        // The OMRAdapter has to exist before findAdapterTree runs, because getAdapterMap reads its
        // store.
        _omr = new OMRAdapter(model, Workspace.getMdFactory(), aAdapter);
		_model = model;
        // An unknown key, or a NullPointerException raised inside the lookup, such as from a null
        // adapter map, becomes AdapterNotFoundException.
        try {
            _tree = findAdapterTree(aAdapter);
        } catch (NullPointerException ne) {
            throw new AdapterNotFoundException(ne);
        }
        if (_tree == null) throw new AdapterNotFoundException("No adapter has the key " + aAdapter);
		_key = aAdapter;
	}

    /**
     * Works like the key-based constructor but reuses the caller's OMRAdapter instead of building
     * one from the workspace factory.
     */
    public Adapter(OMRAdapter aOmr, String aAdapter, IModel model) throws AdapterNotFoundException
    {
        _model = model;
        _omr = aOmr;
        try {
            _tree = findAdapterTree(aAdapter);
        } catch (NullPointerException ne) {
            throw new AdapterNotFoundException(ne);
        }
        if (_tree == null) throw new AdapterNotFoundException("No adapter has the key " + aAdapter);
        _key = aAdapter;
    }
    
    /**
     * Returns the first Extension whose name equals the argument exactly. A null name, no match,
     * or a metadata or remote failure (printed, not rethrown) all give null.
     */
    private Extension getExtension(String name)
    {
    	if(name == null) { return null; }
    	try
    	{
    		Iterator it = _tree.getExtensions().iterator();

    		while(it.hasNext()) 
    		{
    			Extension ext = (Extension) it.next();
    			if (name.equals(ext.getName())) { return ext; }
    		}
    	}
    	catch(com.ralnoro.metadata.remote.MdException ex)
    	{
    		ex.printStackTrace();
    	}
    	catch(RemoteException ex)
		{
    		ex.printStackTrace();
		}
		return null;

    }

    
    /**
     * Null when the Extension is missing or its value cannot be read.
     */
    private String getExtensionValue(String name)
    {
    	String result = null;
    	Extension tt = getExtension(name);
    	if(tt != null)
    	{
    		try
    		{
    			result = tt.getValue();
    		}
    		catch(RemoteException ex)
    		{
    			ex.printStackTrace();
    		}
    	}
    	return result;
    }
    
    public String getITMSTreeType()
	{
    	return this.getExtensionValue("ITMSTreeType");
	}
	

    public String getITMSStagingTransformationClass()
    {
        return getExtensionValue("ITMSStagingTransformationClass");
    }
    

    public String getITMSAdapterKey()
    {
        return _key;
    }


    public String getITRMAdapterJar()
    {
        return getExtensionValue("ITRMAdapterJar");
    }


    public String getITMSSupportsMXG()
    {
        // A missing tree reads as "N". Otherwise the value may still be null if the tree has no
        // such Extension.
        if(_tree == null) {return "N";}
        else {return getExtensionValue("ITMSSupportsMXG");}
    }
    

    public boolean supportsMXG()
    {
        // Compares ignoring case, so "y" and "Y" give true, and null gives false.
        return "Y".equalsIgnoreCase(getITMSSupportsMXG());
    }


	/**
	 * Only the first call with results builds the map; later calls return the cached map. If the
	 * search finds nothing, the map stays null and the next call searches again.
	 */
	private HashMap getAdapterMap() throws MdException, RemoteException
	{
		if(_adapterMap == null)
		{
            MdObjectStore store = _omr.getOMRStore();
			// The options select Extensions whose Name equals ADAPTERKEY, and their templates ask
			// for each Extension's owning objects and each Tree's Id and Name.
			StringBuffer buf = new StringBuffer();
			buf.append("<XMLSELECT Search=\"@Name='");
			buf.append(ADAPTERKEY);
			buf.append("'\"/>");
			buf.append("<TEMPLATES>");
			buf.append("<Extension Id=\"\" Name=\"\" Value=\"\"><OwningObject/></Extension>");
			buf.append("<Tree Id=\"\" Name=\"\"/>");
			buf.append("</TEMPLATES>");
			String sOptions = buf.toString();
            // The returned list is filtered below, so any entry that is not an Extension is
            // ignored.
            List found = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(store,ITMSDataUtil.getRepositoryFQID(null),"Extension",8588,sOptions);
			if(found.size() > 0)
			{
				Iterator extIt = found.iterator();
                _adapterMap = new HashMap();
				while(extIt.hasNext())
				{
					Object ext = extIt.next();
					if(ext instanceof Extension)
					{
						List adapters = ((Extension)ext).getOwningObjects();
						// The Extension's value becomes the map key, and each owning object that
						// is a Tree is stored under it.
						String adapterKey = ((Extension)ext).getValue();
						if(adapters.size() > 0)
						{
							Iterator ooIt = adapters.iterator();
							while(ooIt.hasNext())
							{
								Object adapter = ooIt.next();
								if(adapter instanceof Tree)
								{
									// When two Extensions have the same value, the later Tree
									// replaces the earlier one. An Extension with several Tree
									// owners ends up mapped to its last one.
									_adapterMap.put(adapterKey,adapter);
								}
							}
						}
					}
				}
			}
		}
		return _adapterMap;
	}
	
	
	public Tree getAdapterTree()
	{
		return _tree;
	}
	
	public String getAdapterKey()
	{
		return _key;
	}
	
	
	/**
	 * Returns null for an unknown key or after a printed metadata or remote failure. A null map
	 * makes the get throw NullPointerException, which reaches the calling constructor.
	 */
	private Tree findAdapterTree(String aAdapterKey)
	{
		Tree result = null;
		try
		{
			result = (Tree) this.getAdapterMap().get(aAdapterKey);
		}
		catch(MdException ex)
		{
			ex.printStackTrace();
		}
		catch(RemoteException ex)
		{
			ex.printStackTrace();
		}
		return result;
	}
	
	
	public ITTemplateTable findTemplateTable(String tableName) throws MdException, RemoteException
	{
		return findTemplateTable(_tree,tableName);
	}
	
	/**
	 * Names are compared ignoring case, and the first hit is returned. A member whose factory
	 * object is not an ITTemplateTable is skipped and the search goes on. Subtrees are searched
	 * only after all of this tree's members.
	 */
	private ITTemplateTable findTemplateTable(Tree aTree, String tableName) throws MdException, RemoteException
	{
		ITTemplateTable aTable = null;
		AssociationList mList = aTree.getMembers();
		if(mList != null)
		{
			if(mList.size() > 0)
			{
				for (int i = 0; i < mList.size(); i++)
				{
					Root rObj = (Root) mList.get(i);
					if(rObj instanceof File)
					{
						String type = ((File)rObj).getPublicType();
						if("ITTemplateTable".equals(type))
						{
							String name = rObj.getName();
							if(name != null)
							{
								if(name.equalsIgnoreCase(tableName))
								{
									IObject o = _model.getObjectFactory().createObjectFromOMRObject(rObj);
									aTable = (o instanceof ITTemplateTable) ? (ITTemplateTable) o : null;
									if(aTable != null)
									{
										aTable.setName(rObj.getName());
										aTable.setFileName(((File) rObj).getFileName());
										return aTable;
									}
								}
							}
						}
					}
				}
			}
		}
		// Subtrees are searched in list order, and the recursion stops at the first subtree that
		// yields a table.
		AssociationList sList = aTree.getSubTrees();
		if(sList != null)
		{
			if(sList.size() > 0)
			{
				for (int i = 0; i < sList.size(); i++)
				{
					Root rObj = (Root) sList.get(i);
					if (rObj instanceof Tree)
					{
						aTable = findTemplateTable((Tree)rObj, tableName);
						if(aTable != null)
						{
							return aTable;
						}
					}
				}
			}
		}
		return aTable;
	}
	

	
	
	/**
	 * Returns a new Vector in depth-first order: each tree's tables come before those of its
	 * subtrees.
	 */
	public List getTemplateTables() throws MdException, RemoteException
	{
		Vector v = new Vector();
		getTemplateTables(_tree, v);
		return v;
	}
	
	
    
	
	/**
	 * Unlike findTemplateTable, this keeps a factory object that is only a BaseFile by wrapping
	 * its ID and model in a new ITTemplateTable. Tables are appended to the caller's Vector.
	 */
	private void getTemplateTables(Tree aTree, Vector v) throws MdException, RemoteException
	{
		ITTemplateTable aTable = null;
		AssociationList mList = aTree.getMembers();
		if(mList != null)
		{
			if(mList.size() > 0)
			{
				for (int i = 0; i < mList.size(); i++)
				{
					Root rObj = (Root) mList.get(i);
					if(rObj instanceof File)
					{
						String type = ((File)rObj).getPublicType();
						if("ITTemplateTable".equals(type))
						{
							IObject o = _model.getObjectFactory().createObjectFromOMRObject(rObj);
							if(o instanceof ITTemplateTable)
							{
								aTable = (ITTemplateTable) o;
							}
							else if(o instanceof BaseFile)
							{
								aTable = new ITTemplateTable(o.getID(), o.getModel());
							}
							if(aTable != null)
							{
								aTable.setName(rObj.getName());
								aTable.setFileName(((File)rObj).getFileName());
								v.add(aTable);
							}
						}
					}
				}
			}
		}
		AssociationList sList = aTree.getSubTrees();
		if(sList != null)
		{
			if(sList.size() > 0)
			{
				for (int i = 0; i < sList.size(); i++)
				{
					Root rObj = (Root) sList.get(i);
					if(rObj instanceof Tree)
					{
						getTemplateTables((Tree)rObj, v);
					}
				}
			}
		}
		return;
	}
	
}
