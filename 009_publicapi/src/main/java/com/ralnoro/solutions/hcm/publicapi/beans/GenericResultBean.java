/*
 * Carries a tabular result as two untyped lists, column names and row data, both starting empty
 * rather than null.
 */
package com.ralnoro.solutions.hcm.publicapi.beans;

import java.util.ArrayList;
import java.util.List;

public class GenericResultBean
{
   private List columnNameList = new ArrayList();

   private List rowDataList = new ArrayList();

   public final List getColumnNameList()
   {
      return columnNameList;
   }

   /**
    * Keeps the caller's list itself rather than a copy, and a null argument replaces the empty
    * default.
    */
   public final void setColumnNameList(List columnNameList)
   {
      this.columnNameList = columnNameList;
   }

   public final List getRowDataList()
   {
      return rowDataList;
   }

   public final void setRowDataList(List rowDataList)
   {
      this.rowDataList = rowDataList;
   }

}
