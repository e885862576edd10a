package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.Adapter;
import com.ralnoro.solutions.itms.models.data.AdapterNotFoundException;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.StagedTable;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class contains static methods used to find all tables that are part
 * of the same adapter that can be used as predecessorTables.  To qualify all 
 * templates tables and all previously loaded regular tables that are not 
 * specified. 
 */
public class PredecessorTables 
{
    /**
     * This method will return a list of templates that can be used as predecessor
     *  tables for a given set of predecessor tables. A table may only be used as 
     * a predecessor for another table if it either 1) a previously loaded table
     * or 2) a qualifying template table.  Any template table returned in this 
     * collection will be loaded from its disk representation with xml details
     * populated.
     * @param omr an OMRAdapter used for all MD accesses
     * @param adapterKey the Key of the adapter for all tables considered
     * @param model The owner 
     * @param tables A Vector of ITables.
     */   
    public static Collection getPredecessorTables (OMRAdapter omr, String adapterKey, IModel model, Vector tables)
    {
        // Null or empty input returns null, not an empty collection, so callers must check for
        // null.
        if (tables == null || tables.size() == 0)
        {
            return null;
        }
        
        HashMap map = new HashMap (tables.size());
        for (int i=0; i < tables.size(); ++i)
        {
            String tableName = ((ITable)tables.get(i)).getName();
            // Keys are table names, so a later table with a duplicate name replaces the earlier
            // one.
            map.put(tableName, tables.get(i));
        }
        
        return getPredecessorTables (omr, adapterKey, model, map);
        
    }

    /**
     * This method will return a list of templates that can be used as predecessor
     *  tables for a given set of predecessor tables. A table may only be used as 
     * a predecessor for another table if it either 1) a previously loaded table
     * or 2) a qualifying template table.  Any template table returned in this 
     * collection will be loaded from its disk representation with xml details
     * populated.
     * @param omr an OMRAdapter used for all MD accesses
     * @param adapterKey the Key of the adapter for all tables considered
     * @param model The owner 
     * @param tables an array of ITables to be used as predecessorTables.
     */
    public static Collection getPredecessorTables (OMRAdapter omr, String adapterKey, IModel model, ITable tables[])
    {
        if (tables == null || tables.length == 0)
        {
            return null;
        }
        
        HashMap map = new HashMap (tables.length);
        for (int i=0; i< tables.length; ++i)
        {
            String tableName = tables[i].getName();
            map.put(tableName, tables[i]);
        }
        
        return getPredecessorTables (omr, adapterKey, model, map);
        
    }

    /**
     * Tables are keyed by name so that predecessors already in the set can be skipped in constant
     * time.
     */
    private static Collection getPredecessorTables (OMRAdapter omr, String adapterKey, IModel model, HashMap tables)
    {
        if (tables == null || tables.size() == 0)
        {
            return null;
        }
        
        
        // Collection to be returned at the end containing the results
        HashMap result = new HashMap();

        
        try
        {

            Adapter aAdapter = null;
            try
            {
                // get the adapter
                aAdapter = new Adapter(omr, adapterKey, model);
            }
            catch (AdapterNotFoundException ne)
            {
                // A missing adapter yields an empty collection, unlike empty input, which yields
                // null.
                return result.values();  // bail right away
            }

            
            
            // get an iterator on the tables starting out
            Iterator tableIterator = tables.values().iterator();
            

            // consider each staging table on the model
            while (tableIterator.hasNext())
            {
                
                Object o = tableIterator.next();
                
                // Only StagedTable entries name predecessors; all other tables in the map are
                // ignored.
                if (o instanceof StagedTable)
                {
                    StagedTable stagedTable = (StagedTable)o;
                    
                    String predNames = stagedTable.getPredecessorTables();
                    // The predecessor list is space-separated names. A null value here would
                    // throw, and that exception would be caught by the generic handler below.
                    StringTokenizer stok = new StringTokenizer(predNames, " ");
        
                    // look for each to potential predecessor by name
                    while (stok.hasMoreTokens())
                    {
                        String thisPred = stok.nextToken();
        
                        // don't bother with those already on the model
                        if (tables.containsKey(thisPred))
                            continue;
                        
                        // don't bother with those already in the result
                        if (result.containsKey(thisPred))
                            continue;
        
                        // got a template table by this name?
                        ITTemplateTable tTable = aAdapter.findTemplateTable(thisPred);
                        if (tTable != null)
                        {
                            // Yes, load its xml details before returning it.
                            tTable.loadFromXML();
                            // Keying by name guarantees each template is loaded from XML at most
                            // once, even if several staged tables list it.
                            result.put(thisPred, tTable);
                        }    
                    }
                }

            }
        } 
        catch (MdException ex)
        {
            ex.printStackTrace();
        }
        catch (RemoteException ex)
        {
            ex.printStackTrace();
        }
        catch (Exception e)
        {
            // Any failure is only printed, and whatever templates were found up to that point are
            // still returned.
            e.printStackTrace();
        }
           
        
        return result.values();
            
    }
}
