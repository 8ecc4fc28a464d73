// Stand-in: com.sun.awt.AWTUtilities left the JDK with Java 11. This replacement holds the one
// member the program calls, doing what the call means on current Java.
package com.sun.awt;

import java.awt.Color;
import java.awt.Window;

public class AWTUtilities {

    /**
     * A window that is not opaque gets a fully transparent background colour; an opaque one gets
     * its background colour back at full alpha.
     */
    public static void setWindowOpaque(Window window, boolean isOpaque) {
        Color background = window.getBackground();
        window.setBackground(new Color(background.getRed(), background.getGreen(),
                background.getBlue(), isOpaque ? 255 : 0));
    }
}
