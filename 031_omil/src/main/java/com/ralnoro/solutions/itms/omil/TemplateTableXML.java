package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.File;
import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.itms.omil.meta.TemplateTableXMLDO;

import java.util.List;

/**
 * Defines an object that contains a logical description of an atomic or
 * summarized table. Do not use this object unless you understand how Metadata
 * tree manipulation works, and note that it is only when a TemplateTableXML exists
 * in a custom tree, that a StagedTable can be created from it.
 * 
 * @see StagedTable
 */
public class TemplateTableXML extends BusinessObject {
     
	/**
	 * Instantiate a new TemplateTableXML.
	 */
	public TemplateTableXML()
	{
		dObject = new TemplateTableXMLDO();
	}

	/**
	 * Instantiate a TemplateTableXML from the base Metadata object.
	 */
	public TemplateTableXML(CMetadata md)
	{
		dObject = new TemplateTableXMLDO(md);
	}

	/**
	 * Instantiate a persisted TemplateTableXML.
	 * 
	 * @param f
	 *            The Flat File object, for example, obtained from
	 *            Tree.getRoot().
	 */
	public TemplateTableXML(File f)
	{
		dObject = new TemplateTableXMLDO(f);
	}
	
	/**
	 * Call this method to delete the Metadata and to make the object unusable.
	 */
	public void dispose() throws MdException {
		((TemplateTableXMLDO)dObject).dispose();
	}
	
	/**
	 * Dispose the TemplateTable represented by this prototype wrapper
	 */
	public void disposeTemplate() {
		((TemplateTableXMLDO)dObject).disposeTemplate();
	}	

    /**
     * Get the name of the file holding this XML template.
     */
    public String getFileName() {
        return ((TemplateTableXMLDO)dObject).getFileName();
    }

	public Adapter getAdapter() throws MdException {
		return ((TemplateTableXMLDO)dObject).getAdapter();
	}

    /**
     * Get the boolean flag indicating if this Template Table is "recommended!"
     * by the Adapter recommender for requested stat types. 
     */
    public String isRecommended() throws MdException {
        return ((TemplateTableXMLDO)dObject).isRecommended();
    }
    
    /**
     * Set the boolean flag indicating if this Template Table is "recommended!"
     * by the Adapter recommender for requested stat types. 
     */
    public void setRecommended(String recommended) throws MdException {
        ((TemplateTableXMLDO)dObject).setRecommended(recommended);
    }
    
    /**
     * Instantiate the TemplateTable from the defintion in this XML file
     */
    public TemplateTable getTemplateTable() {
    	return ((TemplateTableXMLDO)dObject).getTemplateTable();
    }
	
	/**
	 * Return a list of StagedTables that are defined by this file
	 */
	public List getStagedTables() throws MdException {
		return ((TemplateTableXMLDO)dObject).getStagedTables();
	}

	public StagedTable newStagedTable() throws MdException {
		// The template is built from the XML, used once to create the staged table, then disposed;
		// the staged table keeps a link to this file as its prototype.
		TemplateTable tt = getTemplateTable();
		StagedTable st = tt.newStagedTable();
		// Disposal happens after newStagedTable returns, so the template must not be used after
		// this point.
		disposeTemplate();
		st.setUsingPrototype(getPersisted());
		return st;
	}

	/**
	 * Same sequence as newStagedTable(); b is passed through to choose whether the Source Database
	 * tables are updated.
	 */
	public StagedTable newStagedTable(boolean b) throws MdException {		
		TemplateTable tt = getTemplateTable();
		StagedTable st = tt.newStagedTable(b);
		disposeTemplate();
		st.setUsingPrototype(getPersisted());
		return st;
	}
}
