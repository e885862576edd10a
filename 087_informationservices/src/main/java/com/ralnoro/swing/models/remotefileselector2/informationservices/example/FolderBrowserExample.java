/*
 * Lists a folder of this machine through InformationServicesNavigationModel and prints each
 * listing to standard output. FolderRepository adapts java.io.File to the repository calls: entity
 * keys are file paths, and browseFolder turns each child name into a row through browseFetch. main
 * loads the root listing, then for each argument finds the row with that name, sets the model's
 * current path to that row's path and reloads. The model is navigated by the row's path column,
 * not by folder names, so each level must be opened before the next one is looked up.
 */
package com.ralnoro.swing.models.remotefileselector2.informationservices.example;

import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesNavigationModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Browses a repository with the remote file selector's navigation model, as the workspace manager does: the
 * root folders first, then each folder opened by its row's path. The repository here is a folder of this
 * machine (its folders are folders, its files files), its one root folder. Arguments: the folder, then the
 * names of the folders under it to open, one level each.
 */
public class FolderBrowserExample {

    /** The repository "Local" whose one root folder is a folder of this machine. */
    static class FolderRepository implements RepositoryInterface {
        private final File root;

        FolderRepository(File root) {
            // Made absolute so that getParentFile in getObjectByPath is not null for a bare name
            // such as "docs".
            this.root = root.getAbsoluteFile();
        }

        private static FolderInterface folder(final File file) {
            return new FolderInterface() {
                public String getEntityKey() {
                    return file.getPath();
                }
            };
        }

        public String getISName() {
            return "Local";
        }

        public List getRootFolders() {
            return Collections.singletonList(folder(root));
        }

        public MetadataInterface getObjectByPath(PathUrl path) {
            // Resolved against the root's parent, so a path that starts with the root folder's
            // name lands inside it. Only folders are returned; a file or a missing path gives
            // null.
            File file = new File(root.getParentFile(), path.getAbsolutePath());
            return file.isDirectory() ? folder(file) : null;
        }

        public BrowseMetadataInterface browseFetch(String entityKey, FilterInterface filter) {
            File file = new File(entityKey);
            Map<String, Object> properties = new HashMap<String, Object>();
            properties.put("Name", file.getName());
            properties.put("SmartType", file.isDirectory() ? "Folder" : "File");
            // lastModified gives 0 for a missing file, so such an entry's date is the epoch.
            return new BrowseMetadata(entityKey, file.isDirectory(), new Date(file.lastModified()), properties);
        }

        public List browseFolder(String entityKey, FilterInterface filter) {
            List<BrowseMetadataInterface> items = new ArrayList<BrowseMetadataInterface>();
            String[] names = new File(entityKey).list();
            // Sorted in String order, which is case-sensitive, so "B" comes before "a". list()
            // gives null for a key that is not a readable folder, and the sort then throws a
            // NullPointerException.
            Arrays.sort(names);
            for (String name : names) {
                items.add(browseFetch(new File(entityKey, name).getPath(), filter));
            }
            return items;
        }
    }

    public static void main(String[] args) {
        // args[0] must be given. Making it absolute lets root.getName() match the name in the root
        // folder's row.
        File root = new File(args[0]).getAbsoluteFile();
        InformationServicesNavigationModel model = new InformationServicesNavigationModel(new FolderRepository(root));
        model.loadFileInfo();
        print(model);
        // Runs once per argument. Level 0 opens the root folder by its own name, because args[0]
        // is a path, and each later level opens args[level] inside the folder just opened. A name
        // with no matching row leaves the current path unchanged, so the same listing is loaded
        // again.
        for (int level = 0; level < args.length; level++) {
            String name = level == 0 ? root.getName() : args[level];
            for (int row = 0; row < model.getRowCount(); row++) {
                if (name.equals(model.getValueAt(row, 0))) {
                    model.setCurrentPath((String) model.getValueAt(row, 6));
                    break;
                }
            }
            model.loadFileInfo();
            print(model);
        }
    }

    private static void print(InformationServicesNavigationModel model) {
        // An empty current path means the root folders are being listed.
        System.out.println((model.getCurrentPath().length() == 0 ? "root folders" : model.getCurrentPath()) + ":");
        for (int row = 0; row < model.getRowCount(); row++) {
            // Column 8 holds the folder flag, so folders get a trailing slash; column 6 holds the
            // row's path.
            System.out.println("  " + model.getValueAt(row, 0) + (Boolean.TRUE.equals(model.getValueAt(row, 8)) ? "/" : "")
                    + "  " + model.getValueAt(row, 6));
        }
    }
}
