/*
 * Static entry points for listing the paths under a root folder that match Ant-style patterns.
 * Each method delegates to FileUtils with a flag that chooses between files and directories. main
 * is a manual check: it splits a pipe-separated pattern list and prints the matching files found
 * under a fixed local folder.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.facxt;

import com.ralnoro.solutions.risk.irm.server.io.FileUtils;

import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileHelper {
	static final Logger logger = LogManager.getLogger(FileHelper.class);

	public static void main(String[] args) {

		String patterns = "client_packages/**/*.sas|client_scripts/**/*.sas|config/libnames.txt|config/macrovarload.txt|config/messages/**|source/sas/**|jobflow/**/*.bpmn|landing_area/**/*.sas7bdat|landing_area/**/*.sas7bndx|input_area/**";
		// The pipe is escaped because String.split takes a regular expression.
		String[] patternArray = patterns.split("\\|");
		String[] fileArray = findFilesByAntPattern("d:/tmp/fa.sample.3.4", patternArray);

		System.out.println(Arrays.asList(fileArray));

	}

	public static String[] findFilesOrDirsByAntPatterns(String rootPath,
			String[] patternArray, boolean findFiles) {
		return FileUtils.findFilesOrDirsByAntPatterns(rootPath,
				patternArray, findFiles);
	}

	/**
	 * Passes false to select directories; findFilesByAntPattern passes true to select files.
	 */
	public static String[] findDirsByAntPattern(String rootPath, String[] patternArray) {
		return findFilesOrDirsByAntPatterns(rootPath, patternArray, false);
	}

	public static String[] findFilesByAntPattern(String rootPath,
			String[] patternArray) {
		return findFilesOrDirsByAntPatterns(rootPath, patternArray, true);
	}

}
