#!/usr/bin/env python3
"""Build step (run by Maven in generate-sources): unpacks the AARs that copy-dependencies put
under target/aars, puts their classes where kotlinc, javac and Surefire see them, and links the
app's and the AARs' resources with Debian's aapt into R.java files and target/app.ap_."""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# R packages that the app's own files name beside the manifest package.
EXTRA_PACKAGES = ["com.unity3d.player", "com.lorrafen.ads", "com.applovin.sdk", "androidx.media", "com.smaato.sdk"]

target = os.path.abspath(sys.argv[1])
root = os.path.dirname(target)
aars = os.path.join(target, "aars")
work = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")


def unzip_classes(jar_bytes, dest):
    tmp = os.path.join(work, "classes.tmp.jar")
    with open(tmp, "wb") as f:
        f.write(jar_bytes)
    with zipfile.ZipFile(tmp) as z:
        for name in z.namelist():
            if name.endswith("/") or (name.startswith("META-INF/") and not name.endswith(".kotlin_module")):
                continue
            z.extract(name, dest)
    os.remove(tmp)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)


def copy_res(src, dest):
    for dirpath, _, files in os.walk(src):
        rel = os.path.relpath(dirpath, src)
        os.makedirs(os.path.join(dest, rel), exist_ok=True)
        for name in files:
            data = open(os.path.join(dirpath, name), "rb").read()
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                folder = os.path.basename(dirpath)
                if folder.startswith("values"):
                    text = fix_values(text)
                elif folder.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
                elif folder.startswith("color"):
                    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
                data = text.encode("utf-8")
            open(os.path.join(dest, rel, name), "wb").write(data)


def main():
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(work)
    os.makedirs(gen)
    res_dirs, packages = [], []
    for scope, dest in (("main", os.path.join(target, "classes")), ("test", os.path.join(target, "test-classes"))):
        folder = os.path.join(aars, scope)
        if not os.path.isdir(folder):
            continue
        os.makedirs(dest, exist_ok=True)
        for aar in sorted(os.listdir(folder)):
            if scope == "test" and os.path.exists(os.path.join(aars, "main", aar)):
                continue
            with zipfile.ZipFile(os.path.join(folder, aar)) as z:
                names = z.namelist()
                if "classes.jar" in names:
                    unzip_classes(z.read("classes.jar"), dest)
                for name in names:
                    if name.startswith("libs/") and name.endswith(".jar"):
                        unzip_classes(z.read(name), dest)
                if scope != "main":
                    continue
                manifest = z.read("AndroidManifest.xml").decode("utf-8")
                package = re.search(r'package="([^"]+)"', manifest).group(1)
                if package not in packages:
                    packages.append(package)
                if any(n.startswith("res/") and not n.endswith("/") for n in names):
                    raw = os.path.join(work, "raw", aar)
                    for name in names:
                        if name.startswith("res/") and not name.endswith("/"):
                            z.extract(name, raw)
                    fixed = os.path.join(work, "res", aar)
                    copy_res(os.path.join(raw, "res"), fixed)
                    res_dirs.append(fixed)
    extra = [p for p in EXTRA_PACKAGES + packages if p != "com.lorrafen.art.puzzle"]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(root, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(extra),
            "-F", os.path.join(target, "app.ap_")]
    subprocess.run(cmd, check=True)
    # core reads ColorStateListItem_android_lStar, an API 31 attribute that aapt here can't link.
    for dirpath, _, files in os.walk(gen):
        for name in files:
            path = os.path.join(dirpath, name)
            text = open(path).read()
            m = re.search(r"public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);", text)
            if m and "ColorStateListItem_android_lStar" not in text:
                text = text.replace(m.group(0), m.group(0) + "\n        public static %sint ColorStateListItem_android_lStar=%s;" % (m.group(1) or "", m.group(2)))
                open(path, "w").write(text)


main()
