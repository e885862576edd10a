/*
 * Prepares a metadata store with an IT data marts tree folder and a server context, then fires the
 * action of the first entry in the plug-in's first New menu item. Once the action returns, every
 * Group whose PublicType is ITDataMart is printed by name and ID. System.exit ends the process, so
 * windows or threads left behind by the wizard cannot keep it running.
 */
package com.ralnoro.solutions.itms.plugins.menu;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.workspace.Workspace;

import java.util.Iterator;

import javax.swing.JMenuItem;

/**
 * Does the designer's part for the New menu plug-in: a metadata server with the data-marts
 * folder and an application server, then the plug-in's "IT data mart" item as the designer's
 * File > New menu runs it. The wizard opens on the display; the data marts there after it
 * closes are listed.
 */
public class NewMenuExample {

    public static void main(String[] args) throws Exception {
        OMRAdapter omr = new OMRAdapter(new BaseModel(), Workspace.getMdFactory(), "NewMenuExample");
        ITMSDataUtil.createITMSTreeObject(Workspace.getMdFactory(), omr.getOMRStore(), "IT Data Marts", null, "ITMS:ITDataMarts");
        // The first argument names the server context; with no arguments the name in the code is
        // used.
        Workspace.getMdFactory().createComplexMetadataObject(omr.getOMRStore(), null, args.length > 0 ? args[0] : "SASApp", "ServerContext", "Foundation");

        JMenuItem itMenu = new NewMenuPlugin().getNewMenuItems()[0];
        // The first New item is a menu, so it is cast to reach its first entry.
        JMenuItem dataMartItem = ((javax.swing.JMenu) itMenu).getItem(0);
        // A null event is passed, so the action must not read its event.
        dataMartItem.getAction().actionPerformed(null);

        for (Iterator it = MdFactory.findAll("Group", null).iterator(); it.hasNext();) {
            CMetadata group = (CMetadata) it.next();
            if ("ITDataMart".equals(group.attr("PublicType")))
                System.out.println("IT data mart: " + group.getName() + " (" + group.getId() + ")");
        }
        System.exit(0);
    }
}
