package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/** Reads an OziExplorer .map file: title, image, projection, PointNN, MMPXY/MMPLL and IWH lines. */
public final class MapFileReader {
    public static MapFile read(File file) throws IOException {
        List<String> lines = new ArrayList<>();
        Charset cs = Charset.isSupported("windows-1251") ? Charset.forName("windows-1251") : Charset.defaultCharset();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), cs))) {
            for (String l; (l = r.readLine()) != null; ) lines.add(l.trim());
        }
        if (lines.size() < 5 || !lines.get(0).startsWith("OziExplorer Map Data File")) throw new IOException("Not a .map file: " + file);
        MapFile map = new MapFile();
        map.path = file.getPath();
        map.title = lines.get(1);
        String image = lines.get(2);
        map.imageName = image.substring(Math.max(image.lastIndexOf('\\'), image.lastIndexOf('/')) + 1);
        map.datum = lines.get(4).split(",")[0].trim();
        List<double[]> mmpxy = new ArrayList<>(), mmpll = new ArrayList<>();
        int maxX = 0, maxY = 0;
        for (String l : lines) {
            String[] f = l.split(",", -1);
            for (int i = 0; i < f.length; i++) f[i] = f[i].trim();
            try {
                if (f[0].equals("Map Projection") && f.length > 1) {
                    map.projection = f[1];
                    map.mercator = f[1].equals("Mercator");
                } else if (f[0].startsWith("Point") && f.length > 11 && f[1].equals("xy") && !f[2].isEmpty() && !f[6].isEmpty()) {
                    double lat = Double.parseDouble(f[6]) + (f[7].isEmpty() ? 0 : Double.parseDouble(f[7]) / 60);
                    double lon = Double.parseDouble(f[9]) + (f[10].isEmpty() ? 0 : Double.parseDouble(f[10]) / 60);
                    if (f[8].equalsIgnoreCase("S")) lat = -lat;
                    if (f[11].equalsIgnoreCase("W")) lon = -lon;
                    map.points.add(new double[]{Double.parseDouble(f[2]), Double.parseDouble(f[3]), lat, lon});
                } else if (f[0].equals("MMPXY") && f.length > 3) {
                    int x = Integer.parseInt(f[2]), y = Integer.parseInt(f[3]);
                    mmpxy.add(new double[]{x, y});
                    maxX = Math.max(maxX, x);
                    maxY = Math.max(maxY, y);
                } else if (f[0].equals("MMPLL") && f.length > 3) {
                    mmpll.add(new double[]{Double.parseDouble(f[3]), Double.parseDouble(f[2])});
                } else if (f[0].equals("IWH") && f.length > 3) {
                    map.width = Integer.parseInt(f[2]);
                    map.height = Integer.parseInt(f[3]);
                }
            } catch (NumberFormatException e) {
                throw new IOException("Bad line in " + file + ": " + l, e);
            }
        }
        if (map.points.size() < 2 && mmpxy.size() >= 2 && mmpxy.size() == mmpll.size()) {
            map.points.clear();
            for (int i = 0; i < mmpxy.size(); i++)
                map.points.add(new double[]{mmpxy.get(i)[0], mmpxy.get(i)[1], mmpll.get(i)[0], mmpll.get(i)[1]});
        }
        if (map.width == 0) {
            map.width = maxX + 1;
            map.height = maxY + 1;
        }
        if (!map.calibrate()) throw new IOException("No usable calibration in " + file);
        return map;
    }
}
