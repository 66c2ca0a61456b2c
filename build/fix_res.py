#!/usr/bin/env python3
"""Rewrites aapt2-only resource syntax, which Debian's aapt 1 refuses, in copies of resource folders.

Usage: fix_res.py RES_DIR...   (each folder is changed in place; the sources are never passed here)
"""
import os
import re
import sys


def fix_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', text)

    def styleable(m):
        seen = set()
        out = []
        body = re.sub(r'<!--.*?-->', '', m.group(2), flags=re.S)
        for attr in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', body, re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                a = re.sub(r'\s+format="[^"]*"', '', a)
            out.append(a)
        return m.group(1) + '\n'.join(out) + m.group(3)
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    for name, value in macros.items():
        text = text.replace('@macro/' + name + '"', value + '"').replace('>@macro/' + name + '<', '>' + value + '<')
    return text


def main():
    for res in sys.argv[1:]:
        macros = {}
        files = []
        for root, _dirs, names in os.walk(res):
            for n in names:
                if n.endswith('.xml'):
                    files.append(os.path.join(root, n))
        for f in files:
            if os.path.basename(os.path.dirname(f)).startswith('values'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
        for f in files:
            text = open(f, encoding='utf-8').read()
            if os.path.basename(os.path.dirname(f)).startswith('values'):
                new = fix_values(text, macros)
            else:
                new = text.replace('"@id/', '"@+id/')
                for name, value in macros.items():
                    new = new.replace('"@macro/' + name + '"', '"' + value + '"')
            if new != text:
                open(f, 'w', encoding='utf-8').write(new)


if __name__ == '__main__':
    main()
