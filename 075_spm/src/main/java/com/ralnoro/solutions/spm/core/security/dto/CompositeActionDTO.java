package com.ralnoro.solutions.spm.core.security.dto;

/**
 * Action DTO composed of more than one individual action DTO
 *
 */
public class CompositeActionDTO extends ActionDTO {

    /**
	 * To support Serialization
	 */
	private static final long serialVersionUID = 1L;
	/** Id of the permission rule used; UNKNOWN when not set */
    private int usedRule = UNKNOWN;
    
    /**
     * This has no initializer, so it reads 0 until set, unlike usedRule, which starts at UNKNOWN.
     */
    private int usedRuleType;
    
    private String identity;


    public CompositeActionDTO() {
        super();
        // COMPOSITE (-2) makes ActionDTO.equals tell this DTO apart from the individual DTOs it is
        // built from.
        this.dtoType = ActionDTO.COMPOSITE;
    }    
    
    
    public int getUsedRule() {
		return usedRule;
	}


	public void setUsedRule(int usedRule) {
		this.usedRule = usedRule;
	}



	public int getUsedRuleType() {
		return usedRuleType;
	}



	public void setUsedRuleType(int usedRuleType) {
		this.usedRuleType = usedRuleType;
	}


	public String getIdentity() {
		return identity;
	}


	public void setIdentity(String identity) {
		this.identity = identity;
	}


}
