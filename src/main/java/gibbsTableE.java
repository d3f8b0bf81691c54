/*
 * Builds a Swing applet, also runnable in a frame through main, that takes a gas mixture from a
 * girdiP3E input panel, hands it to a gibbs object and shows the equilibrium result as text. A
 * check box picks one of two modes. With caseT true, the exit temperature drives setgibbs, then
 * getEq, and delQ supplies Q. With caseT false, the same field is read as Q, and set_Q returns Te
 * before getEq runs. Each handler copies the panel's current values into the fields g1, gn1, gT,
 * Te, Pe and Qe before recalculating, then rebuilds the output with setArea. init must run first,
 * since it creates gp3, gib and output.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class gibbsTableE extends JApplet implements ActionListener, ItemListener  {

   /**
    * Index 0 is shown in caseText when caseT is true and index 1 when it is false.
    */
   String[] state = {  " exit temperature is given         ",
                       "   heat transfer is given           "};
   
   
   
  /**
   * Returns the report text: a header, one line per species with its formula and moles, then Q, Te
   * and Pe.
   */
  public String setArea () {
     String str = "";
	 str = str + "    Program : Dr. Alex Sample, \n";
	 str = str + "    Example University, Faculty of Sciences, Department of Studies\n";
	 str = str + "    e-mail : author@university.example\n";
	 str = str + "    =======================================================\n";
	// The row count comes from gib.n, so the rows follow gib's species arrays rather than g1.
	for(int j=0; j<gib.n.length; j++) {
			str = str + gib.gs[j].Formula+ "   " + gib.n[j][0] + "\n";
	}
	
	// Overwrites Qe with delQ, so in heat mode the Q shown is the value gib reports back, not the
	// typed entry.
	Qe = gib.delQ();
	str = str + "Q = " + Qe + " KJ/kmol\n";
	str = str + "Te = " + Te + "degree K\n";
	str = str + "Pe = " + Pe + "bar\n";
	
	
	str       = str + "---------------------------------";
	
		return str;
   }
   

   /**
    * Parallel arrays where index i gives a species name, its inlet moles and its inlet temperature
    * in K; both gp3 and gib start from these same arrays.
    */
   String[] g1 = { 
	   "ch4", "c2h6", "c3h8",  "co2", "o2", "n2", "h2o", "co", "no",  "no2" };
   double[] gn1 = {  
	   0.908,    0.059, 0.006, 0.018,  2.0525,    7.721309524,     0.0, 0.0, 0.0, 0.0};
   double[] gT = {
	   298.   ,   298.  ,   298.  ,  298 ,    298.   ,   298.  ,  298.,    298., 298., 298.};
   double Te = 1000.;
   /**
    * Pe is in bar; 1.01325 bar is one standard atmosphere.
    */
   double Pe = 1.01325;
   double Qe = 0. ;
   
    JPanel[] panel;
   JTextArea output; 
   gibbs gib;
   JButton b1;
 
    girdiP3E gp3;
   boolean caseT = true; // true: exit temperature is given, false: heat transfer is given
   	JCheckBox caseBox;
	JTextField caseText;
  
   
  public void init() {	 
	    gp3 = new girdiP3E (g1, gn1, gT, Te, Pe, "Gibbs free energy minimisation");
	    gib = new gibbs(g1, gn1, gT, Te, Pe);
	    // getEq must run before delQ and before setArea further down, since both read the solved
	    // state of gib.
	    gib.getEq();
        Qe =  gib.delQ();
   	
   	    caseBox = new JCheckBox ("exit temperature/energy output ? ", true);
	    caseBox.addItemListener(this);
		caseText = new JTextField(state[0]);
		Font font3 = new Font("TimesRoman",Font.BOLD,14);
		caseText.setFont(font3);
   	
	   
	   panel = new JPanel[2];
	   panel[1] = new JPanel(new FlowLayout());
	   panel[1].add(caseBox);
	   panel[1].add(caseText);
	   
	   JTabbedPane tp = new JTabbedPane();
	   
	    
		b1 = new JButton("Gibbs free energy minimisation");
	    b1.addActionListener(this);
	    // t2[gp3.n] is the exit temperature or energy field, so pressing Enter there also triggers
	    // a recalculation here.
	    gp3.t2[gp3.n].addActionListener(this);
		
	   
	   panel[0] = new JPanel ( new BorderLayout() );
	   output = new JTextArea(setArea() );
	   Font font = new Font("TimesRoman",Font.BOLD,14);
	   output.setFont(font);
	   
	   
	   panel[0].add( gp3 , BorderLayout.NORTH);
	   panel[0].add( panel[1] , BorderLayout.CENTER);
	   panel[0].add( b1   , BorderLayout.SOUTH);
	   
	  
	   tp.add("Input Panel", new JScrollPane( panel[0] ));
	   tp.add("Output Panel",new JScrollPane( output   ));
	   add(tp);
   }
   

   public void actionPerformed(ActionEvent e) {
     
	    if ( e.getSource() ==  b1 ) {
	        
	        // These assignments share gp3's arrays rather than copying them, so later edits in the
	        // panel change them in place.
	        g1 = gp3.gas;
			gn1 = gp3.ngas;
			gT  = gp3.Tgas;
			Pe = gp3.Pegas;
			
			if (caseT) {
			   // Temperature mode takes gp3.Tegas, the last value committed by pressing Enter in
			   // that field, while heat mode parses the field text directly.
			   Te = gp3.Tegas;
			   gib.setgibbs(g1, gn1, gT, Te, Pe) ;
			   gib.getEq();
               Qe =  gib.delQ();  
			}
			else {
			   Qe = Double.parseDouble( gp3.t2[gp3.n].getText() );
			   Te = gib.set_Q(g1, gn1, gT, Qe, Pe) ;
			   gib.getEq();
			}
		 }


		else if ( e.getSource() ==  gp3.t2[gp3.n] ) {
	        
	        g1 = gp3.gas;
			gn1 = gp3.ngas;
			gT  = gp3.Tgas;
			Pe = gp3.Pegas;
			
			if (caseT) {
			   Te = Double.parseDouble( gp3.t2[gp3.n].getText() );
			   gib.setgibbs(g1, gn1, gT, Te, Pe) ;
			   gib.getEq();
			   Qe =  gib.delQ();
			}
			else {
			   Qe = Double.parseDouble( gp3.t2[gp3.n].getText() );
			   Te = gib.set_Q(g1, gn1, gT, Qe, Pe) ;
			   gib.getEq();
			}
		 }
	      
	    // This runs for every action event, including events from neither source, and rebuilds the
	    // whole report.
	    output.setText(setArea());
		
		repaint();
		
     }// end of actionPerformed     

	 

   
 /**
  * Toggling the box switches mode, relabels the panel's exit row and recalculates at once. In heat
  * mode, Qe is taken from gp3.Tegas, the number last committed from that shared field.
  */
 public void itemStateChanged(ItemEvent e) {
		
		if(e.getSource() == caseBox) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				caseT = true;
				caseText.setText(state[0]);
				gp3.jl[3].setText("exit (equilibrium) temperature of the gas : ");
				gp3.jl[4].setText("derece K ");
				g1 = gp3.gas;
				gn1 = gp3.ngas;
				gT  = gp3.Tgas;
				Te = gp3.Tegas;  
				Pe = gp3.Pegas;
				gib.setgibbs(g1, gn1, gT, Te, Pe) ;
				gib.getEq();
                output.setText(setArea());
			}
			else {
			    caseT = false;
				caseText.setText(state[1]);
				gp3.jl[3].setText("energy output of the gas : ");
				gp3.jl[4].setText("KJ/kmol ");			
			
				
				g1 = gp3.gas;
				gn1 = gp3.ngas;
				gT  = gp3.Tgas;
				Qe = gp3.Tegas;
				Pe = gp3.Pegas;
				Te = gib.set_Q(g1, gn1, gT, Qe, Pe) ;
				gib.getEq();
                
				output.setText(setArea());				
			}
		}
	 
	     repaint();
}

	  /**
	   * Hosts the applet in a JFrame; init is called explicitly because no browser does so.
	   */
	  public static void main(String[] args) {
    JFrame frame = new JFrame("Gibbs free energy minimisation");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    JApplet applet = new gibbsTableE();
    frame.getContentPane().add(BorderLayout.CENTER, applet);
    applet.init();

    frame.pack();
    frame.setSize(new Dimension(1000, 600));
    frame.setVisible(true);
  }



}
