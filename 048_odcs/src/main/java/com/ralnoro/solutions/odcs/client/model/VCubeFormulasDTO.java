/*
 * Bundles a vcube id with formula settings: a left-hand-side scope map, a target dimension type, a
 * fact set, an object id, MDX tuples and persist options. Each value is set by the full
 * constructor or a setter, stored as given and read back unchanged.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;

import java.util.Map;

public class VCubeFormulasDTO extends DTO
{
    private static final long serialVersionUID = 1L;
    
    private VCubeID vCube;
    /**
     * Raw map; key and value types are not fixed by this class.
     */
    private Map lhsScope;
    private DimensionTypeID targetDimType;
    private FactSetID factSetId;
    /**
     * Defaults to 0 when the no-argument constructor is used.
     */
    private int objectId;
    private MDXTuple[] tuples;
    private FormulaPersistFactsOptions options;
    
    public VCubeFormulasDTO() 
    {
    	super();
    }

    /**
     * Stores every argument as passed, null included.
     */
    public VCubeFormulasDTO(VCubeID cube, Map lhsScope, DimensionTypeID targetDimType, FactSetID factSetId, int objectId, MDXTuple[] tuples, FormulaPersistFactsOptions options)
    {
        vCube = cube;
        this.lhsScope = lhsScope;
        this.targetDimType = targetDimType;
        this.factSetId = factSetId;
        this.objectId = objectId;
        this.tuples = tuples;
        this.options = options;
    }
    
    /**
     * Checks nothing, so validation passes whatever the fields hold.
     */
    public void affirmValid()
    {       
    }
    
    /**
	 * @return VCubeID associated with this <code>VCubeFormulasDTO</code>
	 */
    
	public VCubeID getVCube() 
	{
		return vCube;
	}

	public void setVCube(VCubeID cube) 
	{
		vCube = cube;
	}

	public Map getLHSScope() 
	{
		return lhsScope;
	}

	public void setLHSScope(Map lhsScope) 
	{
		this.lhsScope = lhsScope;
	}

	public DimensionTypeID getTargetDimType() 
	{
		return targetDimType;
	}

	public void setTargetDimType(DimensionTypeID targetDimType) 
	{
		this.targetDimType = targetDimType;
	}

	public FactSetID getFactSetId() 
	{
		return factSetId;
	}

	public void setFactSetId(FactSetID factSetId) 
	{
		this.factSetId = factSetId;
	}

	public int getObjectId() 
	{
		return objectId;
	}

	public void setObjectId(int objectId) 
	{
		this.objectId = objectId;
	}
	
    public FormulaPersistFactsOptions getFormulaPersistFactsOptions() 
    {
    	return options;
    }

    public void setFormulaPersistFactsOptions(FormulaPersistFactsOptions options) 
    {
    	this.options = options;
    }

	public MDXTuple[] getTuples() 
	{
		return tuples;
	}

	public void setTuples(MDXTuple[] tuples) 
	{
		this.tuples = tuples;
	}

}
