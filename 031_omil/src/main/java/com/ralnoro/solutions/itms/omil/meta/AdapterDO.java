package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.File;
import com.ralnoro.metadata.Keyword;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Role;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.ITMSFactory;
import com.ralnoro.solutions.itms.omil.ITMSUtil;
import com.ralnoro.solutions.itms.omil.KeywordNotFoundException;

import java.util.List;
import java.util.Vector;

/**
 * This class represents the Adapter.
 * 
 */
public class AdapterDO extends DataObject {

	/**
	 * Creates the Adapterdo instance - this constructor will create a new
	 * instance of the Adapterdo object.
	 */
	public AdapterDO() {

		// The new adapter is a folder-type Tree created in the factory's current repository; it
		// gets no ITMS tree type until initialize is called.
		persisted = (Tree) MdObjectFactory.createComplexMetadataObject(
				ITMSFactory.getInstance().getStore(), (MdStore) null, "ITRM Adapter",
				"Tree", ITMSFactory.getInstance().getRepository(), null);
		((Tree) persisted).setTreeType("BIP Folder");

	}

	/**
	 * Creates the Adapterdo instance wrapping an existing Tree.
	 *@param t the Tree to wrap.
	 */
	public AdapterDO(Tree t) {
		persisted = t;
	}

	/**
	 * Create an AdapterDO instance from a CMetadata instance.
	 *@param cm the CMetadata instance; it is used as the Tree when it is one.
	 */
	public AdapterDO(CMetadata cm) {
		// The raw object is always kept in obj; persisted is set only when it is a Tree, so the
		// Tree accessors below fail on any other type.
		obj = cm;
		if (cm instanceof Tree)
			persisted = (Tree) cm;
	}

	/**
	 * Initializes this adapter. Marks the tree with an internal ITMS tree type.
	 */
	public void initialize() throws MdException {
		// getSubTree finds categories by their ITMS tree type, so the same marking on child trees
		// is what makes them locatable.
		ITMSUtil.setITMSTreeType((Tree) persisted, "ITMS:Adapter");
	}

	/**
	 * Gets the parent Tree of this Adapter.
	 *@return It will return a Tree Object instance.
	 */
	public Tree getParentTree() throws MdException {
		return ((Tree) persisted).getParentTree();
	}

	/**
	 * Sets the Parent Tree.
	 *@param tree The Parent Tree need to be updated.
	 */
	public void setParentTree(Tree tree) {
		((Tree) persisted).setParentTree(tree);
	}

	/**
	 * Gets the Template Tables available in the sub-category specified.
	 *@param category It is the sub-category/ITMSTreeType Name in which
	 *       the Template Tables are exists.
	 *@return A list of Template Tables
	 */
	public List getTemplateTables(String category) throws MdException {
		// An empty list, never null, is returned when the category does not exist.
		List vlist = new Vector(10);
		Tree subTree = this.getSubTree(category);
		if (subTree != null) {
			AssociationList association = subTree.getMembers();
			int size = association.size();
			Root treeMember = null;
			PhysicalTable pt = null;
			AssociationList tables = null;
			Role role = null;
			for (int i = 0; i < size; i++) {
				// Members are expected to be Root objects; a member of another type here raises a
				// ClassCastException.
				treeMember = (Root) association.get(i);
				if (treeMember.getCMetadataType().equalsIgnoreCase(
						"PhysicalTable")) {
					pt = (PhysicalTable) treeMember;
					tables = pt.getRoles();
					// Only the first role of a table is checked, so a TemplateTable role in any
					// later position is not found.
					if (tables.size() > 0) {
						role = (Role) (tables.get(0));
						if (role.getObjectRole().equalsIgnoreCase(
								"TemplateTable"))
							vlist.add(treeMember);
					}
				} else if (treeMember.getCMetadataType()
						.equalsIgnoreCase("File")) {
					// Files qualify by text role rather than by object role, unlike physical
					// tables.
					File file = (File) treeMember;
					String textRole = file.getTextRole();
					if (TemplateTableXMLDO.TEXTROLE.equals(textRole))
						vlist.add(treeMember);
				}
			}
			return vlist;
		} else {
			return vlist;
		}

	}

	/**
	 * Adds the Template Table to the specified category as a member.
	 *@param table The table to be added to the adapter.
	 *@param category The Category Name. It is the SubCategory in the Tree.
	 */
	public void addTemplateTable(PhysicalTable table, String category)
			throws MdException {
		Tree subTree = this.getSubTree(category);
		if (subTree != null) {
			// The association list is fetched, extended and set back so the change is written to
			// the tree.
			AssociationList members = subTree.getMembers();
			members.add(table);
			subTree.setMembers(members);
		} else {
			// An unknown category is an error here, whereas getTemplateTables returns an empty
			// list for it.
			throw new MdException(
					"No such Category, Template Table could not be added");
		}
	}

	/**
	 * Sets the Tree associated to this Adapter.
	 *@param t The Tree need to be associated to this adapter.
	 */
	public void setTree(Tree t) {
		persisted = t;
	}

	/**
	 * Returns the Tree instance associated to this instance.
	 */
	public Tree getTree() {
		return (Tree) persisted;
	}

	/**
	 * Deletes this contained adapter object together with its child trees.
	 */
	public boolean delete() throws MdException {

		// Child trees are deleted before the adapter tree itself.
		AssociationList children = getTree().getSubTrees();

		int sz = children.size();
		Tree child = null;

		for (int i = 0; i < sz; i++) {
			// Always index 0: each delete is expected to drop the child from the live list, so the
			// loop runs the size read at the start.
			child = (Tree) children.get(0);
			child.delete();
		}

		return getTree().delete();

	}

	/**
	 * Adds sub-tree to this Adapter Tree.
	 *@param category It is the name of the Tree.
	 *@param categoryType It is the ITMStreeType of the Tree.
	 */
	public void addSubTree(String category, String categoryType) throws MdException {
		// The duplicate check is by category type, not by name; a second call with the same type
		// creates nothing.
		if (getSubTree(categoryType) == null) {

			AssociationList children = this.getTree().getSubTrees();

			Tree childTree = (Tree) MdObjectFactory.createComplexMetadataObject(
					ITMSFactory.getInstance().getStore(), (MdStore) null, category,
					"Tree", ITMSFactory.getInstance().getRepository(), null);
			childTree.setTreeType("BIP Folder");
			// the ITMS tree type identifies the category within this adapter
			ITMSUtil.setITMSTreeType(childTree, categoryType);
			children.add(childTree);
			this.getTree().setSubTrees(children);
		}

	}

	/**
	 * Gets the Categories associated to this Adapter.
	 *@return AssociationList It will return the list of Trees.
	 */
	public AssociationList getSubTrees() throws MdException {
		return getTree().getSubTrees();
	}

	/**
	 * Gets the Category Tree for the specified category.
	 *@param categoryName It is the name of exact category.
	 *@return A TREE Object instance that has the KEY categoryName.
	 */
	public Tree getSubTree(String categoryName) throws MdException {
		Tree subTree = null;
		// Matching is case-insensitive and the first hit wins, so two children with the same ITMS
		// tree type hide the later one.
		AssociationList trees = this.getTree().getSubTrees();
		int size = trees.size();
		Tree t = null;
		String treeType = null;
		for (int i = 0; i < size; i++) {
			t = (Tree) trees.get(i);
			// Child trees without an ITMS tree type are skipped.
			treeType = ITMSUtil.getITMSTreeType(t);
			if (treeType != null
					&& treeType.equalsIgnoreCase(categoryName)) {
				subTree = t;
				break;
			}
		}
		return subTree;
	}

	/**
	 * Associate the Adapter with the Key.
	 *@param key It is a string value that will help to identify the Adapater from
	 *       host.
	 */
	public void setAdapterKey(String key) throws MdException {
		Keyword k = null;
		try {
			// An existing keyword of that name is reused; a new one is made only when lookup
			// fails.
			k = ITMSUtil.getKeyword(key);
		} catch (KeywordNotFoundException knfe) {
			k = ITMSUtil.createKeyword(key);
		}

		if (k != null) {
			// The key is appended, so calling this twice leaves more than one non-ITMS keyword on
			// the tree.
			AssociationList keywords = getTree().getKeywords();
			keywords.add(k);
			getTree().setKeywords(keywords);
		}
	}

	/**
	 * Gets the Key associated to the adapter representing the Adapter.
	 *@return It is a string value Key that Represents the Adapter.
	 */
	public String getAdapterKey() throws MdException {
		String adapterKey = null;
		AssociationList keywords = getTree().getKeywords();
		int size = keywords.size();
		// Every keyword other than "ITMS" overwrites the result, so the last one in the list is
		// returned; null when only "ITMS" or nothing is present.
		for (int i = 0; i < size; i++) {
			Keyword k = (Keyword) keywords.get(i);
			if (!(k.getName().equalsIgnoreCase("ITMS")))
				adapterKey = k.getName();
		}
		return adapterKey;

	}

	/**
	 * Adds ReportGroup to the group.
	 *@param groupName It is the name of the group/Report Name that will
	 *       identify the class of reports.
	 */
	public void addReportGroup(String groupName) throws MdException {
		Keyword adapterKey = null;
		AssociationList keywords = getTree().getKeywords();
		int size = keywords.size();
		// Unlike getAdapterKey, this takes the first non-ITMS keyword, so the two can disagree
		// when several keys are set.
		for (int i = 0; i < size; i++) {
			Keyword k = (Keyword) keywords.get(i);
			if (!(k.getName().equalsIgnoreCase("ITMS"))) {
				adapterKey = k;
				break;
			}
		}
		Keyword k = null;
		// Without an adapter key the group is silently not added.
		if (adapterKey != null) {
			try {
				k = ITMSUtil.getKeyword(groupName);
			} catch (KeywordNotFoundException knfe) {
				k = ITMSUtil.createKeyword(groupName);
			}

			if (k != null) {
				// Report groups are stored as keywords of the adapter key keyword, not of the
				// tree.
				keywords = adapterKey.getKeywords();
				keywords.add(k);
				adapterKey.setKeywords(keywords);
			}
		}
	}

	/**
	 * Gets the ReportGroups associated to this adapter.
	 *@return It will return a List<String> of report-names.
	 */
	public List getReportGroups() throws MdException {
		// Empty when there is no adapter key; the same keyword-selection rule as addReportGroup
		// applies.
		List repGroups = new Vector(10);
		Keyword adapterKey = null;
		AssociationList keywords = getTree().getKeywords();
		int size = keywords.size();
		for (int i = 0; i < size; i++) {
			Keyword k = (Keyword) keywords.get(i);
			if (!(k.getName().equalsIgnoreCase("ITMS"))) {
				adapterKey = k;
				break;
			}
		}
		if (adapterKey != null) {
			keywords = adapterKey.getKeywords();
			size = keywords.size();
			for (int i = 0; i < size; i++) {
				Keyword k = (Keyword) keywords.get(i);
				repGroups.add(k.getName());
			}

			return repGroups;
		} else {
			return repGroups;
		}

	}

	/**
	 * Sets the capability of MXG Capable.
	 */
	public void setSupportsMXG()throws MdException{
		Keyword tree = null;
		
		try {
			// The flag is the presence of this keyword in the ITMS property set; a repeat call
			// appends it again.
			tree = ITMSUtil.getKeyword("SupportsMXG");
		} catch (KeywordNotFoundException knfe) {
			tree = ITMSUtil.createKeyword("SupportsMXG");
		}

		if (tree != null) {
			
			AssociationList keywords = getITMSPropertySet().getKeywords();
			keywords.add(tree);

			getITMSPropertySet().setKeywords(keywords);
		}
		
	}
	/**
	 * Gets the MXG capable flag.
	 *@return boolean It will return the boolean to identify the adapter is
	 *         MXGCapble or not.
	 */
	public boolean getSupportsMXG()throws MdException{
		boolean isMXG=false;
		AssociationList keywords = getITMSPropertySet().getKeywords();
		int size = keywords.size();
		// Comparison ignores case and stops at the first match; no keyword means false.
		for (int i = 0; i < size; i++) {
			
			String name = ((Keyword) keywords.get(i)).getName();
			if(name.equalsIgnoreCase("SupportsMXG")){
				isMXG= true;
				break;
			}
		}
		return isMXG;
	}
}
