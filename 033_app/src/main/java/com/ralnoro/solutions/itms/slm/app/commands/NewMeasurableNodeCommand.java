package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.AssociationKeys;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ObjectiveESBO;

import java.util.ArrayList;

/**
 * Contains the creation code that is common to any node that has associated objectives.
 */
public class NewMeasurableNodeCommand extends NewObjectCommand {
	/**
	 * Class constructor. Sets super class properties
	 */
	public NewMeasurableNodeCommand() {
		super();
		// Subclasses can override this root; NewContractCommand uses CONTRACTTREEROOT.
		setRootNode("SERVICECATALOGTREEROOT");
	}

	/** 
	 * Creates a new node along with its default objectives.
	 * A new Objective entity is created for each of the four objective types
	 * (availability, response, throughput, composite) and added as an attribute
	 * of the new node entity.
	 * @return Entity the new node entity
	 */
	public Entity makeEntity() {
		Entity node = super.makeEntity();

		Environment env = ((App) getApp()).getEnvironment();
		Connection conn = env.getConnection();
		try {
			ObjectiveESBO objEsbo = (ObjectiveESBO) (Object) ITMSESBO.factory("OBJECTIVE", conn);
			ArrayList o = null;
			Entity objective = null;

			// Each of the four objective slots gets its own new instance inside a one-element
			// list, and the type codes are A, R, T and C.
			objective = objEsbo.newInstance();
			o = new ArrayList();
			o.add(objective);
			objective.setAttribute("OBJECTIVETYPE", "A");
			// Only COMPONENT nodes set the availability objective's COLUMN to "DURATION".
			if (_entityType.equals("COMPONENT")) {
				objective.setAttribute("COLUMN", "DURATION");
			}

			node.setAttribute(AssociationKeys.AVAILABILITY, o);

			objective = objEsbo.newInstance();
			o = new ArrayList();
			o.add(objective);
			objective.setAttribute("OBJECTIVETYPE", "R");
			node.setAttribute(AssociationKeys.RESPONSE, o);

			objective = objEsbo.newInstance();
			o = new ArrayList();
			o.add(objective);
			objective.setAttribute("OBJECTIVETYPE", "T");
			node.setAttribute(AssociationKeys.THROUGHPUT, o);

			objective = objEsbo.newInstance();
			o = new ArrayList();
			o.add(objective);
			objective.setAttribute("OBJECTIVETYPE", "C");
			node.setAttribute(AssociationKeys.COMPOSITE, o);

		} catch (AttributeSetException e) {
			LogHandler.log(LogHandler.ERROR, "", e);
		} catch (SLMMidTierException me) {
			LogHandler.log(LogHandler.ERROR, "", me);
		}
		return node;
	}

}
