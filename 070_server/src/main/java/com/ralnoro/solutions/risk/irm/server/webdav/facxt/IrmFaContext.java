/*
 * Builds the WebDAV context subtree for one FA. It lists the files under the FA root that match a
 * set of Ant patterns, adds a pattern for each library path defined inside that root, and folds
 * the relative paths into a FileTree of "dir:" and "file:" nodes. A BuildFaContextVisitor then
 * turns that tree into child contexts. Contexts that are not personal FAs also get a "doc" folder,
 * plus an index entry when doc/index.html is readable. Rebuilding first removes the old child
 * contexts from the user's map, then builds again and re-registers this context.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.facxt;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFolderContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IrmFaContext extends IrmContext {

	private static final Logger logger = LogManager.getLogger(IrmFaContext.class);

	public String getFaRootPath() {
		return faRootPath;
	}

	/**
	 * Folder on the file system that backs this FA. Context paths below this FA are mapped onto
	 * it, and pattern matching starts from it.
	 */
	protected String faRootPath;

	public IrmFaContext(String faId, String path, IrmContext parentCxt, String faRootPath) {
		super(IrmContext.IrmContextType.READONLYFA, faId, path, parentCxt);
		this.faRootPath = faRootPath;
		this.setListed(false);
	}

	/**
	 * Time of the last build attempt, in milliseconds. It is stamped even when the build throws.
	 */
	private long lastBuiltTImeMillis = 0L;

	public long getLastBuiltTimemillis() {
		return lastBuiltTImeMillis;
	}

	private void setLastBuiltTimemillis() {
		this.lastBuiltTImeMillis = System.currentTimeMillis();
	}

	
	@Override
	public void buildChildContextList() {
		// The child list is replaced before the tree is built, so a rebuild never keeps stale
		// children in the list.
		this.setChildContextList(new ArrayList<IrmContext>());
		try {
			this.buildFaContextTree(); // <-- building the file trees
			ConcurrentMap<String, IrmContext> cxtMap = this.getContextMapForCurrentUser();

			// Personal FAs get no generated "doc" folder.
			if (!(this instanceof IrmPersonalFaContext)) {
				IrmFolderContext docFolderCxt = new IrmFolderContext("doc", this.getPath() + "/doc", this);
				cxtMap.put(docFolderCxt.getPath(), docFolderCxt);
				this.getChildContextList().add(docFolderCxt);

				File docIndexFile = new File(faRootPath + '/' + "doc" + '/' + "index.html");
				if (docIndexFile.canRead()) {
					// The index entry is created only when the root path holds a "/" after its
					// first character.
					int i = faRootPath.lastIndexOf("/");
					if (i > 0) {
						String faName = faRootPath.substring(i + 1);
						IrmDocEntryContext child = new IrmDocEntryContext("index.html",
								docFolderCxt.getPath() + "/index.html", docFolderCxt, this.getName());
						docFolderCxt.getChildContextList().add(child);
						cxtMap.put(child.getPath(), child);
					} else {
						logger.error(
								"Failed to retrieve FA name from FA path " + faRootPath + ". Help Entry file was not created.");
					}
				} else {
					logger.debug("Help index file " + docIndexFile
							+ " dees not exist or can't be read. No Help entry page is created under this fa.");
				}

			}
		} catch (Exception e) {
			logger.error("Caught exception in building context tree of FA " + this.getName(), e);
		} finally {
			// Stamped in finally, so a failed build still records its time.
			this.setLastBuiltTimemillis();
		}
		// Set only after the build, so the context counts as listed once its children exist.
		this.setListed(true);
	}

	public void reBuildChildContextList() {
		logger.debug("Rebuilding Fa Context " + this.getName());
		// Stale child paths must leave the user's map before the build adds the new ones.
		this.removeChildContextsFromMap();

		this.buildChildContextList();
		IrmWebdavServlet.getInstance().getContextMapForCurrentUser().put(this.getPath(), this);
	}

	protected Set<String> getFaContextAntFileSetPattern() {

		Set<String> patSet = new HashSet<String>(Arrays.asList("client_packages/**", "client_scripts/**",
				"config/libnames.txt", "config/macrovarload.txt", "config/messages/**", "source/sas/**",
				"source/python/**", "jobflow/**/*.bpmn", "landing_area/**", "landing_area/**", "input_area/**"));

		try {
			Set<String> libPathSet = IrmWebdavServlet.getInstance().getLibNamePathSet(true);

			synchronized (libPathSet) {
				for (String libPath : libPathSet) {
					String rootPrefix = faRootPath;
					if (!rootPrefix.endsWith("/")) {
						rootPrefix = rootPrefix + "/";
					}
					// Only libraries located inside this FA root add a pattern.
					if (!libPath.startsWith(rootPrefix)) {
						continue;
					} else {
						String relativePath = libPath.substring(rootPrefix.length());
						int i = relativePath.indexOf('%');
						if (i > 0) {
							relativePath = relativePath.substring(0, i);
						} else {
							if (i == 0) {
								// path starts with a macro variable reference
								logger.warn("Unexpected library path " + libPath
										+ " found during populating libraries (defined in libname.txt) under FAs.");
								continue;
							}
						}

						if (!relativePath.endsWith("/")) {
							relativePath = relativePath + '/';
						}

						relativePath = relativePath + "**";
						patSet.add(relativePath);
					}
				}
			}
		} catch (Exception e) {
			logger.warn("Caught exception in adding library paths into ant patterns for building WebDAV FA contexts .",
					e);
		}
		logger.debug("Ant patterns for building FA contexts: " + patSet.toString());
		return patSet;
	}

	protected void buildFaContextTree() {

		Set<String> patterns = this.getFaContextAntFileSetPattern();
		String[] patternArray = patterns.toArray(new String[patterns.size()]);
		// Passes true, so only files are listed and no empty folders appear.
		String[] fileArray = FileHelper.findFilesOrDirsByAntPatterns(faRootPath, patternArray, true);

		FileTree root = new FileTree(null, "");

		List<String> list = Arrays.asList(fileArray);

		for (String path : list) {
			// Windows separators are normalised so that the split on "/" works.
			path = path.replaceAll("\\\\", "/");
			FileTree current = root;
			String[] tokens = path.split("/");
			String prefix = "dir:";
			for (int i = 0; i < tokens.length; i++) {
				// Every token but the last becomes a "dir:" node, and the last becomes a "file:"
				// node. Example: source/sas/a.sas gives dir:source, dir:sas, file:a.sas.
				if (i == tokens.length - 1) {
					prefix = "file:";
				}
				current = current.child(prefix + tokens[i]);
			}
		}

		BuildFaContextVisitor rootVisitor = new BuildFaContextVisitor(this);
		// Each top-level node starts from a visitor rooted at this FA context.
		for (FileTree child : root.children) {
			child.accept(rootVisitor);
		}
	}

	@Override
	public boolean isListOnDemand() {
		return true;
	}
}
