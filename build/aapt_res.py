#!/usr/bin/env python3
"""Resource step: aapt_res.py <src/main> <android-libs/target/aar> <app/target>

Debian's aapt compiles framework-res (API 29) level resources only, so each AAR's res/ is first copied to
target/lib-res/<name> with 7 mechanical rewrites (see rewrite()). Then `aapt package` over the app's res and the
libraries' res writes target/res-gen/com/oblania/wikimenu/R.java, target/resources.ap_ (read by Robolectric) and
target/R.txt. Each library package gets its R.java from its own R.txt with the merged ids."""
import os, re, shutil, subprocess, sys

main, aars, target = sys.argv[1:4]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LSTAR = 0x01010647  # android:lStar (API 31), absent from framework-res
gen, lib_res = os.path.join(target, "res-gen"), os.path.join(target, "lib-res")
libs = sorted(n for n in os.listdir(aars) if any(f for _, _, f in os.walk(os.path.join(aars, n, "res"))))


def rewrite(path, text, macros):
    text = re.sub(r"<id(\s)", r'<item type="id"\1', text).replace("</id>", "</item>")  # <id> as <item type="id">
    text = re.sub(r"\s*<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)  # drop <macro>s, inline @macro/ refs
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)  # drop android:lStar (API 31)
    text = re.sub(r'\s*android:lStar="[^"]*"', "", text)

    def styleable(m):  # styleables: no format on android: attrs, no repeated attrs
        seen, out = set(), []
        for attr in re.split(r"(?=<attr\b)", m.group(0)):
            name = re.match(r'<attr\b[^>]*name="([^"]+)"', attr)
            if name and name.group(1).startswith("android:"):
                attr = re.sub(r'\s*format="[^"]*"', "", attr, count=1)
            if name and name.group(1) in seen:
                attr = re.sub(r"^<attr\b[^>]*/>", "", attr)
            if name:
                seen.add(name.group(1))
            out.append(attr)
        return "".join(out)

    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)
    if re.search(r"/(layout|menu)[^/]*/[^/]+$", path):
        text = text.replace('"@id/', '"@+id/')  # layouts and menus: @id/ as @+id/
    return re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',  # percent dimens as fraction items
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)


def copy_libs():
    stamp = os.path.join(lib_res, "libs.txt")
    if os.path.exists(stamp) and open(stamp).read() == "\n".join(libs):
        return
    shutil.rmtree(lib_res, ignore_errors=True)
    macros = {}
    for lib in libs:
        for root, _, files in os.walk(os.path.join(aars, lib, "res")):
            for f in files:
                if f.endswith(".xml"):
                    text = open(os.path.join(root, f), encoding="utf-8").read()
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for lib in libs:
        src = os.path.join(aars, lib, "res")
        for d in os.listdir(src):
            if re.search(r"-v([3-9]\d)\b", d):  # skip res folders for API 30 and up
                continue
            for root, _, files in os.walk(os.path.join(src, d)):
                out = os.path.join(lib_res, lib, os.path.relpath(root, src))
                os.makedirs(out, exist_ok=True)
                for f in files:
                    if f.endswith(".xml"):
                        text = open(os.path.join(root, f), encoding="utf-8").read()
                        open(os.path.join(out, f), "w", encoding="utf-8").write(rewrite(os.path.join(root, f), text, macros))
                    else:
                        shutil.copy(os.path.join(root, f), out)
    open(stamp, "w").write("\n".join(libs))


def read_rtxt(path):
    """{(type, name): value}, {styleable: [attr ids]}, {styleable: [child names]} (children follow their array)."""
    ints, arrays, children, current = {}, {}, {}, None
    for line in open(path):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        if kind == "int[]":
            current = name
            arrays[name], children[name] = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)], []
        else:
            ints[(typ, name)] = int(value, 0)
            if typ == "styleable":
                children[current].append(name)
    return ints, arrays, children


def lib_r(package, rtxts, merged_ints, merged_arrays, spare):
    classes = {}
    for rtxt in rtxts:
        ints, arrays, kids = read_rtxt(rtxt)
        for (typ, name), value in ints.items():
            if typ == "styleable":
                continue
            if (typ, name) not in merged_ints:
                merged_ints[(typ, name)] = next(spare)  # symbol dropped from the merged table (e.g. -v31 only)
            classes.setdefault(typ, {})[name] = "0x%08x" % merged_ints[(typ, name)]
        for style, ids in arrays.items():
            attrs = []
            for child in kids[style]:
                index = ints[("styleable", child)]
                if ("styleable", child) in merged_ints and style in merged_arrays:
                    attrs.append((merged_arrays[style][merged_ints[("styleable", child)]], child))
                elif child.endswith("_android_lStar"):
                    attrs.append((LSTAR, child))
                else:
                    attrs.append((ids[index], child))
            attrs.sort()
            styleables = classes.setdefault("styleable", {})
            styleables[style] = "{ %s }" % ", ".join("0x%08x" % a for a, _ in attrs)
            for i, (_, child) in enumerate(attrs):
                styleables[child] = str(i)
    out = ["package %s;\n\npublic final class R {" % package]
    for typ in sorted(classes):
        out.append("  public static final class %s {" % typ)
        for name, value in sorted(classes[typ].items()):
            kind = "int[]" if value.startswith("{") else "int"
            out.append("    public static final %s %s = %s;" % (kind, name, value))
        out.append("  }")
    out.append("}\n")
    path = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(out))


copy_libs()
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(main, "AndroidManifest.xml"),
       "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_"), "--output-text-symbols", target]
if os.path.isdir(os.path.join(main, "res")):
    cmd += ["-S", os.path.join(main, "res")]
cmd += [a for lib in libs for a in ("-S", os.path.join(lib_res, lib))]
if os.path.isdir(os.path.join(main, "assets")):
    cmd += ["-A", os.path.join(main, "assets")]
run = subprocess.run(cmd, capture_output=True, text=True)
if run.returncode:  # aapt's notes on unmatched overlays are noise; its errors are shown
    sys.exit(run.stdout + run.stderr)

app_package = re.search(r'package="([^"]+)"', open(os.path.join(main, "AndroidManifest.xml")).read()).group(1)
merged_ints, merged_arrays, _ = read_rtxt(os.path.join(target, "R.txt"))
packages = {}
for lib in libs + sorted(os.listdir(aars)):
    manifest, rtxt = os.path.join(aars, lib, "AndroidManifest.xml"), os.path.join(aars, lib, "R.txt")
    if os.path.exists(manifest) and os.path.exists(rtxt) and os.path.getsize(rtxt):
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if package != app_package and rtxt not in packages.setdefault(package, []):
            packages[package].append(rtxt)
spare = iter(range(0x7fff0000, 0x80000000))
for package, rtxts in sorted(packages.items()):
    lib_r(package, rtxts, merged_ints, merged_arrays, spare)
