/*
 * Part of the backend stand-in (see Backend): the tables, loaded fresh from the seed files
 * (<dataDir>/<table>.json, each a JSON array of records named as the app's entities name them),
 * the files under <dataDir> served by path, and the uploads.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class Store {
    private final File dataDir;
    /** The data folder's canonical path, which served files must lie under. */
    private final String canonicalDataDir;
    private final Map<String, List<JSONObject>> tables = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    Store(File dataDir) throws IOException {
        this.dataDir = dataDir;
        File[] files = dataDir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed data in " + dataDir.getAbsolutePath());
        }
        canonicalDataDir = dataDir.getCanonicalPath();
        for (File f : files) {
            JSONArray rows = JSON.parseArray(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            List<JSONObject> list = Collections.synchronizedList(new ArrayList<>());
            for (int i = 0; i < rows.size(); i++) {
                list.add(rows.getJSONObject(i));
            }
            tables.put(f.getName().substring(0, f.getName().length() - 5), list);
        }
    }

    /** A table's rows (live, mutable); an unknown table is created empty. */
    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** A copy of a table's rows, to filter and page. */
    public List<JSONObject> rows(String name) {
        List<JSONObject> t = table(name);
        synchronized (t) {
            return new ArrayList<>(t);
        }
    }

    public JSONObject find(String table, String idField, int id) {
        for (JSONObject row : rows(table)) {
            if (row.getIntValue(idField) == id) {
                return row;
            }
        }
        return null;
    }

    public int nextId(String table, String idField) {
        int max = 0;
        for (JSONObject row : rows(table)) {
            max = Math.max(max, row.getIntValue(idField));
        }
        return max + 1;
    }

    /** Keeps an upload and returns the URL it is then served at, on the host the app asked. */
    public String keep(String host, Request.Upload upload) {
        String name = upload.fileName == null ? "" : upload.fileName;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
        String path = "/upload/" + (uploads.size() + 1) + ext;
        uploads.put(path, upload.bytes);
        return "http://" + host + path;
    }

    /** A seed file under the data folder or an upload, by URL path; null when there is none. */
    Backend.Raw file(String path) throws IOException {
        byte[] bytes = uploads.get(path);
        if (bytes == null) {
            File f = new File(dataDir, path);
            if (!f.isFile() || !f.getCanonicalPath().startsWith(canonicalDataDir + File.separator)) {
                return null;
            }
            bytes = Files.readAllBytes(f.toPath());
        }
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html; charset=utf-8" : "image/jpeg";
        return new Backend.Raw(type, bytes);
    }

    // ---- queries

    /**
     * Rows matching each filter whose parameter the request holds: "param" compares the field of the same
     * name, "param=field" another field; a field may hold one value or a comma list of them.
     */
    public static List<JSONObject> where(List<JSONObject> rows, Request r, String... filters) {
        List<JSONObject> out = rows;
        for (String filter : filters) {
            String param = filter.split("=")[0];
            String field = filter.substring(filter.indexOf('=') + 1);
            if (r.has(param)) {
                String want = r.str(param).trim();
                out = out.stream().filter(row -> Arrays.asList(String.valueOf(row.get(field)).split(",")).contains(want))
                        .collect(Collectors.toList());
            }
        }
        return out;
    }

    /** Rows where any of the fields contains the keyword; all rows for an empty keyword. */
    public static List<JSONObject> search(List<JSONObject> rows, String keyword, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return rows;
        }
        String key = keyword.trim();
        return rows.stream().filter(row -> {
            for (String field : fields) {
                String v = row.getString(field);
                if (v != null && v.contains(key)) {
                    return true;
                }
            }
            return false;
        }).collect(Collectors.toList());
    }

    /** Rows whose numeric field lies within the request's min and max parameters (each optional). */
    public static List<JSONObject> between(List<JSONObject> rows, Request r, String field, String minParam, String maxParam) {
        double min = r.has(minParam) ? r.doubleOr(minParam, Double.NEGATIVE_INFINITY) : Double.NEGATIVE_INFINITY;
        double max = r.has(maxParam) ? r.doubleOr(maxParam, Double.POSITIVE_INFINITY) : Double.POSITIVE_INFINITY;
        return rows.stream().filter(row -> {
            double v = row.getDoubleValue(field);
            return v >= min && v <= max;
        }).collect(Collectors.toList());
    }

    /** Rows whose date-time text field (yyyy-MM-dd ...) lies within the request's from and to dates (each optional). */
    public static List<JSONObject> dated(List<JSONObject> rows, Request r, String field, String fromParam, String toParam) {
        String from = r.has(fromParam) ? day(r.str(fromParam).trim()) : null;
        String to = r.has(toParam) ? day(r.str(toParam).trim()) : null;
        return rows.stream().filter(row -> {
            String v = row.getString(field);
            if (v == null) {
                return from == null && to == null;
            }
            String day = day(v);
            return (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0);
        }).collect(Collectors.toList());
    }

    /** The date part (yyyy-MM-dd) of a date-time text; shorter texts as they are. */
    private static String day(String text) {
        return text.length() >= 10 ? text.substring(0, 10) : text;
    }
}
