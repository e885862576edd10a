/*
 * Wraps a form set DTO together with the dimension type of its target dimension, forwarding every
 * IFormSetDTO getter and setter to the wrapped object, so setters change that shared object. The
 * only added behaviour is isTargetDimensionTypeAnOrganization, which reads the stored dimension
 * type. hashCode, equals and toString also forward, so a decorator can serve as a map key that
 * matches its wrapped DTO, as FormsetServiceImpl uses it.
 */
package com.ralnoro.solutions.finance.webapp.services;

import com.ralnoro.solutions.finance.models.BaseEntityID;
import com.ralnoro.solutions.finance.models.planning.dto.IFormSetDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.Date;
import java.util.List;

/**
 * Decorates IFormSetDTO with its target dimension type; equals and hashCode delegate to the wrapped DTO.
 * 
 */
public class IFormSetDtoDecorator implements IFormSetDTO
{
    /**
     * Final; all delegated methods read this same instance.
     */
    private final IFormSetDTO iFormSetDTO;
    /**
     * Stays null when the one-argument constructor is used.
     */
    private DimensionTypeDTO dimensionTypeDTO;

    /**
     * Leaves the dimension type unset, so isTargetDimensionTypeAnOrganization on instances made
     * here throws NullPointerException.
     */
    public IFormSetDtoDecorator(IFormSetDTO iFormSetDTO)
    {
        this.iFormSetDTO = iFormSetDTO;
    }

    public IFormSetDtoDecorator(IFormSetDTO iFormSetDTO, DimensionTypeDTO targetDimensionTypeDTO)
    {
        this.iFormSetDTO = iFormSetDTO;
        this.dimensionTypeDTO = targetDimensionTypeDTO;
    }

    public final boolean isTargetDimensionTypeAnOrganization()
    {
        // Compares the role value with 7 directly; needs a dimension type from the two-argument
        // constructor.
        return this.dimensionTypeDTO.getRole() == 7;
    }

    @Override
    public int getAllowableFormEditors()
    {
        return iFormSetDTO.getAllowableFormEditors();
    }

    @Override
    public BaseEntityID getBaseEntityId()
    {
        return iFormSetDTO.getBaseEntityId();
    }

    @Override
    public String getDescription()
    {
        return iFormSetDTO.getDescription();
    }

    @Override
    public Date getDueDate()
    {
        return iFormSetDTO.getDueDate();
    }

    @Override
    public boolean getFormNameFlag()
    {
        return iFormSetDTO.getFormNameFlag();
    }

    @Override
    public List getFormSetStatus()
    {
        return iFormSetDTO.getFormSetStatus();
    }

    @Override
    public String getName()
    {
        return iFormSetDTO.getName();
    }

    @Override
    public String getObjectId()
    {
        return iFormSetDTO.getObjectId();
    }

    @Override
    public int getObjectState()
    {
        return iFormSetDTO.getObjectState();
    }

    @Override
    public String getObjectTypeName()
    {
        return iFormSetDTO.getObjectTypeName();
    }

    @Override
    public int getStatus()
    {
        return iFormSetDTO.getStatus();
    }

    @Override
    public DimensionID getTargetDimensionId()
    {
        return iFormSetDTO.getTargetDimensionId();
    }

    @Override
    public Date getTargetHierarchyDate()
    {
        return iFormSetDTO.getTargetHierarchyDate();
    }

    @Override
    public HierarchyID getTargetHierarchyId()
    {
        return iFormSetDTO.getTargetHierarchyId();
    }

    @Override
    public int getWorkflowMethod()
    {
        return iFormSetDTO.getWorkflowMethod();
    }

    @Override
    public MemberID getWriteCurrencyMemberId()
    {
        return iFormSetDTO.getWriteCurrencyMemberId();
    }

    @Override
    public boolean isLocked()
    {
        return iFormSetDTO.isLocked();
    }

    @Override
    public void setDescription(String newDescription)
    {
        // Setters write through to the wrapped DTO, so any other holder of it sees the change.
        iFormSetDTO.setDescription(newDescription);
    }

    @Override
    public void setDueDate(Date dueDate)
    {
        iFormSetDTO.setDueDate(dueDate);
    }

    @Override
    public void setLocked(boolean locked)
    {
        iFormSetDTO.setLocked(locked);
    }

    @Override
    public void setName(String newName)
    {
        iFormSetDTO.setName(newName);
    }

    @Override
    public void setStatus(int status)
    {
        iFormSetDTO.setStatus(status);
    }

    @Override
    public void setWorkflowMethod(int workflowMethod)
    {
        iFormSetDTO.setWorkflowMethod(workflowMethod);        
    }

    @Override
    public void setWriteCurrencyMemberId(MemberID writeCurrencyMemberId)
    {
        iFormSetDTO.setWriteCurrencyMemberId(writeCurrencyMemberId);        
    }

    @Override
    public int hashCode()
    {
        // Same hash as the wrapped DTO, consistent with equals below.
        return iFormSetDTO.hashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if(null == obj)
        {
            return false;
        }
        
        // Another decorator, or a subclass of one, is unwrapped, so two decorators over equal DTOs
        // are equal whatever their dimension types.
        if(IFormSetDtoDecorator.class.isAssignableFrom(obj.getClass()))
        {
            return iFormSetDTO.equals((((IFormSetDtoDecorator)obj).iFormSetDTO));
        }
        else
        {
            // Any other object is compared with the wrapped DTO directly, so a decorator can equal
            // a plain DTO.
            return iFormSetDTO.equals(obj);
        }
    }

    @Override
    public String toString()
    {
        return iFormSetDTO.toString();
    }
}
