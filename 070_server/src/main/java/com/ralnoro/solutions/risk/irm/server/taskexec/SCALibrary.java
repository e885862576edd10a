/*
 * Holds one library's name, engine and path list; SCAInfo.getLibraries builds these from its
 * library entries. The object keeps its own path list: the constructor and setPaths copy entries
 * in, and getPaths returns a new copy, so no caller shares the stored list.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

import java.util.ArrayList;
import java.util.List;

/**
 * A library with its engine and paths.
 */
public class SCALibrary 
{
    private String _libname;
    private String _engine;
    private List<String> _paths;

    public SCALibrary(String libnameIn, String engineIn, List<String> pathsIn) 
    {
        _libname = libnameIn;
        _engine = engineIn;
        // A null list becomes an empty list, so _paths is never null and setPaths can clear it.
        _paths = (pathsIn == null ? new ArrayList<String>() : new ArrayList<String>(pathsIn));
    }

    public String getLibname() 
    {
        return _libname;
    }

    public void setLibname(String libnameIn) 
    {
        _libname = libnameIn;
    }

    public String getEngine() 
    {
        return _engine;
    }

    public void setEngine(String engineIn) 
    {
        _engine = engineIn;
    }

    public List<String> getPaths() 
    {
        return new ArrayList<String>(_paths);
    }

    public void setPaths(List<String> pathsIn) 
    {
        _paths.clear();
        if (pathsIn == null) 
        {
            return;
        }

        _paths.addAll(pathsIn);
    }
}
