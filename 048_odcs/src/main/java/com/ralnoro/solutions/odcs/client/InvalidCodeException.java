package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;

/**
 * An ODCSException thrown when a code is invalid for an entity.
 */
public final class InvalidCodeException extends ODCSException {

    /**
     * Starts as empty and no DTO until a setter or the code/DTO constructor fills them.
     */
    String     code = "";  //$NON-NLS-1$
    BaseEntityDTO dto  = null;

    /**
     * Default constructor.
     */
    public InvalidCodeException() {
        super();
    }

    /**
     * Constructor taking a message
     */
    public InvalidCodeException(String message) {
        super(message);
    }

    /**
     * Constructor taking a message and a Throwable cause.
     */
    public InvalidCodeException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructor with a Throwable cause.
     */
    public InvalidCodeException(Throwable cause) {
        super(cause);
    }
    
    public InvalidCodeException(String code, BaseEntityDTO dto) {
        // The message is built through the other constructor before the fields are set, so it
        // reflects the arguments given here. A null code or dto prints as "null".
        this("The code " + code + " is invalid for " + dto); //$NON-NLS-1$ //$NON-NLS-2$
        setCode(code);
        setDTO(dto);
    }
    /**
     * <p>Set the offending code for the InvalidCodeException.</p>
     * 
     * @param code      offending code
     */
    public void setCode(String code) {
        this.code   = code;
    }
    
    /**
     * <p>Get the offending code for the InvalidCodeException.</p>
     * 
     * @return offending code
     */
    public String getCode() {
        return this.code;
    }
    
    /**
     * <p>Set the offending DTO for the InvalidCodeException.</p>
     *
     * @param dto      offending DTO
     */
    public void setDTO(BaseEntityDTO dto) {
        this.dto   = dto;
    }

    /**
     * <p>Get the offending DTO for the InvalidCodeException.</p>
     *
     * @return offending DTO
     */
    public BaseEntityDTO getDTO() {
        return this.dto;
    }
}
