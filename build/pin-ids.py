#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml: pins each resource that res defines to the
id the hand-written R.java files (or the code, as a number) give it. Run after adding resources."""
import re,glob,os,sys
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
ids={}
for f in glob.glob('src/main/java/**/R.java',recursive=True):
    cur=None
    for line in open(f):
        m=re.search(r'class (\w+)',line)
        if m: cur=m.group(1); continue
        m=re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;',line)
        if m and cur not in ('styleable','ViewId'):
            v=int(m.group(2),0); ids[(cur,m.group(1))]=v
# ids that the code uses as numbers (getString(2131886674) etc.)
ids[('string','user_policy_text')]=0x7f120252
ids[('string','user_service_text')]=0x7f120253
# resources defined in res
defined=set()
for f in glob.glob('src/main/res/**/*.xml',recursive=True):
    d=os.path.basename(os.path.dirname(f)); base=d.split('-')[0]
    txt=open(f).read()
    if base=='values':
        for t,n in re.findall(r'<(string|color|style|dimen|integer|array|string-array|integer-array|bool)\s+name="([^"]+)"',txt):
            t={'string-array':'array','integer-array':'array'}.get(t,t); defined.add((t,n.replace('.','_')))
        for n in re.findall(r'<item\s+type="id"\s+name="([^"]+)"',txt): defined.add(('id',n))
        for n in re.findall(r'<attr\s+name="([^":]+)"',txt): defined.add(('attr',n))
    else:
        defined.add((base,os.path.splitext(os.path.basename(f))[0]))
    for n in re.findall(r'@\+id/(\w+)',txt): defined.add(('id',n))
for f in glob.glob('src/main/res/*/*.png'):
    d=os.path.basename(os.path.dirname(f)).split('-')[0]; defined.add((d,os.path.splitext(os.path.basename(f))[0]))
out=[]
stylenames={}
for f in glob.glob('src/main/res/values/*.xml'):
    for n in re.findall(r'<style\s+name="([^"]+)"',open(f).read()): stylenames[n.replace('.','_')]=n
for (t,n),v in sorted(ids.items(), key=lambda x:(x[0][0],x[1])):
    if (t,n) in defined and t!='id' or (t=='id' and (t,n) in defined):
        name=stylenames.get(n,n) if t=='style' else n
        out.append('    <public type="%s" name="%s" id="0x%08x" />'%(t,name,v))
ids_needed=sorted(n for (t,n),v in ids.items() if t=='id' and (t,n) in defined)
open('src/main/res/values/public.xml','w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'+'\n'.join(out)+'\n</resources>\n')
open('src/main/res/values/ids.xml','w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'+'\n'.join('    <item type="id" name="%s" />'%n for n in ids_needed)+'\n</resources>\n')
print(len(out),'pinned')
