/*
 * Checks gibbs against reference figures for one fuel gas in air and for air alone, with every
 * inlet row at 298 K.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class gibbsTest {

   String[] g = { "ch4", "c2h6", "c3h8", "co2", "o2", "n2", "h2o", "co", "no", "no2" };
   double[] T = { 298., 298., 298., 298., 298., 298., 298., 298., 298., 298. };

   /**
    * The reference figures hold 5 significant digits.
    */
   static void ref(double expected, double actual) {
      // The tolerance is relative to the expected value, so for 142095 kJ it allows about 7.1 kJ,
      // and an expected 0 would need an exact match.
      assertEquals(expected, actual, 5e-5 * Math.abs(expected));
   }

   @Test
   void pressureShiftsTheEquilibriumBothWays() {
      double[] n = { 0.908, 0.059, 0.006, 0.018, 2.0525, 7.721309524, 0., 0., 0., 0. };
      gibbs gib = new gibbs(g, n, T, 2000., 10.);
      gib.getEq();
      ref(1.0443385, gib.n[3][0]);
      ref(0.0176615, gib.n[7][0]);
      ref(0.0066828, gib.n[4][0]);
      ref(0.00429327, gib.n[8][0]);
      ref(142095., gib.delQ());
      // set_Q undoes delQ at the same pressure
      ref(2000., gib.set_Q(g, n, T, 142095., 10.));
   }

   @Test
   void elementAbsentFromTheInletIsLeftOut() {
      double[] air = { 0., 0., 0., 0., 2.0525, 7.721309524, 0., 0., 0., 0. };
      gibbs gib = new gibbs(g, air, T, 2000., 1.01325);
      gib.getEq();
      ref(2.0151806, gib.n[4][0]);
      ref(7.6840540, gib.n[5][0]);
      ref(0.0743832, gib.n[8][0]);
      ref(0.00012775, gib.n[9][0]);
      // Rows 0, 1, 2, 3, 6 and 7 each hold carbon or hydrogen, which this inlet lacks, so getEq
      // leaves them at exactly 0.
      for (int j : new int[] { 0, 1, 2, 3, 6, 7 }) assertEquals(0., gib.n[j][0]);
      ref(-561770., gib.delQ());
   }
}
