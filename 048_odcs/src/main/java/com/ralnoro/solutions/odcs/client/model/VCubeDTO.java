/*
 * Holds a vcube's definition: an ordered list of hierarchy slots, the fact sets it uses,
 * exchange-rate and prate entries keyed by analysis member, and three hierarchies (prate, xrate,
 * frequency) kept in their own fields rather than in the list. Lookups by dimension, hierarchy id
 * and dimension type check those three fields first and then scan the list in order, returning the
 * first match or null; lookups by role send roles 15, 17 and 18 to the fields and every other role
 * to the list. Constructors and setters store arrays as passed, without copying. affirmValid
 * demands non-empty hierarchy and fact-set arrays, while the rate arrays may be null.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.util.ArrayUtil;

/**
 * DTO for the vcube entity
 */
public final class VCubeDTO extends BaseEntityDTO implements ObjectIdentityInterface
{
    private static final long serialVersionUID = 1L;

    /**
     * Value returned by getObjectTypeName for every instance.
     */
    public static final String OBJECT_TYPE_NAME = "odcs/vcube";

    /**
     * Empty by default so the scanning loops run zero times on a fresh object; the index-based
     * results of getIndexByRole, getIndexByType, getDimensionIDs and getHierarchyIDs refer to
     * positions in this array.
     */
    private VCubeHierarchyDTO[] hierarchies = new VCubeHierarchyDTO[0];

    /**
     * setFactSetIDs rejects null, but the array-taking constructors store whatever they are given.
     */
    private FactSetID[] factSetIDs = new FactSetID[0];

    /**
     * May be set to null through setExchangeRates; affirmValid and getExchangeRate skip the array
     * when it is null.
     */
    private VCubeExchangeRateDTO[] exchangeRates = new VCubeExchangeRateDTO[0];

    /**
     * May be set to null through setPRates; affirmValid and getPRate then skip it.
     */
    private VCubePRateDTO[] rates = new VCubePRateDTO[0];

    private FactSetID POCFactSet;

    /**
     * Not part of hierarchies; getVCubeHierarchyByRole returns it for role 17, and the dimension,
     * hierarchy and type lookups check it after frequency and prate.
     */
    private VCubeHierarchyDTO xrate;

    /**
     * Not part of hierarchies; returned for role 15 and checked second, after frequency, in the
     * field-first lookups.
     */
    private VCubeHierarchyDTO prate;

    /**
     * Not part of hierarchies; returned for role 18 and checked first in the field-first lookups.
     */
    private VCubeHierarchyDTO frequency;

    /**
     * Stays 0 when a constructor without this argument is used.
     */
    private int formulaProfile;

    public VCubeDTO()
    {
    }

    /**
     * Hierarchies and fact sets keep their empty defaults, so affirmValid fails until both are
     * set.
     */
    public VCubeDTO(VCubeID id, String code, String name, String description, LocaleID localeID) {
        super(id, code, name, description,localeID);
    }
    
    public VCubeDTO(VCubeID id, String code, String name, String description, LocaleID localeID, int formulaProfile) {
        super(id, code, name, description,localeID);
        this.formulaProfile = formulaProfile;
    }
    
    /**
     * No id reaches the superclass here; the id can be given later with setID.
     */
    public VCubeDTO(String code, String name, String desc, LocaleID localeId,
                    VCubeHierarchyDTO[] dims, FactSetID[] factSetIds)
    {
        super(code, name, desc, localeId);
        this.hierarchies = dims;
        this.factSetIDs = factSetIds;
    }

    public VCubeDTO(String code, String name, String desc, LocaleID localeId,
            VCubeHierarchyDTO[] dims, FactSetID[] factSetIds, int formulaProfile)
    {
        super(code, name, desc, localeId);
        this.hierarchies = dims;
        this.factSetIDs = factSetIds;
        this.formulaProfile = formulaProfile;
    }

    /**
     * Checks run in order: base fields, then a non-empty hierarchy array with each entry
     * validated, then a non-empty fact-set array without nulls, then each rate array only when it
     * is not null.
     */
    public void affirmValid()
    {
        super.affirmValid();
        ArrayUtil.affirmNotEmpty(hierarchies);
        DTO.affirmValid(hierarchies);
        ArrayUtil.affirmNotEmpty(factSetIDs);
        ArrayUtil.affirmNoNulls(factSetIDs);
        if (rates != null)
        {
            DTO.affirmValid(rates);
        }
        if (exchangeRates != null)
        {
            DTO.affirmValid(exchangeRates);
        }
    }

    public VCubeID getID()
    {
        // Cast of the inherited id; an id that is not a VCubeID throws ClassCastException.
        return (VCubeID) getBaseEntityID();
    }

    public void setID(VCubeID id)
    {
        setBaseEntityID(id);
    }

    public int getFormulaProfile() 
    {
        return formulaProfile;
    }
    
    public void setFormulaProfile(int formulaProfile)
    {
        this.formulaProfile = formulaProfile;
    }
    
    public void setExchangeRateHierarchy(VCubeHierarchyDTO vh)
    {
        xrate = vh;
    }

    public VCubeHierarchyDTO getExchangeRateHierarchy()
    {
        return xrate;
    }

    public void setPRateHierarchy(VCubeHierarchyDTO vh)
    {
        prate = vh;
    }

    public VCubeHierarchyDTO getPRateHierarchy()
    {
        return prate;
    }

    public void setFrequencyHierarchy(VCubeHierarchyDTO vh)
    {
        frequency = vh;
    }

    public VCubeHierarchyDTO getFrequencyHierarchy()
    {
        return frequency;
    }

    /**
     * Returns the role of each hierarchy.
     * (Like {@link #getHierarchyIDs()}).
     */
    public int[] getDimensionTypeRoles()
    {
        // The result runs parallel to hierarchies, e.g. two slots with roles 3 and 7 give {3, 7};
        // the prate, xrate and frequency fields are not included, and a null array gives an empty
        // result.
        int[] roles = new int[0];

        if (this.getHierarchies() != null)
        {
            roles = new int[this.getHierarchies().length];

            for (int i = 0; i < this.getHierarchies().length; i++)
            {
                roles[i] = this.getHierarchies()[i].getRole();
            }
        }

        return roles;
    }
    
    public DimensionID getDimensionForHierarchy(HierarchyID hierID)
    {
        // Null when neither the three separate hierarchies nor the list hold this hierarchy id.
        VCubeHierarchyDTO h = getVCubeHierarchyByHier(hierID);
        
        return (h != null) ? h.getDimensionID() : null;
    }

    public HierarchyID getHierarchyForDimension(DimensionID dimID)
    {
        VCubeHierarchyDTO h = getVCubeHierarchyByDim(dimID);
        
        return (h != null) ? h.getHierarchyID() : null;
    }
    
    public DimensionID getDimensionIdByRole(int role)
    {
        VCubeHierarchyDTO h = getVCubeHierarchyByRole(role);
        
        return (h != null) ? h.getDimensionID() : null;
    }

    /**
     * Gets the index of the hierarchy with the role passed in parameter (could be -1 if not found)
     * 
     * @param role of the hierarchy 
     * @return the index
     */
    public int getIndexByRole(int role)
    {
        // Scans only the list, so roles held in prate, xrate or frequency give -1 unless the list
        // also has a slot with that role.
        for (int i = 0; i < this.getHierarchies().length; i++)
        {
            VCubeHierarchyDTO h = this.getHierarchies()[i];
            if (h.getRole() == role)
            {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Returns the hierarchy id for the given role, or null if there is none.
     */
    public HierarchyID getHierarchyIdByRole(int role)
    {
        // Unlike getIndexByRole, this goes through getVCubeHierarchyByRole, so roles 15, 17 and 18
        // resolve to the separate fields.
        VCubeHierarchyDTO h = getVCubeHierarchyByRole(role);
        
        return (h != null) ? h.getHierarchyID() : null;
    }

    public DimensionID getDimensionIdByType(DimensionTypeID type)
    {
        VCubeHierarchyDTO h = getVCubeHierarchyByDimType(type);
        
        return (h != null) ? h.getDimensionID() : null;
    }
    
    public VCubeHierarchyDTO getVCubeHierarchyByRole(int role)
    {
        // the prate, exchange rate and frequency roles are held outside the hierarchy list
        switch (role)
        {
        case 15:
            return prate;

        case 17:
            return xrate;
            
        case 18:
            return frequency;
            
        default:
            // Any other role is matched by list order, so when two slots share a role the earlier
            // one is returned.
            for (int i = 0; i < this.getHierarchies().length; i++)
            {
                if (this.getHierarchies()[i].getRole() == role)
                {
                    return this.getHierarchies()[i];
                }
            }

            return null;
        }
    }
    
    private VCubeHierarchyDTO getVCubeHierarchyByDimType(DimensionTypeID typeId)
    {
        // Order is frequency, prate, xrate, then the list, so a separate hierarchy of the
        // requested type wins over a list slot of the same type.
        if ( (frequency != null) && frequency.getDimensionType().equals(typeId) )
            return frequency;
        
        if ( (prate != null) && prate.getDimensionType().equals(typeId) )
            return prate;

        if ( (xrate != null) && xrate.getDimensionType().equals(typeId) )
            return xrate;
        
        for (int i = 0; i < this.getHierarchies().length; i++)
        {
            VCubeHierarchyDTO h = this.getHierarchies()[i];
            if (h.getDimensionType().equals(typeId))
                return h;
        }

        return null;
    }
    
    public VCubeHierarchyDTO getVCubeHierarchyByDim(DimensionID dimId)
    {
        // Same field-first order as the type lookup, matching on dimension id instead.
        if ( (frequency != null) && frequency.getDimensionID().equals(dimId) )
            return frequency;
        
        if ( (prate != null) && prate.getDimensionID().equals(dimId) )
            return prate;

        if ( (xrate != null) && xrate.getDimensionID().equals(dimId) )
            return xrate;
        
        for (int i = 0; i < this.getHierarchies().length; i++)
        {
            VCubeHierarchyDTO h = this.getHierarchies()[i];
            
            if (h.getDimensionID().equals(dimId))
                return h;
               
        }

        return null;
    }

    private VCubeHierarchyDTO getVCubeHierarchyByHier(HierarchyID hierId)
    {
        // Same field-first order again, matching on hierarchy id.
        if ( (frequency != null) && frequency.getHierarchyID().equals(hierId) )
            return frequency;
        
        if ( (prate != null) && prate.getHierarchyID().equals(hierId) )
            return prate;

        if ( (xrate != null) && xrate.getHierarchyID().equals(hierId) )
            return xrate;
        
        for (int i = 0; i < this.getHierarchies().length; i++)
        {
            VCubeHierarchyDTO h = this.getHierarchies()[i];
            
            if (h.getHierarchyID().equals(hierId))
                return h;
               
        }
        
        return null;
    }
    
    /**
     * Gets the index of the hierarchy with the type passed in parameter (could be -1 if not found)
     * 
     * @param type of the hierarchy 
     * @return the index
     */
    public int getIndexByType(DimensionTypeID type)
    {
        // Scans only the list, whereas getHierarchyIdByType and getDimensionIdByType also see the
        // three separate hierarchies.
        for (int i = 0; i < this.getHierarchies().length; i++)
        {
            VCubeHierarchyDTO h = this.getHierarchies()[i];
            if (h.getDimensionType().equals(type))
            {
                return i;
            }
        }

        return -1;
    }

    public HierarchyID getHierarchyIdByType(DimensionTypeID type)
    {
        VCubeHierarchyDTO h = getVCubeHierarchyByDimType(type);
        
        return (h != null) ? h.getHierarchyID() : null;
    }
    
    public DimensionID[] getDimensionIDs()
    {
        // Parallel to hierarchies by index; the separate prate, xrate and frequency dimensions are
        // not included.
        DimensionID[] dims = new DimensionID[0];

        if (this.getHierarchies() != null)
        {
            dims = new DimensionID[this.getHierarchies().length];
            for (int i = 0; i < dims.length; i++)
            {
                dims[i] = this.getHierarchies()[i].getDimensionID();
            }
        }

        return dims;
    }
       
    public HierarchyID[] getHierarchyIDs()
    {
        // Parallel to hierarchies by index, so hiers[i] and getDimensionIDs()[i] come from the
        // same slot.
        HierarchyID[] hiers = new HierarchyID[0];

        if (this.getHierarchies() != null)
        {
            hiers = new HierarchyID[this.getHierarchies().length];
            for (int i = 0; i < hiers.length; i++)
            {
                hiers[i] = this.getHierarchies()[i].getHierarchyID();
            }
        }

        return hiers;
    }

    public FactSetID[] getFactSetIDs()
    {
        return factSetIDs;
    }

    public void setFactSetIDs(FactSetID[] ftids)
    {
        // An empty array passes here, though affirmValid rejects it later.
        if (ftids == null) {
            throw new NullPointerException("Null fact set ids");
        }
        factSetIDs = ftids;
    }

    public VCubeExchangeRateDTO[] getExchangeRates()
    {
        return exchangeRates;
    }

    public VCubeExchangeRateDTO getExchangeRate(MemberID analysisMember)
    {
        VCubeExchangeRateDTO er = null;
        
        // Linear scan by analysis-member equality; the first match wins and null is returned when
        // there is none or the array is null.
        if(exchangeRates != null)
        {
            for(int i =0; i< exchangeRates.length; i++)
            {
                if(exchangeRates[i].getAnalysisMember().equals(analysisMember))
                {
                    er = exchangeRates[i];    
                    break;
                }            
            }
        }
        
        return er;
    }

    public void setExchangeRates(VCubeExchangeRateDTO[] er)
    {
        exchangeRates = er;
    }

    public VCubeHierarchyDTO[] getHierarchies()
    {
        return hierarchies;
    }

    public void setHierarchies(VCubeHierarchyDTO[] hiers)
    {
        hierarchies = hiers;
    }

    public VCubePRateDTO[]  getPRates()
    {
        return rates;
    }

    public VCubePRateDTO getPRate(MemberID analysisMember)
    {
        VCubePRateDTO rate = null;
        
        // Same scan as getExchangeRate, over the prate entries.
        if(rates != null)
        {
            for(int i =0; i< rates.length; i++)
            {
                if(rates[i].getAnalysisMember().equals(analysisMember))
                {
                    rate = rates[i];    
                    break;
                }            
            }
        }
        
        return rate;
    }

    public void setPRates(VCubePRateDTO[] prates)
    {
        rates = prates;
    }
    /**
     * add an additional factset to this VCube
     * @param factSetID the factSetID to be added to the vcube.
     */
    public void addFactSet(FactSetID factSetID) 
    {
        // Builds a copy one slot longer and keeps it only when the id is new; e.g. {A, B} plus C
        // becomes {A, B, C}, while {A, B} plus A leaves the field unchanged.
        FactSetID[] ftIDs = this.getFactSetIDs();
        FactSetID[] newftIDs = new FactSetID[ftIDs.length +1];

        int i = 0;
        boolean found = false;
        
        // The loop stops right after copying a match; only when nothing matches does i end at
        // ftIDs.length, the spare last slot.
        for (i = 0 ; ((i < ftIDs.length) && (!found)); i++)
        {
            newftIDs[i] = ftIDs[i]; 
            if (ftIDs[i].equals(factSetID))
                found = true;
        }   
       
        if (!found) {
            newftIDs[i] = factSetID;
            // Goes through the setter, which cannot throw here because newftIDs is never null.
            this.setFactSetIDs(newftIDs);
        }       
    }
    
    public String toString()
    {
        // Layout: type name, base fields, fact sets, then each hierarchy, the separate hierarchies
        // that are set, exchange rates and prates, each group starting on new lines.
        StringBuilder sb = new StringBuilder(100);
        sb.append("VCube");
        sb.append(super.toString());
        sb.append(" FactSets [").append(Utils.toString(getFactSetIDs())).append("]");

        if (this.getHierarchies() != null && this.getHierarchies().length > 0)
        {
            sb.append("\n");
            for (int i = 0; i < this.getHierarchies().length; i++)
            {
                sb.append("\n");
                sb.append(this.getHierarchies()[i]);
            }
        }
        sb.append("\n");
        // The three separate hierarchies are printed only when set, each on its own line.
        if (prate != null) sb.append("prate ").append(prate).append("\n");
        if (xrate != null) sb.append("xrate ").append(xrate).append("\n");
        if (frequency != null) sb.append("freq ").append(frequency).append("\n");
        
        if (this.getExchangeRates() != null && this.getExchangeRates().length > 0)
        {
            sb.append("\n");
            for (int i = 0; i < this.getExchangeRates().length; i++)
            {
                sb.append("\n");
                sb.append(this.getExchangeRates()[i]);
            }
        }
        
        if (this.getPRates() != null && this.getPRates().length > 0)
        { 
            sb.append("\n");
        	for (int i = 0; i < this.getPRates().length; i++)
        	{
                sb.append("\n ");
                sb.append(this.getPRates()[i]);
        	}
        }

        return sb.toString();
    }

    public String getObjectTypeName()
    {
        return VCubeDTO.OBJECT_TYPE_NAME;
    }
    
    /**
     * @return factSetID to be used for calculating how many observations in common between members in two hierarchies.
     */
    public FactSetID getPOCFactSet()
    {
        return POCFactSet;
    }
    
    /**
     * Set the factSetID to be used for calculating how many observations in common between members in two hierarchies.
     */ 
    public void setPOCFactSet(FactSetID rateSet)
    {
    	POCFactSet = rateSet;
    }
}
