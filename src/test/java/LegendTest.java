/*
 * Paints the legend for four functions into an image and checks that the pixel at x 16, inside
 * each line at y 20i - 5, has that function's colour.
 */
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import org.junit.Test;

public class LegendTest
{
    @Test
    public void paintsEachColour()
    {
        UserFunction.setNFunc(4);
        BufferedImage image = new BufferedImage(144, 120, BufferedImage.TYPE_INT_RGB);
        new Legend().paint(image.getGraphics());
        for (int i = 1; i <= 4; i++)
        {
            assertEquals(UserFunction.getGraphColor()[i].getRGB(), image.getRGB(16, 20 * i - 5));
        }
    }
}
