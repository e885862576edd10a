package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * Options for the DTO create operations, so that an implementation can do
 * the minimum work necessary if a DTO is not required.
 *
 */
public class CreateOptions implements Serializable
{
    /**
     * Instances are sent across the service boundary, so serialVersionUID must stay fixed for both
     * sides to stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /** whether to return the DTO(s) or not. default is true...*/
    private boolean returnDTOs = true;
    
    /**
     * If <code>true</code> then return a DTO or DTOs based on the orignal call.
     * 
     * @return <code>true</code> to return the DTO(s) and <code>false</code> otherwise.
     */
    public boolean returnDTOs()
    {
        // Defaults to true, so a new CreateOptions asks for DTOs to be returned unless
        // returnDTOs(false) is called.
        return returnDTOs;
    }

    /**
     * If <code>true</code> then return a DTO or DTOs based on the orignal call.
     * 
     * @param aReturnDTOsFlag
     *            <code>true</code> to return the DTO(s) and <code>false</code> otherwise.
     */
    public void returnDTOs(boolean aReturnDTOsFlag)
    {
        returnDTOs = aReturnDTOsFlag;
    }
}
