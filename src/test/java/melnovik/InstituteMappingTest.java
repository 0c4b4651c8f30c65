/*
 * Checks the screen that lists the institutes bound to a main unit and stores a remote centre id
 * and address on a centre. seeded fills the unit box, and bound also picks the first unit and
 * lists its institutes. Each test then compares box items, table columns, the collected dialog
 * texts and tcentertbl rows.
 */
package melnovik;

import static melnovik.TestSupport.column;
import static melnovik.TestSupport.get;
import static melnovik.TestSupport.items;
import static melnovik.TestSupport.messages;
import static melnovik.TestSupport.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class InstituteMappingTest {

    /** Main units 1 and 2; unit 1 binds institutes 10 and 11, unit 2 binds 11; each institute has its centre. */
    static Institute_Mapping seeded() throws Exception {
        TestSupport.reset("insert into trueguide.pinsttbl(instid,instname,unittype) values (1,'Main One',1),(2,'Main Two',1),"
                + "(10,'Beta',0),(11,'Alpha',0)",
                "insert into trueguide.nonacademicunitinstlinktbl values (1,1,10),(2,1,11),(3,2,11)",
                "insert into trueguide.tcentertbl(cid,cetername) values (10,'Beta Centre'),(11,'Alpha Centre')");
        Institute_Mapping screen = new Institute_Mapping();
        ((JButton) get(screen, "jButton4")).doClick();
        return screen;
    }

    /**
     * Index 1 is Main One because index 0 of the box is a prompt, so the table then holds
     * institutes 10 and 11.
     */
    static Institute_Mapping bound() throws Exception {
        Institute_Mapping screen = seeded();
        ((JComboBox<?>) get(screen, "jComboBox2")).setSelectedIndex(1);
        ((JButton) get(screen, "jButton8")).doClick();
        return screen;
    }

    @Test
    void loadMainUnitsFillsTheBox() throws Exception {
        Institute_Mapping screen = seeded();
        assertEquals(List.of("Select Non Academic Institute", "Main One", "Main Two"), items(get(screen, "jComboBox2")));
    }

    @Test
    void loadBindedInstitutesListsThePickedUnitsInstitutes() throws Exception {
        Institute_Mapping screen = seeded();
        ((JButton) get(screen, "jButton8")).doClick();
        // With the prompt still picked, loading refuses with a message and lists nothing.
        assertEquals(List.of("Please Select Non-Academic Unit"), messages);

        ((JComboBox<?>) get(screen, "jComboBox2")).setSelectedIndex(2);
        ((JButton) get(screen, "jButton8")).doClick();
        JTable table = get(screen, "jTable1");
        // Main Two binds only institute 11, and column 1 holds the id while column 2 holds the
        // name.
        assertEquals(List.of("11"), column(table, 1));
        assertEquals(List.of("Alpha"), column(table, 2));
    }

    @Test
    void updateInstituteStoresTheRemoteIdAndAddressOfTheSelectedCentre() throws Exception {
        Institute_Mapping screen = bound();
        JTable table = get(screen, "jTable1");
        table.setRowSelectionInterval(1, 1);
        // The test does not fix the row order, so it reads the selected institute's id from the
        // table rather than assuming it.
        String selected = String.valueOf(table.getValueAt(1, 1));
        ((JTextField) get(screen, "jTextField1")).setText("77");
        ((JTextField) get(screen, "jTextField2")).setText("10.0.0.5'b");
        ((JButton) get(screen, "jButton2")).doClick();

        assertEquals(List.of("UPdate Sucess"), messages);
        // The address was typed with a single quote, and the stored row must hold it unchanged.
        assertEquals(List.of(List.of("77", "10.0.0.5'b")), rows("select rmt_cid,rmt_ip from trueguide.tcentertbl where cid=" + selected));
        // Arrays.asList is used here because List.of rejects nulls, and the other centre keeps
        // both remote columns null.
        assertEquals(List.of(Arrays.asList(null, null)), rows("select rmt_cid,rmt_ip from trueguide.tcentertbl where cid<>" + selected));
        // After the update the table still holds both bound institutes.
        assertEquals(2, table.getRowCount());
    }

    @Test
    void updateInstituteRefusesAndWritesNothing() throws Exception {
        Institute_Mapping screen = bound();
        JTable table = get(screen, "jTable1");
        JTextField cid = get(screen, "jTextField1");
        JTextField ip = get(screen, "jTextField2");
        JButton update = get(screen, "jButton2");

        // Each click fails on the next unmet check, in this order: no row selected, an empty
        // centre id, a non-numeric one, then an empty address. Each click gives one message.
        update.doClick();
        table.setRowSelectionInterval(0, 0);
        update.doClick();
        cid.setText("12a");
        update.doClick();
        cid.setText("12");
        update.doClick();
        assertEquals(List.of("Please Select Center from Below Table", "Remote CID is Empty", "Remote CID should be in numbers",
                "Remote Ip Adress is Empty"), messages);
        // None of the refused clicks wrote either remote column.
        assertEquals(List.of(), rows("select cid from trueguide.tcentertbl where rmt_cid is not null or rmt_ip is not null"));
    }
}
