/*
 * Stand-in for the maker's data library redeploymentfinallib.RedeploymentFinalLib, which no
 * registry serves. It holds only the members the screens use and runs their SQL for real over
 * JDBC on PostgreSQL. It also stands in for the sign-in of a support user: su and
 * support_usrname come from settings, not from a sign-in.
 *
 * Settings (Java system properties): deployment.host (localhost), deployment.port (5432),
 * deployment.db (postgres), deployment.user (postgres), deployment.password (empty),
 * deployment.su (true), deployment.support_usrname (empty).
 */
package redeploymentfinallib;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedeploymentFinalLib {

    public Log log = new Log();
    public GlbObj glbObj = new GlbObj();

    public static class Log {
        public String Hostname = System.getProperty("deployment.host", "localhost");
        /** 0 done, 2 no rows, 101 the database cannot be reached, any other value an SQL error. */
        public int error_code = 0;
        public boolean toastBox = false;
    }

    public static class GlbObj {
        public String tlvStr2 = "";
        /** Key "1", "2", ...: the column at that place in the select list, its values in row order. */
        public Map<String, List<String>> genMap = new HashMap<>();
        public boolean su = Boolean.parseBoolean(System.getProperty("deployment.su", "true"));
        public String support_usrname = System.getProperty("deployment.support_usrname", "");
        public String filepath = "";
        public String htmlPath = "";
    }

    /** A connection, or null with error code 101 when the database cannot be reached. */
    private Connection connect() {
        String url = "jdbc:postgresql://" + log.Hostname + ":" + System.getProperty("deployment.port", "5432")
                + "/" + System.getProperty("deployment.db", "postgres");
        try {
            return DriverManager.getConnection(url, System.getProperty("deployment.user", "postgres"),
                    System.getProperty("deployment.password", ""));
        } catch (SQLException e) {
            log.error_code = 101;
            return null;
        }
    }

    /** Runs the SELECT in glbObj.tlvStr2 and puts its columns in glbObj.genMap; SQL NULL becomes "None". */
    public void get_generic_ex(String unused) {
        glbObj.genMap.clear();
        Connection con = connect();
        if (con == null) {
            return;
        }
        try (con; Statement st = con.createStatement(); ResultSet rs = st.executeQuery(glbObj.tlvStr2)) {
            int columns = rs.getMetaData().getColumnCount();
            for (int c = 1; c <= columns; c++) {
                glbObj.genMap.put("" + c, new ArrayList<>());
            }
            boolean rows = false;
            while (rs.next()) {
                rows = true;
                for (int c = 1; c <= columns; c++) {
                    String value = rs.getString(c);
                    glbObj.genMap.get("" + c).add(value == null ? "None" : value);
                }
            }
            log.error_code = rows ? 0 : 2;
        } catch (SQLException e) {
            System.err.println(glbObj.tlvStr2 + " : " + e.getMessage());
            log.error_code = 1;
        }
    }

    /** Runs INSERT, UPDATE or DELETE text; several statements separated by ';' all run. */
    public void non_select(String q) {
        Connection con = connect();
        if (con == null) {
            return;
        }
        try (con; Statement st = con.createStatement()) {
            st.execute(q);
            log.error_code = 0;
        } catch (SQLException e) {
            System.err.println(q + " : " + e.getMessage());
            log.error_code = 1;
        }
    }

    /** Writes the report to glbObj.htmlPath, making the glbObj.filepath folder when it is missing. */
    public void create_report_new(String html) {
        try {
            new File(glbObj.filepath).mkdirs();
            Files.write(Paths.get(glbObj.htmlPath), html.getBytes(StandardCharsets.UTF_8));
            log.error_code = 0;
        } catch (IOException e) {
            System.err.println(glbObj.htmlPath + " : " + e.getMessage());
            log.error_code = 1;
        }
    }
}
