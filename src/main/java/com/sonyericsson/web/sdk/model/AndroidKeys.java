package com.sonyericsson.web.sdk.model;

import com.sonyericsson.web.sdk.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The keys of a keystore, one row per alias. At most one row is selected. The rows are loaded by
 * reload once the keystore password is set.
 */
public class AndroidKeys extends SingleSelectionTableModel {

    private String keystoreLocation;
    private String keystorePassword;
    private boolean loaded;
    private final List<String> aliases = new ArrayList<String>();
    public AndroidKeys(String keystoreLocation) {
        super("Selected", "Alias");
        this.keystoreLocation = keystoreLocation;
    }

    public String getKeystoreLocation() {
        return keystoreLocation;
    }

    /**
     * A new location leaves the keys unloaded until reload succeeds.
     */
    public void setKeystoreLocation(String keystoreLocation) {
        if (!keystoreLocation.equals(this.keystoreLocation)) {
            this.keystoreLocation = keystoreLocation;
            loaded = false;
        }
    }

    public void setKeystorePassword(String keystorePassword) {
        this.keystorePassword = keystorePassword;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Opens the keystore with the password and lists its aliases. A missing file or a wrong
     * password leaves no rows and the keys unloaded.
     */
    public void reload() {
        aliases.clear();
        setSelectedIndex(-1);
        loaded = false;
        try {
            KeyStore keyStore = KeyStore.getInstance(new File(keystoreLocation), keystorePassword.toCharArray());
            aliases.addAll(Collections.list(keyStore.aliases()));
            Collections.sort(aliases);
            loaded = true;
        } catch (IOException | GeneralSecurityException | IllegalArgumentException e) {
            Logger.print(this, "could not load keystore " + keystoreLocation + ": " + e.getMessage());
        }
        fireTableDataChanged();
    }

    /**
     * Creates an RSA key pair in the keystore with the running Java's keytool, then reloads. The
     * store password is the keystore password when one is set, else the key password, which then
     * becomes the keystore password.
     */
    public void createKey(String alias, String password, int validity, String commonName,
            String organisationUnit, String organisation, String locality, String state, String country) {
        if (keystorePassword == null || keystorePassword.equals("")) {
            keystorePassword = password;
        }
        String dname = "CN=" + orUnknown(commonName) + ", OU=" + orUnknown(organisationUnit)
                + ", O=" + orUnknown(organisation) + ", L=" + orUnknown(locality)
                + ", ST=" + orUnknown(state) + ", C=" + orUnknown(country);
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        ProcessBuilder builder = new ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA",
                "-alias", alias, "-keypass", password, "-keystore", keystoreLocation,
                "-storepass", keystorePassword, "-validity", String.valueOf(validity), "-dname", dname);
        builder.redirectErrorStream(true);
        try {
            Process process = builder.start();
            String output = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0) {
                Logger.print(this, "keytool failed: " + output);
            }
        } catch (IOException e) {
            Logger.print(this, "could not run keytool: " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        reload();
    }

    /**
     * A null or empty name part reads "Unknown", as keytool's own prompt gives it.
     */
    private static String orUnknown(String part) {
        return part == null || part.equals("") ? "Unknown" : part;
    }

    @Override
    public int getRowCount() {
        return aliases.size();
    }

    @Override
    String getText(int row, int column) {
        return aliases.get(row);
    }
}
