/*
 * Manages an adapter's metadata through an AdapterDO: its sub-trees, template tables grouped by
 * sub-tree type and report group, adapter key, report groups and MXG support flag. Template tables
 * are found by walking each sub-tree, asking the data object for the tables of that tree's type
 * and loading them through ITMSFactory. delete() removes those tables first, then the keywords
 * that belong to this adapter alone, and only then the adapter's own metadata.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Keyword;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.meta.AdapterDO;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class Adapter extends BusinessObject {

	public Adapter() {
		dObject = new AdapterDO();
	}
	public Adapter(CMetadata metadata) {
		dObject = new AdapterDO(metadata);
	}
	public Adapter(Tree metadata) {
		dObject = new AdapterDO(metadata);
	}
	public void dispose() throws MdException {
		dObject.dispose();
	}

	public void initialize() throws MdException {
		((AdapterDO)dObject).initialize();
		super.initialize();
	}

	public boolean delete() throws MdException {
		// First delete all the template tables, flushing the store every few deletions.

		int iterCount = 0;
		// Example: with 7 template tables the store is flushed after the fifth deletion and once
		// more after the loop for the remaining two; with 10 it flushes after the fifth and tenth
		// only, and with none it never flushes.
		int batchSize = 5;
		List templateList = getTemplateTables();
		int listSize = templateList.size();
		for (int i = 0; i < listSize; i++) {
			// Entries loaded by ITMSFactory may be business-object wrappers or plain CMetadata,
			// and each is deleted through its own type.
			if(templateList.get(i) instanceof BusinessObject) {
				((BusinessObject) templateList.get(i)).delete();
	    	}
	    	else {
	    		((CMetadata)templateList.get(i)).delete();
	    	}
	    	iterCount++;
	    	if(iterCount % batchSize == 0) {
				ITMSFactory.getInstance().getStore().updatedMetadataAll();
			}
		}
		if(iterCount % batchSize != 0) {
			ITMSFactory.getInstance().getStore().updatedMetadataAll();
		}
		
		deleteAdapterKeyword();
		
		return ((AdapterDO)dObject).delete();
	}

	/**
	 * Walks the adapter tree's keywords from the end, since a qualifying keyword is deleted in
	 * place. Returns the result of the last keyword deletion performed, or false when none
	 * qualified.
	 */
	public boolean deleteAdapterKeyword() throws MdException {
		boolean result = false;
		AssociationList keywordList = null;
		keywordList = getTree().getKeywords();

		boolean deleteKeyword = true;
		for (int i = keywordList.size() - 1; i >= 0; i--) {
			Keyword keyword = (Keyword)keywordList.get(i);
			deleteKeyword = true;
			AssociationList objList = keyword.getObjects();
			// With exactly two associated objects the keyword is kept if either is a tree that
			// loads as a different adapter, a keyword with a different id, or any other kind of
			// object.
			if(objList.size() == 2) {
				for(int j = 0; j < objList.size(); j++) {
					Object obj = objList.get(j);
					if(obj instanceof Tree) {
						Object treeObj = ITMSFactory.getInstance().loadInstance((Tree)obj);
						if(treeObj instanceof Adapter && (!((Adapter)treeObj).getId().equalsIgnoreCase(getId()))) 
							deleteKeyword = false;
					}
					else if(obj instanceof Keyword) {
						if(!((Keyword)obj).getId().equalsIgnoreCase(keyword.getId()))
							deleteKeyword = false;
					}
					else {
						deleteKeyword = false;
					}
				}
			}
			else if(objList.size() > 1) {
				deleteKeyword = false;
			}
			else if(objList.size() > 0) {
				Object treeObj = objList.get(0);
				if(treeObj instanceof Tree) {
					Object tree = ITMSFactory.getInstance().loadInstance((Tree)treeObj);
					if(tree instanceof Adapter) {
						if(((Adapter)tree).getId().equalsIgnoreCase(this.getId())) {
							AssociationList childKeywordList = keyword.getKeywords();
							for(int k = 0; k < childKeywordList.size(); k++) {
								AssociationList childObjList = ((Keyword)childKeywordList.get(k)).getObjects();
								if(childObjList.size() > 1) {
									deleteKeyword = false;
								}
								else if (childObjList.size() > 0) {
									Object temp = childObjList.get(0);
									if(!((Keyword)temp).getId().equalsIgnoreCase(keyword.getId())) {
										deleteKeyword = false;
									}
								}
							}
						}
						else {
							deleteKeyword = false;
						}
					}
				}
			}
			else {
				deleteKeyword = false;
			}

			// Child keywords are removed back to front before the parent keyword itself.
			if(deleteKeyword) {
				AssociationList childKeywordList = keyword.getKeywords();
				for(int k = childKeywordList.size() - 1; k >= 0; k--) {
					Keyword temp = (Keyword)childKeywordList.get(k);
					temp.delete();
				}
				result = keyword.delete();
			}
		}
		return result;
	}

	/**
	 * Every entry of the data object's list is loaded as a Root, unlike the no-argument overload,
	 * which skips non-Root entries.
	 */
	public List getTemplateTables(String type) throws MdException {
		List returnList = new Vector(10);
		List colList = ((AdapterDO)dObject).getTemplateTables(type);
		int colListSize = colList.size();
		for(int i = 0; i < colListSize; i++) {
			returnList.add(ITMSFactory.getInstance().loadInstance((Root)colList.get(i)));
		}
		return returnList;
	}

	public List getTemplateTables() throws MdException {
		List returnList = new Vector(10);
		List treeList = getSubTrees();
		int treeListSize = treeList.size();
		Object column = null;
		Object tree = null;
		for (int j = 0; j < treeListSize; j++) {
			tree = treeList.get(j);
			List colList = ((AdapterDO)dObject).getTemplateTables(ITMSUtil.getITMSTreeType((Tree)tree));
			int colListSize = colList.size();
			for(int i = 0; i < colListSize; i++) {
				column = colList.get(i);
				if(column instanceof Root) 
					returnList.add(ITMSFactory.getInstance().loadInstance((Root)column));
			}
		}
		return returnList;
	}

	/**
	 * Tables with a null report group are left out; each key maps to a Vector of its tables in the
	 * order getTemplateTables returned them.
	 */
	public HashMap getTemplateTablesByReportGroup() throws MdException {
		List tableList = null;
		
		HashMap returnMap = new HashMap(5);
		tableList = getTemplateTables();
		Object table = null;
		String reportGroup = null;
		Vector rptGrpList = null;
		int tableListSize = tableList.size();
		for(int i = 0; i < tableListSize; i++) {
			table = tableList.get(i);
			reportGroup = ((TemplateTable)table).getReportGroup();
			if(reportGroup != null) {
				rptGrpList = (Vector) returnMap.get(reportGroup);
				if(rptGrpList == null) {
					rptGrpList = new Vector(5);
					returnMap.put(reportGroup, rptGrpList);
				}
				rptGrpList.add(table);
			}
		}
		return returnMap;
	}

	
	public Tree getParentTree() throws MdException {
		return ((AdapterDO)dObject).getParentTree();
	}

	public void setParentTree(Tree tree) {
		((AdapterDO)dObject).setParentTree(tree);
	}

	/**
	 * Stores the table's persisted PhysicalTable, not the wrapper, under the given type.
	 */
	public void addTemplateTable(TemplateTable table, String type) throws MdException {
		((AdapterDO)dObject).addTemplateTable((PhysicalTable) table.getPersisted(), type);
	}

	public void addSubTree(String name, String type) throws MdException {
		((AdapterDO)dObject).addSubTree(name, type);
	}

	public AssociationList getSubTrees() throws MdException {
		return ((AdapterDO)dObject).getSubTrees();
	}

	public Tree getSubTree(String type) throws MdException {
		return ((AdapterDO)dObject).getSubTree(type);
	}

	public void setAdapterKey(String adapterKey) throws MdException {
		((AdapterDO)dObject).setAdapterKey(adapterKey);
	}

	public String getAdapterKey() throws MdException {
		return ((AdapterDO)dObject).getAdapterKey();
	}
	
	public void addReportGroup(String reportGroup) throws MdException {
		((AdapterDO)dObject).addReportGroup(reportGroup);
	}

    public List getReportGroups() throws MdException {
    	return ((AdapterDO)dObject).getReportGroups();
	}
	
	public void setSupportsMXG() throws MdException {
		((AdapterDO)dObject).setSupportsMXG();
	}

	public boolean getSupportsMXG() throws MdException {
		return ((AdapterDO)dObject).getSupportsMXG();
	}
}
