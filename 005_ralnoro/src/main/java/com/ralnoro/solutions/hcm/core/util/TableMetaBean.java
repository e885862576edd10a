/*
 * Plain mutable holder for one table's metadata, filled through setters and read through getters
 * with no checks. Fields that are never set keep the Java defaults of 0, false and null. toString
 * produces a one-line dump for logs and leaves out the description.
 */
package com.ralnoro.solutions.hcm.core.util;

import java.util.Map;

//TableMetaBean contains the table level metadata attributes: Id, Name, Desc, flags, build order and columns
public class TableMetaBean {
  private int id;
  private String name;
  private String description;
  private boolean ismaster;
  private boolean ishistory;
  private boolean ishidden;
  /**
   * Build order is stored exactly as given; nothing in this class sorts by it or checks its range.
   */
  private int bldorder;
  /**
   * Read through getUseFormat and written through setUseFormat rather than accessors named after
   * the field.
   */
  private boolean usefmt;

  //Column Metadata
  private Map<String, ColMetaBean> columns;

  /**
   * @return the id
   */
  public int getId() {
      return id;
  }

  /**
   * @param id the id to set
   */
 public void setId(int id) {
      this.id = id;
  }

  /**
   * @return the name
   */
  public String getName() {
      return name;
  }

  /**
   * @param name the name to set
   */
  public void setName(String name) {
      this.name = name;
  }

  /**
   * @return the description
   */
  public String getDescription() {
      return description;
  }

  /**
   * @param desc the description to set
   */
 public void setDescription(String desc) {
    this.description = desc;
  }

  /**
   * @return the isHidden
   */
  public boolean isHidden() {
      return ishidden;
  }

  public void setIshidden(boolean ishidden) {
      this.ishidden = ishidden;
  }
    /**
   * @return the isHistory
   */
  public boolean isHistory() {
      return ishistory;
  }

  /**
   * @param ishistory the history flag to set
   */
   public void setIshistory(boolean ishistory) {
    this.ishistory= ishistory;
  }

   /**
   * @return the isMaster
   */
  public boolean isMaster() {
      return ismaster;
  }

  public void setIsMaster(boolean ismaster) {
      this.ismaster = ismaster;
  }

  /**
   * @return build order for the table
   */
  public int getBldorder() {
      return bldorder;
  }

  /**
   * @param build order for the table
   */
  public void setBldorder(int bldorder) {
      this.bldorder = bldorder;
  }

   /**
   * @return the usefmt flag, if set will use the Format in the metadata
   */
  public boolean getUseFormat() {
      return usefmt;
  }

  public void setUseFormat(boolean fmt) {
      usefmt = fmt;
  }

     /**
   * @return the collection of Column MetaDatas
   */
   public Map<String, ColMetaBean> getColumns() {
      return columns;
  }

  /**
   * @param cols the collection of Column MetaDatas
   */
 public void setColumns(Map<String, ColMetaBean> cols) {
    // Stores the caller's map reference, so later changes to that map show up through getColumns.
    this.columns = cols;
  }

 @Override
 public String toString() {
     // StringBuffer.append(Object) writes "null" for a null name or column map, so toString works
     // on a bean that was never filled.
     StringBuffer values = new StringBuffer();
     values.append( "TableMetaBean = [" );
     values.append( "Id : " ).append( id ).append( ',' );
     values.append( "name : " ).append( name ).append( ',' );
     values.append( "ismaster : " ).append( ismaster ).append( ',' );
     values.append( "ishistory : " ).append( ishistory ).append( ',' );
     values.append( "ishidden : " ).append( ishidden ).append( ',' );
     values.append( "bldorder : " ).append( bldorder ).append( ',' );
     values.append( "usefmt : " ).append( usefmt );

     // The column map prints through its own toString, which in turn calls each ColMetaBean's
     // toString.
     values.append( "columns : " ).append( columns );

     values.append( ']' );

     return values.toString();
 }
}
