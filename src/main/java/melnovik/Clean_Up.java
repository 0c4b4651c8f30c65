/*
 * A Swing screen for cleaning up institutes and institute types in the trueguide schema, where
 * every query runs through the shared deployment object. On the institute side, a user loads
 * institutes of one unit type into jTable2 and gives each one an action: "-1" means keep it and
 * "1" means delete it. The clean-up label checks that no institute anywhere still has action '0'.
 * For the selected institute marked "1", it then runs a chain: get_users, get_teachers,
 * delete_all, clear_usertbl. This chain deletes the institute's rows from every table in
 * Tables_lst and then removes user accounts that are not linked to a kept institute. On the type
 * side, types load into jTable1, and a type is deleted only when no institute refers to it. Each
 * read sets glbObj.tlvStr2, calls get_generic_ex and checks log.error_code, then takes column
 * lists from glbObj.genMap under keys "1", "2" and so on, in select order.
 */
package melnovik;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import redeploymentfinallib.RedeploymentFinalLib;

/**
 * The left half of the frame (jTable2, jButton3, jButton5, both combo boxes and jLabel5) works on
 * institutes. The right half (jTable1, jButton4 and jLabel8) works on institute types. The two
 * halves share only the deployment connection.
 */
public class Clean_Up extends javax.swing.JFrame {

    /**
     * Taken from Login when the frame is built, so Login.deployment must be set first. Its glbObj
     * fields carry each query in and its result out, and log.error_code reports the outcome. The
     * checks below treat 101 as no connection, 2 as no rows and 0 as success.
     */
    public RedeploymentFinalLib deployment = Login.deployment;

    /**
     * Each list in a group holds one result column, so index i across a group's lists describes
     * the same database row.
     */
    List type_lst = null;
    List description_lst = null;
    List state_lst = null;
    List univ_lst = null;
    List stream_lst = null;
    List classid_lst = null;
    List classname_lst = null;
    List clstype_lst = null;
    List next_lst = null;
    List srno_lst = null;
    /**
     * Filled by load_Insts in the same order as the rows of jTable2. The selected view row is used
     * directly as an index into these lists, which holds only while the table is neither sorted
     * nor filtered.
     */
    List Instinstid_lst = null;
    List Instinstname_lst = null;
    List Instexpiry_lst = null;
    List Insttype_lst = null;
    List Inststatus_lst = null;
    List Instdcsid_lst = null;
    List Instdcs_instid_lst = null;
    List Instdcs_classid_lst = null;
    List Instdcs_classname_lst = null;
    List Instdcs_subid_lst = null;
    List Instdcs_subname_lst = null;
    List Instdcs_subtype_lst = null;
    List Instdcs_subcat_lst = null;
    List Instdcs_sorder_lst = null;
    List nxtclassid_lst = null;
    List nxtclassname_lst = null;
    List Instcls_instclassid_lst = null;
    List Instcls_classid_lst = null;
    List Instcls_classname_lst = null;
    List Instcls_batchid_lst = null;
    List Instcls_batch_lst = null;
    List Instcls_next_lst = null;
    List Instcls_status_lst = null;
    List Bat_batchid_lst = null;
    List Bat_instid_lst = null;
    List Bat_status_lst = null;
    List Bat_year_lst = null;
    List Class_id_lst = new ArrayList<>();
    List Class_Name_lst = new ArrayList<>();
    List Class_Type_lst = new ArrayList<>();
    List Next_Class_Id_lst = new ArrayList<>();
    List Next_Class_Name_lst = new ArrayList<>();
    List Class_Ordr_lst = new ArrayList<>();
    String Current_batch_id = "";
    /**
     * Load_Subjects appends one insert statement per subject here, and the list is never cleared
     * between calls, so statements from several classes accumulate.
     */
    List Queries_lst = new ArrayList<>();
    List Queries_lst2 = new ArrayList<>();

    //cleanup
    List Cleanup_studid_lst = null;
    /**
     * get_users and get_teachers fill these lists for the institute being cleaned up.
     */
    List Cleanup_stud_Usrid_lst = null;
    List Cleanup_staffid_lst = null;
    List Cleanup_staff_Usrid_lst = null;
    /**
     * Recreated by each get_users call. Student user ids come first, then staff user ids, with
     * duplicates kept, so a user who is both student and teacher is checked twice.
     */
    List Cleanup_Userid_lst;

    List Combo_Next_Class_Id_lst = new ArrayList<>();
    List Combo_Next_Class_Name_lst = new ArrayList<>();

    List Ssubid_lst = null;
    List Ssubname_lst = null;
    List Sclassid_lst = null;
    List Sdeptid_lst = null;
    List Stype_lst = null;
    List Ssubtype_lst = null;
    List Ssubcat_lst = null;
    List Ssubcode_lst = null;
    List Ssorder_lst = null;
    List Sord_lst = null;
    List Sshortname_lst = null;
    List Sisgrade_lst = null;

    /**
     * Table names cleared of an institute's rows by delete_all, in this order. Student and teacher
     * rows are deleted first, and clear_usertbl relies on that, as described there.
     */
    List Tables_lst = new ArrayList<>();

    
    /**
     * Builds the widgets, then sizes the frame to the whole screen and maximizes it. The
     * Tables_lst setup at the end must happen before any clean-up, because delete_all reads that
     * list.
     */
    public Clean_Up() {
        initComponents();
        java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
        java.awt.Dimension dim = toolkit.getScreenSize();
        // pack computes preferred sizes for the layout, and the setSize call that follows then
        // overrides the frame size with the screen size.
        pack();//Fit to Component
        this.setSize(dim.width, dim.height);
        this.setExtendedState(Clean_Up.MAXIMIZED_BOTH);
        // Overrides the EXIT_ON_CLOSE set in initComponents, so the window's close button does
        // nothing, and the back label is the way to leave this screen.
        this.setDefaultCloseOperation(Clean_Up.DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);
        // Reads deployment.log, so a null deployment throws a NullPointerException here.
        jLabel26.setText("Connected IP : "+deployment.log.Hostname);
        add_tbls_in_lst();
    }
    
    /**
     * A panel that fills its whole area with a diagonal gradient, green at the top-left corner
     * blending to blue at the bottom-right.
     */
    class jPanelGradient extends javax.swing.JPanel{
        @Override
	protected void paintComponent( Graphics g )
	{
            // The super call paints the normal background first; the full-size fillRect then
            // covers it.
            super.paintComponent(g);
            Graphics2D g2d = (Graphics2D) g;
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
                                    RenderingHints.VALUE_RENDER_QUALITY);
            int w = getWidth();
            int h = getHeight();
            Color color1 = new Color(52,143,80);
            Color color2 = new Color(86,180,211);
             
            // The gradient runs from (0,0) to (w,h), and it is rebuilt on every paint, so it keeps
            // spanning the panel after a resize.
            GradientPaint gp = new GradientPaint(0, 0, color1, w, h, color2);
            g2d.setPaint(gp);
            g2d.fillRect(0, 0, w, h);
	}
    }
    
    /**
     * Appends without clearing first, so each call adds all sixteen names again. It is called by
     * the constructor and by delete_all when the list is empty.
     */
    private void add_tbls_in_lst()
    {
        Tables_lst.add("trueguide.tstudenttbl");
        Tables_lst.add("trueguide.tteachertbl");
        Tables_lst.add("trueguide.tstudfeestranstbl");
        Tables_lst.add("trueguide.tinstincmliabilitytbl");
        Tables_lst.add("trueguide.tattendencetbl");
        Tables_lst.add("trueguide.tconsoleattendencetbl");
        Tables_lst.add("trueguide.tstudmarkstbl");
        Tables_lst.add("trueguide.tliveconflinktbl");
        Tables_lst.add("trueguide.tliveconfstudattendtbl");
        Tables_lst.add("trueguide.tscholarshiptbl");
        Tables_lst.add("trueguide.troutetbl");
        Tables_lst.add("trueguide.troutestoptbl");
        Tables_lst.add("trueguide.tloantbl");
        //other tables
        Tables_lst.add("trueguide.tinstdcstbl");
        Tables_lst.add("trueguide.tbatchtbl");
        Tables_lst.add("trueguide.tclasectbl");
        
    }
    

    /**
     * Builds the form. AbsoluteLayout places every widget at fixed pixel coordinates inside
     * jPanel2, and jPanel2 sits in a scroll pane that the GroupLayout stretches across the content
     * pane.
     */
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel2 = new javax.swing.JPanel();
        jSeparator2 = new javax.swing.JSeparator();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jButton3 = new javax.swing.JButton();
        jLabel7 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jButton5 = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jComboBox2 = new javax.swing.JComboBox<>();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setPreferredSize(new java.awt.Dimension(1360, 720));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jSeparator2.setForeground(new java.awt.Color(0, 0, 0));
        jSeparator2.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jSeparator2.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 3, true));
        jPanel2.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(852, 50, -1, 670));

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/back_btn.png"))); // NOI18N
        jLabel3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel3MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 60, -1));

        jLabel4.setBackground(new java.awt.Color(153, 0, 153));
        jLabel4.setFont(new java.awt.Font("Lato", 1, 24)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("CLEAN - UP");
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 10, 170, -1));

        jLabel6.setBackground(new java.awt.Color(153, 0, 153));
        jLabel6.setFont(new java.awt.Font("Book Antiqua", 1, 18)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(255, 255, 255));
        jLabel6.setText("INST CLEAN-UP");
        jPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 30, -1, 30));

        jTable1.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Sl.No", "Type Id", "Type Name"
            }
        ) {
            // Only the Type Id column can be edited. An edit changes only the cell, because the
            // clean-type action reads type_lst rather than the table.
            boolean[] canEdit = new boolean [] {
                false, true, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.setToolTipText("Institution Type");
        jTable1.setRowHeight(23);
        jTable1.setRowMargin(2);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jTable1MouseEntered(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane2.setViewportView(jTable1);
        if (jTable1.getColumnModel().getColumnCount() > 0) {
            jTable1.getColumnModel().getColumn(0).setMinWidth(50);
            jTable1.getColumnModel().getColumn(0).setMaxWidth(80);
            jTable1.getColumnModel().getColumn(1).setMinWidth(100);
            jTable1.getColumnModel().getColumn(1).setMaxWidth(150);
        }

        jPanel2.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 150, 590, 550));

        jTable2.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jTable2.setForeground(new java.awt.Color(0, 51, 102));
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SL NO", "INST_ID", "INST NAME", "EXPIRY", "ACTION"
            }
        ) {
            // Every cell is read-only, since actions change only through the combo box and the
            // Update Action button.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable2.setRowHeight(23);
        jTable2.setRowMargin(2);
        jTable2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable2MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jTable2MouseEntered(evt);
            }
        });
        jTable2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable2KeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(jTable2);
        if (jTable2.getColumnModel().getColumnCount() > 0) {
            jTable2.getColumnModel().getColumn(0).setMinWidth(40);
            jTable2.getColumnModel().getColumn(0).setMaxWidth(80);
            jTable2.getColumnModel().getColumn(1).setMinWidth(80);
            jTable2.getColumnModel().getColumn(1).setMaxWidth(180);
        }

        jPanel2.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 830, 550));

        jButton3.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jButton3.setForeground(new java.awt.Color(0, 51, 102));
        jButton3.setText("Load All Institutes");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 180, 30));

        jLabel7.setBackground(new java.awt.Color(153, 0, 153));
        jLabel7.setFont(new java.awt.Font("Book Antiqua", 1, 18)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(255, 255, 255));
        jLabel7.setText("TYPE CLEAN-UP");
        jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(1070, 50, -1, 30));

        jButton4.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jButton4.setForeground(new java.awt.Color(0, 51, 102));
        jButton4.setText("Load All TYPES");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 110, 160, 30));

        jLabel1.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setText("Select Action :");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 110, 110, 30));

        jComboBox1.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        // jButton5ActionPerformed maps these indexes to stored values: 1 becomes "-1", 2 becomes
        // "1", and 0 is a placeholder that gets rejected.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select Action", "Don't Delete -1", "Delete 1" }));
        jPanel2.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 110, 170, 30));

        jButton5.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jButton5.setForeground(new java.awt.Color(0, 51, 102));
        jButton5.setText("Update Action");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 110, 150, 30));

        jLabel5.setFont(new java.awt.Font("Lato", 1, 16)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(255, 255, 255));
        jLabel5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/clean_up_small.png"))); // NOI18N
        jLabel5.setText("CLEAN - UP");
        jLabel5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 100, 140, -1));

        jLabel8.setFont(new java.awt.Font("Lato", 1, 16)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(255, 255, 255));
        jLabel8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/clean_up_small.png"))); // NOI18N
        jLabel8.setText("CLEAN - TYPE");
        jLabel8.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel8MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(1277, 90, 170, -1));

        jLabel26.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel26.setForeground(new java.awt.Color(255, 255, 255));
        jLabel26.setText("Connected IP :");
        jPanel2.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(1150, 0, 270, 50));

        jComboBox2.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        // load_Insts sends the selected index as unittype, so Sub-Unit sends "0" and Main-Unit
        // sends "1". A new choice takes effect on the next Load All Institutes click.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Sub-Unit", "Main-Unit" }));
        jComboBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 180, 30));

        jScrollPane1.setViewportView(jPanel2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1483, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1)
        );

        pack();
    }

    /**
     * Opens the welcome page and only hides this frame, so its tables and cached lists stay as
     * they were.
     */
    private void jLabel3MouseClicked(java.awt.event.MouseEvent evt) {
        Welcome_Page m = new Welcome_Page();
        m.setVisible(true);
        this.setVisible(false); 
    }

    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {

        
    }

    private void jTable1MouseEntered(java.awt.event.MouseEvent evt) {


    }

    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {


    }

    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {


    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {

        load_Insts();
    }

    private void jTable2MouseClicked(java.awt.event.MouseEvent evt) {
        
        int row = jTable2.getSelectedRow();
        if(row < 0){
            return;
        }
        
    }

    private void jTable2MouseEntered(java.awt.event.MouseEvent evt) {


    }

    private void jTable2KeyPressed(java.awt.event.KeyEvent evt) {


    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {

        load_types();
    }

    /**
     * Stores the chosen action for the selected institute. For example, with row 2 selected and
     * "Delete 1" chosen (index 2), the code runs update ... set action='1' where instid =
     * Instinstid_lst.get(2), then reloads the list so the ACTION column shows "Delete".
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        
        String q = "", instid = "", action = "";
        int row = jTable2.getSelectedRow();
        if(row < 0){
            JOptionPane.showMessageDialog(null, "Please Select Institute");
            return;
        }
        // Reads the id from the cached list instead of the table cell; the two agree because
        // load_Insts fills both in the same loop.
        instid = Instinstid_lst.get(row).toString();
        
        int ind = jComboBox1.getSelectedIndex();
        if(ind <= 0){
            JOptionPane.showMessageDialog(null, "Please Select Action !!");
            return;
        }
        if(ind == 1){
            action = "-1";
        }
        if(ind == 2){
            action = "1";
        }
        
        q = "update trueguide.pinsttbl set action='"+action+"' where instid='"+instid+"'";
        deployment.non_select(q);
        
        // 101 is checked before the general non-zero case, because it is also non-zero and needs
        // its own message.
        if(deployment.log.error_code == 101){
            deployment.log.toastBox = true;
            JOptionPane.showMessageDialog(null, "No Internet Connection !!");
            return;
        }
        if(deployment.log.error_code != 0){
            JOptionPane.showMessageDialog(null, "Something Went Wrong !!");
            return;
        }
        if(deployment.log.error_code == 0){
            JOptionPane.showMessageDialog(null, "Action Updated Sucessfully");
            // doClick runs jButton3's listener at once, which calls load_Insts again with the
            // current unit selection.
            jButton3.doClick();
        }

    }

    private void jLabel5MouseClicked(java.awt.event.MouseEvent evt) {

        clean_up_institute();
    }

    /**
     * Deletes the selected institute type only if no institute refers to it. The institute lookup
     * is read the reverse way from the loaders: error code 2 (no rows) means the type is free and
     * is deleted, while 0 (rows found) means it is in use and is kept.
     */
    private void jLabel8MouseClicked(java.awt.event.MouseEvent evt) {

        String type = "";
        int row = jTable1.getSelectedRow();
        if(row < 0){
            JOptionPane.showMessageDialog(null, "Please Select Institute Type");
            return;
        }
        type = type_lst.get(row).toString();
        
        deployment.glbObj.tlvStr2 = "select instid,instname from trueguide.pinsttbl where type='"+type+"'  order by instname";
        deployment.get_generic_ex("");
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        
        // This check must come before the general non-zero check; otherwise an unused type would
        // show as an error and never be deleted.
        if (deployment.log.error_code == 2) {
            delete_type(type);
            return;
        }
        
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        
        if (deployment.log.error_code == 0) {
            JOptionPane.showMessageDialog(null, "Can't Delete this type, This Type Is Binded To Instututes");
            return;
        }
        
        
    }

    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {


    }


    /**
     * Picks Nimbus if it is installed and otherwise keeps the default look and feel, then builds
     * the frame on the event thread. The constructor still needs Login.deployment to be set.
     */
    public static void main(String args[]) {

        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Clean_Up.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Clean_Up.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Clean_Up.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Clean_Up.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Clean_Up().setVisible(true);
            }
        });
    }


    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;

    
    /**
     * Loads the classes of one institute type, ordered by srno, into the class lists. On any
     * failure it shows a message and returns, leaving whatever the lists held before.
     */
    private void load_classes(String insttyp) {
        
        deployment.glbObj.tlvStr2 = " select classid,classname,type,next,srno from trueguide.pclasstbl where type='"+insttyp+"' order by srno";
        deployment.get_generic_ex("");
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        
        if (deployment.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }
        
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        
        if (deployment.log.error_code == 0) {
            srno_lst = null; next_lst = null; clstype_lst = null; classname_lst = null; classid_lst = null;
            
            classid_lst = (List) deployment.glbObj.genMap.get("1");
            classname_lst = (List) deployment.glbObj.genMap.get("2");
            clstype_lst = (List) deployment.glbObj.genMap.get("3");
            next_lst = (List) deployment.glbObj.genMap.get("4");
            srno_lst = (List) deployment.glbObj.genMap.get("5");
            
        }
    }
    
    
    /**
     * For one class, reads its subjects in sorder and appends an insert into tinstdcstbl for each
     * one to Queries_lst, tying instid, classid and subid together with sorder fixed at '0'. It
     * returns true only when the subject query succeeds. For example, a subject with an empty
     * subtype and subcat "2" gives values (instid, classid, subid, '-1', '2', '0').
     */
    private boolean Load_Subjects(String instid,String classid, String classname) {
        String q = "";
        
        deployment.glbObj.tlvStr2 = "select subid,subname,classid,deptid,type,subtype,subcat,subcode,sorder,ord,shortname,isgrade from trueguide.psubtbl where classid='"+classid+"' order by sorder";
        deployment.get_generic_ex("");
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return false;
        }
        
        if (deployment.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "Subject Not Found For "+classname);
            return false;
        }
        
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return false;
        }
        
        if (deployment.log.error_code == 0) {
        
            Sisgrade_lst = null; Sshortname_lst = null; Sord_lst = null; Ssorder_lst = null; Ssubcode_lst = null; 
            Ssubcat_lst = null; Ssubtype_lst = null; Stype_lst = null; Sdeptid_lst = null; Sclassid_lst = null;
            Ssubname_lst = null; Ssubid_lst = null; 
            
            Ssubid_lst = (List) deployment.glbObj.genMap.get("1");
            Ssubname_lst = (List) deployment.glbObj.genMap.get("2");
            Sclassid_lst = (List) deployment.glbObj.genMap.get("3");
            Sdeptid_lst = (List) deployment.glbObj.genMap.get("4");
            Stype_lst = (List) deployment.glbObj.genMap.get("5");
            Ssubtype_lst = (List) deployment.glbObj.genMap.get("6");
            Ssubcat_lst = (List) deployment.glbObj.genMap.get("7");
            Ssubcode_lst = (List) deployment.glbObj.genMap.get("8");
            Ssorder_lst = (List) deployment.glbObj.genMap.get("9");
            Sord_lst = (List) deployment.glbObj.genMap.get("10");
            Sshortname_lst = (List) deployment.glbObj.genMap.get("11");
            Sisgrade_lst = (List) deployment.glbObj.genMap.get("12");
            
            String subcat = "", stype = "", subid="";
            
            // The loop walks the subject lists by one index, so all twelve lists must have the
            // same length, which holds because they are columns of one result.
            for(int i = 0; i < Ssubid_lst.size(); i++){
                
                subid = Ssubid_lst.get(i).toString();
                
                // Empty subtype and subcat values are stored as "-1" instead of empty strings.
                if(Ssubtype_lst.get(i).toString().isEmpty()){
                    stype = "-1";
                }else{
                    stype = Ssubtype_lst.get(i).toString();
                }
                
                if(Ssubcat_lst.get(i).toString().isEmpty()){
                    subcat = "-1";
                }else{
                    subcat = Ssubcat_lst.get(i).toString();
                }
                
                q = "insert into trueguide.tinstdcstbl (instid,classid,subid,subtype,subcat,sorder) values ('"+instid+"','"+classid+"','"+subid+"','"+stype+"','"+subcat+"','0')";
                Queries_lst.add(q); 
                
            }
            
            return true;
        }
        return false;
    }
    
    
    
    /**
     * Clears jTable1, then fills it with one row per type: a 1-based serial, the type id and its
     * description. Because the rows are cleared before the query, a failed query leaves the table
     * empty.
     */
    private void load_types() {
        
        DefaultTableModel model1 = (DefaultTableModel)jTable1.getModel();
        // Rows are always removed from index 0 until none are left, which clears the model
        // whatever its size.
        while(model1.getRowCount() > 0){
            model1.removeRow(0);
        }
        
        deployment.glbObj.tlvStr2 = "select type,description,state,univ,stream from trueguide.pinsttypetbl order by description";
        deployment.get_generic_ex("");
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        
        if (deployment.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            while(model1.getRowCount() > 0){
                model1.removeRow(0);
            }
            return;
        }
        
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        
        if (deployment.log.error_code == 0) {
            stream_lst = null; univ_lst = null; state_lst = null; description_lst = null; type_lst = null;
            
            type_lst = (List) deployment.glbObj.genMap.get("1");
            description_lst = (List) deployment.glbObj.genMap.get("2");
            state_lst = (List) deployment.glbObj.genMap.get("3");
            univ_lst = (List) deployment.glbObj.genMap.get("4");
            stream_lst = (List) deployment.glbObj.genMap.get("5");
            
            for(int i = 0; i < type_lst.size(); i++){
                model1.addRow(new Object[]{ i+1, type_lst.get(i).toString(), description_lst.get(i).toString()});
            }
            
        }
    }

    /**
     * Clears jTable2 and fills it with institutes of the chosen unit type, ordered by name,
     * turning each stored action code into a label. Only the codes "0", "-1" and "1" are mapped:
     * "0" shows NA, "-1" shows Don't Delete and "1" shows Delete.
     */
    private void load_Insts() {
        
        String unit = "";
        DefaultTableModel model1 = (DefaultTableModel)jTable2.getModel();
        while(model1.getRowCount() > 0){
            model1.removeRow(0);
        }
       
        int ind = jComboBox2.getSelectedIndex();
        // The index becomes a string, so Main-Unit (index 1) queries unittype='1'.
        unit = ""+ind;
        
        deployment.glbObj.tlvStr2 = " select instid,instname,expiry,type,action from trueguide.pinsttbl where unittype='"+unit+"' order by instname";
        deployment.get_generic_ex("");
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        
        if (deployment.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }
        
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        
        if (deployment.log.error_code == 0) {
            // Also clears the class lists that load_classes fills, before taking the new institute
            // columns.
            srno_lst = null; next_lst = null; clstype_lst = null; 
            classname_lst = null; classid_lst = null; Inststatus_lst = null; 
            Insttype_lst = null; Instexpiry_lst = null; 
            Instinstname_lst = null; Instinstid_lst = null;

            Instinstid_lst = (List) deployment.glbObj.genMap.get("1");
            Instinstname_lst = (List) deployment.glbObj.genMap.get("2");
            Instexpiry_lst = (List) deployment.glbObj.genMap.get("3");
            Insttype_lst = (List) deployment.glbObj.genMap.get("4");
            Inststatus_lst = (List) deployment.glbObj.genMap.get("5");
            
            String action = "";
            
            for(int j = 0; j < Instinstid_lst.size(); j++){
                
                if(Inststatus_lst.get(j).toString().equalsIgnoreCase("0")){
                    action = "NA";
                }else if(Inststatus_lst.get(j).toString().equalsIgnoreCase("-1")){
                    action = "Don't Delete";
                }else if(Inststatus_lst.get(j).toString().equalsIgnoreCase("1")){
                    action = "Delete";
                }
                
                model1.addRow(new Object[]{ j+1, Instinstid_lst.get(j).toString(), Instinstname_lst.get(j).toString(), Instexpiry_lst.get(j).toString(), action });
            }
            
        }
    }

    /**
     * A gate for deletion. The count covers every row of pinsttbl, not just the loaded unit type.
     * For example, if three institutes anywhere still have action '0', the count is "3", a message
     * is shown and nothing is deleted.
     */
    private void clean_up_institute() {
        
        deployment.glbObj.tlvStr2 = " select count(*) from trueguide.pinsttbl where action ='0'";
        deployment.get_generic_ex("");
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        
        if (deployment.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }
        
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        
        if (deployment.log.error_code == 0) {
            
            List count_lst = null;

            count_lst = (List) deployment.glbObj.genMap.get("1");
            
            // deletion is allowed only once every institute has an action set
            if(count_lst.get(0).toString().equalsIgnoreCase("0")){
                proceed_to_delete();
            }else{
                JOptionPane.showMessageDialog(null, "Update ACtion To All Institutions");
            }
            
        }
        
    }

    /**
     * Checks the cached status of the selected row, so an action changed elsewhere shows up only
     * after the list is reloaded.
     */
    private void proceed_to_delete() {
        
        String instid = "", action = "";
        int row = jTable2.getSelectedRow();
        if(row < 0){
            JOptionPane.showMessageDialog(null, "Please Select Institute");
            return;
        }
        instid = Instinstid_lst.get(row).toString();
        action = Inststatus_lst.get(row).toString();
        // only an institute marked Delete is cleaned up
        if(!action.equalsIgnoreCase("1")){
            JOptionPane.showMessageDialog(null, "Institute Is Not Marked For Delete");
            return;
        }
        
        get_users(instid);
        
    }

    /**
     * The first step of a chain in which each method calls the next only after success or an empty
     * result. Any other error stops the chain, so later tables and users are left untouched.
     */
    private void get_users(String instid) {
        
        Cleanup_Userid_lst = new ArrayList<>();
        deployment.glbObj.tlvStr2 = " select studid,usrid from trueguide.tstudenttbl where instid ='"+instid+"' ";
        deployment.get_generic_ex("");
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        
        // An institute with no students still goes on to the teacher lookup, so staff accounts are
        // handled.
        if (deployment.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Students Found");
            get_teachers(instid);
            return;
        }
        
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        
        if (deployment.log.error_code == 0) {
            Cleanup_stud_Usrid_lst = null; Cleanup_studid_lst = null;

            Cleanup_studid_lst = (List) deployment.glbObj.genMap.get("1");
            Cleanup_stud_Usrid_lst = (List) deployment.glbObj.genMap.get("2");
            // Keeps the account ids so that clear_usertbl can look them up after the institute's
            // rows are gone.
            Cleanup_Userid_lst.addAll(Cleanup_stud_Usrid_lst);
            
            get_teachers(instid);    
        }
        
    }

    /**
     * Adds the institute's staff user ids to Cleanup_Userid_lst. When there are no teachers, it
     * moves straight on to delete_all.
     */
    private void get_teachers(String instid) {
        
        deployment.glbObj.tlvStr2 = " select teacherid,usrid from trueguide.tteachertbl where instid ='"+instid+"' ";
        deployment.get_generic_ex("");
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        
        if (deployment.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Students Found");
            delete_all(instid);
            return;
        }
        
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        
        if (deployment.log.error_code == 0) {
            
            Cleanup_staff_Usrid_lst = null;

            Cleanup_staffid_lst = (List) deployment.glbObj.genMap.get("1");
            Cleanup_staff_Usrid_lst = (List) deployment.glbObj.genMap.get("2");
            Cleanup_Userid_lst.addAll(Cleanup_staff_Usrid_lst);
            
            delete_all(instid);  
        }
        
    }

    /**
     * Deletes the institute's rows table by table. Each delete is a separate non_select call, so a
     * failure partway leaves earlier tables cleared and later ones untouched, and clear_usertbl
     * runs only when every delete succeeds.
     */
    private void delete_all(String instid) {
        
        String q = "";
        if(!Tables_lst.isEmpty() && Tables_lst != null){
            for(int i = 0; i < Tables_lst.size(); i++){
            q = "delete from "+Tables_lst.get(i).toString()+" where instid = '"+instid+"'";
            
            deployment.non_select(q);
        
                if(deployment.log.error_code == 101){
                    JOptionPane.showMessageDialog(null, "No Internet Connection !!");
                    return;
                }
                if(deployment.log.error_code != 0){
                    JOptionPane.showMessageDialog(null, "Something Went Wrong !!");
                    return;
                }
                if(deployment.log.error_code == 0){
                    
                }
            }
            clear_usertbl(Cleanup_studid_lst,Cleanup_stud_Usrid_lst,Cleanup_staffid_lst,Cleanup_staff_Usrid_lst,Cleanup_Userid_lst);
        }else{
            // When Tables_lst is empty, this branch only refills it and deletes nothing, so the
            // clean-up has to be started again.
            add_tbls_in_lst();
        }
    }

    /**
     * The parameters shadow the fields of the same names, and only the combined user id list is
     * read. Each user is kept or deleted on its own, and a user's failure does not stop the loop.
     */
    private void clear_usertbl(List Cleanup_studid_lst, List Cleanup_stud_Usrid_lst, List Cleanup_staffid_lst, List Cleanup_staff_Usrid_lst, List Cleanup_Userid_lst) {
        
        String delim = ",", res="";
        
        for(int i = 0; i < Cleanup_Userid_lst.size(); i++){
            
            // This lookup runs after delete_all, so the institute's own student rows are gone and
            // only the user's other institutes are found. For example, a user enrolled in A (being
            // deleted) and in B (action -1) still has B's row, so the user is kept.
            deployment.glbObj.tlvStr2 = " select action from trueguide.tstudenttbl,trueguide.pinsttbl where tstudenttbl.instid=pinsttbl.instid and tstudenttbl.usrid='"
                    +Cleanup_Userid_lst.get(i).toString() +"' ";
            deployment.get_generic_ex("");
            if (deployment.log.error_code == 101) {
                JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
                return;
            }
        
            // No remaining student rows, so only teacher links can still protect this user.
            if (deployment.log.error_code == 2) {
                check_teacher(Cleanup_Userid_lst.get(i).toString());
                continue;
            }
        
            if (deployment.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "Something Went Wrong");
                return;
            }
        
            if (deployment.log.error_code == 0) {
                List action_lst = null;
            
                action_lst = (List) deployment.glbObj.genMap.get("1");
                
                // Joins every action for the user into one string. For example, ["1", "-1"]
                // becomes "1,-1", which contains "-1", while any mix of "0" and "1" never does.
                res = String.join(delim, action_lst);
                
                // a user still linked to a "Don't Delete" institute is kept
                if(!res.contains("-1")){
                    check_teacher(Cleanup_Userid_lst.get(i).toString());
                }
                
                
            }
            
        }
        
        // Shown once the loop finishes, whether or not any account was deleted, and skipped when
        // an error returns early.
        JOptionPane.showMessageDialog(null, "Users Deleted !!!!");
    }

    /**
     * Applies the same test to the user's remaining teacher links. The account is deleted when
     * there are no links or no linked institute has action "-1".
     */
    private void check_teacher(String Cleanup_usrid) {
        
        String delim = ",", res="";
        deployment.glbObj.tlvStr2 = " select action from trueguide.tteachertbl,trueguide.pinsttbl where tteachertbl.instid=pinsttbl.instid and tteachertbl.usrid='"+Cleanup_usrid+"' ";
        
        deployment.get_generic_ex("");
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        
        if (deployment.log.error_code == 2) {
            delete_user_fin(Cleanup_usrid);
            return;
        }
        
        if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        
        if (deployment.log.error_code == 0) {
            List action_lst = null;
            
            action_lst = (List) deployment.glbObj.genMap.get("1"); 
            
            res = String.join(delim, action_lst);
                
            if(res.contains("-1")){
                return;
            }else{
                delete_user_fin(Cleanup_usrid);
            }
        }
        
    }

    /**
     * Deletes one account row from tusertbl and prints the statement to standard output. On
     * failure it shows a message and returns, and the calling loop in clear_usertbl moves on to
     * the next user.
     */
    private void delete_user_fin(String Cleanup_usrid) {
        
        String q = "";
        q = "delete from trueguide.tusertbl where usrid='"+Cleanup_usrid+"' ";
        
        System.out.println("userdlt=="+q);
        deployment.non_select(q);
        
        if(deployment.log.error_code == 101){
            deployment.log.toastBox = true;
            JOptionPane.showMessageDialog(null, "No Internet Connection !!");
            return;
        }
        
        if(deployment.log.error_code != 0){
            JOptionPane.showMessageDialog(null, "Something Went Wrong !!");
            return;
        }
        
        if(deployment.log.error_code == 0){
            return;
        }
        
        
    }

    /**
     * Deletes the type row, and on success reloads the type table through jButton4 so the deleted
     * type disappears.
     */
    private void delete_type(String type) {
        
        String q = "";
        
        q = "delete from trueguide.pinsttypetbl where type='"+type+"'";
        deployment.non_select(q);
        
        
        if(deployment.log.error_code == 101){
            deployment.log.toastBox = true;
            JOptionPane.showMessageDialog(null, "No Internet Connection !!");
            return;
        }
        
        if(deployment.log.error_code != 0){
            JOptionPane.showMessageDialog(null, "Something Went Wrong !!");
            return;
        }
        
        if(deployment.log.error_code == 0){
            JOptionPane.showMessageDialog(null, "Type Deleted Sucessfully");
            jButton4.doClick();
            return;
        }
        
    }

    
}
