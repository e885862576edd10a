/*
 * Specialises an FA context for the current user's personal FA, which, unlike a read-only FA, can
 * be written. It adds editor and git files to the matched patterns. A second listing pass adds
 * directories, so empty folders also appear in the tree. Create and delete requests are allowed
 * only for fixed top-level folder paths and a few file paths, both held in lazily built lists.
 * Create and delete touch the file system under the FA root and update the user's context map and
 * child list together. Rebuilds run under a lock.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.facxt;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.pooling.FileAccess;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFileContext;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmFolderContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IrmPersonalFaContext extends IrmFaContext {
	private static final Logger logger = LogManager.getLogger(IrmPersonalFaContext.class);
	/**
	 * Reentrant lock held around a rebuild. lock() and unlock() let outside callers hold the same
	 * lock.
	 */
	private final Lock lock;
	
	public void lock() {
		lock.lock();
	}

	public void unlock() {
		lock.unlock();
	}

	
	public IrmPersonalFaContext(String faId, String path, IrmContext parentCxt, String faRootPath) {
		super(faId, path, parentCxt, faRootPath);
		this.lock = new ReentrantLock  () ;
		this.setType(IrmContextType.PERSONALFA);
	}

	@Override
	protected Set<String> getFaContextAntFileSetPattern() {
		Set<String> f = super.getFaContextAntFileSetPattern();
		// The parent method returns a new set on each call, so adding entries here changes nothing
		// outside this call.
		f.add(".idea/**"); // add .idea folder
		f.add(".git/**"); // add git stuff
		f.add(".gitignore"); // add git stuff
		return f; 
	}

	/**
	 * Pipe-separated directory patterns for the second listing pass in buildFaContextTree.
	 */
	protected String getFaContextAntDirSetPattern() {
		return "client_scripts/**|client_packages/**|config|config/messages|source/**|landing_area/**|input_area/**|.git/**|.idea/**";
	}

	private List<String> editableFolders = null;

	/**
	 * Built once on first use. Entries are full context paths, so callers must compare whole
	 * paths.
	 */
	public synchronized List<String> getEditableSubFolders() {
		if (editableFolders == null) {
			editableFolders = new ArrayList<String>();
			String myPath = getPath();
			editableFolders.add(myPath + "/landing_area");
			editableFolders.add(myPath + "/client_scripts");
			editableFolders.add(myPath + "/client_packages");
			editableFolders.add(myPath + "/config");
			editableFolders.add(myPath + "/jobflow");
			editableFolders.add(myPath + "/source");
			editableFolders.add(myPath + "/input_area");
			editableFolders.add(myPath + "/doc");
			editableFolders.add(myPath + "/.idea");
			editableFolders.add(myPath + "/.git"); // for git
		}
		return editableFolders;
	}

	private List<String> editableFiles = null;

	public synchronized List<String> getEditableFiles() {
		if (editableFiles == null) {
			editableFiles = new ArrayList<String>();
			String myPath = getPath();

			editableFiles.add(myPath + "/.gitignore");
			editableFiles.add(myPath + "/config/libnames.txt");
			editableFiles.add(myPath + "/config/macrovarload.txt");
		}
		return editableFiles;
	}

	protected boolean isFileEditable(String cxtPath) {
		return getEditableFiles().contains(cxtPath);
	}

	/**
	 * Example: with context path /fas/u1 and child config, the check uses /fas/u1/config, which is
	 * in the list. Only direct children with listed names pass.
	 */
	@Override
	public boolean canCreateNewChildFolder(String childName) {
		String childPath = this.getPath() + '/' + childName;
		return getEditableSubFolders().contains(childPath);
	}

	@Override
	public boolean canDeleteChildFolder(String childName) {
		// Deleting a folder is allowed exactly where creating one is.
		return canCreateNewChildFolder(childName);
	}

	@Override
	public boolean canCreateNewChildFile(String childName) {
		// personal fa can create config files and the top-level .gitignore
		return isFileEditable(this.getPath() + "/" + childName);
	}

	@Override
	public boolean canDeleteChildFile(String childName) {
		return isFileEditable(this.getPath() + "/" + childName);
	}

	@Override
	public IrmFileContext createNewChildFileContext(String childName) {
		// The file is created directly under the FA root, so childName is a top-level name.
		String newFilePath = this.getFaRootPath() + FileAccess.separator + childName;
		File f = new File(newFilePath);
		FileUtils.touch(f.getPath());
		IrmFileContext fileCxt = new IrmFileContext(childName, this.getPath() + "/" + childName, this, f);
		// Only .gitignore gets an explicit read-write flag here.
		if (childName.equals(".gitignore")) {
			fileCxt.setPermissionFlag(IrmContextPermission.READWRITE);
		}
		this.getContextMapForCurrentUser().put(fileCxt.getPath(), fileCxt);
		this.getChildContextList().add(fileCxt);
		return fileCxt;
	}

	@Override
	public IrmFolderContext createNewChildFolderContext(String childName) {
		String newDirPath = this.getFaRootPath() + FileAccess.separator + childName;
		File f = new File(newDirPath);
		f.mkdir();

		IrmFolderContext folderCxt = new IrmFolderContext(childName, this.getPath() + "/" + childName, this);

		this.getContextMapForCurrentUser().put(folderCxt.getPath(), folderCxt);
		this.getChildContextList().add(folderCxt);
		return folderCxt;
	}

	@Override
	public IrmContext deleteChildContext(IrmContext cxt) {
		// A context that carries a file is deleted through that file. A folder context without one
		// is located by its name directly under the FA root.
		File childFile = cxt.getFile();
		if (childFile != null) {
			FileUtils.deleteQuietly(childFile);
			logger.debug("Deleted " + childFile.getPath() + " on file system.");
		} else {
			if (cxt instanceof IrmFolderContext) {
				String path = this.getFaRootPath() + FileAccess.separator + cxt.getName();
				if (path != null && !path.isEmpty()) {
					childFile = new File(path);
					FileUtils.deleteQuietly(childFile);
					logger.debug("Deleted " + childFile.getPath() + " on file system.");
				}
			}
		}
		this.getChildContextList().remove(cxt);
		// Returns whatever the map held for that path, which is null when nothing was registered.
		return this.getContextMapForCurrentUser().remove(cxt.getPath());
	}

	@Override
	protected void buildFaContextTree() {
		Set<String> patterns = this.getFaContextAntFileSetPattern();
		String[] patternArray = patterns.toArray(new String[patterns.size()]);
		String[] fileArray = FileHelper.findFilesOrDirsByAntPatterns(faRootPath, patternArray, true);

		this.getLogger().debug(Arrays.asList(fileArray));

		FileTree root = new FileTree(null, "");
		List<String> list = Arrays.asList(fileArray);
		for (String path : list) {
			path = path.replaceAll("\\\\", "/");
			FileTree current = root;
			String[] tokens = path.split("/");
			String prefix = "dir:";
			for (int i = 0; i < tokens.length; i++) {
				if (i == tokens.length - 1) {
					prefix = "file:";
				}
				current = current.child(prefix + tokens[i]);
			}
		}

		// The second pass lists directories and marks every token "dir:", so folders with no
		// matching files still get a context.
		patternArray = this.getFaContextAntDirSetPattern().split("\\|");
		fileArray = FileHelper.findFilesOrDirsByAntPatterns(faRootPath, patternArray, false);
		this.getLogger().debug(Arrays.asList(fileArray));

		list = Arrays.asList(fileArray);
		for (String path : list) {
			path = path.replaceAll("\\\\", "/");
			FileTree current = root;
			String[] tokens = path.split("/");
			String prefix = "dir:";
			for (int i = 0; i < tokens.length; i++) {
				current = current.child(prefix + tokens[i]);
			}
		}

		BuildFaContextVisitor rootVisitor = new BuildFaContextVisitor(this);
		for (FileTree child : root.children) {
			child.accept(rootVisitor);
		}
	}

	/**
	 * Returning false for both overloads leaves editability to the per-path checks against the
	 * editable lists.
	 */
	@Override
	public boolean areAllChildFilesAndFoldersEditable(String folderUnderMe) {
		return false;
	}

	@Override
	public boolean areAllChildFilesAndFoldersEditable() {
		return false;
	}

	@Override
	public boolean isListOnDemand() {
		return true;
	}

	@Override
	public void reBuildChildContextList() {
		// Holding the lock keeps one rebuild of this personal FA from overlapping another that
		// takes the same lock.
		this.lock();
		try {
			super.reBuildChildContextList();
		} finally {
			this.unlock();
		}
	}
	
	

}
