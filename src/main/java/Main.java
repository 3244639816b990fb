/*
 * Builds a JSON tree of the working directory, recording each regular file's size and an
 * MD5.calculateMD5 value, and writes it with one-space indentation to a UTF-8 file named after
 * that directory plus ".json" in the working directory.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.json.JSONArray;
import org.json.JSONObject;

public class Main {
    public static void main(String... args) throws IOException {
        File main = new File(System.getProperty("user.dir"));
        JSONObject jmain = createJson(main);

        // The tree is built before this file is opened, so a newly created output file is not
        // listed in it.
        try (Writer out = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(jmain.getString("name") + ".json"), "UTF-8"))) {
            out.write(jmain.toString(1));
        }
    }



    private static JSONObject createJson(File main) {
        JSONObject jmain = new JSONObject();
        jmain.put("name", main.getName());
        if (main.isDirectory()) {
            jmain.put("files", new JSONArray());
            File[] files = main.listFiles();
            // listFiles returns null when the directory cannot be read, leaving an empty "files"
            // array.
            if (files == null)
                return jmain;

            for (File file : files) {
                if (file.getParentFile().equals(main)) {
                    jmain.getJSONArray("files").put(createJson(file.getAbsoluteFile()));
                }
            }
        } else {
            jmain.put("size", main.length());
            jmain.put("md5", MD5.calculateMD5(main));
        }
        return jmain;
    }
}
