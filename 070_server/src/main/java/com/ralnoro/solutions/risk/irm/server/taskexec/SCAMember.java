/*
 * Holds one member's three-level name, access mode code, access pattern, path and type code, as
 * built by SCAInfo.getMembers from its member entries. The constructor is protected, so outside
 * this package and its subclasses instances come only from SCAInfo. The setters store whatever
 * they are given without checking it against the SCAInfo access mode or member type codes.
 */
package com.ralnoro.solutions.risk.irm.server.taskexec;

/**
 * A three level member name with its access mode, access pattern, path and type.
 */
public class SCAMember 
{
    private String _threeLevelName;
    /**
     * One of the SCAInfo access mode codes, where UPDATE (2) marks a member that was seen with
     * different modes.
     */
    private int _accessMode;
    private String _accessPattern;
    private String _path;
    /**
     * SCAInfo.getMembers sets this from the type requested by its caller, so it is
     * MEMBER_TYPE_DATASET or MEMBER_TYPE_FILE there.
     */
    private Integer _memType;

    protected SCAMember(String threeLevelNameIn,
                        int accessModeIn,
                        String accessPatternIn,
                        String pathIn,
                        Integer memTypeIn) 
    {
        _threeLevelName = threeLevelNameIn;
        _accessMode = accessModeIn;
        _accessPattern = accessPatternIn;
        _path = pathIn;
        _memType = memTypeIn;
    }

    public String getThreeLevelName() 
    {
        return _threeLevelName;
    }

    public void setThreeLevelName(String threeLevelNameIn) 
    {
        _threeLevelName = threeLevelNameIn;
    }

    public int getAccessMode() 
    {
        return _accessMode;
    }

    public void setAccessMode(int accessModeIn) 
    {
        _accessMode = accessModeIn;
    }

    public String getAccessPattern()
    {
        return _accessPattern;
    }

    public void setAccessPattern(String accessPatternIn) 
    {
        _accessPattern = accessPatternIn;
    }

    public String getPath() 
    {
        return _path;
    }

    public void setPath(String pathIn) 
    {
        _path = pathIn;
    }

    public Integer getMemType() 
    {
        return _memType;
    }

    public void setMemType(Integer memTypeIn) 
    {
        _memType = memTypeIn;
    }
}
