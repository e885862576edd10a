package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.esbo.ContractESBO;

/**
 * Gives job commands the selected entity and its contract ESBO.
 */
public interface JobCommandInterface {
    /**
     * @return The selected object
     */
    Entity getSelectedObject();

    /**
     * @return The ESBO for the command
     */
    ContractESBO getEsbo();
}
