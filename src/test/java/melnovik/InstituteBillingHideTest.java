/*
 * Checks the screen that lists non-main institutes and sets their hidden flag, working its private
 * widgets and reading its table, the dialog texts TestSupport collected, and the stored rows.
 */
package melnovik;

import static melnovik.TestSupport.column;
import static melnovik.TestSupport.get;
import static melnovik.TestSupport.messages;
import static melnovik.TestSupport.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.Test;

class InstituteBillingHideTest {

    /**
     * Gamma has unittype 1 and is never listed, and Alpha alone starts hidden.
     */
    static Institute_Billing_hinde_inst seeded() throws Exception {
        TestSupport.reset("insert into trueguide.pinsttbl(instid,instname,type,unittype,status,insthide) values"
                + " (10,'Beta',1,0,1,0),(11,'Alpha',1,0,1,1),(12,'Gamma',1,1,1,0),(13,'Delta',1,0,1,0)");
        return new Institute_Billing_hinde_inst();
    }

    @Test
    void loadAllInstsFiltersByVisibility() throws Exception {
        Institute_Billing_hinde_inst screen = seeded();
        JTable table = get(screen, "jTable2");
        JComboBox<?> visibility = get(screen, "jComboBox1");
        JButton load = get(screen, "jButton3");

        load.doClick();
        // At the box's first choice all three show in name order, and column 4 turns insthide 1
        // into "Hided".
        assertEquals(List.of("Alpha", "Beta", "Delta"), column(table, 3));
        assertEquals(List.of("Hided", "Un-Hided", "Un-Hided"), column(table, 4));
        // Index 1 keeps only hidden institutes and index 2 only visible ones.
        visibility.setSelectedIndex(1);
        load.doClick();
        assertEquals(List.of("Alpha"), column(table, 3));
        visibility.setSelectedIndex(2);
        load.doClick();
        assertEquals(List.of("Beta", "Delta"), column(table, 3));
    }

    @Test
    void updateVisibilityHidesEverySelectedInstituteAndRefusesWithoutAChoice() throws Exception {
        Institute_Billing_hinde_inst screen = seeded();
        JTable table = get(screen, "jTable2");
        JToggleButton update = get(screen, "jToggleButton1");
        ((JButton) get(screen, "jButton3")).doClick();

        update.doClick();
        // Rows 1 and 2 are Beta and Delta, ids 10 and 13, and the visibility box is still at its
        // first item.
        table.setRowSelectionInterval(1, 2);
        update.doClick();
        assertEquals(List.of("Please Select Institutes", "Please Select Visibility"), messages);

        ((JComboBox<?>) get(screen, "jComboBox1")).setSelectedIndex(1);
        update.doClick();
        assertEquals("Bill Type Updated Sucessfully", messages.get(2));
        // Only ids 10 and 13 change to 1, while 11 was already hidden and 12 stays as it was.
        assertEquals(List.of(List.of("10", "1"), List.of("11", "1"), List.of("12", "0"), List.of("13", "1")),
                rows("select instid,insthide from trueguide.pinsttbl order by instid"));
        // All three are now hidden, so they show whether or not the table reloaded under the
        // hidden-only choice.
        assertEquals(List.of("Alpha", "Beta", "Delta"), column(table, 3));
    }
}
