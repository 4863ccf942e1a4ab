/*
 * Collects the sorted AAR names under main/ and test/, unpacks each main AAR's class files into
 * target/classes and its res/ and R.txt into a folder of its own, and builds one aapt command
 * while doing so. Each kept res folder adds a -S entry, and each library with a non-empty R.txt
 * adds an extra package. Test-only AARs are unpacked afterwards, with no resources kept. The
 * command then gets the R output folder and the package list, and aapt's exit code decides whether
 * the build step fails.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step, run by exec-maven-plugin: unpacks the classes of the AARs that maven-dependency-plugin
 * copied (main ones into target/classes, test-only ones into target/test-classes), keeps each main
 * AAR's res/, and runs Debian's aapt over the app's and the libraries' resources, which gives the
 * R classes and target/resources.ap_ that Robolectric loads.
 * Arguments: project dir, AAR dir (with main/ and test/), target dir.
 */
public class Aapt {

    public static void main(String[] args) throws Exception {
        Path project = Paths.get(args[0]), aars = Paths.get(args[1]), target = Paths.get(args[2]);
        // Sorted by the TreeSet, so the -S entries and extra packages come in the same order on
        // every run.
        Set<String> main = names(aars.resolve("main"));
        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", project.resolve("src/main/res").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk"));
        List<String> packages = new ArrayList<>();
        for (String name : main) {
            Path res = aars.resolve("res").resolve(name);
            // Each AAR gets its own folder under the AAR dir's res/, so files with the same name
            // in two libraries do not overwrite each other.
            String manifest = unpack(aars.resolve("main").resolve(name), target.resolve("classes"), res);
            if (Files.isDirectory(res.resolve("res"))) {
                command.add("-S");
                command.add(res.resolve("res").toString());
            }
            Path rTxt = res.resolve("R.txt");
            // Only libraries whose R.txt has content get their own R class, named by the first
            // package attribute in the manifest; an AAR with no manifest leaves an empty string,
            // which never matches.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) packages.add(m.group(1));
            }
        }
        for (String name : names(aars.resolve("test"))) {
            // AARs that are also in main/ are skipped, since their classes already sit in
            // target/classes.
            if (!main.contains(name)) unpack(aars.resolve("test").resolve(name), target.resolve("test-classes"), null);
        }
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        // The package names are joined with colons; with no library packages the argument is an
        // empty string.
        command.addAll(Arrays.asList("-J", r.toString(), "--extra-packages", String.join(":", packages),
                "-F", target.resolve("resources.ap_").toString()));
        int rc = new ProcessBuilder(command).inheritIO().start().waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
    }

    private static Set<String> names(Path dir) throws IOException {
        Set<String> names = new TreeSet<>();
        if (Files.isDirectory(dir)) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(dir, "*.aar")) {
                for (Path p : s) names.add(p.getFileName().toString());
            }
        }
        return names;
    }

    /** Unpacks classes.jar and libs/*.jar into classes; res/ and R.txt into res (if given). Returns the manifest. */
    private static String unpack(Path aar, Path classes, Path res) throws IOException {
        String manifest = "";
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unjar(new ZipInputStream(new ByteArrayInputStream(zip.readAllBytes())), classes);
                } else if (n.equals("AndroidManifest.xml")) {
                    manifest = new String(zip.readAllBytes(), "UTF-8");
                } else if (res != null && (n.startsWith("res/") || n.equals("R.txt"))) {
                    // Entry names keep their res/ prefix, so the files land under res/res, the
                    // folder that main checks before adding a -S entry.
                    write(res.resolve(n), zip.readAllBytes());
                }
            }
        }
        return manifest;
    }

    private static void unjar(ZipInputStream jar, Path classes) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (!e.isDirectory() && e.getName().endsWith(".class")) write(classes.resolve(e.getName()), jar.readAllBytes());
        }
    }

    private static void write(Path file, byte[] data) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, data);
    }
}
