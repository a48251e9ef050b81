#!/usr/bin/env python3
"""Rewrites, in place, the old support-library class names in a jar's class files to their androidx
names, as the Android build's Jetifier does (some served AARs, e.g. SmartRefreshLayout 2.0.5, still
name android.support classes). Only CONSTANT_Utf8 entries of the constant pool change.
    jetify.py JAR
"""
import struct, sys, zipfile, os

MAP = [  # most specific first
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
]
SIZES = {7: 2, 8: 2, 3: 4, 4: 4, 5: 8, 6: 8, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(text):
    for old, new in MAP:
        text = text.replace(old, new)
    return text


def jetify_class(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = rename(data[pos + 3:pos + 3 + n].decode("utf-8", "surrogatepass")).encode("utf-8", "surrogatepass")
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + n
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):  # long and double take two slots
                i += 1
        i += 1
    out.append(data[pos:])
    return b"".join(out)


def main(jar):
    with zipfile.ZipFile(jar) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    if not any(info.filename.endswith(".class") and b"android/support/" in data for info, data in entries):
        return
    tmp = jar + ".tmp"
    with zipfile.ZipFile(tmp, "w", zipfile.ZIP_DEFLATED) as z:
        for info, data in entries:
            if info.filename.endswith(".class") and b"android/support/" in data:
                data = jetify_class(data)
            z.writestr(info, data)
    os.replace(tmp, jar)
    print("jetify.py: rewrote support-library names in " + jar)


if __name__ == "__main__":
    main(sys.argv[1])
