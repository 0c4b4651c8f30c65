/*
 * Walks every screen from sign-in. Each step clicks a button or label, checks that the screen it
 * left is hidden, and finds the single visible screen it led to. A screen shown twice or not at
 * all fails the test.
 */
package melnovik;

import static melnovik.TestSupport.click;
import static melnovik.TestSupport.get;
import static melnovik.TestSupport.shown;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.EventQueue;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class StartTest {

    /** Clicks a button on one screen, checks that it gave way to the other, and returns that one. */
    private static <T extends JFrame> T open(JFrame from, String button, Class<T> to) throws Exception {
        ((JButton) get(from, button)).doClick();
        assertFalse(from.isVisible());
        return shown(to);
    }

    /**
     * Labels have no doClick, so the click is sent to the label as a mouse event.
     */
    private static <T extends JFrame> T back(JFrame from, String label, Class<T> to) throws Exception {
        click(get(from, label));
        assertFalse(from.isVisible());
        return shown(to);
    }

    @Test
    void loginOpensWelcomePageWhichLeadsToEveryScreenAndBack() throws Exception {
        TestSupport.reset();
        Login.main(new String[0]);
        // Waits until every event already queued, including any the launch posted, has run before
        // it looks for the welcome page.
        EventQueue.invokeAndWait(() -> { });
        Welcome_Page welcome = shown(Welcome_Page.class);

        welcome = back(open(welcome, "jButton1", Clean_Up.class), "jLabel3", Welcome_Page.class);
        welcome = back(open(welcome, "jButton2", Create_Institution_View.class), "jLabel3", Welcome_Page.class);

        // The billing and support screens return to the welcome page through jLabel1, while their
        // sub-screens return through jLabel3 or jLabel6.
        Institute_Billing billing = open(welcome, "jButton3", Institute_Billing.class);
        billing = back(open(billing, "jButton1", Institute_Billing_hinde_inst.class), "jLabel3", Institute_Billing.class);
        welcome = back(billing, "jLabel1", Welcome_Page.class);

        tg_support support = open(welcome, "jButton4", tg_support.class);
        support = back(open(support, "jButton1", Customize.class), "jLabel6", tg_support.class);
        support = back(open(support, "jButton2", Institute_Mapping.class), "jLabel6", tg_support.class);
        back(support, "jLabel1", Welcome_Page.class);
    }
}
