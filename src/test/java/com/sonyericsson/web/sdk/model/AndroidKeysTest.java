/*
 * Exercises AndroidKeys as a table model over a keystore file. Whether reload lists aliases
 * depends on the location and password set before it. createKey either builds a new store or adds
 * to an existing one, and the result is read back through java.security.KeyStore.
 */
package com.sonyericsson.web.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sonyericsson.web.sdk.SwingTestSupport;

import java.io.File;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AndroidKeysTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a keystore holding the given aliases into a new temporary file and returns that file.
     */
    private File keystore(String password, String... aliases) throws Exception {
        return SwingTestSupport.keystore(folder.newFile(), password, aliases);
    }

    @Test
    public void reloadListsTheAliasesOnlyWithTheRightPassword() throws Exception {
        File file = keystore("right", "beta", "alpha");
        AndroidKeys keys = new AndroidKeys("");
        AtomicInteger events = new AtomicInteger();
        // Counts every table change notification so the total over all the steps below can be
        // checked at the end.
        keys.addTableModelListener(e -> events.incrementAndGet());
        keys.setKeystoreLocation(file.getPath());

        keys.setKeystorePassword("right");
        keys.reload();
        assertTrue(keys.isLoaded());
        assertEquals(2, keys.getRowCount());
        // The aliases were written as beta then alpha, yet alpha is expected in the first row of
        // column 1.
        assertEquals("alpha", keys.getValueAt(0, 1));

        // The same location keeps the keys loaded; a new one unloads them.
        keys.setKeystoreLocation(file.getPath());
        assertTrue(keys.isLoaded());
        keys.setKeystoreLocation(new File(folder.getRoot(), "missing.p12").getPath());
        assertFalse(keys.isLoaded());
        keys.reload();
        assertFalse(keys.isLoaded());
        assertEquals(0, keys.getRowCount());

        keys.setKeystoreLocation(file.getPath());
        keys.setKeystorePassword("wrong");
        keys.reload();
        assertFalse(keys.isLoaded());
        assertEquals(0, keys.getRowCount());
        // Exactly three notifications are expected across the whole sequence of location changes
        // and reloads above.
        assertEquals(3, events.get());
    }

    @Test
    public void createKeyUsesTheKeyPasswordForANewStoreThenTheStorePassword() throws Exception {
        File file = new File(folder.getRoot(), "new.p12");
        AndroidKeys keys = new AndroidKeys(file.getPath());
        // The arguments after the validity follow the subject order CN, OU, O, L, ST, C; the null
        // OU, the empty O and the null ST all come out as Unknown in the subject checked below.
        keys.createKey("first", "storepw", 30, "Jane Doe", null, "", "Lund", null, "SE");
        assertTrue(keys.isLoaded());

        keys.createKey("second", "otherpw", 30, null, null, null, null, null, null);
        // A keytool failure, here an alias already there, is logged and leaves the store as it was.
        keys.createKey("first", "storepw", 30, null, null, null, null, null, null);
        assertEquals(2, keys.getRowCount());

        // The file opens with storepw even though the second key was created with otherpw, so the
        // store keeps the password given for its first key.
        KeyStore keyStore = KeyStore.getInstance(file, "storepw".toCharArray());
        X509Certificate certificate = (X509Certificate) keyStore.getCertificate("first");
        assertEquals("CN=Jane Doe,OU=Unknown,O=Unknown,L=Lund,ST=Unknown,C=SE",
                certificate.getSubjectX500Principal().getName());
    }
}
