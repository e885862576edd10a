/*
 * Holds the arguments of one formula-facts generation so they can travel as a work item. The
 * constructor routes every argument through its setter, and the handler reads them back through
 * the getters.
 */
package com.ralnoro.solutions.odcs.msg;

import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;

import java.util.Map;

public class GenerateFormulaFactsRequest extends WorkItemRequest
{

    private VCubeID vCube;
    /**
     * Raw map kept by reference as passed; no copy is made here, so the entry types are whatever
     * the caller put in.
     */
    private Map lhsScope;
    private DimensionTypeID targetDimType;
    private FactSetID factSetId;
    private int objectType;
    private int objectId;
    private FormulaPersistFactsOptions options;

    /**
     * Mind the parameter order: the object id comes before the object type, the reverse of the
     * field order, so callers must pass them in that sequence.
     */
    public GenerateFormulaFactsRequest(VCubeID vCubeId,
				       Map lhsScope,
				       DimensionTypeID targetDimTypeId,
				       FactSetID factSetId,
				       int in_objectId,
				       int in_objectType,
				       FormulaPersistFactsOptions in_options)
    {
	// No argument is checked, so any object-typed field may be null and the int fields take
	// whatever value is given.
	setVCubeId(vCubeId);
	setLHSScope(lhsScope);
	setTargetDimType(targetDimTypeId);
	setFactSetId(factSetId);
	setFactObjectId(in_objectId);
	setFactObjectType(in_objectType);
	setFormulaPersistFactsOptions(in_options);
    }

    public void setVCubeId(VCubeID vCube)
    {
	this.vCube = vCube;
    }

    public VCubeID getVCubeId()
    {
	return this.vCube;
    }

    public void setLHSScope(Map lhsScope)
    {
	this.lhsScope = lhsScope;
    }

    public Map getLHSScope()
    {
	return this.lhsScope;
    }

    public void setTargetDimType(DimensionTypeID targetDimType)
    {
	this.targetDimType = targetDimType;
    }

    public DimensionTypeID getTargetDimType()
    {
	return this.targetDimType;
    }

    public void setFactSetId(FactSetID factSetId)
    {
	this.factSetId = factSetId;
    }

    public FactSetID getFactSetId()
    {
	return this.factSetId;
    }

    public void setFactObjectId(int objectId)
    {
	this.objectId = objectId;
    }

    public int getFactObjectId()
    {
	return this.objectId;
    }

    public void setFactObjectType(int objectType)
    {
	this.objectType = objectType;
    }

    public int getFactObjectType()
    {
	return this.objectType;
    }

    public void setFormulaPersistFactsOptions(FormulaPersistFactsOptions options)
    {
	this.options = options;
    }

    public FormulaPersistFactsOptions getFormulaPersistFactsOptions()
    {
	return this.options;
    }
}
