/*
 * Manages portfolio group trees by building argument maps for named routines, which it runs
 * through the inherited execute helpers, and by staging node, portfolio association and parameter
 * rows into work tables through a DataSetWriter. Reading a tree loads its nodes and then a
 * parameter lookup table and each parameter table, and hangs every value row on its node under a
 * ParameterKey of parameter_rk and table name. Saving runs the other way: node lists are keyed by
 * node_rk, with portfolio nodes negated, and each parameter list becomes a ParameterKey map.
 * writeParamLookupTable, writeTempPortfolioGroup and writeTempNewParams then fill the work tables,
 * and only after that does the save routine run. The DataSetWriter must be set before any staging
 * call, and the work table names are fixed constants that every save in a session reuses.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SubmitUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Node maps passed in and out are keyed by node_rk, with portfolio nodes stored under the negated
 * rk so they cannot clash with group nodes of the same number.
 */
public class DefaultPortfolioGroupManager extends MvaBridge implements PortfolioGroupManager
{

    protected static final String TMP_PARAMETER_X_PF_GROUP_NODE = "tmp_parameter_x_pf_group_node";
    protected static final String NEW_GROUP_RK = "new_group_rk";

    protected static final String PF_REGISTRY_X_PF_GROUP_NODE = "pf_registry_x_pf_group_node";
    protected static final String PORTFOLIO_GROUP_NODE = "portfolio_group_node";
    /**
     * Besides naming the parameter link table, this name is the source of the portfolio
     * association table name: replacing "parameter" gives "rd_conf.pf_registry_x_pf_group_node".
     */
    protected static final String RD_CONF_PARAMETER_X_PF_GROUP_NODE = "rd_conf.parameter_x_pf_group_node";

    /**
     * Routine names passed to the MvaBridge execute helpers; each routine reads the argument keys
     * that the calling method puts into its args map.
     */
    protected static final String PORTFOLIO_GROUP_TREE_RETRIEVER = "portfolioGroupTreeRetriever";
    protected static final String PORTFOLIO_GROUP_TREES_RETRIEVER = "portfolioGroupTreesRetriever";
    protected static final String PORTFOLIO_GROUP_TREE_CREATOR = "portfolioGroupTreeCreator";
    protected static final String PORTFOLIO_GROUP_TREE_DELETER = "portfolioGroupTreeDeleter";
    protected static final String ASSOCIATED_GROUP_NODES_RETRIEVER = "associatedGroupNodesRetriever";
	protected static final String ASSOCIATED_GROUP_NODES_RETRIEVER_MULTI = "associatedGroupNodesForMultiRetriever";

    protected static final String PORTFOLIO_GROUP_NODES_UPDATER = "portfolioGroupNodesUpdater";
    protected static final String PORTFOLIO_ASSOCIATIONS_UPDATER = "portfolioAssociationsUpdater";
    protected static final String PORTFOLIO_GROUP_UPDATER = "portfolioGroupUpdater";
    
    protected static final String PORTFOLIO_GROUP_CREATOR = "portfolioGroupCreator";
    protected static final String PORTFOLIO_GROUP_INFO_RETRIEVER = "portfolioGroupInfoRetriever";
    protected static final String ASSOCIATED_PORTFOLIOS_RETRIEVER = "associatedPortfoliosRetriever";
    protected static final String PARAMETER_TABLES_LIST_RETRIEVER = "parameterTablesListRetriever";
    protected static final String SAVE_PORTFOLIO_GROUP = "savePortfolioGroup";
	protected static final String SAVE_PORTFOLIO_GROUP_AS = "savePortfolioGroupAs";
	protected static final String GROUP_TREE_RETRIEVER = "groupTreeRetriever";
	protected static final String GROUP_TREE_DUPLICATER = "groupTreeDuplicater";
	protected static final String PORTFOLIO_GROUPS_WITH_MAPPED_PFS_RETRIEVER = "portfolioGroupsWithMappedPfsRetriever";
	protected static final String PORTFOLIO_MAPPING_RETRIEVER = "portfolioMappingRetriever";
	

    /**
     * PF_TABLE is the dataset that getPortfolioGroupsWithMappedPortfolios creates and hands to its
     * routine as INPUT_DS.
     */
    protected static final String PGN_TABLE = "PGN_TABLE";
    /**
     * The save methods stage these fixed work tables and then pass their names to the save
     * routines, so the staging code and the routines must agree on them.
     */
    protected static final String TMP_PGN = "work.tmp_portfolio_group_node";
    protected static final String TMP_PFXPGN = "work.tmp_pf_registry_x_pf_group_node";
	protected static final String PF_TABLE = "PF_TABLE";
	
	/**
	 * GENERIC runs whatever QUERY argument it is given and is used to read back the temp tables
	 * during retrieval; CHAR_COLUMNS_RETRIEVER returns rows whose "name" column lists character
	 * columns.
	 */
	protected static final String GENERIC = "generic";
	protected static final String CHAR_COLUMNS_RETRIEVER = "charColumnsRetriever";

	/**
	 * TMP_PX is written by writeParamLookupTable. TMP_PTYPES is written by
	 * writeTempParameterTableList and is also the result table of getParameterTables, so whichever
	 * runs later overwrites it.
	 */
	protected static final String TMP_PX = "work.tmp_parameter_x_pf_group_node";
	protected static final String TMP_PTYPES = "work.tmp_param_tbl_list";

    /**
     * The value under this key is a List of rows in the public methods and a Map keyed by
     * ParameterKey inside the save and retrieve paths.
     */
    protected static final String PARAMETER_LIST_KEY = "parameters";
    protected static final String GROUP_KEY = "group_rk";
    protected static final String NODE_KEY = "node_rk";
    protected static final String PARENT_NODE_KEY = "parent_node_rk";
    protected static final String PORTFOLIO_KEY = "portfolio_rk";
    protected static final String PARAMETER_KEY = "parameter_rk";
	protected static final String PARAMETER_TABLE_NAME = "parameter_tab_nm";
	protected static final String TMP_PARAMETER_TABLE_NAME = "tmp_parameter_tab_nm";
    /**
     * NODE_TYPE and GROUP_TYPE both name the "type" column: one for tree node rows, the other for
     * mapping rows in getPortfolioMappings.
     */
    protected static final String NODE_TYPE = "type";
    protected static final String GROUP_TYPE = "type";
    protected static final String GROUP_SUBTYPE = "subtype";
	protected static final String GROUP_NODE_LABEL = "label";
	protected static final String GROUP_NODE_PATH = "path";
	protected static final String TABLE_NEW_PARAMETER = "TABLE_NEW_PARAMETER"; //TABLE_NEW_PARAMETER acts like table name in parameter keys for parameters newly added to a node
    /**
     * Keys of the rows for new parameters, one row per column of a new parameter row; they are
     * lowercased when listed as character columns.
     */
    protected static final String VAR_KEY = "VAR_KEY";
    protected static final String VAR_VALUE = "VAR_VALUE";

    /**
     * Values of the type column. Rows of PORTFOLIO_TYPE get negated map keys and become
     * association rows when the tree is saved.
     */
    protected static final String PORTFOLIO_TYPE = "Portfolio";
    protected static final String GROUP_TREE_NODE_TYPE = "Group";

	/**
	 * Injected through setDataSetWriter; every staging method dereferences it, so it must be set
	 * before a save or a mapped-portfolio lookup.
	 */
	private DataSetWriter _dataSetWriter;

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.risk.rmx.PortfolioGroupManager#createPortfolioGroupTree(com.ralnoro.risk.common.RiskSession, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public  Map<String, Object> createPortfolioGroupTree(RiskSession session, String type, String name, String description) throws Exception
    {
        // Name and description are escaped for macro arguments, while type is passed unchanged;
        // TABLE names work.temp_result as the routine's result table.
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("TABLE","work.temp_result");
        args.put("TYPE",type);
        args.put("NAME",SubmitUtils.escapeForMacroArgument(name));
        args.put("DESCRIPTION",SubmitUtils.escapeForMacroArgument(description));

        return executeWithMapResult(session, PORTFOLIO_GROUP_TREE_CREATOR, args);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.risk.rmx.PortfolioGroupManager#getPortfolioGroupInfo(com.ralnoro.risk.common.RiskSession, int)
     */
    @Override
    public Map<String, Object> getPortfolioGroupInfo(RiskSession session, int id) throws Exception
    {
        // savePortfolioGroupAs and duplicateGroupTree also call this method to return the info of
        // the group they just created.
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("TABLE","work.temp_result");
        args.put("ID", id);

        return executeWithMapResult(session, PORTFOLIO_GROUP_INFO_RETRIEVER, args);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.risk.rmx.PortfolioGroupManager#deletePortfolioGroupTree(com.ralnoro.risk.common.RiskSession, int)
     */
    @Override
    public void deletePortfolioGroupTree(RiskSession session, int id) throws Exception
    {
        // Only the ID is passed; no result table is named and nothing is returned.
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("ID",id);

        execute(session, PORTFOLIO_GROUP_TREE_DELETER, args);
    }

     /* (non-Javadoc)
     * @see com.ralnoro.solutions.risk.rmx.PortfolioGroupManager#getPortfolioGroupTree(com.ralnoro.risk.common.RiskSession, int)
     */
	@Override
	public Map<Integer, Map<String, Object>> getPortfolioGroupTree(RiskSession session, int id) throws Exception{
		// retrieveGroupTree hands back each node's parameters as a Map keyed by ParameterKey; the
		// loop below turns that into the List form the public API uses.
		Map<Integer, Map<String, Object>> treeNodes = retrieveGroupTree(session, id);
		// Reconstruct Map Parameters Map {(Parameter Id, Table Name), Values Map} to
		// List Parameters
		// [Values Map with PARAMETER_TAB_NM added]
        for(Map<String, Object> node : treeNodes.values()){
        	List<Map<String, Object>> newParams = new ArrayList<Map<String, Object>>();
        	Map<ParameterKey, Map<String, Object>> parameters =(Map<ParameterKey, Map<String, Object>>)node.get("parameters"); 
        	for(Map.Entry<ParameterKey, Map<String, Object>> paramEntry : parameters.entrySet()){
        		String tableName = paramEntry.getKey().getParameterTabNm();
        		Map<String, Object> paramValueRow = paramEntry.getValue();
				// The row is changed in place, so the same row object ends up in the list. Adding
				// PARAMETER_TAB_NM lets insertParameterKeys rebuild the key on save; for example
				// key (12, "rate_tbl") gives a row with PARAMETER_TAB_NM "rate_tbl".
				paramValueRow.put("PARAMETER_TAB_NM", tableName);

        		newParams.add(paramValueRow);
        	}
        	// Replacing the map with the list in the same node map means the returned treeNodes
        	// hold only the List form.
        	node.put("parameters", newParams);
        	
      }
		return treeNodes;
	}

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.risk.rmx.PortfolioGroupManager#getPortfolioGroupTrees(com.ralnoro.risk.common.RiskSession, java.lang.String)
     */
    @Override
    public List<Map<String, Object>> getPortfolioGroupTrees(RiskSession session, String groupSubType) throws Exception
    {
    	Map<String, Object> args = new HashMap<String, Object>();
        args.put("TABLE","work.temp_result");
        if (groupSubType != null) {
        	// double single quotes so the value stays inside the quoted literal
        	args.put("WHERE","subtype='" + groupSubType.replace("'", "''") + "'");
        }
        else {
        	// A constant true condition, so every tree is returned when no subtype is given.
        	args.put("WHERE","1");
        }

        return executeWithTableResult(session, PORTFOLIO_GROUP_TREES_RETRIEVER, args);
    }
    
    /**
     * Nodes returned here have no parameters entry yet; retrieveGroupTree adds an empty map to
     * each before filling it.
     */
    private Map<Integer, Map<String, Object>> getPortfolioGroupTreeWithoutParameters(RiskSession session, int id) throws Exception {
    	Map<String, Object> args = new HashMap<String, Object>();
        args.put("id",id);
        List<Map<String, Object>> groupNodeList = executeWithTableResult(session, PORTFOLIO_GROUP_TREE_RETRIEVER, args);
        
        return groupTreeListToMap(groupNodeList);
	}

    // Transform List with group nodes to Map where key is node_rk (negated for portfolio nodes) and value is row (Map with group node properties)
	private Map<Integer, Map<String, Object>> groupTreeListToMap(List<Map<String, Object>> rows) {
		 // The row objects themselves are stored, not copies, so callers that later change a node
		 // change the caller's row as well. For example a Group row with node_rk 5 gets key 5 and
		 // a Portfolio row with node_rk 5 gets key -5. Every row needs a type and an Integer
		 // node_rk, and a later row with the same key replaces an earlier one.
		 Map<Integer, Map<String, Object>> result = new HashMap<Integer, Map<String, Object>>();
         for(Map<String, Object> row : rows)
         {
             String type=row.get(NODE_TYPE).toString();
             //portfolio node_rk is prefixed with - so that node_rk doesnt collide with node_rk from node table
             int key;
             int nodeId = (Integer)row.get(NODE_KEY);
             if (type.equals(PORTFOLIO_TYPE)) {
            	 key = -nodeId;
             }
             else {
            	 key = nodeId;
             }
             result.put(key, row);
         }
         return result;
	}

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.risk.rmx.PortfolioGroupManager#updatePortfolioGroupTree(com.ralnoro.risk.common.RiskSession, int, java.util.List)
     */
	@Override
	public void updatePortfolioGroupTree(RiskSession session, int groupId, List<Map<String, Object>> nodes) throws Exception {
		// Same steps as the List overload of savePortfolioGroup: key the nodes, turn their
		// parameter lists into ParameterKey maps, then stage and save.
		Map<Integer, Map<String, Object>> mapNodes = groupTreeListToMap(nodes);
		insertParameterKeys(mapNodes);
		savePortfolioGroup(session, groupId, mapNodes);
		
	}

	// Replace the parameters list of every node by a Map keyed with ParameterKey(parameter_rk, parameter table name)
	private void insertParameterKeys(Map<Integer, Map<String, Object>> nodes) {
    	// Parameters without a table name, from TABLE_NEW_PARAMETER or with a negative parameter_rk are new;
        // their parameter_rk is set to a running index so they can be identified within the group tree
        int newParameterIndex = 1;//for indexing parameters in one Group Tree(used for parameter_rk when new parameter is made)
        // Every node, portfolio nodes included, must carry a parameters list, because each one is
        // iterated. The new-parameter counter is shared across all nodes, so new keys are unique
        // within the whole tree.
        for(Map<String, Object> node : nodes.values()){
			List<Map<String, Object>> parameters =(List<Map<String, Object>>)node.get("parameters"); 
        	Map<ParameterKey, Map<String, Object>> newParams = new HashMap<ParameterKey, Map<String, Object>>();
        	// A row with a real table name must hold an Integer parameter_rk, since it is unboxed
        	// for the sign test. Example across nodes: (table "a", rk 7), (table null, rk -1) and
        	// (TABLE_NEW_PARAMETER, rk 3) become keys (7, "a"), (1, TABLE_NEW_PARAMETER) and (2,
        	// TABLE_NEW_PARAMETER).
        	for(Map<String, Object> parameterValueRow : parameters){
        		String tableName = (String)parameterValueRow.get("PARAMETER_TAB_NM");
        		Integer parameterRk = (Integer)parameterValueRow.get(PARAMETER_KEY);
        		//TABLE_NEW_PARAMETER (table name for new parameters) or negative parameter_rk => set parameter key to be like TABLE_NEW_PARAMETER, newParameterIndex
				if (tableName == null || tableName.equals(TABLE_NEW_PARAMETER) || parameterRk < 0 ) {
        			tableName = TABLE_NEW_PARAMETER;
        			parameterRk = newParameterIndex;
        			newParameterIndex++;
        		} 
        		ParameterKey key = new ParameterKey(parameterRk, tableName);
                // The row keeps its original parameter_rk entry while the key holds the index;
                // writeTempNewParams skips that entry and writes the key's rk instead.
                parameterValueRow.remove("PARAMETER_TAB_NM"); //no need to keep parameter table name here, as it is contained in Parameter Key
            	newParams.put(key , parameterValueRow);
        	}
        	// Because the new parameters value is a Map, two rows on one node with the same key
        	// keep only the later row.
        	node.put("parameters", newParams);
        }
	}

	/**
	 * Splits the nodes into two staged tables. Portfolio nodes become association rows, while
	 * Group nodes that carry a parameters entry become node rows, and nodes of any other type are
	 * ignored. The save methods call writeParamLookupTable first, because this method renames keys
	 * in the node maps.
	 */
	public void writeTempPortfolioGroup(RiskSession session, int groupId, Map<Integer, Map<String, Object>> nodes) throws Exception{
    	List<Map<String, Object>> portfolioAssociations = new ArrayList<Map<String, Object>>();
    	List<Map<String, Object>> groupNodes = new ArrayList<Map<String, Object>>();

        for(Map<String, Object> node : nodes.values()){
            if (node.get(NODE_TYPE).toString().equals(PORTFOLIO_TYPE)) {
                // For a portfolio node, node_rk holds the portfolio rk, and the group node it
                // hangs under comes from parent_node_rk.
                Map<String, Object> portfolioAssociation = new HashMap<String, Object>();
                portfolioAssociation.put(PORTFOLIO_KEY, node.get(NODE_KEY));
                portfolioAssociation.put(GROUP_KEY, groupId);
                portfolioAssociation.put(NODE_KEY, node.get(PARENT_NODE_KEY));
                portfolioAssociations.add(portfolioAssociation);
            } else if (node.get(NODE_TYPE).toString().equals(GROUP_TREE_NODE_TYPE) && (node.get(PARAMETER_LIST_KEY) != null)) {
            	// rename name and description to the node table column names
           	 	node.put("node_nm", node.get("name"));
            	// The caller's node map is changed: after this call it has node_nm and node_desc
            	// in place of name and description.
            	node.remove("name");
            	node.put("node_desc", node.get("description"));
            	node.remove("description");
            	groupNodes.add(node);
            }
        }
        // Node rows are written before association rows; each write replaces its fixed work table.
        writeTempPortfolioGroupNodes(session,groupId, groupNodes);
        writeTempPortfolioAssociations(session, groupId, portfolioAssociations);
	}
	
	/**
	 * Copies the structure of the rd_conf association table into TMP_PFXPGN and then fills it. An
	 * empty charTypes set is passed, so no column is named as character.
	 */
	private void writeTempPortfolioAssociations(RiskSession session, int groupId,
			List<Map<String, Object>> portfolioAssociations) throws Exception {
		Set<String> charTypes = new HashSet<String>();
		String tmpTable = TMP_PFXPGN;
		String oldTable = RD_CONF_PARAMETER_X_PF_GROUP_NODE.replace("parameter", "pf_registry"); 
        _dataSetWriter.copyDataSetProperties(session, oldTable, tmpTable);
        _dataSetWriter.populateDataSet(session, tmpTable, portfolioAssociations, charTypes);
	}

	/**
	 * Creates TMP_PGN with explicit column types and lists its three text columns as character.
	 * The parameters and type entries of each node map are passed as excluded keys, since they are
	 * not columns of this table.
	 */
	private void writeTempPortfolioGroupNodes(RiskSession session, int groupId,
			List<Map<String, Object>> newNodes) throws Exception {
		Map<String, String> portfolioGroupNodeColumns =new HashMap<String, String>();
        portfolioGroupNodeColumns.put(NODE_KEY, "NUMERIC(8)");
        portfolioGroupNodeColumns.put(GROUP_KEY, "NUMERIC(8)");
        portfolioGroupNodeColumns.put(PARENT_NODE_KEY, "NUMERIC(8)");
        portfolioGroupNodeColumns.put("node_nm", "VARCHAR(256)");
        portfolioGroupNodeColumns.put("node_desc", "VARCHAR(512)");
        portfolioGroupNodeColumns.put("node_properties_cd", "VARCHAR(20)");
        portfolioGroupNodeColumns.put("sibling_no", "NUMERIC(8)");
        portfolioGroupNodeColumns.put("branch_node_rk", "NUMERIC(8)");
        Set<String> charTypes = new HashSet<String>();
        charTypes.add("node_nm");
        charTypes.add("node_desc");
        charTypes.add("node_properties_cd");
        
        Set<String> excludedKeys = new HashSet<String>();
        excludedKeys.add(PARAMETER_LIST_KEY);
        excludedKeys.add(NODE_TYPE);
        _dataSetWriter.createDataSet(session, TMP_PGN, portfolioGroupNodeColumns);
        _dataSetWriter.populateDataSet(session, TMP_PGN, newNodes, charTypes, excludedKeys);
	}

	/**
	 * Stages the association rows into work.temp_prxpgn using the structure of the rd_conf
	 * association table, then runs the association updater with that table and the group id.
	 */
	private void updatePortfolioAssociations(RiskSession session, int groupId, List<Map<String, Object>> portfolioAssociations) throws Exception {
    	Set<String> charTypes=new HashSet<String>();
        Map<String, Object> args = new HashMap<String, Object>();
        String oldTable = RD_CONF_PARAMETER_X_PF_GROUP_NODE.replace("parameter", "pf_registry"); 
        String newTable = "work.temp_prxpgn";
        _dataSetWriter.copyDataSetProperties(session, oldTable, newTable);
        _dataSetWriter.populateDataSet(session, newTable, portfolioAssociations, charTypes);
        args.put("GROUP_ID", groupId);
        args.put("TABLE",newTable);
        execute(session, PORTFOLIO_ASSOCIATIONS_UPDATER, args);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.risk.rmx.PortfolioGroupManager#getAssociatedGroupNodes(com.ralnoro.risk.common.RiskSession, int)
     */
   @Override
   public List<Map<String, Object>> getAssociatedGroupNodes(RiskSession session, int portfolioId) throws Exception
    {
		// Returns the rows of the retriever's result table for one portfolio id.
		Map<String, Object> args = new HashMap<String, Object>();
        args.put("TABLE","work.temp_result");
        args.put("ID", portfolioId);
        List<Map<String, Object>> groupNodes;
        
        groupNodes =executeWithTableResult(session, ASSOCIATED_GROUP_NODES_RETRIEVER, args);

        return groupNodes;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.risk.rmx.PortfolioGroupManager#getAssociatedGroupNodesForMultiIds(com.ralnoro.risk.common.RiskSession, int[])
     */
	@Override
	public List<Map<String, Object>> getAssociatedGroupNodesForMultiIds(
			RiskSession session, int[] portfolioIds) throws Exception {
		// An empty id array returns an empty list without running the routine.
		List<Map<String, Object>> groupNodes = new ArrayList<Map<String, Object>>();

		if (portfolioIds.length>0){
			Map<String, Object> args = new HashMap<String, Object>();
			args.put("TABLE", "work.temp_result");
			// For example {3, 7, 12} gives "[3, 7, 12]"; replacing the brackets with spaces and
			// trimming leaves "3, 7, 12" as the ID argument.
			String ids =  Arrays.toString(portfolioIds);
			ids = ids.replace(']', ' ');
			ids = ids.replace('[', ' ');
			args.put("ID", ids.trim());

			groupNodes = executeWithTableResult(session, ASSOCIATED_GROUP_NODES_RETRIEVER_MULTI, args);
		}

		return groupNodes;
	}

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.risk.rmx.PortfolioGroupManager#updatePortfolioGroup(com.ralnoro.risk.common.RiskSession, int, java.util.Map)
     */
    @Override
    public void updatePortfolioGroup(RiskSession session, int id, Map<String, Object> properties) throws Exception
    {
        // Only the name and description keys are read, and any other key is ignored. The size
        // check runs before id is added, so a map with neither key throws instead of sending an id
        // alone.
        Map<String, Object> args = new HashMap<String, Object>();
        if (properties.containsKey("name"))
        {
            String name=(String)properties.get("name");
            args.put("name", SubmitUtils.escapeForMacroArgument(name));
            
        }
        if (properties.containsKey("description"))
        {
        	String desc=(String)properties.get("description");
            args.put("description", SubmitUtils.escapeForMacroArgument(desc));
        }

        if (args.size()<1) {throw new IllegalArgumentException("invalid properties");}
        args.put("id", id);
        execute(session, PORTFOLIO_GROUP_UPDATER, args);
    }

	/**
	 * The type parameter is dropped here; the Map overload does not read its type argument.
	 */
	@Override
	public Map<String, Object> saveAsPortfolioGroupTree(RiskSession session,
			String type, String name, String description,
			List<Map<String, Object>> nodes) throws Exception {
		Map<Integer, Map<String, Object>> groupNodes = groupTreeListToMap(nodes);

		return saveAsPortfolioGroupTree(session, "type arg not used", name, description, groupNodes);
	}

	public Map<String, Object> saveAsPortfolioGroupTree(RiskSession session,
			String type, String name, String description,
			Map<Integer, Map<String, Object>> nodes) throws Exception {
		// Turns each node's parameter list into a ParameterKey map in place, as
		// savePortfolioGroupAs expects.
		insertParameterKeys(nodes);
		// The asserts run only with assertions enabled. Without them, an empty map throws
		// NoSuchElementException at next() and a missing group_rk throws on unboxing. The group rk
		// is read from whichever node the HashMap yields first, so all nodes are expected to share
		// one group_rk.
		assert nodes.size() > 0; 
		Map<String, Object> node=nodes.values().iterator().next();
		assert node.get(GROUP_KEY) != null;
		int groupRk=(Integer)node.get(GROUP_KEY);
		assert groupRk > 0;
        return savePortfolioGroupAs(session, name, description, groupRk, nodes);
	}


	/* (non-Javadoc)
     * @see com.ralnoro.solutions.risk.rmx.PortfolioGroupManager#getAssociatedPortfolios(com.ralnoro.risk.common.RiskSession, int, int)
     */
	@Override
	public List<Map<String, Object>> getAssociatedPortfolios(RiskSession session, int groupId, int nodeId) throws Exception {
        // Returns the portfolios associated with one node of one group, read from the retriever's
        // result table.
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("GROUP_ID", groupId);
        args.put("NODE_ID", nodeId);
        args.put("TABLE", "work.temp_result");
        List<Map<String, Object>> portfolios;

        portfolios = executeWithTableResult(session, ASSOCIATED_PORTFOLIOS_RETRIEVER, args);

        return portfolios;
    }
	
	@Override
	public List<Map<String, Object>> getPortfolioGroupsWithMappedPortfolios(RiskSession session,
			List<Map<String, Object>> portfolios) throws Exception {
		// Stages the input rows into PF_TABLE with a single numeric portfolio_rk column, then
		// passes that dataset to the retriever as INPUT_DS.
		Map<String, String> portfolioColumns = new HashMap<String, String>();
		portfolioColumns.put("portfolio_rk", "NUMERIC(8)");
		Set<String> charTypes = new HashSet<String>();
		
		_dataSetWriter.createDataSet(session, PF_TABLE, portfolioColumns);
		_dataSetWriter.populateDataSet(session, PF_TABLE, portfolios, charTypes);
        Map<String, Object> args = new HashMap<String, Object>();
		args.put("INPUT_DS", PF_TABLE);
        args.put("TABLE", "work.temp_result");

		List<Map<String, Object>> groups = executeWithTableResult(session, PORTFOLIO_GROUPS_WITH_MAPPED_PFS_RETRIEVER, args);

		return groups;
	}


	public void setDataSetWriter(DataSetWriter dataSetWriter)
    {
        _dataSetWriter=dataSetWriter;
    }

	@Override
	public List<Map<String, Object>> getParameterTables(RiskSession session, int groupId) throws Exception{
		// TMP_PTYPES is the same table that saves stage as the parameter table list, so this call
		// replaces any staged list.
		Map<String, Object> args = new HashMap<String, Object>();
        args.put("GROUP_ID", groupId);
        args.put("TABLE", TMP_PTYPES);
        List<Map<String, Object>> result = executeWithTableResult(session, PARAMETER_TABLES_LIST_RETRIEVER, args);
		return result;
	}

	@Override
    public Map<Integer, Map<String, Object>> retrieveGroupTree(RiskSession session, int groupId) throws Exception {
		// Create Map nodes: [Node ID, {Node Data}]. This is result which will be returned 
		Map<Integer, Map<String, Object>> groupNodes = getPortfolioGroupTreeWithoutParameters(session, groupId);
		
		// Run group tree retriever
		Map<String, Object> args = new HashMap<String, Object>();
        args.put("GROUP_ID", groupId);
        // RUN and POSTRUN are passed as empty strings.
        args.put("RUN", "");
		args.put("POSTRUN", "");
        args.put("TABLE", "work.group_tbl_list");
        // Row 0 of this result names the temp tables in its tmp_pgn, tmp_px and tmp_ptypes
        // columns; with assertions off, an empty result fails at get(0) with
        // IndexOutOfBoundsException.
        List<Map<String, Object>> result = executeWithTableResult(session, GROUP_TREE_RETRIEVER, args);
        assert result.size()> 0;

		// Query the temp tables listed by the group tree retriever
    	String base_query = "select * from ";
    	// Retrieve portfolio group nodes
		args.put("QUERY", base_query  + result.get(0).get("tmp_pgn")+";");
		List<Map<String, Object>> pgn = executeWithTableResult(session, GENERIC, args);
		// The node table is checked only for emptiness; the nodes returned still come from the
		// tree retriever above.
		if (pgn.size() == 0) {
			throw new IllegalArgumentException("Invalid group request: " + groupId);
		}
		// Retrieve parameter_x_pf_group_node 
		args.put("QUERY", base_query  + result.get(0).get("tmp_px")+";");
		List<Map<String, Object>> px = executeWithTableResult(session, GENERIC, args);
		
		// Maps each (parameter_rk, table name) pair to the group node that owns it, so value rows
		// found below can be placed on the right node.
		Map<ParameterKey, GroupNode> paramMapper = createParamLookupTable(px);
		
		// Retrieve param_tbl_list to get parameter table list
        args.put("QUERY", base_query + result.get(0).get("tmp_ptypes")+";");
        List<Map<String, Object>> ptypes = executeWithTableResult(session, GENERIC, args);

        //add empty map parameters to every GroupNode
		for(Map<String, Object> row : groupNodes.values()){
			// Each node gets an empty map first, so nodes without parameters still carry a
			// non-null parameters entry for later saves.
			row.put(PARAMETER_LIST_KEY, new HashMap<ParameterKey, Object>());
		}
		
        //Retrieve every parameter table and 
        // add parameters to corresponding group node
        for(Map<String, Object> parameterTable: ptypes) {
        	String tableName =  (String)parameterTable.get(PARAMETER_TABLE_NAME);
        	String tmpTableName =  (String)parameterTable.get(TMP_PARAMETER_TABLE_NAME);
        	assert tableName !=null;
        	assert tmpTableName!=null;
    		 
    		 // Get table data from tmp
    		 args.put("QUERY", base_query + tmpTableName+";");
			 List<Map<String, Object>> parameterValues = executeWithTableResult(session, GENERIC, args);

			 // put table data to corresponding group node parameters map which will be returned
			 for(Map<String, Object> row : parameterValues){
				 // The key pairs the row's parameter_rk with the table name from the list,
				 // matching the keys built from the link table. A value row with no link entry
				 // makes group_node null and fails at getNodeRk when assertions are off.
				 ParameterKey key = new ParameterKey((Integer)row.get(PARAMETER_KEY), tableName);
				 GroupNode group_node = paramMapper.get(key);
				 assert group_node != null; 
				 int nodeRk = group_node.getNodeRk();
				 // The owning node_rk is used directly as the key, so parameters land only on
				 // entries stored under positive keys, that is, group nodes.
				 Map<String, Object> node = groupNodes.get(nodeRk);
				 assert node != null;
				 Map<ParameterKey, Object>params = (Map<ParameterKey, Object>)node.get(PARAMETER_LIST_KEY);
				 // The whole value row, parameter_rk included, is stored as the parameter's value.
				 params.put(key, row);
			 }
        }
		return groupNodes;
	}

	@Override
	public void savePortfolioGroup(RiskSession session, int groupRk, List<Map<String, Object>> nodes) throws Exception {
		// Keys the nodes and converts their parameter lists before the Map overload stages and
		// saves them.
		Map<Integer, Map<String, Object>> groupNodes = groupTreeListToMap(nodes);
		insertParameterKeys(groupNodes);
		savePortfolioGroup(session, groupRk, groupNodes);
	}
		
	@Override
	public void savePortfolioGroup(RiskSession session, int groupRk, Map<Integer, Map<String, Object>> nodes) throws Exception {
		// Create temp parameter tables
		writeParamLookupTable(session, nodes, groupRk);
		writeTempPortfolioGroup(session, groupRk, nodes);
		Map<String, Object> args = new HashMap<String, Object>();
        // The group rk is passed as a string, unlike the other routines here that get an int.
        args.put("OLD_GROUP_RK", String.valueOf(groupRk));
        args.put("TMP_PGN", TMP_PGN); // work.tmp_portfolio_group_node table with nodes and their properties
        args.put("TMP_PFXPGN", TMP_PFXPGN); // work.tmp_pf_registry_x_pf_group_node with portfolio id, group id and parent node
        args.put("TMP_PX", TMP_PX); // work.tmp_parameter_x_pf_group_node with node and its parameters
        args.put("TMP_PTYPES", TMP_PTYPES); // work.tmp_param_tbl_list table containing list of parameter tables relevant for group tree 
        
        String tmpNewParameterTableName = TABLE_NEW_PARAMETER; 
		List<Map<String, Object>> newParameterList = writeTempNewParams(session, tmpNewParameterTableName, nodes);
        if (newParameterList == null || newParameterList.size() == 0) {
        	// When no new-parameter rows exist, NEW_PARAMS is sent as an empty string instead of a
        	// table name; in that case no dataset was written for them.
        	tmpNewParameterTableName = "";
        } 
        args.put("NEW_PARAMS", tmpNewParameterTableName); 
        execute(session, SAVE_PORTFOLIO_GROUP, args);
		
	}

	//new params => TABLE_NEW_PARAMETER table with columns    
	//| parameter_rk | var_key |  var_value | 
	
	private void writeTempNewParams(RiskSession session,
			String tmpNewParameterTableName, List<Map<String, Object>> newParamsList) throws Exception  {

		// Creates the new-parameter dataset under the given bare name with three columns. The
		// character column names are the lowercased VAR_KEY and VAR_VALUE.
		Map<String, String> tempTableListColumns =new HashMap<String, String>();
		tempTableListColumns.put("PARAMETER_RK", "NUMERIC(8)");
		tempTableListColumns.put("VAR_KEY", "VARCHAR(32)");
		tempTableListColumns.put("VAR_VALUE", "VARCHAR(40)");
		Set<String> charTypes = new HashSet<String>();
		charTypes.add(VAR_KEY.toLowerCase());	
		charTypes.add(VAR_VALUE.toLowerCase());
		
		_dataSetWriter.createDataSet(session, tmpNewParameterTableName, tempTableListColumns);
		_dataSetWriter.populateDataSet(session, tmpNewParameterTableName, newParamsList, charTypes);
		
	}

	private List<Map<String, Object>> writeTempNewParams(RiskSession session,
			String tableNewParameter,
			Map<Integer, Map<String, Object>> nodes) throws Exception {
		// Flattens every new parameter into one row per column. For example key (2,
		// TABLE_NEW_PARAMETER) with row {parameter_rk: -1, rate: "0.5", tenor: 12} gives rows (2,
		// "rate", "0.5") and (2, "tenor", "12").
		List<Map<String, Object>> newParameterList = new ArrayList<Map<String, Object>>();

		//iterate through parameters Map and get parameter values for TABLE_NEW_PARAMETER
		for(Map<String, Object> node : nodes.values()){
			Map<ParameterKey, Map<String, Object>>parameters = (Map<ParameterKey, Map<String, Object>>)node.get(PARAMETER_LIST_KEY);
			for(Map.Entry<ParameterKey, Map<String, Object>> entry : parameters.entrySet()){
				// Keys built by insertParameterKeys always have a table name, so this comparison
				// sees no null names on the save path.
				if (entry.getKey().getParameterTabNm().equals(tableNewParameter)) {
					for(Map.Entry<String,Object> paramValues : entry.getValue().entrySet()){
						Map<String, Object> tmpNewTableRow = new HashMap<String, Object>();
						tmpNewTableRow.put(PARAMETER_KEY, entry.getKey().getParameterRk());
						tmpNewTableRow.put(VAR_KEY, paramValues.getKey());
						// values are written as text, regardless of the column type
						tmpNewTableRow.put(VAR_VALUE, paramValues.getValue() == null ? null : paramValues.getValue().toString());
						
						// The row's own parameter_rk entry is skipped, because the key's index
						// already fills the parameter_rk column.
						if(!paramValues.getKey().equals(PARAMETER_KEY)) {
							newParameterList.add(tmpNewTableRow);
						}
						
					}
				}
			}
		}
		//populate TABLE_NEW_PARAMETER table if parameters to be inserted exist
		if (newParameterList.size() > 0) {
			writeTempNewParams(session, tableNewParameter, newParameterList);
		}
		// Never returns null, so callers need only the size check.
		return newParameterList;
	}

	@Override
    public Map<String, Object> savePortfolioGroupAs(RiskSession session, String newName, String newDesc, int groupRk, Map<Integer, Map<String, Object>> nodes) throws Exception {
		// Stages the same work tables as savePortfolioGroup, in the same order, and adds the
		// escaped new name and description.
		writeParamLookupTable(session, nodes, groupRk);
		writeTempPortfolioGroup(session, groupRk, nodes);
		Map<String, Object> args = new HashMap<String, Object>();
        args.put("OLD_GROUP_RK", String.valueOf(groupRk));
        args.put("TMP_PGN", TMP_PGN);
        args.put("TMP_PFXPGN", TMP_PFXPGN);
        args.put("TMP_PX", TMP_PX);
        args.put("TMP_PTYPES", TMP_PTYPES);
        args.put("NEW_NAME",SubmitUtils.escapeForMacroArgument(newName)); 
        args.put("NEW_DESC", SubmitUtils.escapeForMacroArgument(newDesc)); 

        String tmpNewParameterTableName = TABLE_NEW_PARAMETER; 
		List<Map<String, Object>> newParameterList = writeTempNewParams(session, tmpNewParameterTableName, nodes);
        if (newParameterList == null || newParameterList.size() == 0) {
        	tmpNewParameterTableName = "";
        } 
        args.put("NEW_PARAMS", tmpNewParameterTableName); 

        // The routine's NEW_GROUP_RK value is read as a Double and truncated by intValue before
        // the new group's info is fetched.
        Double newGroupRk = (Double)executeWithSingleResult(session, SAVE_PORTFOLIO_GROUP_AS, args, NEW_GROUP_RK);
        return getPortfolioGroupInfo(session, newGroupRk.intValue());
	}
	
	private Map<ParameterKey, GroupNode> createParamLookupTable(List<Map<String, Object>> px) {
		// Each link row must hold Integer parameter_rk, group_rk and node_rk. If two rows share a
		// (parameter_rk, table name) pair, the later row's GroupNode wins.
		Map<ParameterKey, GroupNode> result = new HashMap<ParameterKey, GroupNode>();
		for(Map<String, Object>row : px){
			int parameterRk = (Integer)row.get(PARAMETER_KEY);
			ParameterKey key = new ParameterKey(parameterRk, (String)row.get(PARAMETER_TABLE_NAME));
			int groupRk = (Integer)row.get(GROUP_KEY);
			int nodeRk = (Integer)row.get(NODE_KEY);
			GroupNode group_node = new GroupNode(groupRk, nodeRk);
			result.put(key, group_node);
		}
		return result;
	}
	
	@Override
    public Map<ParameterKey, GroupNode> writeParamLookupTable(RiskSession session, Map<Integer, Map<String, Object>> groupTree, int groupRk) throws Exception {
		// A single pass over the tree builds three things: the returned key-to-node map, the rows
		// for TMP_PX, and the value rows grouped by parameter table.
		Map<ParameterKey, GroupNode> result = new HashMap<ParameterKey, GroupNode>();
		List<Map<String, Object>> tableRows= new ArrayList<Map<String, Object>>();
		Map<String, List<Map<String, Object>>> parameterTableValues = new HashMap<String, List<Map<String, Object>>>();
		//for old (existing Parameters) Parameter Key is ParameterKey(parameter_rk, parameter table name)
		//for new (to be added) parameters Parameter Key is ParameterKey(parameter_rk == index,TABLE_NEW_PARAMETER (default-defined value))
        for(Map<String, Object> node : groupTree.values()){
        	// node_rk is read from the row, not from the map key, so a portfolio node's rows carry
        	// its positive rk.
        	int nodeRk = (Integer)node.get(NODE_KEY);
			Map<ParameterKey, Map<String, Object>> parameters =(Map<ParameterKey, Map<String, Object>>)node.get(PARAMETER_LIST_KEY); 
        	for(ParameterKey key : parameters.keySet()){
        		result.put(key, new GroupNode(groupRk, nodeRk));
        		Map<String, Object> oneRow = new HashMap<String, Object>(); 
        		// The link row values are stored as strings, with the table name taken from the
        		// key.
        		oneRow.put(PARAMETER_KEY, String.valueOf(key.getParameterRk()));
        		oneRow.put(GROUP_KEY, String.valueOf(groupRk));
        		oneRow.put(NODE_KEY, String.valueOf(nodeRk));
        		oneRow.put(PARAMETER_TABLE_NAME, key.getParameterTabNm());
        		tableRows.add(oneRow);
        		
        		Map<String, Object> parameterValue = parameters.get(key);
        		// The name is checked before it is used to build rd_conf and work table names
        		// below; TABLE_NEW_PARAMETER itself passes the check.
        		String tableType = requireTableName(key.getParameterTabNm());
        		
        		if (parameterTableValues.get(tableType) == null) {
        			parameterTableValues.put(tableType, new ArrayList<Map<String, Object>>());
        		}
        		
        		List<Map<String, Object>> parameterTableRows = parameterTableValues.get(tableType);
        		parameterTableRows.add(parameterValue);
        	}
        }
        String tempTableName = TMP_PX;
        // TMP_PX takes its structure from the rd_conf link table, and that table's character
        // columns are looked up before the rows are written.
        _dataSetWriter.copyDataSetProperties(session, RD_CONF_PARAMETER_X_PF_GROUP_NODE, tempTableName);
        Map<String, Object> char_args = new HashMap<String, Object>();
        char_args.put("LIBNAME","RD_CONF");
        char_args.put("TABLE","PARAMETER_X_PF_GROUP_NODE");
        Set<String> charTypes = toSetString(executeWithTableResult(session, CHAR_COLUMNS_RETRIEVER, char_args));
        _dataSetWriter.populateDataSet(session, tempTableName, tableRows, charTypes);

        // Writes the parameter table list before the tables it names; the list leaves out
        // TABLE_NEW_PARAMETER.
        writeTempParameterTableList(session, parameterTableValues.keySet());
        
        for(String paramTable: parameterTableValues.keySet()){
        	// New parameters have no rd_conf table; writeTempNewParams writes them separately.
        	if (paramTable.equals(TABLE_NEW_PARAMETER)) {
        		continue;
        	}
        	// For example "rate_tbl" gives rd_conf.rate_tbl as the structure source and
        	// work.tmp_rate_tbl as the staged table, the same name writeTempParameterTableList
        	// records.
        	String fullTableName = "rd_conf." + paramTable;
        	tempTableName = "work.tmp_" + paramTable;
        	// char_args is reused: LIBNAME stays RD_CONF and only TABLE changes for each parameter
        	// table.
        	char_args.put("TABLE", paramTable);
        	_dataSetWriter.copyDataSetProperties(session, fullTableName, tempTableName);
        	Set<String> paramCharTypes = toSetString(executeWithTableResult(session, CHAR_COLUMNS_RETRIEVER, char_args));
        	List<Map<String, Object>> tableValues = parameterTableValues.get(paramTable);
        	_dataSetWriter.populateDataSet(session, tempTableName, tableValues, paramCharTypes);
        }
        
        // A key found on two nodes keeps the GroupNode of whichever node was visited last.
        return result;
	}

	// Parameter table names are used as SAS member names in rd_conf and work
	private static String requireTableName(String tableName) {
		// For example "rate_tbl" passes, while null, an empty name or "rd_conf.x" are rejected,
		// the last because of the dot.
		if (tableName == null || !tableName.matches("[A-Za-z_][A-Za-z0-9_]*")) {
			throw new IllegalArgumentException("Invalid parameter table name: " + tableName);
		}
		return tableName;
	}

	private void writeTempParameterTableList(RiskSession session, Set<String> keySet) throws Exception {
		// Writes one row per staged parameter table, pairing its name with its work copy;
		// retrieveGroupTree reads these same two columns back.
		List<Map<String, Object>> tempParamTableListEntries = new ArrayList<Map<String, Object>>();
		
		for(String tableName : keySet){
			if (!tableName.equals(TABLE_NEW_PARAMETER)) {
				Map<String, Object> parameterTableRow = new HashMap<String, Object>(); 
				String tmpTableName = "work.tmp_" + tableName;
				parameterTableRow.put(PARAMETER_TABLE_NAME, tableName);
				parameterTableRow.put(TMP_PARAMETER_TABLE_NAME, tmpTableName);
				tempParamTableListEntries.add(parameterTableRow);
			}
		}
		
		Map<String, String> tempTableListColumns =new HashMap<String, String>();
        // The temp name column is 50 wide because the "work.tmp_" prefix adds 9 characters, so a
        // 40-character name becomes 49.
        tempTableListColumns.put(PARAMETER_TABLE_NAME, "VARCHAR(40)");
        tempTableListColumns.put(TMP_PARAMETER_TABLE_NAME, "VARCHAR(50)");
        Set<String> charTypes = new HashSet<String>();
        charTypes.add(PARAMETER_TABLE_NAME);
        charTypes.add(TMP_PARAMETER_TABLE_NAME);

        // TMP_PTYPES is recreated on every call, even when only new parameters exist and no rows
        // are written.
        _dataSetWriter.createDataSet(session, TMP_PTYPES, tempTableListColumns);
        _dataSetWriter.populateDataSet(session, TMP_PTYPES, tempParamTableListEntries, charTypes);
	}

	/**
	 * Lowercases each "name" value so the sets match the lowercase column keys; a row without a
	 * name fails on toLowerCase when assertions are off.
	 */
	Set<String> toSetString(List<Map<String, Object>> table) {
		Set<String> result = new HashSet<String>();
		for(Map<String, Object> row : table){
			String name = (String)row.get("name");
			assert name !=null;
			result.add(name.toLowerCase());
		}
		return result;
	}

    @Override
	public Map<String, Object> duplicateGroupTree(RiskSession riskSession, int sourceGroupId, String newName, String newDescription) throws Exception {
		// No staging happens here; the routine copies the source group under the escaped new name
		// and description, and the new rk is read as a Double.
		Map<String, Object> args = new HashMap<String, Object>();
        args.put("SOURCE_GROUP_RK", sourceGroupId);
        args.put("NAME",SubmitUtils.escapeForMacroArgument(newName));
        args.put("DESCRIPTION",SubmitUtils.escapeForMacroArgument(newDescription));
        args.put("TABLE", "work.group_tbl_list");
        Double newGroupRk = (Double)executeWithSingleResult(riskSession, GROUP_TREE_DUPLICATER, args, NEW_GROUP_RK);
		return getPortfolioGroupInfo(riskSession, newGroupRk.intValue());
	}

	@Override
	public Map<Integer, List<Map<String, String>>> getPortfolioMappings(
			RiskSession session) throws Exception {
		// Groups the mapping rows by portfolio_rk, creating each list the first time its rk
		// appears. For example, two rows for portfolio 4 give {4: [first, second]}.
		Map<Integer, List<Map<String, String>>> result = new HashMap<Integer, List<Map<String, String>>>();
        Map<String, Object> args = new HashMap<String, Object>();
        List<Map<String, Object>> mappings = executeWithTableResult(session, PORTFOLIO_MAPPING_RETRIEVER, args);
        
        for( Map<String, Object> row : mappings) {
        	Integer portfolio_rk = (Integer)row.get("portfolio_rk");
        	List<Map<String, String>>mappingList = result.get(portfolio_rk);
        	if ( null == mappingList) {
        		mappingList = new ArrayList<Map<String, String>>();
        		result.put(portfolio_rk, mappingList);
        	}
        	Map<String, String> singleMapping = new HashMap<String, String>();
        	singleMapping.put(GROUP_SUBTYPE, (String)row.get(GROUP_SUBTYPE));
        	singleMapping.put(GROUP_TYPE, (String)row.get(GROUP_TYPE));
        	// The path entry is filled from the row's label column.
        	singleMapping.put(GROUP_NODE_PATH, (String)row.get(GROUP_NODE_LABEL));
        	mappingList.add(singleMapping);
        }
        return result;
	}
}
