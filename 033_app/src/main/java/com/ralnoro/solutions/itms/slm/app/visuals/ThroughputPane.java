package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractObjective;

/**
 * This class implements the panel for the Throughput tab on the SLM
 * application.  It extends abstract objective panel as objectives
 * work the same as the properties panes.
 * @see    AbstractObjective
 */
public class ThroughputPane extends AbstractObjective {

    public ThroughputPane(App app, Entity en, Entity objective, String assocType) {

        // The objective type is always THRUOBJECTIVE; assocType is not used.
        super(app, en, objective, "THRUOBJECTIVE");
    }

}
