/*
 * Drives the Customize screen, which seeded builds right after resetting the data. The screen has
 * a units table counting each central unit's customizations by status, developer combo boxes, a
 * list filtered by developer and by selected unit, and actions for insert, edit, status update,
 * delete and an HTML report. The seed holds two units, two active developers plus one
 * non-developer, and one customization in each state: open, confirmed and delivered. The list
 * labels status 0 as CNF. and 1 as DLV., and new entries start at -1.
 */
package melnovik;

import static melnovik.TestSupport.column;
import static melnovik.TestSupport.get;
import static melnovik.TestSupport.items;
import static melnovik.TestSupport.messages;
import static melnovik.TestSupport.rows;
import static melnovik.TestSupport.shown;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.toedter.calendar.JDateChooser;

class CustomizeTest {

    /**
     * Dates the screen writes are compared with today's date in yyyy-MM-dd form, fixed when the
     * class loads.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Central units 10 Beta Centre and 11 Alpha Centre; developers 1 dev one and 2 dev two (3 is no developer).
     * Customizations: 1 open (Beta), 2 confirmed for dev one (Beta), 3 delivered by dev two (Alpha).
     */
    static Customize seeded(String... more) throws Exception {
        // User 3 has the QA role, so only users 1 and 2 count as developers. The second column of
        // tgresoursetbl is the status that the last test clears to deactivate one of them.
        List<String> sql = new ArrayList<>(List.of("insert into trueguide.tcentertbl(cid,cetername) values (10,'Beta Centre'),(11,'Alpha Centre')",
                "insert into trueguide.tgresourseusertbl values (1,'dev one'),(2,'dev two'),(3,'tester')",
                "insert into trueguide.tgresoursetbl values (1,1,'DEV'),(2,1,'DEV'),(3,1,'QA')",
                "insert into trueguide.tgcustomizationtbl(cid,descr,opendt) values (10,'open one','2026-01-05')",
                "insert into trueguide.tgcustomizationtbl(cid,descr,opendt,custstat,assignee,confdt,delvdt,pickdt,exptimemnts)"
                + " values (10,'confirmed one','2026-01-06',0,1,'2026-01-07','2026-01-20','2026-01-08',30)",
                "insert into trueguide.tgcustomizationtbl(cid,descr,opendt,custstat,assignee,delveddt) values (11,'delivered one','2026-01-09',1,2,'2026-01-10')"));
        sql.addAll(List.of(more));
        TestSupport.reset(sql.toArray(new String[0]));
        // The screen is built after the reset, so its constructor reads the seeded rows.
        return new Customize();
    }

    /** Ticks Edit Customization with the row of this description selected in the list. */
    static void edit(Customize screen, String descr) throws Exception {
        JTable list = get(screen, "jTable1");
        // indexOf gives -1 for a missing description, and selecting row -1 throws, which fails the
        // test at once.
        list.setRowSelectionInterval(column(list, 2).indexOf(descr), column(list, 2).indexOf(descr));
        ((JCheckBox) get(screen, "jCheckBox1")).doClick();
    }

    @Test
    void openCountsEachUnitsCustomizationsAndListsAllForTheSuperUser() throws Exception {
        Customize screen = seeded();
        JTable units = get(screen, "jTable2");
        assertEquals(List.of("Beta Centre", "Alpha Centre"), column(units, 0));
        // Columns 1 to 3 count open, confirmed and delivered entries: Beta has one open and one
        // confirmed, and Alpha has one delivered.
        assertEquals(List.of("1", "0"), column(units, 1));
        assertEquals(List.of("1", "0"), column(units, 2));
        assertEquals(List.of("0", "1"), column(units, 3));
        assertEquals(List.of("0", "0"), column(units, 4));
        // The assign combo lists developers only. The filter combo adds All and starts on it for
        // the super user, so all three entries are listed.
        assertEquals(List.of("Select", "dev one", "dev two"), items(get(screen, "jComboBox2")));
        assertEquals(List.of("Select", "All", "dev one", "dev two"), items(get(screen, "jComboBox3")));
        assertEquals("All", ((JComboBox<?>) get(screen, "jComboBox3")).getSelectedItem());
        assertEquals(3, ((JTable) get(screen, "jTable1")).getRowCount());
    }

    @Test
    void openIsLockedOnTheSignedInDeveloperWhenNotSuperUser() throws Exception {
        // The non-super-user case reads these shared fields; the finally block restores them, so
        // later tests run as the super user with an empty name.
        Login.deployment.glbObj.su = false;
        Login.deployment.glbObj.support_usrname = "dev two";
        try {
            Customize screen = seeded();
            JComboBox<?> filter = get(screen, "jComboBox3");
            assertEquals("dev two", filter.getSelectedItem());
            assertFalse(filter.isEnabled());
            assertEquals(List.of("delivered one"), column(get(screen, "jTable1"), 2));
        } finally {
            Login.deployment.glbObj.su = true;
            Login.deployment.glbObj.support_usrname = "";
        }
    }

    @Test
    void filterByDeveloperAndByCentralUnit() throws Exception {
        Customize screen = seeded();
        JTable list = get(screen, "jTable1");
        JComboBox<?> filter = get(screen, "jComboBox3");
        assertEquals(List.of("OPEN", "CNF.", "DLV."), column(list, 6));
        // An entry with no assignee shows -.
        assertEquals(List.of("-", "dev one", "dev two"), column(list, 7));

        // Changing the filter alone reloads the list.
        filter.setSelectedItem("dev one");
        assertEquals(List.of("confirmed one"), column(list, 2));

        ((JTable) get(screen, "jTable2")).setRowSelectionInterval(1, 1);
        // With Alpha Centre selected, All shows only Alpha's single entry.
        filter.setSelectedItem("All");
        assertEquals(List.of("delivered one"), column(list, 2));
        assertEquals(List.of("DLV."), column(list, 6));
        filter.setSelectedItem("dev one");
        // dev one has no entry at Alpha, so the screen reports none instead of listing rows.
        assertEquals(List.of("No customisations recorded"), messages);
    }

    @Test
    void insertAddsACustomizationForTheSelectedUnitAndFilteredDeveloper() throws Exception {
        Customize screen = seeded();
        ((JTable) get(screen, "jTable2")).setRowSelectionInterval(1, 1);
        ((JTextArea) get(screen, "jTextArea2")).setText("it's new");
        ((JButton) get(screen, "jButton2")).doClick();
        ((JComboBox<?>) get(screen, "jComboBox3")).setSelectedItem("dev two");
        ((JTextArea) get(screen, "jTextArea2")).setText("for dev two");
        ((JButton) get(screen, "jButton2")).doClick();

        assertEquals(List.of("Details Added Suceessfully", "Details Added Suceessfully"), messages);
        // "it's new" keeps its apostrophe. Under All the assignee is stored as -1, and under dev
        // two it is stored as id 2; both entries open at status -1 today for unit 11.
        assertEquals(List.of(List.of("it's new", "11", "-1", "-1", TODAY), List.of("for dev two", "11", "2", "-1", TODAY)),
                rows("select descr,cid,assignee,custstat,opendt from trueguide.tgcustomizationtbl where custid>3 order by custid"));
        // Afterwards the list shows Alpha's entries for dev two.
        assertEquals(List.of("delivered one", "for dev two"), column(get(screen, "jTable1"), 2));
    }

    @Test
    void editCustomizationUpdatesTheDescription() throws Exception {
        Customize screen = seeded();
        ((JTable) get(screen, "jTable2")).setRowSelectionInterval(0, 0);
        edit(screen, "open one");
        JTextArea text = get(screen, "jTextArea2");
        assertEquals("open one", text.getText());
        // Edit mode fills in the text and relabels the insert button UPDATE, which then rewrites
        // the description of custid 1.
        assertEquals("UPDATE", ((JButton) get(screen, "jButton2")).getText());
        text.setText("open one, changed");
        ((JButton) get(screen, "jButton2")).doClick();
        assertEquals(List.of(List.of("open one, changed")), rows("select descr from trueguide.tgcustomizationtbl where custid=1"));
    }

    @Test
    void updateMovesConfirmedToDeliveredAndOpenToConfirmed() throws Exception {
        Customize screen = seeded();
        edit(screen, "confirmed one");
        ((JButton) get(screen, "jButton3")).doClick();
        // due 2026-01-20, so delivered late: the extension counter goes up
        assertEquals(List.of(List.of("1", TODAY, "1", "1")),
                rows("select custstat,delveddt,assignee,extendeddel from trueguide.tgcustomizationtbl where custid=2"));

        // An open entry needs a delivery date, a pick date, minutes and a developer, and edit mode
        // shows the two date choosers for it.
        edit(screen, "open one");
        JDateChooser delivery = get(screen, "jDateChooser7");
        JDateChooser pick = get(screen, "jDateChooser8");
        assertTrue(delivery.isVisible() && pick.isVisible());
        delivery.setDate(new SimpleDateFormat("yyyy-MM-dd").parse("2026-02-01"));
        pick.setDate(new SimpleDateFormat("yyyy-MM-dd").parse("2026-01-15"));
        ((JTextField) get(screen, "jTextField1")).setText("45");
        ((JComboBox<?>) get(screen, "jComboBox2")).setSelectedItem("dev two");
        ((JButton) get(screen, "jButton3")).doClick();
        assertEquals(List.of("Updated successfully", "Updated successfully"), messages);
        // Confirming stores status 0, today as the confirmation date, the chosen dates, 45 minutes
        // and dev two's id 2.
        assertEquals(List.of(List.of("0", TODAY, "2026-02-01", "2026-01-15", "45", "2")),
                rows("select custstat,confdt,delvdt,pickdt,exptimemnts,assignee from trueguide.tgcustomizationtbl where custid=1"));
    }

    @Test
    void refusedInsertsAndUpdatesWriteNothing() throws Exception {
        Customize screen = seeded();
        List<List<String>> before = rows("select * from trueguide.tgcustomizationtbl order by custid");
        JButton insert = get(screen, "jButton2");
        JTextArea text = get(screen, "jTextArea2");
        text.setText("no unit");
        insert.doClick();
        ((JTable) get(screen, "jTable2")).setRowSelectionInterval(0, 0);
        text.setText("  ");
        // Text of only spaces counts as empty.
        insert.doClick();

        JButton update = get(screen, "jButton3");
        edit(screen, "open one");
        ((JComboBox<?>) get(screen, "jComboBox1")).setSelectedIndex(0);
        update.doClick();
        ((JComboBox<?>) get(screen, "jComboBox1")).setSelectedIndex(2);
        update.doClick();
        ((JDateChooser) get(screen, "jDateChooser7")).setDate(new Date());
        update.doClick();
        ((JDateChooser) get(screen, "jDateChooser8")).setDate(new Date());
        update.doClick();
        ((JTextField) get(screen, "jTextField1")).setText("10");
        update.doClick();

        // Each update click is refused at the first missing field, so filling in one more field
        // per click walks through the checks in this order; nothing is written.
        assertEquals(List.of("Please Select Central Unit", "Please Enter the customization details", "Please Select the status",
                "Please Enter Expected Delivery date", "Please Enter Task Pick date", "Please Enter Time in minutes",
                "Please select the developer name"), messages);
        assertEquals(before, rows("select * from trueguide.tgcustomizationtbl order by custid"));
    }

    @Test
    void deleteRemovesTheSelectedCustomization() throws Exception {
        Customize screen = seeded();
        JTable list = get(screen, "jTable1");
        // Row 1 is confirmed one, custid 2.
        list.setRowSelectionInterval(1, 1);
        ((JButton) get(screen, "jButton5")).doClick();
        assertEquals(List.of("Customisation deleted successfully"), messages);
        assertEquals(List.of(List.of("1"), List.of("3")), rows("select custid from trueguide.tgcustomizationtbl order by custid"));
        assertEquals(List.of("open one", "delivered one"), column(list, 2));
    }

    @Test
    void generateReportWritesAndShowsTheCountsAndTheListedCustomizations() throws Exception {
        Customize screen = seeded();
        // The report path is relative to the working directory; deleting the file first proves
        // that the button writes it.
        Path report = Path.of("DeploymentReport", "Customization.html");
        Files.deleteIfExists(report);
        ((JButton) get(screen, "jButton4")).doClick();
        String html = Files.readString(report, StandardCharsets.UTF_8);
        // Beta's report row carries serial 1 and the same four counts as the units table.
        assertTrue(html.contains("<td>1</td><td>Beta Centre</TD><TD>1</TD><TD>1</TD><TD>0</TD><TD>0</TD>"), html);
        assertTrue(html.contains("delivered one") && html.contains("confirmed one") && html.contains("open one"), html);
        // The report is also opened in an HtmlEditorKitTest window.
        assertTrue(shown(HtmlEditorKitTest.class).isShowing());

        ((JComboBox<?>) get(screen, "jComboBox3")).setSelectedItem("dev two");
        ((JButton) get(screen, "jButton4")).doClick();
        html = Files.readString(report, StandardCharsets.UTF_8);
        // The report follows the developer filter: with dev two selected, only the delivered entry
        // appears.
        assertTrue(html.contains("delivered one") && !html.contains("open one"), html);
    }

    @Test
    void listShowsACustomizationOfADeveloperNoLongerActive() throws Exception {
        Customize screen = seeded("update trueguide.tgresoursetbl set status=0 where usrid=1");
        // With dev one inactive, that developer's entry shows the raw id 1 instead of a name, and
        // no message is raised.
        assertEquals(List.of("-", "1", "dev two"), column(get(screen, "jTable1"), 7));
        assertEquals(List.of(), messages);
        // html_str_2 must still end with the closing table tags.
        assertTrue(screen.html_str_2.endsWith("</tbody></table>"));
    }
}
