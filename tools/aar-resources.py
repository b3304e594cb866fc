#!/usr/bin/env python3
"""The Android libraries' resources and R classes for the app's aapt step (see app/pom.xml).

An Android build merges every library's res/ into the app's one resource table and gives each library
package an R class with the merged ids. Here:

  aar-resources.py res AARS OUT PROPS
      copies res/ of every AAR under AARS to OUT/<n>-<artifact>/res, mended where Debian's aapt
      (Android 10) can't read it (see mend()), and writes PROPS with aapt.overlays=-S <dir> ... .
  aar-resources.py r AARS R_TXT APP_R_TXT APP_PACKAGES OUT
      writes OUT/<package>/R.java with the ids of R_TXT (aapt's symbols of the merged table): for each
      package of APP_PACKAGES (':'-separated) the symbols of APP_R_TXT (the app's own res), for each AAR
      package the symbols of the AAR's R.txt. A symbol the table lacks keeps the AAR's R.txt value; styleables
      are rebuilt from their attributes' ids, sorted as aapt sorts them.
"""
import glob
import itertools
import os
import re
import sys
import zipfile

MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')


def aars(root):
    """(artifact, zip, package) for every AAR under root."""
    for path in sorted(glob.glob(root + '/**/*.aar', recursive=True)):
        z = zipfile.ZipFile(path)
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        yield os.path.basename(path)[:-4], z, package


def mend(text, macros):
    # <macro> (aapt2 only; compile-time aliases): dropped, each @macro/x reference replaced by its value
    text = MACRO.sub('', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    # <id>, <font> and fraction <dimen> tags (aapt2 only): the <item type=...> forms aapt reads
    text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # ids used before the view that declares them (aapt2 allows it): declared at first use
    text = text.replace('"@id/', '"@+id/')
    # a format on a framework attribute in a declare-styleable (aapt: "already defined"): dropped
    text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
    # android:lStar (API 31, not in Android 10's framework) in core's ColorStateListItem styleable:
    # dropped from the table; its R field still gets the framework id (see write_r)
    return text.replace('<attr name="android:lStar"/>', '')


def copy_res(root, out, props):
    overlays = []
    for n, (artifact, z, _) in enumerate(aars(root)):
        # resources for Android 12 and later (-v31...: dynamic colours, android:lStar, @android:color/system_*)
        # name what Android 10's framework lacks: dropped; the unversioned ones serve instead
        names = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')
                 and not any(int(v) > 30 for v in re.findall(r'-v(\d+)', e.split('/')[1]))]
        if not names:
            continue
        macros = {}
        for e in names:
            if e.startswith('res/values'):
                macros.update(MACRO.findall(z.read(e).decode()))
        d = '%s/%03d-%s' % (out, n, artifact)
        for e in names:
            data = z.read(e)
            if e.endswith('.xml'):
                data = mend(data.decode(), macros).encode()
            os.makedirs(os.path.dirname(os.path.join(d, e)), exist_ok=True)
            with open(os.path.join(d, e), 'wb') as f:
                f.write(data)
        overlays += ['-S', d + '/res']
    if not overlays:
        sys.exit('no AAR resources under %s: build android-deps first' % root)
    with open(props, 'w') as f:
        f.write('aapt.overlays=' + ' '.join(overlays) + '\n')


def symbols(lines):
    """R.txt lines -> [(type, name, value)], value an int or, for a styleable, its attributes' ids."""
    out = []
    for line in lines:
        m = re.match(r'int(\[\])? (\w+) (\w+) (.*)', line.strip())
        if m:
            v = m.group(4)
            out.append((m.group(2), m.group(3),
                        [int(x, 16) for x in re.findall(r'0x\w+', v)] if m.group(1) else int(v, 0)))
    return out


def write_r(out, package, syms, merged):
    ints = {(t, n): v for t, n, v in merged if not isinstance(v, list)}
    arrays = {n: v for t, n, v in merged if isinstance(v, list)}
    classes = {}
    for i, (t, n, v) in enumerate(syms):
        if isinstance(v, list):
            # a styleable: its children (S_attr index) follow it. Each attribute takes its id in the
            # merged table's styleable, else (not in the table: android:lStar) the id in the R.txt array,
            # else the merged id of the attr; then they are sorted by id and indexed, as aapt does.
            # Without children (places' R.txt lists the array alone) it is the merged table's array.
            children = [(c, idx) for _, c, idx in itertools.takewhile(
                lambda s: s[0] == 'styleable' and not isinstance(s[2], list), itertools.islice(syms, i + 1, None))]

            def attr_id(c, idx):
                if ('styleable', c) in ints and n in arrays:
                    return arrays[n][ints['styleable', c]]
                return v[idx] if idx < len(v) and v[idx] else ints.get(('attr', c[len(n) + 1:]), 0)
            attrs = sorted((attr_id(c, idx), c) for c, idx in children)
            ids = [a for a, _ in attrs] if children else arrays.get(n, v)
            lines = ['public static final int[] %s = {%s};' % (n, ', '.join('0x%08x' % a for a in ids))]
            lines += ['public static final int %s = %d;' % (c, k) for k, (_, c) in enumerate(attrs)]
        elif t == 'styleable':
            continue
        else:
            lines = ['public static final int %s = 0x%08x;' % (n, ints.get((t, n), v))]
        classes.setdefault(t, []).extend(lines)
    d = os.path.join(out, package.replace('.', '/'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for t, lines in classes.items():
            f.write('  public static final class %s {\n    %s\n  }\n' % (t, '\n    '.join(lines)))
        f.write('}\n')


def write_rs(root, r_txt, app_r_txt, app_packages, out):
    with open(r_txt) as f:
        merged = symbols(f)
    with open(app_r_txt) as f:
        app = symbols(f)
    for package in app_packages.split(':'):
        write_r(out, package, app, merged)
    libraries = {}
    for _, z, package in aars(root):
        if 'R.txt' in z.namelist():
            libraries.setdefault(package, []).extend(symbols(z.read('R.txt').decode().splitlines()))
    for package, syms in libraries.items():
        if syms:
            write_r(out, package, syms, merged)


if __name__ == '__main__':
    {'res': copy_res, 'r': write_rs}[sys.argv[1]](*sys.argv[2:])
