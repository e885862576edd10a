/*
 * Serves remote calls to seedCycle by wrapping one call on the seeding bean in container calls.
 * The container supplies per-call support state and returns the bean to use from preInvoke. It is
 * told the outcome through postInvoke before that state is handed back. Arguments are packed into
 * an array only when the container asks for them, and any failure other than a RemoteException
 * leaves as a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import java.rmi.RemoteException;

public class EJSRemoteStatelessCycleSeeding_54a51177 extends com.ibm.ejs.container.EJSWrapper
		implements com.ralnoro.solutions.odcs.client.services.ejb.CycleSeeding {
	public int[] seedCycle(com.ralnoro.solutions.odcs.client.model.VCubeDTO vCube,
			com.ralnoro.solutions.odcs.client.model.FactSetID[] factSets, com.ralnoro.solutions.odcs.client.model.FactSetID outputFactSetID,
			int startIdx, java.lang.Integer cycleID, boolean cycleAction, int populationThreadCount, java.util.Map discValuesMap,
			java.util.Map contValuesMap, int relQueryThreadCount, int attQueryThreadCount, double sampleProportion,
			boolean clearOutput, com.ralnoro.solutions.odcs.client.model.FactSetID sampleFactSetId,
			com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[] memberDimensionTypeIdSet, boolean initStrategicCubes,
			com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
		com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		// Index 0 names seedCycle to the container in both preInvoke and postInvoke; it is the
		// only business method in this class.
		final int method_index = 0;

		java.lang.Object[] _jacc_parms = (java.lang.Object[]) null;

		int[] _EJS_result = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				// Seventeen slots, one per parameter in declaration order, so slot 16 holds
				// securityContext; when the container does not need the arguments the array stays
				// null.
				_jacc_parms = new java.lang.Object[17];
				_jacc_parms[0] = vCube;
				_jacc_parms[1] = factSets;
				_jacc_parms[2] = outputFactSetID;
				// Primitive parameters are boxed because the array holds objects, so a startIdx of
				// 5 goes in as an Integer holding 5.
				_jacc_parms[3] = new Integer(startIdx);
				_jacc_parms[4] = cycleID;
				_jacc_parms[5] = new Boolean(cycleAction);
				_jacc_parms[6] = new Integer(populationThreadCount);
				_jacc_parms[7] = discValuesMap;
				_jacc_parms[8] = contValuesMap;
				_jacc_parms[9] = new Integer(relQueryThreadCount);
				_jacc_parms[10] = new Integer(attQueryThreadCount);
				_jacc_parms[11] = new Double(sampleProportion);
				_jacc_parms[12] = new Boolean(clearOutput);
				_jacc_parms[13] = sampleFactSetId;
				_jacc_parms[14] = memberDimensionTypeIdSet;
				_jacc_parms[15] = new Boolean(initStrategicCubes);
				_jacc_parms[16] = securityContext;
			}
			com.ralnoro.solutions.odcs.ejb.CycleSeedingBean beanRef = (com.ralnoro.solutions.odcs.ejb.CycleSeedingBean) container
					.preInvoke(this, method_index, s, _jacc_parms);
			_EJS_result = beanRef.seedCycle(vCube, factSets, outputFactSetID, startIdx, cycleID, cycleAction, populationThreadCount,
					discValuesMap, contValuesMap, relQueryThreadCount, attQueryThreadCount, sampleProportion, clearOutput,
					sampleFactSetId, memberDimensionTypeIdSet, initStrategicCubes, securityContext);
		} catch (RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			// Any other failure is recorded on s as unchecked and rethrown wrapped, so the caller
			// receives a RemoteException carrying the original as its cause.
			throw new RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				// The nested finally hands s back even if postInvoke throws.
				container.postInvoke(this, method_index, s);

			} finally {

				container.putEJSDeployedSupport(s);

			}
		}
		return _EJS_result;

	}

	public EJSRemoteStatelessCycleSeeding_54a51177() throws java.rmi.RemoteException {
		super();
	}
}
