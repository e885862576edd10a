/*
 * Pairs a display name with an IProperty for a tree-table node. toString gives the text shown, and
 * getProperty gives the linked property.
 */
package com.ralnoro.solutions.itms.visuals.informationmap;

import com.ralnoro.etl.models.other.IProperty;

public class TreeTablePropertyNode {

    private String m_nodeName;
    private IProperty m_iProperty;

    public TreeTablePropertyNode(String nodeName, IProperty iProperty){
    	m_nodeName = nodeName;
    	m_iProperty = iProperty;
    }
    
    protected IProperty getProperty(){
    	return m_iProperty;
    	}
    
    public String toString(){
    	return m_nodeName;
    }
}
