/*
 * Drives the Clean_Up screen through TestSupport against freshly reset data. seed creates two
 * types and three institutes, seedForCleanUp adds one row per institute to most data tables, and
 * loaded builds the screen and presses its institute load button. The seeds store actions as 0 for
 * NA, -1 for Don't Delete and 1 for Delete. Clean-up must remove every row of the chosen
 * institute; of that institute's users, only those also held by a Don't Delete institute survive.
 */
package melnovik;

import static melnovik.TestSupport.click;
import static melnovik.TestSupport.column;
import static melnovik.TestSupport.get;
import static melnovik.TestSupport.messages;
import static melnovik.TestSupport.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class CleanUpTest {

    /**
     * The first two tables tie a user id to an institute, while the rest are seeded with only an
     * instid. That is why seedForCleanUp fills tables from index 2 on and leaves the user tables
     * to each test.
     */
    static final String[] TABLES = {"tstudenttbl", "tteachertbl", "tstudfeestranstbl", "tinstincmliabilitytbl", "tattendencetbl",
        "tconsoleattendencetbl", "tstudmarkstbl", "tliveconflinktbl", "tliveconfstudattendtbl", "tscholarshiptbl", "troutetbl",
        "troutestoptbl", "tloantbl", "tinstdcstbl", "tbatchtbl", "tclasectbl"};

    /** Types 1 and 2 (2 unused); sub-units 10 Beta (NA) and 11 Alpha (Don't Delete), main unit 12 Gamma (Delete). */
    static void seed(String... more) throws Exception {
        List<String> sql = new ArrayList<>(List.of(
                "insert into trueguide.pinsttypetbl(type,description) values (1,'School'),(2,'College')",
                "insert into trueguide.pinsttbl(instid,instname,type,unittype,action) values"
                + " (10,'Beta',1,0,0),(11,'Alpha',1,0,-1),(12,'Gamma',1,1,1)"));
        sql.addAll(List.of(more));
        TestSupport.reset(sql.toArray(new String[0]));
    }

    /** Institutes 10 (Delete), 11 (Don't Delete) and 12 (Delete), each with a row in every table but the user ones. */
    static void seedForCleanUp(String... users) throws Exception {
        // With 10 set to Delete, every table holds two Delete institutes (10 and 12) and one Don't
        // Delete institute (11).
        List<String> sql = new ArrayList<>(List.of("update trueguide.pinsttbl set action=1 where instid=10"));
        for (int t = 2; t < TABLES.length; t++) {
            sql.add("insert into trueguide." + TABLES[t] + "(instid) values (10),(11),(12)");
        }
        sql.addAll(List.of(users));
        seed(sql.toArray(new String[0]));
    }

    /**
     * jButton3 loads the institutes under the default unit-type filter, sorted by name, so row 0
     * is Alpha (11) and row 1 is Beta (10).
     */
    static Clean_Up loaded() throws Exception {
        Clean_Up screen = new Clean_Up();
        ((JButton) get(screen, "jButton3")).doClick();
        return screen;
    }

    static long count(String table, int instid) throws Exception {
        // count(*) returns exactly one row even when nothing matches, so reading the first cell
        // gives 0 instead of failing.
        return Long.parseLong(rows("select count(*) from trueguide." + table + " where instid=" + instid).get(0).get(0));
    }

    static List<String> users() throws Exception {
        List<String> ids = new ArrayList<>();
        rows("select usrid from trueguide.tusertbl order by usrid").forEach(r -> ids.add(r.get(0)));
        return ids;
    }

    @Test
    void loadAllInstitutesListsTheUnitTypeByNameWithItsAction() throws Exception {
        seed();
        Clean_Up screen = loaded();
        JTable table = get(screen, "jTable2");
        assertEquals(List.of("Alpha", "Beta"), column(table, 2));
        assertEquals(List.of("Don't Delete", "NA"), column(table, 4));

        ((JComboBox<?>) get(screen, "jComboBox2")).setSelectedIndex(1);
        ((JButton) get(screen, "jButton3")).doClick();
        // Combo index 1 switches to unit type 1, which leaves only Gamma.
        assertEquals(List.of("Gamma"), column(table, 2));
        assertEquals(List.of("Delete"), column(table, 4));
    }

    @Test
    void updateActionSetsTheSelectedInstitutesActionAndRefusesWithoutOne() throws Exception {
        seed();
        Clean_Up screen = loaded();
        JTable table = get(screen, "jTable2");
        JComboBox<?> action = get(screen, "jComboBox1");
        JButton update = get(screen, "jButton5");

        // With no row selected, the update is refused first. It is refused again once Beta is
        // selected, because the action combo is still at index 0, so Beta's action stays 0.
        update.doClick();
        table.setRowSelectionInterval(1, 1);
        update.doClick();
        assertEquals(List.of("Please Select Institute", "Please Select Action !!"), messages);
        assertEquals("0", rows("select action from trueguide.pinsttbl where instid=10").get(0).get(0));

        // Index 2 in the action combo stores 1 (Delete), and the table reloads to show it.
        action.setSelectedIndex(2);
        update.doClick();
        assertEquals("1", rows("select action from trueguide.pinsttbl where instid=10").get(0).get(0));
        assertEquals("Action Updated Sucessfully", messages.get(2));
        assertEquals(List.of("Don't Delete", "Delete"), column(table, 4));
    }

    @Test
    void loadAllTypesListsThemByDescription() throws Exception {
        seed();
        Clean_Up screen = new Clean_Up();
        ((JButton) get(screen, "jButton4")).doClick();
        JTable types = get(screen, "jTable1");
        assertEquals(List.of("2", "1"), column(types, 1));
        assertEquals(List.of("College", "School"), column(types, 2));
    }

    @Test
    void cleanTypeDeletesATypeThatNoInstituteHas() throws Exception {
        seed();
        Clean_Up screen = new Clean_Up();
        ((JButton) get(screen, "jButton4")).doClick();
        JTable types = get(screen, "jTable1");
        // Row 0 is type 2, which no institute uses, so it can be deleted.
        types.setRowSelectionInterval(0, 0);
        click(get(screen, "jLabel8"));
        assertEquals(List.of("Type Deleted Sucessfully"), messages);
        assertEquals(List.of(List.of("1")), rows("select type from trueguide.pinsttypetbl"));
        assertEquals(List.of("School"), column(types, 2));
    }

    @Test
    void cleanTypeRefusesATypeThatAnInstituteHas() throws Exception {
        seed();
        Clean_Up screen = new Clean_Up();
        ((JButton) get(screen, "jButton4")).doClick();
        ((JTable) get(screen, "jTable1")).setRowSelectionInterval(1, 1);
        // Row 1 is type 1, which all three institutes use, so the delete is refused and both types
        // remain.
        click(get(screen, "jLabel8"));
        assertEquals(List.of("Can't Delete this type, This Type Is Binded To Instututes"), messages);
        assertEquals(2, rows("select type from trueguide.pinsttypetbl").size());
    }

    @Test
    void cleanUpRemovesTheInstitutesRowsAndItsUsers() throws Exception {
        seedForCleanUp("insert into trueguide.tusertbl values (100),(101),(102)",
                "insert into trueguide.tstudenttbl values (1,100,10),(2,102,11)",
                "insert into trueguide.tteachertbl values (1,101,10),(2,102,12)");
        Clean_Up screen = loaded();
        ((JTable) get(screen, "jTable2")).setRowSelectionInterval(1, 1);
        click(get(screen, "jLabel5"));

        assertEquals("Users Deleted !!!!", messages.get(messages.size() - 1));
        for (String table : TABLES) {
            assertEquals(0, count(table, 10), table);
            assertTrue(count(table, 11) > 0 || count(table, 12) > 0, table);
        }
        // Users 100 and 101 belonged only to Beta (10) and are removed; 102, which 11 and 12 also
        // use, stays.
        assertEquals(List.of("102"), users());
    }

    @Test
    void cleanUpRefusesAnInstituteMarkedDontDelete() throws Exception {
        seedForCleanUp("insert into trueguide.tusertbl values (100)", "insert into trueguide.tstudenttbl values (1,100,11)");
        Clean_Up screen = loaded();
        ((JTable) get(screen, "jTable2")).setRowSelectionInterval(0, 0);
        // Row 0 is Alpha (11), marked Don't Delete, so nothing is removed.
        click(get(screen, "jLabel5"));
        assertEquals(List.of("Institute Is Not Marked For Delete"), messages);
        for (String table : TABLES) {
            assertEquals(table.equals("tteachertbl") ? 0 : 1, count(table, 11), table);
        }
        assertEquals(List.of("100"), users());
    }

    @Test
    void cleanUpRefusesWhileAnInstituteHasNoAction() throws Exception {
        // Setting Gamma (12) back to NA leaves one institute without an action, and that blocks
        // cleaning Beta.
        seedForCleanUp("update trueguide.pinsttbl set action=0 where instid=12");
        Clean_Up screen = loaded();
        ((JTable) get(screen, "jTable2")).setRowSelectionInterval(1, 1);
        click(get(screen, "jLabel5"));
        assertEquals(List.of("Update ACtion To All Institutions"), messages);
        for (String table : TABLES) {
            assertEquals(table.startsWith("tstudent") || table.startsWith("tteacher") ? 0 : 1, count(table, 10), table);
        }
    }

    @Test
    void cleanUpKeepsOnlyUsersHeldByADontDeleteInstitute() throws Exception {
        // User 200 is a student at 10 and a teacher at the Don't Delete institute 11. User 201 is
        // at 10 and at the Delete institute 12, and 202 is only at 10. Delta (13) is an extra
        // Delete institute with no rows in any table.
        seedForCleanUp("insert into trueguide.pinsttbl(instid,instname,type,unittype,action) values (13,'Delta',1,0,1)",
                "insert into trueguide.tusertbl values (200),(201),(202)",
                "insert into trueguide.tstudenttbl values (1,200,10),(2,201,10),(3,202,10),(4,201,12)",
                "insert into trueguide.tteachertbl values (1,200,11),(2,202,10)");
        Clean_Up screen = loaded();
        JTable table = get(screen, "jTable2");
        table.setRowSelectionInterval(1, 1);
        click(get(screen, "jLabel5"));
        // Only 200, still held by Alpha, survives the clean-up of Beta.
        assertEquals(List.of("200"), users());

        // A second clean-up in the same window, of an institute with no users, leaves the first one's users alone.
        table.setRowSelectionInterval(0, 0);
        ((JComboBox<?>) get(screen, "jComboBox1")).setSelectedIndex(2);
        ((JButton) get(screen, "jButton5")).doClick();
        // Alpha is first switched to Delete; row 2 is then Delta (13), and cleaning it reports
        // success while leaving user 200 in place.
        table.setRowSelectionInterval(2, 2);
        click(get(screen, "jLabel5"));
        assertEquals("Users Deleted !!!!", messages.get(messages.size() - 1));
        assertEquals(List.of("200"), users());
        assertEquals(0, count("tloantbl", 13) + count("tloantbl", 10));
    }
}
