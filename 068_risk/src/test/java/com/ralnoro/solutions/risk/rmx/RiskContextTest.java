package com.ralnoro.solutions.risk.rmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.util.RiskSessionUtil;
import com.ralnoro.risk.common.web.RiskSessionFilter;
import com.ralnoro.services.information.RepositoryInterface;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.FileSystemXmlApplicationContext;

/** The web application's Spring context, run against the in-memory analytics server. */
public class RiskContextTest {
    private static FileSystemXmlApplicationContext context;

    @BeforeClass
    public static void start() {
        File webInf = new File(System.getProperty("user.dir"), "../068_risk/src/main/webapp/WEB-INF/applicationContext.xml");
        context = new FileSystemXmlApplicationContext("file:" + webInf.getAbsolutePath());
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    static RiskSession session() {
        RiskSession s = RiskSessionFilter.newSession("tester", context.getBean(RepositoryInterface.class), Locale.US);
        s.setAttribute(RiskSessionUtil.INTERNAL_USER, Boolean.TRUE);
        return s;
    }

    static void sql(String sql) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:RiskApp - Logical Workspace Server;DB_CLOSE_DELAY=-1");
             Statement st = c.createStatement()) {
            st.execute(sql);
        }
    }

    @Test
    public void optionsSavedAreLoadedBackWithUpperCaseNames() throws Exception {
        RmxOptionsStore store = context.getBean(RmxOptionsStore.class);
        RiskSession s = session();
        Map<String, String> options = new HashMap<String, String>();
        options.put("horizon", "10");
        options.put("label", "it's");
        store.save(s, options);
        Map<String, String> loaded = store.load(s);
        assertEquals("10", loaded.get("HORIZON"));
        assertEquals("it's", loaded.get("LABEL"));
    }

    @Test
    public void reportIsRetrievedAndUnknownOneIsNotFound() throws Exception {
        ReportRegistry registry = context.getBean(ReportRegistry.class);
        RiskSession s = session();
        registry.getReports(s);
        sql("merge into RMX_REPORTS key(REPORT_ID) values ('R1', 'Liquidity', 'pp1', 'N')");
        registry.markPublished(s, "R1");
        Map<String, Object> report = registry.getReport(s, "R1");
        assertEquals("Liquidity", report.get("report_name"));
        assertEquals("Y", report.get("published"));
        try {
            registry.getReport(s, "nope");
            fail();
        } catch (RmxException e) {
            assertEquals("rmx.report.not.found", e.getMessage());
            assertEquals("nope", e.getExtendedData().get("ID"));
        }
        registry.deleteReports(s, "R1");
        assertTrue(registry.getReports(s).isEmpty());
    }

    @Test
    public void errorKeyLeftByServerCodeFailsTheRunTranslated() throws Exception {
        com.ralnoro.risk.common.mva.SasCodeExecutor executor = context.getBean(com.ralnoro.risk.common.mva.SasCodeExecutor.class);
        com.ralnoro.solutions.risk.DefaultSasCodeBundle bundle = new com.ralnoro.solutions.risk.DefaultSasCodeBundle();
        bundle.setRunCode("%rsk_set_rtmsg_ds(i_msgtxt=$issue);");
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("issue", "rsk_no_datamart_lib");
        try {
            executor.execute(session(), bundle, args);
            fail();
        } catch (RmxMvaException e) {
            assertEquals("rmx.system.resource.error", e.getMessage());
            assertEquals("rsk_no_datamart_lib", e.getExtendedData().get("sas.error"));
        }
    }
}
