/*
 * Builds an InformationMap XML document over one OLAP cube as a dom4j element tree and serializes
 * it through getCodeText. The constructor creates the section elements and wires them together.
 * ExternalResourceList hands out XR-numbered resource ids and holds the server, schema and cube
 * entries, plus the measure and dimension entries added later. DataSourceList and
 * QualifiedResourceList refer to those ids, and BusinessItemList turns each addMeasure, addMember
 * or addSet call into a DataItem and registers its name in MapFolder. Sections are attached once,
 * so items added later still appear when the root is serialized, and all ids depend on call order.
 */
package com.ralnoro.solutions.profitability.common.core.data.metadata;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;

import org.dom4j.dom.DOMElement;

/**
 * The root element; its children are the section elements built in the constructor.
 */
public class InfomapCode extends org.dom4j.dom.DOMElement
{
    private static final long serialVersionUID = 1L;

    /**
     * iServer must return a default OLAP server, whose application server and schema names become
     * the first two external resources. The cube name labels both the cube resource and the data
     * source.
     */
    public InfomapCode(String map, String cube, IMetadataService 
		    			iServer) throws ProfitabilityManagementException
    {    	
        super("InformationMap");
        this.setAttribute("label", map);
        this.setAttribute("bmid", "root");
        this.setAttribute("desc", "");
        this.setAttribute("nextDefaultID", "9");
        this.setAttribute("serverPropsID", "sasolaps91");
        this.setAttribute("ver", "9.1.2");
        
        OlapServer olapServer = iServer.getDefaultOlapServer();
        // This element is created first because the data source, qualified resource and business
        // item sections all read or draw ids from it. Its constructor takes XR0, XR1 and XR2 for
        // the server, schema and cube.
        ExternalResourceList extResElem = new ExternalResourceList(
        	olapServer.getAppServerName(), olapServer.getSchemaName(), cube);
        DataSourceList dsElem = new DataSourceList(extResElem, cube);
        QualifiedResourceList qualifiedResElem = new QualifiedResourceList(extResElem);
        MapFolder mapFldElem = new MapFolder();
        // Kept in a field so the public add methods can delegate to it. It shares the external
        // resource, qualified resource and folder elements that are attached below, so everything
        // it adds lands in those sections.
        busElem = new BusinessItemList(qualifiedResElem, extResElem, mapFldElem);
        DataLocale dataLocaleElem = new DataLocale("en", "US");
        
        // Children are added in this sequence, which fixes the order of the sections in the
        // serialized map.
        add(dsElem);
        add(busElem);
        add(qualifiedResElem);
        add(extResElem);
        add(dataLocaleElem);
        add(mapFldElem);
        
        // We add empty elements for this.
        // <ChangeHistoryList/>
        // <InformationMapAttributeList/>
        add(new org.dom4j.dom.DOMElement("ChangeHistoryList"));
        add(new org.dom4j.dom.DOMElement("InformationMapAttributeList"));
    }
    
    /**
     * Adds a ReposMeasure under the cube resource, a measure DataItem and a folder entry, all
     * named by caption.
     */
    public void addMeasure(String srcName, String caption, String format)
    {
    	busElem.addMeasure(srcName, caption, format);
    }
    
    /**
     * Adds one dimension level as a category item labeled dimName; each call consumes four new
     * resource ids.
     */
    public void addMember(String dimName, String levelName)
    {
    	busElem.addMember(dimName, levelName);
    }
    
    /**
     * Adds a named set as a category item whose expression refers to the member [setName]; no
     * external resource is created.
     */
    public void addSet(String setName)
    {
    	busElem.addSet(setName);
    }
    
    /**
     * Can be called at any point and reflects every item added so far. The XML declaration is
     * prepended here because the element's own asXML output carries none.
     */
    public String getCodeText()
    {
    	return "00000006<?xml version='1.0' encoding='UTF-8'?>" + asXML();
    }
    
    /**
     * Points the single DataSourceCube at the server, schema and cube resources by their prid, so
     * it must be built after extResElem has assigned them.
     */
    private class DataSourceList extends org.dom4j.dom.DOMElement
    {
        private static final long serialVersionUID = 1L;

		public DataSourceList(ExternalResourceList extResElem, String cubeName)
        {
			super("DataSourceList");
        	
			// <DataSourceList>
            //   <DataSourceCube label="cubeName" description="" imid="cubeName">
            //     <Server>
            //		   <ReposObjUse prid="XR#"/>
            //     </Server>
            //	   <Schema>
            // 	     <ReposObjUse prid="XR#"/>
            //     </Schema>
            //     <Cube>
            //       <ReposObjUse prid="XR#"/>
            //     </Cube>
            //   </DataSourceCube>
            // </DataSourceList>
            
            org.dom4j.dom.DOMElement dsCube = new org.dom4j.dom.DOMElement("DataSourceCube");
            add(dsCube);
            dsCube.setAttribute("label", cubeName);
            dsCube.setAttribute("description", "");
            dsCube.setAttribute("imid", cubeName);
            
            org.dom4j.dom.DOMElement olapServer = new org.dom4j.dom.DOMElement("Server");
            olapServer.add(new ReposObjUse(extResElem.getOlapServerResId()));
            dsCube.add(olapServer);
            
            org.dom4j.dom.DOMElement olapSchema = new org.dom4j.dom.DOMElement("Schema");
            olapSchema.add(new ReposObjUse(extResElem.getOlapSchemaResId()));
            dsCube.add(olapSchema);
            
            org.dom4j.dom.DOMElement cube = new org.dom4j.dom.DOMElement("Cube");
            cube.add(new ReposObjUse(extResElem.getCubeResId()));
            dsCube.add(cube);
        }        
    }
    
    /**
     * Turns each added item into a DataItem child and records it in the map folder. All three item
     * kinds draw their resultSetID from one counter, so the IDs run DII_2, DII_3 and so on across
     * measures, members and sets in call order.
     */
    private class BusinessItemList extends org.dom4j.dom.DOMElement
    {
        private static final long serialVersionUID = 1L;

		public BusinessItemList(QualifiedResourceList qualifiedResElem, 
				       ExternalResourceList extResElem, MapFolder mapFldElem)
        {
			// <BusinessItemList/>
            super("BusinessItemList");
        	this.extResElem = extResElem;
        	this.qualifiedResElem = qualifiedResElem;
        	this.mapFldElem = mapFldElem;
        }
        
        /**
         * Example on a fresh map: addMeasure(AMT, Amount, fmt) adds a ReposMeasure with prid XR3
         * under the cube. It also adds a DataItem labeled Amount with resultSetID DII_2 whose
         * expression points at XR3, and a DataItemUse with xmid root.Amount.
         */
        public void addMeasure(String srcName, String caption, String format)
        {
        	// Add new ExternalResource
        	String resid = extResElem.addMeasure(srcName, caption);
        	
            // Add the new <DataItem>
            MeasureDataItem dataItem = new MeasureDataItem(
            	caption, getNextResultSetId(), format, resid);
            add(dataItem);
            
            // The folder entry uses the caption, the same string written as the item's label and
            // imid.
            mapFldElem.addBusinessItem(caption);
        }
        
        /**
         * The qualified level id returned by addLevel becomes the target of the item's
         * QualifiedLevelUse. The item, its label and the folder entry are all named by dimName, so
         * levelName appears only in the external resource level.
         */
        public void addMember(String dimName, String levelName)
        {
        	// Add ExternalResources and QualifiedResource elem
        	String qualifiedLevelId = qualifiedResElem.addLevel(dimName, levelName);
            
        	// Add the new <DataItem>
            MemberDataItem dataItem = new MemberDataItem(
            	dimName, getNextResultSetId(), qualifiedLevelId);
            add(dataItem);
            
            mapFldElem.addBusinessItem(dimName);
        }
        
        /**
         * A set needs no resource ids; only the result set counter advances.
         */
        public void addSet(String setName)
        {
            // Add the new <DataItem>
            SetDataItem dataItem = new SetDataItem(
              setName, getNextResultSetId());
            add(dataItem);
            
            mapFldElem.addBusinessItem(setName);
        }
        
        /**
         * Base of the three item kinds. The constructor only stores the label and result set id.
         * Subclasses must call initialize after setting their own fields, because initialize calls
         * overridable hooks that read those fields; calling it from this constructor would run
         * them before the subclass fields are assigned.
         */
        private abstract class DataItem extends org.dom4j.dom.DOMElement
        {
            private static final long serialVersionUID = 1L;

    		public DataItem(String label, String resultSetId)
            {
            	super("DataItem");
            	this.label = label;
            	this.resultSetId = resultSetId;
            }
        	
        	/**
        	 * Builds the element in a fixed sequence. First come the common attributes with the
        	 * format, usage and structure hooks slotted in, then the subclass's SupportedActions
        	 * and a fixed SupportedAggregateFunctions. The subclass expression and a fixed Lookup
        	 * follow. Calling it twice would add duplicate children.
        	 */
        	protected void initialize()
        	{
        		// <DataItem label="label" description=""
        		//  imid="label" [format="format"] sortType="SORT_NONE"
        		//  usageType="..." extendedType="None"
        		//  dataItemStruct="..."
        		//  resultSetID="DII_[nResultSetId]">
        		setAttribute("label", label);
        		setAttribute("description", "");
        		setAttribute("imid", label);
        		setFormat();
        		setAttribute("sortType", "SORT_NONE");
        		setUsageType();
        		setAttribute("extendedType", "None");
        		setDataItemStruct();
        		setAttribute("resultSetID", resultSetId);
        		
        		// Add supported actions sublist
        		addSupportedActions();
        		
        		// Add supported functions sublist
        		//
        		// <SupportedAggregateFunctions 
        		//   InternalFunction.InternalAggregationAdditive="1" 
        		//   InternalFunction.InternalAggregation="1"/>
        		org.dom4j.dom.DOMElement suppAggFuncElem = 
        			new org.dom4j.dom.DOMElement("SupportedAggregateFunctions");
        		suppAggFuncElem.setAttribute("InternalFunction.InternalAggregationAdditive", "1");
        		suppAggFuncElem.setAttribute("InternalFunction.InternalAggregation", "1");
        		add(suppAggFuncElem);
        		
        		// Add the expression
        		addExpr();
        		
        		// Add the lookup
        		//
        		// <Lookup>
        		//   <LookupByDataItem/>
        		// </Lookup>
        		org.dom4j.dom.DOMElement lookupElem = 
        			new org.dom4j.dom.DOMElement("Lookup");
        		lookupElem.add(new org.dom4j.dom.DOMElement("LookupByDataItem"));
        		add(lookupElem);
        	}
        	
        	/**
        	 * By default no format attribute is written; only measures override this, so member
        	 * and set items carry none.
        	 */
        	protected void setFormat() {}
        	
        	protected abstract void setUsageType();
        	protected abstract void setDataItemStruct();
        	protected abstract void addSupportedActions();
        	protected abstract void addExpr();
        	
            private String label;
            private String resultSetId;
        }
        
        /**
         * Aggregate item whose expression is a single ReposObjUse pointing at its ReposMeasure
         * resource.
         */
        private class MeasureDataItem extends DataItem
        {
            private static final long serialVersionUID = 1L;

    		public MeasureDataItem(String label, String resultSetId, 
    							   String format, String extResId)
            {
            	super(label, resultSetId);
            	this.format = format;
            	this.extResId = extResId;
            	initialize();
            }
    		
    		protected void setFormat()
    		{
    			setAttribute("format", format);
    		}
    		
    		protected void setUsageType()
    		{
    			setAttribute("usageType", "USAGE_AGGREGATE");
    		}
    		
    		protected void setDataItemStruct()
    		{
    			setAttribute("dataItemStruct", "STRUCTURE_MEASURE");
    		}
    		
    		protected void addSupportedActions()
    		{
    			// <SupportedActions
           		//   OTHER_FORMAT="1"
           		//   USAGE_AGGREGATE="1"
           		//   USAGE_DETAIL="1"/>
    			org.dom4j.dom.DOMElement suppActElem = 
    				new org.dom4j.dom.DOMElement("SupportedActions");
    			suppActElem.setAttribute("OTHER_FORMAT", "1");
    			suppActElem.setAttribute("USAGE_AGGREGATE", "1");
    			suppActElem.setAttribute("USAGE_DETAIL", "1");
        		add(suppActElem);
    		}
    		
    		/**
    		 * Uses exprType 2 with one resource reference, whereas member and set items use
    		 * exprType 3 with their own sub-elements.
    		 */
    		protected void addExpr()
    		{
    			// <Expr>
        		//  <ResourceAwareStrExpr exprType="2" scope="2">
        		//    <ReposObjUse prid="extResId"/>
        		//  </ResourceAwareStrExpr>
        		// </Expr>
        		org.dom4j.dom.DOMElement exprElem = 
        			new org.dom4j.dom.DOMElement("Expr");
        		org.dom4j.dom.DOMElement resAwareExprElem =
        			new org.dom4j.dom.DOMElement("ResourceAwareStrExpr");
        		resAwareExprElem.setAttribute("exprType", "2");
        		resAwareExprElem.setAttribute("scope", "2");
        		resAwareExprElem.add(new ReposObjUse(extResId));
        		exprElem.add(resAwareExprElem);
    			add(exprElem);
    		}
    		
            private String format;
            private String extResId;
        }
        
        /**
         * Shared category-item behavior for members and sets: category usage, hierarchy structure,
         * the wider action list, and an exprType 3 expression whose contents come from
         * addResAwareExpr.
         */
        private abstract class BaseMemberDataItem extends DataItem
		{
            private static final long serialVersionUID = 1L;

    		public BaseMemberDataItem(String label, String resultSetId)
            {
            	super(label, resultSetId);
            }
    		
    		protected void setUsageType()
    		{
    			setAttribute("usageType", "USAGE_CATEGORY");
    		}
    		
    		protected void setDataItemStruct()
    		{
    			setAttribute("dataItemStruct", "STRUCTURE_HIERARCHY");
    		}
    		
    		protected void addSupportedActions()
    		{
        		// Adds the following
        		//
        		// <SupportedActions
        		//  OTHER_CALCULATED_MEMBER="1"
        		//  SORT_ASCENDING="1"
        		//  SORT_CRITERIA="1"
        		//  SORT_DESCENDING="1"
        		//  SORT_HIERARCHICAL_ASCENDING="1"
        		//  SORT_HIERARCHICAL_DESCENDING="1"
        		//  SORT_NONE="1"
        		//  STEP_DATABASED_FILTER="1"
        		//  STEP_MEMBER_FILTER="1"
        		//  STEP_NAVIGATE="1"
        		//  STEP_RANK="1"
        		//  USAGE_AGGREGATE="1"
        		//  USAGE_CATEGORY="1"
        		//  USAGE_DETAIL="1"/>
        		org.dom4j.dom.DOMElement suppActElem = 
        			new org.dom4j.dom.DOMElement("SupportedActions");
        		suppActElem.setAttribute("OTHER_CALCULATED_MEMBER", "1");
        		suppActElem.setAttribute("SORT_ASCENDING", "1");
        		suppActElem.setAttribute("SORT_CRITERIA", "1");
        		suppActElem.setAttribute("SORT_DESCENDING", "1");
        		suppActElem.setAttribute("SORT_HIERARCHICAL_ASCENDING", "1");
        		suppActElem.setAttribute("SORT_HIERARCHICAL_DESCENDING", "1");
        		suppActElem.setAttribute("SORT_NONE", "1");
        		suppActElem.setAttribute("STEP_DATABASED_FILTER", "1");
        		suppActElem.setAttribute("STEP_MEMBER_FILTER", "1");
        		suppActElem.setAttribute("STEP_NAVIGATE", "1");
        		suppActElem.setAttribute("STEP_RANK", "1");
        		suppActElem.setAttribute("USAGE_AGGREGATE", "1");
        		suppActElem.setAttribute("USAGE_CATEGORY", "1");
        		suppActElem.setAttribute("USAGE_DETAIL", "1");
        		add(suppActElem);
    		}
    		
    		protected void addExpr()
    		{
    			// <Expr>				
        		//  <ResourceAwareStrExpr exprType="3" scope="2">
        		//   [sub-elements]
        		//  </ResourceAwareStrExpr>
        		// </Expr>
        		org.dom4j.dom.DOMElement exprElem = 
        			new org.dom4j.dom.DOMElement("Expr");
        		org.dom4j.dom.DOMElement resAwareExprElem =
        			new org.dom4j.dom.DOMElement("ResourceAwareStrExpr");
        		resAwareExprElem.setAttribute("exprType", "3");
        		resAwareExprElem.setAttribute("scope", "2");
        		// The subclass fills the expression element before it is attached.
        		addResAwareExpr(resAwareExprElem);
        		exprElem.add(resAwareExprElem);
    			add(exprElem);
    		}
    		
    		protected abstract void addResAwareExpr(org.dom4j.dom.DOMElement resAwareExprElem);
		}
		
        /**
         * Category item for one dimension level; its expression names the qualified level and
         * appends .MEMBERS.
         */
        private class MemberDataItem extends BaseMemberDataItem
        {
            private static final long serialVersionUID = 1L;

    		public MemberDataItem(String label, String resultSetId, 
    							  String qualifiedLevelId)
            {
            	super(label, resultSetId);
            	this.qualifiedLevelId = qualifiedLevelId;
            	initialize();
            }
    		
    		protected void addResAwareExpr(org.dom4j.dom.DOMElement resAwareExprElem)
    		{
    			// Adds the following
    			//  <QualifiedLevelUse prid="qualifiedLevelId"/>
    			//  <String strValue=".MEMBERS"/>
    			org.dom4j.dom.DOMElement qualifiedLevelElem =
        			new org.dom4j.dom.DOMElement("QualifiedLevelUse");
    			qualifiedLevelElem.setAttribute("prid", qualifiedLevelId);
        		resAwareExprElem.add(qualifiedLevelElem);
    			
        		org.dom4j.dom.DOMElement stringElem =
        			new org.dom4j.dom.DOMElement("String");
        		stringElem.setAttribute("strValue", ".MEMBERS");
        		resAwareExprElem.add(stringElem);
    		}
    		
    		private String qualifiedLevelId;
    	}
    	
    	/**
    	 * Category item for a named set; its expression wraps the label in brackets, so setName
    	 * Top10 gives OlapMemValue [Top10].
    	 */
    	private class SetDataItem extends BaseMemberDataItem
        {
            private static final long serialVersionUID = 1L;

    		public SetDataItem(String label, String resultSetId)
            {
    			super(label, resultSetId);
            	this.label = label;
            	initialize();
            }
    		
    		protected void addResAwareExpr(org.dom4j.dom.DOMElement resAwareExprElem)
    		{
    			// <OlapMember OlapMemValue="[label]"/>
    			org.dom4j.dom.DOMElement olapMemberElem = 
    				new org.dom4j.dom.DOMElement("OlapMember");
    			olapMemberElem.setAttribute("OlapMemValue", 
    					"[" + label + "]");
    			resAwareExprElem.add(olapMemberElem);
    		}
    		
    		private String label;
        }
        
        /**
         * Post-increment returns the current number and then advances, so the first call yields
         * DII_2 and the next DII_3.
         */
        private String getNextResultSetId()
        {
        	return "DII_" + Integer.toString(nResultSetId++);
        }
        
        private ExternalResourceList extResElem;
        private QualifiedResourceList qualifiedResElem;
        private MapFolder mapFldElem;
        private int nResultSetId = 2; // Results in "DII_2" for first
    }
    
    private class QualifiedResourceList extends org.dom4j.dom.DOMElement
    {
        private static final long serialVersionUID = 1L;

		public QualifiedResourceList(ExternalResourceList extResElem)
        {
			// <QualifiedResourceList>
            super("QualifiedResourceList");
        	this.extResElem = extResElem;
        }
		
		/**
		 * Consumes four consecutive resource ids in a fixed order. Right after construction, with
		 * XR0 to XR2 taken, these are dimension XR3, hierarchy XR4, level XR5 and qualified level
		 * XR6. The dimension subtree goes under the cube resource, and a QualifiedLevel with prid
		 * XR6 referencing XR4 and XR5 is added here. XR6 is returned for the member item.
		 */
		public String addLevel(String dimName, String levelName)
		{
			String dimResId = extResElem.getNextResourceId();
			String hierResId = extResElem.getNextResourceId();
			String levelResId = extResElem.getNextResourceId();
			String qualifiedLevelResId = extResElem.getNextResourceId();
			
			// Add the new ExternalResource's dimension
			ReposDimension dimElem = new ReposDimension(
				dimName, levelName, dimResId, hierResId, levelResId);
			extResElem.addMember(dimElem);
			
			// Add the new QualifiedLevel
			org.dom4j.dom.DOMElement levelElem = 
        		new org.dom4j.dom.DOMElement("QualifiedLevel");
			levelElem.setAttribute("prid", qualifiedLevelResId);
			levelElem.add(new ReposObjUse(hierResId));
			levelElem.add(new ReposObjUse(levelResId));
			add(levelElem);
			
			return qualifiedLevelResId;
		}
		
		private ExternalResourceList extResElem;
    }
    
    /**
     * Owns the XR id counter for the whole map, including the ids drawn by QualifiedResourceList,
     * so each resource id is distinct within one map.
     */
    private class ExternalResourceList extends org.dom4j.dom.DOMElement
    {
        private static final long serialVersionUID = 1L;

    	public ExternalResourceList(String olapServer, String olapSchema, String cube)
        {   	
			// Ids are drawn in argument order, giving the server XR0, the schema XR1 and the cube
			// XR2. The server and schema are direct children, and the cube is nested inside the
			// schema.
			super("ExternalResourceList");
        	
            // Assign version attribute
            setAttribute("version", "2");
	            
            // <ReposSASOlapServer prid="XR#" label="olapServer" desc="" omrType="ServerContext"/>
            // <ReposOlapSchema prid="XR#" label="olapSchema" desc="" omrType="OLAPSchema">
            //   <ReposCube prid="XR#" label="cube" desc="" omrType="Cube"/>
            // </ReposOlapSchema>
            olapServerElem = 
            	new ReposObject("ReposSASOlapServer", getNextResourceId(), 
            		olapServer, "", "ServerContext");
            add(olapServerElem);
            olapSchemaElem = new ReposObject("ReposOlapSchema", getNextResourceId(), olapSchema, "", "OLAPSchema");
            add(olapSchemaElem);
            cubeElem = new ReposObject("ReposCube", getNextResourceId(), cube, "", "Cube");
            olapSchemaElem.add(cubeElem);
        }
    	
    	/**
    	 * Post-increment, so the first id is XR0 and each call yields a new one.
    	 */
    	public String getNextResourceId()
    	{
    		return "XR" + Integer.toString(xrId++);
    	}
    	
    	/**
    	 * Reads the id back from the prid attribute set in the constructor.
    	 */
    	public String getOlapServerResId()
        {
        	return olapServerElem.getAttribute("prid");
    	}
    	
    	public String getOlapSchemaResId()
        {
    		return olapSchemaElem.getAttribute("prid");
    	}
    	
    	public String getCubeResId()
        {
    		return cubeElem.getAttribute("prid");
    	}
    	
    	/**
    	 * The measure goes under the cube resource with srcName as its label and caption as its
    	 * desc. The new prid is returned so the measure item's expression can reference it.
    	 */
    	public String addMeasure(String srcName, String caption)
    	{
    		// Adds the new ReposMeasure to the cube element
    		String prid = getNextResourceId();
    		DOMElement measureElem = new ReposObject("ReposMeasure",
    			prid, srcName, caption, "Measure");
    		cubeElem.add(measureElem);
    		
    		return prid;
    	}
    	
    	/**
    	 * The dimension, with its hierarchy and level already built by ReposDimension, is nested
    	 * under the cube.
    	 */
    	public void addMember(ReposDimension reposDim)
    	{
    		cubeElem.add(reposDim);
    	}
    	
    	private int xrId = 0;
    	private DOMElement olapServerElem;
    	private DOMElement olapSchemaElem;
    	private DOMElement cubeElem;
    }
    
    /**
     * Generic repository resource element whose tag name is given by type, carrying prid, label,
     * desc and omrType attributes.
     */
    private class ReposObject extends org.dom4j.dom.DOMElement
    {
        private static final long serialVersionUID = 1L;

        public ReposObject(String type, String prid, String label, String desc, String omrType)
        {
            super(type);

            setAttribute("prid", prid);
            setAttribute("label", label);
            setAttribute("desc", desc);
            setAttribute("omrType", omrType);
        }
    }
    
    /**
     * A dimension with one hierarchy, named after the dimension, that holds one level; label and
     * desc of each are both set to its name.
     */
    private class ReposDimension extends ReposObject
    {
        private static final long serialVersionUID = 1L;

        public ReposDimension(String dimName, String levelName,
        	String dimResId, String hierResId, String levelResId) 
    	{
            super("ReposDimension", dimResId, dimName, dimName, "Dimension");
            
            // Add a hierarchy for the dimension
            add(new ReposObject("ReposHierarchy", hierResId, dimName, dimName, "Hierarchy"));

            // And add a level for the hierarchy
            add(new ReposObject("ReposLevel", levelResId, levelName, levelName, "Level"));
        }
    }
    
    /**
     * Reference element that points at a resource by its prid.
     */
    private class ReposObjUse extends org.dom4j.dom.DOMElement
    {
        private static final long serialVersionUID = 1L;

        public ReposObjUse(String prid) 
        {
            super("ReposObjUse");
            setAttribute("prid", prid);
        }
    }
    
    private class DataLocale extends org.dom4j.dom.DOMElement
    {
        private static final long serialVersionUID = 1L;

		/**
		 * Language and country come from the caller; InfomapCode's constructor passes en and US.
		 */
		public DataLocale(String lang, String country)
        {
			// <DataLocale language="lang" country="country" variant=""/>
			super("DataLocale");
        	setAttribute("language", lang);
        	setAttribute("country", country);
        	setAttribute("variant", "");
        }
    }
    
    /**
     * Holds its own inner BusinessItemList element, separate from the outer business item section,
     * listing one DataItemUse per added item.
     */
    private class MapFolder extends org.dom4j.dom.DOMElement
    {
        private static final long serialVersionUID = 1L;

		public MapFolder()
    	{
			// <MapFolder label="" desc="">
            super("MapFolder");
        	setAttribute("label", "");
        	setAttribute("desc", "");
        	
            busElem = new org.dom4j.dom.DOMElement("BusinessItemList");
        	add(busElem);
        }
		
		public void addBusinessItem(String item)
		{
			// <DataItemUse xmid="root.item"/>
			org.dom4j.dom.DOMElement dataItemElem = 
        		new org.dom4j.dom.DOMElement("DataItemUse");
			// A measure captioned Amount yields xmid root.Amount; duplicate names produce
			// duplicate entries.
			dataItemElem.setAttribute("xmid", "root." + item);
			busElem.add(dataItemElem);
		}
		
		private org.dom4j.dom.DOMElement busElem;
    }

    /**
     * The outer business item section that the public add methods delegate to.
     */
    private BusinessItemList busElem;
}
