package com.sonyericsson.web.sdk;

import com.sonyericsson.web.sdk.controller.WebSDK;
import com.sonyericsson.web.sdk.utils.RegistryHandler;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.prefs.Preferences;

import javax.crypto.spec.SecretKeySpec;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;

/**
 * What the tests share: a clean settings store, the application context the views read their
 * resources from, work on the event thread, and components found by the names the forms give them.
 * The tests run in the stand-in install folder (stubs/install).
 */
public class SwingTestSupport {

    /**
     * Clears the store and creates the application context, as WebSDK.main does, without showing
     * a window.
     */
    public static void freshApplication() throws Exception {
        Preferences.userNodeForPackage(RegistryHandler.class).clear();
        onEdt(() -> Application.getInstance(WebSDK.class));
    }

    public static File stub(String name) {
        return new File(new File(System.getProperty("user.dir")).getParentFile(), name);
    }

    /**
     * Writes a PKCS12 keystore holding a secret key under each alias.
     */
    public static File keystore(File file, String password, String... aliases) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        for (String alias : aliases) {
            keyStore.setEntry(alias, new KeyStore.SecretKeyEntry(new SecretKeySpec(new byte[16], "AES")),
                    new KeyStore.PasswordProtection(password.toCharArray()));
        }
        try (OutputStream out = new FileOutputStream(file)) {
            keyStore.store(out, password.toCharArray());
        }
        return file;
    }

    public static <T> T onEdt(Callable<T> work) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(work.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    public static void onEdt(Runnable work) throws Exception {
        SwingUtilities.invokeAndWait(work);
    }

    /**
     * Waits, up to ten seconds, until the condition holds on the event thread.
     */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!onEdt(() -> condition.getAsBoolean())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Component> T find(Component root, String name) {
        if (name.equals(root.getName())) {
            return (T) root;
        }
        Component[] children = root instanceof Container ? ((Container) root).getComponents() : new Component[0];
        for (Component child : children) {
            T found = find(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static <T extends Window> T visibleWindow(Class<T> type) {
        for (Window window : Window.getWindows()) {
            if (type.isInstance(window) && window.isVisible()) {
                return type.cast(window);
            }
        }
        return null;
    }

    /**
     * Puts the text in the field as typing does, ending with a key release, which the window
     * would only deliver to the focus owner.
     */
    public static void type(JTextField field, String text) {
        field.setText(text);
        KeyEvent release = new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener listener : field.getKeyListeners()) {
            listener.keyReleased(release);
        }
    }
}
