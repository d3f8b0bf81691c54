/*
 * Drives the gibbsTableE applet through its text output and checks it against reference figures
 * with gibbsTest.ref. value() finds the number printed after a name, and each test reads values
 * first after init(), then again after an edited field fires an action event or a button is
 * clicked.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * Needs a display (xvfb-run): a JApplet cannot be made headless.
 */
class gibbsTableETest {

   static double value(gibbsTableE app, String name) {
      // The name must start a line and be followed by spaces, an optional "= ", then a number in
      // plain or E notation; group 2 is that number.
      Matcher m = Pattern.compile("(?m)^" + name + " +(= )?([-0-9.E]+)").matcher(app.output.getText());
      assertTrue(m.find(), name);
      return Double.parseDouble(m.group(2));
   }

   @Test
   void exitTemperatureGiven() {
      gibbsTableE app = new gibbsTableE();
      app.init();
      gibbsTest.ref(1.0619995, value(app, "CO2"));
      gibbsTest.ref(4.825e-7, value(app, "CO"));
      gibbsTest.ref(571548., value(app, "Q"));

      JTextField exit = app.gp3.t2[app.gp3.n];
      exit.setText("2000");
      exit.postActionEvent();
      gibbsTest.ref(1.0255976, value(app, "CO2"));
      gibbsTest.ref(0.0364024, value(app, "CO"));
      gibbsTest.ref(0.00642866, value(app, "NO"));
      gibbsTest.ref(136692., value(app, "Q"));
   }

   @Test
   void heatGiven() {
      gibbsTableE app = new gibbsTableE();
      app.init();
      // the exit field still holds 1000, now read as the heat
      app.caseBox.setSelected(false);
      gibbsTest.ref(2248.54, value(app, "Te"));

      JTextField exit = app.gp3.t2[app.gp3.n];
      exit.setText("0");
      exit.postActionEvent();
      gibbsTest.ref(2250.22, value(app, "Te"));

      exit.setText("300000");
      app.b1.doClick();
      gibbsTest.ref(1650.98, value(app, "Te"));
      // Q is checked to within 1 kJ here rather than by relative digits, because the exit
      // temperature was solved to reproduce this heat.
      assertEquals(300000., value(app, "Q"), 1.);
   }
}
