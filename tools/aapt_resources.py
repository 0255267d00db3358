#!/usr/bin/env python3
"""Resource step for the Maven build (no Android SDK, Debian aapt v1 + API-29 framework-res).

Inputs : target/aar-classpath.txt (written by maven-dependency-plugin:build-classpath; the
         android-maven-plugin extension puts target/unpacked-libs/<lib>/classes.jar of every
         mediated AAR on it), src/main/res, src/main/assets, src/main/AndroidManifest.xml.
Outputs: target/generated-sources/aapt/**/R.java (app package + every library package, same ids),
         target/aapt/resources.ap_ (binary resources and assets for Robolectric),
         target/test-classes/com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, xml.etree.ElementTree as ET
base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.join(base, 'target')
FRAMEWORK = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
AAPT = os.environ.get('AAPT', 'aapt')
MAX_API = 29
REPO = sys.argv[2] if len(sys.argv) > 2 else os.path.expanduser('~/.m2/repository')  # ${settings.localRepository}  # what aapt v1 + framework-res.apk (API 29) know about
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'

import zipfile
cp = open(os.path.join(T, 'aar-classpath.txt')).read().strip().split(os.pathsep)
work = os.path.join(T, 'aapt')
shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)
libs = []
for e in cp:  # the mediated AARs (the android-maven-plugin extension adds classes.jar next to them)
    if not e.endswith('.aar'): continue
    d = os.path.join(work, 'aars', os.path.basename(e)[:-4])
    # android-maven-plugin 4.6.0's lifecycle participant puts target/unpacked-libs/<g-initials>_<a>_<v>/classes.jar
    # on the class path but writes only an EMPTY placeholder there (its SDK-needing unpack mojo would
    # fill it): fill it from the .aar
    ver_dir = os.path.dirname(e); a_dir = os.path.dirname(ver_dir)
    v, a = os.path.basename(ver_dir), os.path.basename(a_dir)
    g = os.path.relpath(os.path.dirname(a_dir), REPO).replace(os.sep, '.')
    unpacked = os.path.join(T, 'unpacked-libs', ''.join(x[0] for x in g.split('.')) + f'_{a}_{v}')
    with zipfile.ZipFile(e) as z:
        if os.path.join(unpacked, 'classes.jar') in cp and 'classes.jar' in z.namelist():
            os.makedirs(unpacked, exist_ok=True)
            with open(os.path.join(unpacked, 'classes.jar'), 'wb') as out: out.write(z.read('classes.jar'))
        for n in z.namelist():
            # android-maven-plugin 4.6.0 puts unpacked-libs/<lib>/libs/*.jar on the class path but
            # leaves them EMPTY (its unpack mojo would fill them): fill them here
            if re.match(r'libs/[^/]+\.jar$', n):
                c = os.path.join(unpacked, n)
                if c in cp:  # (missing after `mvn clean ...`: clean runs after the participant)
                    os.makedirs(os.path.dirname(c), exist_ok=True)
                    with open(c, 'wb') as out: out.write(z.read(n))
            if n == 'AndroidManifest.xml' or n == 'R.txt' or (n.startswith('res/') and not n.endswith('/')):
                z.extract(n, d)
    libs.append(d)
packages, res_dirs = [], []
shutil.copytree(os.path.join(base, 'src/main/res'), os.path.join(work, 'res', '_app'))
res_dirs.append(os.path.join(work, 'res', '_app'))
qual_api = re.compile(r'-v(\d+)$')
for lib in libs:
    man = os.path.join(lib, 'AndroidManifest.xml')
    if os.path.exists(man):
        pkg = ET.parse(man).getroot().get('package')
        if pkg and pkg not in packages:
            packages.append(pkg)
    res = os.path.join(lib, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    dst = os.path.join(work, 'res', os.path.basename(lib))
    for d in sorted(os.listdir(res)):
        m = qual_api.search(d)
        if m and int(m.group(1)) > MAX_API:
            continue  # values-v31, drawable-v31...: attrs/styles aapt v1 does not know (android:lStar...)
        shutil.copytree(os.path.join(res, d), os.path.join(dst, d))
    res_dirs.append(dst)

# --- make aapt2-era resources digestible for aapt v1 -------------------------------------------
macros = {}
for d in res_dirs:
    for root, _, files in os.walk(d):
        for f in files:
            if root.endswith('/values') or '/values-' in root:
                s = open(os.path.join(root, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
                    macros[m.group(1)] = m.group(2).strip()
for _ in range(5):  # macros may name macros
    macros = {k: re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v) for k, v in macros.items()}

def dedupe_styleable_attrs(s):
    def fix(m):
        seen, out = set(), []
        for line in re.split(r'(?=<attr )', m.group(0)):
            a = re.match(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                line = line[a.end():]
            elif a:
                seen.add(a.group(1))
            out.append(line)
        return ''.join(out)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', fix, s, flags=re.S)

for d in res_dirs:
    for root, _, files in os.walk(d):
        for f in files:
            p = os.path.join(root, f)
            if not f.endswith('.xml'): continue
            s = open(p, encoding='utf-8').read()
            s2 = re.sub(r'\s+android:lStar="[^"]*"', '', s)                  # API 31 attr
            s2 = re.sub(r'<item name="android:lStar">[^<]*</item>', '', s2)
            s2 = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s2)  # aapt2 shorthand
            s2 = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s2)           # aapt2 macros: inline them
            s2 = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s2)
            s2 = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s2)
            s2 = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s2)  # no re-typing framework attrs
            if '/values' not in root:
                s2 = s2.replace('"@id/', '"@+id/')  # aapt2 accepts forward @id refs, aapt v1 needs @+id
            s2 = re.sub(r'<attr name="android:lStar"\s*/>', '', s2)  # styleable entry: aliased in R.java below
            if '<declare-styleable' in s2:
                s2 = dedupe_styleable_attrs(s2)
            if s2 != s: open(p, 'w', encoding='utf-8').write(s2)

app_pkg = ET.parse(os.path.join(base, 'src/main/AndroidManifest.xml')).getroot().get('package')

# --- manifest merge: the libraries' components (services, providers, receivers, activities and their
# meta-data, e.g. Firebase's ComponentDiscoveryService registrars, androidx.startup initializers) join the
# app's manifest, as the Android Gradle plugin's merger does; same-named components merge their children.
ET.register_namespace('android', ANDROID_NS[1:-1])
ET.register_namespace('tools', 'http://schemas.android.com/tools')
app_man = ET.parse(os.path.join(base, 'src/main/AndroidManifest.xml'))
app_el = app_man.getroot().find('application')
named = {(c.tag, c.get(ANDROID_NS + 'name')): c for c in app_el}
perms = {c.get(ANDROID_NS + 'name') for c in app_man.getroot() if c.tag == 'uses-permission'}
for lib in libs:
    man = os.path.join(lib, 'AndroidManifest.xml')
    if not os.path.exists(man): continue
    text = open(man, encoding='utf-8').read().replace('${applicationId}', app_pkg)
    root = ET.fromstring(text)
    lib_pkg = root.get('package') or ''
    for c in root:
        if c.tag == 'uses-permission' and c.get(ANDROID_NS + 'name') not in perms:
            perms.add(c.get(ANDROID_NS + 'name')); app_man.getroot().insert(0, c)
    lib_app = root.find('application')
    for c in (lib_app if lib_app is not None else []):
        name = c.get(ANDROID_NS + 'name') or ''
        if name.startswith('.'): name = lib_pkg + name; c.set(ANDROID_NS + 'name', name)
        key = (c.tag, name)
        if key in named:
            have = {(g.tag, g.get(ANDROID_NS + 'name')) for g in named[key]}
            for g in c:
                if (g.tag, g.get(ANDROID_NS + 'name')) not in have: named[key].append(g)
        else:
            named[key] = c; app_el.append(c)
for e in app_man.iter():  # tools:* attributes are for the merger only
    for a in [a for a in e.attrib if a.startswith('{http://schemas.android.com/tools}')]: del e.attrib[a]
merged_manifest = os.path.join(T, 'AndroidManifest.xml')
app_man.write(merged_manifest, encoding='utf-8', xml_declaration=True)
extra = [p for p in packages if p != app_pkg]
gen = os.path.join(T, 'generated-sources', 'aapt')
shutil.rmtree(gen, ignore_errors=True); os.makedirs(gen)
apk = os.path.join(work, 'resources.ap_')
cmd = [AAPT, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', merged_manifest,
       '-I', FRAMEWORK, '-J', gen, '-F', apk,
       ]
for d in res_dirs: cmd += ['-S', d]
if os.path.isdir(os.path.join(base, 'src/main/assets')): cmd += ['-A', os.path.join(base, 'src/main/assets')]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit('aapt failed')
# Library R classes: only the symbols each AAR's R.txt lists, as references to the app's R (one id
# space, small sources). A styleable entry dropped above (X_android_lStar) is aliased to its
# app-namespace twin X_lStar so that androidx.core's bytecode links.
app_r = {}
cur = None
for line in open(os.path.join(gen, *app_pkg.split('.'), 'R.java')):
    m = re.match(r'\s*public static final class (\w+) \{', line)
    if m: cur = m.group(1); app_r[cur] = set(); continue
    m = re.match(r'\s*public static final int(\[\])? (\w+)\s*=', line)
    if m and cur: app_r[cur].add(m.group(2))
skipped = 0
ARRAYS = set(re.findall(r'public static final int\[\] (\w+)\s*=', open(os.path.join(gen, *app_pkg.split('.'), 'R.java')).read()))
for lib in libs:
    rtxt, man = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
    if not (os.path.exists(rtxt) and os.path.exists(man)): continue
    pkg = ET.parse(man).getroot().get('package')
    if not pkg or pkg == app_pkg: continue
    out = os.path.join(gen, *pkg.split('.'), 'R.java')
    classes = {}
    if os.path.exists(out):  # two AARs with one package: merge their symbols
        for m in re.finditer(r'class (\w+) \{([^}]*)\}', open(out).read()):
            classes[m.group(1)] = set(re.findall(r'int(?:\[\])? (\w+) =', m.group(2)))
    for line in open(rtxt):
        parts = line.split()
        if len(parts) < 3: continue
        typ, name = parts[1], parts[2]
        classes.setdefault(typ, set()).add(name)
    body = []
    for typ in sorted(classes):
        fields = []
        for name in sorted(classes[typ]):
            src = name
            if name not in app_r.get(typ, ()):
                m = re.match(r'(\w+)_android_(\w+)$', name)
                if m and f'{m.group(1)}_{m.group(2)}' in app_r.get(typ, ()):
                    src = f'{m.group(1)}_{m.group(2)}'
                else:
                    skipped += 1; continue
            arr = '[]' if typ == 'styleable' and '_' not in name and name in app_r[typ] and False else ''
            fields.append((name, src))
        if fields:
            body.append(f'  public static final class {typ} {{\n' + ''.join(
                f'    public static final int{"[]" if is_arr else ""} {n} = {app_pkg}.R.{typ}.{s};\n'
                for n, s in fields for is_arr in [typ == 'styleable' and n in ARRAYS]) + '  }\n')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w').write(f'package {pkg};\n\n/** Generated from R.txt, ids taken from {app_pkg}.R. */\npublic final class R {{\n' + ''.join(body) + '}\n')
props = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
os.makedirs(props, exist_ok=True)
with open(os.path.join(props, 'test_config.properties'), 'w') as f:
    f.write(f'android_resource_apk={apk}\n')
    f.write(f'android_merged_manifest={merged_manifest}\n')
    f.write(f'android_custom_package={app_pkg}\n')
print(f'aapt: {len(res_dirs)} resource dirs -> {apk}; R.java for {app_pkg} + {len(packages)} library packages ({skipped} R.txt symbols not in the merged table)')
