/*
 * Runs the log analyser's command-line entry over a three-line log written to a temporary folder,
 * captures what it prints, and checks the per-statement and per-table counts and summed times. The
 * last test drives an analyser object directly to check the order of its HTML query report.
 */
package com.ralnoro.solutions.odcs.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The log analyser counts the engine's SQL statements per table, with their time, for the whole
 * log or for a time window.
 */
public class ODCSLogAnalyzerTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Default zone that analyze runs under; a test may change it before calling analyze.
	 */
	String zoneId = "UTC";

	/**
	 * Prepends the file argument to the given ones, swaps in the zone and a capturing System.out,
	 * and restores both in finally even if main throws.
	 */
	String analyze(String... args) throws Exception {
		File log = dir.newFile("odcs.log");
		Files.write(log.toPath(), Arrays.asList(
				"2010-01-05 13:45:02,123 DEBUG [q1] SELECT ID FROM DIMENSION: returned 3 rows in 42ms (2)",
				"2010-01-05 13:45:03,000 DEBUG [q1] SELECT CODE FROM DIMENSION WHERE ID=?: returned 1 rows in 8ms (1)",
				"2010-01-05 14:00:00,000 DEBUG [q2] SELECT ID FROM MEMBER: returned 1 rows in 5ms (1)"));
		String[] all = new String[args.length + 1];
		all[0] = "file=" + log.getPath();
		System.arraycopy(args, 0, all, 1, args.length);
		PrintStream stdout = System.out;
		TimeZone zone = TimeZone.getDefault();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			TimeZone.setDefault(TimeZone.getTimeZone(zoneId));
			System.setOut(new PrintStream(out, true, "UTF-8"));
			ODCSLogAnalyzer.main(all);
		} finally {
			System.setOut(stdout);
			TimeZone.setDefault(zone);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void selectsAreCountedAndTimedPerTable() throws Exception {
		String report = analyze();
		// Three SELECTs taking 42, 8 and 5 ms sum to 55 ms; the two on DIMENSION give 50 ms and
		// the one on MEMBER gives 5 ms.
		assertTrue(report, report.contains("SQL SELECT (count=3, time=00:00:00.055)"));
		assertTrue(report, report.contains("  DIMENSION count=2 time=00:00:00.050"));
		assertTrue(report, report.contains("  MEMBER count=1 time=00:00:00.005"));
	}

	@Test
	public void timesDoNotDependOnTheDefaultZone() throws Exception {
		// The log times carry no zone, so counts and summed times must not change under a default
		// zone other than UTC.
		zoneId = "Europe/London";
		String report = analyze();
		assertTrue(report, report.contains("SQL SELECT (count=3, time=00:00:00.055)"));
	}

	@Test
	public void linesOutsideTheWindowAreLeftOut() throws Exception {
		// The window opens half a second after the first line and closes before the third, which
		// leaves only the 8 ms DIMENSION line.
		String report = analyze("start=2010-01-05 13:45:02,500", "end=2010-01-05 13:50:00,000");
		assertTrue(report, report.contains("Lines selected: 1"));
		assertTrue(report, report.contains("  DIMENSION count=1 time=00:00:00.008"));
		assertFalse(report, report.contains("MEMBER"));
	}

	@Test
	public void queriesSortedByFormulaUseTheWholeFormulaTime() throws Exception {
		File log = dir.newFile("queries.log");
		Files.write(log.toPath(), Arrays.asList(
				"2010-01-05 13:45:02,123 DEBUG [q1] Setup: 00:00:00.100 Formula Resolution: 00:00:05.000"
						+ " Post Process: 00:00:00.100 Total: 00:00:01.000",
				"2010-01-05 13:46:02,123 DEBUG [q2] Setup: 00:00:00.100 Basic Formula Execution: 00:00:02.000"
						+ " Post Process: 00:00:00.100 Total: 00:00:09.000"));
		ODCSLogAnalyzer analyzer = new ODCSLogAnalyzer(log.getPath(), null, null, 10);
		StringWriter html = new StringWriter();
		analyzer.setPrintWriter(new PrintWriter(html));
		analyzer.setQuerySort(ODCSLogAnalyzer.QUERY_SORT_BY_FORMULA);
		analyzer.analyze();
		String report = html.toString();
		// q1 has the larger formula time (5 s against 2 s) but the smaller total (1 s against 9
		// s), so q1 coming first shows that the sort used the formula time.
		assertTrue(report, report.indexOf("id=q1") >= 0 && report.indexOf("id=q1") < report.indexOf("id=q2"));
	}
}
