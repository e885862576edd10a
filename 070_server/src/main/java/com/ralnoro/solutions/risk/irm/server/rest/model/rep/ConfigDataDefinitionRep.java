/*
 * Wraps a config data definition as a REST representation that holds the model and its links
 * through ModelRep.
 */
package com.ralnoro.solutions.risk.irm.server.rest.model.rep;

import com.ralnoro.solutions.risk.irm.server.model.GenericConfigDataDefinition;

public class ConfigDataDefinitionRep extends ModelRep<GenericConfigDataDefinition>
{
    public ConfigDataDefinitionRep( GenericConfigDataDefinition model )
    {
        super(model);
    }
}
