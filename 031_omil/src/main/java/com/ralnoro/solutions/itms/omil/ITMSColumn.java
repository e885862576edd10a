/*
 * Wraps a ColumnDO data object as a business object for one table column, and nearly every
 * accessor casts the inherited dObject to ColumnDO and forwards. The column can be built empty,
 * from a CMetadata, or around an existing metadata Column, and is attached to a table through
 * setTable. cloneColumn copies the column into another table and returns a new initialized
 * wrapper. getTemporarySASColumnName derives a name from the object id, and addAttrib hands code
 * generation to ColumnCG.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.ColumnDO;

public class ITMSColumn extends BusinessObject {

	/** Variable type to indicate numeric column */
	public static final String COLUMN_TYPE_NUMERIC = "N";
	/** Variable type to indicate character column */
	public static final String COLUMN_TYPE_CHARACTER = "C";
	  
   /**
    * Default constructor for a table column.
    */
   public ITMSColumn() {
	   dObject =  new ColumnDO();
   }
   
   /**
	* Initializes the table column.
	*/
   public void initialize() throws com.ralnoro.metadata.MdException {
   	   ((ColumnDO)dObject).initialize();
   	   // The ColumnDO is initialized before the inherited initialize runs.
   	   super.initialize();
   }

	/**
	* Constructor for a table column.
	*/
   public ITMSColumn( CMetadata cm)   {
      dObject = new ColumnDO(cm);
   }

   public ITMSColumn(com.ralnoro.metadata.Column column) {
      dObject = new ColumnDO( column);
   }

   public ITMSColumn(Root root) {
      // The Root is cast to Column, so any other Root type throws ClassCastException.
      dObject = new ColumnDO((com.ralnoro.metadata.Column) root);
   }

   /**
	* Set the table this column is a part of.
	*/
   public void setTable(ITMSPhysicalTable table) throws MdException {
	  ((ColumnDO)dObject).setTable(table.getTable());
   }

   /**
    * A TemplateTable is attached through its persisted object cast to PhysicalTable, whereas an
    * ITMSPhysicalTable supplies its table through getTable.
    */
   public void setTable(TemplateTable table) throws MdException
   {
      ((ColumnDO)dObject).setTable((PhysicalTable)table.getPersisted());
   }
   
   /**
	* Gets the physical table this column is a part of
	*/
   public PhysicalTable getTable() throws MdException {
      return((ColumnDO)dObject).getTable();
   }
   
   public com.ralnoro.metadata.Column getColumn() {
	   return (((ColumnDO)dObject).getColumn());
   }

   /**
    * Releases (disposes) underlying resources.
    */
   public void dispose() throws MdException {
      // Only the data object is disposed; the inherited dispose is not called.
      dObject.dispose();
   }
   
   public String getSASColumnName() {
      return(((ColumnDO)dObject).getSASColumnName());
   }
   
   public void setSASColumnName( String columnName)   {
      ((ColumnDO)dObject).setSASColumnName(columnName);
   }
   
   public String getSASColumnType() {
      return(((ColumnDO)dObject).getSASColumnType());
   }
   
   public void setSASColumnType( String columnType) {
      ((ColumnDO)dObject).setSASColumnType(columnType);
   }
   
   /**
    * The length is a plain int passed straight through, with no range check in this class.
    */
   public int getSASColumnLength() {
      return(((ColumnDO)dObject).getSASColumnLength());
   }
   
   public void setSASColumnLength(int columnLength) {
      ((ColumnDO)dObject).setSASColumnLength(columnLength);
   }
   
   public String getSASFormat() {
      return (((ColumnDO)dObject).getSASFormat());
   }
   
   public void setSASFormat( String format) {
      ((ColumnDO)dObject).setSASFormat(format);
   }

   public String getSASInformat() {
      return (((ColumnDO)dObject).getSASInformat());
   }
   
   public void setSASInformat( String informat) {
      ((ColumnDO)dObject).setSASInformat(informat);
   }

   public String getSortOrder() {
      return(((ColumnDO)dObject).getSortOrder());
   }
   
   /**
    * The sort order is kept as a String even though the parameter is named seqNo.
    */
   public void setSortOrder( String seqNo) {
      ((ColumnDO)dObject).setSortOrder(seqNo);
   }
   
   public String getSummaryRole()  {
      return(((ColumnDO)dObject).getSummaryRole());
   }
   
   public void setSummaryRole( String summaryRole) {
      ((ColumnDO)dObject).setSummaryRole(summaryRole);
   }

   /**
    * Nullability is an int here, not a boolean, and this class passes any value through unchecked.
    */
   public void setIsNullable(int isNullable) {
      ((ColumnDO)dObject).setIsNullable(isNullable);
   }
   
   public int getIsNullable()  {
      return(((ColumnDO)dObject).getIsNullable());
   }

   public void setDeletable(String deletable) throws MdException {
      ((ColumnDO)dObject).setDeletable(deletable);
   }
   
   public String getDeletable() throws MdException  {
      return(((ColumnDO)dObject).getDeletable());
   }

   public void setRecommended(String recommended) throws MdException {
      ((ColumnDO)dObject).setRecommended(recommended);
   }
   
   /**
    * Returns a String, not a boolean, despite the is prefix.
    */
   public String isRecommended() throws MdException  {
      return(((ColumnDO)dObject).isRecommended());
   }

   public void setExternalNames(String externalNames) throws MdException{
	   ((ColumnDO)dObject).setExternalNames(externalNames);
   }

   public String getExternalNames() throws MdException {
      return (((ColumnDO)dObject).getExternalNames());
   }

   public void setUnits(String units) throws MdException
   {
      ((ColumnDO)dObject).setUnits(units);
   }

   public String getUnits() throws MdException {
      return (((ColumnDO)dObject).getUnits());
   }

   public void setTimeZone(String timeZone) throws MdException
   {
       ((ColumnDO)dObject).setTimeZone(timeZone);
   }

   public String getTimeZone() throws MdException {
       return (((ColumnDO)dObject).getTimeZone());
   }
   
   public AssociationList getSourceFeatureMaps() throws MdException {
      return ((ColumnDO)dObject).getSourceFeatureMaps();
   }
   
   public void setSourceFeatureMaps( AssociationList featureMaps) throws MdException   {
      ((ColumnDO)dObject).setSourceFeatureMaps(featureMaps);
   }
   
   public AssociationList getTargetFeatureMaps() throws MdException  {
      return ((ColumnDO)dObject).getTargetFeatureMaps();
   }
   
   public void setTargetFeatureMaps(AssociationList featureMaps) throws com.ralnoro.metadata.MdException   {
      ((ColumnDO)dObject).setTargetFeatureMaps(featureMaps);
   }
   
   public AssociationList getSourceTransformations() throws MdException {
      return ((ColumnDO)dObject).getSourceTransformations();
   }

   public void setSourceTransformations(AssociationList sourceTrans) throws com.ralnoro.metadata.MdException   {
      ((ColumnDO)dObject).setSourceTransformations(sourceTrans);
   }
   
   /**
    * Deletes the column.
    */
   public boolean delete() throws MdException {
      // The delete result comes straight from ColumnDO, and this method does not clear dObject
      // afterward.
      return (((ColumnDO)dObject).delete());
   }
   
	/**
    * Clones this column into the given table.
    */   
   public ITMSColumn cloneColumn( ITMSPhysicalTable dstTable) throws MdException {
	   // The result stays null when ColumnDO.cloneColumn returns null. Otherwise the new Column is
	   // wrapped and initialized before return, so the caller gets a ready ITMSColumn. The
	   // destination table is passed as its persisted object cast to PhysicalTable.
	   ITMSColumn clonedBusinessObject = null;
	   Column clonedColumn = ((ColumnDO)dObject).cloneColumn( (PhysicalTable)dstTable.getPersisted());
	   if (clonedColumn != null) {
		   clonedBusinessObject = new ITMSColumn(clonedColumn);
		   clonedBusinessObject.initialize();
	   }
	   return clonedBusinessObject;
   }

   public com.ralnoro.metadata.Column getSourceColumn() {
      Column col = null;
      // An MdException is printed and swallowed, so a null result can mean either that there is no
      // source variable or that the lookup failed.
      try { col = ((ColumnDO)dObject).getSourceVariable(); }
      catch (MdException mdEx) { mdEx.printStackTrace(); }
      return col;
   }
   
   /**
    * Create a temporary name for this column from its id.
    */
   public String getTemporarySASColumnName() {
      // Replaces every '.' and '$' in the id with '_' and leaves other characters alone; for
      // example, the id ab.cd$ef becomes ab_cd_ef. Ids that differ only by '.' versus '$' in the
      // same position produce the same name.
      return( getId().replace( '.', '_').replace( '$', '_'));
   }

   public void addAttrib(StringBuffer code) {
	   // Attribute code generation lives in ColumnCG; this method passes the column and the
	   // caller's buffer through.
	   ColumnCG.addAttrib(this, code);
   }
}
