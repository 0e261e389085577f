// Stand-in for the B4A runtime's File: DirAssets via the AssetManager, DirInternal = files dir; maps as properties, lists a line each.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Properties;

public class File {
    /** The marker that stands for the assets folder. */
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static boolean Exists(String dir, String fileName) {
        if (!ASSETS.equals(dir))
            return new java.io.File(dir, fileName).exists();
        try {
            openInput(dir, fileName).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Opens a file for reading; asset names are tried as given, then lower-cased as B4A stores them. */
    private static InputStream openInput(String dir, String fileName) throws IOException {
        if (!ASSETS.equals(dir))
            return new FileInputStream(new java.io.File(dir, fileName));
        try {
            return BA.applicationContext.getAssets().open(fileName);
        } catch (FileNotFoundException e) {
            String lower = fileName.toLowerCase(Locale.US);
            if (lower.equals(fileName))
                throw e;
            return BA.applicationContext.getAssets().open(lower);
        }
    }

    private static OutputStream openOutput(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir))
            throw new IOException("The assets folder is read-only: " + fileName);
        java.io.File file = new java.io.File(dir, fileName);
        java.io.File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs())
            throw new IOException("Cannot create " + parent);
        return new FileOutputStream(file);
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = openInput(dirSource, fileSource); OutputStream out = openOutput(dirTarget, fileTarget)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;)
                out.write(buffer, 0, n);
        }
    }

    public static boolean Delete(String dir, String fileName) {
        return !ASSETS.equals(dir) && new java.io.File(dir, fileName).delete();
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = openInput(dir, fileName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;)
                bytes.write(buffer, 0, n);
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        try (OutputStream out = openOutput(dir, fileName)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Reads a map written by WriteMap: keys and values come back as strings. */
    public static Map ReadMap(String dir, String fileName) throws IOException {
        Properties props = new Properties();
        try (Reader in = new InputStreamReader(openInput(dir, fileName), StandardCharsets.UTF_8)) {
            props.load(in);
        }
        LinkedHashMap<Object, Object> result = new LinkedHashMap<>();
        for (String key : props.stringPropertyNames())
            result.put(key, props.getProperty(key));
        Map map = new Map();
        map.setObject(result);
        return map;
    }

    /** Writes each entry as key=value (properties format); keys and values are stored as strings. */
    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        Properties props = new Properties();
        for (Object e : map.getObject().entrySet()) {
            java.util.Map.Entry<?, ?> entry = (java.util.Map.Entry<?, ?>) e;
            props.setProperty(String.valueOf(entry.getKey()), BA.ObjectToString(entry.getValue()));
        }
        try (Writer out = new OutputStreamWriter(openOutput(dir, fileName), StandardCharsets.UTF_8)) {
            props.store(out, null);
        }
    }

    /** Reads a list written by WriteList: one string item a line. */
    public static List ReadList(String dir, String fileName) throws IOException {
        String text = ReadString(dir, fileName);
        ArrayList<Object> items = new ArrayList<>();
        int start = 0;
        for (int end; (end = text.indexOf('\n', start)) >= 0; start = end + 1)
            items.add(text.substring(start, end));
        if (start < text.length())
            items.add(text.substring(start));
        List list = new List();
        list.setObject(items);
        return list;
    }

    public static void WriteList(String dir, String fileName, List list) throws IOException {
        StringBuilder text = new StringBuilder();
        for (Object item : list.getObject())
            text.append(BA.ObjectToString(item)).append('\n');
        WriteString(dir, fileName, text.toString());
    }
}
