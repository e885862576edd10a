/*
 * Builds the container context that holds one child context per FA. The current user's personal FA
 * is added first as a personal FA context and is also registered with the servlet. Every other FA
 * root reported by the live ETL helper becomes a read-only FA context, and the root whose id
 * matches the personal FA is skipped. Each child is added to the child list and to the current
 * user's context map. After a live ETL run, only the children whose names are among the changed FA
 * ids are rebuilt.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.facxt;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.liveetl.LiveEtlService;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedAreaRoot;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContent;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IrmFasContext extends IrmContext {

	private static final Logger logger = LogManager.getLogger(IrmFasContext.class);

	public IrmFasContext(String name, String path, IrmContext parentCxt) {
		super(IrmContext.IrmContextType.FAS, name, path, parentCxt);
		// Children are built as soon as the context is constructed, so construction already needs
		// a current user and the engine services.
		this.buildChildContextList();
	}

	@Override
	public void buildChildContextList() {
		this.setChildContextList(new ArrayList<IrmContext>());
		buildFaContexts();
	}

	private void buildFaContexts() {
		FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
		FederatedArea personalFa = fSrv.getUserFederatedArea(IrmWebdavServlet.getInstance().getCurrentUserId());
		// With no personal FA, only the shared FAs are listed.
		if (personalFa == null) {
			logger.error("Unexpected null personal FA for current user."); 
		} else {
			String faId = personalFa.getId();
			String faRootPath = personalFa.getRootPath();
			IrmPersonalFaContext child = new IrmPersonalFaContext(faId, this.getPath() + "/" + faId, this, faRootPath);
			this.getChildContextList().add(child);
			this.getContextMapForCurrentUser().put(child.getPath(), child);
			// Besides the user's context map, the personal context is also handed to the servlet
			// through a separate call.
			IrmWebdavServlet.getInstance().addPfaCxtToMap(child);
		}

		FederatedContent faHelper = LiveEtlService.getInstance().getFederatedAreaHelper();
		List<FederatedAreaRoot> fas = faHelper.getAllFederatedAreaRoots();
		for (FederatedAreaRoot far : fas) {
			// The id comparison ignores letter case, so the personal FA never appears a second
			// time as a read-only FA.
			if (personalFa != null && far.getFederatedId().equalsIgnoreCase(personalFa.getId())) {
				continue;
			}

			String faId = far.getFederatedId();
			String faRootPath = far.getRootPath();
			IrmContext child = new IrmFaContext(faId, this.getPath() + "/" + faId, this, faRootPath);
			this.getChildContextList().add(child);
			this.getContextMapForCurrentUser().put(child.getPath(), child);
		}
	}

	public void rebuildFaContextsAfterLiveEtl(Set<String> changedFaIds) {
		// Iterates from the end of the child list backwards while each matching child rebuilds its
		// own subtree.
		for (int i = this.getChildContextList().size() - 1; i >= 0; i--) {
			// The cast relies on buildFaContexts adding only FA contexts. Their name argument is
			// the FA id, which is what gets compared with changedFaIds.
			IrmFaContext faCxt = (IrmFaContext) this.getChildContextList().get(i);
			if (changedFaIds.contains(faCxt.getName())) {
				logger.debug("Rebuild FaContext " + faCxt.getName() + " after LiveETL.");
				faCxt.reBuildChildContextList();
			}

		}
	}

}
