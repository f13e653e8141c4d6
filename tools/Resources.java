/*
 * Builds compiled Android resources and R classes without the Android Gradle plugin, driven by
 * main in a fixed order: unpack AARs, build the framework package, run aapt, then write R sources
 * from aapt's R.txt. unpackAar fills two shared collections, the AAR resource folders passed to
 * aapt and each library package's symbol lines, and writeR later reads both together with the ids
 * parsed from R.txt. rewrite is applied to every AAR XML file on the way out, using macros
 * collected from that AAR beforehand. upToDate lets the whole run return early when nothing has
 * changed.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin (single-file source launch), since Maven has no Android plugin here.
 * 1. Unpacks each AAR (target/aars, test ones from target/test-aars): classes.jar and libs/*.jar into the class
 *    folder (keeping META-INF/*.kotlin_module), res/ into target/aar-res/NAME rewritten for aapt v1.
 * 2. Makes target/framework.apk from the framework resources of android-all 14 (aapt v1 can't read the 15 jar).
 * 3. Runs Debian's aapt: manifest + app res + AAR res (the app's first) into target/resources.ap_ and R.txt.
 * 4. Writes R.java: the full R with final ids in each app package, and each AAR's own symbols in its package.
 * Usage: java tools/Resources.java TARGET_DIR FRAMEWORK_JAR AAPT APP_PACKAGES(comma separated)
 */
public class Resources {
    public static void main(String[] a) throws Exception {
        Path target = Paths.get(a[0]), frameworkJar = Paths.get(a[1]);
        String aapt = a[2];
        List<String> appPackages = Arrays.asList(a[3].split(","));
        Path base = target.getParent();
        Path aarRes = target.resolve("aar-res");
        // The tools folder is an input, so editing this script forces a rebuild; AAR resources are
        // not checked here because they are regenerated from the AARs.
        if (upToDate(target.resolve("resources.ap_"), base.resolve("src/main/res"), base.resolve("src/main/AndroidManifest.xml"), target.resolve("aars"), base.resolve("tools"))) {
            return;
        }
        // AAR resources are regenerated from scratch each run, so folders of AARs no longer
        // present do not linger as aapt inputs.
        deleteTree(aarRes);
        Map<String, List<String>> libSymbols = new TreeMap<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : list(target.resolve("aars"))) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            unpackAar(aar, target.resolve("classes"), aarRes.resolve(name), libSymbols, resDirs);
        }
        // Test AARs that are also main AARs are skipped, since their classes are already in the
        // main class folder.
        Set<String> mainAars = list(target.resolve("aars")).stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        for (Path aar : list(target.resolve("test-aars"))) {
            if (!mainAars.contains(aar.getFileName().toString())) {
                // A null res, symbol map and folder list make unpackAar copy only the jars.
                unpackAar(aar, target.resolve("test-classes"), null, null, null);
            }
        }
        Path framework = target.resolve("framework.apk");
        // Built only once; delete framework.apk to rebuild it from a different jar.
        if (!Files.exists(framework)) {
            try (ZipFile in = new ZipFile(frameworkJar.toFile());
                 ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(framework))) {
                for (String entry : new String[] {"resources.arsc", "AndroidManifest.xml"}) {
                    out.putNextEntry(new ZipEntry(entry));
                    in.getInputStream(in.getEntry(entry)).transferTo(out);
                    out.closeEntry();
                }
            }
        }
        // App res is the first -S, and AAR folders are appended after it; with --auto-add-overlay
        // the later folders act as overlays, so the app's definitions come first.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework.toString(),
                "-F", target.resolve("resources.ap_").toString(), "-J", target.resolve("aapt-r").toString(),
                "--output-text-symbols", target.toString(), "-S", base.resolve("src/main/res").toString()));
        Files.createDirectories(target.resolve("aapt-r"));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        for (Path res : resDirs) {
            cmd.addAll(List.of("-S", res.toString()));
        }
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The output is drained before waitFor so a full pipe cannot stall aapt; overlay warnings,
        // which --auto-add-overlay makes common, are dropped.
        new BufferedReader(new InputStreamReader(p.getInputStream())).lines()
                .filter(l -> !l.contains("nothing matches overlay file")).forEach(System.out::println);
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        List<String> all = Files.readAllLines(target.resolve("R.txt"));
        Map<String, String> values = new HashMap<>();
        for (String line : all) {
            // An R.txt line such as "int string app_name 0x7f0b0001" splits into type, kind, name
            // and value, giving the key "string app_name" and the value "0x7f0b0001".
            String[] f = line.split(" ", 4);
            values.put(f[1] + " " + f[2], f[3]);
        }
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        for (String pkg : appPackages) {
            writeR(gen, pkg, all, values, true);
        }
        for (Map.Entry<String, List<String>> e : libSymbols.entrySet()) {
            // A library sharing an app package is already covered by the full app R.
            if (!appPackages.contains(e.getKey())) {
                writeR(gen, e.getKey(), e.getValue(), values, false);
            }
        }
    }

    /**
     * Turns symbol lines into one R class with a nested class per resource kind, in sorted order;
     * isFinal is set only for app packages. Each value comes from the app's R.txt rather than the
     * library's own file, so library ids match the final package.
     */
    static void writeR(Path gen, String pkg, List<String> symbols, Map<String, String> values, boolean isFinal) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        Set<String> seen = new HashSet<>();
        for (String line : symbols) {
            String[] f = line.split(" ", 4);
            String value = values.get(f[1] + " " + f[2]);
            // Symbols that aapt did not emit are skipped, and a kind+name pair listed twice, as
            // when two AARs share a package, is written once.
            if (f.length < 4 || value == null || !seen.add(f[1] + " " + f[2])) {
                continue;
            }
            // A styleable value "{ 0x01010000, 0x7f030001 }" becomes "new int[] { 0x01010000,
            // 0x7f030001 }", a valid array initialiser for a field.
            value = value.replace("{", "new int[] {");
            types.computeIfAbsent(f[1], t -> new StringBuilder()).append("    public static ").append(isFinal ? "final " : "")
                    .append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder out = new StringBuilder("// Generated by tools/Resources.java from aapt's R.txt.\npackage " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            out.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.append("}\n"));
    }

    /**
     * Macros are gathered in a first pass over the whole AAR, because a layout may use a macro
     * defined in a values file that comes later in the zip.
     */
    static void unpackAar(Path aar, Path classes, Path res, Map<String, List<String>> libSymbols, List<Path> resDirs) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            Map<String, String> macros = new HashMap<>();
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (res != null && e.getName().startsWith("res/values") && e.getName().endsWith(".xml")) {
                    Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    while (m.find()) {
                        macros.put(m.group(1), m.group(2).trim());
                    }
                }
            }
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unpackJar(zip.getInputStream(e), classes);
                } else if (res != null && n.startsWith("res/") && !e.isDirectory()) {
                    // Strips the "res/" prefix, so "res/layout/a.xml" lands at res/layout/a.xml
                    // under the AAR's own folder.
                    Path out = res.resolve(n.substring(4));
                    Files.createDirectories(out.getParent());
                    if (n.endsWith(".xml")) {
                        Files.writeString(out, rewrite(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8), n.startsWith("res/values"), macros));
                    } else {
                        Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            if (res == null) {
                return;
            }
            ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(manifest).readAllBytes(), StandardCharsets.UTF_8));
            ZipEntry rTxt = zip.getEntry("R.txt");
            // Symbols are keyed by the package named in the AAR manifest; an AAR without R.txt
            // adds no R class of its own.
            if (m.find() && rTxt != null) {
                String text = new String(zip.getInputStream(rTxt).readAllBytes(), StandardCharsets.UTF_8);
                libSymbols.computeIfAbsent(m.group(1), k -> new ArrayList<>()).addAll(text.lines().filter(l -> !l.isBlank()).collect(Collectors.toList()));
            }
            // Only AARs that actually carried resources become aapt -S inputs.
            if (Files.isDirectory(res)) {
                resDirs.add(res);
            }
        }
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // META-INF entries are dropped except Kotlin module files, which Kotlin needs to find
            // top-level functions.
            if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) || n.equals("module-info.class")) {
                continue;
            }
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // ZipInputStream ends its read at the current entry, so this copies one entry, and a
            // later jar with the same path overwrites it.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** What aapt v1 can't read in modern AARs. */
    static String rewrite(String xml, boolean values, Map<String, String> macros) {
        for (Map.Entry<String, String> e : macros.entrySet()) {
            // A macro reference is replaced only where it ends element text or an attribute value,
            // so a macro name that prefixes another is not cut in two.
            xml = xml.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
        }
        if (!values) {
            // Layouts may refer to ids they never declare; "@+id/" makes aapt create such ids.
            return xml.replace("\"@id/", "\"@+id/");
        }
        xml = xml.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // For example <dimen name="x">50%</dimen> becomes an item of type dimen with format
        // fraction holding 50%.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        StringBuffer out = new StringBuffer();
        Matcher styleable = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL).matcher(xml);
        while (styleable.find()) {
            Set<String> names = new HashSet<>();
            StringBuffer body = new StringBuffer();
            Matcher attr = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(styleable.group());
            while (attr.find()) {
                String text = attr.group();
                // Within one declare-styleable only the first attr of each name is kept; framework
                // attrs lose their format, since the framework already defines it.
                if (!names.add(attr.group(1))) {
                    text = "";
                } else if (attr.group(1).startsWith("android:")) {
                    text = text.replaceAll("\\s+format=\"[^\"]*\"", "");
                }
                // quoteReplacement keeps any $ or backslash in the XML literal rather than reading
                // it as a group reference.
                attr.appendReplacement(body, Matcher.quoteReplacement(text));
            }
            attr.appendTail(body);
            styleable.appendReplacement(out, Matcher.quoteReplacement(body.toString()));
        }
        styleable.appendTail(out);
        return out.toString();
    }

    /** True when the output is newer than every input file, so that a rebuild can skip this step. */
    static boolean upToDate(Path output, Path... inputs) throws IOException {
        // Input paths that do not exist are ignored; a missing output always means rebuilding.
        if (!Files.exists(output)) {
            return false;
        }
        long built = Files.getLastModifiedTime(output).toMillis();
        for (Path input : inputs) {
            if (!Files.exists(input)) {
                continue;
            }
            try (Stream<Path> s = Files.walk(input)) {
                if (s.anyMatch(p -> p.toFile().lastModified() > built)) {
                    return false;
                }
            }
        }
        return true;
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted so the unpack order, and thus which AAR's file wins an overwrite and the
            // order of aapt's -S folders, is the same on every run.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> s = Files.walk(dir)) {
                // Reverse path order puts each child before its parent, so directories are empty
                // when deleted.
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                    Files.delete(p);
                }
            }
        }
    }
}
