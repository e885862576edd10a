package com.ralnoro.solutions.itms.slm.app.util;

import java.util.HashMap;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Used to store configurations for this application
 *
 */
public class Configuration
{
    private static Preferences _p= null;
    
    // Cached environments, loaded on first access
    static HashMap _environments = null;
    
    public Configuration()
    {
        // _p is static, so every new Configuration resets the node shared by all instances.
        _p= Preferences.userNodeForPackage(this.getClass());
    }
    
    public void save()
    {
        saveEnvironments();
        
        try
        {
            _p.flush();
        }
        catch (Exception e) {}
    }
    
    public void clear()
    {
        String key= null;
        
        try
        {
            // If name() fails, key stays null and the node() call below throws; that exception is
            // swallowed with the rest, so clear() can silently leave things half done.
            key= _p.name();
        }
        catch (Exception e) {}
        
        try
        {
            // Recreate the removed node under its parent
            Preferences parent = _p.parent();
            // The parent is fetched before removal because a removed node can no longer be
            // queried.
            _p.removeNode();
            _p = parent.node(key);
            
            _p.flush();
        }
        catch (Exception e) {}
    }
    
    public Preferences getNode(String name)
    {
        try
        {
            if (_p.nodeExists(name)) return _p.node(name);
        }
        catch (Exception e) {}
        
        return null;
    }
    
    public Preferences addNode(String name)
    {
        try
        {
            return _p.node(name);
        }
        catch (Exception e) {}
        
        return null;
    }
    
    public void put(String name, String value)
    {
        try
        {
            _p.put(name, value);
        }
        catch (Exception e) {}
    }
    
    // Loads up the entire environments node and returns the one specified
    public Environment getEnvironment(String id)
    {
        if (_environments == null) loadEnvironments();
        
        // Returns null for an unknown id.
        return (Environment)_environments.get(id);
    }
    
    public void newEnvironment(Environment e)
    {
        // This assumes the cache was already loaded; called before getEnvironment or
        // getEnvironments, it throws a NullPointerException.
        _environments.put(e.getID(), e);
    }
    
    public HashMap getEnvironments()
    {
        if (_environments == null) loadEnvironments();
        
        return _environments;
    }
    
    public void setEnvironments(HashMap envList)
    {
        _environments = envList;
    }

    public void loadEnvironments()
    {
        String parentKey = "Environments";
        _environments= new HashMap();
        
        String[] ids = null;
        // With no "Environments" node, getNode returns null, the call throws, and that is caught,
        // so ids stays null and the default branch below runs.
        try { ids = getNode(parentKey).childrenNames(); } catch (Exception e) {}
        
        if (ids == null || ids.length == 0)
        {
            // With nothing stored, a single default Environment is created so callers always find
            // at least one.
            Environment env = new Environment(this);
            _environments.put(env.getID(), env);
            return;
        }
        
        for (int i = 0; i < ids.length; i++)
        {
            String key = parentKey + "/" + ids[i];
            Preferences envP = getNode(key);
            Environment env = new Environment(this, envP);
            _environments.put(env.getID(), env);
        }
    }
    
    public void saveEnvironments()
    {
        String parentKey = "Environments";
        // The whole subtree is deleted and rewritten, so an environment removed from the map
        // disappears from storage on the next save.
        if (_environments == null) return;
        try { _p.node(parentKey).removeNode(); } catch (BackingStoreException bse) { LogHandler.log(LogHandler.ERROR, "", bse); }
        
        // An empty cache leaves the store with no environments at all, because the old
        // subtree has already been removed.
        if (_environments == null || _environments.size() <= 0) return;
        
        Object[] ids = _environments.values().toArray();
        for (int i = 0; i < ids.length; i++)
        {
            Environment env = (Environment)ids[i];
            String prefKey = parentKey +"/"+ env.getID();
            Preferences envP = _p.node(prefKey);
            env.save(envP);
        }
    }
    
    public void dumpPreferences()
    {
        saveEnvironments();
        
        try
        {
            _p.exportSubtree(System.out);
        }
        catch (Exception e) {}
    }
    
    // Returns the node that holds the "last used" values
    private Preferences getLastUsedNode()
    {
    	String key= "LastUsed";
        
        // Lookup the LastUsed node
        Preferences r= getNode(key);
        
        // Creates the node on first use, so getLastUsed and putLastUsed never see null unless node
        // creation itself fails.
        if (r == null) r= addNode(key);
        
        return r;
    }
    
    // Stores the passed value as the "last used" value for the key.
    public void putLastUsed(String key, String value)
    {
        Preferences root= getLastUsedNode();
        
        root.put(key, value);
    }
    
    // Retrieves the specified "last used" key
    public String getLastUsed(String key)
    {
        Preferences root= getLastUsedNode();
        
        return root.get(key, null);
    }
    
    // Adds the _value_ to the list associated with the _key_. If the value is already in the list, the list is not updated.
    public void addToList(String key, String newElement)
    {
        // First get the current list of values for the key
        String[] current= getList(key);
        String[] newCDS = null;
        
        // Add the passed in value if it isn't already in the list
        if (current != null)
        {
            for (int i= 0; i < current.length; i++)
            {
                // Duplicates are ignored, so the list behaves like an ordered set; the comparison
                // is case-sensitive.
                if (current[i].equals(newElement)) return;
            }
            
            newCDS= new String[current.length + 1];
            System.arraycopy(current, 0, newCDS, 0, current.length);
            
            newCDS[current.length]= newElement;
        }
        else
        {
            newCDS= new String[1];
            newCDS[0]= newElement;
        }
        
        // Save it back out, comma delimited
        StringBuffer result= new StringBuffer();
        for (int i= 0; i < newCDS.length; i++)
        {
            if (i > 0) result.append(",");
            result.append(newCDS[i]);
        }
        // Elements are joined with commas and never escaped, so an element that contains a comma
        // comes back from getList as two elements.
        _p.put(key, result.toString());
    }

    // Retrieves the list of values associated with the _key_
    public String[] getList(String key)
    {
        String[] current= null;
        String curVal= _p.get(key, null);

        // Returns null when the key is absent, not an empty array; callers must check for null.
        if (curVal != null) current= curVal.split(",");
        
        return current;
    }
}
