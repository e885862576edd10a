/*
 * Converts hierarchies between DTOs, ETL records and entities, including their localized name and
 * description rows. toDTO builds the base fields and then layers localized text from an NLS entity
 * through the inherited helper. ETL input turns into Hierarchy entities first, and toHierarchyNLSs
 * pairs each with its record by array position to produce localization rows.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.etl.ETLHierarchy;
import com.ralnoro.solutions.odcs.client.etl.ETLLocalization;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HierarchyMill extends SlowlyChangingBaseEntityMill
{

    public HierarchyMill()
    {
        // Registers the DTO, entity and localization entity classes with the base mill.
        super(com.ralnoro.solutions.odcs.client.model.HierarchyDTO.class, com.ralnoro.solutions.odcs.data.Hierarchy.class, com.ralnoro.solutions.odcs.data.HierarchyNLS.class);
    }

    public List toNLSEntities(int dimId, Localization l10ns[])
    {
        Object[] a = new Object [l10ns.length];
        for(int i = 0; i < l10ns.length; i++)
            a[i] = toNLSEntity(dimId, l10ns[i]);

        // The returned list is fixed-size because Arrays.asList wraps the array.
        return Arrays.asList(a);
    }

    private HierarchyNLS toNLSEntity(int id, Localization l10n)
    {
        // Each localization row carries the given id, with created and retired set to 0.
        return new HierarchyNLS(id, l10n.getName(), l10n.getDescription(), l10n.getLocaleId().intValue(), l10n.getRevision(), 0L, 0L);
    }

    protected Object toDTO(Object o)
    {
        Hierarchy hier = (Hierarchy)o;
        HierarchyDTO hierDTO = new HierarchyDTO();
        hierDTO.setID(new HierarchyID(hier.id));
        hierDTO.setDimInternalId(hier.intDimId);
        hierDTO.setCode(hier.code);
        hierDTO.setHidden(hier.hidden);
        return hierDTO;
    }

    public Entity toEntity(Object dto)
    {
        Hierarchy hier = new Hierarchy();
        HierarchyDTO hierDTO = (HierarchyDTO)dto;
        // Copies the inherited base fields first; the id goes through BaseEntityID.toInt.
        toEntity(hierDTO, hier);
        hier.id = BaseEntityID.toInt(hierDTO.getID());
        hier.intDimId = hierDTO.getDimInternalId();
        hier.code = hierDTO.getCode();
        hier.hidden = hierDTO.isHidden();
        return hier;
    }

    public BaseEntityDTO toDTO(Object o, SlowlyChangingNLSEntity nls)
    {
        // A missing entity yields a null DTO rather than an exception.
        if(o == null)
            return null;
        HierarchyDTO hDTO = (HierarchyDTO)toDTO(o);
        toDTO((Hierarchy)o, nls, hDTO);
        return hDTO;
    }

    public Hierarchy[] toHierarchies(int intDimId, ETLHierarchy dtos[])
    {
        Hierarchy hiers[] = new Hierarchy[dtos.length];
        for(int i = 0; i < hiers.length; i++)
            hiers[i] = new Hierarchy(intDimId, dtos[i]);

        return hiers;
    }

    public List toHierarchyNLSs(Hierarchy hiers[], ETLHierarchy dtos[])
    {
        ArrayList list = new ArrayList(dtos.length);
        // hiers[i] and dtos[i] must describe the same hierarchy; each row takes hier.id as it
        // stands at this call, so ids must already be set.
        for(int i = 0; i < hiers.length; i++)
        {
            ETLHierarchy dto = dtos[i];
            Hierarchy hier = hiers[i];
            ETLLocalization l10ns[] = dto.getLocalizations();
            // A record without localizations adds no rows; new rows get revision 0 and zero
            // timestamps.
            if(l10ns != null)
            {
                for(int j = 0; j < l10ns.length; j++)
                {
                    ETLLocalization l10n = l10ns[j];
                    list.add(new HierarchyNLS(hier.id, l10n.getName(), l10n.getDescription(), l10n.getLocaleId(), 0, 0L, 0L));
                }

            }
        }

        return list;
    }
}
