/*
 * Checks that each row offers the full gas list and that gibbs is built from the gas chosen
 * afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class girdiP3ETest {

   @Test
   void everyRowOffersAllGasesAndTheChosenOneIsSolvedFor() {
      String[] g = { "ch4", "o2", "n2" };
      girdiP3E gp3 = new girdiP3E(g, new double[] { 1., 2., 7.52 }, new double[] { 298., 298., 298. },
                                  1000., 1.01325, "test");
      for (int i = 0; i < g.length; i++) {
         assertEquals(15, gp3.c2[i].getItemCount());
         assertEquals(g[i], gp3.c2[i].getSelectedItem());
      }
      gp3.c2[0].setSelectedItem("h2");
      // Formula is the chosen name upper-cased, so "H2" shows the new selection reached gas.
      gibbs gib = new gibbs(gp3.gas, gp3.ngas, gp3.Tgas, gp3.Tegas, gp3.Pegas);
      assertEquals("H2", gib.gs[0].Formula);
   }
}
