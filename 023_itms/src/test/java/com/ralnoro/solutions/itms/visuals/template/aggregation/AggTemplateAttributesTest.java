/*
 * Writes small aggregation template XML files into a temporary folder and reads each one back
 * through AggTemplateAttributes. The checks cover the display name, which comes from the file
 * name, the description attribute, the aggregation type, which follows the root element, and the
 * list of required join tables.
 */
package com.ralnoro.solutions.itms.visuals.template.aggregation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AggTemplateAttributesTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * The file name matters as well as the content: "CPUDAY.xml" is expected to give the display
     * name "CPUDAY". The returned absolute path is what the AggTemplateAttributes constructor
     * takes.
     */
    private String template(String name, String xml) throws Exception {
        File f = new File(dir.getRoot(), name);
        Files.write(f.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return f.getAbsolutePath();
    }

    @Test
    public void summaryTemplateNamesItsJoinTables() throws Exception {
        // RequiredJoinTables has two blanks between the names, yet exactly two entries are
        // expected, so a run of blanks must not produce an empty entry.
        AggTemplateAttributes attrs = new AggTemplateAttributes(template("CPUDAY.xml",
            "<SummaryAggregation DESCRIPTION=\"Daily processor use\" RequiredJoinTables=\"HOSTS  SITES\"><CLASSCOLUMN/></SummaryAggregation>"));
        assertEquals("CPUDAY", attrs.getDisplayName());
        assertEquals("Daily processor use", attrs.getDescription());
        assertEquals(AggregationUtil.SUMMARIZED_AGG, attrs.getAggType());
        assertTrue(attrs.hasDependentTables());
        assertEquals(Arrays.asList("HOSTS", "SITES"), attrs.getDependantTables());
    }

    @Test
    public void simpleTemplateWithoutJoinTables() throws Exception {
        AggTemplateAttributes attrs = new AggTemplateAttributes(template("CPUSIMPLE.xml",
            "<SimpleAggregation INPUTTABLE=\"CPU\"/>"));
        // The SimpleAggregation root gives SIMPLE_AGG, and with no DESCRIPTION attribute the
        // description is null rather than an empty string.
        assertEquals(AggregationUtil.SIMPLE_AGG, attrs.getAggType());
        assertFalse(attrs.hasDependentTables());
        assertEquals(null, attrs.getDescription());
    }
}
