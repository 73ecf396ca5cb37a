// Build step run by exec-maven-plugin in generate-sources (java single-file launch, JDK 11+).
// 1. unpacks every AAR of the build: classes.jar (+ libs/*.jar) into target/classes (main AARs)
//    or target/test-classes (test-only AARs), res/ into target/aar/<nnn>-<name>/res; AAR res and a
//    copy of the app res get small semantics-preserving aapt2->aapt1 rewrites (see fixValues);
// 2. compiles the "android" platform supplement (the ~400 public resources of SDK 35 that Debian's
//    API-29 framework-res lacks, with their real ids; tools/GenPlatformSupplement.java) with aapt -x;
// 3. runs aapt package over app res + all AAR res: the binary resource apk, R.java for the app,
//    and (from each AAR's R.txt + aapt's R.txt) an R.java for every AAR package with resources;
// 4. writes com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidResources {
    /**
     * Both roots are made absolute from the required basedir and builddir options. Inputs with a
     * relative default resolve against base and every output against build, so the paths written
     * into test_config.properties are absolute.
     */
    static Path base, build;
    /**
     * This holds the parsed key=value arguments. It is static because run() reads the verbose key
     * from it, so it must be filled before the first aapt call.
     */
    static Map<String, String> opt = new HashMap<>();

    public static void main(String[] a) throws Exception {
        // Each argument must contain '=' and is split at the first one, so a value may itself
        // contain '='. When a key is repeated, the last value wins.
        for (String s : a) { int i = s.indexOf('='); opt.put(s.substring(0, i), s.substring(i + 1)); }
        base = Paths.get(opt.get("basedir")).toAbsolutePath();
        build = Paths.get(opt.get("builddir")).toAbsolutePath();
        String aapt = opt.getOrDefault("aapt", "aapt");
        String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        Path manifest = base.resolve(opt.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
        // the manifest placeholder ${applicationId} (Gradle's merger fills it in) becomes the package
        String manifestText = read(manifest);
        // From here on, manifest names the copy under build, and that copy is what aapt -M, the
        // package lookup before packaging and the Robolectric properties use.
        manifest = build.resolve("android/AndroidManifest.xml");
        Files.createDirectories(manifest.getParent());
        // The manifest must carry a package attribute, since a null replacement makes
        // String.replace throw. For example, with package="com.x",
        // android:authorities="${applicationId}.files" becomes "com.x.files".
        Files.write(manifest, manifestText.replace("${applicationId}",
            matchFirst(manifestText, "package=\"([^\"]+)\"")).getBytes(StandardCharsets.UTF_8));
        Path appRes = base.resolve(opt.getOrDefault("res", "src/main/res"));
        Path assets = base.resolve(opt.getOrDefault("assets", "src/main/assets"));
        Path supplement = base.resolve(opt.getOrDefault("supplement", "src/build/android-platform-supplement"));
        Path rOut = build.resolve("generated-sources/r");
        Path testRes = build.resolve("generated-test-resources/android");
        Path apk = build.resolve("android/resources.ap_");

        // Each list file is split on the path separator. An AAR named in both lists is dropped
        // from the test list, so it is unpacked once, into classes, with its res and R class.
        List<Path> mainAars = list(opt.get("mainAars")), testAars = list(opt.get("testAars"));
        testAars.removeAll(mainAars);

        // 1. unpack
        Path aarDir = build.resolve("aar");
        // The whole unpack area is wiped, so a dependency removed since the last build leaves no
        // res dir behind for aapt.
        deleteTree(aarDir);
        List<Path> resDirs = new ArrayList<>();
        // Several AARs may declare the same package. Their R.txt files then collect under one key
        // and writeLibraryR merges them into one R class, in AAR order.
        Map<String, List<Path>> packages = new LinkedHashMap<>(); // library package -> its R.txt files
        // This is one macro table shared by every AAR and the app: a macro defined in one tree may
        // be used in another, and a later definition of the same name replaces an earlier one.
        Map<String, String> macros = new HashMap<>();
        int index = 0;
        for (Path aar : mainAars) {
            // index prefix: keeps the (priority) order visible and avoids artifactId-version clashes
            String name = String.format("%03d-", index++) + aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = aarDir.resolve(name);
            String pkg = unpackAar(aar, dir, build.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res"))) {
                resDirs.add(dir.resolve("res"));
                // Macros are only collected here. fixValues runs after every tree has been
                // scanned, since a reference may name a macro from an AAR that comes later in the
                // list.
                collectMacros(dir.resolve("res"), macros);
            }
            // Only an AAR whose manifest gives a package and that has symbols gets an R class.
            if (pkg != null && hasSymbols(dir)) packages.computeIfAbsent(pkg, k -> new ArrayList<>()).add(dir.resolve("R.txt"));
        }
        for (Path aar : testAars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            // Test-only AARs contribute classes alone. Their res is never passed to aapt and they
            // get no R class, so the returned package is ignored.
            unpackAar(aar, aarDir.resolve("test-" + name), build.resolve("test-classes"));
        }
        // the app's own res gets the same aapt2->aapt1 rewrites (forward @id refs are common)
        Path appResFixed = build.resolve("android/app-res/res");
        if (Files.isDirectory(appRes)) {
            // The previous app-res copy is removed whole, so a resource deleted from src/main/res
            // does not survive in the copy.
            deleteTree(appResFixed.getParent());
            copyTree(appRes, appResFixed);
            // Only the app's res gets this move. The graph names are kept in the static field for
            // addNavigationClass after packaging.
            navigationGraphs = moveNavigationToXml(appResFixed);
            collectMacros(appResFixed, macros);
            // App macros are collected before any AAR tree is fixed (the loop below), so AAR files
            // may also use them.
            fixValues(appResFixed, macros);
        }
        for (Path r : resDirs) fixValues(r, macros);

        // 2. platform supplement
        Path supApk = build.resolve("android/platform-supplement.apk");
        Files.createDirectories(supApk.getParent());
        // The supplement is packaged on its own so that step 3 can include it with -I next to the
        // framework apk.
        run(aapt, "package", "-f", "-x", "-M", supplement.resolve("AndroidManifest.xml").toString(),
            "-S", supplement.resolve("res").toString(), "-F", supApk.toString());

        // 3. aapt package
        String appPkg = matchFirst(read(manifest), "package=\"([^\"]+)\"");
        // The app's R.java comes from aapt -J. A library sharing the app package would otherwise
        // have writeLibraryR overwrite it.
        packages.remove(appPkg);
        // Cleared so that R classes of libraries no longer present are not compiled.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
            "--no-version-vectors", "--no-crunch", "-M", manifest.toString(), "-I", framework, "-I", supApk.toString(),
            "-J", rOut.toString(), "-F", apk.toString(), "--output-text-symbols", build.resolve("android").toString()));
        // The -S order is app first, then AARs in list order. aapt gives earlier -S dirs
        // precedence, so app resources override library ones, and --auto-add-overlay admits
        // resources that exist only in later dirs.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appResFixed.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        run(cmd.toArray(new String[0]));
        // The file path follows the package, e.g. com.x.app gives com/x/app/R.java.
        addNavigationClass(rOut.resolve(appPkg.replace('.', '/')).resolve("R.java"), navigationGraphs);
        // library R classes: like AGP, one per AAR package, holding the symbols of that AAR's R.txt
        // with the ids of the final table (aapt's R.txt). (aapt --extra-packages would do too, but
        // puts all ~7000 symbols in each of the ~30 R classes: 85 MB of Java for javac.)
        Map<String, String> ids = new HashMap<>();
        // This reads aapt's R.txt, written by --output-text-symbols into build/android.
        for (String l : Files.readAllLines(build.resolve("android/R.txt"))) {
            // The split limit of 4 keeps array values whole. For example, "int[] styleable Foo {
            // 0x7f040001, 0x7f040002 }" becomes key "styleable Foo" with value "int[] {
            // 0x7f040001, 0x7f040002 }".
            String[] f = l.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        for (Map.Entry<String, List<Path>> e : packages.entrySet()) writeLibraryR(e.getKey(), e.getValue(), ids, rOut);

        // 4. Robolectric config (read from the test class path)
        Path cfg = testRes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        String props = "android_merged_manifest=" + manifest + "\n"
            + "android_resource_apk=" + apk + "\n"
            + (Files.isDirectory(assets) ? "android_merged_assets=" + assets + "\n" : "")
            + "android_custom_package=" + appPkg + "\n";
        Files.write(cfg, props.getBytes(StandardCharsets.UTF_8));
        System.out.println("[android-resources] " + mainAars.size() + " main AARs, " + testAars.size()
            + " test AARs, " + resDirs.size() + " res dirs, R for " + appPkg + " + " + packages.size() + " library packages");
    }

    /**
     * This is filled only when app res exists. Otherwise it stays empty and addNavigationClass
     * returns at once.
     */
    static Set<String> navigationGraphs = new TreeSet<>();

    /** aapt1 has no "navigation" resource type (aapt2 added it): graphs go in as xml resources,
     *  and "@navigation/x" references become "@xml/x". Returns the graph names. */
    static Set<String> moveNavigationToXml(Path res) throws IOException {
        Set<String> names = new TreeSet<>();
        // The glob also matches qualified dirs, e.g. navigation-v21 moves to xml-v21.
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res, "navigation*")) {
            for (Path d : ds) {
                Path xml = res.resolve(d.getFileName().toString().replaceFirst("^navigation", "xml"));
                Files.createDirectories(xml);
                try (DirectoryStream<Path> fs = Files.newDirectoryStream(d, "*.xml")) {
                    for (Path f : fs) {
                        names.add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
                        // A graph whose name equals an existing xml resource in the same dir
                        // replaces that file.
                        Files.move(f, xml.resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
                // The directory must now be empty. Only *.xml files were moved, so any other file
                // left there makes this delete throw.
                Files.delete(d);
            }
        }
        // References are rewritten in every xml file of the tree, values included, since any
        // resource may point at a graph.
        try (var w = Files.walk(res)) {
            for (Path f : (Iterable<Path>) w.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                String t = read(f);
                if (t.contains("@navigation/")) Files.write(f, t.replace("@navigation/", "@xml/").getBytes(StandardCharsets.UTF_8));
            }
        }
        return names;
    }

    /** R.navigation.x for each graph, with the id aapt gave it as R.xml.x. */
    static void addNavigationClass(Path rJava, Set<String> graphs) throws IOException {
        if (graphs.isEmpty()) return;
        String r = read(rJava);
        StringBuilder sb = new StringBuilder("    public static final class navigation {\n");
        for (String g : graphs) {
            // The search starts at class xml, so a same-named field in an earlier class such as id
            // is not taken. The pattern expects the lowercase hex form aapt writes.
            Matcher m = Pattern.compile("public static final int " + Pattern.quote(g) + "=(0x[0-9a-f]+);").matcher(
                r.substring(r.indexOf("public static final class xml")));
            // A graph with no matching xml field gets no navigation constant.
            if (m.find()) sb.append("        public static final int ").append(g).append("=").append(m.group(1)).append(";\n");
        }
        sb.append("    }\n");
        // The last '}' closes R itself, so the navigation class is inserted as its last nested
        // class.
        int end = r.lastIndexOf('}');
        Files.write(rJava, (r.substring(0, end) + sb + r.substring(end)).getBytes(StandardCharsets.UTF_8));
    }

    static void writeLibraryR(String pkg, List<Path> rTxts, Map<String, String> ids, Path rOut) throws IOException {
        Map<String, TreeMap<String, String>> byType = new TreeMap<>();
        for (Path rTxt : rTxts)
            for (String l : Files.readAllLines(rTxt)) {
                String[] f = l.split(" ", 4);
                // Blank or short lines are skipped.
                if (f.length < 3) continue;
                String v = ids.get(f[1] + " " + f[2]);
                if (v == null) continue; // symbol of a dependency version the AAR was built against, gone in the resolved one
                String[] tv = v.split(" ", 2);
                // Type and name come from the library's R.txt; Java type and value come from the
                // final table. Example output: public static final int[] Foo = { 0x7f040001,
                // 0x7f040002 };. The TreeMap drops duplicates across merged R.txt files and sorts
                // the fields by name.
                byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], tv[0].equals("int[]")
                    ? "public static final int[] " + f[2] + " = " + tv[1] + ";"
                    : "public static final int " + f[2] + " = " + tv[1] + ";");
            }
        StringBuilder sb = new StringBuilder("/* generated from the AAR's R.txt and aapt's R.txt */\npackage ")
            .append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
            sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ")
              .append(t.getKey()).append("() {}\n");
            for (String line : t.getValue().values()) sb.append("        ").append(line).append('\n');
            sb.append("    }\n");
        }
        sb.append("}\n");
        Path out = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static List<Path> list(String file) throws IOException {
        List<Path> r = new ArrayList<>();
        // A missing option or list file means no AARs of that kind.
        if (file == null || !Files.exists(Paths.get(file))) return r;
        for (String s : read(Paths.get(file)).trim().split(File.pathSeparator))
            if (s.endsWith(".aar")) r.add(Paths.get(s));
        return r;
    }

    /** Unpacks the AAR into dir, and its classes.jar / libs/*.jar into classesOut; returns its package. */
    static String unpackAar(Path aar, Path dir, Path classesOut) throws IOException {
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                // The inner jar is buffered into memory because unzipJar closes the stream it
                // reads, which would otherwise close the AAR stream z in mid-iteration.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzipJar(new ByteArrayInputStream(z.readAllBytes()), classesOut);
                } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    Path t = dir.resolve(n).normalize();
                    Files.createDirectories(t.getParent());
                    Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Path m = dir.resolve("AndroidManifest.xml");
        // The result is null for an AAR without a manifest or without a package attribute, and
        // such an AAR gets no R class.
        return Files.exists(m) ? matchFirst(read(m), "package=\"([^\"]+)\"") : null;
    }

    static void unzipJar(InputStream in, Path out) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // Every jar has its own META-INF/MANIFEST.MF, so skipping it keeps the jars from
                // overwriting one another's. Classes of the same name do overwrite: the last jar
                // unpacked wins.
                if (e.isDirectory() || n.equalsIgnoreCase("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
                Path t = out.resolve(n).normalize();
                // Entries whose normalized path leaves out, such as ../x, are not written.
                if (!t.startsWith(out)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** A library needs its own R class only if it has resources (non-empty R.txt, or res/). */
    static boolean hasSymbols(Path dir) throws IOException {
        Path rtxt = dir.resolve("R.txt");
        // An existing but empty R.txt means no R class, even when res/ exists. res/ is checked
        // only when there is no R.txt.
        if (Files.exists(rtxt)) return Files.size(rtxt) > 0;
        return Files.isDirectory(dir.resolve("res"));
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : valuesFiles(res)) {
            Matcher m = MACRO.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /** aapt1 (Android 10) lacks some aapt2 features that AARs use; rewrite them the way aapt2 would:
     *  - <macro name="x">v</macro> + "@macro/x": aapt2 inlines macros at compile time, so do we;
     *  - <attr name="android:foo" format="..."/>: aapt2 ignores a format on a platform attr,
     *    aapt1 reports "already defined", so drop the format (the platform attr keeps its own);
     *  - <id name="x"/> shorthand: aapt1 only knows <item type="id" name="x"/>;
     *  - <dimen name="x">30%</dimen>: aapt2 stores a fraction, aapt1 needs format="fraction". */
    static void fixValues(Path res, Map<String, String> macros) throws IOException {
        // Group 1 is the tag up to the format attribute and group 2 the rest through '>'. Example:
        // <attr name="android:textSize" format="dimension"/> becomes <attr
        // name="android:textSize"/>.
        Pattern attrFmt = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*>)");
        for (Path f : valuesFiles(res)) {
            String s = read(f), o = s;
            // Definitions are removed only after collectMacros has copied them into the shared
            // table.
            s = MACRO.matcher(s).replaceAll("");
            // $1 keeps the leading space, so <id name="x"/> or <id name="x"></id> becomes <item
            // type="id" name="x"/>.
            s = s.replaceAll("<id(\\s+name=\"[^\"]+\")\\s*(/>|>\\s*</id>)", "<item type=\"id\"$1/>");
            s = inlineMacros(s, macros, f);
            // Example: <dimen name="w">30%</dimen> becomes <item name="w" type="dimen"
            // format="fraction">30%</item>. 12dp does not match and stays a dimen.
            s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
                    "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            Matcher m = attrFmt.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String tag = m.group(0);
                // Only attrs whose tag names an android: attr lose their format. quoteReplacement
                // keeps any '$' or '\' in the tag literal.
                m.appendReplacement(sb, Matcher.quoteReplacement(tag.contains("name=\"android:") ? m.group(1) + m.group(2) : tag));
            }
            m.appendTail(sb);
            s = sb.toString();
            // Files are written only when changed, so untouched files keep their timestamps.
            if (!s.equals(o)) Files.write(f, s.getBytes(StandardCharsets.UTF_8));
        }
        // layouts, drawables, colors, ...: macros, and "@id/x" -> "@+id/x" (aapt2 allows forward
        // references to ids declared later with @+id, aapt1 does not; both resolve to the same id)
        try (var w = Files.walk(res)) {
            // Values dirs are skipped because the loop above already handled them.
            for (Path f : (Iterable<Path>) w.filter(x -> x.toString().endsWith(".xml")
                    && !x.getParent().getFileName().toString().startsWith("values"))::iterator) {
                String s = read(f), o = s;
                // Only a quoted "@id/ at the start of a value is rewritten. "@android:id/ and
                // "@+id/ do not contain that text and stay as they are.
                s = inlineMacros(s, macros, f).replace("\"@id/", "\"@+id/");
                if (!s.equals(o)) Files.write(f, s.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    static final Pattern MACRO_REF = Pattern.compile("@(?:\\*?[a-zA-Z0-9_.]+:)?macro/([A-Za-z0-9_.]+)");

    static String inlineMacros(String s, Map<String, String> macros, Path f) {
        // Up to five passes, so a macro whose value uses another macro is expanded too. Looping
        // stops early once no macro/ text remains, and an unknown name throws and fails the build.
        for (int i = 0; i < 5 && s.contains("macro/"); i++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("unknown macro " + m.group() + " in " + f);
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    static List<Path> valuesFiles(Path res) throws IOException {
        List<Path> r = new ArrayList<>();
        // This covers values and every qualified values-* dir, but only the xml files directly
        // inside each.
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res, "values*")) {
            for (Path d : ds)
                try (DirectoryStream<Path> fs = Files.newDirectoryStream(d, "*.xml")) { fs.forEach(r::add); }
        }
        return r;
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The merged output is read to the end before waitFor, so a full pipe cannot stall aapt
        // while this side waits.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // aapt prints harmless "ResourceType W" warnings about the supplement's entry counts
        StringBuilder shown = new StringBuilder();
        for (String l : out.split("\n"))
            if (!l.isBlank() && !l.contains("entry count inconsistent") && !l.contains("is beyond type entryCount"))
                shown.append(l).append('\n');
        // Output is printed only on failure or when any verbose option is given. The filter above
        // hides lines from display only.
        if (rc != 0 || opt.containsKey("verbose")) System.out.print(shown);
        if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    static String matchFirst(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        // Returns group 1 of the first match, or null when there is none.
        return m.find() ? m.group(1) : null;
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (var w = Files.walk(from)) {
            // Files.walk yields a directory before its contents, so each target dir exists before
            // its files are copied.
            for (Path f : (Iterable<Path>) w::iterator) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var w = Files.walk(p)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when deleted. Failed deletes are ignored.
            w.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
        }
    }
}
