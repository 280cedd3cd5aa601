#!/usr/bin/env python3
"""Builds the Android side of the project with Debian's aapt, run by Maven (exec-maven-plugin).

- unpacks every AAR (target/aar-files) into target/aar, and puts its classes into target/classes;
  the AARs in JETIFY, built against the old support library, are first rewritten by Jetifier;
- copies each AAR's res/ into target/aar-res, fixing what aapt v1 rejects;
- makes R for com.nmpml and every library package, and the resource APK that Robolectric loads
  (target/resources.ap_, named in com/android/tools/test_config.properties on the test class path).
Usage: python3 build/resources.py FRAMEWORK_RES_APK
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AAR = os.path.join(TARGET, "aar")
FIXED = os.path.join(TARGET, "aar-res")
MAIN = os.path.join(ROOT, "src", "main")
JETIFY = ["library-3.4.0.aar"]  # slidinguppanel


def jetify(aar):
    classpath = os.path.join(TARGET, "jetifier.classpath")
    if not os.path.exists(classpath):
        subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(ROOT, "build", "jetifier", "pom.xml"),
                        "dependency:build-classpath", "-Dmdep.outputFile=" + classpath], check=True)
    with open(classpath, encoding="utf-8") as f:
        jars = f.read().strip()
    out = os.path.join(TARGET, "aar-jetified", os.path.basename(aar))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    subprocess.run(["java", "-cp", jars, os.path.join(ROOT, "build", "Jetify.java"), aar, out], check=True)
    return out


def unpack_classes(lib):
    jars = [os.path.join(lib, "classes.jar")]
    libs = os.path.join(lib, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.endswith(".class") and not name.startswith("META-INF/"):
                        z.extract(name, os.path.join(TARGET, "classes"))


def fix_value(text):
    # aapt v1: <id name=.../> is written <item type="id" .../>; no format= on android: attributes;
    # several non-positional %s in one string need formatted="false"
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="android:', '<attr name="android:', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)

    def formatted(m):
        if m.group(2).count("%s") > 1 and "formatted=" not in m.group(1):
            return m.group(1)[:-1] + ' formatted="false">' + m.group(2)
        return m.group(0)
    return re.sub(r"(<string\b[^>]*>)(.*?)(?=</string>)", formatted, text, flags=re.S)


def copy_res(lib, dest):
    src = os.path.join(lib, "res")
    for folder, _, names in os.walk(src):
        out = os.path.join(dest, os.path.relpath(folder, src))
        os.makedirs(out, exist_ok=True)
        for name in names:
            path = os.path.join(folder, name)
            if not name.endswith(".xml"):
                shutil.copy(path, out)
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if os.path.basename(folder).startswith("values"):
                text = fix_value(text)
            elif os.path.basename(folder).startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            with open(os.path.join(out, name), "w", encoding="utf-8") as f:
                f.write(text)


def main():
    framework = sys.argv[1]
    shutil.rmtree(FIXED, ignore_errors=True)
    shutil.rmtree(AAR, ignore_errors=True)
    files = os.path.join(TARGET, "aar-files")
    for name in sorted(os.listdir(files)):
        aar = os.path.join(files, name)
        if name in JETIFY:
            aar = jetify(aar)
        with zipfile.ZipFile(aar) as z:
            z.extractall(os.path.join(AAR, name[:-len(".aar")]))
    packages, res_dirs = [], []
    for name in sorted(os.listdir(AAR)):
        lib = os.path.join(AAR, name)
        unpack_classes(lib)
        with open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        if os.path.isdir(os.path.join(lib, "res")):
            copy_res(lib, os.path.join(FIXED, name))
            res_dirs.append(os.path.join(FIXED, name))
    gen = os.path.join(TARGET, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-J", gen, "-M", os.path.join(MAIN, "AndroidManifest.xml"), "-I", framework,
           "-F", apk, "--extra-packages", ":".join(sorted(set(packages)))]
    if os.path.isdir(os.path.join(MAIN, "assets")):
        cmd += ["-A", os.path.join(MAIN, "assets")]
    for res in [os.path.join(MAIN, "res")] + res_dirs:
        if os.path.isdir(res):
            cmd += ["-S", res]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
                "android_custom_package=com.nmpml\n" % (
                    apk, os.path.join(MAIN, "AndroidManifest.xml"), os.path.join(MAIN, "assets")))


if __name__ == "__main__":
    main()
