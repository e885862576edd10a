/*
 * Turns the nodes of a FileTree into WebDAV contexts beneath a single parent context. visitData
 * decodes a "dir:" or "file:" label into a folder, file or dataset context, registers it in the
 * current user's context map and appends it to the parent's child list. visitTree returns a new
 * visitor whose parent is the context set by the last visitData, so entries one level deeper
 * attach beneath it. File contexts point at a real file, found by mapping the context path onto
 * the root path of the nearest enclosing read-only or personal FA context.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.facxt;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFileContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFolderContext;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BuildFaContextVisitor {
	static final Logger logger = LogManager.getLogger(BuildFaContextVisitor.class);
	private final IrmContext parentContext;
	/**
	 * Context built by the latest visitData call. A null label sets it to the parent itself, and
	 * an early return leaves the previous value in place.
	 */
	private IrmContext context;

	BuildFaContextVisitor(IrmContext parentContext) {
		this.parentContext = parentContext;
	}

	public void visitData(String data) {
		if (data == null) {
			context = parentContext;
			return;
		}
		boolean isDir = false;
		String name = null;
		if (data.startsWith("dir:")) {
			isDir = true;
			name = data.substring(4);
		} else {
			// Any label that does not start with "dir:" is taken to carry the five-character
			// "file:" prefix.
			name = data.substring(5);
		}
		if (isDir) {
			context = new IrmFolderContext(name, parentContext.getPath() + "/" + name, parentContext);
		} else {
			List<IrmContext.IrmContextType> types = Arrays.asList(IrmContext.IrmContextType.READONLYFA,
					IrmContext.IrmContextType.PERSONALFA);
			IrmContext faCxt = this.parentContext.findParentContextByTypeList(types);
			String path = parentContext.getPath() + "/" + name;
			File file = null;
			if (faCxt != null) {
				String faRootPath = ((IrmFaContext) faCxt).getFaRootPath();
				// Example: parent path /fas/core/source and name a.sas give
				// /fas/core/source/a.sas. If the FA context path is /fas/core and its root is
				// /data/core, the file path becomes /data/core/source/a.sas.
				path = path.replace(faCxt.getPath(), faRootPath);
				file = new File(path);
				// A file that cannot be read is logged and then skipped, so no context is
				// registered or attached for it.
				if (!file.canRead()) {
					logger.error("File " + file.getPath() + " doesn't exist or can't be read.");
					file = null;
					return;
				}
			} else {
				logger.error("Could not find parent ReadonlyFA or PersonalFA context for "
						+ parentContext.getPath() + "/" + name);
				return;
			}
			if (file != null) {
				// Dataset files ending in .sas7bdat, in any letter case, get a filtered dataset
				// context; every other file gets a plain file context.
				if (file.getPath().toLowerCase().endsWith(".sas7bdat")) {
					context = new IrmFilteredDatasetInFaContext(name, parentContext.getPath() + "/" + name, parentContext,
							file);
				} else {
					context = new IrmFileContext(name, parentContext.getPath() + "/" + name, parentContext, file);
				}
			}
		}
		ConcurrentMap<String, IrmContext> cxtMap = IrmContext.getContextMapForCurrentUser();
		cxtMap.put(context.getPath(), context);
		parentContext.getChildContextList().add(context);
	}

	public BuildFaContextVisitor visitTree(FileTree tree) {
		return new BuildFaContextVisitor(this.context);
	}

}
