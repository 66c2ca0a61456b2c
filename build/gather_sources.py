#!/usr/bin/env python3
"""Copies src/main/java and stubs/ into target/src-main (or the folder given second), less the files that build/excluded.txt names.

A third argument names a second such list, for one build only.
A line of excluded.txt is a path under src/main/java (or stubs/), or a folder ending in '/'; '#' starts a comment.
Unchanged files keep their copies, so a second build sees nothing new.
"""
import os
import shutil
import sys

base = sys.argv[1]
out = sys.argv[2] if len(sys.argv) > 2 else os.path.join(base, 'target', 'src-main')
excluded = set()
folders = []
lists = [os.path.join(base, 'build', 'excluded.txt')] + sys.argv[3:4]
for line in (line for path in lists for line in open(path, encoding='utf-8')):
    line = line.split('#', 1)[0].strip()
    if line.endswith('/'):
        folders.append(line)
    elif line:
        excluded.add(line)

wanted = {}
for root in ('src/main/java', 'stubs'):
    top = os.path.join(base, root)
    for dirpath, _dirs, names in os.walk(top):
        for name in names:
            src = os.path.join(dirpath, name)
            rel = os.path.relpath(src, top).replace(os.sep, '/')
            if rel in excluded or any(rel.startswith(f) for f in folders):
                continue
            if rel in wanted:
                sys.exit('%s stands in both src/main/java and stubs' % rel)
            wanted[rel] = src

for dirpath, _dirs, names in os.walk(out):
    for name in names:
        path = os.path.join(dirpath, name)
        if os.path.relpath(path, out).replace(os.sep, '/') not in wanted:
            os.remove(path)
for rel, src in wanted.items():
    dst = os.path.join(out, rel)
    if os.path.exists(dst) and os.path.getsize(dst) == os.path.getsize(src) and open(dst, 'rb').read() == open(src, 'rb').read():
        continue
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    shutil.copy2(src, dst)
