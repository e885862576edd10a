package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.Keyword;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.QueryClause;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.ITMSUtil;

import java.util.List;

/**
 * This class represents the 'complex' class an aggregation interface.
 *
 */
public abstract class AggregateTableDO extends PhysicalTableDO
{

    /**
     * The name of the attribute that holds the filter name of an aggregate table
     */
    public static final String FILTER = "Filter";

    /**
     * The name of the attribute that defines the age limit for an aggregate table
     */
    public static final String AGELIMIT = "AgeLimit";
    
    /**
     * The name of the aggregate property that indicates whether or not the content can be replaced.
     */
    public static final String REPLACEABLETYPE = "ReplaceableType";
    
    /**
     * The name of the keyword that indicates this column is used to calculate the age of the data 
     */
    public static final String AGINGCOLUMN = "AColumn";
    
    /**
     * The name of the property that indicates the aging of a table is dependent on the date of the data 
     */
    public static final String AGING = "Aging";
    
    /**
     * The name of the property type that defines how the aging column is used to determine the age of a table 
     */
    public static final String AGINGCOLUMNTYPE = "AgingColumnType";
    
    /**
     * The name of the property that holds the aging column type.
     */
    public static final String ACTYPE = "ACType";
    
    /**
     * Creates an instance of AggregateTable - this constructor must be called when the metadata does not yet exist.
     */
    public AggregateTableDO()  {
        super();
    }

    /**
     * Creates an instance of AggregateTable - this constructor must be called when the metadata already exists.
     *
     * @param pt the metadata to wrap.
     */
    public AggregateTableDO(PhysicalTable pt)
    {
        super(pt);
    }

    /**
     * This constructor creates an AggegateTableDO instance from a CMetadata object already created.
     *
     * @param cm the object to be wrapped.
     */
    public AggregateTableDO(CMetadata cm)
    {
        super(cm);
    }

    /**
    * Sets the age limit for this AggregateTable.
    *
    * @param limit the age limit.
    */
   public void setAgeLimit(int limit) throws MdException
   {
       // The limit is stored as its decimal string, e.g. 30 becomes "30".
       setITMSAttribute(AGELIMIT, Integer.toString(limit), "INTEGER");
   }

   /**
    * Returns the AggregateTable age limit.
    *
    * @return the age limit, or -1 when none is set.
    */
   public int getAgeLimit() throws MdException
   {
   	   // -1 stands for "not set"; a stored value that is not a number makes parseInt throw
   	   // NumberFormatException.
   	   int age = -1;
       String limit = getITMSAttribute(AGELIMIT);
       if( limit != null){
       	   age = Integer.parseInt(limit);
       }
       return age;
   }
   
   /**
    * Determines whether the contents of the aggregate table age dependent on the date contained in its data
    * 
    * @param flag the aging flag value.
    */
   public void setAgingFlag(String flag) throws MdException{
   	   setITMSProperty(AGING, flag, ITMSUtil.getPropertyType("YesNoType"));
   }
   
   /**
    * gets whether the the aggregate is age dependent
    *
    * @return the aging flag value.
    */
   public String getAgingFlag() throws MdException{
   	   return getITMSPropertyDefaultValue(AGING);
   }
   
   
   /**
    * Sets the type of Aging column
    * 
    * @param type the aging column type.
    */
   public void setAgingColumnType(String type) throws MdException{
   	   setITMSProperty(ACTYPE, type, ITMSUtil.getPropertyType(AGINGCOLUMNTYPE));
   }
   
   /**
    * Gets the type of aging column
    *
    * @return the aging column type.
    */
   public String getAgingColumnType() throws MdException{
   	   return getITMSPropertyDefaultValue(ACTYPE);
   }
   
   /**
    * Gets the aging column
    * @return the aging column, or null when none is marked.
    */
   public Column getAgingColumn() throws MdException{
   	   Column agingColumn = null;
   	   List columns = getColumns();
   	   int size = columns.size();
   	   Column column = null;
   	   AssociationList keywords = null;
   	   Keyword keyword = null;
   	   for(int i = 0;i < size ;i++){
		   	// Every keyword of every column is checked.
		   	column = (Column)columns.get(i);
		   	keywords = ((Root) column).getKeywords();
		   	// the first column carrying the aging keyword is returned
		   	for(int j = 0; j < keywords.size() && agingColumn == null; j++){
		   		keyword = (Keyword)keywords.get(j);
		   		if(keyword.getName().equalsIgnoreCase(AGINGCOLUMN)){
					agingColumn = column;
				}
			}
			if(agingColumn != null){
				break;
			}
	   }
   	   return agingColumn;
   }
   
   /**
    * Adds the aging column
    * @param column the column to mark as aging column.
    */
   public void addAgingColumn(Column column) throws MdException{
   	   // Any earlier aging marker is removed first so only one column carries it, within what
   	   // getAgingColumn can find.
   	   Column o = this.getAgingColumn();
   	   if(o != null){
   	   		AssociationList keywords = o.getKeywords();
   	   		int size = keywords.size();
   	   		Keyword keyword = null;
   	   		for(int j = 0; j< size; j++){
   				keyword = (Keyword)keywords.get(j);
   				if(keyword.getName().equalsIgnoreCase(AGINGCOLUMN)){
   					// The removal changes only the local list; it is not set back onto the old
   					// column here.
   					keywords.removeElementAt(j);
					break;
   				}
		   }
   	   }
   	   // The keyword is looked up, not created, so a missing AColumn keyword surfaces as the
   	   // lookup's failure.
   	   Keyword keyword = ITMSUtil.getKeyword(AGINGCOLUMN);
 	   AssociationList keywords = column.getKeywords();
 	   keywords.add(keyword);
 	   column.setKeywords(keywords);
   }

   /**
    * Sets the purge on load flag.
    *
    * @param onLoad the purge on load value.
    * @throws MdException
    */
   public void setPurgeOnLoad(String onLoad) throws MdException{
   	   setITMSProperty("PurgeOnLoad", onLoad, ITMSUtil.getPropertyType("YesNoType"));
   }

   /**
    * Gets the purge on load flag.
    *
    * @return the purge on load value.
    * @throws MdException
    */
   public String getPurgeOnLoad() throws MdException{
    	return getITMSPropertyDefaultValue("PurgeOnLoad");
   }
   
   /**
    * Sets whether or not the table contents can be replaced
    *
    * @param replaceable the replaceable value.
    */
   public void setReplaceable(String replaceable) throws MdException{
   	setITMSProperty(REPLACEABLETYPE,replaceable, ITMSUtil.getPropertyType(REPLACEABLETYPE));
   }

   /**
    * Determines whether the aggregate's contents can be replaced.
    *
    * @return the replaceable value.
    */
   public String isReplaceable() throws MdException{
	   return getITMSPropertyDefaultValue(REPLACEABLETYPE);
   }

   /**
    * Sets the filter in the aggregate table.
    *
    * @param filter the filter whose name is stored.
    */
   public void setFilter(QueryClause filter) throws MdException{
		// Only the filter name is stored, not a reference to the clause; a null filter throws a
		// NullPointerException.
		setITMSAttribute(FILTER,filter.getName(), "VARCHAR");
   }

   /**
    * Gets the filter in the aggregate table.
    *
    * @return the filter name, or null when none is set.
    */
   public String getFilter() throws MdException{
	   String filter = null;
       String value = getITMSAttribute(FILTER);
       // An empty stored value, as written by removeFilter, is reported as null.
       if(value != null && !value.equalsIgnoreCase("")){
       	 filter = value;
       }
       return filter;
   }
   
   /**
    * Removes the filter
    */
   public void removeFilter() throws MdException{
		// The filter attribute is blanked rather than deleted; getFilter treats this as absent.
		setITMSAttribute(FILTER,"","VARCHAR");
   }

}
