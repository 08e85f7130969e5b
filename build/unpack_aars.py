#!/usr/bin/env python3
"""Unpacks the AARs listed in <target>/aars.txt (written by dependency:build-classpath).

classes.jar and libs/*.jar of each AAR go into <target>/classes (META-INF/*.kotlin_module kept, signatures dropped);
res/, R.txt and AndroidManifest.xml go into <target>/aar/<group-tail>.<artifact>/ for build/aapt_res.py.
Does nothing when the list is unchanged since the last run."""
import io, os, shutil, sys, zipfile

target = sys.argv[1]
listing = open(os.path.join(target, "aars.txt")).read().strip()
stamp = os.path.join(target, "aars.unpacked")
if os.path.exists(stamp) and open(stamp).read() == listing:
    sys.exit(0)
classes, aars = os.path.join(target, "classes"), os.path.join(target, "aar")
shutil.rmtree(aars, ignore_errors=True)


def unjar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            upper = name.upper()
            if entry.is_dir() or upper == "META-INF/MANIFEST.MF" or upper.endswith((".SF", ".RSA", ".DSA")):
                continue
            jar.extract(entry, classes)


for path in sorted(listing.split(os.pathsep)):
    parts = path.split(os.sep)
    name = parts[-4] + "." + parts[-3]
    out = os.path.join(aars, name)
    assert not os.path.exists(out), name
    os.makedirs(out)
    with zipfile.ZipFile(path) as aar:
        for entry in aar.infolist():
            n = entry.filename
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                unjar(aar.read(entry))
            elif n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml"):
                aar.extract(entry, out)
open(stamp, "w").write(listing)
