/*
 * Reports a code that is not valid for an entity DTO, optionally carrying that code and DTO for
 * the caller to inspect.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;

public class InvalidCodeException extends ODCSException
{
    String code = "";
    BaseEntityDTO dto = null;

    public InvalidCodeException()
    {
        super();
    }

    public InvalidCodeException(final String message)
    {
        super(message);
    }

    public InvalidCodeException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    public InvalidCodeException(final Throwable cause)
    {
        super(cause);
    }
    
    /**
     * Builds the message by string concatenation, so a null dto prints as null; code X1 gives The
     * code X1 is invalid for followed by the DTO's text. Other constructors keep code empty and
     * dto null.
     */
    public InvalidCodeException(final String code, final BaseEntityDTO dto)
    {
        this("The code " + code + " is invalid for " + dto);
        this.setCode(code);
        this.setDTO(dto);
    }
    
    public void setCode(final String code)
    {
        this.code = code;
    }
    
    public String getCode()
    {
        return this.code;
    }
    
    public void setDTO(final BaseEntityDTO dto)
    {
        this.dto = dto;
    }
    
    public BaseEntityDTO getDTO()
    {
        return this.dto;
    }
}
