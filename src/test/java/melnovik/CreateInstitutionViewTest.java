/*
 * Drives Create_Institution_View. seed resets the data with active institutes 10 and 11 of unit
 * type 0, plus Gamma (unit type 1) and the inactive Delta, along with classes per type, subjects
 * per class and a two-row view for 10. selected builds the screen, loads the institute list and
 * selects a row. The tests check that a loaded view shows subject codes as words, that a new view
 * copies every subject of every class of the institute's type, and that creation is refused when a
 * view exists or a class has no subjects.
 */
package melnovik;

import static melnovik.TestSupport.column;
import static melnovik.TestSupport.get;
import static melnovik.TestSupport.messages;
import static melnovik.TestSupport.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class CreateInstitutionViewTest {

    /** Main institutes 10 Beta (type 1, with a view) and 11 Alpha (type 2, without); type 1 has class I, type 2 classes II and III. */
    static void seed(String... more) throws Exception {
        String[] base = {
            "insert into trueguide.pinsttbl(instid,instname,type,unittype,status) values"
            + " (10,'Beta',1,0,1),(11,'Alpha',2,0,1),(12,'Gamma',1,1,1),(13,'Delta',1,0,0)",
            "insert into trueguide.pclasstbl values (1,'I',1,2,1),(2,'II',2,3,1),(3,'III',2,0,2)",
            "insert into trueguide.psubtbl(subid,subname,classid,subtype,subcat,sorder) values (1,'Maths',1,'0','1',1),"
            + "(2,'Kannada',1,'','0',2),(3,'Science',2,'1','',1),(4,'English',3,'0','2',1)",
            "insert into trueguide.tinstdcstbl(instid,classid,subid,subtype,subcat,sorder) values (10,1,1,0,1,0),(10,1,2,-1,0,0)"};
        // Extra statements go after the base ones, so they can remove or change rows that were
        // just seeded.
        String[] all = new String[base.length + more.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        TestSupport.reset(all);
    }

    static Create_Institution_View selected(int row) throws Exception {
        Create_Institution_View screen = new Create_Institution_View();
        ((JButton) get(screen, "jButton3")).doClick();
        ((JTable) get(screen, "jTable2")).setRowSelectionInterval(row, row);
        return screen;
    }

    static List<String> view(Create_Institution_View screen) throws Exception {
        JTable table = get(screen, "jTable3");
        List<String> rows = new java.util.ArrayList<>();
        // Each row becomes class/subject/type/category from the first four columns; sorting makes
        // the comparison independent of display order.
        for (int r = 0; r < table.getRowCount(); r++) {
            rows.add(table.getValueAt(r, 0) + "/" + table.getValueAt(r, 1) + "/" + table.getValueAt(r, 2) + "/" + table.getValueAt(r, 3));
        }
        rows.sort(null);
        return rows;
    }

    @Test
    void loadAllInstitutesListsActiveMainInstitutesByName() throws Exception {
        seed();
        Create_Institution_View screen = selected(0);
        JTable table = get(screen, "jTable2");
        // Only Alpha (11, type 2) and Beta (10, type 1) qualify. They are listed by name with
        // serial numbers 1 and 2, while Gamma's unit type and Delta's status keep those two out.
        assertEquals(List.of("1", "2"), column(table, 0));
        assertEquals(List.of("2", "1"), column(table, 1));
        assertEquals(List.of("11", "10"), column(table, 2));
        assertEquals(List.of("Alpha", "Beta"), column(table, 3));
    }

    @Test
    void loadViewShowsTheInstitutesSubjectsInWords() throws Exception {
        seed();
        Create_Institution_View screen = selected(1);
        ((JButton) get(screen, "jButton6")).doClick();
        // Beta's stored codes read as subtype 0 for Theory and -1 for None, and category 1 for
        // Non-Language and 0 for Language.
        assertEquals(List.of("I/Kannada/None/Language Subject", "I/Maths/Theory Subject/Non-Language Subject"), view(screen));
        assertEquals("Institution view is created", ((JLabel) get(screen, "jLabel2")).getText());
        // An existing view disables the create button, jButton8.
        assertEquals(false, ((JButton) get(screen, "jButton8")).isEnabled());

        ((JTable) get(screen, "jTable2")).setRowSelectionInterval(0, 0);
        ((JButton) get(screen, "jButton6")).doClick();
        // Alpha has no view, so the table empties and the create button is enabled again.
        assertEquals(List.of("No Data Found"), messages);
        assertEquals(List.of(), view(screen));
        assertTrue(((JButton) get(screen, "jButton8")).isEnabled());
        assertTrue(((JLabel) get(screen, "jLabel2")).getText().startsWith("Institution view is not created"));
    }

    @Test
    void createViewWritesARowForEachSubjectOfEachClass() throws Exception {
        seed();
        Create_Institution_View screen = selected(0);
        ((JButton) get(screen, "jButton6")).doClick();
        ((JButton) get(screen, "jButton8")).doClick();
        assertEquals(List.of("No Data Found", "View Created Sucessfully"), messages);
        // Alpha's type 2 has classes II and III. Science, with subtype '1' and an empty category,
        // is stored as 1 and -1; English, with '0' and '2', is stored as 0 and 2. sorder is
        // written as 0 instead of being copied.
        assertEquals(List.of(List.of("2", "3", "1", "-1", "0"), List.of("3", "4", "0", "2", "0")),
                rows("select classid,subid,subtype,subcat,sorder from trueguide.tinstdcstbl where instid=11 order by instdcsid"));

        ((JButton) get(screen, "jButton6")).doClick();
        // Read back, 1 shows as Practicle Subject, -1 as None and 2 as Optional Language Subject.
        assertEquals(List.of("II/Science/Practicle Subject/None", "III/English/Theory Subject/Optional Language Subject"), view(screen));
    }

    @Test
    void createViewCountsTheSelectedInstitutesOwnView() throws Exception {
        seed();
        Create_Institution_View screen = selected(0);
        ((JButton) get(screen, "jButton6")).doClick();
        ((JTable) get(screen, "jTable2")).setRowSelectionInterval(1, 1);
        ((JButton) get(screen, "jButton8")).doClick();
        // The view loaded was Alpha's, but Beta is selected when create is pressed, and Beta's two
        // existing rows make the screen refuse.
        assertEquals(List.of("No Data Found", "View Already Exist"), messages);
        assertEquals(2, rows("select * from trueguide.tinstdcstbl where instid=10").size());

        ((JTable) get(screen, "jTable2")).setRowSelectionInterval(0, 0);
        ((JButton) get(screen, "jButton6")).doClick();
        ((JButton) get(screen, "jButton3")).doClick();
        ((JTable) get(screen, "jTable2")).setRowSelectionInterval(0, 0);
        ((JButton) get(screen, "jButton8")).doClick();
        // The success message is at index 3 because reloading Alpha added a second No Data Found
        // before it.
        assertEquals("View Created Sucessfully", messages.get(3));
        assertEquals(2, rows("select * from trueguide.tinstdcstbl where instid=11").size());
    }

    @Test
    void createViewWritesNothingWhenAClassHasNoSubjects() throws Exception {
        // Class III loses its subjects, while class II keeps Science.
        seed("delete from trueguide.psubtbl where classid=3");
        Create_Institution_View screen = selected(0);
        ((JButton) get(screen, "jButton6")).doClick();
        ((JButton) get(screen, "jButton8")).doClick();
        assertEquals(List.of("No Data Found", "Subject Not Found For III"), messages);
        // Not even class II's subject is written: the class with no subjects stops the whole view.
        assertEquals(List.of(), rows("select * from trueguide.tinstdcstbl where instid=11"));
    }
}
