package melnovik;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.Timer;

/**
 * Shared by the tests: recreates schema trueguide in the test database (never the program's
 * default one), and closes each JOptionPane message as it shows, keeping its text in messages.
 */
final class TestSupport {

    static final List<String> messages = Collections.synchronizedList(new ArrayList<>());

    static {
        System.setProperty("deployment.db", "test");
        Toolkit.getDefaultToolkit().addAWTEventListener(event -> {
            if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() instanceof JDialog) {
                JDialog dialog = (JDialog) event.getSource();
                for (Component c : dialog.getContentPane().getComponents()) {
                    if (c instanceof JOptionPane) {
                        messages.add(String.valueOf(((JOptionPane) c).getMessage()));
                        dialog.dispose();
                        // A caller off the event thread may not wait in the dialog yet; closing it again frees it then.
                        int[] left = {20};
                        new Timer(100, tick -> {
                            dialog.dispose();
                            if (--left[0] == 0) {
                                ((Timer) tick.getSource()).stop();
                            }
                        }).start();
                    }
                }
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
    }

    private TestSupport() {
    }

    private static Connection connect() throws Exception {
        return DriverManager.getConnection("jdbc:postgresql://" + System.getProperty("deployment.host", "localhost") + ":"
                + System.getProperty("deployment.port", "5432") + "/test", "postgres", "");
    }

    /** Closes every window, recreates schema trueguide from the shipped file, then runs the given rows. */
    static void reset(String... sql) throws Exception {
        for (Frame frame : Frame.getFrames()) {
            frame.dispose();
        }
        String schema = new String(TestSupport.class.getResourceAsStream("/trueguide.sql").readAllBytes(), StandardCharsets.UTF_8);
        try (Connection con = connect(); Statement st = con.createStatement()) {
            st.execute("drop schema if exists trueguide cascade");
            st.execute(schema);
            for (String s : sql) {
                st.execute(s);
            }
        }
        messages.clear();
    }

    /** The rows of a query, each as its columns' text. */
    static List<List<String>> rows(String sql) throws Exception {
        List<List<String>> rows = new ArrayList<>();
        try (Connection con = connect(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                List<String> row = new ArrayList<>();
                for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                    row.add(rs.getString(c));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** A screen's field, private ones too. */
    @SuppressWarnings("unchecked")
    static <T> T get(Object screen, String name) throws Exception {
        Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(screen);
    }

    /** Clicks a label, as the mouse does. */
    static void click(Component label) {
        label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
    }

    /** The one visible window of this class. */
    static <T extends Frame> T shown(Class<T> type) {
        T found = null;
        for (Frame frame : Frame.getFrames()) {
            if (type.isInstance(frame) && frame.isVisible()) {
                if (found != null) {
                    throw new AssertionError("two visible " + type.getSimpleName());
                }
                found = type.cast(frame);
            }
        }
        if (found == null) {
            throw new AssertionError("no visible " + type.getSimpleName());
        }
        return found;
    }

    /** The items of a box, as text. */
    static List<String> items(JComboBox<?> box) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < box.getItemCount(); i++) {
            items.add(String.valueOf(box.getItemAt(i)));
        }
        return items;
    }

    /** One column of a table, as text. */
    static List<String> column(JTable table, int col) {
        List<String> values = new ArrayList<>();
        for (int r = 0; r < table.getRowCount(); r++) {
            values.add(String.valueOf(table.getValueAt(r, col)));
        }
        return values;
    }
}
