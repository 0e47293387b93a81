#!/usr/bin/env python3
"""Puts the Android libraries (AARs) on the class path and makes R with aapt.

Each AAR that maven-dependency-plugin copied into target/aar is unpacked: its classes.jar and
libs/*.jar go into target/classes, its res takes part in aapt's run. aapt writes R for the app
and every AAR package, and the resource package that Robolectric reads through
com/android/tools/test_config.properties.
"""
import glob, io, os, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(base, "target")
classes = os.path.join(target, "classes")
unpacked = os.path.join(target, "aar-unpacked")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
os.makedirs(classes, exist_ok=True)

packages, res_dirs = [], []
for aar in sorted(glob.glob(os.path.join(target, "aar", "*.aar"))):
    out = os.path.join(unpacked, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as j:
                for name in j.namelist():
                    if not name.startswith("META-INF/"):
                        j.extract(name, classes)
    with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
        text = f.read()
    package = text.split('package="', 1)[1].split('"', 1)[0]
    res = os.path.join(out, "res")
    if os.path.isdir(res) and any(os.scandir(res)):
        packages.append(package)
        res_dirs.append(res)

r_dir = os.path.join(target, "generated-sources", "r")
os.makedirs(r_dir, exist_ok=True)
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--extra-packages", ":".join(packages),
       "-J", r_dir, "-M", manifest, "-S", os.path.join(base, "src", "main", "res")]
for res in res_dirs:
    cmd += ["-S", res]
cmd += ["-A", os.path.join(base, "src", "main", "assets")]
cmd += ["-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk]
subprocess.run(cmd, check=True)

config = os.path.join(classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\n" % (apk, manifest))
