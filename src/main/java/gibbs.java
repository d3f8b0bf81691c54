/**
 * Equilibrium of an ideal-gas mixture at the exit of a steady-flow burner, by minimising its Gibbs
 * free energy under conservation of the elements (the element-potential method of Gordon and
 * McBride, NASA RP-1311). Every row's gas may form; one with an element that the inlet lacks stays 0.
 */
public class gibbs {

   /**
    * Standard pressure of the gas data in bar.
    */
   static final double P0 = 1.01325;

   Gas1[] gs;
   /**
    * Exit kmol of each row's gas, in n[j][0].
    */
   double[][] n;

   // inlet kmol and temperature in K of each row, exit temperature in K and pressure in bar
   double[] n0, T0;
   double Te, Pe;

   public gibbs(String[] g, double[] n, double[] T, double Te, double Pe) {
      setgibbs(g, n, T, Te, Pe);
   }

   public void setgibbs(String[] g, double[] n, double[] T, double Te, double Pe) {
      gs = new Gas1[g.length];
      for (int j = 0; j < g.length; j++) gs[j] = new Gas1(g[j]);
      n0 = n;
      T0 = T;
      this.Te = Te;
      this.Pe = Pe;
   }

   /**
    * Puts the equilibrium composition at Te and Pe into n.
    */
   public void getEq() {
      int ns = gs.length;
      double[] b0 = new double[4];
      for (int j = 0; j < ns; j++)
         for (int k = 0; k < 4; k++) b0[k] += n0[j] * gs[j].atoms[k];

      // the elements that the inlet holds, and the gases made of them alone
      int m = 0;
      int[] el = new int[4];
      for (int k = 0; k < 4; k++) if (b0[k] > 0) el[m++] = k;
      boolean[] on = new boolean[ns];
      double[] g0 = new double[ns], ln = new double[ns];
      for (int j = 0; j < ns; j++) {
         on[j] = true;
         for (int k = 0; k < 4; k++) if (b0[k] == 0 && gs[j].atoms[k] > 0) on[j] = false;
         g0[j] = gs[j].h(Te) / (Gas1.R * Te) - gs[j].s(Te) / Gas1.R + Math.log(Pe / P0);
         ln[j] = Math.log(0.1 / ns);
      }
      double lnN = Math.log(0.1);

      for (int it = 0; it < 1000; it++) {
         // Newton step for the element potentials pi and the change of ln N (RP-1311, eq. 2.24 and 2.26)
         double[][] A = new double[m + 1][m + 2];
         double[] mu = new double[ns];
         double N = Math.exp(lnN);
         for (int i = 0; i < m; i++) A[i][m + 1] = b0[el[i]];
         A[m][m] = -N;
         A[m][m + 1] = N;
         for (int j = 0; j < ns; j++) {
            if (!on[j]) continue;
            double nj = Math.exp(ln[j]);
            mu[j] = g0[j] + ln[j] - lnN;
            for (int r = 0; r <= m; r++) {
               double ar = r < m ? gs[j].atoms[el[r]] : 1;
               for (int i = 0; i < m; i++) A[r][i] += ar * gs[j].atoms[el[i]] * nj;
               A[r][m] += ar * nj;
               A[r][m + 1] += ar * nj * (mu[j] - 1);
            }
         }
         double[] x = solve(A);
         double dlnN = x[m];

         double[] d = new double[ns];
         double big = 5 * Math.abs(dlnN), lam2 = 1, err = Math.abs(dlnN);
         for (int j = 0; j < ns; j++) {
            if (!on[j]) continue;
            d[j] = -mu[j] + dlnN;
            for (int i = 0; i < m; i++) d[j] += gs[j].atoms[el[i]] * x[i];
            if (ln[j] - lnN > -18.420681) {
               if (d[j] > 0) big = Math.max(big, d[j]);
            }
            else if (d[j] > dlnN) lam2 = Math.min(lam2, (lnN - ln[j] - 9.2103404) / (d[j] - dlnN));
            err = Math.max(err, Math.abs(d[j]));
         }
         double lam = Math.min(Math.min(1, 2 / big), lam2);
         for (int j = 0; j < ns; j++) ln[j] += lam * d[j];
         lnN += lam * dlnN;
         if (err < 1e-10) break;
      }

      n = new double[ns][1];
      for (int j = 0; j < ns; j++) n[j][0] = on[j] ? Math.exp(ln[j]) : 0;
   }

   /**
    * Gauss elimination with partial pivoting of the augmented matrix A; returns the solution.
    */
   static double[] solve(double[][] A) {
      int r = A.length;
      for (int c = 0; c < r; c++) {
         int p = c;
         for (int i = c + 1; i < r; i++) if (Math.abs(A[i][c]) > Math.abs(A[p][c])) p = i;
         double[] t = A[c]; A[c] = A[p]; A[p] = t;
         for (int i = c + 1; i < r; i++) {
            double f = A[i][c] / A[c][c];
            for (int k = c; k <= r; k++) A[i][k] -= f * A[c][k];
         }
      }
      double[] x = new double[r];
      for (int i = r - 1; i >= 0; i--) {
         x[i] = A[i][r];
         for (int k = i + 1; k < r; k++) x[i] -= A[i][k] * x[k];
         x[i] /= A[i][i];
      }
      return x;
   }

   /**
    * Heat in kJ that the gas gives off between the inlet and the last equilibrium at Te.
    */
   public double delQ() {
      double Q = 0;
      for (int j = 0; j < gs.length; j++) Q += n0[j] * gs[j].h(T0[j]) - n[j][0] * gs[j].h(Te);
      return Q;
   }

   /**
    * Finds the exit temperature between 300 K and 3500 K at which delQ() is Q, keeps it and returns it.
    */
   public double set_Q(String[] g, double[] n, double[] T, double Q, double Pe) {
      setgibbs(g, n, T, 300., Pe);
      double lo = 300., hi = 3500.;
      while (hi - lo > 1e-7) {
         Te = (lo + hi) / 2;
         getEq();
         if (delQ() > Q) lo = Te;
         else hi = Te;
      }
      return Te;
   }
}
