/*
 * Provides a Swing input panel laid out as a grid, with one row per gas (a name combo box, a moles
 * field and a temperature field) followed by rows for exit temperature and pressure. The values
 * live in gas, ngas, Tgas, Tegas and Pegas, and are updated in place when the user presses Enter
 * in a field or picks a name. The owner reads these fields or arrays directly. The name choices
 * come from Gas1.readGasNames, split on whitespace. In t2, indices 0 to n-1 hold moles, index n
 * holds the exit value and index n+1 holds pressure.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class girdiP3E extends JPanel implements ActionListener , ItemListener, Serializable 
{ 

   // input panel  *********************************
   int n1 ; // number of gases
   
   JPanel p1, p2;
   JPanel p3, p4;
   JPanel p;
   
   JLabel[] l1, l2;
   JTextField[] t1;
   
   JComboBox[] c2; // gas name
   JTextField[] t2; // inlet moles, then exit temperature and pressure
   JTextField[] t3;// temperature
   
   JLabel[]  jl;
   
   String[]  gas;

   double[]  ngas;
   double[]  Tgas;
   
   double Tegas;

   double Pegas;
   
   
   double[] a;
   
   
   // data input   ***************************************
   // ***************************************************************
   
   // heading of panel
   JLabel heading;
   // number of gases
   int n;
   
   

   // constructor   ***************************************
   // *****************************************************
  public girdiP3E (String[] gas1, double[] gas2, double[] gas3, 
                  double Te1, double Pe1, 
				  String title) 
 {
      // The Gas1 object is used only to fetch the list of selectable gas names.
      Gas1 gs = new Gas1("ch4");
	
		gas = new String[gas1.length];

		// Both arrays are sized from gas2, while the loop below indexes up to gas1.length, so gas2
		// and gas3 must be at least that long.
		ngas = new double[gas2.length];
		Tgas = new double[gas2.length];

		
		Tegas = Te1;
		
		Pegas = Pe1;
	    n1 = gas1.length;
		
		
		String[]  title1 = { "gas name", 
					 "inlet mole of the gas",
					 "inlet temperature of the gas degree K" };
						

		// jl[3] and jl[4] are relabeled by the owner when the mode changes.
		jl = new JLabel[7] ;
		jl[0] = new JLabel(title1[0]);
		jl[1] = new JLabel(title1[1]);
	   	jl[2] = new JLabel(title1[2]);
		jl[3] = new JLabel("exit temperature of the gas : "); 
		jl[4] = new JLabel("degree K ");
		jl[5] = new JLabel("pressure of the gas : "); 
		jl[6] = new JLabel("bar ");
		
		
		
		  // gas names
	     // ****************
		String str = gs.readGasNames();	
		 
		// Each whitespace-separated token becomes one combo box entry, so a name containing spaces
		// would split into several entries.
		StringTokenizer st = new StringTokenizer(str);
		String[] strt = new String[st.countTokens()];
	    int nn = 0;
		while(st.hasMoreTokens()) {
			strt[nn++] = st.nextToken();			
		}
		
   // set number of gases
   n = gas1.length;

   l1 = new JLabel[n];
   l2 = new JLabel[n];
   
   // t1 is allocated, but no field is ever stored in it.
   t1 = new JTextField[n+2 ];
    
    a = new double[n];
   
   // define heading
   heading = new JLabel(title);
   
    // define panels
   p1 = new JPanel();
   p2 = new JPanel();
   p3  = new JPanel();
   p4 = new JPanel();
   
   // There are n+3 rows: headings, n gas rows, the exit row and the pressure row, with 3 columns
   // each; for example, 10 gases give 13 rows.
   p4.setLayout (new GridLayout ( n+3, 3, 5, 5 ) );
   
   
   // gas name
   c2 =  new JComboBox[n];
   // inlet moles, exit temperature and pressure
   t2 = new JTextField[n+2];
   // temperature
   t3= new JTextField[n];
   
   
   // column headings
   	p4.add(jl[0]);
	p4.add(jl[1]); 
	p4.add(jl[2]);
	
	for (int i = 0; i< n1; i++) {
	
	gas[i] = gas1[i];
	ngas[i] = gas2[i];
	Tgas[i] = gas3[i];
	
	 c2[i] = new JComboBox  ( strt );
	 // The padding widens the initial field; Double.parseDouble trims surrounding whitespace, so
	 // the padded text still parses.
	 t2[i] = new JTextField ( ngas[i]+ "              " );
	 t3[i] = new JTextField ( Tgas[i]+ "              " );
     Font font3 = new Font("TimesRoman",Font.BOLD,14);
     t2[i].setFont(font3);
	 t3[i].setFont(font3);
	 
	 
	   // For a non-editable combo box, a name missing from the list leaves the selection
	   // unchanged, while gas[i] keeps the given name.
	   c2[i].setSelectedItem(gas[i]);
	   
	t2[i].addActionListener(this);
      
	 p4.add( c2[i] );
	 p4.add( t2[i] );
	 p4.add( t3[i] );

	 c2[i].addItemListener(this);
	 t2[i].addActionListener(this);
	 t3[i].addActionListener(this);
		
 	}// end of for
	
	// t2[n] holds a temperature or an energy, depending on the owner's mode.
	t2[n] = new JTextField (Tegas + "              ");
	t2[n+1] = new JTextField (Pegas+ "            ");
	
	
	p4.add(jl[3]);
	p4.add(t2[n]); // temperature of exit gas
	p4.add(jl[4]);
	
	p4.add(jl[5]);
	p4.add(t2[n+1]); // pressure of the  gas
	p4.add(jl[6]);
	 
	 
	t2[n].addActionListener(this);
	t2[n+1].addActionListener(this);
	 
   p = new JPanel() {
			public Dimension getPrefferedSize() {
				Dimension d = super.getPreferredSize();
				d.width = 200;
				d.height = 100;
				return d;
			}
   };

   p.add(p4, BorderLayout.NORTH);
   

   add(p);
   
   

}
   
   /**
   * 
   * Response to events
   * 
   */
   public void actionPerformed(ActionEvent e) {
		// Finds the gas row whose field fired, stores its parsed value and stops; non-numeric text
		// makes parseDouble throw before anything is stored.
		int i;
			
		for(i = 0; i<n; i++) {
		  if ( e.getSource() == t2[i] ) {
		   ngas[i]  = Double.parseDouble(t2[i].getText());
		  break;
		 }
		 
		 else if ( e.getSource() == t3[i] ) {
		   Tgas[i]  = Double.parseDouble(t3[i].getText());
		  break;
		 }
		}
		
		 // The exit field is always parsed into Tegas whatever the mode, so in heat mode Tegas
		 // holds an energy value.
		 if ( e.getSource() == t2[n] ) {
		 Tegas = Double.parseDouble(t2[n].getText());
			
		 }
		 else if ( e.getSource() == t2[n+1] ) {
		 Pegas = Double.parseDouble(t2[n+1].getText());
		 }
		
		repaint();
   }
   
   /**
   * 
   * Response to events
   * 
   */
   public void itemStateChanged(ItemEvent e) 
   {
       int i;
		
	   for (i = 0; i<n1; i++)
	   {
		   if ( e.getSource() == c2[i] ) 
		   {
				 // Writes into the shared gas array, so an owner holding the same reference sees
				 // the new name without re-reading it.
				 gas[i] = (String) c2[i].getSelectedItem();
				
		    	 break;
			}
	   }
		
   }
	
   /**
    * These getters return the internal arrays, not copies, so changes made by the caller alter the
    * panel's state.
    */
   public double[] readNgas () {
   	return ngas;
   }
   
   public double[] readTgas () {
   	return Tgas;
   }
   
   public String[] readgas () {
   	return gas;
   }
   
   

}
