/*
 * Checks what the drawing panel paints by rendering it into an image and counting red pixels along
 * segments given in the model's world coordinates. Each test takes its positions from model fields
 * rather than from pixel numbers. The tests cover the beam near the detector, one rotor's angle
 * arrow and the photon dot, each shown and hidden.
 */
package Ralnolix.Zeno.QuantumZenoEffect_pkg;

import static Ralnolix.Zeno.QuantumZenoEffect_pkg.Gui.*;
import static org.junit.Assert.*;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** What the drawing panel shows, read from its pixels at places computed from the model. */
public class DrawingTest extends ProgramTest {

  /** How many red pixels lie on the segment between the two world points. */
  private int redBetween(double x0, double y0, double x1, double y1) {
    BufferedImage image = paint(view.panelDibujo);
    AffineTransform world = view.panelDibujo.getWorldTransform();
    // The panel's world transform maps model coordinates to pixels. Both ends must land inside the
    // panel, because getRGB throws for points outside the image.
    Point2D from = world.transform(new Point2D.Double(x0, y0), null);
    Point2D to = world.transform(new Point2D.Double(x1, y1), null);
    int red = 0;
    // Forty-one evenly spaced samples, both ends included, so the count ranges from 0 to 41.
    // Positions are truncated to whole pixels.
    for (int k = 0; k <= 40; k++) {
      int rgb = image.getRGB((int) (from.getX() + (to.getX() - from.getX()) * k / 40),
          (int) (from.getY() + (to.getY() - from.getY()) * k / 40));
      if ((rgb >> 16 & 255) > 80 && (rgb >> 8 & 255) < 60 && (rgb & 255) < 60)
        red++;
    }
    return red;
  }

  @Test
  public void theBeamReachesTheDetectorOnlyWithThePolarizersOn() {
    assertTrue(redBetween(-9, 0, -8.1, 0) > 0);
    assertEquals(0, redBetween(9.9, 0, 10.7, 0));
    clickAndDismiss(view.HPolarizersCB);
    assertTrue(redBetween(9.9, 0, 10.7, 0) > 0);
    clickAndDismiss(view.HPolarizersCB);
    assertEquals(0, redBetween(9.9, 0, 10.7, 0));
  }

  @Test
  public void angleArrowsShowTheModelsAngles() {
    double x = model.AnglePolX[3], y = model.AnglePolY[3], r = 0.8 * model.SizeRPX;
    // The arrow is 0.8·SizeRPX long from the rotor's center and points at 45°. While angles are
    // hidden, no sample on it may be red.
    assertEquals(0, redBetween(x, y, x + r * Math.cos(Math.PI / 4), y + r * Math.sin(Math.PI / 4)));
    click(view.AnglePolCB);
    assertEquals(Math.PI / 4, model.alpha[3], 1e-9); // three cumulative 15° steps
    assertTrue(redBetween(x, y, x + r * Math.cos(Math.PI / 4), y + r * Math.sin(Math.PI / 4)) > 10);
    // Starting a third of the way out keeps the arrow's shared starting point out of this
    // horizontal sample.
    assertEquals(0, redBetween(x + r / 3, y, x + r, y)); // not horizontal
    click(view.AnglePolCB);
    assertEquals(0, redBetween(x, y, x + r * Math.cos(Math.PI / 4), y + r * Math.sin(Math.PI / 4)));
  }

  @Test
  public void photonsShowADotInsteadOfTheBeam() {
    click(view.PhotonRB);
    for (int i = 0; i < 25; i++)
      click(view.Step);
    double x = model.Photon_X;
    // Twenty-five photon steps put the dot at x = −2. The sample line at y = 0.2 crosses the dot,
    // and the beam is no longer drawn at the left end.
    assertEquals(-2, x, 1e-9);
    assertTrue(redBetween(x - 0.3, 0.2, x + 0.3, 0.2) > 0);
    assertEquals(0, redBetween(-9, 0, -8.1, 0));
  }
}
