package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SubmitUtils;
import com.ralnoro.services.information.metadata.PathUrl;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the infoMapDeleter bundle with the path and name taken from a cube or information map URL.
 */
public class DefaultCubeDeleter extends MvaBridge implements CubeDeleter {
	
	private static final String SLASH = "/"; //$NON-NLS-1$
	private static final String NAME_ARG = "NAME"; //$NON-NLS-1$
	private static final String PATH_ARG = "PATH"; //$NON-NLS-1$
	

	/**
	 * The bundle to use when deleting cubes.
	 */
	private static final String DELETER_BUNDLE = "infoMapDeleter"; //$NON-NLS-1$
	

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.risk.rmx.CubeDeleter#deleteCube(com.ralnoro.risk.common.RiskSession, java.lang.String)
	 */
	@Override 
	public void deleteCube(RiskSession session, String cubeUrl) throws Exception {
		if (session == null) {
			throw new IllegalArgumentException("session cannot be null"); //$NON-NLS-1$
		}
		if (cubeUrl == null) {
			throw new IllegalArgumentException("cube url cannot be null"); //$NON-NLS-1$
		}
		
		// the deleter works with paths to maps or cubes.  Do the translation
		// here before we deal with the deleter.
		
		PathUrl url = new PathUrl(cubeUrl);
		String name = url.getName();
		String type = url.getType();
		String folderPath = url.getPath();
		String root = url.getRootTree();
		
		// Builds the metadata folder path the deleter expects, for example root "Shared Data" and
		// folder "Risk" give "/Shared Data/Risk".
		String path = SLASH + root + SLASH + folderPath;
		
		// The type is checked after parsing but before any submit, so other object types never
		// reach the deleter.
		if ("InformationMap".equals(type) || "Cube".equals(type)) { //$NON-NLS-1$ //$NON-NLS-2$
			// all set
		} else {
			throw new IllegalArgumentException("Not a path to an information map or a cube"); //$NON-NLS-1$
		}
		
		Map<String, Object> args = new HashMap<>();
		// Both arguments are escaped because they are passed as macro arguments, where raw quotes
		// or special characters would break the submitted code.
		args.put(PATH_ARG, SubmitUtils.escapeForMacroArgument(path));
		args.put(NAME_ARG, SubmitUtils.escapeForMacroArgument(name));
		
		execute(session, DELETER_BUNDLE, args);
		
	}

}
