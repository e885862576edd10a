package com.ralnoro.solutions.spm.core.kpi;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.data.BaseDTO;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.security.InvalidParameterException;
import java.util.List;

/** 
 * DTOMeasureMember is a class for transferring data between a MeasureMember and
 * the caller.
 *  
 */
public class DTOMeasureMember  extends BaseDTO {
    //
    // Data members
    //
    
    /* The id of the measureMember */
    private int m_Id;
    
    /* The name of the measureMember */
    private String m_Name;
    
    /* The description of the measureMember */
    private String m_Description;
    
    //
    // Constructor
    //
    /**
     * Default constructor
     */
    public DTOMeasureMember() {
        super();
        // Resets id to 0 and name and description to null.
        clearDataMembers();
    }
    
    //
    // Constructor
    //
    /**
     * Constructor. The entity key is not used.
     * @param entityKey The entity key.
     */
    public DTOMeasureMember(String entityKey) {
        super();
        // The entity key argument is ignored; the result matches the default constructor.
        clearDataMembers();
    }
    
    //
    // Public methods 
    //
    /**
     * Get the id of the measureMember.
     * @return The measureMember id.
     */
    public int getId() {
        return m_Id;
    }

    /**
     * Set the id of the measureMember.
     * @param newId The measureMember id. 
     */
    public void setId(int newId) {
        m_Id = newId;
    }

    /**
     * Get the name of the measureMember.
     * @return The measureMember name. 
     */
    public String getName() {
        return m_Name;
    }

    /**
     * Set the name of the measureMember.
     * @param nameIn The measureMember name. Must be non-null non-empty string.
     * @throws InvalidParameterException if name is null or empty string
     */
    public void setName(String nameIn) {
        // Unlike DTOMeasure.setName, an empty string is rejected as well as null.
        if (!Utility.stringIsValid(nameIn,false,false)) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(
                EnumCoreModule.CORE, "invalidName.ex.txt"));
        }
        m_Name = nameIn;
    }

    /**
     * Get the description of the measureMember.
     * @return The measureMember description. May be null.
     */
    public String getDescription() {
        return m_Description;
    }

    /**
     * Set the description of the measureMember.
     * @param descr The measureMember description. May be null.
     */
    public void setDescription(String descr) {
        m_Description = descr;
    }
    
    //
    // Protected methods
    //

    /**
     * No validation is performed.
     * @return Always null.
     */
    protected List internalValidate() throws Exception {
        // Returns null rather than an empty list, so callers of internalValidate must check for
        // null.
        return null;
    }
    
    //
    // Private methods 
    //
    
    /**
     * Private helper method.
     */
    private void clearDataMembers() {
        m_Id = 0;
        m_Name = null;
        m_Description = null;
    }
}
