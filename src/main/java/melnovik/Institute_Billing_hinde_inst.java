/*
 * Lists institutes from trueguide.pinsttbl that have unittype 0 and status '1' in a table, and
 * lets the user mark selected ones hidden or visible through their insthide column. Pressing Load
 * All Insts sends a select through the shared deployment object and reads each result column back
 * from its genMap. It stores the columns in the Inst* and related lists and fills the table in the
 * same order, so a table row index is also an index into those lists. The update button relies on
 * that mapping: it takes instids by selected row, writes insthide for each one and then reloads.
 * Private helpers build and run insert statements for an institute's class and subject rows, and
 * create_view and insert_classes both read the class lists that load_classes fills, so
 * load_classes has to run first.
 */
package melnovik;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import redeploymentfinallib.RedeploymentFinalLib;

public class Institute_Billing_hinde_inst extends javax.swing.JFrame {

   /**
    * Same reference as Login.deployment when the frame is built. Every query here goes through it:
    * the SQL is written into glbObj.tlvStr2 or passed to non_select, log.error_code is checked
    * afterwards, and for selects the result is read from genMap.
    */
   public RedeploymentFinalLib deployment =Login.deployment;
    
    private Object jDateChooser3;
    List Binded_instid_lst=null;
    List Binded_instname_lst=null;
    List InstId_LStt =null;
    List InstName_Lstt =null;
    List id_lst =null;
    List year_lst =null;
    List type_lst =null;
    List description_lst =null;
    List state_lst =null;
    List univ_lst =null;
    List stream_lst =null;
    List insthide_lst =null;
    
    /**
     * Class columns filled by load_classes in srno order. insert_classes and create_view walk them
     * by a shared index.
     */
    List classid_lst =null;
    List classname_lst =null;
    List clstype_lst =null;
    List next_lst =null;
    List srno_lst =null;
    /**
     * billtype_lst, condition_lst and depdate_lst are refilled from result columns 5 to 7 of the
     * institute load, not by load_classes.
     */
    List billtype_lst =null;
    List condition_lst =null;
    List depdate_lst =null;
    
    /**
     * Columns of the last institute load, in table row order. The update handler indexes
     * Instinstid_lst by selected table rows, and these lists stay null until the first successful
     * load.
     */
    List Instinstid_lst =null;
    List Instinstname_lst =null;
    List Instexpiry_lst =null;
    List Insttype_lst =null;
    List Inststatus_lst =null;
    
    List Instdcsid_lst =null;
    List Instdcs_instid_lst =null;
    List Instdcs_classid_lst =null;
    List Instdcs_classname_lst =null;
    List Instdcs_subid_lst =null;
    List Instdcs_subname_lst =null;
    List Instdcs_subtype_lst =null;
    List Instdcs_subcat_lst =null;
    List Instdcs_sorder_lst =null;
    
    List nxtclassid_lst =null;
    List nxtclassname_lst =null;
    
    List Instcls_instclassid_lst =null;
    List Instcls_classid_lst =null;
    List Instcls_classname_lst =null;
    List Instcls_batchid_lst =null;
    List Instcls_batch_lst =null;
    List Instcls_next_lst =null;
    List Instcls_status_lst =null;
    
    List Bat_batchid_lst =null;
    List Bat_instid_lst =null;
    List Bat_status_lst =null;
    List Bat_year_lst =null;
    
    List Class_id_lst=new ArrayList();
    List Class_Name_lst=new ArrayList();
    List Class_Type_lst=new ArrayList();
    List Next_Class_Id_lst=new ArrayList();
    List Next_Class_Name_lst=new ArrayList();
    List Class_Ordr_lst=new ArrayList();
    
    String Current_batch_id="";
    
    /**
     * Queries_lst holds the subject inserts that Load_Subjects queues across every class of one
     * create_view call. Queries_lst2 holds the class inserts built by insert_classes, and each
     * list is cleared by its own caller before building.
     */
    List Queries_lst=new ArrayList();
    List Queries_lst2=new ArrayList();
    
    List Combo_Next_Class_Id_lst=new ArrayList();
    List Combo_Next_Class_Name_lst=new ArrayList();
    
    /**
     * Subject columns from the latest Load_Subjects call, overwritten for each class.
     */
    List Ssubid_lst=null;
    List Ssubname_lst=null;
    List Sclassid_lst=null;
    List Sdeptid_lst=null;
    List Stype_lst=null;
    List Ssubtype_lst=null;
    List Ssubcat_lst=null;
    List Ssubcode_lst=null;
    List Ssorder_lst=null;
    List Sord_lst=null;
    List Sshortname_lst=null;
    List Sisgrade_lst=null;
    
    public Institute_Billing_hinde_inst() {
        initComponents();
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      Dimension dim = toolkit.getScreenSize();
     
      pack();
      // pack first sizes the frame to its preferred layout; setSize to the screen size and then
      // the maximized state make it fill the screen.
      setSize(dim.width, dim.height);
      setExtendedState(JFrame.MAXIMIZED_BOTH);
      // Overrides the EXIT_ON_CLOSE set in initComponents, so the window close button does nothing
      // and the back icon is the way out of this frame.
      setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
      setLocationRelativeTo(null);
     // Replaces the placeholder label text with the host name held by the deployment log.
     jLabel26.setText("Connected IP : "+deployment.log.Hostname);
    }

  

    // //GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel2 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jComboBox1 = new javax.swing.JComboBox<>();
        jToggleButton1 = new javax.swing.JToggleButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setPreferredSize(new java.awt.Dimension(1360, 720));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/back_btn.png"))); // NOI18N
        jLabel3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel3MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 60, -1));

        jLabel4.setBackground(new java.awt.Color(102, 102, 102));
        jLabel4.setFont(new java.awt.Font("Lato", 1, 24)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("INSTITUTE TYPE MANAGEMENT");
        
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 0, 427, -1));

        jLabel26.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel26.setForeground(new java.awt.Color(255, 255, 255));
        jLabel26.setText("Connected IP :");
        jPanel2.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(1030, 0, 270, 30));

        jButton3.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jButton3.setForeground(new java.awt.Color(0, 51, 102));
        jButton3.setText("Load All Insts");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 150, 30));

        jTable2.setFont(new java.awt.Font("Lato", 0, 14)); // NOI18N
        jTable2.setForeground(new java.awt.Color(0, 51, 102));
        // All five columns are read-only, so rows come only from the load handler.
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SL NO", "TYPE", "INST_ID", "INST NAME", "VISIBILITY"
            }
        ) {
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
        });
        jScrollPane3.setViewportView(jTable2);
        if (jTable2.getColumnModel().getColumnCount() > 0) {
            jTable2.getColumnModel().getColumn(0).setMinWidth(50);
            jTable2.getColumnModel().getColumn(0).setMaxWidth(80);
            jTable2.getColumnModel().getColumn(1).setMinWidth(80);
            jTable2.getColumnModel().getColumn(1).setMaxWidth(150);
            jTable2.getColumnModel().getColumn(2).setMinWidth(120);
            jTable2.getColumnModel().getColumn(2).setMaxWidth(150);
        }

        jPanel2.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 1320, 580));

        jComboBox1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        // Index 0 is a prompt: loading treats it as no filter, while the update handler rejects
        // it. Index 1 maps to insthide '1' and index 2 to '0'.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECT INST VISIBILITY", "HIDE", "UN-HIDE" }));
        jPanel2.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 60, 220, 30));

        jToggleButton1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jToggleButton1.setText("UPDATE VISIBILITY");
        jToggleButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jToggleButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 60, -1, 30));

        jScrollPane1.setViewportView(jPanel2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1360, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
        );

        pack();
    }// //GEN-END:initComponents

    private void jLabel3MouseClicked(java.awt.event.MouseEvent evt) {
    // Opens a new Institute_Billing frame and hides this one rather than disposing it.
    Institute_Billing m=new Institute_Billing();
    m.setVisible(true);
    setVisible(false);
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
    String fltr="";
    DefaultTableModel model1=(DefaultTableModel)jTable2.getModel();
       // Removes row 0 until none are left, so each load starts from a blank table.
       while(model1.getRowCount()>0)
       {
      model1.removeRow(0);        
       }
       int indd=jComboBox1.getSelectedIndex();
       // The combo index picks an extra where clause: 0, or no selection, lists every institute, 1
       // adds insthide='1' and 2 adds insthide='0'.
       if(indd<=0)
       {
         fltr="";
       }
       else
       {
          if(indd==1)
          {
          fltr=" and insthide='1'";    
          }
          if(indd==2)
          {
           fltr=" and insthide='0'";    
          }
       }
     
      deployment.glbObj.tlvStr2=" select instid,instname,expiry,type,billtype,condition,depdate,insthide"
              + " from trueguide.pinsttbl where unittype=0 and "
              + " status='1' "+fltr+" order by instname";
      deployment.get_generic_ex("");
     
        // Code 101 means no connection and 2 an empty result; any other nonzero code is a general
        // failure. Every case returns before the lists change, leaving the table as cleared above.
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        } else if (deployment.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        } else if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        } 
   if(deployment.log.error_code==0)
   {
 
      // Drops the previous result references before taking the new ones. The class lists from
      // load_classes are dropped here too and stay null until load_classes runs again.
      depdate_lst= null;
      condition_lst= null;
      billtype_lst= null;
      srno_lst= null;
      next_lst= null;
      clstype_lst= null;
      classname_lst= null;
      classid_lst= null;
      
      insthide_lst= null;
      
      Insttype_lst= null;
      Instexpiry_lst= null;
      Instinstname_lst= null;
      Instinstid_lst= null;
      
     // The select names eight columns, and they are read back under keys "1" to "8" in the same
     // order, so changing the select list means renumbering these reads.
     Instinstid_lst=(List)deployment.glbObj.genMap.get("1");
     Instinstname_lst=(List)deployment.glbObj.genMap.get("2");
     Instexpiry_lst=(List)deployment.glbObj.genMap.get("3");
     Insttype_lst=(List)deployment.glbObj.genMap.get("4");
    
     billtype_lst=(List)deployment.glbObj.genMap.get("5");
     condition_lst=(List)deployment.glbObj.genMap.get("6");
     depdate_lst=(List)deployment.glbObj.genMap.get("7");
     insthide_lst=(List)deployment.glbObj.genMap.get("8");
     
     
     String created_date="";
     String hide="";
     // Each result row becomes one table row with a 1-based serial number. insthide "0" shows as
     // Un-Hided and any other value as Hided, so a third result row with insthide 1 shows 3 and
     // Hided.
     for(int j=0;j<Instinstid_lst.size();j++)
     {
     
       
         
     if(depdate_lst.get(j).toString().equalsIgnoreCase("01-01-0001"))
     {
       created_date="NA";   
     }
     else
     {
       created_date=depdate_lst.get(j).toString();  
     }
     if(insthide_lst.get(j).toString().equalsIgnoreCase("0"))
     {
     hide="Un-Hided"; 
     }
     else
     {
       hide="Hided";  
     }
     model1.addRow(new Object [] { j+1,Insttype_lst.get(j).toString(),Instinstid_lst.get(j).toString(),Instinstname_lst.get(j).toString(),hide});  
     }
    
    
   }

}

    private void jToggleButton1ActionPerformed(java.awt.event.ActionEvent evt) {
    
   String q="";
   String insthide="";
    // Nothing is written unless at least one row is selected and a visibility other than the
    // prompt is chosen.
    int selectedRowCount = jTable2.getSelectedRows().length;
         if(selectedRowCount<=0)
         {
           JOptionPane.showMessageDialog(null,"Please Select Institutes");    
              return;
         }
         
         int indd=jComboBox1.getSelectedIndex();
      if(indd<=0)
      {
        JOptionPane.showMessageDialog(null,"Please Select Visibility");   
        return;
      }
      if(indd==1)
      {
        insthide="1";  
      }
      if(indd==2)
      {
        insthide="0";  
      }
         
         int selectedRows[] = jTable2.getSelectedRows();
    // Selected view rows index straight into Instinstid_lst because the table has no sorter and
    // rows were added in list order. Example: rows 0 and 2 selected with HIDE give two update
    // statements setting insthide '1', joined by semicolons into one string.
    for (int i = 0; i < selectedRows.length; i++) 
    {
       String instid=Instinstid_lst.get(selectedRows[i]).toString();
       q=q+"update trueguide.pinsttbl set insthide='"+insthide+"'"
               + " where instid='"+instid+"'; ";
    }
    // All the updates go in one non_select call, and its error code decides which message is
    // shown.
    deployment.non_select(q);    
      if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: "+deployment.log.error_code);
            return;
        } 
         if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Failed"+deployment.log.error_code);
            return;
        } 
       if(deployment.log.error_code==0)
       {  
           JOptionPane.showMessageDialog(null, "Bill Type Updated Sucessfully");
           // Reloads through the load button, which reuses the combo choice as its filter, so
           // after HIDE only hidden institutes are listed.
           jButton3.doClick();
         return;  
       }
    }

    private void jTable2MouseClicked(java.awt.event.MouseEvent evt) {
       int row=jTable2.getSelectedRow();
       // A click that leaves no row selected gives index -1.
       if(row<0)
       {
         return;  
       }
       if(billtype_lst.get(row).toString().equalsIgnoreCase("NA"))
       {
         
       }
       
    }


    public static void main(String args[]) {
     
        // Switches to Nimbus if it is installed; any failure is only logged and the default look
        // stays.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Institute_Billing_hinde_inst.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Institute_Billing_hinde_inst.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Institute_Billing_hinde_inst.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Institute_Billing_hinde_inst.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        
        // Builds and shows the frame on the event dispatch thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Institute_Billing_hinde_inst().setVisible(true);
            }
        });
    }

  private void load_classes(String insttyp) {

        // Fetches every class of one institute type, ordered by srno.
        deployment.glbObj.tlvStr2=" select classid,classname,type,next,srno"
                 + " from trueguide.pclasstbl where type='"+insttyp+"' order by srno";
              
          deployment.get_generic_ex(""); 
            
             // Returns without touching the class lists on any error code, so they keep their
             // previous values.
             if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return ;
        } else if (deployment.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            return ;
        } else if (deployment.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return ;
        } 
        if (deployment.log.error_code == 0) {
            
          
           
            srno_lst=null;
            next_lst=null;
            clstype_lst=null;
            classname_lst=null;
            classid_lst=null;
           
         // The five select columns map to keys "1" to "5", and the lists share one index per
         // class.
         classid_lst=(List)deployment.glbObj.genMap.get("1");
         classname_lst=(List)deployment.glbObj.genMap.get("2");
         clstype_lst=(List)deployment.glbObj.genMap.get("3");
         next_lst=(List)deployment.glbObj.genMap.get("4");
         srno_lst=(List)deployment.glbObj.genMap.get("5");
         
        }
    
    }

    /**
     * Queues one tinstdcstbl insert per subject of classid into Queries_lst and returns true. On
     * any error, including a class with no subjects, it shows a dialog, adds nothing and returns
     * false.
     */
    private boolean Load_Subjects(String instid,String classid,String classname) {
    String q="";
      deployment.glbObj.tlvStr2="select subid,subname,classid,deptid,type,subtype,subcat,subcode,sorder,ord,shortname,isgrade"
              + " from trueguide.psubtbl where classid='"+classid+"' order by sorder";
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
 
            Sisgrade_lst=null;
            Sshortname_lst=null;
            Sord_lst=null;
            Ssorder_lst=null;
            Ssubcode_lst=null;
           
            Ssubcat_lst=null;
            Ssubtype_lst=null;
            Stype_lst=null;
            Sdeptid_lst=null;
            Sclassid_lst=null;
            Ssubname_lst=null;
            Ssubid_lst=null;
            
         Ssubid_lst=(List)deployment.glbObj.genMap.get("1");
         Ssubname_lst=(List)deployment.glbObj.genMap.get("2");
         Sclassid_lst=(List)deployment.glbObj.genMap.get("3");
         Sdeptid_lst=(List)deployment.glbObj.genMap.get("4");
         Stype_lst=(List)deployment.glbObj.genMap.get("5");
         
         Ssubtype_lst=(List)deployment.glbObj.genMap.get("6");
         Ssubcat_lst=(List)deployment.glbObj.genMap.get("7");
         Ssubcode_lst=(List)deployment.glbObj.genMap.get("8");
         Ssorder_lst=(List)deployment.glbObj.genMap.get("9");
         Sord_lst=(List)deployment.glbObj.genMap.get("10");
         Sshortname_lst=(List)deployment.glbObj.genMap.get("11"); 
         Sisgrade_lst=(List)deployment.glbObj.genMap.get("12");
         
         String subcat="";
          String stype="";
           String subid="";
           // An empty subtype or subcat becomes "-1" in the insert, and sorder is always written
           // as '0'. A subject with an empty subtype and subcat 3 yields the values (instid,
           // classid, subid, '-1', '3', '0').
           for(int i=0;i<Ssubid_lst.size();i++)
           {
              subid=Ssubid_lst.get(i).toString();
              if(Ssubtype_lst.get(i).toString().isEmpty())
              {
                stype="-1";
              } 
              else
              {
                  stype=Ssubtype_lst.get(i).toString();
              }
               if(Ssubcat_lst.get(i).toString().isEmpty())
              {
                  subcat="-1";
              }
              else
              {
                  subcat=Ssubcat_lst.get(i).toString();
              }
            q="insert into trueguide.tinstdcstbl (instid,classid,subid,subtype,subcat,sorder) values"
            + " ('"+instid+"','"+classid+"','"+subid+"','"+stype+"','"+subcat+"','0')";
            Queries_lst.add(q);     
           }
            return true;  
        }
                return false;
  
      }

    private void load_Insts() {
      
    }
    private void create_view(String instid,String insttyp) {
    boolean check=false;
    String classid="";
    String classname="";
     load_classes(insttyp);    
     // Cleared after load_classes, so the queue holds only subject inserts for this call's
     // classes.
     Queries_lst.clear();
     // Stops at the first class whose subjects fail to load, and check then stays false.
     for(int i=0;i<classid_lst.size();i++)
     {
     classid=classid_lst.get(i).toString(); 
     classname=classname_lst.get(i).toString();
     System.out.println("classid==="+classid);
     check=Load_Subjects(instid,classid,classname);
      System.out.println("check====="+check);
    if(!check)
    {
      if(check==false)
      {
          break;
      }
    }
     }
     // Nothing is written unless every class loaded its subjects. With no classes at all, check
     // stays false and the method returns without a message.
     if(check)
     {
     
     }
     else
     {
       return;   
     }
     if(check)
     {
       // Inserts run one at a time and stop at the first error, so statements already run before
       // it stay applied.
       for(int j=0;j<Queries_lst.size();j++)
       {
         deployment.non_select(Queries_lst.get(j).toString());  
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
             return ;
        } 
            if (deployment.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "Something Went Wrong");
                return ;
            } 
       }
            if (deployment.log.error_code == 0) {
                JOptionPane.showMessageDialog(null, "View Created Sucessfully");
                return ;
            } 
     } 
    }

    /**
     * Writes one tinstclasstbl row per class from the last load_classes call, copying that class's
     * next value and fixing atttype at '0'. With classes A then B this gives two inserts that
     * share instid, batchid and batch.
     */
    private void insert_classes(String instid,String batchid,String batch) {
    String q="";
    String classid="";
    String next="";
    Queries_lst2.clear();
    for(int i=0;i<classid_lst.size();i++)
    {
      classid=classid_lst.get(i).toString();
      next=next_lst.get(i).toString();
      
      q="insert into trueguide.tinstclasstbl(instid,classid,batchid,batch,next,atttype)"
      + " values('"+instid+"','"+classid+"','"+batchid+"','"+batch+"','"+next+"','0')";
      Queries_lst2.add(q);
    }
    
    // Each statement is printed and run separately. The first failure shows a dialog and skips the
    // rest, leaving earlier rows in place.
    for(int j=0;j<Queries_lst2.size();j++)
    {
      System.out.println(j+"= Query=== "+Queries_lst2.get(j).toString());
       deployment.non_select(Queries_lst2.get(j).toString());
        if (deployment.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
             return ;
        } 
            if (deployment.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "Something Went Wrong");
                return ;
            } 
    }
            if (deployment.log.error_code == 0) {
                JOptionPane.showMessageDialog(null, "Batch Created Sucessfully");
                return ;
            } 
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton3;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTable jTable2;
    private javax.swing.JToggleButton jToggleButton1;
    // End of variables declaration//GEN-END:variables
}
