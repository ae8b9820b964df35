#!/usr/bin/env python3
"""Android steps of the Maven build (see pom.xml), run in generate-sources.

1. Copies src/main/java to target/app-src, less the files named in the held-out list
   (argument 1; "none" compiles every file). Argument 2 is the build directory (target).
2. Puts each AAR's classes (target/aars) in target/classes, or target/test-classes for the
   test-only ones, and copies its resources to target/aar-res with the rewrites that Debian's
   aapt v1 needs.
3. Runs aapt on src/main/res and the AARs' resources: the app's R goes to
   target/generated-sources/r, the libraries' R classes are compiled into target/classes, and
   target/resources.ap_ is what Robolectric loads (com/android/tools/test_config.properties).
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(ROOT, "target")
APP_PACKAGE = "com.galvimex.textmessages"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_ONLY = ("monitor-",)


def sync_sources(heldout):
    src = os.path.join(ROOT, "src", "main", "java")
    dst = os.path.join(TARGET, "app-src")
    held = set()
    if heldout != "none" and os.path.exists(os.path.join(ROOT, heldout)):
        for line in open(os.path.join(ROOT, heldout)):
            line = line.split("#")[0].strip()
            if line:
                held.add(os.path.normpath(line))
    wanted = {}
    for d, _, files in os.walk(src):
        for f in files:
            path = os.path.join(d, f)
            if os.path.normpath(os.path.relpath(path, ROOT)) not in held:
                wanted[os.path.relpath(path, src)] = path
    for d, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), dst)
            if rel not in wanted:
                os.remove(os.path.join(d, f))
    for rel, path in wanted.items():
        out = os.path.join(dst, rel)
        if not os.path.exists(out) or open(out, "rb").read() != open(path, "rb").read():
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(path, out)


def unpack_aars():
    aars = sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar")))
    stamp = os.path.join(TARGET, "aar-res", ".stamp")
    key = "\n".join(os.path.basename(a) for a in aars)
    packages, res_dirs = [], []
    if os.path.exists(stamp) and open(stamp).read().split("\n--\n")[0] == key:
        packages, res_dirs = [l.split("\n") for l in open(stamp).read().split("\n--\n")[1:3]]
        return [p for p in packages if p], [r for r in res_dirs if r]
    shutil.rmtree(os.path.join(TARGET, "aar-res"), ignore_errors=True)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "test-classes" if name.startswith(TEST_ONLY) else "classes")
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with z.open(entry) as jar, zipfile.ZipFile(jar) as j:
                        for member in j.namelist():
                            if not member.startswith("META-INF/") or member.startswith("META-INF/services/"):
                                j.extract(member, out)
            res = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
            if not res:
                continue
            res_dir = os.path.join(TARGET, "aar-res", name)
            for entry in res:
                folder = entry.split("/")[1]
                m = re.search(r"-v(\d+)$", folder)
                if m and int(m.group(1)) >= 30:
                    continue
                z.extract(entry, res_dir)
            packages.append(package)
            res_dirs.append(os.path.join(res_dir, "res"))
    for res_dir in res_dirs:
        rewrite_resources(res_dir)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, "w").write(key + "\n--\n" + "\n".join(packages) + "\n--\n" + "\n".join(res_dirs))
    return packages, res_dirs


FRAMEWORK_ATTRS = None


def framework_attrs():
    global FRAMEWORK_ATTRS
    if FRAMEWORK_ATTRS is None:
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        FRAMEWORK_ATTRS = set(re.findall(r"android:attr/(\w+)", dump))
    return FRAMEWORK_ATTRS


def rewrite_resources(res_dir):
    """The rewrites that let aapt v1 read resources written for aapt2."""
    macros = {}
    for path in glob.glob(os.path.join(res_dir, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
    for path in glob.glob(os.path.join(res_dir, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), new)
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith("values"):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                         r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            new = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", fix_styleable, new, flags=re.S)
            if "android_lStar" in new and '<attr name="android_lStar" format' not in new:
                new = new.replace("</resources>", '<attr name="android_lStar" format="float"/>\n</resources>')
        if folder.startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def fix_styleable(match):
    block = match.group(0)
    seen = set()

    def attr(m):
        tag = m.group(0)
        name = re.search(r'name="([^"]+)"', tag).group(1)
        if name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            if name[8:] not in framework_attrs():
                return '<attr name="android_%s"/>' % name[8:]
            tag = re.sub(r'\s+format="[^"]*"', "", tag)
        return tag

    return re.sub(r"<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>", attr, block, flags=re.S)


def digest(paths):
    h = hashlib.sha1()
    for base in paths:
        walk = os.walk(base) if os.path.isdir(base) else [(os.path.dirname(base), [], [os.path.basename(base)])]
        for d, _, files in sorted(walk):
            for f in sorted(files):
                p = os.path.join(d, f)
                h.update(p.encode())
                h.update(open(p, "rb").read())
    return h.hexdigest()


def run_aapt(packages, res_dirs):
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    app_res = os.path.join(ROOT, "src", "main", "res")
    gen = os.path.join(TARGET, "generated-sources", "r")
    lib_r = os.path.join(TARGET, "lib-r")
    stamp = os.path.join(TARGET, "resources.stamp")
    key = digest([app_res, manifest] + res_dirs) + " ".join(packages)
    app_r = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(app_r):
        return
    shutil.rmtree(gen, ignore_errors=True)
    shutil.rmtree(lib_r, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(lib_r)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", lib_r, "-F", os.path.join(TARGET, "resources.ap_"),
           "-S", app_res]
    for r in res_dirs:
        cmd += ["-S", r]
    extra = sorted(set(p for p in packages if p != APP_PACKAGE))
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)
    os.makedirs(os.path.dirname(app_r))
    shutil.move(os.path.join(lib_r, *APP_PACKAGE.split("."), "R.java"), app_r)
    sources = glob.glob(os.path.join(lib_r, "**", "R.java"), recursive=True)
    if sources:
        subprocess.run(["javac", "-nowarn", "-d", os.path.join(TARGET, "classes")] + sources, check=True)
    props = os.path.join(TARGET, "classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)
    open(stamp, "w").write(key)


def main():
    sync_sources(sys.argv[1] if len(sys.argv) > 1 else "heldout.txt")
    packages, res_dirs = unpack_aars()
    run_aapt(packages, res_dirs)


if __name__ == "__main__":
    main()
