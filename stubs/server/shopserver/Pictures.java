// Stand-in shop server: the shop's pictures (no art here). The picture code (getCaptcha?verify=CODE) is drawn from
// the code the app sends; each picture path that the store names is a placeholder, one solid shape.
package shopserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

class Pictures {

    /** 图片验证码: the code in dark text on a light ground. */
    static byte[] captcha(String code) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x333333));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        g.drawString(code, 18, 29);
        return png(img);
    }

    /** A placeholder: one disc on white, its colour taken from the path, so that pictures tell apart. */
    static byte[] placeholder(String path) {
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 200);
        g.setColor(Color.getHSBColor((path.hashCode() & 0xFFFF) / 65536f, 0.5f, 0.85f));
        g.fillOval(20, 20, 160, 160);
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
