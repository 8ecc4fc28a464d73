/*
 * Builds the table of Android platforms in the SDK folder that Settings names, one row per
 * platform folder holding a source.properties file, sorted by API level. The constructor and
 * refresh rebuild the rows and restore the stored selection by row index.
 */
package com.sonyericsson.web.sdk.model;

import com.sonyericsson.web.sdk.utils.Logger;
import com.sonyericsson.web.sdk.utils.RegistryHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

/**
 * The Android platforms of the SDK, one row per platforms/<id>/source.properties, in API-level
 * order. At most one row is selected.
 */
public class Targets extends SingleSelectionTableModel {

    private final Settings settings;
    /**
     * Each row holds the platform folder name, "Android " plus Platform.Version, and
     * AndroidVersion.ApiLevel, which getText serves as columns 1 to 3.
     */
    private final List<String[]> rows = new ArrayList<String[]>();

    public Targets(Settings settings) {
        super("Selected", "id", "Name", "API Level");
        this.settings = settings;
        // Rows are filled at construction, from whatever SDK path is already stored.
        refresh();
    }

    /**
     * Reads the platforms of the SDK folder stored in Settings, then selects again the stored
     * target when that row exists.
     */
    public void refresh() {
        rows.clear();
        File[] platforms = new File(settings.getAndroidSDKPath(), "platforms").listFiles();
        // listFiles gives null when the platforms folder is missing, which leaves the table empty.
        if (platforms != null) {
            for (File platform : platforms) {
                File sourceProperties = new File(platform, "source.properties");
                if (sourceProperties.isFile()) {
                    Properties properties = new Properties();
                    try (InputStream in = new FileInputStream(sourceProperties)) {
                        properties.load(in);
                        rows.add(new String[] {platform.getName(),
                            "Android " + properties.getProperty("Platform.Version"),
                            properties.getProperty("AndroidVersion.ApiLevel")});
                    } catch (IOException e) {
                        Logger.print(this, "could not read " + sourceProperties + ": " + e.getMessage());
                    }
                }
            }
        }
        // The sort is numeric, so API level 10 comes after 9, not after 1 as text order would
        // place it.
        rows.sort(Comparator.comparingInt(row -> Integer.parseInt(row[2].trim())));
        int storedTarget = RegistryHandler.getAndroidTarget();
        // The stored target is an index into this sorted order; an index past the end, such as 3
        // with two rows, selects nothing.
        setSelectedIndex(storedTarget < rows.size() ? storedTarget : -1);
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    String getText(int row, int column) {
        // Column 0 is the checkbox, so column 1 maps to element 0.
        return rows.get(row)[column - 1];
    }
}
