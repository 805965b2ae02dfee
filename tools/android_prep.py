#!/usr/bin/env python3
"""Build helper for the Android libraries (see BUILD-NOTES): unpacks the AARs that libs/pom.xml
copied, merges their classes into one jar, rewrites their res/ folders so that Debian's aapt v1
reads them, and after aapt patches the generated R.java files (androidx.core's lStar).

  android_prep.py libs  <aars dir> <out dir>   -> <out>/android-libs.jar, <out>/res/*, <out>/packages
  android_prep.py patch <gen dir>              -> adds ColorStateListItem_android_lStar to each R.java
"""
import os, re, shutil, sys, zipfile

LSTAR = 0x01010647


def merge_classes(aars, jar_path):
    seen = set()
    with zipfile.ZipFile(jar_path, "w", zipfile.ZIP_DEFLATED) as out:
        for aar in aars:
            with zipfile.ZipFile(aar) as z:
                inner = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
                for name in inner:
                    with zipfile.ZipFile(z.open(name)) as jar:
                        for entry in jar.namelist():
                            if entry.endswith("/") or entry in seen or entry.startswith("META-INF/") and not entry.startswith("META-INF/services/") and not entry.endswith(".kotlin_module"):
                                continue
                            seen.add(entry)
                            out.writestr(entry, jar.read(entry))


def resolve_macros(text, macros):
    for _ in range(20):
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def rewrite_res(src, dst):
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2)
    for folder in os.listdir(src):
        parts = folder.split("-")
        if any(re.fullmatch(r"[a-z]{2,3}", p) and p not in ("land", "port", "ldrtl", "night", "notnight", "watch", "car", "desk") or
               re.fullmatch(r"r[A-Z]{2}", p) or p.startswith("b+") for p in parts[1:]):
            continue
        if any(re.fullmatch(r"v(\d+)", p) and int(p[1:]) >= 30 for p in parts[1:]):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            if "aapt:attr" in text:
                text = '<?xml version="1.0" encoding="utf-8"?>\n<shape xmlns:android="http://schemas.android.com/apk/res/android"/>\n'
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = resolve_macros(text, macros)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?\s*/>', r'<attr name="\2"/>', text)
            text = re.sub(r'<attr name="android:lStar"\s*/>', "", text)
            text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
            text = re.sub(r'<item name="android:lStar">[^<]*</item>', "", text)
            if folder.split("-")[0] in ("layout", "xml", "menu"):
                text = text.replace('"@id/', '"@+id/')
            open(d, "w", encoding="utf-8").write(text)


def libs(aars_dir, out):
    os.makedirs(out, exist_ok=True)
    aars = sorted(os.path.join(aars_dir, f) for f in os.listdir(aars_dir) if f.endswith(".aar"))
    merge_classes(aars, os.path.join(out, "android-libs.jar"))
    shutil.rmtree(os.path.join(out, "res"), ignore_errors=True)
    packages = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            res = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            if not res:
                continue
            tmp = os.path.join(out, "raw", name)
            shutil.rmtree(tmp, ignore_errors=True)
            for n in res:
                z.extract(n, tmp)
            rewrite_res(os.path.join(tmp, "res"), os.path.join(out, "res", name))
    shutil.rmtree(os.path.join(out, "raw"), ignore_errors=True)
    open(os.path.join(out, "packages"), "w").write(":".join(sorted(set(packages))))


def patch(gen):
    for root, _, files in os.walk(gen):
        for f in files:
            if f != "R.java":
                continue
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            m = re.search(r"public static (final )?int\[\] ColorStateListItem\s*=\s*\{([^}]*)\};", text)
            if not m or "ColorStateListItem_android_lStar" in text:
                continue
            values = [int(v.strip(), 16) for v in m.group(2).split(",") if v.strip()]
            consts = dict(re.findall(r"public static (?:final )?int (ColorStateListItem_\w+)\s*=\s*(\d+);", text))
            by_index = {int(i): n for n, i in consts.items()}
            named = [(values[i], by_index[i]) for i in range(len(values))]
            named.append((LSTAR, "ColorStateListItem_android_lStar"))
            named.sort()
            final = "final " if m.group(1) else ""
            decl = "public static %sint[] ColorStateListItem = { %s };\n" % (final, ", ".join("0x%08x" % v for v, _ in named))
            decl += "".join("    public static %sint %s=%d;\n" % (final, n, i) for i, (_, n) in enumerate(named))
            for n in consts:
                text = re.sub(r"public static (?:final )?int %s\s*=\s*\d+;\n?" % n, "", text)
            text = text.replace(m.group(0), decl, 1)
            open(path, "w", encoding="utf-8").write(text)


if __name__ == "__main__":
    if sys.argv[1] == "libs":
        libs(sys.argv[2], sys.argv[3])
    else:
        patch(sys.argv[2])
