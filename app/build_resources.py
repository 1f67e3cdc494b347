#!/usr/bin/env python3
"""Compiles the app's resources with Debian's aapt (v1) so that the committed R.java stays the app's R.

1. The AARs' resources (from android-libs/target/aar-res) are copied with two rewrites that aapt v1
   needs: <id name="x"/> becomes <item type="id" name="x"/>, and format="..." is dropped from
   <attr name="android:...">.
2. A first aapt pass lists every resource; public.xml then gives each one that R.java names the id
   R.java holds. Types that R.java does not place (or places below attr) get type ids above R.java's.
3. The second pass writes target/resources.ap_ and R.txt; the build fails where R.txt and R.java
   disagree. The libraries' own R classes are generated from their R.txt with the final values.
4. Robolectric finds the manifest and resources through com/android/tools/test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(APP)
TARGET = os.path.join(APP, 'target')
OUT = os.path.join(TARGET, 'res-build')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
R_JAVA = os.path.join(ROOT, 'src', 'main', 'java', 'com', 'video', 'videoPlayer', 'R.java')
AARS = os.path.join(ROOT, 'android-libs', 'target', 'aar-res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.video.videoPlayer'


def read_r_java():
    """{type: {name: id}} of the committed R.java."""
    types, current = {}, None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            current = types.setdefault(m.group(1), {})
            continue
        m = re.match(r'\s*public static final int (\w+) = (0x[0-9a-fA-F]+);', line)
        if m:
            current[m.group(1)] = int(m.group(2), 16)
    return types


def read_r_txt(path):
    """{(type, name): value text} of an aapt R.txt; styleable arrays keep their brace text."""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def copy_library_res():
    """Each AAR's res, rewritten for aapt v1; returns [(res dir, package, R.txt path)]."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(AARS, '*'))):
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        res = os.path.join(aar, 'res')
        dest = None
        if os.path.isdir(res) and os.listdir(res):
            dest = os.path.join(OUT, 'lib-res', os.path.basename(aar))
            shutil.copytree(res, dest)
            for values in glob.glob(os.path.join(dest, 'values*', '*.xml')):
                text = open(values, encoding='utf-8').read()
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                              lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
                open(values, 'w', encoding='utf-8').write(text)
        libs.append((dest, package, os.path.join(aar, 'R.txt')))
    return libs


def aapt(res_dirs, symbols_dir, apk=None):
    scratch = os.path.join(OUT, 'aapt-java')
    os.makedirs(scratch, exist_ok=True)
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--no-crunch', '--auto-add-overlay', '-M', MANIFEST,
           '-I', FRAMEWORK, '-J', scratch, '--output-text-symbols', symbols_dir]
    for res in res_dirs:
        cmd += ['-S', res]
    if apk:
        cmd += ['-F', apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit('aapt failed:\n' + result.stdout + result.stderr)
    return read_r_txt(os.path.join(symbols_dir, 'R.txt'))


def write_values(name, items):
    path = os.path.join(OUT, 'gen-res', 'values', name)
    with open(path, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.writelines('    %s\n' % item for item in items)
        f.write('</resources>\n')


def main():
    if os.path.isdir(OUT):
        shutil.rmtree(OUT)
    os.makedirs(os.path.join(OUT, 'gen-res', 'values'))
    os.makedirs(os.path.join(TARGET, 'tmp'), exist_ok=True)
    r_java = read_r_java()
    libs = copy_library_res()

    # aapt v1 rejects forward @id references: every id of R.java and of the layouts is declared.
    res_dirs = [APP_RES, os.path.join(OUT, 'gen-res')] + [lib[0] for lib in libs if lib[0]]
    ids = set(r_java['id'])
    for res in res_dirs:
        for xml in glob.glob(os.path.join(res, '*', '*.xml')):
            ids.update(re.findall(r'@\+?id/(\w+)', open(xml, encoding='utf-8').read()))
    write_values('ids.xml', ['<item type="id" name="%s"/>' % name for name in sorted(ids)])

    listed = aapt(res_dirs, os.path.join(OUT, 'pass1'))
    styles = {name.replace('.', '_'): name for name in style_names(res_dirs)}
    write_values('public.xml', public_lines(r_java, listed, styles))

    apk = os.path.join(TARGET, 'resources.ap_')
    final = aapt(res_dirs, os.path.join(OUT, 'final'), apk)
    check_against_r_java(r_java, final)
    write_library_r(libs, final)
    write_test_config(apk)


def style_names(res_dirs):
    """Style names as written in the XML (R.txt shows them with underscores for dots)."""
    names = set()
    for res in res_dirs:
        for values in glob.glob(os.path.join(res, 'values*', '*.xml')):
            names.update(re.findall(r'<style\s+name="([^"]+)"', open(values, encoding='utf-8').read()))
    return names


def public_lines(r_java, listed, styles):
    """<public> lines: R.java's ids for what exists, and a type id for every other type.

    aapt v1 needs attr as the first type of the table, so R.java's array type (below attr) cannot
    keep its ids; it is placed above R.java's types like the libraries' types that R.java lacks.
    """
    def type_of(ids):
        return (next(iter(ids.values())) >> 16) & 0xff

    attr_type = type_of(r_java['attr'])
    fixed = {kind: ids for kind, ids in r_java.items() if ids and type_of(ids) >= attr_type}
    next_type = max(type_of(ids) for ids in fixed.values()) + 1
    names_by_type = {}
    for (kind, name) in listed:
        if kind != 'styleable':
            names_by_type.setdefault(kind, []).append(name)
    lines = []
    for kind in sorted(names_by_type, key=lambda k: (k != 'attr', k)):
        names = sorted(names_by_type[kind])
        ids = fixed.get(kind, {})
        matched = [n for n in names if n in ids]
        entries = [(n, ids[n]) for n in matched]
        if not matched:
            # One entry gives the type its id; it takes a slot that R.java leaves free.
            if ids:
                used = {value & 0xffff for value in ids.values()}
                slot = next(i for i in range(0x10000) if i not in used)
                entries = [(names[0], (0x7f << 24) | (type_of(ids) << 16) | slot)]
            else:
                entries = [(names[0], (0x7f << 24) | (next_type << 16))]
                next_type += 1
        for name, value in entries:
            resource = styles.get(name, name) if kind == 'style' else name
            lines.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, resource, value))
    return lines


def check_against_r_java(r_java, final):
    wrong = []
    for kind, ids in r_java.items():
        for name, value in ids.items():
            entry = final.get((kind, name))
            if entry and int(entry[1], 16) != value:
                wrong.append('%s/%s: R.java 0x%08x, table %s' % (kind, name, value, entry[1]))
    if wrong:
        sys.exit('The compiled resources disagree with R.java:\n' + '\n'.join(wrong))


def write_library_r(libs, final):
    """R classes of the libraries, with the merged table's values; symbols without a resource go."""
    out = os.path.join(TARGET, 'generated-sources', 'lib-r')
    if os.path.isdir(out):
        shutil.rmtree(out)
    by_package = {}
    for _, package, r_txt in libs:
        if package != APP_PACKAGE and os.path.isfile(r_txt):
            by_package.setdefault(package, set()).update(read_r_txt(r_txt))
    for package, symbols in by_package.items():
        classes = {}
        for kind, name in sorted(symbols):
            if (kind, name) in final:
                java_type, value = final[(kind, name)]
                if java_type == 'int[]':
                    line = 'public static final int[] %s = %s;' % (name, value)
                else:
                    line = 'public static final int %s = %s;' % (name, value)
                classes.setdefault(kind, []).append(line)
        directory = os.path.join(out, *package.split('.'))
        os.makedirs(directory, exist_ok=True)
        with open(os.path.join(directory, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('package %s;\n\npublic final class R {\n' % package)
            for kind, lines in sorted(classes.items()):
                f.write('    public static final class %s {\n' % kind)
                f.writelines('        %s\n' % line for line in lines)
                f.write('    }\n')
            f.write('}\n')


def write_test_config(apk):
    directory = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(directory, exist_ok=True)
    with open(os.path.join(directory, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)
    # The test-scope AARs that Robolectric brings need their classes on the test class path.
    for aar in glob.glob(os.path.join(TARGET, 'test-aars', '*.aar')):
        with zipfile.ZipFile(aar) as archive:
            if 'classes.jar' in archive.namelist():
                jar = os.path.join(OUT, os.path.basename(aar) + '.jar')
                with open(jar, 'wb') as f:
                    f.write(archive.read('classes.jar'))
                with zipfile.ZipFile(jar) as classes:
                    classes.extractall(os.path.join(TARGET, 'test-classes'))


if __name__ == '__main__':
    main()
