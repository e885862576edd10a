/*
 * Filters directory entries for a listing. A directory is accepted or rejected as a whole by the
 * folder flag. A plain file passes only if its name ends with one of the configured extensions,
 * compared case-insensitively.
 */
package com.ralnoro.solutions.risk.irm.server.io;

import com.ralnoro.solutions.risk.irm.server.io.remote.FileRemote;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashSet;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SASFileOrFolderFilter implements FilenameFilter {
	private static Logger logger = LogManager.getLogger(SASFileOrFolderFilter.class);
	
	private boolean _acceptFolders;
	private Set<String> _acceptedExtensions;
	
	public SASFileOrFolderFilter(Set<String> extsToAccept, boolean acceptFolders) {
		_acceptFolders = acceptFolders;
		// The caller's entries are copied into a new set, so adding to that set later does not
		// change the filter. A null set stays null and, like an empty one, makes every file
		// rejected.
		_acceptedExtensions = extsToAccept == null ? null : new HashSet<String>();
		if( extsToAccept != null && extsToAccept.size() > 0 ) {
			for( String curExt : extsToAccept ) {
				_acceptedExtensions.add(curExt);
			}
		}
	}
	
	public boolean accept(File dir, String name) {
		// The bare name is joined to the directory's absolute path because isDirectory must be
		// asked about the real location.
		String fullPath = FileRemote.normalizePath(dir.getAbsolutePath() + "/" + name);
		File curFile = new File(fullPath);
		if( curFile.isDirectory() ) {
			if(logger.isTraceEnabled()){
				String s = _acceptFolders ? "Accepting" : "Rejecting";
				logger.trace(s + " folder '" + fullPath + "'.");
			}
			return _acceptFolders;
		} else {
			String lowerCaseName = name.toLowerCase();
			if( _acceptedExtensions != null && _acceptedExtensions.size() > 0 ) {
				for( String curExt : _acceptedExtensions ) {
					if( curExt == null ) {
						continue;
					}
					curExt = curExt.toLowerCase();
					// A dot is prefixed, so extensions are expected without one: "sas" matches
					// "Job.SAS".
					String s = "." + curExt;
					if( lowerCaseName.endsWith(s) ) {
						if(logger.isTraceEnabled()){
							logger.trace("Accepting SAS file '" + fullPath + "'.");
						}
						return true;
					}
				}
			} 
			if(logger.isTraceEnabled()){
				logger.trace("Rejecting non SAS file '" + fullPath + "'.");
			}
			return false;
		}
	}
}
