// MBO server replacement (stubs/): the files it serves (uploads, placeholder pictures, posters, PDF, RTF).
package mboserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * MBO server replacement (stubs/): the files it serves under files/. Uploaded files, placeholder
 * pictures for the seed's names (a solid PNG, its colour taken from the name), and the documents it
 * makes: a house's JPEG poster (ImageIO) and PDF sheet (written by hand, text in the viewer's
 * STSong-Light font), and RTF documents.
 */
final class Docs {
    private static final Map<String, byte[]> placeholders = new ConcurrentHashMap<>();
    private static final Pattern HOUSE_FILE = Pattern.compile("house-(\\d+)\\.(pdf|jpg)");

    /** The file at files/name: a kept one, a house's current poster, or a placeholder picture. */
    static Store.File file(String name) throws IOException {
        Store.File f = Store.get().files.get(name);
        Matcher m = HOUSE_FILE.matcher(name);
        if (f == null && m.matches()) {
            JSONObject h = Store.get().house(Integer.parseInt(m.group(1)));
            JSONArray brokers = h == null ? null : h.getJSONArray("brokers");
            if (h != null) {
                JSONObject contact = Store.get().user(brokers.isEmpty() ? h.getIntValue("ownerId") : brokers.getIntValue(0));
                f = new Store.File(m.group(2).equals("pdf") ? pdf(h, contact) : poster(h, contact), type(name));
            }
        } else if (f == null && name.endsWith(".png")) {
            // Any .png name that was never uploaded gets a solid 160x120 picture generated here
            // and cached per name, so a request for a missing picture still returns an image in
            // this stub.
            f = new Store.File(placeholders.computeIfAbsent(name, Docs::png), "image/png");
        }
        return f;
    }

    static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png":
            case "gif":
                return "image/" + ext;
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "pdf":
            case "rtf":
                return "application/" + ext;
            default:
                return "application/octet-stream";
        }
    }

    /** A colour of its own for each name (the hash is mixed so that similar names differ). */
    private static Color colour(String name) {
        int h = name.hashCode() * 0x45d9f3b;
        h ^= h >>> 15;
        return Color.getHSBColor((h & 0xffff) / 65536f, 0.45f, 0.85f);
    }

    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(colour(name));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        return write(img, "png");
    }

    private static byte[] write(BufferedImage img, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A 600x900 JPEG: four of the house's pictures and a band with its figures and the contact. */
    static byte[] poster(JSONObject h, JSONObject contact) throws IOException {
        BufferedImage img = new BufferedImage(600, 900, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 900);
        JSONArray pics = h.getJSONArray("picture");
        for (int i = 0; i < 4; i++) {
            String url = pics.isEmpty() ? "house-" + h.getIntValue("id") : pics.getString(i % pics.size());
            String name = url.substring(url.lastIndexOf('/') + 1);
            Store.File f = Store.get().files.get(name);
            BufferedImage pic = f == null ? null : picture(f);
            int x = 20 + (i % 2) * 285, y = 20 + (i / 2) * 285;
            if (pic != null) {
                g.drawImage(pic, x, y, 275, 275, null);
            } else {
                g.setColor(colour(name));
                g.fillRect(x, y, 275, 275);
            }
        }
        g.setColor(new Color(0x1565C0));
        g.fillRect(0, 600, 600, 300);
        g.setColor(Color.WHITE);
        List<String> text = new ArrayList<>();
        String title = lines(h, contact).get(0);
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, 28);
        if (font.canDisplayUpTo(title) == -1) {
            text.add(title);
        }
        text.add("No." + h.getIntValue("id") + "   " + ascii(h.getString("extensive")) + " m2");
        text.add(ascii(h.getString("monthRent")) + " CNY / month");
        text.add(ascii(h.getString("rent")) + " CNY / m2 / month");
        text.add("Tel " + (contact == null ? "" : contact.getString("mobilePhone")));
        g.setFont(font);
        for (int i = 0; i < text.size(); i++) {
            g.drawString(text.get(i), 30, 650 + i * 55);
        }
        g.dispose();
        return write(img, "jpg");
    }

    /** An uploaded picture, or null when it isn't one ImageIO reads. */
    private static BufferedImage picture(Store.File f) {
        try {
            return ImageIO.read(new ByteArrayInputStream(f.bytes));
        } catch (IOException e) {
            return null;
        }
    }

    private static String ascii(String s) {
        return s == null ? "" : s.replaceAll("[^\\x20-\\x7e]", "");
    }

    private static String s(Object v) {
        return v == null ? "" : v.toString();
    }

    /** The text of a house's sheet: title line first. */
    static List<String> lines(JSONObject h, JSONObject contact) {
        JSONObject b = Store.get().building(h.getIntValue("buildingId"));
        List<String> l = new ArrayList<>();
        l.add(b.getString("officeBuildingName") + " " + s(h.get("pedestal")) + " " + s(h.get("housesTitle")));
        l.add("商圈：" + b.getString("businessDistrictName") + " / " + s(b.get("entryName")));
        l.add("地址：" + s(b.get("address")));
        l.add("面积：" + s(h.get("extensive")) + "平方米    可容纳：" + h.getIntValue("capacity") + "人");
        l.add("租金：" + s(h.get("monthRent")) + "元/月（" + s(h.get("rent")) + "元/平方米/月）");
        l.add("装修：" + ("2".equals(h.getString("renovation")) ? "毛坯" : "精修") + "    朝向：" + s(h.get("roomOrientation")));
        l.add("楼层：" + s(h.get("floor")) + "    格局：" + s(h.get("patternDescription")));
        l.add("核心卖点：" + s(h.get("coreBuying")));
        if (contact != null) {
            l.add("联系人：" + contact.getString("nickName") + "  " + contact.getString("mobilePhone"));
        }
        return l;
    }

    /** One A4 page: the house's text and its poster below it. */
    static byte[] pdf(JSONObject h, JSONObject contact) throws IOException {
        StringBuilder c = new StringBuilder("BT /F1 20 Tf 50 790 Td ");
        for (String line : lines(h, contact)) {
            c.append('<');
            for (char ch : line.toCharArray()) {
                c.append(String.format("%04X", (int) ch));
            }
            c.append("> Tj /F1 13 Tf 0 -26 Td ");
        }
        c.append("ET q 240 0 0 360 177 50 cm /Im1 Do Q");
        byte[] jpg = poster(h, contact);
        List<byte[]> objects = new ArrayList<>();
        objects.add(ascii8("<< /Type /Catalog /Pages 2 0 R >>"));
        objects.add(ascii8("<< /Type /Pages /Kids [3 0 R] /Count 1 >>"));
        objects.add(ascii8("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                + " /Resources << /Font << /F1 5 0 R >> /XObject << /Im1 8 0 R >> >> >>"));
        objects.add(stream("", ascii8(c.toString())));
        objects.add(ascii8("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H"
                + " /DescendantFonts [6 0 R] >>"));
        objects.add(ascii8("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /DW 1000 /W [1 95 500]"
                + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>"));
        objects.add(ascii8("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
                + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"));
        objects.add(stream("/Type /XObject /Subtype /Image /Width 600 /Height 900 /ColorSpace /DeviceRGB"
                + " /BitsPerComponent 8 /Filter /DCTDecode ", jpg));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ascii8("%PDF-1.4\n"));
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            out.write(ascii8((i + 1) + " 0 obj\n"));
            out.write(objects.get(i));
            out.write(ascii8("\nendobj\n"));
        }
        int start = out.size();
        out.write(ascii8(xref + "trailer << /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n"));
        return out.toByteArray();
    }

    private static byte[] stream(String dict, byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ascii8("<< " + dict + "/Length " + data.length + " >>\nstream\n"));
        out.write(data);
        out.write(ascii8("\nendstream"));
        return out.toByteArray();
    }

    private static byte[] ascii8(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    /** An RTF document: a bold title and one paragraph a line. */
    static byte[] rtf(String title, List<String> lines) {
        StringBuilder s = new StringBuilder("{\\rtf1\\ansi\\ansicpg936\\deff0{\\fonttbl{\\f0\\fnil\\fcharset134 SimSun;}}\\f0\\fs24\n");
        s.append("{\\b\\fs36 ").append(rtfText(title)).append("}\\par\\par\n");
        for (String line : lines) {
            s.append(rtfText(line)).append("\\par\n");
        }
        return s.append('}').toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static String rtfText(String text) {
        StringBuilder s = new StringBuilder();
        for (char ch : text.toCharArray()) {
            if (ch == '\\' || ch == '{' || ch == '}') {
                s.append('\\').append(ch);
            } else if (ch > 127) {
                s.append("\\u").append((int) (short) ch).append('?');
            } else {
                s.append(ch);
            }
        }
        return s.toString();
    }
}
