/*
 * Swing window for tracking customization requests per center unit: do_work fills the left table
 * with per-center counts by status, and choosing an entry in the assignee box reloads the
 * right-hand list through get_customisations and add_into_main_table1. Every database access goes
 * through the shared deployment object: a query is put in glbObj.tlvStr2 or passed to non_select,
 * and results come back as column lists in glbObj.genMap under the keys "1", "2" and so on, with
 * log.error_code checked afterwards. The insert, edit, status-update and delete handlers read the
 * selected rows of both tables and index the parallel lists loaded earlier, so those lists must
 * stay aligned with the table rows. After each write the handlers reselect the current assignee
 * entry, which reruns the list load. The report button joins the HTML fragments the loaders build
 * into one page and writes it to a file.
 */
package melnovik;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.URISyntaxException;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import redeploymentfinallib.RedeploymentFinalLib;

public class Customize extends javax.swing.JFrame {
    /**
     * The frame takes the deployment object created at login; Login.deployment must be set before
     * a Customize is built, because the constructor's loaders call into it straight away.
     */
    public RedeploymentFinalLib deployment = Login.deployment;
    /**
     * Parallel lists read by add_into_table_1_2: the same index in instid_lst, instname_lst and
     * response_lst describes one institute, while attached_instid_lst and
     * attached_inst_staff_count_lst pair an institute id with its staff count.
     */
    public List instid_lst = null, instname_lst = null, attached_instid_lst = null, attached_inst_staff_count_lst = null, response_lst = null;
    /**
     * usrid_lst and usrname_lst are filled together by the developer load and share indexes; the
     * combo boxes hold these names after one or two header entries, so combo positions are offset
     * from list positions.
     */
    public List usrid_lst = null, usrname_lst = null, attached_usrid_lst = null, attached_staff_inst_count_lst = null, inst_attached_usrid_lst = null;
    public List inst_attached_usrname_lst = null, user_attached_instid_lst = null, user_attached_instname_lst = null;
    /**
     * When all is true and the attached lists are loaded, add_into_table_1_2 shows a staff count
     * per institute instead of "-".
     */
    public boolean by_staff = false, all = false;
    /**
     * last_cnt_instid_lst and last_cnt_date_lst pair an institute id with its last contact date in
     * yyyy-MM-dd form, which add_into_table_1_2 compares against before8.
     */
    public List mod_srno_lst = null, personname_lst = null, personcontact = null, persondesig = null, modid_lst = null, module_lst = null, inst_modid_lst = null, inst_mod_stat_lst = null,
            inst_mod_training_lst = null, inst_mod_config_lst = null, inst_mod_usage_lst = null, last_cnt_date_lst = null, last_cnt_instid_lst = null;
    public String op_usrid = "-1";
    /**
     * Divisor for the percentages in add_into_table_1_2; while it is "0" every percentage stays
     * "0" and no division happens.
     */
    public String tot_mod_count = "0";
    public String Customizations = "";
    /**
     * before8 is eight days before the moment the frame was built; it is not recomputed while the
     * frame stays open.
     */
    public Date before8 = null, today_dt = null;
    /**
     * Each *_instid_lst is paired index by index with the count list next to it, giving
     * configuration, training and usage counts per institute.
     */
    public List traning_cnt_instid_lst = null, traning_cnt_lst = null, config_cnt_instid_lst = null, config_cnt_lst = null, usage_cnt_instid_lst = null, usage_cnt_lst = null;
    /**
     * Filled by do_work: cetername_lst and centerid_lst line up with the rows of the center table,
     * and the three cust* lists hold one grouped count per center and status code.
     */
    public List cetername_lst = null, centerid_lst = null, custcount_lst = null, custcid_lst = null, custstatus_lst = null;
    /**
     * Columns of the last get_customisations query; index i in each list belongs to row i of the
     * customization table, which the edit, update and delete handlers rely on when they read by
     * selected row.
     */
    public List assignee_lst = null, custid_lst = null, descr_lst = null, confdt_lst = null, delvdt_lst = null, extendeddel_lst = null, exptimemnts_lst = null, custstat_lst = null, delveddt_lst = null, pickdt_lst = null;
    /**
     * Custid of the customization last read from the selected list row; used as the key in update
     * and delete statements.
     */
    public String selected_custid = "";
    /**
     * HTML fragments joined in this order by the report button: html_str holds a heading row with
     * the support user name, html_str_1 the per-center summary table and html_str_2 the
     * customization list.
     */
    public String html_str = "", html_str_1 = "", html_str_2 = "", html_str_3 = "";
    public String centrename_cur = "";

    /**
     * Builds the form, fills the center table and developer boxes, then picks the first assignee
     * entry, which loads the customization list.
     */
    public Customize() {
        initComponents();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();
        // pack lays the components out first; the frame is then sized to the full screen and
        // maximized.
        pack();
        setSize(dim.width, dim.height);
        setExtendedState(MAXIMIZED_BOTH);
        // Replaces the EXIT_ON_CLOSE set in initComponents, so the window's close button does
        // nothing and the back arrow is the way out of this screen.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        setVisible(true);

        // The status-update panel stays hidden until a row is opened for editing.
        jPanel3.setVisible(false);
        // Eight days are subtracted through the calendar, so month and year boundaries roll over
        // correctly.
        today_dt = new Date();
        Calendar cal = new GregorianCalendar();
        cal.setTime(today_dt);
        cal.add(Calendar.DATE, -8);
        before8 = cal.getTime();
        jButton3.setEnabled(false);
        jButton2.setText("INSERT");
        // Loads the center table before the assignee box triggers the first customization load,
        // since that load reads the center table selection.
        do_work();
        // Clicking the load button fills both developer boxes; it is then disabled so the lists,
        // and the indexes the handlers derive from them, stay as loaded for the life of the frame.
        jButton1.doClick();
        jButton1.setEnabled(false);        
        // Selecting an entry fires the assignee box's listener and loads the list: a non-su user
        // is pinned to their own name with the box locked, while a su user starts at index 1,
        // "All".
        if (!deployment.glbObj.su) {
            jComboBox3.setSelectedItem(deployment.glbObj.support_usrname);
            jComboBox3.setEnabled(false);
        } else {
            jComboBox3.setSelectedIndex(1);
        }
    }

    /**
     * Queries all centers and the customization counts per center and status, then rebuilds the
     * center table and the summary HTML from them.
     */
    public void do_work() {
        // get_generic_ex runs the query held in tlvStr2 and leaves each result column in genMap as
        // a List under "1", "2" and so on, in select order.
        deployment.glbObj.tlvStr2 = "select cetername,cid from trueguide.tcentertbl";
        deployment.get_generic_ex("");
        cetername_lst = (List) deployment.glbObj.genMap.get("1");
        centerid_lst = (List) deployment.glbObj.genMap.get("2");
        // Code 2 is handled as "no rows": with no centers the summary is not built at all.
        if (deployment.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No central units found");
            return;
        } else if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrroCode:" + deployment.log.error_code);
            return;
        }

        // One row per center and status pair, so a center with customizations in three states
        // yields three rows.
        deployment.glbObj.tlvStr2 = "select count(*),tgcustomizationtbl.cid,custstat from trueguide.tgcustomizationtbl,trueguide.tcentertbl where tgcustomizationtbl.cid=tcentertbl.cid group by tgcustomizationtbl.cid,custstat";
        deployment.get_generic_ex("");
        custcount_lst = (List) deployment.glbObj.genMap.get("1");
        custcid_lst = (List) deployment.glbObj.genMap.get("2");
        custstatus_lst = (List) deployment.glbObj.genMap.get("3");
        // Here "no rows" only means no customizations yet, so the code is cleared and every center
        // still gets a row with zero counts.
        if (deployment.log.error_code == 2) {
            deployment.log.error_code = 0;
        }
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrroCode:" + deployment.log.error_code);
            return;
        }
        // Rows are removed from the front until the model is empty, so calling do_work again
        // rebuilds rather than appends.
        DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        String itr_cid = "";
        String centername = "";
        // delivered_count starts empty, but each loop pass resets all four counts to "0" before
        // matching.
        String open_cnt = "0", confirmed_count = "0", satisfied_cout = "0", delivered_count = "";
        html_str_1 = "<table border=\"1\" align=\"center\" style=\"width: 1000px; font-family: lato; font-size:18px; border-collapse:collapse;\">";
        html_str_1 += "<tbody>";
        html_str_1 += "<tr><td>SNo</td><td>Center Unit</TD><TD>Open count</TD><TD>confirmed count</TD><TD>delivered_count</TD><TD>satisfied_cout</TD></tr>";

        // For center "7" with grouped rows (3, "7", "-1") and (2, "7", "1"), the inner loop sets
        // open to "3" and delivered to "2", and the table row reads name, 3, 0, 2, 0.
        for (int i = 0; centerid_lst != null && i < centerid_lst.size(); i++) {
            open_cnt = "0";
            confirmed_count = "0";
            satisfied_cout = "0";
            delivered_count = "0";
            itr_cid = centerid_lst.get(i).toString();
            centername = cetername_lst.get(i).toString();
            for (int j = 0; custcid_lst != null && j < custcid_lst.size(); j++) {
                // Status codes are -1 open, 0 confirmed, 1 delivered and 2 satisfied; a code
                // outside these leaves the counts untouched.
                if (itr_cid.equalsIgnoreCase(custcid_lst.get(j).toString())) {
                    String stat = custstatus_lst.get(j).toString();
                    if (stat.equalsIgnoreCase("-1")) {
                        open_cnt = custcount_lst.get(j).toString();
                    }
                    if (stat.equalsIgnoreCase("0")) {
                        confirmed_count = custcount_lst.get(j).toString();
                    }
                    if (stat.equalsIgnoreCase("1")) {
                        delivered_count = custcount_lst.get(j).toString();
                    }
                    if (stat.equalsIgnoreCase("2")) {
                        satisfied_cout = custcount_lst.get(j).toString();
                    }
                }
            }
            // Rebuilt with the same content on each pass, so after the loop it holds the heading
            // row only if at least one center exists; String.valueOf turns a null name into the
            // text "null" instead of failing.
            html_str = "<tr><td colspan=\"8\"><b>" + escapeHtml(String.valueOf(deployment.glbObj.support_usrname)) + "</b></td></tr>";
            // Values follow the center table's column order; row i here corresponds to index i in
            // centerid_lst, which later handlers depend on.
            model.addRow(new Object[]{centername, open_cnt, confirmed_count, delivered_count,satisfied_cout});
            // Text from the database goes through escapeHtml before it enters the report markup;
            // the row number is 1-based.
            html_str_1 += "<tr><td>" + (i + 1) + "</td><td>" + escapeHtml(centername) + "</TD><TD>" + escapeHtml(open_cnt) + "</TD><TD>" + escapeHtml(confirmed_count) + "</TD><TD>" + escapeHtml(delivered_count) + "</TD><TD>" + escapeHtml(satisfied_cout) + "</TD></TR>";
        }
        html_str_1 += "</tbody></table>";
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane3 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jLabel12 = new javax.swing.JLabel();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jLabel16 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jCheckBox1 = new javax.swing.JCheckBox();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane5 = new javax.swing.JScrollPane();
        jTextArea2 = new javax.swing.JTextArea();
        jButton2 = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jLabel7 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jDateChooser6 = new com.toedter.calendar.JDateChooser();
        jLabel8 = new javax.swing.JLabel();
        jDateChooser7 = new com.toedter.calendar.JDateChooser();
        jButton3 = new javax.swing.JButton();
        jLabel13 = new javax.swing.JLabel();
        jDateChooser8 = new com.toedter.calendar.JDateChooser();
        jButton1 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox<>();
        jLabel14 = new javax.swing.JLabel();
        jButton5 = new javax.swing.JButton();
        jLabel15 = new javax.swing.JLabel();
        jComboBox3 = new javax.swing.JComboBox<>();
        jButton4 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jScrollPane3.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPane3.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane3.setPreferredSize(new java.awt.Dimension(1360, 900));

        jPanel1.setBackground(new java.awt.Color(102, 102, 102));
        jPanel1.setPreferredSize(new java.awt.Dimension(1360, 900));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel6.setToolTipText("Back");
        jLabel6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel6MouseClicked(evt);
            }
        });
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 60, -1));

        jPanel5.setBackground(new java.awt.Color(102, 102, 102));
        jPanel5.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jTable2.setFont(new java.awt.Font("Lato", 0, 14)); // NOI18N
        // Column order here must match the arrays do_work and add_into_table_1_2 pass to addRow;
        // the anonymous model makes every cell read-only through canEdit.
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Central Unit", "Open Count", "Confirmed", "Delivrd", "Statisfied"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false , false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable2.setRowHeight(22);
        jTable2.setRowMargin(2);
        jTable2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable2MouseClicked(evt);
            }
        });
        jTable2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable2KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(jTable2);

        jPanel5.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 530, 370));

        jLabel12.setForeground(new java.awt.Color(255, 255, 255));
        jLabel12.setText("-");
        jPanel5.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 400, 220, 30));

        jTable3.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Date", "Hrs."
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane4.setViewportView(jTable3);

        jPanel5.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 430, 530, 320));

        jLabel16.setForeground(new java.awt.Color(255, 255, 255));
        jLabel16.setText("Work Load:");
        jPanel5.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 400, 90, 30));

        jPanel1.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 550, 770));

        jLabel3.setFont(new java.awt.Font("Lato", 0, 18));
        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setText("<HTML><I><U>CUSTOMIZATIONS:</I></U></HTML>");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 0, 180, 30));

        jLabel9.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 255, 255));
        jLabel9.setText("-");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 0, 780, 30));

        // Nine columns in the order add_into_main_table1 adds its values; also read-only.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Sr.", "Pick Date", "Description", "Confirm Date", "Del. Date", "Time Mnts", "Status", "Assignee", "Delvd. Date"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 70, 780, 290));

        jCheckBox1.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox1.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox1.setText("Edit Customization");
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 370, 130, 30));

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jTextArea2.setColumns(20);
        jTextArea2.setRows(5);
        jScrollPane5.setViewportView(jTextArea2);

        jPanel2.add(jScrollPane5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 740, 90));

        jButton2.setText("-");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 140, 30));

        jLabel10.setForeground(new java.awt.Color(255, 255, 255));
        jLabel10.setText("Enter Customization:");
        jPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 100, 30));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 400, 760, 170));

        jPanel3.setBackground(new java.awt.Color(102, 102, 102));
        jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel5.setForeground(new java.awt.Color(255, 255, 255));
        jLabel5.setText("Status:");
        jPanel3.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 690, 50, 30));

        // Index 2 "Confirmed" and index 3 "Delivered" are the entries the update handler turns
        // into status codes 0 and 1.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {"Select", "Open", "Confirmed", "Delivered", "Satisfied" }));
        jPanel3.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 30, 150, 30));

        jLabel7.setForeground(new java.awt.Color(255, 255, 255));
        jLabel7.setText("Work Pick Date:");
        jPanel3.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 80, 30));

        jLabel11.setForeground(new java.awt.Color(255, 255, 255));
        jLabel11.setText("Time In Minutes");
        jPanel3.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 30, 80, 30));
        jPanel3.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 30, 50, 30));

        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setText("Conf. Date:");
        jPanel3.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 30, 60, 30));

        // The choosers display dd-MM-yyyy, but the handlers format their dates as yyyy-MM-dd
        // before writing them.
        jDateChooser6.setDateFormatString("dd-MM-yyyy");
        jPanel3.add(jDateChooser6, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 30, 120, 30));

        jLabel8.setForeground(new java.awt.Color(255, 255, 255));
        jLabel8.setText("Delv. Date:");
        jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 30, 60, 30));

        jDateChooser7.setDateFormatString("dd-MM-yyyy");
        jPanel3.add(jDateChooser7, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 30, 120, 30));

        jButton3.setText("Update");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 70, 120, 30));

        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setText("Status:");
        jPanel3.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 40, 30));

        jDateChooser8.setDateFormatString("dd-MM-yyyy");
        jPanel3.add(jDateChooser8, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 70, 140, 30));

        jButton1.setText("Load Developers");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 70, 140, 30));
        jPanel3.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 70, 210, 30));

        jLabel14.setForeground(new java.awt.Color(255, 255, 255));
        jLabel14.setText("Update Customisation Stats:");
        jPanel3.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 140, 30));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 570, 760, 110));

        jButton5.setText("Delete");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(1210, 370, 120, 30));

        jLabel15.setForeground(new java.awt.Color(255, 255, 255));
        jLabel15.setText("Assignee:");
        jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 30, 60, 30));

        // This listener is the main reload path: the handlers reselect the current entry after
        // each write to refresh the list.
        jComboBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox3ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 30, 240, 30));

        jButton4.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jButton4.setText("Generate Report");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 10, 190, 50));

        jScrollPane3.setViewportView(jPanel1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 1379, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 919, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jLabel6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel6MouseClicked
        // A disabled label ignores further clicks, so a quick double click opens only one
        // tg_support window.
        if(!jLabel6.isEnabled()) return;
        jLabel6.setEnabled(false);
        // Opens tg_support and hides this frame rather than disposing it.
        tg_support obj=new tg_support();
        obj.setVisible(true);
        this.setVisible(false);
    }//GEN-LAST:event_jLabel6MouseClicked

    private void jTable2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable2MouseClicked
    }//GEN-LAST:event_jTable2MouseClicked

    private void jTable2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable2KeyPressed
    }//GEN-LAST:event_jTable2KeyPressed

    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        // Any click on the list resets the form to insert mode
        jCheckBox1.setSelected(false);
        jButton2.setEnabled(true);
        jButton2.setText("INSERT");
        jPanel3.setVisible(false);
        jTextArea2.setText("");
    }//GEN-LAST:event_jTable1MouseClicked

    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
        // Unticking drops back to insert mode and clears the edit fields.
        if (!jCheckBox1.isSelected()) {
            jTable1.clearSelection();
            jTextArea2.setText("");
            jButton2.setEnabled(true);
            jButton2.setText("INSERT");
            jPanel3.setVisible(false);
            return;
        }
        jPanel3.setVisible(true);
        // Ticking without a selected row is undone and the user is asked to pick a row first.
        int r = jTable1.getSelectedRow();
        if (r == -1) {
            jButton2.setText("INSERT");
            jButton3.setEnabled(false);
            jCheckBox1.setSelected(false);
            jPanel3.setVisible(false);
            JOptionPane.showMessageDialog(null, "Please select the customization to edit");
            return;
        }
        // Row r's values are read from the lists loaded by get_customisations; this works because
        // add_into_main_table1 adds rows in list order and no row sorter is set, so view row
        // equals list index.
        jButton2.setText("UPDATE");
        jButton3.setEnabled(true);
        String descr = descr_lst.get(r).toString();
        String confdt = confdt_lst.get(r).toString();
        String delvdt = delvdt_lst.get(r).toString();
        String exptimemnts = exptimemnts_lst.get(r).toString();
        String custstat = custstat_lst.get(r).toString();
        selected_custid = custid_lst.get(r).toString();
        String assignee_cur = assignee_lst.get(r).toString();
        Date conf_date = null, delv_date = null;
        System.out.println("confdt======" + confdt);
        // A confirmation date stored as "None" or "null" is replaced by today's date for the
        // chooser.
        if (confdt.equalsIgnoreCase("None") || confdt.equalsIgnoreCase("null") || confdt == null) {
            conf_date = new Date();
        } else {
            // If the stored text does not parse as yyyy-MM-dd, the error is logged and conf_date
            // stays null.
            try {
                conf_date = new SimpleDateFormat("yyyy-MM-dd").parse(confdt);
            } catch (ParseException ex) {
                Logger.getLogger(Customize.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (!(delvdt.equalsIgnoreCase("None") || delvdt.equalsIgnoreCase("null") || delvdt == null)) {
            try {
                delv_date = new SimpleDateFormat("yyyy-MM-dd").parse(delvdt);
            } catch (ParseException ex) {
                Logger.getLogger(Customize.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        jTextArea2.setText(descr);
        // Edit offers only the next status: an open (-1) row preselects "Confirmed" with its date
        // fields shown, a confirmed (0) row preselects "Delivered" and hides the dates; the status
        // box is then locked.
        if (custstat.equalsIgnoreCase("-1")) {
            jComboBox1.setSelectedIndex(2);
            jDateChooser6.setVisible(true);
            jDateChooser7.setVisible(true);
            jDateChooser8.setVisible(true);
            jDateChooser6.setDate(conf_date);
            jDateChooser6.setEnabled(false);
            jDateChooser7.setDate(null);
            jTextField1.setEnabled(true);
        }
        if (custstat.equalsIgnoreCase("0")) {
            jDateChooser6.setVisible(false);
            jDateChooser7.setVisible(false);
            jDateChooser8.setVisible(false);
            jComboBox1.setSelectedIndex(3);
        }
        // Delivered and satisfied rows cannot be changed here: the description button is disabled
        // and the status panel hidden.
        if (custstat.equalsIgnoreCase("1") || custstat.equalsIgnoreCase("2")) {
            jButton2.setEnabled(false);
            jPanel3.setVisible(false);
        }
        jComboBox1.setEnabled(false);
        // -1 in the time column means no estimate yet and shows as an empty field.
        if (exptimemnts.equalsIgnoreCase("-1")) {
            exptimemnts = "";
        }
        jTextField1.setText(exptimemnts);
        // The developer box has "Select" at 0, so usrid_lst index k is box index k+1; an id not
        // found gives -1+1 = 0, which selects "Select".
        if (assignee_cur.equalsIgnoreCase("-1")) {
            jComboBox2.setSelectedIndex(0);
        } else {
            int assign_ind = usrid_lst.indexOf(assignee_cur);
            jComboBox2.setSelectedIndex(assign_ind + 1);
        }
        // The developer box can be changed only when the list shows all assignees; when filtered
        // to one developer it stays on that developer.
        int assgn_ind = jComboBox3.getSelectedIndex();
        if (assgn_ind > 0) {
            String val = jComboBox3.getSelectedItem().toString();
            if (val.equalsIgnoreCase("All")) {
                jComboBox2.setEnabled(true);
            } else {
                jComboBox2.setEnabled(false);
            }
        }
    }//GEN-LAST:event_jCheckBox1ActionPerformed

    /**
     * Inserts a new customization for the selected center or rewrites the description of the
     * selected one, depending on the button label.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // The label is set to INSERT or UPDATE by the other handlers and picks the mode here.
        String op = jButton2.getText();
        if (op.equalsIgnoreCase("UPDATE")) {
            int r1 = jTable1.getSelectedRow();
            if (r1 == -1) {
                JOptionPane.showMessageDialog(null, "Please select the customization");
                return;
            }
            // In update mode the key is re-read from the current selection, not taken from the
            // value stored when editing began.
            selected_custid = custid_lst.get(r1).toString();
        }
        String query = "";
        // A center must be selected in both modes; its id comes from centerid_lst at the same row
        // index.
        int r = jTable2.getSelectedRow();
        if (r == -1) {
            JOptionPane.showMessageDialog(null, "Please Select Central Unit");
            return;
        }
        String selected_cid = centerid_lst.get(r).toString();
        // Quotes are doubled so the text can be embedded in the SQL literal
        String cust_desc = jTextArea2.getText().trim().replace("'", "''");

        if (cust_desc.length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Enter the customization details");
            return;
        }
        Date dt = new Date();
        DateFormat tdf = new SimpleDateFormat("yyyy-MM-dd");
        // The open date is today's date in yyyy-MM-dd form.
        String selected_dt_str = tdf.format(dt);
        if (op.equalsIgnoreCase("INSERT")) {
            // The assignee box holds "Select" and "All" before the names, so box index i maps to
            // usrid_lst index i-2: index 3 is the second developer; "All" inserts without an
            // assignee column.
            int ind_cmb = jComboBox3.getSelectedIndex();
            if (ind_cmb > 0) {
                String itm = jComboBox3.getSelectedItem().toString();
                if (itm.equalsIgnoreCase("All")) {
                    query = "insert into trueguide.tgcustomizationtbl(cid,descr,opendt) values('" + selected_cid + "','" + cust_desc + "','" + selected_dt_str + "')";

                } else {
                    String assignee = usrid_lst.get(ind_cmb - 2).toString();
                    query = "insert into trueguide.tgcustomizationtbl(cid,descr,opendt,assignee) values('" + selected_cid + "','" + cust_desc + "','" + selected_dt_str + "','" + assignee + "')";
                }
            }
        }
        if (op.equalsIgnoreCase("UPDATE")) {
            // Update changes only the description; status, dates and assignee are left to the
            // status panel.
            query = "update trueguide.tgcustomizationtbl set descr='" + cust_desc + "' where custid='" + selected_custid + "'";
        }
        deployment.non_select(query);
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + deployment.log.error_code);
            return;
        }
        jTextArea2.setText("");
        JOptionPane.showMessageDialog(null, "Details Added Suceessfully");
        // Reselecting the current entry fires the listener again and reloads the list with the
        // change.
        int cmb_ind = jComboBox3.getSelectedIndex();
        jComboBox3.setSelectedIndex(cmb_ind);
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Moves the selected customization one status forward, writing dates, estimate and assignee
     * for confirmation or the delivered date for delivery.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        int r1 = jTable1.getSelectedRow();
        if (r1 == -1) {
            JOptionPane.showMessageDialog(null, "Please select the customization");
            return;
        }
        selected_custid = custid_lst.get(r1).toString();
        // The row's extendeddel value, raised by one below when delivery is recorded after the
        // expected date.
        String extnd = extendeddel_lst.get(r1).toString();

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Status changes are accepted only while the row is open in edit mode.
        if (!jCheckBox1.isSelected()) {
            JOptionPane.showMessageDialog(null, "Not Allowed");
            return;
        }
        String conf_dt_str = "";
        String del_dt_str = "";
        String cust_stat = "";
        String task_pick_dt_str="";
        String query = "";
        // Box index 2 becomes status 0 and requires confirmation, expected delivery and pick
        // dates; index 3 becomes status 1 and needs no dates.
        int ind = jComboBox1.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select the status");
            return;
        }
        if (ind == 2) {
            cust_stat = "0";
            Date dt = jDateChooser6.getDate();
            if (dt == null) {
                JOptionPane.showMessageDialog(null, "Please Enter confirmation date");
                return;
            }
            conf_dt_str = dateFormat.format(dt);
            dt = jDateChooser7.getDate();
            if (dt == null) {
                JOptionPane.showMessageDialog(null, "Please Enter Expected Delivery date");
                return;
            }
            del_dt_str = dateFormat.format(dt);
            dt=jDateChooser8.getDate();
            if(dt==null){
                JOptionPane.showMessageDialog(null, "Please Enter Task Pick date");
                return;
            }
            task_pick_dt_str=dateFormat.format(dt);
        }
        if (ind == 3) {
            cust_stat = "1";
        }
        // Quotes are doubled for the SQL literal as with the description; the text is not checked
        // to be a number.
        String mnts = jTextField1.getText().trim().replace("'", "''");
        if (mnts.length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Enter Time in minutes");
            return;
        }
        int devind = jComboBox2.getSelectedIndex();
        if (devind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the developer name");
            return;
        }
        // Developer box index 1 is usrid_lst index 0, the first developer.
        String usrid=usrid_lst.get(devind-1).toString();
        if (cust_stat.equalsIgnoreCase("0")) {
            // Confirming writes all three dates, the time estimate and the assignee in one
            // statement.
            query = "update trueguide.tgcustomizationtbl set custstat='0',confdt='" + conf_dt_str + "',delvdt='"+del_dt_str+"',pickdt='"+task_pick_dt_str+"',exptimemnts='" + mnts + "',assignee='"+usrid+"' where custid='" + selected_custid + "'";
        }
        if (cust_stat.equalsIgnoreCase("1")) {
            // The delivered date is today's date.
            Date del_dt=new Date();
            del_dt_str=dateFormat.format(del_dt);
            // late when today's date is past the expected delivery date; both read yyyy-MM-dd
            String exp_dt_str = delvdt_lst.get(r1).toString();
            if (del_dt_str.compareTo(exp_dt_str) > 0) {
                // An extendeddel of "2" becomes "3"; the value must parse as an integer or
                // parseInt throws NumberFormatException.
                extnd=Integer.parseInt(extnd)+1+"";
                del_dt_str=dateFormat.format(new Date());
            }

            query = "update trueguide.tgcustomizationtbl set custstat='1',delveddt='" + del_dt_str+ "',extendeddel='"+extnd+"' where custid='" + selected_custid + "'";

        }
        deployment.non_select(query);
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + deployment.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "Updated successfully");

        // Reloads the list through the assignee box listener, then returns the form to insert mode
        // with the panel hidden.
        int cmb_ind = jComboBox3.getSelectedIndex();
        jComboBox3.setSelectedIndex(cmb_ind);
        jTable1.setRowSelectionInterval(r1, r1);
        jCheckBox1.setSelected(false);
        jTable1.clearSelection();
        jTextArea2.setText("");
        jButton2.setEnabled(true);
        jButton2.setText("INSERT");
        jPanel3.setVisible(false);
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Both boxes are rebuilt: the developer box gets one header entry and the assignee box
        // two, which is where the -1 and -2 index offsets in the other handlers come from.
        jComboBox2.removeAllItems();
        jComboBox2.addItem("Select");
        jComboBox3.removeAllItems();
        jComboBox3.addItem("Select");
        jComboBox3.addItem("All");

        // Only developers with status '1' and staff type DEV are loaded, sorted by name.
        deployment.glbObj.tlvStr2 = "select tgresoursetbl.usrid,tgresourseusertbl.usrname from trueguide.tgresoursetbl,trueguide.tgresourseusertbl where tgresourseusertbl.usrid=tgresoursetbl.usrid and tgresoursetbl.status='1' and stafftype='DEV' order by tgresourseusertbl.usrname";
        deployment.get_generic_ex("");
        usrid_lst = (List) deployment.glbObj.genMap.get("1");
        usrname_lst = (List) deployment.glbObj.genMap.get("2");

        // With no developers the user is told to add some, and the boxes keep just their header
        // entries.
        if (deployment.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "Please Add Dev staff");
            deployment.log.error_code = 0;
        }
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + deployment.log.error_code);
            return;
        }
        for (int i = 0; usrid_lst != null && i < usrid_lst.size(); i++) {
            jComboBox2.addItem(usrname_lst.get(i).toString());
            jComboBox3.addItem(usrname_lst.get(i).toString());
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // Deletes the customization in the selected list row by its custid, with no confirmation
        // prompt.
        int r1 = jTable1.getSelectedRow();
        if (r1 == -1) {
            JOptionPane.showMessageDialog(null, "Please select the customization");
            return;
        }
        selected_custid = custid_lst.get(r1).toString();
        String query = "delete from trueguide.tgcustomizationtbl where custid='" + selected_custid + "'";
        deployment.non_select(query);
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + deployment.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "Customisation deleted successfully");
        // Reselecting reloads the list without the deleted row, and the form returns to insert
        // mode.
        int cmb_ind = jComboBox3.getSelectedIndex();
        jComboBox3.setSelectedIndex(cmb_ind);
        jCheckBox1.setSelected(false);
        jButton2.setEnabled(true);
        jButton2.setText("INSERT");
        jPanel3.setVisible(false);
        jTextArea2.setText("");
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jComboBox3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox3ActionPerformed
        // The list is cleared first; index 0 ("Select") or -1 (an empty box while it is rebuilt)
        // leaves it empty.
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        int ind_assignee = jComboBox3.getSelectedIndex();
        if (ind_assignee > 0) {
            String centername = "All";
            // "-1" is the value get_customisations reads as no filter, for both center and
            // assignee.
            String selected_cid = "-1", assignee = "-1", assignee_name = "NA";
            // With no center selected the list covers every center and the heading shows "All".
            int r = jTable2.getSelectedRow();
            if (r > -1) {
                centername = cetername_lst.get(r).toString();
                selected_cid = centerid_lst.get(r).toString();
            } else {
                centername = "All";
                selected_cid = "-1";
            }
            String itm = jComboBox3.getSelectedItem().toString();
            if (itm.equalsIgnoreCase("All")) {
                jComboBox2.setEnabled(true);
                jComboBox2.setSelectedIndex(0);
            } else {

                // Box index 2 is the first developer, usrid_lst index 0.
                assignee = usrid_lst.get(ind_assignee - 2).toString();
                assignee_name = usrname_lst.get(ind_assignee - 2).toString();
                // The box is enabled only long enough to select the developer, then locked so
                // updates keep that assignee.
                jComboBox2.setEnabled(true);
                jComboBox2.setSelectedItem(assignee_name);
                jComboBox2.setEnabled(false);
            }
            jLabel9.setText(centername);
            get_customisations(selected_cid, assignee);

        }
    }//GEN-LAST:event_jComboBox3ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        // The page concatenates the fragments in a fixed order with line breaks between them; each
        // reflects its last load, so the list part matches the last assignee and center filter.
        String html = "<html><body>";
        html = html + html_str + "<br>" + html_str_1 + "<br>" + html_str_2 + "<br>" + html_str_3;
        html = html + "</body></html>";
        String fileName = "Customization.html";
        // The path is relative to the working directory.
        deployment.glbObj.filepath = "./DeploymentReport/";
        deployment.glbObj.htmlPath = deployment.glbObj.filepath + fileName;
        deployment.create_report_new(html);
        try {
            // The written file path is passed to HtmlEditorKitTest; a URISyntaxException is only
            // logged.
            new HtmlEditorKitTest(deployment.glbObj.htmlPath);
        } catch (URISyntaxException exm) {
            Logger.getLogger(Welcome_Page.class.getName()).log(Level.SEVERE, null, exm);
        }

    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Nimbus is used if installed; otherwise the default look and feel remains, and any
            // failure is logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Customize.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Customize.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Customize.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Customize.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The frame is created on the event dispatch thread.
            public void run() {
                new Customize().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JComboBox<String> jComboBox3;
    private com.toedter.calendar.JDateChooser jDateChooser6;
    private com.toedter.calendar.JDateChooser jDateChooser7;
    private com.toedter.calendar.JDateChooser jDateChooser8;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    private javax.swing.JTable jTable3;
    private javax.swing.JTextArea jTextArea2;
    private javax.swing.JTextField jTextField1;
    // End of variables declaration//GEN-END:variables

    public void get_customisations(String selected_cid, String assignee) {
        // Four exclusive branches build the query from the two filters; "-1" for either means no
        // filter on that column.
        if (selected_cid.equalsIgnoreCase("-1") && assignee.equalsIgnoreCase("-1")) {
            deployment.glbObj.tlvStr2 = "select descr,confdt,delvdt,extendeddel,exptimemnts,custstat,custid,assignee,delveddt,pickdt from trueguide.tgcustomizationtbl";
        }
        if (selected_cid.equalsIgnoreCase("-1") && !assignee.equalsIgnoreCase("-1")) {
            deployment.glbObj.tlvStr2 = "select descr,confdt,delvdt,extendeddel,exptimemnts,custstat,custid,assignee,delveddt,pickdt from trueguide.tgcustomizationtbl where assignee='" + assignee + "'";
        }
        if (!selected_cid.equalsIgnoreCase("-1") && assignee.equalsIgnoreCase("-1")) {
            deployment.glbObj.tlvStr2 = "select descr,confdt,delvdt,extendeddel,exptimemnts,custstat,custid,assignee,delveddt,pickdt from trueguide.tgcustomizationtbl where cid='" + selected_cid + "'";
        }
        if (!selected_cid.equalsIgnoreCase("-1") && !assignee.equalsIgnoreCase("-1")) {
            deployment.glbObj.tlvStr2 = "select descr,confdt,delvdt,extendeddel,exptimemnts,custstat,custid,assignee,delveddt,pickdt from trueguide.tgcustomizationtbl where cid='" + selected_cid + "' and assignee='" + assignee + "'";
        }
        // The list table for the report is restarted on every load; rows are appended by
        // add_into_main_table1, which also closes the table.
        html_str_2 = "<table border=\"1\" align=\"center\" style=\"width: 1000px; font-family: lato; font-size:18px; border-collapse:collapse;\">";
        html_str_2 += "<tbody>";
        html_str_2 += "<tr><td>SNo</td><td>Pick date</TD><TD>Description</TD><TD>confirmed date</TD><TD>deleted date</TD><TD>Time mnts</TD><TD>Status</TD><TD>Assignee</TD><TD>delivered date</TD></tr>";

        // The ten select columns arrive in genMap as "1" to "10" in select order.
        deployment.get_generic_ex("");
        descr_lst = (List) deployment.glbObj.genMap.get("1");
        confdt_lst = (List) deployment.glbObj.genMap.get("2");
        delvdt_lst = (List) deployment.glbObj.genMap.get("3");
        extendeddel_lst = (List) deployment.glbObj.genMap.get("4");
        exptimemnts_lst = (List) deployment.glbObj.genMap.get("5");
        custstat_lst = (List) deployment.glbObj.genMap.get("6");
        custid_lst = (List) deployment.glbObj.genMap.get("7");
        assignee_lst = (List) deployment.glbObj.genMap.get("8");
        delveddt_lst = (List) deployment.glbObj.genMap.get("9");
        pickdt_lst=(List)deployment.glbObj.genMap.get("10");
        // With no matching rows the method returns before filling the table, which the assignee
        // box listener has already cleared.
        if (deployment.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No customisations recorded");
            return;
        } else if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + deployment.log.error_code);
            return;
        }
        add_into_main_table1();
    }

    /**
     * Refills the customization table and the list part of the report from the lists
     * get_customisations loaded, turning codes into display text.
     */
    public void add_into_main_table1() {
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        String descr, confdt, delvdt, exptimemnts, custstat, assignee, pickdt_cur, delvrd_dt;
        for (int i = 0; custid_lst != null && i < custid_lst.size(); i++) {
            descr = descr_lst.get(i).toString();
            confdt = confdt_lst.get(i).toString();
            delvdt = delvdt_lst.get(i).toString();
            exptimemnts = exptimemnts_lst.get(i).toString();
            custstat = custstat_lst.get(i).toString();
            assignee = assignee_lst.get(i).toString();
            pickdt_cur=pickdt_lst.get(i).toString();
            delvrd_dt=delveddt_lst.get(i).toString();
            // Numeric status becomes a short label; an unknown code is shown as stored.
            if (custstat.equalsIgnoreCase("-1")) {
                custstat = "OPEN";
            }
            if (custstat.equalsIgnoreCase("0")) {
                custstat = "CNF.";
            }
            if (custstat.equalsIgnoreCase("1")) {
                custstat = "DLV.";
            }
            if (custstat.equalsIgnoreCase("2")) {
                custstat = "STFD.";
            }

            // -1 means not set for both time and assignee, shown as "-".
            if (exptimemnts.equalsIgnoreCase("-1")) {
                exptimemnts = "-";
            }
            if (assignee.equalsIgnoreCase("-1")) {
                assignee = "-";
            } else {
                int assgn_ind = usrid_lst.indexOf(assignee);
                // a developer who is no longer active is not in usrid_lst: the row shows the assignee's id
                if (assgn_ind > -1) {
                    assignee = usrname_lst.get(assgn_ind).toString();
                }
            }
            // The first cell is the 1-based position in this load, not the custid.
            model.addRow(new Object[]{(i + 1), pickdt_cur, descr, confdt, delvdt, exptimemnts, custstat, assignee,delvrd_dt});
            html_str_2 += "<tr><td>" + (i + 1) + "</td><td>" + escapeHtml(pickdt_cur) + "</TD><TD>" + escapeHtml(descr) + "</TD><TD>" + escapeHtml(confdt) + "</TD><TD>" + escapeHtml(delvdt) + "</TD><TD>" + escapeHtml(exptimemnts) + "</TD><TD>" + escapeHtml(custstat) + "</TD><TD>" + escapeHtml(assignee) + "</TD><TD>" + escapeHtml(delvrd_dt) + "</TD></TR>";
        }
        html_str_2 += "</tbody></table>";
    }
    /**
     * Absolute, normalized form of the working directory.
     */
    String getCwd() {
        return Paths.get(".").toAbsolutePath().normalize().toString();
    }

    /**
     * Replaces the five characters special in HTML text and attributes with entities, so a<b & "c"
     * becomes a&lt;b &amp; &quot;c&quot;; s must not be null, since s.length() is called first.
     */
    private static String escapeHtml(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    
    /**
     * Rebuilds the center table from the institute lists: per institute it shows configuration,
     * training and usage percentages, the name, a staff count and a YES/NO response.
     */
    public void add_into_table_1_2() {
        DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        String instid_cur, count = "-", instname_cur, response_cur;
        for (int i = 0; instid_lst != null && i < instid_lst.size(); i++) {
            instid_cur = instid_lst.get(i).toString();
            instname_cur = instname_lst.get(i).toString();
            response_cur = response_lst.get(i).toString();
            // Response -1 or 0 shows NO and 1 shows YES; any other value is shown as stored.
            if (response_cur.equalsIgnoreCase("-1") || response_cur.equalsIgnoreCase("0")) {
                response_cur = "NO";
            }
            if (response_cur.equalsIgnoreCase("1")) {
                response_cur = "YES";
            }
            // count is declared outside the loop; when this branch runs it resets to "0" on each
            // pass, otherwise it stays "-".
            if (all && attached_instid_lst != null) {
                count = "0";
                int ind = attached_instid_lst.indexOf(instid_cur);
                if (ind > -1) {
                    count = attached_inst_staff_count_lst.get(ind).toString();
                }
            }
            // Rows are highlighted by default; only an institute whose last contact parses and
            // falls after before8 is shown plain.
            boolean color = true;
            String last_contact_dt_cur = "NA";
            if (last_cnt_instid_lst != null) {
                int lst_cnt_ind = last_cnt_instid_lst.indexOf(instid_cur);
                if (lst_cnt_ind > -1) {
                    last_contact_dt_cur = last_cnt_date_lst.get(lst_cnt_ind).toString();
                    Date date1 = null;
                    boolean except = false;
                    try {
                        date1 = new SimpleDateFormat("yyyy-MM-dd").parse(last_contact_dt_cur);
                    } catch (ParseException ex) {
                        except = true;
                    }
                    if (!except) {
                        // Contacted within the last 8 days: not highlighted
                        if (date1.after(before8)) {
                            color = false;
                        }
                    }
                }
            }
            String conf_perc = "0";
            String train_perc = "0";
            String usage_perc = "0";
            String conf_count = "0";
            String train_count = "0";
            String usage_count = "0";
            if (config_cnt_instid_lst != null) {
                int conf_ind = config_cnt_instid_lst.indexOf(instid_cur);
                if (conf_ind > -1) {
                    conf_count = config_cnt_lst.get(conf_ind).toString();
                }
            }
            if (traning_cnt_instid_lst != null) {
                int train_ind = traning_cnt_instid_lst.indexOf(instid_cur);
                if (train_ind > -1) {
                    train_count = traning_cnt_lst.get(train_ind).toString();
                }
            }
            if (usage_cnt_instid_lst != null) {
                int usage_ind = usage_cnt_instid_lst.indexOf(instid_cur);
                if (usage_ind > -1) {
                    usage_count = usage_cnt_lst.get(usage_ind).toString();
                }
            }
            if (!tot_mod_count.equalsIgnoreCase("0")) {
                // With 3 of 8 modules, 3/8*100 = 37.5, ceil gives 38, shown "38"; the cell then
                // reads like "38-50-100". Counts must parse as floats.
                conf_perc = String.format("%.0f", Math.ceil((Float.parseFloat(conf_count) / Float.parseFloat(tot_mod_count)) * 100));
                train_perc = String.format("%.0f", Math.ceil((Float.parseFloat(train_count) / Float.parseFloat(tot_mod_count)) * 100));
                usage_perc = String.format("%.0f", Math.ceil((Float.parseFloat(usage_count) / Float.parseFloat(tot_mod_count)) * 100));
            }
            if (color) {
                // Highlighted rows wrap the name in a red HTML font and carry four values, so the
                // fifth column stays empty; plain rows add the last contact date.
                model.addRow(new Object[]{(conf_perc + "-" + train_perc + "-" + usage_perc), "<html><font color=\"red\"> " + instname_cur + "</font></html>", count, response_cur});
            } else {
                model.addRow(new Object[]{(conf_perc + "-" + train_perc + "-" + usage_perc), instname_cur, count, response_cur, last_contact_dt_cur});
            }
        }
    }

    /**
     * Empty nested class with only a no-argument constructor; it shares its name with the String
     * field Customizations but is a separate member.
     */
    private static class Customizations {

        public Customizations() {
        }
    }
}
