#!/usr/bin/env python3
# Stand-in for the app's backend (seed content): writes the seed members' photos, tiny solid-colour PNG files,
# to src/main/resources/seed/photos/. Run once; the files are committed.
import os
import struct
import zlib

COLOURS = {
    "coral": (240, 128, 128), "teal": (0, 128, 128), "gold": (218, 165, 32), "plum": (142, 69, 133),
    "sky": (135, 206, 235), "olive": (128, 128, 0), "rose": (231, 84, 128), "slate": (112, 128, 144),
    "mint": (152, 255, 152), "sand": (194, 178, 128), "navy": (0, 0, 128), "peach": (255, 203, 164),
}
SIZE = 64


def chunk(kind, data):
    body = kind + data
    return struct.pack(">I", len(data)) + body + struct.pack(">I", zlib.crc32(body) & 0xFFFFFFFF)


def png(rgb):
    row = b"\x00" + bytes(rgb) * SIZE
    header = struct.pack(">IIBBBBB", SIZE, SIZE, 8, 2, 0, 0, 0)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header)
            + chunk(b"IDAT", zlib.compress(row * SIZE, 9)) + chunk(b"IEND", b""))


out = os.path.join(os.path.dirname(os.path.abspath(__file__)), "src", "main", "resources", "seed", "photos")
os.makedirs(out, exist_ok=True)
for name, rgb in COLOURS.items():
    with open(os.path.join(out, name + ".png"), "wb") as f:
        f.write(png(rgb))
print("wrote", len(COLOURS), "photos to", out)
