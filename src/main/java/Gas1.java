import java.io.InputStream;
import java.util.Scanner;
import java.util.StringTokenizer;

/**
 * One gas of the GRI-Mech 3.0 data in gri30-nasa7.txt beside this class: its formula, its atoms of
 * c, h, o and n read off its name, and its NASA 7-coefficient polynomials.
 */
public class Gas1 {

   /**
    * Universal gas constant in kJ/(kmol K).
    */
   static final double R = 8.314462618;

   /**
    * The data lines of gri30-nasa7.txt: a name, then a1..a7 below 1000 K and a1..a7 above.
    */
   static String[] data = read();

   String Formula;
   /**
    * Atoms of c, h, o and n in one molecule, in that order.
    */
   int[] atoms = new int[4];
   double[] a = new double[14];

   public Gas1(String name) {
      Formula = name.toUpperCase();
      for (String line : data) {
         StringTokenizer st = new StringTokenizer(line);
         if (st.nextToken().equals(name)) {
            for (int i = 0; i < 14; i++) a[i] = Double.parseDouble(st.nextToken());
         }
      }
      for (int i = 0; i < name.length(); i++) {
         int k = "chon".indexOf(name.charAt(i));
         int m = i + 1;
         while (m < name.length() && Character.isDigit(name.charAt(m))) m++;
         atoms[k] += m > i + 1 ? Integer.parseInt(name.substring(i + 1, m)) : 1;
         i = m - 1;
      }
   }

   static String[] read() {
      InputStream in = Gas1.class.getResourceAsStream("gri30-nasa7.txt");
      String text = new Scanner(in).useDelimiter("\\A").next();
      return text.replaceAll("(?m)^#.*\n", "").split("\n");
   }

   /**
    * The names of all gases in the data, separated by spaces.
    */
   public String readGasNames() {
      String str = "";
      for (String line : data) str = str + new StringTokenizer(line).nextToken() + " ";
      return str;
   }

   /**
    * Molar enthalpy in kJ/kmol at T in K, enthalpy of formation included.
    */
   public double h(double T) {
      int o = T < 1000. ? 0 : 7;
      return R * T * (a[o] + a[o+1]*T/2 + a[o+2]*T*T/3 + a[o+3]*T*T*T/4 + a[o+4]*T*T*T*T/5 + a[o+5]/T);
   }

   /**
    * Molar entropy at 1 atm in kJ/(kmol K) at T in K.
    */
   public double s(double T) {
      int o = T < 1000. ? 0 : 7;
      return R * (a[o]*Math.log(T) + a[o+1]*T + a[o+2]*T*T/2 + a[o+3]*T*T*T/3 + a[o+4]*T*T*T*T/4 + a[o+6]);
   }
}
