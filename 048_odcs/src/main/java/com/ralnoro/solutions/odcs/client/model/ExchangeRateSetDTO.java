package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.util.ObjectUtil;

/**	
 * This is a data transfer object (DTO) which contains information about a exchange rate set.
 
 */
public class ExchangeRateSetDTO extends BaseEntityDTO implements Auditable2
{

	// The serial version UID
	private static final long serialVersionUID = 1L;

	/**
     * This class's object type name
     */
    public static final String OBJECT_TYPE_NAME = "odcs/exchng_rate_set";
    
	private DimensionTypeID[] dimTypeIds;
		
	private MemberID baseCurrency;
	
	public ExchangeRateSetDTO(){
		
	}
	
	/**
	 * Same fields as the next constructor, in a different argument order.
	 */
	public ExchangeRateSetDTO(DimensionTypeID[] dimTypeIds, MemberID baseCurrency,
							  String code, String name, String desc, 
							  LocaleID localeId)
	{
		super(code, name, desc, localeId);
		
		this.baseCurrency = baseCurrency;
		this.dimTypeIds = dimTypeIds;
	}

	public ExchangeRateSetDTO(String code, 
							  String name, String desc, 
							  LocaleID localeId,
							  MemberID baseCurrency,
							  DimensionTypeID[] dimTypeIds){
		
		super(code, name, desc, localeId);
		
		this.baseCurrency = baseCurrency;
		this.dimTypeIds = dimTypeIds;
	}
	
	/**
	 * Leaves baseCurrency null, so affirmValid fails until it is set.
	 */
	public ExchangeRateSetDTO(ExchangeRateSetID id, String code, String name, String description, LocaleID localeID)
	{
		super(id, code,name,description,localeID);
	}
    
    /**
     * Affirm that the DTO is in a valid state.
     */
    public void affirmValid()
    {
        // Only the base currency is required; dimTypeIds may be null.
        ObjectUtil.affirmNotNull("baseCurrency",baseCurrency);
    }
    
    /**
     * Return dimension type IDs of dimension types whose members require conversion between each other (examples are currency and source).
     */
    public DimensionTypeID[] getDimensionTypeIDs() {
    	return dimTypeIds;
    }
    
    public void setDimensionTypeIDs(DimensionTypeID[] ids) {
    	dimTypeIds = ids;
    }
    
    public ExchangeRateSetID getID(){
    	return (ExchangeRateSetID)this.getBaseEntityID();
    }
    
    public void setID(ExchangeRateSetID id){
    	super.setBaseEntityID(id);
    }
    
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
    	sb.append("ExchangeRateSet: ");
    	sb.append(super.toString());
        sb.append("\n");
        return sb.toString();
    }
    
    public boolean equals(Object obj)
    {
        // Both field equality and ID equality are required.
        if (!equalsIgnoreID(obj))
            return false;
        
        if (!super.equalsID(obj))
            return false;
        
        return true;
    }
    
    public boolean equalsIgnoreID(Object obj)
    {
        if (obj == null) return false;
        if (obj == this) return true;  // instance equality
        
        if (!(obj instanceof ExchangeRateSetDTO)) return false;
        
        if (!super.equalsIgnoreID(obj)) return false;
        
        return true;
    }

    /**
     * @see com.ralnoro.solutions.audit.Auditable2#getObjectTypeName()
     */
    public String getObjectTypeName() {
        
        return OBJECT_TYPE_NAME;
    }
    
    /**
     * Base currency and dimension types are not audited, so changes to them leave no audit record.
     */
    private final static String [] AUDITABLE_PROPERTIES = new String []
    {
            "code", "name","description"
    };

    /**
     * @see com.ralnoro.solutions.audit.Auditable2#getAuditableProperties()
     */
    public String[] getAuditableProperties()
    {
        return AUDITABLE_PROPERTIES;
    }

    /**
     * @return the baseCurrency
     */
    public MemberID getBaseCurrency() {
        return baseCurrency;
    }

    /**
     * @param baseCurrency the baseCurrency to set
     */
    public void setBaseCurrency(MemberID baseCurrency) {
        this.baseCurrency = baseCurrency;
    } 
}
