/*
 * Composite objective pane that adds nothing to AbstractObjective; its constructor passes the
 * application, node, objective and association type straight through.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractObjective;

public class CompositePane extends AbstractObjective {
    public CompositePane(App app, Entity measurableNode, Entity objective, String assocType)
   {
       super(app, measurableNode, objective, assocType);
   }
}
