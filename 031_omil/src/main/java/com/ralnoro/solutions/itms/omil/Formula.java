/*
 * Wraps a FormulaDO metadata object as a business object and forwards the value, supplied state,
 * parent tree and computed-column links to it. Each constructor builds the wrapped object from a
 * different metadata source. The methods cast dObject back to FormulaDO before delegating, and
 * getComputedColumns converts stored columns into business objects through ITMSFactory.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.TextStore;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.meta.FormulaDO;

import java.util.List;
import java.util.Vector;

public class Formula extends BusinessObject
{
    public Formula()
    {
        dObject = new FormulaDO();
    }
    
    public Formula( CMetadata pInstance )
    {
        dObject = new FormulaDO( pInstance );    
    }
    
    public Formula( TextStore pInstance )
    {
        dObject = new FormulaDO( pInstance );
    }
    
    /**
     * The Root is cast to TextStore, so passing any other kind of Root throws ClassCastException
     * here.
     */
    public Formula( Root pInstance )
    {
        dObject = new FormulaDO( (TextStore)pInstance );
    }
    
    public void dispose() throws MdException
    {
        dObject.dispose();
    }
    
    public boolean delete() throws MdException
    {
        return ((FormulaDO)dObject).delete();
    }
    
    public TextStore getTextStore() throws MdException
    {
        return (TextStore)dObject.getPersisted();
    }
    
    public String getValue() throws MdException
    {
        return ((FormulaDO)dObject).getValue();
    }
    
    public void setValue( String pValue ) throws MdException
    {
        ((FormulaDO)dObject).setValue( pValue );
    }
    
    /**
     * Besides marking the formula supplied, this sets its parent to the formula tree held by the
     * shared ITRMSoftwareTree; a later setParentTree call can change that parent again.
     */
    public void setSupplied() throws MdException
    {
        ((FormulaDO)dObject).setSupplied();
        ((FormulaDO)dObject).setParentTree( ITRMSoftwareTree
                                            .getITRMSoftwareTree()
                                            .getFormulaTree() );
    }
    
    public void setParentTree( Tree pTree ) throws MdException
    {
        ((FormulaDO)dObject).setParentTree( pTree );
    }
    
    public boolean isSupplied() throws MdException
    {   
        return ((FormulaDO)dObject).isSupplied();
    }
    
    public void addComputedColumn( ComputedColumn pColumn ) throws MdException
    {
        ((FormulaDO)dObject).addComputedColumn( pColumn );
    }
    
    /*  Return a list of the ComputedColumns specified for this Formula.
     */
    public List getComputedColumns() throws MdException
    {
        // A new Vector is built on each call, so adding to or removing from the returned list does
        // not change the list read from FormulaDO.
        List list = new Vector();
        List x = ((FormulaDO)dObject).getComputedColumns();
        for( int y=0; y < x.size(); y++ )
        {
            // ITMSFactory loads each stored Column as a business object, and entries that do not
            // load as a ComputedColumn are dropped, so the result can be shorter than the stored
            // list. A stored element that is not a Column throws ClassCastException.
            Object instance = ITMSFactory.getInstance()
                    .loadInstance( (Column)x.get(y) );
            if( instance instanceof ComputedColumn )
                list.add( instance );
        }
        return list;
    }
    
    public Tree getParentTree() throws MdException
    {
        return ((FormulaDO)dObject).getParentTree();
    }
}
