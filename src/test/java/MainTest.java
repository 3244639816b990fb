/*
 * Runs Main in a separate JVM inside a temporary folder holding one nested file, then checks its
 * exit code and the tree.json it writes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesTree() throws Exception {
        File tree = tmp.newFolder("tree");
        Files.writeString(new File(tmp.newFolder("tree", "sub"), "a").toPath(), "abc");
        // Reusing this JVM's java binary and classpath lets the child find Main, and the working
        // directory sets which folder it scans.
        Process java = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "Main").directory(tree).inheritIO().start();
        assertEquals(0, java.waitFor());

        // A first run doesn't list its own output.
        JSONObject json = new JSONObject(Files.readString(new File(tree, "tree.json").toPath()));
        // similar ignores key order, and size 3 is the byte count of the string abc written above.
        assertTrue(json.toString(), json.similar(new JSONObject("{name: tree, files: [{name: sub, files: "
                + "[{name: a, size: 3, md5: 900150983cd24fb0d6963f7d28e17f72}]}]}")));
    }
}
