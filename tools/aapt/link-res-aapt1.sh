#!/bin/bash
# Link library AAR resources (+ the app's res/) with Debian's aapt v1 only (works on amd64 and arm64).
#   $1 = dir of exploded AARs (android-libs/target/aar)   $2 = AndroidManifest.xml   $3 = out dir
#   [$4 = app res dir]  [$5 = app R.java whose ids must be kept -> generated public.xml; symbols of it that
#    neither the app res nor a library defines are skipped (reported)]
# Output: $3/resources.apk (binary, for Robolectric), $3/gen/**/R.java (app package + every AAR package),
#         $3/R.txt (text symbols)
set -euo pipefail
A=$1; MAN=$2; OUT=$3; APPRES=${4:-}; APPR=${5:-}
HERE=$(cd "$(dirname "$0")" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$OUT"; OUT=$(cd "$OUT" && pwd)
# public (linkable) framework attrs of API 29 -> prep.py drops android: attrs not in it (android:lStar)
[ -s "$OUT/fw29-public-attrs.txt" ] || aapt dump resources "$FW" \
  | sed -nE 's/.*spec resource 0x0101[0-9a-f]{4} android:attr\/([^:]+): flags=0x40000000.*/\1/p' | sort -u > "$OUT/fw29-public-attrs.txt"
# 1. preprocess library res/ (id/macro/aapt:attr/lStar) into $OUT/libres/<aar>/res
python3 "$HERE/prep.py" "$OUT/fw29-public-attrs.txt" "$OUT/libres" "$A"/*/
cp "$MAN" "$OUT/AndroidManifest.xml"; MAN=$OUT/AndroidManifest.xml   # aapt v1 wants that file name
APP=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$MAN" | head -1)
# 2. -S order = priority (first wins): app, then libraries that depend on others before what they depend on
S=()
if [ -n "$APPR" ]; then  # pin the app's ids: values/public.xml generated from the checked-in R.java
  # aapt v1 aborts "First type is not attr!" unless attr is type 0x01; aapt2's R.java has attr elsewhere (0x04):
  # pin with the two type ids swapped, swap back after the link (retype.py)
  ATTRT=$(( ($(awk '/class attr \{/{f=1} f && match($0,/= [0-9]+;/){print substr($0,RSTART+2,RLENGTH-3); exit}' "$APPR") >> 16) & 255 ))
  SWAP=(); [ "$ATTRT" != 1 ] && SWAP=(--swap 1 "$ATTRT")
  mkdir -p "$OUT/pin/values"; python3 "$HERE/r2public.py" "${SWAP[@]}" "$APPR" ${APPRES:+"$APPRES"} "$OUT"/libres/*/res > "$OUT/pin/values/public.xml"
  S+=(-S "$OUT/pin")
fi
[ -n "$APPRES" ] && S+=(-S "$APPRES")
order() { ls "$OUT/libres" | awk '{p=9; if($0~/^(material|pictureselector|Base|banner|refresh|play-services|firebase|drawee|fresco)/)p=1;
  else if($0~/^appcompat-resources/)p=6; else if($0~/^appcompat/)p=5; else if($0~/^core-[0-9]/)p=8; print p" "$0}' | sort -k1,1n -k2 | cut -d' ' -f2; }
for n in $(order); do S+=(-S "$OUT/libres/$n/res"); done
rm -rf "$OUT/gen" "$OUT/aapt-r" "$OUT/R.txt"; mkdir -p "$OUT/gen" "$OUT/aapt-r"   # R.txt needs -J
# 3. link. --max-res-version 29 skips material's values-v31/color-v31 (need API-31 framework symbols)

aapt package -f --auto-add-overlay --max-res-version 29 --no-version-vectors \
  -M "$MAN" -I "$FW" "${S[@]}" -F "$OUT/resources.apk" --no-crunch -J "$OUT/aapt-r" \
  --output-text-symbols "$OUT" ${AAPT_FLAGS:-}
echo "aapt link: $(stat -c %s "$OUT/resources.apk") bytes"
[ -n "$APPR" ] && [ "$ATTRT" != 1 ] && python3 "$HERE/retype.py" "$OUT/resources.apk" "$OUT/R.txt" 1 "$ATTRT"
# 4. R.java for the app + every AAR package from R.txt (aapt's own -J -m --extra-packages also works, but rewrites
#    the whole R once per package: +20..40 s for ~100 packages, and cannot put android:lStar back into styleables)
python3 "$HERE/gen-r.py" "$OUT/R.txt" "$A" "$OUT/gen" "$APP" "$OUT/dropped-styleable-attrs.txt"
# 5. check: every symbol of the checked-in R.java that this link defines has the same value (ids, styleables)
[ -n "$APPR" ] && python3 "$HERE/compare-r.py" "$APPR" "$OUT/gen/${APP//.//}/R.java"

