#!/usr/bin/env python3
"""Moves the old support-library references of the given class files to their AndroidX classes,
as Jetifier does: rewrites the UTF-8 entries of each class file's constant pool in place."""
import re
import struct
import sys

MAP = {
    "android/support/v4/app/ActivityCompat": "androidx/core/app/ActivityCompat",
    "android/support/v4/app/ActivityOptionsCompat": "androidx/core/app/ActivityOptionsCompat",
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    # the route compiler names the fragment type by its dotted name
    "android.support.v4.app.Fragment": "androidx.fragment.app.Fragment",
    "android/support/annotation/NonNull": "androidx/annotation/NonNull",
    "android/support/annotation/Nullable": "androidx/annotation/Nullable",
    "android/support/annotation/RequiresApi": "androidx/annotation/RequiresApi",
}
PATTERN = re.compile("(" + "|".join(re.escape(k) for k in sorted(MAP, key=len, reverse=True)) + ")(?=[;$]|$)")
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(path):
    data = open(path, "rb").read()
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].decode("utf-8", "surrogateescape")
            new = PATTERN.sub(lambda m: MAP[m.group(1)], text)
            if new != text:
                changed = True
            raw = new.encode("utf-8", "surrogateescape")
            out.append(bytes([1]) + struct.pack(">H", len(raw)) + raw)
            pos += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    if changed:
        out.append(data[pos:])
        open(path, "wb").write(b"".join(out))


for name in sys.argv[1:]:
    jetify(name)
