#!/usr/bin/env python3
"""Build step (exec-maven-plugin, process-resources): packages src/main/res with Debian's aapt, pinning every
defined resource to the id the given R.java names (public.xml), writes Robolectric's test_config.properties and
compiles the native stand-in of libw_common.
Usage: resources.py <target dir> <framework-res.apk> <java.home>"""
import glob, os, re, shutil, subprocess, sys

target, framework, java_home = sys.argv[1:4]
R_JAVA = "src/main/java/cn/zaltero/caccd/R.java"

ids = {}
kind = None
for line in open(R_JAVA, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r"\s*public static final int (\w+)=(0x[0-9a-f]+);", line)
    if m and kind != "styleable":
        ids[(kind, m.group(1))] = m.group(2)

res = os.path.join(target, "res")
shutil.rmtree(res, ignore_errors=True)
shutil.copytree("src/main/res", res)

defined = set()
declared = set()
for path in glob.glob(os.path.join(res, "*", "*")):
    folder = os.path.basename(os.path.dirname(path)).split("-")[0]
    name = os.path.basename(path).split(".")[0]
    if folder != "values":
        defined.add((folder, name))
    text = open(path, encoding="utf-8", errors="replace").read() if path.endswith(".xml") else ""
    for new_id in re.findall(r"@\+id/(\w+)", text):
        defined.add(("id", new_id))
    if folder == "values":
        for tag, name in re.findall(r"<(string|color|style|dimen|drawable|attr|string-array)\s+name=\"([\w.]+)\"", text):
            defined.add(({"string-array": "array"}.get(tag, tag), name.replace(".", "_")))
        for typ, name in re.findall(r"<item\s+type=\"(\w+)\"\s+name=\"(\w+)\"", text):
            defined.add((typ, name))
            declared.add((typ, name))

with open(os.path.join(res, "values", "public.xml"), "w", encoding="utf-8") as out:
    out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
    for (typ, name), value in sorted(ids.items()):
        if (typ, name) in defined:
            # aapt takes no public entry for an id that only a layout's @+id creates, so each id is declared too
            if typ == "id" and (typ, name) not in declared:
                out.write("    <item type=\"id\" name=\"%s\"/>\n" % name)
            out.write("    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n" % (typ, name, value))
    out.write("</resources>\n")

apk = os.path.join(target, "resources.ap_")
subprocess.check_call(["aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", res,
                       "-I", framework, "-F", apk])

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as out:
    out.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
    out.write("android_resource_apk=%s\n" % os.path.abspath(apk))
    out.write("android_custom_package=cn.zaltero.caccd\n")

native = os.path.join(target, "native")
os.makedirs(native, exist_ok=True)
include = os.path.join(java_home, "include")
subprocess.check_call(["gcc", "-shared", "-fPIC", "-I" + include, "-I" + os.path.join(include, "linux"),
                       "-o", os.path.join(native, "libw_common.so"), "stubs/w_common/w_common.c"])
