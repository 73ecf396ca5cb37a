#!/usr/bin/env python3
"""Gradle-style ("highest version wins", pom <dependencyManagement> = constraints)
resolution of Android library coordinates, printed as a flat list of
<dependency> elements with the right <type> (aar/jar).  Maven itself cannot
resolve these graphs: many AndroidX/Material POMs omit <type>aar</type> and pin
exact ranges like [1.7.0].  Paste the output into pom.xml; each entry excludes
*:* so Maven takes the list as-is.

usage: flatten-deps.py [--pin g:a:v ...] g:a:v [g:a:v ...]
Poms are fetched with `mvn dependency:get` into ~/.m2 (ordinary Maven client)."""
import tempfile
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

def path(g, a, v, ext):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"

def fetch(g, a, v, ext):
    p = path(g, a, v, ext)
    if not os.path.exists(p):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:{ext}',
                        '-Dtransitive=false'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL,
                       cwd=tempfile.gettempdir())
    return p if os.path.exists(p) else None

def next_served(g, a, v):
    meta = f"{M2}/{g.replace('.', '/')}/{a}/maven-metadata-central.xml"
    if not os.path.exists(meta):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:RELEASE:pom',
                        '-Dtransitive=false'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL, cwd=tempfile.gettempdir())
    if not os.path.exists(meta):
        return None
    vs = re.findall(r'<version>([^<]+)</version>', open(meta).read())
    vs = [x for x in vs if vkey(x) > vkey(v) and not re.search(r'(?i)alpha|beta|rc', x)]
    return min(vs, key=vkey) if vs else None

def vkey(v):
    parts = re.split(r'[.\-]', v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ''))
        else:
            q = p.lower()
            m = re.match(r'([a-z]+)(\d*)', q)
            w = {'alpha': -3, 'a': -3, 'beta': -2, 'b': -2, 'rc': -1, 'cr': -1}.get(m.group(1) if m else q, 0)
            key.append((1 if w < 0 else 0, w, q))
    while key and key[-1] == (2, 0, ''):
        key.pop()
    return key

def floor(spec):
    spec = spec.strip()
    if spec and spec[0] in '[(':
        spec = spec.strip('[]()').split(',')[0].strip()
    return spec

_poms = {}
def pom(g, a, v):
    k = (g, a, v)
    if k in _poms:
        return _poms[k]
    p = fetch(g, a, v, 'pom')
    if not p:
        nv = next_served(g, a, v)
        if not nv:
            print(f'<!-- POM not served, left out: {g}:{a}:{v} -->', file=sys.stderr)
            _poms[k] = {'packaging': 'pom', 'deps': [], 'dm': {}, 'own_dm': {}, 'props': {}}
            return _poms[k]
        print(f'<!-- {g}:{a}:{v} not served, using {nv} -->', file=sys.stderr)
        _poms[k] = dict(pom(g, a, nv), moved=nv)
        return _poms[k]
    root = ET.parse(p).getroot()
    def t(e, n, d=None):
        x = e.find(NS + n)
        return x.text.strip() if x is not None and x.text else d
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    dm = {}
    par = root.find(NS + 'parent')
    if par is not None:
        pp = pom(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        props.update(pp['props']); dm.update(pp['dm'])
        props['project.parent.version'] = t(par, 'version')
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    own_dm = {}
    dme = root.find(NS + 'dependencyManagement/' + NS + 'dependencies')
    if dme is not None:
        for d in dme:
            if t(d, 'scope') == 'import' or t(d, 'version') is None:
                continue
            own_dm[(sub(t(d, 'groupId')), sub(t(d, 'artifactId')))] = floor(sub(t(d, 'version')))
    dm.update(own_dm)
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de:
            ga = (sub(t(d, 'groupId')), sub(t(d, 'artifactId')))
            if t(d, 'scope', 'compile') not in ('compile', 'runtime') or t(d, 'optional') == 'true' or t(d, 'classifier'):
                continue
            ver = t(d, 'version')
            ver = floor(sub(ver)) if ver else dm.get(ga)
            deps.append((ga, ver))
    r = {'packaging': t(root, 'packaging', 'jar'), 'deps': deps, 'dm': dm, 'own_dm': own_dm, 'props': props}
    _poms[k] = r
    return r

def main(argv):
    pins, roots = {}, []
    it = iter(argv)
    for x in it:
        if x == '--pin':
            g, a, v = next(it).split(':'); pins[(g, a)] = v
        else:
            g, a, v = x.split(':'); roots.append(((g, a), v))
    sel = {}
    while True:
        want = {}
        cons = {}
        def bump(d, ga, v):
            if v and (ga not in d or vkey(v) > vkey(d[ga])):
                d[ga] = v
        for ga, v in roots:
            bump(want, ga, v)
        # deps of currently selected versions
        with ThreadPoolExecutor(8) as ex:
            list(ex.map(lambda kv: pom(kv[0][0], kv[0][1], kv[1]), list(sel.items())))
        for ga, v in sel.items():
            p = pom(*ga, v)
            for dga, dv in p['deps']:
                bump(want, dga, dv)
            for cga, cv in p['own_dm'].items():
                bump(cons, cga, cv)
        for ga in list(want):
            if ga in cons:
                bump(want, ga, cons[ga])
            if ga in pins:
                want[ga] = pins[ga]
            elif (ga[0], '*') in pins:
                want[ga] = pins[(ga[0], '*')]
        for ga in list(want):
            p = pom(*ga, want[ga])
            if 'moved' in p:
                want[ga] = p['moved']
        if want == sel:
            break
        sel = want
    out = []
    def typ(ga, v):
        pk = pom(*ga, v)['packaging']
        if pk == 'pom':
            return None
        if pk == 'aar':
            return 'aar'
        return 'jar'
    # order: dependents before their dependencies (reverse DFS post-order from the roots),
    # so aapt -S precedence (first wins) follows the dependency graph like AGP's merger
    post, seen = [], set()
    def dfs(ga):
        if ga in seen or ga not in sel:
            return
        seen.add(ga)
        for dga, _ in pom(*ga, sel[ga])['deps']:
            dfs(dga)
        post.append(ga)
    for ga, _ in roots:
        dfs(ga)
    for ga in sorted(sel):
        dfs(ga)
    items = [(ga, sel[ga]) for ga in reversed(post)]
    types = {}
    with ThreadPoolExecutor(8) as ex:
        def work(kv):
            ga, v = kv
            ty = typ(ga, v)
            if ty is None:
                return kv, None, 'pom-only'
            f = fetch(ga[0], ga[1], v, ty)
            if not f and ty == 'jar':
                f = fetch(ga[0], ga[1], v, 'aar') and 'aar'
                if f:
                    return kv, 'aar', ''
            return kv, ty, '' if f else 'MISSING FILE'
        res = list(ex.map(work, items))
    for (ga, v), ty, note in res:
        if ty is None:
            print(f'<!-- {ga[0]}:{ga[1]}:{v} {note} -->', file=sys.stderr)
            continue
        if note:
            print(f'    <!-- {note}: {ga[0]}:{ga[1]}:{v}:{ty} -->')
            continue
        tyx = '<type>aar</type>' if ty == 'aar' else ''
        print(f'    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId><version>{v}</version>{tyx}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')

if __name__ == '__main__':
    main(sys.argv[1:])
