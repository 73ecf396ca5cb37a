// Build step run by exec-maven-plugin in generate-sources (java single-file launch): copies
// src/main/java, less the paths in build/excluded-sources.txt (first-commit files that don't compile
// yet; the list only shrinks), into the build's source root, and prints how many first-commit
// source files are compiled.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public class Sources {
    public static void main(String[] a) throws Exception {
        Map<String, String> opt = new HashMap<>();
        // This uses the same key=value parsing as the resources step; basedir, out and excludes
        // are required.
        for (String s : a) { int i = s.indexOf('='); opt.put(s.substring(0, i), s.substring(i + 1)); }
        Path base = Paths.get(opt.get("basedir")), src = base.resolve("src/main/java"), out = Paths.get(opt.get("out"));
        Set<String> excluded = new HashSet<>();
        Path list = Paths.get(opt.get("excludes"));
        if (Files.exists(list))
            for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim());
        // The output root is wiped first, so a file added to the exclude list since the last build
        // is not left there to compile.
        if (Files.exists(out))
            try (var w = Files.walk(out)) { w.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
        List<String> copied = new ArrayList<>();
        try (var w = Files.walk(src)) {
            for (Path f : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator) {
                // Backslashes are turned into '/' so that relative paths match the list entries on
                // every platform.
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path t = out.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                copied.add(rel);
            }
        }
        Set<String> first = firstCommitSources(base);
        // Copied files that exist in the first commit count as compiled; every other copied file
        // counts as new.
        long compiled = copied.stream().filter(first::contains).count();
        System.out.println("[sources] first-commit source files compiled: " + compiled + " of " + first.size()
            + " (" + excluded.size() + " excluded, " + (copied.size() - compiled) + " new files)");
    }

    /** The first commit's files under src/main/java, from git (empty outside a checkout). */
    static Set<String> firstCommitSources(Path base) throws Exception {
        Set<String> r = new HashSet<>();
        String first = git(base, "rev-list", "--max-parents=0", "HEAD").trim();
        if (first.isEmpty()) return r;
        // rev-list prints one line per root commit, and only the last line is used.
        first = first.substring(first.lastIndexOf('\n') + 1);
        for (String l : git(base, "ls-tree", "-r", "--name-only", first, "src/main/java").split("\n"))
            if (l.startsWith("src/main/java/")) r.add(l.substring("src/main/java/".length()));
        return r;
    }

    static String git(Path dir, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("git"));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        String s = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A failing git (no checkout, no git) gives an empty string, which leads to an empty
        // first-commit set and a count of 0 of 0.
        return p.waitFor() == 0 ? s : "";
    }
}
