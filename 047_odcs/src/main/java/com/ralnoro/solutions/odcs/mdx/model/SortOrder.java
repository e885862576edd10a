package com.ralnoro.solutions.odcs.mdx.model;

/**
 * Sort order
 * 
 * <br/>
 * <table width="100%">
 * <th>
 *      <td>hierarchical</td>
 *      <td>consecutive</td>
 *      <td>ascending</td></th>
 *  <tr>
 *      <td>NONE</td>
 *      <td>F</td>
 *      <td>F</td>
 *      <td>T</td>
 *  <tr>
 *      <td>NATURAL</td>
 *      <td>F</td>
 *      <td>T</td>
 *      <td>T</td>
 *  <tr>
 *      <td>ASC</td>
 *      <td>T</td>
 *      <td>T</td>
 *      <td>T</td>
 *   <tr>
 *      <td>DESC</td>
 *      <td>T</td>
 *      <td>T</td>
 *      <td>F</td>
 *  <tr>
 *      <td>BASC</td>
 *      <td>F</td>
 *      <td>F</td>
 *      <td>T</td>
 *   <tr>
 *      <td>BDESC</td>
 *      <td>F</td>
 *      <td>F</td>
 *      <td>F</td>
 *   </table>
 */
public enum SortOrder {
    /**
     * Constructor arguments are in the order hierarchical, consecutive, ascending.
     */
    NONE(false, false, true), 
    NATURAL(false, true, true), 
    ASC(true, true, true), 
    DESC(true, true, false),
    BASC(false, false, true), 
    BDESC(false, false, false);

    public final boolean ascending;
    public final boolean hierarchical;
    public final boolean consecutive;
    
    //ignore case
    public static SortOrder valueOfIgnoreCase(String s) {
    	for(SortOrder f:values()){
    		if(f.name().equalsIgnoreCase(s))
    			return f;
    	}
    	
    	return null;
    }
    
    SortOrder(boolean hierarchical, boolean consecutive, boolean ascending){
        this.hierarchical = hierarchical;
        this.consecutive = consecutive;
        this.ascending = ascending;
    }
    
}
