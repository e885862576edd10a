/*
 * Holds one tree-table node: the label in statType, which toString returns, and a column that
 * stays null for label-only nodes.
 */
package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.etl.models.data.IColumn;

public class TreeTableColumnNode {
	  //Column values
	  
	  public String statType;
	  public IColumn column;
	  
	  public TreeTableColumnNode(String nodeName) {
	    statType = nodeName;
	    column = null;
	  }

	  public TreeTableColumnNode(IColumn col) {
	    column = col;
	    statType = col.getName();
	  }
	  public TreeTableColumnNode(IColumn col, String sType) {
		    column = col;
		    statType = sType;
	  }
	  public String toString(){
		  return statType;
	  }
}
