#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here (no Android SDK, no Gradle).

With the argument "aars" (build/aars/pom.xml, after dependency:copy-dependencies has copied every AAR into
target/aars/):
1. unpacks each AAR into target/android/aars/<artifactId>/ and merges their classes.jar (and libs/*.jar) into
   target/android/aar-classes.jar, which the app's pom puts on its class paths.
Without it (the app's pom, in generate-sources):
2. copies each AAR's res/ into target/android/libres/, rewritten to what Debian's aapt (v1) reads;
3. writes public.xml from the committed R.java files, so aapt gives exactly their numeric ids;
4. links the app's res/ with the libraries' against Debian's framework-res.apk into the resource apk
   that Robolectric reads, and writes each library's R class (the app's R.java is the committed one);
5. writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AAR_FILES = os.path.join(TARGET, "aars")
OUT = os.path.join(TARGET, "android")
AARS = os.path.join(OUT, "aars")
AAR_CLASSES = os.path.join(OUT, "aar-classes.jar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.sydevo.aiartgenerator"
R_FILES = ["src/main/java/com/sydevo/aiartgenerator/R.java",
           "src/main/java/it/sephiroth/android/library/uigestures/R.java"]


def merge_aar_classes():
    shutil.rmtree(AARS, ignore_errors=True)
    seen = set()
    os.makedirs(OUT, exist_ok=True)
    with zipfile.ZipFile(AAR_CLASSES, "w") as merged:
        for f in sorted(os.listdir(AAR_FILES)):
            aar = os.path.join(AARS, f[:-len(".aar")])
            with zipfile.ZipFile(os.path.join(AAR_FILES, f)) as z:
                z.extractall(aar)
            jars = [os.path.join(aar, "classes.jar")]
            libs = os.path.join(aar, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in filter(os.path.exists, jars):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.infolist():
                        if entry.filename in seen or entry.is_dir() or entry.filename == "META-INF/MANIFEST.MF":
                            continue
                        seen.add(entry.filename)
                        merged.writestr(entry, z.read(entry))


def qualifier_too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) >= 30


def rewrite_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id"[^>]*?)\s*/>', r"\1/>", text)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<macro\b[^>]*/>", "", text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def copy_library_res():
    """Returns [(package, res dir)] of the libraries that carry resources."""
    libs = []
    for name in sorted(os.listdir(AARS)):
        aar = os.path.join(AARS, name)
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        src = os.path.join(aar, "res")
        dst = os.path.join(OUT, "libres", name)
        shutil.rmtree(dst, ignore_errors=True)
        os.makedirs(dst)
        if os.path.isdir(src):
            for folder in os.listdir(src):
                if qualifier_too_new(folder):
                    continue
                os.makedirs(os.path.join(dst, folder))
                for f in os.listdir(os.path.join(src, folder)):
                    path = os.path.join(src, folder, f)
                    if not f.endswith(".xml"):
                        shutil.copy(path, os.path.join(dst, folder, f))
                        continue
                    text = open(path, encoding="utf-8").read()
                    if folder.startswith("values"):
                        text = rewrite_values(text)
                    else:
                        text = text.replace('"@id/', '"@+id/')
                    open(os.path.join(dst, folder, f), "w", encoding="utf-8").write(text)
        libs.append((package, dst))
    return libs


def stage_app_res():
    """aapt v1 knows no navigation folder: each graph goes in as an xml file that a navigation alias names."""
    staged = os.path.join(OUT, "res")
    shutil.rmtree(staged, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src/main/res"), staged, ignore=shutil.ignore_patterns("navigation"))
    navigation = os.path.join(ROOT, "src/main/res/navigation")
    aliases = []
    for f in sorted(os.listdir(navigation)):
        name = f[:-len(".xml")]
        os.makedirs(os.path.join(staged, "xml"), exist_ok=True)
        shutil.copy(os.path.join(navigation, f), os.path.join(staged, "xml", "navigation_" + f))
        aliases.append(f'  <item type="navigation" name="{name}">@xml/navigation_{name}</item>\n')
    with open(os.path.join(staged, "values", "navigation_aliases.xml"), "w", encoding="utf-8") as out:
        out.write("<resources>\n" + "".join(aliases) + "</resources>\n")
    return staged


def write_public_xml():
    """The committed R classes fix the ids: aapt must give exactly those."""
    entries = []
    for rel in R_FILES:
        kind = None
        for line in open(os.path.join(ROOT, rel), encoding="utf-8"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r"static int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and kind:
                name = m.group(1).replace("_", ".") if kind == "style" else m.group(1)
                entries.append((kind, name, int(m.group(2), 0)))
    values = os.path.join(OUT, "public", "values")
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, "public.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for kind, name, value in entries:
            f.write(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>\n')
        f.write("</resources>\n")
    with open(os.path.join(values, "public_ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for kind, name, _ in entries:
            if kind == "id":
                f.write(f'  <item type="id" name="{name}"/>\n')
        f.write("</resources>\n")


def parse_r(path):
    """{type: {name: java initializer}} from the R.java that aapt wrote."""
    table, kind = {}, None
    text = re.sub(r"/\*.*?\*/", "", open(path, encoding="utf-8").read(), flags=re.S)
    for m in re.finditer(r"static final class (\w+)|static (?:final )?int(\[\])? (\w+)\s*=\s*([^;]+);", text):
        if m.group(1):
            kind = table.setdefault(m.group(1), {})
        else:
            kind[m.group(3)] = m.group(4).strip()
    return table


def write_library_r(package, r_txt, table):
    """A library's R holds the symbols of its R.txt, with the ids that aapt gave the app."""
    classes = {}
    for line in open(r_txt, encoding="utf-8"):
        parts = line.split()
        if len(parts) < 3:
            continue
        array, kind, name = parts[0] == "int[]", parts[1], parts[2]
        value = table.get(kind, {}).get(name)
        if value is None and kind == "styleable":
            # aapt v1 knows no android:lStar (dropped from the AARs' styleables); androidx.core reads it,
            # and the library's own lStar attribute stands in for it.
            value = table[kind].get(name.replace("_android_lStar", "_lStar"))
        if value is not None:
            classes.setdefault(kind, []).append(("int[] " if array else "int ") + name + " = " + value)
    folder = os.path.join(OUT, "gen", *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for kind, fields in classes.items():
            f.write(f"  public static final class {kind} {{\n")
            for field in fields:
                f.write(f"    public static {field};\n")
            f.write("  }\n")
        f.write("}\n")


def link(libs):
    gen = os.path.join(OUT, "gen")
    aapt_r = os.path.join(OUT, "aapt-r")
    for folder in (gen, aapt_r):
        shutil.rmtree(folder, ignore_errors=True)
        os.makedirs(folder)
    apk = os.path.join(OUT, "resources.ap_")
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "--non-constant-id",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK, "-F", apk, "-J", aapt_r,
           "-S", os.path.join(OUT, "public"), "-S", stage_app_res()]
    for _, res in libs:
        if os.listdir(res):
            cmd += ["-S", res]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    # The committed R.java is the app's; aapt's copy of it only gives the libraries' ids.
    table = parse_r(os.path.join(aapt_r, "R.java"))
    for package, res in libs:
        r_txt = os.path.join(AARS, os.path.basename(res), "R.txt")
        if package != APP_PACKAGE and os.path.exists(r_txt) and os.path.getsize(r_txt):
            write_library_r(package, r_txt, table)
    return apk


def write_test_config(apk):
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n")
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    if sys.argv[1:] == ["aars"]:
        merge_aar_classes()
        sys.exit()
    libraries = copy_library_res()
    write_public_xml()
    write_test_config(link(libraries))
