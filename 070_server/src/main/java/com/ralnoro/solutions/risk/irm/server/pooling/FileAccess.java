/*
 * Static helpers that compare data sets by content and compute checksums, each by building an
 * internal MvaTask, passing it macro variables, running it blocking through TaskExecutor and
 * reading result macro variables back. The file service and the pool and data folder roots are
 * read once, when the class is first initialized, from the engine's persistent area. sameContent
 * splits the inputs into batches with splitSet and runs one comparison per batch.
 */
package com.ralnoro.solutions.risk.irm.server.pooling;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileAccess {

	private FileAccess() {
	}

	private static FileService fileService = ComputationServerEngine.getInstance().getFileVersionService();
	private static final Logger logger = LogManager.getLogger(InputPool.class);
	// The separator which is used for file access also for UNC.
	public static String separator = "/";
	/**
	 * Each root is the persistent area root plus "/pool" or "/data"; for example, a root of
	 * "/srv/irm" gives "/srv/irm/pool".
	 */
	public static String pooledFolderRootName = fileService.getPersistentArea().getRootPath() + separator + "pool";
	public static String dataFolderRootName = fileService.getPersistentArea().getRootPath() + separator + "data";

	/*
	 * Splits the input set into sets of at most size elements; a set not bigger than size is returned as the only element.
	 */
	public static <T> List<Set<T>> splitSet(Set<T> original, int size) {
		// The number of batches is the ceiling of size divided by the batch size, so 1201 elements
		// with a batch size of 500 gives 2 + 1 = 3. The size must be positive, because zero makes
		// this division throw ArithmeticException.
		int count = original.size() / size;
		if(original.size() % size > 0) {
			count++;
		}
		List<Set<T>> result = new ArrayList<Set<T>>();
		// A set that already fits is returned as the original object rather than a copy, so an
		// empty set yields one empty batch.
		if(original.size() <= size) {
			result.add(original);
			return result;
		}
		Iterator<T> it = original.iterator();
		// All batches draw from one shared iterator, so 1201 elements split into batches of 500,
		// 500 and 201.
		for(int i = 0; i < count; i++) {
			Set<T> s = new HashSet<T>(size);
			result.add(s);
			for(int j = 0; j < size && it.hasNext(); j++) {
				s.add(it.next());
			}
		}
		return result;
	}

	public static String[] sameContent(String lhsPath, String lhsName, Set<Input> inputSet) {
		// Each SAS run compares against at most 500 inputs.
		List<Set<Input>> inputSetList = splitSet(inputSet, 500);
		String[] result = null;
		for(Set<Input> subSet : inputSetList) {
			result = sameContentwithLimit(lhsPath, lhsName, subSet);
			// A non-empty same_data_set value means a match, so later batches are not run. If no
			// batch matches, the result of the last batch is returned.
			if(result[0] != null && !result[0].isEmpty()) {
				return result;
			}
		}
		return result;
	}

	/**
	 * Compares the data set against the data sets of the given inputs for content by running a SAS task
	 * 
	 * @param lhsPath The path of the base data set
	 * @param lhsName The name of the base data set
	 * @param inputSet The inputs to compare against
	 * @return the value of the same data set found (empty if none) and the checksum
	 */
	private static String[] sameContentwithLimit(String lhsPath, String lhsName, Set<Input> inputSet) {
		logger.debug("Entering sameContent for " + lhsPath + " vs. " + inputSet);

		MvaTask mvaTask = new MvaTask();
		String faId = DataImportExportService.getFAIdForInternalTask();
		mvaTask.setFederatedAreaId(faId);
		if(logger.isDebugEnabled()) {
			logger.debug("Set the internal task " + mvaTask.getName() + "'s FA Id to " + faId);
		}

		mvaTask.setId("irm_node_find_same.sas");
		mvaTask.setName("irm_node_find_same.sas");
		mvaTask.setSasCodePath("irm_node_find_same.sas");
		mvaTask.setWriteLogFile(false);
		mvaTask.setPoolable(false);
		// The folder is the prefix plus the directory part, so "C:/a/b/x.sas7bdat" gives
		// "C:/a/b/".
		mvaTask.addMacroVariable("base_folder", FilenameUtils.getPrefix(lhsPath) + FilenameUtils.getPath(lhsPath));
		mvaTask.addMacroVariable("base_data_set", getDatasetName(lhsName));
		mvaTask.addMacroVariable("same_data_set", "");
		mvaTask.addMacroVariable("checksum", "");
		int numberOfTargets = 0;
		StringBuilder targetChecksums = new StringBuilder();
		for(Input input : inputSet) {
			// The pooled folder wins when one is set; otherwise the folder of the input's own path
			// is used.
			String targetFolder = null == input.getPooledFolder() ? FilenameUtils.getPrefix(input.getPath()) + FilenameUtils.getPath(input.getPath()) : input.getPooledFolder();
			numberOfTargets++;
			// Targets are numbered from 1 upward, pathname_1 to pathname_n with n passed as
			// no_data_set, and every target data set is named "_1".
			mvaTask.addMacroVariable("pathname_" + numberOfTargets, targetFolder);
			mvaTask.addMacroVariable("data_set_" + numberOfTargets, "_1");
			// The checksums are space-separated, in the same order as the numbered targets.
			targetChecksums.append(input.getChecksum() + " ");
		}
		mvaTask.addMacroVariable("no_data_set", numberOfTargets + "");
		mvaTask.addMacroVariable("check_sum_list", targetChecksums.toString());
		TaskExecutor taskExecutor = TaskExecutor.getInstance();
		taskExecutor.executeBlocking(mvaTask);
		String sameDatasetValue = mvaTask.getMacroVariableValue("same_data_set");
		String checksum = mvaTask.getMacroVariableValue("checksum");
		logger.debug("Exiting sameContent for " + lhsPath + " vs. " + inputSet);
		return new String[] { sameDatasetValue, checksum };
	}

	public static String computeChecksum(String path) {
		MvaTask mvaTask = new MvaTask();
		String faId = DataImportExportService.getFAIdForInternalTask();
		mvaTask.setFederatedAreaId(faId);
		if(logger.isDebugEnabled()) {
			logger.debug("Set the internal task " + mvaTask.getName() + "'s FA Id to " + faId);
		}
		mvaTask.setId("irm_node_calc_checksum.sas");
		mvaTask.setName("irm_node_calc_checksum.sas");
		mvaTask.setSasCodePath("irm_node_calc_checksum.sas");
		mvaTask.setWriteLogFile(false);
		mvaTask.setPoolable(false);
		// Unlike base_folder, this folder is wrapped in single quotes.
		mvaTask.addMacroVariable("path_name", "'" + FilenameUtils.getPrefix(path) + FilenameUtils.getPath(path) + "'");
		mvaTask.addMacroVariable("dataset", FilenameUtils.getBaseName(path));
		mvaTask.addMacroVariable("rc_cs", "");
		TaskExecutor taskExecutor = TaskExecutor.getInstance();
		taskExecutor.executeBlocking(mvaTask);
		return mvaTask.getMacroVariableValue("rc_cs");
	}

	private static String getDatasetName(String name) {
		// This takes the text between the first and last dot, so "lib.table.ext" gives "table".
		// The name needs at least two dots: with one, the start index passes the end and substring
		// throws.
		return name.substring(name.indexOf('.') + 1, name.lastIndexOf('.'));
	}
}
