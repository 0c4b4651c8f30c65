/*
 * Shows an HTML file, given by its path, read-only in a scrolling 1100 by 700 window that is
 * centred on screen and titled with that path.
 */
package melnovik;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLEditorKit;

/** A window that shows an HTML file, such as the report that Customize writes. */
public class HtmlEditorKitTest extends javax.swing.JFrame {

    public HtmlEditorKitTest(String htmlPath) throws URISyntaxException {
        JEditorPane pane = new JEditorPane();
        pane.setEditable(false);
        // The HTML kit makes the pane render the markup instead of showing it as plain text.
        pane.setEditorKit(new HTMLEditorKit());
        try {
            // An IOException while loading is only logged, so the window still opens, with nothing
            // in the pane.
            pane.setPage(new File(htmlPath).toURI().toURL());
        } catch (IOException ex) {
            Logger.getLogger(HtmlEditorKitTest.class.getName()).log(Level.SEVERE, null, ex);
        }
        setTitle(htmlPath);
        add(new JScrollPane(pane));
        setSize(1100, 700);
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
